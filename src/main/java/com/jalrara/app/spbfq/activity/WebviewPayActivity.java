/*
 * Checks, each time the pay page comes back to the front, whether the order in the "orderno" extra
 * has been paid. onResume drops any earlier check, shows a loading dialog and starts a
 * CountDownTimer whose ticks each send one order query. An answer with is_vip 2 writes is_vip and
 * expire_time to SP_IS_VIP and SP_VIP_EXPIRE and closes the page, while onFinish only hides the
 * dialog and leaves the page open. mDialog and countDownTimer are shared by onResume and
 * onDestroy, which both close and cancel them.
 */
package com.jalrara.app.spbfq.activity;

import android.app.Dialog;
import android.os.CountDownTimer;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalrara.app.spbfq.http.ResponseCallBack;
import com.jalrara.app.spbfq.http.RetrofitUtil;
import com.jalrara.app.spbfq.http.response.GetSubmitOrderResponse;
import com.jalrara.app.spbfq.utils.DialogUtils;

// H5 支付页：打开支付网页，回到本页时查询订单是否已支付
public class WebviewPayActivity extends WebviewActivity {

    private Dialog mDialog;
    private CountDownTimer countDownTimer;

    @Override
    protected void onResume() {
        super.onResume();
        String orderNo = getIntent().getStringExtra("orderno");
        // a check still running from the last visit ends here, with its dialog
        DialogUtils.closeDialog(mDialog);
        if (countDownTimer != null) countDownTimer.cancel();
        mDialog = DialogUtils.createLoadingDialog(this, "加载中...");
        // asks for the order about every 2 s for 10 s, as the pay page does
        countDownTimer = new CountDownTimer(10000, 2000) {
            @Override
            public void onTick(long l) {
                // Each tick sends its own request; cancelling the timer stops further ticks but
                // not answers already on the way, so a late answer can still close the page.
                RetrofitUtil.getSubmitOrder(orderNo, new ResponseCallBack<GetSubmitOrderResponse>(WebviewPayActivity.this) {
                    @Override
                    public void onResponseSuccessful(GetSubmitOrderResponse response) {
                        // Any other is_vip value, like any failure below, just waits for the next
                        // tick.
                        if (response.data.is_vip == 2) {
                            DialogUtils.closeDialog(mDialog);
                            ToastUtils.showLong("您已开通会员，到期时间：" + response.data.expire_time);
                            SPUtils.getInstance().put("SP_IS_VIP", response.data.is_vip);
                            SPUtils.getInstance().put("SP_VIP_EXPIRE", response.data.expire_time);
                            finish();
                        }
                    }

                    @Override
                    public void onResponseFailure(int errorCode, String error) {
                    }
                });
            }

            @Override
            public void onFinish() {
                DialogUtils.closeDialog(mDialog);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogUtils.closeDialog(mDialog);
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
