/*
 * Holds a list of teacher remark entries in a ResultBean subclass from the same package; each
 * entry carries a picture URL, appraisePicId, an int appraiseType, a picture description and
 * comment text, all stored as set with no checks.
 */
package com.example.administrator.teacherclient.bean.homework.excellenhomework;

import java.util.List;

public class TeacherRemarkBean extends ResultBean {
    /**
     * The list may be null or empty, and getData returns this same reference rather than a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean{
        private String picUrl;
        private String appraisePicId;
        /**
         * appraiseType is a primitive int, so an unset type reads as 0 and cannot be told apart
         * from an explicit 0.
         */
        private int appraiseType;
        private String commentPictureDescribe;
        private String teacherComment;

        public String getTeacherComment() {
            return teacherComment;
        }

        public void setTeacherComment(String teacherComment) {
            this.teacherComment = teacherComment;
        }

        public int getAppraiseType() {
            return appraiseType;
        }

        public void setAppraiseType(int appraiseType) {
            this.appraiseType = appraiseType;
        }

        public String getAppraisePicId() {
            return appraisePicId;
        }

        public void setAppraisePicId(String appraisePicId) {
            this.appraisePicId = appraisePicId;
        }

        public String getCommentPictureDescribe() {
            return commentPictureDescribe;
        }

        public void setCommentPictureDescribe(String commentPictureDescribe) {
            this.commentPictureDescribe = commentPictureDescribe;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
