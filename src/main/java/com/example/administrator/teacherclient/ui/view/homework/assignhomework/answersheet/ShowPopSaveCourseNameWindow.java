/*
 * Shows a small popup where the teacher names a saved item, prefilled with a default name, and
 * reports the result through an EventHandlingHasCancelInterface. Each of the three constructors
 * inflates save_coursename_dialog into a PopBottomView, binds the views with ButterKnife and then
 * writes the default name. The third constructor fills the screen, keeps outside taps from closing
 * the window and blocks typed spaces. A caller constructs the window and then calls showPopWindow.
 * The confirm button checks the trimmed name and calls onHandle before closing, while cancel
 * closes and calls onCancel(false).
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.app.Activity;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingHasCancelInterface;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShowPopSaveCourseNameWindow {
    private Activity context;
    private PopBottomView selecterWindow;
    private View mView;
    @BindView(R.id.template_name_tv)
    TextView templateNameTv;
    @BindView(R.id.template_name_et)
    EditText templateNameEt;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.save_template_tv)
    TextView saveTemplateTv;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    private MyApplication application;
    private EventHandlingHasCancelInterface eventHandlingInterface;

    /**
     * The default name is the stored "subjectName" value, then "题库作业", then a 12-digit minute
     * timestamp from the yyyyMMddHHmm pattern.
     */
    public ShowPopSaveCourseNameWindow(Activity context, EventHandlingHasCancelInterface eventHandlingInterface) {
        this.context = context;
        this.eventHandlingInterface = eventHandlingInterface;
        View popView = context.getLayoutInflater().inflate(R.layout.save_coursename_dialog, null);
        selecterWindow = new PopBottomView(popView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //2.设置PopupWindow属性
        selecterWindow.setTouchable(true); //使PopupWindow可触摸
        selecterWindow.setFocusable(true);  //使PopupWindow可聚集
        selecterWindow.setOutsideTouchable(true);  //使PopupWindow以外的区域可点击
        // Binding must come before the setText below, since templateNameEt stays null until
        // ButterKnife fills it. It also hooks cancel_tv and confirm_tv to onViewClicked.
        ButterKnife.bind(this, popView);

        templateNameEt.setText(SharePreferenceUtil.getValue("subjectName") + "题库作业" + new SimpleDateFormat("yyyyMMddHHmm").format(new Date()));
    }

    public ShowPopSaveCourseNameWindow(Activity context, EventHandlingHasCancelInterface eventHandlingInterface,String courseName) {
        this.context = context;
        this.eventHandlingInterface = eventHandlingInterface;
        View popView = context.getLayoutInflater().inflate(R.layout.save_coursename_dialog, null);
        selecterWindow = new PopBottomView(popView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //2.设置PopupWindow属性
        selecterWindow.setTouchable(true); //使PopupWindow可触摸
        selecterWindow.setFocusable(true);  //使PopupWindow可聚集
        selecterWindow.setOutsideTouchable(true);  //使PopupWindow以外的区域可点击
        ButterKnife.bind(this, popView);

        // Here the caller's name is shown exactly as given.
        templateNameEt.setText(courseName);
    }

    /**
     * In this full-screen variant the name is subjectName, then stringRes, then a 14-digit
     * timestamp that includes seconds (yyyyMMddHHmmss).
     */
    public ShowPopSaveCourseNameWindow(final Activity context, String stringRes, boolean isAutoRecycle,
                                       EventHandlingHasCancelInterface eventHandlingInterface) {
        this.context = context;
        this.eventHandlingInterface = eventHandlingInterface;
        Log.e("ShowPopSaveCourseNameWi", "context==null:" + (context == null));
        View popView = context.getLayoutInflater().inflate(R.layout.save_coursename_dialog, null);
        selecterWindow = new PopBottomView(popView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //2.设置PopupWindow属性
        selecterWindow.setTouchable(true); //使PopupWindow可触摸
        selecterWindow.setFocusable(true);  //使PopupWindow可聚集
        selecterWindow.setOutsideTouchable(false);  //PopupWindow以外的区域不可点击
        ButterKnife.bind(this, popView);

        String renameStr = SharePreferenceUtil.getValue("subjectName") + stringRes + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        templateNameEt.setText(renameStr);
        // The filter is installed after setText, so the prefilled name is not filtered. setFilters
        // replaces whatever filters the field already had.
        setEditTextInhibitInputSpace(templateNameEt);
    }

    @OnClick({R.id.cancel_tv, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                cancelPopWindow();
                // The window is dismissed before the listener hears about the cancel.
                eventHandlingInterface.onCancel(false);
                break;
            case R.id.confirm_tv:
                // Because of the trim, leading and trailing spaces neither make a name non-empty
                // nor reach the checks below.
                String templateName = templateNameEt.getText().toString().trim();
                if (StringUtil.isNotEmpty(templateName, false)) {
                    // The bracket expression is a single character class, so besides / \ : * ? " <
                    // > it also matches a literal ( ) or |. A name such as "作业(1)" is rejected
                    // here and the window stays open.
                    if (templateName.matches("^.*[(/)|(\\\\)|(:)|(\\*)|(\\?)|(\")|(<)|(>)].*$")) {
                        ToastUtil.showText("名称不能包含特殊字符！");
                        return;
                    }
                    if (StringUtil.isHasTrim(templateName)){
                        ToastUtil.showText("名称不能包含空格！");
                        return;
                    }
                    // Only a name that passes every check reaches onHandle, and the window closes
                    // after that callback returns.
                    eventHandlingInterface.onHandle(templateName, false);
                    cancelPopWindow();
                } else {
                    // An empty name shows a prompt and leaves the window open.
                    ToastUtil.showText(R.string.please_input_coursename);
                }
                break;
        }
    }

    /**
     * 显示popWindow
     */
    public void showPopWindow(View view) {
        // The view is only stored; the placement comes from showFromCenter.
        mView = view;
        selecterWindow.showFromCenter();
    }

    /**
     * 关闭popWindow
     */
    public void cancelPopWindow() {
        selecterWindow.dismiss();
    }

    /**
     * The filter drops an inserted chunk that is exactly one or two spaces by returning "", and
     * accepts anything else by returning null. So typing a space is dropped, but pasting "a b"
     * keeps its space.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {
                if (TextUtils.equals(source, " ") || TextUtils.equals(source, "  ")) {
                    return "";
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

}
