package com.example.administrator.teacherclient.utils;

import android.app.Activity;
import android.view.View;

public class PopupViewUtil {

    /** The activity's content frame, the anchor for popups shown over the whole screen. */
    public static View getContentView(Activity activity) {
        return activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }
}
