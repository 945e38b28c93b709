/*
 * Holds a list of questions: data wraps list, and each ListBean is one question with its text,
 * answer, analysis, type and difficulty. Each question also has ten option slots, A to J, and a
 * list of OptionsInfoWithBLOBsBean entries that carry the same A to J slots. The fields have
 * getters but no setters, so whatever fills them writes the fields directly. Any level can be null
 * when a field is absent, so walk getData(), getList() and getOptionsInfoWithBLOBs() with null
 * checks.
 */
package com.example.administrator.teacherclient.data.model.Homework;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class ClassTestGetQuestionBean extends BaseBean {

    /**
     * Stays null unless set, for example when the data object is absent.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        /**
         * Returns the stored list itself, not a copy, or null if it was never set.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String questionContent;
            /**
             * Kept as one String, not a List, like each option field ending in Arr.
             */
            private String questionAnswerArr;
            /**
             * Ten fixed slots, A through J; a question with fewer options leaves the rest null
             * unless they are filled.
             */
            private String optionAArr;
            private String optionBArr;
            private String optionCArr;
            private String optionDArr;
            private String optionEArr;
            private String optionFArr;
            private String optionGArr;
            private String optionHArr;
            private String optionIArr;
            private String optionJArr;
            private String questionAnalysis;
            /**
             * The type id and its name come as a pair, matching the id and questionTypeName pair
             * in ClassTestQuestionTypeBean.DataBean.
             */
            private String questionTypeId;
            /**
             * difficultyLevel and collectionFlag are Strings, so they compare as text, for example
             * "1" rather than 1.
             */
            private String difficultyLevel;
            private String collectionFlag;
            private String questionTypeName;
            /**
             * questionCode sits beside id; both are plain Strings, and no format is enforced here.
             */
            private String questionCode;
            /**
             * A separate list of option records for each question; this class does not tell null
             * from empty.
             */
            private List<OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs;

            public String getId() {
                return id;
            }

            public String getQuestionContent() {
                return questionContent;
            }

            public String getQuestionAnswerArr() {
                return questionAnswerArr;
            }

            public String getOptionAArr() {
                return optionAArr;
            }

            public String getOptionBArr() {
                return optionBArr;
            }

            public String getOptionCArr() {
                return optionCArr;
            }

            public String getOptionDArr() {
                return optionDArr;
            }

            public String getOptionEArr() {
                return optionEArr;
            }

            public String getOptionFArr() {
                return optionFArr;
            }

            public String getOptionGArr() {
                return optionGArr;
            }

            public String getOptionHArr() {
                return optionHArr;
            }

            public String getOptionIArr() {
                return optionIArr;
            }

            public String getOptionJArr() {
                return optionJArr;
            }

            public String getQuestionAnalysis() {
                return questionAnalysis;
            }

            public String getQuestionTypeId() {
                return questionTypeId;
            }

            public String getDifficultyLevel() {
                return difficultyLevel;
            }

            public String getCollectionFlag() {
                return collectionFlag;
            }

            public String getQuestionTypeName() {
                return questionTypeName;
            }

            public String getQuestionCode() {
                return questionCode;
            }

            /**
             * Returns the field as is; it may be null, and changes to the returned list change
             * this bean.
             */
            public List<OptionsInfoWithBLOBsBean> getOptionsInfoWithBLOBs() {
                return optionsInfoWithBLOBs;
            }

            /**
             * Holds optionInfo, questionAnswer and ten plain option slots, A to J, mirroring the
             * ListBean option fields without their Arr suffix.
             */
            public static class OptionsInfoWithBLOBsBean {

                private String id;
                private String optionInfo;
                private String questionAnswer;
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

                public String getId() {
                    return id;
                }

                public String getOptionInfo() {
                    return optionInfo;
                }

                public String getQuestionAnswer() {
                    return questionAnswer;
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
            }
        }
    }
}
