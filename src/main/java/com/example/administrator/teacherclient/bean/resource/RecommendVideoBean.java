/*
 * Carries a list of recommended micro-course video entries plus a list of validation errors, on
 * top of whatever BaseBean supplies. Each DataBean entry holds the identifiers, display text and
 * counters for one video. Counters and status flags are plain ints. No accessor checks or converts
 * anything, so strings that were never set read as null and ints read as 0.
 */
package com.example.administrator.teacherclient.bean.resource;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class RecommendVideoBean extends BaseBean {


    /**
     * Null until set; callers must treat a null list and an empty list as separate states.
     */
    private List<DataBean> data;
    /**
     * The wildcard element type means callers can read elements only as Object and can add nothing
     * but null, so only the code that builds the list decides its contents.
     */
    private List<?> validateErrorList;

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
     * Static nested, so each entry stands alone without a RecommendVideoBean instance.
     */
    public static class DataBean {

        private String resourceId;
        private String microCourseName;
        private String thumbnail;
        private String pathId;
        /**
         * downloadTimes, collectionTimes and playTimes are plain int counters that read 0 when
         * never set; the setters accept any int, including negatives.
         */
        private int downloadTimes;
        private String createUserName;
        /**
         * subjectId is an int here, while resourceId and pathId are Strings, so ids cannot be
         * compared across them without conversion.
         */
        private int subjectId;
        private String subjectName;
        private int collectionTimes;
        private int playTimes;
        /**
         * isLike, collectionStatus and collectionButtonStatus are raw ints with no range check,
         * and their setters store any value unchanged.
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
