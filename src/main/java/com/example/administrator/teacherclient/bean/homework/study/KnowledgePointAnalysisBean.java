/*
 * Holds a list of knowledge points, each with its name and the class's and the grade's score rates
 * as floats, all read through getters only.
 */
package com.example.administrator.teacherclient.bean.homework.study;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class KnowledgePointAnalysisBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String knowledgeName;
        /**
         * The rates are floats that read 0 when absent. Nothing here fixes their scale or range.
         */
        private float classScoreRate;
        private float gradeScoreRate;

        public String getKnowledgeName() {
            return knowledgeName;
        }

        public float getClassScoreRate() {
            return classScoreRate;
        }

        public float getGradeScoreRate() {
            return gradeScoreRate;
        }
    }
}
