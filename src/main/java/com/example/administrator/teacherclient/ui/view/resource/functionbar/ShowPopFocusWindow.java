/*
 * Popup for focus tools, built from R.layout.pop_focus_window at wrap-content width and full
 * height; the toggle-light and magnifying-glass entries both send taps to one listener supplied by
 * the caller, which tells them apart by view id.
 */
package com.example.administrator.teacherclient.ui.view.resource.functionbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;

public class ShowPopFocusWindow extends ShowPopUpWindow {

    private Activity context;

    @BindView(R.id.toggle_light_ll)
    LinearLayout toggleLightLl;//一键亮屏

    @BindView(R.id.magnifying_glass_ll)
    LinearLayout magnifyingGlassLl;//放大镜

    private MyApplication application;

    public ShowPopFocusWindow(Activity context, int orientation
            , View.OnClickListener clickListener) {
        super.setContext(context);
        this.context = context;
        application = (MyApplication) context.getApplicationContext();
        // Must come before ButterKnife.bind, because bind reads the entry views from the view this
        // call inflates.
        initBasePopWindow(R.layout.pop_focus_window, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, orientation);
        ButterKnife.bind(this, getView());
        toggleLightLl.setOnClickListener(clickListener);
        magnifyingGlassLl.setOnClickListener(clickListener);
    }

}
