/*
 * Binds ErrorBookStudentListBean.DataBean items to rows that each show one name. The list comes
 * from the constructor or is swapped later with setListData, which triggers a redraw.
 */
package com.example.administrator.teacherclient.adapter.homework.wrongbook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.wrongbook.ErrorBookStudentListBean;

import java.util.List;

/**
 * Names of the students who got the expanded wrong question wrong.
 */
public class ErrorBookStudentListAdapter extends BaseAdapter {

    private Context context;
    private List<ErrorBookStudentListBean.DataBean> mData;

    public ErrorBookStudentListAdapter(Context context, List<ErrorBookStudentListBean.DataBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setListData(List<ErrorBookStudentListBean.DataBean> mData) {
        // Replaces the reference rather than copying it; a null list is allowed, and getCount then
        // reports zero rows.
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
        // Inflates only when no recycled row is given; the name is rewritten each time, so a
        // reused row cannot show a stale student.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_error_book_student, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_student_name)).setText(mData.get(position).getStudentName());
        return convertView;
    }
}
