/*
 * Represents one question-bank question with its text, answer, analysis, type, difficulty,
 * favourite flag, score, position value, type name, option list and group code, and moves it
 * through a Parcel. Three public constructors cover questions without options, with options, and
 * with options plus a group code. Each constructor starts the score at zero, and none sets value,
 * which only setValue or unparcelling fills. The nested Option class is itself Parcelable, so the
 * option list can be written as a typed list. writeToParcel and the Parcel constructor must keep
 * the same field order.
 */
package com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 题库问题实体
 */
public class QuestionBankBean implements Parcelable {

    /**
     * 是否为可视状态
     */
    private int visible = 1;
    /**
     * id
     */
    private String id;
    /**
     * 问题
     */
    private String qusetion;

    /**
     * 解析
     */
    private String analysis;
    /**
     * 答案
     */
    private String anwser;
    /**
     * 问题类型
     */
    private String qusetionType;
    /**
     * 难度
     */
    private String qusetionDifficulty;
    /**
     * 收藏标记
     */
    private String collectionFlag;
    /**
     * 当前设置分数
     */
    private double score;

    /**
     * 当前问题所属序号
     */
    private String value;

    /**
     * 问题类型名称： 例如； （单选题）
     */
    private String questionTypeName;
    /**
     * 问题选项
     */
    private List<Option> optionList;

    /**
     * 组合编号
     */
    private String questionCode;

    public String getQuestionCode() {
        return questionCode;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    /**
     * Reads in exactly writeToParcel's order. Because visible is overwritten here, its default of
     * 1 only holds for beans built by the public constructors.
     */
    protected QuestionBankBean(Parcel in) {
        id = in.readString();
        qusetion = in.readString();
        analysis = in.readString();
        anwser = in.readString();
        qusetionType = in.readString();
        qusetionDifficulty = in.readString();
        collectionFlag = in.readString();
        score = in.readDouble();
        visible = in.readInt();
        value = in.readString();
        questionTypeName = in.readString();
        // createTypedArrayList rebuilds each entry through Option.CREATOR and returns null when a
        // null list was written.
        optionList = in.createTypedArrayList(Option.CREATOR);
        questionCode = in.readString();
    }

    /**
     * The argument order differs from the other two constructors: anwser comes after
     * collectionFlag here but fourth in the others. This constructor leaves optionList and
     * questionCode null.
     */
    public QuestionBankBean(String id, String qusetion, String analysis, String qusetionType, String qusetionDifficulty, String collectionFlag, String anwser, String questionTypeName) {
        this.id = id;
        this.qusetion = qusetion;
        this.analysis = analysis;
        this.qusetionType = qusetionType;
        this.qusetionDifficulty = qusetionDifficulty;
        // Score starts at 0.0 and changes only through setScore.
        this.score =0.00D;
        this.collectionFlag = collectionFlag;
        this.questionTypeName = questionTypeName;
        this.anwser = anwser;
    }

    /**
     * 带选项的构造函数
     */
    public QuestionBankBean(String id, String qusetion, String analysis, String anwser, String qusetionType, String qusetionDifficulty, String collectionFlag, List<Option> optionList, String questionTypeName) {
        this.id = id;
        this.qusetion = qusetion;
        this.analysis = analysis;
        this.anwser = anwser;
        this.qusetionType = qusetionType;
        this.qusetionDifficulty = qusetionDifficulty;
        this.collectionFlag = collectionFlag;
        this.score = 0.00D;
        // The passed list is stored as given, not copied, so later changes made by the caller show
        // in this bean.
        this.optionList = optionList;
        this.questionTypeName = questionTypeName;
    }

    /**
     * 带选项的构造函数-包含了组合编号
     */
    public QuestionBankBean(String id, String qusetion, String analysis, String anwser, String qusetionType, String qusetionDifficulty, String collectionFlag, List<Option> optionList, String questionTypeName, String questionCode) {
        this.id = id;
        this.qusetion = qusetion;
        this.analysis = analysis;
        this.anwser = anwser;
        this.qusetionType = qusetionType;
        this.qusetionDifficulty = qusetionDifficulty;
        this.collectionFlag = collectionFlag;
        this.score = 0.00D;
        this.optionList = optionList;
        this.questionTypeName = questionTypeName;
        // Only this constructor sets questionCode. The other two leave it null.
        this.questionCode = questionCode;
    }

    /**
     * 获取是否为可视状态
     */
    public int isVisible() {
        // Returns the int flag, not a boolean. It is 1 unless setVisible or unparcelling changed
        // it.
        return visible;
    }

    /**
     * 设置是否为可视状态
     */
    public void setVisible(int visible) {
        this.visible = visible;
    }

    /**
     * 获取答案
     */
    public String getAnwser() {
        return anwser;
    }

    /**
     * 设置答案
     */
    public void setAnwser(String anwser) {
        this.anwser = anwser;
    }


    /**
     * 获取问题
     */
    public String getQusetion() {
        return qusetion;
    }

    /**
     * 设置问题
     */
    public void setQusetion(String qusetion) {
        this.qusetion = qusetion;
    }

    /**
     * 获取问题类型
     */
    public String getQusetionType() {
        return qusetionType;

    }

    /**
     * 设置问题类型
     */
    public void setQusetionType(String qusetionType) {
        this.qusetionType = qusetionType;
    }

    /**
     * 获取问题难度
     */
    public String getQusetionDifficulty() {
        return qusetionDifficulty;
    }

    /**
     * 设置问题难度
     */
    public void setQusetionDifficulty(String qusetionDifficulty) {
        this.qusetionDifficulty = qusetionDifficulty;
    }

    /**
     * 获取问题分数
     */
    public double getScore() {
        return score;
    }

    /**
     * 设置分数
     * @param score
     */
    public void setScore(double score) {
        this.score = score;
    }

    /**
     * 获取答案解析
     */
    public String getAnalysis() {
        return analysis;
    }

    /**
     * 设置问题解析
     */
    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }


    /**
     * 获取id
     */
    public String getId() {
        return id;
    }

    /**
     * 设置id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 获取当前问题序号
     */
    public String getValue() {
        return value;
    }

    /**
     * 设置当前问题序号
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * 获取当前问题收藏标记
     */
    public String getCollectionFlag() {
        return collectionFlag;
    }

    /**
     * 收藏标记设置
     */
    public void setCollectionFlag(String collectionFlag) {
        this.collectionFlag = collectionFlag;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public void setOptionList(List<Option> optionList) {
        this.optionList = optionList;
    }

    public List<Option> getOptionList() {
        return optionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(qusetion);
        dest.writeString(analysis);
        dest.writeString(anwser);
        dest.writeString(qusetionType);
        dest.writeString(qusetionDifficulty);
        dest.writeString(collectionFlag);
        // Written as a double, so fractional scores such as 2.5 survive the round trip.
        dest.writeDouble(score);
        dest.writeInt(visible);
        dest.writeString(value);
        dest.writeString(questionTypeName);
        // writeTypedList writes each Option through its own writeToParcel. A null list is written
        // as a negative count, which createTypedArrayList reads back as null.
        dest.writeTypedList(optionList);
        dest.writeString(questionCode);
    }


    /**
     * Holds a single option identifier and parcels that one string.
     */
    public static class Option implements Parcelable {
        /**
         * 问题选项
         */
        private String optionId;

        /**
         * Leaves optionId null.
         */
        public Option() {
        }

        public Option(String optionId) {
            this.optionId = optionId;
        }

        protected Option(Parcel in) {
            optionId = in.readString();
        }


        public String getOptionId() {
            return optionId;
        }

        public void setOptionId(String optionId) {
            this.optionId = optionId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(optionId);
        }

        /**
         * Used by createTypedArrayList when QuestionBankBean reads back its option list.
         */
        public static final Creator<Option> CREATOR = new Creator<Option>() {
            @Override
            public Option createFromParcel(Parcel in) {
                return new Option(in);
            }

            @Override
            public Option[] newArray(int size) {
                return new Option[size];
            }
        };


    }


    /**
     * Android finds this field by name to rebuild a QuestionBankBean from a Parcel. newArray only
     * allocates the array.
     */
    public static final Creator<QuestionBankBean> CREATOR = new Creator<QuestionBankBean>() {
        @Override
        public QuestionBankBean createFromParcel(Parcel in) {
            return new QuestionBankBean(in);
        }

        @Override
        public QuestionBankBean[] newArray(int size) {
            return new QuestionBankBean[size];
        }
    };
}
