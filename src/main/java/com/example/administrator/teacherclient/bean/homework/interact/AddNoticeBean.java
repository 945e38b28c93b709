/*
 * Carries a new notice: the sender's uid, the school, the title, the content and the ids of the
 * classes it goes to, each read and written through plain getters and setters.
 */
package com.example.administrator.teacherclient.bean.homework.interact;

import java.util.List;

public class AddNoticeBean {

    private String uid;
    /**
     * Integer rather than int, so it is null until set, not 0.
     */
    private Integer schoolId;
    private String noticeTitle;
    private String noticeContent;
    /**
     * The setter stores the caller's list as given, so later changes to that list show through
     * here.
     */
    private List<String> classIdList;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Integer getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public List<String> getClassIdList() {
        return classIdList;
    }

    public void setClassIdList(List<String> classIdList) {
        this.classIdList = classIdList;
    }
}
