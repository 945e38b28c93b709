/*
 * Response payload listing parents grouped by class. Each DataBean is one class name with its own
 * list of parent rows holding uid, name, memoName and huanxinId. It has getters only, and nothing
 * here sets or defaults the fields.
 */
package com.example.administrator.teacherclient.bean.resource;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class AddParentBean extends BaseBean {

    /**
     * This is a list of class groups, not a single object, and it is null when nothing sets it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String className;
        private List<ParentsInfoListBean> parentsInfoList;

        public String getClassName() {
            return className;
        }

        public List<ParentsInfoListBean> getParentsInfoList() {
            return parentsInfoList;
        }

        public static class ParentsInfoListBean {

            private String uid;
            private String name;
            private String memoName;
            private String huanxinId;

            public String getUid() {
                return uid;
            }

            public String getName() {
                return name;
            }

            public String getMemoName() {
                return memoName;
            }

            public String getHuanxinId() {
                return huanxinId;
            }
        }
    }
}
