/*
 * Holds a list of exam results for a class. Each result has a name, a date, the grade and class
 * score rates, the class average and a standard score.
 */
package com.example.administrator.teacherclient.bean.homework.study;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class ScoreTrendBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String examName;
        /**
         * examDate is the only field with a setter, so a caller can rewrite the date text in place
         * without touching the other values.
         */
        private String examDate;
        private float gradeScoreRate;
        private float classScoreRate;
        /**
         * The four numbers are floats and read 0 when never set, so a missing value looks the same
         * as a real zero.
         */
        private float avgClassScore;
        private float standardScore;

        public String getExamName() {
            return examName;
        }

        public String getExamDate() {
            return examDate;
        }

        public void setExamDate(String examDate) {
            this.examDate = examDate;
        }

        public float getGradeScoreRate() {
            return gradeScoreRate;
        }

        public float getClassScoreRate() {
            return classScoreRate;
        }

        public float getAvgClassScore() {
            return avgClassScore;
        }

        public float getStandardScore() {
            return standardScore;
        }
    }
}
