/*
 * Shows class names as a single-choice filter list. onBindViewHolder paints the row at selectPos
 * blue and the others light white. A tap, when a listener was given, stores the new position,
 * rebinds every row so the old highlight clears, and then reports the tapped view and position.
 */
package com.example.administrator.teacherclient.adapter.resource;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.resource.ClassesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * FileName: ResourceClassAdapter
 *
 */
public class ResourceClassAdapter extends RecyclerView.Adapter<ResourceClassAdapter.ViewHolder> {
    private List<ClassesBean> classesBeans = new ArrayList<ClassesBean>();
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * -1 means no class is selected, since positions start at 0.
     */
    private int selectPos = -1;
    private OnItemClickLitener mOnItemClickLitener;

    public ResourceClassAdapter(Context context, OnItemClickLitener onItemClickLitener, List<ClassesBean> classesBeans) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.mOnItemClickLitener = onItemClickLitener;
        this.classesBeans = classesBeans;
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Only stores the index; call notifyDataSetChanged for the rows to repaint.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    public int getItemCount() {
        return classesBeans.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // 实例化展示的view
        View view = mInflater.inflate(R.layout.item_filter_layout, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.filterTv = (TextView) view.findViewById(R.id.filter_tv);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.filterTv.setText(classesBeans.get(position).getClassName());
        if (selectPos == position) {
            viewHolder.filterTv.setBackgroundResource(R.color.t_blue);
        } else {
            viewHolder.filterTv.setBackgroundResource(R.color.t_light_white);
        }
        // With a null listener rows get no handler, so taps neither select nor report anything.
        if (mOnItemClickLitener != null) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // selectPos is set before the callback, so a listener reading getSelectPos
                    // sees the tapped row. Tapping the selected row again still rebinds and
                    // reports it.
                    selectPos = position;
                    notifyDataSetChanged();
                    mOnItemClickLitener.onItemClick(viewHolder.filterTv, position);
            }
        });
        }
    }

    public List<ClassesBean> getClassesBeans() {
        return classesBeans;
    }

    /**
     * Swaps the list without notifying the RecyclerView.
     */
    public void setClassesBeans(List<ClassesBean> classesBeans) {
        this.classesBeans = classesBeans;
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
