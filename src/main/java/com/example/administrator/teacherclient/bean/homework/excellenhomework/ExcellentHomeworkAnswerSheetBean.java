/*
 * Not a BaseBean subclass, so it has no meta block; data holds questions and uploadAnswer as plain
 * strings.
 */
package com.example.administrator.teacherclient.bean.homework.excellenhomework;

public class ExcellentHomeworkAnswerSheetBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String questions;
        private String uploadAnswer;

        public String getQuestions() {
            return questions;
        }

        public String getUploadAnswer() {
            return uploadAnswer;
        }

        /**
         * No field in this file has this type. It describes one answer-card entry with options, a
         * question number, a type id and the right answer, all read-only.
         */
        public static class AnswerCardInfoListBean {

            private String options;
            private int questionNo;
            private String questionTypeId;
            private String rightAnswer;

            public String getOptions() {
                return options;
            }

            public int getQuestionNo() {
                return questionNo;
            }

            public String getQuestionTypeId() {
                return questionTypeId;
            }

            public String getRightAnswer() {
                return rightAnswer;
            }
        }
    }
}
