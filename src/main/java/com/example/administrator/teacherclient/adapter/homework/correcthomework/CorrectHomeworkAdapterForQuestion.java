/*
 * Feeds a list view of homework and quiz entries awaiting correction, one row per
 * CorrectHomeworkBean. getView inflates a row or reuses a recycled one, keeps its child views in a
 * holder stored as the view's tag, and then fills the row from the bean at that position. A date
 * header appears on the first row and on any row whose send day differs from the row above.
 * Same-day entries therefore share a header only when they sit next to each other in the list.
 * Clicks on two areas of a row hand that row's bean to the registered OnSeeSubmitStateListener.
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

/**
 * 批改作业和批改测评列表
 */
public class CorrectHomeworkAdapterForQuestion extends BaseAdapter {
    private Context mContext;
    /**
     * The constructor stores the caller's list as given. getCount and getItem treat a null list as
     * empty, but getView reads it directly.
     */
    private List<CorrectHomeworkBean> mCorrectHomework;

    public CorrectHomeworkAdapterForQuestion(Context context, List<CorrectHomeworkBean> correctHomework) {
        mContext = context;
        mCorrectHomework = correctHomework;
    }

    /**
     * Must be called before any row is clicked, because both click handlers in getView call this
     * listener without a null check.
     */
    public void setOnSeeSubmitStateListener(CorrectHomeworkAdapterForQuestion.OnSeeSubmitStateListener onSeeSubmitStateListener) {
        this.onSeeSubmitStateListener = onSeeSubmitStateListener;
    }

    public List<CorrectHomeworkBean> getmCorrectHomework() {
        return mCorrectHomework;
    }

    /**
     * Replaces the backing list and calls notifyDataSetChanged, so the list view asks again for
     * getCount and rebinds the visible rows.
     */
    public void setmCorrectHomework(List<CorrectHomeworkBean> mCorrectHomework) {
        this.mCorrectHomework = mCorrectHomework;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCorrectHomework == null ? 0 : mCorrectHomework.size();
    }

    private CorrectHomeworkAdapterForQuestion.OnSeeSubmitStateListener onSeeSubmitStateListener;
    @Override
    public Object getItem(int position) {
        return mCorrectHomework == null ? null : mCorrectHomework.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when entries are inserted or
        // removed ahead of it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CorrectHomeworkAdapterForQuestion.CorrectHomeworkHolder holder;
        //1.判断数据执行时用的布局
        if (convertView == null) {
            // Passing the parent with false takes layout params from the list view without
            // attaching the row, since the list view attaches it itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.correct_homework_item, parent, false);
            //2.执行缓存机制
            holder = new CorrectHomeworkAdapterForQuestion.CorrectHomeworkHolder(convertView);
            // Storing the holder as the tag lets a recycled row skip the findViewById lookups in
            // the else branch.
            convertView.setTag(holder);
        } else {
            holder = (CorrectHomeworkAdapterForQuestion.CorrectHomeworkHolder) convertView.getTag();
        }
        //判断时间显示
        int lastDate;
        int nowDate;
        // The first row always gets a header because there is no row above it to compare with.
        if (position == 0) {
            holder.dateHead.setVisibility(View.VISIBLE);
            String work = mCorrectHomework.get(position).getSendTime();
            // Keeps the first 10 characters, which is the yyyy-MM-dd part of a send time in the
            // form getDayByString parses. A shorter string is shown whole.
            if (work.length() > 10) {
                holder.dateHeadTime.setText(work.substring(0, 10));
            } else {
                holder.dateHeadTime.setText(work);
            }
        } else {
            if (mCorrectHomework.size() > 0) {
                // Rows are compared by day key, not by raw string. Two send times on the same day
                // but at different hours give equal keys and share one header.
                lastDate = getDayByString(mCorrectHomework.get(position - 1).getSendTime());
                nowDate = getDayByString(mCorrectHomework.get(position).getSendTime());

                if (lastDate != nowDate) {
                    holder.dateHead.setVisibility(View.VISIBLE);
                    String sendTime = mCorrectHomework.get(position).getSendTime();
                    if (sendTime.length() > 10) {
                        holder.dateHeadTime.setText(sendTime.substring(0, 10));
                    } else {
                        holder.dateHeadTime.setText(sendTime);
                    }
                } else {
                    // GONE has to be set explicitly because a recycled row may still show the
                    // header from the position it was last bound to.
                    holder.dateHead.setVisibility(View.GONE);
                }
            } else {
                holder.dateHead.setVisibility(View.GONE);
            }
        }

        if (mCorrectHomework.size() > 0) {
            String type;
            String getUserDis = mCorrectHomework.get(position).getUseDis();
            // useDis "0" labels the row as homework and "1" labels it as a quiz.
            if("0".equals(getUserDis)){
                type="作业";
                holder.type.setText(type);
            }else if("1".equals(getUserDis)){
                type="测验";
                holder.type.setText(type);
            }
        }
        if (mCorrectHomework.size() > 0) {
            //数据显示
            holder.title.setText(mCorrectHomework.get(position).getPracticeTitle());
            holder.object.setText(mCorrectHomework.get(position).getAcceptedObject());

            String deadLineTime = mCorrectHomework.get(position).getDeadline();
            if (deadLineTime != null && !"".equals(deadLineTime)) {
                // Cutting to 16 characters keeps date, hour and minute and drops anything after
                // that, such as seconds.
                if (deadLineTime.length() > 16) {
                    holder.deadline.setText(mCorrectHomework.get(position).getDeadline().substring(0, 16));
                } else {
                    holder.deadline.setText(mCorrectHomework.get(position).getDeadline());
                }
            }
            String publicTime = "";
            // Answer publish state "0" shows the answer block with its time cut to 16 characters.
            // State "1" shows the block with the time as given. Any other state hides the block
            // and leaves publicTime as "", which clears the time label.
            if ("0".equals(mCorrectHomework.get(position).getAnswerPublishState())) {
                holder.answerPublishedLl.setVisibility(View.VISIBLE);
                publicTime = mCorrectHomework.get(position).getAnswerPublicTime();
                if (!TextUtils.isEmpty(publicTime)) {
                    if (publicTime.length() > 16) {
                        publicTime = mCorrectHomework.get(position).getAnswerPublicTime().substring(0, 16);
                    } else {
                        publicTime = mCorrectHomework.get(position).getAnswerPublicTime();
                    }
                }
            } else if ("1".equals(mCorrectHomework.get(position).getAnswerPublishState())) {
                holder.answerPublishedLl.setVisibility(View.VISIBLE);
                publicTime = mCorrectHomework.get(position).getAnswerPublicTime();
            } else {
                holder.answerPublishedLl.setVisibility(View.GONE);
            }
            holder.publishedAnswerBtnLl.setVisibility(View.VISIBLE);
            // The handler captures the final position and looks the bean up when the click
            // happens, so it refers to whatever bean sits at that position then.
            holder.publishedAnswerBtnLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSeeSubmitStateListener.onPublishedAnswerClickListener(mCorrectHomework.get(position));
                }
            });
            holder.practicePublictimeEndDate.setText(publicTime);

            // Each resource string takes two numbers: submitted against total, then corrected
            // against submitted. With submitCount 12, totalCount 40 and correctNum 5, the first is
            // formatted with 12 and 40 and the second with 5 and 12.
            String commitText = String.format(UiUtil.getString(R.string.submit_number_of_people), mCorrectHomework.get(position).getSubmitCount(), mCorrectHomework.get(position).getTotalCount());
            String upPyText = String.format(UiUtil.getString(R.string.correct_number_of_people), mCorrectHomework.get(position).getCorrectNum(), mCorrectHomework.get(position).getSubmitCount());
            holder.hasCommitText.setText(commitText);
            holder.unPyText.setText(upPyText);

            holder.tv_subject_name.setText(mCorrectHomework.get(position).getSubjectName());

            //点击查看提交状态
            holder.seeSubmitStateLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the bean at the captured position to the listener, which must already
                    // be set.
                    onSeeSubmitStateListener.onSeeSubmitStateClickListener(mCorrectHomework.get(position));
                }
            });

            //辅助老师
            Constants.showAssistantView(holder.tv_assistant_teacher, mCorrectHomework.get(position).getAssistantName());
        }

        return convertView;
    }


    /**
     * 多条目布局样式持有者
     */
    private class CorrectHomeworkHolder {
        TextView dateHeadTime;
        TextView type;
        //头部线性布局
        LinearLayout dateHead;
        //作业标题
        TextView title;
        //截止时间
        TextView deadline;
        //班级
        TextView object;
        TextView practicePublictimeEndDate;
        //提交人数、批改人数
        TextView hasCommitText, unPyText, tv_subject_name,tv_assistant_teacher;
        //作答数据整体线性布局
        LinearLayout seeSubmitStateLl,publishedAnswerBtnLl,answerPublishedLl;

        /**
         * Looks up each child view once per inflated row. An id that is absent from
         * correct_homework_item leaves its field null.
         */
        CorrectHomeworkHolder(View itemView) {
            dateHead = (LinearLayout) itemView.findViewById(R.id.correct_date_head);
            dateHeadTime = (TextView) itemView.findViewById(R.id.practice_temp_date);
            practicePublictimeEndDate = (TextView) itemView.findViewById(R.id.practice_publictime_end_date);
            type = (TextView) itemView.findViewById(R.id.practice_type);
            title = (TextView) itemView.findViewById(R.id.practice_title);
            object = (TextView) itemView.findViewById(R.id.practice_object);
            deadline = (TextView) itemView.findViewById(R.id.practice_deadline);
            hasCommitText = (TextView) itemView.findViewById(R.id.hasCommitText);
            unPyText = (TextView) itemView.findViewById(R.id.unPyText);
            tv_subject_name = (TextView) itemView.findViewById(R.id.tv_subject_name);
            tv_assistant_teacher = (TextView) itemView.findViewById(R.id.tv_assistant_teacher);
            seeSubmitStateLl = (LinearLayout) itemView.findViewById(R.id.see_submit_state_ll);
            publishedAnswerBtnLl = (LinearLayout) itemView.findViewById(R.id.published_answer_ll);
            answerPublishedLl = (LinearLayout) itemView.findViewById(R.id.answer_published_ll);
        }
    }

    /**
     * Turns a yyyy-MM-dd HH:mm string into one number per calendar day: year*10000 + month*100 +
     * day, with Calendar.MONTH counted from zero. Day 5 of the third month of year Y gives Y*10000
     * + 2*100 + 5 = Y*10000 + 205. If parsing fails, the stack trace is printed and the calendar
     * keeps the current time, so the key is today's.
     */
    private int getDayByString(String time) {
        // A fresh formatter on each call. DateFormat.parse(String) reads from the start and may
        // stop before the end, so text after the minutes does not stop the parse.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.getDefault());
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
        // 每个日期得到唯一的数值
        return year * 10000 + month * 100 + day;
    }


    /**
     * Both callbacks receive the bean of the clicked row: the first for the submit state area, the
     * second for the published answer area.
     */
    public interface OnSeeSubmitStateListener {
        void onSeeSubmitStateClickListener(CorrectHomeworkBean correctHomeworkBean);
        void onPublishedAnswerClickListener(CorrectHomeworkBean correctHomeworkBean);
    }
}
