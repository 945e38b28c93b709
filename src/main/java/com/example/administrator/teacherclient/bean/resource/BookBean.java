/*
 * Plain holder for a textbook's id, name and school type. All three are strings that stay null
 * until their setters run, and no accessor validates or converts them.
 */
package com.example.administrator.teacherclient.bean.resource;

public class BookBean {

    private String bookId;
    private String textbookName;
    private String schoolType;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getTextbookName() {
        return textbookName;
    }

    public void setTextbookName(String textbookName) {
        this.textbookName = textbookName;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }
}
