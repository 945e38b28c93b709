/*
 * Groups a class id and name with its students, all set once in the constructor; classId has no
 * getter.
 */
package com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet;

import com.example.administrator.teacherclient.bean.resource.founction.StudentBean;

import java.util.List;

public class ClassStudentBean {

    private String classId;
    private String className;
    private List<StudentBean> studentBeanList;

    public ClassStudentBean(String classId, String className, List<StudentBean> studentBeanList) {
        this.classId = classId;
        this.className = className;
        this.studentBeanList = studentBeanList;
    }

    public String getClassName() {
        return className;
    }

    /**
     * Returns the same list object the constructor received, so changes made through either
     * reference show in both.
     */
    public List<StudentBean> getStudentBeanList() {
        return studentBeanList;
    }
}
