/*
 * Wraps the pop_test_list_window layout in the shared ShowPopUpWindow base at wrap-content size
 * and exposes its test list ListView for callers to fill.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;

public class ShowPopStatisticsTestListWindow extends ShowPopUpWindow {
    @BindView(R.id.test_list_lv)
    ListView testListLv;
    private Activity context;
    private MyApplication application;


    public ShowPopStatisticsTestListWindow(Activity context, int type) {
        super.setContext(context);
        this.context = context;
        this.application = (MyApplication) context.getApplicationContext();

        // 传自定义布局的layoutId
        initBasePopWindow(R.layout.pop_test_list_window, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, type);
        // Binding runs after initBasePopWindow, so getView() returns the inflated layout that
        // holds test_list_lv.
        ButterKnife.bind(this, this.getView());
    }

    public ListView getTestListLv() {
        return testListLv;
    }
}
