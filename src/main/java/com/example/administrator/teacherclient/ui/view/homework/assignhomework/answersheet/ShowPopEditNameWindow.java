/*
 * Shows a full-screen dialog where the user types a name, prefilled from the hint argument, and
 * passes the cleaned text to the caller on confirm. The constructor inflates edit_name_dialog,
 * binds the views and then sets two listeners. The keyboard layout scrolls the dialog up when the
 * soft keyboard changes state, and the scroll view closes the dialog after a drag. Confirm strips
 * every space and hands the result to the EventHandlingInterface before closing, but only if it is
 * not empty; otherwise it shows a toast and keeps the dialog open.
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
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;

public class ShowPopEditNameWindow extends ShowPopUpWindow {

    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.keyboard_view)
    KeyboardLayout keyboard_view;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.save_template_tv)
    TextView saveTemplateTv;
    @BindView(R.id.template_name_tv)
    TextView templateNameTv;
    @BindView(R.id.template_name_et)
    EditText templateNameEt;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;

    private Activity context;
    private MyApplication application;
    private EventHandlingInterface eventHandlingInterface;

    public ShowPopEditNameWindow(Activity context, String title, String main, String hint, EventHandlingInterface eventHandlingInterface) {
        super.setContext(context);
        this.context = context;
        this.eventHandlingInterface = eventHandlingInterface;
        initBasePopWindow(R.layout.edit_name_dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, View.GONE);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
        saveTemplateTv.setText(title);
        templateNameTv.setText(main);
        // The hint argument becomes real editable text, not a placeholder, so confirming without
        // any edits submits it after space removal.
        templateNameEt.setText(hint);
        keyboard_view.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                Log.e("onKeyboardStateChanged", "isActive:" + isActive + " keyboardHeight:" + keyboardHeight);
                // Scrolls to one sixth of the reported keyboard height, so a 600 px keyboard moves
                // the content to y = 100. The call sets an absolute position, so a later call with
                // a smaller height moves the content back down.
                scroll_view.scrollTo(0, keyboardHeight / 6);
            }
        });
        scroll_view.setOnTouchListener(new View.OnTouchListener() {
            // Kept between events, so at ACTION_UP the offset is measured from the down Y.
            int downy = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downy = (int) event.getY();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    int upy = (int) event.getY();
                    if (upy - downy != 0) {
                        canclePopUpWindow();
                        return true;
                    }
                    return false;
                }
                return true;
            }
        });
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
                // Removes every space, not just those at the ends, so " Group A " becomes
                // "GroupA". Input made only of spaces becomes empty and falls through to the toast
                // branch.
                String inputString = templateNameEt.getText().toString().replace(" ", "");
                if (StringUtil.isNotEmpty(inputString, false)) {
                    eventHandlingInterface.onHandle(inputString, false);
                    this.canclePopUpWindow();
                } else {
                    ToastUtil.showText(R.string.input_group_name);
                }
                break;
        }
    }
}
