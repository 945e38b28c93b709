/*
 * Builds a student overview for one homework from JSON: two counts, plus one entry for each
 * element of the studentList array. Each entry is converted by StudentHomeworkModel, which is
 * handed the same homework id.
 */
package com.example.administrator.teacherclient.data.model.Homework;

import com.example.administrator.teacherclient.data.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeworkStudentModel extends BaseModel {

    // 已批阅的数量
    private int correctNum;
    // 总的数量
    private int total;
    // 学生的作业信息
    private List<StudentHomeworkModel> studentList;

    public int getCorrectNum() {
        return correctNum;
    }

    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<StudentHomeworkModel> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<StudentHomeworkModel> studentList) {
        this.studentList = studentList;
    }

    public static HomeworkStudentModel convertJsonToModel(JSONObject json, String homeworkId) throws JSONException {

        // Both counts are taken as sent rather than derived from the array, and a missing key
        // throws JSONException before any list work starts.
        int correctNum = json.getInt("correctNum");
        int total = json.getInt("total");

        List<StudentHomeworkModel> studentHomeworkList = new ArrayList<>();

        JSONArray jsonArray = json.getJSONArray("studentList");
        JSONObject jsonObject;
        StudentHomeworkModel studentHomeworkModel;
        // Keeps the array order. An empty array gives an empty list, not null. An element that is
        // not an object, or whose conversion throws, aborts the whole call.
        for (int i = 0; i < jsonArray.length(); i++) {
            jsonObject = jsonArray.getJSONObject(i);
            studentHomeworkModel = StudentHomeworkModel.convertJsonToModel(jsonObject, homeworkId);
            studentHomeworkList.add(studentHomeworkModel);
        }

        HomeworkStudentModel homeworkStudentModel = new HomeworkStudentModel();
        homeworkStudentModel.setCorrectNum(correctNum);
        homeworkStudentModel.setTotal(total);
        homeworkStudentModel.setStudentList(studentHomeworkList);

        return homeworkStudentModel;
    }
}
