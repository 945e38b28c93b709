/*
 * Client calls for the school-space resource screens: searching, adding, deleting and downloading
 * micro-courses and courseware, and listing textbooks and their chapters. Every method builds a
 * JSON body from its arguments and posts it through the shared Xutils instance, and results arrive
 * asynchronously. The two paged searches use postJsonDataXx with RequestCallbackXx, so parse
 * failures and transport errors alike come back through cb.onErorr with one fixed message. The
 * other methods use postJsonData with RequestCallback, and on a parse failure they show a toast
 * without calling back. Depending on the endpoint, cb gets the "data" object, the "data" array or
 * the whole reply.
 */
package com.example.administrator.teacherclient.data.service.SchoolService;

import android.content.Context;
import android.util.Log;

import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.BaseDataService;
import com.example.administrator.teacherclient.data.service.RequestCallbackXx;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.Xutils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolService extends BaseDataService {

     /**
     *查询微课（分页）
     *
     */

    private static final String URL_POST_SEARCH_SCHOOL_MICRO_COURSES = "/api/schoolSpaceMicroCourse/searchSchoolSpaceMicroCourse";
    /**
     * Sends the search filters plus a pageQuery object, and cb.doCallback receives the reply's
     * "data" object. Because put in org.json removes a key when the value is null, a filter passed
     * as null is left out of the body, while an empty string is sent as it is.
     */
    public static void searchSchoolMicroCourses(Context context,String microCourseId,String microCourseName,String gradeId,String schoolId,String subjectId,String createUser, int pageNum, final RequestCallbackXx cb, String endTime, String startTime, String knowledgePointId, String nodeId, int treeFlag, String textbookId, String resourceCategoryId) {
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("resourceCategoryId", resourceCategoryId);
            paramJson.put("resourceName", microCourseName); //微课名称
            paramJson.put("gradeId", gradeId ); //微课年级
            paramJson.put("schoolId", schoolId); //微课学校
            paramJson.put("subjectId", subjectId); //微课科目
            paramJson.put("createUser", createUser);
            paramJson.put("endTime", endTime);
            paramJson.put("startTime", startTime);
            // The knowledge point id travels under the key "recordId".
            paramJson.put("recordId", knowledgePointId);
            paramJson.put("nodeId", nodeId);
            paramJson.put("textbookId", textbookId);

            /**
             *  pageQuery
             * */
            JSONObject pageObj = new JSONObject();
            pageObj.put("pageNum", pageNum);
            // The page size is fixed at 10 and pageNum is passed through unchanged, so a caller
            // moves between pages by changing only pageNum.
            pageObj.put("pageSize", 10);
            paramJson.put("pageQuery", pageObj);

            Xutils.getInstance().postJsonDataXx(context, URL_POST_SEARCH_SCHOOL_COURSES,
                    paramJson, new Xutils.XxCallBack() {
                @Override
                public void onResponse(String result) {
                    final ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "searchSchoolMicroCourses-s");
                        JSONObject f = new JSONObject(result);
                        JSONObject data = f.getJSONObject("data");
                        rm.setData(data);
                        // This call is inside the try, so an exception thrown by the caller's
                        // callback is also reported back through cb.onErorr.
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "searchSchoolMicroCourses-e", e);
                        cb.onErorr("系统异常");
                    }
                }

                @Override
                public void onErorr(String msg) {
                    // The transport message in msg is dropped, so callers always see the same
                    // fixed text.
                    cb.onErorr("系统异常");
                }
            });

        } catch (JSONException e) {
            // As in every method of this class, a failure while building the body is only logged:
            // no request is sent and cb is never called.
            Log.e("======", "searchSchoolMicroCourses-e", e);
        }
    }

    /**
     * 通过id删除某个微课
     *
     */

    private static final String URL_POST_DEL_SCHOOL_MICRO_COURSES_BYID = "/api/schoolSpaceMicroCourse/deleteSchoolSpaceMicroCourse";
    /**
     * Deletes by numeric id and records updateUser as the one making the change; cb receives the
     * reply's "data" array.
     */
    public static void delSchoolMicroCoursesById(Context context,int id,String updateUser, final RequestCallback cb){
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("id", id);
            paramJson.put("updateUser", updateUser);

            Xutils.getInstance().postJsonData(context, URL_POST_DEL_SCHOOL_MICRO_COURSES_BYID, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    final ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "delSchoolMicroCoursesById-s");
                        JSONObject f = new JSONObject(result);
                        // A reply whose "data" member is not an array skips cb entirely and only
                        // shows the toast.
                        JSONArray data = f.getJSONArray("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "delSchoolMicroCoursesById-e", e);
                        SchoolService.showToast("系统异常");
                    }
                }
            });

        } catch (JSONException e) {
            Log.e("======", "searchSchoolMicroCourses-e", e);
        }
    }

    /**
     * 新增微课
     *
     */
    private static final String URL_POST_INSERT_SCHOOL_MICRO_COURSES = "/api/schoolSpaceMicroCourse/insertSchoolSpaceMicroCourseService";
    /**
     * Adds an existing micro-course to a school and grade, sending both the creating and the
     * updating user; cb gets the reply's "data" array.
     */
    public static void insertSchoolMicroCourses(Context context,String microCourseId,String gradeId,String schoolId,String createUser,String updateUser, final RequestCallback cb) {
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("microCourseId", microCourseId); //微课ID
            paramJson.put("gradeId", gradeId);//年级Id
            paramJson.put("schoolId", schoolId);//学校Id
            paramJson.put("createUser", createUser); //创建人
            paramJson.put("updateUser", updateUser);//更改人

            Xutils.getInstance().postJsonData(context, URL_POST_INSERT_SCHOOL_MICRO_COURSES, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    final ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "insertSchoolMicroCourses-s");
                        JSONObject f = new JSONObject(result);
                        JSONArray data = f.getJSONArray("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "insertSchoolMicroCourses-e", e);
                        SchoolService.showToast("系统异常");
                    }
                }
            });

        } catch (JSONException e) {
            Log.e("======", "insertSchoolMicroCourses-e", e);
        }
    }


    /**
     * 下载微课
     *
     */

    private static final String URL_POST_DOWNLOAD_SCHOOL_MICRO_COURSES_BYID = "/api/schoolSpaceMicroCourse/downloadMicroCourse";
    /**
     * Takes the id as a string here, unlike the numeric id used for deletion; cb gets the "data"
     * array of the reply.
     */
    public static void downloadSchoolMicroCourses(Context context,String id, final RequestCallback cb) {
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("id", id); //微课ID

            Xutils.getInstance().postJsonData(context, URL_POST_DOWNLOAD_SCHOOL_MICRO_COURSES_BYID, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    final ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "downloadSchoolMicroCourses-s");
                        JSONObject f = new JSONObject(result);
                        JSONArray data = f.getJSONArray("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "downloadSchoolMicroCourses-e", e);
                        SchoolService.showToast("系统异常");
                    }
                }
            });

        } catch (JSONException e) {
            Log.e("======", "searchSchoolMicroCourses-e", e);
        }
    }



     /**
     *查询校园空间所有资源（分页）
     *
     */

    private static final String URL_POST_SEARCH_SCHOOL_COURSES = "/api/resourcesPool/searchSchoolResource";
    /**
     * Runs a paged search over all school-space resources. The filters are packed as in
     * searchSchoolMicroCourses, with the same fixed page size of 10 and null filters dropped by
     * put. subjectId must not be null, because equals is called on it before the try and the
     * resulting NullPointerException would reach the caller.
     */
    public static void searchSchoolCourses(Context context, String createUser, String coursewareId, String schoolId, String coursewareName, int type, String gradeId, String subjectId, int pageNum, final RequestCallbackXx cb, String endTime, String startTime, String knowledgePointId, String nodeId, int treeFlag, String textbookId, String resourceCategoryId){
        /**
         * 传入的科目id为空时，使用本地保存的科目id
         * */

        String subject = subjectId.equals("")?SharePreferenceUtil.getSubjectId():subjectId;
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("resourceCategoryId", resourceCategoryId);
            paramJson.put("createUser", createUser);
            paramJson.put("schoolId", schoolId);
            paramJson.put("resourceName", coursewareName);// 课程名称
            paramJson.put("subjectId", subject); //资源的科目id
            paramJson.put("gradeId", gradeId); //资源的年级id
            paramJson.put("endTime", endTime);
            paramJson.put("startTime", startTime);

            paramJson.put("recordId", knowledgePointId);
            paramJson.put("nodeId", nodeId);
            paramJson.put("textbookId", textbookId);

            /**
             *  pageQuery
             * */
            JSONObject pageObj = new JSONObject();
            pageObj.put("pageNum", pageNum);
            pageObj.put("pageSize", 10);
            paramJson.put("pageQuery", pageObj);

            // Logs the complete request body at debug level, including every filter value.
            Log.d("sssssssss", paramJson.toString());


            Xutils.getInstance().postJsonDataXx(context, URL_POST_SEARCH_SCHOOL_COURSES, paramJson, new Xutils.XxCallBack() {
                @Override
                public void onResponse(String result) {
                    final ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "searchSchoolCourses-s");
                        JSONObject f = new JSONObject(result);
                        JSONObject  data = f.getJSONObject("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "searchSchoolCourses-e", e);
                        // Parse failures and exceptions thrown from cb.doCallback both end here
                        // with the fixed message.
                        cb.onErorr("系统异常");
                    }
                }

                @Override
                public void onErorr(String msg) {
                    cb.onErorr("系统异常");
                }
            });

        } catch (JSONException e) {
            Log.e("======", "searchSchoolMicroCourses-e", e);
        }
    }




    /**
     * 通过id删除某个课程
     *
     */

    private static final String URL_POST_DEL_SCHOOL_COURSES_BYID = "/api/schoolSpaceCoursewareController/deleteSchoolSpaceCourseware";
    /**
     * Deletes a courseware entry by its string id, with the same reply handling as
     * delSchoolMicroCoursesById.
     */
    public static void delSchoolCoursesById(Context context, String id, String updateUser,final RequestCallback cb){
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("id", id);
            paramJson.put("updateUser", updateUser);

            Xutils.getInstance().postJsonData(context, URL_POST_DEL_SCHOOL_COURSES_BYID, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    final ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "delSchoolCoursesById-s");
                        JSONObject f = new JSONObject(result);
                        JSONArray  data = f.getJSONArray("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "delSchoolCoursesById-e", e);
                        SchoolService.showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "searchSchoolMicroCourses-e", e);
        }
    }



    /**
     * 添加某个课程
     *
     */
    public static void insertSchoolCourses(Context context,String coursewareId,String knowledgePointId,String schoolId,String createUser,String updateUser,final RequestCallback cb){
        // The body carries coursewareId and knowledgePointId along with the school and both users;
        // cb gets the reply's "data" array.
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("coursewareId", coursewareId);
            paramJson.put("knowledgePointId", knowledgePointId);
            paramJson.put("schoolId", schoolId);
            paramJson.put("createUser", createUser);
            paramJson.put("updateUser", updateUser);

            Xutils.getInstance().postJsonData(context, URL_POST_INSERT_SCHOOL_MICRO_COURSES, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    final ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "insertSchoolCourses-s");
                        JSONObject f = new JSONObject(result);
                        JSONArray data = f.getJSONArray("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "insertSchoolCourses-e", e);
                        SchoolService.showToast("系统异常");
                    }
                }
            });

        } catch (JSONException e) {
            Log.e("======", "insertSchoolCourses-e", e);
        }
    }


    /**
     * 下载某个课程
     *
     */

    private static final String URL_POST_DOWNLOAD_SCHOOL_COURSES_BYID = "/api/schoolSpaceCoursewareController/downloadCoursewareInfo";
    /**
     * Requests the download information of one courseware item by numeric id; cb receives the
     * reply's "data" array.
     */
    public static void downloadSchoolCourses(Context context, int id, final RequestCallback cb){

        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("id", id);

            Xutils.getInstance().postJsonData(context, URL_POST_DOWNLOAD_SCHOOL_COURSES_BYID, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    final ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "downloadSchoolCourses-s");
                        JSONObject f = new JSONObject(result);
                        JSONArray data = f.getJSONArray("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "downloadSchoolCourses-e", e);
                        SchoolService.showToast("系统异常");
                    }
                }
            });

        } catch (JSONException e) {
            Log.e("======", "downloadSchoolCourses-e", e);
        }

    }



    /**
    * 根据学校类型和学科的id获得教材列表 */
    private static final String URL_POST_GET_BOOK_LIST= "/api/schoolSpaceCoursewareController/selectTextBookInfo";
    /**
     * Lists the textbooks for a subject and school type; unlike the calls above, cb receives the
     * whole reply object and has to find the list inside it.
     */
    public static void getBookList(Context context,String subjectId,String schoolType,final RequestCallback cb){
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("subjectId", subjectId);
            paramJson.put("schoolType", schoolType);

            Xutils.getInstance().postJsonData(context, URL_POST_GET_BOOK_LIST, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    final ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getBookList-s");
                        JSONObject json = new JSONObject(result);
                        rm.setData(json);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "getBookList-e", e);
                        SchoolService.showToast("系统异常");
                    }
                }
            });

        } catch (JSONException e) {
            Log.e("======", "getBookList-e", e);
        }
    }

    /**
     * 通过书本id获得章
     * */
    private static final String URL_POST_GET_CHAPTER_LIST = "/api/schoolSpaceCoursewareController/selectTextBookNode";
    /**
     * Fetches the chapter nodes of one textbook by its id; the whole reply object goes to cb.
     */
    public static void getChapterListByBookId(Context context,String bookId,final RequestCallback cb){
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("bookId", bookId);
            Xutils.getInstance().postJsonData(context, URL_POST_GET_CHAPTER_LIST, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    final ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getChapterListByBookId-s");
                        JSONObject json = new JSONObject(result);
                        rm.setData(json);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "getChapterListByBookId-e", e);
                        SchoolService.showToast("系统异常");
                    }
                }
            });

        } catch (JSONException e) {
            Log.e("======", "getChapterListByBookId-e", e);
        }
    }





}
