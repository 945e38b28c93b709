/*
 * Shows a strip of year and month items for picking an evaluation period. A row whose month
 * StringUtil.isNotEmpty reports as empty is drawn as a year header; every other row is a month
 * chip, highlighted blue when its position equals checkedPosition. Taps go to the
 * OnItemClickLitener only for positions other than checkedPosition. The adapter never moves the
 * highlight itself, so the caller must call setCheckedPosition and refresh the list to show the
 * new choice.
 */
package com.example.administrator.teacherclient.adapter.resource;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.resource.EvaluationTimeBean;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class EvaluationTimeAdapter extends RecyclerView.Adapter<EvaluationTimeAdapter.ViewHolder> {
    private List<EvaluationTimeBean> timeList = new ArrayList<EvaluationTimeBean>();
    /**
     * -1 means no month is highlighted, since adapter positions start at 0.
     */
    private int checkedPosition = -1;// 用于记录条目点击时的位置
    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;

    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * Only stores the index; rows repaint on their next bind or after a notify call.
     */
    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    public EvaluationTimeAdapter(Context context, OnItemClickLitener onItemClickLitener, List<EvaluationTimeBean> timeList) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.mOnItemClickLitener = onItemClickLitener;
        this.timeList = timeList;
    }

    public List<EvaluationTimeBean> getTimeList() {
        return timeList;
    }

    /**
     * Unlike setCheckedPosition, this triggers a full rebind, so the new periods show at once.
     */
    public void setTimeList(List<EvaluationTimeBean> timeList) {
        this.timeList = timeList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return timeList.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // 实例化展示的view
        View view = mInflater.inflate(R.layout.item_evaluation_time, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.evaluationTimeTv = (TextView) view.findViewById(R.id.evaluation_time_tv);
        return viewHolder;
    }

    /**
     * 将数据与界面进行绑定
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        boolean flag = StringUtil.isNotEmpty(timeList.get(position).getMonth(), false);
        // Year headers ignore checkedPosition, so they are never drawn as highlighted.
        if (!flag) {
            viewHolder.evaluationTimeTv.setBackgroundResource(R.drawable.square_bg_shape);
            viewHolder.evaluationTimeTv.setTextColor(UiUtil.getColor(R.color.white));
            viewHolder.evaluationTimeTv.setText(timeList.get(position).getYear());
            viewHolder.evaluationTimeTv.setTextSize(14);
        } else {
            if (position == checkedPosition) {
                viewHolder.evaluationTimeTv.setBackgroundResource(R.drawable.strange_blue);
                viewHolder.evaluationTimeTv.setTextColor(Color.WHITE);
            } else {
                viewHolder.evaluationTimeTv.setBackgroundResource(R.drawable.strange_gray);
                viewHolder.evaluationTimeTv.setTextColor(UiUtil.getColor(R.color.t_gray));
            }
            // The month value gets the 月 suffix, so a month of "3" shows as "3月".
            viewHolder.evaluationTimeTv.setText(timeList.get(position).getMonth() + "月");
            viewHolder.evaluationTimeTv.setTextSize(13);
        }
        // With a null listener no click handler is set, so tapping a row does nothing. Year
        // headers get the same handler as month rows and report their position too.
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the already checked row is ignored; position is the value captured
                    // at bind time.
                    if (position != checkedPosition) {
                        mOnItemClickLitener.onItemClick(viewHolder.evaluationTimeTv, position);
                    }
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView evaluationTimeTv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * RecyclerView的ItemClick事件接口
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
