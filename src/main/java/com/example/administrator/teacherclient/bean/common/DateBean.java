/*
 * Holds a date name and its detail string as a plain pair of fields with getters and setters, with
 * no checks.
 */
package com.example.administrator.teacherclient.bean.common;

public class DateBean {

    private String DateName;
    private String DateDetail;

    public String getDateName() {
        return DateName;
    }

    public void setDateName(String dateName) {
        DateName = dateName;
    }

    public String getDateDetail() {
        return DateDetail;
    }

    public void setDateDetail(String dateDetail) {
        DateDetail = dateDetail;
    }
}
