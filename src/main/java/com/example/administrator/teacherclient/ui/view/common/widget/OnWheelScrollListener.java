package com.example.administrator.teacherclient.ui.view.common.widget;

/**
 * Told when wheel scrolling starts and when it finishes.
 */
public interface OnWheelScrollListener {

    /**滚动开始
     * @param wheel view wheel控件
     */
    void onScrollingStarted(WheelView wheel);


    /**滚动完成
     * @param wheel view wheel控件
     */
    void onScrollingFinished(WheelView wheel);
}
