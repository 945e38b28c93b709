/*
 * Holds a page of micro-class resources: data wraps a list of ListBean rows. Each row carries an
 * id, a name, a URL, a type, a file type, a path and a delete flag. Rows also carry a checked flag
 * for selection in a list, which starts false and changes only through setChecked.
 */
package com.example.administrator.teacherclient.bean.homework.task;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ChooseMicroClassBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * ListBean implements Serializable but DataBean does not, so a single row can be
         * serialized on its own but its holder cannot.
         */
        public static class ListBean implements Serializable {

            private String resourceId;
            private String resourceName;
            private String resourceUrl;
            private String resourceType;
            private String resourceFileType;
            private String resourcePath;
            /**
             * deleteFlag is a String, so its values are compared as text.
             */
            private String deleteFlag;
            /**
             * checked is not a constructor argument, so every row starts unselected.
             */
            private boolean checked;

            /**
             * The no-argument constructor leaves every String field null and checked false.
             */
            public ListBean() {
            }

            /**
             * Builds a row from seven Strings in field order: id, name, URL, type, file type, path
             * and delete flag. Because all seven are Strings, swapping two arguments still
             * compiles, so keep this order when calling it.
             */
            public ListBean(String resourceId, String resourceName, String resourceUrl,
                    String resourceType, String resourceFileType, String resourcePath,
                    String deleteFlag) {
                this.resourceId = resourceId;
                this.resourceName = resourceName;
                this.resourceUrl = resourceUrl;
                this.resourceType = resourceType;
                this.resourceFileType = resourceFileType;
                this.resourcePath = resourcePath;
                this.deleteFlag = deleteFlag;
            }

            public String getResourceId() {
                return resourceId;
            }

            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }

            public String getResourceName() {
                return resourceName;
            }

            public void setResourceName(String resourceName) {
                this.resourceName = resourceName;
            }

            public String getResourceUrl() {
                return resourceUrl;
            }

            public void setResourceUrl(String resourceUrl) {
                this.resourceUrl = resourceUrl;
            }

            public String getResourceType() {
                return resourceType;
            }

            public String getResourceFileType() {
                return resourceFileType;
            }

            public String getDeleteFlag() {
                return deleteFlag;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
