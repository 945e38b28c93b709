/*
 * Carries playback statistics inside a result response: StudyBean adds a list of DataBean records
 * to whatever ResultBean holds. Each DataBean holds durations per category for an unprefixed set
 * and a class-prefixed set, and play counts for the class-prefixed categories only. Durations are
 * Strings, and every duration getter replaces a null or empty value with "0" in the field itself
 * before returning it, so callers can show or parse the value without a null check. Counts are
 * ints that read 0 when never set. Totals are stored as supplied and never computed from the
 * per-category fields.
 */
package com.example.administrator.teacherclient.bean.resource;

import com.example.administrator.teacherclient.bean.homework.excellenhomework.ResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * Marked Serializable, and DataBean is Serializable too, so the list elements can travel with the
 * result through Java serialization.
 */
public class StudyBean extends ResultBean implements Serializable {

    /**
     * Returned as stored; unlike the duration getters, a missing list is not replaced, so getData
     * can return null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One statistics record; the only behaviour beyond plain storage is the "0" default applied by
     * the duration getters.
     */
    public static class DataBean implements Serializable {

        private String coursewareRepositoryTimer;//云课堂 -》 课件库 播放总时长
        private String microcourseRepositoryTimer;//云课堂 -》 微课库 播放总时长
        private String coursewareTimer;//云课堂 -》 个人课件 播放总时长
        private String microcourseTimer;//云课堂 -》 个人微课 播放总时长
        private String collectionCoursewareTimer;//云课堂 -》 收藏课件 播放总时长
        private String collectionMicrocourseTimer;//云课堂 -》 收藏微课 播放总时长
        private String errorVideoTimer;//云课堂 -》 错题集 播放总时长
        /**
         * An independent value, not a sum: getTotalTime never adds up the seven category durations
         * above it, so the two can disagree if the source sends differing numbers.
         */
        private String totalTime;//个人云课堂播放总时长

        /**
         * Primitive ints default to 0, so a count that was never supplied cannot be told apart
         * from a real count of 0.
         */
        private int classCoursewareRepositoryNum;//班级云课堂 -》 课件库 播放总次数
        private int classMicrocourseRepositoryNum;//班级云课堂 -》 微课库 播放总次数
        private int classCoursewareNum;//班级云课堂 -》 个人课件 播放总次数
        private int classMicrocourseNum;//班级云课堂 -》 个人微课 播放总次数
        private int classCollectionCoursewareNum;//班级云课堂 -》 收藏课件 播放总次数
        private int classCollectionMicrocourseNum;//班级云课堂 -》 收藏微课 播放总次数
        private int classErrorVideoNum;//班级云课堂 -》 错题集 播放总次数
        /**
         * classTotalTimes (an int count) and classTotalTime below (a String duration) differ by
         * one letter and by type; like the other totals, it is not derived from its categories.
         */
        private int classTotalTimes;//班级云课堂 :播放总次数


        private String classCoursewareRepositoryTimer;//班级云课堂 -》 课件库 播放总时长
        private String classMicrocourseRepositoryTimer;//班级云课堂 -》 微课库 播放总时长
        private String classCoursewareTimer;//班级云课堂 -》 个人课件 播放总时长
        private String classMicrocourseTimer;//班级云课堂 -》 个人微课 播放总时长
        private String classCollectionCoursewareTimer;//班级云课堂 -》 收藏课件 播放总时长
        private String classCollectionMicrocourseTimer;//班级云课堂 -》 收藏微课 播放总时长
        private String classErrorVideoTimer;//班级云课堂 -》 错题集 播放总时长
        private String classTotalTime;//班级云课堂播放总时长


        /**
         * Lazy default that writes back: on null or "", the field itself becomes "0" before it is
         * returned. Example: the source leaves the value out, the field is null, the first call
         * stores and returns "0", and every later read, including direct field access or
         * serialization, sees "0". A blank such as " " is not empty and is returned unchanged.
         */
        public String getCoursewareRepositoryTimer() {
            if (coursewareRepositoryTimer == null || "".equals(coursewareRepositoryTimer)) {
                coursewareRepositoryTimer = "0";
            }
            return coursewareRepositoryTimer;
        }

        /**
         * Stores the value as given, null or "" included; the next getter call turns either into
         * "0".
         */
        public void setCoursewareRepositoryTimer(String coursewareRepositoryTimer) {
            this.coursewareRepositoryTimer = coursewareRepositoryTimer;
        }

        /**
         * Same write-back rule as getCoursewareRepositoryTimer, applied to the class-prefixed
         * field.
         */
        public String getClassCoursewareRepositoryTimer() {
            if (classCoursewareRepositoryTimer == null || "".equals(classCoursewareRepositoryTimer)) {
                classCoursewareRepositoryTimer = "0";
            }
            return classCoursewareRepositoryTimer;
        }

        public void setClassCoursewareRepositoryTimer(String classCoursewareRepositoryTimer) {
            this.classCoursewareRepositoryTimer = classCoursewareRepositoryTimer;
        }

        public String getMicrocourseRepositoryTimer() {
            if (microcourseRepositoryTimer == null || "".equals(microcourseRepositoryTimer)) {
                microcourseRepositoryTimer = "0";
            }
            return microcourseRepositoryTimer;
        }

        public void setMicrocourseRepositoryTimer(String microcourseRepositoryTimer) {
            this.microcourseRepositoryTimer = microcourseRepositoryTimer;
        }

        public String getClassMicrocourseRepositoryTimer() {
            if (classMicrocourseRepositoryTimer == null || "".equals(classMicrocourseRepositoryTimer)) {
                classMicrocourseRepositoryTimer = "0";
            }
            return classMicrocourseRepositoryTimer;
        }

        public void setClassMicrocourseRepositoryTimer(String classMicrocourseRepositoryTimer) {
            this.classMicrocourseRepositoryTimer = classMicrocourseRepositoryTimer;
        }

        /**
         * Same null-or-empty-to-"0" rule; any other content, including non-numeric text, is
         * returned untouched.
         */
        public String getCoursewareTimer() {
            if (coursewareTimer == null || "".equals(coursewareTimer)) {
                coursewareTimer = "0";
            }
            return coursewareTimer;
        }

        public void setCoursewareTimer(String coursewareTimer) {
            this.coursewareTimer = coursewareTimer;
        }

        public String getClassCoursewareTimer() {
            if (classCoursewareTimer == null || "".equals(classCoursewareTimer)) {
                classCoursewareTimer = "0";
            }
            return classCoursewareTimer;
        }

        public void setClassCoursewareTimer(String classCoursewareTimer) {
            this.classCoursewareTimer = classCoursewareTimer;
        }

        public String getMicrocourseTimer() {
            if (microcourseTimer == null || "".equals(microcourseTimer)) {
                microcourseTimer = "0";
            }
            return microcourseTimer;
        }

        public void setMicrocourseTimer(String microcourseTimer) {
            this.microcourseTimer = microcourseTimer;
        }

        public String getClassMicrocourseTimer() {
            if (classMicrocourseTimer == null || "".equals(classMicrocourseTimer)) {
                classMicrocourseTimer = "0";
            }
            return classMicrocourseTimer;
        }

        public void setClassMicrocourseTimer(String classMicrocourseTimer) {
            this.classMicrocourseTimer = classMicrocourseTimer;
        }

        public String getCollectionCoursewareTimer() {
            if (collectionCoursewareTimer == null || "".equals(collectionCoursewareTimer)) {
                collectionCoursewareTimer = "0";
            }
            return collectionCoursewareTimer;
        }

        public void setCollectionCoursewareTimer(String collectionCoursewareTimer) {
            this.collectionCoursewareTimer = collectionCoursewareTimer;
        }

        public String getClassCollectionCoursewareTimer() {
            if (classCollectionCoursewareTimer == null || "".equals(classCollectionCoursewareTimer)) {
                classCollectionCoursewareTimer = "0";
            }
            return classCollectionCoursewareTimer;
        }

        public void setClassCollectionCoursewareTimer(String classCollectionCoursewareTimer) {
            this.classCollectionCoursewareTimer = classCollectionCoursewareTimer;
        }

        public String getCollectionMicrocourseTimer() {
            if (collectionMicrocourseTimer == null || "".equals(collectionMicrocourseTimer)) {
                collectionMicrocourseTimer = "0";
            }
            return collectionMicrocourseTimer;
        }

        public void setCollectionMicrocourseTimer(String collectionMicrocourseTimer) {
            this.collectionMicrocourseTimer = collectionMicrocourseTimer;
        }

        public String getClassCollectionMicrocourseTimer() {
            if (classCollectionMicrocourseTimer == null || "".equals(classCollectionMicrocourseTimer)) {
                classCollectionMicrocourseTimer = "0";
            }
            return classCollectionMicrocourseTimer;
        }

        public void setClassCollectionMicrocourseTimer(String classCollectionMicrocourseTimer) {
            this.classCollectionMicrocourseTimer = classCollectionMicrocourseTimer;
        }

        /**
         * Same rule; until this getter has run once, the field may still hold null.
         */
        public String getErrorVideoTimer() {
            if (errorVideoTimer == null || "".equals(errorVideoTimer)) {
                errorVideoTimer = "0";
            }
            return errorVideoTimer;
        }

        public void setErrorVideoTimer(String errorVideoTimer) {
            this.errorVideoTimer = errorVideoTimer;
        }

        public String getClassErrorVideoTimer() {
            if (classErrorVideoTimer == null || "".equals(classErrorVideoTimer)) {
                classErrorVideoTimer = "0";
            }
            return classErrorVideoTimer;
        }

        public void setClassErrorVideoTimer(String classErrorVideoTimer) {
            this.classErrorVideoTimer = classErrorVideoTimer;
        }

        /**
         * Same rule for the total; it is still not recomputed from the categories.
         */
        public String getTotalTime() {
            if (totalTime == null || "".equals(totalTime)) {
                totalTime = "0";
            }
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        /**
         * Same rule; compare with getClassTotalTimes, which returns the int count instead.
         */
        public String getClassTotalTime() {
            if (classTotalTime == null || "".equals(classTotalTime)) {
                classTotalTime = "0";
            }
            return classTotalTime;
        }

        public void setClassTotalTime(String classTotalTime) {
            this.classTotalTime = classTotalTime;
        }

        /**
         * Count getters need no default logic, since an int field cannot be null and already
         * starts at 0.
         */
        public int getClassCoursewareRepositoryNum() {
            return classCoursewareRepositoryNum;
        }

        public void setClassCoursewareRepositoryNum(int classCoursewareRepositoryNum) {
            this.classCoursewareRepositoryNum = classCoursewareRepositoryNum;
        }

        public int getClassMicrocourseRepositoryNum() {
            return classMicrocourseRepositoryNum;
        }

        public void setClassMicrocourseRepositoryNum(int classMicrocourseRepositoryNum) {
            this.classMicrocourseRepositoryNum = classMicrocourseRepositoryNum;
        }

        public int getClassCoursewareNum() {
            return classCoursewareNum;
        }

        public void setClassCoursewareNum(int classCoursewareNum) {
            this.classCoursewareNum = classCoursewareNum;
        }

        public int getClassMicrocourseNum() {
            return classMicrocourseNum;
        }

        public void setClassMicrocourseNum(int classMicrocourseNum) {
            this.classMicrocourseNum = classMicrocourseNum;
        }

        public int getClassCollectionCoursewareNum() {
            return classCollectionCoursewareNum;
        }

        public void setClassCollectionCoursewareNum(int classCollectionCoursewareNum) {
            this.classCollectionCoursewareNum = classCollectionCoursewareNum;
        }

        public int getClassCollectionMicrocourseNum() {
            return classCollectionMicrocourseNum;
        }

        public void setClassCollectionMicrocourseNum(int classCollectionMicrocourseNum) {
            this.classCollectionMicrocourseNum = classCollectionMicrocourseNum;
        }

        public int getClassErrorVideoNum() {
            return classErrorVideoNum;
        }

        public void setClassErrorVideoNum(int classErrorVideoNum) {
            this.classErrorVideoNum = classErrorVideoNum;
        }

        /**
         * Returned as stored; it is not checked against the sum of the seven class counts.
         */
        public int getClassTotalTimes() {
            return classTotalTimes;
        }

        public void setClassTotalTimes(int classTotalTimes) {
            this.classTotalTimes = classTotalTimes;
        }
    }

}
