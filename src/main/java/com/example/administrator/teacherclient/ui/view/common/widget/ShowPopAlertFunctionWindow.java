/*
 * A full-screen popup that only shows a message. It inflates the function dialog layout with the
 * given orientation, dims the background and binds the message view with ButterKnife. It has no
 * buttons or callbacks of its own.
 */
package com.example.administrator.teacherclient.ui.view.common.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;

public class ShowPopAlertFunctionWindow extends ShowPopUpWindow {
    @BindView(R.id.alert_tv)
    TextView alertTv;
    private MyApplication application;
    private Activity context;

    public ShowPopAlertFunctionWindow(final Activity context, int orientation, String alertMessage) {
        super.setContext(context);
        this.context = context;
        application = (MyApplication) context.getApplicationContext();
        initBasePopWindow(R.layout.alert_function_dialog, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, orientation);

        setPopViewBg(new ColorDrawable(0xB0D7D7D7));
        // Binding follows initBasePopWindow so getView returns the inflated layout and alertTv is
        // set before it is used.
        ButterKnife.bind(this, getView());
        alertTv.setText(alertMessage);
    }
}
