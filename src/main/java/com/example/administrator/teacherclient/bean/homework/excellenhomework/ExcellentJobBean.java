/*
 * Describes one homework row in a list: id, a check flag, name, send time, type, subject id and
 * name, useDis, end and public times, answer-public state, and total and commit counts. It can be
 * built empty and filled through setters, or filled at once through the thirteen-argument
 * constructor. It extends no base class and has no data wrapper, and no method derives one field
 * from another.
 */
package com.example.administrator.teacherclient.bean.homework.excellenhomework;

/**
 * 作业list
 */
public class ExcellentJobBean {
    /**
     * Leaves every String null, check false and homeworkType 0, so each getter returns those
     * defaults until a setter runs.
     */
    public ExcellentJobBean() {
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getCommitNum() {
        return commitNum;
    }

    public void setCommitNum(String commitNum) {
        this.commitNum = commitNum;
    }

    public String getAnswerPublicState() {
        return answerPublicState;
    }

    public void setAnswerPublicState(String answerPublicState) {
        this.answerPublicState = answerPublicState;
    }

    /**
     * These five fields have package access, so other classes in this package can read or change
     * them directly without going through the setters.
     */
    String id;
    /**
     * check is a plain boolean with no link to the other fields; setCheck changes nothing else.
     */
    boolean check;
    String homeworkName;
    String sendtime;
    int homeworkType;

    private String useDis;
    private String subjectId;
    private String subjectName;

    private String endTime;
    private String publicTime;
    private String answerPublicState;

    /**
     * Both counts are strings, so a ratio such as 12 of 30 needs both parsed, and integer division
     * by a parsed total of 0 throws ArithmeticException.
     */
    private String totalNum;
    private String commitNum;

    /**
     * Arguments start with check and then id, unlike the field order, and nine of the later
     * parameters are Strings in a row, so swapping a pair such as endTime and publicTime still
     * compiles and silently stores each value in the other field.
     */
    public ExcellentJobBean(boolean check, String id, String homeworkName, String sendtime, int homeworkType, String useDis, String subjectId, String subjectName, String endTime, String publicTime, String answerPublicState,String totalNum, String commitNum) {
        this.id = id;
        this.check = check;
        this.homeworkName = homeworkName;
        this.sendtime = sendtime;
        this.homeworkType = homeworkType;
        this.useDis = useDis;
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.endTime = endTime;
        this.publicTime = publicTime;
        this.answerPublicState = answerPublicState;
        this.totalNum = totalNum;
        this.commitNum = commitNum;
    }

    public String getUseDis() {
        return useDis;
    }

    public void setUseDis(String useDis) {
        this.useDis = useDis;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPublicTime() {
        return publicTime;
    }

    public void setPublicTime(String publicTime) {
        this.publicTime = publicTime;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHomeworkName() {
        return homeworkName;
    }

    public void setHomeworkName(String homeworkName) {
        this.homeworkName = homeworkName;
    }

    public String getSendtime() {
        return sendtime;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }

    public int getHomeworkType() {
        return homeworkType;
    }

    public void setHomeworkType(int homeworkType) {
        this.homeworkType = homeworkType;
    }
}
