/*
 * Full-screen popup that lets the user pick a date entry from a five-column grid. The constructor
 * sets up the base popup with the date layout and a colored background, binds the views with
 * ButterKnife, and then wires up the adapter and the clear button. Tapping a cell passes that
 * entry's name and detail to OnSelectDate.onSelectDate, and tapping the clear text passes the
 * first entry's values to clearDate.
 */
package com.example.administrator.teacherclient.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.PopDateAdapter;
import com.example.administrator.teacherclient.bean.common.DateBean;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;

import java.util.List;

/**
 * 选择日期
 */

public class ShowPopDateWindow extends ShowPopUpWindow {

    Activity context;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<DateBean> dateBeanList;

    private PopDateAdapter popDateAdapter;

    private OnSelectDate onSelectDate;

    private View view;

    @BindView(R.id.clear_TextView)
    TextView clearTextView;

    public ShowPopDateWindow(Activity context,
                             List<DateBean> dateBeanList, OnSelectDate onSelectDate) {
        super.setContext(context);
        this.context = context;
        this.dateBeanList=dateBeanList;
        this.onSelectDate=onSelectDate;

        int contentView = R.layout.pop_date_layout;
        int d = 8;
        int h = WindowManager.LayoutParams.MATCH_PARENT;
        int w = WindowManager.LayoutParams.MATCH_PARENT;
        // 初始化
        initBasePopWindow(contentView, w, h, d);
        //设置背景
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        // Binding has to come after initBasePopWindow, which receives the layout, and before
        // initView, which uses recyclerView and clearTextView.
        ButterKnife.bind(this, getView());
        initView();
    }

    private void initView() {
        popDateAdapter = new PopDateAdapter(context, new PopDateAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes straight into dateBeanList, the same list that is given to the
                // adapter.
                onSelectDate.onSelectDate(dateBeanList.get(position).getDateName(),dateBeanList.get(position).getDateDetail());
            }
        }, dateBeanList);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.setAdapter(popDateAdapter);

        clearTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing reports the values of entry 0, so the list needs at least one entry
                // when this is tapped.
                onSelectDate.clearDate(dateBeanList.get(0).getDateName(),dateBeanList.get(0).getDateDetail());
            }
        });
    }

    /**
     * Callback for the host; both methods receive a date name and its detail string.
     */
    public interface OnSelectDate{
        void onSelectDate(String getDateName,String dateDetail);
        void clearDate(String getDateName,String dateDetail);
    }
}
