/*
 * Shows its image clipped to a circle. onSizeChanged rebuilds the clip path on every size change,
 * and onDraw clips the canvas to that path around the normal ImageView drawing.
 */
package com.example.administrator.teacherclient.ui.view.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView that shows its picture cut to a circle (for avatars).
 */
public class MyCircleImageView extends AppCompatImageView {

    private final Path circle = new Path();

    public MyCircleImageView(Context context) {
        super(context);
    }

    public MyCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        circle.reset();
        // Centred, with a radius of half the shorter side. Example: a 200×120 view gets radius 60
        // at (100, 60), so the sides of a wide image are cut off.
        circle.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Save and restore keep the clip confined to this drawing.
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
