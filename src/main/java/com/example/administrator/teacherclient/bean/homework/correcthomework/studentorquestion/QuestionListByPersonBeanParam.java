/*
 * Carries two string identifiers, a student homework id and a homework id, through plain
 * accessors; nothing is validated, so a null or empty id passes through unchanged.
 */
package com.example.administrator.teacherclient.bean.homework.correcthomework.studentorquestion;

public class QuestionListByPersonBeanParam {
    private String studentHomeworkId;
    private String homeworkId;

    public String getStudentHomeworkId() {
        return studentHomeworkId;
    }

    public void setStudentHomeworkId(String studentHomeworkId) {
        this.studentHomeworkId = studentHomeworkId;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }
}
