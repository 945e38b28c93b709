/*
 * Holds everything a teacher fills in for an answer-sheet homework: title, remark, content files
 * and URLs, answer files, the per-question settings, micro-course files with an index list, and
 * the send, deadline, answer-release and recipient strings. It carries these between Android
 * components as a Parcelable. Setters fill the fields. writeToParcel flattens them in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Each AnswerSheetQuestionBean in the question list is written as a nested Parcelable, so its own
 * parcel format must stay stable too.
 */
package com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AnswerSheetHomeworkBean implements Parcelable {

    /**
     * 作业标题
     */
    private String homeworkTitle;

    /**
     * 作业描述
     */
    private String homeworkRemark;

    /**
     * 作业内容文件
     */
    private ArrayList<File> homeworkContentList;

    /**
     * 作业内容urlList
     */
    private ArrayList<String> homeworkContentUrlList;

    /**
     * 作业答案文件
     */
    private ArrayList<File> homeworkAnswerList;

    /**
     * 问题list
     */
    private ArrayList<AnswerSheetQuestionBean> answerSheetQuestionBeanList;

    /**
     * 作业微课资料（与homeworkMicroCourseListIndex配合存储）
     */
    private ArrayList<File> homeworkMicroCourseList;

    /**
     * 作业微课资料的索引
     */
    private ArrayList<Integer> homeworkMicroCourseListIndex;

    /**
     * 发送时间
     */
    private String sendTime;

    /**
     * 截止时间
     */
    private String deallineTime;

    /**
     * 答案发布时间
     */
    private String publishAnswerTime;

    /**
     * 发送到
     */
    private String sendTo;

    public String getHomeworkTitle() {
        return homeworkTitle;
    }

    public void setHomeworkTitle(String homeworkTitle) {
        this.homeworkTitle = homeworkTitle;
    }

    public String getHomeworkRemark() {
        return homeworkRemark;
    }

    public void setHomeworkRemark(String homeworkRemark) {
        this.homeworkRemark = homeworkRemark;
    }

    /**
     * Returns the stored ArrayList itself, typed as List, so changes made through the returned
     * list change this bean.
     */
    public List<File> getHomeworkContentList() {
        return homeworkContentList;
    }

    public void setHomeworkContentList(ArrayList<File> homeworkContentList) {
        this.homeworkContentList = homeworkContentList;
    }

    public List<File> getHomeworkAnswerList() {
        return homeworkAnswerList;
    }

    public void setHomeworkAnswerList(ArrayList<File> homeworkAnswerList) {
        this.homeworkAnswerList = homeworkAnswerList;
    }

    public List<AnswerSheetQuestionBean> getAnswerSheetQuestionBeanList() {
        return answerSheetQuestionBeanList;
    }

    public void setAnswerSheetQuestionBeanList(ArrayList<AnswerSheetQuestionBean> answerSheetQuestionBeanList) {
        this.answerSheetQuestionBeanList = answerSheetQuestionBeanList;
    }

    public List<File> getHomeworkMicroCourseList() {
        return homeworkMicroCourseList;
    }

    public void setHomeworkMicroCourseList(ArrayList<File> homeworkMicroCourseList) {
        this.homeworkMicroCourseList = homeworkMicroCourseList;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getDeallineTime() {
        return deallineTime;
    }

    public void setDeallineTime(String deallineTime) {
        this.deallineTime = deallineTime;
    }

    public String getPublishAnswerTime() {
        return publishAnswerTime;
    }

    public void setPublishAnswerTime(String publishAnswerTime) {
        this.publishAnswerTime = publishAnswerTime;
    }

    public String getSendTo() {
        return sendTo;
    }

    public void setSendTo(String sendTo) {
        this.sendTo = sendTo;
    }

    public List<String> getHomeworkContentUrlList() {
        return homeworkContentUrlList;
    }

    public void setHomeworkContentUrlList(ArrayList<String> homeworkContentUrlList) {
        this.homeworkContentUrlList = homeworkContentUrlList;
    }

    /**
     * Pairs by position with homeworkMicroCourseList. Neither setter checks that the two lengths
     * agree, so a caller that sets one list must keep the other in step.
     */
    public ArrayList<Integer> getHomeworkMicroCourseListIndex() {
        return homeworkMicroCourseListIndex;
    }

    public void setHomeworkMicroCourseListIndex(ArrayList<Integer> homeworkMicroCourseListIndex) {
        this.homeworkMicroCourseListIndex = homeworkMicroCourseListIndex;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. The Parcel constructor must read the same fields in
        // exactly this sequence, or every later field is read from the wrong position.
        dest.writeString(this.homeworkTitle);
        dest.writeString(this.homeworkRemark);
        // writeList stores each File through Parcel.writeValue, which handles it as a
        // Serializable. A null list is written as a negative count.
        dest.writeList(this.homeworkContentList);
        // Written with writeStringList so it can be read back with createStringArrayList. This is
        // the one list here that comes back as null when it was null.
        dest.writeStringList(this.homeworkContentUrlList);
        dest.writeList(this.homeworkAnswerList);
        dest.writeList(this.answerSheetQuestionBeanList);
        dest.writeList(this.homeworkMicroCourseList);
        dest.writeList(this.homeworkMicroCourseListIndex);
        dest.writeString(this.sendTime);
        dest.writeString(this.deallineTime);
        dest.writeString(this.publishAnswerTime);
        dest.writeString(this.sendTo);
    }

    /**
     * Used when the bean is built up field by field through the setters. All fields start null.
     */
    public AnswerSheetHomeworkBean() {
    }

    protected AnswerSheetHomeworkBean(Parcel in) {
        this.homeworkTitle = in.readString();
        this.homeworkRemark = in.readString();
        // The list is created before readList fills it, so a list that was null when written comes
        // back empty rather than null.
        this.homeworkContentList = new ArrayList<File>();
        in.readList(this.homeworkContentList, File.class.getClassLoader());
        this.homeworkContentUrlList = in.createStringArrayList();
        this.homeworkAnswerList = new ArrayList<File>();
        in.readList(this.homeworkAnswerList, File.class.getClassLoader());
        this.answerSheetQuestionBeanList = new ArrayList<AnswerSheetQuestionBean>();
        // AnswerSheetQuestionBean's class loader lets the Parcelable entries be rebuilt through
        // that class's CREATOR.
        in.readList(this.answerSheetQuestionBeanList, AnswerSheetQuestionBean.class.getClassLoader());
        this.homeworkMicroCourseList = new ArrayList<File>();
        in.readList(this.homeworkMicroCourseList, File.class.getClassLoader());
        this.homeworkMicroCourseListIndex = new ArrayList<Integer>();
        in.readList(this.homeworkMicroCourseListIndex, File.class.getClassLoader());
        this.sendTime = in.readString();
        this.deallineTime = in.readString();
        this.publishAnswerTime = in.readString();
        this.sendTo = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild the bean when unparcelling. newArray
     * only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<AnswerSheetHomeworkBean> CREATOR = new Parcelable.Creator<AnswerSheetHomeworkBean>() {
        @Override
        public AnswerSheetHomeworkBean createFromParcel(Parcel source) {
            return new AnswerSheetHomeworkBean(source);
        }

        @Override
        public AnswerSheetHomeworkBean[] newArray(int size) {
            return new AnswerSheetHomeworkBean[size];
        }
    };
}
