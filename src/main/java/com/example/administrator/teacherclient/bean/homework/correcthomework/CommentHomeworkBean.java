/*
 * An image URL and an id fixed at construction, plus a check flag that starts at the value passed
 * in and can be changed with setCheck.
 */
package com.example.administrator.teacherclient.bean.homework.correcthomework;

public class CommentHomeworkBean {

    private String imgUrl;
    private String id;
    private boolean check;

    public CommentHomeworkBean(String imgUrl, String id, boolean check) {
        this.imgUrl = imgUrl;
        this.id = id;
        this.check = check;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getId() {
        return id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
