/*
 * Returns grades, subjects and classes as three lists under getData(), and all three share one
 * entry type, DataBeanGradeClassSubject.
 */
package com.example.administrator.teacherclient.bean.homework.wrongbook;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class GradeSubjectClassBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBeanGradeClassSubject> gradeList;
        private List<DataBeanGradeClassSubject> subjectList;
        private List<DataBeanGradeClassSubject> classList;

        public List<DataBeanGradeClassSubject> getGradeList() {
            return gradeList;
        }

        public List<DataBeanGradeClassSubject> getSubjectList() {
            return subjectList;
        }

        public List<DataBeanGradeClassSubject> getClassList() {
            return classList;
        }
    }

    /**
     * One shape serves all three lists, so an entry carries grade, class and subject fields
     * together. Any field not filled for an entry reads null for Strings and 0 for ints, so
     * reading gradeName where it was never set gives null.
     */
    public static class DataBeanGradeClassSubject {

        private String id;
        private String gradeName;
        private String className;
        /**
         * classTypeCode and subjectId are ints here, so 0 is both the default and a possible real
         * value.
         */
        private int classTypeCode;
        private int subjectId;
        private String subjectName;

        public String getId() {
            return id;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getClassName() {
            return className;
        }

        public int getClassTypeCode() {
            return classTypeCode;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }
    }
}
