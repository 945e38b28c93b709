/*
 * Lists students, each with a number, a name, a head image URL, an online status and a sex, all as
 * Strings in the list returned by getData().
 */
package com.example.administrator.teacherclient.bean.joinclass;

import java.util.List;

public class GetStudentListByCidBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String studentNo;
        private String studentName;
        private String headImageUrl;
        /**
         * onlineStatus and sex are Strings, so callers compare their text rather than numbers or
         * booleans.
         */
        private String onlineStatus;
        private String sex;

        public String getStudentNo() {
            return studentNo;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getOnlineStatus() {
            return onlineStatus;
        }

        public String getSex() {
            return sex;
        }
    }
}
