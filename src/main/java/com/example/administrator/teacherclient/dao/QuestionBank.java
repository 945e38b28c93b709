/*
 * Plain holder for one question bank entry: a nullable Long id and string fields qusetionId,
 * qusetion, analysis, qusetionType and qusetionDifficulty, plus int score and orderNum. The
 * getters and setters read and write the fields directly and do no checks.
 */
package com.example.administrator.teacherclient.dao;

public class QuestionBank {

    /**
     * A Long rather than a long, so an entry can have no id yet.
     */
    private Long id;
    private String qusetionId;
    private String qusetion;
    private String analysis;
    private String qusetionType;
    private String qusetionDifficulty;
    /**
     * score and orderNum are ints, so an entry made with the no-argument constructor has 0 for
     * both, not null.
     */
    private int score;
    private int orderNum;

    public QuestionBank() {
    }

    /**
     * Arguments are taken in field declaration order, id first and orderNum last.
     */
    public QuestionBank(Long id, String qusetionId, String qusetion,
            String analysis, String qusetionType, String qusetionDifficulty,
            int score, int orderNum) {
        this.id = id;
        this.qusetionId = qusetionId;
        this.qusetion = qusetion;
        this.analysis = analysis;
        this.qusetionType = qusetionType;
        this.qusetionDifficulty = qusetionDifficulty;
        this.score = score;
        this.orderNum = orderNum;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQusetion() {
        return qusetion;
    }

    public void setQusetion(String qusetion) {
        this.qusetion = qusetion;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getQusetionType() {
        return qusetionType;
    }

    public void setQusetionType(String qusetionType) {
        this.qusetionType = qusetionType;
    }

    public String getQusetionDifficulty() {
        return qusetionDifficulty;
    }

    public void setQusetionDifficulty(String qusetionDifficulty) {
        this.qusetionDifficulty = qusetionDifficulty;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getQusetionId() {
        return qusetionId;
    }

    public void setQusetionId(String qusetionId) {
        this.qusetionId = qusetionId;
    }
}
