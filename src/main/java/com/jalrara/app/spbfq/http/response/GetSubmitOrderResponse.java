/*
 * Returns VIP state after an order is submitted: is_vip as an int flag and expire_time as an
 * unparsed String.
 */
package com.jalrara.app.spbfq.http.response;

import com.jalrara.app.spbfq.http.BaseResponse;

public class GetSubmitOrderResponse extends BaseResponse {

    public Order data;

    public class Order {

        /**
         * is_vip
         */
        public int is_vip;

        /**
         * expire_time
         */
        public String expire_time;
    }
}
