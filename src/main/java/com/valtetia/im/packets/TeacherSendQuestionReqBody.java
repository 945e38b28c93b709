package com.valtetia.im.packets;

public class TeacherSendQuestionReqBody extends Message {
    /**
     * @serialField <code>serialVersionUID=-5687459633884615894L</code>
     */
    private static final long serialVersionUID = -5687459633884615894L;

    private String groupid;

    private String homeworkId;

    /**
     * Both values are set here and stored as given, with no check for null or empty. The setters
     * can still change them afterwards.
     */
    public TeacherSendQuestionReqBody(String groupid, String homeworkId) {
        super();
        this.groupid = groupid;
        this.homeworkId = homeworkId;
    }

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
