/*
 * Holds a task reward: coin and price amounts as Strings, plus a message.
 */
package com.jalrara.app.spbfq.http.response;

import com.jalrara.app.spbfq.http.BaseResponse;

public class GetTaskRewardResponse extends BaseResponse {
    public TaskRewardData data;

    public class TaskRewardData {
        public String gold_coins;
        public String price;
        public String msg;
    }
}
