/*
 * Splits students into a committed list and an uncommitted list, read through getData(), and both
 * lists share one entry type.
 */
package com.example.administrator.teacherclient.bean.homework.task;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

/**
 * Who has and has not handed a task in: {"meta":..,"data":{"commitStudentList":[..],
 * "uncommitStudentList":[..]}}, each entry {studentNo, studentName}.
 */
public class TaskStudentBean extends BaseBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<DataListStudent> commitStudentList;
        private List<DataListStudent> uncommitStudentList;

        public List<DataListStudent> getCommitStudentList() {
            return commitStudentList;
        }

        public List<DataListStudent> getUncommitStudentList() {
            return uncommitStudentList;
        }
    }

    /**
     * As a non-static inner class, each DataListStudent instance is bound to an enclosing
     * TaskStudentBean, unlike the static Data holder.
     */
    public class DataListStudent {
        private String studentNo;
        private String studentName;

        public String getStudentNo() {
            return studentNo;
        }

        public String getStudentName() {
            return studentName;
        }

        /**
         * This is the only setter in the class, so a student's name is the one value code here can
         * overwrite after reading; studentNo keeps whatever it was given.
         */
        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }
    }
}
