/*
 * Lists micro-class resources, each with an id, a course name, a resource path and a delete flag,
 * all as Strings in the list returned by getData().
 */
package com.example.administrator.teacherclient.bean.homework.wrongbook;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class AssociateMicroClassBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String resourceId;
        private String microCourseName;
        private String resourcePath;
        /**
         * deleteFlag is a String, not a boolean, so callers compare its text.
         */
        private String deleteFlag;

        public String getResourceId() {
            return resourceId;
        }

        public String getMicroCourseName() {
            return microCourseName;
        }

        public String getResourcePath() {
            return resourcePath;
        }

        public String getDeleteFlag() {
            return deleteFlag;
        }
    }
}
