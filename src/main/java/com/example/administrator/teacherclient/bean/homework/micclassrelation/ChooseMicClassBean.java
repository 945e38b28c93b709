/*
 * Describes one resource offered in a resource list when a class is chosen for homework. It holds
 * the resource's name, id, location and subject, whether it is checked, and how many times it has
 * been chosen. All members are plain fields with accessors, so each instance keeps its own
 * selection state, and only setCheck and setCheckNum change that state.
 */
package com.example.administrator.teacherclient.bean.homework.micclassrelation;

//资源列表中选择作业的班级
public class ChooseMicClassBean {

    /**
     * 作业名
     */
    private String micname;
    /**
     * 资源的id
     */
    private String resourceId;
    /**
     * 资源的位置
     */
    private String path;
    /**
     * 资源的课程
     */
    private String subjectname;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public String getMicname() {
        return micname;
    }

    public void setMicname(String micname) {
        this.micname = micname;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Selection flag. It is false by default until setCheck(true) is called, and isCheck reads it.
     */
    private boolean isCheck;

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(String checkNum) {
        this.checkNum = checkNum;
    }

    /**
     * Holds the chosen count as text rather than as a number, so arithmetic on it needs a parse
     * first.
     */
    private String checkNum;//被选择的次数
}
