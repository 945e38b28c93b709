/*
 * Models a reply holding a wrapper object whose list gives exams, each with its id, name, time,
 * class, grade and subject as text. Unlike its sibling beans it does not extend BaseBean, so it
 * carries only this data.
 */
package com.example.administrator.teacherclient.data.model.Homework.evaluationandtest;

import java.util.List;

public class EvaluationAndTestResExamBean {

    /**
     * Data is one object, not a list; the exam entries sit one level down in its list field, so
     * callers go through getData().getList().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Every value, the time included, is kept as a string, so any date parsing, numeric id
             * comparison or ordering falls to callers.
             */
            private String examId;
            private String examName;
            private String examTime;
            private String classId;
            private String className;
            private String gradeId;
            private String gradeName;
            private String subjectName;

            public String getExamId() {
                return examId;
            }

            public String getExamName() {
                return examName;
            }

            public String getExamTime() {
                return examTime;
            }

            public String getClassId() {
                return classId;
            }

            public String getClassName() {
                return className;
            }

            public String getGradeId() {
                return gradeId;
            }

            public String getGradeName() {
                return gradeName;
            }

            public String getSubjectName() {
                return subjectName;
            }
        }
    }
}
