/*
 * Holds the detail of one task: a knowledge point and a textbook node, each with a code and a
 * name, and under them a list of resource entries. Reading goes from getData() to the DataBeanX
 * getters, then to that object's getData() for the resources. Every getter returns its field as
 * stored, so any level that was never filled gives null.
 */
package com.example.administrator.teacherclient.bean.homework.task;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class TaskDetailBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private String knowledgeCode;
        private String knowledgeName;
        private String textBookNodeCode;
        private String textBookNodeName;
        /**
         * This field has the same name as the outer one but a different type: here it is the list
         * of resources, not the wrapper object.
         */
        private List<DataBean> data;

        public String getKnowledgeCode() {
            return knowledgeCode;
        }

        public String getKnowledgeName() {
            return knowledgeName;
        }

        public String getTextBookNodeCode() {
            return textBookNodeCode;
        }

        public String getTextBookNodeName() {
            return textBookNodeName;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String resourceId;
            private String resourceName;
            private String resourceUrl;
            /**
             * resourceType is an int while resourceFileType is a String, so the two are read
             * differently, and an unfilled resourceType reads 0.
             */
            private int resourceType;
            private String resourceFileType;
            private String deleteFlag;

            public String getResourceId() {
                return resourceId;
            }

            public String getResourceName() {
                return resourceName;
            }

            public String getResourceUrl() {
                return resourceUrl;
            }

            public int getResourceType() {
                return resourceType;
            }

            public String getResourceFileType() {
                return resourceFileType;
            }

            public String getDeleteFlag() {
                return deleteFlag;
            }
        }
    }
}
