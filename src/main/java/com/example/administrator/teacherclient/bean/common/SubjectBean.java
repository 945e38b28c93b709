/*
 * Unlike the replies that extend BaseBean, this has no meta block, and subjectId is an int rather
 * than a string.
 */
package com.example.administrator.teacherclient.bean.common;

import java.util.List;

/**
 * The subjects of a student: {"data":[{"subjectId":..,"examSubjectName":..}]}.
 */
public class SubjectBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int subjectId;
        private String examSubjectName;

        public int getSubjectId() {
            return subjectId;
        }

        public String getExamSubjectName() {
            return examSubjectName;
        }
    }
}
