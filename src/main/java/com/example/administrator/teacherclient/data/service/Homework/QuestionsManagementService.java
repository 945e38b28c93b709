/*
 * Wraps the question-bank endpoints: saving or removing a question as a favourite, and loading
 * subjects, knowledge points, difficulty levels, question types and paged question lists. Each
 * method builds a JSON request body and posts it through the Xutils singleton. It then reads the
 * reply in the anonymous callback and hands it to the caller. Most methods wrap the reply in a
 * ResultModel for a RequestCallback. getQuestion instead parses the reply straight into a
 * ClassTestGetQuestionBean and reports errors through a ClassTestCallBack. When a reply cannot be
 * read, the error is logged and the inherited showToast is shown instead of calling back.
 */
package com.example.administrator.teacherclient.data.service.Homework;

import android.content.Context;
import android.util.Log;

import com.example.administrator.teacherclient.bean.BaseBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetQuestionBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.BaseDataService;
import com.example.administrator.teacherclient.service.ClassTestCallBack;
import com.example.administrator.teacherclient.utils.Xutils;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionsManagementService extends BaseDataService {
    /**
     * Each path is passed as-is to the Xutils post helpers; none of them includes a host.
     */
    private static final String URL_POST_GET_questionCollection =  "/api/questionsManagement/questionCollection";
    private static final String URL_POST_GET_ALLSUBJECTINFO = "/api/questionsManagement/getAllSubjectInfo";//获取学校下的所有学科
    private static final String URL_POST_GET_KNOWLEDGE = "/api/questionsManagement/getKnowledge";//根据条件获取知识点
    private static final String URL_POST_GET_QUESTION = "/api/questionsManagement/getQuestion";//根据条件获取题目
    private static final String URL_POST_GET_Difficulty_Level = "/api/questionsManagement/getDifficultyLevel";//题目难度
    private static final String URL_POST_GET_Question_Type = "/api/questionsManagement/getQuestionType";//题型



    /**
     * 用户对题目的收藏操作
     * @param context
     * @param questionBankId
     * @param collectionFlag
     * @param createUser
     * @param schoolId
     * @param cb
     */
    public static void questionCollection(Context context, final String questionBankId, final String collectionFlag, String createUser, String schoolId, final RequestCallback cb){
        // Only JSONObject.put can throw the checked JSONException here, so a failure stops the
        // request before anything is posted.
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("questionBankId", questionBankId);
            paramJson.put("collectionFlag", collectionFlag);
            paramJson.put("createUser", createUser);
            paramJson.put("schoolId", schoolId);
            Xutils.getInstance().postJsonData(context, URL_POST_GET_questionCollection, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "questionCollection-s");
                        // Gson maps the whole reply body onto BaseBean, rather than only its
                        // "data" field as the list methods below do.
                        BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                        rm.setData(bean);
                        cb.doCallback(rm);
                    }catch (Exception e){
                        Log.e("======", "questionCollection-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "questionCollection-e", e);
        }
    }

    /**
     * The reply must carry a top-level "data" array; the array itself, not a copy, becomes the
     * ResultModel's data.
     */
    public static void getAllSubjectInfo(Context context, String schoolId, final RequestCallback cb){
        try{
            JSONObject paramJson = new JSONObject();
            paramJson.put("schoolId", schoolId);
            Xutils.getInstance().postJsonData(context, URL_POST_GET_ALLSUBJECTINFO, paramJson, new Xutils.XCallBack(){
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getAllSubjectInfo-s");
                        // A missing "data" key, or one holding an object instead of an array,
                        // raises JSONException, which the catch below turns into a log entry and a
                        // toast.
                        JSONArray data = new JSONObject(result).getJSONArray("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    }catch (Exception e){
                        Log.e("======", "getAllSubjectInfo-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "getAllSubjectInfo-e", e);
        }
    }

    /**
     * Same flow as getAllSubjectInfo, but the request filters by both subjectId and schoolId.
     */
    public static void getKnowledge(Context context, String subjectId, String schoolId, final RequestCallback cb){
        try{
            JSONObject paramJson = new JSONObject();
            paramJson.put("subjectId", subjectId);
            paramJson.put("schoolId", schoolId);
            Xutils.getInstance().postJsonData(context, URL_POST_GET_KNOWLEDGE, paramJson, new Xutils.XCallBack(){
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getKnowledge-s");
                        JSONArray data = new JSONObject(result).getJSONArray("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    }catch (Exception e){
                        Log.e("======", "getKnowledge-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "getKnowledge-e", e);
        }
    }
    /**
     * Unlike the RequestCallback methods, errors reach the caller: transport errors arrive through
     * XxCallBack.onErorr and are forwarded to cb.onError.
     */
    public static void getQuestion(Context context, String createUser, String schoolId,
                                   String subjectId, String difficultyLevel,
                                   String questionTypeId, String knowledgeCode,
                                   String orderBy, String ownQueType, int treeFlag,
                                   final ClassTestCallBack<ClassTestGetQuestionBean> cb, int pageNum, int pageSize){
        try{
            JSONObject paramJson = new JSONObject();
            // treeFlag, pageNum and pageSize are ints, so they are always sent. On Android,
            // org.json drops a key whose value is null, so a null string argument is simply left
            // out of the body.
            paramJson.put("treeFlag", treeFlag);
            paramJson.put("createUser", createUser);
            paramJson.put("schoolId", schoolId);
            paramJson.put("subjectId", subjectId);
            paramJson.put("difficultyLevel", difficultyLevel);
            paramJson.put("questionTypeId", questionTypeId);
            // Putting null removes the mapping in org.json, so questionSourceCode never appears in
            // the request body.
            paramJson.put("questionSourceCode", null);
            paramJson.put("ownQueType", ownQueType);
            paramJson.put("knowledgeCode", knowledgeCode);
            paramJson.put("orderBy", orderBy);
            //分页查询
            JSONObject pageQuery = new JSONObject();
            pageQuery.put("pageNum", pageNum);
            pageQuery.put("pageSize", pageSize);
            paramJson.put("pageQuery", pageQuery);

            Xutils.getInstance().postJsonDataXx(context, URL_POST_GET_QUESTION, paramJson, new Xutils.XxCallBack() {
                @Override
                public void onResponse(String result) {
                    // The parse has no local try. An exception from Gson therefore leaves
                    // onResponse instead of reaching cb.onError.
                    ClassTestGetQuestionBean questionBean=new Gson().fromJson(result, ClassTestGetQuestionBean.class);
                    cb.onSuccess(questionBean);
                }
                @Override
                public void onErorr(String msg) {
                    cb.onError(msg);
                }
            });

        } catch (JSONException e) {
            Log.e("======", "getQuestion-s", e);
        }
    }

    /**
     * No fields are added, so the body is an empty JSON object. No try is needed because nothing
     * here throws JSONException.
     */
    public static void getDifficultyLevel(Context context, final RequestCallback cb){
        JSONObject paramJson = new JSONObject();

        Xutils.getInstance().postJsonData(context, URL_POST_GET_Difficulty_Level, paramJson, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                ResultModel rm = new ResultModel();
                try {
                    Log.i("======", "getDifficultyLevel-s");
                    JSONArray data = new JSONObject(result).getJSONArray("data");
                    rm.setData(data);
                    cb.doCallback(rm);
                }catch (Exception e){
                    Log.e("======", "getDifficultyLevel-e", e);
                    showToast("系统异常");
                }
            }
        });

    }
    /**
     * This is the only method in this class that checks the reply with the inherited
     * handleReturnData before parsing.
     */
    public static void getQuestionType(Context context, final String subjectId, final RequestCallback cb){
        try{
            JSONObject paramJson = new JSONObject();
            paramJson.put("subjectId", subjectId);
            Xutils.getInstance().postJsonData(context, URL_POST_GET_Question_Type, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getQuestionType-s");
                        // Only a true result leads to parsing and cb.doCallback. When it returns
                        // false, this method neither calls back nor shows a toast.
                        if(handleReturnData(result)){
                            JSONArray data = new JSONObject(result).getJSONArray("data");
                            rm.setData(data);
                            cb.doCallback(rm);
                        }
                    }catch (Exception e){
                        Log.e("======", "getQuestionType-s" , e);
                        showToast("系统异常");
                    }
                }
            });
        }catch (Exception e){
            Log.e("======", "getQuestionType-s" , e);
            showToast("系统异常");
        }

    }

}
