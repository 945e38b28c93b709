package com.example.administrator.teacherclient.bean.common;

/**
 * EventBus message. type says what happened: 151 group created, 152 group renamed (groupId,
 * editName), 153 group left, 155 points changed, 156/159/160 network or classroom connection
 * changed, 158 question set chosen (groupId, editName, wifiName hold its id, title and counts).
 */
public class BusEventBean {

    private int type;
    private String uid;
    private String groupId;
    private String editName;
    private String wifiName;

    public BusEventBean() {
    }

    public BusEventBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getEditName() {
        return editName;
    }

    public void setEditName(String editName) {
        this.editName = editName;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }
}
