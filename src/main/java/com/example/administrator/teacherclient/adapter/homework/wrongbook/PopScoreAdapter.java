/*
 * Shows a list of serious-level options as text chips in a RecyclerView. Tapping a chip reports
 * its position and bean to the listener, marks it as selected, and rebinds every row, so exactly
 * one chip is highlighted. selectPos starts at 0, so the first chip is highlighted until another
 * is chosen.
 */
package com.example.administrator.teacherclient.adapter.homework.wrongbook;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.wrongbook.GetSeriousLevelBean;

import java.util.ArrayList;
import java.util.List;

public class PopScoreAdapter extends RecyclerView.Adapter<PopScoreAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * The constructor replaces this default list with the caller's list, which may be null;
     * getItemCount treats null as empty.
     */
    private List<GetSeriousLevelBean.DataBean> dataBeanList = new ArrayList<>();
    private int selectPos = 0;

    public PopScoreAdapter(Context context, OnItemClickLitener onItemClickLitener, List<GetSeriousLevelBean.DataBean> dataBeanList) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.mOnItemClickLitener = onItemClickLitener;
        this.dataBeanList = dataBeanList;
    }

    /**
     * Does not call notify, so the caller must refresh the list for the new highlight to show.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(
                R.layout.item_pop_wrong_layout, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.subjectTv = view.findViewById(R.id.sub_name_tv);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.subjectTv.setText(dataBeanList.get(position).getSeriousLevelInfo());
        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before selectPos changes, so while it runs the adapter
                    // still reports the old selection.
                    mOnItemClickLitener.onItemClick(v, position, dataBeanList.get(position));
                    selectPos = position;
                    // A full rebind is needed so the previously selected chip loses its highlight
                    // as well.
                    notifyDataSetChanged();
                }
            });

            // Highlighting sits inside the listener check, so without a listener every chip keeps
            // the layout's default look.
            if (selectPos == position) {
                holder.subjectTv.setBackground(mContext.getResources().getDrawable(R.drawable.blue_round_bg));
                holder.subjectTv.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.subjectTv.setBackground(mContext.getResources().getDrawable(R.drawable.black_border_bg));
                holder.subjectTv.setTextColor(mContext.getResources().getColor(R.color.t_blue));
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView subjectTv;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position, GetSeriousLevelBean.DataBean selectTestStage);
    }
}
