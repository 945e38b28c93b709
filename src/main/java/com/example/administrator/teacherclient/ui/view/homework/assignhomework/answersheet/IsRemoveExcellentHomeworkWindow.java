/*
 * Asks in a full-screen pop-up whether to remove an excellent homework, and reports a yes through
 * OnPopClickListener. It inflates the same answersheet_before_leave_window layout as
 * AnswerSheetCheckBeforeLeaveWindow and reuses that layout's title view for the
 * is_remove_excellent_homework string. Back and cancel close the window; confirm only calls
 * onConfirm.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;
import com.example.administrator.teacherclient.ui.view.resource.evaluationresource.LimitedEditText;

public class IsRemoveExcellentHomeworkWindow extends ShowPopUpWindow {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.save_template_tv)
    TextView saveTemplateTv;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    /**
     * Bound because the shared layout contains it, but nothing in this class reads its text.
     */
    @BindView(R.id.template_name_et)
    LimitedEditText templateNameEt;
    @BindView(R.id.input_ll)
    LinearLayout inputLl;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.pop_layout)
    RelativeLayout popLayout;

    private MyApplication application;

    private Activity context;
    private EventHandlingInterface eventHandlingInterface;
    OnPopClickListener onPopClickListener;

    private final View view;

    public IsRemoveExcellentHomeworkWindow(Activity context, OnPopClickListener onPopClickListener) {
        super.setContext(context);
        this.context = context;
        this.onPopClickListener = onPopClickListener;

        this.eventHandlingInterface = eventHandlingInterface;
        // Because the layout is shared, every id this class binds must stay in
        // answersheet_before_leave_window, or binding fails.
        view = this.initBasePopWindow(R.layout.answersheet_before_leave_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 8);
        this.setPopViewBg(new ColorDrawable(0xb0D7D7D7));
        ButterKnife.bind(this, view);
        saveTemplateTv.setText(context.getString(R.string.is_remove_excellent_homework));
    }

    @OnClick({R.id.back_tv, R.id.cancel_tv, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv://取消
                canclePopUpWindow();
                break;
            case R.id.cancel_tv://取消
                canclePopUpWindow();
                break;
            case R.id.confirm_tv:
                // There is no canclePopUpWindow in this branch, so the window is not closed here
                // after onConfirm.
                onPopClickListener.onConfirm();
                break;
        }
    }

    /**
     * This is a separate type from the same-named interfaces in DelectNoticeWindow and
     * CanNotBeTheSameScreenWindow, so a listener written for one cannot be passed to the others.
     */
    public interface OnPopClickListener {
        void onConfirm();
    }
}
