/*
 * Shows classes or groups as an expandable list in which each group has exactly one child row.
 * That row holds a non-scrolling grid of the group's students. The group row shows the class name,
 * and the child row gets a new grid adapter over the group's student list on every bind. Ticking a
 * student writes the box state straight into its StudentBean. When the host is a
 * SendChoseStudentActivity, it then rescans every student in every group and passes whether all
 * are ticked to setCheckAll. setData replaces the groups, redraws and expands each group so every
 * grid is visible.
 */
package com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.assignhomework.SendChoseStudentActivity;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.ClassStudentBean;
import com.example.administrator.teacherclient.bean.resource.founction.StudentBean;
import com.example.administrator.teacherclient.ui.view.homework.correcthomework.NoSrollGridView;

import java.util.List;

/**
 * Classes (or groups) as expandable rows, each with one child: a grid of its students. Tapping a
 * student toggles it and keeps the screen's select-all label in step.
 */
public class ExpandableListWithGridViewAdapter extends BaseExpandableListAdapter {

    private Activity activity;
    private List<ClassStudentBean> data;

    public ExpandableListWithGridViewAdapter(Activity activity, List<ClassStudentBean> data) {
        this.activity = activity;
        this.data = data;
    }

    /**
     * Shows the given classes or groups, all expanded.
     */
    public void setData(List<ClassStudentBean> data, ExpandableListView listView) {
        this.data = data;
        notifyDataSetChanged();
        // data must not be null here, because size is read without a check; an empty list expands
        // nothing.
        for (int i = 0; i < data.size(); i++) {
            // Groups in an ExpandableListView start collapsed, so without this step each grid
            // stays hidden until its header is tapped.
            listView.expandGroup(i);
        }
    }

    @Override
    public int getGroupCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has one child, the grid, whatever its student count. A group with no
        // students still gets a child row holding an empty grid.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child item is the whole student list, matching the single grid row.
        return data.get(groupPosition).getStudentBeanList();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_student_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_group_name)).setText(data.get(groupPosition).getClassName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_student_grid, parent, false);
        }
        NoSrollGridView gridView = (NoSrollGridView) convertView.findViewById(R.id.gv_students);
        // A new grid adapter on each bind means a recycled child row never shows another group's
        // students.
        gridView.setAdapter(new StudentGridAdapter(data.get(groupPosition).getStudentBeanList()));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The child row itself takes no clicks; only the checkboxes inside the grid respond.
        return false;
    }

    /**
     * Returns true only when no student in any group is unticked, so an empty data list also gives
     * true. It walks every group on each tap.
     */
    private boolean isAllChecked() {
        for (ClassStudentBean group : data) {
            for (StudentBean student : group.getStudentBeanList()) {
                if (!student.isCheck()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The students of one class or group; the beans are shared between the tabs.
     */
    private class StudentGridAdapter extends BaseAdapter {
        private List<StudentBean> students;

        StudentGridAdapter(List<StudentBean> students) {
            this.students = students;
        }

        @Override
        public int getCount() {
            // A group whose student list is null shows an empty grid.
            return students == null ? 0 : students.size();
        }

        @Override
        public Object getItem(int position) {
            return students.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                convertView = activity.getLayoutInflater().inflate(R.layout.item_student_check, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final StudentBean student = students.get(position);
            holder.cbStudent.setText(student.getStuName());
            holder.cbStudent.setChecked(student.isCheck());
            holder.cbStudent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box has already toggled when onClick runs. Its new state goes into the
                    // shared bean before isAllChecked reads the beans.
                    student.setCheck(holder.cbStudent.isChecked());
                    // Only this activity receives the select-all state; other hosts just get the
                    // bean updated.
                    if (activity instanceof SendChoseStudentActivity) {
                        ((SendChoseStudentActivity) activity).setCheckAll(isAllChecked());
                    }
                }
            });
            return convertView;
        }
    }

    static class ViewHolder {
        @BindView(R.id.cb_student)
        CheckBox cbStudent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
