/*
 * Paints three filled sine-wave bands whose sideways shift comes from a phase in seconds. While
 * running, each frame recomputes the phase from the wall clock and schedules the next frame, so
 * onDraw drives the animation itself. stop and detaching only clear running: the next frame draws
 * once at the saved phase and schedules nothing, leaving the waves still. start rebases startTime
 * by the saved phase, so the waves resume where they stopped instead of jumping.
 */
package com.example.administrator.teacherclient.utils.wateranim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Animated water waves: three translucent sine waves drift across the lower part of the view
 * while started, and stand still once stopped.
 */
public class MultiWaveHeader extends View {

    /**
     * Opacity of each wave, drawn in this order so later waves lie on top. The draw loop also
     * indexes SPEEDS with this index, so both arrays need the same length.
     */
    private static final int[] ALPHAS = {0x60, 0x48, 0x30};
    /**
     * Wave i moves SPEEDS[i] times pi radians per second, so speed 1 passes one full period every
     * 2 seconds.
     */
    private static final float[] SPEEDS = {1f, 1.4f, 0.7f};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean running;
    private long startTime;
    private float phase;

    public MultiWaveHeader(Context context) {
        this(context, null);
    }

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void start() {
        if (!running) {
            running = true;
            // Subtracting the saved phase makes the first frame compute that same phase again;
            // e.g. stopping at phase 3.5 gives startTime of now minus 3500 ms.
            startTime = System.currentTimeMillis() - (long) (phase * 1000);
            invalidate();
        }
    }

    public void stop() {
        running = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        if (running) {
            phase = (System.currentTimeMillis() - startTime) / 1000f;
        }
        float amplitude = h / 8f;
        for (int i = 0; i < ALPHAS.length; i++) {
            // Alpha in the top byte over a fixed RGB, e.g. 0x60 gives 0x603a9bf4.
            paint.setColor((ALPHAS[i] << 24) | 0x3a9bf4);
            // The i * 2.1 offset keeps the three waves out of step even at phase 0.
            float shift = (float) (phase * SPEEDS[i] * Math.PI + i * 2.1);
            // Baselines sit at 45%, 55% and 65% of the height; with an amplitude of h/8 the first
            // wave's crest reaches up to 32.5% of the height.
            float base = h * (0.45f + 0.1f * i);
            path.reset();
            path.moveTo(0, h);
            // One full sine period spans the width, sampled every 4 pixels; when w is not a
            // multiple of 4, the lineTo(w, h) after the loop closes the last gap.
            for (int x = 0; x <= w; x += 4) {
                path.lineTo(x, base + amplitude * (float) Math.sin(2 * Math.PI * x / w + shift));
            }
            path.lineTo(w, h);
            path.close();
            canvas.drawPath(path, paint);
        }
        if (running) {
            postInvalidateOnAnimation();
        }
    }
}
