package com.example.administrator.teacherclient.utils.socket.data;

import com.valtetia.im.TcpPacket;
import com.xuhao.android.libsocket.sdk.bean.IPulseSendable;

/**
 * The heartbeat frame the pulse manager sends.
 */
public class PulseBean extends DefaultSendBean2 implements IPulseSendable {
    public PulseBean(TcpPacket tcpPacket) {
        content = tcpPacket;
    }
}
