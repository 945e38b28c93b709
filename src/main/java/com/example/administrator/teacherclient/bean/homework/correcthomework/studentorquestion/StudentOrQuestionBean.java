/*
 * Wraps a list of rows in a BaseBean subclass, each row a static nested DataBean that pairs
 * student fields (student homework id, name, correction state, overdue) with question fields
 * (homework question id and question number). Every value is stored exactly as set, as a string,
 * with no validation or conversion.
 */
package com.example.administrator.teacherclient.bean.homework.correcthomework.studentorquestion;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

/**
 * 按学生查询，按题目批改
 */

public class StudentOrQuestionBean extends BaseBean {

    /**
     * Stays null until setData runs; getData returns this same list, so changes made to the
     * returned list show up in the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String studentHomeworkId;
        private String name;
        private String corrected;
        private String correctedNum;//已批改的题目数
        private String overdue;
        private String homeworkQuestionId;
        private String questionNum;//题目序号

        /**
         * correctedNum is text and is not derived from corrected; the two fields are set
         * independently.
         */
        public String getCorrectedNum() {
            return correctedNum;
        }

        public void setCorrectedNum(String correctedNum) {
            this.correctedNum = correctedNum;
        }

        public String getStudentHomeworkId() {
            return studentHomeworkId;
        }

        public void setStudentHomeworkId(String studentHomeworkId) {
            this.studentHomeworkId = studentHomeworkId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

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

        public String getHomeworkQuestionId() {
            return homeworkQuestionId;
        }

        public void setHomeworkQuestionId(String homeworkQuestionId) {
            this.homeworkQuestionId = homeworkQuestionId;
        }

        /**
         * Question numbers are strings, so ordering rows by them as text puts "10" before "9";
         * parse them before sorting by question.
         */
        public String getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(String questionNum) {
            this.questionNum = questionNum;
        }
    }
}
