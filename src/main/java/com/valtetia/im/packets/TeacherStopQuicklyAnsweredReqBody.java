/*
 * Request body that toByte writes as {"groupid":...}; a null groupid leaves an empty JSON object.
 */
package com.valtetia.im.packets;

/**
 * Carries only the room id.
 */
public class TeacherStopQuicklyAnsweredReqBody extends Message {
    private static final long serialVersionUID = -5687459633884615894L;

    private String groupid;

    public TeacherStopQuicklyAnsweredReqBody(String groupid) {
        super();
        this.groupid = groupid;
    }
}
