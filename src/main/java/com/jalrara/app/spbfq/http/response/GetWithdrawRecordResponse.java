/*
 * Holds withdrawal records with an int total. Each WithdrawInfo carries money as a String, an int
 * status with its statusName text, reject and result texts, the device_id and ip recorded for the
 * request, and created and updated times as unparsed Strings.
 */
package com.jalrara.app.spbfq.http.response;

import com.jalrara.app.spbfq.http.BaseResponse;

import java.util.List;

public class GetWithdrawRecordResponse extends BaseResponse {
    public WithdrawData data;

    public class WithdrawData {
        public List<WithdrawInfo> list;
        public int total;
    }

    public class WithdrawInfo {
        public int id;
        public String nickname;
        public int config_id;
        public String money;
        public int status;
        public String statusName;
        public String updated_time;
        public String head;
        public String device_id;
        public String ip;
        public String reject_content;
        public String result_content;
        public String created_time;
    }
}
