/*
 * Wraps four report endpoints: two paged POST queries for exam and homework report lists, and two
 * GET queries for report dates. Each method builds its request parameters and hands them to the
 * shared Xutils instance with a fixed relative path. In the response callback it parses the body
 * as JSON, wraps it in a ResultModel and passes it to the caller's callback. The paged queries
 * pass on only the response's data object and send both parse and network failures to cb.onErorr.
 * The date queries pass on the whole body, and on a parse failure they only log and show a toast.
 */
package com.example.administrator.teacherclient.data.service.Homework;

import android.content.Context;
import android.util.Log;

import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.BaseDataService;
import com.example.administrator.teacherclient.utils.Xutils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 作业管理接口
 */

public class HomeworkService extends BaseDataService {

    //作业学情URL
    private static final String URL_POST_GET_HOME_REPORT_LIST = "/api/homeworkReport/getHomeworkReportList";

    //考试学情列表URL
    private static final String URL_POST_GET_EXAM_REPORT_LIST = "/api/classReport/getClassReportByTeacher";

    //考试时间列表URL
    private static final String URL__GET_EXAM_TIME_LIST = "/api/classReport/getExamTime";

    //作业时间列表URL
    private static final String URL_GET_HOMEWORK_TIME_LIST = "/api/homeworkReport/getHomeworkTime";

    /**
     * 根据教师id获取考试报告列表
     * @param context
     * @param teacherId
     * @param startTime
     * @param endTime
     * @param cb
     */
    public static void getExamReportListByTeacherId(Context context, final String teacherId, final String schoolId, final String startTime, final String endTime,
                                                          final String examName,final int pageNum, final SubjectDetailsService.RequestCallbackXx cb) {
        // Builds the JSON body from teacherId, schoolId, a fixed role of "62", optional startTime
        // and endTime, examName and a nested pageQuery. If any put throws JSONException, the catch
        // below only logs it and no request is sent, so cb receives no call.
        try {
            final JSONObject paramJson = new JSONObject(  );
            paramJson.put( "teacherId", teacherId);
            paramJson.put( "schoolId", schoolId);
            paramJson.put( "role", "62");

            // A time is sent only when it is neither null nor empty. For null, the equals test
            // passes but the null check fails, so the key is left out of the body.
            if (!"".equals(startTime) && startTime!=null)
             paramJson.put( "startTime", startTime);
            if (!"".equals(endTime) && endTime!=null)
            paramJson.put( "endTime", endTime);
            // examName is always put, even when null, and JSONObject.put with a null value removes
            // the key rather than storing it.
            paramJson.put( "examName", examName);

            JSONObject pageObj = new JSONObject(  );
            pageObj.put( "pageNum", pageNum);
            // The page size is fixed at 20, so callers choose only the page number; with pageNum 2
            // the nested object is {"pageNum":2,"pageSize":20}.
            pageObj.put( "pageSize", 20);
            paramJson.put( "pageQuery", pageObj);

            Xutils.getInstance().postJsonDataXx( context, URL_POST_GET_EXAM_REPORT_LIST, paramJson, new Xutils.XxCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i( "======", "getClassReportListByTeacherId-s" );
                        JSONObject json = new JSONObject(  result );
                        // Only the "data" object is handed on. If that key is missing or is not an
                        // object, the call throws, a toast is shown, and cb.onErorr is called.
                        JSONObject  data = json.getJSONObject( "data" );
                        rm.setData( data );
                        cb.doCallback( rm );
                    }catch (Exception e){
                        Log.e( "======", "getClassReportListByTeacherId-e", e );
                        showToast( "系统异常" );
                        cb.onErorr( "系统异常" );
                    }

                }

                // Network or server errors reported by Xutils are forwarded unchanged, so cb sees
                // either that message or "系统异常" from a parse failure.
                @Override
                public void onErorr(String msg) {
                    cb.onErorr(msg);
                }
            } );

        }catch (JSONException e){
            Log.e( "======", "getClassReportListByTeacherId-e", e );
        }
    }

    /**
     * 根据作业获取作业报告列表
     * @param context
     * @param teacherId
     * @param startTime
     * @param endTime
     * @param cb
     */
    public static void getHomeworkReportListByTeacherId(Context context, final String teacherId,final String schoolId,final String startTime,final String endTime,
                                                        String homeworkTitle,final int pageNum, final SubjectDetailsService.RequestCallbackXx cb) {
        // The body has the same shape as the exam report query, except that the title filter is
        // sent under homeworkTitle and the request goes to the homework report path; the reply is
        // unpacked the same way, keeping only its data object.
        try {
            final JSONObject paramJson = new JSONObject(  );
            paramJson.put( "teacherId", teacherId);
            paramJson.put( "schoolId", schoolId);
            paramJson.put( "role", "62");
            if (!"".equals(startTime) && startTime!=null)
                paramJson.put( "startTime", startTime);
            if (!"".equals(endTime) && endTime!=null)
                paramJson.put( "endTime", endTime);
            paramJson.put( "homeworkTitle", homeworkTitle);

            JSONObject pageObj = new JSONObject(  );
            pageObj.put( "pageNum", pageNum);
            pageObj.put( "pageSize", 20);
            paramJson.put( "pageQuery", pageObj);
            Log.e("123123作业学情：",paramJson.toString());

            Xutils.getInstance().postJsonDataXx( context, URL_POST_GET_HOME_REPORT_LIST, paramJson, new Xutils.XxCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i( "======", "getClassReportListByTeacherId-s" );
                        JSONObject json = new JSONObject(  result );
                        JSONObject  data = json.getJSONObject( "data" );
                        rm.setData( data );
                        cb.doCallback( rm );
                    }catch (Exception e){
                        Log.e( "======", "getClassReportListByTeacherId-e", e );
                        showToast( "系统异常" );
                        cb.onErorr( "系统异常" );
                    }

                }

                @Override
                public void onErorr(String msg) {
                    cb.onErorr(msg);
                }
            } );

        }catch (JSONException e){
            Log.e( "======", "getClassReportListByTeacherId-e", e );
        }
    }

    /**
     * 作业日期列表
     * @param context
     * @param teacherId
     * @param cb
     */
    public static void gethomeWorkTimeList(Context context, String teacherId, final RequestCallback cb) {
        // Sends teacherId as a query parameter on a GET request. Only onResponse is implemented
        // here, so cb is called only when the body parses as JSON, and the whole parsed object,
        // not a data member, goes into the ResultModel.
        try {
            final Map<String, String> paramerterMaps = new HashMap<>( );
            paramerterMaps.put( "teacherId", teacherId );
            Xutils.getInstance().get( URL_GET_HOMEWORK_TIME_LIST, paramerterMaps, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i( "======", "gethomeWorkTimeList-s" );
                        JSONObject json = new JSONObject(  result );
                        rm.setData( json );
                        cb.doCallback( rm );
                    }catch (Exception e){
                        Log.e( "======", "gethomeWorkTimeList-e",e);
                        // On a parse failure the user sees a toast, and cb is not called in that
                        // case.
                        showToast( "系统异常" );
                    }
                }
            } );
        }catch (Exception e){
            Log.e( "======", "gethomeWorkTimeList-e",e);
        }
    }

    /**
     * 考试日期列表
     * @param context
     * @param teacherPhone
     * @param cb
     */
    public static void getExamTimeList(Context context, String teacherPhone, final RequestCallback cb){
        // Unlike the homework date list, this lookup is keyed by teacherPhone rather than
        // teacherId; the response handling is the same and passes the whole parsed JSON to cb.
        try {
            Map<String, String> paramerterMaps = new HashMap<>( );
            paramerterMaps.put( "teacherPhone", teacherPhone );
            Xutils.getInstance().get( URL__GET_EXAM_TIME_LIST, paramerterMaps, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i( "======", "getExamTimeList-s" );
                        JSONObject json = new JSONObject(  result );
                        rm.setData( json );
                        cb.doCallback( rm );
                    }catch (Exception e){
                        Log.e( "======", "getExamTimeList-e",e);
                        showToast( "系统异常" );
                    }
                }
            } );
        }catch (Exception e){
            Log.e( "======", "getExamTimeList-e",e);
        }
    }
}
