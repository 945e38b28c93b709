package com.valtetia.im.packets;

/**
 * Starts a quick answer in the room; maxCount is how many students may answer.
 */
public class TeacherQuicklyAnsweredReqBody extends Message {
    private static final long serialVersionUID = -5687459633884615894L;

    private String groupid;

    private int maxCount;

    public TeacherQuicklyAnsweredReqBody(String groupid, int maxCount) {
        super();
        this.groupid = groupid;
        this.maxCount = maxCount;
    }
}
