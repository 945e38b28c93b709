/*
 * Adds one read-only String data field to BaseBean, which stays null until filled.
 */
package com.example.administrator.teacherclient.bean.homework.task;

import com.example.administrator.teacherclient.bean.BaseBean;

public class DataStringBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
