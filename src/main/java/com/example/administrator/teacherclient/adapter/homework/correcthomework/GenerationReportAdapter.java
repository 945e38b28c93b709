/*
 * Feeds a checkable list of homework entries, one row per CorrectHomeworkBean, each showing title,
 * deadline and send time. The checked state lives in each bean rather than in the checkbox, so
 * recycled rows redraw from the data. Toggling a box writes the bean and notifies the
 * OnItemCheckedChangeListener. setAllCheckedState sets every bean at once. The list is supplied
 * through setGenerationReportList after construction, and until then getCount reports zero.
 */
package com.example.administrator.teacherclient.adapter.homework.correcthomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.correcthomework.CorrectHomeworkBean;

import java.util.List;

public class GenerationReportAdapter extends BaseAdapter {

    private List<CorrectHomeworkBean> mGenerationReportList;
    private Context mContext;

    public void setGenerationReportList(List<CorrectHomeworkBean> generationReportList) {
        mGenerationReportList = generationReportList;
        notifyDataSetChanged();
    }

    public GenerationReportAdapter(Context context) {
        mContext = context;
    }

    /**
     * Must be set before any box is toggled, because the checkbox handler calls it without a null
     * check.
     */
    public void setOnItemCheckedChangeListener(OnItemCheckedChangeListener onItemCheckedChangeListener) {
        this.onItemCheckedChangeListener = onItemCheckedChangeListener;
    }

    private OnItemCheckedChangeListener onItemCheckedChangeListener;

    /**
     * Requires setGenerationReportList to have been called first, since it loops over the list
     * directly. It writes every bean and then redraws so the checkboxes follow the new state.
     */
    public void setAllCheckedState(boolean checked) {
        for (CorrectHomeworkBean bean : mGenerationReportList) {
            bean.setChecked(checked);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mGenerationReportList != null ? mGenerationReportList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mGenerationReportList != null ? mGenerationReportList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        GenerationReportAdapter.ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.generation_report_item, viewGroup, false);
            holder = new GenerationReportAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Read without a null check. getView runs only for positions below getCount, which is zero
        // while the list is null.
        final CorrectHomeworkBean dataBean = mGenerationReportList.get(position);

        //作业时间
        String deadLineTime = dataBean.getDeadline();
        // Cleared first so a recycled row does not keep the previous row's deadline when this
        // bean's deadline is null or empty.
        holder.workDeadlineTv.setText("");
        if (deadLineTime != null && !"".equals(deadLineTime)) {
            if (deadLineTime.length() > 16) {
                holder.workDeadlineTv.setText(dataBean.getDeadline().substring(0, 16));
            } else {
                holder.workDeadlineTv.setText(dataBean.getDeadline());
            }
        }
        //发布时间
        String publicTime = dataBean.getSendTime();
        holder.workSendTimeTv.setText("");
        if (publicTime != null && !"".equals(publicTime)) {
            // Send times are cut to their first 16 characters, the same as deadlines, which drops
            // anything after the minutes.
            if (publicTime.length() > 16) {
                holder.workSendTimeTv.setText(publicTime.substring(0, 16));
            } else {
                holder.workSendTimeTv.setText(publicTime);
            }
        }
        holder.workTitleTv.setText(dataBean.getPracticeTitle());

        // The old listener is detached before setChecked. Otherwise, setting a recycled box would
        // fire the handler bound for its previous position and write this row's state into that
        // row's bean.
        holder.choseRb.setOnCheckedChangeListener(null);
        holder.choseRb.setChecked(dataBean.isChecked());
        holder.choseRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The bean is updated before the listener is told, so a listener that counts
                // checked beans sees the new state.
                mGenerationReportList.get(position).setChecked(isChecked);
                onItemCheckedChangeListener.onItemCheckedChangeListener(isChecked);
            }
        });
        return view;
    }

    class ViewHolder {
        @BindView(R.id.work_title_tv)
        TextView workTitleTv;
        @BindView(R.id.work_deadline_tv)
        TextView workDeadlineTv;
        @BindView(R.id.work_send_time_tv)
        TextView workSendTimeTv;
        @BindView(R.id.chose_rb)
        CheckBox choseRb;

        /**
         * ButterKnife.bind fills the annotated fields from itemView through the matching
         * ViewBinding class.
         */
        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemCheckedChangeListener{
        void onItemCheckedChangeListener(boolean isChecked);
    }
}
