package com.example.administrator.teacherclient.utils.socket.data;

import com.valtetia.im.TcpPacket;
import com.xuhao.android.libsocket.sdk.bean.IPulseSendable;

import java.nio.charset.Charset;

/**
 * The heartbeat frame the pulse manager sends. Its body is {"cmd":<command number>}, the JSON
 * SocketManager.onPulseSend reads back from the sent frame.
 */
public class PulseBean extends DefaultSendBean2 implements IPulseSendable {
    public PulseBean(TcpPacket tcpPacket) {
        String body = "{\"cmd\":" + tcpPacket.getCommand().getNumber() + "}";
        content = new TcpPacket(tcpPacket.getCommand(), body.getBytes(Charset.forName("utf-8")));
    }
}
