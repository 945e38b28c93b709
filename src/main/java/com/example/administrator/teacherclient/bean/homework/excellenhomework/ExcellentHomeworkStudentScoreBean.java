/*
 * Holds one student's score summary for a homework inside a ResultBean subclass from the same
 * package: name, subjective and objective scores, full mark, total, class highest and average,
 * time spent by the student and on average, class rank and pkNum. Score-like values are BigDecimal
 * and default to null, while pkNum is an int defaulting to 0. No method derives one value from
 * another, so total, highest and average are whatever was set.
 */
package com.example.administrator.teacherclient.bean.homework.excellenhomework;

import java.math.BigDecimal;

public class ExcellentHomeworkStudentScoreBean extends ResultBean {
    /**
     * Stays null until setData runs; getData hands back this same object.
     */
    private DataBean data;

    public ExcellentHomeworkStudentScoreBean.DataBean getData() {
        return data;
    }

    public void setData(ExcellentHomeworkStudentScoreBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean{
        private String studentName;
        /**
         * The subjective and objective parts are stored apart from studentTotalScore and nothing
         * here adds them, so parts of 30 and 50 need not match a total of 80 unless the source
         * made them agree.
         */
        private BigDecimal subjectiveQuestionScore;
        private BigDecimal objectiveQuestionScore;
        private BigDecimal fullMark;
        private BigDecimal studentTotalScore;
        private BigDecimal classHighestScore;
        private BigDecimal averageScore;
        /**
         * Both times are text, not numbers, so comparing studentSpentTime with averageSpentTime
         * needs parsing in whatever format the values arrive in.
         */
        private String studentSpentTime;
        private String averageSpentTime;
        /**
         * classRank is a BigDecimal, so a rank of 3 may hold scale 0 or 1; equals treats 3 and 3.0
         * as different, while compareTo and intValue do not.
         */
        private BigDecimal classRank;

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public BigDecimal getSubjectiveQuestionScore() {
            return subjectiveQuestionScore;
        }

        public void setSubjectiveQuestionScore(BigDecimal subjectiveQuestionScore) {
            this.subjectiveQuestionScore = subjectiveQuestionScore;
        }

        public BigDecimal getObjectiveQuestionScore() {
            return objectiveQuestionScore;
        }

        public void setObjectiveQuestionScore(BigDecimal objectiveQuestionScore) {
            this.objectiveQuestionScore = objectiveQuestionScore;
        }


        public BigDecimal getFullMark() {
            return fullMark;
        }

        public void setFullMark(BigDecimal fullMark) {
            this.fullMark = fullMark;
        }

        public BigDecimal getStudentTotalScore() {
            return studentTotalScore;
        }

        public void setStudentTotalScore(BigDecimal studentTotalScore) {
            this.studentTotalScore = studentTotalScore;
        }

        public BigDecimal getClassHighestScore() {
            return classHighestScore;
        }

        public void setClassHighestScore(BigDecimal classHighestScore) {
            this.classHighestScore = classHighestScore;
        }

        public BigDecimal getAverageScore() {
            return averageScore;
        }

        public void setAverageScore(BigDecimal averageScore) {
            this.averageScore = averageScore;
        }

        public String getStudentSpentTime() {
            return studentSpentTime;
        }

        public void setStudentSpentTime(String studentSpentTime) {
            this.studentSpentTime = studentSpentTime;
        }

        public String getAverageSpentTime() {
            return averageSpentTime;
        }

        public void setAverageSpentTime(String averageSpentTime) {
            this.averageSpentTime = averageSpentTime;
        }

        public BigDecimal getClassRank() {
            return classRank;
        }

        public void setClassRank(BigDecimal classRank) {
            this.classRank = classRank;
        }

        /**
         * pkNum is a primitive int, so an unset count reads as 0 rather than null.
         */
        private int pkNum;

        public int getPkNum() {
            return pkNum;
        }

        public void setPkNum(int pkNum) {
            this.pkNum = pkNum;
        }
    }
}
