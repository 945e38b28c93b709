/*
 * Sends classroom-screen requests to the server. Each public method packs its arguments into a
 * JSON body, posts it to a fixed relative path through the shared Xutils instance, and reports
 * back through a RequestCallback that carries a ResultModel. Only the room lookup reads the
 * response; the add and delete calls hand the callback an empty ResultModel once a response
 * arrives. If building the body fails, the error is logged and the call ends without a callback.
 * Failures inside the response handler, including ones the callback throws, are logged and shown
 * as a toast.
 */
package com.example.administrator.teacherclient.data.service.Screen;

import android.content.Context;
import android.util.Log;

import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.Xutils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so callers use the class directly without creating an instance.
 */
public class ScreenResourceInfoService {

    //授课信息
    private final static String URL_POST_getRoomIdByWifissid = "/api/screenResourceInfo/getRoomIdByWifissid";

    /*
        添加授课信息列表中行信息
            roomId,teacherId,createUser
    */
    private final static String URL_POST_addScreenRecordInfo = "/api/screenResourceInfo/addScreenRecordInfo";
    /*
        删除授课信息列表中行信息
            roomId  teacherId
    */
    private final static String URL_POST_deleteScreenRecordInfo = "/api/screenResourceInfo/deleteScreenRecordInfo";



    private final static String URL_POST_uploadScreenResourceFile = "/api/screenResourceInfo/uploadScreenResourceFile";


    /**
     * Posts roomId and teacherId to the delete path; cb fires on whatever response Xutils
     * delivers, never with data from it.
     */
    public static void deleteScreenRecordInfo(Context context, String roomId, String teacherId, final RequestCallback cb){
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("roomId", roomId);
            paramJson.put("teacherId", teacherId);
            // The result string is ignored here, so cb learns only that a response came back, not
            // what the server said about the deletion.
            Xutils.getInstance().postJsonData(context, URL_POST_deleteScreenRecordInfo, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    // Left empty: no data or status from the response is copied into it.
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "deleteScreenRecordInfo-s");
                        // An exception thrown by cb is caught below, logged and turned into a
                        // toast instead of escaping into Xutils.
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "deleteScreenRecordInfo-e", e);
                        ToastUtil.showText("系统异常");
                    }
                }
            });
        }catch (JSONException e) {
            // Reached only when building the body fails; then nothing is posted and cb is never
            // called.
            Log.e("======", "deleteScreenRecordInfo -e", e);
        }
    }


    /**
     * Same flow as deleteScreenRecordInfo with createUser added to the body; the response content
     * is likewise not read.
     */
    public static void addScreenRecordInfo(Context context, String roomId, String teacherId,String createUser, final RequestCallback cb){
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("roomId", roomId);
            paramJson.put("teacherId", teacherId);
            paramJson.put("createUser",createUser);
            Xutils.getInstance().postJsonData(context, URL_POST_addScreenRecordInfo, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "addScreenRecordInfo-s");
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "addScreenRecordInfo-e", e);
                        ToastUtil.showText("系统异常");
                    }
                }
            });
        }catch (JSONException e) {
            Log.e("======", "addScreenRecordInfo-e", e);
        }
    }




    /**
     * Looks up a room for a Wi-Fi SSID and passes the response's data object, or null, to cb.
     */
    public static void getRoomIdByWifissid(Context context, String wifissid, final RequestCallback cb){
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("wifissid", wifissid);
            Xutils.getInstance().postJsonData(context, URL_POST_getRoomIdByWifissid, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getRoomIdByWifissid-s");

                        // This throws if result is not a JSON object; the catch below then logs
                        // and shows a toast, and cb is skipped.
                        JSONObject json = new JSONObject(result);
                        // isNull is true both when the key is missing and when it holds JSON null.
                        // For example, {"data":null} gives rm a null data, while {"data":{...}}
                        // gives it that object. A data value that is not an object makes
                        // getJSONObject throw into the catch.
                        if(!json.isNull("data")){
                            JSONObject data = json.getJSONObject("data");
                            rm.setData(data);
                        }else{
                            JSONObject data = null;
                            rm.setData(data);
                        }
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "getRoomIdByWifissid-e", e);
                        ToastUtil.showText("系统异常");
                    }
                }
            });
        }catch (JSONException e) {
            Log.e("======", "getRoomIdByWifissid-e", e);
        }

    }
}
