/*
 * Converts one JSON object into a homework summary of an identifier, title, class name, end time
 * and three counts, kept in plain fields with accessors. convertJsonToModel reads every value
 * first and only then creates and fills the model, so a JSONException on any key leaves no
 * half-filled object behind.
 */
package com.example.administrator.teacherclient.data.model.Homework;

import com.example.administrator.teacherclient.data.model.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeworkModel extends BaseModel {

    // 作业的唯一标识
    private String homeworkId;
    // 作业的标题
    private String homeworkTitle;
    // 班级的名字
    private String className;
    // 结束时间
    private String endTime;
    // 提交的数量
    private int commitStateNum;
    // 总的数量
    private int totalNum;
    // 未批阅的数量
    private int notCorrectNum;

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getHomeworkTitle() {
        return homeworkTitle;
    }

    public void setHomeworkTitle(String homeworkTitle) {
        this.homeworkTitle = homeworkTitle;
    }


    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Returns the end time as the raw string read from JSON; a caller that needs a date must parse
     * it itself.
     */
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getCommitStateNum() {
        return commitStateNum;
    }

    public void setCommitStateNum(int commitStateNum) {
        this.commitStateNum = commitStateNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getNotCorrectNum() {
        return notCorrectNum;
    }

    public void setNotCorrectNum(int notCorrectNum) {
        this.notCorrectNum = notCorrectNum;
    }


    // Json对象转化为Model
    public static HomeworkModel convertJsonToModel(JSONObject json) throws JSONException {

        // Json对象的解析
        // 作业的唯一标识
        String homeworkId = json.getString("homeworkId");
        // 作业的标题
        String homeworkTitle = json.getString("homeworkTitle");
        // 班级的名字
        String className = json.getString("className");
        // 结束时间
        String endTime = json.getString("endTime");
        // 提交的数量
        int commitStateNum = json.getInt("commitStateNum");
        // 总的数量
        int totalNum = json.getInt("totalNum");
        // 未批阅的数量
        int notCorrectNum = json.getInt("notCorrectNum");

        // All seven keys are required: getString and getInt throw JSONException when a key is
        // absent, so conversion stops before this object is created.
        HomeworkModel homeworkModel = new HomeworkModel();

        homeworkModel.setHomeworkId(homeworkId);
        homeworkModel.setHomeworkTitle(homeworkTitle);
        homeworkModel.setClassName(className);
        homeworkModel.setEndTime(endTime);
        // The three counts are copied without any checks. For example, commitStateNum 20, totalNum
        // 30 and notCorrectNum 5 are stored as given, and nothing enforces that one count stays
        // within another.
        homeworkModel.setCommitStateNum(commitStateNum);
        homeworkModel.setTotalNum(totalNum);
        homeworkModel.setNotCorrectNum(notCorrectNum);

        return homeworkModel;
    }
}
