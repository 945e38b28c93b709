/*
 * Draws a fixed column of 27 labels, A to Z then #, each in an equal slice of the view's height,
 * and turns touches into label reports. onDraw and onTouchEvent both get the slice height from
 * cellHeight, so a touch's y maps to the label drawn at that height. touchedIndex remembers the
 * last reported slice, so a slide reports a label only when the finger enters a new slice. Any
 * action other than down or move clears it, so the next press reports again even on the same
 * label.
 */
package com.example.administrator.teacherclient.utils.querycontacts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical A-Z (and #) index. Touching or sliding over a letter reports it once per letter
 * reached. The letters are drawn with the public paint, which callers may restyle.
 */
public class QuickIndexBar extends View {

    /**
     * The order sets both where each label is drawn and which index a touch maps to, and the slice
     * count follows the array length.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterListener onTouchLetterListener;
    private int touchedIndex = -1;

    public interface OnTouchLetterListener {
        void onTouchLetter(String letter);
    }

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchLetterListener(OnTouchLetterListener listener) {
        this.onTouchLetterListener = listener;
    }

    private float cellHeight() {
        // Float division keeps the slices exact, e.g. a 540-pixel height gives 20 pixels per
        // label; before layout the height is 0 and so is the result.
        return getHeight() / (float) LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellHeight();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            // Ascent is negative and descent positive, so subtracting their half-sum moves the
            // baseline down by half the glyph height, centring the text in slice i.
            float y = cell * i + cell / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = cellHeight();
                // A zero slice height gives -1 rather than dividing by zero; e.g. y = 45 with
                // 20-pixel slices truncates 2.25 to index 2, "C".
                int index = cell <= 0 ? -1 : (int) (event.getY() / cell);
                // Indexes past the last label, as when the finger is dragged below the view, are
                // ignored, but the event is still consumed so the gesture keeps coming here.
                if (index >= 0 && index < LETTERS.length && index != touchedIndex) {
                    touchedIndex = index;
                    if (onTouchLetterListener != null) {
                        onTouchLetterListener.onTouchLetter(LETTERS[index]);
                    }
                }
                return true;
            default:
                touchedIndex = -1;
                return true;
        }
    }
}
