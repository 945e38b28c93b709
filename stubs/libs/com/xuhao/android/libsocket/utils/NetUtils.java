// Stand-in for OkSocket (com.xuhao.android.libsocket, not served by any registry here): the connection trace log the app writes to.
package com.xuhao.android.libsocket.utils;

import android.util.Log;

public class NetUtils {
    public static void writeScreenTpPath(String text) {
        Log.i("OkSocket", text);
    }
}
