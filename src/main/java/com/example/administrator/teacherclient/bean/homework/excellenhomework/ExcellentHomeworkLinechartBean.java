/*
 * A BaseBean reply whose data is a list of points, each with a homework time, a class average
 * scoring rate and a personal scoring rate. All three are strings and need parsing before any
 * numeric use.
 */
package com.example.administrator.teacherclient.bean.homework.excellenhomework;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class ExcellentHomeworkLinechartBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String homeworkTime;
        private String classAvgScoringRate;
        private String personalScoringRate;

        public String getHomeworkTime() {
            return homeworkTime;
        }

        public String getClassAvgScoringRate() {
            return classAvgScoringRate;
        }

        public String getPersonalScoringRate() {
            return personalScoringRate;
        }
    }
}
