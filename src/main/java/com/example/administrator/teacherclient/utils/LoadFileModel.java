package com.example.administrator.teacherclient.utils;

import com.example.administrator.teacherclient.interfaces.LoadFileApi;

import okhttp3.ResponseBody;
import retrofit2.Callback;
import retrofit2.Retrofit;

/** Downloads a file by its full URL; the callback runs on the main thread. */
public class LoadFileModel {

    public static void loadPdfFile(String url, Callback<ResponseBody> callback) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Xutils.URL_BASE + "/")
                .build();
        retrofit.create(LoadFileApi.class).loadPdfFile(url).enqueue(callback);
    }
}
