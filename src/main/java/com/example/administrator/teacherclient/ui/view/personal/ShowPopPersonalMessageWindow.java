/*
 * Shows a full-screen pop-up with a user's account, school, name and phone number, filled in once
 * by the constructor, and closes it when either the back or the modify button is tapped.
 */
package com.example.administrator.teacherclient.ui.view.personal;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;

public class ShowPopPersonalMessageWindow extends ShowPopUpWindow {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.account_tv)
    TextView accountTv;
    @BindView(R.id.school_tv)
    TextView schoolTv;
    @BindView(R.id.modify_tv)
    TextView modifyTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.telphone_tv)
    TextView telphoneTv;

    private Activity context;

    public ShowPopPersonalMessageWindow(Activity context, String account, String school, String name, String telphone) {
        super.setContext(context);
        this.context = context;
        // The layout must be inflated here before ButterKnife.bind below, because binding looks
        // the views up in getView().
        initBasePopWindow(R.layout.pop_personal_message_window, -1, -1, 8);
        // The colour is an ARGB int: alpha 0xb0 over light grey, so the screen behind shows
        // through dimmed.
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this,getView());
        accountTv.setText(account);
        schoolTv.setText(school);
        nameTv.setText(name);
        telphoneTv.setText(telphone);
    }

    /**
     * Both ids do the same thing: they only close the pop-up.
     */
    @OnClick({R.id.back_tv, R.id.modify_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                canclePopUpWindow();
                break;
            case R.id.modify_tv:
                canclePopUpWindow();
                break;
        }
    }
}
