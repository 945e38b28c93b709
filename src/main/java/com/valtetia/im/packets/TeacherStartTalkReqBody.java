/*
 * Holds one field, groupid, sent as JSON by toByte; if the id is null, Gson omits it.
 */
package com.valtetia.im.packets;

/**
 * Carries only the room id.
 */
public class TeacherStartTalkReqBody extends Message {
    private static final long serialVersionUID = -5687459633884615894L;

    private String groupid;

    public TeacherStartTalkReqBody(String groupid) {
        super();
        this.groupid = groupid;
    }
}
