// Stand-in for OkSocket (com.xuhao.android.libsocket, not served by any registry here): one frame read from the socket.
package com.xuhao.android.libsocket.sdk.bean;

public class OriginalData {
    private final byte[] bodyBytes;

    public OriginalData(byte[] bodyBytes) {
        this.bodyBytes = bodyBytes;
    }

    public byte[] getBodyBytes() {
        return bodyBytes;
    }
}
