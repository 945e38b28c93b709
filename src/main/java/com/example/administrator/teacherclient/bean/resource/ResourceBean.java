/*
 * Stores resource list entries: an outer ResourceBean pairs a creation-date string and an int view
 * type with one ResourceChildBean. The child's many fields describe a single item: URL, name, id,
 * dates, selection, like, collect and download flags, subject and class data, and a transcoding
 * state. No method validates, converts or derives anything, so each getter returns exactly what
 * was last stored, null included. ResourceChildBean is static, so items can be built on their own
 * and attached to an outer entry later through setResourceChildBean.
 */
package com.example.administrator.teacherclient.bean.resource;

/**
 * Constructors and setResourceChildBean store the child reference itself, so a change made through
 * getResourceChildBean is seen by every entry holding that same instance.
 */
public class ResourceBean {
    private String resourceCreateDate;
    private ResourceChildBean resourceChildBean;
    /**
     * Plain int whose values are chosen by callers; the two-argument constructor never assigns it,
     * so there it stays at Java's default 0.
     */
    private int fillViewType;

    public int getFillViewType() {
        return fillViewType;
    }

    public void setFillViewType(int fillViewType) {
        this.fillViewType = fillViewType;
    }

    /**
     * Use this form when the entry needs a view type other than 0.
     */
    public ResourceBean(String resourceCreateDate, ResourceChildBean resourceChildBean, int fillViewType) {
        this.resourceCreateDate = resourceCreateDate;
        this.resourceChildBean = resourceChildBean;
        this.fillViewType = fillViewType;
    }

    /**
     * Leaves fillViewType at 0; call setFillViewType afterwards if another value is needed.
     */
    public ResourceBean(String resourceCreateDate, ResourceChildBean resourceChildBean) {
        this.resourceCreateDate = resourceCreateDate;
        this.resourceChildBean = resourceChildBean;
    }

    public void setResourceCreateDate(String resourceCreateDate) {
        this.resourceCreateDate = resourceCreateDate;
    }

    public String getResourceCreateDate() {

        return resourceCreateDate;
    }

    public ResourceChildBean getResourceChildBean() {
        return resourceChildBean;
    }

    public void setResourceChildBean(ResourceChildBean resourceChildBean) {
        this.resourceChildBean = resourceChildBean;
    }


    /**
     * Any field a constructor does not receive keeps its Java default (null strings, false flags),
     * except transcodingState, which starts at 1.
     */
    public static class ResourceChildBean {
        private String assistantName;//助教名称
        private String createTime;//微课上传时间
        /**
         * Kept apart from isDownload below; setting one of the two flags never changes the other.
         */
        private boolean downloadFlg;//是否下载完成
        /**
         * Starts at 1 rather than 0, and no constructor assigns it, so every new item reads 1
         * until setTranscodingState is called.
         */
        private int transcodingState = 1;//转码状态
        private String resouceUrl;
        private String resourceName;
        private String id;
        private String resourceDate;
        private boolean isChecked;
        private String resourceType;
        private boolean isLike;
        /**
         * likeCount, like playTimes, is a String, so any arithmetic on it needs parsing by the
         * caller; a null or non-numeric value is passed through unchanged.
         */
        private String likeCount;
        private boolean isCollect;
        private String subjectName;//学科名称
        private String classId;//要上传的汇课、共创班级ID
        private String subjectId;//学科ID
        private String thumbUrl;
        private String knowledgePoint;
        private String courseWareType;
        private String playTimes;
        private String publishUser;
        private boolean isDownload;
        private String spaceId;
        private String resourceCategoryId;

        public String getAssistantName() {
            return assistantName;
        }

        public void setAssistantName(String assistantName) {
            this.assistantName = assistantName;
        }

        /**
         * Leaves every field at its default, for callers that fill the item through setters.
         */
        public ResourceChildBean() {
        }

        /**
         * Sets only URL, name, id and date; resourceType and all the like, collect, subject and
         * download fields stay null or false.
         */
        public ResourceChildBean(String resouceUrl, String resourceName, String id, String resourceDate) {
            this.resouceUrl = resouceUrl;
            this.resourceName = resourceName;
            this.id = id;
            this.resourceDate = resourceDate;
            isChecked = false;
        }

        /**
         * Same as the four-argument form plus a type: videoTitle goes into resourceName and date
         * into resourceDate, so they come back through getResourceName and getResourceDate.
         */
        public ResourceChildBean(String resouceUrl, String videoTitle, String id, String date, String videoType) {
            this.resouceUrl = resouceUrl;
            this.resourceName = videoTitle;
            this.id = id;
            this.resourceDate = date;
            this.resourceType = videoType;
            isChecked = false;
        }

        /**
         * Fills every field except assistantName, createTime, downloadFlg, transcodingState and
         * resourceType, which keep their defaults (transcodingState stays 1). The argument order
         * must match exactly, because many neighbouring parameters are Strings and a swapped pair
         * still compiles.
         */
        public ResourceChildBean(String resouceUrl, String resourceName, String id, String resourceDate, boolean isLike, String likeCount, boolean isCollect,
                                 String subjectName, String classId, String subjectId, String thumbUrl, String knowledgePoint,
                                 String courseWareType, String playTimes, String publishUser, boolean isDownload, String spaceId, String resourceCategoryId) {
            this.resouceUrl = resouceUrl;
            this.resourceName = resourceName;
            this.id = id;
            this.resourceDate = resourceDate;
            this.isLike = isLike;
            this.likeCount = likeCount;
            this.isCollect = isCollect;
            this.subjectName = subjectName;
            this.classId = classId;
            this.subjectId = subjectId;
            this.thumbUrl = thumbUrl;
            this.knowledgePoint = knowledgePoint;
            this.courseWareType = courseWareType;
            this.playTimes = playTimes;
            this.publishUser = publishUser;
            this.isDownload = isDownload;
            this.spaceId = spaceId;
            this.resourceCategoryId = resourceCategoryId;
            // Every constructor starts an item unselected; setChecked is the only place that marks
            // one.
            isChecked = false;
        }

        /**
         * Returns 1 for any item whose state was never set, because of the field's initial value.
         */
        public int getTranscodingState() {
            return transcodingState;
        }

        public void setTranscodingState(int transcodingState) {
            this.transcodingState = transcodingState;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        /**
         * Reads downloadFlg only; isDownload is checked through isDownload().
         */
        public boolean isDownloadFlg() {
            return downloadFlg;
        }

        public void setDownloadFlg(boolean downloadFlg) {
            this.downloadFlg = downloadFlg;
        }

        public String getKnowledgePoint() {
            return knowledgePoint;
        }

        public void setKnowledgePoint(String knowledgePoint) {
            this.knowledgePoint = knowledgePoint;
        }

        public String getSpaceId() {
            return spaceId;
        }

        public void setSpaceId(String spaceId) {
            this.spaceId = spaceId;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public String getCourseWareType() {
            return courseWareType;
        }

        public void setCourseWareType(String courseWareType) {
            this.courseWareType = courseWareType;
        }

        public String getResourceCategoryId() {
            return resourceCategoryId;
        }

        public void setResourceCategoryId(String resourceCategoryId) {
            this.resourceCategoryId = resourceCategoryId;
        }

        public String getPublishUser() {
            return publishUser;
        }

        public void setPublishUser(String publishUser) {
            this.publishUser = publishUser;
        }

        public String getPlayTimes() {
            return playTimes;
        }

        public void setPlayTimes(String playTimes) {
            this.playTimes = playTimes;
        }

        public String getResouceUrl() {
            return resouceUrl;
        }

        public void setResouceUrl(String resouceUrl) {
            this.resouceUrl = resouceUrl;
        }

        public String getResourceName() {
            return resourceName;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getResourceDate() {
            return resourceDate;
        }

        public void setResourceDate(String resourceDate) {
            this.resourceDate = resourceDate;
        }

        public String getResourceType() {
            return resourceType;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public boolean isLike() {
            return isLike;
        }

        public boolean isCollect() {
            return isCollect;
        }

        /**
         * setLike and setCollect change only their flags; likeCount is not adjusted, so a caller
         * toggling a like must update the count itself.
         */
        public void setLike(boolean like) {
            isLike = like;
        }

        public void setCollect(boolean collect) {
            isCollect = collect;
        }

        /**
         * Reflects only the isDownload field, whether it came from the long constructor or from
         * setDownload; downloadFlg is independent.
         */
        public boolean isDownload() {
            return isDownload;
        }

        public void setDownload(boolean download) {
            isDownload = download;
        }

        public String getLikeCount() {
            return likeCount;
        }

        /**
         * Stored as given; nothing keeps it consistent with isLike.
         */
        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }
    }
}
