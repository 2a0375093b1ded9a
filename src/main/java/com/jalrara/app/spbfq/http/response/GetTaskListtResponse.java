/*
 * Holds the task list nested one level deeper: data is a TaskListData whose own data list holds
 * TaskInfo entries, next to a separate success flag and msg. The fields gold_coins, progress and
 * num are Strings, while ids, types and status flags are ints.
 */
package com.jalrara.app.spbfq.http.response;

import com.jalrara.app.spbfq.http.BaseResponse;

import java.util.List;

public class GetTaskListtResponse extends BaseResponse {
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
