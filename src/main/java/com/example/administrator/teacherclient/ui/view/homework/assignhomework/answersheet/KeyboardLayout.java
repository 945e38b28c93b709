/*
 * Watches every global layout pass of the window while attached. It compares the visible display
 * frame with the root view's height to decide whether the soft keyboard is showing, and calls the
 * listener only when that decision flips.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * A frame that tells its listener when the soft keyboard opens or closes, with the keyboard's
 * height (0 when closed). The keyboard counts as open when it covers more than a quarter of the
 * window.
 */
public class KeyboardLayout extends FrameLayout {
    private KeyboardLayoutListener keyboardListener;
    /**
     * Holds the last state reported. It starts false, so nothing is reported until the keyboard
     * first opens.
     */
    private boolean keyboardActive;
    private final Rect visibleFrame = new Rect();

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            getWindowVisibleDisplayFrame(visibleFrame);
            int windowHeight = getRootView().getHeight();
            // Example: a root height of 2000 and a visible bottom of 1200 give 800, which is above
            // 2000 / 4 = 500, so the keyboard counts as open. A 100 pixel strip below the visible
            // frame stays under the threshold.
            int keyboardHeight = windowHeight - visibleFrame.bottom;
            boolean active = keyboardHeight > windowHeight / 4;
            if (active != keyboardActive) {
                keyboardActive = active;
                if (keyboardListener != null) {
                    keyboardListener.onKeyboardStateChanged(active, active ? keyboardHeight : 0);
                }
            }
        }
    };

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyboardListener(KeyboardLayoutListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Removing the listener on detach stops callbacks into a view that is no longer in the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }
}
