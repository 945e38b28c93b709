/*
 * Calls the excellent-homework endpoints through the shared Xutils instance, using org.json bodies
 * instead of Gson beans. Each method builds a JSONObject and posts it. Its Xutils callback reads
 * the response's "data" member, as an object or as an array, into a new ResultModel and hands that
 * to the caller's callback. If that read fails, the method logs and shows a toast through
 * BaseDataService, and the callback is not called. Only updateExcellenceHomeWork uses the Xx
 * variant, which also forwards server errors to the caller.
 */
package com.example.administrator.teacherclient.data.service.Homework;

import android.content.Context;
import android.util.Log;

import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.BaseDataService;
import com.example.administrator.teacherclient.data.service.RequestCallbackXx;
import com.example.administrator.teacherclient.utils.Xutils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExcellenceService extends BaseDataService {

    /**
     * Paths are passed to Xutils as they are, without the URL_BASE prefix the report service adds
     * itself.
     */
    private static final String URL_POST_getExcellenceList = "/api/excellence/getExcellenceList";
    private static final String URL_POST_updateExcellenceHomeWork = "/api/excellence/updateExcellenceHomeWork";
    private static final String URL_POST_getExcellenceStudentList = "/api/excellence/getExcellenceStudentList";
    private static final String URL_POST_getExcellenceStdHWkDetailed = "/api/excellence/getExcellenceStdHWkDetailed";

    /**
     * Posts studentHomeworkId and homeworkType, and expects "data" to be a JSON object. A missing
     * or non-object "data" makes getJSONObject throw. The catch below then shows the toast, and cb
     * never fires.
     */
    public static void getExcellenceStdHWkDetailed(Context context, String studentHomeworkId, String homeworkType, final RequestCallback cb){
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("studentHomeworkId", studentHomeworkId);
            paramJson.put("homeworkType", homeworkType);

            Log.e("getExcellenceDetailed", paramJson.toString());
            Xutils.getInstance().postJsonData(context, URL_POST_getExcellenceStdHWkDetailed,
                    paramJson, new Xutils.XCallBack() {
                        @Override
                        public void onResponse(String result) {
                            ResultModel rm = new ResultModel();
                            try {
                                Log.i("======", "getExcellenceStdHWkDetailed-s");
                                JSONObject data = new JSONObject(result).getJSONObject("data");
                                rm.setData(data);
                                cb.doCallback(rm);
                            } catch (Exception e) {
                                Log.e("======", "getExcellenceStdHWkDetailed-e", e);
                                showToast("系统异常");
                            }
                        }
                    });
        }  catch (JSONException e) {
            Log.e("======", "getExcellenceStdHWkDetailed-e", e);
        }
    }

    /**
     * 获取优秀作业列表
     * @param context
     * @param teacherUid
     * @param cb
     */
    public static void getExcellenceList(Context context, String teacherUid, int curPage, final RequestCallback cb){
        // The single teacherUid is wrapped in a one-element array, and the page size is fixed at
        // 10 as a number. For example, "t1" with curPage 2 sends
        // {"teacherUidList":["t1"],"pageQuery":{"pageNum":2,"pageSize":10}}.
        try {
            JSONObject paramJson = new JSONObject();
            JSONArray teacherUidArray = new JSONArray();
            teacherUidArray.put(teacherUid);
            paramJson.put("teacherUidList", teacherUidArray);

            JSONObject pageQuery = new JSONObject();
            pageQuery.put("pageNum", curPage);
            pageQuery.put("pageSize", 10);
            paramJson.put("pageQuery", pageQuery);

            Xutils.getInstance().postJsonData(context, URL_POST_getExcellenceList,
                    paramJson, new Xutils.XCallBack() {
                        @Override
                        public void onResponse(String result) {
                            ResultModel rm = new ResultModel();
                            try {
                                Log.i("======", "getExcellenceList-s");
                                // Here "data" must be an array, and it is stored unchanged in the
                                // ResultModel for the caller to walk.
                                JSONArray data = new JSONObject(result).getJSONArray("data");
                                rm.setData(data);
                                cb.doCallback(rm);
                            } catch (Exception e) {
                                Log.e("======", "getExcellenceList-e", e);
                                showToast("系统异常");
                            }
                        }
                    });
        }  catch (JSONException e) {
            Log.e("======", "getExcellenceList-e", e);
        }
    }

    /**
     * 获取作业本优秀学生
     * @param context
     * @param homeworkId
     * @param cb
     */
    public static void getExcellenceStudentList(Context context, String homeworkId, final RequestCallback cb){
        // Sends just homeworkId and expects an array under "data".
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("homeworkId", homeworkId);

            Xutils.getInstance().postJsonData(context, URL_POST_getExcellenceStudentList,
                    paramJson, new Xutils.XCallBack() {
                        @Override
                        public void onResponse(String result) {
                            ResultModel rm = new ResultModel();
                            try {
                                Log.i("======", "getExcellenceStudentList-s");
                                JSONArray data = new JSONObject(result).getJSONArray("data");
                                rm.setData(data);
                                cb.doCallback(rm);
                            } catch (Exception e) {
                                Log.e("======", "getExcellenceStudentList-e", e);
                                showToast("系统异常");
                            }
                        }
                    });
        }  catch (JSONException e) {
            Log.e("======", "getExcellenceStudentList-e", e);
        }
    }

    /**
     * 编辑优秀学生作业
     * @param context
     * @param teacherUid
     * @param homeworkId
     * @param cb
     */
    public static void updateExcellenceHomeWork(Context context, String teacherUid, String[] homeworkId, final RequestCallbackXx cb){
        // Copies each id into "homeworkIdList" in the given order. An empty array sends an empty
        // list. A null array throws NullPointerException, which the JSONException catch does not
        // handle.
        try {
            JSONObject paramJson = new JSONObject();

            JSONArray studentHomeworkIdArray = new JSONArray();
            for (int i = 0; i < homeworkId.length; i++) {
                studentHomeworkIdArray.put(homeworkId[i]);
            }
            paramJson.put("homeworkIdList", studentHomeworkIdArray);
            paramJson.put("teacherUid", teacherUid);

            Xutils.getInstance().postJsonDataXx(context, URL_POST_updateExcellenceHomeWork, paramJson,
                    new Xutils.XxCallBack() {
                        @Override
                        public void onResponse(String result) {
                            // The response body is not read, so cb receives an empty ResultModel
                            // that only signals success.
                            ResultModel rm = new ResultModel();
                            try {
                                Log.i("======", "updateExcellenceHomeWork-s");
                                cb.doCallback(rm);
                            } catch (Exception e) {
                                Log.e("======", "updateExcellenceHomeWork-e", e);
                                showToast("系统异常");
                            }
                        }

                        // Server-side errors reach the caller here with Xutils' message, a path
                        // the three other methods lack.
                        @Override
                        public void onErorr(String msg){
                            cb.onErorr(msg);
                        }
                    });
        }  catch (JSONException e) {
            Log.e("======", "updateExcellenceHomeWork-e", e);
        }
    }

}
