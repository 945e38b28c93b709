/*
 * A load-more footer for SwipeMenuRecyclerView. It stays hidden until the list starts loading,
 * then shows a spinner and a message. A tap on it asks the list to load the next page through the
 * listener the list last handed over. It builds its own 60dp-high, centred layout from item_foot.
 */
package com.example.administrator.teacherclient.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 适配SwipeMenuRecyclerView各种 LoadMore View
 */
public class DefineLoadMoreView extends LinearLayout implements SwipeMenuRecyclerView.LoadMoreView, View.OnClickListener {

    /**
     * Set by onWaitToLoadMore and null until then, so a tap before the list hands one over does
     * nothing.
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener;
    private ProgressBar mLoadingView;
    private TextView mTvMessage;

    public DefineLoadMoreView(Context context) {
        this(context, null);
    }

    public DefineLoadMoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        // GONE takes no room in the list until onLoading first shows the footer.
        setVisibility(GONE);

        // Adding 0.5 before the cast rounds to the nearest pixel: a density of 1.5 gives 90.5,
        // which becomes 90 px.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // 60dp
        int dimension = (int) (metrics.density * 60 + 0.5);
        // 修改Item的高度。
        setMinimumHeight(dimension);

        // Inflating with this view as root adds item_foot's children to it, so the two lookups
        // below must come after this call.
        inflate(getContext(), R.layout.item_foot, this);
        mLoadingView = (ProgressBar)findViewById(R.id.progressBar);
        mTvMessage = (TextView)findViewById(R.id.progress_text);

        // The whole footer is the click target, not just its text.
        setOnClickListener(this);
    }

    /**
     * 开始加载更多。
     */
    @Override
    public void onLoading() {
        // onLoadFinish hides only the footer itself, so the spinner and text need showing again
        // here. INVISIBLE, unlike the starting GONE, still keeps the 60dp height in the layout.
        setVisibility(VISIBLE);

        mLoadingView.setVisibility(VISIBLE);
        mTvMessage.setVisibility(VISIBLE);
    }

    /**
     * 加载结束，隐藏加载更多的View。
     *
     * @param dataEmpty 数据是否为空。
     * @param hasMore   是否还有更多数据。
     */
    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        // 显示完全隐藏。
        setVisibility(INVISIBLE);
    }

    /**
     * 保存加载更多的事件，点击时触发。
     *
     * @param loadMoreListener 加载更多的事件，及处理。
     */
    @Override
    public void onWaitToLoadMore(SwipeMenuRecyclerView.LoadMoreListener loadMoreListener) {
        this.mLoadMoreListener = loadMoreListener;
    }

    /**
     * 加载错误时的回调。
     *
     * @param errorCode    错误状态码。
     * @param errorMessage 具体的错误信息。
     */
    @Override
    public void onLoadError(int errorCode, String errorMessage) {

    }

    @Override
    public void onClick(View v) {
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }
}
