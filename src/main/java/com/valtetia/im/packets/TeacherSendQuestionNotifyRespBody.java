package com.valtetia.im.packets;

/**
 * Has only the default constructor, so groupid and homeworkId stay null until their setters run.
 * No value is checked.
 */
public class TeacherSendQuestionNotifyRespBody extends Message {
    /**
     * @serialField <code>serialVersionUID=-5687459633884615894L</code>
     */
    private static final long serialVersionUID = -5687459633884615894L;


    private String groupid;

    private String homeworkId;

    /**
     * @return the groupid
     */
    public String getGroupid() {
        return groupid;
    }

    /**
     * @param groupid the groupid to set
     */
    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    /**
     * @return the homeworkId
     */
    public String getHomeworkId() {
        return homeworkId;
    }

    /**
     * @param homeworkId the homeworkId to set
     */
    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }
}
