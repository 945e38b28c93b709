/*
 * Response payload for a paged list of comments, where DataBean carries a page count and the
 * current page's rows. PageQueryBean holds a page number and size that a caller sets. It is
 * static, so it needs no row instance even though it is nested in the row class.
 */
package com.example.administrator.teacherclient.bean.resource;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class CommentBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * pages stays 0 when unset, so a caller that compares a page number against it must treat
         * 0 as no pages.
         */
        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String name;
            private String headUrl;
            private String commentContent;
            private String createTime;
            /**
             * deleteFlag has a setter but no getter here, so callers can mark a row but nothing in
             * this class reads the mark back.
             */
            private int deleteFlag;

            public String getName() {
                return name;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setDeleteFlag(int deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public static class PageQueryBean {

                private int pageNum;
                private int pageSize;

                public void setPageNum(int pageNum) {
                    this.pageNum = pageNum;
                }

                public void setPageSize(int pageSize) {
                    this.pageSize = pageSize;
                }
            }
        }
    }
}
