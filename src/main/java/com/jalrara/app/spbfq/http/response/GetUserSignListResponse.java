/*
 * Holds sign-in progress. is_day_sign is an int flag for today, data lists each day's sign state
 * and points as ints, and the coin and price totals come as Strings.
 */
package com.jalrara.app.spbfq.http.response;

import com.jalrara.app.spbfq.http.BaseResponse;

import java.util.List;

public class GetUserSignListResponse extends BaseResponse {
    public SignInInfo data;

    public class SignInInfo {
        public boolean success;
        public int is_day_sign;
        public String message;

        public List<SignDay> data;

        public String gold_coins;
        public String price;
        public String message1;
    }

    public class SignDay {
        public int day;
        public int is_sign;
        public int points;
    }
}
