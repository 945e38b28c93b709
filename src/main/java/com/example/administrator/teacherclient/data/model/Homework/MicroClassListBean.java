/*
 * Models a reply listing micro-class videos. Each entry carries an id, a display name, the video's
 * file name and the thumbnail's file name, and callers read these back only through getters.
 */
package com.example.administrator.teacherclient.data.model.Homework;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class MicroClassListBean extends BaseBean {

    /**
     * No setter or constructor fills this list, so callers must allow for null before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String micVideoName;
        private String micVideoFilename;
        private String thumbnailFilename;

        public String getId() {
            return id;
        }

        public String getMicVideoName() {
            return micVideoName;
        }

        public String getMicVideoFilename() {
            return micVideoFilename;
        }

        public String getThumbnailFilename() {
            return thumbnailFilename;
        }
    }
}
