package com.valtetia.im;

import com.valtetia.im.packets.Command;

/**
 * One frame of the classroom protocol. Both directions use the same layout: a 7-byte header
 * [0] VERSION, [1] mask (0; bit MASK_SYN_SEQ would add a 4-byte sync sequence, never sent),
 * [2] the command number, [3..6] the body length as a big-endian int, then the body, UTF-8 JSON.
 */
public class ImPacket {
    public static final byte VERSION = 1;
    public static final int HEADER_LENGTH = 7;
    public static final byte MASK_SYN_SEQ = 0x20;

    protected Command command;
    protected byte[] body;

    public ImPacket(Command command, byte[] body) {
        this.command = command;
        this.body = body == null ? new byte[0] : body;
    }

    public Command getCommand() {
        return command;
    }

    /**
     * @return whether the mask byte says a sync sequence follows it
     */
    public static boolean decodeHasSynSeq(byte mask) {
        return (mask & MASK_SYN_SEQ) != 0;
    }
}
