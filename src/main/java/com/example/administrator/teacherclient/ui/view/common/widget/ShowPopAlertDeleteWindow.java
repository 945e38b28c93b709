/*
 * A full-screen confirmation popup on top of ShowPopUpWindow. The constructor inflates the delete
 * dialog layout with the given orientation and dims the background. It then binds the views with
 * ButterKnife and shows the message. Tapping confirm runs the DialogCallBack's onConfirm and then
 * closes the popup; cancel only closes it.
 */
package com.example.administrator.teacherclient.ui.view.common.widget;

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
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;

import java.io.File;

public class ShowPopAlertDeleteWindow extends ShowPopUpWindow {
    @BindView(R.id.alert_tv)
    TextView alertTv;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private MyApplication application;
    private Activity context;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Only the confirm button invokes it, so it must be set before that button is tapped.
     */
    private DialogCallBack callBack;

    public DialogCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(DialogCallBack callBack) {
        this.callBack = callBack;
    }

    public ShowPopAlertDeleteWindow(final Activity context, int orientation, String alertMessage) {
        // The base class gets the activity before initBasePopWindow builds the window.
        super.setContext(context);
        this.context = context;
        application = (MyApplication) context.getApplicationContext();
        initBasePopWindow(R.layout.alert_delete_dialog, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, orientation);

        // ARGB colour: alpha 0xB0 (176 of 255) over a light grey, so content behind stays partly
        // visible.
        setPopViewBg(new ColorDrawable(0xB0D7D7D7));
        // Binding must follow initBasePopWindow, because getView has to return the inflated layout
        // before alertTv is used below.
        ButterKnife.bind(this, getView());
        alertTv.setText(alertMessage);
    }

    @OnClick({R.id.tv_sure, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // The callback runs before the popup closes.
                callBack.onConfirm();
                canclePopUpWindow();
                break;
            case R.id.tv_cancel:
                canclePopUpWindow();
                break;
        }
    }

    /**
     * Deletes only when the path is an existing regular file; directories and missing paths are
     * ignored, and delete's result is discarded.
     */
    public void deleteFile(String url){
        File file = new File(url);
        if (file.isFile() && file.exists()) {
            file.delete();
        }
    }

    /**
     * Exposes the confirm button so a caller can change its text or look.
     */
    public TextView getTvSure() {
        return tvSure;
    }

    public interface DialogCallBack {
        void onConfirm();

        void onCancel();
    }
}
