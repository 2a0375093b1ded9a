/*
 * Holds invite earnings: gold_coins and num as ints, but price as a String that must be parsed
 * before use.
 */
package com.jalrara.app.spbfq.http.response;

import com.jalrara.app.spbfq.http.BaseResponse;

public class GetInviteIncomeResponse extends BaseResponse {
    public InviteIncomeData data;

    public class InviteIncomeData {
        public int gold_coins;
        public int num;
        public String price;
    }
}
