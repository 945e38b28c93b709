/*
 * Holds a flat list of tree nodes, each with an id, name, int level, parent id (pId), recordId and
 * a hasChildren flag. This is the same shape as ClassTestTreeBean.DataBean minus tId, and the tree
 * shape lives in pId and level rather than in nested lists.
 */
package com.example.administrator.teacherclient.data.model.Homework;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class ClassTestGetSupplementaryInfoBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private int level;
        private String pId;
        private String recordId;
        private boolean hasChildren;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getLevel() {
            return level;
        }

        public String getPId() {
            return pId;
        }

        public String getRecordId() {
            return recordId;
        }

        public boolean isHasChildren() {
            return hasChildren;
        }
    }
}
