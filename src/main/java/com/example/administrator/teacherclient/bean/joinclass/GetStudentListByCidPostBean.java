/*
 * Request body naming a class and a list of student uids; both are set through setters and neither
 * can be read back from this class.
 */
package com.example.administrator.teacherclient.bean.joinclass;

import java.util.List;

public class GetStudentListByCidPostBean {

    private String classId;
    private List<String> studentUidList;

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setStudentUidList(List<String> studentUidList) {
        this.studentUidList = studentUidList;
    }
}
