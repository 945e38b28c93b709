/*
 * Collects request values through setters only. There are no getters, so these values are read
 * from the private fields by code outside the class.
 */
package com.example.administrator.teacherclient.bean.homework.study;

/**
 * Asks for a teacher's teaching counts in a class over a date range.
 */
public class EducationStatisticsParamBean {
    private String teacherId;
    /**
     * setuId keeps the lower-case u of the field name uId.
     */
    private String uId;
    private String classId;
    private String fromDate;
    private String endDate;
    /**
     * subjectId is an int, so an unset subject reads as 0, unlike the String ids beside it.
     */
    private int subjectId;

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }
}
