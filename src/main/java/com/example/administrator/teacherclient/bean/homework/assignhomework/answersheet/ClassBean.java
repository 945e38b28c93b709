/*
 * Holds one class's name, icon, ID and student count, the count being kept both as text and as an
 * int, plus a check flag that callers toggle. It is a plain holder with no parceling.
 */
package com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet;

/**
 * 班级实体
 */
public class ClassBean {
    /**
     * 班级名称
     */
    private String className;
    /**
     * 班级图标
     */
    private String classIcon;
    /**
     * 班级ID
     */
    private String classID;
    /**
     * 班级学生人数
     */
    private String classStudentCount;

    /**
     * Selection flag. It starts false and changes only through setCheck.
     */
    private boolean check;

    /**
     * Kept apart from classStudentCount. No constructor sets it, so it stays 0 until
     * setStudentCount is called.
     */
    private int studentCount;


    public int getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public ClassBean(String className, String classIcon, String classID, String classStudentCount) {
        this.className = className;
        this.classIcon = classIcon;
        this.classID = classID;
        this.classStudentCount = classStudentCount;
    }

    /**
     * Leaves classIcon and classID null.
     */
    public ClassBean(String className, String classStudentCount) {
        this.className = className;
        this.classStudentCount = classStudentCount;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassIcon() {
        return classIcon;
    }

    public void setClassIcon(String classIcon) {
        this.classIcon = classIcon;
    }

    public String getClassID() {
        return classID;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public String getClassStudentCount() {
        return classStudentCount;
    }

    public void setClassStudentCount(String classStudentCount) {
        this.classStudentCount = classStudentCount;
    }
}
