/*
 * Lists exams with an id, a name and an error count, read through getData().getList(); the entries
 * use the top-level static type ExamDataListBean.
 */
package com.example.administrator.teacherclient.bean.homework.wrongbook;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class WrongBookExamBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ExamDataListBean> list;

        public List<ExamDataListBean> getList() {
            return list;
        }
    }

    public static class ExamDataListBean {

        private String examId;
        private String examName;
        /**
         * errorCount is an int that reads 0 when not filled, the same as an exam with no errors.
         */
        private int errorCount;

        public String getExamId() {
            return examId;
        }

        public String getExamName() {
            return examName;
        }

        public int getErrorCount() {
            return errorCount;
        }
    }
}
