/*
 * Response payload whose list reuses WaitDoneWorkBean.ListData rows, so any change to that row
 * class also changes how these records are read.
 */
package com.example.administrator.teacherclient.bean.teachingassistant;

import java.util.List;

public class TeaAssRecordBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<WaitDoneWorkBean.ListData> list;

        public List<WaitDoneWorkBean.ListData> getList() {
            return list;
        }
    }
}
