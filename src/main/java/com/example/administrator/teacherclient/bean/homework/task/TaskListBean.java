/*
 * Carries a list of tasks, reached through getData().getList(). Each entry gives an id, title,
 * type, start and end times, an end state, commit and total counts and an assistant name. There
 * are no setters, so this class's own code never changes a value; object fields read null and ints
 * read 0 until filled.
 */
package com.example.administrator.teacherclient.bean.homework.task;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class TaskListBean extends BaseBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<DataList> list;

        public List<DataList> getList() {
            return list;
        }

        public static class DataList {

            private String taskId;
            private String taskTitle;
            private int taskType;
            /**
             * Start and end times are kept as Strings, so any comparison or formatting is left to
             * the caller.
             */
            private String taskStartTime;
            private String taskEndTime;
            private int taskEndState;
            /**
             * commitNum and totalNum are kept separate, so the caller forms a ratio such as 12 of
             * 40 and must allow for totalNum being 0.
             */
            private int commitNum;
            private int totalNum;
            private String assistantName;

            public String getTaskId() {
                return taskId;
            }

            public String getTaskTitle() {
                return taskTitle;
            }

            public int getTaskType() {
                return taskType;
            }

            public String getTaskStartTime() {
                return taskStartTime;
            }

            public String getTaskEndTime() {
                return taskEndTime;
            }

            public int getTaskEndState() {
                return taskEndState;
            }

            public int getCommitNum() {
                return commitNum;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public String getAssistantName() {
                return assistantName;
            }
        }
    }
}
