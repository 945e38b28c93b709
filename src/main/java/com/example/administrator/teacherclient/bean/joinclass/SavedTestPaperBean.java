/*
 * Lists saved test papers under getData().getList(), each with an id, a title and a creation time.
 */
package com.example.administrator.teacherclient.bean.joinclass;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class SavedTestPaperBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String testPaperTitle;
            /**
             * createTime is a long, unlike the String times in other beans here, so it reads 0
             * when not filled and needs converting before display.
             */
            private long createTime;

            public String getId() {
                return id;
            }

            public String getTestPaperTitle() {
                return testPaperTitle;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
