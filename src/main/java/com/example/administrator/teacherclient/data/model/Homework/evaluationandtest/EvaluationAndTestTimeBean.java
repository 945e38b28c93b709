/*
 * Models a reply listing years, each paired with a list of month strings; it does not extend
 * BaseBean.
 */
package com.example.administrator.teacherclient.data.model.Homework.evaluationandtest;

import java.util.List;

public class EvaluationAndTestTimeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String year;
        /**
         * One year maps to many months, each kept as text.
         */
        private List<String> month;

        public String getYear() {
            return year;
        }

        public List<String> getMonth() {
            return month;
        }
    }
}
