/*
 * Callback that reports a result with a positive flag, or a cancellation.
 */
package com.example.administrator.teacherclient.interfaces.common;

public interface EventHandlingHasCancelInterface {
    void onHandle(Object object, boolean isPositive);
    void onCancel(boolean isCancel);
}
