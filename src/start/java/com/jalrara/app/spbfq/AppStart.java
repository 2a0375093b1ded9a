/*
 * Walks the app's first screens under Robolectric against a local ApiServer and prints what they
 * show. It points URLConstan.BASE_URL at the server, starts the launcher activity, follows the
 * activity that one starts into MainActivity, and waits for the device request to reach the
 * server. It then taps the photo entrance, confirms the dialog and prints the texts of
 * PayViewActivity. Each step reads the intent the step before started, so the steps must run in
 * this order.
 */
package com.jalrara.app.spbfq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalrara.app.spbfq.activity.CalculatorInfoActivity;
import com.jalrara.app.spbfq.activity.PayViewActivity;
import com.jalrara.app.spbfq.http.URLConstan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apistub.ApiServer;

/**
 * Starts the app the way its host (Robolectric) does: the launcher entry of the manifest, with the
 * API stand-in on loopback, and prints what the first screens show. Not a test.
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Must run before anything creates Retrofit's platform, or answers would not arrive on the
        // main looper.
        AppTest.useAndroidPlatformForRetrofit();
        ApiServer server = ApiServer.start();
        // Set before any activity starts, so every request goes to the local server.
        URLConstan.BASE_URL = server.url();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launcher entry: " + launch.getComponent().getShortClassName() + ", API stand-in at " + server.url());

        Robolectric.buildActivity(CalculatorInfoActivity.class, launch).setup();
        // Pops the intent CalculatorInfoActivity started; MainActivity is built from it, so it
        // sees the same extras.
        Intent next = shadowOf(app).getNextStartedActivity();
        System.out.println("no password is set, so the launcher opens " + next.getComponent().getShortClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Loops, with no time limit, until MainActivity's device request has reached the server.
        while (server.devices.isEmpty()) {
            Thread.sleep(20);
        }
        // About one second of idling the main looper lets the answers posted there be handled
        // before the views are read.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        RadioGroup tabs = main.findViewById(R.id.tabs_rg);
        StringBuilder tabNames = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            // The checked tab is shown in brackets, e.g. " A [B] C" when the second of three tabs
            // is checked.
            tabNames.append(tab.isChecked() ? " [" + tab.getText() + "]" : " " + tab.getText());
        }
        System.out.println("main screen tabs:" + tabNames);
        System.out.println("home: " + text(main, R.id.tv_main_photo_title) + " / " + text(main, R.id.tv_main_video_title));

        main.findViewById(R.id.rl_main_photo_entrance).performClick();
        // The newest dialog is the one the photo entrance just opened.
        Dialog gate = ShadowDialog.getLatestDialog();
        System.out.println("not a member yet, the photo vault asks first: " + ((TextView) gate.findViewById(R.id.btnConfirm)).getText()
                + " / " + ((TextView) gate.findViewById(R.id.btnCancel)).getText());
        gate.findViewById(R.id.btnConfirm).performClick();
        PayViewActivity pay = Robolectric.buildActivity(PayViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        System.out.println("pay page: " + text(pay, R.id.tv_pay_name_first) + " " + text(pay, R.id.tv_pay_num_first)
                + ", " + text(pay, R.id.tv_pay_name_second) + " " + text(pay, R.id.tv_pay_num_second)
                + ", " + text(pay, R.id.tv_pay_name_third) + " " + text(pay, R.id.tv_pay_num_third)
                + "; channels " + text(pay, R.id.tv_pay_channel_first) + " / " + text(pay, R.id.tv_pay_channel_second));
        server.stop();
    }

    private static CharSequence text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
