/*
 * Popup that dims the screen behind it and shows its content either at the bottom or in the centre
 * of the activity's content view. Both constructors run the same init, which resizes the popup for
 * the soft keyboard, sets the dim colour and makes the popup focusable so that its fields can take
 * input.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.example.administrator.teacherclient.utils.PopupViewUtil;

public class PopBottomView extends PopBlackView {

    public PopBottomView(View contentView) {
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout constants: the popup is full
        // width and as tall as its content.
        super(contentView, -1, -2);
        init();
    }

    public PopBottomView(View contentView, int w, int h) {
        super(contentView, w, h);
        init();
    }

    private void init() {

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setDarkColor(Color.parseColor("#b0d7d7d7"));

        setFocusable(true);

    }

    /**
     * getContext() must be an Activity, otherwise the cast throws ClassCastException.
     */
    public void showFromBottom() {
        View v = PopupViewUtil.getContentView((Activity) getContext());
        setDarkStyle(-1);
        // The dim layer is repositioned and stretched over the screen before the popup is shown.
        resetDarkPosition();
        darkFillScreen();
        showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    public void showFromCenter() {
        View v = PopupViewUtil.getContentView((Activity) getContext());
        setDarkStyle(-1);
        resetDarkPosition();
        darkFillScreen();
        showAtLocation(v, Gravity.CENTER, 0, 0);
    }


}
