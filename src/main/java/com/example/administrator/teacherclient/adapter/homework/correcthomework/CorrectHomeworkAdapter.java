/*
 * Lists homework and quiz items for correction, with a date header above the first item of each
 * day. getView compares each item's send time with the previous item's through getDayByString to
 * decide on the header, then fills in the title, recipients, deadline, answer publish time, and
 * the submit and correction counts. Two click areas pass the row's bean to the
 * OnSeeSubmitStateListener, which must be set before any row is tapped because the handlers call
 * it without a null check. Headers group correctly only when the list arrives sorted by send time,
 * since only neighbouring items are compared.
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

public class CorrectHomeworkAdapter extends BaseAdapter {

    private Context mContext;
    private List<CorrectHomeworkBean> mCorrectHomework;


    public CorrectHomeworkAdapter(Context context, List<CorrectHomeworkBean> correctHomework) {
        this.mContext = context;
        this.mCorrectHomework = correctHomework;
    }

    /**
     * Replaces the list and redraws; passing null empties the view, since getCount returns 0 for
     * null.
     */
    public void setmCorrectHomework(List<CorrectHomeworkBean> mCorrectHomework) {
        this.mCorrectHomework = mCorrectHomework;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCorrectHomework == null ? 0 : mCorrectHomework.size();
    }

    @Override
    public Object getItem(int position) {
        return mCorrectHomework == null ? null : mCorrectHomework.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private OnSeeSubmitStateListener onSeeSubmitStateListener;

    public void setOnSeeSubmitStateListener(OnSeeSubmitStateListener onSeeSubmitStateListener) {
        this.onSeeSubmitStateListener = onSeeSubmitStateListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CorrectHomeworkHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.correct_homework_item, parent,
                    false);
            holder = new CorrectHomeworkHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CorrectHomeworkHolder) convertView.getTag();
        }

        // The first row always gets a header; its text is the first 10 characters of the send
        // time, the date part of a "yyyy-MM-dd HH:mm" value, or the whole string if it is shorter.
        if(position == 0){
            holder.dateHead.setVisibility(View.VISIBLE);
            String time = mCorrectHomework.get(position).getSendTime();
            if(time.length() > 10){
                holder.dateHeadTime.setText(time.substring(0,10));
            }else{
                holder.dateHeadTime.setText(time);
            }
        }else{
            // A later row gets a header only when its day key differs from the row above, so
            // consecutive items sent on the same day share one header.
            if(mCorrectHomework.size() > 0 && ( getDayByString(mCorrectHomework.get(position-1)
                    .getSendTime()) != getDayByString(mCorrectHomework.get(position).getSendTime()) ) ){
                holder.dateHead.setVisibility(View.VISIBLE);
                String sendTime = mCorrectHomework.get(position).getSendTime();
                if(sendTime.length() > 10){
                    holder.dateHeadTime.setText(sendTime.substring(0,10));
                }else{
                    holder.dateHeadTime.setText(sendTime);
                }
            }else{
                // Hiding is needed because a recycled row may still show the header of its
                // previous item.
                holder.dateHead.setVisibility(View.GONE);
            }
        }
        if (mCorrectHomework.size() > 0) {
            // The item kind comes from getUseDis: "0" is labelled as homework and "1" as a quiz;
            // for any other value the label is not set in this bind.
            if ("0".equals(mCorrectHomework.get(position).getUseDis())) {
                holder.type.setText("作业");
            } else if ("1".equals(mCorrectHomework.get(position).getUseDis())) {
                holder.type.setText("测验");
            }
        }
        if (mCorrectHomework.size() > 0) {
            holder.title.setText(mCorrectHomework.get(position).getPracticeTitle());
            holder.object.setText(mCorrectHomework.get(position).getAcceptedObject());
            String deadline = mCorrectHomework.get(position).getDeadline();
            if(deadline != null && !"".equals(deadline)){
                // Sixteen characters keep the "yyyy-MM-dd HH:mm" part of a longer timestamp and
                // drop seconds or anything after them; a null or empty deadline clears the field.
                if(deadline.length() > 16){
                    holder.deadline.setText(mCorrectHomework.get(position).getDeadline().substring(0,16));
                }else{
                    holder.deadline.setText(mCorrectHomework.get(position).getDeadline());
                }
            }else{
                holder.deadline.setText("");
            }
            String publicTime="";
            // State "0" shows the publish time cut to 16 characters, and "1" shows it as received.
            // Any other value hides the row while publicTime stays empty, so the text set below is
            // cleared.
            if("0".equals(mCorrectHomework.get(position).getAnswerPublishState())){
                holder.answerPublishedLl.setVisibility(View.VISIBLE);
                publicTime=mCorrectHomework.get(position).getAnswerPublicTime();
                if(!TextUtils.isEmpty(publicTime)){
                    if(publicTime.length()>16){
                        publicTime=mCorrectHomework.get(position).getAnswerPublicTime().substring(0,16);
                    }else{
                        publicTime=mCorrectHomework.get(position).getAnswerPublicTime();
                    }
                }
            }else if("1".equals(mCorrectHomework.get(position).getAnswerPublishState())){
                holder.answerPublishedLl.setVisibility(View.VISIBLE);
                publicTime=mCorrectHomework.get(position).getAnswerPublicTime();
            }else{
                holder.answerPublishedLl.setVisibility(View.GONE);
            }
            holder.publishedAnswerBtnLl.setVisibility(View.VISIBLE);
            // Both click listeners are attached again on each bind, so the captured position
            // matches this row after recycling.
            holder.publishedAnswerBtnLl.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        onSeeSubmitStateListener.onPublishedAnswerListener(mCorrectHomework.get(position));
                                                    }
                                                });
            holder.practicePublictimeEndDate.setText(publicTime);

            // The submit text takes the submitted and total counts; the correction text takes the
            // corrected and submitted counts, in the order the string resources expect.
            String commitText=String.format(UiUtil.getString(R.string.submit_number_of_people),
                    mCorrectHomework.get(position).getSubmitCount(),mCorrectHomework.get(position).getTotalCount());
            String upPyText=String.format(UiUtil.getString(R.string.correct_number_of_people),
                    mCorrectHomework.get(position).getCorrectNum(),mCorrectHomework.get(position).getSubmitCount());
            holder.hasCommitText.setText(commitText);
            holder.unPyText.setText(upPyText);
            holder.tv_subject_name.setText(mCorrectHomework.get(position).getSubjectName());
            holder.seeSubmitStateLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSeeSubmitStateListener.onSeeSubmitStateListener(mCorrectHomework.get(position));
                }
            });
            Constants.showAssistantView(holder.tv_assistant_teacher, mCorrectHomework.get(position).getAssistantName());

        }
        return convertView;
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm" string into the day key year*10000 + month*100 + day, where month
     * is Calendar's zero-based value: year Y, third month, day 5 gives Y*10000 + 205. If parsing
     * fails, the stack trace is printed and the calendar keeps the current time, so the key is
     * today's.
     */
    private int getDayByString(String time) {
        // parse reads from the start and ignores text after the minutes, so strings that carry
        // seconds still give the right day.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        try {
            Date date = sf.parse(time);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int day = calendar.get(Calendar.DATE);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        return year * 10000 + month * 100 + day;
    }

    /**
     * Holds a row's views, looked up once when the row is inflated and reused through the view
     * tag.
     */
    private class CorrectHomeworkHolder {
        LinearLayout dateHead;
        TextView dateHeadTime;
        TextView practicePublictimeEndDate;
        TextView type;
        TextView title;
        TextView object;
        TextView deadline;
        TextView hasCommitText;
        TextView unPyText;
        TextView tv_subject_name,
                tv_assistant_teacher;
        LinearLayout seeSubmitStateLl,answerPublishedLl, publishedAnswerBtnLl;

        CorrectHomeworkHolder(View view) {
            dateHead = (LinearLayout) view.findViewById(R.id.correct_date_head);
            dateHeadTime = (TextView) view.findViewById(R.id.practice_temp_date);
            practicePublictimeEndDate = (TextView) view.findViewById(R.id.practice_publictime_end_date);
            type = (TextView) view.findViewById(R.id.practice_type);
            title = (TextView) view.findViewById(R.id.practice_title);
            object = (TextView) view.findViewById(R.id.practice_object);
            deadline = (TextView) view.findViewById(R.id.practice_deadline);
            hasCommitText = (TextView) view.findViewById(R.id.hasCommitText);
            unPyText = (TextView) view.findViewById(R.id.unPyText);
            tv_subject_name=(TextView) view.findViewById(R.id.tv_subject_name);
            tv_assistant_teacher=(TextView) view.findViewById(R.id.tv_assistant_teacher);
            seeSubmitStateLl=(LinearLayout)view.findViewById(R.id.see_submit_state_ll);
            publishedAnswerBtnLl=(LinearLayout)view.findViewById(R.id.published_answer_ll);
            answerPublishedLl=(LinearLayout)view.findViewById(R.id.answer_published_ll);
        }
    }

    /**
     * Each callback gets the bean of the tapped row; the first is fired from the submit-state area
     * and the second from the answer button area.
     */
    public interface OnSeeSubmitStateListener{
        //查看提交状态
        void onSeeSubmitStateListener(CorrectHomeworkBean correctHomeworkBean );

        //布置答案
        void onPublishedAnswerListener(CorrectHomeworkBean correctHomeworkBean );
    }

}
