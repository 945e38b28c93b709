package com.valtetia.im.packets;

/**
 * Carries only homeworkId, with no groupid. It stays null until setHomeworkId runs.
 */
public class TeacherSendQuestionRespBody extends Message {
    /**
     * @serialField <code>serialVersionUID=-5687459633884615894L</code>
     */
    private static final long serialVersionUID = -5687459633884615894L;

    private String homeworkId;

    /**
     * @return the homeworkId
     */
    public String getHomeworkId() {
        return homeworkId;
    }

    /**
     * @param homeworkId the homeworkId to set
     */
    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }
}
