package com.valtetia.im.packets;

import com.google.gson.Gson;

import java.io.Serializable;
import java.nio.charset.Charset;

/**
 * Base of every packet body. A body is sent as the JSON of its fields; bodies the server sends
 * also carry command, code and msg, which stay null (and are left out) in requests.
 */
public class Message implements Serializable {
    private static final long serialVersionUID = -5687459633884615894L;

    private Integer command;

    private Integer code;

    private String msg;

    public Message() {
    }

    public Integer getCommand() {
        return command;
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * @return this body as UTF-8 JSON
     */
    public byte[] toByte() {
        return new Gson().toJson(this).getBytes(Charset.forName("utf-8"));
    }
}
