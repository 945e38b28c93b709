/*
 * Shows a timeline of year and month rows from a list shared with the caller and marks one row as
 * checked. A row whose month is empty displays its year in a larger size; the other rows display
 * their month. Tapping an unchecked row only reports the view and position to the listener. The
 * caller must then call setCheckedPosition, which stores the index and redraws every row so the
 * highlight moves.
 */
package com.example.administrator.teacherclient.adapter.homeentrance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.resource.EvaluationTimeBean;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.util.List;

/**
 * Year/month timeline of the task report. A row with an empty month is the year (the whole year
 * is picked); the others are its months. The checked row is drawn blue.
 */
public class TaskTimeLineAdapter extends RecyclerView.Adapter<TaskTimeLineAdapter.ViewHolder> {

    private Context context;
    private List<EvaluationTimeBean> mData;
    private OnItemClickListener onItemClickListener;
    /**
     * -1 matches no row, so nothing is highlighted until setCheckedPosition is called.
     */
    private int checkedPosition = -1;

    public TaskTimeLineAdapter(Context context, List<EvaluationTimeBean> mData, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.mData = mData;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Redraws all rows, so both the old and the new checked row are restyled.
     */
    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_evaluation_time, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        EvaluationTimeBean bean = mData.get(position);
        // Decides the row kind: a non-empty month makes a month row, otherwise the row shows the
        // year.
        boolean isMonth = StringUtil.isNotEmpty(bean.getMonth(), false);
        holder.timeTv.setText(isMonth ? bean.getMonth() : bean.getYear());
        // Month rows use size 13 and year rows size 14.
        holder.timeTv.setTextSize(isMonth ? 13 : 14);
        // Example: with rows [year, month, month] and checkedPosition 1, row 1 is blue with white
        // text, row 0 has the square background with white text, and row 2 is gray with gray text.
        if (position == checkedPosition) {
            holder.timeTv.setBackgroundResource(R.drawable.strange_blue);
            holder.timeTv.setTextColor(UiUtil.getColor(R.color.white));
        } else {
            // Unchecked rows get both background and colour set, because recycled views keep the
            // previous row's styling.
            holder.timeTv.setBackgroundResource(isMonth ? R.drawable.strange_gray : R.drawable.square_bg_shape);
            holder.timeTv.setTextColor(UiUtil.getColor(isMonth ? R.color.t_gray : R.color.white));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's current position, so a row that moved after binding reports
                // its present index.
                int pos = holder.getAdapterPosition();
                // Taps on the checked row, and taps with no listener set, are ignored; the adapter
                // does not change checkedPosition on a tap itself.
                if (onItemClickListener != null && pos != checkedPosition) {
                    onItemClickListener.onItemClick(holder.timeTv, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView timeTv;

        ViewHolder(View itemView) {
            super(itemView);
            // The text view is found directly by id instead of through Butter Knife.
            timeTv = (TextView) itemView.findViewById(R.id.evaluation_time_tv);
        }
    }

    /**
     * Receives the tapped row's text view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
