package com.example.administrator.teacherclient.ui.view.common;

import android.content.Context;
import android.util.AttributeSet;

import com.example.tablayout.lib.widget.CustomViewPager;

/**
 * The app's pager whose swiping can be switched off with setNoScroll; it behaves as the tab
 * library's CustomViewPager.
 */
public class NoScrollViewPager extends CustomViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
