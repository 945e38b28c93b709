/*
 * Response payload holding a list of entries, each with an id, a title, a creation time kept as a
 * string and a check flag. check is the only settable field and starts false, so it records
 * selection on that object alone.
 */
package com.example.administrator.teacherclient.bean.teachingassistant;

import java.util.List;

public class AssistantListBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<DataList> list;

        public List<DataList> getList() {
            return list;
        }

        public static class DataList {

            private String id;
            private String title;
            private String createTime;
            private boolean check;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreateTime() {
                return createTime;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
