/*
 * Wraps a data object with no fields, so only the base response carries information.
 */
package com.jalrara.app.spbfq.http.response;

import com.jalrara.app.spbfq.http.BaseResponse;

public class GetInviteShareResponse extends BaseResponse {
    public Share data;

    public class Share {
    }
}
