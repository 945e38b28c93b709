/*
 * Performs the app login by posting the user id, the password and a fixed app flag through the
 * login-specific post method of Xutils, then hands the reply text to the caller's
 * RequestCallbacks. The reply is only checked for being well-formed JSON. If it is not, it is
 * replaced by a serialized empty PersonMessage and a connection-error toast is shown, so the
 * callback is invoked in both cases.
 */
package com.example.administrator.teacherclient.data.service.Personal;

import android.content.Context;
import android.util.Log;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.data.model.personal.PersonMessage;
import com.example.administrator.teacherclient.data.service.BaseDataService;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.utils.Xutils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 登陆的服务类
 */
public class PersonalLoginService extends BaseDataService {

    // 地址
    private static final String URL_POST_LOGIN = "/api/user/appLogin";

    public static void login(Context context, String uId, String password, final RequestCallbacks cb) {
        try {
            JSONObject paramJson = new JSONObject();
            paramJson.put("userId", uId);
            paramJson.put("password", password);
            paramJson.put("appFlag", "T");
            Xutils.getInstance().postJsonDataLogin(context, URL_POST_LOGIN, paramJson, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    try {
                        JsonParser parser = new JsonParser();
                        // The reply is parsed only to validate it; the parsed tree is discarded,
                        // and cb receives the raw string unchanged.
                        parser.parse(result);
                        cb.doCallBack(result);
                    } catch (JsonParseException e) {
                        // 服务器返回的并不是一个JSON字符串格式时, 回调一个空的登录结果
                        PersonMessage personMessage = new PersonMessage();
                        PersonMessage.MetaBean metaBean = new PersonMessage.MetaBean();
                        PersonMessage.DataBean dataBean = new PersonMessage.DataBean();
                        personMessage.setMeta(metaBean);
                        personMessage.setData(dataBean);
                        // Meta and data are set to fresh beans so that both members appear in the
                        // JSON, though Gson leaves out any of their fields that are null.
                        cb.doCallBack(new Gson().toJson(personMessage));
                        ToastUtil.showText(UiUtil.getString(R.string.connect_server_error));
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("======", "login-e", e);
        }
    }

    /**
     * 要回调的接口
     */
    public interface RequestCallbacks {
        /**
         * Receives either the server's raw reply text or the serialized empty PersonMessage built
         * on a parse failure.
         */
        void doCallBack(String result);
    }
}
