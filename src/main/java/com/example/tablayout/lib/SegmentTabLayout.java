/*
 * Builds one TextView child per title and keeps currentTab as the selected index. Every selection
 * change restyles all children through styleTab, which subclasses can override, just as frame()
 * supplies the background. A tap runs onTabClick, which either reports a reselect or moves the
 * selection and then reports the new tab; setCurrentTab on its own never calls the listener.
 */
package com.example.tablayout.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.tablayout.lib.listener.OnTabSelectListener;

/**
 * A row of text tabs drawn as one segmented button: a rounded outline with the selected segment
 * filled. setCurrentTab only moves the selection; taps also tell the listener.
 */
public class SegmentTabLayout extends LinearLayout {

    protected static final int ACCENT = Color.parseColor("#3F9BFF");

    private String[] titles = new String[0];
    private int currentTab;
    private boolean tabSpaceEqual = true;
    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // frame() runs from this constructor, so an override runs before the subclass's own fields
        // are set; a null result leaves no background.
        setBackground(frame());
    }

    public void setTabData(String[] titles) {
        // A null array counts as empty and gives no tabs; an old selection past the new end falls
        // back to 0.
        this.titles = titles == null ? new String[0] : titles;
        if (currentTab >= this.titles.length) {
            currentTab = 0;
        }
        removeAllViews();
        for (int i = 0; i < this.titles.length; i++) {
            // Copied to a final local so each click listener keeps its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(this.titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = dp(12);
            tab.setPadding(pad, dp(6), pad, dp(6));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            addView(tab, tabParams());
        }
        updateTabs();
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        // Gives existing tabs new params, so the change applies without rebuilding them.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(tabParams());
        }
    }

    public void setCurrentTab(int currentTab) {
        // Negative indexes are ignored. Indexes that are too large are stored and leave every tab
        // looking unselected.
        if (currentTab < 0) {
            return;
        }
        this.currentTab = currentTab;
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void onTabClick(int position) {
        // Tapping the selected tab changes nothing but is still reported, as a reselect.
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        // The selection is restyled before the listener hears of it, so getCurrentTab already
        // returns the new index inside the callback.
        setCurrentTab(position);
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    private LayoutParams tabParams() {
        // Width 0 with weight 1 splits the row equally; otherwise each tab is as wide as its text
        // plus padding.
        return tabSpaceEqual ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            styleTab((TextView) getChildAt(i), i == currentTab);
        }
    }

    /** The outline around all tabs. */
    protected GradientDrawable frame() {
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(dp(4));
        frame.setStroke(dp(1), ACCENT);
        return frame;
    }

    /** The selected segment is filled with the accent colour and written in white. */
    protected void styleTab(TextView tab, boolean selected) {
        tab.setTextColor(selected ? Color.WHITE : ACCENT);
        tab.setBackgroundColor(selected ? ACCENT : Color.TRANSPARENT);
    }

    protected int dp(int value) {
        // Converts dp to pixels, rounded to the nearest one; for example, density 1.5 gives dp(1)
        // = (int) 2.0 = 2.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
