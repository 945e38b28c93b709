/*
 * Shows a full-screen popup, set up through the ShowPopUpWindow base class, where the teacher
 * names an answer-sheet template. The name is prefilled with the subject name, "答题卡作业" and a
 * 12-digit minute timestamp. When the soft keyboard opens or closes, KeyboardLayout reports its
 * height and the scroll view shifts its content. A touch on the scroll view that is released at a
 * different height from where it started closes the window. Back and cancel only close the window,
 * while confirm passes the untrimmed, non-empty name to onHandle and then closes.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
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

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShowPopSaveTemplateWindow extends ShowPopUpWindow {
    @BindView(R.id.back_tv)
    TextView backTv;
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
    private Activity context;
    private EventHandlingInterface eventHandlingInterface;
    private MyApplication application;
    @BindView(R.id.keyboard_view)
    KeyboardLayout keyboard_view;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;

    public ShowPopSaveTemplateWindow(Activity context, EventHandlingInterface eventHandlingInterface) {
        // The activity is handed to the base class before initBasePopWindow is called.
        super.setContext(context);
        this.context = context;
        this.eventHandlingInterface = eventHandlingInterface;
        initBasePopWindow(R.layout.save_template_dialog, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 8);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        // Binding uses the view set up by initBasePopWindow, so it follows that call.
        // templateNameEt is null until this line.
        ButterKnife.bind(this, getView());
        templateNameEt.setText(SharePreferenceUtil.getValue("subjectName") + "答题卡作业" + new SimpleDateFormat("yyyyMMddHHmm").format(new Date()));
        keyboard_view.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                Log.e("onKeyboardStateChanged", "isActive:" + isActive + " keyboardHeight:" + keyboardHeight);
                // The content scrolls by half the reported height; for example, a 600-pixel
                // keyboard moves it to y 300.
                scroll_view.scrollTo(0, keyboardHeight / 2);
            }
        });
        scroll_view.setOnTouchListener(new View.OnTouchListener() {
            // Kept between events, so at ACTION_UP the offset is measured from the down Y.
            int downY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so the scroll view's own handling never sees
                // the DOWN or any MOVE.
                boolean b = true;
                // A release where the touch went down is passed on; any other release closes the
                // window and consumes the event.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downY = (int) event.getY();
                    b = true;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    int mYOffset = (int) event.getY();
                    int e = 0;
                    e = mYOffset - downY;
                    // For example, down at y 100 and up at y 140 gives 40, which closes the
                    // window; even a one-pixel drift counts.
                    if (e == 0) {
                        b = false;
                    } else {
                        canclePopUpWindow();
                        b = true;
                    }
                }
                return b;
            }
        });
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
                String templateName = templateNameEt.getText().toString();
                // An empty name shows a prompt and keeps the window open, with no callback.
                if (StringUtil.isNotEmpty(templateName, false)) {
                    eventHandlingInterface.onHandle(templateName, false);
                    canclePopUpWindow();
                } else {
                    ToastUtil.showText(R.string.please_input_template_name);
                }
                break;
        }
    }
}
