/*
 * Draws a separate header view over the list itself instead of adding it as a child: the header is
 * measured to the list width, laid out at the origin and painted in dispatchDraw after the rows,
 * shifted by headerTop. updateHeader runs after every layout and scroll. It decides from the first
 * visible row whether an expanded group's title should be docked and asks the listener to refill
 * the header when that group changes. It also pushes the header up as the next group's title row
 * reaches it. Touches that start on the docked header are consumed whole, so rows beneath never
 * see them; a release on it collapses that group and selects it.
 */
package com.example.administrator.teacherclient.view.dockingexpandablelistview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import com.example.administrator.teacherclient.view.dockingexpandablelistview.controller.IDockingHeaderUpdateListener;

/**
 * An ExpandableListView whose open group's title stays docked at the top while its rows scroll
 * under it; the next group's title pushes it away. Tapping the docked title closes that group.
 */
public class DockingExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    private View header;
    private IDockingHeaderUpdateListener listener;
    /**
     * Group the header was last filled for, -1 when none; setting it to -1 makes the next
     * updateHeader call onUpdate again.
     */
    private int headerGroup = -1;
    /**
     * Vertical offset of the header: 0 when docked, negative while it is pushed up.
     */
    private int headerTop;
    private boolean headerShown;
    /**
     * Decided on ACTION_DOWN and held for the whole gesture, so a drag that leaves the header
     * stays with it and never reaches the list.
     */
    private boolean headerTouched;

    public DockingExpandableListView(Context context) {
        this(context, null);
    }

    public DockingExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list is its own scroll listener, and an AbsListView keeps only one, so a later
        // setOnScrollListener call replaces it and header updates stop.
        setOnScrollListener(this);
    }

    public void setDockingHeader(View header, IDockingHeaderUpdateListener listener) {
        this.header = header;
        this.listener = listener;
        headerGroup = -1;
        // The new header has no size yet; relayout measures it and reruns updateHeader, which
        // calls onUpdate since headerGroup is -1.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The header's width follows the list's measured width; its height is whatever its content
        // needs.
        measureHeader();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Rows may have changed, for example after an expand or a data change, so forgetting the
        // group makes updateHeader have the listener refill the header.
        headerGroup = -1;
        updateHeader();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The rows draw first, so the header covers them.
        super.dispatchDraw(canvas);
        if (headerShown) {
            canvas.save();
            canvas.translate(0, headerTop);
            header.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Uses the header's current offset, so while it is pushed up only its visible part counts;
        // e.g. headerTop -20 and height 60 covers y from -20 up to 40.
        boolean inHeader = headerShown && ev.getY() >= headerTop && ev.getY() < headerTop + header.getHeight();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            headerTouched = inHeader;
        }
        if (headerTouched) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP && inHeader) {
                int group = headerGroup;
                // Collapsing and selecting the group puts its own title row back at the top of the
                // list.
                collapseGroup(group);
                setSelectedGroup(group);
            }
            // Every event of a header gesture is swallowed, including a release outside the
            // header, which then does nothing.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        updateHeader();
    }

    private void measureHeader() {
        if (header != null) {
            header.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
    }

    /** Works out which group's title is docked and where, from the rows on screen. */
    private void updateHeader() {
        if (header == null || getExpandableListAdapter() == null || getChildCount() == 0) {
            hideHeader();
            return;
        }
        int first = getFirstVisiblePosition();
        // Maps the top row's flat position to its group, so a child row gives its parent group;
        // getPackedPositionGroup gives -1 for a row that is neither a group nor a child, such as a
        // list header.
        int group = getPackedPositionGroup(getExpandableListPosition(first));
        // A collapsed group at the top shows its own title row, so nothing is docked.
        if (group < 0 || !isGroupExpanded(group)) {
            hideHeader();
            return;
        }
        // The listener is called only when the docked group changes, not on every scroll step.
        if (group != headerGroup || !headerShown) {
            headerGroup = group;
            headerShown = true;
            if (listener != null) {
                listener.onUpdate(header, group, true);
            }
            // Remeasured because the listener may have changed the header's content and so its
            // height.
            measureHeader();
        }
        headerTop = 0;
        View nextRow = null;
        if (group + 1 < getExpandableListAdapter().getGroupCount()) {
            // Flat position of the next group's title row; it only matters while that row is on
            // screen.
            int next = getFlatListPosition(getPackedPositionForGroup(group + 1));
            // next - first turns a list position into a child index; a row below the screen gives
            // an index past getChildCount, where getChildAt returns null.
            nextRow = next >= first ? getChildAt(next - first) : null;
        }
        if (nextRow != null && nextRow.getTop() < header.getHeight()) {
            // Pushes the header up by the overlap; e.g. a 60-pixel header with the next title at
            // top 40 gives headerTop -20.
            headerTop = nextRow.getTop() - header.getHeight();
        }
        // Repaints every time, since headerTop can change with each scroll.
        invalidate();
    }

    private void hideHeader() {
        // Only a change from shown to hidden calls onHide, so repeated hiding during a scroll
        // reports once.
        if (headerShown) {
            headerShown = false;
            headerGroup = -1;
            if (listener != null) {
                listener.onHide();
            }
            invalidate();
        }
    }
}
