/*
 * Holds a response that lists classes, each with the names and huanxinId values of its students.
 * Data nests as data, then one DataBean per class, then one StudentListBean per student. Only
 * getters exist.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.interacrionhomework;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class InteractStuBean extends BaseBean {

    /**
     * No constructor or setter here assigns it, so getData returns null until the field is filled
     * from outside.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String className;
        private List<StudentListBean> studentList;

        public String getClassName() {
            return className;
        }

        public List<StudentListBean> getStudentList() {
            return studentList;
        }

        public static class StudentListBean {

            private String studentName;
            /**
             * Read through getHuanxinId; no code here sets or checks it, so it may be null.
             */
            private String huanxinId;

            public String getStudentName() {
                return studentName;
            }

            public String getHuanxinId() {
                return huanxinId;
            }
        }
    }
}
