package com.example.administrator.teacherclient.bean.homework.correcthomework.studentorquestion;

/**
 * Asks for the students' answers to one question of a homework in a class.
 */
public class StudentListByQuestionBeanParam {
    private String classId;
    private String homeworkId;
    private String homeworkQuestionId;

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public void setHomeworkQuestionId(String homeworkQuestionId) {
        this.homeworkQuestionId = homeworkQuestionId;
    }
}
