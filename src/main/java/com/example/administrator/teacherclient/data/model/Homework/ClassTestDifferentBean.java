/*
 * Holds a list of items, each with an id, an itemValue and a sequence, all Strings; sorting by
 * sequence as text puts "10" before "2".
 */
package com.example.administrator.teacherclient.data.model.Homework;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class ClassTestDifferentBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String itemValue;
        private String sequence;

        public String getId() {
            return id;
        }

        public String getItemValue() {
            return itemValue;
        }

        public String getSequence() {
            return sequence;
        }
    }
}
