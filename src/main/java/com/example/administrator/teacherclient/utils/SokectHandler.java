/*
 * Holds one process-wide socket.io client for the server at Constants.IP on port 3000, and wraps
 * its connect, disconnect, listen and emit calls. instanceSokect creates the wrapper lazily and
 * builds a new one whenever the previous socket could not be created. Registrations made while the
 * socket is null are dropped, so listeners must be added again once a new instance exists.
 */
package com.example.administrator.teacherclient.utils;

import android.util.Log;

import com.example.administrator.teacherclient.constant.Constants;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

public class SokectHandler {

    /**
     * Shared log tag, which SocketUtil also uses for its own messages.
     */
    public static final String TAG = "SOCKET";

    private Socket socket;

    private static volatile SokectHandler sokectHandler = null;

    /**
     * Connects to port 3000 over http at Constants.IP. Any exception is only printed, leaving
     * socket null. All public methods check for a null socket.
     */
    private SokectHandler() {

        String uri = "http://"+ Constants.IP+":3000";

        {
            try {
                if (socket == null) {
                    Log.i(TAG,"socket 连接"+Constants.IP);
                    socket = IO.socket(uri);
                    socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            // 连接成功
                        }
                    });
                    socket.connect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Double-checked locking. The volatile field ensures other threads see a fully built instance.
     * The instance is replaced only while its socket is null, so Constants.IP is read again only then.
     */
    public static SokectHandler instanceSokect() {

        if (sokectHandler == null || sokectHandler.socket == null) {

            synchronized (SokectHandler.class) {

                if (sokectHandler == null || sokectHandler.socket == null) {

                    Log.i(TAG,"SokectHandler"+Constants.IP);
                    sokectHandler = new SokectHandler();
                }
            }

        }

        return sokectHandler;

    }

    /**
     * Skips connect while the socket reports that it is connected.
     */
    public void connect() {

        if (socket != null) {

            if (false == socket.connected()) {

                socket.connect();

            }

        }

    }

    public void disConnect() {

        if (socket != null) {

            if (socket.connected()) {

                socket.disconnect();

            }

        }

    }

    /**
     * Keeps at most one listener per event name: if the socket already has any listener for
     * eventName, the new one is dropped without notice. Returns the static instance for chaining.
     */
    public SokectHandler eventListener(String eventName, Emitter.Listener eventToLister) {

        Log.i(TAG, "事件监听");

        if (socket == null || socket.hasListeners(eventName)) {

            return sokectHandler;

        }

        socket.on(eventName, eventToLister);

        return sokectHandler;
    }

    /**
     * Adds the listener on every call, so one event can collect several listeners that all fire.
     */
    public SokectHandler eventRepeatListener(String eventName, Emitter.Listener eventToLister) {

        Log.i(TAG, "事件监听");

        if (socket != null) {
            socket.on(eventName, eventToLister);
        }

        return sokectHandler;
    }


    /**
     * param is passed on as the varargs array, so a single JSONObject arrives as the event's only
     * argument.
     */
    public SokectHandler emit(String eventName, Object... param) {

        Log.i(TAG, "发送消息");
        if (socket != null) {
            socket.emit(eventName, param);
        }

        return sokectHandler;
    }


    /**
     * Returns false both when the socket is null and when it is not connected.
     */
    public boolean isConnected() {

        boolean returnVal = false;

        if (socket!=null) {
            if (socket.connected()) {

                returnVal = true;

            }
        }

        return returnVal;

    }
}
