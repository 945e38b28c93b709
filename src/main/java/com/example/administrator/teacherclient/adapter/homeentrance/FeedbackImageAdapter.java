/*
 * Shows a grid of pictures, one cell per entry of a list shared with the caller. The caller
 * changes that same list and then calls refreshData, which redraws every cell. On each bind, Glide
 * loads the entry's picture URL into the cell's ImageView, showing a default icon while loading
 * and if loading fails.
 */
package com.example.administrator.teacherclient.adapter.homeentrance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.task.StudentFeedbackBean;

import java.util.List;

/**
 * Picture grid of one student's task feedback. The list is the caller's own, refilled in place
 * before refreshData.
 */
public class FeedbackImageAdapter extends RecyclerView.Adapter<FeedbackImageAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference and never copied, so changes the caller makes appear after the next
     * refreshData.
     */
    private List<StudentFeedbackBean.DataBean.PicListBean> mData;

    public FeedbackImageAdapter(Context context, List<StudentFeedbackBean.DataBean.PicListBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    /**
     * Redraws every row, because the adapter cannot tell which entries changed in the shared list.
     */
    public void refreshData() {
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gv_img, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide replaces any earlier request on the same recycled ImageView, so a quickly scrolled
        // cell does not end up with an older row's picture.
        Glide.with(context).load(mData.get(position).getPicUrl())
                .apply(new RequestOptions().placeholder(R.drawable.icon_default).error(R.drawable.icon_default))
                .into(holder.img);
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells instead of failing.
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills img from the inflated item view via Butter Knife.
            ButterKnife.bind(this, itemView);
        }
    }
}
