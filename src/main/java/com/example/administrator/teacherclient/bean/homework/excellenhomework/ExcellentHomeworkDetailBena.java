/*
 * Holds one homework result: a DataBean with the total score, count of right items, full mark,
 * teacher name and head URL, end and answer-public times, title, and a list of per-question
 * HomeworkDetailItemListBean entries. Scores and marks use BigDecimal so decimal values keep exact
 * precision, while counts use int. It extends ResultBean from the same package, which is why no
 * import appears. Several fields are declared between or after their accessors; Java permits this,
 * so the placement has no effect on behaviour.
 */
package com.example.administrator.teacherclient.bean.homework.excellenhomework;

import java.math.BigDecimal;
import java.util.List;

public class ExcellentHomeworkDetailBena extends ResultBean {
    /**
     * Stays null until setData runs; getData returns the same instance, so edits made through it
     * change this bean.
     */
    private DataBean data;

    /**
     * ExcellentHomeworkDetailBena.DataBean names the same nested type as the plain DataBean used
     * inside this class.
     */
    public ExcellentHomeworkDetailBena.DataBean getData() {
        return data;
    }

    public void setData(ExcellentHomeworkDetailBena.DataBean data) {
        this.data = data;
    }

    public static class DataBean{
        /**
         * rightItemNum is a primitive int, so an unset value reads as 0 and cannot be told apart
         * from zero right items.
         */
        private int rightItemNum;
        /**
         * score and fullMark are BigDecimal and default to null; compare them with compareTo,
         * since equals treats 5.0 and 5.00 as different values.
         */
        private BigDecimal score;
        private List<HomeworkDetailItemListBean> homeworkDetailItemList;

        public BigDecimal getFullMark() {
            return fullMark;
        }

        public void setFullMark(BigDecimal fullMark) {
            this.fullMark = fullMark;
        }

        private BigDecimal fullMark;

        public int getRightItemNum() {
            return rightItemNum;
        }

        public void setRightItemNum(int rightItemNum) {
            this.rightItemNum = rightItemNum;
        }

        public BigDecimal getScore() {
            return score;
        }

        public void setScore(BigDecimal score) {
            this.score = score;
        }

        private String teacherName;

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        private String headUrl;

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        private String endTime;

        public String getAnswerPublicTime() {
            return answerPublicTime;
        }

        public void setAnswerPublicTime(String answerPublicTime) {
            this.answerPublicTime = answerPublicTime;
        }

        public String getHomeworkTitle() {
            return homeworkTitle;
        }

        public void setHomeworkTitle(String homeworkTitle) {
            this.homeworkTitle = homeworkTitle;
        }

        private String homeworkTitle;
        private String answerPublicTime;

        public List<HomeworkDetailItemListBean> getHomeworkDetailItemList() {
            return homeworkDetailItemList;
        }

        /**
         * DataBean.HomeworkDetailItemListBean is the same class the getter names without the
         * prefix; the list is stored by reference, not copied.
         */
        public void setHomeworkDetailItemList(List<DataBean.HomeworkDetailItemListBean> homeworkDetailItemList) {
            this.homeworkDetailItemList = homeworkDetailItemList;
        }

        /**
         * One entry per question: number, type id and name, options, full mark, the student's
         * answer and score, a right-item flag, an answer picture, the right answer and an
         * annotation, each kept exactly as given.
         */
        public static class HomeworkDetailItemListBean{
            private String questionTypeName;

            public String getQuestionNo() {
                return questionNo;
            }

            public void setQuestionNo(String questionNo) {
                this.questionNo = questionNo;
            }

            /**
             * questionNo is a string, so sorting entries by it as text puts "10" before "2" unless
             * the values are parsed first.
             */
            private String questionNo;

            public String getQuestionTypeId() {
                return questionTypeId;
            }

            public void setQuestionTypeId(String questionTypeId) {
                this.questionTypeId = questionTypeId;
            }

            private String questionTypeId;

            public String getQuestionTypeName() {
                return questionTypeName;
            }

            public void setQuestionTypeName(String questionTypeName) {
                this.questionTypeName = questionTypeName;
            }



            public String getOptions() {
                return options;
            }

            public void setOptions(String options) {
                this.options = options;
            }

            public BigDecimal getFullMark() {
                return fullMark;
            }

            public void setFullMark(BigDecimal fullMark) {
                this.fullMark = fullMark;
            }

            public String getStudentAnswer() {
                return studentAnswer;
            }

            public void setStudentAnswer(String studentAnswer) {
                this.studentAnswer = studentAnswer;
            }

            public BigDecimal getStudentScore() {
                return studentScore;
            }

            public void setStudentScore(BigDecimal studentScore) {
                this.studentScore = studentScore;
            }

            /**
             * rightItem is a primitive int defaulting to 0, so an entry whose flag was never set
             * reads the same as one explicitly set to 0.
             */
            public int getRightItem() {
                return rightItem;
            }

            public void setRightItem(int rightItem) {
                this.rightItem = rightItem;
            }

            private String options;
            private BigDecimal fullMark;
            private String studentAnswer;
            /**
             * The per-question studentScore and fullMark are independent of the DataBean totals;
             * nothing in these classes sums them or checks them against score or fullMark above.
             */
            private BigDecimal studentScore;
            private int rightItem;
            private String answerPicture;

            public String getAnswerPicture() {
                return answerPicture;
            }

            public void setAnswerPicture(String answerPicture) {
                this.answerPicture = answerPicture;
            }

            public String getRightAnswer() {
                return rightAnswer;
            }

            public void setRightAnswer(String rightAnswer) {
                this.rightAnswer = rightAnswer;
            }

            private String rightAnswer;
            private String annotation;

            public void setAnnotation(String annotation) {
                this.annotation = annotation;
            }

            public String getAnnotation() {
                return annotation;
            }
        }
    }
}
