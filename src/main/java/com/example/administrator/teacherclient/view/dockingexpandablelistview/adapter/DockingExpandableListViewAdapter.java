/*
 * Adapts DemoDockingAdapterDataSource to an expandable list without copying its data: every count
 * and row is read from the source when the list asks for it. Group positions index the source's
 * child lists and titles in step, so group n shows the n-th addChild list under the n-th addGroup
 * title. Rows reuse convertView and reset every styled property each time, so a recycled row never
 * keeps an old selection colour.
 */
package com.example.administrator.teacherclient.view.dockingexpandablelistview.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.task.TaskStudentBean;
import com.example.administrator.teacherclient.view.dockingexpandablelistview.DemoDockingAdapterDataSource;
import com.example.administrator.teacherclient.view.dockingexpandablelistview.view.DockingExpandableListView;

/**
 * Shows a DemoDockingAdapterDataSource: a title row per group with its count and an open/closed
 * arrow (item_commit_state_title), a name row per student (item_commit_state_student), the
 * selected student highlighted.
 */
public class DockingExpandableListViewAdapter extends BaseExpandableListAdapter {

    /**
     * Background of the selected student's row, paired with white text.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#3F9BFF");

    private final Context context;
    private final DemoDockingAdapterDataSource source;

    public DockingExpandableListViewAdapter(Context context, DockingExpandableListView listView,
                                            DemoDockingAdapterDataSource source) {
        // The source is held by reference, so later changes to it show once the list redraws its
        // rows.
        this.context = context;
        this.source = source;
    }

    @Override
    public int getGroupCount() {
        // Counts child lists, not titles: a group added with addChild but without addGroup still
        // appears, with an empty title.
        return source.getGroupData().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A position past the added child lists makes getGroup throw IndexOutOfBoundsException.
        return source.getGroup(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return source.getGroupTitle(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return source.getGroup(groupPosition).get(childPosition);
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
        // Ids are positions, so an id names a slot, not a student, and cannot be stable across
        // data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_commit_state_title, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.tv_commit_state_title);
        // R.string.txt_count is used as a format with one argument, the group's student count,
        // appended after the title.
        title.setText(source.getGroupTitle(groupPosition)
                + String.format(context.getString(R.string.txt_count), getChildrenCount(groupPosition)));
        ImageView arrow = (ImageView) convertView.findViewById(R.id.pack_up_iv);
        // take_up shows while the group is open, take_down while it is closed.
        arrow.setImageResource(isExpanded ? R.drawable.take_up : R.drawable.take_down);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_commit_state_student, parent, false);
        }
        TaskStudentBean.DataListStudent student = source.getGroup(groupPosition).get(childPosition);
        TextView name = (TextView) convertView.findViewById(R.id.tv_student_name);
        name.setText(student.getStudentName());
        // Both indexes must match: with the current selection at child 0 of group 0, child 0 of
        // group 1 stays plain.
        boolean selected = groupPosition == source.getCurrentGroup() && childPosition == source.getCurrent();
        name.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
        // Colour and background are set on every call because convertView may come from a row that
        // was highlighted.
        convertView.setBackgroundColor(selected ? SELECTED_COLOR : Color.TRANSPARENT);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every student row can be tapped, so the list delivers child clicks for all of them.
        return true;
    }
}
