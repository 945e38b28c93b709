/*
 * Pairs an inherited base from another package with a data part of nine strings holding a single
 * item's title, questions, uploaded answer and supplement material. Each member only reads or
 * writes one field.
 */
package com.example.administrator.teacherclient.bean.homework.analysehomework;

import com.example.administrator.teacherclient.bean.homework.excellenhomework.ResultBean;

/**
 * The ResultBean extended here is the one imported from the excellenhomework package, not the
 * nested class of that name in GetHomeworkQuestionInfoNewBean.
 */
public class GetItemAnswerDetailBean extends ResultBean{


    /**
     * Null until setData runs; getData returns the stored object itself, not a copy.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Separate from the other DataBean classes with the same simple name; naming it
     * GetItemAnswerDetailBean.DataBean keeps them apart.
     */
    public static class DataBean {
        private String homeworkTitle;
        /**
         * A single String rather than a list, so any split into separate questions is left to the
         * reader.
         */
        private String questions;
        private String uploadAnswer;
        private String supplementPic;
        private String supplementContent;
        private String supplementAnswerFile;
        private String supplementAnswerContent;
        /**
         * Both isExist flags are Strings compared as text; unset means null, not false.
         */
        private String isExistSupplement;
        private String isExistSupplementAnswer;


        public String getHomeworkTitle() {
            return homeworkTitle;
        }

        public void setHomeworkTitle(String homeworkTitle) {
            this.homeworkTitle = homeworkTitle;
        }

        public String getQuestions() {
            return questions;
        }

        public void setQuestions(String questions) {
            this.questions = questions;
        }

        public String getUploadAnswer() {
            return uploadAnswer;
        }

        public void setUploadAnswer(String uploadAnswer) {
            this.uploadAnswer = uploadAnswer;
        }

        public String getSupplementPic() {
            return supplementPic;
        }

        public void setSupplementPic(String supplementPic) {
            this.supplementPic = supplementPic;
        }

        public String getSupplementContent() {
            return supplementContent;
        }

        public void setSupplementContent(String supplementContent) {
            this.supplementContent = supplementContent;
        }

        public String getSupplementAnswerFile() {
            return supplementAnswerFile;
        }

        public void setSupplementAnswerFile(String supplementAnswerFile) {
            this.supplementAnswerFile = supplementAnswerFile;
        }

        public String getSupplementAnswerContent() {
            return supplementAnswerContent;
        }

        public void setSupplementAnswerContent(String supplementAnswerContent) {
            this.supplementAnswerContent = supplementAnswerContent;
        }

        public String getIsExistSupplement() {
            return isExistSupplement;
        }

        public void setIsExistSupplement(String isExistSupplement) {
            this.isExistSupplement = isExistSupplement;
        }

        public String getIsExistSupplementAnswer() {
            return isExistSupplementAnswer;
        }

        public void setIsExistSupplementAnswer(String isExistSupplementAnswer) {
            this.isExistSupplementAnswer = isExistSupplementAnswer;
        }
    }
}
