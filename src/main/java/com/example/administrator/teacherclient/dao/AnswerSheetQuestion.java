package com.example.administrator.teacherclient.dao;

/**
 * A question of a locally saved answer sheet template: its type code, how many options it has,
 * the template it belongs to and its score. id is null until the row is saved.
 */
public class AnswerSheetQuestion {

    private Long id;
    private String questionType;
    private int optionCount;
    private String answersheetTempleteId;
    private String questionScore;

    public AnswerSheetQuestion() {
    }

    public AnswerSheetQuestion(Long id, String questionType, int optionCount,
            String answersheetTempleteId, String questionScore) {
        this.id = id;
        this.questionType = questionType;
        this.optionCount = optionCount;
        this.answersheetTempleteId = answersheetTempleteId;
        this.questionScore = questionScore;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public int getOptionCount() {
        return optionCount;
    }

    public void setOptionCount(int optionCount) {
        this.optionCount = optionCount;
    }

    public String getAnswersheetTempleteId() {
        return answersheetTempleteId;
    }

    public void setAnswersheetTempleteId(String answersheetTempleteId) {
        this.answersheetTempleteId = answersheetTempleteId;
    }

    public String getQuestionScore() {
        return questionScore;
    }

    public void setQuestionScore(String questionScore) {
        this.questionScore = questionScore;
    }
}
