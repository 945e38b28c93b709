/*
 * Request body naming a group and the members to remove from it, each by uid and huanxinId. Unlike
 * the add request, members carry no nickname and the group field is called groupId.
 */
package com.example.administrator.teacherclient.bean.resource;

import java.util.List;

public class DeleteMemberPostBean {

    private String groupId;
    private List<GroupMembersBean> groupMembers;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupMembers(List<GroupMembersBean> groupMembers) {
        this.groupMembers = groupMembers;
    }

    public static class GroupMembersBean {

        private String uid;
        private String huanxinId;

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setHuanxinId(String huanxinId) {
            this.huanxinId = huanxinId;
        }
    }
}
