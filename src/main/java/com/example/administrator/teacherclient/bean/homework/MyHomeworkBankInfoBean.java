/*
 * A BaseBean reply with homework entries nested under data.list. Each entry is read-only and holds
 * an id, title, type, creation time, scoreSettingFlag and useDis.
 */
package com.example.administrator.teacherclient.bean.homework;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class MyHomeworkBankInfoBean extends BaseBean {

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
            private String homeworkTitle;
            private String homeworkType;
            /**
             * The only long field; the creation time is held as a number, not as text.
             */
            private long createTime;
            /**
             * scoreSettingFlag is a String here and an int in PublishedWorkBean.ListBean, while
             * useDis is an int here and a String there; code that copies values between them must
             * convert.
             */
            private String scoreSettingFlag;
            private int useDis;

            public String getId() {
                return id;
            }

            public String getHomeworkTitle() {
                return homeworkTitle;
            }

            public String getHomeworkType() {
                return homeworkType;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getScoreSettingFlag() {
                return scoreSettingFlag;
            }

            public int getUseDis() {
                return useDis;
            }
        }
    }
}
