/*
 * Holds saved tasks in two layers. data is a DataBeanX whose own data holds the task list and
 * whose dateArray lists years with their months. A caller reads getData().getData().getList() for
 * tasks and getData().getDateArray() for the date groups, and any step can be null.
 */
package com.example.administrator.teacherclient.bean.homework.task;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class SavedTaskBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private DataBean data;
        /**
         * dateArray sits beside the task list rather than inside it, so the date groups and the
         * tasks are read independently.
         */
        private List<DateArrayBean> dateArray;

        public DataBean getData() {
            return data;
        }

        public List<DateArrayBean> getDateArray() {
            return dateArray;
        }

        public static class DataBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private String taskId;
                private String taskName;
                private String taskType;
                private String classId;
                private String className;
                /**
                 * createTime is a primitive long, so an absent value reads 0 rather than null.
                 */
                private long createTime;

                public String getTaskId() {
                    return taskId;
                }

                public String getTaskName() {
                    return taskName;
                }

                public String getTaskType() {
                    return taskType;
                }

                public String getClassId() {
                    return classId;
                }

                public String getClassName() {
                    return className;
                }

                public long getCreateTime() {
                    return createTime;
                }
            }
        }

        /**
         * Holds one year with its months, both as Strings, so the months come in whatever order
         * the list holds.
         */
        public static class DateArrayBean {

            private String year;
            private List<String> month;

            public String getYear() {
                return year;
            }

            public List<String> getMonth() {
                return month;
            }
        }
    }
}
