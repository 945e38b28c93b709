/*
 * Lists group members in a RecyclerView, each row showing an avatar, a nickname and a checkbox,
 * and reports taps to an optional listener. The type passed to the constructor picks the mode: 1
 * shows only avatars with the row disabled, and any other value shows nickname and checkbox with
 * the row enabled. A tap flips both the checkbox and the entry's checked flag, then calls the
 * listener with the position and the new state, so the owner can follow the selection.
 */
package com.example.administrator.teacherclient.adapter.interact;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.resource.GroupChatMemberBean;
import com.example.administrator.teacherclient.ui.view.common.MyCircleImageView;

import java.util.List;

public class DeleteMemberListAdapter extends RecyclerView.Adapter<DeleteMemberListAdapter.ViewHolder> {

    private Context mContext;
    private List<GroupChatMemberBean.DataBean.MembersBean> data;
    /**
     * Value 1 selects the avatar-only, non-selectable mode; every other value selects the full
     * selectable row.
     */
    private int type;

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public DeleteMemberListAdapter(Context context, List<GroupChatMemberBean.DataBean.MembersBean> data,int type) {
        this.mContext = context;
        this.data = data;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_find_member, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Both branches set visibility and the enabled state explicitly, so a recycled holder
        // never keeps values from an earlier bind.
        if(type == 1){
            holder.tvNikename.setVisibility(View.GONE);
            holder.cbChild.setVisibility(View.GONE);
            // A disabled itemAll does not deliver taps, so the listener set below does not fire in
            // this mode.
            holder.itemAll.setEnabled(false);
        }else{
            holder.tvNikename.setVisibility(View.VISIBLE);
            holder.cbChild.setVisibility(View.VISIBLE);
            holder.itemAll.setEnabled(true);
        }
        // avatar_icon is shown while the image loads and also when loading fails.
        Glide.with(mContext)
                .load(data.get(position).getHeadImageUrl())
                .apply(new RequestOptions().placeholder(R.drawable.avatar_icon).error(R.drawable.avatar_icon))
                .into(holder.imgHeader);
        holder.tvNikename.setText(data.get(position).getNickname());
        // The box is set from the entry on each bind because recycled holders may still show an
        // earlier entry's tick.
        if (data.get(position).isChecked()) {
            holder.cbChild.setChecked(true);
        } else {
            holder.cbChild.setChecked(false);
        }
        // A new listener is attached on each bind and captures the position as it was at bind
        // time.
        holder.itemAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.cbChild.isChecked()) {
                    holder.cbChild.setChecked(false);
                    data.get(position).setChecked(false);
                } else {
                    holder.cbChild.setChecked(true);
                    data.get(position).setChecked(true);
                }
                // With no listener set, a tap changes only the box and the entry's flag.
                if (onClickListener != null) {
                    onClickListener.onClick(position, holder.cbChild.isChecked());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_header)
        MyCircleImageView imgHeader;
        @BindView(R.id.tv_nikename)
        TextView tvNikename;
        @BindView(R.id.cb_child)
        CheckBox cbChild;
        @BindView(R.id.item_all)
        LinearLayout itemAll;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called after a tap with the row's position and the checkbox state that results.
     */
    public interface OnClickListener {
        void onClick(int position, boolean isCheck);
    }

}
