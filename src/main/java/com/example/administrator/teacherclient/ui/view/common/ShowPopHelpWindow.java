/*
 * Shows a help layout in a wrap-content popup. Sure and cancel both only close it, and with
 * orientation 8 a touch released on the root view closes it as well. The Activity is set before
 * initBasePopWindow because inflation reads it from the base class.
 */
package com.example.administrator.teacherclient.ui.view.common;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;

public class ShowPopHelpWindow extends ShowPopUpWindow {
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private View view;

    Activity context;


    public ShowPopHelpWindow(Activity context) {
        super.setContext(context);
        this.context = context;
        // No tint is applied afterwards, so the transparent background set by the base window
        // remains.
        initBasePopWindow(R.layout.pop_help_layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, 8);
        ButterKnife.bind(this, getView());
        initView();
    }

    private void initView() {

    }


    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                canclePopUpWindow();
                break;
            case R.id.tv_sure:
                canclePopUpWindow();
                break;
        }
    }

}
