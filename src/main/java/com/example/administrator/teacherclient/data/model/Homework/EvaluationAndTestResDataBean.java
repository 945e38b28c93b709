/*
 * Holds a list of sent homework records, each with its title, type, class, grade, subject and
 * report details; data wraps list, as in ClassTestGetQuestionBean. Unlike the other beans here, it
 * extends no base class, so it has only these fields.
 */
package com.example.administrator.teacherclient.data.model.Homework;

import java.util.List;

public class EvaluationAndTestResDataBean {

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

            private String id;
            private String homeworkTitle;
            /**
             * homeworkType and reportShowFlag are ints, so an absent value and 0 look the same.
             */
            private int homeworkType;
            /**
             * Both times are kept as Strings; no date parsing or time zone handling happens here.
             */
            private String sendTime;
            private String answerPublicTime;
            /**
             * Ids and names come in pairs (classId with className, gradeId with gradeName), while
             * the subject has only its id.
             */
            private String classId;
            private String className;
            private String gradeId;
            private String gradeName;
            private String subjectId;
            private String questionCode;
            private String reportName;
            private int reportShowFlag;

            public String getId() {
                return id;
            }

            public String getHomeworkTitle() {
                return homeworkTitle;
            }

            public int getHomeworkType() {
                return homeworkType;
            }

            public String getSendTime() {
                return sendTime;
            }

            public String getAnswerPublicTime() {
                return answerPublicTime;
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

            public String getSubjectId() {
                return subjectId;
            }

            public String getQuestionCode() {
                return questionCode;
            }

            public String getReportName() {
                return reportName;
            }

            public int getReportShowFlag() {
                return reportShowFlag;
            }
        }
    }
}
