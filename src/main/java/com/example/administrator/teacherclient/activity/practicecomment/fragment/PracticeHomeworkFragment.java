/*
 * Shows an evaluation list in a ListView and a time list in a RecyclerView, both backed by lists
 * the fragment owns. onCreateView binds views, fills both lists with initData, then builds
 * adapters over the same list objects in initView. getInstance hands out one static shared
 * instance. onDestroyView unbinds the views and drops the root view and adapters, but keeps the
 * data lists.
 */
package com.example.administrator.teacherclient.activity.practicecomment.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.resource.EvaluationTimeAdapter;
import com.example.administrator.teacherclient.bean.resource.EvaluationBean;
import com.example.administrator.teacherclient.bean.resource.EvaluationTimeBean;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.fragment.resource.evaluation_resource.EvaluationAdapter;
import com.example.administrator.teacherclient.ui.view.homework.classtest.SwipeRefreshView;

import java.util.ArrayList;
import java.util.List;

public class PracticeHomeworkFragment extends BaseFragment {
    /**
     * Static, so one fragment object lives for the process and is returned to every caller of
     * getInstance.
     */
    static PracticeHomeworkFragment instance;
    Unbinder unbinder;
    @BindView(R.id.evaluation_list_title_tv)
    TextView evaluationListTitleTv;
    @BindView(R.id.evaluation_search_content_et)
    EditText evaluationSearchContentEt;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.refresh_tv)
    TextView refreshTv;
    @BindView(R.id.evaluation_time_recycleview)
    RecyclerView evaluationTimeRecycleview;
    @BindView(R.id.evaluation_resource_lv)
    ListView evaluationResourceLv;
    @BindView(R.id.refresh_view)
    SwipeRefreshView refreshView;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.is_show_hide)
    LinearLayout isShowHide;
    private View rootView;
    private List<EvaluationTimeBean> timeList = new ArrayList<>();
    private List<EvaluationBean> evaluationList = new ArrayList<>();
    private EvaluationTimeAdapter evaluationTimeAdapter;
    private PracticeHomeworkAdapter evaluationAdapter;

    public static PracticeHomeworkFragment getInstance() {
        if (instance == null) {
            instance = new PracticeHomeworkFragment();
        }
        return instance;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_practice_homework, null);
        unbinder = ButterKnife.bind(this, rootView);
        // initData runs before initView so the lists are filled when the adapters are attached to
        // them.
        initData();
        initView();
        return rootView;
    }

    private void initView() {
        // The type "1" is handed to the listener with every report click from this list.
        evaluationAdapter = new PracticeHomeworkAdapter(getActivity(), "1");
        evaluationAdapter.setList(evaluationList);
        evaluationAdapter.setOnEvaluationLvListener(new EvaluationAdapter.OnEvaluationLvListener() {
            @Override
            public void onItemClick(EvaluationBean currentBean, String type, int i) {

            }

            @Override
            public void onClickCreateReport(EvaluationBean curretnBean, String type, int i) {

            }
        });
        evaluationResourceLv.setAdapter(evaluationAdapter);
        evaluationTimeAdapter = new EvaluationTimeAdapter(getActivity(), new EvaluationTimeAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        }, timeList);
        // LinearLayoutManager defaults to vertical orientation, so time entries stack top to
        // bottom.
        evaluationTimeRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        evaluationTimeRecycleview.setAdapter(evaluationTimeAdapter);

    }


    private void initData() {
        // Clearing first keeps entries from piling up, because these lists belong to a reused
        // instance and onCreateView can run again.
        timeList.clear();
        // i runs from 1 to 9, so the loop adds nine entries with second values "1" through "9".
        for (int i = 1; i < 10; i++) {
            timeList.add(new EvaluationTimeBean("2018", i + ""));
        }
        evaluationList.clear();
        for (int i = 1; i < 10; i++) {
            evaluationList.add(new EvaluationBean("1", "1","1", "1","1","1", true,  "1","1","1","1","1"));
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... params) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, so no code in this fragment may touch those
        // views after this point.
        unbinder.unbind();
        rootView = null;
        evaluationAdapter = null;
        evaluationTimeAdapter = null;
    }

}
