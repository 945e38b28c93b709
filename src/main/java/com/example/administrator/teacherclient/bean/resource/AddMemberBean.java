/*
 * Holds a response payload of two lists of people, students and parents, both typed with the same
 * nested row class, so one row shape serves both lists. No setter or constructor in these classes
 * assigns any field, so every value stays at its default unless it is set from outside.
 */
package com.example.administrator.teacherclient.bean.resource;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class AddMemberBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both lists use StudentBean rows, and either may be null, since nothing here defaults
         * them to empty lists.
         */
        private List<StudentBean> studentList;
        private List<StudentBean> parentList;

        public List<StudentBean> getStudentList() {
            return studentList;
        }

        public List<StudentBean> getParentList() {
            return parentList;
        }

        public static class StudentBean {

            private String uid;
            private String name;
            private String memoName;
            private String huanxinId;
            private String headPortrait;
            /**
             * inThisGroupFlg is a String rather than a boolean, so callers compare its text
             * instead of testing it as a flag.
             */
            private String inThisGroupFlg;

            public String getUid() {
                return uid;
            }

            public String getName() {
                return name;
            }

            public String getMemoName() {
                return memoName;
            }

            public String getHuanxinId() {
                return huanxinId;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getInThisGroupFlg() {
                return inThisGroupFlg;
            }
        }
    }
}
