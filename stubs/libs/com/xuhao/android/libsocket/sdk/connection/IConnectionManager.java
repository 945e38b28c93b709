// Stand-in for OkSocket (com.xuhao.android.libsocket, not served by any registry here): one TCP connection to a host.
package com.xuhao.android.libsocket.sdk.connection;

import com.xuhao.android.libsocket.sdk.OkSocketOptions;
import com.xuhao.android.libsocket.sdk.SocketActionAdapter;
import com.xuhao.android.libsocket.sdk.bean.ISendable;

public interface IConnectionManager {
    IConnectionManager option(OkSocketOptions options);

    OkSocketOptions getOption();

    void registerReceiver(SocketActionAdapter adapter);

    /** Connects on a worker thread unless connected or connecting. */
    void connect();

    void disconnect();

    boolean isConnect();

    /** Queues the bytes for writing; dropped when not connected. */
    void send(ISendable data);

    PulseManager getPulseManager();
}
