/*
 * Shows a full-screen confirm dialog built from delete_template_dialog, with a title and message
 * from the caller, and tells the caller only when confirm is pressed. Each constructor inflates
 * the layout through the base popup helpers, sets the background, binds the views with ButterKnife
 * and then fills in the texts. Binding must come after initBasePopWindow because it reads
 * getView(). Back and cancel only close the popup, while confirm calls the handler and then closes
 * it.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;

public class ShowPopDeleteTemplateConfirmWindow extends ShowPopUpWindow {


    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.save_template_tv)
    TextView saveTemplateTv;
    @BindView(R.id.template_name_tv)
    TextView templateNameTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;

    private Activity context;
    private MyApplication application;
    private EventHandlingInterface eventHandlingInterface;

    public ShowPopDeleteTemplateConfirmWindow(Activity context, EventHandlingInterface eventHandlingInterface, String title, String content) {
        super.setContext(context);
        this.context = context;
        this.eventHandlingInterface = eventHandlingInterface;
        initBasePopWindow(R.layout.delete_template_dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, View.GONE);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
        saveTemplateTv.setText(title);
        templateNameTv.setText(content);
    }

    /**
     * Same setup as the four-argument constructor. Passing false for showCancleBtn turns the
     * dialog into a one-button notice: confirm is hidden and cancel is relabelled with
     * confirm_space, so the only visible button closes the popup without calling the handler.
     */
    public ShowPopDeleteTemplateConfirmWindow(Activity context, EventHandlingInterface eventHandlingInterface, String title, String content,boolean showCancleBtn) {
        super.setContext(context);
        this.context = context;
        this.eventHandlingInterface = eventHandlingInterface;
        initBasePopWindow(R.layout.delete_template_dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, View.GONE);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
        saveTemplateTv.setText(title);
        templateNameTv.setText(content);
        if(!showCancleBtn){
            confirmTv.setVisibility(View.GONE);
            cancelTv.setText(getContext().getString(R.string.confirm_space));
        }
    }
    @OnClick({R.id.back_tv, R.id.cancel_tv, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                this.canclePopUpWindow();
                break;
            case R.id.cancel_tv:
                this.canclePopUpWindow();
                break;
            case R.id.confirm_tv:
                // The handler always gets an empty string and false here, because the dialog has
                // no input. The call only signals that the user confirmed.
                eventHandlingInterface.onHandle("", false);
                this.canclePopUpWindow();
                break;
        }
    }
}
