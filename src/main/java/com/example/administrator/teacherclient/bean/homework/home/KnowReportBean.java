/*
 * Holds a knowledge-point report as a list of rows. Each row pairs a knowledge point's name with a
 * class correct rate and a grade correct rate, both stored as floats. The bean extends BaseBean
 * and adds only this list, so any shared response fields come from BaseBean.
 */
package com.example.administrator.teacherclient.bean.homework.home;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class KnowReportBean extends BaseBean {

    /**
     * Per-knowledge-point rows. The field stays null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }


    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * classScore : 100.0
         * gradeScore : 2308.0
         * konwName : 三角形
         */

        private float classScore;                   //班级正确率
        private float gradeScore;                   //年级正确率
        private String knowName;                          //知识点

        public String getKnowName() {
            return knowName;
        }

        /**
         * Writes knowName, the same field that getKnowName reads, even though this setter is
         * spelled setKonwName.
         */
        public void setKonwName(String knowName) {
            this.knowName = knowName;
        }

        public float getClassScore() {
            return classScore;
        }

        public void setClassScore(float classScore) {
            this.classScore = classScore;
        }

        public float getGradeScore() {
            return gradeScore;
        }

        public void setGradeScore(float gradeScore) {
            this.gradeScore = gradeScore;
        }
    }
}
