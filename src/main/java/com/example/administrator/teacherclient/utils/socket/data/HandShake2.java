/*
 * Stores the given TcpPacket as the content inherited from DefaultSendBean2.
 */
package com.example.administrator.teacherclient.utils.socket.data;

import com.valtetia.im.TcpPacket;

public class HandShake2 extends DefaultSendBean2 {
    public HandShake2(TcpPacket tcpPacket) {
        content = tcpPacket;
    }
}
