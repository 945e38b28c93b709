/*
 * Holds a list of resource types, each a resourceTypeId with its resourceTypeName; the list stays
 * null if it is never filled.
 */
package com.example.administrator.teacherclient.data.model.Homework;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class ClassTypeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String resourceTypeId;
        private String resourceTypeName;

        public String getResourceTypeId() {
            return resourceTypeId;
        }

        public String getResourceTypeName() {
            return resourceTypeName;
        }
    }
}
