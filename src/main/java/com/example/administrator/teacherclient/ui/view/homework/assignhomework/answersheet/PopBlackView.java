package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup that dims what lies behind it: while it shows, a second window of the dark colour sits
 * under it (by default over the whole screen) and goes away with it.
 */
public class PopBlackView extends PopupWindow {
    private final PopupWindow dark;
    private int darkX;
    private int darkY;

    public PopBlackView(View contentView, int width, int height) {
        super(contentView, width, height);
        dark = new PopupWindow(new View(contentView.getContext()), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setDarkColor(0x80000000);
    }

    public Context getContext() {
        return getContentView().getContext();
    }

    /**
     * @param color ARGB colour of the dimming layer
     */
    public void setDarkColor(int color) {
        dark.getContentView().setBackgroundDrawable(new ColorDrawable(color));
    }

    /**
     * @param style animation style of the dimming layer, as for setAnimationStyle
     */
    public void setDarkStyle(int style) {
        dark.setAnimationStyle(style);
    }

    /** Puts the dimming layer back at the screen's top left corner. */
    public void resetDarkPosition() {
        darkX = 0;
        darkY = 0;
    }

    /** Makes the dimming layer cover the whole screen. */
    public void darkFillScreen() {
        dark.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        dark.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        showDark(parent);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        showDark(anchor);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        dark.dismiss();
    }

    private void showDark(View parent) {
        if (!dark.isShowing()) {
            dark.showAtLocation(parent, Gravity.TOP | Gravity.START, darkX, darkY);
        }
    }
}
