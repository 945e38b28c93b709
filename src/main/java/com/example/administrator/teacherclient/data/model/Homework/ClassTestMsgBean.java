/*
 * Carries one int as data; a missing value reads as 0, the same as a real 0.
 */
package com.example.administrator.teacherclient.data.model.Homework;

import com.example.administrator.teacherclient.bean.BaseBean;

public class ClassTestMsgBean extends BaseBean {

    private int data;

    public int getData() {
        return data;
    }
}
