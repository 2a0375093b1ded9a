/*
 * Holds a red-packet result: num is an int count, while every coin and price amount, including the
 * totals, arrives as a String.
 */
package com.jalrara.app.spbfq.http.response;

import com.jalrara.app.spbfq.http.BaseResponse;

public class GetRedPacketResponse extends BaseResponse {
    public RedPacketInfo data;

    public class RedPacketInfo {
        public int num;
        public String gold_coins;
        public String price;
        public String user_gold_coins;
        public String red_price;
        public String total_red_price;
    }
}
