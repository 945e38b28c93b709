/*
 * Response payload listing resource types as id and name string pairs. It has getters only, so
 * this class sets neither the list nor its entries.
 */
package com.example.administrator.teacherclient.bean.resource;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class ResourceTypeBean extends BaseBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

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
