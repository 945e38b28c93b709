/*
 * Shows a full-screen confirm dialog with a text field and passes the typed text to an
 * EventHandlingInterface when the user confirms. Both constructors build and bind the same layout;
 * they differ only in the title text, which is either the ausure string resource or a string the
 * caller gives. Back and cancel only close the window, while confirm reads template_name_et, calls
 * onHandle with that text and true, then closes.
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

public class AnswerSheetCheckBeforeLeaveWindow extends ShowPopUpWindow  {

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
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.pop_layout)
    RelativeLayout popLayout;

    private MyApplication application;

    private Activity context;
    private EventHandlingInterface eventHandlingInterface;

    /**
     * Root view returned by initBasePopWindow; ButterKnife binds against it.
     */
    private final View view;

    public AnswerSheetCheckBeforeLeaveWindow(Activity context, EventHandlingInterface eventHandlingInterface) {
        super.setContext(context);
        this.context = context;
        this.eventHandlingInterface = eventHandlingInterface;
        view = this.initBasePopWindow(R.layout.answersheet_before_leave_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 8);
        this.setPopViewBg(new ColorDrawable(0xb0D7D7D7));
        ButterKnife.bind(this, view);
        // Set after bind, because saveTemplateTv is null until then.
        saveTemplateTv.setText(context.getString(R.string.ausure));
    }

    public AnswerSheetCheckBeforeLeaveWindow(Activity context,String content, EventHandlingInterface eventHandlingInterface) {
        super.setContext(context);
        this.context = context;
        this.eventHandlingInterface = eventHandlingInterface;
        view = this.initBasePopWindow(R.layout.answersheet_before_leave_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 8);
        this.setPopViewBg(new ColorDrawable(0xb0D7D7D7));
        ButterKnife.bind(this, view);
        // content goes to setText as given, so the caller decides the title.
        saveTemplateTv.setText(content);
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
                // The text is read before canclePopUpWindow so the callback gets the current
                // input; an empty field passes an empty string.
                String str = templateNameEt.getText().toString();
                // The handler runs before the window is closed.
                eventHandlingInterface.onHandle(str,true);
                canclePopUpWindow();
                break;
        }
    }
}
