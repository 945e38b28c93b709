/*
 * Request body of three String ids set through setters; none of them can be read back here, and
 * any left unset stays null.
 */
package com.example.administrator.teacherclient.bean.parentstudy;

/**
 * Names one paper pushed to a student.
 */
public class ParentGrpParamBean {
    private String parentPaperPushId;
    private String paperId;
    private String studentNo;

    public void setParentPaperPushId(String parentPaperPushId) {
        this.parentPaperPushId = parentPaperPushId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }
}
