/*
 * Holds the payment order for either provider. type selects Alipay (1) or WeChat (2). orderStr
 * carries the Alipay order string, while prepayId through timeStamp hold WeChat Pay request
 * fields. order_no, interval_time in seconds and the amount num all arrive as Strings and need
 * parsing before time or amount math.
 */
package com.jalrara.app.spbfq.http.response;

import com.jalrara.app.spbfq.http.BaseResponse;

public class GetUserOrderResponse extends BaseResponse {

    public Order data;

    public class Order {

        /**
         * url
         */
        public String url;

        /**
         * orderStr
         */
        public String orderStr;

        /**
         * 支付类型（微信/支付宝）：1-支付宝，2-微信
         */
        public int type;

        public String prepayId;

        public String partnerId;

        public String nonceStr;

        public String packageValue;

        public String sign;

        public String api;

        public String appId;

        public String signType;

        public String timeStamp;

        //支付宝跟订单编号
        public String order_no;

        //订单创建时间 单位/秒
        public String interval_time;

        //金额
        public String num;
    }
}
