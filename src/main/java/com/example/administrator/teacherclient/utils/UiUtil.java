package com.example.administrator.teacherclient.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.application.MyApplication;

/** Resource lookups through the application context, for code that has no context at hand. */
public class UiUtil {

    private static Context getContext() {
        return MyApplication.getContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    /** A dimension resource in whole pixels. */
    public static int getDimens(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    public static int dip2Px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The picture shown for a resource, whatever its file type. */
    public static int getSubjectIcon() {
        return R.mipmap.icon_subject_bg;
    }

    /**
     * Labels a resource with its file type: the extension in capitals on a rounded badge whose
     * colour tells the kind of file (document, sheet, slides, pdf, picture, video, audio).
     */
    public static void setFileTypeBg(String extension, TextView textView) {
        String ext = extension == null ? "" : extension.toLowerCase();
        int color;
        switch (ext) {
            case "doc":
            case "docx":
                color = 0xff3b7ddd;
                break;
            case "xls":
            case "xlsx":
                color = 0xff2e9e5b;
                break;
            case "ppt":
            case "pptx":
                color = 0xffe0683a;
                break;
            case "pdf":
                color = 0xffd9403a;
                break;
            case "png":
            case "jpg":
            case "jpeg":
            case "gif":
            case "bmp":
                color = 0xff9b59b6;
                break;
            case "mp3":
                color = 0xfff0a830;
                break;
            default:
                color = FileUtil.isVideoType(ext) ? 0xff1aa3c8 : Color.GRAY;
                break;
        }
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(dip2Px(textView.getContext(), 2));
        textView.setBackground(bg);
        textView.setTextColor(Color.WHITE);
        textView.setText(ext.toUpperCase());
    }
}
