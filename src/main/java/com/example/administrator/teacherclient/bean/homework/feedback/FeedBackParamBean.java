package com.example.administrator.teacherclient.bean.homework.feedback;

/**
 * A user's feedback: the text, how to reach them, and who they are.
 */
public class FeedBackParamBean {
    private String contactWay;
    private String feedBackContent;
    private String uid;

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public void setFeedBackContent(String feedBackContent) {
        this.feedBackContent = feedBackContent;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
