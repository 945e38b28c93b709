package com.valtetia.im.packets;

/**
 * A quick answer from the user userId/userName in the room.
 */
public class StudentQuicklyAnsweredReqBody extends Message {
    private static final long serialVersionUID = -5687459633884615894L;

    private String groupid;

    private String userId;

    private String userName;

    public StudentQuicklyAnsweredReqBody(String groupid, String userId, String userName) {
        super();
        this.groupid = groupid;
        this.userId = userId;
        this.userName = userName;
    }
}
