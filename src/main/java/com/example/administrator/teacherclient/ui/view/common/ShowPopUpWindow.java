/*
 * Wraps an Android PopupWindow around one inflated layout and offers several ways to place it on
 * screen. Subclasses must call setContext before initBasePopWindow because inflation uses the
 * stored Activity. Every show, animation and background method uses the PopupWindow that
 * initBasePopWindow creates. A touch listener on the root view closes the window according to
 * where an ACTION_UP lands relative to the top of the pop_layout view, as chosen by the
 * orientation argument.
 */
package com.example.administrator.teacherclient.ui.view.common;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.utils.ScreenUtil;

public class ShowPopUpWindow {
    /**
     * Shared by every method; mPopupWindow and view stay null until initBasePopWindow runs.
     */
    private Activity context;
    private PopupWindow mPopupWindow;
    private View view;

    /**
     * 初始化窗口
     *
     * @param layoutID    布局id
     * @param width       窗口宽
     * @param height      窗口高
     * @param orientation 2：点击弹窗区域上方关闭；1：点击弹窗区域下方关闭；8：任意点击关闭
     * @return 窗口布局
     */
    public View initBasePopWindow(int layoutID, int width, int height, int orientation) {
        Log.e("ShowPopUpWindow","context==null:"+(context==null));
        LayoutInflater mLayoutInflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        assert mLayoutInflater != null;
        // Inflated with no parent, so the root's own layout size attributes are ignored and the
        // PopupWindow's width and height decide its size.
        view = mLayoutInflater.inflate(layoutID, null);
        mPopupWindow = new PopupWindow(view, width, height);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Fully transparent by default; subclasses replace it through setPopViewBg.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopupWindow.setBackgroundDrawable(dw);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //判断是否点击的是popLayout区域，如果是则拦截掉这个事件，否则dimiss掉窗口
                View popView = view.findViewById(R.id.pop_layout);
                // If the layout has no pop_layout view, the listener returns false and never
                // closes the window itself.
                if (popView == null) return false;
                // getTop is in the root view's coordinates, the same space as event.getY on the
                // root. With orientation 2 and a top of 300, a release at y 120 closes the window
                // and one at y 450 does not.
                int height = popView.getTop();
                int y = (int) event.getY();//点击位置的y坐标
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (orientation == 2) {
                        if (y < height) {
                            canclePopUpWindow();
                        }
                    } else if (orientation == 1) {
                        if (y > height) {
                            canclePopUpWindow();
                        }
                    } else if (orientation == 8) {
                        canclePopUpWindow();
                    }
                }
                // Once pop_layout exists, every event is consumed, including those that do not
                // close the window.
                return true;
            }
        });
        return view;
    }

    public void setAnimationStyle(int animationStyle) {
        mPopupWindow.setAnimationStyle(animationStyle);
    }

    /**
     * Drops below v, lowered by half of v's layout width plus 5 pixels; a layout width of 100
     * gives 55. Nothing happens while the Activity is finishing or the window is already showing.
     */
    public void showPopupWindow(View v) {
        mPopupWindow.setFocusable(true);
        if (!context.isFinishing() && !mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(v, 0, v.getLayoutParams().width / 2 + 5);
            mPopupWindow.update();
        }

    }

    public void showPopupWindow(View v, int xoff, int yoff) {
        mPopupWindow.setFocusable(true);
        if (!context.isFinishing() && !mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(v, xoff, yoff);
            mPopupWindow.update();
        }
    }

    public void showAtLocationPopupWindow() {
        mPopupWindow.setFocusable(true);
        if (!context.isFinishing() && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            mPopupWindow.update();
        }
    }

    /**
     * Centres the popup over v with its bottom edge at v's top. measure(0, 0) uses unspecified
     * specs, so the content reports its natural size. Example: v at x 200, 100 wide, top at 500,
     * with a 60 by 40 popup, gives x 220 and y 460.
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
     * Pins the popup to the left screen edge below the status bar, top and v stacked together. For
     * example, 24 + 48 + 40 puts it at y 112.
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
     * Same guard as the no-argument form, but anchored to v's window and using the platform dialog
     * animation.
     */
    public void showAtLocationPopupWindow(View v){
        mPopupWindow.setFocusable(true);
        if (!context.isFinishing() && !mPopupWindow.isShowing()) {
            mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            mPopupWindow.update();
        }
    }

    /**
     * The popup's left edge sits at x equal to v's width, below top and the status bar; the
     * one-argument form uses y 0.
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
        // The null check lets this run before initBasePopWindow, and repeated calls do nothing.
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

    /**
     * Must run before initBasePopWindow; each subclass constructor calls it first.
     */
    public void setContext(Activity context) {
        this.context = context;
    }

    public void setView(View view) {
        this.view = view;
    }


    /**
     * Needs the PopupWindow, so call it only after initBasePopWindow.
     */
    public void setPopViewBg(ColorDrawable dw) {
        mPopupWindow.setBackgroundDrawable(dw);
    }
}
