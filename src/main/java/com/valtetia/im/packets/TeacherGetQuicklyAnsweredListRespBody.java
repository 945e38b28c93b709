/*
 * Gson fills data.quicklyAnsweredUserList from the reply, one bean with id and name per answering
 * student, in the JSON array's order. A missing array or data object reads back as null rather
 * than as an empty list.
 */
package com.valtetia.im.packets;

import java.util.List;

/**
 * The students who have answered so far: {"data":{"quicklyAnsweredUserList":[{"id","name"}]}}.
 */
public class TeacherGetQuicklyAnsweredListRespBody extends Message {
    private static final long serialVersionUID = -5687459633884615894L;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<QuicklyAnsweredUserListBean> quicklyAnsweredUserList;

        public List<QuicklyAnsweredUserListBean> getQuicklyAnsweredUserList() {
            return quicklyAnsweredUserList;
        }

        public static class QuicklyAnsweredUserListBean {
            private String id;

            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
