/*
 * Shows a full-screen notice whose title is the can_not_be_the_same_screen string resource, with
 * back and confirm buttons that both just close it. The constructor inflates the layout, sets the
 * background and binds the views, then sets the text, which needs the bound saveTemplateTv.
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

public class CanNotBeTheSameScreenWindow extends ShowPopUpWindow {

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

    private MyApplication application;

    private Activity context;
    private EventHandlingInterface eventHandlingInterface;
    OnPopClickListener onPopClickListener;

    private final View view;

    public CanNotBeTheSameScreenWindow(Activity context) {
        super.setContext(context);
        this.context = context;
        this.eventHandlingInterface = eventHandlingInterface;
        view = this.initBasePopWindow(R.layout.can_not_be_the_same_screen_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 8);
        this.setPopViewBg(new ColorDrawable(0xb0D7D7D7));
        ButterKnife.bind(this, view);
        // Passing a resource id makes the view look up the string itself.
        saveTemplateTv.setText(R.string.can_not_be_the_same_screen);
    }

    /**
     * Back and confirm act the same way: neither calls a listener, so no caller learns which
     * button closed the window.
     */
    @OnClick({R.id.back_tv, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                canclePopUpWindow();
                break;
            case R.id.confirm_tv:
                canclePopUpWindow();
                break;
        }
    }

    public interface OnPopClickListener {
        void onConfirm();
    }
}
