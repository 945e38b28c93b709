package com.example.administrator.teacherclient.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.example.administrator.teacherclient.bean.homework.correcthomework.ClassInfoBean;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * The process-wide state: the application context, the tag that groups HTTP requests by screen,
 * the teacher's class list, and the picture paths shared between screens. onCreate starts the
 * libraries that no screen starts on its own.
 */
public class MyApplication extends Application {

    private static final String MIPUSH_APP_ID = "2882303761517000000";
    private static final String MIPUSH_APP_KEY = "5171700000000";

    private static MyApplication instance;
    private static Object currentHttpTag;

    private List<ClassInfoBean> classList = new ArrayList<>();
    private final List<String> picList = new ArrayList<>();
    private String curPicPath;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // xUtils3 serves Xutils (x.http(), x.app()).
        x.Ext.init(this);
        // Some lists load images through the shared ImageLoader without initialising it.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        MiPushClient.registerPush(this, MIPUSH_APP_ID, MIPUSH_APP_KEY);
    }

    public static Context getContext() {
        return instance;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Object getCurrentHttpTag() {
        return currentHttpTag;
    }

    public static void setCurrentHttpTag(Object tag) {
        currentHttpTag = tag;
    }

    /**
     * Logs in to the chat service with the account saved at login. Nothing is shown to the user;
     * a failure is only logged, and chat screens then have no connection.
     */
    public static void huanxinLogin(Activity activity) {
        String user = SharePreferenceUtil.getHuanxinUser();
        String pwd = SharePreferenceUtil.getHuanxinPassword();
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(pwd)) {
            Log.e("huanxinLogin", "no chat account saved");
            return;
        }
        EMClient.getInstance().login(user, pwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.i("huanxinLogin", "logged in");
            }

            @Override
            public void onError(int code, String error) {
                Log.e("huanxinLogin", code + " " + error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /** The manifest's versionName, or "" when it has none. */
    public static String getAppVersionName() {
        try {
            String name = instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public List<ClassInfoBean> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassInfoBean> classList) {
        this.classList = classList == null ? new ArrayList<ClassInfoBean>() : classList;
    }

    public String getCurPicPath() {
        return curPicPath;
    }

    public void setCurPicPath(String curPicPath) {
        this.curPicPath = curPicPath;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void clearPicList() {
        picList.clear();
    }
}
