/*
 * Lays out a group's members followed by optional add and remove cells. memberCount caps the
 * member cells at MAX_MEMBER until setIsAll lifts the cap, and getItemCount adds the extra cells
 * according to type. onBindViewHolder treats positions below memberCount as members, the position
 * equal to it as add and the next one as remove. The remove mark in the cell layout is always
 * hidden here.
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
 * Member grid of the group settings screen. Shows at most MAX_MEMBER members until setIsAll.
 * type 0 (system group) has no extra cells, 1 (owner) an add and a remove cell, 2 (member) an
 * add cell.
 */
public class GroupPersonAdapter extends RecyclerView.Adapter<GroupPersonAdapter.ViewHolder> {

    private static final int MAX_MEMBER = 14;
    private Context context;
    private List<GroupChatMemberBean.DataBean.MembersBean> data;
    private int type;
    /**
     * Starts false and only setIsAll sets it; nothing turns the cap back on.
     */
    private boolean isAll;
    private OnClickListener onClickListener;

    public GroupPersonAdapter(Context context, List<GroupChatMemberBean.DataBean.MembersBean> data, int type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Shows every member.
     */
    public void setIsAll() {
        isAll = true;
        notifyDataSetChanged();
    }

    private int memberCount() {
        // Example: 20 members give 14 cells, or 20 once isAll is set; 5 members give 5 cells
        // either way.
        return isAll ? data.size() : Math.min(data.size(), MAX_MEMBER);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_group_person, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Hidden on every bind before anything else, so no cell, member or extra, ever shows the
        // remove mark.
        holder.ivDelete.setVisibility(View.GONE);
        if (position < memberCount()) {
            GroupChatMemberBean.DataBean.MembersBean member = data.get(position);
            Glide.with(context).load(member.getHeadImageUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.avatar_icon).error(R.drawable.avatar_icon))
                    .into(holder.ivHead);
            holder.tvName.setText(member.getNickname());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onItemClick(position);
                    }
                }
            });
            return;
        }
        // These are the positions past the members: the first is add and any later one is remove.
        // Type 2 has only the add position, so remove never appears there.
        final boolean isAdd = position == memberCount();
        // Stops any avatar load still bound to this recycled view so it does not overwrite the
        // icon set next.
        Glide.with(context).clear(holder.ivHead);
        holder.ivHead.setImageResource(isAdd ? R.drawable.icon_blue_add : R.drawable.icon_blue_reduce);
        holder.tvName.setText("");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener == null) {
                    return;
                }
                if (isAdd) {
                    onClickListener.onAddClick();
                } else {
                    onClickListener.onDeleteClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: type 1 with 20 members and no setIsAll gives 14 + 2 = 16 items, with add at 14
        // and remove at 15; any type other than 1 or 2 adds nothing.
        int extra = type == 1 ? 2 : (type == 2 ? 1 : 0);
        return memberCount() + extra;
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

        void onDeleteClick();
    }
}
