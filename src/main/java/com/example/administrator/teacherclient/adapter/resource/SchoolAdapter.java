/*
 * Shows a tickable list of grades. The ticked state is held in each bean's checked field rather
 * than in the views, so recycled rows stay correct and the caller can read the choice from its own
 * list. Tapping a row flips that field and redraws every row; when a grade becomes ticked, the
 * optional listener gets 3. It shares the item_class row layout with ClassAdapter.
 */
package com.example.administrator.teacherclient.adapter.resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.resource.GradeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grades of the school to share a video to. Ticking a grade reports onChanged(3), on which the window clears the class choice. checked is 1 or 0.
 */
public class SchoolAdapter extends BaseAdapter {

    private Context context;
    /**
     * Empty at start so the list can be shown before setDatas; a later null is treated as no rows.
     */
    private List<GradeBean> datas = new ArrayList<>();
    private OnAdapterCheckedChanged onCheckedChanged;

    public SchoolAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<GradeBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnCheckedChanged(OnAdapterCheckedChanged onCheckedChanged) {
        this.onCheckedChanged = onCheckedChanged;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_class, parent, false);
            holder = new ViewHolder(convertView);
            // Taps on the box go to the row.
            holder.childCb.setClickable(false);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GradeBean bean = datas.get(position);
        holder.classNameTv.setText(bean.getGradeName());
        // Ticked only when checked equals 1.
        holder.childCb.setChecked(bean.getChecked() == 1);
        // A fresh listener on every call, since it holds the bean for this position and the view
        // may have shown another grade before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle by example: 1 gives 0, 0 gives 1, and any other value also gives 1.
                bean.setChecked(bean.getChecked() == 1 ? 0 : 1);
                notifyDataSetChanged();
                // Only a new tick is reported; removing one is silent.
                if (bean.getChecked() == 1 && onCheckedChanged != null) {
                    onCheckedChanged.onChanged(3);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.child_cb)
        CheckBox childCb;
        @BindView(R.id.class_name_tv)
        TextView classNameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
