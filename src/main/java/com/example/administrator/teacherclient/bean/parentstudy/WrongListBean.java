/*
 * Lists pushed papers, reached through getData().getList(); each PaperPush gives a paper id, a
 * title, a push id and a status.
 */
package com.example.administrator.teacherclient.bean.parentstudy;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class WrongListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<PaperPush> list;

        public List<PaperPush> getList() {
            return list;
        }
    }

    public static class PaperPush {

        private String paperId;
        private String paperTitle;
        /**
         * This field has the same name as the one set in ParentGrpParamBean.
         */
        private String parentPaperPushId;
        /**
         * paperStatus is an int that reads 0 when not filled.
         */
        private int paperStatus;

        public String getPaperId() {
            return paperId;
        }

        public String getPaperTitle() {
            return paperTitle;
        }

        public String getParentPaperPushId() {
            return parentPaperPushId;
        }

        public int getPaperStatus() {
            return paperStatus;
        }
    }
}
