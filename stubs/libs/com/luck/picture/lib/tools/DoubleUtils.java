// Stand-in for PictureSelector (com.luck.picture.lib, not served by any registry here): drops a second tap that comes too soon.
package com.luck.picture.lib.tools;

import android.os.SystemClock;

public class DoubleUtils {
    private static final long GAP = 800;
    private static long lastClick = -GAP;

    /** True when the previous accepted tap was less than 800 ms ago (a clock set back, as between tests, is no tap). */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < GAP && now >= lastClick) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
