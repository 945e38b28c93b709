/*
 * Lists DataList beans with a checkbox, title, type label and creation time. The tick state is
 * kept on each bean through isCheck and setCheck, not in the adapter. It therefore survives
 * recycling, and anyone holding the same list can read it. A tap on a row flips the bean's flag
 * and redraws its box. One category, fixed when the adapter is built, picks the type label for
 * every row.
 */
package com.example.administrator.teacherclient.adapter.teachingassistant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.teachingassistant.AssistantListBean;

import java.util.List;

/**
 * Sent homework/tests (category 0) or tasks (category 1) the assistant can be asked to follow
 * up. A tap on a row ticks or unticks it; the fragment collects the ticked ids.
 */
public class AssistanWorkTaskAdapter extends BaseAdapter {

    private Context context;
    private List<AssistantListBean.Data.DataList> mListData;
    /**
     * 0 gives the first label. Any other value gives the second.
     */
    private int category;

    public AssistanWorkTaskAdapter(Context context, List<AssistantListBean.Data.DataList> mListData, int category) {
        this.context = context;
        this.mListData = mListData;
        this.category = category;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_assistant_work_task, parent, false);
            holder = new ViewHolder(convertView);
            // The checkbox cannot take taps, so the row listener is the only thing that changes
            // the tick.
            holder.cbCheck.setClickable(false);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AssistantListBean.Data.DataList data = mListData.get(position);
        // Set on every bind so a recycled row drops the tick of its previous bean.
        holder.cbCheck.setChecked(data.isCheck());
        holder.tvTitle.setText(data.getTitle());
        // For example, category 1 or 2 both show "任务".
        holder.tvType.setText(category == 0 ? "作业测试" : "任务");
        holder.tvTime.setText(data.getCreateTime());
        // Replaced on each bind so that the captured bean and holder are the row's current ones.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the bean first, then copies its state to the box.
                data.setCheck(!data.isCheck());
                holder.cbCheck.setChecked(data.isCheck());
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.cb_check)
        CheckBox cbCheck;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
