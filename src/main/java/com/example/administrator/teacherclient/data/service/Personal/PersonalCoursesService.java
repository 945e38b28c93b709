/*
 * Wraps the server's personal-space resource endpoints. Each public static method builds a JSON
 * request body, posts it through the shared Xutils instance to a relative endpoint path, and hands
 * the parsed reply to the caller's callback. Most methods use the XCallBack variant with a
 * RequestCallback, which only ever receives doCallback. The four list searches use postJsonDataXx
 * with a RequestCallbackXx, which can also receive onErorr. Subject lookups return the reply's
 * data array, searches return its data object, and every other request call returns the whole
 * reply object. setParamAssistant adds subject, class and assistant fields from
 * SharePreferenceUtil to the four sharing requests, and downloadCoursesByPath hands a file path to
 * SimpleFileDownloader.
 */
package com.example.administrator.teacherclient.data.service.Personal;

import android.content.Context;
import android.util.Log;

import cn.finalteam.filedownloaderfinal.FileDownloaderCallback;
import cn.finalteam.filedownloaderfinal.SimpleFileDownloader;

import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.BaseDataService;
import com.example.administrator.teacherclient.data.service.RequestCallbackXx;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.Xutils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class has no mutable fields of its own and every method is static. The only shared state it
 * touches is the preference store behind SharePreferenceUtil. deleteCourse, deleteMicroCourse and
 * setParamAssistant read it, and only setParamAssistant writes it.
 */
public class PersonalCoursesService extends BaseDataService {

    //获取共享资源列表
    private static final String GET_SHARE_COURSE_WARE_INFO_LIST = "/api/resourcesPool/getShareResourceList";

    //个人空间获取收藏资源列表
    private static final String URL_POST_GET_PERSONAL_FAVOR_COURSES = "/api/resourcesPool/getCollectionResourceList";

    //获取收藏个人课件信息
    private static final String URL_POST_GET_PERSONAL_FAVOR_COURSE = "/api/personalSpaceCourseware/getManyPersonalSpaceCoursewareInfo";
    //个人添加收藏
    private static final String URL_POST_COLLECT_PERSONAL_COURSE = "/api/resourcesPool/insertPersonalSpaceResource";
    //分享资源到班级
    private static final String URL_POST_SHARE_TO_CLASS = "/api/spaceResource/insertClassSpaceResource";
    //分享到校
    private static final String URL_POST_SHARE_TO_THE_SCHOOL = "/api/spaceResource/insertSchoolSpaceResource";
    //删除课件
    private static final String URL_POST_DEL_COURSE = "/api/resourcesPool/deleteResourceInfo";
    // 取消收藏
    private static final String URL_POST_DEL_COLLECT_PERSONALCOURSE = "/api/resourcesPool/deletePersonalSpaceResource";

    //添加收藏
    private static final String URL_POST_COLLECT_CLASS_COURSE = "/api/personalSpaceCourseware/insertClassCoursewareInfo";
    // 点赞或取消点赞
    private static final String URL_POST_LIKE_OR_UNLIKE = "/api/resourcesPool/getPointPraiseMicroCourse";

    // 根据学校获取学科信息
    private static final String URL_POST_GET_ALL_SUBJECT_INFO = "/api/personalSpaceMicroCourse/getSubjectInfo";
    // 根据老师id获取学科信息
    private static final String URL_POST_GET_SUBJECT_INFO = "/api/personalSpaceMicroCourse/getSubjectInfo";

    //下载个人空间微课
    private static final String URL_DOWNLOAD_PERSONAL_MIC_COURSE = "/api/personalSpaceMicroCourse/downloadPersonalMicroCourseInfo";
    //个人空间获取微课列表
    private static final String URL_POST_GET_PERSONAL_MICRO_COURSE = "/api/personalSpaceMicroCourse/getPersonalSpaceMicroCourseInfoList";

    //个人空间获取共享微课列表
    private static final String URL_POST_GET_PERSONAL_SHARED_MICRO_COURSE = "/api/microCourse/getShareMicroCoursInfoList";

    //收藏个人空间微课
    private static final String URL_POST_GET_PERSONAL_COLLECT_MICRO_COURSE = "/api/personalSpaceMicroCourse/insertPersonalSpaceMicroCourseInfo";

    //取消收藏个人空间微课
    private static final String URL_POST_DEL_COLLECT_MIRCRO_COURSE = "/api/personalSpaceMicroCourse/deletePersonalMicroCourseInfoCollection";

    //获取知识点列表
    private static final String URL_POST_GET_KNOWLEDGE_LIST = "/api/uploadResources/getListKnowledge";
    //发送评论
    private static final String URL_POST_INSERT_COMMENT = "/api/resourcesPool/insertMicroCourseComments";


    // 根据老师id获取学科信息
    public static void getSubjectInfoByTeacherId(Context context,String userId, final RequestCallback cb) {
        // Sends only teacherId to the same endpoint path that getAllSubjectInfoByTeacherId uses;
        // the two methods differ only in the body key. If building the body throws JSONException,
        // the error is logged, no request is sent and cb is never called.
        try {
           JSONObject paramJson = new JSONObject();

           // With org.json, putting a null userId removes the key instead of storing null, so the
           // request would then carry an empty object {}.
           paramJson.put("teacherId", userId);
            Xutils.getInstance().postJsonData(context, URL_POST_GET_SUBJECT_INFO, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getSubjectInfoByTeacherId-s");
                      JSONObject json = new JSONObject(result);

                      // getJSONArray throws when data is missing or is not an array. That lands in
                      // the catch below, which logs and toasts without calling cb, so the caller
                      // gets no reply at all.
                      JSONArray subjectArray = json.getJSONArray("data");
                        // The ResultModel carries only the JSONArray; any other top-level fields
                        // of the reply are dropped here.
                        rm.setData(subjectArray);

                        cb.doCallback(rm);

                    } catch (Exception ex) {
                        Log.e("======", "getSubjectInfoByTeacherId-e", ex);
                        // On any parse or callback failure the user sees a toast with a fixed
                        // error text, and cb is not called.
                        showToast("系统异常");
                    }
                }
            });

        } catch (JSONException ex) {
            Log.e("======", "getSubjectInfoByTeacherId-e", ex);

        }
    }

    // 根据整个学校获取学科信息
    public static void getAllSubjectInfoByTeacherId(Context context,String schoolId, final RequestCallback cb) {
        // Same endpoint path, reply handling and failure behaviour as getSubjectInfoByTeacherId,
        // but the body is keyed by schoolId instead of teacherId.
        try {
           JSONObject paramJson = new JSONObject();

           paramJson.put("schoolId", schoolId);
            Xutils.getInstance().postJsonData(context, URL_POST_GET_SUBJECT_INFO, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getAllSubjectInfoByTeacherId-s");
                      JSONObject json = new JSONObject(result);

                      // As above, a data value that is not an array ends in the catch, and cb is
                      // not called.
                      JSONArray subjectArray = json.getJSONArray("data");
                        rm.setData(subjectArray);

                        cb.doCallback(rm);

                    } catch (Exception ex) {
                        Log.e("======", "getAllSubjectInfoByTeacherId-e", ex);
                        showToast("系统异常");
                    }
                }
            });

        } catch (JSONException ex) {
            Log.e("======", "getAllSubjectInfoByTeacherId-e", ex);

        }
    }

    // 个人空间共享微课
    public static void searchPersonalSharedMicroCourse(Context context,String subjectId, String microCourseName,String microCourseId,String userId,
                                                       String role,String schoolId,int pageNum, String createUser,final RequestCallbackXx cb,String endTime,String startTime,String knowledgePointId,String nodeId,int treeFlag,String textbookId ,String resourceCategoryId) {
        // Builds a filtered, paged query. The page size is fixed at 10, so pageNum 3 sends
        // {"pageNum":3,"pageSize":10} nested under pageQuery. Any String filter passed as null is
        // left out of the body, because org.json put removes a key whose value is null.
        try {
           JSONObject paramJson = new JSONObject();

           paramJson.put("resourceCategoryId",resourceCategoryId);
           paramJson.put("resourceName", microCourseName);
           paramJson.put("schoolId", schoolId);
           paramJson.put("createUser", createUser);
           paramJson.put("endTime", endTime);
           paramJson.put("startTime", startTime);
           paramJson.put("nodeId", nodeId);
           paramJson.put("textbookId", textbookId);

           JSONObject pageObj =new JSONObject();
            pageObj.put("pageNum", pageNum);
            pageObj.put("pageSize", 10);
            // The paging object is nested, so the top level of the body holds only the filters
            // plus this one pageQuery entry.
            paramJson.put("pageQuery", pageObj);

            // Posts to the same shared-resource endpoint as searchPersonalSharedCourse. The Xx
            // variant lets transport failures arrive through the onErorr override below.
            Xutils.getInstance().postJsonDataXx(context, GET_SHARE_COURSE_WARE_INFO_LIST, paramJson, new Xutils.XxCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "searchPersonalSharedMicroCourse-s");

                      JSONObject json = new JSONObject(result);
                      // data is read as an object here, not an array. If it is missing or has
                      // another type, the catch reports the fixed error text through cb.onErorr,
                      // so the caller hears of parse failures too.
                      JSONObject data = json.getJSONObject("data");
                        rm.setData(data);

                        // cb.doCallback runs inside the try, so an exception thrown by the
                        // caller's own handler is also caught and turned into an onErorr call
                        // after doCallback has already started.
                        cb.doCallback(rm);

                    } catch (Exception ex) {
                        cb.onErorr("系统异常");
                        Log.e("======", "searchPersonalSharedMicroCourse-e", ex);

                    }
                }

                @Override
                public void onErorr(String msg) {

                    // Whatever message Xutils supplies is replaced by the fixed text, so the
                    // caller cannot see the underlying cause. searchPersonalSharedCourse forwards
                    // the message instead.
                    cb.onErorr("系统异常");
                }
            });

        } catch (JSONException ex) {
            // When the body cannot be built, cb receives neither doCallback nor onErorr.
            Log.e("======", "searchPersonalSharedMicroCourse-e", ex);

        }
    }

    // 个人空间上共享课件
    public static void searchPersonalSharedCourse(Context context,String createUser, String schoolId,int type,String coursewareName,int pageNum, final RequestCallbackXx cb,String endTime,String startTime,String knowledgePointId,String nodeId,int treeFlag,String textbookId ,String resourceCategoryId) {
        // Same endpoint, body shape, paging of 10 and reply handling as
        // searchPersonalSharedMicroCourse. The courseware name goes in as resourceName.
        try {
           JSONObject paramJson = new JSONObject();

           paramJson.put("resourceCategoryId",resourceCategoryId);
           paramJson.put("createUser", createUser);
           paramJson.put("schoolId", schoolId);
           paramJson.put("resourceName", coursewareName);
           paramJson.put("endTime", endTime);
           paramJson.put("startTime", startTime);
           paramJson.put("nodeId", nodeId);
           paramJson.put("textbookId", textbookId);

           JSONObject pageObj =new JSONObject();
            pageObj.put("pageNum", pageNum);
            pageObj.put("pageSize", 10);
            paramJson.put("pageQuery", pageObj);

            // Logs the full request body at error level on every call, including all filter values
            // supplied by the caller.
            Log.e("======",paramJson.toString());
            Xutils.getInstance().postJsonDataXx(context, GET_SHARE_COURSE_WARE_INFO_LIST, paramJson, new Xutils.XxCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "searchPersonalSharedCourse-s");

                      JSONObject json = new JSONObject(result);
                      JSONObject data = json.getJSONObject("data");
                        rm.setData(data);
                        // As in the micro-course search, an exception thrown inside doCallback is
                        // reported back through onErorr with the fixed text.
                        cb.doCallback(rm);
                    } catch (Exception ex) {
                        cb.onErorr("系统异常");
                        Log.e("======", "searchPersonalSharedCourse-e", ex);
                    }
                }

                @Override
                public void onErorr(String msg) {

                    // This is the only search that forwards the Xutils failure message unchanged
                    // instead of replacing it with the fixed text.
                    cb.onErorr(msg);
                }
            });

        } catch (JSONException ex) {
            Log.e("======", "searchPersonalSharedCourse-e", ex);

        }
    }


    // 个人空间收藏微课
    public static void searchPersonalFavorMicroCourse(Context context,String subjectId, String microCourseName,String microCourseId,String userId,
                                                      String role,String schoolId,int pageNum, String createUser,final RequestCallbackXx cb,String endTime,String startTime,String knowledgePointId,String nodeId,int treeFlag,String textbookId ,String resourceCategoryId) {
        // Posts to the collection-list endpoint that searchPersonalFavorCourse also uses. The body
        // carries the resource category, name, school, creator, time range and the fixed page size
        // of 10.
        try {
           JSONObject paramJson = new JSONObject();

           paramJson.put("resourceCategoryId",resourceCategoryId);
           paramJson.put("resourceName", microCourseName);
           paramJson.put("schoolId", schoolId);
           paramJson.put("createUser", createUser);
           paramJson.put("endTime", endTime);
           paramJson.put("startTime", startTime);

           JSONObject pageObj =new JSONObject();
            pageObj.put("pageNum", pageNum);
            pageObj.put("pageSize", 10);
            paramJson.put("pageQuery", pageObj);
            // Dumps the request body at error level on every call, under a five-character tag
            // unlike the six-character tag used elsewhere.
            Log.e("=====",paramJson.toString());
            Xutils.getInstance().postJsonDataXx(context, URL_POST_GET_PERSONAL_FAVOR_COURSES, paramJson, new Xutils.XxCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "searchPersonalFavorMicroCourse-s");

                      JSONObject json = new JSONObject(result);
                      JSONObject data = json.getJSONObject("data");
                        rm.setData(data);

                        cb.doCallback(rm);

                    } catch (Exception ex) {
                        // Here the exception is logged before onErorr is called; the shared
                        // searches call onErorr first. Only the log ordering differs.
                        Log.e("======", "searchPersonalFavorMicroCourse-e", ex);

                        cb.onErorr("系统异常");
                    }
                }

                @Override
                public void onErorr(String msg) {
                    // The Xutils message is discarded and the fixed text is sent, as in the shared
                    // micro-course search.
                    cb.onErorr("系统异常");
                }
            });

        } catch (JSONException ex) {
            Log.e("======", "searchPersonalFavorMicroCourse-e", ex);

        }
    }

    // 个人空间收藏课件
    public static void searchPersonalFavorCourse(Context context,String role, String schoolId, String coursewareName,int type, String coursewareCategoryId, String createUser, int pageNum,final RequestCallbackXx cb,String endTime,String startTime,String knowledgePointId,String nodeId,int treeFlag,String textbookId,String subjectId,String resourceCategoryId ) {
        // Sends the same filters and paging as the favourite micro-course search, plus subjectId,
        // to the same collection-list endpoint. The reply's data object goes to cb.
        try {
           JSONObject paramJson = new JSONObject();

           paramJson.put("resourceCategoryId",resourceCategoryId);
           paramJson.put("schoolId", schoolId);
           paramJson.put("resourceName", coursewareName);
           paramJson.put("createUser", createUser);
           paramJson.put("endTime", endTime);
           paramJson.put("startTime", startTime);
           paramJson.put("subjectId", subjectId);

           JSONObject pageObj =new JSONObject();
            pageObj.put("pageNum", pageNum);
            pageObj.put("pageSize", 10);
            paramJson.put("pageQuery", pageObj);

            Xutils.getInstance().postJsonDataXx(context, URL_POST_GET_PERSONAL_FAVOR_COURSES, paramJson, new Xutils.XxCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "searchPersonalFavorCourse-s");

                      JSONObject json = new JSONObject(result);
                      JSONObject data = json.getJSONObject("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception ex) {
                        // Both parse failures and exceptions thrown by the caller's doCallback end
                        // here and reach cb as onErorr with the fixed text.
                        cb.onErorr("系统异常");
                        Log.e("======", "searchPersonalFavorCourse-e", ex);

                    }
                }

                @Override
                public void onErorr(String msg) {
                    cb.onErorr("系统异常");
                }
            });

        } catch (JSONException ex) {
            Log.e("======", "searchPersonalFavorCourse-e", ex);

        }
    }

    // 删除课件
    public static void deleteCourse(Context context,String id, String updateUser, final RequestCallback cb) {
        // Takes schoolId from SharePreferenceUtil rather than from an argument, so the body
        // carries whichever school id the preferences hold when the call is made.
        try {
           JSONObject paramJson = new JSONObject();
           paramJson.put("resourceId", id);
           paramJson.put("updateUser", updateUser);
           paramJson.put("schoolId", SharePreferenceUtil.getSchoolId());
            Xutils.getInstance().postJsonData(context, URL_POST_DEL_COURSE, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "deleteCourse-s");
                      JSONObject json = new JSONObject(result);

                        // The whole reply object is passed on, so any status or message fields in
                        // it are left for the caller to inspect.
                        rm.setData(json);

                        cb.doCallback(rm);

                    } catch (Exception ex) {
                        Log.e("======", "deleteCourse-e", ex);
                        // On a parse failure only a toast appears; cb is not called, so the caller
                        // cannot react to it.
                        showToast("系统异常");
                    }
                }
            });

        } catch (JSONException ex) {
            Log.e("======", "deleteCourse-e", ex);

        }
    }

    // 删除微课(收藏页)
    public static void deleteMicroCourse(Context context,String id, String updateUser, final RequestCallback cb) {
        // Identical to deleteCourse in body, endpoint, preference read and reply handling; only
        // the log tag differs.
        try {
           JSONObject paramJson = new JSONObject();
           paramJson.put("resourceId", id);
           paramJson.put("updateUser", updateUser);
           paramJson.put("schoolId", SharePreferenceUtil.getSchoolId());
            Xutils.getInstance().postJsonData(context, URL_POST_DEL_COURSE, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "deleteMicroCourse-s");
                      JSONObject json = new JSONObject(result);
                        rm.setData(json);
                        cb.doCallback(rm);

                    } catch (Exception ex) {
                        Log.e("======", "deleteMicroCourse-e", ex);
                        showToast("系统异常");
                    }
                }
            });

        } catch (JSONException ex) {
            Log.e("======", "deleteMicroCourse-e", ex);

        }
    }

    // 收藏个人空间课件
    public static void collectPersoanlCourse(Context context,String coursewareId, String schoolId, String role,String createUser, String updateUser, final RequestCallback cb) {
        try {
           JSONObject paramJson = new JSONObject();
           // String concatenation stores a null coursewareId as the literal text null instead of
           // omitting the key; a non-null id passes through unchanged.
           paramJson.put("resourceId", "" + coursewareId);
           paramJson.put("schoolId", schoolId);

           paramJson.put("createUser", createUser);
           paramJson.put("updateUser", updateUser);
           paramJson.put("role", role);
            // Posts to the same endpoint that likeCourse and unLikeCourse use.
            Xutils.getInstance().postJsonData(context, URL_POST_COLLECT_PERSONAL_COURSE, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        // The collectCourse tag is also used by collectMicroCourse, likeCourse and
                        // unLikeCourse, and for the success line of liekOrUnLikeCourse, so the log
                        // lines alone do not tell these calls apart.
                        Log.i("======", "collectCourse-s");
                      JSONObject json = new JSONObject(result);
                        rm.setData(json);
                        cb.doCallback(rm);
                    } catch (Exception ex) {
                        Log.e("======", "collectCourse-e", ex);
                        showToast("系统异常");
                    }
                }
            });

        } catch (JSONException ex) {
            Log.e("======", "collectCourse-e", ex);

        }
    }


    // 取消收藏个人空间课件
    public static void delCollectPersoanlCourse(Context context,String coursewareId, String createUser, String updateUser, String schoolId,
                                                final RequestCallback cb) {
        // The removal request is keyed by resourceId plus the createUser and updateUser ids; the
        // reply goes back whole.
        try {
           JSONObject paramJson = new JSONObject();
           paramJson.put("resourceId", coursewareId);
           paramJson.put("createUser", createUser);
           paramJson.put("updateUser", updateUser);

            Xutils.getInstance().postJsonData(context, URL_POST_DEL_COLLECT_PERSONALCOURSE, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "delCollectCourse-s");
                      JSONObject json = new JSONObject(result);
                        rm.setData(json);
                        cb.doCallback(rm);

                    } catch (Exception ex) {
                        Log.e("======", "delCollectCourse-e", ex);
                        showToast("系统异常");
                    }
                }
            });

        } catch (JSONException ex) {
            Log.e("======", "delCollectCourse-e", ex);

        }
    }

    // 收藏微课
    public static void collectMicroCourse(Context context,String microCourseId, String userId, String role,
                                          String createUser, String updateUser, String schoolId, final RequestCallback cb) {
        // Unlike the courseware collect call, this one sends the id under microCourseId, adds
        // userId, and targets the separate micro-course collect endpoint.
        try {
           JSONObject paramJson = new JSONObject();
           paramJson.put("microCourseId", microCourseId);
           paramJson.put("userId", userId);
           paramJson.put("role", role);
           paramJson.put("schoolId", schoolId);
           paramJson.put("createUser", createUser);
           paramJson.put("updateUser", updateUser);
            Xutils.getInstance().postJsonData(context, URL_POST_GET_PERSONAL_COLLECT_MICRO_COURSE, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "collectCourse-s");
                      JSONObject json = new JSONObject(result);
                        rm.setData(json);
                        cb.doCallback(rm);

                    } catch (Exception ex) {
                        Log.e("======", "collectCourse-e", ex);

                        showToast("系统异常");
                    }
                }
            });

        } catch (JSONException ex) {
            Log.e("======", "collectCourse-e", ex);

        }
    }


    // 取消收藏微课
    public static void delCollectPersoanlMicroCourse(Context context,String coursewareId, String updateUser, String schoolId, RequestCallback cb) {
        try {
           JSONObject paramJson = new JSONObject();
           paramJson.put("microCourseId", coursewareId);
           // The updateUser argument is sent under the createUser key; no updateUser key is
           // written into this body.
           paramJson.put("createUser", updateUser);
            paramJson.put("schoolId", schoolId);

            // Unlike the other XCallBack methods, cb is not declared final here. Capturing it in
            // the anonymous class is still allowed because it is never reassigned.
            Xutils.getInstance().postJsonData(context, URL_POST_DEL_COLLECT_MIRCRO_COURSE, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "delCollectCourse-s");
                      JSONObject json = new JSONObject(result);
                        rm.setData(json);
                        cb.doCallback(rm);

                    } catch (Exception ex) {
                        Log.e("======", "delCollectCourse-e", ex);

                        showToast("系统异常");
                    }
                }
            });

        } catch (JSONException ex) {
            Log.e("======", "delCollectCourse-e", ex);

        }
    }

    // 点赞
    public static void likeCourse(Context context,int coursewareId, String userId, String role, String createUser, String updateUser, final RequestCallback cb) {
        try {
           JSONObject paramJson = new JSONObject();
           // coursewareId is an int, so it goes out as a JSON number; collectPersoanlCourse sends
           // its id as a string under resourceId instead.
           paramJson.put("coursewareId", coursewareId);
           paramJson.put("userId", userId);
           paramJson.put("role", role);

           paramJson.put("createUser", createUser);
           paramJson.put("updateUser", updateUser);
            // Posts to the same collect endpoint as collectPersoanlCourse, with a body keyed by
            // coursewareId and userId.
            Xutils.getInstance().postJsonData(context, URL_POST_COLLECT_PERSONAL_COURSE, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "collectCourse-s");
                      JSONObject json = new JSONObject(result);
                        rm.setData(json);
                        cb.doCallback(rm);

                    } catch (Exception ex) {
                        Log.e("======", "collectCourse-e", ex);

                        showToast("系统异常");
                    }
                }
            });

        } catch (JSONException ex) {
            Log.e("======", "collectCourse-e", ex);

        }
    }
    // 取消点赞
    public static void unLikeCourse(Context context,int coursewareId, String userId, String role, String createUser, String updateUser, final RequestCallback cb) {
        try {
           JSONObject paramJson = new JSONObject();
           // Builds the same body as likeCourse and posts it to the same endpoint with the same
           // reply handling.
           paramJson.put("coursewareId", coursewareId);
           paramJson.put("userId", userId);
           paramJson.put("role", role);

           paramJson.put("createUser", createUser);
           paramJson.put("updateUser", updateUser);
            Xutils.getInstance().postJsonData(context, URL_POST_COLLECT_PERSONAL_COURSE, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "collectCourse-s");
                      JSONObject json = new JSONObject(result);
                        rm.setData(json);
                        cb.doCallback(rm);

                    } catch (Exception ex) {
                        Log.e("======", "collectCourse-e", ex);

                        showToast("系统异常");
                    }
                }
            });

        } catch (JSONException ex) {
            Log.e("======", "collectCourse-e", ex);

        }
    }

    // 分享到班级
    public static void shareToClass(Context context,String resourceTypeId, String coursewareId, String schoolId, String createUser, String updateUser, List<String> classIdList, final RequestCallback cb) {
        // classIdList must not be null. The loop below would throw NullPointerException, which the
        // JSONException handler does not catch, so it would reach the caller. An empty list sends
        // classIdes as [].
        try {
           JSONObject paramJson = new JSONObject();
           paramJson.put("resourceId", coursewareId);
           paramJson.put("schoolId", schoolId);
            paramJson.put("createUser", createUser);
            paramJson.put("updateUser", updateUser);
            JSONArray jsonClassList = new JSONArray();
            for (String tempClass : classIdList) {
                jsonClassList.put(tempClass);
            }
            // putOpt skips only null names or values. The array built above is never null, so
            // classIdes is always present.
            paramJson.putOpt("classIdes",jsonClassList);
            // Adds subjectId and classId from preferences, replacing any key of the same name,
            // plus assistant fields when the stored assistant flag is set. It also saves the
            // selected class ids as a comma-joined string in preferences, so this share changes
            // device state as well as the request.
            setParamAssistant(classIdList, paramJson,resourceTypeId);
            Xutils.getInstance().postJsonData(context, URL_POST_SHARE_TO_CLASS, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "shareToClass-s");
                      JSONObject json = new JSONObject(result);
                        rm.setData(json);
                        cb.doCallback(rm);

                    } catch (Exception ex) {
                        Log.e("======", "shareToClass-e", ex);

                        showToast("系统异常");
                    }
                }
            });

        } catch (JSONException ex) {
            Log.e("======", "shareToClass-e", ex);

        }
    }


    // 分享微课到班级
    public static void insertClassSpaceMicroCourseService(Context context,String resourceTypeId, String microCourseId, String schoolId, String createUser, String updateUser, List<String> classIdList, final RequestCallback cb) {
        // Same body, endpoint, preference side effect and reply handling as shareToClass, with the
        // micro-course id sent as resourceId. Its logs reuse the shareToClass tags.
        try {
           JSONObject paramJson = new JSONObject();
           paramJson.put("resourceId", microCourseId);
           paramJson.put("schoolId", schoolId);
            paramJson.put("createUser", createUser);
            paramJson.put("updateUser", updateUser);
            JSONArray jsonClassList = new JSONArray();
            // The same non-null precondition on classIdList applies as in shareToClass.
            for (String tempClass : classIdList) {
                jsonClassList.put(tempClass);
            }
            paramJson.putOpt("classIdes",jsonClassList);
            setParamAssistant(classIdList, paramJson,resourceTypeId);
            Xutils.getInstance().postJsonData(context, URL_POST_SHARE_TO_CLASS, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "shareToClass-s");
                      JSONObject json = new JSONObject(result);
                        rm.setData(json);
                        cb.doCallback(rm);

                    } catch (Exception ex) {
                        Log.e("======", "shareToClass-e", ex);

                        showToast("系统异常");
                    }
                }
            });

        } catch (JSONException ex) {
            Log.e("======", "shareToClass-e", ex);

        }
    }

    // 分享到校
    public static void shareToSchool(Context context,String resourceTypeId, String coursewareId, String schoolId, String createUser, String updateUser,List<String> gradeList,
                                     final RequestCallback cb) {
        // gradeList must not be null, for the same reason as classIdList in shareToClass. An empty
        // list sends gradeIdList as [].
        try {
           JSONObject paramJson = new JSONObject();
           paramJson.put("resourceId", coursewareId);
           paramJson.put("schoolId", schoolId);
            paramJson.put("createUser", createUser);
            paramJson.put("updateUser", updateUser);

            JSONArray jsonArrayList = new JSONArray();
            for (String tempId : gradeList) {
                jsonArrayList.put(tempId);
            }
            paramJson.putOpt("gradeIdList",jsonArrayList);
            // Passing null skips the class-id preference write, so a school share leaves the class
            // list from the last class share in place. Subject, class and assistant fields are
            // still added.
            setParamAssistant(null, paramJson,resourceTypeId);
            Xutils.getInstance().postJsonData(context, URL_POST_SHARE_TO_THE_SCHOOL, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "shareToSchool-s");
                      JSONObject json = new JSONObject(result);
                        rm.setData(json);
                        cb.doCallback(rm);

                    } catch (Exception ex) {
                        Log.e("======", "shareToSchool-e", ex);
                        showToast("系统异常");
                    }
                }
            });

        } catch (JSONException ex) {
            Log.e("======", "shareToSchool-e", ex);

        }
    }



    // 分享微课到校
    public static void insertSchoolSpaceMicroCourseService(Context context,String resourceTypeId, String microCourseId, String schoolId, String createUser, String updateUser,List<String> gradeList,
                                                           final RequestCallback cb) {
        // Same body, endpoint and reply handling as shareToSchool, with the micro-course id sent
        // as resourceId. Its logs reuse the shareToSchool tags.
        try {
           JSONObject paramJson = new JSONObject();
           paramJson.put("resourceId", microCourseId);
           paramJson.put("schoolId", schoolId);
            paramJson.put("createUser", createUser);
            paramJson.put("updateUser", updateUser);

            JSONArray jsonArrayList = new JSONArray();
            for (String tempId : gradeList) {
                jsonArrayList.put(tempId);
            }
            paramJson.putOpt("gradeIdList",jsonArrayList);
            // As in shareToSchool, null keeps the stored class-id string unchanged.
            setParamAssistant(null, paramJson,resourceTypeId);
            Xutils.getInstance().postJsonData(context, URL_POST_SHARE_TO_THE_SCHOOL, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "shareToSchool-s");
                      JSONObject json = new JSONObject(result);
                        rm.setData(json);
                        cb.doCallback(rm);

                    } catch (Exception ex) {
                        Log.e("======", "shareToSchool-e", ex);
                        showToast("系统异常");
                    }
                }
            });

        } catch (JSONException ex) {
            Log.e("======", "shareToSchool-e", ex);

        }
    }

    // 点赞或取消点赞
    public static void liekOrUnLikeCourse(Context context,String microCourseId, String isLike, String schoolId, String createUser, String updateUser, final RequestCallback cb) {
        // The body carries the resource, school and two user ids; the whole reply goes to cb. The
        // success log uses the collectCourse tag, and the error logs use this method's own tag.
        try {
           JSONObject paramJson = new JSONObject();

           paramJson.put("resourceId", microCourseId);
            paramJson.put("schoolId", schoolId);
            paramJson.put("createUser", createUser);
            paramJson.put("updateUser", updateUser);

            Xutils.getInstance().postJsonData(context, URL_POST_LIKE_OR_UNLIKE, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "collectCourse-s");
                      JSONObject json = new JSONObject(result);
                        rm.setData(json);
                        cb.doCallback(rm);

                    } catch (Exception ex) {
                        Log.e("======", "liekOrUnLikeCourse-e", ex);

                        showToast("系统异常");
                    }
                }
            });

        } catch (JSONException ex) {
            Log.e("======", "liekOrUnLikeCourse-e", ex);

        }
    }


    // 发送评论
    public static void insertMicroCourseComment(Context context,
                                                String microCourseId, String schoolId, String createUser,
                                                String updateUser, String commentContent, String classSpaceMicroCourseId,
                                                String classId, String schoolSpaceMicroCourseId, final RequestCallback cb) {
        // The body carries the micro-course id, school, both user ids and the comment text under
        // commentContent. A null comment text drops that key, because org.json removes keys set to
        // null.
        try {
           JSONObject paramJson = new JSONObject();

           paramJson.put("microCourseId", microCourseId);
           paramJson.put("schoolId", schoolId);
            paramJson.put("createUser", createUser);
            paramJson.put("updateUser", updateUser);
            paramJson.put("commentContent", commentContent);

            Xutils.getInstance().postJsonData(context, URL_POST_INSERT_COMMENT, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "insertMicroCourseComment-s");
                      JSONObject json = new JSONObject(result);
                        rm.setData(json);
                        // The whole reply goes to cb. A parse failure produces only the toast
                        // below.
                        cb.doCallback(rm);
                    } catch (Exception ex) {
                        Log.e("======", "insertMicroCourseComment-e", ex);
                        showToast("系统异常");
                    }
                }
            });

        } catch (JSONException ex) {
            Log.e("======", "insertMicroCourseComment-e", ex);

        }

    }

    // 下载微课附件
    public static void downloadCoursesByPath(final String filePath, String downloadPath, final FileDownloaderCallback fileDownloaderCallback) {
        // When StringUtil.isNotEmpty rejects filePath, no download starts and no callback fires,
        // so the caller gets no signal in that case. Otherwise filePath and downloadPath go
        // straight to SimpleFileDownloader, which reports progress through the given callback.
        try {
            if (StringUtil.isNotEmpty(filePath, true)) {
                SimpleFileDownloader.downloadFile(filePath, downloadPath, fileDownloaderCallback);
             }
        } catch (Exception ex) {
            // Any exception thrown while starting the download becomes a single onStop call with
            // -1 and zero values instead of propagating. fileDownloaderCallback must be non-null,
            // or this handler itself throws NullPointerException out of the method.
            fileDownloaderCallback.onStop(-1, 0L, 0L, 0);
        }
    }


    // 获取知识点
    public static void getKnowledgeList(Context context,String schoolId, String subjectId,
                                        final RequestCallback cb) {
        // The query is scoped by both schoolId and subjectId. The whole reply goes to cb, so the
        // caller extracts the list from it.
        try {
           JSONObject paramJson = new JSONObject();
           paramJson.put("schoolId", schoolId);
           paramJson.put("subjectId", subjectId);
            Xutils.getInstance().postJsonData(context, URL_POST_GET_KNOWLEDGE_LIST, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getKnowledgeList-s");
                      JSONObject json = new JSONObject(result);
                        rm.setData(json);
                        cb.doCallback(rm);

                    } catch (Exception ex) {
                        // The error is logged and then the fixed toast below is shown; cb is not
                        // called.
                        Log.e("======", "getKnowledgeList-e", ex);

                        showToast("系统异常");
                    }
                }
            });

        } catch (JSONException ex) {
            Log.e("======", "getKnowledgeList-e", ex);

        }
    }

    // 添加学科、班级及助教相关参数
    public static void setParamAssistant(List<String> listClass, JSONObject paramJson, String resourceTypeId) throws JSONException {
        // A null listClass is how shareToSchool and insertSchoolSpaceMicroCourseService skip the
        // preference write. Any non-null list, even an empty one, overwrites the stored value.
        if(listClass !=null){
            String classId = "";
            for(String str:listClass){
                // Each id is followed by a comma, so ["3","7"] becomes "3,7," and an empty list
                // becomes the empty string.
                classId +=str+",";
            }
            // Stored under the literal key KEY_PREFERENCE_CLASSID before the classId read below.
            SharePreferenceUtil.setValue("KEY_PREFERENCE_CLASSID",classId);
        }

        // Both values come from preferences at call time, not from the caller's arguments. put
        // replaces any subjectId or classId already in paramJson.
        paramJson.put("subjectId", SharePreferenceUtil.getSubjectId());
        paramJson.put("classId",SharePreferenceUtil.getAssClassId());
        // teacherId, assistantId, workType and operationType are added only when the stored
        // assistant flag is set. Otherwise the body gains just the subject and class ids above.
        if(SharePreferenceUtil.isAssistantFlag()) {
            paramJson.put("teacherId", SharePreferenceUtil.getUid());
            paramJson.put("assistantId",SharePreferenceUtil.getAssistantId());
            // Only the exact string 171 selects the video constants. Any other id, including null,
            // selects the course constants, because equals is called on the literal and never on
            // resourceTypeId.
            if("171".equals(resourceTypeId)){
                paramJson.put("workType",Constants.WORKTYPE_VIDEO);
                paramJson.put("operationType", Constants.OPERATIONTYPE_VIDEO_SHARE);
            }else{
                paramJson.put("workType",Constants.WORKTYPE_COURSE);
                paramJson.put("operationType", Constants.OPERATIONTYPE_COURSE_SHARE);
            }
        }
    }

}
