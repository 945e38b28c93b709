/*
 * Shows a speak-comments screen with a horizontal strip of question numbers and a ten-column grid
 * of the same numbers that the more button shows or hides. onCreate binds the views through
 * ButterKnife and then calls initView, which creates one QuestionNumberAdapter and attaches it to
 * both lists, so both show the same items. After that, initListenr registers click handling on
 * that adapter, so the adapter must exist before initListenr runs. Tapping a number scrolls the
 * strip to that position and, while the more button is visible, closes the grid.
 */
package com.example.administrator.teacherclient.activity.homework.comments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.homework.comments.QuestionNumberAdapter;
import com.example.administrator.teacherclient.bean.homework.comments.QuestionNumberBean;
import com.example.administrator.teacherclient.interfaces.resource.ResourceFunctionInterface;
import com.example.administrator.teacherclient.ui.view.resource.functionbar.ResourceFounctionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 说讲评界面
 */

public class SpeakCommentsActivity extends BaseActivity {


    @BindView(R.id.resource_founction_bar)
    ResourceFounctionBar mResourceFounctionBar;
    @BindView(R.id.recyclerview_title)
    RecyclerView mRecyclerViewTitle;
    @BindView(R.id.recyclerview_grid_more)
    RecyclerView mRecyclerViewGridMore;
    @BindView(R.id.iv_btn_more)
    ImageView mIvBtnMore;
    /**
     * Shared by both RecyclerViews, so its item list and click listener serve the strip and the
     * grid alike.
     */
    private QuestionNumberAdapter mQuestionNumberAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speak_comments);
        ButterKnife.bind(this);
        // initView must run before initListenr, because initListenr dereferences
        // mQuestionNumberAdapter, which initView assigns.
        initView();
        initListenr();
    }

    /**
     * Builds the question list, then attaches one adapter to a horizontal strip and to a grid.
     */
    private void initView() {
        List<QuestionNumberBean> list = new ArrayList<>();
        // Produces 23 entries whose question numbers are the strings "0" through "22".
        for (int i = 0; i < 23; i++) {
            QuestionNumberBean questionNumberBean = new QuestionNumberBean();
            questionNumberBean.setQuestionNo(i + "");
            list.add(questionNumberBean);
        }
        // Horizontal and not reversed, so item 0 sits at the start of the strip and
        // smoothScrollToPosition can move along it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewTitle.setLayoutManager(layoutManager);
        mQuestionNumberAdapter = new QuestionNumberAdapter(this, list);
        mRecyclerViewTitle.setAdapter(mQuestionNumberAdapter);

        // Ten columns stacked vertically, so the 23 entries fill two full rows and a third row of
        // 3.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 10, RecyclerView.VERTICAL, false);
        mRecyclerViewGridMore.setLayoutManager(gridLayoutManager);
        // The same adapter instance as the strip, so a tap in either list reaches the one listener
        // set in initListenr.
        mRecyclerViewGridMore.setAdapter(mQuestionNumberAdapter);
    }

    private void initListenr() {
        mQuestionNumberAdapter.setOnClickListener(new QuestionNumberAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String questionId) {
                // The grid is hidden only when the more button is visible; otherwise a tap leaves
                // the grid as it is.
                if (mIvBtnMore.getVisibility() == View.VISIBLE)
                    mRecyclerViewGridMore.setVisibility(View.GONE);
                // position is the tapped adapter index, which is the same in both lists, so a tap
                // in the grid also moves the strip to that number.
                mRecyclerViewTitle.smoothScrollToPosition(position);
            }
        });

        mResourceFounctionBar.setResourceFunctionInterface(new ResourceFunctionInterface() {
            @Override
            public void onLayoutClick() {

            }

            @Override
            public void showOrHideJjView(int state) {

            }

            @Override
            public void assignTopic() {

            }

            @Override
            public void commend() {

            }

            @Override
            public void raceAnswer() {

            }

            @Override
            public void random() {

            }

            @Override
            public void discussion() {

            }

            @Override
            public void chose() {

            }

            @Override
            public void pen() {

            }

            @Override
            public void eraser() {

            }

            @Override
            public void interaction() {

            }

            @Override
            public void focus() {

            }

            @Override
            public void snapshoot() {

            }

            @Override
            public void whiteboard() {

            }

            @Override
            public void takephotoExplain() {

            }

            @Override
            public void recordVideo() {

            }

            @Override
            public void onWindowDismiss() {

            }

            /**
             * 清空
             */
            @Override
            public void clearAll() {

            }

            @Override
            public void erasure1() {

            }

            @Override
            public void erasure2() {

            }

            @Override
            public void erasure3() {

            }

            @Override
            public void upStep() {

            }

            @Override
            public void statisticAnalysis() {

            }

            @Override
            public void colorPallet(String color) {

            }

            @Override
            public void inkThick(int type) {

            }

        });
    }

    /**
     * The switch holds a single case because this handler is bound to iv_btn_more alone.
     */
    @OnClick(R.id.iv_btn_more)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_more:
                showHideQuestionNumber();
                break;
        }
    }

    /**
     * Flips the grid between VISIBLE and GONE; any state other than VISIBLE, including INVISIBLE,
     * becomes VISIBLE.
     */
    private void showHideQuestionNumber() {
        if (mRecyclerViewGridMore.getVisibility() == View.VISIBLE) {
            mRecyclerViewGridMore.setVisibility(View.GONE);
        } else {
            mRecyclerViewGridMore.setVisibility(View.VISIBLE);
        }
    }

}
