package com.example.administrator.teacherclient;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.example.administrator.teacherclient.activity.admin.AdminActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ConcurrentModificationException;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in once and points the app at it the way the hidden admin screen does. */
public final class AppTestSupport {
    private static BackendServer backend;
    private static int port;

    private AppTestSupport() {
    }

    public static synchronized BackendServer backend() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        if (backend == null) {
            backend = new BackendServer();
            port = backend.start(0);
        }
        ActivityController<AdminActivity> admin = Robolectric.buildActivity(AdminActivity.class).setup();
        ((EditText) admin.get().findViewById(R.id.et_api_ip)).setText("127.0.0.1:" + port);
        admin.get().findViewById(R.id.btn_api_ip).performClick();
        shadowOf(getMainLooper()).idle(); // re-enables ButterKnife's click debounce before the next test
        admin.destroy();
        return backend;
    }

    /** Runs the main looper until the condition holds (HTTP replies arrive from worker threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            try {
                if (condition.call()) {
                    return;
                }
            } catch (ConcurrentModificationException e) {
                // the backend stand-in's thread was changing the list read: look again
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    /** A finger drawn 60px upward over the view, from near its bottom. */
    public static void dragUp(View v) {
        shadowOf(getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() - 5;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, y - 60, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 10, y - 60, 0));
        shadowOf(getMainLooper()).idle();
    }
}
