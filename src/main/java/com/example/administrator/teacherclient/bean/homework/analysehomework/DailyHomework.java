/*
 * Holds one homework entry as three strings (an id, a submit date and a title), set by the
 * constructor and changeable through setters, with no checks, so nulls are stored as given.
 */
package com.example.administrator.teacherclient.bean.homework.analysehomework;

public class DailyHomework {
    private String homeworkid;
    private String submitDate;
    private String title;

    @Override
    public String toString() {
        return "DailyHomework{" +
                "date=" + submitDate +
                ", title='" + title + '\'' +
                '}';
    }

    public DailyHomework(String homeworkid, String submitDate, String title) {
        this.homeworkid = homeworkid;
        this.submitDate = submitDate;
        this.title = title;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHomeworkid() {
        return homeworkid;
    }

    public void setHomeworkid(String homeworkid) {
        this.homeworkid = homeworkid;
    }
}
