/*
 * Shows a list of tasks from a list shared with the caller, each row with title, class, creation
 * time, a type icon and two buttons. Button taps are not handled here: each bind sets listeners
 * that pass the row's current position and a flag to the caller's EventHandlingInterface. The
 * caller uses the flag to choose between the report and feedback actions.
 */
package com.example.administrator.teacherclient.adapter.homeentrance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.task.SavedTaskBean;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.utils.DateUtil;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.util.List;

/**
 * Sent tasks of the report browser. The report button calls onHandle(position, false) and the
 * feedback button onHandle(position, true); the position is an Integer.
 */
public class TaskReportAdapter extends RecyclerView.Adapter<TaskReportAdapter.ViewHolder> {

    private Context context;
    private List<SavedTaskBean.DataBeanX.DataBean.ListBean> mData;
    /**
     * Called on every button tap and never checked for null, so a non-null handler is required.
     */
    private EventHandlingInterface eventHandlingInterface;

    public TaskReportAdapter(Context context, List<SavedTaskBean.DataBeanX.DataBean.ListBean> mData, EventHandlingInterface eventHandlingInterface) {
        this.context = context;
        this.mData = mData;
        this.eventHandlingInterface = eventHandlingInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_task_report, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The row's data is read by position from the shared list.
        SavedTaskBean.DataBeanX.DataBean.ListBean bean = mData.get(position);
        holder.tvTaskTitle.setText(bean.getTaskName());
        // The time line below multiplies by a long literal, so seconds become milliseconds in long
        // arithmetic; for example, 1,500,000,000 s becomes 1,500,000,000,000 ms without int
        // overflow.
        holder.tvClassName.setText(bean.getClassName());
        // createTime is in seconds.
        holder.tvTaskCreateTime.setText(UiUtil.getString(R.string.create_time) + DateUtil.longToYyMMddHHmmStr1(bean.getCreateTime() * 1000L));
        // Calling equals on the literal means a null task type simply gets the preview icon; only
        // "2" selects the review icon.
        holder.imgTypeIcon.setImageResource("2".equals(bean.getTaskType()) ? R.drawable.review_task : R.drawable.preview_task);
        // The listeners read holder.getAdapterPosition() when clicked, not the bound position, so
        // a row that moved after binding reports its current index; during removal this can be
        // RecyclerView.NO_POSITION (-1).
        holder.btnTaskReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventHandlingInterface.onHandle(holder.getAdapterPosition(), false);
            }
        });
        holder.btnTaskFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventHandlingInterface.onHandle(holder.getAdapterPosition(), true);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_type_icon)
        ImageView imgTypeIcon;
        @BindView(R.id.tv_task_title)
        TextView tvTaskTitle;
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        @BindView(R.id.tv_task_create_time)
        TextView tvTaskCreateTime;
        @BindView(R.id.btn_task_report)
        TextView btnTaskReport;
        @BindView(R.id.btn_task_feedback)
        TextView btnTaskFeedback;

        ViewHolder(View itemView) {
            super(itemView);
            // Butter Knife fills all six fields from the item view.
            ButterKnife.bind(this, itemView);
        }
    }
}
