/*
 * Holds one response shape as plain fields: a MetaBean with a success flag and message, an untyped
 * validation error list, and a list of DataBean entries. Nothing here parses or checks data; each
 * class is filled and read only through getters and setters that store and return the given
 * references unchanged. Within DataBean only subjectId, subjectName and pageQuery have concrete
 * types and every other field is declared Object, so callers must check a value's runtime type
 * before casting it.
 */
package com.example.administrator.teacherclient.data.model.Homework;

import java.util.List;

public class ClassTestGetSubjectIdBean {

    /**
     * Null until set, so getMeta().isSuccess() on a bean without meta throws NullPointerException.
     */
    private MetaBean meta;
    /**
     * Declared with a wildcard element type, so items come back only as Object and nothing but
     * null can be added through this type.
     */
    private List<?> validateErrorList;
    /**
     * Null until set; the list is stored and returned as the same reference, so changing the
     * returned list changes this bean.
     */
    private List<DataBean> data;

    /**
     * Returns the stored MetaBean itself, so setting its flag through the result changes this
     * bean.
     */
    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<?> getValidateErrorList() {
        return validateErrorList;
    }

    /**
     * Accepts any list, including null.
     */
    public void setValidateErrorList(List<?> validateErrorList) {
        this.validateErrorList = validateErrorList;
    }

    /**
     * Outcome part of the response; success is a primitive boolean, so a bean never given a value
     * reads as false.
     */
    public static class MetaBean {

        private boolean success;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        /**
         * message is independent of success; nothing here requires it to be set for either
         * outcome.
         */
        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * One entry of data; each field has a plain getter and setter, though the accessors are listed
     * in a different order from the declarations.
     */
    public static class DataBean {

        /**
         * Declared Object, so id and the Object fields after it keep whatever value their setter
         * receives, of any type or null.
         */
        private Object id;
        private Object schoolId;
        private Object ownQueType;
        /**
         * Primitive int, so an unset subjectId reads as 0 and cannot be told apart from a real 0.
         */
        private int subjectId;
        private String subjectName;
        private Object questionAnalysis;
        /**
         * Despite BLOBs in the name this is an Object field; no byte handling happens here.
         */
        private Object optionsInfoWithBLOBs;
        private Object questionTypeId;
        private Object difficultyLevel;
        private Object knowledgeRelations;
        private Object questionContent;
        /**
         * The fields ending in Arr are typed Object, not arrays or lists, so an array value has to
         * be cast by the caller.
         */
        private Object optionInfoArr;
        private Object optionNumArr;
        private Object questionAnswerArr;
        private Object knowledgeCodeArr;
        private Object knowledgeCode;
        /**
         * optionAArr through optionJArr are ten parallel fields for letters A to J, each with its
         * own accessor pair; there is no indexed access, so code over all of them must name each
         * one.
         */
        private Object optionAArr;
        private Object optionBArr;
        private Object optionCArr;
        private Object optionDArr;
        private Object optionEArr;
        private Object optionFArr;
        private Object optionGArr;
        private Object optionHArr;
        private Object optionIArr;
        private Object optionJArr;
        private Object questionOptionsId;
        private Object teacherId;
        private Object questionSourceCode;
        private Object difficultyLevelName;
        private Object paperNum;
        private Object basketFlag;
        private Object questionTypeName;
        private Object questionTypeNum;
        private Object orderBy;
        private Object collectionFlag;
        private Object createUser;
        private Object questionCode;
        private Object optQueIdArr;
        private Object knowIdArr;
        /**
         * Nested bean, null unless set; check it for null before reading pageNum or pageSize
         * through it.
         */
        private PageQueryBean pageQuery;
        private Object schoolTypeCode;
        private Object supplementaryQuestionNum;
        private Object supplementaryNodeIds;
        private Object oldSupplementaryNodeIds;
        private Object supplementaryNodeId;
        private Object suppNodeIds;
        private Object treeFlag;
        private Object supplementaryVolumeId;

        /**
         * setPageQuery stores the given reference, so later changes to that PageQueryBean show
         * through getPageQuery; no accessor here validates or converts.
         */
        public PageQueryBean getPageQuery() {
            return pageQuery;
        }

        public void setPageQuery(PageQueryBean pageQuery) {
            this.pageQuery = pageQuery;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(Object schoolId) {
            this.schoolId = schoolId;
        }

        /**
         * Returns the primitive value, 0 when never set.
         */
        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        /**
         * Object getters return the stored reference as is; a caller expecting a String or number
         * must cast, and a wrong cast throws ClassCastException.
         */
        public Object getQuestionAnalysis() {
            return questionAnalysis;
        }

        public void setQuestionAnalysis(Object questionAnalysis) {
            this.questionAnalysis = questionAnalysis;
        }

        public Object getQuestionTypeId() {
            return questionTypeId;
        }

        public void setQuestionTypeId(Object questionTypeId) {
            this.questionTypeId = questionTypeId;
        }

        public Object getDifficultyLevel() {
            return difficultyLevel;
        }

        public void setDifficultyLevel(Object difficultyLevel) {
            this.difficultyLevel = difficultyLevel;
        }

        public Object getQuestionContent() {
            return questionContent;
        }

        public void setQuestionContent(Object questionContent) {
            this.questionContent = questionContent;
        }

        public Object getOptionInfoArr() {
            return optionInfoArr;
        }

        public void setOptionInfoArr(Object optionInfoArr) {
            this.optionInfoArr = optionInfoArr;
        }

        public Object getOptionNumArr() {
            return optionNumArr;
        }

        public void setOptionNumArr(Object optionNumArr) {
            this.optionNumArr = optionNumArr;
        }

        public Object getQuestionAnswerArr() {
            return questionAnswerArr;
        }

        public void setQuestionAnswerArr(Object questionAnswerArr) {
            this.questionAnswerArr = questionAnswerArr;
        }

        /**
         * Option accessors run A to J in order; each pair touches only its own letter's field.
         */
        public Object getOptionAArr() {
            return optionAArr;
        }

        public void setOptionAArr(Object optionAArr) {
            this.optionAArr = optionAArr;
        }

        public Object getOptionBArr() {
            return optionBArr;
        }

        public void setOptionBArr(Object optionBArr) {
            this.optionBArr = optionBArr;
        }

        public Object getOptionCArr() {
            return optionCArr;
        }

        public void setOptionCArr(Object optionCArr) {
            this.optionCArr = optionCArr;
        }

        public Object getOptionDArr() {
            return optionDArr;
        }

        public void setOptionDArr(Object optionDArr) {
            this.optionDArr = optionDArr;
        }

        public Object getOptionEArr() {
            return optionEArr;
        }

        public void setOptionEArr(Object optionEArr) {
            this.optionEArr = optionEArr;
        }

        public Object getOptionFArr() {
            return optionFArr;
        }

        public void setOptionFArr(Object optionFArr) {
            this.optionFArr = optionFArr;
        }

        public Object getOptionGArr() {
            return optionGArr;
        }

        public void setOptionGArr(Object optionGArr) {
            this.optionGArr = optionGArr;
        }

        public Object getOptionHArr() {
            return optionHArr;
        }

        public void setOptionHArr(Object optionHArr) {
            this.optionHArr = optionHArr;
        }

        public Object getOptionIArr() {
            return optionIArr;
        }

        public void setOptionIArr(Object optionIArr) {
            this.optionIArr = optionIArr;
        }

        public Object getOptionJArr() {
            return optionJArr;
        }

        public void setOptionJArr(Object optionJArr) {
            this.optionJArr = optionJArr;
        }

        /**
         * Accessors for optionsInfoWithBLOBs and knowledgeRelations sit after the option letters
         * although their fields are declared earlier.
         */
        public Object getOptionsInfoWithBLOBs() {
            return optionsInfoWithBLOBs;
        }

        public void setOptionsInfoWithBLOBs(Object optionsInfoWithBLOBs) {
            this.optionsInfoWithBLOBs = optionsInfoWithBLOBs;
        }

        public Object getKnowledgeRelations() {
            return knowledgeRelations;
        }

        public void setKnowledgeRelations(Object knowledgeRelations) {
            this.knowledgeRelations = knowledgeRelations;
        }

        public Object getKnowledgeCodeArr() {
            return knowledgeCodeArr;
        }

        public void setKnowledgeCodeArr(Object knowledgeCodeArr) {
            this.knowledgeCodeArr = knowledgeCodeArr;
        }

        public Object getQuestionOptionsId() {
            return questionOptionsId;
        }

        public void setQuestionOptionsId(Object questionOptionsId) {
            this.questionOptionsId = questionOptionsId;
        }

        public Object getKnowledgeCode() {
            return knowledgeCode;
        }

        public void setKnowledgeCode(Object knowledgeCode) {
            this.knowledgeCode = knowledgeCode;
        }

        public Object getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(Object teacherId) {
            this.teacherId = teacherId;
        }

        public Object getQuestionSourceCode() {
            return questionSourceCode;
        }

        public void setQuestionSourceCode(Object questionSourceCode) {
            this.questionSourceCode = questionSourceCode;
        }

        public Object getDifficultyLevelName() {
            return difficultyLevelName;
        }

        public void setDifficultyLevelName(Object difficultyLevelName) {
            this.difficultyLevelName = difficultyLevelName;
        }

        public Object getPaperNum() {
            return paperNum;
        }

        public void setPaperNum(Object paperNum) {
            this.paperNum = paperNum;
        }

        public Object getBasketFlag() {
            return basketFlag;
        }

        public void setBasketFlag(Object basketFlag) {
            this.basketFlag = basketFlag;
        }

        public Object getQuestionTypeName() {
            return questionTypeName;
        }

        public void setQuestionTypeName(Object questionTypeName) {
            this.questionTypeName = questionTypeName;
        }

        public Object getQuestionTypeNum() {
            return questionTypeNum;
        }

        public void setQuestionTypeNum(Object questionTypeNum) {
            this.questionTypeNum = questionTypeNum;
        }

        public Object getOrderBy() {
            return orderBy;
        }

        public void setOrderBy(Object orderBy) {
            this.orderBy = orderBy;
        }

        public Object getCollectionFlag() {
            return collectionFlag;
        }

        public void setCollectionFlag(Object collectionFlag) {
            this.collectionFlag = collectionFlag;
        }

        /**
         * ownQueType is declared third among the fields but its accessors come here; the order has
         * no effect on behavior.
         */
        public Object getOwnQueType() {
            return ownQueType;
        }

        public void setOwnQueType(Object ownQueType) {
            this.ownQueType = ownQueType;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        public Object getQuestionCode() {
            return questionCode;
        }

        public void setQuestionCode(Object questionCode) {
            this.questionCode = questionCode;
        }

        public Object getOptQueIdArr() {
            return optQueIdArr;
        }

        public void setOptQueIdArr(Object optQueIdArr) {
            this.optQueIdArr = optQueIdArr;
        }

        public Object getKnowIdArr() {
            return knowIdArr;
        }

        public void setKnowIdArr(Object knowIdArr) {
            this.knowIdArr = knowIdArr;
        }

        public Object getSchoolTypeCode() {
            return schoolTypeCode;
        }

        public void setSchoolTypeCode(Object schoolTypeCode) {
            this.schoolTypeCode = schoolTypeCode;
        }

        /**
         * The supplementary fields, from supplementaryQuestionNum to supplementaryVolumeId, are
         * separate Object values; nothing here links supplementaryNodeId to supplementaryNodeIds
         * or oldSupplementaryNodeIds.
         */
        public Object getSupplementaryQuestionNum() {
            return supplementaryQuestionNum;
        }

        public void setSupplementaryQuestionNum(Object supplementaryQuestionNum) {
            this.supplementaryQuestionNum = supplementaryQuestionNum;
        }

        public Object getSupplementaryNodeIds() {
            return supplementaryNodeIds;
        }

        public void setSupplementaryNodeIds(Object supplementaryNodeIds) {
            this.supplementaryNodeIds = supplementaryNodeIds;
        }

        public Object getOldSupplementaryNodeIds() {
            return oldSupplementaryNodeIds;
        }

        public void setOldSupplementaryNodeIds(Object oldSupplementaryNodeIds) {
            this.oldSupplementaryNodeIds = oldSupplementaryNodeIds;
        }

        public Object getSupplementaryNodeId() {
            return supplementaryNodeId;
        }

        public void setSupplementaryNodeId(Object supplementaryNodeId) {
            this.supplementaryNodeId = supplementaryNodeId;
        }

        public Object getSuppNodeIds() {
            return suppNodeIds;
        }

        public void setSuppNodeIds(Object suppNodeIds) {
            this.suppNodeIds = suppNodeIds;
        }

        /**
         * treeFlag and the other flag fields are Object, not boolean, so their meaning must be
         * worked out from the runtime value.
         */
        public Object getTreeFlag() {
            return treeFlag;
        }

        public void setTreeFlag(Object treeFlag) {
            this.treeFlag = treeFlag;
        }

        public Object getSupplementaryVolumeId() {
            return supplementaryVolumeId;
        }

        public void setSupplementaryVolumeId(Object supplementaryVolumeId) {
            this.supplementaryVolumeId = supplementaryVolumeId;
        }

        /**
         * Paging values inside DataBean; both are primitive int, so an unset page number or size
         * reads as 0.
         */
        public static class PageQueryBean {

            private int pageNum;
            private int pageSize;

            public int getPageNum() {
                return pageNum;
            }

            public void setPageNum(int pageNum) {
                this.pageNum = pageNum;
            }

            public int getPageSize() {
                return pageSize;
            }

            /**
             * Accepts any int, including 0 or negatives, with no bounds check.
             */
            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }
        }
    }
}
