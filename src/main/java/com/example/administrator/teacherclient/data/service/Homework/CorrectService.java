/*
 * Sends the teacher's homework-correction requests to the server and hands each reply back through
 * a caller-supplied callback. Every method is static and asynchronous. It builds either a JSON
 * body (postJsonData or postJsonDataXx) or form fields plus files (upLoadFormDataAndFiles), posts
 * it to one endpoint path, and on reply usually wraps the "data" field in a new ResultModel for
 * cb.doCallback. Both commit methods first pass their form map through setParamAssistant, which
 * adds class, subject and assistant fields read from SharePreferenceUtil. No state is kept between
 * calls, so requests may be made in any order.
 */
package com.example.administrator.teacherclient.data.service.Homework;

import android.content.Context;
import android.util.Log;

import com.example.administrator.teacherclient.bean.homework.correcthomework.AnnotationPic;
import com.example.administrator.teacherclient.bean.homework.correcthomework.CommitQuestion;
import com.example.administrator.teacherclient.bean.homework.correcthomework.StuCommitQuestion;
import com.example.administrator.teacherclient.bean.homework.task.DataStringBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.data.model.BaseListModel;
import com.example.administrator.teacherclient.data.model.Homework.StudentHomeworkModel;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.BaseDataService;
import com.example.administrator.teacherclient.data.service.RequestCallbackXx;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.Xutils;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CorrectService extends BaseDataService {
    /**
     * Endpoint paths, each passed to Xutils as the request target. Both commit methods post to the
     * same commitTeacherCorrect path and differ only in how they build the commitQuestions field.
     */
    private static final String URL_POST_GET_HOMEWORK_LIST = "/api/correct/getHomeworkList";
    private static final String URL_POST_GET_STUDENT_HOMEWORK_LIST = "/api/correct/getStudentHomeworkList";
    private static final String URL_POST_GET_CORRECTED_AND_NOTCOUNT = "/api/correct/getCorrectedAndNotCount";
    private static final String URL_POST_GET_HOMEWORK_CLASS_LIST = "/api/correct/getHomeworkClassList";
    private static final String URL_POST_GET_ITEM_ANSWER_DETAIL = "/api/correct/getItemAnswerDetail";
    private static final String URL_POST_SET_EXCELLENT_HOMEWORK = "/api/correct/setExcellentHomework";
    private static final String URL_POST_GET_saveCommentPicture = "/api/correct/saveCommentPicture";
    private static final String URL_POST_GET_commitTeacherCorrect = "/api/correct/commitTeacherCorrect";
    private static final String URL_POST_GET_saveAnnotationPic = "/api/correct/saveAnnotationPic";
    private static final String URL_POST_GET_getStudentAnswerList = "/api/correct/getStudentAnswerList";
    private static final String URL_POST_GET_getQuestionStudentAnswerList = "/api/correct/getQuestionStudentAnswerList";
    private static final String URL_POST_GET_getHomeworkRemark = "/api/correct/getHomeworkRemark";
    private static final String URL_POST_GET_GETNUMOFHOMEWORK = "/api/correct/getNumOfHomework";
    private static final String URL_POST_GET_getCommentPicList = "/api/correct/getCommentPicList";
    private static final String URL_POST_GET_getHomeworkStudentScore = "/api/correct/getHomeworkStudentScore";
    private static final String URL_POST_GET_getHomeworkClassRank = "/api/correct/getHomeworkClassRank";


    /**
     * 获取评语图片列表
     *
     * @param context
     * @param cb
     */
    public static void getCommentPicList(final Context context, final RequestCallback cb) {
        // The body is an empty JSON object, so this request carries no parameters.
        JSONObject paramJson = new JSONObject();
        Xutils.getInstance().postJsonData(context, URL_POST_GET_getCommentPicList, paramJson, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                ResultModel rm = new ResultModel();
                try {
                    JSONObject dataInfo = new JSONObject(result);
                    // getJSONArray throws if "data" is missing or is not an array. The catch then
                    // shows the toast, and cb is not called.
                    JSONArray list = dataInfo.getJSONArray("data");
                    rm.setData(list);
                    cb.doCallback(rm);
                } catch (Exception e) {
                    showToast("系统异常");
                }
            }
        });
    }


    /**
     * 以问题为点提交作业批改
     *
     * @param context
     * @param homeworkStudentRealtionId
     * @param pzImgFileList
     * @param commitQuestionLists
     * @param cb
     */
    public static void commitTeacherCorrectByQuestion(boolean isShowDialog, final Context context, String homeworkStudentRealtionId, String userUid
            , List<File> pzImgFileList, StuCommitQuestion commitQuestionLists, final RequestCallback cb) {
        try {
            // Form fields are collected as Objects because upLoadFormDataAndFiles sends them
            // alongside files rather than as a JSON body.
            Map<String, Object> maps = new HashMap<String, Object>();
            maps.put("homeworkStudentRealtionId", homeworkStudentRealtionId);
            maps.put("userUid", userUid);
            maps.put("schoolId", SharePreferenceUtil.getSchoolId());
            // Adds classId, subjectId and the five assistant fields. The serialized
            // commitQuestions string is added afterwards.
            setParamAssistant(maps);
            //重新排列jsonArray
            JSONArray commitQuestions = new JSONArray();
            // The single StuCommitQuestion is wrapped in a one-element array, so the server gets
            // the same commitQuestions shape that commitTeacherCorrect builds from a list.
            JSONObject commitQuestionInfo = new JSONObject();
            commitQuestionInfo.put("studentCommitId", commitQuestionLists.getStudentCommitId());
            commitQuestionInfo.put("score", commitQuestionLists.getScore());
            // correctStateId is set only when a score is present. A score equal to the question
            // score gives 1, for example "4" against 4. Anything else gives 0, for example "2.5"
            // against 4. The score text must be numeric, because Float.parseFloat throws
            // NumberFormatException, which the JSONException catch below does not handle.
            if(commitQuestionLists.getScore()!=null && !"".equals(commitQuestionLists.getScore()) && !"null".equals(commitQuestionLists.getScore())){
                if (Float.parseFloat(commitQuestionLists.getScore()) == commitQuestionLists.getQuestionScore()) {
                    commitQuestionInfo.put("correctStateId", 1);
                } else {
                    commitQuestionInfo.put("correctStateId", 0);//错题
                }
            }
            // questionNum is fixed to 1 here because exactly one question is sent.
            commitQuestionInfo.put("questionNum", 1);
            //annotationPics
            JSONArray annotationPics = new JSONArray();
            // getAnnotationPics() must not be null. An empty list yields an empty annotationPics
            // array.
            for (int j = 0; j < commitQuestionLists.getAnnotationPics().size(); j++) {
                AnnotationPic annotationPic = commitQuestionLists.getAnnotationPics().get(j);
                JSONObject annotationPicInfo = new JSONObject();
                annotationPicInfo.put("annotationPicId", annotationPic.getAnnotationPicId());
                annotationPicInfo.put("studentHomeworkPicture", annotationPic.getStudentHomeworkPicture());
                annotationPics.put(annotationPicInfo);
            }
            commitQuestionInfo.put("annotationPics", annotationPics);
            commitQuestions.put(commitQuestionInfo);//添加个数组
            // The array is serialized to a string because form fields are sent as text.
            maps.put("commitQuestions", commitQuestions.toString());
            Map<String, List<File>> fileMap = new HashMap<>();
            // All images in pzImgFileList go under the single field name annotationPicFile.
            fileMap.put("annotationPicFile", pzImgFileList);
            Xutils.getInstance().upLoadFormDataAndFiles(isShowDialog, context, URL_POST_GET_commitTeacherCorrect, maps, fileMap, new Xutils.XxCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        // Gson maps the whole reply onto DataStringBean. A malformed reply throws,
                        // and the catch shows the toast instead of calling cb.
                        DataStringBean bean = new Gson().fromJson(result, DataStringBean.class);
                        rm.setData(bean);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        showToast("系统异常");
                    }
                }

                // A failed request calls nothing here, so cb hears only about replies that arrive
                // and parse.
                @Override
                public void onErorr(String msg) {
                }
            });
        } catch (JSONException e) {
            // Only JSONException from building the JSON objects lands here. It is logged, and no
            // request is sent.
            Log.e("======", "commitTeacherCorrect-e", e);
        }
    }


    /**
     * 提交作业批改
     *
     * @param context
     * @param homeworkStudentRealtionId
     * @param pzImgFileList
     * @param commitQuestionLists
     * @param cb
     */
    public static void commitTeacherCorrect(boolean isShowDialog, final Context context, String homeworkStudentRealtionId, String userUid
            , List<File> pzImgFileList, List<CommitQuestion> commitQuestionLists, final RequestCallback cb) {
        try {
            Map<String, Object> maps = new HashMap<String, Object>();
            maps.put("homeworkStudentRealtionId", homeworkStudentRealtionId);
            maps.put("userUid", userUid);
            maps.put("schoolId", SharePreferenceUtil.getSchoolId());
            setParamAssistant(maps);
            //重新排列jsonArray
            JSONArray commitQuestions = new JSONArray();
            // One JSON object is built per CommitQuestion, in list order. An empty list sends "[]"
            // together with the files.
            for (int i = 0; i < commitQuestionLists.size(); i++) {
                CommitQuestion commitQuestionLisItem = commitQuestionLists.get(i);
                JSONObject commitQuestionInfo = new JSONObject();
                commitQuestionInfo.put("studentCommitId", commitQuestionLisItem.getStudentCommitId());
                commitQuestionInfo.put("score", commitQuestionLisItem.getScore());
                // correctStateId is only sent when the item's score is present. A null score, an
                // empty string or the literal text "null" leaves the key out.
                if (commitQuestionLisItem.getScore() != null && !"".equals(commitQuestionLisItem.getScore()) && !"null".equals(commitQuestionLisItem.getScore())) {
                    // The score text is compared as a float to the question score. For example,
                    // "10" against 10 gives 1, and "7" against 10 gives 0. A non-numeric score
                    // throws NumberFormatException, which is not caught by the JSONException
                    // handler.
                    if (Float.parseFloat(commitQuestionLisItem.getScore()) == commitQuestionLisItem.getQuestionScore()) {
                        commitQuestionInfo.put("correctStateId", 1);
                    } else {
                        commitQuestionInfo.put("correctStateId", 0);//错题
                    }
                }
                // Unlike the by-question variant, the item's own questionNum is sent.
                commitQuestionInfo.put("questionNum", commitQuestionLisItem.getQuestionNum());
                //annotationPics
                JSONArray annotationPics = new JSONArray();
                // Each item needs a non-null annotationPics list. Each pic contributes its id and
                // picture field.
                for (int j = 0; j < commitQuestionLisItem.getAnnotationPics().size(); j++) {
                    AnnotationPic annotationPic = commitQuestionLisItem.getAnnotationPics().get(j);
                    JSONObject annotationPicInfo = new JSONObject();
                    annotationPicInfo.put("annotationPicId", annotationPic.getAnnotationPicId());
                    annotationPicInfo.put("studentHomeworkPicture", annotationPic.getStudentHomeworkPicture());
                    annotationPics.put(annotationPicInfo);
                }
                commitQuestionInfo.put("annotationPics", annotationPics);
                commitQuestions.put(commitQuestionInfo);//添加个数组
            }
            maps.put("commitQuestions", commitQuestions.toString());
            Map<String, List<File>> fileMap = new HashMap<>();
            // pzImgFileList is passed as given under annotationPicFile, so the files and the
            // annotation entries are not matched to each other here.
            fileMap.put("annotationPicFile", pzImgFileList);
            Xutils.getInstance().upLoadFormDataAndFiles(isShowDialog, context, URL_POST_GET_commitTeacherCorrect, maps, fileMap, new Xutils.XxCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        // The reply is mapped onto DataStringBean by Gson and delivered in a fresh
                        // ResultModel.
                        DataStringBean bean = new Gson().fromJson(result, DataStringBean.class);
                        rm.setData(bean);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        // An unreadable reply is reported like a failed one: cb gets an empty bean.
                        if (rm.getData() == null) {
                            rm.setData(new DataStringBean());
                            cb.doCallback(rm);
                        }
                    }
                }

                @Override
                public void onErorr(String msg) {
                    // A failed request also reaches cb, with an empty DataStringBean. Callers get
                    // the same empty bean for a failed request as for an unreadable reply.
                    ResultModel rm = new ResultModel();
                    try {
                        DataStringBean bean = new DataStringBean();
                        rm.setData(bean);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "commitTeacherCorrect-e", e);
        }
    }


    /**
     * 获取批改文字评语
     *
     * @param context
     * @param homeworkId
     * @param studentRealtionId
     * @param cb
     */
    public static void getHomeworkRemark(final Context context, String homeworkId, String studentRealtionId, final int type, final RequestCallback cb) {
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("homeworkId", homeworkId);
            // The same argument carries two meanings. For type 0 it is sent as
            // homeworkStudentRealtionId; for any other type it is sent as studentId.
            if (type == 0) {
                paramJson.put("homeworkStudentRealtionId", studentRealtionId);//作业练习type=0
            } else {
                paramJson.put("studentId", studentRealtionId);//课后练习
            }
            Xutils.getInstance().postJsonData(context, URL_POST_GET_getHomeworkRemark, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getHomeworkRemark-s");
                        JSONObject dataInfo = new JSONObject(result);
                        // The remark reply's "data" must be a JSON array. Anything else ends in
                        // the toast with no callback.
                        JSONArray list = dataInfo.getJSONArray("data");
                        rm.setData(list);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "getHomeworkRemark-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "getHomeworkRemark-e", e);
        }
    }


    /**
     * 获取批改过的问题答案详情
     *
     * @param context
     * @param homeworkId
     * @param questionNum
     * @param studentCommitId
     * @param cb
     */
    public static void getQuestionStudentAnswerList(final Context context, String homeworkId, String studentCommitId, String questionNum, final RequestCallback cb) {
        // The arguments arrive as homeworkId, studentCommitId, questionNum. questionNum is sent as
        // the string the caller passed.
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("homeworkId", homeworkId);
            paramJson.put("studentCommitId", studentCommitId);
            paramJson.put("questionNum", questionNum);
            Xutils.getInstance().postJsonData(context, URL_POST_GET_getQuestionStudentAnswerList, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getQuestionStudentAnswerList-s");
                        JSONObject dataInfo = new JSONObject(result);
                        // Here "data" is read as an array, unlike getStudentAnswerList, which
                        // reads it as an object.
                        JSONArray list = dataInfo.getJSONArray("data");
                        rm.setData(list);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "getQuestionStudentAnswerList-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "getQuestionStudentAnswerList-e", e);
        }
    }

    /**
     * 获取作业所有的问题答案
     *
     * @param context
     * @param homeworkId
     * @param studentCommitId
     * @param cb
     */
    public static void getStudentAnswerList(final Context context, String homeworkId, String studentCommitId, final RequestCallback cb) {
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("homeworkId", homeworkId);
            paramJson.put("studentCommitId", studentCommitId);
            Xutils.getInstance().postJsonData(context, URL_POST_GET_getStudentAnswerList, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getStudentAnswerList-s");
                        JSONObject dataInfo = new JSONObject(result);
                        // "data" must be a JSON object. The caller receives the JSONObject itself,
                        // not a parsed model.
                        JSONObject list = dataInfo.getJSONObject("data");
                        rm.setData(list);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "getStudentAnswerList-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "getStudentAnswerList-e", e);
        }
    }

    /**
     * 保存用于显示的批注图片
     *
     * @param context
     * @param id
     * @param userUid
     * @param annotationPicture
     * @param cb
     */
    public static void saveAnnotationPic(final Context context, int id, final String userUid, final File annotationPicture, final RequestCallback cb) {
        Map<String, Object> maps = new HashMap<String, Object>();
        // id goes into the form as an int, next to userUid. No assistant fields are added, unlike
        // the commit methods.
        maps.put("id", id);
        maps.put("userUid", userUid);
        Map<String, List<File>> fileMap = new HashMap<>();
        List<File> files = new ArrayList<File>();
        // The single picture is wrapped in a one-element list because the upload helper takes a
        // list of files per field name.
        files.add(annotationPicture);
        fileMap.put("annotationPicture", files);
        // The loading dialog flag is always true for this upload.
        Xutils.getInstance().upLoadFormDataAndFiles(true, context, URL_POST_GET_saveAnnotationPic, maps, fileMap, new Xutils.XxCallBack() {
            @Override
            public void onResponse(String result) {
                ResultModel rm = new ResultModel();
                try {
                    Log.i("======", "saveAnnotationPic-s");
                    // The reply body is not read. cb gets an empty ResultModel as a success
                    // signal, and the catch only covers exceptions thrown by cb.
                    cb.doCallback(rm);
                } catch (Exception e) {
                    Log.e("======", "saveAnnotationPic-e", e);
                    showToast("系统异常");
                }
            }

            // A failed upload calls nothing, so cb runs only on a reply.
            @Override
            public void onErorr(String msg) {
            }
        });
    }


    /**
     * 保存评语
     *
     * @param context
     * @param homeworkStudentRealtionId
     * @param commentPictureId
     * @param teacherComment
     * @param userUid
     * @param shcoolId
     * @param cb
     */
    public static void saveCommentPicture(final Context context, String homeworkStudentRealtionId, String commentPictureId, String teacherComment, String userUid, String shcoolId, final RequestCallback cb) {
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("homeworkStudentRealtionId", homeworkStudentRealtionId);
            paramJson.put("commentPictureId", commentPictureId);
            paramJson.put("teacherComment", teacherComment);
            paramJson.put("userUid", userUid);
            // schoolId comes from the caller's argument here, while the commit methods read it
            // from SharePreferenceUtil.
            paramJson.put("schoolId", shcoolId);
            Xutils.getInstance().postJsonData(context, URL_POST_GET_saveCommentPicture, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "saveCommentPicture-s");
                        // As with saveAnnotationPic, cb receives an empty ResultModel and the
                        // reply content is ignored.
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "saveCommentPicture-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "saveCommentPicture-e", e);
        }
    }

    /**
     * 获取选择题详情
     *
     * @param context
     * @param homeworkId
     * @param cb
     */
    public static void getItemAnswerDetail(final Context context, String homeworkId, final int homeworkType, final RequestCallback cb) {
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("homeworkId", homeworkId);
            // The key is spelled "homeworktype" in lowercase, and the server receives it under
            // that exact name.
            paramJson.put("homeworktype", homeworkType);
            // correctCode is always sent as the string "1". role is read from SharePreferenceUtil
            // on each call.
            paramJson.put("correctCode", "1");
            paramJson.put("role", SharePreferenceUtil.getRole());
            // The full request body is written to the error log on every call.
            Log.e("CorrectService", paramJson.toString());
            Xutils.getInstance().postJsonData(context, URL_POST_GET_ITEM_ANSWER_DETAIL, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getItemAnswerDetail-s");
                        JSONObject dataInfo = new JSONObject(result);
                        // The shape of "data" depends on homeworkType. Type 0 is read as a
                        // JSONObject, and any other type as a JSONArray, so callers must cast rm's
                        // data according to the type they asked for.
                        if (homeworkType == 0) {
                            JSONObject list = dataInfo.getJSONObject("data");
                            rm.setData(list);
                            cb.doCallback(rm);
                        } else {
                            JSONArray list = dataInfo.getJSONArray("data");
                            rm.setData(list);
                            cb.doCallback(rm);
                        }
                    } catch (Exception e) {
                        Log.e("======", "getItemAnswerDetail-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e1) {
            Log.e("======", "getItemAnswerDetail-e", e1);
        }
    }

    /**
     * 获取作业列表
     *
     * @param context
     * @param cb
     */
    public static void getHomeworkList(final Context context, int pageNum, int pageSize, String teacherUid, String correctState, int useDis, String termType, String classId, boolean isGetAll, final RequestCallbackXx cb) {
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("teacherUid", teacherUid);
            paramJson.put("correctState", correctState);
            // When isGetAll is true, useDis, classId and period are all left out of the body, so
            // the server applies no class, term or useDis filter.
            if (!isGetAll) {
                // A negative useDis, such as -1, also leaves the key out, even when isGetAll is
                // false.
                if (useDis>=0) {
                    paramJson.put("useDis", useDis);
                }
                paramJson.put("classId", classId);//获取全部作业不要传递
                paramJson.put("period", termType);//获取全部作业不要传递
            }
            // Paging goes in a nested pageQuery object. For example, page 2 with size 20 sends
            // {"pageNum":2,"pageSize":20}.
            JSONObject pageObj = new JSONObject();
            pageObj.put("pageNum", pageNum);
            pageObj.put("pageSize", pageSize);
            paramJson.put("pageQuery", pageObj);
            // postJsonDataXx takes an XxCallBack, which also has an error path, so this method can
            // report failures through RequestCallbackXx.
            Xutils.getInstance().postJsonDataXx(context, URL_POST_GET_HOMEWORK_LIST, paramJson, new Xutils.XxCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getHomeworkList-s");
                        JSONObject dataInfo = new JSONObject(result);
                        // The list sits one level down at data.list. Only that array reaches cb,
                        // and any other fields of the page object are dropped.
                        JSONObject messageModel = dataInfo.getJSONObject("data");
                        JSONArray data = messageModel.getJSONArray("list");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "getHomeworkList-e", e);
                        showToast("系统异常");
                    }
                }

                @Override
                public void onErorr(String msg) {
                    // The error message is forwarded unchanged, so the caller sees request
                    // failures here. Parse failures still only show the toast.
                    cb.onErorr(msg);
                }
            });
        } catch (JSONException e) {
            Log.e("======", "getHomeworkList-e", e);
        }
    }

    /**
     * 获取学生作业列表
     *
     * @param context
     * @param howeworkId
     * @param classId
     * @param correctState
     * @param cb
     */
    public static void getStudentHomeworkList(final Context context, final String howeworkId, String classId, int correctState, final RequestCallback cb) {
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("homeworkId", howeworkId);
            paramJson.put("classId", classId);
            // correctState is sent as a number here, while getHomeworkList sends it as a string.
            paramJson.put("correctState", correctState);

            Xutils.getInstance().postJsonData(context, URL_POST_GET_STUDENT_HOMEWORK_LIST, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    // The raw reply is logged in full before parsing.
                    Log.e("devtag", "onResponse: " + result);
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getStudentHomeworkList-s");
                        JSONObject dataInfo = new JSONObject(result);
                        JSONObject messageModel = dataInfo.getJSONObject("data");
                        JSONArray data = messageModel.getJSONArray("list");
                        List<StudentHomeworkModel> studentHomeworkList = new ArrayList<StudentHomeworkModel>();
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject studentHomeworkJson = data.getJSONObject(i);
                            // Each list element becomes one StudentHomeworkModel, in reply order,
                            // tagged with the requested homework id. A failure on any element
                            // abandons the whole list, and cb is not called.
                            StudentHomeworkModel studentHomeworkModel = StudentHomeworkModel.convertJsonToModel(studentHomeworkJson, howeworkId);
                            studentHomeworkList.add(studentHomeworkModel);
                        }
                        // The models are wrapped in a BaseListModel, so rm's data is that wrapper
                        // rather than a raw JSONArray.
                        BaseListModel<StudentHomeworkModel> listModel = new BaseListModel<StudentHomeworkModel>();
                        listModel.setDataList(studentHomeworkList);
                        rm.setData(listModel);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "getStudentHomeworkList-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "getStudentHomeworkList-e", e);
        }
    }

    /**
     * 获取已批改和未批改人数
     *
     * @param context
     * @param homeworkId
     * @param cb
     */
    public static void getCorrectedAndNotCount(final Context context, String homeworkId, final RequestCallback cb) {
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("homeworkId", homeworkId);
            Xutils.getInstance().postJsonData(context, URL_POST_GET_CORRECTED_AND_NOTCOUNT, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getCorrectedAndNotCount-s");
                        JSONObject dataInfo = new JSONObject(result);
                        // "data" is expected to be a JSON object holding the counts, and it is
                        // passed through unparsed.
                        JSONObject data = dataInfo.getJSONObject("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "getCorrectedAndNotCount-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "getCorrectedAndNotCount-e", e);
        }
    }

    /**
     * 获取作业班级列表
     *
     * @param context
     * @param howeworkId
     * @param cb
     */
    public static void getHomeworkClassList(final Context context, String howeworkId, final RequestCallback cb) {
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("homeworkId", howeworkId);
            Xutils.getInstance().postJsonData(context, URL_POST_GET_HOMEWORK_CLASS_LIST, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getHomeworkClassList-s");
                        JSONObject dataInfo = new JSONObject(result);
                        // Here "data" is an array of classes, passed to cb as the JSONArray
                        // itself.
                        JSONArray data = dataInfo.getJSONArray("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "getHomeworkClassList-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "getHomeworkClassList-e", e);
        }
    }

    /**
     * 获取班级的作业情况
     *
     * @param context
     * @param howeworkId
     * @param classId
     * @param cb
     */
    public static void getNumOfHomework(final Context context, String howeworkId, String classId, final RequestCallback cb) {
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("homeworkId", howeworkId);
            paramJson.put("classId", classId);
            Xutils.getInstance().postJsonData(context, URL_POST_GET_GETNUMOFHOMEWORK, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getHomeworkClassList-s");
                        JSONObject dataInfo = new JSONObject(result);
                        // The class summary arrives as a JSON object in "data" and is handed over
                        // as is.
                        JSONObject data = dataInfo.getJSONObject("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "getHomeworkClassList-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "getHomeworkClassList-e", e);
        }
    }

    /**
     * 修改优秀作业标识
     *
     * @param context
     * @param studentHomeworkId
     * @param isGood            1:设置优秀，0：取消优秀
     * @param userUid
     * @param cb
     */
    public static void setExcellentHomework(final Context context, String studentHomeworkId, int isGood, String userUid, final RequestCallback cb) {
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("studentHomeworkId", studentHomeworkId);
            // isGood is sent as an int with no range check, so values other than 1 and 0 reach the
            // server unchanged.
            paramJson.put("isGood", isGood);
            paramJson.put("userUid", userUid);
            Xutils.getInstance().postJsonData(context, URL_POST_SET_EXCELLENT_HOMEWORK, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "setExcellentHomework-s");
                        // Only the arrival of a reply is signalled. cb gets an empty ResultModel
                        // and the body is not checked.
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "setExcellentHomework-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "setExcellentHomework-e", e);
        }
    }

    /**
     * 设置助理参数
     *
     * @param maps
     */
    public static void setParamAssistant(Map<String, Object> maps) {
        // classId and subjectId are written in both modes. The assistant class id from
        // SharePreferenceUtil is used as classId even for a non-assistant teacher.
        maps.put("classId", SharePreferenceUtil.getAssClassId());
        maps.put("subjectId", SharePreferenceUtil.getSubjectId());
        //判断是否为助理操作
        if (SharePreferenceUtil.isAssistantFlag()) {
            maps.put("teacherId", SharePreferenceUtil.getUid());
            maps.put("assistantId", SharePreferenceUtil.getAssistantId());
            maps.put("workType", Constants.WORKTYPE_HOMEWORK);
            maps.put("operationType", Constants.OPERATIONTYPE_HOMEWORK_READ_OVER);
            maps.put("homeworkType", "0");
        } else {
            // Outside assistant mode, the same five keys are still sent with empty strings, so the
            // form always carries every field.
            maps.put("teacherId", "");
            maps.put("assistantId", "");
            maps.put("workType", "");
            maps.put("operationType", "");
            maps.put("homeworkType", "");
        }
    }


}
