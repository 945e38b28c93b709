/*
 * Client calls for teacher notices and contacts: publishing a notice with images, listing, reading
 * and deleting notices, checking parents' read status, and fetching parent and student lists. Each
 * method sends its parameters through the shared Xutils instance to one of the relative paths
 * above, as a JSON body, form fields or a multipart upload. Most methods parse the reply as JSON,
 * wrap it in a ResultModel and call cb.doCallback, and their parse failures are only logged,
 * sometimes with a toast, and never reach cb. getParentList and one getStudentList overload
 * instead pass the caller's callback or the raw reply straight through.
 */
package com.example.administrator.teacherclient.data.service.Homework;

import android.content.Context;
import android.util.Log;

import com.example.administrator.teacherclient.bean.homework.interact.AddNoticeBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.Xutils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 互动接口
 */
public class InteractXutilService {

    //发布通知
    public static final String URL_ADD_NOTICE = "/api/huanxin/createNotice";

    //通知已读状况查看
    public static final String URL_POST_GETREADEDSTATUS = "/api/huanxin/getNoticeReadedStatusOfParent";

    //根据班级获取家长列表
    public static final String URL_POST_GETPARENT = "/api/huanxin/getParentListForTeacher";

    //教师获取创建的通知列表
    public static final String URL_POST_GETNOTICELIST = "/api/huanxin/getNoticeListForTeacher";

    //获取通知详情
    public static final String URL_POST_GETNOTICEDETAIL = "/api/huanxin/getNoticeDetail";

    //删除通知
    public static final String URL_DELECT_NOTICE = "/api/huanxin/deleteNoticeForTeacher";

    //获取学生列表
    public static final String URL_POST_GETSTUDENT_CLIENT = "/api/huanxin/teacherClient";


    /**
     * 获取学生列表
     * @param context
     * @param teacherId
     * @param cb
     */
    public static void getStudentList(Context context, String teacherId, final ClassTestService.ClassTestCallBack<String> cb){
        // This overload sends teacherId as a form parameter via postXx and hands the raw response
        // string to cb.onSuccess without parsing it. Xutils errors are forwarded to cb.onError.
        Map<String, String> param = new HashMap<>();
        param.put( "teacherId", teacherId);
        Xutils.getInstance().postXx( context, URL_POST_GETSTUDENT_CLIENT, param, new Xutils.XxCallBack() {
            @Override
            public void onResponse(String result) {
                cb.onSuccess(result);
            }

            @Override
            public void onErorr(String msg) {
                cb.onError(msg);
            }
        } );
    }

    /**
     * 获取学生列表
     * @param context
     * @param teacherId
     * @param cb
     */
    public static void getStudentList(Context context, String teacherId, final RequestCallback cb){
        // This overload posts the same teacherId parameter through the non-Xx post call and passes
        // on only the "data" array of the reply. If the body is not JSON or has no array under
        // "data", the error is logged, a toast is shown and cb is not called.
        Map<String, String> param = new HashMap<>();
        param.put( "teacherId", teacherId);
        Xutils.getInstance().post(context, URL_POST_GETSTUDENT_CLIENT, param, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                ResultModel rm = new ResultModel();
                try {
                    JSONObject json = new JSONObject(result);
                    JSONArray list = json.getJSONArray("data");
                    rm.setData( list );
                    cb.doCallback(rm);
                }catch (Exception e){
                    Log.e( "======", "getHomeworkReportList-e", e);
                    ToastUtil.showText("系统异常");
                }
            }
        } );
    }

    /**
     * 根据班级获取家长列表
     * @param context
     * @param uid
     * @param classId
     * @param cb
     */
    public static void getParentList(Context context, String uid, String classId, final Xutils.XxCallBack cb) {
        // If a put fails, the stack trace is printed and the request is still sent with whichever
        // keys were set. A null classId leaves that key out, since put with null removes it.
        JSONObject sendData = new JSONObject(  );
        try {
            sendData.put( "uid", uid );
            sendData.put( "classId", classId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // cb goes straight to postJsonDataNewUrlXx, so this method does no parsing and the caller
        // handles both the raw reply and any errors.
        Xutils.getInstance().postJsonDataNewUrlXx(context, URL_POST_GETPARENT, sendData, cb);
    }

    /**
     * 获取教师创建的通知列表
     * @param context
     * @param uid
     * @param cb
     */
    public static void getNoticeList(Context context, String uid, final RequestCallback cb) {
        try {
            final JSONObject paramJson = new JSONObject( );
            paramJson.put( "uid", uid );
            // The whole response object is passed on. A parse error is logged and shown as a
            // toast, with no call to cb.
            Xutils.getInstance().postJsonDataNewUrl( context, URL_POST_GETNOTICELIST, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result)  {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "uploadHeadImage-s");
                        JSONObject json = new JSONObject( result );
                        rm.setData( json );
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "uploadHeadImage-e", e);
                        ToastUtil.showText("系统异常");
                    }
                }
            } );
        } catch (JSONException e) {
            Log.e( "======", "getSubjectInfoByTeacherId-e", e );
        }
    }

    /**
     * 获取通知内容
     * @param context
     * @param noticeKey
     * @param cb
     */
    public static void getNoticeForRead(Context context, String noticeKey, final RequestCallback cb) {
        // Fetches one notice by noticeKey and passes the whole parsed reply to cb. A parse failure
        // is only logged, with no toast and no call to cb.
        try {
            final JSONObject paramJson = new JSONObject( );
            paramJson.put( "noticeKey", noticeKey );
            Xutils.getInstance().postJsonDataNewUrl( context, URL_POST_GETNOTICEDETAIL, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i( "======", "uploadHeadImage-s" );
                        JSONObject json = new JSONObject( result );
                        rm.setData( json );
                        cb.doCallback( rm );
                    } catch (Exception e) {
                        Log.e( "======", "uploadHeadImage-e", e );
                    }
                }
            } );
        } catch (JSONException e) {
            Log.e( "======", "getSubjectInfoByTeacherId-e", e );
        }
    }

    /**
     * 通知已读状况查看
     * @param context
     * @param noticeKey
     * @param readFlg
     * @param classId
     * @param cb
     */
    public static void getNoticeIsReadOrNo(Context context, String noticeKey, int readFlg, String classId,
                                           final RequestCallback cb) {
        // readFlg is put as a JSON number next to noticeKey and classId, so with readFlg 1 the
        // body holds "readFlg":1 rather than "1". Any reply that parses as JSON is handed to cb
        // whatever its content.
        try {
            final JSONObject paramJson = new JSONObject( );
            paramJson.put( "noticeKey", noticeKey );
            paramJson.put( "readFlg", readFlg );
            paramJson.put( "classId", classId );
            Xutils.getInstance().postJsonDataNewUrl( context, URL_POST_GETREADEDSTATUS, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i( "======", "uploadHeadImage-s" );
                        JSONObject json = new JSONObject( result );
                        rm.setData( json );
                        cb.doCallback( rm );
                    } catch (Exception e) {
                        Log.e( "======", "uploadHeadImage-e", e );
                    }
                }
            } );
        } catch (JSONException e) {
            Log.e( "======", "getSubjectInfoByTeacherId-e", e );
        }
    }

    /**
     * 删除通知
     * @param context
     * @param noticeCheckId
     * @param cb
     */
    public static void delNotice(Context context, String noticeCheckId, final RequestCallback cb) {
        try {
            final JSONObject paramJson = new JSONObject( );
            // The id parameter is sent under the key noticeKey, the same key the detail and
            // read-status calls use for a notice.
            paramJson.put( "noticeKey", noticeCheckId );
            Xutils.getInstance().postJsonDataNewUrl( context, URL_DELECT_NOTICE, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i( "======", "uploadHeadImage-s" );
                        JSONObject json = new JSONObject( result );
                        rm.setData( json );
                        cb.doCallback( rm );
                    } catch (Exception e) {
                        Log.e( "======", "uploadHeadImage-e", e );
                    }
                }
            } );
        } catch (JSONException e) {
            Log.e( "======", "getSubjectInfoByTeacherId-e", e );
        }
    }

    /**
     * 发布通知
     * @param context
     * @param imageFiles
     * @param addNoticeBean
     * @param cb
     */
    public static void addNotice( Context context, List<File> imageFiles, AddNoticeBean addNoticeBean, final RequestCallback cb) {
        // Builds a form with one text field, noticeExpend, that holds the notice as a JSON string,
        // plus a file list named imageFiles. Both are uploaded in one multipart request to the
        // create path.
        try {
            Map<String, Object> maps = new HashMap<>();
            JSONObject childJson = new JSONObject();
            //老师ID
            childJson.put("uid", addNoticeBean.getUid());

            JSONArray annotationPics = new JSONArray();
            // Only non-null, non-empty class ids are copied, so a list of "c1", "", null and "c2"
            // is sent as ["c1","c2"]. A null or empty list yields an empty array, which is still
            // put under classIdList.
            if(addNoticeBean.getClassIdList() != null && addNoticeBean.getClassIdList().size() != 0){
                for (int i = 0; i < addNoticeBean.getClassIdList().size(); i++) {
                    if(addNoticeBean.getClassIdList().get(i) != null && !"".equals(addNoticeBean.getClassIdList().get(i))){
                        annotationPics.put(addNoticeBean.getClassIdList().get(i));
                    }
                }
            }
            childJson.put("classIdList", annotationPics);
            //通知标题
            childJson.put("noticeTitle", addNoticeBean.getNoticeTitle());
            //通知内容
            childJson.put("noticeContent", addNoticeBean.getNoticeContent());
            //学校id
            childJson.put("schoolId", addNoticeBean.getSchoolId());

              // The child object is serialized at this point, so changes to childJson after this
              // line would not reach the request. The server receives the whole notice as one text
              // field.
              maps.put("noticeExpend", childJson.toString());

            Map<String, List<File>> fileMap = new HashMap<>();
            // imageFiles is put exactly as passed and is not checked here, so how a null or empty
            // list is handled is left to upLoadFormDataAndFilesNewUrl.
            fileMap.put("imageFiles", imageFiles);
            Xutils.getInstance().upLoadFormDataAndFilesNewUrl( context, URL_ADD_NOTICE, maps, fileMap, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result)  {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "uploadHeadImage-s");
                        JSONObject json = new JSONObject( result );
                        rm.setData( json );
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "uploadHeadImage-e", e);
                    }
                }
            } );
        } catch (JSONException e) {
            // This catch is reached only while building the notice JSON, before the upload starts,
            // so neither the request nor cb happens.
            Log.e( "======", "commitTeacherCorrect-e", e );
        }
    }

}
