/*
 * Holds an id, a num and a currect value, all Strings set once through the constructor; there are
 * no setters, so they stay fixed afterwards.
 */
package com.example.administrator.teacherclient.bean.parentstudy;

public class ParentGroupDetailBean {

    private String id;
    private String num;
    private String currect;

    public ParentGroupDetailBean(String id, String num, String currect) {
        this.id = id;
        this.num = num;
        this.currect = currect;
    }

    public String getId() {
        return id;
    }

    public String getNum() {
        return num;
    }

    public String getCurrect() {
        return currect;
    }
}
