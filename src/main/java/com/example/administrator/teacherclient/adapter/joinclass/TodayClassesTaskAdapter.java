/*
 * Shows one row per entry of the list passed in, each with a title and its count plus unit. Rows
 * are reused: the ViewHolder is made once per inflated view, stored as the view's tag and read
 * back on reuse, so each getView only rebinds text. There is no setter, so the rows always come
 * from that one list.
 */
package com.example.administrator.teacherclient.adapter.joinclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.common.TodayClassTaskBean;

import java.util.List;

/**
 * Lesson material counts of the chosen textbook node, e.g. "课堂检测" and "3份".
 */
public class TodayClassesTaskAdapter extends BaseAdapter {

    private Context context;
    private List<TodayClassTaskBean.DataBean> mData;

    public TodayClassesTaskAdapter(Context context, List<TodayClassTaskBean.DataBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // A null list yields 0 rows instead of failing.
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_today_class_task, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getItem and getView index straight into mData, so they rely on the list view asking only
        // for positions below getCount.
        TodayClassTaskBean.DataBean bean = mData.get(position);
        holder.tvTaskTitle.setText(bean.getTitle());
        // Count and unit are joined with no separator, so the count is followed directly by the
        // unit text.
        holder.tvTaskCount.setText(bean.getCount() + bean.getUnit());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_task_title)
        TextView tvTaskTitle;
        @BindView(R.id.tv_task_count)
        TextView tvTaskCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
