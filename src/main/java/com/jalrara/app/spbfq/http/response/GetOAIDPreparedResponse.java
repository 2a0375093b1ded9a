/*
 * Carries only an int status for the OAID preparation result.
 */
package com.jalrara.app.spbfq.http.response;

import com.jalrara.app.spbfq.http.BaseResponse;

public class GetOAIDPreparedResponse extends BaseResponse {
    public OAIDPrepared data;

    public class OAIDPrepared {
        public int status;
    }
}
