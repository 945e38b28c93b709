/*
 * Sends only groupid through toByte as a one-field JSON object; a null groupid is left out
 * entirely.
 */
package com.valtetia.im.packets;

/**
 * Carries only the room id.
 */
public class TeacherGetQuicklyAnsweredListReqBody extends Message {
    private static final long serialVersionUID = -5687459633884615894L;

    private String groupid;

    public TeacherGetQuicklyAnsweredListReqBody(String groupid) {
        super();
        this.groupid = groupid;
    }
}
