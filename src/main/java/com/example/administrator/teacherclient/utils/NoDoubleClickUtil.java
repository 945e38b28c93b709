/*
 * Rejects clicks that come too soon after the last accepted one, using a single timestamp shared
 * by all callers.
 */
package com.example.administrator.teacherclient.utils;

/**
 *  防止重复点击
 */

public class NoDoubleClickUtil {
    public static final int DELAY = 1000;
    private static long lastClickTime = 0;

    public static boolean isNotFastClick() {
        long currentTime = System.currentTimeMillis();

        // The gap must be strictly more than 1000 ms. Rejected clicks do not move the timestamp,
        // so steady tapping is accepted about once a second.
        if ((currentTime - lastClickTime) > DELAY) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }

}
