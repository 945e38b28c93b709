/*
 * Gives a grid one cell per student name. setStudentList replaces the whole list and refreshes, so
 * one adapter can switch between groups of students. Cells are recycled, but there is no holder,
 * so the name view is looked up again on every bind.
 */
package com.example.administrator.teacherclient.adapter.resource.function;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;

import java.util.List;

/**
 * Grid of student names under the answer statistics chart (not submitted, or submitted once that
 * slice is picked).
 */
public class UnSubmitStudentGvAdapter extends BaseAdapter {

    private Context context;
    private List<String> studentList;

    public UnSubmitStudentGvAdapter(Context context, List<String> studentList) {
        this.context = context;
        this.studentList = studentList;
    }

    public void setStudentList(List<String> studentList) {
        this.studentList = studentList;
        // Makes the grid ask again for the count and the cells. Without it, the grid keeps showing
        // the old group.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows no cells.
        return studentList == null ? 0 : studentList.size();
    }

    @Override
    public Object getItem(int position) {
        return studentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell only needs new text, so inflation happens just when no old view is
        // offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_unsubmit_student, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_student_name)).setText(studentList.get(position));
        return convertView;
    }
}
