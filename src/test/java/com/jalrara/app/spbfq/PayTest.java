/*
 * Drives the membership and payment screens under Robolectric and checks three outcomes: the
 * orders recorded by the inherited server field, the flags the app keeps in SPUtils, and which
 * screens were started or finished. Helpers at the end build the route: openMain opens a tab,
 * payPageFrom passes the non-member dialog, h5Order places an order answered by a web page, and
 * next rebuilds each started screen from its intent. Edits to server.config must come before
 * opening the screen that reads them. Delayed order checks run only when a test advances the main
 * looper with idleFor.
 */
package com.jalrara.app.spbfq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.jalrara.app.spbfq.activity.PayViewActivity;
import com.jalrara.app.spbfq.activity.ReVIPDetainActivity;
import com.jalrara.app.spbfq.activity.SecretPhotoActivity;
import com.jalrara.app.spbfq.activity.UpgradeDialogActivity;
import com.jalrara.app.spbfq.activity.VIPDetainActivity;
import com.jalrara.app.spbfq.activity.WebviewActivity;
import com.jalrara.app.spbfq.activity.WebviewPayActivity;
import com.jalrara.app.spbfq.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

import apistub.ApiServer;

/** The membership and payment screens, from the home and Mine tabs on. */
public class PayTest extends AppTest {

    /**
     * Orders the third price tile with the second channel. The order reaches the server with the
     * picked price, but it stays unpaid, so the page shows the failure toast and stays open.
     */
    @Test
    public void alipayOrderIsThePickedPriceAndStaysUnpaid() {
        PayViewActivity pay = payPageFromHome().get();
        click(pay, R.id.ll_pay_num_third);
        click(pay, R.id.ll_pay_channel_second);
        assertEquals("支付宝支付", text(pay, R.id.tv_pay_channel_second));
        // The toast is awaited with waitFor because the order request is answered asynchronously.
        click(pay, R.id.rl_pay_rule_bottom);
        waitFor(() -> "支付失败".equals(lastToast()));
        ApiServer.Order order = onlyOrder();
        assertEquals("alipay", order.pay);
        // from 1 marks an order placed on the pay page reached from home; the quit-price route in
        // the retrieve-offer test records 3.
        assertEquals(1, order.from);
        // priceId follows the tile: the third tile gives 3 here, and the untouched first tile
        // gives 1 in the WeChat test.
        assertEquals(3, order.priceId);
        assertEquals("128", order.price);
        assertFalse(order.paid);
        // SP_IS_VIP still holds the non-member value after the failed payment.
        assertNotMember();
        assertFalse(pay.isFinishing());
    }

    /**
     * With pay_channel trimmed to one entry, tapping its checkbox must not uncheck it, so an order
     * can still be placed with that channel.
     */
    @Test
    public void withOneChannelItsBoxStaysCheckedAndItIsOrdered() {
        JsonArray channels = server.config.getAsJsonArray("pay_channel");
        // Removes index 1 until one entry remains, so the first configured channel is the one
        // kept, and it is the one ordered below.
        while (channels.size() > 1) {
            channels.remove(1);
        }
        PayViewActivity pay = payPageFromHome().get();
        click(pay, R.id.cb_pay_channel_first);
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_pay_channel_first)).isChecked());
        click(pay, R.id.rl_pay_rule_bottom);
        // Waits on server.orders instead of a toast, since only the order's channel is checked.
        waitFor(() -> !server.orders.isEmpty());
        assertEquals("wechat", onlyOrder().pay);
    }

    /**
     * Two create/destroy rounds of the video surface must each leave the player playing, and any
     * player call that is illegal in its current state fails the test.
     */
    @Test
    public void thePayVideoPlaysAgainWhenItsSurfaceComesBack() {
        // Every media source reports a 1000 ms duration and a 0 ms preparation delay, so preparing
        // the player needs no extra looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        PayViewActivity pay = payPageFromHome().get();
        // Reads the activity's private mediaPlayer field by name, so renaming that field breaks
        // this test.
        MediaPlayer player = ReflectionHelpers.getField(pay, "mediaPlayer");
        // as on a device, a call the player's state doesn't allow throws
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        SurfaceView video = pay.findViewById(R.id.sv_pay_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(video).getFakeSurfaceHolder();
        for (int shown = 0; shown < 2; shown++) {   // shown, then back from the payment app
            // Invokes each callback the activity registered on the holder, the way the system
            // notifies them when the surface appears or goes away.
            for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
                callback.surfaceCreated(holder);
            }
            assertTrue(player.isPlaying());
            for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
                callback.surfaceDestroyed(holder);
            }
        }
    }

    /**
     * The default first price and first channel produce a WeChat order. WeChat is not installed
     * here, so the page shows the install toast, and the test delivers the SDK's result to
     * WXPayEntryActivity by hand.
     */
    @Test
    public void weChatOrderNeedsWeChatAndItsPaidResultMakesAMember() {
        ActivityController<PayViewActivity> page = payPageFromHome();
        click(page.get(), R.id.rl_pay_rule_bottom);
        waitFor(() -> "未安装微信，请安装微信支付".equals(lastToast()));
        ApiServer.Order order = onlyOrder();
        assertEquals("wechat", order.pay);
        // Nothing was tapped, so the default first tile gives priceId 1.
        assertEquals(1, order.priceId);

        // WeChat reports to its entry screen; a cancelled payment is no news
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // errCode -2 is the SDK's cancel code and leaves SP_IS_PAY_WECHAT at its default 0.
        // errCode 0 is success and sets the flag to 1.
        entry.onResp(payResp(-2));
        assertEquals(0, SPUtils.getInstance().getInt("SP_IS_PAY_WECHAT", 0));
        entry.onResp(payResp(0));
        assertEquals(1, SPUtils.getInstance().getInt("SP_IS_PAY_WECHAT", 0));

        // paid in WeChat: back from it, the pay page checks the order (2 s after it shows)
        order.paid = true;
        comeBack(page);
        // The pay page runs its check 2 s after it resumes. Advancing the clock by exactly that
        // fires the check, and waitFor then lets the server's answer arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> page.get().isFinishing());
        assertMember(order);
        // Once the check finds the paid order, it resets the flag to 0.
        assertEquals(0, SPUtils.getInstance().getInt("SP_IS_PAY_WECHAT", 0));
    }

    /**
     * With H5 moved to the first channel, the order opens WebviewPayActivity on the server's h5
     * pay URL. That page polls the order when it opens and again after the user returns; once the
     * order is paid, the member gets no offers.
     */
    @Test
    public void h5OrderIsCheckedUntilPaidThenTheMemberSkipsTheOffers() {
        h5First();
        MainActivity main = openMain(R.id.video_tab);
        ActivityController<PayViewActivity> pay = payPageFrom(main);
        ActivityController<WebviewPayActivity> page = h5Order(pay);
        ApiServer.Order order = onlyOrder();
        assertEquals("h5", order.pay);
        // The loaded URL is the server base plus pay/h5 and the new order's number, read from the
        // shadow WebView.
        assertEquals(server.url() + "pay/h5?order_no=" + order.orderNo, shadowOf(webView(page.get())).getLastLoadedUrl());

        // the check on opening: five polls answered unpaid, then the dialog closes, the page stays
        Dialog loading = ShadowDialog.getLatestDialog();
        // settle is needed because the poll answers depend on real time, which idleFor does not
        // advance. idleFor then moves the looper clock 2 s on to the next poll.
        for (int i = 0; i < 5; i++) {
            settle();
            assertTrue(loading.isShowing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        assertFalse(loading.isShowing());
        assertFalse(page.get().isFinishing());
        assertNotMember();

        // paid in the page: back from the payment, the check finds it
        order.paid = true;
        comeBack(page);
        // The check after the restart sees the paid order and finishes the web page.
        waitFor(() -> page.get().isFinishing());
        assertMember(order);

        // a member leaves the pay page without an offer, and the vault opens without the dialog
        pressBack(pay.get());
        assertTrue(pay.get().isFinishing());
        // getNextStartedActivity returns null when no intent was queued, so pressing back started
        // no screen, not even an offer.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(main, R.id.rl_main_photo_entrance);
        // Being a member, as assertMember confirmed, is what lets the photo entrance skip the
        // dialog that payPageFrom clicks through.
        startedActivity(SecretPhotoActivity.class);
    }

    /**
     * Backing out of the pay page offers VIPDetainActivity, whose submit reopens the pay page with
     * the retrieve prices. Closing that offer brings ReVIPDetainActivity, whose price opens a
     * two-price page, and orders placed there record from 3.
     */
    @Test
    public void leavingThePayPageOffersRetrievePricesThenQuitPrices() {
        PayViewActivity pay = payPageFromHome().get();
        pressBack(pay);
        assertTrue(pay.isFinishing());
        VIPDetainActivity detain = startedActivity(VIPDetainActivity.class);
        assertEquals("¥9.9", text(detain, R.id.tv_vip_detain_price));
        click(detain, R.id.iv_vip_detain_submit);
        pay = startedActivity(PayViewActivity.class);
        // prices joins only the visible tiles, so the count of prices also shows how many tiles
        // the page hides.
        assertEquals("¥9.9 ¥29.9 ¥88", prices(pay));

        // the top bar's arrow leaves the same way; closing the offer brings the last one
        click(pay, R.id.iv_top_bar_back);
        click(startedActivity(VIPDetainActivity.class), R.id.iv_vip_detain_close);
        ReVIPDetainActivity quit = startedActivity(ReVIPDetainActivity.class);
        assertEquals("¥6.6", text(quit, R.id.tv_revip_detain_price));
        click(quit, R.id.iv_revip_detain_price);
        pay = startedActivity(PayViewActivity.class);
        assertEquals("¥6.6 ¥19.9", prices(pay));
        // what is ordered there is a quit price
        click(pay, R.id.ll_pay_num_second);
        click(pay, R.id.rl_pay_rule_bottom);
        waitFor(() -> !server.orders.isEmpty());
        // from 3 and priceId 22 show that the second tile here comes from the quit price list, not
        // from the home list.
        assertEquals(3, onlyOrder().from);
        assertEquals(22, onlyOrder().priceId);

        // the last offer closed leaves no page behind
        pressBack(pay);
        click(startedActivity(VIPDetainActivity.class), R.id.iv_vip_detain_close);
        quit = startedActivity(ReVIPDetainActivity.class);
        click(quit, R.id.iv_revip_detain_close);
        assertTrue(quit.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * The server's config carries a version newer than the app's, shown as V2. The dialog shows
     * one visible title and an optional No button, and Yes opens the download address in a view
     * intent.
     */
    @Test
    public void mineUpdateCheckOffersTheNewVersion() {
        MainActivity main = openMain(R.id.mine_tab);
        click(main, R.id.rl_mine_update);
        UpgradeDialogActivity upgrade = startedActivity(UpgradeDialogActivity.class);
        assertEquals("发现新版本：V2", upgrade.getTitle().toString());
        ArrayList<View> titles = new ArrayList<>();
        upgrade.getWindow().getDecorView().findViewsWithText(titles, "发现新版本：V2", View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText also returns hidden views, so only the shown ones are counted, and
        // exactly one must carry the title.
        assertEquals(1, titles.stream().filter(View::isShown).count());
        assertEquals(View.VISIBLE, upgrade.findViewById(R.id.tv_update_no).getVisibility());
        click(upgrade, R.id.tv_update_yes);
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://app.vendor.example/download/latest.apk"), view.getData());
        click(upgrade, R.id.tv_update_no);
        assertTrue(upgrade.isFinishing());
    }

    /**
     * update_status 1 makes the update forced: the No button is gone and back does not close the
     * dialog. With app_version set to 1, the same check toasts that the app is current and starts
     * nothing, even though update_status is still 1.
     */
    @Test
    public void updateRulesForcedAndUpToDate() {
        server.config.addProperty("update_status", 1);
        click(openMain(R.id.mine_tab), R.id.rl_mine_update);
        UpgradeDialogActivity upgrade = startedActivity(UpgradeDialogActivity.class);
        assertEquals(View.GONE, upgrade.findViewById(R.id.tv_update_no).getVisibility());
        pressBack(upgrade);
        assertFalse(upgrade.isFinishing());

        server.config.addProperty("app_version", "1");
        click(openMain(R.id.mine_tab), R.id.rl_mine_update);
        assertEquals("已经是最新版本！", lastToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * The agreement screen loads the privacy URL with the package name, copies the page title into
     * its toolbar, and lets back move through the web history before it leaves.
     */
    @Test
    public void agreementPageShowsItsTitleAndGoesBackInThePageFirst() {
        click(openMain(R.id.mine_tab), R.id.rl_mine_protocol);
        WebviewActivity page = startedActivity(WebviewActivity.class);
        WebView web = webView(page);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://app.vendor.example/agreement/user_privacy.php?package=com.jalrara.app.spbfq", shadow.getLastLoadedUrl());
        // Feeds a title through the WebChromeClient the activity installed, the path a loaded page
        // would take.
        shadow.getWebChromeClient().onReceivedTitle(web, "用户协议");
        assertEquals("用户协议", text(page, R.id.webview_toolbar_title));

        // a link followed in the page
        shadow.pushEntryToHistory(shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory("https://app.vendor.example/agreement/more.php");
        pressBack(page);
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());
        pressBack(page);
        assertTrue(page.isFinishing());
    }

    /**
     * A check that is interrupted by leaving and returning must not leave a loading dialog
     * showing. This holds both for the web pay page and for the pay page after a WeChat success.
     */
    @Test
    public void comingBackDuringAnOrderCheckLeavesNoLoadingDialogBehind() {
        h5First();
        ActivityController<PayViewActivity> pay = payPageFromHome();
        ActivityController<WebviewPayActivity> page = h5Order(pay);
        // 4 s puts the web page in the middle of its check, two 2 s poll intervals in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        comeBack(page);   // off to the bank's app and back while the check runs
        // 12 s outlasts the five 2 s polls of the check restarted by comeBack, so any dialog still
        // up at this point was left behind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertNoDialogShowing();

        // the pay page's check after WeChat reports a payment, likewise
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(payResp(0));
        comeBack(pay);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        comeBack(pay);
        // Advances past the checks started by both returns before looking for dialogs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertNoDialogShowing();
    }

    // ---- helpers ----

    /** Starts the main screen with the stand-in's device info and opens the tab. */
    private static MainActivity openMain(int tab) {
        MainActivity main = startMain();
        click(main, tab);
        return main;
    }

    /**
     * The home route: the video tab, then payPageFrom.
     */
    private static ActivityController<PayViewActivity> payPageFromHome() {
        return payPageFrom(openMain(R.id.video_tab));
    }

    /** Swaps the H5 channel with the first, so that the pay page offers it first. */
    private void h5First() {
        JsonArray channels = server.config.getAsJsonArray("pay_channel");
        // JsonArray.set returns the element it replaces. The inner call puts index 2 at 0 and
        // returns the old first entry, which the outer call stores at 2, so [A, B, C] becomes [C,
        // B, A].
        channels.set(2, channels.set(0, channels.get(2)));
    }

    /** Orders on the pay page (first price, first channel: H5) and opens the page it answers with. */
    private static ActivityController<WebviewPayActivity> h5Order(ActivityController<PayViewActivity> pay) {
        click(pay.get(), R.id.rl_pay_rule_bottom);
        // peekNextStartedActivity leaves the intent queued so next can still take it. The wait is
        // needed because the web page is started only after the order's answer arrives.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(WebviewPayActivity.class);
    }

    /** The user leaves the screen for another app and comes back. */
    private static void comeBack(ActivityController<?> screen) {
        // Runs onPause, onStop, onRestart, onStart and onResume in that order, the calls a screen
        // gets when the user switches to another app and returns. The screens' order checks are
        // started along this path.
        screen.pause().stop().restart().start().resume();
    }

    /** Home's photo entrance as a non-member: the membership dialog, then its confirm button. */
    private static ActivityController<PayViewActivity> payPageFrom(MainActivity main) {
        click(main, R.id.rl_main_photo_entrance);
        // The non-member dialog is the latest one shown, and its confirm button starts the pay
        // page.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        return next(PayViewActivity.class);
    }

    /** Like startedActivity, but keeps the controller to take the screen through its lifecycle. */
    private static <T extends Activity> ActivityController<T> next(Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each started screen is
        // taken once. Rebuilding the screen with that same intent lets it see what its starter put
        // in it, and setup then takes it through create to resume.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void assertMember(ApiServer.Order order) {
        // The toast text includes order.expireTime(). SP_IS_VIP is read with default 1, so a
        // missing key fails the expected 2 just as a non-member value would.
        waitFor(() -> ("您已开通会员，到期时间：" + order.expireTime()).equals(lastToast()));
        assertEquals(2, SPUtils.getInstance().getInt("SP_IS_VIP", 1));
        assertEquals(order.expireTime(), SPUtils.getInstance().getString("SP_VIP_EXPIRE"));
    }

    private static void assertNoDialogShowing() {
        // getShownDialogs returns every dialog shown during the test, closed ones included, so
        // each one is checked for still showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    private static void assertNotMember() {
        // The default value equals the non-member value 1, so an unset key also passes.
        assertEquals(1, SPUtils.getInstance().getInt("SP_IS_VIP", 1));
    }

    private static PayResp payResp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    /** Lets answers already asked for arrive (real time, main looper). */
    private static void settle() {
        // Idles the main looper repeatedly for 300 ms of wall time, yielding so that network
        // threads can post their answers.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    private static void pressBack(Activity activity) {
        // Sends both key events because Activity acts on back at key up, after tracking the down
        // event. Idling afterwards runs work the handler posted, such as starting an offer screen.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WebView webView(Activity page) {
        // Takes the container's first child, where the screen places its WebView.
        return (WebView) ((ViewGroup) page.findViewById(R.id.webview_container)).getChildAt(0);
    }

    private static String prices(PayViewActivity pay) {
        StringBuilder s = new StringBuilder();
        int[] tiles = {R.id.ll_pay_num_first, R.id.ll_pay_num_second, R.id.ll_pay_num_third};
        int[] nums = {R.id.tv_pay_num_first, R.id.tv_pay_num_second, R.id.tv_pay_num_third};
        for (int i = 0; i < 3; i++) {
            // Skips hidden tiles and joins the rest with single spaces, so two visible tiles give
            // "¥6.6 ¥19.9".
            if (pay.findViewById(tiles[i]).getVisibility() == View.VISIBLE) {
                s.append(s.length() > 0 ? " " : "").append(text(pay, nums[i]));
            }
        }
        return s.toString();
    }

}
