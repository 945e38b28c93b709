/*
 * Posts two queries over OkHttp rather than Xutils, each to Xutils.URL_BASE joined with a relative
 * path: a homework's micro list keyed by homeworkId and role, and a count query keyed by
 * teacherId. Both methods fill a PostParam and serialize it with Gson as the JSON body. On success
 * they map the reply with Gson into a bean for the caller's ClassTestCallBack, and on failure they
 * pass only the message to onError.
 */
package com.example.administrator.teacherclient.data.service.Homework;

import com.example.administrator.teacherclient.data.model.Homework.ClassTestMsgBean;
import com.example.administrator.teacherclient.data.model.Homework.MicroClassListBean;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.Xutils;
import com.example.administrator.teacherclient.utils.okhttp.HttpCallback;
import com.example.administrator.teacherclient.utils.okhttp.OkHttpUtils;
import com.google.gson.Gson;

/**
 * 微课作业的相关网络请求
 */

public class MicroClassListService {

    //微课作业列表的网络请求地址
    public static String GET_HOMEWORK_MICRO_LIST = "/api/homeworkI/getHomeworkMicroList";

    //微课作业的未批改，待发布，已发布列表
    public static String GET_NOT_CORRECTION_COUNT = "/api/answerTheSituation/getNotCorrectingCount";


    public static void getHomeworkMicroList(String homeworkId, final ClassTestCallBack<MicroClassListBean> classTestCallBack) {
        PostParam postParam = new PostParam();
        postParam.setHomeworkId(homeworkId);
        // role comes from stored preferences and teacherId is left unset; Gson skips null fields
        // by default, so the body holds only homeworkId and role.
        postParam.setRole(SharePreferenceUtil.getRole());

        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_HOMEWORK_MICRO_LIST, body, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // The base handler runs first, then the reply is mapped by field name into
                // MicroClassListBean and passed to onSuccess.
                super.onSuccess(response);
                MicroClassListBean bean = new Gson().fromJson(response, MicroClassListBean.class);
                classTestCallBack.onSuccess(bean);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                classTestCallBack.onError(message);
            }
        });
    }

    /**
     * Request-body holder shared by both queries. Each query fills only the fields its endpoint
     * uses, and the fields left null are omitted by Gson.
     */
    static class PostParam {
        private String teacherId;
        private String homeworkId;
        private String role;


        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }


        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getHomeworkId() {
            return homeworkId;
        }

        public void setHomeworkId(String homeworkId) {
            this.homeworkId = homeworkId;
        }

    }

    public static void getNotCorrectingCount(String teacherId, final MicroClassListService.ClassTestCallBack<ClassTestMsgBean> classTestCallBack) {

        PostParam postParam = new PostParam();
        // Only teacherId is set, so the serialized body carries teacherId alone, with homeworkId
        // and role omitted.
        postParam.setTeacherId(teacherId);

        String body = new Gson().toJson(postParam);
        OkHttpUtils.postAync(Xutils.URL_BASE + GET_NOT_CORRECTION_COUNT, body, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                ClassTestMsgBean bean = new Gson().fromJson(response, ClassTestMsgBean.class);
                classTestCallBack.onSuccess(bean);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                classTestCallBack.onError(message);
            }
        });
    }

    /**
     * Result callback for these queries. Within this class only onSuccess and onError are called,
     * never onCancelled or onFinished.
     */
    public interface ClassTestCallBack<T> {

        /**
         * 请求成功
         */
        public void onSuccess(T result);

        /**
         * 请求失败
         *
         * @param message
         */
        public void onError(String message);

        /**
         * 用户自定义的取消
         */
        public void onCancelled(String message);

        /**
         * 请求结束
         */
        public void onFinished();
    }
}
