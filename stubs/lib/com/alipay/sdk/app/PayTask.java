// Stand-in for the Alipay payment SDK (billing is not rebuilt here): every payment answers
// unpaid, so an order paid this way stays unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Always answers "4000" (not paid); there is no way to make it answer paid. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "此处连不上支付宝，订单未支付");
        return result;
    }
}
