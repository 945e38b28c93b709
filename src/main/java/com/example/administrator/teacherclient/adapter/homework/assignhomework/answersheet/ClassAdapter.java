/*
 * Lists the classes a homework can be sent to, one row per bean with a checkbox, the class name
 * and the student count text. On every bind the bean's check flag sets the box. Ticking the box
 * only reports currentClass(position, checked) to the listener; the adapter does not write the new
 * state back to the bean. The checkbox is made non-focusable when the row is inflated, so row
 * clicks still reach the list's own item handling. setClassBeanList replaces the list and redraws.
 */
package com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet;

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
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.ClassBean;

import java.util.List;

/**
 * Classes to send to: a checkbox, the class name and its chosen student count. Ticking the box
 * reports currentClass(position, checked); the row click stays with the list (student picker).
 */
public class ClassAdapter extends BaseAdapter {

    private Context context;
    private List<ClassBean> classBeanList;
    private onClassClickListner onClassClickListner;

    public ClassAdapter(Context context, List<ClassBean> classBeanList) {
        this.context = context;
        this.classBeanList = classBeanList;
    }

    public void setClassBeanList(List<ClassBean> classBeanList) {
        this.classBeanList = classBeanList;
        notifyDataSetChanged();
    }

    public void setOnClassClickListner(onClassClickListner onClassClickListner) {
        this.onClassClickListner = onClassClickListner;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be built before the data arrives.
        return classBeanList == null ? 0 : classBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return classBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_send_class, parent, false);
            holder = new ViewHolder(convertView);
            // A focusable box would take the row's clicks away from the list.
            holder.cbClass.setFocusable(false);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // position is captured for the listener, so each rebind of a recycled row sets a new
        // listener carrying its new position.
        ClassBean bean = classBeanList.get(position);
        holder.cbClass.setChecked(bean.isCheck());
        holder.tvClassName.setText(bean.getClassName());
        holder.tvStudentCount.setText(bean.getClassStudentCount());
        holder.cbClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set after the rows are drawn.
                if (onClassClickListner != null) {
                    // When onClick runs the box has already toggled, so true means the class was
                    // just ticked.
                    onClassClickListner.currentClass(position, holder.cbClass.isChecked());
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.cb_class)
        CheckBox cbClass;
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        @BindView(R.id.tv_student_count)
        TextView tvStudentCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface onClassClickListner {
        void currentClass(int position, boolean check);
    }
}
