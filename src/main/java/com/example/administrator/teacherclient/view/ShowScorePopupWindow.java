/*
 * Full-screen popup listing score ranges in a four-column grid so the user can pick one. Setup
 * follows the same order as the other popups: a base popup with the score layout and background,
 * then ButterKnife binding, then initView for the grid. On a tap, the entry at that position in
 * dataBeanList supplies its minimum, maximum and level text to OnSelectScore.
 */
package com.example.administrator.teacherclient.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.homework.wrongbook.PopScoreAdapter;
import com.example.administrator.teacherclient.bean.homework.wrongbook.GetSeriousLevelBean;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;

import java.util.List;

/**
 * 分数段的选择
 */

public class ShowScorePopupWindow extends ShowPopUpWindow {

    Activity context;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<GetSeriousLevelBean.DataBean> dataBeanList;

    private PopScoreAdapter popScoreAdapter;

    private OnSelectScore onSelectScore;

    private View view;

    public ShowScorePopupWindow(Activity context,
                                List<GetSeriousLevelBean.DataBean> dataBeanList, OnSelectScore onSelectScore) {
        super.setContext(context);
        this.context = context;
        this.dataBeanList=dataBeanList;
        this.onSelectScore=onSelectScore;

        int contentView = R.layout.pop_score_layout;
        int d = 8;
        int h = WindowManager.LayoutParams.MATCH_PARENT;
        int w = WindowManager.LayoutParams.MATCH_PARENT;
        // 初始化
        initBasePopWindow(contentView, w, h, d);
        //设置背景
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
        // initView runs after binding because it uses the bound recyclerView.
        initView();
    }

    private void initView() {
        popScoreAdapter = new PopScoreAdapter(context, new PopScoreAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, GetSeriousLevelBean.DataBean bean) {
                // The values are read from dataBeanList by position, not from the bean argument.
                onSelectScore.onSelectScore(dataBeanList.get(position).getSeriousMin(),dataBeanList.get(position).getSeriousMax(),dataBeanList.get(position).getSeriousLevelInfo());
            }
        }, dataBeanList);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(popScoreAdapter);
    }

    /**
     * min and max are passed as strings taken from the list entry, together with that entry's
     * level text.
     */
    public interface OnSelectScore{
        void onSelectScore(String min, String max, String levelInfo);
    }

}
