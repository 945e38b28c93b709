/*
 * Lists exam subjects by name and reports taps by position to a listener. The list comes from the
 * constructor or the setter, and the adapter only reads it. Selection handling is left to the
 * listener, which receives the tapped view and its index.
 */
package com.example.administrator.teacherclient.adapter.parentstudy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.common.SubjectBean;

import java.util.ArrayList;
import java.util.List;

public class PopSubjectAdapter extends RecyclerView.Adapter<PopSubjectAdapter.ViewHolder>{

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * This empty default is replaced by whatever the constructor receives, null included;
     * getItemCount treats null as zero rows.
     */
    private List<SubjectBean.DataBean> subjectBeanList = new ArrayList<>();

    private  OnItemClickLitener mOnItemClickLitener;


    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }


    public PopSubjectAdapter(Context context, OnItemClickLitener mOnItemClickLitener,List<SubjectBean.DataBean> subjectBeanList) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mOnItemClickLitener = mOnItemClickLitener;
        this.subjectBeanList = subjectBeanList;
    }


    @Override
    public int getItemCount() {
        return subjectBeanList == null ? 0 : subjectBeanList.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        // Passing the parent with attachToRoot false applies the row's layout parameters from the
        // RecyclerView while leaving the RecyclerView to add the view itself.
        View view = mInflater.inflate(R.layout.item_pop_subject_layout, viewGroup,false);

        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.subjectTv = (TextView) view.findViewById(R.id.sub_name_tv);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        viewHolder.subjectTv.setText(subjectBeanList.get(i).getExamSubjectName());
        // Rows are clickable only when a listener was given at construction.
        if (mOnItemClickLitener != null)
        {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Reports the index captured at bind time, so the list must not change between
                    // bind and tap without a redraw.
                    mOnItemClickLitener.onItemClick(v, i);
                }
            });
        }
    }




    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView subjectTv; //学科名


        public ViewHolder(View view) {
            super(view);
        }
    }

    public List<SubjectBean.DataBean> getSubjectBeanList() {
        return subjectBeanList;
    }

    /**
     * Replaces the list without notifying; the caller must call notifyDataSetChanged for the rows
     * to change.
     */
    public void setSubjectBeanList(List<SubjectBean.DataBean> subjectBeanList) {
        this.subjectBeanList = subjectBeanList;
    }
}
