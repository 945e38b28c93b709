/*
 * Carries an id and a content string, with an optional subject code, as a plain mutable holder
 * whose three constructors differ only in how many fields they fill.
 */
package com.example.administrator.teacherclient.bean.homework.classwrongtopichomework;

public class UnitermingBean {

    private String id;
    private String content;
    private String classTypeCode;   //学科对应代码；

    /**
     * Leaves classTypeCode null, so callers that need the subject code must use the three-argument
     * form or call setClassTypeCode afterwards.
     */
    public UnitermingBean(String id, String content) {
        this.id = id;
        this.content = content;
    }

    public UnitermingBean(String id, String content, String classTypeCode) {
        this.id = id;
        this.content = content;
        this.classTypeCode = classTypeCode;
    }

    /**
     * All three fields stay null until set.
     */
    public UnitermingBean() {

    }

    public String getClassTypeCode() {
        return classTypeCode;
    }

    public void setClassTypeCode(String classTypeCode) {
        this.classTypeCode = classTypeCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
