/*
 * Generic callback pairing a typed success result with an error message.
 */
package com.example.administrator.teacherclient.data.service;

public interface ClassTestCallBackXx<T> {
    void onSuccess(T result);

    void onError(String msg);
}
