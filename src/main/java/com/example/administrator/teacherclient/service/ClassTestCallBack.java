/*
 * Generic callback that returns either an error message or typed data.
 */
package com.example.administrator.teacherclient.service;

public interface ClassTestCallBack<T> {
    void onError(String errorMsg);

    void onSuccess(T data);
}
