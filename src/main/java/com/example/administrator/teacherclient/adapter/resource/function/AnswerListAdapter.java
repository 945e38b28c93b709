/*
 * Gives a list one row per entry in names, numbering rows from 1 by their position. The row count
 * depends on names alone, and numbers is read at the same index. Each new row gets a ViewHolder
 * bound by Butter Knife, and that holder is stored in the view's tag. Later binds of a recycled
 * view reuse it without new lookups.
 */
package com.example.administrator.teacherclient.adapter.resource.function;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;

import java.util.List;

/**
 * Quick-answer results in answer order: place, student name and student number. The two lists
 * are index-aligned and kept by reference.
 */
public class AnswerListAdapter extends BaseAdapter {

    private List<String> names;
    private List<String> numbers;
    private Context context;

    public AnswerListAdapter(List<String> names, List<String> numbers, Context context) {
        this.names = names;
        this.numbers = numbers;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null names list gives an empty list view.
        return names == null ? 0 : names.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns only the name. The matching number is not part of the item.
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with the parent but without attaching gives the row the list's layout
            // params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_answer_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rank is position plus one, so row 0 shows "1".
        holder.tvRank.setText(String.valueOf(position + 1));
        holder.tvName.setText(names.get(position));
        // If numbers is shorter than names, the extra rows show a blank number instead of failing.
        // For example, with 3 names and 2 numbers, row 2 gets "".
        holder.tvNumber.setText(position < numbers.size() ? numbers.get(position) : "");
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        ViewHolder(View view) {
            // Fills all three fields at once and fails if the row layout lacks any of their ids.
            ButterKnife.bind(this, view);
        }
    }
}
