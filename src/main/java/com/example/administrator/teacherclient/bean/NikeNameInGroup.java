/*
 * Extends BaseBean with a data object holding two read-only strings, groupName and nickname;
 * getData returns null while data is unset.
 */
package com.example.administrator.teacherclient.bean;

public class NikeNameInGroup extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String groupName;
        private String nickname;

        public String getGroupName() {
            return groupName;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
