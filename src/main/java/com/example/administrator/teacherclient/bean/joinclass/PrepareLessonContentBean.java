/*
 * Holds the lesson-preparation content counts carried in a response. These cover homework items,
 * class tests, interactive test papers, micro courses, guidance cases, coursewares, teaching plans
 * and school papers, plus a school id, save flag, useDis value, textbook node and creator. The
 * outer bean extends BaseBean and holds one DataBean together with an untyped validation error
 * list. The nested MetaBean pairs a success flag with a message and has its own accessors.
 */
package com.example.administrator.teacherclient.bean.joinclass;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class PrepareLessonContentBean extends BaseBean {


    /**
     * data : {"schoolPaper":1,"homeworkNum":1,"classTestNum":3,"interactionTestPaperNum":0,"textbookNodeId":null,"createUser":null,"microCourseNum":0,"guidanceCaseNum":0,"coursewareNum":0,"schoolId":0,"saveFlag":0,"useDis":0,"prepareLessonsResource":0,"teachingPlanNum":0}
     */

    private DataBean data;
    /**
     * Typed List<?>, so entries come back only as Object.
     */
    private List<?> validateErrorList;

    /**
     * Returns null until setData has been called, so a caller must check it before reading any
     * count.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<?> getValidateErrorList() {
        return validateErrorList;
    }

    public void setValidateErrorList(List<?> validateErrorList) {
        this.validateErrorList = validateErrorList;
    }

    public static class DataBean {
        /**
         * schoolPaper : 1
         * homeworkNum : 1
         * classTestNum : 3
         * interactionTestPaperNum : 0
         * textbookNodeId : null
         * createUser : null
         * microCourseNum : 0
         * guidanceCaseNum : 0
         * coursewareNum : 0
         * schoolId : 0
         * saveFlag : 0
         * useDis : 0
         * prepareLessonsResource : 0
         * teachingPlanNum : 0
         */

        private int schoolPaper;
        /**
         * Each count is an int that defaults to 0, so a count absent from the data cannot be told
         * apart from an empty one.
         */
        private int homeworkNum;
        private int classTestNum;
        private int interactionTestPaperNum;
        /**
         * Held as Object, so it accepts null or a value of any type. A caller must check the
         * runtime type before casting it to a number or a String.
         */
        private Object textbookNodeId;
        /**
         * Untyped in the same way as textbookNodeId, so the same check is needed before it is
         * used.
         */
        private Object createUser;
        private int microCourseNum;
        private int guidanceCaseNum;
        private int coursewareNum;
        /**
         * schoolId is an int here, unlike the Object-typed textbookNodeId and createUser, so it
         * can never be null and reads 0 when unset.
         */
        private int schoolId;
        private int saveFlag;
        private int useDis;
        private int prepareLessonsResource;
        private int teachingPlanNum;

        public int getCoursewareNum() {
            return coursewareNum;
        }

        public void setCoursewareNum(int coursewareNum) {
            this.coursewareNum = coursewareNum;
        }

        public int getGuidanceCaseNum() {
            return guidanceCaseNum;
        }

        public void setGuidanceCaseNum(int guidanceCaseNum) {
            this.guidanceCaseNum = guidanceCaseNum;
        }

        public int getMicroCourseNum() {
            return microCourseNum;
        }

        public void setMicroCourseNum(int microCourseNum) {
            this.microCourseNum = microCourseNum;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        /**
         * Returns whatever object was stored without converting it.
         */
        public Object getTextbookNodeId() {
            return textbookNodeId;
        }

        public void setTextbookNodeId(Object textbookNodeId) {
            this.textbookNodeId = textbookNodeId;
        }

        public int getInteractionTestPaperNum() {
            return interactionTestPaperNum;
        }

        public void setInteractionTestPaperNum(int interactionTestPaperNum) {
            this.interactionTestPaperNum = interactionTestPaperNum;
        }

        public int getClassTestNum() {
            return classTestNum;
        }

        public void setClassTestNum(int classTestNum) {
            this.classTestNum = classTestNum;
        }

        public int getHomeworkNum() {
            return homeworkNum;
        }

        public void setHomeworkNum(int homeworkNum) {
            this.homeworkNum = homeworkNum;
        }

        public int getSchoolPaper() {
            return schoolPaper;
        }

        public void setSchoolPaper(int schoolPaper) {
            this.schoolPaper = schoolPaper;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public int getSaveFlag() {
            return saveFlag;
        }

        public void setSaveFlag(int saveFlag) {
            this.saveFlag = saveFlag;
        }

        public int getUseDis() {
            return useDis;
        }

        public void setUseDis(int useDis) {
            this.useDis = useDis;
        }

        public int getPrepareLessonsResource() {
            return prepareLessonsResource;
        }

        public void setPrepareLessonsResource(int prepareLessonsResource) {
            this.prepareLessonsResource = prepareLessonsResource;
        }

        public int getTeachingPlanNum() {
            return teachingPlanNum;
        }

        public void setTeachingPlanNum(int teachingPlanNum) {
            this.teachingPlanNum = teachingPlanNum;
        }
    }

    /**
     * success defaults to false and message to null, so a MetaBean that was never filled in reads
     * as unsuccessful with no message.
     */
    public static class MetaBean {
        /**
         * message : SUCCESS
         * success : true
         */

        private boolean success;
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
}
