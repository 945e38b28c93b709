/*
 * Gathers every value of a new task through paired getters and setters. Each setter stores its
 * argument as given, so the three lists are shared with the caller rather than copied.
 */
package com.example.administrator.teacherclient.bean.homework.task;

import com.example.administrator.teacherclient.bean.resource.founction.StudentBean;

import java.io.File;
import java.util.List;

/**
 * A new task: its text fields, the students it goes to, the chosen resources and the pictures to
 * upload. HttpImpl.saveTask reads it field by field into a form.
 */
public class CreateTaskBeanParam {
    private String createUser;
    private String schoolId;
    private String subjectId;
    private String subjectName;
    /**
     * The start and end times are Strings. Nothing here parses them or checks that the start comes
     * before the end.
     */
    private String taskStartTime;
    private String taskEndTime;
    /**
     * taskType is a String, and its values are not checked here.
     */
    private String taskType;
    private String taskTitle;
    /**
     * textbookNodeId is a String id that stays null when not set.
     */
    private String textbookNodeId;
    private String taskContent;
    /**
     * studentInfoListStr holds StudentBean objects, not text, and nothing in this class turns them
     * into text.
     */
    private List<StudentBean> studentInfoListStr;
    /**
     * Resource rows are the same ListBean type as the resource list response. A chosen row is
     * therefore held as the same object, with its checked flag and its other fields.
     */
    private List<ChooseMicroResouceBean.DataBean.ListBean> resourceListStr;
    /**
     * Local files for the pictures. Nothing here checks that they exist or limits how many there
     * are.
     */
    private List<File> taskFile;

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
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

    public String getTaskStartTime() {
        return taskStartTime;
    }

    public void setTaskStartTime(String taskStartTime) {
        this.taskStartTime = taskStartTime;
    }

    public String getTaskEndTime() {
        return taskEndTime;
    }

    public void setTaskEndTime(String taskEndTime) {
        this.taskEndTime = taskEndTime;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public String getTextbookNodeId() {
        return textbookNodeId;
    }

    public void setTextbookNodeId(String textbookNodeId) {
        this.textbookNodeId = textbookNodeId;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    public List<StudentBean> getStudentInfoListStr() {
        return studentInfoListStr;
    }

    public void setStudentInfoListStr(List<StudentBean> studentInfoListStr) {
        this.studentInfoListStr = studentInfoListStr;
    }

    public List<ChooseMicroResouceBean.DataBean.ListBean> getResourceListStr() {
        return resourceListStr;
    }

    public void setResourceListStr(List<ChooseMicroResouceBean.DataBean.ListBean> resourceListStr) {
        this.resourceListStr = resourceListStr;
    }

    public List<File> getTaskFile() {
        return taskFile;
    }

    public void setTaskFile(List<File> taskFile) {
        this.taskFile = taskFile;
    }
}
