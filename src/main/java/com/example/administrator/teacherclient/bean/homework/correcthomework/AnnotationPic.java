/*
 * Pairs a student homework picture address with an int picture id, both set only through setters
 * because the class declares no constructor.
 */
package com.example.administrator.teacherclient.bean.homework.correcthomework;

public class AnnotationPic {
    private String studentHomeworkPicture; //图片地址
    /**
     * Defaults to 0 until setAnnotationPicId is called.
     */
    private int annotationPicId; //图片ID

    public String getStudentHomeworkPicture() {
        return studentHomeworkPicture;
    }

    public void setStudentHomeworkPicture(String studentHomeworkPicture) {
        this.studentHomeworkPicture = studentHomeworkPicture;
    }

    public int getAnnotationPicId() {
        return annotationPicId;
    }

    public void setAnnotationPicId(int annotationPicId) {
        this.annotationPicId = annotationPicId;
    }

}
