/*
 * Feeds a list of WaitDoneWorkBean.ListData items to an AdapterView, one row per item. A fresh row
 * inflates item_wait_done_work_layout and caches its views in a ViewHolder stored as the row's
 * tag; a recycled row reuses that holder. getView fills the row from the item at its position and
 * shows either tv_done or tv_state depending on the finish type. It also wires tv_done to the
 * optional OnClickDoneListner. The list is held by reference, not copied, so the caller's later
 * edits show once the adapter refreshes.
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

public class WaitDoneWorkAdapter extends BaseAdapter {
    private List<WaitDoneWorkBean.ListData> mListData;
    private Context mContext;

    /**
     * Callback for a tap on tv_done. It receives the tapped item's id and its position in the
     * list.
     */
    public interface OnClickDoneListner{
        void clickDone(String id, int pos);
    }

    private OnClickDoneListner onClickDoneListner;

    /**
     * May stay unset or be set to null, in which case taps on tv_done do nothing.
     */
    public void setOnClickDoneListner( OnClickDoneListner onClickDoneListner) {
        this.onClickDoneListner = onClickDoneListner;
    }

    public WaitDoneWorkAdapter(Context mContext, List<WaitDoneWorkBean.ListData> mListData) {
        this.mContext = mContext;
        this.mListData = mListData;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the AdapterView never asks getItem or getView to
        // index into it.
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public Object getItem(int i) {
        return mListData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return i;
    }

    @Override
    public View getView( final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // Only a row with no recycled view is inflated and bound. Passing attachToRoot false lets
        // the AdapterView add the row itself.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_wait_done_work_layout, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        WaitDoneWorkBean.ListData listData = mListData.get(i);
        holder.tv_type.setText(listData.getWorkType());
        holder.tv_subject.setText(listData.getSubjectName());
        holder.tv_assist_teacher.setText(listData.getTeacherName());

        // Null or empty contents fall back to the txt_content_is_voice string, so tv_detail is
        // never left blank.
        if (TextUtils.isEmpty(listData.getContents())) {
            holder.tv_detail.setText(UiUtil.getString(R.string.txt_content_is_voice));
        } else {
            holder.tv_detail.setText(listData.getContents());
        }

        // A finish type of 0 shows tv_done and hides tv_state. Any other value, for example 1,
        // does the reverse, and each branch sets both views because a recycled row keeps its old
        // visibility.
        if (listData.getFinishType() == 0) {
            holder.tv_state.setVisibility(View.GONE);
            holder.tv_done.setVisibility(View.VISIBLE);
        } else {
            holder.tv_state.setVisibility(View.VISIBLE);
            holder.tv_done.setVisibility(View.GONE);
        }

        holder.tv_send_time.setText(listData.getSendTime());

        // A new listener is set on every call, replacing the one left from the row's previous
        // position. It captures this call's item and position i, so a tap reports the row
        // currently shown.
        holder.tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickDoneListner!=null){
                    onClickDoneListner.clickDone(listData.getId(),i);
                }
            }
        });
        return view;
    }

    /**
     * These field names and ids must match what the generated binding looks up; ButterKnife.bind
     * fills them once, when the holder is created.
     */
    class ViewHolder {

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

        @BindView(R.id.tv_send_class)
        TextView tv_send_class;

        @BindView(R.id.tv_done)
        TextView tv_done;

        @BindView(R.id.tv_state)
        TextView tv_state;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
