/*
 * Request body describing a chat group and its members. It carries a uid, huanxinid and nickname,
 * the group's name and description, public, members-only and invite flags, a maximum user count, a
 * group type flag and the member list. The outer fields have setters only. The nested
 * GroupMembersBean rows have both getters and setters, so callers can build them and read them
 * back.
 */
package com.example.administrator.teacherclient.bean.resource;

import java.util.List;

public class MemberBean {

    private String uid;
    /**
     * This field is huanxinid in lower case while the nested rows use huanxinId, so any name-based
     * mapping treats them as different keys.
     */
    private String huanxinid;
    private String nickname;
    private String groupName;
    private String desc;
    private boolean publicFlag;
    /**
     * maxusers defaults to 0 when not set, and the booleans around it default to false.
     */
    private int maxusers;
    private boolean membersOnly;
    private boolean allowinvites;
    private int groupFlg;
    /**
     * The list is stored by reference, so later edits to the caller's list change what this object
     * holds.
     */
    private List<GroupMembersBean> groupMembers;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setHuanxinid(String huanxinid) {
        this.huanxinid = huanxinid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPublicFlag(boolean publicFlag) {
        this.publicFlag = publicFlag;
    }

    public void setMaxusers(int maxusers) {
        this.maxusers = maxusers;
    }

    public void setMembersOnly(boolean membersOnly) {
        this.membersOnly = membersOnly;
    }

    public void setAllowinvites(boolean allowinvites) {
        this.allowinvites = allowinvites;
    }

    public void setGroupFlg(int groupFlg) {
        this.groupFlg = groupFlg;
    }

    public void setGroupMembers(List<GroupMembersBean> groupMembers) {
        this.groupMembers = groupMembers;
    }

    public static class GroupMembersBean {

        private String uid;
        private String nickname;
        private String huanxinId;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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
    }
}
