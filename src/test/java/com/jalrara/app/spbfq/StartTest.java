/*
 * Robolectric tests of the app's start path: the calculator launcher that sits in front of the app
 * when a password is stored, the main screen's tabs, the entrances that lead to the pay page,
 * membership as the server reports it, and a link dialog switched on by server config. They build
 * on AppTest, whose server and helpers (click, text, waitFor, startedActivity, lastToast,
 * startMain) every test uses. A password goes into SPUtils before the launcher is built, because
 * the launcher's setup already acts on it. The private type and press helpers drive the calculator
 * one key at a time.
 */
package com.jalrara.app.spbfq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonPrimitive;
import com.jalrara.app.spbfq.activity.CalculatorInfoActivity;
import com.jalrara.app.spbfq.activity.PayViewActivity;
import com.jalrara.app.spbfq.activity.WebviewActivity;
import com.jalrara.app.spbfq.dialog.OpenLinkDialog;
import com.jalrara.app.spbfq.fragment.MineFragment;
import com.jalrara.app.spbfq.fragment.PlayFragment;
import com.jalrara.app.spbfq.fragment.PrivacyFragment;
import com.jalrara.app.spbfq.fragment.VideoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apistub.ApiServer;

public class StartTest extends AppTest {

    @Test
    public void withoutPasswordTheLauncherGoesToTheMainScreen() {
        // With no password stored, setup alone finishes the launcher and hands over to
        // MainActivity.
        CalculatorInfoActivity launcher = Robolectric.buildActivity(CalculatorInfoActivity.class).setup().get();
        assertTrue(launcher.isFinishing());
        startedActivity(MainActivity.class);
    }

    @Test
    public void withPasswordTheLauncherCalculatesAndOpensOnThePassword() {
        // The password is stored before the build, since setup decides whether the calculator is
        // shown at all.
        SPUtils.getInstance().put("SP_SET_PASSWORD", "1234");
        CalculatorInfoActivity launcher = Robolectric.buildActivity(CalculatorInfoActivity.class).setup().get();
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.ll_main_container).getVisibility());
        // Multiplication binds before addition: 2×6 = 12, then 3+12 = 15; the expression stays in
        // tv while result shows the value.
        assertEquals("15", type(launcher, "3+2×6"));
        assertEquals("3+2×6", text(launcher, R.id.tv));
        // a wrong password is a number like any other
        assertEquals("1235", type(launcher, "1235"));
        // A result other than the password neither finishes the launcher nor starts any activity.
        assertFalse(launcher.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // after "=", the next key starts a new expression, so the password needs no clear
        type(launcher, "1234");
        // Typing 1234 and = finishes the launcher, so type returns null here, and MainActivity is
        // started.
        assertTrue(launcher.isFinishing());
        startedActivity(MainActivity.class);
    }

    @Test
    public void calculatorRules() {
        SPUtils.getInstance().put("SP_SET_PASSWORD", "1234");
        CalculatorInfoActivity launcher = Robolectric.buildActivity(CalculatorInfoActivity.class).setup().get();
        // Division gives decimals (10÷4 = 2.5), subtraction runs left to right (8-2-2 = (8-2)-2 =
        // 4), and 0.1+0.2 shows 0.3 with no binary rounding tail.
        assertEquals("2.5", type(launcher, "10÷4"));
        assertEquals("4", type(launcher, "8-2-2"));
        assertEquals("0.3", type(launcher, "0.1+0.2"));
        // 50% counts as 0.5, so 0.5×50 = 25.
        assertEquals("25", type(launcher, "50%×50"));
        // Division by zero and an expression ending on an operator both show 错误.
        assertEquals("错误", type(launcher, "7÷0"));
        assertEquals("错误", type(launcher, "7×"));
        // C drops the expression, del the last key
        press(launcher, '9');
        click(launcher, R.id.btn_clear);
        for (char c : "12+".toCharArray()) {
            press(launcher, c);
        }
        // Del removes the trailing +, leaving 12, which = then shows unchanged.
        click(launcher, R.id.btn_del);
        click(launcher, R.id.btn_result);
        assertEquals("12", text(launcher, R.id.result));
    }

    @Test
    public void tabsSwitchTheFragmentsEvenWhenTheServerIsDown() {
        // The server is stopped before MainActivity is built, so the tabs are checked with no
        // server answering.
        server.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // PlayFragment is the first page shown, and the video tab, set through setCheckedRadio
        // rather than a click, returns to it.
        waitFor(() -> shown(main) instanceof PlayFragment);
        click(main, R.id.invite_tab);
        waitFor(() -> shown(main) instanceof VideoFragment);
        click(main, R.id.withdraw_tab);
        waitFor(() -> shown(main) instanceof PrivacyFragment);
        click(main, R.id.mine_tab);
        waitFor(() -> shown(main) instanceof MineFragment);
        main.setCheckedRadio(R.id.video_tab);
        waitFor(() -> shown(main) instanceof PlayFragment);
        // getInstance hands back the activity built in this test.
        assertSame(main, MainActivity.getInstance());
    }

    @Test
    public void deviceInfoReachesEveryPayPageStart() {
        MainActivity main = startMain();
        // home entrance → membership dialog → pay page with the stand-in's prices
        click(main, R.id.rl_main_photo_entrance);
        // Confirming the membership dialog is what starts PayViewActivity from the home entrance.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        PayViewActivity pay = startedActivity(PayViewActivity.class);
        // The pay page fills its plans and channels by position: first plan 月卡, third price ¥128,
        // second channel 支付宝支付.
        assertEquals("月卡", text(pay, R.id.tv_pay_name_first));
        assertEquals("¥128", text(pay, R.id.tv_pay_num_third));
        assertEquals("支付宝支付", text(pay, R.id.tv_pay_channel_second));
        // the private tab's tile and the Mine page's VIP button pass it on too
        click(main, R.id.invite_tab);
        // The private tab's tile only exists once VideoFragment is in place, hence the wait before
        // the click.
        waitFor(() -> shown(main) instanceof VideoFragment);
        click(main, R.id.rl_video_page_photo);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        assertEquals("季卡", text(startedActivity(PayViewActivity.class), R.id.tv_pay_name_second));
        click(main, R.id.mine_tab);
        waitFor(() -> shown(main) instanceof MineFragment);
        // The Mine page's VIP button opens the pay page directly, with no membership dialog in
        // between.
        click(main, R.id.iv_mine_vip);
        assertEquals("月卡", text(startedActivity(PayViewActivity.class), R.id.tv_pay_name_first));
    }

    @Test
    public void theServerSaysWhoIsAMember() {
        // a membership that the server no longer has is taken back
        SPUtils.getInstance().put("SP_IS_VIP", 2);
        // The locally stored SP_IS_VIP of 2 is dropped once MainActivity has the server's answer,
        // so the Mine page shows 未开通会员.
        MainActivity main = startMain();
        click(main, R.id.mine_tab);
        waitFor(() -> shown(main) instanceof MineFragment);
        assertEquals("未开通会员", text(main, R.id.tv_mine_nickname));
        // an order that the pay page saw fail, paid at the server later
        click(main, R.id.iv_mine_vip);
        PayViewActivity pay = startedActivity(PayViewActivity.class);
        // Choosing the second channel and tapping the bottom button creates an order at the
        // server, while the pay page itself reports 支付失败.
        click(pay, R.id.ll_pay_channel_second);
        click(pay, R.id.rl_pay_rule_bottom);
        waitFor(() -> "支付失败".equals(lastToast()));
        // The server's single order is marked paid after the pay page has already given up on it.
        ApiServer.Order order = onlyOrder();
        order.paid = true;
        // A fresh MainActivity asks the server again and now shows the membership with that
        // order's expiry date.
        MainActivity again = startMain();
        click(again, R.id.mine_tab);
        waitFor(() -> shown(again) instanceof MineFragment);
        assertEquals("会员 到期日期：" + order.expireTime(), text(again, R.id.tv_mine_nickname));
    }

    @Test
    public void thePictureLinkShowsWhenTheServerSaysSo() {
        // Setting is_picture to 1 before MainActivity starts makes it put up an OpenLinkDialog.
        server.config.add("is_picture", new JsonPrimitive(1));
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof OpenLinkDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the word 关闭 stands on the close button
        View close = dialog.findViewById(R.id.iv_picture_link_close);
        // The label is the third child of the close button's parent and shares its left and top,
        // so the two overlap exactly.
        View label = ((ViewGroup) close.getParent()).getChildAt(2);
        assertEquals(close.getLeft(), label.getLeft());
        assertEquals(close.getTop(), label.getTop());
        // Tapping the picture starts WebviewActivity with the link in its url extra and dismisses
        // the dialog.
        dialog.findViewById(R.id.iv_picture_link).performClick();
        WebviewActivity page = startedActivity(WebviewActivity.class);
        assertEquals("https://app.vendor.example/activity/welcome.html", page.getIntent().getStringExtra("url"));
        assertFalse(dialog.isShowing());
    }

    private static Fragment shown(MainActivity main) {
        // Reads whichever fragment sits in fragment_container right now; a tab switch may land
        // later, which is why every check on it is wrapped in waitFor.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Types the keys on the calculator, presses "=", returns the result shown. */
    private static String type(CalculatorInfoActivity launcher, String keys) {
        for (char c : keys.toCharArray()) {
            press(launcher, c);
        }
        click(launcher, R.id.btn_result);
        // A finishing launcher has matched the password, and null tells the caller that no result
        // is on screen.
        return launcher.isFinishing() ? null : text(launcher, R.id.result);
    }

    private static void press(CalculatorInfoActivity launcher, char key) {
        int[] digits = {R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four,
                R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine};
        // Digits '0' to '9' index the array by key - '0' ('7' → 7 → btn_seven); the operator
        // characters map to their buttons, and any other character falls through to btn_percent,
        // which is how '%' is typed.
        int id = Character.isDigit(key) ? digits[key - '0']
                : key == '.' ? R.id.btn_point : key == '+' ? R.id.btn_add : key == '-' ? R.id.btn_sub
                : key == '×' ? R.id.btn_mul : key == '÷' ? R.id.btn_div : R.id.btn_percent;
        click(launcher, id);
    }

}
