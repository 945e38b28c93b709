/*
 * A standalone popup helper with the same placement methods as ShowPopUpWindow, built so that
 * touches outside do not close it. Outside touch is off and no touch listener is put on the root
 * view. setContext must come before initBasePopWindow, and the show and background methods need
 * the PopupWindow created there. Its show methods do not check whether the Activity is finishing
 * or the window is already showing.
 */
package com.example.administrator.teacherclient.ui.view.common;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.administrator.teacherclient.utils.ScreenUtil;

/**
 * 视频弹出框，点击窗口外部不会关闭
 */
public class ShowVideoPopUpWindow {
    private Activity context;
    private PopupWindow mPopupWindow;
    private View view;

    /**
     * 初始化窗口
     *
     * @param layoutID 布局id
     * @param width    窗口宽
     * @param height   窗口高
     * @return 窗口布局
     */
    public View initBasePopWindow(int layoutID, int width, int height, int orientation) {

        // The inflater comes from the Activity, so setContext must already have been called.
        LayoutInflater mLayoutInflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        assert mLayoutInflater != null;
        view = mLayoutInflater.inflate(layoutID, null);
        mPopupWindow = new PopupWindow(view, width, height);
        mPopupWindow.setFocusable(true);
        // False keeps taps outside the popup from dismissing it, so closing is left to
        // canclePopUpWindow.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopupWindow.setBackgroundDrawable(dw);
        return view;
    }

    /**
     * Shows below v, lowered by half of v's layout width plus 5; a layout width of 200 gives 105.
     */
    public void showPopupWindow(View v) {
        mPopupWindow.showAsDropDown(v, 0, v.getLayoutParams().width / 2 + 5);
        mPopupWindow.update();
    }

    /**
     * x is v's centre minus half the popup width, and y is v's top minus the popup height. For v
     * at (40, 300), 80 wide, and a 120 by 50 popup, that gives (20, 250).
     */
    public void showAsDropDown(View v) {
        view.measure(0, 0);
        int popupWidth = view.getMeasuredWidth();
        int popupHeight = view.getMeasuredHeight();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, (location[0] + v.getWidth() / 2) - popupWidth / 2,
                location[1] - popupHeight);
        mPopupWindow.update();
    }

    /**
     * Pinned to the left screen edge below the status bar, top and v; for example, 24 + 56 + 40
     * gives y 120.
     */
    public void showAsBottom(View v, View top) {
        view.measure(0, 0);
        int popupWidth = view.getMeasuredWidth();
        int popupHeight = view.getMeasuredHeight();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0,
                ScreenUtil.getStatusBarHeight(context) + top.getHeight() + v.getHeight());
        mPopupWindow.update();
    }

    /**
     * Placed at the bottom of the window that holds v, with no offset.
     */
    public void showAtLocationPopupWindow(View v) {
        mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        mPopupWindow.update();
    }

    /**
     * x equals v's width, so the popup starts just right of v when v sits at the left edge; y
     * clears top and the status bar.
     */
    public void showAtScreenLeft(View v, View top) {
        mPopupWindow.showAtLocation(v,
                Gravity.NO_GRAVITY,
                v.getWidth(),
                top.getHeight() + ScreenUtil.getStatusBarHeight(context));
        mPopupWindow.update();
    }

    public void showAtScreenLeft(View v) {
        mPopupWindow.showAtLocation(v,
                Gravity.NO_GRAVITY,
                v.getWidth(),
                0);
        mPopupWindow.update();
    }

    /**
     * 关闭窗口
     */
    public void canclePopUpWindow() {
        // Only a window that exists and is showing gets dismissed, so repeated calls do nothing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public View getView() {
        return view;
    }

    public PopupWindow getmPopupWindow() {
        return mPopupWindow;
    }

    public Activity getContext() {
        return context;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public void setView(View view) {
        this.view = view;
    }


    /**
     * Needs the PopupWindow, so initBasePopWindow must have run first.
     */
    public void setPopViewBg(ColorDrawable dw) {
        mPopupWindow.setBackgroundDrawable(dw);
    }
}
