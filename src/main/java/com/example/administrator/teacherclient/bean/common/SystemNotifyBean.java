/*
 * Nests the notices two levels deep, under data and then list; each getter returns null when its
 * level is unset. Every notice field has only a getter except noticeRead, which also has a setter.
 */
package com.example.administrator.teacherclient.bean.common;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

/**
 * The system notices: {"meta":..,"data":{"list":[{noticeId, noticeTitle, noticeContent,
 * noticeRead}]}}. noticeRead is 1 once read.
 */
public class SystemNotifyBean extends BaseBean {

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
            private String noticeId;
            private String noticeTitle;
            private String noticeContent;
            private int noticeRead;

            public String getNoticeId() {
                return noticeId;
            }

            public String getNoticeTitle() {
                return noticeTitle;
            }

            public String getNoticeContent() {
                return noticeContent;
            }

            public int getNoticeRead() {
                return noticeRead;
            }

            /**
             * Changes the read state on this object only; nothing in this class passes the change
             * on anywhere else.
             */
            public void setNoticeRead(int noticeRead) {
                this.noticeRead = noticeRead;
            }
        }
    }
}
