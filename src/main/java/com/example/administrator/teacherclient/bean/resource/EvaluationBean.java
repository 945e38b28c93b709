/*
 * Holds one evaluation or homework record for a class: ids, titles, times and report settings, all
 * kept as plain fields. Three filling constructors take longer and longer leading runs of one
 * shared parameter list. Any field a constructor skips is reachable only through its setter. No
 * accessor validates or converts anything, so ids and times keep whatever string form the caller
 * supplied. className, subjectName and homeworkTitle are set by no constructor and stay null until
 * their setters run.
 */
package com.example.administrator.teacherclient.bean.resource;

public class EvaluationBean {

    /**
     * Every field is a String except reportShowFlag and homeworkType, so a field that was never
     * set reads as null, while those two read as false and 0.
     */
    private String examId;
    private String evaluationType;
    private String evaluationTitle;
    private String evaluationTime;
    private String evaluationOriginal;
    private String receiveClass;

    /**
     * This group is filled by the constructors only in part: classId, gradeId, gradeName,
     * sendTime, subjectId and answerPublicTime come from constructor arguments, but className and
     * subjectName come only from setters.
     */
    private String className;
    private String classId;
    private String gradeId;
    private String gradeName;
    private String subjectName;
    private String subjectId;
    private String sendTime;
    private String answerPublicTime;

    /**
     * Returns null unless setHomeworkTitle was called, because no constructor assigns this field.
     */
    public String getHomeworkTitle() {
        return homeworkTitle;
    }

    public void setHomeworkTitle(String homeworkTitle) {
        this.homeworkTitle = homeworkTitle;
    }

    /**
     * Declared after its accessors, which Java allows; declaration order has no effect on access
     * or defaults.
     */
    private String homeworkTitle;

    public boolean isReportShowFlag() {
        return reportShowFlag;
    }

    public void setReportShowFlag(boolean reportShowFlag) {
        this.reportShowFlag = reportShowFlag;
    }

    /**
     * The getter is named isReportShowFlag, following the bean convention for a primitive boolean;
     * the flag is false after the no-argument constructor.
     */
    private boolean reportShowFlag;
    private String reportName;
    /**
     * Only the fifteen-argument constructor sets this. The other constructors leave it at 0, so a
     * stored 0 cannot be told apart from a value that was never supplied.
     */
    private int homeworkType;




    public int getHomeworkType() {
        return homeworkType;
    }

    public void setHomeworkType(int homeworkType) {
        this.homeworkType = homeworkType;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * Leaves every string null, reportShowFlag false and homeworkType 0; the object is then filled
     * field by field through setters.
     */
    public EvaluationBean() {
    }



    /**
     * Thirteen of the fifteen arguments are Strings passed by position. reportShowFlag sits
     * between receiveClass and classId, and subjectId comes after sendTime, so swapping two string
     * arguments still compiles and quietly stores values in the wrong fields.
     */
    public EvaluationBean(String examId, String evaluationType, String evaluationTitle, String evaluationTime, String evaluationOriginal, String receiveClass, boolean reportShowFlag, String classId, String gradeId, String gradeName, String sendTime, String subjectId, String answerPublicTime,String reportName,int homeworkType) {
        this.examId = examId;
        this.evaluationType = evaluationType;
        this.evaluationTitle = evaluationTitle;
        this.evaluationTime = evaluationTime;
        this.evaluationOriginal = evaluationOriginal;
        this.receiveClass = receiveClass;
        this.reportShowFlag = reportShowFlag;
        this.classId = classId;
        this.gradeId = gradeId;
        this.gradeName = gradeName;
        this.sendTime = sendTime;
        this.subjectId = subjectId;
        this.answerPublicTime = answerPublicTime;
        this.reportName = reportName;
        this.homeworkType = homeworkType;
    }

    /**
     * Same as the fifteen-argument form without the final homeworkType, which therefore stays 0.
     */
    public EvaluationBean(String examId, String evaluationType, String evaluationTitle, String evaluationTime, String evaluationOriginal, String receiveClass, boolean reportShowFlag, String classId, String gradeId, String gradeName, String sendTime, String subjectId, String answerPublicTime, String reportName) {
        this.examId = examId;
        this.evaluationType = evaluationType;
        this.evaluationTitle = evaluationTitle;
        this.evaluationTime = evaluationTime;
        this.evaluationOriginal = evaluationOriginal;
        this.receiveClass = receiveClass;
        this.reportShowFlag = reportShowFlag;
        this.classId = classId;
        this.gradeId = gradeId;
        this.gradeName = gradeName;
        this.sendTime = sendTime;
        this.subjectId = subjectId;
        this.answerPublicTime = answerPublicTime;
        this.reportName = reportName;
    }

    /**
     * Stops at subjectId, so answerPublicTime and reportName stay null and homeworkType stays 0.
     * For example, an object built here returns null from getReportName until setReportName runs.
     */
    public EvaluationBean(String examId, String evaluationType, String evaluationTitle, String evaluationTime, String evaluationOriginal, String receiveClass, boolean reportShowFlag, String classId, String gradeId, String gradeName, String sendTime, String subjectId) {
        this.examId = examId;
        this.evaluationType = evaluationType;
        this.evaluationTitle = evaluationTitle;
        this.evaluationTime = evaluationTime;
        this.evaluationOriginal = evaluationOriginal;
        this.receiveClass = receiveClass;
        this.reportShowFlag = reportShowFlag;
        this.classId = classId;
        this.gradeId = gradeId;
        this.gradeName = gradeName;
        this.sendTime = sendTime;
        this.subjectId = subjectId;
    }

    public String getEvaluationTitle() {
        return evaluationTitle;
    }

    public void setEvaluationTitle(String evaluationTitle) {
        this.evaluationTitle = evaluationTitle;
    }

    /**
     * Null for objects built by the no-argument or twelve-argument constructor, unless
     * setReportName has been called.
     */
    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getEvaluationTime() {
        return evaluationTime;
    }

    public void setEvaluationTime(String evaluationTime) {
        this.evaluationTime = evaluationTime;
    }

    public String getEvaluationOriginal() {
        return evaluationOriginal;
    }

    public void setEvaluationOriginal(String evaluationOriginal) {
        this.evaluationOriginal = evaluationOriginal;
    }

    public String getReceiveClass() {
        return receiveClass;
    }

    public void setReceiveClass(String receiveClass) {
        this.receiveClass = receiveClass;
    }

    public String getEvaluationType() {
        return evaluationType;
    }

    public void setEvaluationType(String evaluationType) {
        this.evaluationType = evaluationType;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    /**
     * Null for objects built by the no-argument or twelve-argument constructor, unless
     * setAnswerPublicTime has been called.
     */
    public String getAnswerPublicTime() {
        return answerPublicTime;
    }

    public void setAnswerPublicTime(String answerPublicTime) {
        this.answerPublicTime = answerPublicTime;
    }
}
