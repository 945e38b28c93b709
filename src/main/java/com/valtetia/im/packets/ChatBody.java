/*
 * Collects one chat message through setters that return this, so a single call chain fills it.
 * Message.toByte then turns it into JSON under the field names; unset strings are left out, while
 * msgType and chatType are always sent, as 0 if never set.
 */
package com.valtetia.im.packets;

/**
 * A chat message; the setters return this body so they can be chained.
 */
public class ChatBody extends Message {
    private static final long serialVersionUID = -5687459633884615894L;

    private String from;

    private String to;

    private int msgType;

    private int chatType;

    private String group_id;

    private String content;

    public ChatBody setFrom(String from) {
        this.from = from;
        return this;
    }

    public ChatBody setTo(String to) {
        this.to = to;
        return this;
    }

    public ChatBody setMsgType(int msgType) {
        this.msgType = msgType;
        return this;
    }

    public ChatBody setChatType(int chatType) {
        this.chatType = chatType;
        return this;
    }

    public ChatBody setGroup_id(String group_id) {
        this.group_id = group_id;
        return this;
    }

    public ChatBody setContent(String content) {
        this.content = content;
        return this;
    }
}
