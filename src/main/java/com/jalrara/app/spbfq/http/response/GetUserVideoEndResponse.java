/*
 * Has the same shape as the task-list response: an outer data object with success and msg wraps a
 * TaskInfo list whose gold_coins, progress and num are Strings. The two classes are still separate
 * types and cannot be assigned to each other.
 */
package com.jalrara.app.spbfq.http.response;

import com.jalrara.app.spbfq.http.BaseResponse;

import java.util.List;

public class GetUserVideoEndResponse extends BaseResponse {
    public TaskListData data;

    public class TaskListData {
        public boolean success;
        public List<TaskInfo> data;
        public String msg;
    }

    public class TaskInfo {
        public int id;
        public String name;
        public int is_del;
        public String content;
        public String gold_coins;
        public int task_type;
        public String progress;
        public int status;
        public String num;
        public int type;
        public int is_receive;

    }
}
