/*
 * Immutable: nine strings set once in the constructor, with no setters. Getters exist for type,
 * title, content, answer, analysis, num and time.
 */
package com.example.administrator.teacherclient.bean.homework.classwrongtopichomework;

/**
 * One wrong question of a class, built from the wrong-book reply: type ("1" = choice), title and
 * content (HTML), answer, analysis, the shown number (scoring rate) and the exam time.
 */
public class ClassWrongQuestionBean {

    private String questionType;
    private String questionTitle;
    private String questionContext;
    private String questionAnswer;
    private String rightAnswer;
    private String questionAnalise;
    private String num;
    private String time;
    private String avgScore;

    /**
     * All nine parameters are Strings in a fixed order, so swapping two (for example
     * questionAnswer and rightAnswer) still compiles but stores each value in the other field.
     */
    public ClassWrongQuestionBean(String questionType, String questionTitle, String questionContext,
            String questionAnswer, String rightAnswer, String questionAnalise, String num,
            String time, String avgScore) {
        this.questionType = questionType;
        this.questionTitle = questionTitle;
        this.questionContext = questionContext;
        this.questionAnswer = questionAnswer;
        this.rightAnswer = rightAnswer;
        this.questionAnalise = questionAnalise;
        this.num = num;
        this.time = time;
        this.avgScore = avgScore;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getQuestionContext() {
        return questionContext;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public String getQuestionAnalise() {
        return questionAnalise;
    }

    public String getNum() {
        return num;
    }

    public String getTime() {
        return time;
    }
}
