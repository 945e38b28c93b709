/*
 * Holds one row of the COURSEWARE table as CoursewareDao reads and writes it; the four-argument
 * constructor takes values in the table's column order, which is how CoursewareDao.readEntity
 * builds it.
 */
package com.example.administrator.teacherclient.dao;

/**
 * A courseware file downloaded to this device: the server's id for it, the name shown and the
 * local path.
 */
public class Courseware {

    /**
     * Null until stored; CoursewareDao leaves it unbound on insert so SQLite picks the value, then
     * writes the new row id back here.
     */
    private Long id;
    private String coursewareId;
    private String fileName;
    private String filePath;

    public Courseware() {
    }

    public Courseware(Long id, String coursewareId, String fileName, String filePath) {
        this.id = id;
        this.coursewareId = coursewareId;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
