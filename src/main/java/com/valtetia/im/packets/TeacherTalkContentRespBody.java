package com.valtetia.im.packets;

/**
 * Carries talkContent without a groupid. It is null until setTalkContent runs.
 */
public class TeacherTalkContentRespBody extends Message {
    /**
     * @serialField <code>serialVersionUID=-5687459633884615894L</code>
     */
    private static final long serialVersionUID = -5687459633884615894L;

    private String talkContent;

    /**
     * @return the talkContent
     */
    public String getTalkContent() {
        return talkContent;
    }

    /**
     * @param talkContent the talkContent to set
     */
    public void setTalkContent(String talkContent) {
        this.talkContent = talkContent;
    }

}
