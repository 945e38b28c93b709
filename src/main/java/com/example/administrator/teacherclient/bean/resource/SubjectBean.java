/*
 * Holds one subject name that can only be read, since nothing in the class sets it.
 */
package com.example.administrator.teacherclient.bean.resource;

public class SubjectBean {

    private String subjectName;

    public String getSubjectName() {
        return subjectName;
    }
}
