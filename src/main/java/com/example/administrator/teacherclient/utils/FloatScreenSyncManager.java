/*
 * A single shared manager for a floating FloatSyncScreenView overlay window. createFloatView must
 * run first. Until then mFloatSyncScreenView is null and every other method does nothing. After
 * creation, removeFloatWindow and addFloatWindow detach and reattach that same view with the
 * stored params, and the text, button and visibility calls are forwarded to it.
 */
package com.example.administrator.teacherclient.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.view.FloatSyncScreenView;

public class FloatScreenSyncManager {


    static FloatScreenSyncManager floatManage;
    /**
     * Static and replaced on every getInstance call, so later window operations use whichever
     * context was passed last.
     */
    static Context context;
    WindowManager mWindowManager;
    FloatSyncScreenView mFloatSyncScreenView;
    WindowManager.LayoutParams wmParams;
    private Handler mHandler;

    public static FloatScreenSyncManager getInstance(Context mContext) {
        context = mContext;
        if (floatManage == null) {
            synchronized (FloatScreenSyncManager.class) {
                if (floatManage == null) {
                    floatManage = new FloatScreenSyncManager();
                }
            }
        }
        return floatManage;
    }

    public static final int STEP = 10;

    public void createFloatView() {
        // Repeated calls do nothing once the view exists.
        if (mFloatSyncScreenView == null) {
            wmParams = new WindowManager.LayoutParams();
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            // From Android O onward, apps must use TYPE_APPLICATION_OVERLAY for this kind of
            // window, because TYPE_PHONE is no longer allowed there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
            wmParams.format = PixelFormat.RGBA_8888; // 设置图片格式，效果为背景透明
            wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE; // 设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
            wmParams.gravity = Gravity.LEFT | Gravity.TOP; // 调整悬浮窗口至左上角便于开始拖动
            // 以屏幕左上角为原点，设置x、y初始值
            wmParams.x = ScreenUtil.getWidth(context) - ScreenUtil.dip2px(MyApplication.getContext(), 50);
            wmParams.y = ScreenUtil.getHeight(context) / 2;

            // 设置悬浮窗口长宽数据
            wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mFloatSyncScreenView = new FloatSyncScreenView(context);
            // The view receives the same params object the window manager uses to lay it out.
            mFloatSyncScreenView.setParams(wmParams);
            mWindowManager.addView(mFloatSyncScreenView, wmParams);
            // Even an empty listener makes the view clickable.
            mFloatSyncScreenView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

        }
    }

    /**
     * Keeps the view object after removing it, so addFloatWindow can show it again later. A remove
     * that fails, for example because the view is not attached, is only logged.
     */
    public void removeFloatWindow() {
        if (mFloatSyncScreenView != null) {
            mWindowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
            try {
                mWindowManager.removeView(mFloatSyncScreenView);
            } catch (IllegalStateException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

    }


    public void addFloatWindow() {
        if (mFloatSyncScreenView != null) {
            mWindowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
            try {
                // Reuses wmParams, so the view returns to the position those params hold.
                mWindowManager.addView(mFloatSyncScreenView, wmParams);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public void setSyncText(String classMode, String teacherMode) {
        if (mFloatSyncScreenView != null) {
            mFloatSyncScreenView.setSyncText(classMode, teacherMode);
        }
    }


    public void closeTpButton() {
        if (mFloatSyncScreenView != null) {
            mFloatSyncScreenView.closeTpButton();
        }
    }


    public void setTpGone() {
        // The Handler is created lazily, tied to the Looper of the thread that makes the first
        // call, and reused after that. That first call must therefore come from a thread with a
        // Looper, such as the main thread, for the visibility change to run there.
        if (mHandler == null) {
            mHandler = new Handler();
        }
//        和主线程更新UI的方法
        mHandler.post(new Runnable() {
            @Override
            public void run() {  //更新UI的代码
                // Checked inside the runnable because the view is read when the posted task runs,
                // not when it is posted.
                if (mFloatSyncScreenView != null) {
                    mFloatSyncScreenView.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setTpVisible() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
//        和主线程更新UI的方法
        mHandler.post(new Runnable() {
            @Override
            public void run() {  //更新UI的代码
                if (mFloatSyncScreenView != null) {
                    mFloatSyncScreenView.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    public void clickSynchronizationScreenTv() {
        if (mFloatSyncScreenView != null) {
            mFloatSyncScreenView.clickSynchronizationScreenTv();
        }
    }


    public void clickTeacherStudentScreenTv() {
        if (mFloatSyncScreenView != null) {
            mFloatSyncScreenView.clickTeacherStudentScreenTv();
        }
    }
}
