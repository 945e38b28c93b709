/*
 * Holds a list of question types, each an id paired with questionTypeName, the same pair that
 * ClassTestGetQuestionBean gives for each question.
 */
package com.example.administrator.teacherclient.data.model.Homework;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class ClassTestQuestionTypeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String questionTypeName;

        public String getId() {
            return id;
        }

        public String getQuestionTypeName() {
            return questionTypeName;
        }
    }
}
