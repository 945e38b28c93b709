/*
 * Holds one student's submitted question for correction: score, correction state, student number
 * and name, presence flag, annotation pictures with the picture index range the question spans, a
 * good-work mark, a relation id and a commit flag. It overlaps the field set of CommitQuestion in
 * this package and adds student details, but the two share no type and no conversion between them
 * is defined here. No setter validates its input, so ranges such as correctStateId 0 to 3 or
 * isGood 0 and 1 depend on callers.
 */
package com.example.administrator.teacherclient.bean.homework.correcthomework;

import java.util.List;

public class StuCommitQuestion {
    private String score; //分数
    private String studentCommitId; //当前试题的ID
    private int correctStateId; //批改情况(0.未批改,1.优秀,2.较好,3.继续努力)
    private String studntNo; //当前试题的序号
    private String studentName;//当前试题对应的学生姓名
    private boolean isHave; //当前试题是否存在

    /**
     * Its values are not documented here; it starts at 0 and is only stored and returned.
     */
    private int commitFlag;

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

    public String getStudntNo() {
        return studntNo;
    }

    public void setStudntNo(String studntNo) {
        this.studntNo = studntNo;
    }


    /**
     * The setter stores the list reference as given, and the field is null when it is never set.
     */
    private List<AnnotationPic> annotationPics;  //批注图片


    public List<AnnotationPic> getAnnotationPics() {
        return annotationPics;
    }

    public void setAnnotationPics(List<AnnotationPic> annotationPics) {
        this.annotationPics = annotationPics;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    private int startIndex;  //试题开始的图片下标
    private int endIndex;  //试题结束的图片下标
    private float questionScore;



    /**
     * A new instance starts at 0, meaning not a good piece of work.
     */
    private int isGood; //0.不是好习作,1.好习作
    private String homeworkStudentRelationId;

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

    public int getIsGood() {
        return isGood;
    }

    public void setIsGood(int isGood) {
        this.isGood = isGood;
    }


    public String getHomeworkStudentRelationId() {
        return homeworkStudentRelationId;
    }

    public void setHomeworkStudentRelationId(String homeworkStudentRelationId) {
        this.homeworkStudentRelationId = homeworkStudentRelationId;
    }

    public int getCommitFlag() {
        return commitFlag;
    }

    public void setCommitFlag(int commitFlag) {
        this.commitFlag = commitFlag;
    }
}
