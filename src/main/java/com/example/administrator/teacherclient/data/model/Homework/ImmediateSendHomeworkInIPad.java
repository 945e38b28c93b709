/*
 * Groups three plain holders that share no state: a question entry with its score, number and list
 * of sub-items, a holder for a single option id, and a student number paired with a class id. The
 * outer class has no fields or methods of its own and only serves as a namespace for these static
 * nested classes. Each nested class has an empty constructor plus one that sets every field.
 */
package com.example.administrator.teacherclient.data.model.Homework;

import java.util.List;

/**
 * 在IPad中用到
 */

public class ImmediateSendHomeworkInIPad {

    /**
     * Describes one question. The empty constructor leaves score at 0.0, questionNum at 0, and the
     * strings and the list null, so callers that use it must set every field they need.
     */
    public static class ExerciseLibraryHomeworkQuestionVoBean {

        private String subjectId;
        private String exerciseId;
        private String questionType;
        /**
         * Held as a double, so a fractional score such as 2.5 is kept as given and a whole score
         * such as 5 is held as 5.0.
         */
        private double score;
        private int questionNum;
        private List<SubExerciseLibraryHomeworkQuestionBean> subExerciseLibraryHomeworkQuestionList;

        public ExerciseLibraryHomeworkQuestionVoBean() {

        }

        /**
         * Stores the given list reference rather than a copy, so later changes to that list show
         * up here.
         */
        public ExerciseLibraryHomeworkQuestionVoBean(String subjectId, String exerciseId, String questionType,
                                                     double score, int questionNum,
                                                     List<SubExerciseLibraryHomeworkQuestionBean> subExerciseLibraryHomeworkQuestionList) {
            this.subjectId = subjectId;
            this.exerciseId = exerciseId;
            this.questionType = questionType;
            this.score = score;
            this.questionNum = questionNum;
            this.subExerciseLibraryHomeworkQuestionList = subExerciseLibraryHomeworkQuestionList;
        }


        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getExerciseId() {
            return exerciseId;
        }

        public void setExerciseId(String exerciseId) {
            this.exerciseId = exerciseId;
        }

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public int getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(int questionNum) {
            this.questionNum = questionNum;
        }

        public List<SubExerciseLibraryHomeworkQuestionBean> getSubExerciseLibraryHomeworkQuestionList() {
            return subExerciseLibraryHomeworkQuestionList;
        }

        public void setSubExerciseLibraryHomeworkQuestionList(List<SubExerciseLibraryHomeworkQuestionBean> subExerciseLibraryHomeworkQuestionList) {
            this.subExerciseLibraryHomeworkQuestionList = subExerciseLibraryHomeworkQuestionList;
        }

    }

    /**
     * Wraps one option id; ExerciseLibraryHomeworkQuestionVoBean keeps a list of these.
     */
    public static class SubExerciseLibraryHomeworkQuestionBean {
        private String questionOptoinsId;

        public SubExerciseLibraryHomeworkQuestionBean() {

        }

        public SubExerciseLibraryHomeworkQuestionBean(String questionOptoinsId) {
            this.questionOptoinsId = questionOptoinsId;
        }

        public String getQuestionOptoinsId() {
            return questionOptoinsId;
        }

        public void setQuestionOptoinsId(String questionOptoinsId) {
            this.questionOptoinsId = questionOptoinsId;
        }
    }


    /**
     * Pairs one student number with a class id; both are null after the empty constructor.
     */
    public static class Students {
        private String studentNo;
        private String classId;

        public Students() {

        }

        public Students(String studentNo, String classId) {
            this.studentNo = studentNo;
            this.classId = classId;
        }

        public String getStudentNo() {
            return studentNo;
        }

        public void setStudentNo(String studentNo) {
            this.studentNo = studentNo;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }
    }
}
