/*
 * Response payload listing work items, each item a ListData row. ListData is a static nested class
 * of the outer type, which lets TeaAssRecordBean reuse it. Each row carries an id, type and
 * subject text, a teacher name, contents, a send time, two int codes, resources typed as
 * TaskReportBean.ResourceListBean and voice recordings as VoiceInfoBean. Every field is read-only
 * here.
 */
package com.example.administrator.teacherclient.bean.teachingassistant;

import com.example.administrator.teacherclient.bean.homework.task.TaskReportBean;

import java.util.List;

public class WaitDoneWorkBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListData> list;

        public List<ListData> getList() {
            return list;
        }
    }

    public static class ListData {

        private String id;
        /**
         * workType is a String while finishType and wt are ints, so compare each with values of
         * its own type.
         */
        private String workType;
        private String subjectName;
        private String teacherName;
        private String contents;
        private String sendTime;
        private int finishType;
        private int wt;
        private List<TaskReportBean.ResourceListBean> resList;
        /**
         * voiceList items are Parcelable VoiceInfoBean objects, so a row's recordings can be put
         * into a Bundle or Intent as a list.
         */
        private List<VoiceInfoBean> voiceList;

        public String getId() {
            return id;
        }

        public String getWorkType() {
            return workType;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getContents() {
            return contents;
        }

        public String getSendTime() {
            return sendTime;
        }

        public int getFinishType() {
            return finishType;
        }

        public int getWt() {
            return wt;
        }

        public List<TaskReportBean.ResourceListBean> getResList() {
            return resList;
        }

        public List<VoiceInfoBean> getVoiceList() {
            return voiceList;
        }
    }
}
