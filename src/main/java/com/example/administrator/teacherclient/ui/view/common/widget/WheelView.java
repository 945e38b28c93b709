/*
 * Draws a vertical picker whose selected item sits centred between two lines, with visibleItems
 * rows above and below it, and turns the picker by touch. Item views come from the adapter and are
 * cached by index until the adapter reports a change or a new adapter is set. A drag changes
 * offset through scrollBy, which steps currentItem each time the offset passes half an item. On
 * release, a Scroller fling feeds the same path from computeScroll, and after the fling a short
 * scroll pulls offset back to zero. The scrolling flag ties these steps together: startScrolling
 * sets it on touch, and computeScroll clears it once the wheel is at rest.
 */
package com.example.administrator.teacherclient.ui.view.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.example.administrator.teacherclient.ui.view.common.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel picker: the selected item sits in the middle between two lines, with
 * visibleItems items above and below it. Dragging or flinging turns the wheel, which always comes
 * to rest on an item. Changing listeners hear every change of the selected item; scrolling
 * listeners hear when a turn starts and when it has come to rest.
 */
public class WheelView extends View {

    private WheelViewAdapter adapter;
    /**
     * Index of the centred item.
     */
    private int currentItem;
    private int visibleItems = 2;
    /**
     * Views built by the adapter, keyed by item index; the observer and setViewAdapter clear it so
     * that rows are rebuilt.
     */
    private final SparseArray<View> itemViews = new SparseArray<>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint();
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    /**
     * Pixel shift of every row from its resting place, positive downward; after each scrollBy it
     * lies within half an item of zero.
     */
    private float offset;
    /**
     * Finger y of the previous touch event, so that each move scrolls by the difference.
     */
    private float lastY;
    /**
     * Last Scroller y already applied; computeScroll passes only the change since then to
     * scrollBy.
     */
    private int lastScrollerY;
    /**
     * True from the touch that starts a turn until computeScroll finds the wheel at rest; it gates
     * computeScroll and the started and finished callbacks.
     */
    private boolean scrolling;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Cached views may no longer match the data, so they are dropped and rebuilt on the
            // next measure and draw.
            itemViews.clear();
            requestLayout();
            invalidate();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        linePaint.setColor(Color.LTGRAY);
        // Makes the selection lines one density-independent pixel thick.
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setVisibleItems(int count) {
        // Negative counts become 0, which leaves a single visible row.
        visibleItems = Math.max(0, count);
        requestLayout();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // Detaching from the old adapter stops its data changes from redrawing this wheel.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = viewAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        itemViews.clear();
        // The selection is reset without telling the changing listeners.
        currentItem = 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = itemCount();
        // With no items there is nothing to select, so the call is ignored.
        if (count == 0) {
            return;
        }
        // Clamps into range: with 5 items, 9 becomes 4 and -2 becomes 0.
        index = Math.max(0, Math.min(count - 1, index));
        // Offset is cleared even when the index is unchanged, so a half-turned wheel snaps onto
        // its item.
        offset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener l : changingListeners) {
                l.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * Builds the view for an index once and reuses it until the cache is cleared.
     */
    private View itemView(int index) {
        View view = itemViews.get(index);
        if (view == null) {
            view = adapter.getItem(index, null, null);
            itemViews.put(index, view);
        }
        return view;
    }

    /**
     * Every row gets the height of the current item, measured with no limits and at least 1 pixel;
     * 0 means there are no items.
     */
    private int itemHeight() {
        if (itemCount() == 0) {
            return 0;
        }
        View view = itemView(currentItem);
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return Math.max(view.getMeasuredHeight(), 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        // The width is that of the widest item.
        for (int i = 0; i < itemCount(); i++) {
            View view = itemView(i);
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            width = Math.max(width, view.getMeasuredWidth());
        }
        // For example, 40-pixel items with visibleItems 2 ask for 40 × 5 = 200 pixels plus
        // padding; resolveSize then keeps to the parent's limits.
        int height = itemHeight() * (visibleItems * 2 + 1);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemCount();
        int itemHeight = itemHeight();
        if (count == 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // With a 200-pixel view and 40-pixel items, the top of the centred row is at (200 − 40) /
        // 2 = 80.
        float centerTop = (getHeight() - itemHeight) / 2f;
        // One extra row is drawn on each side, so that a row sliding in while offset is non-zero
        // is not missing.
        for (int i = currentItem - visibleItems - 1; i <= currentItem + visibleItems + 1; i++) {
            if (i < 0 || i >= count) {
                continue;
            }
            View view = itemView(i);
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            view.layout(0, 0, width, itemHeight);
            canvas.save();
            // Row i sits (i − currentItem) rows from the centre, shifted by offset: with current
            // item 5 and offset 10, row 4 is drawn at 80 − 40 + 10 = 50.
            canvas.translate(getPaddingLeft(), centerTop + (i - currentItem) * itemHeight + offset);
            view.draw(canvas);
            canvas.restore();
        }
        // The two lines bracket the centred row.
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the parent handle touches on an empty or disabled wheel.
        if (!isEnabled() || itemCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops any running fling, so the finger takes over from where the wheel is.
                scroller.forceFinished(true);
                lastY = event.getY();
                startScrolling();
                // Keeps a scrolling parent from taking over a gesture that began here.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollBy(event.getY() - lastY);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Gives the velocity in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                // A null tracker is also what lets computeScroll run again, because it skips work
                // while the tracker exists.
                velocityTracker = null;
                // The fling starts at y 0, so the last applied y must start there too.
                lastScrollerY = 0;
                // The fling may travel at most the height of all items in either direction;
                // scrollBy ends it early when it reaches the first or last item.
                scroller.fling(0, 0, 0, velocity, 0, 0, -itemHeight() * itemCount(), itemHeight() * itemCount());
                invalidate();
                break;
        }
        return true;
    }

    /** Moves the wheel by dy pixels (down is positive), stepping the selection as items pass. */
    private void scrollBy(float dy) {
        // With 40-pixel items and offset 0, dy 50 gives offset 50 > 20, so currentItem drops by
        // one and offset becomes 10; dy 90 steps twice and leaves 90 − 80 = 10.
        int itemHeight = itemHeight();
        offset += dy;
        while (offset > itemHeight / 2f && currentItem > 0) {
            offset -= itemHeight;
            setSelection(currentItem - 1);
        }
        while (offset < -itemHeight / 2f && currentItem < itemCount() - 1) {
            offset += itemHeight;
            setSelection(currentItem + 1);
        }
        float limit = itemHeight / 2f;
        // At the first or last item the wheel can lean only half an item past the end; reaching
        // that stop also ends the fling, so computeScroll starts settling back.
        if ((currentItem == 0 && offset > limit) || (currentItem == itemCount() - 1 && offset < -limit)) {
            offset = Math.max(-limit, Math.min(limit, offset));
            scroller.forceFinished(true);
        }
        invalidate();
    }

    /**
     * Unlike setCurrentItem, this neither clamps nor resets offset, because scrollBy has already
     * adjusted offset and checked the range.
     */
    private void setSelection(int index) {
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener l : changingListeners) {
            l.onChanged(this, old, currentItem);
        }
    }

    @Override
    public void computeScroll() {
        // Nothing runs while the wheel is idle or while a finger is down, since the drag itself
        // moves the wheel then.
        if (!scrolling || velocityTracker != null) {
            return;
        }
        // During a fling or a settle, applies only the y change since the last frame and asks for
        // another frame.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            scrollBy(y - lastScrollerY);
            lastScrollerY = y;
            postInvalidateOnAnimation();
        } else if (Math.abs(offset) >= 1) {
            lastScrollerY = 0;
            scroller.startScroll(0, 0, 0, (int) -offset, 200);
            postInvalidateOnAnimation();
        } else {
            offset = 0;
            scrolling = false;
            invalidate();
            for (OnWheelScrollListener l : scrollingListeners) {
                l.onScrollingFinished(this);
            }
        }
    }

    /**
     * Notifies only on the first touch of a turn; touches during a fling or a settle stay in the
     * same turn.
     */
    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener l : scrollingListeners) {
                l.onScrollingStarted(this);
            }
        }
    }
}
