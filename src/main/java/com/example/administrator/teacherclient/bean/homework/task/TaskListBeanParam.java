/*
 * Collects the filters for a task-list request: period node, task type, subject, class, creator
 * and paging. Only period and taskType are ints; the ids and creator are Strings. Paging is a
 * PostParams.Page object that stays null until setPageQuery is called.
 */
package com.example.administrator.teacherclient.bean.homework.task;

import com.example.administrator.teacherclient.bean.common.PostParams;

//任务列表请求参数
public class TaskListBeanParam {

    /**
     * period : 1
     * taskType : 1
     * subjectId : 0
     * classId : 0
     * createUser : 0
     * pageQuery : {"pageSize":5,"curpage":1}
     */

    /**
     * 学校周期id   节点的id
     */
    private int period;
    /**
     * 任务类型
     */
    private int taskType;
    /**
     * 学科Id
     */
    private String subjectId;
    /**
     * 班级Id
     */
    private String classId;
    /**
     * 创建人
     */
    private String createUser;
    /**
     * 分页信息
     */
    private PostParams.Page pageQuery;

    /**
     * period and taskType are ints, so each reads 0 if it was never set, while the String filters
     * read null.
     */
    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public PostParams.Page getPageQuery() {
        return pageQuery;
    }

    /**
     * Stores a reference to the given Page, so later changes to that object are visible through
     * getPageQuery.
     */
    public void setPageQuery(PostParams.Page pageQuery) {
        this.pageQuery = pageQuery;
    }

}
