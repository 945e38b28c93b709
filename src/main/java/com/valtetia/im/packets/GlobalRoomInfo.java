package com.valtetia.im.packets;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable state of one room. Getters hand out the live lists, so changes made through them show up
 * here directly.
 */
public class GlobalRoomInfo {

    private boolean isSyncToStu = false;

    /**
     * Null until set. After initRoom it holds an empty string instead.
     */
    private String syncVideoPath = null;

    private String bigScreenSyncVideoPath = null;

    private boolean isTeaching = false;

    private boolean quicklyAnsweredFlg = false;

    private List<Student> quicklyAnsweredStudents = new ArrayList<Student>();

    private int maxCount = 0;

    private List<Student> students = new ArrayList<Student>();

    private Teacher teacher = null;

    private BigScreen bigScreen = null;

    /**
     * @return the isSyncToStu
     */
    public boolean isSyncToStu() {
        return isSyncToStu;
    }

    /**
     * @param isSyncToStu the isSyncToStu to set
     */
    public void setSyncToStu(boolean isSyncToStu) {
        this.isSyncToStu = isSyncToStu;
    }

    /**
     * @return the syncVideoPath
     */
    public String getSyncVideoPath() {
        return syncVideoPath;
    }

    /**
     * @param syncVideoPath the syncVideoPath to set
     */
    public void setSyncVideoPath(String syncVideoPath) {
        this.syncVideoPath = syncVideoPath;
    }

    public String getBigScreenSyncVideoPath() {
        return bigScreenSyncVideoPath;
    }

    public void setBigScreenSyncVideoPath(String bigScreenSyncVideoPath) {
        this.bigScreenSyncVideoPath = bigScreenSyncVideoPath;
    }

    /**
     * @return the isTeaching
     */
    public boolean isTeaching() {
        return isTeaching;
    }

    /**
     * @param isTeaching the isTeaching to set
     */
    public void setTeaching(boolean isTeaching) {
        this.isTeaching = isTeaching;
    }

    /**
     * @return the quicklyAnsweredFlg
     */
    public boolean isQuicklyAnsweredFlg() {
        return quicklyAnsweredFlg;
    }

    /**
     * @param quicklyAnsweredFlg the quicklyAnsweredFlg to set
     */
    public void setQuicklyAnsweredFlg(boolean quicklyAnsweredFlg) {
        this.quicklyAnsweredFlg = quicklyAnsweredFlg;
    }

    /**
     * @return the quicklyAnsweredStudents
     */
    public List<Student> getQuicklyAnsweredStudents() {
        return quicklyAnsweredStudents;
    }

    /**
     * @param quicklyAnsweredStudents the quicklyAnsweredStudents to set
     */
    public void setQuicklyAnsweredStudents(List<Student> quicklyAnsweredStudents) {
        // Stores the given list itself, so a later initRoom clears the caller's list as well.
        this.quicklyAnsweredStudents = quicklyAnsweredStudents;
    }

    /**
     * @return the maxCount
     */
    public int getMaxCount() {
        return maxCount;
    }

    /**
     * @param maxCount the maxCount to set
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * @return the students
     */
    public List<Student> getStudents() {
        return students;
    }

    /**
     * @param students the students to set
     */
    public void setStudents(List<Student> students) {
        this.students = students;
    }

    /**
     * @return the teacher
     */
    public Teacher getTeacher() {
        return teacher;
    }

    /**
     * @param teacher the teacher to set
     */
    public void setTeacher(Teacher teacher) {
        this.teacher = teacher;
    }

    /**
     * @return the bigScreen
     */
    public BigScreen getBigScreen() {
        return bigScreen;
    }

    /**
     * @param bigScreen the bigScreen to set
     */
    public void setBigScreen(BigScreen bigScreen) {
        this.bigScreen = bigScreen;
    }

    /**
     * Resets a room for reuse. Lists are cleared in place rather than replaced, so any list passed
     * to a setter or taken from a getter is emptied too. Video paths become empty strings rather
     * than the initial null, so readers after a reset see "" and not null. Teacher and big screen
     * are left as they are.
     */
    public void initRoom() {
        this.quicklyAnsweredFlg = false;
        this.quicklyAnsweredStudents.clear();
        this.maxCount = 0;
        this.students.clear();
        this.isSyncToStu = false;
        this.syncVideoPath = "";
        this.bigScreenSyncVideoPath = "";
        this.isTeaching = false;
    }
}
