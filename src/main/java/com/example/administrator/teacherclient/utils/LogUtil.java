/*
 * Sends info-level messages to Android's log under the caller's tag.
 */
package com.example.administrator.teacherclient.utils;

import android.util.Log;

public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
