/*
 * Shows a list of classes in a RecyclerView, one row per ClassBean with its class name, and
 * reports taps to the OnItemClickLitener given at construction. The row count and each row's text
 * are read straight from classList, so the list passed in stays shared with the caller.
 */
package com.example.administrator.teacherclient.adapter.resource.function;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.ClassBean;

import java.util.ArrayList;
import java.util.List;

public class PraiseClassAdapter extends RecyclerView.Adapter<PraiseClassAdapter.ViewHolder>{

    private List<ClassBean> classList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * The caller's list is kept by reference, so later changes to it show up once the RecyclerView
     * is told to refresh.
     */
    public PraiseClassAdapter(Context mContext, OnItemClickLitener onItemClickLitener, List<ClassBean> classList){
        this.mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.mOnItemClickLitener = onItemClickLitener;
        this.classList = classList;
    }
    @Override
    public int getItemCount() {
        return classList.size();
    }



    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView classNameTv;

        public ViewHolder(View view){
            super(view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_class_layout,viewGroup,false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The name view is looked up once here and cached in the holder, so binding does no view
        // search.
        viewHolder.classNameTv = (TextView) view.findViewById(R.id.class_name_tv);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder,final int position) {
        viewHolder.classNameTv.setText(classList.get(position).getClassName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when the row was bound, so the index refers to
                // classList as it stood at that bind.
                mOnItemClickLitener.onItemClick(viewHolder.itemView,position);

            }
        });
    }
   public interface OnItemClickLitener{
        void onItemClick(View view , int position);
   }

    public List<ClassBean> getClassList() {
        return classList;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the rows to redraw.
     */
    public void setClassList(List<ClassBean> classList) {
        this.classList = classList;
    }
}
