/*
 * Models a nested reply in three layers: a status part with a success flag and a message, a data
 * part with supplement strings plus a grid of question records, and an untyped error list. The
 * question records sit in a list of lists, so reaching one takes two indexes, and each record
 * nests paging values and a list of answer-option records. No method does more than read or write
 * a single field. Every field starts as null, zero or false until its setter runs, and getters
 * hand back the stored object itself rather than a copy.
 */
package com.example.administrator.teacherclient.bean.homework.analysehomework;

import java.util.List;

/**
 * The three fields are set separately and nothing ties them together, so data can be null even
 * when meta is present, and the reverse.
 */
public class GetHomeworkQuestionInfoNewBean {

    /**
     * Null until setMeta runs, so getMeta().isSuccess() throws NullPointerException on a bean
     * whose meta was never set.
     */
    private MetaBean meta;
    private DataBean data;
    /**
     * Typed as List<?>, so elements come out only as Object and nothing but null can be added
     * through this reference.
     */
    private List<?> validateErrorList;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the stored list itself, so a caller's removals or clears on it change this bean too.
     */
    public List<?> getValidateErrorList() {
        return validateErrorList;
    }

    public void setValidateErrorList(List<?> validateErrorList) {
        this.validateErrorList = validateErrorList;
    }

    /**
     * Status part; success is a primitive boolean that defaults to false, so a MetaBean whose
     * setter never ran reads as not successful.
     */
    public static class MetaBean {

        private boolean success;
        /**
         * Stays null unless setMessage is called, so callers printing or comparing it need a null
         * check.
         */
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * Data part: one grid of question records plus supplement fields that are all plain strings,
     * including the two isExist flags, which must be compared as text rather than tested as
     * booleans.
     */
    public static class DataBean {
        /**
         * An outer list of inner lists; result.get(1).get(0) is the first record of the second
         * inner list, and either level may be empty or null, so both sizes need checking before
         * indexing.
         */
        private List<List<ResultBean>> result;
        /**
         * A String, not a boolean: its meaning comes only from comparing text with equals, and an
         * unset value is null rather than false.
         */
        private String isExistSupplement;
        /**
         * Plain text with no format check; an empty string and null are different values here and
         * both pass through unchanged.
         */
        private String supplementPic;
        private String supplementContent;
        private String supplementAnswerContent;
        /**
         * Same String-flag rule as isExistSupplement; the two flags are set independently and
         * nothing keeps them consistent with each other or with the content fields.
         */
        private String isExistSupplementAnswer;
        private String supplementAnswerFile;

        public String getSupplementAnswerFile() {
            return supplementAnswerFile;
        }

        public void setSupplementAnswerFile(String supplementAnswerFile) {
            this.supplementAnswerFile = supplementAnswerFile;
        }

        public String getIsExistSupplementAnswer() {
            return isExistSupplementAnswer;
        }

        public void setIsExistSupplementAnswer(String isExistSupplementAnswer) {
            this.isExistSupplementAnswer = isExistSupplementAnswer;
        }

        public String getSupplementContent() {
            return supplementContent;
        }

        public void setSupplementContent(String supplementContent) {
            this.supplementContent = supplementContent;
        }

        public String getSupplementPic() {
            return supplementPic;
        }

        public void setSupplementPic(String supplementPic) {
            this.supplementPic = supplementPic;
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

        /**
         * Returns the stored outer list, not a copy, so adding or removing inner lists through it
         * edits this bean.
         */
        public List<List<ResultBean>> getResult() {
            return result;
        }

        public void setResult(List<List<ResultBean>> result) {
            this.result = result;
        }

        /**
         * One question record. Its fields mix String, int, Object and List types; the Object ones
         * carry no static type, so a reader must cast to the runtime type or call toString, after
         * a null check.
         */
        public static class ResultBean {

            /**
             * Null until setPageQuery runs, so getPageQuery().getPageSize() throws
             * NullPointerException on an unset record.
             */
            private PageQueryBean pageQuery;
            /**
             * id, homeworkId and exerciseId are three separate strings set independently; no
             * method derives one from another.
             */
            private String id;
            private Object schoolId;
            private String homeworkTitle;
            /**
             * A primitive int, so an unset subject id reads as 0 and cannot be told apart from a
             * real value of 0.
             */
            private int subjectId;
            /**
             * This and the other Object fields below hold whatever value was assigned, with no
             * conversion, and stay null until set.
             */
            private Object sendType;
            private Object sendTime;
            private Object endTime;
            private Object answerPublicTime;
            private Object uploadAnswer;
            private Object correctState;
            private Object comment;
            private Object homeworkType;
            private Object saveFlag;
            private Object deleteFlag;
            private Object createUser;
            private Object createTime;
            private Object updateUser;
            private Object updateTime;
            private Object businessId;
            private Object synchronousState;
            private Object operationMark;
            /**
             * Distinct from id above; both are kept as given and neither is checked against the
             * other.
             */
            private String homeworkId;
            private Object sendFlag;
            private Object subjectName;
            private String exerciseId;
            private String questionType;
            private String questionTypeName;
            /**
             * A primitive int; unset reads as 0.
             */
            private int questionCode;
            private String questionContent;
            private String questionAnalysis;
            /**
             * The int level and difficultyLevelName are set separately, so nothing keeps the name
             * in step with the number.
             */
            private int difficultyLevel;
            private String difficultyLevelName;
            /**
             * Defaults to 0 when never set, like every int field in this record.
             */
            private int paperNum;
            private Object classId;
            private Object className;
            private Object homeworkWordPath;
            /**
             * Whole numbers only; a fractional value cannot be held in this int.
             */
            private int score;
            private int questionNum;
            private Object useDis;
            private Object answerPublishState;
            private Object period;
            private Object changeAnswerPublishStateFlag;
            /**
             * totalNum, commitNum and correctNum are typed Object, so any arithmetic on them, such
             * as comparing commitNum with totalNum, needs a cast to the actual runtime type first.
             */
            private Object totalNum;
            private Object commitNum;
            private Object correctNum;
            /**
             * Although the name reads as a list, the field is a plain Object; reading it as a list
             * requires an instanceof check and a cast.
             */
            private Object homeworkIdList;
            /**
             * Like the other List<?> fields here, elements read back only as Object and only null
             * can be added through this type.
             */
            private List<?> studentsList;
            /**
             * The only typed list in the record; each element is an OptionListBean, and the list
             * itself may be null or empty.
             */
            private List<OptionListBean> optionList;
            private List<?> studentInfoList;
            private List<?> exerciseLibraryHomeworkQuestionVoList;

            public PageQueryBean getPageQuery() {
                return pageQuery;
            }

            public void setPageQuery(PageQueryBean pageQuery) {
                this.pageQuery = pageQuery;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(Object schoolId) {
                this.schoolId = schoolId;
            }

            public String getHomeworkTitle() {
                return homeworkTitle;
            }

            public void setHomeworkTitle(String homeworkTitle) {
                this.homeworkTitle = homeworkTitle;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public Object getSendType() {
                return sendType;
            }

            public void setSendType(Object sendType) {
                this.sendType = sendType;
            }

            public Object getSendTime() {
                return sendTime;
            }

            public void setSendTime(Object sendTime) {
                this.sendTime = sendTime;
            }

            public Object getEndTime() {
                return endTime;
            }

            public void setEndTime(Object endTime) {
                this.endTime = endTime;
            }

            public Object getAnswerPublicTime() {
                return answerPublicTime;
            }

            public void setAnswerPublicTime(Object answerPublicTime) {
                this.answerPublicTime = answerPublicTime;
            }

            public Object getUploadAnswer() {
                return uploadAnswer;
            }

            public void setUploadAnswer(Object uploadAnswer) {
                this.uploadAnswer = uploadAnswer;
            }

            public Object getCorrectState() {
                return correctState;
            }

            public void setCorrectState(Object correctState) {
                this.correctState = correctState;
            }

            public Object getComment() {
                return comment;
            }

            public void setComment(Object comment) {
                this.comment = comment;
            }

            public Object getHomeworkType() {
                return homeworkType;
            }

            public void setHomeworkType(Object homeworkType) {
                this.homeworkType = homeworkType;
            }

            public Object getSaveFlag() {
                return saveFlag;
            }

            public void setSaveFlag(Object saveFlag) {
                this.saveFlag = saveFlag;
            }

            public Object getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(Object deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public Object getCreateUser() {
                return createUser;
            }

            public void setCreateUser(Object createUser) {
                this.createUser = createUser;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getUpdateUser() {
                return updateUser;
            }

            public void setUpdateUser(Object updateUser) {
                this.updateUser = updateUser;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public Object getBusinessId() {
                return businessId;
            }

            public void setBusinessId(Object businessId) {
                this.businessId = businessId;
            }

            public Object getSynchronousState() {
                return synchronousState;
            }

            public void setSynchronousState(Object synchronousState) {
                this.synchronousState = synchronousState;
            }

            public Object getOperationMark() {
                return operationMark;
            }

            public void setOperationMark(Object operationMark) {
                this.operationMark = operationMark;
            }

            public String getHomeworkId() {
                return homeworkId;
            }

            public void setHomeworkId(String homeworkId) {
                this.homeworkId = homeworkId;
            }

            public Object getSendFlag() {
                return sendFlag;
            }

            public void setSendFlag(Object sendFlag) {
                this.sendFlag = sendFlag;
            }

            public Object getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(Object subjectName) {
                this.subjectName = subjectName;
            }

            public String getExerciseId() {
                return exerciseId;
            }

            public void setExerciseId(String exerciseId) {
                this.exerciseId = exerciseId;
            }

            public String getQuestionType() {
                return questionType;
            }

            public void setQuestionType(String questionType) {
                this.questionType = questionType;
            }

            public String getQuestionTypeName() {
                return questionTypeName;
            }

            public void setQuestionTypeName(String questionTypeName) {
                this.questionTypeName = questionTypeName;
            }

            public int getQuestionCode() {
                return questionCode;
            }

            public void setQuestionCode(int questionCode) {
                this.questionCode = questionCode;
            }

            public String getQuestionContent() {
                return questionContent;
            }

            public void setQuestionContent(String questionContent) {
                this.questionContent = questionContent;
            }

            public String getQuestionAnalysis() {
                return questionAnalysis;
            }

            public void setQuestionAnalysis(String questionAnalysis) {
                this.questionAnalysis = questionAnalysis;
            }

            public int getDifficultyLevel() {
                return difficultyLevel;
            }

            public void setDifficultyLevel(int difficultyLevel) {
                this.difficultyLevel = difficultyLevel;
            }

            public String getDifficultyLevelName() {
                return difficultyLevelName;
            }

            public void setDifficultyLevelName(String difficultyLevelName) {
                this.difficultyLevelName = difficultyLevelName;
            }

            public int getPaperNum() {
                return paperNum;
            }

            public void setPaperNum(int paperNum) {
                this.paperNum = paperNum;
            }

            public Object getClassId() {
                return classId;
            }

            public void setClassId(Object classId) {
                this.classId = classId;
            }

            public Object getClassName() {
                return className;
            }

            public void setClassName(Object className) {
                this.className = className;
            }

            public Object getHomeworkWordPath() {
                return homeworkWordPath;
            }

            public void setHomeworkWordPath(Object homeworkWordPath) {
                this.homeworkWordPath = homeworkWordPath;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getQuestionNum() {
                return questionNum;
            }

            public void setQuestionNum(int questionNum) {
                this.questionNum = questionNum;
            }

            public Object getUseDis() {
                return useDis;
            }

            public void setUseDis(Object useDis) {
                this.useDis = useDis;
            }

            public Object getAnswerPublishState() {
                return answerPublishState;
            }

            public void setAnswerPublishState(Object answerPublishState) {
                this.answerPublishState = answerPublishState;
            }

            public Object getPeriod() {
                return period;
            }

            public void setPeriod(Object period) {
                this.period = period;
            }

            public Object getChangeAnswerPublishStateFlag() {
                return changeAnswerPublishStateFlag;
            }

            public void setChangeAnswerPublishStateFlag(Object changeAnswerPublishStateFlag) {
                this.changeAnswerPublishStateFlag = changeAnswerPublishStateFlag;
            }

            public Object getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(Object totalNum) {
                this.totalNum = totalNum;
            }

            public Object getCommitNum() {
                return commitNum;
            }

            public void setCommitNum(Object commitNum) {
                this.commitNum = commitNum;
            }

            public Object getCorrectNum() {
                return correctNum;
            }

            public void setCorrectNum(Object correctNum) {
                this.correctNum = correctNum;
            }

            public Object getHomeworkIdList() {
                return homeworkIdList;
            }

            public void setHomeworkIdList(Object homeworkIdList) {
                this.homeworkIdList = homeworkIdList;
            }

            /**
             * Hands back the stored list, so changes made through it show up in this record.
             */
            public List<OptionListBean> getOptionList() {
                return optionList;
            }

            public void setOptionList(List<OptionListBean> optionList) {
                this.optionList = optionList;
            }

            public List<?> getStudentsList() {
                return studentsList;
            }

            public void setStudentsList(List<?> studentsList) {
                this.studentsList = studentsList;
            }

            public List<?> getStudentInfoList() {
                return studentInfoList;
            }

            public void setStudentInfoList(List<?> studentInfoList) {
                this.studentInfoList = studentInfoList;
            }

            public List<?> getExerciseLibraryHomeworkQuestionVoList() {
                return exerciseLibraryHomeworkQuestionVoList;
            }

            public void setExerciseLibraryHomeworkQuestionVoList(List<?> exerciseLibraryHomeworkQuestionVoList) {
                this.exerciseLibraryHomeworkQuestionVoList = exerciseLibraryHomeworkQuestionVoList;
            }

            /**
             * Paging pair of two primitive ints; an unset bean reads as pageSize 0 and pageNum 0.
             */
            public static class PageQueryBean {

                private int pageSize;
                private int pageNum;

                public int getPageSize() {
                    return pageSize;
                }

                public void setPageSize(int pageSize) {
                    this.pageSize = pageSize;
                }

                public int getPageNum() {
                    return pageNum;
                }

                public void setPageNum(int pageNum) {
                    this.pageNum = pageNum;
                }
            }

            /**
             * One answer-option record; unlike ResultBean, its ids and audit fields use String,
             * int and long rather than Object.
             */
            public static class OptionListBean {

                private String id;
                private String questionBankId;
                private String questionTypeId;
                /**
                 * A primitive int; nothing here links it to how many of the optionA to optionJ
                 * fields actually hold values.
                 */
                private int optionNum;
                /**
                 * An int here while ResultBean's field of the same name is Object, so the same
                 * name carries a different type in each class.
                 */
                private int deleteFlag;
                private String createUser;
                /**
                 * createTime and updateTime are primitive longs; an unset value reads as 0.
                 */
                private long createTime;
                private String updateUser;
                private long updateTime;
                /**
                 * An int here, but an Object in ResultBean.
                 */
                private int synchronousState;
                private String operationMark;
                /**
                 * schoolId is an int here but an Object in ResultBean, so values are not
                 * interchangeable without conversion.
                 */
                private int schoolId;
                /**
                 * Stored as free text with no check against the option letters.
                 */
                private String questionAnswer;
                private String optionInfo;
                /**
                 * optionA to optionD are Strings and can be used as text directly.
                 */
                private String optionA;
                private String optionB;
                private String optionC;
                private String optionD;
                /**
                 * optionE to optionJ are Object, so reading them as text needs a null check and
                 * toString or a cast.
                 */
                private Object optionE;
                private Object optionF;
                private Object optionG;
                private Object optionH;
                private Object optionI;
                private Object optionJ;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getQuestionBankId() {
                    return questionBankId;
                }

                public void setQuestionBankId(String questionBankId) {
                    this.questionBankId = questionBankId;
                }

                public String getQuestionTypeId() {
                    return questionTypeId;
                }

                public void setQuestionTypeId(String questionTypeId) {
                    this.questionTypeId = questionTypeId;
                }

                public int getOptionNum() {
                    return optionNum;
                }

                public void setOptionNum(int optionNum) {
                    this.optionNum = optionNum;
                }

                public int getDeleteFlag() {
                    return deleteFlag;
                }

                public void setDeleteFlag(int deleteFlag) {
                    this.deleteFlag = deleteFlag;
                }

                public String getCreateUser() {
                    return createUser;
                }

                public void setCreateUser(String createUser) {
                    this.createUser = createUser;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public String getUpdateUser() {
                    return updateUser;
                }

                public void setUpdateUser(String updateUser) {
                    this.updateUser = updateUser;
                }

                public long getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(long updateTime) {
                    this.updateTime = updateTime;
                }

                public int getSynchronousState() {
                    return synchronousState;
                }

                public void setSynchronousState(int synchronousState) {
                    this.synchronousState = synchronousState;
                }

                public String getOperationMark() {
                    return operationMark;
                }

                public void setOperationMark(String operationMark) {
                    this.operationMark = operationMark;
                }

                public int getSchoolId() {
                    return schoolId;
                }

                public void setSchoolId(int schoolId) {
                    this.schoolId = schoolId;
                }

                public String getQuestionAnswer() {
                    return questionAnswer;
                }

                public void setQuestionAnswer(String questionAnswer) {
                    this.questionAnswer = questionAnswer;
                }

                public String getOptionInfo() {
                    return optionInfo;
                }

                public void setOptionInfo(String optionInfo) {
                    this.optionInfo = optionInfo;
                }

                public String getOptionA() {
                    return optionA;
                }

                public void setOptionA(String optionA) {
                    this.optionA = optionA;
                }

                public String getOptionB() {
                    return optionB;
                }

                public void setOptionB(String optionB) {
                    this.optionB = optionB;
                }

                public String getOptionC() {
                    return optionC;
                }

                public void setOptionC(String optionC) {
                    this.optionC = optionC;
                }

                public String getOptionD() {
                    return optionD;
                }

                public void setOptionD(String optionD) {
                    this.optionD = optionD;
                }

                /**
                 * Returns the raw Object unchanged; null when never set.
                 */
                public Object getOptionE() {
                    return optionE;
                }

                public void setOptionE(Object optionE) {
                    this.optionE = optionE;
                }

                public Object getOptionF() {
                    return optionF;
                }

                public void setOptionF(Object optionF) {
                    this.optionF = optionF;
                }

                public Object getOptionG() {
                    return optionG;
                }

                public void setOptionG(Object optionG) {
                    this.optionG = optionG;
                }

                public Object getOptionH() {
                    return optionH;
                }

                public void setOptionH(Object optionH) {
                    this.optionH = optionH;
                }

                public Object getOptionI() {
                    return optionI;
                }

                public void setOptionI(Object optionI) {
                    this.optionI = optionI;
                }

                public Object getOptionJ() {
                    return optionJ;
                }

                public void setOptionJ(Object optionJ) {
                    this.optionJ = optionJ;
                }
            }
        }
    }
}
