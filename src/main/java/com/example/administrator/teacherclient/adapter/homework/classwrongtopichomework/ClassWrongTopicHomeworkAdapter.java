/*
 * Lists a class's wrong questions, each row showing title and content, answer and a count, grouped
 * under date headers. A header shows on the first row and on any row whose first ten characters of
 * time differ from those of the row above. A row's bottom line is hidden when the next row has a
 * different date, so rows with the same date must be adjacent for the grouping to hold. The flag
 * given at construction shows or hides the socer_isshow block on every row.
 */
package com.example.administrator.teacherclient.adapter.homework.classwrongtopichomework;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.classwrongtopichomework.ClassWrongQuestionBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ClassWrongTopicHomeworkAdapter extends BaseAdapter {

    /**
     * Set once in the constructor; true shows socer_isshow on every row and false hides it.
     */
    private boolean flag;
    private Context mContext;
    private List<ClassWrongQuestionBean> classWrongQuestionBeanList;

    public ClassWrongTopicHomeworkAdapter(Context mContext,boolean flag) {
        this.mContext = mContext;
        this.flag=flag;
        classWrongQuestionBeanList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list by reference and does not redraw, so the caller must call
     * notifyDataSetChanged to show the new rows.
     */
    public void setClassWrongQuestionBeanList(List<ClassWrongQuestionBean> classWrongQuestionBeanList) {
        this.classWrongQuestionBeanList = new ArrayList<>();
        this.classWrongQuestionBeanList = classWrongQuestionBeanList;
    }

    @Override
    public int getCount() {
        // Returns the list size; the list must not be null.
        return classWrongQuestionBeanList.size() != 0 ? classWrongQuestionBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return classWrongQuestionBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.class_wrong_homework_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind because a recycled row keeps the visibility of its previous row.
        if (!flag){
            viewHolder.socer_isshow.setVisibility(View.GONE);
        }else {
            viewHolder.socer_isshow.setVisibility(View.VISIBLE);
        }
        // Worked case: time keys [d1, d1, d2] give headers at positions 0 and 2, and position 1
        // hides its bottom line because the next key differs.
        if (position == 0) {
            viewHolder.wrongQuestionHead.setVisibility(View.VISIBLE);
            // The header shows the first ten characters of time; an empty time leaves the date
            // text as the recycled view had it.
            if (!classWrongQuestionBeanList.get(position).getTime().isEmpty()) {
                viewHolder.wrongQuestionDate.setText(classWrongQuestionBeanList.get(position).getTime().substring(0, 10));
            }
        } else {
            if (classWrongQuestionBeanList.size() >= 1) {
                // The comparison uses the "yyyy-MM-dd" part returned by getDateKey.
                if (!getDateKey(classWrongQuestionBeanList.get(position - 1).getTime()).equals(getDateKey(classWrongQuestionBeanList.get(position).getTime()))) {
                    viewHolder.wrongQuestionHead.setVisibility(View.VISIBLE);
                    if (!classWrongQuestionBeanList.get(position).getTime().isEmpty()) {
                        viewHolder.wrongQuestionDate.setText(classWrongQuestionBeanList.get(position).getTime().substring(0, 10));
                    } else {
                        // An empty time clears the date so a recycled header shows no old text.
                        viewHolder.wrongQuestionDate.setText("");
                    }
                } else {
                    // Same date as the row above, so this row joins that group without a header.
                    viewHolder.wrongQuestionHead.setVisibility(View.GONE);
                }

            }
        }
        // The last row always shows its bottom line, because the position check skips the
        // comparison when there is no next row.
        if (classWrongQuestionBeanList.size() >= 1) {
            // 下一条日期不同时隐藏分隔线
            if (position < classWrongQuestionBeanList.size() - 1 && !getDateKey(classWrongQuestionBeanList.get(position).getTime()).equals(getDateKey(classWrongQuestionBeanList.get(position + 1).getTime()))) {
                viewHolder.viewBottomeLine.setVisibility(View.GONE);
            } else
                viewHolder.viewBottomeLine.setVisibility(View.VISIBLE);

            // Clears the type label for question type "1"; for other types the label keeps
            // whatever text it already had.
            if (classWrongQuestionBeanList.get(position).getQuestionType().equals("1")) {
                viewHolder.wrongQuestionType.setText("");

            }
        }

        // Concatenating with "" turns each Spanned from Html.fromHtml into plain text, so tags are
        // stripped and any styling is dropped.
        viewHolder.wrongQuestionContext.setText("" + Html.fromHtml(classWrongQuestionBeanList.get(position).getQuestionTitle()) + Html.fromHtml(classWrongQuestionBeanList.get(position).getQuestionContext()));
        viewHolder.wrongQuestionAnswer.setText(classWrongQuestionBeanList.get(position).getQuestionAnswer());
        // Appending "" turns the count into a String for setText.
        viewHolder.wrongQuestionNum.setText(classWrongQuestionBeanList.get(position).getNum() + "");

        return convertView;
    }

    /**
     * Cuts time to its first ten characters, the day part used to group rows; for example, a
     * 16-character time yields its first 10, and a shorter value, even an empty one, is returned
     * whole.
     */
    private String getDateKey(String date) {
        return date.length() >= 10 ? date.substring(0, 10) : date;
    }

    /**
     * Returns the day of month for a "yyyy-MM-dd HH:mm" string parsed in the default locale, or 0
     * for an empty string.
     */
    public int getDayByString(String date) {
        int dateTime = 0;
        if (!"".equals(date)) {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            try {
                Date ndate = sf.parse(date);
                calendar.setTime(ndate);
            } catch (ParseException e) {
                // On a parse failure the calendar still holds the current time, so today's day of
                // month is returned instead of 0.
                e.printStackTrace();
            }
            dateTime = calendar.get(Calendar.DAY_OF_MONTH);
        }
        return dateTime;
    }

    /**
     * ButterKnife fills the annotated fields from the row view in the constructor, and each id
     * must exist in the inflated layout.
     */
    static class ViewHolder {
        @BindView(R.id.wrong_question_date)
        TextView wrongQuestionDate;

        @BindView(R.id.socer_isshow)
        LinearLayout socer_isshow;

        @BindView(R.id.wrong_question_head)
        LinearLayout wrongQuestionHead;

        @BindView(R.id.wrong_question_type)
        TextView wrongQuestionType;
        @BindView(R.id.wrong_question_context)
        TextView wrongQuestionContext;
        @BindView(R.id.wrong_question_answer)
        TextView wrongQuestionAnswer;
        @BindView(R.id.wrong_question_num)
        TextView wrongQuestionNum;
        @BindView(R.id.wrong_question_rate)
        TextView wrongQuestionRate;

        @BindView(R.id.wrong_question_bottome_line)
        View viewBottomeLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
