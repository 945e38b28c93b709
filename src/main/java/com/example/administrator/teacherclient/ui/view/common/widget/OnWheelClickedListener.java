package com.example.administrator.teacherclient.ui.view.common.widget;

/**
 * Gets the index of the wheel item that was clicked.
 */
public interface OnWheelClickedListener {

    /**
     * item点击触发器
     *
     * @param wheel view wheel控件
     * @param itemIndex item 索引
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
