package com.valtetia.im;

import com.valtetia.im.packets.Command;

import java.nio.ByteBuffer;

/**
 * A frame to write to the classroom server; a null body is sent as an empty one.
 */
public class TcpPacket extends ImPacket {

    public TcpPacket(Command command, byte[] body) {
        super(command, body);
    }

    /**
     * @return header and body, laid out as ImPacket describes
     */
    public byte[] encode() {
        ByteBuffer buffer = ByteBuffer.allocate(HEADER_LENGTH + body.length);
        buffer.put(VERSION);
        buffer.put((byte) 0);
        buffer.put((byte) command.getNumber());
        buffer.putInt(body.length);
        buffer.put(body);
        return buffer.array();
    }
}
