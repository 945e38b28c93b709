/*
 * Defines no data beyond what it inherits from Message.
 */
package com.valtetia.im.packets;

public class TeacherStartTalkRespBody extends Message {
    /**
     * @serialField <code>serialVersionUID=-5687459633884615894L</code>
     */
    private static final long serialVersionUID = -5687459633884615894L;

    /**
     * Initialization is left entirely to Message's no-argument constructor.
     */
    public TeacherStartTalkRespBody() {
        super();
    }
}
