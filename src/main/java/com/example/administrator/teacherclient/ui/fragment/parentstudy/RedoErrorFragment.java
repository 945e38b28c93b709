/*
 * Lists paper pushes for one student, filtered by the paperStatus and studentNo from the fragment
 * arguments and by an optional subject and time range picked from popups. getListData requests one
 * page and appends it to wrongBeanList, which the adapter displays directly. Pull-to-refresh,
 * onResume and each filter change clear the list and request page 1, while load-more requests the
 * next page. pageNum and listGeneration are shared by all these paths, so replies to superseded
 * page-1 loads are dropped and a failed load-more gives its page number back. Tapping a row with
 * non-zero paperStatus opens the detail screen.
 */
package com.example.administrator.teacherclient.ui.fragment.parentstudy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.parentstudy.ParentGroupDetailActivity;
import com.example.administrator.teacherclient.activity.parentstudy.PushWrongListActivity;
import com.example.administrator.teacherclient.adapter.parentstudy.WrongListAdapter;
import com.example.administrator.teacherclient.bean.parentstudy.WrongListBean;
import com.example.administrator.teacherclient.ui.dialog.SelectTimeWindow;
import com.example.administrator.teacherclient.ui.dialog.ShowPopSubjectWindow;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowSelectorTimePopupWindow;
import com.example.administrator.teacherclient.ui.view.homework.classtest.SwipeRefreshView;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送作业
 */
public class RedoErrorFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.data_list)
    ListView listView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshView swipeRefreshView;
    @BindView(R.id.subject)
    TextView subjectTv;
    @BindView(R.id.time)
    TextView time_tv;

    private Unbinder mUnBinder;

    private View view;
    /**
     * Backing list handed to WrongListAdapter by reference; it is cleared and appended in place,
     * so the adapter sees changes after notifyDataSetChanged.
     */
    private List<WrongListBean.PaperPush> wrongBeanList;
    WrongListBean wrongListBean;
    private WrongListAdapter wrongListAdapter;
    //弹出筛选时间窗口
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;
    /**
     * Last picked start and end parts, passed back to the time picker so it reopens on the
     * previous choice.
     */
    private String startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty;
    /**
     * fromDate and toDate stay null until a range is picked, and are sent as the date filter on
     * every request.
     */
    private String times[], fromDate, toDate;
    private ShowPopSubjectWindow showPopSubjectWindow;
    /**
     * Null until a subject is picked.
     */
    private String subjectId;
    /**
     * Page to request next; 1 means the list is being rebuilt from empty.
     */
    private int pageNum = 1;
    /**
     * Bumped by every page-1 request; replies carrying an older value are ignored.
     */
    private int listGeneration;
    int paperStatus;
    String studentNo = "";
    SelectTimeWindow selectTimeWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_redo_error, container, false);
        mUnBinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the return from the detail screen, rebuilds the list from page 1
        // so status changes show up.
        if (wrongBeanList != null && !"".equals(wrongBeanList)) {
            wrongBeanList.clear();
        }
        pageNum = 1;
        getListData();
    }

    private void initView() {
        // Requires arguments carrying paperStatus and studentNo; a missing paperStatus reads as 0.
        paperStatus = getArguments().getInt("paperStatus");
        studentNo = getArguments().getString("studentNo");
        wrongListBean = new WrongListBean();
        listView.setOnItemClickListener(this);
        wrongBeanList = new ArrayList<>();
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                wrongBeanList.clear();
                pageNum = 1;
                getListData();
            }
        });
        swipeRefreshView.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the next page and appends it. pageNum goes back when the
                // request fails.
                pageNum++;
                getListData();
            }
        });
        // The adapter and the refresh callbacks share wrongBeanList, so it must exist before
        // either of them uses it.
        wrongListAdapter = new WrongListAdapter(getActivity(), wrongBeanList);
        listView.setAdapter(wrongListAdapter);
    }

    /**
     * 获取错题本列表
     */
    private void getListData() {
        // Snapshot of the page this call asks for, used by the failure paths to decide whether to
        // roll pageNum back.
        final int requestedPage = pageNum;
        HttpImpl http = new HttpImpl();
        // Page-1 requests start a new generation and load-more requests join the current one.
        // Example: a load-more for page 3 is sent with generation 2, then a refresh bumps the
        // generation to 3; when the page-3 reply arrives, its 2 no longer matches, so it is not
        // appended to the rebuilt list.
        final int generation = pageNum == 1 ? ++listGeneration : listGeneration;
        http.getPaperPushList(new HttpInterface() {
            @Override
            public void success(String response) {
                if (generation != listGeneration) {
                    return;
                }
                Gson gson = new Gson();
                wrongListBean = gson.fromJson(response, WrongListBean.class);
                // A reply whose meta is not successful leaves the list as it is but still ends the
                // spinner.
                if (wrongListBean.getMeta().isSuccess()) {
                    wrongBeanList.addAll(wrongListBean.getData().getList());
                    wrongListAdapter.notifyDataSetChanged();
                }
                stopRefresh();
            }

            @Override
            public void fail(String message) {
                // Undo the load-more increment only if nothing has moved pageNum since. For
                // example, a failed page-3 request takes pageNum from 3 back to 2, but if a
                // refresh has already reset it to 1, it stays 1. Page-1 failures have nothing to
                // undo.
                if (requestedPage > 1 && pageNum == requestedPage) {
                    pageNum--;
                }
                stopRefresh();
            }

            @Override
            public void netError() {
                if (requestedPage > 1 && pageNum == requestedPage) {
                    pageNum--;
                }
                stopRefresh();
            }
        }, 3, fromDate, toDate, pageNum, subjectId, paperStatus, studentNo);
    }

    /**
     * 选择科目
     */
    private void selectSubject(View view) {
        // Subject choices come from a static field of PushWrongListActivity and may be null.
        showPopSubjectWindow = new ShowPopSubjectWindow(getActivity(),
                PushWrongListActivity.subjectBean==null ? null : PushWrongListActivity.subjectBean.getData(),
                new ShowPopSubjectWindow.OnSelectSubject() {
            @Override
            public void onSelectSubject(int id, String examSubjectName) {
                subjectTv.setText(examSubjectName);
                // A new subject restarts paging and replaces the list contents.
                pageNum = 1;
                subjectId = String.valueOf(id);
                showPopSubjectWindow.canclePopUpWindow();
                wrongBeanList.clear();
                getListData();
            }
        });
        showPopSubjectWindow.showPopupWindow(view);
    }

    /**
     * 设置时间
     */
    private void setTime(View view) {
        showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(getActivity(),
                new ShowSelectorTimePopupWindow.DateChooseInterface() {
            @Override
            public void getDateTime(String time, String starYear, String starMonth, String startDay, String endYear,
                    String endMonth, String endDay) {
                startYearAty = starYear;
                startMonthAty = starMonth;
                startDayAty = startDay;

                endYearAty = endYear;
                endMonthAty = endMonth;
                endDayAty = endDay;

                // The picker's time string holds the start and the end separated by a space; the
                // first token becomes fromDate and the second becomes toDate.
                times = time.split(" ");
                fromDate = times[0];
                toDate = times[1];

                time_tv.setText(fromDate + getString(R.string.to) + toDate);
                pageNum = 1;
                wrongBeanList.clear();
                getListData();
                showSelectorTimePopupWindow.cancelPopWindow();
            }
        }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty);
        showSelectorTimePopupWindow.showPopWindow(view);
    }

    @OnClick({ R.id.subject, R.id.time })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.subject:
                selectSubject(view);
                break;
            case R.id.time:
                setTime(view);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // paperStatus 为 0 的项不能点击查看
        if (wrongBeanList.get(position).getPaperStatus() != 0) {
            // The detail screen is keyed by the push id and paper id of the tapped row, plus this
            // fragment's student.
            Intent intent = new Intent(getActivity(), ParentGroupDetailActivity.class);
            intent.putExtra("paperTitle", wrongBeanList.get(position).getPaperTitle());
            intent.putExtra("parentPaperPushId", wrongBeanList.get(position).getParentPaperPushId());
            intent.putExtra("paperId", wrongBeanList.get(position).getPaperId());
            intent.putExtra("studentNo", studentNo);
            startActivity(intent);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... data) {
    }

    private void stopRefresh() {
        // Network callbacks can arrive after unbind has set the bound views to null, so a missing
        // view is skipped.
        if (swipeRefreshView == null) {
            return;
        }
        if (swipeRefreshView.isLoading()) {
            swipeRefreshView.setLoading(false);
        }
        if (swipeRefreshView.isRefreshing()) {
            swipeRefreshView.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        // Clears the bound views and click listeners; callbacks that finish later rely on the null
        // check in stopRefresh.
        mUnBinder.unbind();
        super.onDestroy();
    }
}
