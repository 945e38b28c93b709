// Stand-in for OkSocket (com.xuhao.android.libsocket, not served by any registry here): the default reconnection: connect again a few seconds after the link broke.
package com.xuhao.android.libsocket.sdk.connection;

public class ReconnectionManager {
    boolean reconnects() {
        return true;
    }
}
