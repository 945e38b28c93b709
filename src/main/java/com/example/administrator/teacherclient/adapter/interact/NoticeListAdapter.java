package com.example.administrator.teacherclient.adapter.interact;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.interacrionhomework.NoticeIsReadActivity;
import com.example.administrator.teacherclient.bean.homework.interact.NoticeListBean;

import java.util.List;

/**
 * List of published notices showing title, date, first image, read and unread counts and recipient
 * class. Tapping either count opens NoticeIsReadActivity for that notice.
 */
public class NoticeListAdapter extends BaseAdapter {

    private Context context;
    private List<NoticeListBean.DataBean> noticeBeanList;

    public NoticeListAdapter(Context context, List<NoticeListBean.DataBean> noticeBeanList) {
        this.context = context;
        this.noticeBeanList = noticeBeanList;
    }

    @Override
    public int getCount() {
        return noticeBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return noticeBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_notice_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.noticeName.setText(noticeBeanList.get(position).getNoticeTitle());
        viewHolder.noticeTime.setText("发布时间 : " + noticeBeanList.get(position).getNoticeCreateDay());
        // The image load is skipped when img1 is null or empty.
        if (noticeBeanList.get(position).getImg1() != null && !"".equals(noticeBeanList.get(position).getImg1())) {
            Glide.with(context).load(noticeBeanList.get(position).getImg1()).into(viewHolder.wrongImg);
        }

        // The count is joined with the suffix, e.g. 12 gives "12人已读".
        viewHolder.countReaded.setText(noticeBeanList.get(position).getCountReaded() + "人已读");
        // Both count labels open the same screen. The isRead extra picks the list: 1 from the read
        // count, 0 from the unread count.
        viewHolder.countReaded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No new-task flag is added, so the adapter's context is expected to be an
                // Activity.
                Intent intent = new Intent(context, NoticeIsReadActivity.class);
                intent.putExtra("isRead", 1);
                intent.putExtra("noticeKey", noticeBeanList.get(position).getNoticeKey());
                // Both counts are sent as strings, so the receiving screen must read them with
                // getStringExtra.
                intent.putExtra("isReaded", String.valueOf(noticeBeanList.get(position).getCountReaded()));
                intent.putExtra("isReadno", String.valueOf(noticeBeanList.get(position).getCountReadno()));
                context.startActivity(intent);
            }
        });

        // Listeners are replaced on every bind so a recycled row opens its own notice.
        viewHolder.countReadno.setText(noticeBeanList.get(position).getCountReadno() + "人未读");
        viewHolder.countReadno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NoticeIsReadActivity.class);
                intent.putExtra("isRead", 0);
                intent.putExtra("noticeKey", noticeBeanList.get(position).getNoticeKey());
                intent.putExtra("isReaded", String.valueOf(noticeBeanList.get(position).getCountReaded()));
                intent.putExtra("isReadno", String.valueOf(noticeBeanList.get(position).getCountReadno()));
                context.startActivity(intent);
            }
        });

        viewHolder.receive.setText("接收对象 : " + noticeBeanList.get(position).getClassName());

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.notice_name)
        TextView noticeName;
        @BindView(R.id.notice_time)
        TextView noticeTime;
        @BindView(R.id.wrong_img)
        ImageView wrongImg;
        @BindView(R.id.count_readed)
        TextView countReaded;
        @BindView(R.id.count_readno)
        TextView countReadno;
        @BindView(R.id.receive)
        TextView receive;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
