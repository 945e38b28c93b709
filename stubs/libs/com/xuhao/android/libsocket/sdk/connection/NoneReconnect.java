// Stand-in for OkSocket (com.xuhao.android.libsocket, not served by any registry here): no reconnection after the link broke.
package com.xuhao.android.libsocket.sdk.connection;

public class NoneReconnect extends ReconnectionManager {
    @Override
    boolean reconnects() {
        return false;
    }
}
