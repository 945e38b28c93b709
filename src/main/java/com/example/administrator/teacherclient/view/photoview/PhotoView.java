/*
 * Draws the picture through two matrices: baseMatrix fits and centres it in the view, and fit()
 * recomputes it whenever the picture or the view size changes. zoomMatrix adds the user's zoom and
 * pan on top, in view pixels. After enable(), the pinch, double-tap and scroll handlers change
 * zoomMatrix and then call apply(), which joins both matrices into the image matrix. getInfo
 * records the rectangle where the picture is drawn, and animaFrom on another instance animates
 * from that rectangle.
 */
package com.example.administrator.teacherclient.view.photoview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An ImageView showing its whole picture centred; after enable() it can be zoomed by pinching or
 * double tapping (up to setMaxScale) and moved while zoomed. A single tap still counts as a click.
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Places the fitted picture in the view; stays identity while the picture or the view has no
     * size.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Holds the user's zoom and pan, applied after baseMatrix; identity means the fitted picture,
     * and getScale reports its x scale.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Off until enable(); until then touches get the plain ImageView handling.
     */
    private boolean enabled;
    /**
     * Upper limit for the zoom, measured against the fitted picture; setMaxScale keeps it at 1 or
     * more.
     */
    private float maxScale = 2.5f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The pinch factor is relative to the previous event, so zoomBy multiplies it onto
                // the current scale around the fingers' focus point.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Runs only after the double-tap timeout passes with no second tap, so a double
                // tap never also counts as a click.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles between two states, with 1.01 allowing for float error. When zoomed, the
                // factor 1/scale brings the scale back to 1, and zoomBy then resets the matrix.
                // Otherwise the factor maxScale/scale zooms to the maximum around the tap; for
                // example, scale 1 and maxScale 2.5 give a factor of 2.5.
                zoomBy(getScale() > 1.01f ? 1f / getScale() : maxScale / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At the fitted scale the picture cannot be moved, and returning false leaves the
                // scroll unhandled.
                if (getScale() <= 1.01f) {
                    return false;
                }
                // The scroll distances are the old position minus the new one, so negating them
                // moves the picture with the finger.
                zoomMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
    }

    /** Turns on zooming and moving by touch. */
    public void enable() {
        enabled = true;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = Math.max(1f, maxScale);
    }

    /** The current state: where the picture is drawn and the zoom. */
    public Info getInfo() {
        return new Info(imageRect(), getScale());
    }

    /** Animates from the given state to showing the whole picture. */
    public void animaFrom(Info from) {
        final RectF target = imageRect();
        // Nothing animates without a start state, when the picture or the view has no size, or
        // when start and end already match.
        if (from == null || from.imageRect.isEmpty() || target.isEmpty() || from.imageRect.equals(target)) {
            return;
        }
        final RectF start = from.imageRect;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                RectF now = new RectF(start.left + (target.left - start.left) * f,
                        start.top + (target.top - start.top) * f,
                        start.right + (target.right - start.right) * f,
                        start.bottom + (target.bottom - start.bottom) * f);
                RectF base = baseRect();
                // Rebuilds the whole zoom each frame by mapping the fitted rectangle onto the
                // interpolated one. FILL can stretch x and y differently when the rectangles
                // differ in shape. At f = 1 the picture lands exactly on target.
                zoomMatrix.setRectToRect(base, now, Matrix.ScaleToFit.FILL);
                apply();
            }
        });
        animator.start();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoomMatrix == null) {
            return; // called by the base class before this one is set up
        }
        zoomMatrix.reset();
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the base fit follows the new size; any zoom and pan in zoomMatrix are kept.
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true claims the whole gesture, so later move and up events keep arriving here.
        return true;
    }

    private void zoomBy(float factor, float x, float y) {
        float scale = getScale();
        // Clamps the resulting scale to the range 1 to maxScale, then scales by its ratio to the
        // current scale. For example, scale 2, factor 2 and maxScale 2.5 give target 2.5 and a
        // post-scale of 1.25.
        float target = Math.max(1f, Math.min(maxScale, scale * factor));
        zoomMatrix.postScale(target / scale, target / scale, x, y);
        // At the lower limit the matrix is reset rather than only scaled, which also clears any
        // pan so the picture goes back to its fitted place.
        if (target <= 1f) {
            zoomMatrix.reset();
        }
        apply();
    }

    private float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Fits the whole picture into the view, centred. */
    private void fit() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        // Without a picture of known size or a laid-out view, the base stays identity. Otherwise
        // CENTER keeps the aspect ratio: a 1000x500 picture in a 500x500 view is scaled by 0.5 to
        // 500x250 and moved down 125.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0 && getHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /**
     * The picture's bounds in view coordinates after fitting but before zoom; empty when there is
     * no picture.
     */
    private RectF baseRect() {
        Drawable d = getDrawable();
        RectF rect = new RectF(0, 0, d == null ? 0 : d.getIntrinsicWidth(), d == null ? 0 : d.getIntrinsicHeight());
        baseMatrix.mapRect(rect);
        return rect;
    }

    private RectF imageRect() {
        RectF rect = baseRect();
        zoomMatrix.mapRect(rect);
        return rect;
    }

    private void apply() {
        drawMatrix.set(baseMatrix);
        // postConcat applies zoomMatrix after baseMatrix, so zoom and pan act in view pixels on
        // the already fitted picture.
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }
}
