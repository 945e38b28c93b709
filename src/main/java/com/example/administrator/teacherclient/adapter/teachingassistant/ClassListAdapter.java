/*
 * Lists class names and marks the row at curPosition. That row gets a blue background with white
 * text, and every other row gets a white background with gray text. setCurPosition moves the mark
 * and redraws every row. There is no holder, so the name view is looked up on each bind.
 */
package com.example.administrator.teacherclient.adapter.teachingassistant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.teachingassistant.AssistantClassBean;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.util.List;

/**
 * The assistant's classes; the current one (the first at start) is drawn blue.
 */
public class ClassListAdapter extends BaseAdapter {

    private Context context;
    private List<AssistantClassBean.ClassData> mClassList;
    /**
     * An index into the list, not a class id. A value outside the list marks no row.
     */
    private int curPosition = 0;

    public ClassListAdapter(Context context, List<AssistantClassBean.ClassData> mClassList) {
        this.context = context;
        this.mClassList = mClassList;
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
        // Redraws all rows, so the old mark is cleared and the new one drawn in one pass.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return mClassList == null ? 0 : mClassList.size();
    }

    @Override
    public Object getItem(int position) {
        return mClassList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_assistant_class, parent, false);
        }
        TextView tvClassName = (TextView) convertView.findViewById(R.id.tv_class_name);
        tvClassName.setText(mClassList.get(position).getClassName());
        boolean current = position == curPosition;
        // Both branches set a background, so a recycled row loses a highlight it no longer owns.
        tvClassName.setBackgroundResource(current ? R.color.t_blue : R.color.white);
        // The text colour follows the same flag as the background, giving white on blue or gray on
        // white.
        tvClassName.setTextColor(UiUtil.getColor(current ? R.color.white : R.color.t_gray));
        return convertView;
    }
}
