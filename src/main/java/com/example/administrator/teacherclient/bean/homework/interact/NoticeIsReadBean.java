/*
 * Holds one reader's row for a notice: the name, a memo name, a child name, and the notice's title
 * and creation time.
 */
package com.example.administrator.teacherclient.bean.homework.interact;

public class NoticeIsReadBean {

    private String name;
    /**
     * memoName is a separate field from name, and neither falls back to the other when null.
     */
    private String memoName;
    private String childName;
    private String noticeTitle;
    /**
     * The creation time is a String stored as given, without parsing.
     */
    private String noticeCreateTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMemoName() {
        return memoName;
    }

    public void setMemoName(String memoName) {
        this.memoName = memoName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public void setNoticeCreateTime(String noticeCreateTime) {
        this.noticeCreateTime = noticeCreateTime;
    }
}
