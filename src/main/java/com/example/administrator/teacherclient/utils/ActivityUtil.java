package com.example.administrator.teacherclient.utils;

import android.app.Activity;
import android.content.Intent;

public class ActivityUtil {

    public static void toActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    /** The result comes back to the activity's onActivityResult with requestCode. */
    public static void toActivity(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
