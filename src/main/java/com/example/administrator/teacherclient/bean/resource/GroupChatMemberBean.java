/*
 * Response payload listing chat groups with their members. Each DataBean is one group with an id,
 * name, owner uid, two int flags and a member list. MembersBean rows are fully mutable and add a
 * boolean checked that starts false and records selection on that object.
 */
package com.example.administrator.teacherclient.bean.resource;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class GroupChatMemberBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String groupId;
        private String groupName;
        private String ownerUid;
        /**
         * groupFlg has no setter, while messageFlg below it does, so only messageFlg can be
         * changed after the object is built.
         */
        private int groupFlg;
        private int messageFlg;
        private List<MembersBean> members;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getOwnerUid() {
            return ownerUid;
        }

        public int getGroupFlg() {
            return groupFlg;
        }

        public int getMessageFlg() {
            return messageFlg;
        }

        /**
         * This is the only group-level setter, and it alters only this instance.
         */
        public void setMessageFlg(int messageFlg) {
            this.messageFlg = messageFlg;
        }

        public List<MembersBean> getMembers() {
            return members;
        }

        public static class MembersBean {

            private String uid;
            private String name;
            /**
             * name and nickname are separate fields and either may be null, so display code should
             * not assume one falls back to the other.
             */
            private String nickname;
            private String huanxinId;
            private String headImageUrl;
            private String className;
            /**
             * checked starts false for every member, and setChecked is the only way it changes.
             */
            private boolean checked;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHuanxinId() {
                return huanxinId;
            }

            public void setHuanxinId(String huanxinId) {
                this.huanxinId = huanxinId;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public void setHeadImageUrl(String headImageUrl) {
                this.headImageUrl = headImageUrl;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
