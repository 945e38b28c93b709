/*
 * Defines the row type for a notice list. DataBean holds one notice with its check id, author,
 * check flag, class, key, title, content, creation day and time, read and unread counts, and nine
 * picture slots. The outer class has no fields of its own and only nests DataBean, so a list of
 * these rows is held by whatever code uses the type.
 */
package com.example.administrator.teacherclient.bean.homework.interact;

public class NoticeListBean {

    /**
     * One notice as shown in the list. Each accessor reads or writes its field directly, with no
     * checks or conversions in between.
     */
    public static class DataBean {

        private String noticeCheckId;
        private String createUserName;
        private String checkFlg;
        private String className;
        /**
         * noticeKey is a String, so compare it as text.
         */
        private String noticeKey;
        private String noticeTitle;
        private String noticeContent;
        /**
         * The day and the time of creation are two separate Strings. Nothing here joins them,
         * parses them or keeps them consistent with each other.
         */
        private String noticeCreateDay;
        private String noticeCreateTime;
        /**
         * The read and unread counts are separate ints, each 0 until set. Nothing here checks them
         * against each other or against the number of classes.
         */
        private int countReaded;
        private int countReadno;
        /**
         * Pictures sit in nine fixed fields, img1 to img9, rather than in a list. At most nine can
         * be held, and each is written by its own setter, so a caller filling them from a list
         * must map index to field by hand.
         */
        private String img1;
        private String img2;
        private String img3;
        private String img4;
        private String img5;
        private String img6;
        private String img7;
        private String img8;
        private String img9;

        public void setNoticeCheckId(String noticeCheckId) {
            this.noticeCheckId = noticeCheckId;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public void setCheckFlg(String checkFlg) {
            this.checkFlg = checkFlg;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getNoticeKey() {
            return noticeKey;
        }

        public void setNoticeKey(String noticeKey) {
            this.noticeKey = noticeKey;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public String getNoticeCreateDay() {
            return noticeCreateDay;
        }

        public void setNoticeCreateDay(String noticeCreateDay) {
            this.noticeCreateDay = noticeCreateDay;
        }

        public String getNoticeCreateTime() {
            return noticeCreateTime;
        }

        public void setNoticeCreateTime(String noticeCreateTime) {
            this.noticeCreateTime = noticeCreateTime;
        }

        public int getCountReaded() {
            return countReaded;
        }

        public void setCountReaded(int countReaded) {
            this.countReaded = countReaded;
        }

        public int getCountReadno() {
            return countReadno;
        }

        public void setCountReadno(int countReadno) {
            this.countReadno = countReadno;
        }

        public String getImg1() {
            return img1;
        }

        public void setImg1(String img1) {
            this.img1 = img1;
        }

        public void setImg2(String img2) {
            this.img2 = img2;
        }

        public void setImg3(String img3) {
            this.img3 = img3;
        }

        public void setImg4(String img4) {
            this.img4 = img4;
        }

        public void setImg5(String img5) {
            this.img5 = img5;
        }

        public void setImg6(String img6) {
            this.img6 = img6;
        }

        public void setImg7(String img7) {
            this.img7 = img7;
        }

        public void setImg8(String img8) {
            this.img8 = img8;
        }

        public void setImg9(String img9) {
            this.img9 = img9;
        }
    }
}
