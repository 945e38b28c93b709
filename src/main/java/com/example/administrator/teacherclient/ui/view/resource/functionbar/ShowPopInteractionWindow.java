/*
 * Popup listing six class-interaction entries, built from R.layout.pop_interaction_window at
 * wrap-content width and full height. Every entry gets the same listener supplied by the caller,
 * so the caller switches on view id, as the interaction listener in ResourceFounctionBar does.
 */
package com.example.administrator.teacherclient.ui.view.resource.functionbar;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;

public class ShowPopInteractionWindow extends ShowPopUpWindow {

    private Activity context;

    @BindView(R.id.assign_topic_ll)
    LinearLayout assignTopicLl;//布置任务

    @BindView(R.id.statistic_analysis_ll)
    LinearLayout statisticAnalysisLl;//统计分析

    @BindView(R.id.discussion_ll)
    LinearLayout discussionLl;//讨论

    @BindView(R.id.race_answer_ll)
    LinearLayout raceAnswerLl;//抢答

    @BindView(R.id.random_ll)
    LinearLayout randomLl;//随机

    @BindView(R.id.commend_ll)
    LinearLayout commendLl;//表扬

    private MyApplication application;

    /**
     * context must be non-null and its application must be a MyApplication, since it is
     * dereferenced and cast right after being logged. initBasePopWindow must run before
     * ButterKnife.bind so getView() returns the inflated entries.
     */
    public ShowPopInteractionWindow(Activity context, int orientation, View.OnClickListener clickListener) {
        Log.e("ShowPopInteractionWindo", "context==null:" + (context==null));
        super.setContext(context);
        this.context = context;
        application = (MyApplication) context.getApplicationContext();
        initBasePopWindow(R.layout.pop_interaction_window, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, orientation);
        ButterKnife.bind(this, getView());
        assignTopicLl.setOnClickListener(clickListener);
        statisticAnalysisLl.setOnClickListener(clickListener);
        discussionLl.setOnClickListener(clickListener);
        raceAnswerLl.setOnClickListener(clickListener);
        randomLl.setOnClickListener(clickListener);
        commendLl.setOnClickListener(clickListener);
    }
}
