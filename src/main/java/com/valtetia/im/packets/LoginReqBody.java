package com.valtetia.im.packets;

/**
 * Logs a user into a room; userType "1" is a teacher, "2" a student.
 */
public class LoginReqBody extends Message {
    private static final long serialVersionUID = -5687459633884615894L;

    private String from;

    private String pwd;

    private String groupid;

    private String userType;

    public LoginReqBody(String from, String pwd, String groupid, String userType) {
        super();
        this.from = from;
        this.pwd = pwd;
        this.groupid = groupid;
        this.userType = userType;
    }
}
