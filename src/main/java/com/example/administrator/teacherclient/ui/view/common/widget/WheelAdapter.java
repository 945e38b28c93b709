package com.example.administrator.teacherclient.ui.view.common.widget;

/**
 * Gives the wheel its item count, item text by index and the longest item length.
 */
public interface WheelAdapter {
    /**
     * 获取数量
     *
     * @return 数量
     */
    int getItemsCount();

    /**
     * 根据索引获取值
     *
     * @param index
     *            索引
     * @return 值
     */
    String getItem(int index);

    /**
     * 最长长度
     *
     * @return the maximum length
     */
    int getMaximumLength();
}
