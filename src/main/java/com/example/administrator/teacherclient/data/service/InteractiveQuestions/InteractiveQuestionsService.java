/*
 * Wraps the app's requests to the server's interactive-question and statistics endpoints. Each
 * public static method builds a request and sends it through the Xutils singleton: a JSON body via
 * postJsonData, a form map via postFormData, or form fields plus files via upLoadFormDataAndFiles.
 * The response callback parses the body's "data" member into a ResultModel and hands it to the
 * caller's RequestCallback. The methods share no mutable state besides the static option-letter
 * array. uid, classId, subjectId and schoolId are read from SharePreferenceUtil, so they must be
 * stored before the methods that read them run. Failures are logged and shown as a toast, and only
 * insertInteractiveQuestions also reports them to the callback, with null.
 */
package com.example.administrator.teacherclient.data.service.InteractiveQuestions;

import android.content.Context;
import android.util.Log;

import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.AnswerSheetHomeworkBean;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.AnswerSheetQuestionBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.BaseDataService;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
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
 * All members are static, so callers never create an instance. The unqualified showToast used
 * inside the response callbacks is inherited through BaseDataService, while the synchronous catch
 * blocks call ToastUtil.showText directly.
 */
public class InteractiveQuestionsService extends BaseDataService {

    /**
     * Option letters by position. insertInteractiveQuestions continues the alphabet for positions
     * past the end of this array.
     */
    private static String[] zmList = {"A", "B", "C", "D", "E", "F", "G", "H", "I"};


    private static final String URL_POST_getCountObjectiveQuestionOptionsPersonList = "/api/statistical/getCountObjectiveQuestionOptionsPersonList";


    /**
     * Posts a question id together with one answer value as JSON and expects "data" to be an
     * array. If "data" is an object, missing or not valid JSON, getJSONArray throws. That
     * exception is caught inside the callback, so the caller's cb is never invoked for that
     * response.
     */
    public static void getCountObjectiveQuestionOptionsPersonList(Context context, String testQuestionId, String answer, final RequestCallback cb) {
        // This catch only covers the JSONException declared by put while building the body;
        // anything thrown later in the asynchronous response is handled by the inner catch
        // instead.
        try {
            JSONObject sendData = new JSONObject();
            sendData.put("testQuestionId", testQuestionId);
            sendData.put("answer", answer);
            Log.i("======", "getCountObjectiveQuestionOptionsPersonList-s");

            // The callback runs after the request completes, so this method returns before cb is
            // called; callers must not expect a result on return.
            Xutils.getInstance().postJsonData(context, URL_POST_getCountObjectiveQuestionOptionsPersonList, sendData, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getCountObjectiveQuestionOptionsPersonList-s");

                        JSONObject json = new JSONObject(result);
                        JSONArray data = json.getJSONArray("data");
                        rm.setData(data);
                        // cb is invoked inside the try, so an exception thrown by the caller's own
                        // callback is also caught here and shown as the generic error toast.
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "getCountObjectiveQuestionOptionsPersonList-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "getCountObjectiveQuestionOptionsPersonList-e", e);
            ToastUtil.showText("系统异常");
        }

    }


    private static final String URL_POST_getPictureUrl = "/api/interactiveQuestions/getPictureUrl";


    /**
     * Uploads the given image files as a multipart request. The list goes under the file part name
     * "pictures" and the stored school id is sent as the "schoolId" form field. The server's
     * "data" array is forwarded to cb.
     */
    public static void getPictureUrl(Context context, List<File> picFileList, final RequestCallback cb) {
        Map<String, List<File>> fileMap = new HashMap<String, List<File>>();
        fileMap.put("pictures", picFileList);
         Map<String, Object> params = new HashMap<>();
        params.put("schoolId",  SharePreferenceUtil.getSchoolId());
         Log.i("Interactive", "getPictureUrl-s" + params.toString());


        Xutils.getInstance().upLoadFormDataAndFiles(true, context, URL_POST_getPictureUrl, params, fileMap, new Xutils.XxCallBack() {

            // The transport-error callback is empty, so when an upload fails at the network level
            // cb is never called and no toast is shown.
            @Override
            public void onErorr(String msg) {
            }

            @Override
            public void onResponse(String result) {
                ResultModel rm = new ResultModel();
                try {
                    Log.i("Interactive", "getPictureUrl-s" + result);
                    JSONObject json = new JSONObject(result);
                    JSONArray data = json.getJSONArray("data");

                    rm.setData(data);
                    cb.doCallback(rm);
                } catch (Exception e) {
                    Log.e("Interactive", "getPictureUrl-e", e);
                    showToast("系统异常");
                }
            }
        });

    }


    private static final String URL_POST_getStudentAnswerInfo = "/api/statistical/getStudentAnswerInfo";


    /**
     * Sends paper id, student number and question number, all as strings, to fetch one student's
     * answer details; the reply's "data" must be an array.
     */
    public static void getStudentAnswerInfo(Context context, String testPaperId, String studentNo, String questionNum, final RequestCallback cb) {
        try {
            JSONObject sendData = new JSONObject();
            sendData.put("testPaperId", testPaperId);
            sendData.put("studentNo", studentNo);
            sendData.put("questionNum", questionNum);

            Log.i("======", "getStudentAnswerInfo-s");
            // The full request body is logged, including the student number.
            Log.i("======", sendData.toString());

            Xutils.getInstance().postJsonData(context, URL_POST_getStudentAnswerInfo, sendData, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getStudentAnswerInfo-s");

                        JSONObject json = new JSONObject(result);
                        JSONArray data = json.getJSONArray("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "getStudentAnswerInfo-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "getStudentAnswerInfo-e", e);
            ToastUtil.showText("系统异常");
        }

    }


    private static final String URL_POST_getInteractionTestList = "/api/statistical/getInteractionTestList";


    /**
     * 查询所有答题列表
     */
    public static void getInteractionTestList(Context context,
                                              final RequestCallback cb) {
        try {
            JSONObject sendData = new JSONObject();
            sendData.put("uid", SharePreferenceUtil.getUid(MyApplication.getContext()));
            sendData.put("classId", SharePreferenceUtil.getValue(MyApplication.getContext(), "classId"));
            Log.i("======", "getInteractionTestList-s");

            Xutils.getInstance().postJsonData(context, URL_POST_getInteractionTestList, sendData, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getInteractionTestList-s");

                        JSONObject json = new JSONObject(result);
                        JSONArray data = json.getJSONArray("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "getInteractionTestList-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "getInteractionTestList-e", e);
            ToastUtil.showText("系统异常");
        }
    }

    private static final String URL_POST_getCountObjectiveQuestionOptions = "/api/statistical/getCountObjectiveQuestionOptions";


    /**
     * Requests per-option statistics for a single objective question. It sends only
     * testQuestionId, unlike getCountObjectiveQuestionOptionsPersonList, which also sends an
     * answer value.
     */
    public static void getCountObjectiveQuestionOptions(Context context,
                                                        String testQuestionId,
                                                        final RequestCallback cb) {
        try {
            JSONObject sendData = new JSONObject();
            sendData.put("testQuestionId", testQuestionId);
            Log.i("======", "getCountObjectiveQuestionOptions-s");

            Xutils.getInstance().postJsonData(context, URL_POST_getCountObjectiveQuestionOptions, sendData, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getCountObjectiveQuestionOptions-s");

                        JSONObject json = new JSONObject(result);
                        JSONArray data = json.getJSONArray("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "getCountObjectiveQuestionOptions-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "getCountObjectiveQuestionOptions-e", e);
            ToastUtil.showText("系统异常");
        }

    }


    private static final String URL_POST_getCommitStateNum = "/api/statistical/getCommitStateNum";


    /**
     * Unlike the list queries, this reply's "data" is read as an object, so an array reply fails
     * parsing and cb is not called.
     */
    public static void getCommitStateNum(Context context,
                                         String testPaperId,
                                         final RequestCallback cb) {
        try {
            JSONObject sendData = new JSONObject();
            sendData.put("testPaperId", testPaperId);

            Xutils.getInstance().postJsonData(context, URL_POST_getCommitStateNum, sendData, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getCommitStateNum-s");
                        JSONObject json = new JSONObject(result);
                        // getJSONObject throws for a JSON null "data", which lands in the catch
                        // below rather than reaching cb.
                        JSONObject data = json.getJSONObject("data");
                        rm.setData(data);
                        cb.doCallback(rm);

                    } catch (Exception e) {
                        Log.e("======", "getCommitStateNum-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "getCommitStateNum-e", e);
            ToastUtil.showText("系统异常");
        }

    }


    private static final String URL_POST_getUncommitStudentInfo = "/api/statistical/getUncommitStudentInfo";


    /**
     * Fetches the students who have not submitted the given paper; "data" must be an array.
     */
    public static void getUncommitStudentInfo(Context context, String testPaperId,
                                              final RequestCallback cb) {
        try {
            JSONObject sendData = new JSONObject();
            sendData.put("testPaperId", testPaperId);

            Xutils.getInstance().postJsonData(context, URL_POST_getUncommitStudentInfo, sendData, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getUncommitStudentInfo-s");

                        JSONObject json = new JSONObject(result);
                        JSONArray data = json.getJSONArray("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "getUncommitStudentInfo-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "getUncommitStudentInfo-e", e);
            ToastUtil.showText("系统异常");
        }

    }


    private static final String URL_POST_getInteractiveQuestions = "/api/interactiveQuestions/getInteractiveQuestions";


    /**
     * Sends testPaperId as form data rather than a JSON body. Map.put cannot throw JSONException,
     * so this method has no outer try, and only the response parsing is guarded.
     */
    public static void getInteractiveQuestions(Context context,
                                               String testPaperId,
                                               final RequestCallback cb) {

        Map<String, Object> sendData = new HashMap<>();
        sendData.put("testPaperId", testPaperId);

        Xutils.getInstance().postFormData(context, URL_POST_getInteractiveQuestions, sendData, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                ResultModel rm = new ResultModel();
                try {
                    Log.i("======", "getInteractiveQuestions-s");
                    JSONObject json = new JSONObject(result);
                    // The questions come back as one object under "data", which is passed to cb
                    // unchanged for the caller to unpack.
                    JSONObject data = json.getJSONObject("data");
                    rm.setData(data);
                    cb.doCallback(rm);
                } catch (Exception e) {
                    Log.e("======", "getInteractiveQuestions-e", e);
                    showToast("系统异常");
                }
            }
        });

    }


    private static final String URL_POST_getStudentInteractionAnswerList = "/api/statistical/getStudentInteractionAnswerList";


    /**
     * 查询所有答题列表
     */
    public static void getStudentInteractionAnswerList(Context context, String testPaperId,
                                                       final RequestCallback cb) {
        try {
            JSONObject sendData = new JSONObject();
            sendData.put("testPaperId", testPaperId);
            // Logged at error level although it records a normal request body.
            Log.e("textpaperId", sendData.toString());
            Xutils.getInstance().postJsonData(context, URL_POST_getStudentInteractionAnswerList, sendData, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getStudentInteractionAnswerList-s");
                        JSONObject json = new JSONObject(result);
                        JSONObject data = json.getJSONObject("data");

                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "getStudentInteractionAnswerList-e", e);
                        showToast("系统异常");
                    }
                }
            });

        } catch (JSONException e) {
            Log.e("======", "getStudentInteractionAnswerList-e", e);
            ToastUtil.showText("系统异常");
        }

    }

    private static final String URL_POST_insertInteractiveQuestions = "/api/interactiveQuestions/insertInteractiveQuestions";


    /**
     * Converts an answer-sheet bean into one JSON string plus a file list and uploads both in a
     * single multipart request. The bean's content list is sent as files, and its title and remark
     * become paper fields. Each question becomes one testQuestion entry. This is the only method
     * that calls cb with null on every failure path it handles, so callers must null-check the
     * result.
     */
    public static void insertInteractiveQuestions(Context context, com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.AnswerSheetHomeworkBean answerSheetHomeworkBean, final RequestCallback cb) {
        try {
            Log.i("Interactive", "insertInteractiveQuestions-s" + answerSheetHomeworkBean.toString());
            JSONObject sendData = new JSONObject();
            Map<String, List<File>> fileMap = new HashMap<String, List<File>>();
            // The files travel under the part name "testPaperList", separately from the
            // "questions" form field built below.
            fileMap.put("testPaperList", answerSheetHomeworkBean.getHomeworkContentList());
            JSONObject questions = new JSONObject();
            // The subject, school, class and user ids all come from preferences, not from the
            // bean, so they reflect whatever class and subject were last saved.
            questions.put("subjectId", SharePreferenceUtil.getValue(MyApplication.getContext(), "subjectId"));
            questions.put("schoolId", SharePreferenceUtil.getSchoolId(MyApplication.getContext()));
            questions.put("classId", SharePreferenceUtil.getValue(MyApplication.getContext(), "classId"));
            questions.put("uid", SharePreferenceUtil.getUid(MyApplication.getContext()));
            questions.put("testPaperTitle", answerSheetHomeworkBean.getHomeworkTitle());
            // The remark string is parsed as a byte for saveFlag. Byte.decode accepts decimal,
            // "0x" hex or leading-zero octal within -128..127. For example, "1" gives 1, while a
            // non-numeric or out-of-range remark throws NumberFormatException. That exception is
            // not a JSONException, so it escapes this method's catch and reaches the caller
            // without cb being called.
            questions.put("saveFlag", Byte.decode(answerSheetHomeworkBean.getHomeworkRemark()));
            JSONArray testQuestion = new JSONArray();
            // Question numbers are assigned by list position, so the list order defines numbering
            // on the server.
            for (int index = 0; index < answerSheetHomeworkBean.getAnswerSheetQuestionBeanList().size(); index++) {
                com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.AnswerSheetQuestionBean answerSheetQuestionBean = answerSheetHomeworkBean.getAnswerSheetQuestionBeanList().get(index);
                JSONObject answerCardInfo = new JSONObject();
                answerCardInfo.put("exerciseTypeId", answerSheetQuestionBean.getQuestionType());
                // Numbering is 1-based: the first bean in the list is sent as questionNum 1.
                answerCardInfo.put("questionNum", index + 1);
                answerCardInfo.put("rightAnswer", answerSheetQuestionBean.getQuestionAnswer());
                String options = "";
                // Builds a comma-separated option string from the option count. For example, a
                // count of 4 yields "A,B,C,D". At j = 9, past the array, (char)('A' + 9) gives
                // "J". Because the array holds the same letters as 'A' + j, both branches agree up
                // to its end.
                for (int j = 0; j < answerSheetQuestionBean.getOptionCount(); j++) {
                    options += (j < zmList.length ? zmList[j] : String.valueOf((char) ('A' + j))) + ",";
                }
                // Removes the trailing comma; with an option count of zero or less the loop adds
                // nothing, so the guard keeps substring from running on an empty string and
                // "options" is sent as "".
                if (options.length() > 0) {
                    options = options.substring(0, options.length() - 1);
                }
                answerCardInfo.put("options", options);
                // The boolean flag is sent as the integer 1 or 0 in "isDo".
                if (answerSheetQuestionBean.isIfNeedToDo()) {
                    answerCardInfo.put("isDo", 1);
                } else {
                    answerCardInfo.put("isDo", 0);
                }
                testQuestion.put(answerCardInfo);
            }
            questions.put("testQuestion", testQuestion);

            Map<String, Object> params = new HashMap<>();
            // The whole paper object is serialized into one string form field, because the
            // multipart call takes flat form params alongside the file map.
            params.put("questions", questions.toString());

            Log.i("Interactive", "insertInteractiveQuestions-s" + params.toString());
            Xutils.getInstance().upLoadFormDataAndFiles(true, context, URL_POST_insertInteractiveQuestions, params, fileMap, new Xutils.XxCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("Interactive", "insertInteractiveQuestions-s" + result);

                        JSONObject json = new JSONObject(result);
                        JSONObject data = json.getJSONObject("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("Interactive", "insertInteractiveQuestions-e", e);
                        showToast("系统异常");
                        // A reply that is not valid JSON, or has no object under "data", still
                        // completes the caller's flow, but with a null model instead of a
                        // ResultModel.
                        cb.doCallback(null);
                    }
                }

                @Override
                public void onErorr(String msg) {
                    // Transport failures also reach cb as null, unlike getPictureUrl, whose error
                    // callback does nothing.
                    cb.doCallback(null);
                }
            });
        } catch (JSONException e) {
            Log.e("Interactive", "insertInteractiveQuestions-e", e);
            ToastUtil.showText("系统异常");
            cb.doCallback(null);
        }
    }

    private static final String URL_POST_getInteractionClassList = "/api/homeworkI/getStudentListByCid";


    /**
     * Posts a class id to the student-list endpoint and forwards the "data" array of students to
     * cb.
     */
    public static void getInteractionClassList(Context context, String classId,
                                               final RequestCallback cb) {
        try {
            JSONObject sendData = new JSONObject();
            sendData.put("classId", classId);
            Xutils.getInstance().postJsonData(context, URL_POST_getInteractionClassList, sendData, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getInteractionClassList-s");
                        JSONObject json = new JSONObject(result);
                        JSONArray data = json.getJSONArray("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "getInteractionClassList-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "getInteractionClassList-e", e);
            ToastUtil.showText("系统异常");
        }
    }

    private static final String URL_POST_getStudentInfoRand = "/api/homeworkI/getStudentInfoRand";

    /**
     * Asks the server to pick student info for a class. randType is passed through as an integer,
     * and the code gives it no meaning of its own. This is the only method here that sets the
     * model's status flag, so callers can tell an empty result from a found one.
     */
    public static void getStudentInfoRand(Context context, String classId, int randType,

                                          final RequestCallback cb) {
        try {
            JSONObject sendData = new JSONObject();
            sendData.put("classId", classId);
            sendData.put("randType", randType);

            Xutils.getInstance().postJsonData(context, URL_POST_getStudentInfoRand, sendData, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getStudentInfoRand-s");
                        // getString throws if "data" is absent, so a reply without that key goes
                        // to the catch and cb is not called.
                        JSONObject json = new JSONObject(result);
                        //判断data是否为空
                        String data = json.getString("data");

                        // org.json renders a JSON null as the string "null", so this check
                        // separates an empty result from a real object. When an object is present,
                        // "data" is read again as a JSONObject with status true. An array there
                        // would make getJSONObject throw and skip cb.
                        if (!"null".equals(data)) {
                            JSONObject dataJDson = json.getJSONObject("data");
                            rm.setStatus(true);
                            rm.setData(dataJDson);
                            cb.doCallback(rm);
                        } else {
                            // For an empty result, status is false and the data is the literal
                            // string "null" rather than a JSON object, so callers should check the
                            // status before casting the data.
                            rm.setStatus(false);
                            rm.setData(data);
                            cb.doCallback(rm);
                        }
                    } catch (Exception e) {
                        Log.e("======", "getStudentInfoRand-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "getStudentInfoRand-e", e);
            ToastUtil.showText("系统异常");
        }
    }




}
