/*
 * Lists levels, each with an info text and a min and max bound, all kept as Strings in the list
 * returned by getData().
 */
package com.example.administrator.teacherclient.bean.homework.wrongbook;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class GetSeriousLevelBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String seriousLevelInfo;
        /**
         * seriousMin and seriousLevelInfo have setters but seriousMax does not. The bounds are
         * text, so parse them before comparing: as text, "10" sorts before "9".
         */
        private String seriousMin;
        private String seriousMax;

        public String getSeriousLevelInfo() {
            return seriousLevelInfo;
        }

        public void setSeriousLevelInfo(String seriousLevelInfo) {
            this.seriousLevelInfo = seriousLevelInfo;
        }

        public String getSeriousMin() {
            return seriousMin;
        }

        public void setSeriousMin(String seriousMin) {
            this.seriousMin = seriousMin;
        }

        public String getSeriousMax() {
            return seriousMax;
        }
    }
}
