package com.example.administrator.teacherclient.bean;

/**
 * A reply whose "data" is a plain string, e.g. the id of something just saved.
 */
public class BasicBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
