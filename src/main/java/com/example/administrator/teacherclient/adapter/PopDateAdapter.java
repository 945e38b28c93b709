/*
 * Shows a list of DateBean names in a RecyclerView, one text row per bean, and reports row taps to
 * the callback with the bound position. The list given to the constructor is kept as is, not
 * copied, so callers who change it must notify the adapter themselves.
 */
package com.example.administrator.teacherclient.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.common.DateBean;

import java.util.ArrayList;
import java.util.List;

public class PopDateAdapter extends RecyclerView.Adapter<PopDateAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;

    private List<DateBean> dateBeanList = new ArrayList<>();
    //接口类
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
    /**
     * May be null; then rows get no click handler at all.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public PopDateAdapter(Context context, OnItemClickLitener itemClickLitener, List<DateBean> dateBeanList) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.mOnItemClickLitener = itemClickLitener;
        this.dateBeanList = dateBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is attempted on it.
        return dateBeanList == null ? 0 : dateBeanList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = mInflater.inflate(R.layout.item_pop_subject_layout, viewGroup,
                false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.dateTextView = (TextView) view.findViewById(R.id.sub_name_tv);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder,  final int position) {
        viewHolder.dateTextView.setText(dateBeanList.get(position).getDateName());
        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null)
        {
            // The listener is set anew on each bind and captures the position of that bind, so a
            // recycled row reports its current item.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mOnItemClickLitener.onItemClick(v, position);
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView dateTextView;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
