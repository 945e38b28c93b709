/*
 * Holds a list of questions, each with its stem, its analysis and a list of exercise entries. Each
 * entry carries up to ten lettered options, an answer and a type id. The three classes expose only
 * getters, so values reach the fields from outside the class and stay null until then. A caller
 * walks data, then each question's homeworkExerciseInfo, then the option getters of each entry.
 */
package com.example.administrator.teacherclient.bean.homework.excellenhomework;

import java.util.List;

public class ExcellentHomeworkQuestionBankBean {

    /**
     * Null, not an empty list, when nothing has filled it, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String questionContent;
        private String questionAnalysis;
        /**
         * Each question holds its own list of exercise entries, and this list is also null until
         * filled.
         */
        private List<HomeworkExerciseInfoBean> homeworkExerciseInfo;

        public String getQuestionContent() {
            return questionContent;
        }

        public String getQuestionAnalysis() {
            return questionAnalysis;
        }

        public List<HomeworkExerciseInfoBean> getHomeworkExerciseInfo() {
            return homeworkExerciseInfo;
        }

        public static class HomeworkExerciseInfoBean {

            private String optionInfo;
            /**
             * Options A to J are separate fields, one per letter, so at most ten options can be
             * held. A caller that wants them in order reads the ten getters in turn, and an option
             * the entry lacks reads as null.
             */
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
            private String questionAnswer;
            /**
             * The type id is a String, not a number, so compare it as text.
             */
            private String questionTypeId;

            public String getOptionInfo() {
                return optionInfo;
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

            public String getQuestionAnswer() {
                return questionAnswer;
            }

            public String getQuestionTypeId() {
                return questionTypeId;
            }
        }
    }
}
