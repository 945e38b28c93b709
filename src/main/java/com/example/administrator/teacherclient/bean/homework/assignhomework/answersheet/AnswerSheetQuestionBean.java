/*
 * Describes one question on an answer sheet (its type code, answer text, score, a marking flag and
 * its option count) and carries it through a Parcel. The one-argument constructor fills defaults
 * from the type alone. The full constructor and the setters overwrite them.
 */
package com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerSheetQuestionBean implements Parcelable {

    /**
     * 问题类型
     */
    private String questionType;

    /**
     * 问题答案
     */
    private String questionAnswer;

    /**
     * 问题分值
     */
    private String questionScore;

    /**
     * 是否需要问题标记
     */
    private boolean ifNeedToDo;

    /**
     * 选项个数(类型为121时默认4)
     */
    private int optionCount;

    /**
     * 问题类型
     * @param questionType
     */
    public AnswerSheetQuestionBean(String questionType) {
        this.questionType=questionType;
        this.questionAnswer="";
        // The score is kept as text, starting at "0".
        this.questionScore="0";
        // Type "121" gets four options by default and every other type gets none. For example, new
        // AnswerSheetQuestionBean("121") gives answer "", score "0", optionCount 4 and the flag
        // false. A null type throws NullPointerException here.
        if(questionType.equals("121"))
        {this.optionCount=4;}
        else
        {this.optionCount=0;}
        this.ifNeedToDo=false;
    }
    /**
     * Sets all five fields as given. It applies no default for optionCount, even when the type is
     * "121".
     */
    public AnswerSheetQuestionBean(String questionType, String questionAnswer, String questionScore, boolean ifNeedToDo,int optionCount) {
        this.questionType = questionType;
        this.questionAnswer = questionAnswer;
        this.questionScore = questionScore;
        this.ifNeedToDo = ifNeedToDo;
        this.optionCount=optionCount;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public void setQuestionAnswer(String questionAnswer) {
        this.questionAnswer = questionAnswer;
    }

    public String getQuestionScore() {
        return questionScore;
    }

    public void setQuestionScore(String questionScore) {
        this.questionScore = questionScore;
    }

    public boolean isIfNeedToDo() {
        return ifNeedToDo;
    }

    public void setIfNeedToDo(boolean ifNeedToDo) {
        this.ifNeedToDo = ifNeedToDo;
    }

    public int getOptionCount() {
        return optionCount;
    }

    public void setOptionCount(int optionCount) {
        this.optionCount = optionCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor below, which reads them back one
        // by one without names.
        dest.writeString(this.questionType);
        dest.writeString(this.questionAnswer);
        dest.writeString(this.questionScore);
        // The boolean is stored as one byte, 1 or 0. The reader treats any non-zero byte as true.
        dest.writeByte(this.ifNeedToDo ? (byte) 1 : (byte) 0);
        dest.writeInt(this.optionCount);
    }

    protected AnswerSheetQuestionBean(Parcel in) {
        this.questionType = in.readString();
        this.questionAnswer = in.readString();
        this.questionScore = in.readString();
        this.ifNeedToDo = in.readByte() != 0;
        this.optionCount = in.readInt();
    }

    public static final Parcelable.Creator<AnswerSheetQuestionBean> CREATOR = new Parcelable.Creator<AnswerSheetQuestionBean>() {
        @Override
        public AnswerSheetQuestionBean createFromParcel(Parcel source) {
            return new AnswerSheetQuestionBean(source);
        }

        @Override
        public AnswerSheetQuestionBean[] newArray(int size) {
            return new AnswerSheetQuestionBean[size];
        }
    };
}
