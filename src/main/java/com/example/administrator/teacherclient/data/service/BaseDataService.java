/*
 * Static helpers shared by the data services: a query suffix carrying the current time in
 * milliseconds, one shared loading dialog, and a check of the success flag in a response's meta
 * object.
 */
package com.example.administrator.teacherclient.data.service;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseDataService {
    public BaseDataService() {

    }

    /**
     * Shared by every service. showLoading calls hideLoading first, so only the latest dialog is
     * tracked.
     */
    private static ProgressDialog pd;

    protected static String randomTime() {
        return "?randomTime=" + System.currentTimeMillis();
    }

    protected static void showToast(String msg) {
    }

    protected static void showLoading(Context context) {
        hideLoading();
        pd = ProgressDialog.show(context, "", "加载中...", true);
    }

    protected static void hideLoading() {
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
    }

    /**
     * Returns false when result is not JSON or lacks meta.success, because the JSONException is
     * caught. Only a parsed false hands meta.message to showToast.
     */
    protected static boolean handleReturnData(String result) {
        boolean success = false;
        try {
            JSONObject json = new JSONObject(result);
            Log.d("=====",json.toString());
            JSONObject resultInfo = json.getJSONObject("meta");
            success = resultInfo.getBoolean("success");
            if (!success) {
                BaseDataService.showToast(resultInfo.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return success;
    }
}
