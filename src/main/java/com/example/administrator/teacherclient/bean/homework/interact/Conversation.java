/*
 * Holds one chat-list row: a user name, a type, the last message and its time, all as Strings set
 * and read through plain accessors.
 */
package com.example.administrator.teacherclient.bean.homework.interact;

public class Conversation {

    private String username;
    private String type;
    private String lastMsg;
    /**
     * The time is plain text, and nothing here parses it into a date.
     */
    private String time;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
