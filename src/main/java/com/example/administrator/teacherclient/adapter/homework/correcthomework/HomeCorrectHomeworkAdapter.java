/*
 * Feeds a home-screen list of homework to correct, one row per CorrectHomeworkBean, using the
 * correct_homework_item_home layout. getView reuses recycled rows through a holder kept in the
 * view tag. It fills in the title, the deadline, the send time cut to minutes, the submitted and
 * corrected counts, and the assistant teacher. Clicks on the submit-state area and the
 * published-answer area pass that row's bean to the OnSeeSubmitStateListener. updataList swaps the
 * backing list and redraws. Rows carry no date headers.
 */
package com.example.administrator.teacherclient.adapter.homework.correcthomework;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.correcthomework.CorrectHomeworkBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomeCorrectHomeworkAdapter extends BaseAdapter {
    private Context mContext;
    private List<CorrectHomeworkBean> mCorrectHomework;

    public HomeCorrectHomeworkAdapter(Context context, List<CorrectHomeworkBean> correctHomework) {
        mContext = context;
        mCorrectHomework = correctHomework;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so the list view rebinds its
     * rows from the new data.
     */
    public void updataList(List<CorrectHomeworkBean> correctHomework) {
        this.mCorrectHomework = correctHomework;
        notifyDataSetChanged();
    }

    /**
     * Must be called before any row is clicked, because both click handlers call this listener
     * without a null check.
     */
    public void setOnSeeSubmitStateListener(OnSeeSubmitStateListener onSeeSubmitStateListener) {
        this.onSeeSubmitStateListener = onSeeSubmitStateListener;
    }

    private OnSeeSubmitStateListener onSeeSubmitStateListener;

    @Override
    public int getCount() {
        // A null list counts as empty, which means getView is not called for it.
        return mCorrectHomework == null ? 0 : mCorrectHomework.size();
    }

    @Override
    public Object getItem(int position) {
        return mCorrectHomework == null ? null : mCorrectHomework.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CorrectHomeworkHolder holder;
        //1.判断数据执行时用的布局
        if (convertView == null) {
            // Inflated against the parent for its layout params but not attached, since the list
            // view attaches the row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.correct_homework_item_home, parent, false);
            //2.执行缓存机制
            holder = new CorrectHomeworkHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row brings the holder stored when it was first inflated, so no views are
            // looked up again.
            holder = (CorrectHomeworkHolder) convertView.getTag();
        }
        if (mCorrectHomework.size() > 0) {
            //数据显示
            holder.title.setText(mCorrectHomework.get(position).getPracticeTitle());

            String deadLineTime = mCorrectHomework.get(position).getDeadline();
            // Deadlines longer than 16 characters keep only date, hour and minute. A null or empty
            // deadline clears the label so a recycled row does not show an old value.
            if (deadLineTime != null && !"".equals(deadLineTime)) {
                if (deadLineTime.length() > 16) {
                    holder.deadline.setText(mCorrectHomework.get(position).getDeadline().substring(0, 16));
                } else {
                    holder.deadline.setText(mCorrectHomework.get(position).getDeadline());
                }
            } else {
                holder.deadline.setText("");
            }
            String publicTime = "";
            // The send time feeds the practiceCreatTime label. A null or empty value is passed
            // through unchanged, and a longer one is cut to 16 characters.
            publicTime = mCorrectHomework.get(position).getSendTime();
            if (!TextUtils.isEmpty(publicTime)) {
                if (publicTime.length() > 16) {
                    publicTime = mCorrectHomework.get(position).getSendTime().substring(0, 16);
                } else {
                    publicTime = mCorrectHomework.get(position).getSendTime();
                }
            }
            if ("0".equals(mCorrectHomework.get(position).getAnswerPublishState())) {
            } else if ("1".equals(mCorrectHomework.get(position).getAnswerPublishState())) {
            } else {
            }
            // The published-answer area is made visible on every bind, and its click passes the
            // row's bean to onPublishedAnswerListener.
            holder.publishedAnswerBtnLl.setVisibility(View.VISIBLE);
            holder.publishedAnswerBtnLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSeeSubmitStateListener.onPublishedAnswerListener(mCorrectHomework.get(position));
                }
            });
            holder.practiceCreatTime.setText(publicTime);

            // Submitted against total, then corrected against submitted. With submitCount 8,
            // totalCount 30 and correctNum 3, the first string is formatted with 8 and 30 and the
            // second with 3 and 8.
            String commitText = String.format(UiUtil.getString(R.string.submit_number_of_people), mCorrectHomework.get(position).getSubmitCount(), mCorrectHomework.get(position).getTotalCount());
            String upPyText = String.format(UiUtil.getString(R.string.correct_number_of_people), mCorrectHomework.get(position).getCorrectNum(), mCorrectHomework.get(position).getSubmitCount());
            holder.hasCommitText.setText(commitText);
            holder.unPyText.setText(upPyText);

            //点击查看提交状态
            holder.seeSubmitStateLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean is looked up by the captured position when the click happens, not
                    // when the row is bound.
                    onSeeSubmitStateListener.onSeeSubmitStateListener(mCorrectHomework.get(position));
                }
            });

            //显示辅助老师
            Constants.showAssistantView(holder.tv_assistant_teacher, mCorrectHomework.get(position).getAssistantName());
        }

        return convertView;
    }


    /**
     * 条目布局样式持有者
     */
    private class CorrectHomeworkHolder {
        TextView dateHeadTime;
        //作业标题
        TextView title;
        //截止时间
        TextView deadline;

        /**
         * Receives the trimmed send time in getView.
         */
        TextView practiceCreatTime;
        //提交人数、批改人数
        TextView hasCommitText, unPyText, tv_assistant_teacher;
        //作答数据整体线性布局
        LinearLayout seeSubmitStateLl, publishedAnswerBtnLl, answerPublishedLl;

        /**
         * Each child view is looked up once per inflated row. An id missing from
         * correct_homework_item_home leaves its field null.
         */
        CorrectHomeworkHolder(View itemView) {

            practiceCreatTime = (TextView) itemView.findViewById(R.id.practice_create_time);
            title = (TextView) itemView.findViewById(R.id.practice_title);
            deadline = (TextView) itemView.findViewById(R.id.practice_deadline);
            hasCommitText = (TextView) itemView.findViewById(R.id.hasCommitText);
            unPyText = (TextView) itemView.findViewById(R.id.unPyText);
            seeSubmitStateLl = (LinearLayout) itemView.findViewById(R.id.see_submit_state_ll);
            publishedAnswerBtnLl = (LinearLayout) itemView.findViewById(R.id.published_answer_ll);
            answerPublishedLl = (LinearLayout) itemView.findViewById(R.id.answer_published_ll);
            tv_assistant_teacher = (TextView) itemView.findViewById(R.id.tv_assistant_teacher);
        }
    }

    private int getDayByString(String time) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        Date date;
        try {
            date = sf.parse(time);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        return year + month + day;
    }

    /**
     * The first callback is for the submit-state area and the second for the published-answer
     * area. Each receives the clicked row's bean.
     */
    public interface OnSeeSubmitStateListener {
        void onSeeSubmitStateListener(CorrectHomeworkBean correctHomeworkBean);
        void onPublishedAnswerListener(CorrectHomeworkBean correctHomeworkBean);
    }
}
