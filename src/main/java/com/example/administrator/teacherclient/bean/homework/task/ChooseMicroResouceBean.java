/*
 * Holds a page of resources: data wraps a list of ListBean rows. Each row has an id, a name, a
 * type, a path, a file extension, an author, a knowledge point, a source and a creation time, plus
 * a checked flag for selection. CreateTaskBeanParam keeps a list of these same rows as the
 * resources chosen for a task.
 */
package com.example.administrator.teacherclient.bean.homework.task;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ChooseMicroResouceBean extends BaseBean {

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
         * A row is Serializable so it can be passed on its own, but DataBean, which holds the
         * list, is not.
         */
        public static class ListBean implements Serializable {

            private String resourceId;
            private String resourceName;
            private String resourceType;
            private String resourcePath;
            private String filenameExtension;
            private String authorname;
            private String knowledgeName;
            private String sourceName;
            /**
             * createTime is a boxed Long, so it can be null, and unboxing it to a long without a
             * check throws a NullPointerException.
             */
            private Long createTime;
            /**
             * checked starts false and changes only through setChecked. Besides checked, only
             * filenameExtension and createTime have setters.
             */
            private boolean checked;

            public String getResourceId() {
                return resourceId;
            }

            public String getResourceName() {
                return resourceName;
            }

            public String getResourceType() {
                return resourceType;
            }

            public String getResourcePath() {
                return resourcePath;
            }

            public String getFilenameExtension() {
                return filenameExtension;
            }

            public void setFilenameExtension(String filenameExtension) {
                this.filenameExtension = filenameExtension;
            }

            public String getAuthorname() {
                return authorname;
            }

            public String getKnowledgeName() {
                return knowledgeName;
            }

            public String getSourceName() {
                return sourceName;
            }

            public Long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Long createTime) {
                this.createTime = createTime;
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
