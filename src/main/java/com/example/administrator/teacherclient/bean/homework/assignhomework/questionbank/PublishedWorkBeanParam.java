/*
 * A write-only filter: each field has a setter and none has a getter, so only reflection-based
 * code such as a JSON serialiser can read the values back.
 */
package com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank;

import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;

/**
 * Filter for the list of published homework, sent as the JSON body. Fields left unset are not
 * sent.
 */
public class PublishedWorkBeanParam {
    private String createUser;
    private String classId;
    private String period;
    private String sendFlag;
    private String useDis;
    private String subjectId;
    /**
     * Uses the paging type declared in ClassTestService, so its contents follow that class.
     */
    private ClassTestService.PageQuery pageQuery;

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setSendFlag(String sendFlag) {
        this.sendFlag = sendFlag;
    }

    public void setUseDis(String useDis) {
        this.useDis = useDis;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setPageQuery(ClassTestService.PageQuery pageQuery) {
        this.pageQuery = pageQuery;
    }
}
