/*
 * Shows system notices from a list shared with the caller, one row per notice, with its title and
 * a read-state label. Row views are recycled through a ViewHolder kept in the view's tag, and
 * every bind sets both texts from the notice at that position.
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
import com.example.administrator.teacherclient.bean.common.SystemNotifyBean;

import java.util.List;

/**
 * System notices: title plus a read/unread label (view_is_finish, which the screen also sets to
 * "已读" on a tap).
 */
public class SystemNotifyAdapter extends BaseAdapter {

    private Context context;
    private List<SystemNotifyBean.DataBean.ListBean> mData;

    public SystemNotifyAdapter(Context context, List<SystemNotifyBean.DataBean.ListBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // With a null list the row count is 0, so no item is ever requested.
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
        // Inflates a row only when there is no view to reuse, and stores its holder as the tag for
        // later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_system_notify, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SystemNotifyBean.DataBean.ListBean bean = mData.get(position);
        // Both texts are written on every bind, so a recycled row never keeps the previous
        // notice's state; any noticeRead value other than 1 shows the unread label.
        holder.tvNoticeTitle.setText(bean.getNoticeTitle());
        // noticeRead 1 means read.
        holder.viewIsFinish.setText(bean.getNoticeRead() == 1 ? "已读" : "未读");
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_notice_title)
        TextView tvNoticeTitle;
        @BindView(R.id.view_is_finish)
        TextView viewIsFinish;

        ViewHolder(View view) {
            // Butter Knife fills both TextViews from the row view.
            ButterKnife.bind(this, view);
        }
    }
}
