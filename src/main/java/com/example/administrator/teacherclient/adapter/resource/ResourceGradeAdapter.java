/*
 * Shows grade names as a single-choice filter list on the item_filter_layout row. The row whose
 * position equals selectPos gets the blue background and the rest get light white. A tap, when a
 * listener exists, moves selectPos, triggers a full rebind to clear the previous highlight, and
 * then passes the TextView and position to OnItemClickLitener.
 */
package com.example.administrator.teacherclient.adapter.resource;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.resource.GradeBean;

import java.util.ArrayList;
import java.util.List;

public class ResourceGradeAdapter extends RecyclerView.Adapter<ResourceGradeAdapter.ViewHolder> {
    private List<GradeBean> gradeBeans = new ArrayList<GradeBean>();
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * -1 leaves every row unselected until a tap or a call to setSelectPos.
     */
    private int selectPos = -1;
    private OnItemClickLitener mOnItemClickLitener;

    public List<GradeBean> getGradeBeans() {
        return gradeBeans;
    }

    /**
     * Replaces the list without a notify call; the rows update only when the RecyclerView is
     * refreshed.
     */
    public void setGradeBeans(List<GradeBean> gradeBeans) {
        this.gradeBeans = gradeBeans;
    }

    public ResourceGradeAdapter(Context context, OnItemClickLitener onItemClickLitener, List<GradeBean> gradeBeans) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.mOnItemClickLitener = onItemClickLitener;
        this.gradeBeans = gradeBeans;
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Only stores the index; the highlight moves on the next rebind.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    public int getItemCount() {
        return gradeBeans.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // 实例化展示的view
        View view = mInflater.inflate(R.layout.item_filter_layout, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.filterTv = (TextView) view.findViewById(R.id.filter_tv);
        return viewHolder;
    }

    /**
     * 将数据与界面进行绑定
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.filterTv.setText(gradeBeans.get(position).getGradeName());
        if (selectPos == position) {
            viewHolder.filterTv.setBackgroundResource(R.color.t_blue);
        } else {
            viewHolder.filterTv.setBackgroundResource(R.color.t_light_white);
        }
        // With no listener there is no click handler, so the selection can change only through
        // setSelectPos.
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before notifyDataSetChanged, so every rebind compares against the new
                    // position. Re-tapping the selected row still reports it.
                    selectPos = position;
                    notifyDataSetChanged();
                    mOnItemClickLitener.onItemClick(viewHolder.filterTv, position);
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView filterTv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * RecyclerView的ItemClick事件接口
     */
    public interface OnItemClickLitener {
        /**
         * Receives the row's filter TextView and its adapter position.
         */
        void onItemClick(View view, int position);
    }
}
