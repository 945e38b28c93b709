package com.valtetia.im.packets;

/**
 * The login reply; its code is ImStatus.C10007 on success.
 */
public class LoginRespBody extends Message {
    private static final long serialVersionUID = -5687459633884615894L;
}
