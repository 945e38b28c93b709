/*
 * Six values set once in the constructor; homeworkId and questionId have no getter. questionNum is
 * an int, and the other five fields are strings.
 */
package com.example.administrator.teacherclient.bean.homework.correcthomework;

public class ListToBeChangedBean {

    private String homeworkId;
    private String classId;
    private String questionId;
    private int questionNum;
    private String type;
    private String text;

    public ListToBeChangedBean(String homeworkId, String classId, String questionId,
            int questionNum, String type, String text) {
        this.homeworkId = homeworkId;
        this.classId = classId;
        this.questionId = questionId;
        this.questionNum = questionNum;
        this.type = type;
        this.text = text;
    }

    public String getClassId() {
        return classId;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
