/*
 * Collects the values for a task request in plain fields: school, user, knowledge and
 * textbook-node codes, subject, paper id and name, task and send types, the id of the edited task,
 * and four lists of resource ids. It has no logic beyond its accessors. It implements
 * Serializable, so an instance can be written out as a whole with Java serialization.
 */
package com.example.administrator.teacherclient.data.model.Homework;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if each assigned list is itself serializable, as
 * ArrayList is; a list that is not throws NotSerializableException when written.
 */
public class RequestCreateTaskModel implements Serializable {

    private String schoolId;

    private String uid;
    private String knowledgeCode;
    private String textBookNodeCode;
    private String subjectId;
    private String testPaperId;
    private String taskPaperName;
    /**
     * taskType and sendType are free-form strings, and nothing here limits them to particular
     * values.
     */
    private String taskType;

    private String sendType;
    /** The saved task being edited; null for a new one. */
    private String taskId;
    /**
     * Each id list is stored by reference and stays null if never set, so an empty list and null
     * remain distinct values here.
     */
    private List<String> courseWareIdList;
    private List<String> microCourseIdList;
    private List<String> guidanceCaseIdList;
    private List<String> teachingPlanIdList;

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getKnowledgeCode() {
        return knowledgeCode;
    }

    public void setKnowledgeCode(String knowledgeCode) {
        this.knowledgeCode = knowledgeCode;
    }

    public String getTextBookNodeCode() {
        return textBookNodeCode;
    }

    public void setTextBookNodeCode(String textBookNodeCode) {
        this.textBookNodeCode = textBookNodeCode;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getTestPaperId() {
        return testPaperId;
    }

    public void setTestPaperId(String testPaperId) {
        this.testPaperId = testPaperId;
    }

    public String getTaskPaperName() {
        return taskPaperName;
    }

    public void setTaskPaperName(String taskPaperName) {
        this.taskPaperName = taskPaperName;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public List<String> getCourseWareIdList() {
        return courseWareIdList;
    }

    public void setCourseWareIdList(List<String> courseWareIdList) {
        this.courseWareIdList = courseWareIdList;
    }

    public List<String> getMicroCourseIdList() {
        return microCourseIdList;
    }

    public void setMicroCourseIdList(List<String> microCourseIdList) {
        this.microCourseIdList = microCourseIdList;
    }

    public List<String> getGuidanceCaseIdList() {
        return guidanceCaseIdList;
    }

    public void setGuidanceCaseIdList(List<String> guidanceCaseIdList) {
        this.guidanceCaseIdList = guidanceCaseIdList;
    }

    public List<String> getTeachingPlanIdList() {
        return teachingPlanIdList;
    }

    public void setTeachingPlanIdList(List<String> teachingPlanIdList) {
        this.teachingPlanIdList = teachingPlanIdList;
    }
}
