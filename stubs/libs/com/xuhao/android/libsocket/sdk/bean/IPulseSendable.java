// Stand-in for OkSocket (com.xuhao.android.libsocket, not served by any registry here): the heartbeat packet.
package com.xuhao.android.libsocket.sdk.bean;

public interface IPulseSendable extends ISendable {
}
