package com.example.administrator.teacherclient.view.dockingexpandablelistview;

import android.content.Context;

import com.example.administrator.teacherclient.bean.homework.task.TaskStudentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups of students for a DockingExpandableListView: each addGroup title is followed by an
 * addChild list. Also remembers the selected student (child and group), the first one at start.
 */
public class DemoDockingAdapterDataSource {

    private final List<String> titles = new ArrayList<>();
    private final List<List<TaskStudentBean.DataListStudent>> groups = new ArrayList<>();
    private int currentChild;
    private int currentGroup;

    public DemoDockingAdapterDataSource(Context context) {
    }

    public void addGroup(String title) {
        titles.add(title);
    }

    public void addChild(List<TaskStudentBean.DataListStudent> students) {
        groups.add(students == null ? new ArrayList<TaskStudentBean.DataListStudent>() : students);
    }

    public String getGroupTitle(int group) {
        return group < titles.size() ? titles.get(group) : "";
    }

    /** The students of a group. */
    public List<TaskStudentBean.DataListStudent> getGroup(int group) {
        return groups.get(group);
    }

    public List<List<TaskStudentBean.DataListStudent>> getGroupData() {
        return groups;
    }

    public int getCurrent() {
        return currentChild;
    }

    public int getCurrentGroup() {
        return currentGroup;
    }

    public void setCurrent(int child, int group) {
        currentChild = child;
        currentGroup = group;
    }
}
