/*
 * Lists pushed papers, each with a title and a done or not-done label, from a list fixed at
 * construction. getView reuses rows through a ViewHolder stored in each view's tag, so text and
 * colour are set on every call rather than once. MyselfTestListAdapter reuses all of this
 * unchanged.
 */
package com.example.administrator.teacherclient.adapter.parentstudy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.parentstudy.WrongListBean;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.util.List;

/**
 * Papers pushed to a parent (group papers, redo, expansion): title and whether they were done. paperStatus 0 means not done yet.
 */
public class WrongListAdapter extends BaseAdapter {

    private Context context;
    private List<WrongListBean.PaperPush> mData;

    public WrongListAdapter(Context context, List<WrongListBean.PaperPush> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_paper_push, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WrongListBean.PaperPush paper = mData.get(position);
        holder.tvPaperTitle.setText(paper.getPaperTitle());
        // Any non-zero status counts as done, not only 1: 0 gives 未完成 in gray, while 1 or 2 both
        // give 已完成 in blue.
        boolean done = paper.getPaperStatus() != 0;
        holder.tvPaperStatus.setText(done ? "已完成" : "未完成");
        // The colour is set in both branches because a recycled row may still carry the other
        // state's colour.
        holder.tvPaperStatus.setTextColor(UiUtil.getColor(done ? R.color.t_blue : R.color.t_gray));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_paper_title)
        TextView tvPaperTitle;
        @BindView(R.id.tv_paper_status)
        TextView tvPaperStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
