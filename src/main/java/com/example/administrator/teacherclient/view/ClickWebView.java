/*
 * Watches the WebView's own touch stream without consuming anything: every event still goes on to
 * WebView handling, so scrolling and links work as before. A press records its start point and
 * reports onTouchScreen. A move beyond the system touch slop on either axis marks the gesture as
 * moved. A release reports onReleaseScreen only if no move went that far.
 */
package com.example.administrator.teacherclient.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;

/**
 * A WebView (e.g. a question's HTML in a list row) that reports taps: onTouchScreen when a finger
 * goes down, onReleaseScreen when it comes up without having moved, i.e. a click.
 */
public class ClickWebView extends WebView {

    private OnTouchScreenListener listener;
    private float downX;
    private float downY;
    /**
     * Reset on each down, so a drag cancels the release report of its own gesture only.
     */
    private boolean moved;

    public ClickWebView(Context context) {
        super(context);
    }

    public ClickWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchScreenListener(OnTouchScreenListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                if (listener != null) {
                    listener.onTouchScreen();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The slop is in pixels, scaled for screen density; movement up to it still counts
                // as a tap.
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved && listener != null) {
                    listener.onReleaseScreen();
                }
                break;
        }
        // Always hands the event on, so WebView scrolling, zoom and link handling still run.
        return super.onTouchEvent(event);
    }

    public interface OnTouchScreenListener {
        void onTouchScreen();

        void onReleaseScreen();
    }
}
