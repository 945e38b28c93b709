// Stand-in for OkSocket (com.xuhao.android.libsocket, not served by any registry here): connection options, made by a Builder.
package com.xuhao.android.libsocket.sdk;

import com.xuhao.android.libsocket.sdk.connection.ReconnectionManager;
import com.xuhao.android.libsocket.sdk.protocol.IHeaderProtocol;

public class OkSocketOptions {
    private int writePackageBytes = 1024;
    private int readPackageBytes = 1024;
    private IHeaderProtocol headerProtocol;
    private long pulseFrequency = 5000;
    private ReconnectionManager reconnectionManager = new ReconnectionManager();

    private static final OkSocketOptions DEFAULT = new Builder().build();

    public static OkSocketOptions getDefault() {
        return DEFAULT;
    }

    public int getWritePackageBytes() {
        return writePackageBytes;
    }

    public int getReadPackageBytes() {
        return readPackageBytes;
    }

    /** The frame header reader; there is none by default, so the app must set one. */
    public IHeaderProtocol getHeaderProtocol() {
        return headerProtocol;
    }

    public long getPulseFrequency() {
        return pulseFrequency;
    }

    public ReconnectionManager getReconnectionManager() {
        return reconnectionManager;
    }

    private OkSocketOptions copy() {
        OkSocketOptions o = new OkSocketOptions();
        o.writePackageBytes = writePackageBytes;
        o.readPackageBytes = readPackageBytes;
        o.headerProtocol = headerProtocol;
        o.pulseFrequency = pulseFrequency;
        o.reconnectionManager = reconnectionManager;
        return o;
    }

    public static class Builder {
        private final OkSocketOptions options;

        public Builder() {
            options = new OkSocketOptions();
        }

        public Builder(OkSocketOptions from) {
            options = from.copy();
        }

        public Builder setWritePackageBytes(int bytes) {
            options.writePackageBytes = bytes;
            return this;
        }

        public Builder setReadPackageBytes(int bytes) {
            options.readPackageBytes = bytes;
            return this;
        }

        public Builder setHeaderProtocol(IHeaderProtocol protocol) {
            options.headerProtocol = protocol;
            return this;
        }

        public Builder setPulseFrequency(long millis) {
            options.pulseFrequency = millis;
            return this;
        }

        public Builder setReconnectionManager(ReconnectionManager manager) {
            options.reconnectionManager = manager;
            return this;
        }

        public OkSocketOptions build() {
            return options.copy();
        }
    }
}
