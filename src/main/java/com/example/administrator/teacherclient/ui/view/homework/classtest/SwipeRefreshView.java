/*
 * Extends SwipeRefreshLayout with a pull-up load-more for a ListView, GridView or RecyclerView
 * child. onLayout finds the list child and attaches a scroll listener to it, and
 * dispatchTouchEvent records the Y of each touch-down and touch-up. The listeners check that the
 * drag went up far enough, that the end of the list is visible and that no load is running, then
 * call loadData. loadData marks the view as loading and calls OnLoadMoreListener. The caller must
 * call setLoading(false) when done, which removes the ListView footer or notifies the grid
 * listener and clears the recorded drag.
 */
package com.example.administrator.teacherclient.ui.view.homework.classtest;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import com.example.administrator.teacherclient.R;

/**
 * SwipeRefreshLayout that also starts a load-more when the user drags upward at the end of the
 * list inside it, which may be a ListView, RecyclerView or GridView.
 */
public class SwipeRefreshView extends SwipeRefreshLayout {
    private static final String TAG = SwipeRefreshView.class.getSimpleName();

    /**
     * Footer added to the ListView while loading and removed afterwards; it is inflated once and
     * reused.
     */
    private final View mFooterView;
    private ListView mListView;
    private GridView mGridView;

    private RecyclerView mRecyclerView;


    private OnLoadMoreListener mListener;
    private boolean isLoading;

    /**
     * Y of the latest touch-down and touch-up; their difference is the upward drag that the
     * load-more checks measure.
     */
    private float mDownY, mUpY;

    /**
     * Smallest drag in pixels that the system treats as a scroll, used here as the minimum upward
     * distance.
     */
    private final int mScaledTouchSlop;

    /**
     * Optional minimum adapter count; when it is above 0, a ListView or GridView holding fewer
     * items than this never triggers load-more.
     */
    private int mItemCount;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFooterView = View.inflate(context, R.layout.view_footer, null);
        mScaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only child 1 is inspected to find the list; child 0 is SwipeRefreshLayout's spinner.
        if ((mListView == null && mRecyclerView == null) && getChildCount() > 0) {
            if (getChildAt(1) instanceof ListView) {
                mListView = (ListView) getChildAt(1);
                setListViewOnScroll();
            } else if (getChildAt(1) instanceof RecyclerView) {
                mRecyclerView = (RecyclerView) getChildAt(1);
                setRecyclerViewOnScroll();
            } else if (getChildAt(1) instanceof GridView) {
                mGridView = (GridView) getChildAt(1);
                setGridViewOnScroll();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;

            case MotionEvent.ACTION_UP:
                mUpY = ev.getY();
                break;
        }
        // Positions are only recorded here; the event is still passed on so that refresh and
        // scrolling keep working.
        return super.dispatchTouchEvent(ev);
    }

    private boolean canLoadMore() {


        // Upward drag: Y grows downward, so a finger moving from 800 to 600 gives 200, which
        // passes when the touch slop is at most 200.
        boolean condition1 = (mDownY - mUpY) >= mScaledTouchSlop;

        if (condition1)
            Log.d(TAG, "------->  是上拉状态");

        boolean condition2 = false;

        if (mListView != null && mListView.getAdapter() != null) {
            // With mItemCount 10 and 7 items in the adapter, condition2 stays false; otherwise the
            // last adapter position must be the last visible one.
            if (mItemCount > 0) {
                if (mListView.getAdapter().getCount() < mItemCount) {
                    condition2 = false;
                } else
                    condition2 = (mListView.getLastVisiblePosition()
                            == mListView.getAdapter().getCount() - 1);
            } else
                condition2 = (mListView.getLastVisiblePosition()
                        == mListView.getAdapter().getCount() - 1);
        } else if (mRecyclerView != null) {
            // A RecyclerView gets no item count check; isSlideToBottom alone decides the
            // end-of-list part.
            condition2 = isSlideToBottom(mRecyclerView);
        }

        if (condition2)
            Log.d(TAG, "------->  是最后一个条目");


        // Blocks a second load while one is running, until setLoading(false) is called.
        boolean condition3 = !isLoading;

        if (condition3)
            Log.d(TAG, "------->  不是正在加载状态");


        return condition1
                && condition2
                && condition3;
    }

    /**
     * Same three checks as canLoadMore, applied to the GridView.
     */
    private boolean canGridViewLoadMore() {


        boolean condition1 = (mDownY - mUpY) >= mScaledTouchSlop;

        if (condition1)
            Log.d(TAG, "------->  是上拉状态");

        boolean condition2 = false;

        if (mGridView != null && mGridView.getAdapter() != null) {
            if (mItemCount > 0) {
                if (mGridView.getAdapter().getCount() < mItemCount) {
                    condition2 = false;
                } else
                    condition2 = (mGridView.getLastVisiblePosition()
                            == mGridView.getAdapter().getCount() - 1);
            } else
                condition2 = (mGridView.getLastVisiblePosition()
                        == mGridView.getAdapter().getCount() - 1);
        }

        if (condition2)
            Log.d(TAG, "------->  是最后一个条目");


        boolean condition3 = !isLoading;

        if (condition3)
            Log.d(TAG, "------->  不是正在加载状态");


        return condition1
                && condition2
                && condition3;
    }

    public void setItemCount(int itemCount) {
        mItemCount = itemCount;
    }

    /**
     * Without a listener nothing happens and loading stays off; with one, the flag is set before
     * the callback so a scroll during the load fails condition3.
     */
    private void loadData() {
        System.out.println("加载数据...");

        if (mListener != null) {
            setLoading(true);
            mListener.onLoadMore();
        }
    }

    /**
     * Call with false once the data is loaded; while it is true, canLoadMore and
     * canGridViewLoadMore both return false.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
        if (isLoading) {
            // The branch follows the current list child, so mListView or the grid listener must
            // already be in place from onLayout.
            if (getChildAt(1) instanceof ListView) {
                mListView.addFooterView(mFooterView);
            } else if (getChildAt(1) instanceof GridView) {
                if (onGridViewLoadingListener != null)
                    onGridViewLoadingListener.onLoadingStart();
            }
        } else {
            if (getChildAt(1) instanceof ListView) {
                mListView.removeFooterView(mFooterView);
            } else if (getChildAt(1) instanceof GridView) {
                if (onGridViewLoadingListener != null)
                    onGridViewLoadingListener.onLoadingStop();
            }
            // Clearing both values sets the measured drag to 0 until new touch positions are
            // recorded.
            mDownY = 0;
            mUpY = 0;
        }
    }

    public void setOnGridViewLoadingListener(OnGridViewLoadingListener onGridViewLoadingListener) {
        this.onGridViewLoadingListener = onGridViewLoadingListener;
    }

    OnGridViewLoadingListener onGridViewLoadingListener;

    /**
     * Receives loading start and stop for a GridView child, which gets no footer from this class.
     */
    public interface OnGridViewLoadingListener {
        void onLoadingStart();

        void onLoadingStop();
    }


    public boolean isLoading() {
        return isLoading;
    }

    private void setListViewOnScroll() {
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        // Fires when a finger-driven scroll starts with the last item visible; the
                        // bottom child's lower edge must also lie within the list's height, so the
                        // last row is fully shown.
                        if (canLoadMore() && view.getLastVisiblePosition() == view.getCount() - 1) {
                            View bottomChildView = view.getChildAt(view.getLastVisiblePosition()
                                    - view.getFirstVisiblePosition());

                            if (bottomChildView != null && view.getHeight() >= bottomChildView.getBottom()) {
                                loadData();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }
        });
    }

    private void setGridViewOnScroll() {
        mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        // Same test for the grid; the child index is the last visible position
                        // minus the first, for example 19 - 12 = 7.
                        if (canGridViewLoadMore() && view.getLastVisiblePosition() == view.getCount() - 1) {
                            View bottomChildView = view.getChildAt(view.getLastVisiblePosition()
                                    - view.getFirstVisiblePosition());

                            if (view.getHeight() >= bottomChildView.getBottom()) {
                                loadData();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    private void setRecyclerViewOnScroll() {

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Runs on every scroll state change, including when scrolling stops, so load-more
                // can also start after a fling reaches the end.
                if (canLoadMore() && isSlideToBottom(recyclerView))
                    loadData();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

        });
    }

    /**
     * The bottom is reached when the visible extent plus the scroll offset covers the range: an
     * extent of 800 and an offset of 1200 against a range of 2000 give true.
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange();


    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mListener = listener;
    }
}
