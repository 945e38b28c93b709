/*
 * Feeds a RecyclerView with one text cell per SubjectBean, showing the subject name, and keeps a
 * single highlighted position. A tap stores the tapped position in selectPos, redraws every row so
 * only that one gets the blue background, then passes the tapped TextView and its position to the
 * caller's listener. Callers can also read or set the highlight and swap the backing list
 * directly.
 */
package com.example.administrator.teacherclient.adapter.resource;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.resource.SubjectBean;

import java.util.ArrayList;
import java.util.List;

public class ResourceSubjectAdapter extends RecyclerView.Adapter<ResourceSubjectAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickLitener mOnItemClickLitener;
    private List<SubjectBean> subjectBeans = new ArrayList<>();
    /**
     * -1 means no row is highlighted, because no adapter position ever equals it.
     */
    private int selectPos = -1;

    public ResourceSubjectAdapter(Context context, OnItemClickLitener onItemClickLitener, List<SubjectBean> subjectBeans) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mOnItemClickLitener = onItemClickLitener;
        // A null list is ignored, so the empty default list stays and getItemCount returns 0.
        if (subjectBeans != null) {
            this.subjectBeans = subjectBeans;
        }
    }


    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Does not refresh the list; the new highlight appears only after the caller notifies a change
     * or rows rebind.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    public int getItemCount()
    {
        return subjectBeans.size();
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
        holder.filterTv.setText(subjectBeans.get(position).getSubjectName());
        if (selectPos == position){
            holder.filterTv.setBackgroundResource(R.color.t_blue);
        }else {
            holder.filterTv.setBackgroundResource(R.color.t_light_white);
        }
        // With no listener, rows get no click handler at all, so taps neither move the highlight
        // nor reach a caller.
        if (mOnItemClickLitener != null)
        {
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ResourceSubjectAdapter.this.selectPos = position;
                    // A full refresh is needed so the previously highlighted row also rebinds back
                    // to the light background.
                    ResourceSubjectAdapter.this.notifyDataSetChanged();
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

    public List<SubjectBean> getSubjectBeans() {
        return subjectBeans;
    }

    /**
     * Only swaps the reference; the caller must notify a change before the RecyclerView shows the
     * new list.
     */
    public void setSubjectBeans(List<SubjectBean> subjectBeans) {
        this.subjectBeans = subjectBeans;
    }

    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }

}
