/*
 * Holds a sign-in result: success and message describe the outcome, while points, price and
 * gold_coins all arrive as Strings.
 */
package com.jalrara.app.spbfq.http.response;

import com.jalrara.app.spbfq.http.BaseResponse;

public class GetUserSignInResponse extends BaseResponse {
    public SignInInfo data;

    public class SignInInfo {
        public boolean success;
        public String message;
        public String points;
        public String price;
        public String gold_coins;
    }
}
