/*
 * Retrofit interface that downloads a file as a raw response body from a full URL given at call
 * time.
 */
package com.example.administrator.teacherclient.interfaces;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface LoadFileApi {
    @GET
    Call<ResponseBody> loadPdfFile(@Url String url);
}
