/*
 * Holds one rate entry as an int id plus two strings, a value and a separate view value, all given
 * together at construction and each replaceable afterwards through its own setter.
 */
package com.example.administrator.teacherclient.bean.homework.classwrongtopichomework;

public class RateBean {

    private int id;
    private String rateValue;
    private String rateViewValue;

    /**
     * This is the only constructor, so every instance starts with all three fields supplied by the
     * caller.
     */
    public RateBean(int id, String rateValue, String rateViewValue) {
        this.id = id;
        this.rateValue = rateValue;
        this.rateViewValue = rateViewValue;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRateValue() {
        return rateValue;
    }

    public void setRateValue(String rateValue) {
        this.rateValue = rateValue;
    }

    public String getRateViewValue() {
        return rateViewValue;
    }

    public void setRateViewValue(String rateViewValue) {
        this.rateViewValue = rateViewValue;
    }
}
