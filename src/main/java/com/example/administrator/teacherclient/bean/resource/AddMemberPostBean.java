/*
 * Request body for adding people to a group: a group id plus a member list, each member carrying a
 * uid, nickname and huanxinId. It has only setters, so callers fill it and nothing here reads it
 * back.
 */
package com.example.administrator.teacherclient.bean.resource;

import java.util.List;

public class AddMemberPostBean {

    private String parentCircleGroupId;
    /**
     * The list reference is stored as given, not copied, so later changes to the caller's list
     * show up here.
     */
    private List<GroupMembersBean> groupMembers;

    public void setParentCircleGroupId(String parentCircleGroupId) {
        this.parentCircleGroupId = parentCircleGroupId;
    }

    public void setGroupMembers(List<GroupMembersBean> groupMembers) {
        this.groupMembers = groupMembers;
    }

    public static class GroupMembersBean {

        private String uid;
        private String nickname;
        private String huanxinId;

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setHuanxinId(String huanxinId) {
            this.huanxinId = huanxinId;
        }
    }
}
