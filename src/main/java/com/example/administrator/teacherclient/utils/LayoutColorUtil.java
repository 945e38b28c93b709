/*
 * Paints one layout in a list as selected and all the others as unselected, for two groups of
 * layouts that use different drawables.
 */
package com.example.administrator.teacherclient.utils;

import android.widget.LinearLayout;

import com.example.administrator.teacherclient.R;

import java.util.List;

public class LayoutColorUtil {

    /**
     * Matches by equals, which for these views means the same object. If currentLayout is not in
     * the list, every layout gets the unselected background.
     */
    public static void changeCorrectLayoutBgColor(List<LinearLayout> mlistLayout, LinearLayout currentLayout) {

        for (int i = 0; i < mlistLayout.size(); i++) {
            if (currentLayout.equals(mlistLayout.get(i))) {
                currentLayout.setBackground(UiUtil.getDrawable(R.drawable.layout_choose));
            } else {
                mlistLayout.get(i).setBackground(UiUtil.getDrawable(R.drawable.layout_un_choose));
            }
        }

    }

    /**
     * Positions 2 and 5 use the "nobugle" drawable variants, both when selected and when not. The
     * selected drawable is set only for positions 0 to 8, so a selected layout past index 8 keeps
     * its old background.
     */
    public static void changeResourceLayoutBgColor(List<LinearLayout> mlistLayout, LinearLayout currentLayout) {

        for (int i = 0; i < mlistLayout.size(); i++) {
            if (currentLayout.equals(mlistLayout.get(i))) {
                if (i == 0) {
                    currentLayout.setBackground(UiUtil.getDrawable(R.drawable.black_select));
                } else if (i == 1) {
                    currentLayout.setBackground(UiUtil.getDrawable(R.drawable.black_select));
                } else if (i == 2) {
                    currentLayout.setBackground(UiUtil.getDrawable(R.drawable.black_select_nobugle));
                } else if (i == 3) {
                    currentLayout.setBackground(UiUtil.getDrawable(R.drawable.black_select));
                } else if (i == 4) {
                    currentLayout.setBackground(UiUtil.getDrawable(R.drawable.black_select));
                } else if (i == 5) {
                    currentLayout.setBackground(UiUtil.getDrawable(R.drawable.black_select_nobugle));
                } else if (i == 6) {
                    currentLayout.setBackground(UiUtil.getDrawable(R.drawable.black_select));
                } else if (i == 7) {
                    currentLayout.setBackground(UiUtil.getDrawable(R.drawable.black_select));
                } else if (i == 8) {
                    currentLayout.setBackground(UiUtil.getDrawable(R.drawable.black_select));
                }
            } else {
                if (i == 2 || i == 5) {
                    mlistLayout.get(i).setBackground(UiUtil.getDrawable(R.drawable.black_unselect_nobugle));
                } else {
                    mlistLayout.get(i).setBackground(UiUtil.getDrawable(R.drawable.black_unselect));
                }
            }

        }
    }
}
