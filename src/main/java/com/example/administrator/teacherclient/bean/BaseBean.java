package com.example.administrator.teacherclient.bean;

/**
 * The status block every reply carries: {"meta":{"success":..,"message":..}}. Replies that also
 * carry data extend this class and add their own "data" field.
 */
public class BaseBean {

    private MetaBean meta;

    public MetaBean getMeta() {
        return meta;
    }

    public static class MetaBean {
        private boolean success;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }
}
