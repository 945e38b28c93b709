package com.example.administrator.teacherclient.bean.homework.correcthomework.studentorquestion;

/**
 * Asks for the students (correctDis 0) or the questions (correctDis 1) of a homework in a class.
 */
public class StudentOrQuestionBeanParam {
    private String classId;
    private String homeworkId;
    private int correctDis;

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public void setCorrectDis(int correctDis) {
        this.correctDis = correctDis;
    }
}
