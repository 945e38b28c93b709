/*
 * A BaseBean reply whose data is a list of entries, each with corrected, questionNum and
 * studentCommitId, all strings.
 */
package com.example.administrator.teacherclient.bean.homework.correcthomework.studentorquestion;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class QuestionListByPersonBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String corrected;
        private String questionNum;
        private String studentCommitId;

        public String getCorrected() {
            return corrected;
        }

        /**
         * corrected is the only field with a setter; the change stays on this object.
         */
        public void setCorrected(String corrected) {
            this.corrected = corrected;
        }

        public String getQuestionNum() {
            return questionNum;
        }

        public String getStudentCommitId() {
            return studentCommitId;
        }
    }
}
