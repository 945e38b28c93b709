/*
 * Launches the camera to take a photo into a new file named with the current time in milliseconds
 * plus ".png" under FileUtil's root path, using request code Constants.TAKE_PHOTO. The path is
 * first stored on the application object so it is still known when the result comes back. Without
 * an SD card, it shows only a toast and stores no path.
 */
package com.example.administrator.teacherclient.utils;

import android.app.Activity;

import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.constant.Constants;

import java.io.File;

public class CamerUtil {
    public static void openCamera(Activity context) {
        MyApplication application = (MyApplication) context.getApplicationContext();
        if (FileUtil.isExitsSdcard()) {
            String curPicPath = FileUtil.getRootPath(context) + "/" + System.currentTimeMillis() + ".png";
            application.setCurPicPath(curPicPath);
            File descFile = new File(curPicPath);
            FileUtil.startActionCapture(context, descFile, Constants.TAKE_PHOTO);
        } else {
            ToastUtil.showText("sd卡不可用");
        }
    }
}
