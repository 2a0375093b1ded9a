/*
 * Holds a withdrawal result: status and tixian_status are int codes, while gold_coins, price and
 * tixian_price stay Strings to be parsed before any arithmetic.
 */
package com.jalrara.app.spbfq.http.response;

import com.jalrara.app.spbfq.http.BaseResponse;

public class GetWeChatWithdrawResponse extends BaseResponse {
    public WithDrawInfo data;

    public class WithDrawInfo {
        public int status;
        public String gold_coins;
        public String price;

        /**
         * tixian_price
         */
        public String tixian_price;

        public int tixian_status;
    }
}
