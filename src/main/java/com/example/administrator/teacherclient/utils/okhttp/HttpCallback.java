/*
 * Base for request callbacks, declared abstract though no method is abstract; every hook does
 * nothing by default, so subclasses override only the outcomes they handle, except a connection
 * failure, which by default toasts the network-error string.
 */
package com.example.administrator.teacherclient.utils.okhttp;

import android.graphics.Bitmap;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;

public abstract class HttpCallback {

    /**
     * 请求成功
     * @param json
     */
    public void onSuccess(String json){

    }

    /**
     * 请求失败
     * @param code 错误码
     * @param msg 错误信息
     */
    public void onFailure(int code, String msg){
    }

    /**
     * 网络请求失败(代码出错，网络连接失败等)
     */
    public void onNetConnectFailure(){
        ToastUtil.showText(UiUtil.getString(R.string.net_error));
    }

    /**
     * Receives the length handled so far and the total length; it ignores both unless a subclass
     * overrides it.
     */
    public void onProgress(long currentTotalLen, long totalLen){

    }

    public void onBitmapSuccess(Bitmap bitmap){

    }
}
