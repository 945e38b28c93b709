/*
 * Shows muted group members in a RecyclerView and appends one extra cell after them.
 * onBindViewHolder decides by position: the index equal to data.size() becomes the add cell, and
 * any smaller index becomes a member with avatar, nickname and a visible remove mark. All taps go
 * to the single OnClickListener, which gets the position for member and remove taps and no
 * argument for the add cell.
 */
package com.example.administrator.teacherclient.adapter.interact;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.resource.GroupChatMemberBean;

import java.util.List;

/**
 * Muted members of a group chat, each with a remove mark, followed by one "add" cell.
 */
public class GroupForbiddenWordAdapter extends RecyclerView.Adapter<GroupForbiddenWordAdapter.ViewHolder> {

    private Context context;
    private List<GroupChatMemberBean.DataBean.MembersBean> data;
    private OnClickListener onClickListener;

    public GroupForbiddenWordAdapter(Context context, List<GroupChatMemberBean.DataBean.MembersBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_group_person, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Example: three muted members give four items and position 3 is the add cell; with no
        // members, position 0 is the add cell.
        if (position == data.size()) {
            // Cancels any avatar load still aimed at this recycled view so it cannot replace the
            // add icon later; the name and the remove mark are reset for the same reason.
            Glide.with(context).clear(holder.ivHead);
            holder.ivHead.setImageResource(R.drawable.icon_blue_add);
            holder.tvName.setText("");
            holder.ivDelete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onAddClick();
                    }
                }
            });
            return;
        }
        GroupChatMemberBean.DataBean.MembersBean member = data.get(position);
        Glide.with(context).load(member.getHeadImageUrl())
                .apply(new RequestOptions().placeholder(R.drawable.avatar_icon).error(R.drawable.avatar_icon))
                .into(holder.ivHead);
        holder.tvName.setText(member.getNickname());
        // Turned back on because this holder may last have been the add cell, which hides it.
        holder.ivDelete.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onItemClick(position);
                }
            }
        });
        // The remove mark has its own listener, so a tap on it reports onDeleteClick rather than
        // the row's onItemClick.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onDeleteClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One more than the member count, for the trailing add cell; data must not be null.
        return data.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {
        void onItemClick(int position);

        void onAddClick();

        void onDeleteClick(int position);
    }
}
