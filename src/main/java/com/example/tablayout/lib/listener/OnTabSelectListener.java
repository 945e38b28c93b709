package com.example.tablayout.lib.listener;

/**
 * Told when the user taps a tab: a new one (onTabSelect) or the one already selected
 * (onTabReselect).
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
