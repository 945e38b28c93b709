/*
 * Holds one answer submitted for one question of an answer card: the card id, the question number,
 * the answer text and the question type, with plain getters and setters that check nothing.
 */
package com.example.administrator.teacherclient.bean.parentstudy;

public class CommitAnswerSheetQuestion {

    private int answerCardId;

    private int questionNum;

    /**
     * commitAnswer is the only reference field, so it stays null until set, while the int fields
     * default to 0.
     */
    private String commitAnswer;

    private int questionType;

    public int getAnswerCardId() {
        return answerCardId;
    }

    public void setAnswerCardId(int answerCardId) {
        this.answerCardId = answerCardId;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public String getCommitAnswer() {
        return commitAnswer;
    }

    public void setCommitAnswer(String commitAnswer) {
        this.commitAnswer = commitAnswer;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }
}
