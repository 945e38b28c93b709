/*
 * Calls for the teacher's question-bank homework: publishing a homework with its student list,
 * paging through the bank, and deleting unpublished homeworks. Each method builds a JSON body,
 * posts it through the shared Xutils instance to a fixed relative path, and wraps the outcome in a
 * ResultModel for the caller's callback. Only the bank query reads the reply, and it passes on the
 * data object. The publish and delete calls pass an empty ResultModel on any response, so the
 * caller learns only that a reply arrived.
 */
package com.example.administrator.teacherclient.data.service.Homework;

import android.content.Context;
import android.util.Log;

import com.example.administrator.teacherclient.bean.resource.founction.StudentBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.RequestCallbackXx;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.Xutils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 题库接口
 */
public class MyHomeworkBankService {

    // 查询我的题库
    private static final String URL_POST_getMyHomeworkBankInfo = "/api/myHomeworkBank/getMyHomeworkBankInfo";

    // 删除待发布作业
    private static final String URL_POST_DELETE_TO_BE_RELEASED = "/api/myHomeworkBank/deletePendingReleaseQuestionBankHomework";

    //iPad存储题库作业并直接发布
    private static final String URL_POST_immediateSendHomeworkInIPad = "/api/myHomeworkBank/publishHomework";

    /**
     *iPad存储题库并直接发布作业
     * @param context
     * @param answerPublishState  答案发布状态 20已发布  21待发布(创建未发布)
     * @param cb
     */
    public static void immediateSendHomeworkInIPad(Context context, final JSONObject homework, final int scoreSettingFlag,
                                                   final List<StudentBean> homeworkStudentRelLst, final int answerPublishState, final RequestCallbackXx cb) {
        // The caller's homework object is changed in place. studentsList, answerPublishState and
        // scoreSettingFlag are added to it, replacing any earlier values under those keys, and
        // that same object is then sent as the body.
        try {
            final JSONArray homeworkStudentRelJsonArrayLst  = new JSONArray();
            // Each StudentBean becomes an object with only studentNo and classId, so two students
            // give an array of two such objects in list order.
            for (int i = 0; i < homeworkStudentRelLst.size(); i++) {
                StudentBean studentBean = homeworkStudentRelLst.get( i );
                JSONObject homeworkStudentReInfo = new JSONObject( );
                homeworkStudentReInfo.put( "studentNo", studentBean.getStudentNo() );
                homeworkStudentReInfo.put( "classId", studentBean.getClassId() );
                homeworkStudentRelJsonArrayLst.put( homeworkStudentReInfo );
                Log.d( "123124214214", homeworkStudentReInfo.toString());
            }
            homework.put( "studentsList", homeworkStudentRelJsonArrayLst );
            homework.put( "answerPublishState", answerPublishState );
            homework.put( "scoreSettingFlag", scoreSettingFlag );
            Xutils.getInstance().postJsonDataXx(context, URL_POST_immediateSendHomeworkInIPad, homework, new Xutils.XxCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "immediateSendHomeworkInIPad-s");
                        // The reply is not parsed, so cb gets an empty ResultModel for any
                        // response body; network errors go to cb.onErorr below.
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "immediateSendHomeworkInIPad-e", e);
                        ToastUtil.showText("系统异常");
                    }
                }

                @Override
                public void onErorr(String msg) {
                    cb.onErorr(msg);
                }
            });
        } catch (JSONException e) {
            // A failure while building the body shows a toast but never calls cb.
            Log.e("======", "immediateSendHomeworkInIPad-e", e);
            ToastUtil.showText("系统异常");
        }
    }

    /**
     * 查询我的题库
     * @param context
     * @param createUser
     * @param sendFlag  是否已经发布  true 已发布
     * @param useDis   true 选题
     * @param subjectId
     * @param cb
     * @param pageNum
     * @param pageSize
     */
    public static void getMyHomeworkBankInfo(Context context, final String createUser, final String sendFlag,
                                             final String useDis, final String subjectId, final RequestCallbackXx cb,
                                             final int pageNum, final int pageSize) {

        try {

            // sendFlag and useDis are sent as strings exactly as passed. Unlike the report list
            // queries, the page size here comes from the caller.
            final JSONObject paramJson = new JSONObject(  );
            paramJson.put( "createUser", createUser);
            paramJson.put( "sendFlag", sendFlag);
            paramJson.put( "useDis", useDis);
            paramJson.put( "subjectId", subjectId);

            JSONObject pageQuery = new JSONObject(  );
            pageQuery.put("pageNum", pageNum);
            pageQuery.put("pageSize", pageSize);
            paramJson.put( "pageQuery", pageQuery);
            Log.e("我的题库-已发布-参数:", paramJson.toString());

            Xutils.getInstance().postJsonDataXx( context, URL_POST_getMyHomeworkBankInfo, paramJson, new Xutils.XxCallBack() {
                @Override
                public void onResponse(String result) {
                    Log.e("我的题库-已发布-返回:", result);
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i( "======", "getMyHomeworkBankInfo-s" );
                        JSONObject json = new JSONObject(  result );
                        // Only the data object is passed on. A reply without it, or a body that is
                        // not JSON, shows a toast and reaches cb.onErorr with "系统异常".
                        JSONObject  jsonObject = json.getJSONObject( "data" );
                        rm.setData( jsonObject );
                        cb.doCallback( rm );
                    }catch (Exception e){
                        Log.e( "======", "getMyHomeworkBankInfo-e", e );
                        ToastUtil.showText("系统异常");
                        cb.onErorr("系统异常");
                    }

                }

                @Override
                public void onErorr(String msg) {
                    cb.onErorr(msg);
                }
            } );

        }catch (JSONException e){
            Log.e( "======", "getMyHomeworkBankInfo-e", e );
        }
    }

    /**
     * 删除作业
     * @param context
     * @param deleteHomeworkIdList  需要删除作业的id集合
     * @param cb
     */

    public static void deleteToBeReleased(Context context, final List<String> deleteHomeworkIdList, final RequestCallback cb) {

        try {

            JSONObject paramJson = new JSONObject(  );
            // The acting user comes from the stored uid, not from a parameter.
            paramJson.put( "updateUser", SharePreferenceUtil.getUid());



            JSONArray jsonArray = new JSONArray(  );
            // Ids are set by index, which keeps the list order; an empty list sends an empty
            // homeworkIdList.
            for(int i = 0; i < deleteHomeworkIdList.size(); i++){
                jsonArray.put( i, deleteHomeworkIdList.get(i));
            }

            paramJson.put( "homeworkIdList", jsonArray);


            // This uses the plain postJsonData call with only onResponse implemented, so cb hears
            // only of replies. The body is not inspected, and cb gets an empty ResultModel.
            Xutils.getInstance().postJsonData(context, URL_POST_DELETE_TO_BE_RELEASED, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i( "======", "answerCardTemplateDelete-s" );


                        cb.doCallback(rm);

                    } catch (Exception e) {
                        Log.e( "======", "answerCardTemplateDelete-e", e );
                        ToastUtil.showText("系统异常");
                    }
                }
            } );

        } catch (JSONException e) {
            Log.e( "======", "answerCardTemplateDelete-e", e );

        }
    }


}
