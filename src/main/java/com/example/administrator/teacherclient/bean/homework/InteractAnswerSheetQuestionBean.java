/*
 * A BaseBean reply whose data holds testPaper, a list of strings; getData and getTestPaper return
 * null until those fields are filled.
 */
package com.example.administrator.teacherclient.bean.homework;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class InteractAnswerSheetQuestionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> testPaper;

        public List<String> getTestPaper() {
            return testPaper;
        }
    }
}
