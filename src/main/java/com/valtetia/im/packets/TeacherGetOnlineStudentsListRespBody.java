/*
 * Gson reads data.onlineStudentsList into beans that hold only id and ignores any other key per
 * student. A missing list or data object reads back as null, not as an empty list.
 */
package com.valtetia.im.packets;

import java.util.List;

/**
 * The students online in the room: {"data":{"onlineStudentsList":[{"id"}]}}.
 */
public class TeacherGetOnlineStudentsListRespBody extends Message {
    private static final long serialVersionUID = -5687459633884615894L;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OnlineStudentsListBean> onlineStudentsList;

        public List<OnlineStudentsListBean> getOnlineStudentsList() {
            return onlineStudentsList;
        }

        public static class OnlineStudentsListBean {
            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
