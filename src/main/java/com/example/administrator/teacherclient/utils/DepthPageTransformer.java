/*
 * A ViewPager page transformer; its transformPage leaves each page view as it is.
 */
package com.example.administrator.teacherclient.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    public DepthPageTransformer() {
    }

    public void transformPage(View view, float position) {
    }
}
