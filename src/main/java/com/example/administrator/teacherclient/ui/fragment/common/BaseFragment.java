/*
 * Base class for fragments. It registers the host activity as the current HTTP tag on create and
 * resume, and cancels OkHttp requests with that tag on destroy. It keeps the activity, the
 * application and a Gson instance, and it runs lazy loading through setUserVisibleHint. It also
 * offers static click-debounce checks that share one timestamp, and static getters that read the
 * logged-in teacher's values from the "teacherInfo" preferences, returning an empty string when a
 * key is absent.
 */
package com.example.administrator.teacherclient.ui.fragment.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.utils.okhttp.OkHttpUtils;
import com.google.gson.Gson;

public abstract class BaseFragment extends Fragment {


    protected Activity activity;
    protected Gson gson = null;
    protected MyApplication application;
    protected boolean isFirstLoad;//是否第一次加载
    /**
     * No code here sets this flag, so a subclass must set it to true or visibility changes never
     * reach lazyLoad.
     */
    protected boolean isActiviy;//checkAct
    protected boolean isVisible;//是否显示
    private static final int MIN_CLICK_DELAY_TIME = 800;
    private static final int MIN_CLICK_DELAY_TIME_PIC = 700;
    /**
     * This timestamp is static, so every fragment and both debounce methods share it.
     */
    private static long lastClickTime;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.setCurrentHttpTag(getActivity());

        activity = getActivity();
        // The cast fails with ClassCastException unless the app's Application class is
        // MyApplication.
        application = (MyApplication) getActivity().getApplicationContext();
        gson = new Gson();

        // With a retained instance, onCreate and onDestroy skip configuration changes, so gson is
        // set only once per fragment; activity is refreshed in onAttach.
        setRetainInstance(true);


    }

    @Override
    public void onAttach(Activity activity) {
        // A retained fragment can be attached to a new activity after rotation, so the field is
        // refreshed here.
        super.onAttach(activity);
        this.activity = activity;
    }


    @Override
    public void onResume() {
        MyApplication.setCurrentHttpTag(getActivity());
        super.onResume();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Fragment's default gives no view, so subclasses that show content must override this.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Unless both flags are true, the else branch runs, so a visible fragment that is not yet
        // marked active still gets onInvisible.
        if (isVisibleToUser && isActiviy) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 防止多次点击
     *
     * @return
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // Taps at 1000 ms and 1500 ms are 500 apart, under 800, so the second returns false. The
        // timestamp still moves to 1500, so tapping every 500 ms keeps returning false.
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    /**
     * 防止某些功能连续点击
     *
     * @return
     */
    public static boolean isFastClick500ms() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // The threshold here is 700 ms, not 500. Since lastClickTime is shared, a call to
        // isFastClick also resets the window for this method.
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME_PIC) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    protected abstract void lazyLoad();

    /**
     * lazyLoad runs every time the fragment becomes visible, not only the first time, so
     * subclasses must guard any one-time loading themselves.
     */
    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {

    }

    /**
     * 刷新数据
     */
    public abstract void refreshData(Object... args);


    /**
     * 获取studentTeacherId
     *
     * @param context
     * @return
     */
    public static String getTeacherId(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, and each getter below reads the same file.
        SharedPreferences sp = context.getSharedPreferences("teacherInfo", 0);
        return sp.getString("studentTeacherId", "");
    }

    /**
     * 获取schoolId
     *
     * @param context
     * @return
     */
    public static String getSchoolId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("teacherInfo", 0);
        return sp.getString("schoolId", "");
    }

    /**
     * 获取userId
     *
     * @param context
     * @return
     */
    public static String getUserId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("teacherInfo", 0);
        return sp.getString("userId", "");
    }

    /**
     * 获取uid
     *
     * @param context
     * @return
     */
    public static String getUid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("teacherInfo", 0);
        return sp.getString("uid", "");
    }


    /**
     * 获取手机号
     *
     * @param context
     * @return
     */
    public static String getTeacherPhone(Context context) {
        SharedPreferences sp = context.getSharedPreferences("teacherInfo", 0);
        return sp.getString("phone", "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // It cancels with the same activity tag set in onCreate and onResume, so requests from
        // this screen stop when the fragment is destroyed.
        OkHttpUtils.cancelTag(getActivity());
        super.onDestroy();

    }
}
