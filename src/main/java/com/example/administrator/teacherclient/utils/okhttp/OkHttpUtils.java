package com.example.administrator.teacherclient.utils.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Asynchronous HTTP through OkHttp. Each request is tagged with MyApplication's current HTTP tag
 * (the screen in front) so the screen can cancel its requests, and carries the schoolId header
 * like Xutils' requests. Callbacks run on the main thread: onSuccess with the body of a 2xx
 * reply, onFailure with any other status, onNetConnectFailure when the server cannot be reached.
 * A cancelled request reports nothing.
 */
public class OkHttpUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.MINUTES)
            .build();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /** POSTs json as the request body. */
    public static void postAync(String url, String json, HttpCallback callback) {
        enqueue(request(url).post(RequestBody.create(JSON, json == null ? "" : json)), callback);
    }

    public static void getAsyn(String url, HttpCallback callback) {
        enqueue(request(url).get(), callback);
    }

    /** GETs url with params added as query parameters. */
    public static void getAsyn(String url, Map<String, String> params, HttpCallback callback) {
        StringBuilder sb = new StringBuilder(url);
        char sep = url.contains("?") ? '&' : '?';
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                sb.append(sep).append(encode(e.getKey())).append('=').append(encode(e.getValue()));
                sep = '&';
            }
        }
        getAsyn(sb.toString(), callback);
    }

    /** POSTs params as an url-encoded form. */
    public static void postAsyn(String url, Map<String, String> params, HttpCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        enqueue(request(url).post(form.build()), callback);
    }

    /** A multipart form: params as fields and the file under fileKey. */
    public static void postAsynFile(String url, String fileKey, File file, Map<String, Object> params, HttpCallback callback) {
        postAsynTwoFile(url, fileKey, Collections.singletonList(file), null, null, params, callback);
    }

    /** A multipart form: params as fields and each file under fileKey. */
    public static void postAsynFiles(String url, String fileKey, List<File> files, Map<String, Object> params, HttpCallback callback) {
        postAsynTwoFile(url, fileKey, files, null, null, params, callback);
    }

    /**
     * A multipart form: params as fields (a collection value gives one field per element), the
     * first files under fileKey1 and the second under fileKey2.
     */
    public static void postAsynTwoFile(String url, String fileKey1, List<File> files1, String fileKey2,
                                       List<File> files2, Map<String, Object> params, HttpCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() instanceof Collection) {
                    for (Object item : (Collection<?>) e.getValue()) {
                        body.addFormDataPart(e.getKey(), String.valueOf(item));
                    }
                } else {
                    body.addFormDataPart(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
                }
            }
        }
        addFiles(body, fileKey1, files1);
        addFiles(body, fileKey2, files2);
        enqueue(request(url).post(body.build()), callback);
    }

    /** Cancels the waiting and running requests made under tag. */
    public static void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public static void cancelTagAll() {
        client.dispatcher().cancelAll();
    }

    private static void addFiles(MultipartBody.Builder body, String key, List<File> files) {
        if (key == null || files == null) {
            return;
        }
        for (File file : files) {
            // A video cover that could not be taken is null: that part is left out.
            if (file != null) {
                body.addFormDataPart(key, file.getName(), RequestBody.create(STREAM, file));
            }
        }
    }

    private static Request.Builder request(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        Object tag = MyApplication.getCurrentHttpTag();
        if (tag != null) {
            builder.tag(tag);
        }
        String schoolId = SharePreferenceUtil.getSchoolId(MyApplication.getContext());
        if (!TextUtils.isEmpty(schoolId)) {
            builder.header("schoolId", schoolId);
        }
        return builder;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    private static void enqueue(Request.Builder builder, final HttpCallback callback) {
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onNetConnectFailure();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final String message = response.message();
                final String body;
                try {
                    body = response.body() == null ? null : response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                if (call.isCanceled()) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (code >= 200 && code < 300) {
                            callback.onSuccess(body);
                        } else {
                            callback.onFailure(code, message);
                        }
                    }
                });
            }
        });
    }
}
