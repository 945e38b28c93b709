// Stand-in for OkSocket (com.xuhao.android.libsocket, not served by any registry here): tells the reader how long a frame header is and how long its body is.
package com.xuhao.android.libsocket.sdk.protocol;

import java.nio.ByteOrder;

public interface IHeaderProtocol {
    int getHeaderLength();

    /** The body length read from the header; a negative value breaks the connection. */
    int getBodyLength(byte[] header, ByteOrder byteOrder);
}
