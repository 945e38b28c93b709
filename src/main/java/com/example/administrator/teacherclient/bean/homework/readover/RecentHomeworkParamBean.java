package com.example.administrator.teacherclient.bean.homework.readover;

/**
 * Asks for a teacher's latest homework in a class.
 */
public class RecentHomeworkParamBean {
    private String teacherId;
    private String classId;

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
