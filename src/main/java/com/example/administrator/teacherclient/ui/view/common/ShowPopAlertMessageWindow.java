/*
 * Shows a full-screen popup holding one alert text, built on the base window helper. The Activity
 * is set first because inflation reads it, then the layout is inflated, the backdrop tinted and
 * the text view bound before it is filled.
 */
package com.example.administrator.teacherclient.ui.view.common;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.application.MyApplication;

public class ShowPopAlertMessageWindow extends ShowPopUpWindow {
    @BindView(R.id.alert_tv)
    TextView alertTv;
    private Activity context;
    private MyApplication application;
    public ShowPopAlertMessageWindow(Activity context, int orientation, String alertMessage) {
        super.setContext(context);
        this.context = context;
        application = (MyApplication) context.getApplicationContext();
        initBasePopWindow(R.layout.alert_message_dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, orientation);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        // Binding needs the inflated view, so it must follow initBasePopWindow. The orientation
        // argument passes straight through and picks which released touches on the root view close
        // the alert.
        ButterKnife.bind(this, getView());
        alertTv.setText(alertMessage);
    }
}
