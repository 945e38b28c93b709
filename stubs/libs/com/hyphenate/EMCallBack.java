// Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry here): the callback of an asynchronous call.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
