/*
 * Builds the paintbrush settings popup. It inflates pop_paintbrush_setting_window through the base
 * popup helper, binds its views with ButterKnife, and passes changes in the colour radio group and
 * clicks on the three paintbrush icons to listeners supplied by the caller. The selection string
 * marks the current icon, and the tag picks which of two views is visible. Both constructors run
 * the same steps and differ only in whether the three icons share one click listener or each gets
 * its own.
 */
package com.example.administrator.teacherclient.ui.view.homework.correcthomework;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;

/**
 * 类描述： 画笔大小颜色设置
 */
public class ShowPopPaintbrushSettingWindow extends ShowPopUpWindow {
    /**
     * Package-visible so the binding class in this package can assign them. They are null until
     * ButterKnife.bind runs.
     */
    @BindView(R.id.paintbrush_3_iv)
    ImageView paintbrush3Iv;
    @BindView(R.id.paintbrush_2_iv)
    ImageView paintbrush2Iv;
    @BindView(R.id.paintbrush_1_iv)
    ImageView paintbrush1Iv;
    @BindView(R.id.color_rg)
    CustomNestRadioGroup colorRg;
    @BindView(R.id.correct_view)
    View correctView;
    @BindView(R.id.ppt_view)
    View pptView;
    private Activity context;
    private MyApplication application;

    /**
     * context must be non-null, since its application context is cast to MyApplication with no
     * check.
     */
    public ShowPopPaintbrushSettingWindow(Activity context, String selectedType, int width, View.OnClickListener onClickListener, CustomNestRadioGroup.OnCheckedChangeListener onCheckedChangeListener, int tag) {
        super.setContext(context);
        this.context = context;
        application = (MyApplication) context.getApplicationContext();
        initBasePopWindow(R.layout.pop_paintbrush_setting_window, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT, width);
        // Binding must come before the listener, background and visibility calls below, which use
        // the bound fields.
        ButterKnife.bind(this, getView());
        colorRg.setOnCheckedChangeListener(onCheckedChangeListener);
        // The shared listener receives clicks from all three icons and has to tell them apart by
        // the clicked view.
        paintbrush1Iv.setOnClickListener(onClickListener);
        paintbrush2Iv.setOnClickListener(onClickListener);
        paintbrush3Iv.setOnClickListener(onClickListener);
        // Only "1X", "2X" or "3X" highlights an icon, each one its own. Null, empty or other
        // strings leave all three unmarked.
        if (selectedType != null && !selectedType.equals("")) {
            switch (selectedType) {
                case "1X"://选择1
                    paintbrush1Iv.setBackgroundResource(R.drawable.icon_penanderaser_selected);
                    break;
                case "2X"://选择2
                    paintbrush2Iv.setBackgroundResource(R.drawable.icon_penanderaser_selected);
                    break;
                case "3X"://选择3
                    paintbrush3Iv.setBackgroundResource(R.drawable.icon_penanderaser_selected);
                    break;
            }
        }
        // tag 1 shows pptView and hides correctView; every other value does the opposite.
        if (tag == 1) {
            correctView.setVisibility(View.GONE);
            pptView.setVisibility(View.VISIBLE);
        } else {
            correctView.setVisibility(View.VISIBLE);
            pptView.setVisibility(View.GONE);
        }
    }

    /**
     * For callers that want separate handlers: onClickListener1 to onClickListener3 go to
     * paintbrush1Iv to paintbrush3Iv in that order, and everything else matches the other
     * constructor.
     */
    public ShowPopPaintbrushSettingWindow(Activity context, String selectedType, int width, View.OnClickListener onClickListener1, View.OnClickListener onClickListener2, View.OnClickListener onClickListener3, CustomNestRadioGroup.OnCheckedChangeListener onCheckedChangeListener, int tag) {
        super.setContext(context);
        this.context = context;
        application = (MyApplication) context.getApplicationContext();
        initBasePopWindow(R.layout.pop_paintbrush_setting_window, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT, width);
        ButterKnife.bind(this, getView());
        colorRg.setOnCheckedChangeListener(onCheckedChangeListener);
        paintbrush1Iv.setOnClickListener(onClickListener1);
        paintbrush2Iv.setOnClickListener(onClickListener2);
        paintbrush3Iv.setOnClickListener(onClickListener3);
        if (selectedType != null && !selectedType.equals("")) {
            switch (selectedType) {
                case "1X"://选择1
                    paintbrush1Iv.setBackgroundResource(R.drawable.icon_penanderaser_selected);
                    break;
                case "2X"://选择2
                    paintbrush2Iv.setBackgroundResource(R.drawable.icon_penanderaser_selected);
                    break;
                case "3X"://选择3
                    paintbrush3Iv.setBackgroundResource(R.drawable.icon_penanderaser_selected);
                    break;
            }
        }
        if (tag == 1) {
            correctView.setVisibility(View.GONE);
            pptView.setVisibility(View.VISIBLE);
        } else {
            correctView.setVisibility(View.VISIBLE);
            pptView.setVisibility(View.GONE);
        }
    }
}
