/*
 * Its data object declares no fields, so only the base response is meaningful.
 */
package com.jalrara.app.spbfq.http.response;

import com.jalrara.app.spbfq.http.BaseResponse;

public class GetSttaticStartResponse extends BaseResponse {
    public Static data;

    public class Static {
    }
}
