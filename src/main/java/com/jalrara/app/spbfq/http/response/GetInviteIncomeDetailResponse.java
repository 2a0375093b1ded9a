/*
 * Holds invite-income records. list gives each invitee's nickname, money and created_time, all as
 * Strings, and total is an int sent alongside the list.
 */
package com.jalrara.app.spbfq.http.response;

import com.jalrara.app.spbfq.http.BaseResponse;

import java.util.List;

public class GetInviteIncomeDetailResponse extends BaseResponse {
    public InviteIncomeDetailData data;

    public class InviteIncomeDetailInfo {
        public String nickname;
        public String money;
        public String created_time;
    }

    public class InviteIncomeDetailData {
        public List<InviteIncomeDetailInfo> list;
        public int total;
    }
}
