package com.valtetia.im;

/**
 * Result codes the classroom server puts in the "code" of a login reply.
 */
public enum ImStatus {
    C10007(10007, "登录成功"),
    C10008(10008, "登录失败");

    private final int code;
    private final String text;

    ImStatus(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
