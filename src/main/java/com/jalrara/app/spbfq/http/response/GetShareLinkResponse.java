/*
 * Wraps a single share url String inside data.
 */
package com.jalrara.app.spbfq.http.response;

import com.jalrara.app.spbfq.http.BaseResponse;

public class GetShareLinkResponse extends BaseResponse {
    public ShareLinkData data;

    public class ShareLinkData {
        public String url;
    }

}
