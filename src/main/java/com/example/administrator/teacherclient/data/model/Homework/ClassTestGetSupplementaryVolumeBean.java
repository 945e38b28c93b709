/*
 * Holds a list of supplementary volumes, each an id and a display name; with no setters, the
 * fields stay null unless written directly, for example by a reflective parser.
 */
package com.example.administrator.teacherclient.data.model.Homework;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class ClassTestGetSupplementaryVolumeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String supplementaryVolumeId;
        private String supplementaryVolumeName;

        public String getSupplementaryVolumeId() {
            return supplementaryVolumeId;
        }

        public String getSupplementaryVolumeName() {
            return supplementaryVolumeName;
        }
    }
}
