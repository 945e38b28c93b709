package com.example.tablayout.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A tab bar of text tabs for a page strip: no outline, the selected tab in the accent colour with
 * a line under it. Same calls as SegmentTabLayout.
 */
public class CommonTabLayout extends SegmentTabLayout {

    private final Paint indicator = new Paint();

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator.setColor(ACCENT);
        setWillNotDraw(false);
    }

    @Override
    protected GradientDrawable frame() {
        return null;
    }

    @Override
    protected void styleTab(TextView tab, boolean selected) {
        tab.setTextColor(selected ? ACCENT : Color.DKGRAY);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(getCurrentTab());
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - dp(2), tab.getRight(), getHeight(), indicator);
        }
    }
}
