/*
 * Carries teaching statistics for a class: wrong-exercise counts, unsubmitted, read and unread
 * counts, resources pushed to students, and tests assigned, with class average and class highest
 * values where they are given. The outer bean extends BaseBean and holds one DataBean. Its
 * accessors are named getResult and setResult, but they read and write the data field, so code
 * reaches the statistics by calling getResult() and then the DataBean getters. DataBean also has
 * its own int result field with the same accessor names, and that getResult returns an int rather
 * than a DataBean.
 */
package com.example.administrator.teacherclient.bean.homework.study;

import com.example.administrator.teacherclient.bean.BaseBean;

public class EducationStatisticsBean extends BaseBean {

    /**
     * The single statistics object. It stays null until setResult(DataBean) runs, so getResult()
     * can return null before that.
     */
    private DataBean data;

    public DataBean getResult() {
        return data;
    }

    public void setResult(DataBean result) {
        this.data = result;
    }

    /**
     * Every field is an int that defaults to 0, so a count that was never set reads as zero and
     * cannot be told apart from a real zero.
     */
    public static class DataBean {

        /**
         * 错题总数
         */
        private int wrongExerciseCnt;
        /**
         * 班级平均错题数
         */
        private int avgWrongExerciseCnt;
        /**
         * 班级最高错题数
         */
        private int topWrongExerciseCnt;


        /**
         * 未上交总数
         */
        private int uncommittedCnt;
        /**
         * 已阅读
         */
        private int readCnt;
        /**
         * 未阅读
         */
        private int unreadCnt;


        /**
         * A plain int that DataBean.getResult returns. The outer bean's getResult returns the
         * whole DataBean, so outer.getResult().getResult() reaches this value, and that first call
         * fails with a NullPointerException while data is still null.
         */
        private int result;
        /**
         * 推送给学生的资源总数
         */
        private int pushResourceCnt;
        /**
         * 班级平均推送资源个数
         */
        private int avgPushResourceCnt;
        /**
         * 班级最高推送资源
         */
        private int topPushResourceCnt;
        /**
         * 布置的测验总数量
         */
        private int dialyTestCnt;
        /**
         * 班级平均测验个数
         */
        private int avgDialyTestCnt;
        /**
         * 班级发布测验最高
         */
        private int topDialyTestCnt;

        public int getWrongExerciseCnt() {
            return wrongExerciseCnt;
        }

        public void setWrongExerciseCnt(int wrongExerciseCnt) {
            this.wrongExerciseCnt = wrongExerciseCnt;
        }

        public int getAvgWrongExerciseCnt() {
            return avgWrongExerciseCnt;
        }

        public void setAvgWrongExerciseCnt(int avgWrongExerciseCnt) {
            this.avgWrongExerciseCnt = avgWrongExerciseCnt;
        }

        public int getTopWrongExerciseCnt() {
            return topWrongExerciseCnt;
        }

        public void setTopWrongExerciseCnt(int topWrongExerciseCnt) {
            this.topWrongExerciseCnt = topWrongExerciseCnt;
        }

        public int getUncommittedCnt() {
            return uncommittedCnt;
        }

        public void setUncommittedCnt(int uncommittedCnt) {
            this.uncommittedCnt = uncommittedCnt;
        }

        public int getReadCnt() {
            return readCnt;
        }

        public void setReadCnt(int readCnt) {
            this.readCnt = readCnt;
        }

        public int getUnreadCnt() {
            return unreadCnt;
        }

        public void setUnreadCnt(int unreadCnt) {
            this.unreadCnt = unreadCnt;
        }

        public int getResult() {
            return result;
        }

        /**
         * Has the same name as the outer setResult but takes an int, so the argument type decides
         * which field is written.
         */
        public void setResult(int result) {
            this.result = result;
        }

        public int getPushResourceCnt() {
            return pushResourceCnt;
        }

        public void setPushResourceCnt(int pushResourceCnt) {
            this.pushResourceCnt = pushResourceCnt;
        }

        public int getAvgPushResourceCnt() {
            return avgPushResourceCnt;
        }

        public void setAvgPushResourceCnt(int avgPushResourceCnt) {
            this.avgPushResourceCnt = avgPushResourceCnt;
        }

        public int getTopPushResourceCnt() {
            return topPushResourceCnt;
        }

        public void setTopPushResourceCnt(int topPushResourceCnt) {
            this.topPushResourceCnt = topPushResourceCnt;
        }

        public int getDialyTestCnt() {
            return dialyTestCnt;
        }

        public void setDialyTestCnt(int dialyTestCnt) {
            this.dialyTestCnt = dialyTestCnt;
        }

        public int getAvgDialyTestCnt() {
            return avgDialyTestCnt;
        }

        public void setAvgDialyTestCnt(int avgDialyTestCnt) {
            this.avgDialyTestCnt = avgDialyTestCnt;
        }

        public int getTopDialyTestCnt() {
            return topDialyTestCnt;
        }

        public void setTopDialyTestCnt(int topDialyTestCnt) {
            this.topDialyTestCnt = topDialyTestCnt;
        }
    }
}
