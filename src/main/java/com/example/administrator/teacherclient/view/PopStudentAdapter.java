/*
 * Lists students by name in a RecyclerView and reports taps by position. The list given to the
 * constructor is stored as is and read on every bind, so changes to it show up only after the
 * caller notifies the adapter. The holder's text view is looked up once in onCreateViewHolder and
 * reused by onBindViewHolder for every row it shows.
 */
package com.example.administrator.teacherclient.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.joinclass.GetStudentListByCidBean;

import java.util.ArrayList;
import java.util.List;

public class PopStudentAdapter extends RecyclerView.Adapter<PopStudentAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;

    private OnItemClickLitener mOnItemClickLitener;
    private List<GetStudentListByCidBean.DataBean> studentList = new ArrayList<>();

    public PopStudentAdapter(Context mContext, OnItemClickLitener onItemClickLitener, List<GetStudentListByCidBean.DataBean> studentList) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.mOnItemClickLitener = onItemClickLitener;
        this.studentList = studentList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the grid shows empty instead of throwing.
        return (studentList == null) ? 0 : studentList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View convertView = mInflater.inflate(R.layout.item_pop_student_layout, viewGroup, false);

        ViewHolder viewHolder = new ViewHolder(convertView);
        viewHolder.subjectTv = (TextView) convertView
                .findViewById(R.id.sub_name_tv);
        //事件不要放在这里，否则会重复添加监听器
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Each row shows only getStudentName(), and position indexes straight into studentList.
        viewHolder.subjectTv.setText(studentList.get(position).getStudentName());
        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            // The listener captures the position passed to this bind and reports it together with
            // the clicked row view.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(v, position);
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView subjectTv;

        public ViewHolder(View arg0) {
            super(arg0);
        }
    }


    /**
     * Callback for row taps, where position is the adapter index into the student list.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

}
