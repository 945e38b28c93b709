package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A list whose rows can be dragged to a new place. A press that the listener's canDrag accepts
 * (x and y are in this list's coordinates) lifts a picture of the row; while it moves, each row it
 * passes over is offered to canExchange, which swaps the data, and the dragged row then sits at
 * that position. Near the top or bottom edge the list scrolls.
 */
public class DragListView extends ListView {
    private SimpleAnimationDragItemListener dragItemListener;
    private Bitmap dragBitmap;
    private int dragPosition = INVALID_POSITION;
    private int dragOffsetY;
    private int dragY;

    public DragListView(Context context) {
        super(context);
    }

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDragItemListener(SimpleAnimationDragItemListener dragItemListener) {
        this.dragItemListener = dragItemListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && startDrag((int) ev.getX(), (int) ev.getY())) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragBitmap == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int y = (int) ev.getY();
                dragY = y - dragOffsetY;
                int target = pointToPosition(getWidth() / 2, y);
                while (target != INVALID_POSITION && target != dragPosition) {
                    int next = dragPosition + (target > dragPosition ? 1 : -1);
                    if (!dragItemListener.canExchange(dragPosition, next)) {
                        break;
                    }
                    dragPosition = next;
                }
                int edge = getHeight() / 8;
                if (y < edge) {
                    scrollListBy(-edge / 4);
                } else if (y > getHeight() - edge) {
                    scrollListBy(edge / 4);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragBitmap = null;
                dragPosition = INVALID_POSITION;
                invalidate();
                break;
        }
        return true;
    }

    private boolean startDrag(int x, int y) {
        if (dragItemListener == null) {
            return false;
        }
        int position = pointToPosition(x, y);
        View item = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        if (item == null || item.getWidth() <= 0 || item.getHeight() <= 0 || !dragItemListener.canDrag(item, x, y)) {
            return false;
        }
        dragItemListener.beforeDrawingCache(item);
        Bitmap bitmap = Bitmap.createBitmap(item.getWidth(), item.getHeight(), Bitmap.Config.ARGB_8888);
        item.draw(new Canvas(bitmap));
        dragBitmap = dragItemListener.afterDrawingCache(item, bitmap);
        dragPosition = position;
        dragOffsetY = y - item.getTop();
        dragY = item.getTop();
        invalidate();
        return true;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The dragged row is drawn only as the floating picture.
        if (dragBitmap != null && getFirstVisiblePosition() + indexOfChild(child) == dragPosition) {
            return false;
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragBitmap != null) {
            canvas.drawBitmap(dragBitmap, 0, dragY, null);
        }
    }

    /**
     * Decides which rows may be dragged and whether two rows may swap; it may also change a row
     * just before and after its picture is taken.
     */
    public abstract static class SimpleAnimationDragItemListener {
        public abstract boolean canDrag(View dragView, int x, int y);

        public void beforeDrawingCache(View dragView) {
        }

        public Bitmap afterDrawingCache(View dragView, Bitmap bitmap) {
            return bitmap;
        }

        /**
         * @return true when the rows at srcPosition and position were swapped
         */
        public abstract boolean canExchange(int srcPosition, int position);
    }
}
