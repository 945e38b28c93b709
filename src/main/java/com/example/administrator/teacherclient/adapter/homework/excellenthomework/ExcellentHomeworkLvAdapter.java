/*
 * Shows a list of homework and test entries, each with its name, subject, a deadline cut to 16
 * characters and answer-publication details. A send-date header appears above any row whose date
 * differs from the row before it. The host supplies data through setJobBeans, highlights one row
 * with setSelectedPosition, and gets row taps and publish-answer taps through
 * OnExcellentHomeworkRvListener. setCheckBoxVisibility switches a selection-mode flag and, when
 * turning it off, clears every bean's check. It and setJobBeans each start a new empty list, which
 * getIsCheckExcellentList returns.
 */
package com.example.administrator.teacherclient.adapter.homework.excellenthomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.excellenhomework.ExcellentJobBean;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExcellentHomeworkLvAdapter extends BaseAdapter {
    private Context context;
    private List<ExcellentJobBean> jobBeans;
    private OnExcellentHomeworkRvListener onExcellentHomeworkRvListener;
    private HashMap<Integer, Boolean> isCheckMap = new HashMap<>();
    private boolean visibility;
    /**
     * -1 matches no position, so no row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    /**
     * setJobBeans and setCheckBoxVisibility replace this with a new empty list, so callers should
     * fetch it again after either call.
     */
    private List<ExcellentJobBean> isCheckExcellentList;

    public ExcellentHomeworkLvAdapter(Context context) {
        this.context = context;
        isCheckMap = new HashMap<>();
        visibility = false;
    }

    public void setOnExcellentHomeworkRvListener(OnExcellentHomeworkRvListener onExcellentHomeworkRvListener) {
        this.onExcellentHomeworkRvListener = onExcellentHomeworkRvListener;
    }

    public void setJobBeans(List<ExcellentJobBean> jobBeans) {
        this.jobBeans = jobBeans;
        isCheckExcellentList = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void clearCheck() {
        isCheckMap.clear();
    }

    public List<ExcellentJobBean> getIsCheckExcellentList() {
        return isCheckExcellentList;
    }

    /**
     * Turning the mode off sets every bean's check to false, which needs setJobBeans to have been
     * called with a non-null list first. In both cases the checked list starts again empty and the
     * rows rebind.
     */
    public void setCheckBoxVisibility(boolean visibility) {
        this.visibility = visibility;
        if (!visibility) {
            for (int i = 0; i < jobBeans.size(); i++) {
                jobBeans.get(i).setCheck(false);
            }
        }
        isCheckExcellentList = new ArrayList<>();
        notifyDataSetChanged();
    }

    public boolean isVisibility() {
        return visibility;
    }

    @Override
    public int getCount() {
        return jobBeans == null ? 0 : jobBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return jobBeans == null ? 0 : jobBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_excellent_homework01, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ExcellentJobBean jobBean = jobBeans.get(position);
        holder.homeworkTv.setText(jobBean.getHomeworkName());

        // Null or empty end times are skipped; longer values keep only their first 16 characters,
        // so a 19-character timestamp loses its last three.
        String endTime = jobBean.getEndTime();
        if (endTime != null && !"".equals(endTime)) {
            if (endTime.length() > 16) {
                holder.practiceDeadline.setText(jobBean.getEndTime().substring(0, 16));
            } else {
                holder.practiceDeadline.setText(jobBean.getEndTime());
            }

        }

        // Only the value "0" gives the first label; any other value, including null, gives the
        // second.
        if ("0".equals(jobBean.getUseDis())) {
            holder.practiceType.setText("作业");
        } else {
            holder.practiceType.setText("测验");
        }


        // The first 10 characters of the send time group the rows. The header shows on the first
        // row and on any row whose prefix differs from the previous row's, so adjacent rows with
        // the same prefix share one header. Every send time must be non-null and at least 10
        // characters long, or substring throws.
        String sendtime = jobBeans.get(position).getSendtime().substring(0, 10);
        if (position == 0) {
            holder.practiceTempDate.setVisibility(View.VISIBLE);
            holder.practiceTempDate.setText(UiUtil.getString(R.string.send_time) + sendtime);
        } else {
            String preSendTime = jobBeans.get(position - 1).getSendtime().substring(0, 10);
            if (sendtime.equals(preSendTime)) {//相等
                holder.practiceTempDate.setVisibility(View.GONE);
                holder.practiceTempDate.setText("");
            } else {//不等
                holder.practiceTempDate.setVisibility(View.VISIBLE);
                holder.practiceTempDate.setText(UiUtil.getString(R.string.send_time) + sendtime);
            }

        }

        // Every row sets its background, so a recycled row never keeps the selected look by
        // mistake.
        if (selectedPosition == position) {
            holder.workItemLl.setBackgroundResource(R.drawable.shape_blue_border_round_5dp_pressed);
        } else {
            holder.workItemLl.setBackgroundResource(R.drawable.shape_blue_border_round_5dp);
        }


        // Row taps report the position, so the listener must be set before any row can be tapped.
        holder.clicklayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onExcellentHomeworkRvListener.OnItemClick(position);
            }
        });

        // State "0" shows the prompt string followed by the public time cut to 16 characters, and
        // "1" shows the public time as it is. "2" hides the time and shows the publish button
        // instead. Other states leave the time text as it was.
        if ("0".equals(jobBeans.get(position).getAnswerPublicState())) {
            String str = context.getString(R.string.the_answer_announcement_time_to);
            if (jobBean.getPublicTime() == null
                    || "".equals(jobBean.getPublicTime())) {

            } else {
                if (jobBean.getPublicTime().length() > 16) {
                    holder.practicePublictimeEndDate.setText(str + jobBean.getPublicTime().substring(0, 16));
                } else {
                    holder.practicePublictimeEndDate.setText(str + jobBean.getPublicTime());
                }
            }

        } else if ("1".equals(jobBeans.get(position).getAnswerPublicState())) {
            holder.practicePublictimeEndDate.setText(jobBean.getPublicTime());
        }

        if ("2".equals(jobBeans.get(position).getAnswerPublicState())) {
            holder.btnPublishAnswerLl.setVisibility(View.VISIBLE);
            // The handler captures this row's bean, so the listener gets the bean itself rather
            // than a position.
            holder.btnPublishAnswerLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onExcellentHomeworkRvListener.OnPublishAnswerClick(jobBean);
                }
            });
            holder.practicePublictimeEndDate.setVisibility(View.GONE);
        } else {
            holder.btnPublishAnswerLl.setVisibility(View.GONE);
            holder.practicePublictimeEndDate.setVisibility(View.VISIBLE);
        }
        holder.tvSubjectName.setText(jobBean.getSubjectName());

        return convertView;
    }

    public interface OnExcellentHomeworkRvListener {
        void OnItemClick(int position);

        void OnPublishAnswerClick(ExcellentJobBean bean);
    }

    /**
     * Highlights one row by position and rebinds; -1 highlights none.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * ViewHolder
     */
    class ViewHolder {
        RelativeLayout clicklayout;
        TextView practiceTempDate;
        TextView homeworkTv;
        Button useBtn;
        TextView practiceType;
        TextView practiceDeadline;
        TextView practicePublictimeEndDate;
        LinearLayout btnPublishAnswerLl;
        LinearLayout workItemLl;
        TextView tvSubjectName;

        public ViewHolder(View itemView) {
            practiceTempDate = (TextView) itemView.findViewById(R.id.practice_temp_date);
            homeworkTv = (TextView) itemView.findViewById(R.id.practice_title);
            useBtn = (Button) itemView.findViewById(R.id.item_excellent_use_btn);
            clicklayout = (RelativeLayout) itemView.findViewById(R.id.item_excellent_click_layout);
            practiceDeadline = (TextView) itemView.findViewById(R.id.practice_deadline);
            practicePublictimeEndDate = (TextView) itemView.findViewById(R.id.practice_publictime_end_date);
            practiceType = (TextView) itemView.findViewById(R.id.practice_type);
            btnPublishAnswerLl = (LinearLayout) itemView.findViewById(R.id.btn_publish_answer);
            workItemLl = (LinearLayout) itemView.findViewById(R.id.work_item_ll);
            tvSubjectName = (TextView) itemView.findViewById(R.id.tv_subject_name);

        }
    }
}
