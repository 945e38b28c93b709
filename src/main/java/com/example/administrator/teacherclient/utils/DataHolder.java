/*
 * Holds the chosen QuestionBankBean items in one static list shared across the app.
 */
package com.example.administrator.teacherclient.utils;

import com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank.QuestionBankBean;

import java.util.ArrayList;

/**
 * 数据保存类
 */
public class DataHolder {
    public static ArrayList<QuestionBankBean> chooseList = new ArrayList<>();

    /**
     * 释放内存
     */
    public static void recycle() {
        // Clears the contents but keeps the same list instance, so any code holding a reference to
        // chooseList still sees a valid, empty list.
        if (chooseList != null) {
            chooseList.clear();
        }
    }
}
