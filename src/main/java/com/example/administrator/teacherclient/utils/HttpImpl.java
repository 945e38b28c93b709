/*
 * Builds request bodies for the teacher client's server endpoints, sends them asynchronously, and
 * hands each server reply back to a caller callback. Most public methods combine their arguments
 * with values read from SharePreferenceUtil, such as user id, school, subject and assistant
 * settings. They serialize either a parameter bean with Gson or a hand-built JSONObject, prefix
 * the path with Xutils.URL_BASE, and pass the result to a private sender. postBody sends a JSON
 * string, postParam sends a string map as form fields, and getAsyn issues a GET. Multipart methods
 * go through OkHttpUtils file uploads, and each wrapper turns HttpCallback events into
 * HttpInterface success or fail calls. A few methods take an HttpCallback and forward to it
 * directly, and one uses Xutils with a RequestCallbackXx. The class keeps no mutable state, so no
 * call order is required, but every body reflects whatever the preferences hold at the moment of
 * the call.
 */
package com.example.administrator.teacherclient.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.common.PostParams;
import com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank.PublishedWorkBeanParam;
import com.example.administrator.teacherclient.bean.homework.correcthomework.studentorquestion.QuestionListByPersonBeanParam;
import com.example.administrator.teacherclient.bean.homework.correcthomework.studentorquestion.StudentListByQuestionBeanParam;
import com.example.administrator.teacherclient.bean.homework.correcthomework.studentorquestion.StudentOrQuestionBeanParam;
import com.example.administrator.teacherclient.bean.homework.feedback.FeedBackParamBean;
import com.example.administrator.teacherclient.bean.homework.readover.RecentHomeworkParamBean;
import com.example.administrator.teacherclient.bean.homework.study.EducationStatisticsParamBean;
import com.example.administrator.teacherclient.bean.homework.study.KnowledgePointAnalysisParamBean;
import com.example.administrator.teacherclient.bean.homework.study.ScoreTrendParamBean;
import com.example.administrator.teacherclient.bean.homework.task.ClassroomBackRelationParamBean;
import com.example.administrator.teacherclient.bean.homework.task.CreateTaskBeanParam;
import com.example.administrator.teacherclient.bean.homework.task.SavedTaskParamBean;
import com.example.administrator.teacherclient.bean.homework.task.TaskListBeanParam;
import com.example.administrator.teacherclient.bean.homework.task.TaskStudentBean;
import com.example.administrator.teacherclient.bean.homework.wrongbook.AssociateMicroClassParamBean;
import com.example.administrator.teacherclient.bean.parentstudy.ParentGrpParamBean;
import com.example.administrator.teacherclient.bean.parentstudy.PostParamBean;
import com.example.administrator.teacherclient.bean.resource.founction.StudentBean;
import com.example.administrator.teacherclient.bean.teachingassistant.TeaAssTaskWorkParamBean;
import com.example.administrator.teacherclient.bean.teachingassistant.VoiceInfoBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.data.model.Homework.RequestCreateTaskModel;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.RequestCallbackXx;
import com.example.administrator.teacherclient.utils.okhttp.HttpCallback;
import com.example.administrator.teacherclient.utils.okhttp.OkHttpUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is a constant and every method builds its own body and callback, so an instance
 * carries nothing between calls and can be created per call or shared.
 */
public class HttpImpl {

    /**
     * 获取群聊用户昵称
     */
    public static final String GET_IN_GROUP_NIKENAME = "/api/huanxin/selectGroupInfos";
    /**
     * 根据学生id获取科目列表
     */
    public static final String GET_SUBJECTLIST_BYSID = "/api/homeworkI/getSubjectList";
    /**
     * 获取推送页面的信息
     */
    public static final String PAPER_PUSH_DETAIL = "/api/parentTestAssembly/getParentTestAssemblyDetail";
    /**
     * 获取推送列表
     */
    public static final String PAPER_PUSH_LIST = "/api/parentTestAssembly/getParentTestAssemblyList";

    /**
     * This is the page size nested into most pageQuery objects below. getResourceForTask sends 16
     * instead, and getTaskList sends its own pageSize argument, which shadows this field.
     */
    private final int pageSize = 10;//每页显示的条数

    private final String URL_POST_GET_NOTICE_LIST = "/api/home/notice/getNoticeList";//系统消息
    private final String URL_SYSTEM_INFO_VIEW_STATUS = "/api/home/notice/systemInfoViewStatus";//将系统消息设置为已读
    private final String URL_GET_NOTICE_UNREAD_CNT = "/api/home/notice/getNoticeUnreadCnt";//获取系统信息未读数量
    private final String URL_POST_PERSONAL_SPACE_RES = "/api/home/studyInfo/queryPersonalSpaceResForTask";//筛选根据学习路径点击布置微课获取列表
    /**
     * 添加任务学案、课件、作业
     */
    private final String URL_POST_CREATE_TASK = "/api/home/prepareLesson/createTask";
    /**
     * 发送任务学案、课件、作业
     */
    private final String URL_POST_SEND_TASK = "/api/home/prepareLesson/sendTask";
    /**
     * 获取班级学习分组
     */
    private final String URL_POST_CLASS_GROUP_INFO = "/api/home/repareLesson/getClassGroupInfo";
    /**
     * 获取任务反馈
     */
    private final String URL_POST_TASK_FEEDBACK = "/api/home/repareLesson/getTaskFeedback";
    /**
     * 删除任务学案、课件、作业
     */
    private final String URL_POST_DELETE_TASK = "/api/home/prepareLesson/deleteTask";
    /**
     * 查看任务学案、课件、作业
     */
    private final String URL_POST_TASK_DETAIL = "/api/home/repareLesson/getTaskDetail";
    /**
     * 获取任务统计
     */
    private final String URL_POST_TASK_REPORT = "/api/task/getTaskReport";
    /**
     * 获取已保存学习任务日期列表
     */
    private final String GET_SAVED_LEARNING_TASK_DATE_LIST = "/api/home/prepareLesson/getSavedLearingTaskDateList";
    /**
     * 根据教师id获取任教科目
     */
    private final String URL_POST_SUBJECT_LIST = "/api/home/mine/getSubjectListByTeacherUid";
    /**
     * 修改任课教师科目
     */
    private final String URL_POST_CHANGE_TEACHER_SUBJECT = "/api/home/mine/changeTeacherSubject";
    /**
     * 获取学生挂钩列表
     * type 1 学生列表
     * 2 挂钩列表
     *
     * @param httpInterface
     * @param bean
     */
    public void getStudentOrQuestionList(StudentOrQuestionBeanParam bean, HttpInterface httpInterface) {

        // Gson writes each non-null bean field under its Java field name and omits null fields by
        // default. Whatever the caller set on the bean, including the list type, is exactly what
        // the server receives.
        Gson gson = new Gson();
        String body = gson.toJson(bean);
        postBody(Xutils.URL_BASE + "/api/correct/getStudentOrQuestionList", body, httpInterface);
    }

    /**
     * 获取学生做题情况
     *
     * @param httpInterface
     * @param bean
     */
    public void getQuestionListByPerson(QuestionListByPersonBeanParam bean, HttpInterface httpInterface) {
        // This uses the same bean-to-JSON path as getStudentOrQuestionList. The caller must fill
        // the bean completely, because nothing is added from preferences here.
        Gson gson = new Gson();
        String body = gson.toJson(bean);
        postBody(Xutils.URL_BASE + "/api/correct/getQuestionListByPerson", body, httpInterface);
    }


    //题目筛选学生列表
    public void getStudentListByQuestion(StudentListByQuestionBeanParam bean, HttpInterface httpInterface) {
        // The bean is serialized unchanged. No user or school id is injected, so the bean alone
        // decides the filter.
        Gson gson = new Gson();
        String body = gson.toJson(bean);
        postBody(Xutils.URL_BASE + "/api/correct/getStudentListByQuestion", body, httpInterface);
    }

    /**
     * 获取推送页面的信息
     *
     * @param httpInterface
     */
    public void getParentTestAssemblyDetail(HttpInterface httpInterface, String parentPaperPushId, String paperId, String studentId) {
        // The caller's studentId is stored on the bean as studentNo. The push id and paper id are
        // passed through unchanged.
        ParentGrpParamBean postParamBean = new ParentGrpParamBean();
        postParamBean.setParentPaperPushId(parentPaperPushId);
        postParamBean.setPaperId(paperId);
        postParamBean.setStudentNo(studentId);
        Gson gson = new Gson();
        String body = gson.toJson(postParamBean);
        postBody(Xutils.URL_BASE + PAPER_PUSH_DETAIL, body, httpInterface);
    }

    /**
     * 获取推送列表
     *
     * @param httpInterface
     * @param paperType     试卷种类
     * @param fromDate      开始的时间
     * @param toDate        结束时间
     * @param pageNum       第几页
     * @param subjectId     科目id
     */
    public void getPaperPushList(HttpInterface httpInterface, int paperType, String fromDate, String toDate, int pageNum, String subjectId, int paperStatus, String studentId) {
        // Only pageNum is set on the nested PageQuery, so the page size sent is whatever PageQuery
        // holds by default, not the pageSize field of this class. The studentId argument is sent
        // as studentNo.
        PostParamBean postParamBean = new PostParamBean();
        postParamBean.setStudentNo(studentId);
        postParamBean.setPaperType(paperType);
        postParamBean.setFromDate(fromDate);
        postParamBean.setToDate(toDate);
        postParamBean.setPaperStatus(paperStatus);
        PostParamBean.PageQuery pageQuery = new PostParamBean.PageQuery();
        pageQuery.setPageNum(pageNum);
        postParamBean.setSubjectId(subjectId);
        postParamBean.setPageQuery(pageQuery);
        Gson gson = new Gson();
        String body = gson.toJson(postParamBean);
        postBody(Xutils.URL_BASE + PAPER_PUSH_LIST, body, httpInterface);
    }

    /**
     * This is the shared JSON sender behind most public methods. A non-null reply goes to success.
     * A null reply becomes fail with an empty message, so a fail with "" means no body arrived,
     * not a server error text.
     */
    private void postBody(String url, String body, final HttpInterface httpInterface) {

        OkHttpUtils.postAync(url, body, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    httpInterface.success(response);
                } else {
                    httpInterface.fail("");
                }
            }

            @Override
            public void onFailure(int msgCode, String eroMsg) {
                // The base handler runs first, then the caller receives fail with the same message
                // text. The numeric msgCode is not passed on to HttpInterface.
                super.onFailure(msgCode, eroMsg);
                httpInterface.fail(eroMsg);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
            }
        });
    }

    /**
     * This has the same reply mapping as postBody (a null reply becomes fail("")) but issues a GET
     * with no body. In this class only getSystemTime uses it.
     */
    private void getAsyn(String url, final HttpInterface httpInterface) {
        OkHttpUtils.getAsyn(url, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    httpInterface.success(response);
                } else {
                    httpInterface.fail("");
                }
            }

            @Override
            public void onFailure(int msgCode, String eroMsg) {
                super.onFailure(msgCode, eroMsg);
                httpInterface.fail(eroMsg);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
            }
        });
    }

    /**
     * This sends the map as form parameters instead of a JSON body. The reply is passed to success
     * as-is, without the null check that postBody and getAsyn apply.
     */
    private void postParam(String url, Map<String, String> postParams, final HttpInterface httpInterface) {
        OkHttpUtils.postAsyn(url, postParams, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                httpInterface.success(response);
            }

            @Override
            public void onFailure(int msgCode, String eroMsg) {
                super.onFailure(msgCode, eroMsg);
                httpInterface.fail(eroMsg);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
            }
        });
    }

    /**
     * 上传文件
     *
     * @param url   地址
     * @param param 参数
     * @param files 文件map  key 与接口保持一致
     */
    private void upLoadFormDataAndFiles(String url, Map<String, Object> param, Map<String, List<File>> files, final HttpInterface httpInterface) {

        // This delegates the multipart upload to Xutils with fixed false and null leading
        // arguments. The reply text goes to success and any error text to fail, with no null
        // check.
        Xutils.getInstance().upLoadFormDataAndFiles(false, null, url, param, files, new Xutils.XxCallBack() {
            @Override
            public void onResponse(String response) {
                httpInterface.success(response);
            }

            @Override
            public void onErorr(String eroMsg) {
                httpInterface.fail(eroMsg);
            }
        });
    }

    public void getSubjectlistBySid(final HttpInterface httpInterface, int iconBusinessType, String studentId) {
        // iconType is fixed at 0 while iconBusinessType comes from the caller. The finished body
        // is logged at debug level before sending.
        PostParams postParams = new PostParams();
        postParams.setStudentNo(studentId);
        postParams.setIconType(0);
        postParams.setIconBusinessType(iconBusinessType);
        String body = new Gson().toJson(postParams);
        Log.d("HttpImpl根据学生id获取科目列表", body);
        postBody(Xutils.URL_BASE + GET_SUBJECTLIST_BYSID, body, httpInterface);
    }

    /**
     * 获取群聊用户昵称
     *
     * @param huanXinId     环信Id
     * @param groupId       群Id
     * @param httpInterface 回调
     */
    public void getInGroupNikeName(String huanXinId, String groupId, final HttpInterface httpInterface) {
        // The two ids go out as form fields through postParam. The key is spelled "huanxinId" with
        // a lowercase x, which differs from the parameter name.
        Map<String, String> params = new HashMap<>();
        params.put("huanxinId", huanXinId);
        params.put("groupId", groupId);
        postParam(Xutils.URL_BASE + GET_IN_GROUP_NIKENAME, params, httpInterface);
    }

    // ==============================================首页相关接口==================================================

    public void getSystemNoticeList(final HttpInterface httpInterface) {
        // The identity fields come from preferences. The school id is read through the application
        // context, so this works without an Activity. If building the JSON throws, the error is
        // only logged and httpInterface never hears back.
        try {
            JSONObject object = new JSONObject();
            object.put("uid", SharePreferenceUtil.getUid());
            object.put("role", SharePreferenceUtil.getRole());
            object.put("schoolId", SharePreferenceUtil.getSchoolId(MyApplication.getContext()));
            object.put("gradeId", SharePreferenceUtil.getGradeId());
            postBody(Xutils.URL_BASE + URL_POST_GET_NOTICE_LIST, object.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "getSystemNoticeList-e", e);
        }
    }

    /**
     * This marks one system message as read and discards the outcome. The HttpInterface passed to
     * postBody has empty methods, so callers learn nothing about success or failure.
     */
    public void systemInfoViewStatus(String systemInfoId) {
        try {
            JSONObject object = new JSONObject();
            object.put("uid", SharePreferenceUtil.getUid());
            object.put("systemInfoId", systemInfoId);
            postBody(Xutils.URL_BASE + URL_SYSTEM_INFO_VIEW_STATUS, object.toString(), new HttpInterface() {
                @Override
                public void success(String response) {

                }

                @Override
                public void fail(String msg) {

                }

                @Override
                public void netError() {

                }
            });
        } catch (JSONException e) {
            Log.e("======", "getSystemNoticeList-e", e);
        }
    }

    /**
     * This sends the same four identity fields as getSystemNoticeList. The different insertion
     * order does not matter because JSONObject keys are unordered.
     */
    public void getNoticeUnreadCnt(final HttpInterface httpInterface) {
        try {
            JSONObject object = new JSONObject();
            object.put("schoolId", SharePreferenceUtil.getSchoolId(MyApplication.getContext()));
            object.put("gradeId", SharePreferenceUtil.getGradeId());
            object.put("role", SharePreferenceUtil.getRole());
            object.put("uid", SharePreferenceUtil.getUid());
            postBody(Xutils.URL_BASE + URL_GET_NOTICE_UNREAD_CNT, object.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "getSystemNoticeList-e", e);
        }
    }

    /**
     * uid and subject come from preferences and resourceType from the caller. The paging is nested
     * as an object; for example, pageNum 2 becomes "pageQuery":{"pageNum":2,"pageSize":10}.
     */
    public void queryPersonalSpaceResForTask(int pageNum, String textbookId, String nodeId, String resourceType, final HttpInterface httpInterface) {
        try {
            JSONObject object = new JSONObject();
            object.put("uid", SharePreferenceUtil.getUid());
            object.put("subjectId", SharePreferenceUtil.getSubjectId());
            object.put("resourceType", resourceType);
            JSONObject pageObject = new JSONObject();
            pageObject.put("pageNum", pageNum);
            pageObject.put("pageSize", pageSize);
            object.put("pageQuery", pageObject);
            postBody(Xutils.URL_BASE + URL_POST_PERSONAL_SPACE_RES, object.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "queryPersonalSpaceResForTask-e", e);
        }
    }

    /**
     * The caller's model is changed in place. uid, school id and subject id are overwritten from
     * preferences and sendType is forced to "2" before serialization, so any value the caller set
     * for these is lost.
     */
    public void createTask(RequestCreateTaskModel param, final HttpInterface httpInterface) {
        param.setUid(SharePreferenceUtil.getUid());
        param.setSchoolId(SharePreferenceUtil.getSchoolId(MyApplication.getContext()));
        param.setSubjectId(SharePreferenceUtil.getSubjectId());
        param.setSendType("2");
        String body = new Gson().toJson(param);
        postBody(Xutils.URL_BASE + URL_POST_CREATE_TASK, body, httpInterface);
    }

    public void sendTask(String taskId, String sendTime, String endTime, String answerPublicTime, String sendType, List<StudentBean> homeworkStudentRelLst, final HttpInterface httpInterface) {
        try {
            // Task timing, send type and the caller's taskId are combined with uid, subject and
            // school id from preferences. The school id here comes from the no-argument
            // getSchoolId overload.
            JSONObject object = new JSONObject();
            object.put("uid", SharePreferenceUtil.getUid());
            object.put("subjectId", SharePreferenceUtil.getSubjectId());
            object.put("taskId", taskId);
            object.put("sendTime", sendTime);
            object.put("endTime", endTime);
            object.put("answerPublicTime", answerPublicTime);
            object.put("sendType", sendType);
            object.put("schoolId", SharePreferenceUtil.getSchoolId());
            // Each StudentBean becomes {"studentNo":…,"classId":…} in the "data" array. An empty
            // list sends "data":[]. A null list throws NullPointerException at the loop, which the
            // JSONException catch does not handle, so it propagates to the caller.
            JSONArray array = new JSONArray();
            for (StudentBean bean : homeworkStudentRelLst) {
                JSONObject json = new JSONObject();
                json.put("studentNo", bean.getStudentNo());
                json.put("classId", bean.getClassId());
                array.put(json);
            }
            object.put("data", array);
            postBody(Xutils.URL_BASE + URL_POST_SEND_TASK, object.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "sendTask-e", e);
        }
    }

    /**
     * The body carries uid and subject from preferences plus the caller's classId.
     */
    public void getClassGroupInfo(String classId, final HttpInterface httpInterface) {
        try {
            JSONObject object = new JSONObject();
            object.put("uid", SharePreferenceUtil.getUid());
            object.put("subjectId", SharePreferenceUtil.getSubjectId());
            object.put("classId", classId);
            postBody(Xutils.URL_BASE + URL_POST_CLASS_GROUP_INFO, object.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "getSavedLearningTask-e", e);
        }
    }

    /**
     * Only taskId and classId are sent. No identity is read from preferences.
     */
    public void getTaskFeedback(String taskId, String classId, final HttpInterface httpInterface) {
        try {
            JSONObject object = new JSONObject();
            object.put("taskId", taskId);
            object.put("classId", classId);
            postBody(Xutils.URL_BASE + URL_POST_TASK_FEEDBACK, object.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "getSavedLearningTask-e", e);
        }
    }

    /**
     * This posts to the prepareLesson delete path. deleteTaskNew sends the same taskId key to the
     * /api/task path instead.
     */
    public void deleteTask(String taskId, final HttpInterface httpInterface) {
        try {
            JSONObject object = new JSONObject();
            object.put("taskId", taskId);
            postBody(Xutils.URL_BASE + URL_POST_DELETE_TASK, object.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "deleteTask-e", e);
        }
    }

    /**
     * This reads task details from the repareLesson path. getTaskCommitContent sends the same
     * taskId key to /api/task/getTaskDetail.
     */
    public void getTaskDetail(String taskId, final HttpInterface httpInterface) {
        try {
            JSONObject object = new JSONObject();
            object.put("taskId", taskId);
            postBody(Xutils.URL_BASE + URL_POST_TASK_DETAIL, object.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "getTaskDetail-e", e);
        }
    }

    /**
     * Note the argument order: the callback sits between taskId and classId. The subject id is
     * always added from preferences.
     */
    public void getTaskReport(String taskId, final HttpInterface httpInterface, String classId) {
        try {
            JSONObject object = new JSONObject();
            object.put("taskId", taskId);
            object.put("classId", classId);
            object.put("subjectId", SharePreferenceUtil.getSubjectId());
            // In assistant mode the body also names the teacher (current uid) and the assistant,
            // with task work and view operation codes. It also sends taskType 208 regardless of
            // the task passed in.
            if (SharePreferenceUtil.isAssistantFlag()) {
                object.put("teacherId", SharePreferenceUtil.getUid());
                object.put("assistantId", SharePreferenceUtil.getAssistantId());
                object.put("workType", Constants.WORKTYPE_TASK);
                object.put("operationType", Constants.OPERATIONTYPE_TASK_SEE);
                object.put("taskType", 208);
            }
            postBody(Xutils.URL_BASE + URL_POST_TASK_REPORT, object.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "getTaskReport-e", e);
        }
    }

    /**
     * taskType is sent as the caller's string, next to uid and subject from preferences.
     */
    public void getSavedLearningTaskDateList(String taskType, final HttpInterface httpInterface) {
        try {
            JSONObject object = new JSONObject();
            object.put("uid", SharePreferenceUtil.getUid());
            object.put("subjectId", SharePreferenceUtil.getSubjectId());
            object.put("taskType", taskType);
            postBody(Xutils.URL_BASE + GET_SAVED_LEARNING_TASK_DATE_LIST, object.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "getTaskReport-e", e);
        }
    }


    /**
     * 根据教师 id  获取教师任教科目
     *
     * @param httpInterface
     */
    public void getSubjectListByTeacherUid(final HttpInterface httpInterface) {
        // Only the current uid is sent. The server resolves the subjects from it.
        try {
            JSONObject object = new JSONObject();
            object.put("uid", SharePreferenceUtil.getUid());
            postBody(Xutils.URL_BASE + URL_POST_SUBJECT_LIST, object.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "getSubjectListByTeacherUid-e", e);
        }
    }

    /**
     * 修改任课老师科目
     *
     * @param subjectId
     * @param httpInterface
     */
    public void changeTeacherSubject(String subjectId, final HttpInterface httpInterface) {
        // The new subject comes from the argument. This method does not write it back to
        // preferences, so later calls that read getSubjectId keep using the stored subject until
        // the caller updates it.
        try {
            JSONObject object = new JSONObject();
            object.put("uid", SharePreferenceUtil.getUid());
            object.put("subjectId", subjectId);
            postBody(Xutils.URL_BASE + URL_POST_CHANGE_TEACHER_SUBJECT, object.toString(), httpInterface);
        } catch (JSONException e) {
            Log.e("======", "getSubjectListByTeacherUid-e", e);
        }
    }

    /**
     * 知识点分析获取完成任务
     *
     * @param bean
     * @param httpCallback
     */
    public void getKnowledgePointAnalysis(KnowledgePointAnalysisParamBean bean, final HttpCallback httpCallback) {
        // This takes an HttpCallback instead of HttpInterface and forwards only onSuccess and
        // onFailure, with msgCode included. Both the request body and the raw reply are logged at
        // info level.
        String body = new Gson().toJson(bean);
        Log.i("getKnowledgeInfo==>>>", "body:" + body);
        OkHttpUtils.postAync(Xutils.URL_BASE + "/api/home/studyInfo/getKnowledgeInfo", body, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Log.i("getKnowledgeInfo==>>>", response);
                httpCallback.onSuccess(response);
            }

            @Override
            public void onFailure(int msgCode, String eroMsg) {
                super.onFailure(msgCode, eroMsg);
                httpCallback.onFailure(msgCode, eroMsg);
            }
        });
    }

    /**
     * 获取已经保存的任务列表
     *
     * @param bean
     * @param httpCallback
     */
    public void getTaskSaveListData(SavedTaskParamBean bean, final HttpCallback httpCallback) {
        // The bean is changed in place: subject and uid are set from preferences before
        // serialization.
        bean.setSubjectId(SharePreferenceUtil.getSubjectId());
        bean.setUid(SharePreferenceUtil.getUid());
        // A non-empty toDate gets an end-of-day UTC suffix, so a yyyy-MM-dd value becomes
        // yyyy-MM-ddT23:59:59.999Z. Because the bean itself is updated, passing the same bean
        // again appends the suffix a second time. A null or empty toDate is left unchanged.
        if (!TextUtils.isEmpty(bean.getToDate()))
            bean.setToDate(bean.getToDate() + "T23:59:59.999Z");
        String body = new Gson().toJson(bean);
        OkHttpUtils.postAync(Xutils.URL_BASE + "/api/home/prepareLesson/getSavedLearingTask", body, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Log.i("getKnowledgeInfo==>>>", response);
                httpCallback.onSuccess(response);
            }

            @Override
            public void onFailure(int msgCode, String eroMsg) {
                super.onFailure(msgCode, eroMsg);
                httpCallback.onFailure(msgCode, eroMsg);
            }
        });
    }

    /**
     * 反馈信息
     *
     * @param bean
     * @param httpCallback
     */
    public void sendFeedbackMsg(FeedBackParamBean bean, final HttpCallback httpCallback) {
        // The feedback bean is serialized unchanged. The reply is logged and forwarded to the
        // caller's HttpCallback along with any failure code.
        String body = new Gson().toJson(bean);
        OkHttpUtils.postAync(Xutils.URL_BASE + "/api/mine/submitUserFeedBack", body, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Log.i("sendFeedbackMsg==>>>", response);
                httpCallback.onSuccess(response);
            }

            @Override
            public void onFailure(int msgCode, String eroMsg) {
                super.onFailure(msgCode, eroMsg);
                httpCallback.onFailure(msgCode, eroMsg);
            }
        });
    }

    /**
     * 根据条件获取统计数据
     *
     * @param paramBean
     * @param httpCall
     */
    public void getScoreTrendData(ScoreTrendParamBean paramBean, final HttpCallback httpCall) {
        // The statistics filter bean is sent as-is. Both body and reply are logged under the same
        // tag.
        String body = new Gson().toJson(paramBean);
        Log.i("getScoreTrendData==>>>", body);
        OkHttpUtils.postAync(Xutils.URL_BASE + "/api/home/getClassTestAchievement", body, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Log.i("getScoreTrendData==>>>", response);
                httpCall.onSuccess(response);
            }

            @Override
            public void onFailure(int msgCode, String eroMsg) {
                super.onFailure(msgCode, eroMsg);
                httpCall.onFailure(msgCode, eroMsg);
            }
        });
    }

    /**
     * 获取教育统计
     *
     * @param paramBean
     * @param httpCall
     */
    public void getTeacherEducationStatisticsByClass(EducationStatisticsParamBean paramBean, final HttpCallback httpCall) {
        // The class statistics bean is sent as-is. The log line includes the endpoint path
        // alongside the body.
        String body = new Gson().toJson(paramBean);
        Log.i("getTeacherByClass==>>>", "/api/home/getTeacherEducationStatisticsByClass:body:" + body);
        OkHttpUtils.postAync(Xutils.URL_BASE + "/api/home/getTeacherEducationStatisticsByClass", body, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Log.i("getTeacherByClass==>>>", response);
                httpCall.onSuccess(response);
            }

            @Override
            public void onFailure(int msgCode, String eroMsg) {
                super.onFailure(msgCode, eroMsg);
                httpCall.onFailure(msgCode, eroMsg);
            }
        });
    }

    /**
     * 获取所有微课
     *
     * @param questionBankId
     * @param httpCall
     */
    public void selectQuestionResourceList(String questionBankId, final HttpCallback httpCall) {
        // The bean carries only the creator (current uid) and the question bank id, which is
        // enough to list every micro-lesson linked to that question.
        AssociateMicroClassParamBean bean = new AssociateMicroClassParamBean();
        bean.setCreateUser(SharePreferenceUtil.getUid());
        bean.setQuestionBankId(questionBankId);
        String body = new Gson().toJson(bean);

        OkHttpUtils.postAync(Xutils.URL_BASE + "/api/subjectDetails/selectQuestionResourceList", body, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Log.i("selectQuestion", response);
                httpCall.onSuccess(response);
            }

            @Override
            public void onFailure(int msgCode, String eroMsg) {
                super.onFailure(msgCode, eroMsg);
                httpCall.onFailure(msgCode, eroMsg);
            }
        });
    }

    /**
     * 关联微课
     *
     * @param questionBankId
     * @param resourceId
     * @param httpCall
     */
    public void insertQuestionKnowledgeRelation(String questionBankId, String resourceId, Context context, final HttpCallback httpCall) {
        // Linking adds the school id read through the given context, beyond the fields sent by
        // selectQuestionResourceList.
        AssociateMicroClassParamBean bean = new AssociateMicroClassParamBean();
        bean.setCreateUser(SharePreferenceUtil.getUid());
        bean.setQuestionBankId(questionBankId);
        bean.setResourceId(resourceId);
        bean.setSchoolId(SharePreferenceUtil.getSchoolId(context));
        String body = new Gson().toJson(bean);
        OkHttpUtils.postAync(Xutils.URL_BASE + "/api/subjectDetails/insertQuestionKnowledgeRelation", body, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Log.i("insertQuestionKnowledge", response);
                httpCall.onSuccess(response);
            }

            @Override
            public void onFailure(int msgCode, String eroMsg) {
                super.onFailure(msgCode, eroMsg);
                httpCall.onFailure(msgCode, eroMsg);
            }
        });
    }

    /**
     * 取消关联微课
     *
     * @param questionBankId
     * @param resourceId
     * @param httpCall
     */
    public void deleteQuestionKnowledgeRelation(String questionBankId, String resourceId, final HttpCallback httpCall) {
        // Unlinking sends creator, question and resource ids but no school id.
        // deleteClassroomBacktrackingRelation targets a different path and does include the school
        // id.
        AssociateMicroClassParamBean bean = new AssociateMicroClassParamBean();
        bean.setCreateUser(SharePreferenceUtil.getUid());
        bean.setQuestionBankId(questionBankId);
        bean.setResourceId(resourceId);
        String body = new Gson().toJson(bean);
        OkHttpUtils.postAync(Xutils.URL_BASE + "/api/subjectDetails/deleteQuestionKnowledgeRelation", body, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Log.i("insertQuestionKnowledge", response);
                httpCall.onSuccess(response);
            }

            @Override
            public void onFailure(int msgCode, String eroMsg) {
                super.onFailure(msgCode, eroMsg);
                httpCall.onFailure(msgCode, eroMsg);
            }
        });
    }

    /*=============================================讲评试卷微课使用接口请求=================================*/

    /**
     * 获取最近作业信息
     *
     * @param httpCall
     */
    public void getRecentHomeworkInfo(String classId, final HttpCallback httpCall) {
        // The teacher is identified by getTeacherId here rather than by the uid most other methods
        // send.
        RecentHomeworkParamBean bean = new RecentHomeworkParamBean();
        bean.setTeacherId(SharePreferenceUtil.getTeacherId());
        bean.setClassId(classId);
        String body = new Gson().toJson(bean);
        OkHttpUtils.postAync(Xutils.URL_BASE + "/api/correct/getRecentHomeworkInfo", body, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Log.i("insertQuestionKnowledge", response);
                httpCall.onSuccess(response);
            }

            @Override
            public void onFailure(int msgCode, String eroMsg) {
                super.onFailure(msgCode, eroMsg);
                httpCall.onFailure(msgCode, eroMsg);
            }
        });
    }

    // ========================获取学习路径精品资源===========
    public void getResourceHighQuality(Context context, String resourceCategoryId, String sourceOfResourcesId,
                                       String microCourseName, String subjectId, String startTime, String endTime,
                                       String knowledgePointId, String nodeId, String textbookId,
                                       String schoolId, int pageNum, final RequestCallbackXx cb) {
        try {
            // The search filter is assembled field by field. Nulls from the caller are put as-is,
            // and JSONObject.put with a null value removes the key, so absent filters are omitted.
            JSONObject json = new JSONObject();
            json.put("resourceCategoryId", resourceCategoryId);
            // An empty or null source id is replaced with "0", while any other value passes
            // through; for example, "" becomes "0" and "5" stays "5".
            json.put("sourceOfResourcesId", TextUtils.isEmpty(sourceOfResourcesId) ? "0" : sourceOfResourcesId);
            json.put("resourceName", microCourseName);

            json.put("subjectId", subjectId);
            json.put("startTime", startTime);
            json.put("endTime", endTime);

            // The knowledge point id is sent under the key recordId.
            json.put("recordId", knowledgePointId);
            json.put("nodeId", nodeId);

            json.put("textbookId", textbookId);
            json.put("schoolId", schoolId);
            json.put("createUser", SharePreferenceUtil.getUid());

            // Paging uses the shared page size, for example pageNum 1 becomes
            // {"pageNum":1,"pageSize":10}.
            JSONObject pageQuery = new JSONObject();
            pageQuery.put("pageNum", pageNum);
            pageQuery.put("pageSize", pageSize);

            json.put("pageQuery", pageQuery);

            // Unlike the other methods, the path is passed without URL_BASE and the JSONObject
            // itself is handed to Xutils.postJsonDataXx together with the context.
            Xutils.getInstance().postJsonDataXx(context, "/api/resourcesPool/searchHighTopResource",
                    json, new Xutils.XxCallBack() {

                        @Override
                        public void onResponse(String response) {
                            ResultModel rm = new ResultModel();
                            try {
                                Log.i("======", "searchClassMicroCourses-s");
                                // The reply must be a JSON object whose "data" member is itself an
                                // object. Otherwise getJSONObject throws and the caller receives
                                // onErorr with the fixed message. Because cb.doCallback runs
                                // inside the same try, an exception thrown by the callback also
                                // ends up as onErorr.
                                JSONObject object = new JSONObject(response);
                                JSONObject resultMap = object.getJSONObject("data");
                                rm.setData(resultMap);
                                cb.doCallback(rm);
                            } catch (Exception e) {
                                Log.e("======", "searchClassMicroCourses-e", e);
                                cb.onErorr("系统异常");
                            }
                        }

                        @Override
                        public void onErorr(String eroMsg) {
                            // Every transport error is reported with the same fixed message, and
                            // the original text is dropped.
                            cb.onErorr("系统异常");
                        }
                    });
        } catch (JSONException e) {
            // If the body cannot be built, the error is only logged and cb is never called.
            Log.e("======", "searchClassCourses-e", e);
        }
    }
    /*=============================================讲评试卷微课使用接口请求=================================*/

    public void getQuestionSource(final HttpCallback httpCall) {
        // The request is posted with an empty string body. The full reply goes to the caller's
        // HttpCallback.
        OkHttpUtils.postAync(Xutils.URL_BASE + "/api/questionsManagement/getQuestionSource", "", new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Log.i("insertQuestionKnowledge", response);
                httpCall.onSuccess(response);
            }

            @Override
            public void onFailure(int msgCode, String eroMsg) {
                super.onFailure(msgCode, eroMsg);
                httpCall.onFailure(msgCode, eroMsg);
            }
        });
    }

    /**
     * 获取题库列表
     *
     * @param httpCall
     */
    public void getQuestionBank(final HttpCallback httpCall) {
        // This also posts an empty string body, on the same pattern as getQuestionSource.
        OkHttpUtils.postAync(Xutils.URL_BASE + "/api/questionsManagement/getQuestionBank", "", new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Log.i("insertQuestionKnowledge", response);
                httpCall.onSuccess(response);
            }

            @Override
            public void onFailure(int msgCode, String eroMsg) {
                super.onFailure(msgCode, eroMsg);
                httpCall.onFailure(msgCode, eroMsg);
            }
        });
    }

    /**
     * 获取班级内排名
     *
     * @param httpInterface
     * @param subjectId
     * @param classId
     * @param studendId
     * @param homeworkId
     */
    public void getHomeworkClassRank(final HttpInterface httpInterface, int subjectId, String classId, String studendId, String homeworkId) {
        // The student, class and homework ids come from the caller, and subjectId is passed as an
        // int. The bean is serialized and sent through postBody.
        PostParams postParams = new PostParams();
        postParams.setStudentId(studendId);
        postParams.setSubjectId(subjectId);
        postParams.setClassId(classId);
        postParams.setHomeworkId(homeworkId);
        String body = new Gson().toJson(postParams);
        postBody(Xutils.URL_BASE + "/api/correct/getHomeworkClassRank", body, httpInterface);
    }

    /**
     * 微课界面（全部）
     *
     * @param pageNum
     * @param knowledges
     * @param questionBankId
     * @param httpInterface
     */
    public void getKonwledgeVideoPathNew(int pageNum, ArrayList<String> knowledges, String questionBankId, Context context, final HttpInterface httpInterface) {
        // Identity and subject come from preferences and the school id from the given context.
        // teacherStudentFlag is fixed at 1 and the knowledge id list is placed on the bean
        // unchanged.
        ClassroomBackRelationParamBean bean = new ClassroomBackRelationParamBean();
        bean.setUid(SharePreferenceUtil.getUid());
        bean.setSubjectId(SharePreferenceUtil.getSubjectId());
        bean.setSchoolId(SharePreferenceUtil.getSchoolId(context));
        bean.setKnowledgeIdList(knowledges);
        bean.setTeacherStudentFlag(1);
        bean.setQuestionBankId(questionBankId);
        // Paging uses the shared size of 10 with the caller's page number.
        ClassroomBackRelationParamBean.PageQuery pageQuery = new ClassroomBackRelationParamBean.PageQuery();
        pageQuery.setPageNum(pageNum);
        pageQuery.setPageSize(pageSize);
        bean.setPageQuery(pageQuery);
        String body = new Gson().toJson(bean);
        postBody(Xutils.URL_BASE + "/api/errorbook/getKonwledgeVideoPathNew", body, httpInterface);
    }

    /**
     * 取消关联微课
     *
     * @param questionBankId
     * @param resourceId
     * @param context
     * @param httpInterface
     */
    public void deleteClassroomBacktrackingRelation(String questionBankId, String resourceId, Context context, final HttpInterface httpInterface) {
        // Any exception while filling the object is ignored, and the request is still posted with
        // whatever keys were set before it.
        JSONObject object = new JSONObject();
        try {
            object.put("questionBankId", questionBankId);
            object.put("createUser", SharePreferenceUtil.getUid());
            object.put("resourceId", resourceId);
            object.put("schoolId", SharePreferenceUtil.getSchoolId(context));
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/subjectDetails/deleteClassroomBacktrackingRelation", object.toString(), httpInterface);
    }

    /**
     * 获取此资源下载链接
     *
     * @param resourceId
     * @param httpInterface
     */
    public void downloadResource(String resourceId, HttpInterface httpInterface) {
        // Only the resource id is sent. The reply is passed to the caller through postBody
        // unchanged.
        JSONObject object = new JSONObject();
        try {
            object.put("resourceId", resourceId);
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/resourcesPool/downloadResource", object.toString(), httpInterface);
    }

    /**
     * 上传错误日志
     *
     * @param file
     * @param map
     * @param httpCallback
     */
    public void updateCrashLog(File file, Map<String, Object> map, final HttpCallback httpCallback) {
        // The crash log file is uploaded under the part name "logInfo", with the map as extra form
        // fields. The caller's callback is passed straight to OkHttpUtils with no wrapping.
        OkHttpUtils.postAsynFile(Xutils.URL_BASE + "/api/logInfo/logInfo", "logInfo", file, map, httpCallback);
    }


    /**
     * 获取App版本信息
     *
     * @param httpInterface
     */
    public void getAppUpdateInfo(final HttpInterface httpInterface) {
        // deviceDis is fixed at "0" and is the only field sent.
        JSONObject object = new JSONObject();
        try {
            object.put("deviceDis", "0");
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/user/getAppVersion", object.toString(), httpInterface);
    }


    /**
     * 修改批改完成时间和公布时间
     *
     * @param httpInterface
     * @param homeworkId                  作业id
     * @param endTime                     完成时间
     * @param answerPublishState          答案公布状态
     * @param isChangeAnswerPublishState  为"0"时不修改答案公布状态
     */
    public void editHomeworkPublish(final HttpInterface httpInterface, String homeworkId,
                                    String endTime, int answerPublishState, String isChangeAnswerPublishState) {
        // homeworkId and endTime are always put before the optional field.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("homeworkId", homeworkId);
            jsonObject.put("endTime", endTime);
            // answerPublishState is left out only when the flag equals "0". For example, "0" omits
            // it, while "1" or a null flag includes it, because "0".equals(null) is false.
            if (!"0".equals(isChangeAnswerPublishState))
                jsonObject.put("answerPublishState", answerPublishState);
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/myHomeworkBank/editHomeworkPublish", jsonObject.toString(), httpInterface);
    }


    /**
     * 完善布置作业信息
     *
     * @param homeworkId         作业id
     * @param supplementContent  补充内容
     * @param imgs               图片地址
     * @param httpInterface
     */
    public void perfectHomeworkInfomation(String homeworkId, String supplementContent, List<String> imgs, final HttpInterface httpInterface) {

        // The text fields go as form parameters next to the uploaded pictures.
        Map<String,Object> params = new HashMap<>();
        params.put("homeworkId",homeworkId);
        params.put("supplementContent",supplementContent);

        List<File> files = new ArrayList<>();
        // Each path becomes a File without checking that it exists. An empty list uploads no
        // files, and a null list throws NullPointerException here.
        for (String Str : imgs){
            files.add(new File(Str));
        }



        // The pictures go under the part name "supplementPic". This wrapper forwards connection
        // failures to netError, which postBody does not do.
        OkHttpUtils.postAsynFiles(Xutils.URL_BASE + "/api/myHomeworkBank/perfectHomeworkInfomation",
                "supplementPic", files, params, new HttpCallback() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        httpInterface.success(response);
                    }

                    @Override
                    public void onFailure(int msgCode, String eroMsg) {
                        super.onFailure(msgCode, eroMsg);
                        httpInterface.fail(eroMsg);
                    }

                    @Override
                    public void onNetConnectFailure() {
                        super.onNetConnectFailure();
                        httpInterface.netError();
                    }
                });
    }

    /**
     * 删除已发布的作业
     *
     * @param httpInterface
     * @param datas
     */
    public void deleteHomework(List<String> datas, final HttpInterface httpInterface) {
        // The ids become a JSON array, so ["a","b"] is sent as {"homeworkIdList":["a","b"]} and an
        // empty list as an empty array.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            for (String str : datas) {
                array.put(str);
            }
            jsonObject.put("homeworkIdList", array);
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/myHomeworkBank/deleteHomeworkById", jsonObject.toString(), httpInterface);
    }

    /**
     * 生成作业报告
     *
     * @param datas
     * @param httpInterface
     */
    public void createHomeworkReport(List<String> datas, final HttpInterface httpInterface) {
        // The body has the same shape as deleteHomework, but targets the report endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            for (String str : datas) {
                array.put(str);
            }
            jsonObject.put("homeworkIdList", array);
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/myHomeworkBank/createHomeworkReport", jsonObject.toString(), httpInterface);
    }

    /**
     * 发布答案
     *
     * @param homeworkId
     * @param httpInterface
     */
    public void updPublishedAnswer(String homeworkId, final HttpInterface httpInterface) {
        // Only the homework id is sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("homeworkId", homeworkId);
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/correct/updPublishedAnswer", jsonObject.toString(), httpInterface);
    }

    /**
     * 查询已经发布的作业
     *
     * @param bean
     * @param httpInterface
     */
    public void getPublishWorkList(PublishedWorkBeanParam bean, final HttpInterface httpInterface) {
        // The query bean is serialized unchanged, so paging and filters are whatever the caller
        // set.
        String body = new Gson().toJson(bean);
        postBody(Xutils.URL_BASE + "/api/myHomeworkBank/getMyHomeworkBankInfo", body, httpInterface);

    }


    /**
     * 重新布置作业
     *
     * @param sendTime      发送时间
     * @param homeworkType  作业类型
     * @param homeworkId    作业id
     * @param sendType      作业类别
     * @param endTime       结束时间
     * @param publishType   答案公布状态
     * @param students
     * @param newName       新的题目名字
     * @param httpInterface
     */
    public void rePublishHomework(String sendTime, String homeworkType, String homeworkId,
                                  String sendType, long endTime, int publishType,
                                  List<StudentBean> students, String newName, final HttpInterface httpInterface) {
        // Because the catch covers Exception, a failure partway through still posts the keys put
        // before it, for example when a null students list throws at the loop.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("homeworkId", homeworkId);
            jsonObject.put("sendType", sendType);
            jsonObject.put("sendTime", sendTime);
            // endTime is a long and is written as a JSON number, while sendTime stays a string.
            jsonObject.put("endTime", endTime);
            jsonObject.put("answerPublishState", publishType);
            jsonObject.put("createUser", SharePreferenceUtil.getUid());
            jsonObject.put("schoolId", SharePreferenceUtil.getSchoolId());
            JSONArray array = new JSONArray();
            // Each student becomes {"studentNo","classId"} in studentsList, one entry per
            // StudentBean in list order.
            for (StudentBean bean : students) {
                JSONObject json = new JSONObject();
                json.put("studentNo", bean.getStudentNo());
                json.put("classId", bean.getClassId());
                array.put(json);
            }
            jsonObject.put("studentsList", array);
            jsonObject.put("homeworkTitle", newName);
            // The class comes from getAssClassId, not from the students list.
            jsonObject.put("classId", SharePreferenceUtil.getAssClassId());
            jsonObject.put("subjectId", SharePreferenceUtil.getSubjectId());
            // homeworkType is sent only in assistant mode, together with the teacher, assistant
            // and homework send operation codes.
            if (SharePreferenceUtil.isAssistantFlag()) {
                jsonObject.put("teacherId", SharePreferenceUtil.getUid());
                jsonObject.put("assistantId", SharePreferenceUtil.getAssistantId());
                jsonObject.put("workType", Constants.WORKTYPE_HOMEWORK);
                jsonObject.put("operationType", Constants.OPERATIONTYPE_HOMEWORK_SEND);
                jsonObject.put("homeworkType", homeworkType);
            }
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/myHomeworkBank/rePublishHomework", jsonObject.toString(), httpInterface);
    }


    /**
     * 重新布置作业
     *
     * @param homeworkId             作业id
     * @param studentId              学生id
     * @param homeworkName           作业名字
     * @param homeworkStudentRelatId 学生作业关联id
     * @param httpInterface
     */
    public void reassignHomework(String homeworkId, String studentId, String homeworkName, String homeworkStudentRelatId, final HttpInterface httpInterface) {
        // Subject name and teacher name are filled from preferences so the server can use them.
        // The relation id goes under the key "homeworkStudentRealtionId", spelled exactly as
        // written.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("homeworkId", homeworkId);
            jsonObject.put("studentId", studentId);
            jsonObject.put("subjectName", SharePreferenceUtil.getSubjectName());
            jsonObject.put("teacherName", SharePreferenceUtil.getName(MyApplication.getContext()));
            jsonObject.put("homeworkName", homeworkName);
            jsonObject.put("homeworkStudentRealtionId", homeworkStudentRelatId);
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/homeworkI/reassignHomework", jsonObject.toString(), httpInterface);
    }

    /**
     * 获取任务可选资源列表
     *
     * @param resourceSources      资源来源
     * @param resourceType         资源类型
     * @param resourceName         资源名称
     * @param selectedResourceStr  选定资源  修改时传递
     * @param textbookId           教材id
     * @param textbookNodeId       教材子节点
     * @param pageNum              第几页
     * @param httpInterface
     */
    public void getResourceForTask(int resourceSources,
                                   String resourceType,
                                   String resourceName,
                                   String selectedResourceStr,
                                   String textbookId,
                                   String textbookNodeId,
                                   int pageNum,
                                   final HttpInterface httpInterface) {
        // selectedResourceStr is sent as a single string. Creator, subject and school come from
        // preferences.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("resourceSources", resourceSources);
            jsonObject.put("resourceType", resourceType);
            jsonObject.put("resourceName", resourceName);
            jsonObject.put("selectedResourceStr", selectedResourceStr);
            jsonObject.put("createUser", SharePreferenceUtil.getUid());
            jsonObject.put("subjectId", SharePreferenceUtil.getSubjectId());
            jsonObject.put("schoolId", SharePreferenceUtil.getSchoolId());
            jsonObject.put("textbookId", textbookId);
            jsonObject.put("textbookNodeId", textbookNodeId);
            JSONObject pageObject = new JSONObject();
            pageObject.put("pageNum", pageNum);
            // This endpoint pages with 16 items, not the shared page size.
            pageObject.put("pageSize", 16);
            jsonObject.put("pageQuery", pageObject);
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/task/getResourceForTask", jsonObject.toString(), httpInterface);
    }


    /**
     * 保存任务
     *
     * @param bean
     * @param httpInterface
     */
    public void saveTask(CreateTaskBeanParam bean, final HttpInterface httpInterface) {
        // The bean is changed in place with creator, school and subject from preferences. These
        // are then copied into a flat form map, because the multipart upload sends text fields
        // rather than a JSON body.
        bean.setCreateUser(SharePreferenceUtil.getUid());
        bean.setSchoolId(SharePreferenceUtil.getSchoolId());
        bean.setSubjectId(SharePreferenceUtil.getSubjectId());
        bean.setSubjectName(SharePreferenceUtil.getSubjectName());

        Map<String, Object> params = new HashMap<>();
        params.put("createUser", bean.getCreateUser());
        params.put("schoolId", bean.getSchoolId());
        params.put("subjectId", bean.getSubjectId());
        params.put("subjectName", bean.getSubjectName());
        params.put("taskStartTime", bean.getTaskStartTime());
        params.put("taskEndTime", bean.getTaskEndTime());
        params.put("taskType", bean.getTaskType());
        params.put("taskTitle", bean.getTaskTitle());
        params.put("textbookNodeId", bean.getTextbookNodeId());
        params.put("classId", SharePreferenceUtil.getAssClassId());
        // In assistant mode the teacher and assistant fields carry real values; otherwise the same
        // four keys are sent as empty strings, so the form always has them.
        if (SharePreferenceUtil.isAssistantFlag()) {
            params.put("teacherId", SharePreferenceUtil.getUid());
            params.put("assistantId", SharePreferenceUtil.getAssistantId());
            params.put("workType", Constants.WORKTYPE_TASK);
            params.put("operationType", Constants.OPERATIONTYPE_TASK_SEND);

        } else {
            params.put("teacherId", "");
            params.put("assistantId", "");
            params.put("workType", "");
            params.put("operationType", "");
        }


        String studentInfoListStr = "studentInfoListStr";
        String resourceListStr = "resourceListStr";


        // Both lists are converted to JSON text because form values are strings. The student list
        // is always sent, while the resource list is used only in the 208 branch.
        String studentInfoListJson = new Gson().toJson(bean.getStudentInfoListStr());
        String resourceListJson = new Gson().toJson(bean.getResourceListStr());
        params.put(studentInfoListStr, studentInfoListJson);

        // 任务类型 208 只提交资源列表，不上传文件
        if (Integer.valueOf(bean.getTaskType()) == 208) {
            // The caller's taskFile list is cleared in place, so the upload carries no files. The
            // JSON resource list is sent instead and taskContent is blanked.
            bean.getTaskFile().clear();
            params.put(resourceListStr, resourceListJson);
            params.put("taskContent", "");
        } else {
            // Every other task type sends an empty resource list and the caller's text content,
            // and uploads the files from the bean.
            params.put(resourceListStr, "");
            params.put("taskContent", bean.getTaskContent());
        }
        // Files go under the part name "taskFile". Connection failures reach netError as well as
        // fail.
        OkHttpUtils.postAsynFiles(Xutils.URL_BASE + "/api/task/saveTask", "taskFile", bean.getTaskFile(),
                params, new HttpCallback() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        httpInterface.success(response);
                    }

                    @Override
                    public void onFailure(int msgCode, String eroMsg) {
                        super.onFailure(msgCode, eroMsg);
                        httpInterface.fail(eroMsg);
                    }

                    @Override
                    public void onNetConnectFailure() {
                        super.onNetConnectFailure();
                        httpInterface.netError();
                    }
                });
    }

    /**
     * 更新二维码用户ID
     *
     * @param token
     * @param httpInterface
     */
    public void updateQrcodeUserId(String token, final HttpInterface httpInterface) {
        // The user is identified by getUserId rather than getUid, and the caller supplies the
        // token.
        PostParams psotParams = new PostParams();
        psotParams.setUserId(SharePreferenceUtil.getUserId());
        psotParams.setToken(token);
        String body = new Gson().toJson(psotParams);
        postBody(Xutils.URL_BASE + "/api/user/updateQrcodeUserId", body, httpInterface);
    }

    /**
     * 获取任务资源
     *
     * @param textbookId     教材Id
     * @param textbookNodeId 教材节点Id
     * @param httpInterface
     */
    public void getPrepareLessonContent(String textbookId, String textbookNodeId, final HttpInterface httpInterface) {
        // School and creator come from preferences; textbook and node come from the caller.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("schoolId", SharePreferenceUtil.getSchoolId());
            jsonObject.put("createUser", SharePreferenceUtil.getUid());
            jsonObject.put("textbookId", textbookId);
            jsonObject.put("textbookNodeId", textbookNodeId);
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/home/prepareLesson/getPrepareLessonContent", jsonObject.toString(), httpInterface);
    }


    /**
     * 获取课堂互动列表
     *
     * @param pageNum
     * @param httpInterface
     */
    public void getInteractiveQuestionsList(int pageNum, final HttpInterface httpInterface) {
        // saveFlag is fixed at 0. The path comes from the Urls constants rather than a literal
        // here.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("createUser", SharePreferenceUtil.getUid());
            jsonObject.put("saveFlag", 0);

            JSONObject pageQuery = new JSONObject();
            pageQuery.put("pageSize", pageSize);
            pageQuery.put("pageNum", pageNum);
            jsonObject.put("pageQuery", pageQuery);
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + Urls.GET_INTERACTIVE_QUESTIONS_LIST, jsonObject.toString(), httpInterface);
    }

    /**
     * 获取系统时间
     *
     * @param httpInterface
     */
    public void getSystemTime(final HttpInterface httpInterface) {
        // This is the only GET request in this class; no parameters are sent.
        getAsyn(Xutils.URL_BASE + "/api/task/getSystemTime", httpInterface);
    }

    /**
     * 获取字典表接口
     *
     * @param addAllFlag
     * @param httpInterface
     */
    public void getMasterData(String addAllFlag, final HttpInterface httpInterface) {
        // dataType is fixed to "taskType", and addAllFlag is passed through as a form field.
        Map<String, String> params = new HashMap<>();
        params.put("dataType", "taskType");
        params.put("addAllFlag", addAllFlag);
        postParam(Xutils.URL_BASE + "/api/task/getMasterData", params, httpInterface);
    }


    /**
     * 获取任务列表
     *
     * @param bean          任务列表请求参数
     * @param pageNum
     * @param pageSize
     * @param httpInterface
     */
    public void getTaskList(TaskListBeanParam bean, int pageNum, int pageSize,
                            final HttpInterface httpInterface) {
        // The bean is changed in place with the creator and a new page object. The pageSize
        // argument shadows the field of the same name, so the caller's size is sent rather than
        // 10.
        bean.setCreateUser(SharePreferenceUtil.getUid());
        PostParams.Page page = new PostParams.Page();
        page.setPageNum(pageNum);
        page.setPageSize(pageSize);
        bean.setPageQuery(page);
        String body = new Gson().toJson(bean);
        postBody(Xutils.URL_BASE + "/api/task/getTaskList", body, httpInterface);
    }

    public void getTaskStudentList(String taskId, String classId, final HttpInterface httpInterface) {
        // Only task and class ids are sent.
        JSONObject object = new JSONObject();
        try {
            object.put("taskId", taskId);
            object.put("classId", classId);
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/task/getTaskStudentList", object.toString(), httpInterface);
    }

    /**
     * 获取学生提交任务
     *
     * @param taskId
     * @param stuNo
     * @param httpInterface
     */
    public void getStudentTaskCommitContent(int taskType, String taskId, String stuNo, final HttpInterface httpInterface) {
        // The class comes from getAssClassId and the subject from preferences. taskType is
        // included only in assistant mode, together with the task view operation codes.
        JSONObject object = new JSONObject();
        try {
            object.put("taskId", taskId);
            object.put("studentNo", stuNo);

            object.put("classId", SharePreferenceUtil.getAssClassId());
            object.put("subjectId", SharePreferenceUtil.getSubjectId());
            if (SharePreferenceUtil.isAssistantFlag()) {
                object.put("teacherId", SharePreferenceUtil.getUid());
                object.put("assistantId", SharePreferenceUtil.getAssistantId());
                object.put("workType", Constants.WORKTYPE_TASK);
                object.put("operationType", Constants.OPERATIONTYPE_TASK_SEE);
                object.put("taskType", taskType);
            }

        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/task/getStudentTaskCommitContent", object.toString(), httpInterface);
    }


    /**
     * 智能提醒
     *
     * @param taskTitle
     * @param subjectName
     * @param bean                                      学生实体信息
     * @param httpInterface
     */
    public void remindStudentCompleteTask(String taskTitle, String subjectName, TaskStudentBean bean, final HttpInterface httpInterface) {
        // The serialization runs before the try, so a null getData() throws NullPointerException
        // to the caller before any request.
        JSONObject object = new JSONObject();
        String s = new Gson().toJson(bean.getData().getUncommitStudentList());
        try {
            object.put("taskTitle", taskTitle);
            object.put("subjectName", subjectName);
            // The Gson text is parsed back into a JSONArray so the students nest as a real array,
            // not as a string. If the text is not an array, for example "null" from a null list,
            // the constructor throws, the catch ignores it, and the request goes out without
            // studentInfoList.
            object.put("studentInfoList", new JSONArray(s));
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/task/remindStudentCompleteTask", object.toString(), httpInterface);
    }

    /**
     * 互动课程确定发送
     * @param testPaperId
     * @param httpInterface
     */
    public void saveQuestionToSend(String testPaperId, final HttpInterface httpInterface) {
        // The class id is read from the stored preference key "classId" via getValue rather than
        // from getAssClassId.
        JSONObject object = new JSONObject();
        try {
            object.put("testPaperId", testPaperId);
            object.put("classId", SharePreferenceUtil.getValue(MyApplication.getContext(), "classId"));

        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/interactiveQuestions/saveQuestionToSend",
                object.toString(), httpInterface);
    }

    /**
     * 删除互动课程
     * @param testPaperId
     * @param httpInterface
     */
    public void deleteInteractive(String testPaperId,final HttpInterface httpInterface){
        // Only the test paper id is sent.
        JSONObject object = new JSONObject();
        try {
            object.put("testPaperId", testPaperId);
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/interactiveQuestions/deleteInteractive",
                object.toString(), httpInterface);
    }


    /**
     * 更新学生评价
     *
     * @param taskId
     * @param stuNo
     * @param evaluation                         评价
     * @param httpInterface
     */
    public void updateStudentEvaluation(String taskId, String stuNo, int evaluation, final HttpInterface httpInterface) {
        // evaluation is written as a JSON number next to the task and student ids.
        JSONObject object = new JSONObject();
        try {
            object.put("taskId", taskId);
            object.put("studentNo", stuNo);
            object.put("evaluation", evaluation);
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/task/updateStudentEvaluation", object.toString(), httpInterface);
    }


    /**
     * 获取任务提交内容
     *
     * @param taskId
     * @param httpInterface
     */
    public void getTaskCommitContent(String taskId, final HttpInterface httpInterface) {
        // This targets /api/task/getTaskDetail, unlike getTaskDetail, which posts the same key to
        // the repareLesson path.
        JSONObject object = new JSONObject();
        try {
            object.put("taskId", taskId);
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/task/getTaskDetail", object.toString(), httpInterface);
    }


    /**
     * 获取所属班级和课程
     *
     * @param httpInterface
     */
    public void getInfoByTeacher(final HttpInterface httpInterface) {
        // The teacher id comes from getStudentTeacherId. role is parsed from the string "62" so it
        // is sent as the JSON number 62 rather than as text.
        JSONObject object = new JSONObject();
        try {
            object.put("schoolId", SharePreferenceUtil.getSchoolId());
            object.put("teacherId", SharePreferenceUtil.getStudentTeacherId());
            object.put("role", Integer.parseInt("62"));
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/subjectDetails/getInfoByTeacher", object.toString(), httpInterface);
    }

    /**
     * 获取考试列表
     *
     * @param subjectId       科目id
     * @param subjectCategory 科目类别id
     * @param period          学段
     * @param gradeId         年级id
     * @param pageNum         当前页
     * @param httpInterface
     */
    public void getExamListForTeacherErrorBook(int subjectId, int subjectCategory, int period, String gradeId, int pageNum, final HttpInterface httpInterface) {
        // Subject, category and period come from the caller as ints; gradeId is a string. Paging
        // uses the shared size.
        JSONObject object = new JSONObject();
        try {
            object.put("createUser", SharePreferenceUtil.getUid());
            object.put("schoolId", SharePreferenceUtil.getSchoolId());
            object.put("subjectId", subjectId);
            object.put("subjectCategory", subjectCategory);
            object.put("period", period);
            object.put("gradeId", gradeId);
            JSONObject pageQuery = new JSONObject();
            pageQuery.put("pageNum", pageNum);
            pageQuery.put("pageSize", pageSize);
            object.put("pageQuery", pageQuery);
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/subjectDetails/getExamListForTeacherErrorBook", object.toString(), httpInterface);
    }


    /**
     * 获取考试下面的错题
     *  @param examId
     * @param gradeId
     * @param classId
     * @param subId
     * @param subCat
     * @param type
     * @param pageNum                     当前页
     * @param httpInterface
     */
    public void getExamErrorBookForTeacher(String examId, String gradeId, String classId, int subId,
                                           int subCat,int type, int pageNum, final HttpInterface httpInterface) {
        // type is sent as archiveFlag, subId as subjectId and subCat as subjectCategory. School
        // and uid come from preferences.
        JSONObject object = new JSONObject();

        try {
            object.put("examId", examId);
            object.put("gradeId", gradeId);
            object.put("classId", classId);
            object.put("schoolId", SharePreferenceUtil.getSchoolId());
            object.put("subjectId", subId);
            object.put("archiveFlag", type);
            object.put("subjectCategory", subCat);
            object.put("uid", SharePreferenceUtil.getUid());
            JSONObject pageQuery = new JSONObject();
            pageQuery.put("pageNum", pageNum);
            pageQuery.put("pageSize", pageSize);
            object.put("pageQuery", pageQuery);
        } catch (Exception e) {
        }

        postBody(Xutils.URL_BASE + "/api/subjectDetails/getExamErrorBookForTeacher", object.toString(), httpInterface);
    }

    /**
     * 获取作业列表
     *
     * @param subjectId     科目id
     * @param useDis
     * @param period        学段
     * @param pageNum       当前页
     * @param httpInterface
     */
    public void getHomeworkListForTeacherErrorBook(int subjectId, int useDis, int period, int pageNum, final HttpInterface httpInterface) {
        // The caller's useDis and period filter the list. The creator is the current uid, and
        // paging uses the shared size.
        JSONObject object = new JSONObject();
        try {
            object.put("createUser", SharePreferenceUtil.getUid());
            object.put("subjectId", subjectId);
            object.put("useDis", useDis);
            object.put("period", period);
            JSONObject pageQuery = new JSONObject();
            pageQuery.put("pageNum", pageNum);
            pageQuery.put("pageSize", pageSize);
            object.put("pageQuery", pageQuery);
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/subjectDetails/getHomeworkListForTeacherErrorBook", object.toString(), httpInterface);
    }

    /**
     * 获取课堂
     *
     * @param testPaperId   课堂id
     * @param httpInterface
     */
    public void getInteractAnswerSheetQuestion(String testPaperId, final HttpInterface httpInterface) {
        // The id is sent as a form field through postParam to the getInteractiveQuestions
        // endpoint.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("testPaperId", testPaperId);
        postParam(Xutils.URL_BASE + "/api/interactiveQuestions/getInteractiveQuestions", mapParams, httpInterface);
    }

    /**
     * 获取作业里面的错题
     *  @param homeworkId
     * @param classId
     * @param type
     * @param pageNum                      当前页
     * @param httpInterface
     */
    public void getHomeErrorBookForTeacher(String homeworkId, String classId, int type, int pageNum, final HttpInterface httpInterface) {
        // type is sent as archiveFlag, as in getExamErrorBookForTeacher. The creator is the
        // current uid.
        JSONObject object = new JSONObject();
        try {
            object.put("createUser", SharePreferenceUtil.getUid());
            object.put("classId", classId);
            object.put("archiveFlag", type);
            object.put("homeworkId", homeworkId);
            JSONObject pageQuery = new JSONObject();
            pageQuery.put("pageNum", pageNum);
            pageQuery.put("pageSize", pageSize);
            object.put("pageQuery", pageQuery);
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/subjectDetails/getHomeErrorBookForTeacher", object.toString(), httpInterface);
    }


    /**
     * 获取视频路径
     *
     * @param resourceId    资源id
     * @param classId       班级id
     * @param httpInterface
     */
    public void getVideoList(String resourceId, String classId, final HttpInterface httpInterface) {
        // The current uid is sent under the key userId, together with the caller's resource and
        // class.
        JSONObject object = new JSONObject();
        try {
            object.put("resourceId", resourceId);
            object.put("userId", SharePreferenceUtil.getUid());
            object.put("classId", classId);
            object.put("schoolId", SharePreferenceUtil.getSchoolId());
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/videoPlay/getVideoList", object.toString(), httpInterface);
    }

    /**
     * 获取章节资源数量
     *
     * @param textBookId    教材id
     * @param firstNodeId   一级节点id
     * @param classId       班级id
     * @param startTime     开始时间
     * @param endTime       结束时间
     * @param spaceFlag
     * @param httpInterface
     */
    public void getNodeIdListResourceNum(String textBookId, String firstNodeId, String classId,
                                         String startTime, String endTime, int spaceFlag, final HttpInterface httpInterface) {
        // Subject, user and school come from preferences; the textbook, node, class and time
        // window come from the caller.
        JSONObject object = new JSONObject();
        try {
            object.put("textBookId", textBookId);
            object.put("firstNodeId", firstNodeId);
            object.put("subjectId", SharePreferenceUtil.getSubjectId());
            object.put("classId", classId);
            object.put("spaceFlag", spaceFlag);
            object.put("userId", SharePreferenceUtil.getUid());
            object.put("schoolId", SharePreferenceUtil.getSchoolId());
            object.put("startTime", startTime);
            object.put("endTime", endTime);
        } catch (Exception e) {
        }
        // The assembled object is logged at error level before sending; string concatenation uses
        // the JSONObject's toString.
        Log.e("teacher", "getNodeIdListResourceNum====>" + object);
        postBody(Xutils.URL_BASE + "/api/resourcesPool/getNodeIdListResourceNum", object.toString(), httpInterface);
    }

    /**
     * 随堂微课讲解
     *
     * @param resourceId    视频id
     * @param httpInterface
     */
    public void getVideoInfo(String resourceId, final HttpInterface httpInterface) {
        // Only the resource id and the current uid as userId are sent.
        JSONObject object = new JSONObject();
        try {
            object.put("resourceId", resourceId);
            object.put("userId", SharePreferenceUtil.getUid());
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/videoPlay/getVideoInfo", object.toString(), httpInterface);
    }

    /**
     * 微课删除
     *
     * @param questionId
     * @param httpInterface
     */
    public void deleteHomeworkListForTeacherErrorBook(String questionId, HttpInterface httpInterface) {
        // The questionId argument is sent under the key resourceId, together with the current uid.
        JSONObject object = new JSONObject();
        try {
            object.put("resourceId", questionId);
            object.put("userId", SharePreferenceUtil.getUid());
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/subjectDetails/deleteHomeworkListForTeacherErrorBook", object.toString(), httpInterface);
    }

    /**
     * 重做任务
     *
     * @param taskId
     * @param httpInterface
     */
    public void resetTask(String taskId, String studentNo, HttpInterface httpInterface) {
        // The task and the student whose submission is reset are both sent; no identity is read
        // from preferences.
        JSONObject object = new JSONObject();
        try {
            object.put("taskId", taskId);
            object.put("studentNo", studentNo);
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/task/resetTask", object.toString(), httpInterface);
    }

    /**
     * 更新错题本归档信息
     * @param examId
     * @param homeworkId
     * @param questionId
     * @param type
     * @param httpInterface
     */
    public void updateErrorBookArchiveInfo(String examId, String homeworkId, String questionId, int type, HttpInterface httpInterface) {
        // questionId is sent as questionBankId and type as errorbookType. User and school come
        // from preferences.
        JSONObject object = new JSONObject();
        try {
            object.put("examId", examId);
            object.put("homeworkId", homeworkId);
            object.put("questionBankId", questionId);
            object.put("errorbookType", type);
            object.put("userId", SharePreferenceUtil.getUid());
            object.put("schoolId", SharePreferenceUtil.getSchoolId());
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/subjectDetails/updateErrorbookArchiveInfo", object.toString(), httpInterface);
    }

    /**
     * 删除 错题
     *
     * @param examId
     * @param homeworkId
     * @param questionId
     * @param type
     * @param httpInterface
     */
    public void deleteErrorBookArchiveInfo(String examId, String homeworkId, String questionId, int type, HttpInterface httpInterface) {
        // The body is built the same way as in updateErrorBookArchiveInfo; only the endpoint
        // differs.
        JSONObject object = new JSONObject();
        try {
            object.put("examId", examId);
            object.put("homeworkId", homeworkId);
            object.put("questionBankId", questionId);
            object.put("errorbookType", type);
            object.put("userId", SharePreferenceUtil.getUid());
            object.put("schoolId", SharePreferenceUtil.getSchoolId());
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/subjectDetails/deleteErrorbookArchiveInfo", object.toString(), httpInterface);
    }


    /**
     * 获取错题学生列表
     *
     * @param homeworkId
     * @param examId
     * @param classId
     * @param questionId
     * @param subId
     * @param httpInterface
     */
    public void getErrorBookStudentList(String homeworkId, String examId, String classId, String questionId, int subId, HttpInterface httpInterface) {
        // questionId is sent as questionBankId. Both homeworkId and examId are included, with
        // either possibly null; a null value leaves that key out.
        JSONObject object = new JSONObject();
        try {
            object.put("homeworkId", homeworkId);
            object.put("examId", examId);
            object.put("questionBankId", questionId);
            object.put("classId", classId);
            object.put("subjectId", subId);
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/subjectDetails/getErrorBookStudentList", object.toString(), httpInterface);
    }

    /**
     * 获取已归档的错题
     *  @param gradeId
     * @param classId
     * @param categoryId
     * @param subId
     * @param pageNum                    当前页
     * @param httpInterface
     */
    public void getArchiveErrorBookForTeacher(String gradeId, String classId, String categoryId, int subId, int pageNum, HttpInterface httpInterface) {

        // categoryId is a string here, sent as subjectCategory. The school id is read through the
        // application context.
        JSONObject object = new JSONObject();
        try {
            object.put("gradeId", gradeId);
            object.put("classId", classId);
            object.put("schoolId", SharePreferenceUtil.getSchoolId(MyApplication.getContext()));
            object.put("subjectId", subId);
            object.put("subjectCategory", categoryId);
            object.put("uid", SharePreferenceUtil.getUid());

            JSONObject pageQuery = new JSONObject();
            pageQuery.put("pageNum", pageNum);
            pageQuery.put("pageSize", pageSize);
            object.put("pageQuery", pageQuery);
        } catch (Exception e) {
        }

        postBody(Xutils.URL_BASE + "/api/subjectDetails/getArchiveErrorBookForTeacher", object.toString(), httpInterface);
    }

    /**
     * 作业提醒(统计页面的)
     *
     * @param homeWorkType
     * @param homeworkId
     * @param httpInterface
     */
    public void homeWorkReminder(int homeWorkType, String homeworkId, HttpInterface httpInterface) {
        // The reminder kind goes under "type", and the current uid is sent as userId.
        JSONObject object = new JSONObject();
        try {
            object.put("homeworkId", homeworkId);
            object.put("type", homeWorkType);
            object.put("userId", SharePreferenceUtil.getUid());
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/homeworkReminderPush/homeWorkReminder", object.toString(), httpInterface);
    }

    /**
     * 保存语音任务信息
     *
     * @param bean
     * @param httpInterface
     */
    public void postVoiceWorkTask(TeaAssTaskWorkParamBean bean, final HttpInterface httpInterface) {
        // The whole bean is sent as one JSON string in the form field "assistantVo", next to the
        // voice files.
        Map<String, Object> postParams = new HashMap<>();
        String json = new Gson().toJson(bean);
        postParams.put("assistantVo", json);
        List<File> files = new ArrayList<>();
        // Each VoiceInfoBean contributes the file at its path, in list order. No existence check
        // is made.
        for (VoiceInfoBean head : bean.getVoiceInfoList()) {
            files.add(new File(head.getFilePath()));
        }
        Log.i("postVoiceWorkTask", json);

        // The files go under the part name "voiceList". Connection failures reach netError.
        OkHttpUtils.postAsynFiles(Xutils.URL_BASE + "/api/assistant/sendAssistantTask", "voiceList", files, postParams, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                httpInterface.success(response);
            }

            @Override
            public void onFailure(int msgCode, String eroMsg) {
                super.onFailure(msgCode, eroMsg);
                httpInterface.fail(eroMsg);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
                httpInterface.netError();
            }
        });
    }

    /**
     * 获取语音库
     *
     * @param period
     * @param httpInterface
     */
    public void getAssistantList(int period, String resType, int category, int pageNum, HttpInterface httpInterface) {
        // The teacher is the current uid. Period, resource type and category filter the list, with
        // the shared page size.
        JSONObject object = new JSONObject();
        try {
            object.put("teacherId", SharePreferenceUtil.getUid());
            object.put("period", period);
            object.put("resType", resType);
            object.put("category", category);

            JSONObject pageQuery = new JSONObject();
            pageQuery.put("pageNum", pageNum);
            pageQuery.put("pageSize", pageSize);
            object.put("pageQuery", pageQuery);
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/assistant/getAssistantList", object.toString(), httpInterface);
    }

    /**
     * 获取教师信息
     *
     * @param httpInterface
     */
    public void getTeacherInfo(String classId, String subjectId, HttpInterface httpInterface) {
        // Only the caller's class and subject ids are sent.
        JSONObject object = new JSONObject();
        try {
            object.put("classId", classId);
            object.put("subjectId", subjectId);
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/assistant/getTeacherInfo", object.toString(), httpInterface);
    }

    /**
     * 获取科目信息
     *
     * @param httpInterface
     */
    public void getClassSubjectList(HttpInterface httpInterface) {
        // The value from getUserId is sent under the key "phone".
        JSONObject object = new JSONObject();
        try {
            object.put("phone", SharePreferenceUtil.getUserId());
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/assistant/getClassSubjectList", object.toString(), httpInterface);
    }

    /**
     * 获取待办列表
     *
     * @param subjectId
     * @param httpInterface
     */
    public void getTodoList(String subjectId, String type, int period, int pageNum, HttpInterface httpInterface) {
        // The assistant comes from preferences. The type argument is sent as operationType,
        // alongside subject, period and paging.
        JSONObject object = new JSONObject();
        try {
            object.put("assistantId", SharePreferenceUtil.getAssistantId());
            object.put("subjectId", subjectId);
            object.put("operationType", type);
            object.put("period", period);

            JSONObject pageQuery = new JSONObject();
            pageQuery.put("pageNum", pageNum);
            pageQuery.put("pageSize", pageSize);
            object.put("pageQuery", pageQuery);
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/assistant/getTodoList", object.toString(), httpInterface);
    }

    /**
     * 获取完成列表数据
     *
     * @param subjectId
     * @param type
     * @param sender
     * @param pageNum
     * @param httpInterface
     */
    public void getFinishList(String subjectId, String type, int period, String sender, int pageNum, HttpInterface httpInterface) {
        // This has the same shape as getTodoList, plus the sender filter.
        JSONObject object = new JSONObject();
        try {
            object.put("assistantId", SharePreferenceUtil.getAssistantId());
            object.put("subjectId", subjectId);
            object.put("operationType", type);
            object.put("sender", sender);
            object.put("period", period);

            JSONObject pageQuery = new JSONObject();
            pageQuery.put("pageNum", pageNum);
            pageQuery.put("pageSize", pageSize);
            object.put("pageQuery", pageQuery);
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/assistant/getFinishList", object.toString(), httpInterface);
    }

    /**
     * 获取行为统计
     *
     * @param httpInterface
     */
    public void getBehaviorCount(HttpInterface httpInterface) {
        // Only the stored assistant id is sent.
        JSONObject object = new JSONObject();
        try {
            object.put("assistantId", SharePreferenceUtil.getAssistantId());
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/assistant/getBehaviorCount", object.toString(), httpInterface);
    }

    /**
     * 助教更新完成列表信息
     *
     * @param id
     * @param httpInterface
     */
    public void updAssistantTaskFinish(String id, HttpInterface httpInterface) {
        // Only the given record id is sent.
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
        } catch (Exception e) {
        }
        postBody(Xutils.URL_BASE + "/api/assistant/updAssistantTaskFinish", object.toString(), httpInterface);
    }


    /**
     * 删除任务
     *
     * @param taskId
     * @param httpInterface
     */
    public void deleteTaskNew(String taskId, HttpInterface httpInterface) {
        // This posts the task id to the /api/task delete path, unlike deleteTask, which uses the
        // prepareLesson path.
        JSONObject object = new JSONObject();
        try {
            object.put("taskId", taskId);
        } catch (Exception e) {

        }
        postBody(Xutils.URL_BASE + "/api/task/deleteTask", object.toString(), httpInterface);
    }

    /**
     * 助教推送列表
     *
     * @param operationType
     * @param period
     * @param pageNum
     * @param httpInterface
     */
    public void getAssistantTaskListByTeacher(String operationType, int period, int pageNum, HttpInterface httpInterface) {
        // The teacher is the current uid; operationType and period filter the list with the shared
        // page size.
        JSONObject object = new JSONObject();
        try {
            object.put("teacherId", SharePreferenceUtil.getUid());
            object.put("operationType", operationType);
            object.put("period", period);

            JSONObject pageQuery = new JSONObject();
            pageQuery.put("pageNum", pageNum);
            pageQuery.put("pageSize", pageSize);
            object.put("pageQuery", pageQuery);
        } catch (Exception e) {

        }
        postBody(Xutils.URL_BASE + "/api/assistant/getAssistantTaskListByTeacher", object.toString(), httpInterface);
    }

    /**
     * 删除助教任务
     *
     * @param id
     * @param httpInterface
     */
    public void delAssistantTask(String id, final HttpInterface httpInterface) {
        // The id is sent as a form field through postParam rather than as a JSON body.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        postParam(Xutils.URL_BASE + "/api/assistant/delAssistantTask", params, httpInterface);
    }

}
