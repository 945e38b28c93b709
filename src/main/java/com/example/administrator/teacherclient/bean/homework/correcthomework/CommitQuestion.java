/*
 * Describes one question within a submission: its score, correction state, number, presence flag,
 * and the annotation pictures it covers between startIndex and endIndex. Every field is read and
 * written through plain getters and setters with no checks, so any agreement between the indices
 * and the picture list is left to callers.
 */
package com.example.administrator.teacherclient.bean.homework.correcthomework;

import java.util.List;

/**
 * 试题对象
 */
public class CommitQuestion {
    private String studentCommitId;
    private String score; //分数
    /**
     * A new instance starts at 0, which the listed codes treat as not yet corrected.
     */
    private int correctStateId; //批改情况(0.未批改,1.优秀,2.较好,3.继续努力)
    private int questionNum;
    /**
     * The boolean field is named isHave, so its accessors follow the JavaBean pattern as isHave
     * and setHave.
     */
    private boolean isHave;

    public boolean isHave() {
        return isHave;
    }

    public void setHave(boolean have) {
        isHave = have;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStudentCommitId() {
        return studentCommitId;
    }

    public void setStudentCommitId(String studentCommitId) {
        this.studentCommitId = studentCommitId;
    }

    public int getCorrectStateId() {
        return correctStateId;
    }

    public void setCorrectStateId(int correctStateId) {
        this.correctStateId = correctStateId;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }


    private List<AnnotationPic> annotationPics;  //批注图片
    private int startIndex;  //试题开始的图片下标
    private int endIndex;  //试题结束的图片下标
    /**
     * Kept as a float alongside the string score, and neither value is derived from the other
     * here.
     */
    private float questionScore;



    public List<AnnotationPic> getAnnotationPics() {
        return annotationPics;
    }

    public void setAnnotationPics(List<AnnotationPic> annotationPics) {
        this.annotationPics = annotationPics;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public float getQuestionScore() {
        return questionScore;
    }

    public void setQuestionScore(float questionScore) {
        this.questionScore = questionScore;
    }
}
