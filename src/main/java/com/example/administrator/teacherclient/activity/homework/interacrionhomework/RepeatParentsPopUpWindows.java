/*
 * A full-screen popup showing two caller-given lines of text that closes when the confirm text is
 * tapped; the constructor sets the context, inflates the layout through the base class, sets a
 * translucent background, binds views and only then fills the two texts.
 */
package com.example.administrator.teacherclient.activity.homework.interacrionhomework;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;

public class RepeatParentsPopUpWindows extends ShowPopUpWindow {
    @BindView(R.id.alert_tv)
    TextView alertTv;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.alert_iv)
    ImageView alertIv;
    @BindView(R.id.repeat1_tv)
    TextView repeat1Tv;
    @BindView(R.id.repeat2_tv)
    TextView repeat2Tv;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;

    private Activity context;
    private MyApplication application;

    public RepeatParentsPopUpWindows(Activity context,String repeat1Str,String repeat2Str) {
        //必须设置该行
        super.setContext(context);
        this.context = context;
        application = (MyApplication) context.getApplicationContext();
        // Must precede ButterKnife.bind, which looks up views inside getView().
        initBasePopWindow(R.layout.popup_windows_repeat_parents,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 8);
        // ARGB colour with alpha 0xb0, so what lies behind stays partly visible.
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());

        repeat1Tv.setText(repeat1Str);
        repeat2Tv.setText(repeat2Str);

    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                canclePopUpWindow();
                break;
        }
    }

    /**
     * Lets callers act on the confirm button; setting a new click listener on it replaces the
     * dismiss handler bound here.
     */
    public TextView getTvSure() {
        return tvSure;
    }
}
