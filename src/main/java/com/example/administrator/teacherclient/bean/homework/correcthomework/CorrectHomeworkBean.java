/*
 * Gathers the summary of one piece of homework for correction: identifiers, type and title,
 * target, deadline, submission and correction counts, answer publishing settings, plus draft-box
 * and selection fields. Two constructors fill overlapping but different sets of fields, and
 * everything else keeps Java defaults until a setter runs. Four setters (practice type, title,
 * accepted object, deadline) return this so they can be chained, while the rest return void.
 * Counts are held as strings, so any arithmetic on them needs parsing by the caller.
 */
package com.example.administrator.teacherclient.bean.homework.correcthomework;

public class CorrectHomeworkBean {

    //草稿箱
    private String assistantName;
    /**
     * Neither constructor sets this field, so it is 0 until setHomeworkType is called.
     */
    private int homeworkType;
    /**
     * Stored as a String, unlike the boolean isChecked below; the two selection fields are
     * separate, and nothing here keeps them in step.
     */
    private String isChoose;
    public String getAssistantName() {
        return assistantName;
    }
    public void setAssistantName(String assistantName) {
        this.assistantName = assistantName;
    }
    public int getHomeworkType() {
        return homeworkType;
    }
    public void setHomeworkType(int homeworkType) {
        this.homeworkType = homeworkType;
    }
    public String getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(String isChoose) {
        this.isChoose = isChoose;
    }

    /**
     * Only the second constructor sets this field, so instances built with the first one start as
     * false.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    private String subjectName;

    public String getSubjectName() {
        return subjectName;
    }

    public String getCorrectNum() {
        return correctNum;
    }

    public void setCorrectNum(String correctNum) {
        this.correctNum = correctNum;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Takes correctNum right after correctCount and before totalCount, and sets answerPublishState
     * and scoreSettingFlag, but leaves isChecked false, classId null and the draft-box fields
     * unset.
     */
    public CorrectHomeworkBean(String homewordId, String practiceType, String practiceTitle, String acceptedObject, String deadline, String submitCount, String lateCommitStateNum,  String correctCount,  String correctNum, String totalCount, String answerPublicTime, String sendTime, String useDis, String answerPublishState, int scoreSettingFlag) {
        this.homewordId = homewordId;
        this.practiceType = practiceType;
        this.practiceTitle = practiceTitle;
        this.acceptedObject = acceptedObject;
        this.deadline = deadline;
        this.submitCount = submitCount;
        this.correctCount = correctCount;
        this.correctNum = correctNum;
        this.lateCommitStateNum= lateCommitStateNum;
        this.totalCount = totalCount;
        this.answerPublicTime = answerPublicTime;
        this.sendTime = sendTime;
        this.useDis = useDis;
        this.answerPublishState = answerPublishState;
        this.scoreSettingFlag = scoreSettingFlag;
    }

    /**
     * Takes totalCount before correctNum, the reverse of the other constructor's order, so
     * positional arguments must follow each constructor's own order. It sets isChecked but leaves
     * answerPublishState null and scoreSettingFlag 0.
     */
    public CorrectHomeworkBean(String homewordId, String practiceType, String practiceTitle, String acceptedObject, String deadline, String submitCount, String lateCommitStateNum, String correctCount, String totalCount, String correctNum, String answerPublicTime, String sendTime, String useDis, boolean isChecked) {
        this.homewordId = homewordId;
        this.practiceType = practiceType;
        this.practiceTitle = practiceTitle;
        this.acceptedObject = acceptedObject;
        this.deadline = deadline;
        this.submitCount = submitCount;
        this.correctCount = correctCount;
        this.correctNum = correctNum;
        this.lateCommitStateNum= lateCommitStateNum;
        this.totalCount = totalCount;
        this.answerPublicTime = answerPublicTime;
        this.sendTime = sendTime;
        this.useDis = useDis;
        this.isChecked = isChecked;
    }


    public String getUseDis() {
        return useDis;
    }

    public void setUseDis(String useDis) {
        this.useDis = useDis;
    }

    /**
     * These fields are assigned by the constructors above, which Java allows even though the
     * declarations come later in the class.
     */
    private String practiceType; // 作业类型
    private String practiceTitle; // 作业标题
    private String acceptedObject;
    private String deadline; // 截止时间
    private String submitCount;
    private String correctCount;
    private String correctNum;
    private String lateCommitStateNum; // 迟交数
    private String totalCount;
    private String answerPublicTime; // 答案公布时间
    private String sendTime; // 发布时间
    private String useDis; // 答案公布设置 0：直接公布 1：手机公布
    private String answerPublishState; // 公布答案状态
    /**
     * No constructor sets classId, so it stays null until setClassId is called.
     */
    private String classId;
    private String homewordId;
    /*
    *   0.初始值默认
    *   1.表示不需要设置得分
    *   2.表示需要设置得分
    *
    * */
    private int scoreSettingFlag;

    public String getPracticeType() {
        return practiceType;
    }

    /**
     * Returns this so calls can be chained, for example
     * bean.setPracticeType(t).setPracticeTitle(s).setDeadline(d). The other fluent setters are
     * setAcceptedObject and setDeadline.
     */
    public CorrectHomeworkBean setPracticeType(String practiceType) {
        this.practiceType = practiceType;
        return this;
    }

    public String getPracticeTitle() {
        return practiceTitle;
    }

    public CorrectHomeworkBean setPracticeTitle(String practiceTitle) {
        this.practiceTitle = practiceTitle;
        return this;
    }

    public int getScoreSettingFlag() {
        return scoreSettingFlag;
    }

    /**
     * Unlike the chained setters, this returns void, and it stores whatever int is given without
     * checking the 0 to 2 range documented on the field.
     */
    public void setScoreSettingFlag(int scoreSettingFlag) {
        this.scoreSettingFlag = scoreSettingFlag;
    }

    public String getAcceptedObject() {
        return acceptedObject;
    }

    public CorrectHomeworkBean setAcceptedObject(String acceptedObject) {
        this.acceptedObject = acceptedObject;
        return this;
    }

    public String getDeadline() {
        return deadline;
    }

    public CorrectHomeworkBean setDeadline(String deadline) {
        this.deadline = deadline;
        return this;
    }

    public String getSubmitCount() {
        return submitCount;
    }

    /**
     * Returns void, so it cannot sit in the middle of a chain with setPracticeType and the other
     * fluent setters.
     */
    public void setSubmitCount(String submitCount) {
        this.submitCount = submitCount;
    }

    public String getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(String correctCount) {
        this.correctCount = correctCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getHomewordId() {
        return homewordId;
    }

    public void setHomewordId(String homewordId) {
        this.homewordId = homewordId;
    }

    public String getLateCommitStateNum() {
        return lateCommitStateNum;
    }

    public void setLateCommitStateNum(String lateCommitStateNum) {
        this.lateCommitStateNum = lateCommitStateNum;
    }

    public String getAnswerPublicTime() {
        return answerPublicTime;
    }

    public void setAnswerPublicTime(String answerPublicTime) {
        this.answerPublicTime = answerPublicTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getAnswerPublishState() {
        return answerPublishState;
    }

    public void setAnswerPublishState(String answerPublishState) {
        this.answerPublishState = answerPublishState;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
