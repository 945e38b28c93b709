/*
 * Fills rows of the pending-work layout from ListData beans. When a row is inflated, its done
 * button is hidden and its state label is shown. Each bind then copies type, subject, teacher,
 * content and send time from the bean at that index. The state label always gets the same fixed
 * text.
 */
package com.example.administrator.teacherclient.adapter.teachingassistant;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.teachingassistant.WaitDoneWorkBean;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.util.List;

/**
 * Finished assistant work, in the pending list's rows: type, subject, teacher, content and send
 * time, with the state label in place of the done button.
 */
public class HelpLearnRecordAdapter extends BaseAdapter {

    private Context mContext;
    private List<WaitDoneWorkBean.ListData> mListData;

    public HelpLearnRecordAdapter(Context mContext, List<WaitDoneWorkBean.ListData> mListData) {
        this.mContext = mContext;
        this.mListData = mListData;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public Object getItem(int i) {
        return mListData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_wait_done_work_layout, viewGroup, false);
            holder = new ViewHolder(view);
            // Set only when the row is inflated. Every row built here uses the same arrangement,
            // so a recycled view already has it.
            holder.tv_done.setVisibility(View.GONE);
            holder.tv_state.setVisibility(View.VISIBLE);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        WaitDoneWorkBean.ListData listData = mListData.get(i);
        holder.tv_type.setText(listData.getWorkType());
        holder.tv_subject.setText(listData.getSubjectName());
        holder.tv_assist_teacher.setText(listData.getTeacherName());
        // TextUtils.isEmpty treats null and "" alike. Either one shows the voice placeholder
        // string, while "abc" shows as it is.
        holder.tv_detail.setText(TextUtils.isEmpty(listData.getContents())
                ? UiUtil.getString(R.string.txt_content_is_voice) : listData.getContents());
        holder.tv_send_time.setText(listData.getSendTime());
        // The text is fixed and does not come from any field of the bean.
        holder.tv_state.setText("已完成");
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_subject)
        TextView tv_subject;
        @BindView(R.id.tv_assist_teacher)
        TextView tv_assist_teacher;
        @BindView(R.id.tv_detail)
        TextView tv_detail;
        @BindView(R.id.tv_send_time)
        TextView tv_send_time;
        @BindView(R.id.tv_done)
        TextView tv_done;
        @BindView(R.id.tv_state)
        TextView tv_state;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
