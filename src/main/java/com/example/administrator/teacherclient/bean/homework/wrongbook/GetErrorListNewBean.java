/*
 * Describes one page of error-book questions. getData() gives a page count and a list of question
 * entries, each with an id, content and analysis paths, a collection flag, revision and repeat
 * counts, knowledge records and option data. Only two fields per entry have setters, the
 * collection flag and the open flag, so a screen can change these in place after loading while the
 * rest stay as received. Unlike most beans here, it extends no base class.
 */
package com.example.administrator.teacherclient.bean.homework.wrongbook;

import java.util.List;

public class GetErrorListNewBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * pages reads 0 until filled, and list stays null rather than empty if it is never set.
         */
        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String questionBankId;
            private String ksmc;
            private String questionContentPathStr;
            private String questionAnalysisPath;
            /**
             * Stored as an int and writable through setQuestionCollectionFlag, so a collect toggle
             * can be kept in the entry without reloading.
             */
            private int questionCollectionFlag;
            /**
             * These two counts are Strings, not ints, so summing or comparing them needs parsing
             * first; for example, "3" has to become 3.
             */
            private String totalRevisedQuantity;
            private String totalRepeatedExercises;
            /**
             * Starts false, since a boolean field defaults to false, and changes only through
             * setOpen.
             */
            private boolean open;
            private List<KnowledgeListBean> knowledgeList;
            /**
             * This is a list of option records rather than a single one, so an entry can carry
             * several; the getter returns it as stored.
             */
            private List<OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs;

            public String getQuestionBankId() {
                return questionBankId;
            }

            public String getKsmc() {
                return ksmc;
            }

            public String getQuestionContentPathStr() {
                return questionContentPathStr;
            }

            public String getQuestionAnalysisPath() {
                return questionAnalysisPath;
            }

            public int getQuestionCollectionFlag() {
                return questionCollectionFlag;
            }

            public void setQuestionCollectionFlag(int questionCollectionFlag) {
                this.questionCollectionFlag = questionCollectionFlag;
            }

            public String getTotalRevisedQuantity() {
                return totalRevisedQuantity;
            }

            public String getTotalRepeatedExercises() {
                return totalRepeatedExercises;
            }

            public boolean isOpen() {
                return open;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }

            public List<KnowledgeListBean> getKnowledgeList() {
                return knowledgeList;
            }

            public List<OptionsInfoWithBLOBsBean> getOptionsInfoWithBLOBs() {
                return optionsInfoWithBLOBs;
            }

            public static class KnowledgeListBean {

                /**
                 * Each knowledge entry keeps only a recordId.
                 */
                private String recordId;

                public String getRecordId() {
                    return recordId;
                }
            }

            /**
             * Holds the answer, the option info and ten option slots from optionA to optionJ. A
             * slot that was never filled reads null, so a four-choice question leaves optionE
             * through optionJ as null.
             */
            public static class OptionsInfoWithBLOBsBean {

                private String questionAnswer;
                private String optionInfo;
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

                public String getQuestionAnswer() {
                    return questionAnswer;
                }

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
            }
        }
    }
}
