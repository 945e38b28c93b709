/*
 * Plain holder for an answer sheet template: a name, a creation time string, a separate sheet id
 * string and an id, all kept as strings. AnswerSheetTempleteDaoUtil fills the name, creation time
 * and sheet id; questions refer to a sheet by the value of answersheetTempleteID.
 */
package com.example.administrator.teacherclient.dao;

public class AnswerSheetTemplete {
    private String answersheetTempleteName;
    private String createTime;
    private String answersheetTempleteID;

    public String getAnswersheetTempleteID() {
        return answersheetTempleteID;
    }

    public void setAnswersheetTempleteID(String answersheetTempleteID) {
        this.answersheetTempleteID = answersheetTempleteID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAnswersheetTempleteName() {
        return answersheetTempleteName;
    }

    public void setAnswersheetTempleteName(String answersheetTempleteName) {
        this.answersheetTempleteName = answersheetTempleteName;
    }

    /**
     * Kept apart from answersheetTempleteID; AnswerSheetTempleteDaoUtil.insert never sets it.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }



    /**
     * Arguments run id, name, creation time, sheet id, which differs from the order the fields are
     * declared in.
     */
    public AnswerSheetTemplete(String id, String answersheetTempleteName, String createTime, String answersheetTempleteID) {
        this.id = id;
        this.answersheetTempleteName = answersheetTempleteName;
        this.createTime = createTime;
        this.answersheetTempleteID = answersheetTempleteID;
    }

    public AnswerSheetTemplete() {
    }
}
