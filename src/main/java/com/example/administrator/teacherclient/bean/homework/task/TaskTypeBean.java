/*
 * Lists task types as pairs of an id and a display value under a top-level data list, read through
 * getData(); an id that was never filled reads 0.
 */
package com.example.administrator.teacherclient.bean.homework.task;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class TaskTypeBean extends BaseBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private int id;
        private String itemValue;

        public int getId() {
            return id;
        }

        public String getItemValue() {
            return itemValue;
        }
    }
}
