/*
 * A BaseBean reply with published homework entries under data.list. ListBean is nested in
 * PublishedWorkBean itself, not in DataBean, so code refers to it as PublishedWorkBean.ListBean.
 */
package com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class PublishedWorkBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {

        private String id;
        private String homeworkTitle;
        private String homeworkType;
        /**
         * The end time and the commit, total and correct counts are strings, so code that compares
         * or adds them must parse them first; Integer.parseInt throws on null or non-numeric text.
         */
        private String endTime;
        private String commitNum;
        private String totalNum;
        private String correctNum;
        private String useDis;
        /**
         * answerPublishState and scoreSettingFlag are ints, while changeAnswerPublishStateFlag is
         * a string.
         */
        private int answerPublishState;
        private int scoreSettingFlag;
        private String changeAnswerPublishStateFlag;

        public String getId() {
            return id;
        }

        public String getHomeworkTitle() {
            return homeworkTitle;
        }

        public String getHomeworkType() {
            return homeworkType;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getCommitNum() {
            return commitNum;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public String getCorrectNum() {
            return correctNum;
        }

        public String getUseDis() {
            return useDis;
        }

        public int getAnswerPublishState() {
            return answerPublishState;
        }

        public int getScoreSettingFlag() {
            return scoreSettingFlag;
        }

        public String getChangeAnswerPublishStateFlag() {
            return changeAnswerPublishStateFlag;
        }
    }
}
