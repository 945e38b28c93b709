/*
 * Holds a list of student feedback, each with the student's name, text and a list of pictures
 * given by URL.
 */
package com.example.administrator.teacherclient.bean.homework.task;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class StudentFeedbackBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String studentName;
        private String content;
        /**
         * picList is null when nothing filled it, which is distinct from an empty list.
         */
        private List<PicListBean> picList;

        public String getStudentName() {
            return studentName;
        }

        public String getContent() {
            return content;
        }

        public List<PicListBean> getPicList() {
            return picList;
        }

        public static class PicListBean {

            private String picUrl;

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
