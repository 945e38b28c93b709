/*
 * Holds a reply made of a status block, an untyped list of validation errors and a list of
 * records, with a getter and a setter for each field and no other logic. Setters keep the passed
 * reference and getters return it unchanged, so the lists are shared with whoever supplied them.
 * Of the many record fields only id and gradeName are typed as String; every other one is Object
 * and may hold any value or null.
 */
package com.example.administrator.teacherclient.data.model.Homework;

import java.util.List;

public class GradeIdByTeacherIdBean {

    /**
     * Null until setMeta is called, so callers that read getMeta().isSuccess() must check for null
     * first.
     */
    private MetaBean meta;
    /**
     * Declared as List<?>, so its elements come back as Object and nothing but null can be added
     * through this reference.
     */
    private List<?> validateErrorList;
    /**
     * The same list object passed to setData is returned by getData, with no copy made, so sorting
     * or clearing it from either side affects both.
     */
    private List<DataBean> data;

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

    public void setValidateErrorList(List<?> validateErrorList) {
        this.validateErrorList = validateErrorList;
    }

    /**
     * The status of the reply; success keeps the Java default false and message stays null when
     * they are never set.
     */
    public static class MetaBean {

        private String message;
        private boolean success;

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
     * One record of the reply. Its fields have no constraints and no defaults beyond Java's, so
     * every field starts null. Because most are Object, reading one as a number or text needs an
     * instanceof check, or a cast that fails with ClassCastException on a mismatch.
     */
    public static class DataBean {

        private Object coursewareId;
        private Object knowledgeId;
        private Object videoName;
        /**
         * One of the two String-typed fields, so it can be used as text without a cast, though it
         * may still be null.
         */
        private String id;
        private Object schoolId;
        private Object microCourseName;
        private Object thumbnail;
        private Object subjectId;
        private Object microCourseSize;
        private Object microCourseLength;
        /**
         * Typed as Object rather than int, so no arithmetic can be done on it without a cast, and
         * an unset value is null rather than 0.
         */
        private Object playTimes;
        private Object collectionTimes;
        private Object microCourseId;
        private Object knowledgePointId;
        private Object teacherId;
        private Object coursewareName;
        private Object pathId;
        private Object coursewareCategoryId;
        private Object coursewareType;
        private Object coursewareSize;
        private Object describeContent;
        private Object shareTimes;
        private Object downloadTimes;
        private Object deleteFlag;
        private Object createUser;
        private Object createTime;
        private Object updateUser;
        private Object updateTime;
        private Object businessId;
        private Object synchronousState;
        private Object operationMark;
        private Object coursewareDisplayContent;
        /**
         * Typed as Object while gradeName is a String, so code that needs both as text must
         * convert this one itself. String.valueOf, for example, turns a null here into the text
         * "null".
         */
        private Object gradeId;
        /**
         * String-typed, so it can be shown directly; an unset value stays null rather than
         * becoming empty text.
         */
        private String gradeName;
        private Object zsdmc;
        /**
         * Typed as Object rather than boolean, so an unset value is null rather than false, and
         * reading it as a flag needs both a null check and a type check.
         */
        private Object isLike;
        private Object zsddm;
        private Object name;
        private Object nickName;
        private Object headUrl;
        private Object uid;
        /**
         * Typed as Object, not as a List, so a caller that expects a collection must check its
         * runtime type before iterating.
         */
        private Object knowledgeIdList;
        private Object recordId;
        private Object itemValue;

        /**
         * Like every accessor pair in this record, this returns the stored reference as is, with
         * no conversion, so any interpretation of the value is left to the caller.
         */
        public Object getCoursewareId() {
            return coursewareId;
        }

        public void setCoursewareId(Object coursewareId) {
            this.coursewareId = coursewareId;
        }

        public Object getKnowledgeId() {
            return knowledgeId;
        }

        public void setKnowledgeId(Object knowledgeId) {
            this.knowledgeId = knowledgeId;
        }

        public Object getVideoName() {
            return videoName;
        }

        public void setVideoName(Object videoName) {
            this.videoName = videoName;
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

        public Object getMicroCourseName() {
            return microCourseName;
        }

        public void setMicroCourseName(Object microCourseName) {
            this.microCourseName = microCourseName;
        }

        public Object getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(Object thumbnail) {
            this.thumbnail = thumbnail;
        }

        public Object getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(Object subjectId) {
            this.subjectId = subjectId;
        }

        public Object getMicroCourseSize() {
            return microCourseSize;
        }

        public void setMicroCourseSize(Object microCourseSize) {
            this.microCourseSize = microCourseSize;
        }

        public Object getMicroCourseLength() {
            return microCourseLength;
        }

        public void setMicroCourseLength(Object microCourseLength) {
            this.microCourseLength = microCourseLength;
        }

        public Object getPlayTimes() {
            return playTimes;
        }

        public void setPlayTimes(Object playTimes) {
            this.playTimes = playTimes;
        }

        public Object getCollectionTimes() {
            return collectionTimes;
        }

        public void setCollectionTimes(Object collectionTimes) {
            this.collectionTimes = collectionTimes;
        }

        public Object getMicroCourseId() {
            return microCourseId;
        }

        public void setMicroCourseId(Object microCourseId) {
            this.microCourseId = microCourseId;
        }

        public Object getKnowledgePointId() {
            return knowledgePointId;
        }

        public void setKnowledgePointId(Object knowledgePointId) {
            this.knowledgePointId = knowledgePointId;
        }

        public Object getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(Object teacherId) {
            this.teacherId = teacherId;
        }

        public Object getCoursewareName() {
            return coursewareName;
        }

        public void setCoursewareName(Object coursewareName) {
            this.coursewareName = coursewareName;
        }

        public Object getPathId() {
            return pathId;
        }

        public void setPathId(Object pathId) {
            this.pathId = pathId;
        }

        public Object getCoursewareCategoryId() {
            return coursewareCategoryId;
        }

        public void setCoursewareCategoryId(Object coursewareCategoryId) {
            this.coursewareCategoryId = coursewareCategoryId;
        }

        public Object getCoursewareType() {
            return coursewareType;
        }

        public void setCoursewareType(Object coursewareType) {
            this.coursewareType = coursewareType;
        }

        public Object getCoursewareSize() {
            return coursewareSize;
        }

        public void setCoursewareSize(Object coursewareSize) {
            this.coursewareSize = coursewareSize;
        }

        public Object getDescribeContent() {
            return describeContent;
        }

        public void setDescribeContent(Object describeContent) {
            this.describeContent = describeContent;
        }

        public Object getShareTimes() {
            return shareTimes;
        }

        public void setShareTimes(Object shareTimes) {
            this.shareTimes = shareTimes;
        }

        public Object getDownloadTimes() {
            return downloadTimes;
        }

        public void setDownloadTimes(Object downloadTimes) {
            this.downloadTimes = downloadTimes;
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

        public Object getCoursewareDisplayContent() {
            return coursewareDisplayContent;
        }

        public void setCoursewareDisplayContent(Object coursewareDisplayContent) {
            this.coursewareDisplayContent = coursewareDisplayContent;
        }

        public Object getGradeId() {
            return gradeId;
        }

        public void setGradeId(Object gradeId) {
            this.gradeId = gradeId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public Object getZsdmc() {
            return zsdmc;
        }

        public void setZsdmc(Object zsdmc) {
            this.zsdmc = zsdmc;
        }

        public Object getIsLike() {
            return isLike;
        }

        public void setIsLike(Object isLike) {
            this.isLike = isLike;
        }

        public Object getZsddm() {
            return zsddm;
        }

        public void setZsddm(Object zsddm) {
            this.zsddm = zsddm;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public Object getNickName() {
            return nickName;
        }

        public void setNickName(Object nickName) {
            this.nickName = nickName;
        }

        public Object getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(Object headUrl) {
            this.headUrl = headUrl;
        }

        public Object getUid() {
            return uid;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }

        public Object getKnowledgeIdList() {
            return knowledgeIdList;
        }

        public void setKnowledgeIdList(Object knowledgeIdList) {
            this.knowledgeIdList = knowledgeIdList;
        }

        public Object getRecordId() {
            return recordId;
        }

        public void setRecordId(Object recordId) {
            this.recordId = recordId;
        }

        public Object getItemValue() {
            return itemValue;
        }

        public void setItemValue(Object itemValue) {
            this.itemValue = itemValue;
        }
    }
}
