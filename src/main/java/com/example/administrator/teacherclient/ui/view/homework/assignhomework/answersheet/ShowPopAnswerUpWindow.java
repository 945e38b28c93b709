/*
 * Builds and positions a popup window over an Activity. setContext must come first, then
 * initBasePopWindow, which inflates the layout and creates the PopupWindow that every show method,
 * setPopViewBg and canclePopUpWindow use. The inflated view and the popup are kept in shared
 * fields. A touch listener on that view closes the popup when the finger lifts, based on the
 * orientation code and where the touch lands.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.utils.ScreenUtil;

public class ShowPopAnswerUpWindow {
    private Activity context;
    private View view;

    public PopupWindow getmPopupWindow() {
        return mPopupWindow;
    }

    private PopupWindow mPopupWindow;

    public Activity getContext() {
        return context;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    /**
     * 初始化PopUpWindow
     *
     * @param layoutID   弹窗所展示的布局
     * @param w          宽
     * @param h          高
     * @param orientation 方位
     */
    @SuppressLint("WrongConstant")
    public View initBasePopWindow(int layoutID, int w, int h,final int orientation) {

        /**
         * 加载布局
         */
        LayoutInflater inflater;
        // context must already be set here, or this call throws a NullPointerException.
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(layoutID, null);
        mPopupWindow = new PopupWindow(view, w, h);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // This call replaces the mode set on the previous line, so only adjust-resize takes
        // effect.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //半透明
        /**
         * 设置背景- 颜色半透明
         */
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        mPopupWindow.setBackgroundDrawable(dw);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // h is the top of pop_layout inside the inflated root, in the same coordinates as
                // event.getY(). With h of 300 and a release at y 500, orientation 1 closes the
                // popup and orientation 2 keeps it open.
                int h = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (orientation == 2) {

                        /**
                         * 判断手指触摸的点，如果在布局上，就不关闭窗口，否则就关闭窗口
                         */
                        if (y <h) {
                            canclePopUpWindow();
                        }
                    }else if(orientation == 1){
                        if (y >h) {
                            canclePopUpWindow();
                        }
                    }else if(orientation == 8){
                        canclePopUpWindow();
                    }
                }
                // Every touch is consumed, so none passes to views underneath.
                return true;
            }
        });

        return view;
    }
    public void showPopupWindow(View parent) {
        // The y offset is half the parent's layout-params width plus 5, so a width of 200 gives
        // 105.
        mPopupWindow.showAsDropDown(parent, 0, parent.getLayoutParams().width/2+5);


        mPopupWindow.update();


    }


    public void showAsDropDown(View parent) {
        // Zero measure specs mean unspecified, so the measured size is the content's natural size.
        view.measure(0, 0);
        int popupWidth = view.getMeasuredWidth();    //  获取测量后的宽度
        int popupHeight = view.getMeasuredHeight();  //  获取测量后的高度
        // The popup is centred over the parent and its bottom sits on the parent's top. With the
        // parent at x 100, parent width 200 and popup width 80, x is 100 + 100 - 40 = 160.
        int[] location = new int[2];
        //获取parent在整个屏幕内的位置
        parent.getLocationOnScreen(location);
        //设置依附的位置，以及x,y的偏移量
        mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY,
                location[0]+parent.getWidth()/2-popupWidth/2,
                location[1] - popupHeight);

        mPopupWindow.update();

    }


    public void showAtLocationPopupWindow(View parent) {

        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        mPopupWindow.update();


    }

    public void showAtScreenLeft(View parent ,View contntView) {
        //y为：popWindow距离屏幕上边的高度，加上状态栏的高度
        mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY,parent.getWidth(),contntView.getHeight()+ ScreenUtil.getStatusBarHeight(context));

        mPopupWindow.update();

    }

    public void showAtScreenLeft(View parent) {
        mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY,parent.getWidth(),0);

        mPopupWindow.update();

    }

    public void canclePopUpWindow() {
        // This does nothing if init has not run yet or the popup is already hidden.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }

    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }


    /**
     * This only works after initBasePopWindow, since the popup is null until then.
     */
    public void setPopViewBg(ColorDrawable dw){
        mPopupWindow.setBackgroundDrawable(dw);
    }
}
