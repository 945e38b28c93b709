/*
 * Draws a 270-degree stroked arc and moves its start angle 8 degrees each frame, rescheduling
 * itself from onDraw about every 16 ms while isShown is true, roughly 480 degrees per second. Once
 * the view is hidden, the next draw schedules nothing and the loop stops; it starts again only
 * when something else redraws the view.
 */
package com.example.administrator.teacherclient.view.loadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning arc shown while something loads; it turns only while visible.
 */
public class LoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float angle;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#3F9BFF"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to a 40 dp square; resolveSize lets an exact parent size, or a smaller limit,
        // win.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side, e.g. 12 pixels for a 120-pixel view.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        // Shrinks the square by one stroke width, half on each side, so the outer edge of the
        // stroke stays inside the view.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        bounds.set(left, top, left + size, top + size);
        // Angles are degrees clockwise from three o'clock; a sweep of 270 leaves a quarter-circle
        // gap.
        canvas.drawArc(bounds, angle, 270, false, paint);
        if (isShown()) {
            // The modulo keeps the angle within 0 to 352, since it always moves in steps of 8.
            angle = (angle + 8) % 360;
            postInvalidateDelayed(16);
        }
    }
}
