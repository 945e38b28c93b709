/*
 * Shows a full-screen popup where the user picks a time span: one year, half a year, three months,
 * one month or one week. The constructor sets up the base popup with its layout and a translucent
 * grey backdrop, then binds the views with ButterKnife. Tapping a span passes its display label
 * and a key string to the caller's SelectTimeInterface and then closes the popup, while the back
 * text only closes it.
 */
package com.example.administrator.teacherclient.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.KeyboardLayout;

/**
 * 选择时间段
 */

public class SelectTimeWindow extends ShowPopUpWindow {

    private Activity activity;
    /**
     * Receives the chosen span; it is called without a null check, so a null callback fails on the
     * first span click.
     */
    private SelectTimeInterface selectTimeInterface;

    public SelectTimeWindow(Activity activity,
                            SelectTimeInterface selectTimeInterface) {
        super.setContext(activity);
        this.activity = activity;
        this.selectTimeInterface = selectTimeInterface;

        initBasePopWindow(R.layout.pop_select_subject_window, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 8);
        // The backdrop colour is ARGB, so the alpha byte 0xb0 (176 of 255) keeps the light grey
        // partly see-through.
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        // The @BindView fields below stay null until this line binds them against the popup's
        // view, so no view may be touched before it.
        ButterKnife.bind(this, getView());
    }

    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.half_year)
    TextView halfYear;
    @BindView(R.id.three_month)
    TextView threeMonth;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.week)
    TextView week;
    @BindView(R.id.back_tv)
    TextView backTv; //返回
    @BindView(R.id.root_layout)
    KeyboardLayout root_layout;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;

    /**
     * Each span reports to the callback before canclePopUpWindow runs, so the callback still runs
     * while the popup is on screen.
     */
    @OnClick({R.id.back_tv, R.id.week, R.id.year, R.id.three_month,
            R.id.half_year, R.id.month})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back_tv: //返回
                canclePopUpWindow();
                break;
            case R.id.year: //一年
                selectTimeInterface.selectItem("一年", "year");
                canclePopUpWindow();
                break;
            case R.id.half_year: //半年
                selectTimeInterface.selectItem("半年", "halfYear");
                canclePopUpWindow();
                break;
            case R.id.three_month: //三个月
                selectTimeInterface.selectItem("三个月", "threeMonth");
                canclePopUpWindow();
                break;
            case R.id.month: //一个月
                selectTimeInterface.selectItem("一个月", "month");
                canclePopUpWindow();
                break;
            case R.id.week: //一周
                selectTimeInterface.selectItem("一周", "week");
                canclePopUpWindow();
                break;
            default:
                break;
        }
    }

    /**
     * time carries the Chinese label for display, and selectFlag carries the English key ("year",
     * "halfYear", "threeMonth", "month" or "week").
     */
    public interface SelectTimeInterface {
        void selectItem(String time, String selectFlag);
    }
}
