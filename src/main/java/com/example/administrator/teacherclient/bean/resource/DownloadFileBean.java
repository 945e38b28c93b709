/*
 * Mutable record describing one file: its name and path, a date kept as text, an int type code and
 * a modification time.
 */
package com.example.administrator.teacherclient.bean.resource;

public class DownloadFileBean {

    private String fileName;
    private String filePath;
    private String fileDate;
    private int fileType;
    /**
     * lastModified is a long kept apart from the text fileDate, so the two can disagree if a
     * caller sets only one of them.
     */
    private long lastModified;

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

    public String getFileDate() {
        return fileDate;
    }

    public void setFileDate(String fileDate) {
        this.fileDate = fileDate;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }
}
