/*
 * Feeds a ListView with homework entries, showing a date header only where an entry's submit date
 * differs from the entry above it. The constructor keeps the list and seeds currentDate. getView
 * rewrites currentDate from the entry just above on every call, then compares against it to decide
 * both the header and the bottom view. getView inflates a new row on every call and never reuses
 * convertView.
 */
package com.example.administrator.teacherclient.adapter.homework.analysehomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.analysehomework.DailyHomework;

import java.util.List;

public class DailyHomeworkAdapter extends BaseAdapter {

    Context context;
    List<DailyHomework> dailyHomework;
    /**
     * Holds the submit date of the entry before the one being bound. getView overwrites it before
     * each read, so outside getView its value depends on the last row drawn.
     */
    String currentDate;

    public DailyHomeworkAdapter(Context context, List<DailyHomework> dailyHomework) {
        this.context = context.getApplicationContext();
        this.dailyHomework = dailyHomework;
        // An empty list leaves an empty date here, and a null list throws on size().
        if (dailyHomework.size() > 0) {
            currentDate = dailyHomework.get(0).getSubmitDate();
        } else {
            currentDate = "";
        }

    }

    @Override
    public int getCount() {
        return dailyHomework.size();
    }

    @Override
    public Object getItem(int position) {
        return dailyHomework.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        view = LayoutInflater.from(context).inflate(R.layout.daily_homework_item, null);
        TextView analyse_homework_date = (TextView) view.findViewById(R.id.analyse_homework_date);
        View daily_homework_bottom = view.findViewById(R.id.daily_homework_bottom);
        LinearLayout analyse_homework_date_layout = (LinearLayout) view.findViewById(R.id.analyse_homework_date_layout);
        // Example with dates A, A, B: row 0 shows header A. Row 1 matches A above, so no header
        // text is set. Row 2 differs from A, so header B is shown.
        if (position == 0) {
            analyse_homework_date_layout.setVisibility(View.VISIBLE);
            analyse_homework_date.setText(dailyHomework.get(0).getSubmitDate());
            currentDate = dailyHomework.get(0).getSubmitDate();
        } else {
            // The comparison is called on the previous entry's date, so a null date there throws
            // NullPointerException.
            currentDate = dailyHomework.get(position - 1).getSubmitDate();
            if (!currentDate.equals(dailyHomework.get(position).getSubmitDate())) {
                analyse_homework_date_layout.setVisibility(View.VISIBLE);
                analyse_homework_date.setText(dailyHomework.get(position).getSubmitDate());
            }
        }

        if (position <= dailyHomework.size() - 1) {
            // Row 0 and rows whose date matches the row above show the bottom view. The first row
            // of a new date hides it, as row 2 does in the A, A, B case.
            if (currentDate.equals(dailyHomework.get(position).getSubmitDate())) {
                daily_homework_bottom.setVisibility(View.VISIBLE);
            } else {
                daily_homework_bottom.setVisibility(View.GONE);
            }
        } else {
            daily_homework_bottom.setVisibility(View.GONE);
        }
        TextView daily_homework_date = (TextView) view.findViewById(R.id.daily_homework_date);
        TextView daily_homework_title = (TextView) view.findViewById(R.id.daily_homework_title);
        daily_homework_date.setText(dailyHomework.get(position).getSubmitDate());
        daily_homework_title.setText(dailyHomework.get(position).getTitle());


        return view;
    }
}
