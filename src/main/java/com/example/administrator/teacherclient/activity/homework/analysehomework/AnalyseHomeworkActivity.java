/*
 * Hosts an EvaluationAndTestResourceFragment inside the analyse_homework_framelayout container,
 * and closes when the back text view is tapped. onCreate inflates the layout and binds views
 * before the fragment transaction, because replace targets a container that exists only after
 * setContentView.
 */
package com.example.administrator.teacherclient.activity.homework.analysehomework;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.interfaces.resource.IResourceRefresh;
import com.example.administrator.teacherclient.ui.fragment.resource.evaluation_resource.EvaluationAndTestResourceFragment;

public class AnalyseHomeworkActivity extends BaseActivity {


    @BindView(R.id.back_tv_daily_homework)
    TextView backTvDailyHomework;
    @BindView(R.id.analyse_homework_framelayout)
    FrameLayout analyseHomeworkFramelayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analyse_homework);
        ButterKnife.bind(this);
        EvaluationAndTestResourceFragment evaluationFragment = new EvaluationAndTestResourceFragment();
        // The fragment gets a refresh listener whose resetEditBtn does nothing, so edit-button
        // resets the fragment asks for change nothing on this screen.
        evaluationFragment.setiResourceRefresh(new IResourceRefresh() {
            @Override
            public void resetEditBtn() {

            }
        });
        FragmentManager manager = getSupportFragmentManager();
        // replace, rather than add, swaps out any fragment already in the container for this new
        // instance.
        manager.beginTransaction()
                .replace(R.id.analyse_homework_framelayout, evaluationFragment)
                .commit();
    }

    @OnClick(R.id.back_tv_daily_homework)
    public void onViewClicked() {
        // Finishing returns to whichever screen started this one.
        finish();
    }
}
