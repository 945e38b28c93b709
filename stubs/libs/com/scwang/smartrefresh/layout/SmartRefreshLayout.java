// Stand-in for SmartRefreshLayout 1.0 (not served by any registry here): holds its content, starts refresh on a pull-down and load-more on a pull-up.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Children other than the header and footer are the content; they fill the space the shown
 * header (while refreshing) and footer (while loading) leave. A vertical drag past a threshold
 * at the content's top starts a refresh, at its bottom a load-more; finish* ends them.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private View header, footer;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true, enableLoadmore = true, autoLoadmore = true, whenNotFull = true;
    private boolean loadmoreFinished, refreshing, loading;
    private final int slop, pull;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        pull = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Any View is taken as the header here, while the library's setRefreshHeader takes a
     * RefreshHeader.
     */
    public void setRefreshHeader(View view) {
        header = replace(header, view, 0);
    }

    public void setRefreshFooter(View view) {
        footer = replace(footer, view, -1);
    }

    private View replace(View old, View view, int index) {
        if (old != null) removeView(old);
        view.setVisibility(GONE);
        addView(view, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /**
     * Auto load-more here only lowers the pull needed to the touch slop, so a drag is still
     * required; the library starts load-more by itself once the content is scrolled to its end.
     */
    public void setEnableAutoLoadmore(boolean enable) {
        autoLoadmore = enable;
    }

    public void setEnableLoadmoreWhenContentNotFull(boolean enable) {
        whenNotFull = enable;
    }

    /** True when there is no more data: load-more is not started until this is cleared. */
    public void setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    public void finishRefresh() {
        finishRefresh(true);
    }

    /**
     * success is ignored and the header is hidden at once here; the library's header uses it to
     * show whether the refresh worked and closes with an animation.
     */
    public void finishRefresh(boolean success) {
        refreshing = false;
        show(header, false);
    }

    public void finishLoadmore() {
        finishLoadmore(true);
    }

    /**
     * success is ignored here, unlike the library, whose footer uses it to show a failed load.
     */
    public void finishLoadmore(boolean success) {
        loading = false;
        show(footer, false);
    }

    private void show(View v, boolean shown) {
        if (v != null) v.setVisibility(shown ? VISIBLE : GONE);
    }

    private boolean canScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != header && c != footer) return c.canScrollVertically(direction);
        }
        return false;
    }

    /** Watches every touch (children scroll on as usual) and starts a refresh or load-more. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !loading) drag(e.getY());
        return super.dispatchTouchEvent(e);
    }

    private void drag(float y) {
        float dy = y - downY;
        if (dy > 0 ? canScroll(-1) : canScroll(1)) {
            downY = y; // the pull counts from where the content stopped scrolling
        } else if (dy > pull && enableRefresh) {
            refreshing = true;
            show(header, true);
            if (refreshListener != null) refreshListener.onRefresh(this);
        } else if (-dy > (autoLoadmore ? slop : pull) && enableLoadmore && !loadmoreFinished
                && (whenNotFull || canScroll(-1))) {
            loading = true;
            show(footer, true);
            if (loadmoreListener != null) loadmoreListener.onLoadmore(this);
        }
    }

    /** Keeps the gesture coming when no child takes it. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return true;
    }

    private boolean shown(View v) {
        return v != null && v.getVisibility() != GONE;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int extra = 0, w = 0, h = 0;
        for (View v : new View[]{header, footer}) {
            if (shown(v)) {
                measureChild(v, widthSpec, heightSpec);
                extra += v.getMeasuredHeight();
            }
        }
        int mode = MeasureSpec.getMode(heightSpec);
        int contentSpec = mode == MeasureSpec.UNSPECIFIED ? heightSpec
                : MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(heightSpec) - extra), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c == header || c == footer || c.getVisibility() == GONE) continue;
            c.measure(getChildMeasureSpec(widthSpec, 0, c.getLayoutParams().width), contentSpec);
            w = Math.max(w, c.getMeasuredWidth());
            h = Math.max(h, c.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h + extra, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0, bottom = b - t;
        if (shown(header)) {
            top = header.getMeasuredHeight();
            header.layout(0, 0, header.getMeasuredWidth(), top);
        }
        if (shown(footer)) {
            footer.layout(0, bottom - footer.getMeasuredHeight(), footer.getMeasuredWidth(), bottom);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c == header || c == footer || c.getVisibility() == GONE) continue;
            c.layout(0, top, c.getMeasuredWidth(), top + c.getMeasuredHeight());
        }
    }
}
