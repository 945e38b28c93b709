/*
 * Posts JSON requests for one homework's student score, teacher remark, score detail and item
 * answer detail, and hands each outcome to an ExcellentHomeworkChildCallBack. Each public method
 * fills a fresh PostParam and serializes it with Gson. It then posts it asynchronously to
 * Xutils.URL_BASE plus one of the path constants. On success the HttpCallback parses the reply
 * into a bean, except for item answers, where the raw string is passed through. Transport failures
 * arrive at onFailure and are forwarded as onError. No state is shared between calls, so they may
 * be made in any order.
 */
package com.example.administrator.teacherclient.data.service.Homework;

import android.util.Log;

import com.example.administrator.teacherclient.bean.homework.excellenhomework.ExcellentHomeworkDetailBena;
import com.example.administrator.teacherclient.bean.homework.excellenhomework.ExcellentHomeworkStudentScoreBean;
import com.example.administrator.teacherclient.bean.homework.excellenhomework.TeacherRemarkBean;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.Xutils;
import com.example.administrator.teacherclient.utils.okhttp.HttpCallback;
import com.example.administrator.teacherclient.utils.okhttp.OkHttpUtils;
import com.google.gson.Gson;

public class ExcellentHomeworkChildService {
    public static final String GET_HOMEWORK_DETAIL = "/api/correct/getHomeworkDetail";//成绩明细
    public static final String GET_ITEM_ANSWER_DETAIL = "/api/correct/getItemAnswerDetail";//客观题学生答题情况明细
    public static final String GET_HOMEWORK_REMARK = "/api/correct/getHomeworkRemark";//教师点评
    public static final String GET_HOMEWORK_STUDENT_SCORE = "/api/correct/getHomeworkStudentScore";//学生成绩
    public static final String GET_HOMEWORK_CLASS_RANK = "/api/correct/getHomeworkClassRank";//班级对比

    /**
     * Result sink for the requests below; the methods in this class call only onSuccess and
     * onError, so onCancelled and onFinished are not triggered from here.
     */
    public interface ExcellentHomeworkChildCallBack<T> {
        void onSuccess(T result);

        void onError(String ex);

        void onCancelled(String cex);

        void onFinished();
    }

    /**
     * Request body model whose field names become the JSON keys, so homeworktype goes out in
     * exactly that spelling. Gson's default settings leave null fields out of the body, so each
     * request sends only the fields whose setters it calls.
     */
    private static class PostParam {
        private String homeworkId;
        private String homeworktype;
        private String studentId;
        private String role;
        private String useDis;

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setUseDis(String useDis) {
            this.useDis = useDis;
        }

        public String getUseDis() {
            return useDis;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getStudentId() {
            return studentId;
        }

        private String subjectId;
        private String studentNo;

        public String getHomeworktype() {
            return homeworktype;
        }

        public void setHomeworktype(String homeworktype) {
            this.homeworktype = homeworktype;
        }

        public String getHomeworkId() {
            return homeworkId;
        }

        public void setHomeworkId(String homeworkId) {
            this.homeworkId = homeworkId;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getStudentNo() {
            return studentNo;
        }

        public void setStudentNo(String studentNo) {
            this.studentNo = studentNo;
        }
    }

    /**
     * Only homeworkId and studentId are set, so for ids "h1" and "s9" the body is
     * {"homeworkId":"h1","studentId":"s9"}; every other PostParam field stays null and is dropped.
     */
    public static void getHomeworkStudentScore(String homeworkId, String
            studentId, final ExcellentHomeworkChildCallBack<ExcellentHomeworkStudentScoreBean> homeworkChildCallBack) {
        //请求参数
        ExcellentHomeworkChildService.PostParam postParam = new ExcellentHomeworkChildService.PostParam();
        postParam.setHomeworkId(homeworkId);
        postParam.setStudentId(studentId);
        Gson gson = new Gson();
        String body = gson.toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_HOMEWORK_STUDENT_SCORE, body, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    Gson gson = new Gson();
                    // Parsing sits inside try. A body that does not match
                    // ExcellentHomeworkStudentScoreBean is logged and reported through onError.
                    ExcellentHomeworkStudentScoreBean scoreBean = gson.fromJson(result, ExcellentHomeworkStudentScoreBean.class);
                    homeworkChildCallBack.onSuccess(scoreBean);
                } catch (Exception e) {
                    Log.e("ExcellentHomeworkChildS", "e:" + e);
                    // Parse errors reach the caller as onError with an empty string; the exception
                    // itself only goes to the log.
                    homeworkChildCallBack.onError("");
                }
            }

            @Override
            public void onFailure(int errorCode, String stateCode) {
                super.onFailure(errorCode, stateCode);
                // The caller sees stateCode, not the numeric errorCode.
                homeworkChildCallBack.onError(stateCode);
            }
        });
    }


    /**
     * 获取当前班级教师点评信息
     */
    public static void getHomeworkRemark(String hwId, String studentId, final ExcellentHomeworkChildCallBack<TeacherRemarkBean> childCallBack) {
        //请求参数
        ExcellentHomeworkChildService.PostParam postParam = new ExcellentHomeworkChildService.PostParam();
        postParam.setHomeworkId(hwId);
        postParam.setStudentId(studentId);
        Gson gson = new Gson();
        String body = gson.toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_HOMEWORK_REMARK, body, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null body is reported as onError with an empty message; a non-null body is
                // parsed straight into TeacherRemarkBean and delivered.
                if (result != null) {
                    Gson gson = new Gson();
                    TeacherRemarkBean popBean = gson.fromJson(result, TeacherRemarkBean.class);
                    childCallBack.onSuccess(popBean);
                } else {
                    childCallBack.onError("");
                }
            }

            @Override
            public void onFailure(int errorCode, String stateCode) {
                super.onFailure(errorCode, stateCode);
                childCallBack.onError(stateCode);
            }
        });
    }

    /**
     * 获取成绩明细,以及班级对比
     */
    public static void getHomeworkDetail(String homeworkId, String studentId, final ExcellentHomeworkChildCallBack<ExcellentHomeworkDetailBena> childCallBack) {
        //请求参数
        ExcellentHomeworkChildService.PostParam postParam = new ExcellentHomeworkChildService.PostParam();
        postParam.setHomeworkId(homeworkId);
        postParam.setStudentId(studentId);
        // Unlike the score and remark requests, this body also carries the role read from
        // SharePreferenceUtil at call time.
        postParam.setRole(SharePreferenceUtil.getRole());
        Gson gson = new Gson();
        String body = gson.toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_HOMEWORK_DETAIL, body, new HttpCallback() {


            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    Gson gson = new Gson();
                    ExcellentHomeworkDetailBena data = gson.fromJson(result, ExcellentHomeworkDetailBena.class);
                    childCallBack.onSuccess(data);
                } else {
                    childCallBack.onError("");
                }
            }

            @Override
            public void onFailure(int errorCode, String stateCode) {
                super.onFailure(errorCode, stateCode);
                childCallBack.onError(stateCode);
            }
        });
    }

    /**
     * 获取成绩明细中的答题情况
     */
    public static void getItemAnswerDetail(String hwId, String homeworkType, final ExcellentHomeworkChildCallBack<String> childCallBack) {
        //请求参数
        ExcellentHomeworkChildService.PostParam postParam = new ExcellentHomeworkChildService.PostParam();
        postParam.setHomeworkId(hwId);
        // This body carries homework type and role instead of a student id.
        postParam.setHomeworktype(homeworkType);
        postParam.setRole(SharePreferenceUtil.getRole());
        Gson gson = new Gson();
        String body = gson.toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_ITEM_ANSWER_DETAIL, body, new HttpCallback() {


            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    // The reply is passed on unparsed; the caller decides how to read it.
                    childCallBack.onSuccess(result);
                } else {
                    childCallBack.onError("");
                }
            }

            @Override
            public void onFailure(int errorCode, String stateCode) {
                super.onFailure(errorCode, stateCode);
                childCallBack.onError(stateCode);
            }
        });
    }
}
