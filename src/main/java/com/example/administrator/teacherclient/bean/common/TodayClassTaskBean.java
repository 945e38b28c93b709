package com.example.administrator.teacherclient.bean.common;

/**
 * One row of the lesson material counts: a title, how many there are, their unit, and the
 * textbook node and book they belong to.
 */
public class TodayClassTaskBean {

    public static class DataBean {
        private String title;
        private int count;
        private String unit;
        private String nodeId;
        private String bookId;

        public DataBean(String title, int count, String unit, String nodeId, String bookId) {
            this.title = title;
            this.count = count;
            this.unit = unit;
            this.nodeId = nodeId;
            this.bookId = bookId;
        }

        public String getTitle() {
            return title;
        }

        public int getCount() {
            return count;
        }

        public String getUnit() {
            return unit;
        }

        public String getNodeId() {
            return nodeId;
        }

        public String getBookId() {
            return bookId;
        }
    }
}
