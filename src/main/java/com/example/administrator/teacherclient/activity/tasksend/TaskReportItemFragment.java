/*
 * Shows a teacher's paged report list of saved tasks for one task type, filtered by class, date
 * range and task name, next to a timeline of years and months fetched from the server. Creating
 * the view binds the widgets, wires both lists and the refresh layout, then loads the timeline and
 * the first page. Tapping a timeline entry, pulling to refresh, loading more, or an outside call
 * to checkListData all change the shared filter fields and pageNum and then call
 * getTaskSaveListData. A sequence counter makes only the newest request's reply update the list,
 * and setNoData then sets the empty state and the load-more switch.
 */
package com.example.administrator.teacherclient.activity.tasksend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.homeentrance.TaskReportAdapter;
import com.example.administrator.teacherclient.adapter.homeentrance.TaskTimeLineAdapter;
import com.example.administrator.teacherclient.bean.homework.task.SavedTaskBean;
import com.example.administrator.teacherclient.bean.homework.task.SavedTaskParamBean;
import com.example.administrator.teacherclient.bean.resource.CommentBean;
import com.example.administrator.teacherclient.bean.resource.EvaluationTimeBean;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.utils.DateUtil;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.utils.okhttp.HttpCallback;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class TaskReportItemFragment extends BaseFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String TASK_TYPE = "TASK_TYPE";
    private static final String CLASS_ID = "CLASS_ID";
    private static final String START_DATE = "START_DATE";
    private static final String END_DATE = "END_DATE";
    private static final String DIALOG = "DIALOG";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_time)
    RecyclerView rvTime;
    Unbinder unbinder;
    /**
     * Filters sent with every list request. They stay empty strings if the fragment has no
     * arguments, and taskName is only set through checkListData.
     */
    private String taskType = "";
    private String classId = "";
    private String startDate = "";
    private String endDate = "";
    private String taskName = "";
    private TaskReportAdapter reportAdapter;
    private List<SavedTaskBean.DataBeanX.DataBean.ListBean> reportArray;
    private LinearLayoutManager reportManager;
    /**
     * One-based page of the next request, shared by refresh, load-more, timeline taps and
     * checkListData. A value of 1 tells the success handler to replace the list instead of
     * appending.
     */
    private int pageNum = 1;
    /**
     * Incremented for every list request. A reply whose captured number no longer matches was
     * overtaken by a later request and must not touch the list.
     */
    private int requestSeq = 0;
    private TaskTimeLineAdapter timeLineAdapter;
    private LinearLayoutManager timeManager;
    /**
     * Flat timeline rows: each year row has an empty month and is followed by one row for each of
     * its months.
     */
    private List<EvaluationTimeBean> timeArray;

    /**
     * Stores the filters as arguments so onCreate can restore them, including when the system
     * recreates the fragment.
     */
    public static TaskReportItemFragment newInstance(String taskType, String classId, String starTime, String endTime) {
        Bundle args = new Bundle();
        args.putString(TASK_TYPE, taskType);
        args.putString(CLASS_ID, classId);
        args.putString(START_DATE, starTime);
        args.putString(END_DATE, endTime);
        TaskReportItemFragment fragment = new TaskReportItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            taskType = getArguments().getString(TASK_TYPE);
            classId = getArguments().getString(CLASS_ID);
            startDate = getArguments().getString(START_DATE);
            endDate = getArguments().getString(END_DATE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_report_item, container, false);
        // Binding must happen before initView, which uses the bound views directly.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        reportArray = new ArrayList<>();
        timeArray = new ArrayList<>();
        // obj carries the clicked row position as an int. isEvaluate picks the student feedback
        // screen, otherwise the detail screen with the task name and class.
        reportAdapter = new TaskReportAdapter(getActivity(), reportArray, new EventHandlingInterface() {
            @Override
            public void onHandle(Object obj, boolean isEvaluate) {
                if (isEvaluate) {
                    Intent intent = new Intent(getActivity(), StudentFeedbackActivity.class);
                    intent.putExtra("taskId", reportArray.get((int) obj).getTaskId());
                    intent.putExtra("classId", reportArray.get((int) obj).getClassId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), TaskReportDetailActivity.class);
                    intent.putExtra("taskId", reportArray.get((int) obj).getTaskId());
                    intent.putExtra("title", reportArray.get((int) obj).getTaskName());
                    intent.putExtra("class", reportArray.get((int) obj).getClassName());
                    intent.putExtra("classId", reportArray.get((int) obj).getClassId());
                    startActivity(intent);
                }


            }
        });
        // Marks the tapped row and turns its year/month text into a date range, then reloads from
        // page 1.
        timeLineAdapter = new TaskTimeLineAdapter(getActivity(), timeArray, new TaskTimeLineAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                timeLineAdapter.setCheckedPosition(position);
                // Removes the localized year and month suffix strings so only the raw parts are
                // left for building the date.
                String tempYear = timeArray.get(position).getYear().replace(UiUtil.getString(R.string.year), "");
                String tempMonth = timeArray.get(position).getMonth().replace(UiUtil.getString(R.string.month), "");
                // A month row builds the first day of that month, for example year 2020 and month
                // 3 give "2020-3-01", and DateUtil then widens it to that month's first and last
                // dates.
                if (StringUtil.isNotEmpty(tempMonth, true)) {
                    String dateStr = tempYear + "-" + tempMonth + "-01";
                    startDate = DateUtil.getFirstDateOfCurrentMonth(DateUtil.shortStrToDate(dateStr).getTime());
                    endDate = DateUtil.getLastDayOfCurrentMonth(DateUtil.shortStrToDate(dateStr).getTime());
                } else {
                    // A year row has an empty month, so the range covers the whole year, for
                    // example 2020 becomes 2020-01-01 to 2020-12-31.
                    startDate = tempYear + "-01-01";
                    endDate = tempYear + "-12-31";
                }
                pageNum = 1;
                TaskReportActivity.loadingDialog.showDialog();
                getTaskSaveListData(null);
            }
        });

        reportManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        timeManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvTask.setLayoutManager(reportManager);
        rvTime.setLayoutManager(timeManager);
        rvTask.setAdapter(reportAdapter);
        rvTime.setAdapter(timeLineAdapter);
        // Load-more advances the page before asking, and refresh restarts at page 1.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNum++;
                getTaskSaveListData(null);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getTaskSaveListData(null);
            }
        });
    }

    /**
     * The timeline and the first list page are requested in parallel. Only the list reply closes
     * the shared loading dialog.
     */
    private void initData() {
        TaskReportActivity.loadingDialog.showDialog();
        getDateList();
        getTaskSaveListData(null);
    }

    /**
     * Replaces every filter except the task type and restarts at page 1 for the caller. It shows
     * no loading dialog, and the listener reports whether the request succeeded.
     */
    public void checkListData(String classId, String startDate, String endDate, String taskName, final OnNetFinishListener onNetFinishListener) {
        this.classId = classId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.taskName = taskName;
        pageNum = 1;
        getTaskSaveListData(onNetFinishListener);
    }


    /**
     * 获取任务汇报类列表数据
     */
    private void getTaskSaveListData(final OnNetFinishListener onNetFinishListener) {
        // The dates are read when the request is built, so a later timeline tap cannot change the
        // parameters of a request already in flight.
        final String tempStart = startDate;
        final String tempEnd = endDate;
        // Taking a new number here is what makes every earlier in-flight reply stale.
        final int seq = ++requestSeq;
        SavedTaskParamBean savedTaskParamBean = new SavedTaskParamBean();
        CommentBean.DataBean.ListBean.PageQueryBean pageQueryBean = new CommentBean.DataBean.ListBean.PageQueryBean();
        pageQueryBean.setPageNum(pageNum);
        pageQueryBean.setPageSize(10);
        savedTaskParamBean.setPageQuery(pageQueryBean);
        savedTaskParamBean.setSendType("2");
        savedTaskParamBean.setClassId(classId);
        savedTaskParamBean.setTaskName(taskName);
        savedTaskParamBean.setFromDate(tempStart);
        savedTaskParamBean.setToDate(tempEnd);
        savedTaskParamBean.setTaskType(taskType);
        new HttpImpl().getTaskSaveListData(savedTaskParamBean, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A stale reply is dropped without changing the list or the dialog, but the
                // caller's listener still gets true so its own progress can end.
                if (seq != requestSeq) {
                    if (onNetFinishListener != null) onNetFinishListener.onFinish(true);
                    return;
                }
                SavedTaskBean bean = new Gson().fromJson(result, SavedTaskBean.class);
                // Only a successful reply with at least one row counts as data. A null or empty
                // list falls through to the empty state.
                if (bean.getMeta().isSuccess() && bean.getData() != null && bean.getData().getData() != null && bean.getData().getData().getList() != null
                        && bean.getData().getData().getList().size() > 0) {
                    // Replacing happens only when page 1 returns rows. Later pages are appended to
                    // the rows already shown.
                    if (pageNum == 1) reportArray.clear();
                    // The size passed is the number of rows on this page, not the total, so
                    // setNoData can tell whether another page may exist.
                    setNoData(false, bean.getData().getData().getList().size());
                    reportArray.addAll(bean.getData().getData().getList());
                    reportAdapter.notifyDataSetChanged();
                } else {
                    setNoData(true, 0);

                }
                TaskReportActivity.loadingDialog.cancelDialog();
                if (onNetFinishListener != null) {
                    onNetFinishListener.onFinish(true);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                TaskReportActivity.loadingDialog.cancelDialog();
                super.onFailure(errorNo, strMsg);
                // Failures always close the dialog and notify the listener, but only the newest
                // request may switch the view to the empty state.
                if (seq == requestSeq) setNoData(true, 0);
                if (onNetFinishListener != null) {
                    onNetFinishListener.onFinish(false);
                }

            }

            @Override
            public void onNetConnectFailure() {
                TaskReportActivity.loadingDialog.cancelDialog();
                super.onNetConnectFailure();
                if (seq == requestSeq) setNoData(true, 0);
                if (onNetFinishListener != null) {
                    onNetFinishListener.onFinish(false);
                }
            }
        });
    }


    /**
     * 获取跟任务类型有关联的日期时间列表
     */
    private void getDateList() {
        // Fetches the years and months that have saved tasks for this task type. The fail and
        // network callbacks leave the timeline as it was.
        new HttpImpl().getSavedLearningTaskDateList(taskType, new HttpInterface() {
            @Override
            public void success(String result) {
                SavedTaskBean bean = new Gson().fromJson(result, SavedTaskBean.class);
                if (bean.getMeta().isSuccess() && bean.getData() != null && bean.getData().getDateArray() != null) {
                    // The timeline is rebuilt from scratch so a repeated load does not duplicate
                    // rows.
                    timeArray.clear();
                    for (SavedTaskBean.DataBeanX.DateArrayBean t : bean.getData().getDateArray()) {
                        timeArray.add(new EvaluationTimeBean(t.getYear(), ""));
                        for (String month : t.getMonth()) {
                            timeArray.add(new EvaluationTimeBean(t.getYear(), month));
                        }
                    }
                    timeLineAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String result) {
            }

            @Override
            public void netError() {
            }
        });
    }

    /**
     * 列表数据为空的相关控件显示状态设置
     *
     * @param noData      是否为空
     * @param currentSize 当前size
     */
    private void setNoData(boolean noData, int currentSize) {
        // Replies can arrive after onDestroyView has unbound the views, so this guards against
        // updating views that are gone.
        if (refreshLayout == null) return;
        if (noData) {
            // With no data the footer is turned off, and both refresh and load-more animations are
            // ended whichever one started the request.
            refreshLayout.setEnableLoadmore(false);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            // On later pages an empty reply keeps the rows already shown and only stops further
            // loading.
            if (pageNum == 1) {
                tvNoData.setVisibility(View.VISIBLE);
                rvTask.setVisibility(View.GONE);
            }
        } else {
            // The page size is 10, so a page with fewer rows (for example 7) must be the last one,
            // while exactly 10 allows another load-more.
            if (currentSize < 10) {
                refreshLayout.setEnableLoadmore(false);
            } else {
                refreshLayout.setEnableLoadmore(true);
            }
            tvNoData.setVisibility(View.GONE);
            rvTask.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadmore(true);
        }

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... objects) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * 网络请求完成回调接口
     */
    public interface OnNetFinishListener {
        /**
         * success is false only when the request failed or the network could not be reached.
         */
        void onFinish(boolean success);
    }
}
