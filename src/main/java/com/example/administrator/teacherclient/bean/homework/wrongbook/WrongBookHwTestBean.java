/*
 * Lists homework items, each with an id, a title, a text node name and an error count, read
 * through getData().getList(). The entry type HwTestDataListBean sits at top level beside
 * DataBean.
 */
package com.example.administrator.teacherclient.bean.homework.wrongbook;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class WrongBookHwTestBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<HwTestDataListBean> list;

        public List<HwTestDataListBean> getList() {
            return list;
        }
    }

    public static class HwTestDataListBean {

        private String homeworkId;
        private String homeworkTitle;
        private String textNodeName;
        /**
         * errorCount reads 0 when not filled, which looks the same as an item with no errors.
         */
        private int errorCount;

        public String getHomeworkId() {
            return homeworkId;
        }

        public String getHomeworkTitle() {
            return homeworkTitle;
        }

        public String getTextNodeName() {
            return textNodeName;
        }

        public int getErrorCount() {
            return errorCount;
        }
    }
}
