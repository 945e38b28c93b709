/*
 * Single-method callback that delivers an untyped result and a positive or negative flag.
 */
package com.example.administrator.teacherclient.interfaces.common;

public interface EventHandlingInterface {
    void onHandle(Object object, boolean isPositive);
}
