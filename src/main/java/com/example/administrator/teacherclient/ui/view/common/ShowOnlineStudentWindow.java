/*
 * Builds a full-screen pop-up from pop_online_student through ShowPopUpWindow's setContext and
 * initBasePopWindow, keeping its title and grid views. Each refreshStudentOnline call refills the
 * grid from a plain string array, and the close text dismisses the window.
 */
package com.example.administrator.teacherclient.ui.view.common;

import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;

/**
 * A bottom window listing student names under a title (e.g. who has not finished a task).
 */
public class ShowOnlineStudentWindow extends ShowPopUpWindow {

    private final TextView titleTv;
    private final GridView studentGv;
    /**
     * Kept as the context for the grid adapters that refreshStudentOnline creates.
     */
    private final BaseActivity activity;

    public ShowOnlineStudentWindow(BaseActivity activity) {
        this.activity = activity;
        setContext(activity);
        View view = initBasePopWindow(R.layout.pop_online_student, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, 2);
        titleTv = (TextView) view.findViewById(R.id.tv_title);
        studentGv = (GridView) view.findViewById(R.id.gv_student);
        // The close text is the only dismiss control wired up here.
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canclePopUpWindow();
            }
        });
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void refreshStudentOnline(String[] names) {
        // Each call replaces the previous adapter entirely. Names appear one per cell, in array
        // order, using the platform's single-line text layout.
        studentGv.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
    }
}
