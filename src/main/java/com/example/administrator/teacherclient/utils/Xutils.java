/*
 * Wraps the xUtils HTTP client in one lazily created instance that sends GET, form POST, JSON
 * POST, multipart upload and file download requests to a school server. Each request method builds
 * RequestParams from a base URL plus a relative path and adds a schoolId header. It then starts
 * the call and records the returned Cancelable under the application's current HTTP tag, so
 * cancelHttp or cancelAllHttp can stop it later. Most response handlers parse a JSON envelope
 * whose "meta" object carries a success flag and message, toast or broadcast failures, and pass
 * successful bodies to the caller's callback through a main-looper Handler. Several upload methods
 * share one static loading dialog, which they show before sending and hide when the call ends.
 */
package com.example.administrator.teacherclient.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.view.LoadingDialog;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Instances come only from getInstance. The toast, dialog and cancellation helpers are static, so
 * their state is shared by every caller.
 */
public class Xutils {
    /**
     * Host names for the base URLs. They are read only while the static fields below are
     * initialised, so assigning new values later leaves WEB_URL_BASE, URL_BASE and URL unchanged.
     */
    public static String PORT_NUMBER = "cloudschool.example";
    public static String PORT_NUMBER_OUTSIDE = "cloudschool.example";
    public static String WEB_URL_BASE = "http://" + PORT_NUMBER + "/";

    /**
     * Prefix for every request except downLoadFile and the methods ending in NewUrl. The relative
     * path is concatenated directly and the prefix has no trailing slash, so the path needs its
     * own leading slash.
     */
    public static String URL_BASE = "http://" + PORT_NUMBER + "/mic_cloud_wechat";

    /**
     * Prefix used only by the methods whose names end in NewUrl; it is built from
     * PORT_NUMBER_OUTSIDE rather than PORT_NUMBER.
     */
    public static String URL = "http://" + PORT_NUMBER_OUTSIDE + "/mic_cloud_wechat";
    public static final String ABOUT_PAGE = "/views/about/about_teacher.html";
    public static final String FEED_BACK_PAGE = "/views/about/feedback.html";
    public static final String HELP_PAGE = "/views/about/help.html";
    public static final String POINTS_PAGE = "/views/about/points.html";
    /**
     * Maps a tag, read from MyApplication.getCurrentHttpTag() when each request starts, to the
     * Cancelables started under it. A list only goes away when cancelHttp removes its tag or
     * cancelAllHttp clears the map, so finished requests stay in their list until then.
     */
    private static Map<Object, List<Callback.Cancelable>> cancelList = new HashMap<Object, List<Callback.Cancelable>>();
    /**
     * Bound to the main looper, so every callback posted through it runs on the UI thread
     * whichever thread the HTTP library reports on.
     */
    private Handler handler;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile Xutils instance;
    /**
     * The single loading dialog shared by all requests; null means none is showing.
     */
    private static LoadingDialog pd;

    /**
     * Used only by downLoadFile, which delivers the saved File, progress and completion through
     * these methods on the main thread. Implementers must also define the onResponse(String)
     * inherited from XCallBack.
     */
    public interface XDownLoadCallBack extends Xutils.XCallBack {
        //下载网络请求成功回调
        void onResponse(File result);

        //下载网络请求结束
        void onFinished();

        //下载网络加载中
        void onLoading(long total, long current, boolean isDownloading);
    }


    /**
     * Receives the raw response body. Most methods call it only after meta.success was true, but
     * the upload, login and NewUrlXx variants pass on every body.
     */
    public interface XCallBack {
        //网络请求成功回调
        void onResponse(String result);

    }

    /**
     * For callers that also need a failure signal. Which failures reach onErorr differs from
     * method to method, as noted at each one.
     */
    public interface XxCallBack {
        //网络请求成功回调
        void onResponse(String result);

        void onErorr(String message);
    }

    /**
     * Builds the toast from the application context returned by x.app(), so no Activity is needed.
     * An empty message shows nothing, so a server refusal without text stays invisible.
     */
    protected static void showToast(String msg) {
        if (!msg.equals(""))
            Toast.makeText(x.app(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates and shows a dialog only when none is showing. Overlapping requests therefore share
     * one dialog, and the first of them to call hideLoading dismisses it for all. The given
     * context stays referenced by the static field until the dialog is hidden.
     */
    protected static void showLoading(Context context) {
        if (pd == null) {
            pd = new LoadingDialog(context, UiUtil.getString(R.string.loading_now), false);
            pd.show();
        }
    }

    /**
     * Clearing pd makes later calls do nothing. The upload methods depend on this, because they
     * call hideLoading from onError or onCancelled and again from onFinished.
     */
    protected static void hideLoading() {
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
    }

    /**
     * Private so getInstance is the only way to create the object; the one Handler is created
     * here.
     */
    private Xutils() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 单例获取Xutils实例
     *
     * @return
     */
    public static Xutils getInstance() {
        // The outer check skips the lock once the instance exists. The inner check, made under the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (Xutils.class) {
                if (instance == null) {
                    instance = new Xutils();
                }
            }
        }
        return instance;
    }

    /**
     * @param url      访问地址
     * @param maps     参数
     * @param callBack 自定义回调
     * @method GET
     */
    public void get(final String url, Map<String, String> maps, final XCallBack callBack) {
        // GET to URL_BASE plus the path, with each map entry appended as a query-string parameter;
        // a null or empty map sends none.
        RequestParams params = new RequestParams(URL_BASE + url);
        addCommonHeader(params);
        if (maps != null && !maps.isEmpty()) {
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                params.addQueryStringParameter(entry.getKey(), entry.getValue());
            }
        }

        // Expects a body like {"meta":{"success":true,...}}. With
        // {"meta":{"success":false,"message":"Busy"}} it toasts "Busy" and never calls the
        // callback.
        Callback.Cancelable callable = x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    Log.d("=====", json.toString());
                    JSONObject resultInfo = json.getJSONObject("meta");
                    boolean success = resultInfo.getBoolean("success");
                    if (!success) {
                        showToast(resultInfo.getString("message"));
                    } else {
                        onSuccessResponse(result, callBack);
                    }
                } catch (JSONException e) {
                    // A JSONException covers a body that is not JSON and one that lacks "meta" or
                    // a boolean "success". The stack trace is printed, a generic toast is shown,
                    // and the callback is not called.
                    e.printStackTrace();
                    ToastUtil.showText("网络异常，请检查后重试");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A transport failure only toasts. A timeout gets its own text, while
                // HttpException and every other exception get the generic one; the callback is not
                // told.
                Log.e("http error", "访问服务器异常" + url, ex);
                if (ex instanceof HttpException) {
                    ToastUtil.showText("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtil.showText("网络请求超时，请检查后重试");
                } else {
                    ToastUtil.showText("网络异常，请检查后重试");
                }

            }

            // Cancellation, including one made through cancelHttp, is silent here: no toast and no
            // callback.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
        // Registers the call under the current tag, creating the tag's list on first use, so it
        // can later be stopped with cancelHttp(tag). The tag is looked up anew for each of the
        // three steps, so every lookup must return the same key for the call to land in the list
        // just created.
        if (cancelList.get(MyApplication.getCurrentHttpTag()) == null) {
            List<Callback.Cancelable> cancelableList = new ArrayList<>();
            cancelList.put(MyApplication.getCurrentHttpTag(), cancelableList);
        }
        cancelList.get(MyApplication.getCurrentHttpTag()).add(callable);


    }

    /**
     * @param url      访问地址
     * @param maps     参数
     * @param callback 自定义回调
     * @method POST
     */
    public void post(final Context context, final String url, Map<String, String> maps, final XCallBack callback) {
        // Same flow as get, except that the map entries go into the POST body as form fields
        // instead of the query string; context is not read.
        RequestParams params = new RequestParams(URL_BASE + url);
        addCommonHeader(params);
        if (maps != null && !maps.isEmpty()) {
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                params.addBodyParameter(entry.getKey(), entry.getValue());
            }
        }
        Callback.Cancelable callable = x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    Log.d("=====", json.toString());
                    JSONObject resultInfo = json.getJSONObject("meta");
                    boolean success = resultInfo.getBoolean("success");
                    if (!success) {
                        showToast(resultInfo.getString("message"));
                    } else {
                        onSuccessResponse(result, callback);
                    }
                } catch (JSONException e) {
                    Log.e("http error", "访问服务器异常" + url, e);
                    ToastUtil.showText("网络异常，请检查后重试");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("http error", "访问服务器异常" + url, ex);
                if (ex instanceof HttpException) {
                    ToastUtil.showText("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtil.showText("网络请求超时，请检查后重试");
                } else {
                    ToastUtil.showText("网络异常，请检查后重试");
                }
            }

            // Cancellation only logs; neither a toast nor the callback follows.
            @Override
            public void onCancelled(CancelledException cex) {

                Log.e("http error", "访问服务器异常" + url, cex);
            }

            @Override
            public void onFinished() {
            }
        });
        if (cancelList.get(MyApplication.getCurrentHttpTag()) == null) {
            List<Callback.Cancelable> cancelableList = new ArrayList<>();
            cancelList.put(MyApplication.getCurrentHttpTag(), cancelableList);
        }
        cancelList.get(MyApplication.getCurrentHttpTag()).add(callable);
    }

    /**
     * @param url      访问地址
     * @param maps     参数
     * @param callback 自定义回调
     * @method POST
     */
    public void postXx(final Context context, final String url, Map<String, String> maps, final XxCallBack callback) {
        // Same request and success path as post, but it takes an XxCallBack so that transport
        // errors can reach the caller.
        RequestParams params = new RequestParams(URL_BASE + url);
        addCommonHeader(params);
        if (maps != null && !maps.isEmpty()) {
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                params.addBodyParameter(entry.getKey(), entry.getValue());
            }
        }
        Callback.Cancelable callable = x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    Log.d("=====", json.toString());
                    JSONObject resultInfo = json.getJSONObject("meta");
                    boolean success = resultInfo.getBoolean("success");
                    if (!success) {
                        showToast(resultInfo.getString("message"));
                    } else {
                        onSuccessResponse(result, callback);
                    }
                } catch (JSONException e) {
                    Log.e("http error", "访问服务器异常" + url, e);
                    ToastUtil.showText("网络异常，请检查后重试");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors show no toast here. Instead the exception message, possibly
                // null, is posted to onErorr on the main thread. A success-false reply still only
                // toasts and a cancellation only logs, so onErorr does not cover those outcomes.
                Log.e("http error", "访问服务器异常" + url, ex);
                if (ex instanceof HttpException) {
                } else if (ex instanceof SocketTimeoutException) {
                }
                onErrorResponse(ex.getMessage(), callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {

                Log.e("http error", "访问服务器异常" + url, cex);
            }

            @Override
            public void onFinished() {
            }
        });
        if (cancelList.get(MyApplication.getCurrentHttpTag()) == null) {
            List<Callback.Cancelable> cancelableList = new ArrayList<>();
            cancelList.put(MyApplication.getCurrentHttpTag(), cancelableList);
        }
        cancelList.get(MyApplication.getCurrentHttpTag()).add(callable);
    }


    /**
     * Sends sendData, serialised, as the raw request body. sendData must be non-null because its
     * toString is called both for logging and for the body.
     */
    public void postJsonData(final Context context, final String url, JSONObject sendData, final XCallBack callback) {
        RequestParams params = new RequestParams(URL_BASE + url);
        addCommonHeader(params);
        // Marks the body as JSON, so the library sends the string set below as the request body
        // instead of encoding form fields.
        params.setAsJsonContent(true);
        Log.i("=====params", params.toString());

        Log.i("=====jsonParamData", sendData.toString());
        // 设置请求体内容
        params.setBodyContent(sendData.toString());
        Log.e("Xutils收藏数据", params.toString());
        Callback.Cancelable callable = x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    Log.i("=====", json.toString());
                    JSONObject resultInfo = json.getJSONObject("meta");
                    boolean success = resultInfo.getBoolean("success");
                    if (!success) {
                        // A failure message is posted on the default EventBus as a plain String
                        // rather than toasted. Only a String subscriber will show it, and the
                        // callback is not called.
                        EventBus.getDefault().post(resultInfo.getString("message"));
                    } else {
                        onSuccessResponse(result, callback);
                    }
                } catch (JSONException e) {
                    Log.e("http error", "访问服务器异常" + url, e);
                    ToastUtil.showText("网络异常，请检查后重试");
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("http error", "访问服务器异常" + url, ex);
                if (ex instanceof HttpException) {
                    ToastUtil.showText("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtil.showText("网络请求超时，请检查后重试");
                } else {
                    ToastUtil.showText("网络异常，请检查后重试");
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("http error", "访问服务器异常" + url, cex);
            }

            @Override
            public void onFinished() {
                Log.e("http over", "访问服务器完成" + url);
            }
        });
        if (cancelList.get(MyApplication.getCurrentHttpTag()) == null) {
            List<Callback.Cancelable> cancelableList = new ArrayList<>();
            cancelList.put(MyApplication.getCurrentHttpTag(), cancelableList);
        }
        cancelList.get(MyApplication.getCurrentHttpTag()).add(callable);
    }

    /**
     * Login variant in which the callback hears of success, server refusal, transport error and
     * cancellation alike. The callback therefore has to read meta.success from the body it
     * receives.
     */
    public void postJsonDataLogin(final Context context, final String url, JSONObject sendData, final XCallBack callback) {
        RequestParams params = new RequestParams(URL_BASE + url);
        addCommonHeader(params);
        params.setAsJsonContent(true);
        Log.i("=====params", params.toString());

        // Only the userId field is logged here, not the whole payload.
        Log.i("=====jsonParamData", sendData.optString("userId"));
        // 设置请求体内容
        params.setBodyContent(sendData.toString());
        Log.e("Xutils收藏数据", params.toString());
        Callback.Cancelable callable = x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    Log.i("=====", String.valueOf(json.opt("meta")));
                    JSONObject resultInfo = json.getJSONObject("meta");
                    boolean success = resultInfo.getBoolean("success");
                    // A refusal is broadcast on EventBus, but unlike postJsonData it does not stop
                    // the body from being passed on below.
                    if (!success) {
                        EventBus.getDefault().post(resultInfo.getString("message"));
                    }
                } catch (JSONException e) {
                    Log.e("http error", "访问服务器异常" + url, e);
                }
                // Placed after the try block, so the raw body reaches the callback even when it
                // could not be parsed.
                onSuccessResponse(result, callback);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Builds {"meta":{"success":false}}, so on a transport error the callback gets the
                // same envelope shape as for a server refusal; any JSONException is only printed.
                JSONObject object = new JSONObject();
                JSONObject meta = new JSONObject();
                try {
                    meta.put("success", false);
                    object.put("meta", meta);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The synthetic envelope is posted before the toast and has no "message" field, so
                // a callback that reads meta.message finds nothing there.
                onSuccessResponse(object.toString(), callback);
                Log.e("http error", "访问服务器异常" + url, ex);
                if (ex instanceof HttpException) {
                    HttpException httpEx = (HttpException) ex;
                    int responseCode = httpEx.getCode();
                    String responseMsg = httpEx.getMessage();
                    String errorResult = httpEx.getResult();
                    // For an HttpException the status code goes into the toast; a reply with
                    // status 500, for example, shows the code 500.
                    ToastUtil.showText("网络异常，错误码:" + responseCode + ",请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtil.showText("网络请求超时，请检查后重试");
                } else {
                    ToastUtil.showText("网络异常，请检查后重试");
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Cancellation, for example through cancelHttp, is reported like a transport
                // error: the success-false envelope goes to the callback and the generic toast is
                // shown.
                JSONObject object = new JSONObject();
                JSONObject meta = new JSONObject();
                try {
                    meta.put("success", false);
                    object.put("meta", meta);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                onSuccessResponse(object.toString(), callback);
                Log.e("http error", "访问服务器异常" + url, cex);
                ToastUtil.showText("网络异常，请检查后重试");
            }

            @Override
            public void onFinished() {
                Log.e("http over", "访问服务器完成" + url);
            }
        });
        if (cancelList.get(MyApplication.getCurrentHttpTag()) == null) {
            List<Callback.Cancelable> cancelableList = new ArrayList<>();
            cancelList.put(MyApplication.getCurrentHttpTag(), cancelableList);
        }
        cancelList.get(MyApplication.getCurrentHttpTag()).add(callable);
    }

    /**
     * JSON POST for XxCallBack callers. A refusal is both toasted and posted on EventBus, and
     * nothing in this method calls onErorr, so the callback only ever hears of successes.
     */
    public void postJsonDataXx(final Context context, final String url, JSONObject sendData, final XxCallBack callback) {
        RequestParams params = new RequestParams(URL_BASE + url);
        addCommonHeader(params);
        params.setAsJsonContent(true);
        Log.i("=====params", params.toString());

        Log.i("=====jsonParamData", sendData.toString());
        // 设置请求体内容
        params.setBodyContent(sendData.toString());
        Log.e("Xutils收藏数据", params.toString());
        Callback.Cancelable callable = x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    Log.i("=====", json.toString());
                    JSONObject resultInfo = json.getJSONObject("meta");
                    boolean success = resultInfo.getBoolean("success");
                    if (!success) {
                        showToast(resultInfo.getString("message"));
                        EventBus.getDefault().post(resultInfo.getString("message"));
                    } else {
                        onSuccessResponse(result, callback);
                    }
                } catch (JSONException e) {
                    Log.e("http error", "访问服务器异常" + url, e);
                    ToastUtil.showText("网络异常，请检查后重试");
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("http error", "访问服务器异常" + url, ex);
                if (ex instanceof HttpException) {
                    ToastUtil.showText("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtil.showText("网络请求超时，请检查后重试");
                } else {
                    ToastUtil.showText("网络异常，请检查后重试");
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("http error", "访问服务器异常" + url, cex);
            }

            @Override
            public void onFinished() {
                Log.e("http over", "访问服务器完成" + url);
            }
        });
        if (cancelList.get(MyApplication.getCurrentHttpTag()) == null) {
            List<Callback.Cancelable> cancelableList = new ArrayList<>();
            cancelList.put(MyApplication.getCurrentHttpTag(), cancelableList);
        }
        cancelList.get(MyApplication.getCurrentHttpTag()).add(callable);
    }

    /**
     * Form POST whose values may be any objects. Each value's toString is logged before it goes to
     * addParameter, so a null value throws a NullPointerException before the request starts.
     */
    public void postFormData(final Context context, final String url, Map<String, Object> maps, final XCallBack callback) {
        RequestParams params = new RequestParams(URL_BASE + url);
        addCommonHeader(params);
        if (maps != null && !maps.isEmpty()) {
            for (Map.Entry<String, Object> entry : maps.entrySet()) {
                Log.i("params", entry.getValue().toString());
                params.addParameter(entry.getKey(), entry.getValue());
            }
        }
        Log.i("params", params.toString());
        // Both timeouts are in milliseconds: 60 * 60 * 1000 = 3,600,000 ms, which is one hour.
        params.setConnectTimeout(60 * 60 * 1000);
        params.setReadTimeout(60 * 60 * 1000);
        // The dialog is shown before the call starts and hidden in onError, onCancelled and
        // onFinished; hideLoading makes the repeated calls harmless.
        showLoading(context);
        Callback.Cancelable callable = x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    Log.i("=====", json.toString());
                    JSONObject resultInfo = json.getJSONObject("meta");
                    boolean success = resultInfo.getBoolean("success");
                    if (!success) {
                        showToast(resultInfo.getString("message"));
                    } else {
                        onSuccessResponse(result, callback);
                    }
                } catch (JSONException e) {
                    Log.e("http error", "访问服务器异常" + url, e);
                    ToastUtil.showText("网络异常，请检查后重试");
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("http error", "访问服务器异常" + url, ex);
                // Only HttpException and SocketTimeoutException get a toast, each with the
                // exception message appended. Any other failure only logs and hides the dialog,
                // and the callback is not told.
                if (ex instanceof HttpException) {
                    ToastUtil.showText("网络异常，请检查后重试" + ex.getMessage());
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtil.showText("网络请求超时，请检查后重试" + ex.getMessage());
                }
                hideLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("http onCancelled", "访问服务器异常" + url, cex);
                hideLoading();
            }

            @Override
            public void onFinished() {
                Log.i("http over", "访问服务器完成" + url);
                hideLoading();
            }
        });
        if (cancelList.get(MyApplication.getCurrentHttpTag()) == null) {
            List<Callback.Cancelable> cancelableList = new ArrayList<>();
            cancelList.put(MyApplication.getCurrentHttpTag(), cancelableList);
        }
        cancelList.get(MyApplication.getCurrentHttpTag()).add(callable);
    }


    /**
     * Sends sendData as the JSON body and also adds each file from fileMap as a body parameter
     * under its key, one parameter per file. Every list inside fileMap must be non-null.
     */
    public void postJsonDataAndFiles(final Context context, final String url, final Map<String, List<File>> fileMap, JSONObject sendData, final XCallBack callback) {
        RequestParams params = new RequestParams(URL_BASE + url);
        addCommonHeader(params);
        params.setAsJsonContent(true);
        Log.i("=====jsonParamData", sendData.toString());
        // 设置请求体内容
        params.setBodyContent(sendData.toString());
        // A null fileMap, like an empty one, sends only the JSON.
        if (fileMap != null) {
            for (Map.Entry<String, List<File>> entry : fileMap.entrySet()) {
                List<File> files = entry.getValue();
                for (int i = 0; i < files.size(); i++) {
                    params.addBodyParameter(entry.getKey(), files.get(i));
                }
            }
        }
        // Unlike upLoadFormDataAndFiles, there is no flag here: the dialog is always shown and
        // then hidden by all three end handlers.
        showLoading(context);
        Callback.Cancelable callable = x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    Log.i("=====", json.toString());
                    JSONObject resultInfo = json.getJSONObject("meta");
                    boolean success = resultInfo.getBoolean("success");
                    if (!success) {
                        showToast(resultInfo.getString("message"));
                    } else {
                        onSuccessResponse(result, callback);
                    }
                } catch (JSONException e) {
                    Log.e("http error", "访问服务器异常" + url, e);
                    ToastUtil.showText("网络异常，请检查后重试");
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("http error", "访问服务器异常" + url, ex);
                if (ex instanceof HttpException) {
                    ToastUtil.showText("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtil.showText("网络请求超时，请检查后重试");
                } else {
                    ToastUtil.showText("网络异常，请检查后重试");
                }
                hideLoading();

            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("http error", "访问服务器异常" + url, cex);
                hideLoading();
            }

            @Override
            public void onFinished() {
                hideLoading();
                Log.e("http over", "访问服务器完成" + url);
            }
        });
        if (cancelList.get(MyApplication.getCurrentHttpTag()) == null) {
            List<Callback.Cancelable> cancelableList = new ArrayList<>();
            cancelList.put(MyApplication.getCurrentHttpTag(), cancelableList);
        }
        cancelList.get(MyApplication.getCurrentHttpTag()).add(callable);
    }


    /**
     * Multipart upload in which isShowDiaolg decides whether the shared dialog is shown and
     * hidden. Form values and files are sent as separate parts.
     */
    public void upLoadFormDataAndFiles(boolean isShowDiaolg, final Context context, final String url, Map<String, Object> maps, Map<String, List<File>> fileMap, XxCallBack callback) {
        RequestParams params = new RequestParams(URL_BASE + url);
        addCommonHeader(params);
        params.setMultipart(true);
        if (maps != null && !maps.isEmpty()) {
            for (Map.Entry<String, Object> entry : maps.entrySet()) {
                Log.i("params", entry.getValue().toString());
                params.addBodyParameter(entry.getKey(), entry.getValue(), "");
            }
        }
        // A key is repeated once per file: {"img":[a, b]} adds two parts, both named "img".
        if (fileMap != null) {
            for (Map.Entry<String, List<File>> entry : fileMap.entrySet()) {
                List<File> files = entry.getValue();
                for (int i = 0; i < files.size(); i++) {
                    params.addBodyParameter(entry.getKey(), files.get(i));
                }
            }
        }
        // When the flag is false, none of the handlers below touch the dialog, so a dialog already
        // showing for another request stays up.
        if (isShowDiaolg) {
            showLoading(context);
        }
        Callback.Cancelable callable = x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The body goes straight to the callback without a meta check, so the caller has
                // to judge success itself.
                onSuccessResponse(result, callback);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("http error", "访问服务器异常" + url, ex);
                if (ex instanceof HttpException) {
                    ToastUtil.showText("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtil.showText("网络请求超时，请检查后重试");
                } else {
                    ToastUtil.showText("网络异常，请检查后重试");
                }
                // After the toast, onErorr receives an empty string rather than the exception
                // message.
                onErrorResponse("", callback);
                if (isShowDiaolg) {
                    hideLoading();
                }
            }

            // Cancellation only hides the dialog; the callback gets neither onResponse nor
            // onErorr.
            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("http onCancelled", "访问服务器异常" + url, cex);
                if (isShowDiaolg) {
                    hideLoading();
                }
            }

            @Override
            public void onFinished() {
                Log.i("http over", "访问服务器完成" + url);
                if (isShowDiaolg) {
                    hideLoading();
                }
            }
        });
        if (cancelList.get(MyApplication.getCurrentHttpTag()) == null) {
            List<Callback.Cancelable> cancelableList = new ArrayList<>();
            cancelList.put(MyApplication.getCurrentHttpTag(), cancelableList);
        }
        cancelList.get(MyApplication.getCurrentHttpTag()).add(callable);
    }

    /**
     * Multipart upload with one-hour timeouts and no dialog. Only the files listed under
     * "supplementAnswerFile" are sent; lists under any other key in fileMap are ignored.
     */
    public void upLoadFormDataAndFiles(final String url, Map<String, Object> maps, Map<String, List<File>> fileMap, final XxCallBack callback) {
        RequestParams params = new RequestParams(URL_BASE + url);
        addCommonHeader(params);
        params.setConnectTimeout(60 * 60 * 1000);
        params.setReadTimeout(60 * 60 * 1000);
        params.setMultipart(true);
        if (maps != null && !maps.isEmpty()) {
            for (Map.Entry<String, Object> entry : maps.entrySet()) {
                Log.i("params", entry.getValue().toString());
                params.addBodyParameter(entry.getKey(), entry.getValue(), "");
            }
        }
        if (fileMap != null) {
            List<File> uploadAnswerFileList = fileMap.get("supplementAnswerFile");
            if (fileMap.get("supplementAnswerFile") != null) {
                for (int i = 0; i < fileMap.get("supplementAnswerFile").size(); i++) {
                    params.addBodyParameter("supplementAnswerFile", uploadAnswerFileList.get(i));
                }
            }
        }

        Callback.Cancelable callable = x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                onSuccessResponse(result, callback);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("http errorxxx", "访问服务器异常" + url, ex);
                if (ex instanceof HttpException) {
                    ToastUtil.showText("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtil.showText("网络请求超时，请检查后重试");
                } else {
                    ToastUtil.showText("网络异常，请检查后重试");
                }
                // onErorr is called directly here, not through the main-thread handler and without
                // a null check, so callback must be non-null.
                callback.onErorr(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("http onCancelled", "访问服务器异常" + url, cex);
                // A cancellation also reaches onErorr, carrying the CancelledException message.
                callback.onErorr(cex.getMessage());

            }

            @Override
            public void onFinished() {
                Log.i("http over", "访问服务器完成" + url);

            }
        });

        if (cancelList.get(MyApplication.getCurrentHttpTag()) == null) {
            List<Callback.Cancelable> cancelableList = new ArrayList<>();
            cancelList.put(MyApplication.getCurrentHttpTag(), cancelableList);
        }
        cancelList.get(MyApplication.getCurrentHttpTag()).add(callable);
    }

    /**
     * Same as the previous overload, except that the files sent are those under "questions",
     * "uploadAnswerFile" and "videos", in that order. Other keys and the context are ignored.
     */
    public void upLoadFormDataAndFilesXx(final Context context, final String url, Map<String, Object> maps, Map<String, List<File>> fileMap, final XxCallBack callback) {
        RequestParams params = new RequestParams(URL_BASE + url);
        addCommonHeader(params);
        params.setConnectTimeout(60 * 60 * 1000);
        params.setReadTimeout(60 * 60 * 1000);
        params.setMultipart(true);
        if (maps != null && !maps.isEmpty()) {
            for (Map.Entry<String, Object> entry : maps.entrySet()) {
                Log.i("params", entry.getValue().toString());
                params.addBodyParameter(entry.getKey(), entry.getValue(), "");
            }
        }
        // The lists are fetched once, while the null checks and loop bounds read the map again; a
        // missing key simply skips its loop.
        if (fileMap != null) {
            List<File> questionsList = fileMap.get("questions");
            List<File> uploadAnswerFileList = fileMap.get("uploadAnswerFile");
            List<File> videosList = fileMap.get("videos");
            if (fileMap.get("questions") != null) {
                for (int i = 0; i < fileMap.get("questions").size(); i++) {
                    params.addBodyParameter("questions", questionsList.get(i));
                }
            }
            if (fileMap.get("uploadAnswerFile") != null) {
                for (int i = 0; i < fileMap.get("uploadAnswerFile").size(); i++) {
                    params.addBodyParameter("uploadAnswerFile", uploadAnswerFileList.get(i));
                }
            }
            if (fileMap.get("videos") != null) {
                for (int i = 0; i < fileMap.get("videos").size(); i++) {
                    params.addBodyParameter("videos", videosList.get(i));
                }
            }
        }
        Callback.Cancelable callable = x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                onSuccessResponse(result, callback);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("http errorxxx", "访问服务器异常" + url, ex);
                if (ex instanceof HttpException) {
                    ToastUtil.showText("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtil.showText("网络请求超时，请检查后重试");
                } else {
                    ToastUtil.showText("网络异常，请检查后重试");
                }
                callback.onErorr(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("http onCancelled", "访问服务器异常" + url, cex);
                callback.onErorr(cex.getMessage());

            }

            @Override
            public void onFinished() {
                Log.i("http over", "访问服务器完成" + url);

            }
        });

        if (cancelList.get(MyApplication.getCurrentHttpTag()) == null) {
            List<Callback.Cancelable> cancelableList = new ArrayList<>();
            cancelList.put(MyApplication.getCurrentHttpTag(), cancelableList);
        }
        cancelList.get(MyApplication.getCurrentHttpTag()).add(callable);
    }


    /**
     * 下载文件，不需要前缀
     *
     * @param url
     * @param maps
     * @param callBack
     */
    public void downLoadFile(String url, Map<String, String> maps, final XDownLoadCallBack callBack) {
        // The url is used as given, without URL_BASE, so callers pass a full address. Map entries
        // are added as body parameters on this GET request.
        RequestParams params = new RequestParams(url);
        addCommonHeader(params);
        if (maps != null && !maps.isEmpty()) {
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                params.addBodyParameter(entry.getKey(), entry.getValue());
            }
        }
        // Auto-rename lets the library choose the saved file's name, so callers should take the
        // path from the File passed to onResponse.
        params.setAutoRename(true);
        params.setSaveFilePath("");
        Callback.Cancelable callable = x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(final long total, final long current, final boolean isDownloading) {
                // The progress values are captured as final locals and handed to the callback on
                // the main thread; a null callback is skipped.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onLoading(total, current, isDownloading);
                        }
                    }
                });
            }

            @Override
            public void onSuccess(final File result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onResponse(result);
                        }
                    }
                });
            }

            // Errors and cancellations only log, so the callback sees them only as an onFinished
            // call that had no onResponse before it.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("String", "onError: ", ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("String", "onCancelled: ", cex);
            }

            @Override
            public void onFinished() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onFinished();
                        }
                    }
                });
            }
        });
        if (cancelList.get(MyApplication.getCurrentHttpTag()) == null) {
            List<Callback.Cancelable> cancelableList = new ArrayList<>();
            cancelList.put(MyApplication.getCurrentHttpTag(), cancelableList);
        }
        cancelList.get(MyApplication.getCurrentHttpTag()).add(callable);
    }

    /**
     * JSON POST to URL instead of URL_BASE. A refusal is toasted and also posted on EventBus, and
     * only a success reaches the callback.
     */
    public void postJsonDataNewUrl(final Context context, final String url, JSONObject sendData, final XCallBack callback) {
        RequestParams params = new RequestParams(URL + url);
        addCommonHeader(params);
        params.setAsJsonContent(true);
        Log.i("=====params", params.toString());

        Log.i("=====jsonParamData", sendData.toString());
        // 设置请求体内容
        params.setBodyContent(sendData.toString());
        Log.e("Xutils收藏数据", params.toString());
        Callback.Cancelable callable = x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    Log.i("=====", json.toString());
                    JSONObject resultInfo = json.getJSONObject("meta");
                    boolean success = resultInfo.getBoolean("success");
                    if (!success) {
                        showToast(resultInfo.getString("message"));
                        EventBus.getDefault().post(resultInfo.getString("message"));
                    } else {
                        onSuccessResponse(result, callback);
                    }
                } catch (JSONException e) {
                    Log.e("http error", "访问服务器异常" + url, e);
                    ToastUtil.showText("网络异常，请检查后重试");
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("http error", "访问服务器异常" + url, ex);
                if (ex instanceof HttpException) {
                    ToastUtil.showText("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtil.showText("网络请求超时，请检查后重试");
                } else {
                    ToastUtil.showText("网络异常，请检查后重试");
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("http error", "访问服务器异常" + url, cex);
            }

            @Override
            public void onFinished() {
                Log.e("http over", "访问服务器完成" + url);
            }
        });
        if (cancelList.get(MyApplication.getCurrentHttpTag()) == null) {
            List<Callback.Cancelable> cancelableList = new ArrayList<>();
            cancelList.put(MyApplication.getCurrentHttpTag(), cancelableList);
        }
        cancelList.get(MyApplication.getCurrentHttpTag()).add(callable);
    }

    /**
     * JSON POST to URL that passes every body to onResponse without a meta check. Errors and
     * cancellations go to onErorr with the exception message.
     */
    public void postJsonDataNewUrlXx(final Context context, final String url, JSONObject sendData, final XxCallBack callback) {
        RequestParams params = new RequestParams(URL + url);
        addCommonHeader(params);
        params.setAsJsonContent(true);
        Log.i("=====params", params.toString());

        Log.i("=====jsonParamData", sendData.toString());
        // 设置请求体内容
        params.setBodyContent(sendData.toString());
        Log.e("Xutils收藏数据", params.toString());
        Callback.Cancelable callable = x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                onSuccessResponse(result, callback);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // onErorr is called directly, before the log and toast, not through the handler
                // and without a null check, so callback must be non-null.
                callback.onErorr(ex.getMessage());
                Log.e("http error", "访问服务器异常" + url, ex);
                if (ex instanceof HttpException) {
                    ToastUtil.showText("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtil.showText("网络请求超时，请检查后重试");
                } else {
                    ToastUtil.showText("网络异常，请检查后重试");
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
                callback.onErorr(cex.getMessage());
                Log.e("http error", "访问服务器异常" + url, cex);
            }

            @Override
            public void onFinished() {
                Log.e("http over", "访问服务器完成" + url);
            }
        });
        if (cancelList.get(MyApplication.getCurrentHttpTag()) == null) {
            List<Callback.Cancelable> cancelableList = new ArrayList<>();
            cancelList.put(MyApplication.getCurrentHttpTag(), cancelableList);
        }
        cancelList.get(MyApplication.getCurrentHttpTag()).add(callable);
    }

    /**
     * Form POST to URL; otherwise the same as post, including the silent cancellation.
     */
    public void postNewUrl(final Context context, final String url, Map<String, String> maps, final XCallBack callback) {
        RequestParams params = new RequestParams(URL + url);
        addCommonHeader(params);
        if (maps != null && !maps.isEmpty()) {
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                params.addBodyParameter(entry.getKey(), entry.getValue());
            }
        }
        Callback.Cancelable callable = x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    Log.d("=====", json.toString());
                    JSONObject resultInfo = json.getJSONObject("meta");
                    boolean success = resultInfo.getBoolean("success");
                    if (!success) {
                        showToast(resultInfo.getString("message"));
                    } else {
                        onSuccessResponse(result, callback);
                    }
                } catch (JSONException e) {
                    Log.e("http error", "访问服务器异常" + url, e);
                    ToastUtil.showText("网络异常，请检查后重试");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("http error", "访问服务器异常" + url, ex);
                if (ex instanceof HttpException) {
                    ToastUtil.showText("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtil.showText("网络请求超时，请检查后重试");
                } else {
                    ToastUtil.showText("网络异常，请检查后重试");
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

                Log.e("http error", "访问服务器异常" + url, cex);
            }

            @Override
            public void onFinished() {
            }
        });
        if (cancelList.get(MyApplication.getCurrentHttpTag()) == null) {
            List<Callback.Cancelable> cancelableList = new ArrayList<>();
            cancelList.put(MyApplication.getCurrentHttpTag(), cancelableList);
        }
        cancelList.get(MyApplication.getCurrentHttpTag()).add(callable);
    }

    /**
     * Multipart upload to URL that always shows the dialog and sends every file list under its
     * key. The body reaches the callback without a meta check, errors only toast, and
     * cancellations do not reach the callback.
     */
    public void upLoadFormDataAndFilesNewUrl(final Context context, final String url, Map<String, Object> maps, Map<String, List<File>> fileMap, final XCallBack callback) {
        RequestParams params = new RequestParams(URL + url);
        addCommonHeader(params);
        params.setMultipart(true);
        if (maps != null && !maps.isEmpty()) {
            for (Map.Entry<String, Object> entry : maps.entrySet()) {
                Log.i("params", entry.getValue().toString());
                params.addBodyParameter(entry.getKey(), entry.getValue(), "");
            }
        }
        if (fileMap != null) {
            for (Map.Entry<String, List<File>> entry : fileMap.entrySet()) {
                List<File> files = entry.getValue();
                for (int i = 0; i < files.size(); i++) {
                    params.addBodyParameter(entry.getKey(), files.get(i));
                }
            }
        }
        showLoading(context);
        Callback.Cancelable callable = x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                onSuccessResponse(result, callback);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("http error", "访问服务器异常" + url, ex);
                if (ex instanceof HttpException) {
                    ToastUtil.showText("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtil.showText("网络请求超时，请检查后重试");
                } else {
                    ToastUtil.showText("网络异常，请检查后重试");
                }
                hideLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.e("http onCancelled", "访问服务器异常" + url, cex);
                hideLoading();
            }

            @Override
            public void onFinished() {
                Log.i("http over", "访问服务器完成" + url);
                hideLoading();
            }
        });
        if (cancelList.get(MyApplication.getCurrentHttpTag()) == null) {
            List<Callback.Cancelable> cancelableList = new ArrayList<>();
            cancelList.put(MyApplication.getCurrentHttpTag(), cancelableList);
        }
        cancelList.get(MyApplication.getCurrentHttpTag()).add(callable);
    }


    /**
     * Both onSuccessResponse overloads and onErrorResponse post to the main-thread handler.
     * Callbacks therefore run on the UI thread in the order they were posted, and a null callback
     * is skipped at that point.
     */
    private void onSuccessResponse(final String result, final XCallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onResponse(result);
                }
            }
        });
    }

    /**
     * Failure counterpart of onSuccessResponse for XxCallBack; the text may be null when the
     * exception carried no message.
     */
    private void onErrorResponse(final String result, final XxCallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onErorr(result);
                }
            }
        });
    }

    /**
     * The overload is chosen by the callback's static type; an XDownLoadCallBack passed as an
     * XCallBack resolves to the first one.
     */
    private void onSuccessResponse(final String result, final XxCallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onResponse(result);
                }
            }
        });
    }

    //添加请求头
    private static void addCommonHeader(RequestParams params) {
        // Read from preferences on every request, so a change of school applies from the next call
        // on. TextUtils.isEmpty treats null and an empty value alike, and in either case no header
        // is sent.
        String shoolId = SharePreferenceUtil.getSchoolId(MyApplication.getContext());
        if (!TextUtils.isEmpty(shoolId)) {
            params.setHeader("schoolId", shoolId);
        }
    }

    /**
     * Cancels every call recorded under tag that is not already cancelled, then drops the tag's
     * list; an unknown tag does nothing.
     */
    public static void cancelHttp(Object tag) {
        if (cancelList.get(tag) != null) {
            for (Callback.Cancelable cancel : cancelList.get(tag)) {
                if (cancel != null && !cancel.isCancelled()) {
                    cancel.cancel();
                }
            }
            // Removing the entry means a later request under the same tag starts a fresh list.
            cancelList.remove(tag);
        }
    }

    /**
     * Cancels the calls of every tag and then empties the map in one step after the loop, because
     * removing keys while iterating keySet would throw a ConcurrentModificationException.
     */
    public static void cancelAllHttp() {
        for (Object objectKeys : cancelList.keySet()) {
            if (cancelList.get(objectKeys) != null) {
                for (Callback.Cancelable cancel : cancelList.get(objectKeys)) {
                    if (cancel != null && !cancel.isCancelled()) {
                        cancel.cancel();
                    }
                }
            }
        }
        cancelList.clear();
    }


}
