/*
 * Request body built only through setters: a student number, a paper type and status, a date
 * range, a subject id and a nested PageQuery.
 */
package com.example.administrator.teacherclient.bean.parentstudy;

/**
 * Filter for the papers pushed to a student, one page at a time.
 */
public class PostParamBean {
    private String studentNo;
    /**
     * paperType and paperStatus are ints that stay 0 unless set, so 0 can't be used to mean that
     * no filter was chosen.
     */
    private int paperType;
    private String fromDate;
    private String toDate;
    private int paperStatus;
    private String subjectId;
    private PageQuery pageQuery;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setPaperStatus(int paperStatus) {
        this.paperStatus = paperStatus;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setPageQuery(PageQuery pageQuery) {
        this.pageQuery = pageQuery;
    }

    /**
     * Pages hold 10 rows, as the app's other lists do.
     */
    public static class PageQuery {
        private int pageNum;
        /**
         * pageSize has no setter, so it stays 10 and only pageNum changes; pageNum is 0 until
         * setPageNum is called.
         */
        private int pageSize = 10;

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }
}
