package com.valtetia.im.packets;

public class TeacherSendPraiseReqBody extends Message {
    /**
     * @serialField <code>serialVersionUID=-5687459633884615894L</code>
     */
    private static final long serialVersionUID = -5687459633884615894L;

    private String groupid;

    private String userNames;

    /**
     * The only constructor, so both values must be supplied. They are stored unchecked, so null
     * passes through. userNames is held as a single String and not split here.
     */
    public TeacherSendPraiseReqBody(String groupid, String userNames) {
        super();
        this.groupid = groupid;
        this.userNames = userNames;
    }

    /**
     * @return the userNames
     */
    public String getUserNames() {
        return userNames;
    }

    /**
     * @param userNames the userNames to set
     */
    public void setUserNames(String userNames) {
        this.userNames = userNames;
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
