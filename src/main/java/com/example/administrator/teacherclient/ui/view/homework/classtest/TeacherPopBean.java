/*
 * Holds one choice in a pick list: a display name, an id and a checked flag, which stays false
 * unless the three-argument constructor or setChecked sets it.
 */
package com.example.administrator.teacherclient.ui.view.homework.classtest;

public class TeacherPopBean {

    private String name;
    private String id;
    private boolean checked;

    /**
     * Leaves name and id null until their setters run.
     */
    public TeacherPopBean() {
    }

    public TeacherPopBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public TeacherPopBean(String name, String id, boolean checked) {
        this.name = name;
        this.id = id;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
