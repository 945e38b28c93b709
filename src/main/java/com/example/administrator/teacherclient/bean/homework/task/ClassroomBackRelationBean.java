/*
 * Holds a page of micro-courses that can be linked to a question. Each ListBean row has a course
 * id, a video name, a video path and a checked flag.
 */
package com.example.administrator.teacherclient.bean.homework.task;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class ClassroomBackRelationBean extends BaseBean {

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

            private String microCourseId;
            private String videoName;
            private String videoPath;
            /**
             * checked is the only field with a setter. It starts false, so every row arrives
             * unselected until a caller calls setChecked.
             */
            private boolean checked;

            public String getMicroCourseId() {
                return microCourseId;
            }

            public String getVideoName() {
                return videoName;
            }

            public String getVideoPath() {
                return videoPath;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
