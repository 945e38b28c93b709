/*
 * Lists the names of students from a list shared with the caller, one row per student, and
 * highlights one row. The caller passes the index of the student whose feedback is being shown to
 * refreshData, which stores it and redraws all rows. getView recycles row views through a tag-held
 * ViewHolder and styles each row by comparing its position with the stored index.
 */
package com.example.administrator.teacherclient.adapter.homeentrance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.task.StudentFeedbackBean;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.util.List;

/**
 * Names of the students who gave feedback on a task; the row whose feedback is shown is drawn
 * blue.
 */
public class StudentFeedbackAdapter extends BaseAdapter {

    private Context context;
    private List<StudentFeedbackBean.DataBean> mData;
    /**
     * Starts at 0, so the first student is highlighted before any refreshData call.
     */
    private int selectedPosition = 0;

    public StudentFeedbackAdapter(Context context, List<StudentFeedbackBean.DataBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    /**
     * Marks the row whose feedback is now shown and redraws the list.
     */
    public void refreshData(int selectedPosition) {
        // Any index is accepted; if it matches no row, no row is highlighted.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows; getItem and getView are then never called.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when the list has no view to recycle; the holder is stored as
        // the tag so reused rows skip the view lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_student_feedback, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvStudentName.setText(mData.get(position).getStudentName());
        // Both colours are set in both branches, because a recycled row keeps the styling of the
        // row it last showed. For example, after refreshData(2), row 2 is blue with white text and
        // every other row is white with gray text.
        if (position == selectedPosition) {
            holder.tvStudentName.setBackgroundResource(R.color.t_blue);
            holder.tvStudentName.setTextColor(UiUtil.getColor(R.color.white));
        } else {
            holder.tvStudentName.setBackgroundResource(R.color.white);
            holder.tvStudentName.setTextColor(UiUtil.getColor(R.color.t_gray));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_student_name)
        TextView tvStudentName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
