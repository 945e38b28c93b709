/*
 * Fetches a teacher's class information, homework error lists, class error lists and severity
 * levels for error reports. Two request styles are used. The static methods post through the
 * Xutils singleton, pass only the relative path, and answer a RequestCallback; on failure they log
 * and show a ToastUtil message. The instance methods ending in Xx post through
 * OkHttpUtils.postAync to Xutils.URL_BASE plus the path, and answer the nested RequestCallbackXx.
 * These report every failure to its onErorr instead of showing a toast. The list methods all
 * request pages of 10 and expect a "data" object in the reply. getSeriousLevel expects a "data"
 * array instead.
 */
package com.example.administrator.teacherclient.data.service.Homework;

import android.content.Context;
import android.util.Log;

import com.example.administrator.teacherclient.data.model.BaseModel;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.Xutils;
import com.example.administrator.teacherclient.utils.okhttp.HttpCallback;
import com.example.administrator.teacherclient.utils.okhttp.OkHttpUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubjectDetailsService {
    /**
     * The Xutils calls pass these paths alone, while the OkHttpUtils calls prefix them with
     * Xutils.URL_BASE themselves.
     */
    private static final String URL_POST_getInfoByTeacher = "/api/subjectDetails/getInfoByTeacher";//根据老师ID获取班级信息
    private static final String URL_POST_getHomewoErrorList = "/api/subjectDetails/getHomewoErrorList";
    private static final String URL_POST_getErrorListNew = "/api/subjectDetails/getErrorListNew";
    private static final String URL_POST_getSeriousLevel = "/api/subjectDetails/getSeriousLevel";//严重程度
    /**
     * The field is public and is never assigned in this class, so it only holds an object if other
     * code stores one.
     */
    public static SubjectDetailsService instance;

    /**
     * Returns the stored instance when one exists. Otherwise it returns a new
     * SubjectDetailsService without storing it, so repeated calls then give distinct objects.
     */
    public static SubjectDetailsService getInstance(){
        if(instance == null){
            return new SubjectDetailsService();
        }else {
            return  instance;
        }
    }
    /**
     * 根据老师获取班级信息
     * @param context
     * @param schoolId
     * @param teacherId
     * @param cb
     */
    public static void getInfoByTeacher(Context context, String schoolId, String teacherId, final RequestCallback cb){
        // The reply's "data" must be a JSON object here, not an array. Anything else throws inside
        // the callback, which ends in a log entry and a toast, with no call to cb.
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("schoolId", schoolId);
            paramJson.put("teacherId", teacherId);
            Xutils.getInstance().postJsonData(context, URL_POST_getInfoByTeacher, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getInfoByTeacher-s");
                        JSONObject data = new JSONObject(result).getJSONObject("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    }catch (Exception e){
                        Log.e("======", "getInfoByTeacher-e", e);
                        ToastUtil.showText("系统异常");;
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "getInfoByTeacher-e", e);
        }

    }
    //按角色区分
    public static void getInfoByTeacher(Context context, String schoolId,int role, String teacherId, final RequestCallback cb){
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("schoolId", schoolId);
            paramJson.put("role", role);
            paramJson.put("teacherId", teacherId);
            // Logs the full request body at debug level before it is sent.
            Log.d("SubjectDetailsService", "paramJson:" + paramJson);
            Xutils.getInstance().postJsonData(context, URL_POST_getInfoByTeacher, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getInfoByTeacher-s");
                        JSONObject data = new JSONObject(result).getJSONObject("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    }catch (Exception e){
                        Log.e("======", "getInfoByTeacher-e", e);
                        ToastUtil.showText("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "getInfoByTeacher-e", e);
        }

    }
    /**
     * 作业错题
     * @param schoolId
     * @param gradeId
     * @param classId
     * @param subjectId
     * @param frmDate
     * @param toDate
     * @param curPage
     * @param cb
     */
    public  void getHomewoErrorListXx(String schoolId, String gradeId, String classId, String subjectId, final String frmDate, final String toDate, final int curPage, final RequestCallbackXx cb){
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("schoolId", schoolId);
            paramJson.put("gradeId", gradeId);
            paramJson.put("classId", classId);
            paramJson.put("subjectId", subjectId);
            paramJson.put("frmDate", frmDate);
            paramJson.put("toDate", toDate);
            //分页查询
            JSONObject pageQuery = new JSONObject();
            pageQuery.put("pageNum", curPage);
            // The page size is fixed at 10. For example, curPage 3 sends
            // "pageQuery":{"pageNum":3,"pageSize":10}.
            pageQuery.put("pageSize", 10);
            paramJson.put("pageQuery", pageQuery);
            Log.e("",paramJson.toString());
            // The full URL is built here by concatenation, and the body is sent as the JSON string
            // rather than as a JSONObject.
            OkHttpUtils.postAync(Xutils.URL_BASE+URL_POST_getHomewoErrorList, paramJson.toString(), new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getHomewoErrorList-s");
                        // If "data" is missing or not an object, the error is logged and passed
                        // to cb.onErorr for that response.
                        JSONObject data = new JSONObject(result).getJSONObject("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    }catch (Exception e){
                        Log.e("======", "getHomewoErrorList-e", e);
                        // Exceptions thrown by cb.doCallback itself also land here. A caller whose
                        // doCallback throws will therefore also receive onErorr for the same
                        // reply.
                        cb.onErorr(e.getMessage());
                    }
                    // The superclass onSuccess runs after both the success and the error branch.
                    super.onSuccess(result);
                }

                @Override
                public void onFailure(int code, String message) {
                    // For a transport or HTTP failure, only the message reaches cb; the code is
                    // passed on to the superclass.
                    cb.onErorr(message);
                    super.onFailure(code, message);
                }
            });

        } catch (JSONException e) {
            // A JSONException while building the body means no request is sent; cb hears of it at
            // once, on the calling thread.
            cb.onErorr(e.getMessage());
            Log.e("======", "getHomewoErrorList-e", e);
        }
    }

    /**
     * Builds the same body as getHomewoErrorListXx. Through Xutils, though, a bad reply only logs
     * and shows a toast, and cb is never called.
     */
    public  void getHomewoErrorList(Context context, String schoolId, String gradeId, String classId, String subjectId, final String frmDate, final String toDate, final int curPage, final RequestCallback cb){
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("schoolId", schoolId);
            paramJson.put("gradeId", gradeId);
            paramJson.put("classId", classId);
            paramJson.put("subjectId", subjectId);
            paramJson.put("frmDate", frmDate);
            paramJson.put("toDate", toDate);
            //分页查询
            JSONObject pageQuery = new JSONObject();
            pageQuery.put("pageNum", curPage);
            pageQuery.put("pageSize", 10);
            paramJson.put("pageQuery", pageQuery);
            Log.e("",paramJson.toString());
            Xutils.getInstance().postJsonData(context, URL_POST_getHomewoErrorList, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getHomewoErrorList-s");
                        JSONObject data = new JSONObject(result).getJSONObject("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    }catch (Exception e){
                        Log.e("======", "getHomewoErrorList-e", e);
                        ToastUtil.showText("系统异常");
                    }
                }
            });

        } catch (JSONException e) {
            Log.e("======", "getHomewoErrorList-e", e);
        }
    }
    /**
     * 根据班级、学科获取错题情况
     * @param schoolId 学校id
     * @param gradeId
     * @param classId  班级
     * @param subjectId 学科id
     * @param frmDate
     * @param toDate
     * @param dfl 为空时按 "0-1" 传
     * @param subjectCategory
     * @param curPage
     * @param cb 回调
     */
    public void getErrorListXx(String schoolId, String gradeId, String classId, String subjectId,  final String frmDate, final String toDate, String dfl,  String subjectCategory, int curPage, final RequestCallbackXx cb){
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("schoolId", schoolId);
            paramJson.put("gradeId", gradeId);
            paramJson.put("classId", classId);
            paramJson.put("subjectId", subjectId);
            paramJson.put("frmDate", frmDate);
            paramJson.put("toDate", toDate);
            // An empty dfl is replaced by "0-1", while a value such as "2-3" passes unchanged. A
            // null dfl throws NullPointerException, which the JSONException catch does not handle,
            // so it reaches the caller and no request is made.
            paramJson.put("dfl", dfl.isEmpty() ? "0-1" : dfl);
            paramJson.put("subjectCategory", subjectCategory);
            //分页查询
            JSONObject pageQuery = new JSONObject();
            pageQuery.put("pageNum", curPage);
            pageQuery.put("pageSize", 10);
            paramJson.put("pageQuery", pageQuery);
            // As in getHomewoErrorListXx, errors raised while parsing or inside cb.doCallback are
            // passed to cb.onErorr, and super.onSuccess then runs.
            OkHttpUtils.postAync(Xutils.URL_BASE+URL_POST_getErrorListNew, paramJson.toString(), new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getErrorListNew-s");
                        JSONObject data = new JSONObject(result).getJSONObject("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    }catch (Exception e){
                        Log.e("======", "getErrorListNew-e", e);
                        cb.onErorr(e.getMessage());
                    }
                    super.onSuccess(result);
                }

                @Override
                public void onFailure(int errorNo, String message) {
                    cb.onErorr(message);
                    super.onFailure(errorNo, message);
                }
            });

        } catch (JSONException e) {
            // A failure here means the request was never posted, so cb.onErorr is the only signal
            // the caller gets.
            e.printStackTrace();
            cb.onErorr(e.getMessage());
        }
    }

    /**
     * 根据班级获取班级错题情况
     * @param context
     * @param schoolId
     * @param gradeId
     * @param classId
     * @param subjectId
     * @param frmDate
     * @param toDate
     * @param dfl
     * @param subjectCategory
     * @param curPage
     * @param cb
     */
    public static void getErrorListNew(Context context, String schoolId, String gradeId, String classId, String subjectId,  final String frmDate, final String toDate, String dfl,  String subjectCategory, int curPage, final RequestCallback cb){
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("schoolId", schoolId);
            paramJson.put("gradeId", gradeId);
            paramJson.put("classId", classId);
            paramJson.put("subjectId", subjectId);
            paramJson.put("frmDate", frmDate);
            paramJson.put("toDate", toDate);
            paramJson.put("dfl", dfl.isEmpty() ? "0-1" : dfl);
            paramJson.put("subjectCategory", subjectCategory);
            //分页查询
            JSONObject pageQuery = new JSONObject();
            pageQuery.put("pageNum", curPage);
            pageQuery.put("pageSize", 10);
            paramJson.put("pageQuery", pageQuery);
            Xutils.getInstance().postJsonData(context, URL_POST_getErrorListNew, paramJson, new Xutils.XCallBack(){
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getErrorListNew-s");
                        JSONObject data = new JSONObject(result).getJSONObject("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    }catch (Exception e){
                        Log.e("======", "getErrorListNew-e", e);
                        ToastUtil.showText("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "getErrorListNew-e", e);
        }
    }

    //获取问题严重程度
    public static void getSeriousLevel(Context context, String schoolId, final RequestCallback cb) {
        // Unlike the other methods in this class, the reply's "data" must be a JSON array.
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("schoolId", schoolId);
            Xutils.getInstance().postJsonData(context, URL_POST_getSeriousLevel, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getSeriousLevel-s");
                        JSONArray data = new JSONObject(result).getJSONArray("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "getSeriousLevel-e", e);
                        ToastUtil.showText("系统异常");
                    }
                }
            });

        } catch (JSONException e) {
            Log.e("======", "getSeriousLevel-e", e);
        }
    }

    /**
     * The callback used by the Xx methods, which call it raw, so T is not checked against the
     * parsed data. doCallback receives the ResultModel on success; onErorr receives an exception
     * message or a transport message, and either may be null.
     */
    public interface RequestCallbackXx<T extends BaseModel> {
        void doCallback(ResultModel<T> resultModel);
        void onErorr(String msg);
    }
}
