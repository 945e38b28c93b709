/*
 * Gson fills data and its three strings by field name from the pushed JSON. Any key the server
 * leaves out reads back as null, and a missing data object makes getData return null.
 */
package com.valtetia.im.packets;

/**
 * Pushed when a student answers: {"data":{"userId","userName","groupid"}}.
 */
public class StudentQuicklyAnsweredNotifyRespBody extends Message {
    private static final long serialVersionUID = -5687459633884615894L;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userId;

        private String userName;

        private String groupid;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getGroupid() {
            return groupid;
        }
    }
}
