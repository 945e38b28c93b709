/*
 * Wraps a list of exercise statistics on top of the fields inherited from ResultBean; both
 * ExerciseBean and its DataBean entries implement Serializable. Each DataBean carries two kinds of
 * data: timer values kept as strings, one set per student and a matching set per class, and
 * per-class head counts kept as ints. Every string getter replaces a null or empty value with "0"
 * and writes that back into the field before returning. So reads never yield null, but a read
 * changes the object. The int counts have no such step and simply default to 0.
 */
package com.example.administrator.teacherclient.bean.resource;

import com.example.administrator.teacherclient.bean.homework.excellenhomework.ResultBean;

import java.io.Serializable;
import java.util.List;

public class ExerciseBean extends ResultBean implements Serializable{

    /**
     * Null until setData runs or deserialization fills it, so code that iterates the result must
     * handle null as well as an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries hold no reference to an enclosing ExerciseBean and can be created
     * on their own.
     */
    public static class DataBean implements Serializable {
        /**
         * classSelfDetectionNum:自测人数
         * classWrongQuestionNum:错题练习人数
         * classWrongQuestionExerciseNum:习题拓展人数
         * classParentSelfDetectionNum:家长自测人数
         * classParentWrongNum:家长错题练习人数
         * classParentExpandNum:家长习题拓展人数
         * classExerciseTotalTimes:总次数
         **/

        private String selfDetectionTimer;
        /**
         * The student-level timers match the class-level timers below field for field: self
         * detection, wrong question, wrong question exercise, the three parent variants, and a
         * total.
         */
        private String wrongQuestionTimer;
        private String wrongQuestionExerciseTimer;


        private String parentSelfDetectionTimer;

        private String parentWrongTimer;

        private String parentExpandTimer;
        //学生总时间
        private String exerciseTotalTime;

        //班级时间
        private String classSelfDetectionTimer;
        private String classWrongQuestionTimer;
        private String classWrongQuestionExerciseTimer;

        private String classParentSelfDetectionTimer;
        private String classParentWrongTimer;
        private String classParentExpandTimer;
        private String classExerciseTotalTime;


        /**
         * Lazy default: if the field is null or "", it is overwritten with "0" and that is
         * returned. For example, after setSelfDetectionTimer("") this returns "0", and the field
         * itself now holds "0". A blank value such as " " is not empty and passes through
         * unchanged.
         */
        public String getSelfDetectionTimer() {
            // Testing null first lets the || short-circuit, so the empty-string comparison only
            // runs on an actual string.
            if (selfDetectionTimer == null || "".equals(selfDetectionTimer)) {
                selfDetectionTimer = "0";
            }
            return selfDetectionTimer;
        }

        /**
         * Setters store the value as given, including null or "". The substitution with "0"
         * happens only on the next get, so a caller must not expect the setter to normalise.
         */
        public void setSelfDetectionTimer(String selfDetectionTimer) {
            this.selfDetectionTimer = selfDetectionTimer;
        }

        public String getWrongQuestionTimer() {
            if (wrongQuestionTimer == null || "".equals(wrongQuestionTimer)) {
                wrongQuestionTimer = "0";
            }
            return wrongQuestionTimer;
        }

        public void setWrongQuestionTimer(String wrongQuestionTimer) {
            this.wrongQuestionTimer = wrongQuestionTimer;
        }

        public String getWrongQuestionExerciseTimer() {
            if (wrongQuestionExerciseTimer == null || "".equals(wrongQuestionExerciseTimer)) {
                wrongQuestionExerciseTimer = "0";
            }
            return wrongQuestionExerciseTimer;
        }

        public void setWrongQuestionExerciseTimer(String wrongQuestionExerciseTimer) {
            this.wrongQuestionExerciseTimer = wrongQuestionExerciseTimer;
        }

        /**
         * Because the getter writes "0" back, Java serialization of an entry after any read stores
         * "0" here instead of null.
         */
        public String getParentSelfDetectionTimer() {
            if (parentSelfDetectionTimer == null || "".equals(parentSelfDetectionTimer)) {
                parentSelfDetectionTimer = "0";
            }
            return parentSelfDetectionTimer;
        }

        public void setParentSelfDetectionTimer(String parentSelfDetectionTimer) {
            this.parentSelfDetectionTimer = parentSelfDetectionTimer;
        }

        public String getParentWrongTimer() {
            if (parentWrongTimer == null || "".equals(parentWrongTimer)) {
                parentWrongTimer = "0";
            }
            return parentWrongTimer;
        }

        public void setParentWrongTimer(String parentWrongTimer) {
            this.parentWrongTimer = parentWrongTimer;
        }

        public String getParentExpandTimer() {

            if (parentExpandTimer == null || "".equals(parentExpandTimer)) {
                parentExpandTimer = "0";
            }
            return parentExpandTimer;
        }

        public void setParentExpandTimer(String parentExpandTimer) {
            this.parentExpandTimer = parentExpandTimer;
        }

        /**
         * The total is stored exactly as supplied. Nothing here adds up the separate timers, so
         * this value and their sum are independent.
         */
        public String getExerciseTotalTime() {
            if (exerciseTotalTime == null || "".equals(exerciseTotalTime)) {
                exerciseTotalTime = "0";
            }
            return exerciseTotalTime;
        }

        public void setExerciseTotalTime(String exerciseTotalTime) {
            this.exerciseTotalTime = exerciseTotalTime;
        }

        /**
         * The class-level timers follow the same rule: null or "" becomes "0", which is stored and
         * returned.
         */
        public String getClassSelfDetectionTimer() {
            if (classSelfDetectionTimer == null || "".equals(classSelfDetectionTimer)) {
                classSelfDetectionTimer = "0";
            }
            return classSelfDetectionTimer;
        }

        public void setClassSelfDetectionTimer(String classSelfDetectionTimer) {
            this.classSelfDetectionTimer = classSelfDetectionTimer;
        }

        public String getClassWrongQuestionTimer() {
            if (classWrongQuestionTimer == null || "".equals(classWrongQuestionTimer)) {
                classWrongQuestionTimer = "0";
            }
            return classWrongQuestionTimer;
        }

        public void setClassWrongQuestionTimer(String classWrongQuestionTimer) {
            this.classWrongQuestionTimer = classWrongQuestionTimer;
        }

        public String getClassWrongQuestionExerciseTimer() {
            if (classWrongQuestionExerciseTimer == null || "".equals(classWrongQuestionExerciseTimer)) {
                classWrongQuestionExerciseTimer = "0";
            }
            return classWrongQuestionExerciseTimer;
        }

        public void setClassWrongQuestionExerciseTimer(String classWrongQuestionExerciseTimer) {
            this.classWrongQuestionExerciseTimer = classWrongQuestionExerciseTimer;
        }

        public String getClassParentSelfDetectionTimer() {
            if (classParentSelfDetectionTimer == null || "".equals(classParentSelfDetectionTimer)) {
                classParentSelfDetectionTimer = "0";
            }
            return classParentSelfDetectionTimer;
        }

        public void setClassParentSelfDetectionTimer(String classParentSelfDetectionTimer) {
            this.classParentSelfDetectionTimer = classParentSelfDetectionTimer;
        }

        public String getClassParentWrongTimer() {
            if (classParentWrongTimer == null || "".equals(classParentWrongTimer)) {
                classParentWrongTimer = "0";
            }
            return classParentWrongTimer;
        }

        public void setClassParentWrongTimer(String classParentWrongTimer) {
            this.classParentWrongTimer = classParentWrongTimer;
        }

        public String getClassParentExpandTimer() {
            if (classParentExpandTimer == null || "".equals(classParentExpandTimer)) {
                classParentExpandTimer = "0";
            }
            return classParentExpandTimer;
        }

        public void setClassParentExpandTimer(String classParentExpandTimer) {
            this.classParentExpandTimer = classParentExpandTimer;
        }

        /**
         * Like the student total, this class total is kept as given and is not computed from the
         * other class timers.
         */
        public String getClassExerciseTotalTime() {
            if (classExerciseTotalTime == null || "".equals(classExerciseTotalTime)) {
                classExerciseTotalTime = "0";
            }
            return classExerciseTotalTime;
        }

        public void setClassExerciseTotalTime(String classExerciseTotalTime) {
            this.classExerciseTotalTime = classExerciseTotalTime;
        }

        /**
         * The count getters return the stored int with no substitution. A count that was never set
         * already reads as 0 through the int default, so 0 cannot signal missing data.
         */
        public int getClassSelfDetectionNum() {
            return classSelfDetectionNum;
        }

        public void setClassSelfDetectionNum(int classSelfDetectionNum) {
            this.classSelfDetectionNum = classSelfDetectionNum;
        }

        public int getClassWrongQuestionNum() {
            return classWrongQuestionNum;
        }

        public void setClassWrongQuestionNum(int classWrongQuestionNum) {
            this.classWrongQuestionNum = classWrongQuestionNum;
        }

        public int getClassWrongQuestionExerciseNum() {
            return classWrongQuestionExerciseNum;
        }

        public void setClassWrongQuestionExerciseNum(int classWrongQuestionExerciseNum) {
            this.classWrongQuestionExerciseNum = classWrongQuestionExerciseNum;
        }

        public int getClassParentSelfDetectionNum() {
            return classParentSelfDetectionNum;
        }

        public void setClassParentSelfDetectionNum(int classParentSelfDetectionNum) {
            this.classParentSelfDetectionNum = classParentSelfDetectionNum;
        }

        public int getClassParentWrongNum() {
            return classParentWrongNum;
        }

        public void setClassParentWrongNum(int classParentWrongNum) {
            this.classParentWrongNum = classParentWrongNum;
        }

        public int getClassParentExpandNum() {
            return classParentExpandNum;
        }

        public void setClassParentExpandNum(int classParentExpandNum) {
            this.classParentExpandNum = classParentExpandNum;
        }

        /**
         * classExerciseTotalTimes, with a trailing s, is the int count; it is distinct from the
         * string timer classExerciseTotalTime above.
         */
        public int getClassExerciseTotalTimes() {
            return classExerciseTotalTimes;
        }

        public void setClassExerciseTotalTimes(int classExerciseTotalTimes) {
            this.classExerciseTotalTimes = classExerciseTotalTimes;
        }

        /**
         * Unlike the string timers, these counts have no lazy default step; they start at 0 and
         * change only through their setters.
         */
        private int classSelfDetectionNum;
        private int classWrongQuestionNum;
        private int classWrongQuestionExerciseNum;
        private int classParentSelfDetectionNum;
        private int classParentWrongNum;
        private int classParentExpandNum;
        private int classExerciseTotalTimes;



    }



}
