/*
 * A grade whose id and name are fixed at construction, plus an int checked marker that callers
 * change. checked starts at 0 for every new instance.
 */
package com.example.administrator.teacherclient.bean.resource;

public class GradeBean {

    private String id;
    private String gradeName;
    private int checked;

    public GradeBean(String id, String gradeName) {
        this.id = id;
        this.gradeName = gradeName;
    }

    public String getId() {
        return id;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }
}
