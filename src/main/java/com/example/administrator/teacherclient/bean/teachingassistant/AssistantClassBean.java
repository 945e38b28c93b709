/*
 * Response payload with two lists, classes and subjects, each entry an id and name pair. ClassData
 * and SubjectData are static nested classes of the outer type, not of DataBean. Only SubjectData
 * has setters, so callers can build or change subject entries but not class entries.
 */
package com.example.administrator.teacherclient.bean.teachingassistant;

import java.util.List;

public class AssistantClassBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ClassData> classList;
        private List<SubjectData> subjectList;

        public List<ClassData> getClassList() {
            return classList;
        }

        public List<SubjectData> getSubjectList() {
            return subjectList;
        }
    }

    public static class ClassData {

        private String classId;
        private String className;

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }
    }

    public static class SubjectData {

        private String subjectId;
        private String subjectName;

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }
    }
}
