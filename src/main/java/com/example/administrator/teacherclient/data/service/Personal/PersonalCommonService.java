/*
 * Wraps the personal-account endpoints of the server. Each static method packs its arguments into
 * a JSON body, posts it through the shared Xutils instance to a relative API path, and answers
 * asynchronously through the callback it was given. The RequestCallback methods parse the reply
 * with org.json and wrap either the whole object or its "data" member in a ResultModel. If that
 * parsing fails, they show a toast instead of calling back. uploadHeadImageXx instead maps the
 * reply with Gson and forwards transport errors, while addIntergral takes no callback, announces
 * the reply over EventBus and briefly swaps the application-wide HTTP tag around its request.
 */
package com.example.administrator.teacherclient.data.service.Personal;

import android.content.Context;
import android.util.Log;

import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.common.BusEventBean;
import com.example.administrator.teacherclient.bean.resource.HeadImgBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.BaseDataService;
import com.example.administrator.teacherclient.data.service.ClassTestCallBackXx;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.Xutils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalCommonService extends BaseDataService {


    /*
    * 上传用户头像
    * */
    private static final String URL_POST_UPLOAD_HEAD_IMG = "/api/personal/updateHeadImage";

    /**
     * Sends the already-encoded image string under the key "imgeFile", together with the user id
     * and the school id read from SharePreferenceUtil at call time; cb receives the whole reply
     * object, not just its data member.
     */
    public static void uploadHeadImage(Context context, String uId, String encodeString, final RequestCallback cb) {
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("uId", uId);
            paramJson.put("imgeFile", encodeString);
             paramJson.put("schoolId", SharePreferenceUtil.getSchoolId());
            Xutils.getInstance().postJsonData(context, URL_POST_UPLOAD_HEAD_IMG, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    final ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "uploadHeadImage-s");
                        JSONObject json = new JSONObject(result);
                        rm.setData(json);
                        // This call sits inside the try, so an exception thrown by the caller's
                        // own callback is also caught and ends in the generic error toast.
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "uploadHeadImage-e", e);
                        PersonalCommonService.showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            // Reached only if building the request body fails; then no request is sent and cb is
            // never called.
            Log.e("======", "getSubjectInfoByTeacherId-e", e);
        }
    }
    /**
     * Builds the same request as uploadHeadImage, but the reply is turned into a HeadImgBean by
     * Gson and handed to cb.onSuccess, while failures reported by Xutils reach cb.onError with
     * their own message.
     */
    public static void uploadHeadImageXx(Context context, String uId, String encodeString, final ClassTestCallBackXx<HeadImgBean> cb) {
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("uId", uId);
            paramJson.put("imgeFile", encodeString);
            paramJson.put("schoolId", SharePreferenceUtil.getSchoolId());
            Xutils.getInstance().postJsonDataXx(context, URL_POST_UPLOAD_HEAD_IMG, paramJson, new Xutils.XxCallBack() {
                @Override
                public void onResponse(String result) {
                    Gson gson = new Gson();
                    // Gson fills only the HeadImgBean fields whose names match members of the
                    // reply; fields with no match keep their default values.
                    HeadImgBean model = gson.fromJson(result, HeadImgBean.class);
                    cb.onSuccess(model);
                }

                @Override
                public void onErorr(String msg) {
                    cb.onError(msg);
                }
            });
        } catch (JSONException e) {
            Log.e("======", "getSubjectInfoByTeacherId-e", e);
        }
    }
    /*
    * 修改密码
    * */
    private static final String URL_POST_MODIFY_PSW = "/api/personal/modifyPassword";

    /**
     * Sends the old and new password together with two user identifiers; cb receives only the
     * "data" object of the reply.
     */
    public static void modifyPassword(Context context, String uId, String userUid, String oldPwd, String newPwd, final RequestCallback cb) {
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("uId", uId);
            paramJson.put("userUid", userUid);
            paramJson.put("oldPwd", oldPwd);
            paramJson.put("newPwd", newPwd);

            Xutils.getInstance().postJsonData(context, URL_POST_MODIFY_PSW, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    final ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "modifyPassword-s");
                        JSONObject f = new JSONObject(result);
                        // If the reply has no "data" member, or it is not an object, getJSONObject
                        // throws, so cb is skipped and the error toast shows instead.
                        JSONObject data = f.getJSONObject("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "modifyPassword-e", e);
                        PersonalCommonService.showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "getSubjectInfoByTeacherId-e", e);
        }
    }


    /*
 *退出登录
 *
 */
    private static final String URL_POST_LOGOUT = "/api/user/logout";

    /**
     * Posts the user id under "userId"; cb gets the whole reply object, whatever it reports.
     */
    public static void logout(Context context, String userId, final RequestCallback cb) {
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("userId", userId);

            Xutils.getInstance().postJsonData(context, URL_POST_LOGOUT, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    final ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "logout-s");
                        JSONObject json = new JSONObject(result);
                        rm.setData(json);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "logout-e", e);
                        PersonalCommonService.showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "logout-e", e);
        }
    }


    /**
     * 获得文件类型列表
     */

    public static final String URL_POST_GET_FILE_TYPE = "/api/courseware/selectFileType";

    public static void getFileTypeList(Context context, final RequestCallback cb) {
        try {
            // An empty body is still posted, since this endpoint takes no filters.
            JSONObject paramJson = new JSONObject();

            Xutils.getInstance().postJsonData(context, URL_POST_GET_FILE_TYPE, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    final ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getFileTypeList-s");
                        JSONObject f = new JSONObject(result);
                        // Here "data" must be an array; an object or a missing member leads to the
                        // toast path without calling cb.
                        JSONArray data = f.getJSONArray("data");
                        rm.setData(data);
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "getFileTypeList-e", e);
                        PersonalCommonService.showToast("系统异常");
                    }
                }
            });
        } catch (Exception e) {
            Log.e("======", "getFileTypeList-e", e);
        }
    }

    /**
     * 查询用户的积分
     */
    public static final String URL_POST_GET_INTEGRAL = "/api/integral/getShowIntegral";

    /**
     * Looks up the points of the given user, sent under the lower-case key "uid"; cb receives the
     * reply's "data" object.
     */
    public static void getIntergral(Context context, String id, final RequestCallback cb) {
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("uid", id);
            Xutils.getInstance().postJsonData(context, URL_POST_GET_INTEGRAL, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    final ResultModel rm = new ResultModel();
                    try {
                        Log.i("======", "getIntergral-s");
                        JSONObject f = new JSONObject(result);
                        rm.setData(f.getJSONObject("data"));
                        cb.doCallback(rm);
                    } catch (Exception e) {
                        Log.e("======", "addPlayTime-e", e);
                        PersonalCommonService.showToast("系统异常");
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "addPlayTime-e", e);
        }
    }

    /**
     * 添加积分，成功后通知界面刷新积分
     */
    public static final String URL_POST_ADD_INTEGRAL = "/api/integral/addIntegral";

    /**
     * The caller gets no callback, only the bus event after a reply arrives; the user comes from
     * SharePreferenceUtil, and roleCode is sent as a JSON number.
     */
    public static void addIntergral(Context context, int roleCode) {
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("uid", SharePreferenceUtil.getUid());
            paramJson.put("roleCode", roleCode);

            // The award belongs to the context it is sent with (the callers pass the application), not to
            // the screen in front, which often closes at once and would cancel it.
            Object screen = MyApplication.getCurrentHttpTag();
            MyApplication.setCurrentHttpTag(context);
            Xutils.getInstance().postJsonData(context, URL_POST_ADD_INTEGRAL, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    Log.i("======", "getIntergral-s");
                    // The reply body is not inspected: any response delivered to onResponse posts
                    // a BusEventBean with code 155, so screens subscribed for that code can
                    // refresh the shown points.
                    EventBus.getDefault().post(new BusEventBean(155));
                }
            });
            // Puts the previous tag back as soon as the request has been issued, so requests
            // started later from the current screen carry that screen's tag again; the swap must
            // wrap exactly this one call.
            MyApplication.setCurrentHttpTag(screen);
        } catch (JSONException e) {
            Log.e("======", "addPlayTime-e", e);
        }
    }
}
