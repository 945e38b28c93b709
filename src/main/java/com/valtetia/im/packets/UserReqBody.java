/*
 * Request body of four fields that toByte writes under their own names. userType is a primitive
 * int and is always written, while null strings are left out.
 */
package com.valtetia.im.packets;

/**
 * Asks for a user's details.
 */
public class UserReqBody extends Message {
    private static final long serialVersionUID = -5687459633884615894L;

    private String userId;

    private int userType;

    private String friend_group_id;

    private String groupid;

    public UserReqBody(String userId, int userType, String friend_group_id, String groupid) {
        super();
        this.userId = userId;
        this.userType = userType;
        this.friend_group_id = friend_group_id;
        this.groupid = groupid;
    }
}
