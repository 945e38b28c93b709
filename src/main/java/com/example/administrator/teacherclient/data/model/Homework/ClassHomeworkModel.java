/*
 * Serializable model of one class's homework summary, holding a class id, class name and a count,
 * filled from a JSON object by convertJsonToModel.
 */
package com.example.administrator.teacherclient.data.model.Homework;

import com.example.administrator.teacherclient.data.model.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassHomeworkModel extends BaseModel {

    private String classId;
    private String className;
    private int notCorrectNum;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getNotCorrectNum() {
        return notCorrectNum;
    }

    public void setNotCorrectNum(int notCorrectNum) {
        this.notCorrectNum = notCorrectNum;
    }

    /**
     * getString and getInt throw JSONException when a key is missing or cannot be converted, so
     * one absent field aborts the conversion and no partial model is returned; getInt also accepts
     * a numeric string such as "3".
     */
    public static ClassHomeworkModel convertJsonToModel(JSONObject object) throws JSONException {
        String classId = object.getString("classId");
        String className = object.getString("className");
        int notCorrectNum = object.getInt("notCorrectNum");

        ClassHomeworkModel classHomeworkModel = new ClassHomeworkModel();
        classHomeworkModel.setClassId(classId);
        classHomeworkModel.setClassName(className);
        classHomeworkModel.setNotCorrectNum(notCorrectNum);
        return classHomeworkModel;
    }
}
