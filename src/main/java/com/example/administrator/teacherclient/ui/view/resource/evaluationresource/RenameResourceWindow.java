/*
 * Shows a pop-up where the user edits a resource's name, starting from the given name with its
 * extension removed. Back and cancel close it. Confirm trims the input, passes a non-empty name to
 * the caller's EventHandlingInterface and closes; an empty name only shows a toast. The extension
 * is not added back, so the callback gets the bare name.
 */
package com.example.administrator.teacherclient.ui.view.resource.evaluationresource;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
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
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;

public class RenameResourceWindow extends ShowPopUpWindow {


    private final View view;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.save_template_tv)
    TextView saveTemplateTv;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.pop_layout)
    RelativeLayout popLayout;
    @BindView(R.id.template_name_et)
    LimitedEditText templateNameEt;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.input_ll)
    LinearLayout inputLl;

    private MyApplication application;
    private Activity context;
    //事件处理的接口
    private EventHandlingInterface eventHandlingInterface;


    public RenameResourceWindow(Activity context, String renameStr, EventHandlingInterface eventHandlingInterface) {
        super.setContext(context);
        this.context = context;
        this.eventHandlingInterface=eventHandlingInterface;

        view = initBasePopWindow(R.layout.rename_resource_window, -1, -1, 8);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        // Binding has to follow initBasePopWindow, since it looks up the fields in the view that
        // call returns.
        ButterKnife.bind(this, view);
        // 去掉扩展名，没有扩展名时显示原名
        int dotIndex = renameStr.lastIndexOf(".");
        // Only the last dot counts: "report.final.pdf" becomes "report.final", while "notes" stays
        // "notes". A name such as ".cfg" gives an empty field.
        templateNameEt.setText(dotIndex >= 0 ? renameStr.substring(0, dotIndex) : renameStr);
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
                // Trimming means a name made only of spaces is treated as empty.
                String inputString = templateNameEt.getText().toString().trim();
                if (StringUtil.isNotEmpty(inputString, false)) {
                    // The callback gets the trimmed name with false as its second argument, and
                    // the window closes only after the callback returns.
                    eventHandlingInterface.onHandle(inputString, false);
                    canclePopUpWindow();
                } else {
                    // The pop-up stays open so the user can type a name and confirm again.
                    ToastUtil.showText(R.string.please_input_homework_name);
                }
                break;
        }
    }

}
