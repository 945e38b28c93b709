package com.valtetia.im.packets;

/**
 * The room and the address of the stream shown (may be empty).
 */
public class TeacherSyncStudentsReqBody extends Message {
    private static final long serialVersionUID = -5687459633884615894L;

    private String groupid;

    private String videoPath;

    public TeacherSyncStudentsReqBody(String groupid, String videoPath) {
        super();
        this.groupid = groupid;
        this.videoPath = videoPath;
    }
}
