/*
 * Carries an int status plus the WeChat nickname and avatar; no token field is declared.
 */
package com.jalrara.app.spbfq.http.response;

import com.jalrara.app.spbfq.http.BaseResponse;

public class GetWeChatUserInfoResponse extends BaseResponse {
    public AccessTokenInfo data;

    public class AccessTokenInfo {
        public int status;
        public String nickname;
        public String avatar;
    }
}
