/*
 * Immutable pair of class id and name; it is the element type of MyApplication's class list.
 */
package com.example.administrator.teacherclient.bean.homework.correcthomework;

public class ClassInfoBean {

    private String classId;
    private String className;

    public ClassInfoBean(String classId, String className) {
        this.classId = classId;
        this.className = className;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }
}
