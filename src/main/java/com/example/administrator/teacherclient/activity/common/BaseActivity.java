package com.example.administrator.teacherclient.activity.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.utils.Xutils;
import com.example.administrator.teacherclient.utils.okhttp.OkHttpUtils;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.google.gson.Gson;

/**
 * Base of the app's screens. It tracks the screen in front, tags HTTP requests with the screen
 * that started them and cancels them when it is destroyed, and gives each screen a loading
 * dialog, a Gson and the application.
 */
public class BaseActivity extends AppCompatActivity {

    private static final int MIN_CLICK_DELAY_TIME = 800;
    private static long lastClickTime;
    private static Activity activity;

    protected LoadingDialog dialog;
    protected MyApplication application;
    protected Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requests started while the screen is being created are grouped under it.
        MyApplication.setCurrentHttpTag(this);
        super.onCreate(savedInstanceState);
        activity = this;
        application = (MyApplication) getApplication();
        gson = new Gson();
        dialog = new LoadingDialog(this, UiUtil.getString(R.string.loading_now), false);
    }

    @Override
    protected void onResume() {
        MyApplication.setCurrentHttpTag(this);
        activity = this;
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result handling may start requests; they belong to this screen.
        MyApplication.setCurrentHttpTag(this);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        OkHttpUtils.cancelTag(this);
        Xutils.cancelHttp(this);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    /** The screen most recently created or resumed, or null once it is destroyed. */
    public static Activity getActivity() {
        return activity;
    }

    /**
     * True when at least 800 ms have passed since the previous call, so the click may proceed.
     * Every call restarts the wait, shared by all screens.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean allowed = now - lastClickTime >= MIN_CLICK_DELAY_TIME;
        lastClickTime = now;
        return allowed;
    }

    public void showLoadingDialog(boolean cancelable) {
        if (dialog == null || isFinishing()) {
            return;
        }
        dialog.setCancelable(cancelable);
        if (!dialog.isShowing()) {
            dialog.showDialog();
        }
    }

    public void cancelLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancelDialog();
        }
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
