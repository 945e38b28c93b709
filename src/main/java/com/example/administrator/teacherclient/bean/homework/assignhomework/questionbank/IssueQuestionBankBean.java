/*
 * Holds one entry of a question-selection list (id, list type, list name, time, homework type and
 * a score-setting flag) and passes it through a Parcel. writeToParcel and the Parcel constructor
 * handle the six fields in the same order, and CREATOR links the two.
 */
package com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Des：选题列表实体
 */

public class IssueQuestionBankBean implements Parcelable {
    /**
     * id字符串
     */
    private String id;
    /**
     * 列表类型
     */
    private int qusetionListType;
    /**
     * 列表名称
     */
    private String qusetionListName;
    /**
     * 列表时间
     */
    private String time;
    /**
     * 作业类型
     */
    private String homeworkType;

    /**
     * 是否有设置分数
     */
    private int scoreSettingFlag;

    /**
     * Sets all six fields in the same order they are parceled.
     */
    public IssueQuestionBankBean(String id, int qusetionListType, String qusetionListName, String time, String homeworkType, int scoreSettingFlag) {
        this.id = id;
        this.qusetionListType = qusetionListType;
        this.qusetionListName = qusetionListName;
        this.time = time;
        this.homeworkType = homeworkType;
        this.scoreSettingFlag = scoreSettingFlag;
    }

    public int getQusetionListType() {
        return qusetionListType;
    }

    public void setQusetionListType(int qusetionListType) {
        this.qusetionListType = qusetionListType;
    }

    /**
     * Leaves the strings null and both int fields 0.
     */
    public IssueQuestionBankBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQusetionListName() {
        return qusetionListName;
    }

    public void setQusetionListName(String qusetionListName) {
        this.qusetionListName = qusetionListName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHomeworkType() {
        return homeworkType;
    }

    public void setHomeworkType(String homeworkType) {
        this.homeworkType = homeworkType;
    }

    /**
     * Stored as an int, so any value the caller sets passes through the Parcel unchanged.
     */
    public int getScoreSettingFlag() {
        return scoreSettingFlag;
    }

    public void setScoreSettingFlag(int scoreSettingFlag) {
        this.scoreSettingFlag = scoreSettingFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and ints alternate here. The Parcel constructor must call readString and readInt
        // in this same pattern, since a Parcel has no field names to realign by.
        dest.writeString(this.id);
        dest.writeInt(this.qusetionListType);
        dest.writeString(this.qusetionListName);
        dest.writeString(this.time);
        dest.writeString(this.homeworkType);
        dest.writeInt(this.scoreSettingFlag);
    }

    protected IssueQuestionBankBean(Parcel in) {
        this.id = in.readString();
        this.qusetionListType = in.readInt();
        this.qusetionListName = in.readString();
        this.time = in.readString();
        this.homeworkType = in.readString();
        this.scoreSettingFlag = in.readInt();
    }

    /**
     * Android finds this static field by name when unparcelling. newArray only allocates the
     * array.
     */
    public static final Parcelable.Creator<IssueQuestionBankBean> CREATOR = new Parcelable.Creator<IssueQuestionBankBean>() {
        @Override
        public IssueQuestionBankBean createFromParcel(Parcel source) {
            return new IssueQuestionBankBean(source);
        }

        @Override
        public IssueQuestionBankBean[] newArray(int size) {
            return new IssueQuestionBankBean[size];
        }
    };
}
