// Stand-in for FlycoTabLayout's SegmentTabLayout (not served by any registry here): a tab row built from titles.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Arrays;

public class SegmentTabLayout extends TabStrip {
    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(String[] titles) {
        setTitles(Arrays.asList(titles));
    }
}
