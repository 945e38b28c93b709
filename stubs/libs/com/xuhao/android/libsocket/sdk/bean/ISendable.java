// Stand-in for OkSocket (com.xuhao.android.libsocket, not served by any registry here): something that can be written to the socket.
package com.xuhao.android.libsocket.sdk.bean;

public interface ISendable {
    /** The exact bytes to write. */
    byte[] parse();
}
