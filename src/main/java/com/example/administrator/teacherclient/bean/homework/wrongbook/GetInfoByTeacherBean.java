/*
 * Holds three lists, grades, classes and subjects, under getData(), each with its own entry type.
 * It extends no base class, and any list that was never filled comes back null.
 */
package com.example.administrator.teacherclient.bean.homework.wrongbook;

import java.util.List;

public class GetInfoByTeacherBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<GradeListBean> gradeList;
        private List<ClassListBean> classList;
        private List<SubjectListBean> subjectList;

        public List<GradeListBean> getGradeList() {
            return gradeList;
        }

        public List<ClassListBean> getClassList() {
            return classList;
        }

        public List<SubjectListBean> getSubjectList() {
            return subjectList;
        }

        public static class GradeListBean {

            private String gradeId;
            private String gradeName;

            public String getGradeId() {
                return gradeId;
            }

            public String getGradeName() {
                return gradeName;
            }
        }

        public static class ClassListBean {

            private String id;
            private String className;
            /**
             * classTypeCode is a String here, while GradeSubjectClassBean keeps a field of the
             * same name as an int.
             */
            private String classTypeCode;

            public String getId() {
                return id;
            }

            public String getClassName() {
                return className;
            }

            public String getClassTypeCode() {
                return classTypeCode;
            }
        }

        public static class SubjectListBean {

            /**
             * subjectId is an int while the grade and class ids are Strings, so callers compare
             * them differently.
             */
            private int subjectId;
            private String subjectName;

            public int getSubjectId() {
                return subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }
        }
    }
}
