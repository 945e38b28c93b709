/*
 * Base RecyclerView adapter that plays the row entrance animation from CustomListAnimation
 * whenever a row is bound; subclasses supply the views and the item count.
 */
package com.example.administrator.teacherclient.adapter;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView;

public abstract class BaseAnimationAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private int mDuration = 250;// 动画持续时间
    private int mLastPosition = -1;// 上一次执行动画的item位置
    private boolean isFirstOnly = false;// 动画是否只执行一次

    private CustomListAnimation animation;

    public BaseAnimationAdapter() {
        animation = new CustomListAnimation();
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        // With isFirstOnly false every bind animates; with it true only positions beyond the last
        // animated one do, so scrolling back up stays still.
        if (!isFirstOnly || position > mLastPosition) {
            for (Animator anim : animation.getAnimators(holder.itemView)) {
                anim.setDuration(mDuration).start();
            }
            mLastPosition = position;
        }
    }
}
