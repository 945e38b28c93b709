package com.valtetia.im.packets;

public class TeacherTalkContentReqBody extends Message {
    /**
     * @serialField <code>serialVersionUID=-5687459633884615894L</code>
     */
    private static final long serialVersionUID = -5687459633884615894L;

    private String groupid;

    private String talkContent;

    /**
     * The only constructor, so groupid and talkContent must both be supplied. They are stored as
     * given, with no check for null, empty or length. The setters can replace either later.
     */
    public TeacherTalkContentReqBody(String groupid, String talkContent) {
        super();
        this.groupid = groupid;
        this.talkContent = talkContent;
    }

    /**
     * @return the talkContent
     */
    public String getTalkContent() {
        return talkContent;
    }

    /**
     * @param talkContent the talkContent to set
     */
    public void setTalkContent(String talkContent) {
        this.talkContent = talkContent;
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
}
