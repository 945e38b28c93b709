/*
 * Collects request values through setters only, and every field, subjectId and schoolId included,
 * is a String.
 */
package com.example.administrator.teacherclient.bean.homework.study;

/**
 * Asks for a class's test results over a date range.
 */
public class ScoreTrendParamBean {
    private String classId;
    private String fromDate;
    private String endDate;
    /**
     * subjectId is a String here, while EducationStatisticsParamBean takes it as an int, so a
     * caller filling both must convert between them.
     */
    private String subjectId;
    private String schoolId;

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }
}
