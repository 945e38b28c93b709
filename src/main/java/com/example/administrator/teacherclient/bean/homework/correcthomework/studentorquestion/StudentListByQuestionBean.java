/*
 * Wraps a list of per-student rows in a BaseBean subclass, each row a static nested DataBean of
 * string fields with plain accessors. The list stays null until setData runs, and getData returns
 * that same reference.
 */
package com.example.administrator.teacherclient.bean.homework.correcthomework.studentorquestion;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

/**
 * 按题目批改，根据题目序号查询学生信息
 */

public class StudentListByQuestionBean extends BaseBean {

    /**
     * The list may hold any number of rows, including none, in whatever order the setter received
     * them.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String studentCommitId;
        private String name;
        private String correctedNum;//已批改题目数
        private String corrected;
        private String overdue;

        /**
         * correctedNum is text, so arithmetic on it needs parsing first, and Integer.parseInt
         * throws NumberFormatException on null or non-numeric text.
         */
        public String getCorrectedNum() {
            return correctedNum;
        }

        public void setCorrectedNum(String correctedNum) {
            this.correctedNum = correctedNum;
        }

        public String getStudentCommitId() {
            return studentCommitId;
        }

        public void setStudentCommitId(String studentCommitId) {
            this.studentCommitId = studentCommitId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * corrected, correctedNum and overdue are set independently; nothing here keeps them
         * consistent with each other.
         */
        public String getCorrected() {
            return corrected;
        }

        public void setCorrected(String corrected) {
            this.corrected = corrected;
        }

        public String getOverdue() {
            return overdue;
        }

        public void setOverdue(String overdue) {
            this.overdue = overdue;
        }
    }

}
