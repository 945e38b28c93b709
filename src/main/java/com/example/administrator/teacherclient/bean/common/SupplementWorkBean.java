package com.example.administrator.teacherclient.bean.common;

import com.example.administrator.teacherclient.bean.BaseBean;

/**
 * A reply whose "data" is a flag: true when the server carried the change out.
 */
public class SupplementWorkBean extends BaseBean {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
