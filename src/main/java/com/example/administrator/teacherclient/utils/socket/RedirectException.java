/*
 * Unchecked exception carrying a ConnectionInfo in a public field for whoever catches it.
 */
package com.example.administrator.teacherclient.utils.socket;

import com.xuhao.android.libsocket.sdk.ConnectionInfo;

public class RedirectException extends RuntimeException {
    public ConnectionInfo redirectInfo;

    public RedirectException(ConnectionInfo info) {
        this.redirectInfo = info;
    }
}
