// Stand-in for PictureSelector (com.luck.picture.lib, not served by any registry here): screen size in pixels.
package com.luck.picture.lib.tools;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidthForContext(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightForContext(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
