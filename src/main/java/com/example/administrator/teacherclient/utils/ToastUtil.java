/*
 * Shows short toasts through two lazily created Toast objects that are reused across calls and
 * built from the application context. Plain text goes to one toast whose text is reset before each
 * show, while scores go to a second toast whose content view is a freshly inflated rating layout.
 */
package com.example.administrator.teacherclient.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.application.MyApplication;
import com.willy.ratingbar.ScaleRatingBar;

public class ToastUtil {

    private static final int posY = 300;
    private static Toast internalToast;

    private static volatile ToastUtil globalBoast = null;
    private static Toast submitToast;


    private static Toast getToastUtil() {
        if (internalToast == null) {
            // Created with empty text, because showToast sets the real text before every show.
            internalToast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
        }
        return internalToast;
    }

    private static void showToast(String text) {
        getToastUtil().setText(text);
        getToastUtil().show();
    }

    private static Context getContext(){
        return MyApplication.getContext();
    }

    public static void showText(CharSequence text) {
        // Empty text is skipped, so a blank toast is not displayed.
        if(!text.toString().equals("")){
            showToast(text.toString());
        }
    }

    /**
     * Unlike the CharSequence overload, this one applies no empty check.
     */
    public static void showText(int resourceId) throws Resources.NotFoundException {
        showToast(UiUtil.getString(resourceId));
    }

    private static Toast getSubmitToast() {
        if (submitToast == null) {
            // Has no view yet; showSubmitToast supplies one before each show.
            submitToast = new Toast(getContext());
            submitToast.setDuration(Toast.LENGTH_SHORT);
        }
        return submitToast;
    }

    public static void showSubmitToast(int score, ViewGroup container) {
        // Called for its side effect, so the static field used below is non-null.
        getSubmitToast();
        //自定义Toast和自定义单例Toast
        View view = LayoutInflater.from(getContext()).inflate(R.layout.toast_submit_view, container, false);
        ScaleRatingBar simpleratingbar = (ScaleRatingBar) view.findViewById(R.id.simpleratingbar);
        // The integer score becomes the star rating directly, so a score of 3 shows three stars.
        simpleratingbar.setRating(score);
        // Each call replaces the previous content view with the newly inflated one.
        submitToast.setView(view);
        submitToast.show();
    }
}
