/*
 * Shows a full-screen delete notice with back, cancel and confirm buttons; the title text comes
 * from the delect_notice string resource. Back and cancel close the window, while confirm only
 * calls the OnPopClickListener given to the constructor.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;

public class DelectNoticeWindow extends ShowPopUpWindow {

    @BindView(R.id.back_tv)
    TextView backTv;
    /**
     * The template_name_tv view is held under the name saveTemplateTv and only has its text set.
     */
    @BindView(R.id.template_name_tv)
    TextView saveTemplateTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;

    private Activity context;
    OnPopClickListener onPopClickListener;

    private final View view;

    public DelectNoticeWindow(Activity context, OnPopClickListener onPopClickListener) {
        super.setContext(context);
        this.context = context;
        this.onPopClickListener = onPopClickListener;
        view = this.initBasePopWindow(R.layout.delect_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 8);
        this.setPopViewBg(new ColorDrawable(0xb0D7D7D7));
        ButterKnife.bind(this, view);
        saveTemplateTv.setText(context.getString(R.string.delect_notice));
    }

    @OnClick({R.id.back_tv, R.id.cancel_tv, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                canclePopUpWindow();
                break;
            case R.id.cancel_tv:
                canclePopUpWindow();
                break;
            case R.id.confirm_tv:
                // Unlike back and cancel, this branch does not call canclePopUpWindow, so the
                // window is not closed here.
                onPopClickListener.onConfirm();
                break;
        }
    }

    public interface OnPopClickListener {
        void onConfirm();
    }
}
