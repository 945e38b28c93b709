/*
 * Immutable year and month pair, both kept as strings, fixed at construction with no setters.
 */
package com.example.administrator.teacherclient.bean.resource;

public class EvaluationTimeBean {

    private String year;
    private String month;

    public EvaluationTimeBean(String year, String month) {
        this.year = year;
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }
}
