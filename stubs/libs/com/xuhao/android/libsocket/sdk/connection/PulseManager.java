// Stand-in for OkSocket (com.xuhao.android.libsocket, not served by any registry here): the heartbeat: sends the pulse packet at the pulse frequency; the link is
// dropped when more than 5 pulses in a row are not answered by feed().
package com.xuhao.android.libsocket.sdk.connection;

import com.xuhao.android.libsocket.sdk.bean.IPulseSendable;

public class PulseManager {
    private static final int LOSE_TIMES = 5;

    private final ConnectionManager connection;
    private volatile IPulseSendable sendable;
    private int lost;

    PulseManager(ConnectionManager connection) {
        this.connection = connection;
    }

    public PulseManager setPulseSendable(IPulseSendable sendable) {
        this.sendable = sendable;
        return this;
    }

    /** (Re)starts the periodic pulse on the current connection. */
    public synchronized void pulse() {
        lost = 0;
        connection.schedulePulse();
    }

    /** The peer answered a pulse. */
    public synchronized void feed() {
        lost = 0;
    }

    /** Sends one pulse now. */
    public void trigger() {
        IPulseSendable s = sendable;
        if (s != null) {
            connection.write(s, true);
        }
    }

    /** One scheduled tick; false when too many pulses went unanswered. */
    synchronized boolean tick() {
        return ++lost <= LOSE_TIMES;
    }
}
