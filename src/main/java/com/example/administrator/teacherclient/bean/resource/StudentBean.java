/*
 * Response payload grouping students by class. Each DataBean is a class name with its student
 * rows, and each row carries a uid, name and huanxinId. It has getters only, and nothing here sets
 * the fields.
 */
package com.example.administrator.teacherclient.bean.resource;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class StudentBean extends BaseBean {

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

            private String uId;
            private String studentName;
            private String huanxinId;

            /**
             * The getter for uId is getuId, with a lower-case u after get.
             */
            public String getuId() {
                return uId;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getHuanxinId() {
                return huanxinId;
            }
        }
    }
}
