package com.example.administrator.teacherclient.utils.socket.data;

import com.valtetia.im.TcpPacket;
import com.xuhao.android.libsocket.sdk.bean.ISendable;

/**
 * Sends its content as one classroom frame.
 */
public class DefaultSendBean2 implements ISendable {
    protected TcpPacket content;

    @Override
    public byte[] parse() {
        return content.encode();
    }
}
