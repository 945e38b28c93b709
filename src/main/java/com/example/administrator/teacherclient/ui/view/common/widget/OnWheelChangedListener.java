package com.example.administrator.teacherclient.ui.view.common.widget;

/**
 * Gets the wheel's old and new values when its value changes.
 */
public interface OnWheelChangedListener {

    /**
     * 改变触发器
     *
     * @param wheel view wheel控件
     * @param oldValue  旧值
     * @param newValue  新值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
