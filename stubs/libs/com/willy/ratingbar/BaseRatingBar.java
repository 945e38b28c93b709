// Stand-in for Willy's SimpleRatingBar (not served by any registry here): a row of stars that shows a rating and lets the user change it.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Star i is drawn filled when i < rating. A tap or drag (if scrollable) sets the rating. */
public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    private int numStars;
    private float rating, minimumStars, stepSize = 1, downRating;
    private boolean isIndicator, scrollable = true, clearRatingEnabled = true, moved;
    /**
     * Android's built-in star images are the defaults here. The real library ships its own empty
     * and filled star drawables.
     */
    private int emptyRes = android.R.drawable.btn_star_big_off, filledRes = android.R.drawable.btn_star_big_on;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setNumStars(5);
    }

    public void setNumStars(int count) {
        numStars = count;
        removeAllViews();
        for (int i = 0; i < count; i++) addView(new ImageView(getContext()));
        show();
    }

    public void setMinimumStars(float minimum) {
        minimumStars = minimum;
    }

    public void setStepSize(float step) {
        stepSize = step;
    }

    public void setIsIndicator(boolean indicator) {
        isIndicator = indicator;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /** When true, tapping the star that is already the rating clears it to the minimum. */
    public void setClearRatingEnabled(boolean enabled) {
        clearRatingEnabled = enabled;
    }

    public void setEmptyDrawableRes(int res) {
        emptyRes = res;
        show();
    }

    public void setFilledDrawableRes(int res) {
        filledRes = res;
        show();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setRating(float value) {
        float r = Math.max(minimumStars, Math.min(numStars, value));
        if (r == rating) return;
        rating = r;
        show();
        if (listener != null) listener.onRatingChange(this, rating);
    }

    /**
     * Any star below a fractional rating is drawn fully filled. For example, a rating of 2.5
     * lights stars 0, 1 and 2, showing three whole stars. The real library fills the last star
     * only partly.
     */
    private void show() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < rating ? filledRes : emptyRes);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (isIndicator || getChildCount() == 0 || getChildAt(0).getWidth() == 0) return false;
        float r = (float) Math.ceil(e.getX() / getChildAt(0).getWidth() / stepSize) * stepSize;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRating = rating;
                moved = false;
                setRating(r);
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollable && r != rating) {
                    moved = true;
                    setRating(r);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (clearRatingEnabled && !moved && r == downRating) setRating(minimumStars);
                break;
        }
        return true;
    }
}
