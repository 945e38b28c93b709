/*
 * Models a response envelope for micro-course video data: a MetaBean with a success flag and
 * message, a list of DataBean entries, and a validation error list whose element type is left
 * open. The classes only store values and check nothing, so a part that was never set reads as
 * null (objects and lists), false or 0. Unlike StudyBean, none of these classes implements
 * Serializable.
 */
package com.example.administrator.teacherclient.bean.resource;

import java.util.List;

public class VideoInfoBean {

    /**
     * May be null if never set, so check it before calling isSuccess or getMessage.
     */
    private MetaBean meta;
    private List<DataBean> data;
    /**
     * Declared as List<?>, so elements can be read only as Object, and nothing except null can be
     * added through this reference.
     */
    private List<?> validateErrorList;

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

    public static class MetaBean {

        /**
         * Defaults to false, so a meta whose success was never set reads as a failure.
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

    /**
     * subjectId, playTimes and isLike are ints here but a String, a String and a boolean in
     * ResourceChildBean, so copying values between the two needs conversion.
     */
    public static class DataBean {

        /**
         * pathId and resourceId are separate strings; neither is derived from the other.
         */
        private String pathId;
        private String resourceId;
        private String microCourseName;
        private String thumbnail;
        private int downloadTimes;
        private String createUserName;
        private int subjectId;
        private String subjectName;
        private int collectionTimes;
        private int playTimes;
        /**
         * isLike, collectionStatus and collectionButtonStatus are ints that this class does not
         * interpret; each reads 0 when unset.
         */
        private int isLike;
        private int collectionStatus;
        private int collectionButtonStatus;

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getMicroCourseName() {
            return microCourseName;
        }

        public void setMicroCourseName(String microCourseName) {
            this.microCourseName = microCourseName;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getPathId() {
            return pathId;
        }

        public void setPathId(String pathId) {
            this.pathId = pathId;
        }

        public int getDownloadTimes() {
            return downloadTimes;
        }

        public void setDownloadTimes(int downloadTimes) {
            this.downloadTimes = downloadTimes;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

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

        public int getCollectionTimes() {
            return collectionTimes;
        }

        public void setCollectionTimes(int collectionTimes) {
            this.collectionTimes = collectionTimes;
        }

        public int getPlayTimes() {
            return playTimes;
        }

        public void setPlayTimes(int playTimes) {
            this.playTimes = playTimes;
        }

        /**
         * Returns the raw int; any mapping to a like state is left to the caller.
         */
        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public int getCollectionStatus() {
            return collectionStatus;
        }

        public void setCollectionStatus(int collectionStatus) {
            this.collectionStatus = collectionStatus;
        }

        public int getCollectionButtonStatus() {
            return collectionButtonStatus;
        }

        public void setCollectionButtonStatus(int collectionButtonStatus) {
            this.collectionButtonStatus = collectionButtonStatus;
        }
    }
}
