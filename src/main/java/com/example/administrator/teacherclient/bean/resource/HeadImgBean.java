/*
 * Response payload whose data is a single string rather than an object.
 */
package com.example.administrator.teacherclient.bean.resource;

import com.example.administrator.teacherclient.bean.BaseBean;

public class HeadImgBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
