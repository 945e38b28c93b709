/*
 * Models an upload reply whose data is a single string, read back through getData.
 */
package com.example.administrator.teacherclient.data.model.Homework;

import com.example.administrator.teacherclient.bean.BaseBean;

public class UploadFileBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
