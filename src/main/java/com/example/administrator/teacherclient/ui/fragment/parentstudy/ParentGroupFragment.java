/*
 * Shows a student's pushed papers as a paged list filtered by subject, date range and the
 * paperStatus from the arguments, and opens ParentGroupDetailActivity for rows with a non-zero
 * status. It follows the same flow as ErrorExpandingFragment except for its layout and the leading
 * argument it passes to getPaperPushList, 1 here. Resume, pull-to-refresh and the subject and date
 * pickers reset to page 1 with an empty list before calling getListData, while load-more only
 * raises pageNum. listGeneration lets a page-1 restart discard success replies that were still in
 * flight.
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
import com.example.administrator.teacherclient.ui.dialog.ShowPopSubjectWindow;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowSelectorTimePopupWindow;
import com.example.administrator.teacherclient.ui.view.homework.classtest.SwipeRefreshView;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ParentGroupFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.data_list)
    ListView listView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshView swipeRefreshView;
    @BindView(R.id.subject)
    TextView subjectTv;
    @BindView(R.id.time)
    TextView time_tv;
    /**
     * Two parts of the last range string; entries past index 1 are ignored.
     */
    private String[] times;
    /**
     * Range filter for every request; null until a range is picked.
     */
    private String fromDate,toDate;
    private View view;
    /**
     * Selected subject id as a string, or null before any pick.
     */
    private String subjectId;
    /**
     * Page for the next request, starting at 1; reset by reloads, raised by load-more, and stepped
     * back when that load-more fails.
     */
    private int pageNum = 1;
    /**
     * Incremented by each page-1 request. Example: generation 5 is in flight, a subject pick makes
     * it 6, and when the reply for 5 arrives it is ignored instead of mixing old rows into the new
     * subject's list.
     */
    private int listGeneration;
    private WrongListAdapter wrongListAdapter;
    /**
     * The adapter keeps this same instance, so it is only cleared and filled in place.
     */
    private List<WrongListBean.PaperPush> wrongBeanList;
    WrongListBean wrongListBean;
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;
    /**
     * Last chosen range parts, passed into the next ShowSelectorTimePopupWindow; null until a
     * range is picked.
     */
    private String startYearAty;
    private String startMonthAty;
    private String startDayAty;
    private String endYearAty;
    private String endMonthAty;
    private String endDayAty;
    private Unbinder mUnBinder;
    ShowPopSubjectWindow showPopSubjectWindow;
    /**
     * Filter taken from the arguments; 0 if the Bundle has no such key.
     */
    int paperStatus;
    String studentNo="";

    /**
     * Empty because onResume does the loading.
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
        view = inflater.inflate(R.layout.fragment_parent_group, container, false);
        // Must precede initView, which touches the bound views; the Unbinder is released in
        // onDestroy.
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
        // Each resume, the first one included, reloads from page 1.
        pageNum = 1;
        getListData();
    }

    private void initView() {
        // Throws if the fragment was created without an arguments Bundle.
        paperStatus=getArguments().getInt("paperStatus");
        studentNo=getArguments().getString("studentNo");
        wrongListBean = new WrongListBean();
        listView.setOnItemClickListener(this);
        // Built before the adapter, which is given this same list.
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
                // The next page's rows are appended by the success callback.
                pageNum++;
                getListData();
            }
        });
        wrongListAdapter = new WrongListAdapter(getActivity(), wrongBeanList);
        listView.setAdapter(wrongListAdapter);

    }



    //发送网络请求获取数据
    private void getListData() {
        // Lets fail and netError check whether pageNum has moved since this request was sent.
        final int requestedPage = pageNum;
        // Only page 1 opens a new generation; load-more pages share the current one.
        final int generation = pageNum == 1 ? ++listGeneration : listGeneration;
        // A successful response appends its rows, unless the list was restarted from page 1
        // since: that reply is dropped. The other outcomes call stopRefresh so no loading
        // indicator is left running.
        new HttpImpl().getPaperPushList(new HttpInterface() {
            @Override
            public void success(String data) {
                // Replies from an earlier restart are dropped without clearing indicators, which
                // the newer request handles.
                if (generation != listGeneration) {
                    return;
                }
                Gson gson = new Gson();
                wrongListBean = gson.fromJson(data, WrongListBean.class);
                // On a reply whose meta is not successful the list is left unchanged.
                if (wrongListBean.getMeta().isSuccess()) {
                    wrongBeanList.addAll(wrongListBean.getData().getList());
                    wrongListAdapter.notifyDataSetChanged();
                }
                stopRefresh();
            }

            @Override
            public void fail(String data) {
                // Step back the failed page, but not page 1 and not if pageNum has been changed
                // since. Example: pageNum 2 fails and returns to 1, so the next load-more asks for
                // 2 again.
                if (requestedPage > 1 && pageNum == requestedPage) {
                    pageNum--;
                }
                stopRefresh();
            }

            @Override
            public void netError() {
                // Same rollback as fail.
                if (requestedPage > 1 && pageNum == requestedPage) {
                    pageNum--;
                }
                stopRefresh();
            }
        }, 1,fromDate, toDate, pageNum,subjectId,paperStatus,studentNo);

    }


    //点击选择科目
    private void selectSubject(View view) {
        // The subject list is the static PushWrongListActivity.subjectBean data, or null when that
        // bean is null.
        showPopSubjectWindow = new ShowPopSubjectWindow(getActivity(), PushWrongListActivity.subjectBean==null?null :PushWrongListActivity.subjectBean.getData(), new ShowPopSubjectWindow.OnSelectSubject() {
            @Override
            public void onSelectSubject(int subjectId, String subjectName) {
                subjectTv.setText(subjectName);
                pageNum = 1;
                // Qualified because the callback's subjectId parameter hides the field.
                ParentGroupFragment.this.subjectId = String.valueOf(subjectId);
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
                // Expects the two range ends joined by a space; "A B" yields fromDate A and toDate
                // B, and a string without a space makes times[1] throw.
                times = time.split(" ");
                fromDate = times[0];
                toDate = times[1];
                time_tv.setText(fromDate + getString(R.string.to) + toDate);
                // A new range reloads from page 1; the popup is closed after the request is sent.
                pageNum = 1;
                wrongBeanList.clear();
                getListData();
                showSelectorTimePopupWindow.cancelPopWindow();
            }
        },startYearAty,startMonthAty,startDayAty,endYearAty,endMonthAty,endDayAty);

        showSelectorTimePopupWindow.showPopWindow(view);
    }

    /**
     * Called via the debounced listeners set in ParentGroupFragment_ViewBinding.
     */
    @OnClick({R.id.subject, R.id.time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.subject://选择科目

                selectSubject(view);
                break;
            case R.id.time:

                setTime(view);
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows whose paperStatus is 0 ignore taps; the others pass title, push id, paper id and
        // studentNo to the detail screen.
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
     * Turns off whichever indicator is active; a null field means the views were already unbound,
     * so nothing is done.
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
        // Sets the bound fields to null, which stopRefresh tests for; unbinding twice throws
        // IllegalStateException.
        mUnBinder.unbind();
        super.onDestroy();
    }


}
