/*
 * Carries three int flags: is_agreement, is_open_screen_advertisement and table_plaque, each unset
 * value reading as 0.
 */
package com.jalrara.app.spbfq.http.response;

import com.jalrara.app.spbfq.http.BaseResponse;

public class GetIsAgreementResponse extends BaseResponse {
    public IsShowInfo data;

    public class IsShowInfo {
        public int is_agreement;
        public int is_open_screen_advertisement;
        public int table_plaque;
    }
}
