/*
 * Shows a student's pushed papers as a paged list, filtered by subject, date range and the
 * paperStatus passed in the arguments, and opens ParentGroupDetailActivity for rows whose own
 * status is non-zero. Resume, pull-to-refresh, a subject pick and a date-range pick all clear
 * wrongBeanList, set pageNum to 1 and call getListData, while load-more only advances pageNum
 * before calling it. getListData sends the current filter fields and, on success, appends the
 * page's rows to the list the adapter was built on. listGeneration ties each reply to the page-1
 * restart it belongs to, so a restart discards replies still in flight.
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

public class ErrorExpandingFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.data_list)
    ListView listView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshView swipeRefreshView;
    @BindView(R.id.subject)
    TextView subjectTv;
    @BindView(R.id.time)
    TextView time_tv;
    /**
     * Result of splitting the picked range string on a space; only its first two entries are read.
     */
    private String[] times;
    /**
     * Date-range filter sent with every request; both stay null until a range is picked, so
     * earlier requests go out without one.
     */
    private String fromDate,toDate;
    private View view;
    /**
     * Subject filter held as a string; null until a subject is picked in selectSubject.
     */
    private String subjectId;
    /**
     * 1-based page sent with the next request: reset to 1 by every reload, raised by load-more,
     * and lowered again when that load-more fails.
     */
    private int pageNum = 1;
    /**
     * Counts page-1 requests; a success reply carrying an older count is ignored. Example: page 1
     * goes out with generation 3, the user pulls to refresh, generation becomes 4, and the late
     * reply for 3 no longer appends rows to the cleared list.
     */
    private int listGeneration;
    private WrongListAdapter wrongListAdapter;
    /**
     * Shared by reference with wrongListAdapter, so it is cleared and appended in place and never
     * reassigned after initView.
     */
    private List<WrongListBean.PaperPush> wrongBeanList;
    WrongListBean wrongListBean;
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;
    /**
     * Parts of the last picked range, handed to the next ShowSelectorTimePopupWindow; all null
     * before the first pick.
     */
    private String startYearAty;
    private String startMonthAty;
    private String startDayAty;
    private String endYearAty;
    private String endMonthAty;
    private String endDayAty;
    private Unbinder mUnBinder;
    private ShowPopSubjectWindow showPopSubjectWindow;
    /**
     * Read from the arguments in initView and sent as a request filter; getInt gives 0 when the
     * key is absent.
     */
    int paperStatus;
    String studentNo="";
    SelectTimeWindow selectTimeWindow;

    /**
     * Left empty: loading is started from onResume instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... params) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_error_expanding, container, false);
        // Binding has to come before initView, which uses listView and swipeRefreshView; the
        // Unbinder is kept for onDestroy.
        mUnBinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wrongBeanList != null && !"".equals(wrongBeanList)) {
            wrongBeanList.clear();
        }
        // Every resume, including the first, reloads from page 1, so returning from the detail
        // screen shows fresh rows.
        pageNum = 1;
        getListData();
    }

    private void initView() {
        // getArguments() must not be null here or this line throws, so the fragment has to be
        // created with a Bundle holding paperStatus and studentNo.
        paperStatus=getArguments().getInt("paperStatus");
        studentNo=getArguments().getString("studentNo");
        wrongListBean = new WrongListBean();
        listView.setOnItemClickListener(this);
        // Created before the adapter so both hold the same list instance.
        wrongBeanList = new ArrayList<>();
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh() {//监听下拉刷新动作
                wrongBeanList.clear();
                pageNum = 1;
                getListData();
            }
        });
        swipeRefreshView.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Only the page number moves; the success callback appends the new rows below the
                // existing ones.
                pageNum++;
                getListData();
            }
        });
        wrongListAdapter = new WrongListAdapter(getActivity(), wrongBeanList);
        listView.setAdapter(wrongListAdapter);

    }



    //发送网络请求获取数据
    private void getListData() {
        // Kept so the failure callbacks can tell whether pageNum still refers to this request.
        final int requestedPage = pageNum;
        // A page-1 request starts a new generation; later pages reuse the current one, so their
        // replies count until the next restart.
        final int generation = pageNum == 1 ? ++listGeneration : listGeneration;
        // Success appends the page's rows, unless the list was restarted from page 1 since: that
        // reply is dropped. Every other outcome calls stopRefresh, so neither the pull spinner nor
        // the load-more indicator stays on.
        new HttpImpl().getPaperPushList(new HttpInterface() {
            @Override
            public void success(String data) {
                // A stale reply returns without touching the list or the indicators; those are
                // left to the newer request.
                if (generation != listGeneration) {
                    return;
                }
                Gson gson = new Gson();
                wrongListBean = gson.fromJson(data, WrongListBean.class);
                // When meta reports failure nothing is appended, but the indicators are still
                // stopped below.
                if (wrongListBean.getMeta().isSuccess()) {
                    wrongBeanList.addAll(wrongListBean.getData().getList());
                    wrongListAdapter.notifyDataSetChanged();
                }
                stopRefresh();
            }

            @Override
            public void fail(String data) {
                // Undo the failed load-more so the next one asks for the same page, unless it was
                // page 1 or pageNum has moved since. Example: load-more raises pageNum to 3, the
                // request fails, pageNum drops back to 2 and the next scroll requests 3 again; if
                // a refresh had reset pageNum to 1 meanwhile, 1 differs from 3 and nothing
                // changes.
                if (requestedPage > 1 && pageNum == requestedPage) {
                    pageNum--;
                }
                stopRefresh();
            }

            @Override
            public void netError() {
                // Same page rollback as in fail.
                if (requestedPage > 1 && pageNum == requestedPage) {
                    pageNum--;
                }
                stopRefresh();
            }
        },4, fromDate, toDate, pageNum,subjectId,paperStatus,studentNo);

    }


    //点击选择科目
    private void selectSubject(View view) {
        // Subjects come from the static PushWrongListActivity.subjectBean; when that has not been
        // loaded the window is given null.
        showPopSubjectWindow = new ShowPopSubjectWindow(getActivity(), PushWrongListActivity.subjectBean==null?null :PushWrongListActivity.subjectBean.getData(), new ShowPopSubjectWindow.OnSelectSubject() {
            @Override
            public void onSelectSubject(int subjectId, String subjectName) {
                subjectTv.setText(subjectName);
                pageNum = 1;
                // The qualified this is needed because the callback parameter subjectId shadows
                // the field.
                ErrorExpandingFragment.this.subjectId = String.valueOf(subjectId);
                showPopSubjectWindow.canclePopUpWindow();
                wrongBeanList.clear();
                getListData();
            }
        });
        showPopSubjectWindow.showPopupWindow(view);

    }

    //点击选择时间
    private void setTime(View view) {
        showSelectorTimePopupWindow=new ShowSelectorTimePopupWindow(getActivity(), new ShowSelectorTimePopupWindow.DateChooseInterface() {
            @Override
            public void getDateTime(String time, String starYear, String starMonth, String startDay, String endYear, String endMonth, String endDay) {
                startYearAty=starYear;
                startMonthAty=starMonth;
                startDayAty=startDay;

                endYearAty=endYear;
                endMonthAty=endMonth;
                endDayAty=endDay;
                // The picker's time string must hold the two ends separated by a space: "A B"
                // gives fromDate A and toDate B, while a string without a space makes times[1]
                // throw.
                times = time.split(" ");
                fromDate = times[0];
                toDate = times[1];
                time_tv.setText(fromDate + getString(R.string.to) + toDate);
                // A new range restarts the list from page 1 before the popup is closed.
                pageNum = 1;
                wrongBeanList.clear();
                getListData();
                showSelectorTimePopupWindow.cancelPopWindow();
            }
        },startYearAty,startMonthAty,startDayAty,endYearAty,endMonthAty,endDayAty);

        showSelectorTimePopupWindow.showPopWindow(view);
    }



    /**
     * Reached through the debounced listeners set by ErrorExpandingFragment_ViewBinding; view ids
     * other than these two are ignored.
     */
    @OnClick({R.id.subject, R.id.time})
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
        // Rows with paperStatus 0 do nothing when tapped; others open the detail screen with the
        // row's title, push id, paper id and this fragment's studentNo.
        if(wrongBeanList.get(position).getPaperStatus()!=0){
            Intent intent = new Intent(getActivity(), ParentGroupDetailActivity.class);
            //传试卷的标题,paperId
            intent.putExtra("paperTitle",wrongBeanList.get(position).getPaperTitle());
            intent.putExtra("parentPaperPushId",wrongBeanList.get(position).getParentPaperPushId());
            intent.putExtra("paperId",wrongBeanList.get(position).getPaperId());
            intent.putExtra("studentNo",studentNo);
            startActivity(intent);

        }

    }


    /**
     * Clears both the load-more and the pull indicator, since a request may have been started by
     * either; the null check covers a reply that arrives after unbind has cleared the field.
     */
    private void stopRefresh() {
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
        // Unbinding sets the bound view fields to null, which stopRefresh checks for; a second
        // unbind throws IllegalStateException.
        mUnBinder.unbind();
        super.onDestroy();
    }
}
