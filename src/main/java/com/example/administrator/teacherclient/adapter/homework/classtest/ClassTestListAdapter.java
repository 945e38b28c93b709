/*
 * Lists saved class tests, one row each with the title, a send label and the creation time turned
 * into text by DateUtil.longToStr. Tapping send hands the row's position and bean to the listener.
 * The listener is read at tap time and may be unset, in which case nothing happens. setData
 * replaces the list and redraws; a null list shows no rows. The list starts empty, so rows can be
 * requested before any data arrives. Rows are recycled through the view tag.
 */
package com.example.administrator.teacherclient.adapter.homework.classtest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.MyHomeworkBankInfoBean;
import com.example.administrator.teacherclient.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved class tests: title, creation time and a send button that reports the row.
 */
public class ClassTestListAdapter extends BaseAdapter {

    private Context context;
    private List<MyHomeworkBankInfoBean.DataBean.ListBean> mData = new ArrayList<>();
    private OnClassTestListListener onClassTestListListener;

    public ClassTestListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MyHomeworkBankInfoBean.DataBean.ListBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setOnClassTestListListener(OnClassTestListListener onClassTestListListener) {
        this.onClassTestListListener = onClassTestListListener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_class_test_list, parent, false);
            holder = new ViewHolder(convertView);
            // Keeping the holder on the tag lets a recycled row skip inflation and view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The bean is captured at bind time, so a send tap reports this row's test without reading
        // mData again.
        final MyHomeworkBankInfoBean.DataBean.ListBean bean = mData.get(position);
        holder.tvTestTitle.setText(bean.getHomeworkTitle());
        holder.tvCreateTime.setText(DateUtil.longToStr(bean.getCreateTime()));
        // The listener is replaced on each bind, so a recycled row never sends the test it showed
        // before.
        holder.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClassTestListListener != null) {
                    onClassTestListListener.send(position, bean);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_test_title)
        TextView tvTestTitle;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_send)
        TextView tvSend;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnClassTestListListener {
        void send(int pos, MyHomeworkBankInfoBean.DataBean.ListBean listBean);
    }
}
