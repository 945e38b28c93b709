package com.example.administrator.teacherclient.bean.resource;

/**
 * A class row in the class pickers. The boolean checked state is used by the list pickers, the int
 * one (1 = chosen) by the share windows.
 */
public class ClassesBean {

    private String id;
    private String className;
    private boolean checked;
    private int checkedState;

    public ClassesBean(String id, String className) {
        this.id = id;
        this.className = className;
    }

    public String getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getChecked() {
        return checkedState;
    }

    public void setChecked(int checkedState) {
        this.checkedState = checkedState;
    }
}
