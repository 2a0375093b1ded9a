/*
 * Holds withdrawal options: content is a single text, and list gives each option's id, money as a
 * String, an int num and an is_click flag.
 */
package com.jalrara.app.spbfq.http.response;

import com.jalrara.app.spbfq.http.BaseResponse;

import java.util.List;

public class GetWithdrawConfigResponse extends BaseResponse {
    public WithdrawList data;

    public class WithdrawList {
        public String content;
        public List<WithdrawInfo> list;
    }

    public class WithdrawInfo {
        public int id;
        public String money;
        public int num;
        public int is_click;
    }
}
