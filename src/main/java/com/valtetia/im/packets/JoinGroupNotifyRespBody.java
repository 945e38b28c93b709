/*
 * Read-only shape of the join or leave push. Gson fills the private fields from the JSON by name,
 * so any getter returns null when its key is missing.
 */
package com.valtetia.im.packets;

/**
 * Pushed when a user joins or leaves the room: {"data":{"user":{"id","nick","userType"}}}.
 */
public class JoinGroupNotifyRespBody extends Message {
    private static final long serialVersionUID = -5687459633884615894L;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserBean user;

        public UserBean getUser() {
            return user;
        }
    }

    public static class UserBean {
        private String id;

        private String nick;

        /**
         * Kept as the string the server sends, not as a number.
         */
        private String userType;

        public String getId() {
            return id;
        }

        public String getNick() {
            return nick;
        }

        public String getUserType() {
            return userType;
        }
    }
}
