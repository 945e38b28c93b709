package com.example.administrator.teacherclient.view.dockingexpandablelistview.controller;

import android.view.View;

/**
 * Fills the header docked at the top of a DockingExpandableListView for the group it now stands
 * for, or hears that no header is shown.
 */
public interface IDockingHeaderUpdateListener {
    void onUpdate(View headerView, int groupPosition, boolean expanded);

    void onHide();
}
