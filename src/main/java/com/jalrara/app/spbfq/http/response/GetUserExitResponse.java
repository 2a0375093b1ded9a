/*
 * Carries only an int status for the exit request.
 */
package com.jalrara.app.spbfq.http.response;

import com.jalrara.app.spbfq.http.BaseResponse;

public class GetUserExitResponse extends BaseResponse {

    public UserExit data;

    public class UserExit {
        public int status;
    }
}
