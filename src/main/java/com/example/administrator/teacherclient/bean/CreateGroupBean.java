/*
 * A BaseBean reply whose data field holds one plain string.
 */
package com.example.administrator.teacherclient.bean;

public class CreateGroupBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
