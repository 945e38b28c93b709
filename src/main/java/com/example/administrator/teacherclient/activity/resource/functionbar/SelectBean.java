/*
 * Holds an id and a name, with an optional question type and question number, all fixed at
 * construction; the two-argument constructor leaves those last two null.
 */
package com.example.administrator.teacherclient.activity.resource.functionbar;

public class SelectBean {

    private String id;
    private String name;
    private String questionType;
    private String questionNum;

    /**
     * Leaves questionType and questionNum null, so their getters return null for beans built here.
     */
    public SelectBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public SelectBean(String id, String name, String questionType, String questionNum) {
        this.id = id;
        this.name = name;
        this.questionType = questionType;
        this.questionNum = questionNum;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getQuestionNum() {
        return questionNum;
    }
}
