/*
 * Models an answer sheet in three levels. getData() gives times, full marks and a list of
 * DetailInfo entries. Each DetailInfo holds a question's content, analysis and right-or-wrong
 * flag, plus a list of SubQuestionInfo. Each SubQuestionInfo carries option text, the student's
 * answer, the correct answer and up to five answer images. All three nested types are static
 * members of this class, so each can be referenced on its own, and none of them has setters.
 */
package com.example.administrator.teacherclient.bean.parentstudy;

import java.util.List;

public class ParentGrpAnswerBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String pushTime;
        /**
         * Times are kept as Strings, not parsed dates.
         */
        private String startTime;
        private String endTime;
        /**
         * fullMarks is a String, so totals need parsing first; for example, "100" has to become
         * 100.
         */
        private String fullMarks;
        private List<DetailInfo> detailInfo;

        public String getPushTime() {
            return pushTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFullMarks() {
            return fullMarks;
        }

        public List<DetailInfo> getDetailInfo() {
            return detailInfo;
        }
    }

    public static class DetailInfo {

        private String questionContent;
        private String questionAnalysis;
        /**
         * rightWrongFlg is a String flag, compared as text.
         */
        private String rightWrongFlg;
        /**
         * Sub-questions sit under each question, so one question can hold several answer parts.
         */
        private List<SubQuestionInfo> subQuestionInfoList;

        public String getQuestionContent() {
            return questionContent;
        }

        public String getQuestionAnalysis() {
            return questionAnalysis;
        }

        public String getRightWrongFlg() {
            return rightWrongFlg;
        }

        public List<SubQuestionInfo> getSubQuestionInfoList() {
            return subQuestionInfoList;
        }
    }

    /**
     * Ten option slots run from optionA to optionJ, and any slot that was never filled reads null.
     */
    public static class SubQuestionInfo {

        private String questionInfo;
        private String optionA;
        private String optionB;
        private String optionC;
        private String optionD;
        private String optionE;
        private String optionF;
        private String optionG;
        private String optionH;
        private String optionI;
        private String optionJ;
        /**
         * studentAnswer and questionAnswer are both Strings, so checking for a match is a text
         * comparison, such as "B" against "B".
         */
        private String studentAnswer;
        private String questionAnswer;
        /**
         * There are five fixed image slots rather than a list, so at most five images fit and
         * unused slots read null.
         */
        private String answerImage1;
        private String answerImage2;
        private String answerImage3;
        private String answerImage4;
        private String answerImage5;

        public String getQuestionInfo() {
            return questionInfo;
        }

        public String getOptionA() {
            return optionA;
        }

        public String getOptionB() {
            return optionB;
        }

        public String getOptionC() {
            return optionC;
        }

        public String getOptionD() {
            return optionD;
        }

        public String getOptionE() {
            return optionE;
        }

        public String getOptionF() {
            return optionF;
        }

        public String getOptionG() {
            return optionG;
        }

        public String getOptionH() {
            return optionH;
        }

        public String getOptionI() {
            return optionI;
        }

        public String getOptionJ() {
            return optionJ;
        }

        public String getStudentAnswer() {
            return studentAnswer;
        }

        public String getQuestionAnswer() {
            return questionAnswer;
        }

        public String getAnswerImage1() {
            return answerImage1;
        }

        public String getAnswerImage2() {
            return answerImage2;
        }

        public String getAnswerImage3() {
            return answerImage3;
        }

        public String getAnswerImage4() {
            return answerImage4;
        }

        public String getAnswerImage5() {
            return answerImage5;
        }
    }
}
