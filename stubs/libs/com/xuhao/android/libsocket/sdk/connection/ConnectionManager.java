// Stand-in for OkSocket (com.xuhao.android.libsocket, not served by any registry here): a TCP
// client. It connects and then reads frames (the header by the options' IHeaderProtocol, then the
// body) on a worker thread, writes and pulses on a single writer thread, and reports each event to
// the registered adapters on the main thread.
package com.xuhao.android.libsocket.sdk.connection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xuhao.android.libsocket.sdk.ConnectionInfo;
import com.xuhao.android.libsocket.sdk.OkSocketOptions;
import com.xuhao.android.libsocket.sdk.SocketActionAdapter;
import com.xuhao.android.libsocket.sdk.bean.IPulseSendable;
import com.xuhao.android.libsocket.sdk.bean.ISendable;
import com.xuhao.android.libsocket.sdk.bean.OriginalData;
import com.xuhao.android.libsocket.sdk.protocol.IHeaderProtocol;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ConnectionManager implements IConnectionManager {
    private static final int CONNECT_TIMEOUT = 3000;
    private static final int RECONNECT_DELAY = 3000;

    private interface Event {
        void fire(SocketActionAdapter adapter, Context context);
    }

    private final ConnectionInfo info;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<SocketActionAdapter> adapters = new CopyOnWriteArrayList<>();
    private final PulseManager pulseManager = new PulseManager(this);
    private volatile OkSocketOptions options = OkSocketOptions.getDefault();

    // Guarded by this: socket is set while connected, writer runs writes and pulses for it.
    private Socket socket;
    private ScheduledExecutorService writer;
    private ScheduledFuture<?> pulseTask;
    private boolean connecting;

    public ConnectionManager(ConnectionInfo info) {
        this.info = info;
    }

    @Override
    public IConnectionManager option(OkSocketOptions options) {
        this.options = options;
        return this;
    }

    @Override
    public OkSocketOptions getOption() {
        return options;
    }

    @Override
    public void registerReceiver(SocketActionAdapter adapter) {
        adapters.add(adapter);
    }

    @Override
    public PulseManager getPulseManager() {
        return pulseManager;
    }

    @Override
    public synchronized boolean isConnect() {
        return socket != null;
    }

    @Override
    public synchronized void connect() {
        if (socket != null || connecting) {
            return;
        }
        connecting = true;
        new Thread(this::connectAndRead, "OkSocket " + info.getIp() + ":" + info.getPort()).start();
    }

    @Override
    public void disconnect() {
        Socket s;
        synchronized (this) {
            s = socket;
        }
        if (s != null) {
            close(s, null);
        }
    }

    @Override
    public void send(ISendable data) {
        write(data, false);
    }

    private void connectAndRead() {
        final Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(info.getIp(), info.getPort()), CONNECT_TIMEOUT);
        } catch (final IOException e) {
            closeQuietly(s);
            synchronized (this) {
                connecting = false;
            }
            post((a, c) -> a.onSocketConnectionFailed(c, info, "action_connection_failed", e));
            return;
        }
        synchronized (this) {
            connecting = false;
            socket = s;
            writer = Executors.newSingleThreadScheduledExecutor();
        }
        post((a, c) -> a.onSocketConnectionSuccess(c, info, "action_connection_success"));
        try {
            DataInputStream in = new DataInputStream(
                    new BufferedInputStream(s.getInputStream(), Math.max(1, options.getReadPackageBytes())));
            while (true) {
                IHeaderProtocol protocol = options.getHeaderProtocol();
                byte[] header = new byte[protocol.getHeaderLength()];
                in.readFully(header);
                // The body length is always read as big-endian here. OkSocket takes the byte order
                // from its options instead.
                int length = protocol.getBodyLength(header, ByteOrder.BIG_ENDIAN);
                if (length < 0) {
                    throw new IOException("bad frame header");
                }
                byte[] body = new byte[length];
                in.readFully(body);
                // Only the body bytes are kept. OkSocket's OriginalData also hands the header
                // bytes to the adapters.
                final OriginalData data = new OriginalData(body);
                post((a, c) -> a.onSocketReadResponse(c, info, "action_read_complete", data));
            }
        } catch (IOException e) {
            close(s, e);
        }
    }

    /** Queues a write on the current connection; the adapters hear of it once written. */
    synchronized void write(final ISendable data, final boolean isPulse) {
        if (writer == null) {
            return;
        }
        final Socket s = socket;
        writer.execute(() -> {
            try {
                byte[] bytes = data.parse();
                OutputStream out = s.getOutputStream();
                int chunk = Math.max(1, options.getWritePackageBytes());
                for (int off = 0; off < bytes.length; off += chunk) {
                    out.write(bytes, off, Math.min(chunk, bytes.length - off));
                }
                out.flush();
            } catch (IOException e) {
                close(s, e);
                return;
            }
            post((a, c) -> {
                if (isPulse) {
                    a.onPulseSend(c, info, (IPulseSendable) data);
                } else {
                    a.onSocketWriteResponse(c, info, "action_write_complete", data);
                }
            });
        });
    }

    synchronized void schedulePulse() {
        if (pulseTask != null) {
            pulseTask.cancel(false);
        }
        if (writer == null) {
            return;
        }
        final Socket s = socket;
        long frequency = options.getPulseFrequency();
        pulseTask = writer.scheduleWithFixedDelay(() -> {
            if (pulseManager.tick()) {
                pulseManager.trigger();
            } else {
                close(s, new IOException("no answer to the heartbeat"));
            }
        }, frequency, frequency, TimeUnit.MILLISECONDS);
    }

    /** Ends the connection s once; e is null for a requested disconnect. */
    private void close(Socket s, final Exception e) {
        synchronized (this) {
            if (socket != s) {
                return;
            }
            socket = null;
            pulseTask = null;
            writer.shutdownNow();
            writer = null;
        }
        closeQuietly(s);
        post((a, c) -> a.onSocketDisconnection(c, info, "action_disconnection", e));
        if (e != null && options.getReconnectionManager().reconnects()) {
            main.postDelayed(this::connect, RECONNECT_DELAY);
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    private void post(final Event event) {
        main.post(() -> {
            Context context = application();
            for (SocketActionAdapter a : adapters) {
                event.fire(a, context);
            }
        });
    }

    /** The running Application; the library is opened without a Context. */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
