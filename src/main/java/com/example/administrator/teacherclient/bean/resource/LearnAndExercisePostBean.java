/*
 * Write-only request parameters: a student number, class id, school id, and a start and end time
 * kept as strings.
 */
package com.example.administrator.teacherclient.bean.resource;

public class LearnAndExercisePostBean {

    private String studentNo;
    private String classId;
    /**
     * schoolId is an int while the other ids are strings, so it defaults to 0 rather than null
     * when unset.
     */
    private int schoolId;
    private String startTime;
    private String endTime;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
