/*
 * Receives WeChat's callback after a payment, hands the intent to the app's IWXAPI so that onResp
 * runs, and closes at once without showing any layout.
 */
package com.jalrara.app.spbfq.wxapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.jalrara.app.spbfq.MainApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

// 微信支付结果页：支付成功时记下 SP_IS_PAY_WECHAT，支付页回到前台后查询订单
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().getIwxapi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful pay response sets the flag to 1; cancelled or failed payments and
        // other response types leave it as it was, and nothing here clears it.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SPUtils.getInstance().put("SP_IS_PAY_WECHAT", 1);
        }
    }
}
