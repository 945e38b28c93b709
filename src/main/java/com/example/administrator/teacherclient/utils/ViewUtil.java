package com.example.administrator.teacherclient.utils;

import android.view.View;

public class ViewUtil {

    /** The view's left edge in its parent, translation included. */
    public static float getX(View view) {
        return view.getLeft() + view.getTranslationX();
    }

    /** The view's top edge in its parent, translation included. */
    public static float getY(View view) {
        return view.getTop() + view.getTranslationY();
    }
}
