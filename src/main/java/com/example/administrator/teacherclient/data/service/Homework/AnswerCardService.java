/*
 * Static helpers that delete, fetch and save answer-card templates, each by posting a JSON body
 * through the Xutils singleton and handing the result to a RequestCallback. Each method builds its
 * parameters into a JSONObject, posts it to one relative path constant, and in the response
 * handler fills a new ResultModel before calling cb.doCallback. If parsing or the callback throws
 * inside a handler, the error is logged and showToast from BaseDataService shows a message. If
 * building the request fails, the error is only logged, no request is sent and the callback never
 * runs.
 */
package com.example.administrator.teacherclient.data.service.Homework;

import android.content.Context;
import android.util.Log;

import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.AnswerSheetQuestionBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.BaseDataService;
import com.example.administrator.teacherclient.utils.Xutils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerCardService extends BaseDataService {

    /**
     * The save, detail and delete paths sit under homeworkI, while the list path sits under
     * answerCard.
     */
    private final static String URL_POST_SAVE_ANSWER_CARD_TEMPLATE = "/api/homeworkI/saveAnswerCardTemplate";
    private final static String URL_POST_getAnswerCardTemplate = "/api/answerCard/getAnswerCardTemplate";
    private final static String URL_POST_getAnswerCardTemplateInfo = "/api/homeworkI/getAnswerCardTemplateInfo";
    private final static String URL_POST_answerCardTemplateDelete = "/api/homeworkI/answerCardTemplateDelete";



    private static String[] zmList = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I"};


    /**
     * 删除答题模板
     * @param context
     * @param updateUser 修改人
     * @param answerCardTemplateIdList 待删除值
     * @param cb
     */
    public static void answerCardTemplateDelete(Context context,String updateUser,List<String> answerCardTemplateIdList,final RequestCallback cb){
        // Only JSONException is caught here, so a null id list throws NullPointerException out to
        // the caller before anything is posted.
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("updateUser", updateUser);
            JSONArray jsonArray = new JSONArray();
            // Ids are placed by index, so the array keeps the input order; an empty list sends an
            // empty array.
            for (int i = 0; i < answerCardTemplateIdList.size(); i++) {
                jsonArray.put(i,answerCardTemplateIdList.get(i));
            }
            paramJson.put("answerCardTemplateIdList", jsonArray);



            Xutils.getInstance().postJsonData(context, URL_POST_answerCardTemplateDelete, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    // The response body is never parsed, so the callback gets a ResultModel with
                    // no data for whatever body reaches onResponse.
                    ResultModel rm = new ResultModel();
                    try {

                        Log.i("======", "answerCardTemplateDelete-s");
                        // If the callback itself throws, the catch below logs it and shows the
                        // toast instead of passing the error on.
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "answerCardTemplateDelete-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "answerCardTemplateDelete-e", e);
        }
    }






    /**
     * 获取答题模板信息
     *
     * @param context       上下文
     * @param answerCardTemplateId 答题模板Id
     * @param cb            回调函数
     */
    public static void getAnswerCardTemplateInfo(Context context, String answerCardTemplateId, final RequestCallback cb) {
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("answerCardTemplateId", answerCardTemplateId);

            Xutils.getInstance().postJsonData(context, URL_POST_getAnswerCardTemplateInfo, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getAnswerCardTemplateInfo-s");
                        // The body must be a JSON object whose "data" is an array; a missing or
                        // non-array value throws, so the callback is skipped and the toast is
                        // shown.
                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray data = jsonObject.getJSONArray("data");
                        rm.setData(data);
                        cb.doCallback(rm);



                    } catch (Exception e) {
                        Log.e("======", "getAnswerCardTemplateInfo-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "getAnswerCardTemplateInfo-e", e);
        }
    }


    /**
     * 获取答题模板(第一页)
     *
     * @param context       上下文
     * @param userId 老师Id
     * @param cb            回调函数
     */
    public static void getAnswerCardTemplate(Context context, String userId, final RequestCallback cb) {
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("userId", userId);
            // The page number is fixed at 1 and no page size is sent, so only the server's first
            // page comes back.
            paramJson.put("pageNum", 1);

            Xutils.getInstance().postJsonData(context, URL_POST_getAnswerCardTemplate, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getAnswerCardTemplate-s");
                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray data = jsonObject.getJSONArray("data");
                        rm.setData(data);
                        cb.doCallback(rm);



                    } catch (Exception e) {
                        Log.e("======", "getAnswerCardTemplate-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "getAnswerCardTemplate-e", e);
        }
    }


    /**
     * 保存答题模板
     *
     * @param context       上下文
     * @param answerCardTempName 保存答题模板名称
     * @param createUser 保存人（老师Id）
     * @param schoolId 学校Id
     * @param allAnswerSheetQuestionBeanList 答题模板题目列表
     * @param cb            回调函数
     */
    public static void saveAnswerCardTemplate(Context context, String answerCardTempName, String createUser,String schoolId,ArrayList<AnswerSheetQuestionBean> allAnswerSheetQuestionBeanList,final RequestCallback cb) {
        try {
            JSONObject sendData = new JSONObject();
            sendData.put("answerCardTempName", answerCardTempName);
            sendData.put("createUser", createUser);
            sendData.put("schoolId", schoolId);


            // Each bean becomes one object, and createUser and schoolId are repeated in every
            // question entry as well as at the top level.
            JSONArray questionList = new JSONArray();
            for (int i = 0; i < allAnswerSheetQuestionBeanList.size(); i++) {
                JSONObject allAnswerSheetQuestionObj = new JSONObject();
                AnswerSheetQuestionBean allAnswerSheetQuestionBean = allAnswerSheetQuestionBeanList.get(i);
                allAnswerSheetQuestionObj.put("exerciseTypeId", allAnswerSheetQuestionBean.getQuestionType());
                allAnswerSheetQuestionObj.put("createUser", createUser);
                // questionNum is filled from the bean's option count, not from its position in the
                // list.
                allAnswerSheetQuestionObj.put("questionNum", allAnswerSheetQuestionBean.getOptionCount());
                // rightAnswer gets the raw answer string, while options below gets a trimmed copy;
                // for the answer "A,B," rightAnswer is "A,B," and options is "A,B".
                allAnswerSheetQuestionObj.put("rightAnswer", allAnswerSheetQuestionBean.getQuestionAnswer());
                allAnswerSheetQuestionObj.put("score", allAnswerSheetQuestionBean.getQuestionScore());
                String options = allAnswerSheetQuestionBean.getQuestionAnswer();
                // 去掉末尾的逗号
                if(options.length() > 0){
                    if(options.lastIndexOf(",")==(options.length() - 1)){
                        options = options.substring(0,options.length()-1);
                    }
                }
                allAnswerSheetQuestionObj.put("options", options);
                allAnswerSheetQuestionObj.put("schoolId", schoolId);
                questionList.put(allAnswerSheetQuestionObj);
            }


            sendData.put("questionList", questionList);



            Xutils.getInstance().postJsonData(context, URL_POST_SAVE_ANSWER_CARD_TEMPLATE, sendData, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "saveAnswerCardTemplate-s");

                        JSONObject jsonObject = new JSONObject(result);

                        // "data" is read as an int count; a non-numeric or missing value throws,
                        // so the callback is skipped and the toast is shown.
                        int insertCount = jsonObject.getInt("data");
                        rm.setData(insertCount);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "saveAnswerCardTemplate-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "saveAnswerCardTemplate-e", e);
        }
    }


}
