/*
 * Shows a full-screen popup that warns the user that a comment has not been saved, and asks the
 * caller's listener to act if the user confirms. The constructor inflates the popup's layout
 * through the base popup helper and tints the background. It then binds the views with ButterKnife
 * and only after that overwrites the title text, because the text view is null until binding.
 * Tapping confirm calls onConfirm and then closes the popup; back and cancel only close it.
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

/**
 * 评语未保存提示
 * */

public class NoSaveCommentWindow extends ShowPopUpWindow {
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.save_template_tv)
    TextView saveTemplateTv;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.template_name_et)
    LimitedEditText templateNameEt;
    @BindView(R.id.input_ll)
    LinearLayout inputLl;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.pop_layout)
    RelativeLayout popLayout;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;


    OnPopClickListener onPopClickListener;
    private Activity context;
    private final View view;

    private EventHandlingInterface eventHandlingInterface;

    private MyApplication application;


    public NoSaveCommentWindow(Activity context, OnPopClickListener onPopClickListener) {
        super.setContext(context);
        this.context=  context;
        this.onPopClickListener = onPopClickListener;
        // The returned root view is kept in the final field and is the source that ButterKnife
        // binds against on the next lines.
        view = initBasePopWindow(R.layout.answersheet_before_leave_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,8);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        // Must follow initBasePopWindow, since binding needs the inflated view; every annotated
        // field stays null until this call.
        ButterKnife.bind(this,view);
        saveTemplateTv.setText(R.string.comment_is_not_save);
    }


    @OnClick({R.id.back_tv, R.id.confirm_tv,R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                canclePopUpWindow();
                break;
            case R.id.confirm_tv:
                // The listener is called before the popup is dismissed and is dereferenced without
                // a check, so it must be non-null whenever confirm can be tapped.
                onPopClickListener.onConfirm();
                canclePopUpWindow();
                break;
            case R.id.cancel_tv:
                canclePopUpWindow();
                break;
        }
    }

    /**
     * Replaces the listener given to the constructor; later confirm taps call the new one.
     */
    public void setOnPopClickListener(OnPopClickListener onPopClickListener){
        this.onPopClickListener = onPopClickListener;
    }

    /**
     * Callback for the confirm button only; back and cancel report nothing to the caller.
     */
    public interface OnPopClickListener{
        void onConfirm();
    }
}
