/*
 * Holds one student's record for a homework (ids, name, student number, gender, avatar URL, commit
 * time, correction state and score) and builds it from a server JSON object. convertJsonToModel
 * reads all the values first, then creates the instance and fills it through the setters. The
 * homework id comes from the caller, not from the JSON. Every key except homeworkScore is read
 * with a strict getter, so if any of them is missing a JSONException goes to the caller.
 */
package com.example.administrator.teacherclient.data.model.Homework;

import com.example.administrator.teacherclient.data.model.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentHomeworkModel extends BaseModel{
    private String studentId;
    private String studentName;
    private String commitTime;
    private String headUrl;
    /**
     * Both default to 0. homeworkScore also stays 0 when the JSON carries no score, so 0 alone
     * does not tell an unscored submission from a real zero.
     */
    private int correctState,homeworkScore;
    private String relationId;
    private int homeworkType;
    private String homeworkId;
    private String studentNo;
    private String gender;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getCorrectState() {
        return correctState;
    }

    public void setCorrectState(int correctState) {
        this.correctState = correctState;
    }

    public int getHomeworkScore() {
        return homeworkScore;
    }

    public void setHomeworkScore(int homeworkScore) {
        this.homeworkScore = homeworkScore;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public int getHomeworkType() {
        return homeworkType;
    }

    public void setHomeworkType(int homeworkType) {
        this.homeworkType = homeworkType;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Throws JSONException as soon as any required key (studentId, relationId, homeworkType,
     * studentName, commitTime, headUrl, studentNo, gender, correctState) is absent or cannot be
     * read as its type. No model is returned in that case.
     */
    public static StudentHomeworkModel convertJsonToModel(JSONObject jsonObject, String homeworkId) throws JSONException {
        String studentId = jsonObject.getString("studentId");
        String relationId = jsonObject.getString("relationId");
        int homeworkType = jsonObject.getInt("homeworkType");
        String studentName = jsonObject.getString("studentName");
        String commitTime = jsonObject.getString("commitTime");
        String headUrl = jsonObject.getString("headUrl");
        String studentNo = jsonObject.getString("studentNo");
        String gender = jsonObject.getString("gender");
        int correctState = jsonObject.getInt("correctState");
        int homeworkScore = 0;
        // opt returns null when the key is absent, so homeworkScore may be missing. An absent key
        // or an explicit JSON null is skipped and leaves the score at 0.
        if (jsonObject.opt("homeworkScore") != null&&!jsonObject.isNull("homeworkScore")){
            // A score that is present but cannot be read as an int still throws, and the whole
            // conversion fails.
            homeworkScore = jsonObject.getInt("homeworkScore");
        }
        // The instance is created only after every read above has succeeded, so a failed parse
        // never leaves a half-filled model behind.
        StudentHomeworkModel model = new StudentHomeworkModel();
        model.setStudentId(studentId);
        model.setHomeworkId(homeworkId);
        model.setStudentName(studentName);
        model.setStudentNo(studentNo);
        model.setGender(gender);
        model.setRelationId(relationId);
        model.setHomeworkType(homeworkType);
        model.setCommitTime(commitTime);
        model.setHeadUrl(headUrl);
        model.setCorrectState(correctState);
        model.setHomeworkScore(homeworkScore);
        return model;

    }

}
