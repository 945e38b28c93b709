/*
 * Works the same way as a single-selection subject strip, but for FileTypeBean items showing
 * getItemValue, with each cell sized so all types share about 65% of the screen width. A tap sets
 * selectPos, refreshes all rows and then calls the listener. Unlike a plain setter, setSelectPos
 * and setListWidth also trigger the refresh themselves.
 */
package com.example.administrator.teacherclient.adapter.resource;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.resource.FileTypeBean;
import com.example.administrator.teacherclient.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ResourceTypeAdapter extends RecyclerView.Adapter<ResourceTypeAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickLitener mOnItemClickLitener;
    private List<FileTypeBean> resourceTypeList = new ArrayList<>();
    private int selectPos = -1;

    public List<FileTypeBean> getResourceTypeList() {
        return resourceTypeList;
    }

    public void setResourceTypeList(List<FileTypeBean> resourceTypeList) {
        this.resourceTypeList = resourceTypeList;
    }

    public ResourceTypeAdapter(Context context, OnItemClickLitener onItemClickLitener, List<FileTypeBean> resourceTypeList) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mOnItemClickLitener = onItemClickLitener;
        // The list is kept by reference, so later edits made by the caller show up after a
        // refresh.
        this.resourceTypeList = resourceTypeList;
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Refreshes right away, so a selection made from code is drawn without the caller notifying.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    private int listWidth=0;
    public void setListWidth(int width) {
        // A zero width is ignored, keeping the previous value and skipping the refresh.
        if (width!=0){
            listWidth = width;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount()
    {
        return resourceTypeList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = mInflater.inflate(
                R.layout.item_filter_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.filterTv = (TextView) view.findViewById(R.id.filter_tv);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        // Recomputed from the screen width on every bind, so any value passed to setListWidth is
        // replaced here. For example, a 1000 px wide screen gives 650.
        listWidth = (int) (ScreenUtil.getWidth(mContext) / 10 *6.5);
        if (listWidth > 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.filterTv.getLayoutParams();
            // Each cell gets an equal share of the width minus 16 dp. For example, 650 px over 5
            // types gives 130 px per cell before the 16 dp, converted to pixels, is subtracted.
            // The cast requires the TextView's parent in item_filter_layout to be a
            // RelativeLayout.
            layoutParams.width = listWidth/getItemCount() - ScreenUtil.dip2px(mContext, 16.0F);
            holder.filterTv.setLayoutParams(layoutParams);
        }
        holder.filterTv.setText(resourceTypeList.get(position).getItemValue());

        if (selectPos == position){
            holder.filterTv.setBackgroundResource(R.color.t_blue);
        }else {
            holder.filterTv.setBackgroundResource(R.color.t_light_white);
        }


        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time. The full refresh rebinds every
                    // row so the old highlight clears.
                    ResourceTypeAdapter.this.selectPos = position;
                    ResourceTypeAdapter.this.notifyDataSetChanged();
                    mOnItemClickLitener.onItemClick(holder.filterTv, position);
                }
            });

        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView filterTv;

        public ViewHolder(View view)
        {
            super(view);
        }
    }

    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }

}
