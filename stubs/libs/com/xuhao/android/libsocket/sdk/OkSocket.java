// Stand-in for OkSocket (com.xuhao.android.libsocket, not served by any registry here): opens a TCP connection manager for a host.
package com.xuhao.android.libsocket.sdk;

import com.xuhao.android.libsocket.sdk.connection.ConnectionManager;
import com.xuhao.android.libsocket.sdk.connection.IConnectionManager;

public class OkSocket {
    public static IConnectionManager open(ConnectionInfo info) {
        return new ConnectionManager(info);
    }
}
