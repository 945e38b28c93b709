/*
 * Shows a full-screen dialog for naming a homework task, prefilled with a name built from the
 * stored subject, a label chosen by bankType and the current time. The constructor keeps the root
 * view returned by initBasePopWindow, binds against it and then writes the default name into the
 * edit text. Back and cancel only close the popup. Confirm passes the text, as typed, to the
 * EventHandlingInterface when it is not empty; otherwise it shows a toast and stays open.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;

import java.util.Date;

public class ShowPopHomeWorkTitleWindow extends ShowPopUpWindow {


    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.save_template_tv)
    TextView saveTemplateTv;
    @BindView(R.id.input_ll)
    LinearLayout inputLl;
    @BindView(R.id.template_name_et)
    EditText templateNameEt;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.pop_layout)
    RelativeLayout popLayout;
    /**
     * Root of the inflated save_homeworktitle_dialog layout, kept because ButterKnife binds
     * against it.
     */
    private final View view;
    /**
     * Selects the name label: 1 and 2 each have their own label, and every other value, including
     * the default 0, uses the third.
     */
    private int bankType = 0;
    private Activity context;
    private MyApplication application;
    private EventHandlingInterface eventHandlingInterface;

    public ShowPopHomeWorkTitleWindow(Activity context, int bankType, EventHandlingInterface eventHandlingInterface) {
        super.setContext(context);
        this.context = context;
        this.bankType = bankType;
        this.eventHandlingInterface = eventHandlingInterface;
        view = initBasePopWindow(R.layout.save_homeworktitle_dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, View.GONE);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, view);
        if (bankType == 1) {
            // The name is the subjectName preference value, then the label, then the time as
            // twelve digits from year to minute. Two dialogs of the same type opened in the same
            // minute therefore get the same default.
            templateNameEt.setText(SharePreferenceUtil.getValue("subjectName") + "课堂测验" + new java.text.SimpleDateFormat("yyyyMMddHHmm").format(new Date()));
        } else if (bankType == 2) {
            templateNameEt.setText(SharePreferenceUtil.getValue("subjectName") + "题库任务" + new java.text.SimpleDateFormat("yyyyMMddHHmm").format(new Date()));
        } else {
            templateNameEt.setText(SharePreferenceUtil.getValue("subjectName") + "题库作业" + new java.text.SimpleDateFormat("yyyyMMddHHmm").format(new Date()));
        }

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
                // The text is passed unchanged, so leading or trailing spaces stay in the
                // submitted name.
                String templateName = templateNameEt.getText().toString();
                if (StringUtil.isNotEmpty(templateName, false)) {
                    eventHandlingInterface.onHandle(templateName, false);
                    this.canclePopUpWindow();
                } else {
                    ToastUtil.showText(R.string.please_input_homework_name);
                }
                break;
        }
    }
}
