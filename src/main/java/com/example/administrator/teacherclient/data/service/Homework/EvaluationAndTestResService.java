/*
 * Fetches report lists, report time lists and learning or exercise statistics from the server for
 * the teacher client. POST methods fill a PostParam or LearnAndExercisePostBean, serialize it with
 * Gson and send it through OkHttpUtils.postAync. GET methods send a HashMap of query values
 * through OkHttpUtils.getAsyn. In both cases the asynchronous HttpCallback parses the raw JSON
 * into a typed bean for OkCallBack.onSuccess, or passes the failure message to OkCallBack.onError.
 * All methods are static and keep no state of their own beyond the path constants and values read
 * from SharePreferenceUtil, so they can be called in any order.
 */
package com.example.administrator.teacherclient.data.service.Homework;

import android.util.Log;

import com.example.administrator.teacherclient.bean.resource.ExerciseBean;
import com.example.administrator.teacherclient.bean.resource.LearnAndExercisePostBean;
import com.example.administrator.teacherclient.bean.resource.StudyBean;
import com.example.administrator.teacherclient.data.model.Homework.EvaluationAndTestResDataBean;
import com.example.administrator.teacherclient.data.model.Homework.evaluationandtest.EvaluationAndTestResExamBean;
import com.example.administrator.teacherclient.data.model.Homework.evaluationandtest.EvaluationAndTestTimeBean;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.Xutils;
import com.example.administrator.teacherclient.utils.okhttp.HttpCallback;
import com.example.administrator.teacherclient.utils.okhttp.OkHttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * 评价测试结果
 */

public class EvaluationAndTestResService {

    /**
     * Each path here is appended to Xutils.URL_BASE to build the full request URL. This one is
     * used by getExerciseStatistics, and the next by getLearnStatistics.
     */
    public static final String GET_EXERCISE_STATISTICS = "/api/learnAndExercise/getExerciseStatistics";//练习题面板
    public static final String GET_LEARN_STATISTICS = "/api/learnAndExercise/getLearnStatistics";//学习资源面板

    /**
     * Path for getHomeworkReportList.
     */
    private static final String URL_POST_GET_HOME_REPORT_LIST = "/api/homeworkReport/getHomeworkReportList";

    /**
     * Path for getClassReportByTeacher.
     */
    private static final String URL_POST_GET_EXAM_REPORT_LIST = "/api/classReport/getClassReportByTeacher";

    /**
     * Path for getTestReportList.
     */
    private static final String GET_TEST_REPORTLIST = "/api/testReport/getTestReportList";

    /**
     * Path for getTestTime, sent as a GET with query parameters.
     */
    private static final String GET_TEST_TIMELIST = "/api/testReport/getTestReportTime";

    /**
     * Path for getHomeworkTime, sent as a GET.
     */
    private static final String URL_GET_HOMEWORK_TIME_LIST = "/api/homeworkReport/getHomeworkTime";

    /**
     * Path for getExamTime, sent as a GET.
     */
    private static final String URL_GET_EXAM_TIME_LIST = "/api/classReport/getExamTime";

    /**
     * Posts a paged test report query. The role, gradeId and classId arguments do not reach the
     * body: role is fixed below, and gradeId and classId are sent as empty strings. The parsed
     * EvaluationAndTestResDataBean is delivered on the HTTP callback, not returned.
     */
    public static void getTestReportList(String textId, String createUser, String role, String teacherId, String schoolId, String gradeId, String classId, String startTime, String endTime, String pageNum, String reportName,
                                         final OkCallBack<EvaluationAndTestResDataBean> okCallBack) {
        PostParam postParam = new PostParam();
        postParam.setTextId(textId);
        postParam.setCreateUser(createUser);
        // Role is the literal "62" whatever the caller passes.
        postParam.setRole("62");
        postParam.setTeacherId(teacherId);
        postParam.setSchoolId(schoolId);
        postParam.setGradeId("");
        postParam.setClassId("");
        postParam.setReportName(reportName);
        // Times are set only when non-empty, so null or "" leaves the field null. Gson skips null
        // fields by default, so for startTime "" the body has no "startTime" key at all.
        if (endTime != null && !endTime.equals("")) {

            postParam.setEndTime(endTime);
        }
        if (startTime != null && !startTime.equals("")) {
            postParam.setStartTime(startTime);
        }
        // Page size is an empty string here, unlike the "20" and "10" used by the other list
        // queries.
        postParam.setPageQuery(new PostParam.PageQuery(pageNum, ""));
        Gson gson = new Gson();
        String body = gson.toJson(postParam);
        // The call returns at once, and the result reaches okCallBack later through this
        // HttpCallback.
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_TEST_REPORTLIST, body, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                Log.d("xxxxxxx", json);
                Gson gson = new Gson();
                // The whole response body is mapped onto the bean. A body that does not fit makes
                // fromJson throw inside onSuccess, and that is not turned into onError here.
                EvaluationAndTestResDataBean evaluationAndTestResDataBean = gson.fromJson(json, EvaluationAndTestResDataBean
                        .class);
                okCallBack.onSuccess(evaluationAndTestResDataBean);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // Prefixing "" turns a null strMsg into the text "null". The other methods pass
                // strMsg unchanged.
                okCallBack.onError("" + strMsg);
            }
        });
    }

    /**
     * GET request whose query carries teacherId and textId. The response has the same
     * EvaluationAndTestTimeBean shape as the homework and exam time lists.
     */
    public static void getTestTime(final String textId, final String teacherId, final OkCallBack<EvaluationAndTestTimeBean> okCallBack) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("teacherId", teacherId);
        paramMap.put("textId", textId);
        OkHttpUtils.getAsyn(Xutils.URL_BASE + GET_TEST_TIMELIST, paramMap, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                Gson gson = new Gson();
                EvaluationAndTestTimeBean evaluationAndTestTimeBean = gson.fromJson(json, EvaluationAndTestTimeBean
                        .class);
                okCallBack.onSuccess(evaluationAndTestTimeBean);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                okCallBack.onError(strMsg);
            }
        });
    }

    /**
     * Posts a paged class report query with a page size of 20 and role "62". The examName argument
     * is written to the examTitle field, so the body's "examName" key stays absent.
     */
    public static void getClassReportByTeacher(String teacherId, String schoolId,
                                               String startTime,String endTime, String examName,
                                               String pageNum, final OkCallBack<EvaluationAndTestResExamBean> okCallBack) {
        PostParam postParam = new PostParam();
        postParam.setTeacherId(teacherId);
        postParam.setSchoolId(schoolId);
        // Same rule as the test report query: an empty or null time is left out of the JSON.
        if (endTime != null && !endTime.equals("")) {

            postParam.setEndTime(endTime);
        }
        if (startTime != null && !startTime.equals("")) {
            postParam.setStartTime(startTime);
        }
        postParam.setRole("62");
        postParam.setExamTitle(examName);
        // pageNum comes from the caller as a string. For example, "1" gives
        // {"pageNum":"1","pageSize":"20"}.
        postParam.setPageQuery(new PostParam.PageQuery(pageNum, "20"));
        Gson gson = new Gson();
        String body = gson.toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + URL_POST_GET_EXAM_REPORT_LIST, body, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                Gson gson = new Gson();
                EvaluationAndTestResExamBean evaluationAndTestResExamBean = gson.fromJson(json, EvaluationAndTestResExamBean.class);
                okCallBack.onSuccess(evaluationAndTestResExamBean);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                okCallBack.onError(strMsg);
            }
        });
    }

    /**
     * Posts a paged homework report query with a page size of 10. Besides the arguments, it fills
     * createUser, userId and role from SharePreferenceUtil, so those values must be stored before
     * calling.
     */
    public static void getHomeworkReportList(String teacherId,String schoolId,String startTime,String endTime,String homeworkTitle,String pageNum, final OkCallBack<EvaluationAndTestResDataBean> okCallBack) {
        PostParam postParam = new PostParam();
        postParam.setTeacherId(teacherId);
        postParam.setSchoolId(schoolId);
        if (endTime != null && !endTime.equals("")) {

            postParam.setEndTime(endTime);
        }
        if (startTime != null && !startTime.equals("")) {
            postParam.setStartTime(startTime);
        }
        // These three fields come from stored preferences rather than parameters, unlike the fixed
        // "62" role of the other two POST queries.
        postParam.setCreateUser(SharePreferenceUtil.getUid());
        postParam.setUserId(SharePreferenceUtil.getUserId());
        postParam.setRole(SharePreferenceUtil.getRole());
        postParam.setHomeworkTitle(homeworkTitle);
        // Ten rows per page for homework reports.
        postParam.setPageQuery(new PostParam.PageQuery(pageNum, "10"));
        Gson gson = new Gson();
        String body = gson.toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + URL_POST_GET_HOME_REPORT_LIST, body, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                Gson gson = new Gson();
                EvaluationAndTestResDataBean evaluationAndTestResDataBean = gson.fromJson(json, EvaluationAndTestResDataBean
                        .class);
                okCallBack.onSuccess(evaluationAndTestResDataBean);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                okCallBack.onError(strMsg);
            }
        });
    }

    /**
     * GET request sending teacherId and useDis as query values.
     */
    public static void getHomeworkTime(String teacherId,String useDis, final OkCallBack<EvaluationAndTestTimeBean> okCallBack) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("teacherId", teacherId);
        paramMap.put("useDis", useDis);
        OkHttpUtils.getAsyn(Xutils.URL_BASE + URL_GET_HOMEWORK_TIME_LIST, paramMap, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                Gson gson = new Gson();
                EvaluationAndTestTimeBean evaluationAndTestTimeBean = gson.fromJson(json, EvaluationAndTestTimeBean
                        .class);
                okCallBack.onSuccess(evaluationAndTestTimeBean);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                okCallBack.onError(strMsg);
            }
        });
    }

    /**
     * Takes no arguments. The stored user id from SharePreferenceUtil is sent under the query key
     * "teacherPhone".
     */
    public static void getExamTime(final OkCallBack<EvaluationAndTestTimeBean> okCallBack) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("teacherPhone", SharePreferenceUtil.getUserId());
        OkHttpUtils.getAsyn(Xutils.URL_BASE + URL_GET_EXAM_TIME_LIST, paramMap, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                Gson gson = new Gson();
                EvaluationAndTestTimeBean evaluationAndTestTimeBean = gson.fromJson(json, EvaluationAndTestTimeBean
                        .class);
                okCallBack.onSuccess(evaluationAndTestTimeBean);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                okCallBack.onError(strMsg);
            }
        });
    }

    /**
     * Posts a statistics query built from LearnAndExercisePostBean instead of PostParam. The times
     * are set unconditionally, so null or empty values are passed through as given, and schoolId
     * is an int.
     */
    public static void getLearnStatistics(String startTime, String endTime, String studentNo, String classId, int schoolId, final OkCallBack<StudyBean> okCallBack) {
        LearnAndExercisePostBean learnAndExercisePostBean = new LearnAndExercisePostBean();
        learnAndExercisePostBean.setStudentNo(studentNo);
        learnAndExercisePostBean.setClassId(classId);
        learnAndExercisePostBean.setSchoolId(schoolId);
        learnAndExercisePostBean.setStartTime(startTime);
        learnAndExercisePostBean.setEndTime(endTime);
        Gson gson = new Gson();
        String body = gson.toJson(learnAndExercisePostBean);
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_LEARN_STATISTICS, body, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // The raw response is logged before parsing.
                Log.d("xxxxxxx", json);
                Gson gson = new Gson();
                StudyBean dataBean = gson.fromJson(json, StudyBean
                        .class);
                okCallBack.onSuccess(dataBean);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                okCallBack.onError(strMsg);
            }
        });
    }

    /**
     * Same body and flow as getLearnStatistics. Only the path and the result type, ExerciseBean,
     * differ.
     */
    public static void getExerciseStatistics(String startTime, String endTime, String studentNo, String classId, int schoolId, final OkCallBack<ExerciseBean> okCallBack) {

        LearnAndExercisePostBean learnAndExercisePostBean = new LearnAndExercisePostBean();
        learnAndExercisePostBean.setStudentNo(studentNo);
        learnAndExercisePostBean.setClassId(classId);
        learnAndExercisePostBean.setSchoolId(schoolId);
        learnAndExercisePostBean.setStartTime(startTime);
        learnAndExercisePostBean.setEndTime(endTime);
        Gson gson = new Gson();
        String body = gson.toJson(learnAndExercisePostBean);
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_EXERCISE_STATISTICS, body, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                Log.d("xxxxxxx", json);
                Gson gson = new Gson();
                ExerciseBean dataBean = gson.fromJson(json, ExerciseBean
                        .class);
                okCallBack.onSuccess(dataBean);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                okCallBack.onError(strMsg);
            }
        });
    }

    /**
     * Result listener for every request in this class. The methods here only ever call onSuccess
     * and onError, never onCancelled or onFinished.
     */
    public interface OkCallBack<T> {
        void onSuccess(T object);

        void onCancelled(String message);

        void onFinished();

        void onError(String message);
    }


    /**
     * Shared request body for the three PostParam-based POST queries. Gson writes each field under
     * its own name, so renaming a field changes the JSON key sent. Fields a method never sets stay
     * null and are omitted. This file's methods never set subjectId, id or examName.
     */
    public static class PostParam {

        private String teacherId;
        private String createUser;
        private String textId;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * Set only by getHomeworkReportList, from SharePreferenceUtil.getUserId().
         */
        private String userId;
        private String role;

        public PageQuery getPageQuery() {
            return pageQuery;
        }

        public void setPageQuery(PageQuery pageQuery) {
            this.pageQuery = pageQuery;
        }

        private PageQuery pageQuery;

        public String getTextId() {
            return textId;
        }

        public void setTextId(String textId) {
            this.textId = textId;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getGradeId() {
            return gradeId;
        }

        public void setGradeId(String gradeId) {
            this.gradeId = gradeId;
        }

        private String schoolId;
        private String gradeId;
        private String classId;
        private String startTime;

        public String getExamTitle() {
            return examTitle;
        }

        public void setExamTitle(String examTitle) {
            this.examTitle = examTitle;
        }

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public String getHomeworkTitle() {
            return homeworkTitle;
        }

        public void setHomeworkTitle(String homeworkTitle) {
            this.homeworkTitle = homeworkTitle;
        }

        /**
         * getClassReportByTeacher fills examTitle, and getHomeworkReportList fills homeworkTitle.
         */
        private String examTitle;
        private String examName;
        private String homeworkTitle;

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        private String subjectId;
        private String id;

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }


        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getReportName() {
            return reportName;
        }

        public void setReportName(String reportName) {
            this.reportName = reportName;
        }

        private String reportName;
        private String endTime;

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Nested as "pageQuery" in the body. Both values are strings, so Gson writes them quoted,
         * for example {"pageNum":"2","pageSize":"10"}.
         */
        public static class PageQuery {

            private String pageNum;
            private String pageSize;

            public PageQuery(String pageNum, String pageSize) {
                this.pageNum = pageNum;
                this.pageSize = pageSize;
            }


            public String getPageNum() {
                return pageNum;
            }

            public void setPageNum(String pageNum) {
                this.pageNum = pageNum;
            }

            public String getPageSize() {
                return pageSize;
            }

            public void setPageSize(String pageSize) {
                this.pageSize = pageSize;
            }
        }
    }
}
