/*
 * Builds the eraser settings popup. It inflates pop_eraser_setting_window through the base popup
 * helper, binds its views with ButterKnife, and sends clicks on the three eraser icons and on the
 * up_step_tv and clear_all_tv texts to one listener supplied by the caller. A selection string
 * marks the current icon, and a tag picks which of two views is visible. All setup happens in the
 * constructors.
 */
package com.example.administrator.teacherclient.ui.view.homework.correcthomework;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;

public class ShowPopEraserSettingWindow extends ShowPopUpWindow {
    /**
     * Package-visible because the binding class in this package assigns these fields directly.
     * Making them private would break binding.
     */
    @BindView(R.id.clear_all_tv)
    TextView clearAllTv;
    @BindView(R.id.up_step_tv)
    TextView upStepTv;
    @BindView(R.id.correct_view)
    View correctView;
    @BindView(R.id.ppt_view)
    View pptView;
    @BindView(R.id.erasure_3_iv)
    ImageView erasure3Iv;
    @BindView(R.id.erasure_2_iv)
    ImageView erasure2Iv;
    @BindView(R.id.erasure_1_iv)
    ImageView erasure1Iv;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    private Activity context;
    private MyApplication application;
    private String seletedType;

    /**
     * seletedType is compared to "1X", "2X" and "3X". mDisplayWidth is passed unchanged to
     * initBasePopWindow.
     */
    public ShowPopEraserSettingWindow(Activity context, int mDisplayWidth, String seletedType, View.OnClickListener onClickListener, int tag) {
        super.setContext(context);
        this.context = context;
        // The application is fetched only for a non-null context; otherwise it stays null.
        if (context != null) {
            application = (MyApplication) context.getApplicationContext();
        }
        initBasePopWindow(R.layout.pop_eraser_setting_window, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT, mDisplayWidth);
        // Every @BindView field is null until this call, so all listener and visibility calls
        // below must follow it.
        ButterKnife.bind(this, getView());
        // One listener serves all five views, so it must tell the clicks apart by the clicked
        // view, for example by its id.
        erasure3Iv.setOnClickListener(onClickListener);
        erasure2Iv.setOnClickListener(onClickListener);
        erasure1Iv.setOnClickListener(onClickListener);
        upStepTv.setOnClickListener(onClickListener);
        clearAllTv.setOnClickListener(onClickListener);
        // A null, empty or unmatched value such as "4X" leaves all three icons with their layout
        // background. "2X" sets the selected drawable on erasure2Iv only.
        if (seletedType != null && !seletedType.equals("")) {
            switch (seletedType) {
                case "1X"://选择1
                    erasure1Iv.setBackgroundResource(R.drawable.icon_penanderaser_selected);
                    break;
                case "2X"://选择2
                    erasure2Iv.setBackgroundResource(R.drawable.icon_penanderaser_selected);
                    break;
                case "3X"://选择3
                    erasure3Iv.setBackgroundResource(R.drawable.icon_penanderaser_selected);
                    break;
            }
        }
        // Exactly one of the two views stays visible: tag 1 gives pptView, while tag 0 and tag 2
        // both give correctView.
        if (tag == 1) {
            correctView.setVisibility(View.GONE);

            pptView.setVisibility(View.VISIBLE);
        } else {

            correctView.setVisibility(View.VISIBLE);
            pptView.setVisibility(View.GONE);
        }

    }

    /**
     * Same setup as the other constructor but with no selection string, so no icon gets the
     * selected background.
     */
    public ShowPopEraserSettingWindow(Activity context, int mDisplayWidth, View.OnClickListener onClickListener, int tag) {
        super.setContext(context);
        this.context = context;
        if (context != null) {
            application = (MyApplication) context.getApplicationContext();
        }
        initBasePopWindow(R.layout.pop_eraser_setting_window, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT, mDisplayWidth);
        ButterKnife.bind(this, getView());
        erasure3Iv.setOnClickListener(onClickListener);
        erasure2Iv.setOnClickListener(onClickListener);
        erasure1Iv.setOnClickListener(onClickListener);
        upStepTv.setOnClickListener(onClickListener);
        clearAllTv.setOnClickListener(onClickListener);
        if (tag == 1) {
            correctView.setVisibility(View.GONE);

            pptView.setVisibility(View.VISIBLE);
        } else {

            correctView.setVisibility(View.VISIBLE);
            pptView.setVisibility(View.GONE);
        }

    }
}
