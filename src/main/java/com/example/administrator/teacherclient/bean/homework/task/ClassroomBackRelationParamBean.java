/*
 * Builds a request through setters only, with a nested PageQuery for paging.
 */
package com.example.administrator.teacherclient.bean.homework.task;

import java.util.ArrayList;

/**
 * Asks for the micro-classes of some knowledge points that can be linked to a question, one page
 * at a time.
 */
public class ClassroomBackRelationParamBean {
    private String uid;
    private String subjectId;
    private String schoolId;
    /**
     * Takes an ArrayList, not a List, and stores the caller's instance as given.
     */
    private ArrayList<String> knowledgeIdList;
    /**
     * An int flag that reads 0 when not set.
     */
    private int teacherStudentFlag;
    private String questionBankId;
    /**
     * pageQuery stays null unless setPageQuery is called.
     */
    private PageQuery pageQuery;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setKnowledgeIdList(ArrayList<String> knowledgeIdList) {
        this.knowledgeIdList = knowledgeIdList;
    }

    public void setTeacherStudentFlag(int teacherStudentFlag) {
        this.teacherStudentFlag = teacherStudentFlag;
    }

    public void setQuestionBankId(String questionBankId) {
        this.questionBankId = questionBankId;
    }

    public void setPageQuery(PageQuery pageQuery) {
        this.pageQuery = pageQuery;
    }

    /**
     * The page number and size are ints, each 0 until set, and nothing here checks that they are
     * positive.
     */
    public static class PageQuery {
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
