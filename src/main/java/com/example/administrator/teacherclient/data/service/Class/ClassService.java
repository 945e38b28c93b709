/*
 * Sends class-space resource requests through the Xutils singleton: deleting, adding and
 * downloading coursewares and micro courses, searching the resource pool, and fetching classes and
 * grades. Each method builds a JSON body, or a string map for the one GET, and posts it to a
 * relative API path. It then parses the response text, wraps its data value in a raw ResultModel
 * and passes it to the caller's callback. The RequestCallback methods expect data as a JSON array
 * and never tell the caller of a failure. The two searches use RequestCallbackXx, expect a JSON
 * object and report failures through onErorr.
 */
package com.example.administrator.teacherclient.data.service.Class;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.BaseDataService;
import com.example.administrator.teacherclient.data.service.RequestCallbackXx;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.Xutils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static. Callers get results only through the callback argument, never through a
 * return value.
 */
public class ClassService extends BaseDataService {

    // 查询备课资源
    private static final String URL_POST_SEARCH_CLASS_MICRO_COURSES_BY = "/api/ClassSpaceMicroCourse/selectClassSpaceMicroCourse";
    // 删除微课资源
    private static final String URL_POST_DEL_CLASS_MICRO_COURSES_BYID = "/api/ClassSpaceMicroCourse/deleteClassSpaceMicroCourse";
    // 删除课件资源
    private static final String URL_POST_DEL_CLASS_COURSES_BYID = "/api/classSpaceCoursewareController/deleteClassSpaceCourseware";
    //新增课件资源
    private static final String URL_POST_INSERT_CLASS_COURSES = "/api/classSpaceCoursewareController/insertClassSpaceCoursewareService";
    //下载课件
    private static final String URL_POST_DOWNLOAD_CLASS_COURSES_BYID = "/api/classSpaceCoursewareController/downloadCoursewareInfo";
    //下载微课
    private static final String URL_POST_DOWNLOAD_CLASS_MICRO_COURSES_BYID = "/api/ClassSpaceMicroCourse/downloadMicroCourse";
    //老师资源池里查询资源
    private static final String URL_POST_SEARCH_CLASS_COURSES = "/api/resourcesPool/searchClassSpaceResources";
    //资源池里查询微课
    private static final String URL_POST_SEARCH_MICRO_CLASS_COURSES = "/api/classSpaceMicroCourse/searchClassSpaceMicroCourse";
    //根据老师ID获取班级信息
    private static final String URL_POST_GET_CLASS_BY_TEACHERID = "/api/classReport/getClassByTeacherId";
    //根据学校ID获取年级信息
    private static final String URL_POST_GET_GRADE_BY_SCHOOLID = "/api/schoolReport/getGradeInfoBySchoolId";

    //根据老师获取年级信息
    private static final String URL_POST_GET_GRADEINFO_BY_TEACHERID = "/api/uploadResources/getTeacherGrade";

    /**
     * 删除微课资源
     * @param context
     * @param id
     * @param updateUser
     * @param cb
     */
    public static void delClassMicroCoursesById(Context context, int id, String updateUser, final RequestCallback cb) {
        // The body is {id, updateUser}, with id sent as a JSON number.
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("id", id);
            // If updateUser is null, JSONObject.put removes the key instead of storing it, so the
            // body is sent without updateUser.
            paramJson.put("updateUser", updateUser);
            Xutils.getInstance().postJsonData(context, URL_POST_DEL_CLASS_MICRO_COURSES_BYID, paramJson, new Xutils.XCallBack() {
                @SuppressLint("NewApi")
                @Override
                public void onResponse(String result) {
                    // A raw ResultModel is used, so data can hold a JSONArray whatever type the
                    // callback declares.
                    ResultModel rm = new ResultModel<>();
                    try {
                        Log.i("======", "delClassMicroCoursesById-s");
                        org.json.JSONObject jo = new JSONObject(result);
                        // If data is missing or is not an array, getJSONArray throws. The catch
                        // below then logs it and calls showToast, and cb is never called.
                        JSONArray data = jo.getJSONArray("data");
                        rm.setData(data);
                        // This call sits inside the try, so an exception thrown by the caller's
                        // callback is also caught and treated as a system error.
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "delClassMicroCoursesById-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            // Reached only if building the body fails. No request is sent and cb is never called.
            Log.e("======", "delClassMicroCoursesById-e", e);
        }
    }

    /**
     * 下载微课
     * @param context
     * @param id
     * @param cb
     */
    public static void downloadClassMicroCourses(Context context, int id, final RequestCallback cb) {
        // The body is just {id}. The reply is handled like the delete methods, with data required
        // to be an array.
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("id", id);
            Xutils.getInstance().postJsonData(context, URL_POST_DOWNLOAD_CLASS_MICRO_COURSES_BYID, paramJson, new Xutils.XCallBack() {
                @SuppressLint("NewApi")
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel<>();
                    try {
                        Log.i("======", "downloadClassMicroCourses-s");
                        org.json.JSONObject jo = new JSONObject(result);
                        JSONArray data = jo.getJSONArray("data");
                        rm.setData(data);
                        // As in the other array-based methods, a callback exception is swallowed
                        // by the catch below rather than reaching the caller.
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "downloadClassMicroCourses-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "downloadClassMicroCourses-e", e);
        }
    }

    /**
     * 查询老师各种资源
     * @param context
     * @param coursewareId
     * @param coursewareName
     * @param classId
     * @param schoolId
     * @param id
     * @param createUser
     * @param type
     * @param subjectId
     * @param pageNum
     * @param cb
     * @param endTime
     * @param startTime
     * @param knowledgePointId
     * @param nodeId
     * @param treeFlag
     * @param textbookId
     */
    public static void searchClassCourses(Context context, String coursewareId, String coursewareName, String classId, String schoolId, String id, String createUser, int type, String subjectId, int pageNum, final RequestCallbackXx cb, String endTime, String startTime, String knowledgePointId, String nodeId, int treeFlag, String textbookId,String resourceCategoryId) {
        try {
            JSONObject paramJson = new JSONObject();
            // The body holds only the filters put here, plus a pageQuery. coursewareName is sent
            // under the key resourceName. Any null String argument is dropped by put, so that
            // filter is absent from the request.
            paramJson.put("resourceCategoryId", resourceCategoryId);
            paramJson.put("classId", classId);
            paramJson.put("schoolId", schoolId);
            paramJson.put("createUser", createUser);
            paramJson.put("subjectId", subjectId);
            paramJson.put("resourceName", coursewareName);
            paramJson.put("endTime", endTime);
            paramJson.put("startTime", startTime);
            paramJson.put("knowledgePointId", knowledgePointId);
            paramJson.put("nodeId", nodeId);
            paramJson.put("textbookId", textbookId);
            // The nested page object takes pageNum from the caller while pageSize is fixed at 10.
            // For example, pageNum 3 becomes {"pageNum":3,"pageSize":10}.
            JSONObject pageObj = new JSONObject();
            pageObj.put("pageNum", pageNum);
            pageObj.put("pageSize", 10);
            paramJson.put("pageQuery", pageObj);
            Log.d("sssssssssss", paramJson.toString());
            // Uses the Xx variant, whose callback also has onErorr, so transport failures can
            // reach the caller as well as parse failures.
            Xutils.getInstance().postJsonDataXx(context, URL_POST_SEARCH_CLASS_COURSES, paramJson, new Xutils.XxCallBack() {
                @SuppressLint("NewApi")
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel<>();
                    try {
                        Log.i("======", "searchClassCourses-s");
                        JSONObject jo = new JSONObject(result);
                        // Here data must be a JSON object, unlike the array the other methods
                        // read. An array or missing value throws into the catch below.
                        JSONObject data = jo.getJSONObject("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "searchClassCourses-e", e);
                        // Parse failures and exceptions thrown by cb.doCallback both end here.
                        // onErorr can therefore follow a doCallback that had already started
                        // running.
                        cb.onErorr("系统异常");
                    }
                }
                @Override
                public void onErorr(String erorrMsg) {
                    // erorrMsg is not passed on. The caller receives the same fixed message
                    // whatever failed.
                    cb.onErorr("系统异常");
                }
            });
        } catch (JSONException e) {
            // Body construction failed, so no request is made and neither callback method runs.
            Log.e("======", "searchClassCourses-e", e);
        }
    }

    /**
     * 资源池查询备课资源
     * @param context
     * @param microCourseId
     * @param microCourseName
     * @param classId
     * @param schoolId
     * @param createUser
     * @param teacherId
     * @param subjectId
     * @param pageNum
     * @param cb
     * @param endTime
     * @param startTime
     * @param knowledgePointId
     * @param nodeId
     * @param treeFlag
     * @param textbookId
     */
    public static void searchClassMicroCourses(Context context, String microCourseId, String microCourseName, String classId, String schoolId, String createUser, String teacherId, String subjectId, int pageNum, final RequestCallbackXx cb, String endTime, String startTime, String knowledgePointId, String nodeId, int treeFlag, String textbookId ,String resourceCategoryId) {
        try {
            JSONObject paramJson = new JSONObject();
            // Builds the same body as searchClassCourses, with microCourseName sent as
            // resourceName and null arguments likewise dropped.
            paramJson.put("resourceCategoryId", resourceCategoryId);
            paramJson.put("classId", classId);
            paramJson.put("schoolId", schoolId);
            paramJson.put("createUser", createUser);
            paramJson.put("subjectId", subjectId);
            paramJson.put("resourceName", microCourseName);
            paramJson.put("endTime", endTime);
            paramJson.put("startTime", startTime);
            // The one key that differs from searchClassCourses: knowledgePointId is sent under
            // recordId instead of knowledgePointId.
            paramJson.put("recordId", knowledgePointId);
            paramJson.put("nodeId", nodeId);
            paramJson.put("textbookId", textbookId);
            JSONObject pageObj = new JSONObject();
            pageObj.put("pageNum", pageNum);
            pageObj.put("pageSize", 10);
            paramJson.put("pageQuery", pageObj);
            // Posts to URL_POST_SEARCH_CLASS_COURSES, the same endpoint searchClassCourses uses,
            // and handles the reply the same way.
            Xutils.getInstance().postJsonDataXx(context, URL_POST_SEARCH_CLASS_COURSES, paramJson, new Xutils.XxCallBack() {
                @SuppressLint("NewApi")
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel<>();
                    try {
                        Log.i("======", "searchClassMicroCourses-s");
                        JSONObject jo = new JSONObject(result);
                        JSONObject data = jo.getJSONObject("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "searchClassMicroCourses-e", e);
                        // Same failure routing as in searchClassCourses: parse errors and callback
                        // exceptions both become onErorr with the fixed message.
                        cb.onErorr("系统异常");
                    }
                }
                @Override
                public void onErorr(String erorrMsg) {
                    cb.onErorr("系统异常");
                }
            });
        } catch (JSONException e) {
            Log.e("======", "searchClassCourses-e", e);
        }
    }

    /**
     * 删除课件资源
     * @param context
     * @param id
     * @param updateUser
     * @param cb
     */
    public static void delClassCoursesById(Context context, int id, String updateUser, final RequestCallback cb) {
        // Same flow as delClassMicroCoursesById, but sent to the courseware delete path. A reply
        // whose data is not an array never reaches cb.
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("id", id);
            paramJson.put("updateUser", updateUser);
            Xutils.getInstance().postJsonData(context, URL_POST_DEL_CLASS_COURSES_BYID, paramJson, new Xutils.XCallBack() {
                @SuppressLint("NewApi")
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel<>();
                    try {
                        Log.i("======", "delClassCoursesById-s");
                        JSONObject jo = new JSONObject(result);
                        JSONArray data = jo.getJSONArray("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "delClassCoursesById-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "delClassCoursesById-e", e);
        }
    }


    /**
     * 添加课件资源
     * @param context
     * @param coursewareId
     * @param classId
     * @param schoolId
     * @param createUser
     * @param updateUser
     * @param cb
     */
    public static void insertClassCourses(Context context, String coursewareId, String classId, String schoolId, String createUser, String updateUser, final RequestCallback cb) {
        try {
            JSONObject paramJson = new JSONObject();
            // The body carries coursewareId, classId, schoolId, createUser and updateUser as given
            // by the caller. Any null among them is left out by put.
            paramJson.put("coursewareId", coursewareId);
            paramJson.put("classId", classId);
            paramJson.put("schoolId", schoolId);
            paramJson.put("createUser", createUser);
            paramJson.put("updateUser", updateUser);
            Xutils.getInstance().postJsonData(context, URL_POST_INSERT_CLASS_COURSES, paramJson, new Xutils.XCallBack() {
                @SuppressLint("NewApi")
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel<>();
                    try {
                        Log.i("======", "insertClassCourses-s");
                        JSONObject jo = new JSONObject(result);
                        // Even after an insert, the reply's data must be an array, or cb is not
                        // called and only showToast runs.
                        JSONArray data = jo.getJSONArray("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "insertClassCourses-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "insertClassCourses-e", e);
        }
    }

    /**
     * 下载课件
     * @param context
     * @param id
     * @param cb
     */
    public static void downloadClassCourses(Context context, int id, final RequestCallback cb) {
        try {
            JSONObject paramJson = new JSONObject();
            // The body is just {id}, with the same array handling as downloadClassMicroCourses.
            paramJson.put("id", id);
            Xutils.getInstance().postJsonData(context, URL_POST_DOWNLOAD_CLASS_COURSES_BYID, paramJson, new Xutils.XCallBack() {
                @SuppressLint("NewApi")
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel<>();
                    try {
                        Log.i("======", "downloadClassCourses-s");
                        JSONObject jo = new JSONObject(result);
                        JSONArray data = jo.getJSONArray("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "downloadClassCourses-e", e);
                        showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "downloadClassCourses-e", e);
        }
    }

    /**
     * 根据老师ID获取班级信息
     * @param context
     * @param teacherId 老师ID
     * @param cb 回调函数
     */
    public static void getClassByTeacherId(Context context, String teacherId, final RequestCallback cb) {
        // Created outside the try, since only the put calls below declare JSONException.
        JSONObject paramMap = new JSONObject();
        try {
            paramMap.put("teacherId", teacherId);
            // subjectId is not a parameter. It is read from SharePreferenceUtil at call time, so
            // the same teacherId can return different classes depending on the stored subject.
            paramMap.put("subjectId", SharePreferenceUtil.getSubjectId());
            Log.i("======", "getClassByTeacherId result:" + paramMap);
            Xutils.getInstance().postJsonData(context, URL_POST_GET_CLASS_BY_TEACHERID, paramMap, new Xutils.XCallBack() {

                @Override
                public void onResponse(String result) {
                    Log.i("======", "getClassByTeacherId result:" + result);
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getClassByTeacherId-s");
                        JSONObject jo = new JSONObject(result);
                        // If data is not an array, the failure is only logged and passed to
                        // showToast, and cb is not told.
                        JSONArray data = jo.getJSONArray("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "downloadClassCourses-e", e);
                        showToast("系统异常");
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     *根据学校ID获取年级Id信息
     * @param schoolId 学校Id
     * @param cb 回调函数
     */
    public static void getGradeBySchoolId(String schoolId, final RequestCallback cb) {
        try {
            Map<String,String> paramerterMaps = new HashMap<>();
            // HashMap accepts a null value, so a null schoolId is handed to Xutils.get as is.
            paramerterMaps.put("schoolId",schoolId);
            // Unlike the other methods, this one takes no Context and sends a GET through
            // Xutils.get with a string map instead of a JSON body.
            Xutils.getInstance().get(URL_POST_GET_GRADE_BY_SCHOOLID, paramerterMaps, new Xutils.XCallBack() {

                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getGradeBySchoolId-s");
                        JSONObject jo = new JSONObject(result);
                        JSONArray data = jo.getJSONArray("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "getGradeBySchoolId-e", e);
                        showToast("系统异常");
                    }
                }
            });

        } catch (Exception e) {
            // Catches any Exception, so a failure while starting the GET is logged and cb is not
            // called.
            Log.e("======", "getExamTimeList-e", e);
        }
    }

    /**
     *根据老师ID获取年级Id信息
     * @param teacherId 老师Id
     * @param cb 回调函数
     */
    public static void getGradeByTeacherId(Context context, String teacherId, final RequestCallback cb) {
        try {
            JSONObject paramJson = new JSONObject();
            // Posts {teacherId} as JSON. The reply is read like getGradeBySchoolId's, with data
            // required to be an array.
            paramJson.put("teacherId", teacherId);
            Xutils.getInstance().postJsonData(context, URL_POST_GET_GRADEINFO_BY_TEACHERID, paramJson, new Xutils.XCallBack() {

                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getGradeBySchoolId-s");
                        JSONObject jo = new JSONObject(result);
                        JSONArray data = jo.getJSONArray("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "getGradeBySchoolId-e", e);
                        showToast("系统异常");
                    }
                }
            });

        } catch (Exception e) {
            Log.e("======", "getExamTimeList-e", e);
        }
    }
}
