/*
 * File type entry with a numeric id, a display value and an extra text field. extra1 can be set
 * but has no getter, so this class never exposes it back.
 */
package com.example.administrator.teacherclient.bean.resource;

public class FileTypeBean {

    private int id;
    private String itemValue;
    private String extra1;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public void setExtra1(String extra1) {
        this.extra1 = extra1;
    }
}
