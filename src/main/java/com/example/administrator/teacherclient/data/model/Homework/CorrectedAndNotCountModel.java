/*
 * Builds a pair of counts, corrected and not yet corrected, from a JSON object and exposes them
 * through plain accessors.
 */
package com.example.administrator.teacherclient.data.model.Homework;

import com.example.administrator.teacherclient.data.model.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class CorrectedAndNotCountModel extends BaseModel {

    // 已经批阅的份数
    private int correctedNum;
    // 未批阅的份数
    private int notCorrectNum;

    public int getCorrectedNum() {
        return correctedNum;
    }

    public void setCorrectedNum(int correctedNum) {
        this.correctedNum = correctedNum;
    }

    public int getNotCorrectNum() {
        return notCorrectNum;
    }

    public void setNotCorrectNum(int notCorrectNum) {
        this.notCorrectNum = notCorrectNum;
    }

    /**
     * Reads both keys with getInt, so a missing key or a non-numeric value throws JSONException
     * and no model is returned. For example, {"correctedNum":3,"notCorrectNum":2} yields 3 and 2.
     * The two counts are not checked against each other or for being negative.
     */
    public static CorrectedAndNotCountModel convertJsonToModel(JSONObject jsonObject) throws JSONException {

        // 已经批阅的份数
        int correctedNum = jsonObject.getInt("correctedNum");
        // 未批阅的份数
        int notCorrectNum = jsonObject.getInt("notCorrectNum");
        CorrectedAndNotCountModel correctedAndNotCountModel = new CorrectedAndNotCountModel();

        correctedAndNotCountModel.setNotCorrectNum(notCorrectNum);
        correctedAndNotCountModel.setCorrectedNum(correctedNum);

        return correctedAndNotCountModel;
    }

}
