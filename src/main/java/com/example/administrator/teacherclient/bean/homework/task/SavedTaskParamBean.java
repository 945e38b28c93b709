/*
 * Collects a task filter through setters: subject, uid, send type, class, name, type, a date range
 * and paging. toDate is the only field that also has a getter.
 */
package com.example.administrator.teacherclient.bean.homework.task;

import com.example.administrator.teacherclient.bean.resource.CommentBean;

/**
 * Filter for the saved or sent tasks, one page at a time.
 */
public class SavedTaskParamBean {
    private String subjectId;
    private String uid;
    private String sendType;
    private String classId;
    private String taskName;
    private String taskType;
    /**
     * fromDate and toDate are Strings, and nothing here checks their format or order.
     */
    private String fromDate;
    private String toDate;
    /**
     * Paging borrows the PageQueryBean type nested in CommentBean, so a change to that type
     * changes this request too.
     */
    private CommentBean.DataBean.ListBean.PageQueryBean pageQuery;

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setPageQuery(CommentBean.DataBean.ListBean.PageQueryBean pageQuery) {
        this.pageQuery = pageQuery;
    }
}
