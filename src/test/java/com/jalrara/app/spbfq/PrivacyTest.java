/*
 * Exercises the four-digit lock password and the launcher disguise on real activities. The
 * password lives in SPUtils under SP_SET_PASSWORD and reads as empty when unset. It decides which
 * buttons PasswordEnterActivity shows and whether the disguise may be opened. Choosing an icon
 * enables one launcher activity-alias and disables the rest, which assertOnlyEnabled reads back
 * from the package manager, and deleting the password restores the default alias.
 */
package com.jalrara.app.spbfq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.jalrara.app.spbfq.activity.ChangeIconActivity;
import com.jalrara.app.spbfq.activity.ChangeIconEnterActivity;
import com.jalrara.app.spbfq.activity.PasswordEnterActivity;
import com.jalrara.app.spbfq.activity.PasswordSetActivity;
import com.jalrara.app.spbfq.dialog.CommonDialog;
import com.jalrara.app.spbfq.fragment.PrivacyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class PrivacyTest extends AppTest {

    /**
     * Suffixes of the ten launcher aliases, of which assertOnlyEnabled expects exactly one to be
     * enabled.
     */
    private static final String[] ALIASES = {".LauncherDefault", ".LauncherFirst", ".LauncherSecond", ".LauncherThird",
            ".LauncherFourth", ".LauncherFifth", ".LauncherSixth", ".LauncherSeventh", ".LauncherEighth", ".LauncherNineth"};

    @Test
    public void setAPasswordFromThePrivacyPage() {
        MainActivity main = privacyPage();
        click(main, R.id.tv_privacy_setting);
        PasswordEnterActivity enter = startedActivity(PasswordEnterActivity.class);
        // No password is stored yet, so the change/delete row is hidden.
        assertEquals(View.GONE, enter.findViewById(R.id.ll_update_password).getVisibility());
        click(enter, R.id.tv_set_password);

        PasswordSetActivity set = startedActivity(PasswordSetActivity.class);
        EditText[] pins = {set.findViewById(R.id.et_pin_1), set.findViewById(R.id.et_pin_2), set.findViewById(R.id.et_pin_3), set.findViewById(R.id.et_pin_4)};
        // Typing a digit moves the focus to the next box.
        pins[0].setText("4");
        assertTrue(pins[1].hasFocus());
        pins[1].setText("3");
        pins[2].setText("2");
        // Three digits are refused with a toast and nothing is saved, so the key still reads as
        // empty.
        click(set, R.id.tv_submit_password);
        assertEquals("请输入4位数字密码", lastToast());
        assertEquals("", SPUtils.getInstance().getString("SP_SET_PASSWORD"));

        pins[3].setText("1");
        click(set, R.id.tv_submit_password);
        // The digits are joined in box order: 4, 3, 2, 1 gives "4321".
        assertEquals("4321", SPUtils.getInstance().getString("SP_SET_PASSWORD"));
        // The confirm button of the dialog that follows closes the set screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        assertTrue(set.isFinishing());
    }

    @Test
    public void changeAndDeleteAskForTheCurrentPassword() {
        // A stored password hides the set button and puts change and delete behind a dialog that
        // asks for it.
        SPUtils.getInstance().put("SP_SET_PASSWORD", "1234");
        ActivityController<PasswordEnterActivity> controller = Robolectric.buildActivity(PasswordEnterActivity.class).setup();
        PasswordEnterActivity enter = controller.get();
        assertEquals(View.GONE, enter.findViewById(R.id.tv_set_password).getVisibility());

        click(enter, R.id.tv_update_password);
        Dialog ask = ShadowDialog.getLatestDialog();
        answer(ask, "0000");
        assertEquals("密码错误", lastToast());
        // A wrong answer keeps the dialog open for another attempt.
        assertTrue(ask.isShowing());
        answer(ask, "1234");
        assertFalse(ask.isShowing());
        startedActivity(PasswordSetActivity.class);

        // a disguise is on: deleting the password puts the normal launcher back
        ChangeIconActivity icons = Robolectric.buildActivity(ChangeIconActivity.class).setup().get();
        chooseIcon(icons, 4);
        click(enter, R.id.tv_delete_password);
        answer(ShadowDialog.getLatestDialog(), "1234");
        // After the right password, a second dialog, a CommonDialog, asks for confirmation, and
        // its yes button performs the delete.
        CommonDialog confirm = (CommonDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.yes).performClick();
        assertEquals("", SPUtils.getInstance().getString("SP_SET_PASSWORD"));
        // The enter screen updates in place and shows the set button again.
        assertEquals(View.VISIBLE, enter.findViewById(R.id.tv_set_password).getVisibility());
        assertOnlyEnabled(".LauncherDefault");
    }

    @Test
    public void theDisguiseNeedsAPasswordAndSwitchesTheLauncherAlias() {
        MainActivity main = privacyPage();
        click(main, R.id.tv_privacy_instead);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        startedActivity(PasswordEnterActivity.class);

        SPUtils.getInstance().put("SP_SET_PASSWORD", "1234");
        click(main, R.id.tv_privacy_instead);
        ChangeIconEnterActivity enter = startedActivity(ChangeIconEnterActivity.class);
        click(enter, R.id.tv_set_password);
        ChangeIconActivity icons = startedActivity(ChangeIconActivity.class);
        click(icons, R.id.tv_submit_change_icon);
        // Submitting with no icon chosen only shows a toast.
        assertEquals("请先选择图标", lastToast());
        chooseIcon(icons, 2);
        assertEquals("图标已更换", lastToast());
        // Icon position 2 enables .LauncherThird.
        assertOnlyEnabled(".LauncherThird");
    }

    /** The main screen on its privacy tab. */
    private static MainActivity privacyPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.withdraw_tab);
        // Fragment transactions commit later, so the test waits until the container holds
        // PrivacyFragment.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PrivacyFragment);
        return main;
    }

    /** Taps icon position in the list and submits it. */
    private static void chooseIcon(ChangeIconActivity icons, int position) {
        RecyclerView list = icons.findViewById(R.id.rv_change_icon);
        // A RecyclerView creates no item views until it is measured and laid out. The 1000 by 2000
        // layout binds the rows for the positions used; without it,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        click(icons, R.id.tv_submit_change_icon);
    }

    private static void answer(Dialog ask, String password) {
        ((EditText) ask.findViewById(R.id.etInput)).setText(password);
        ask.findViewById(R.id.btnConfirm).performClick();
    }

    private static void assertOnlyEnabled(String alias) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (String a : ALIASES) {
            int state = pm.getComponentEnabledSetting(new ComponentName(RuntimeEnvironment.getApplication(), "com.jalrara.app.spbfq" + a));
            // The alias is the failure message. Every alias but the chosen one must be explicitly
            // disabled, so an alias left in the default state also fails.
            assertEquals(a, a.equals(alias) ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state);
        }
    }
}
