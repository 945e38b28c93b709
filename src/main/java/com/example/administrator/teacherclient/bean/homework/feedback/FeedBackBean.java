/*
 * Wraps a single int result, which reads 0 when never set.
 */
package com.example.administrator.teacherclient.bean.homework.feedback;

public class FeedBackBean {

    private int data;

    public int getData() {
        return data;
    }
}
