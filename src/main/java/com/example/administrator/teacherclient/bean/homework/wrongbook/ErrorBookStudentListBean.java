/*
 * Lists students by name only: each entry's studentName is read from the list that getData()
 * returns, and no other student field is kept.
 */
package com.example.administrator.teacherclient.bean.homework.wrongbook;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class ErrorBookStudentListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String studentName;

        public String getStudentName() {
            return studentName;
        }
    }
}
