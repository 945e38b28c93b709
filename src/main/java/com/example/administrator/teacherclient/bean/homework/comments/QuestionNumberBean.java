/*
 * Holds a single question number as a string, which stays null until setQuestionNo is called.
 */
package com.example.administrator.teacherclient.bean.homework.comments;

public class QuestionNumberBean {
    private String questionNo;

    public String getQuestionNo() {
        return questionNo;
    }

    public void setQuestionNo(String questionNo) {
        this.questionNo = questionNo;
    }
}
