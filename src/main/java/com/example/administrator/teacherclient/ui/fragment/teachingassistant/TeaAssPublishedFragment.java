/*
 * Shows the teacher's published teaching-assistant tasks in a paged, pull-to-refresh list,
 * filtered by a time-period spinner and a task-type spinner. Spinner selections and refreshCurData
 * set period and operationType, then getAssistantTaskListByTeacher asks HttpImpl for a page. The
 * response is parsed 300 ms later and either replaces (page 1) or extends mListData, the list the
 * adapter shows. A delete goes through a confirm popup and a server call before the row is removed
 * locally. finishRefresh stops the refresh and load-more indicators and shows the empty view when
 * the list is empty; onCreateView must run before refreshCurData because it binds the views and
 * creates the list and adapter.
 */
package com.example.administrator.teacherclient.ui.fragment.teachingassistant;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.teachingassistant.TaskAssPublishedAdapter;
import com.example.administrator.teacherclient.bean.homework.task.DataStringBean;
import com.example.administrator.teacherclient.bean.teachingassistant.AssistantClassBean;
import com.example.administrator.teacherclient.bean.teachingassistant.WaitDoneWorkBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopDeleteTemplateConfirmWindow;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 教务助手，老师已经发布的任务列表
 */
public class TeaAssPublishedFragment extends BaseFragment {

    /**
     * ButterKnife fills these view fields in onCreateView and sets them back to null on unbind,
     * which is why the show helpers check for null.
     */
    @BindView(R.id.listview)
    ListView mListView;

    @BindView(R.id.view_no_data)
    View view_no_data;

    @BindView(R.id.view_layout_loading)
    View view_layout_loading;

    @BindView(R.id.spinner_time)
    Spinner mSpinnerTime;

    @BindView(R.id.spinner_task_type)
    Spinner mSpinnerTaskType;

    @BindView(R.id.spinner_subject)
    Spinner mSpinnerSubject;

    @BindView(R.id.spinner_class)
    Spinner mSpinnerClass;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Page number of the most recent request: reset to 1 on refresh, incremented on load-more and
     * stepped back when that load-more fails.
     */
    private int pageNum = 1;

    private TaskAssPublishedAdapter mAdapter;
    /**
     * Created once in initAdapter and changed in place, so notifyDataSetChanged on the adapter
     * that holds it shows each change.
     */
    private List<WaitDoneWorkBean.ListData> mListData;

    private List<AssistantClassBean.SubjectData> mSubjectList;

    // 任务类型id，取自mOperationTypeIdList
    private String operationType;

    // 时间段 1-今天，2-最近一周，3-最近一个月
    private int period;

    /**
     * Indexed by time spinner position, so position 0 (today) sends period 1 and position 2 (one
     * month) sends period 3.
     */
    private int[] mTimeIdList = {1, 2, 3};//时间段id
    /**
     * Indexed by task-type spinner position, e.g. position 1 (assign homework) sends "4" and
     * position 3 (create task) sends "6".
     */
    private String[] mOperationTypeIdList = {"", "4", "5", "6", "7", "0", "1", "2", "3"}; //与任务类型下拉框的顺序一一对应

    private static TeaAssPublishedFragment instance;

    /**
     * Returns the single cached fragment, creating it on the first call; every later call returns
     * that same object.
     */
    public static TeaAssPublishedFragment getInstance() {
        if (instance == null) {
            instance = new TeaAssPublishedFragment();
            return instance;
        } else {
            return instance;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both spinners report their initial position 0 through onItemSelected once laid out, and
        // those callbacks load the first page, so operationType and period are set before
        // initAdapter wires them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_tea_ass_published, container, false);
        ButterKnife.bind(this, view);
        // Loading and empty views stay hidden until a request finishes.
        showLayoutLoading(View.GONE);
        showNoData(View.GONE);
        operationType = mOperationTypeIdList[0];
        period = mTimeIdList[0];
        initAdapter();
        return view;
    }

    @Override
    public void refreshData(Object... obj) {

    }

    /**
     * 任务列表Adapter
     */
    private void initAdapter() {
        // Pull-down reloads page 1; load-more only happens when the user pulls up, not
        // automatically.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableAutoLoadmore(false);//不自动加载更多
        mSmartRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);//屏幕无法展示完整列表时,是否仍然支持加载更多
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down passes isFirst false so the full-screen loading view stays hidden, and
                // isUp true to restart at page 1.
                getAssistantTaskListByTeacher(false, true);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Pull-up fetches the next page, which is appended to the list.
                getAssistantTaskListByTeacher(false, false);
            }
        });
        mListData = new ArrayList<>();
        mAdapter = new TaskAssPublishedAdapter(getActivity(), mListData);
        // A row's delete control passes the task id and row position, which delAssistantTask later
        // removes locally.
        mAdapter.setOnClickDelListner(new TaskAssPublishedAdapter.OnClickDelListner() {
            @Override
            public void clickDel(String id, int position) {//删除
                delAssistantTask(id, position);
            }

        });
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        //今天，近一周，近一个月
        List<String> listTime = new ArrayList<>();
        // Labels must stay in the same order as mTimeIdList, since the selected position indexes
        // that array.
        String[] mTabTime = new String[]{UiUtil.getString(R.string.txt_today), UiUtil.getString(R.string.a_week), UiUtil.getString(R.string.one_month)};
        listTime.add(mTabTime[0]);
        listTime.add(mTabTime[1]);
        listTime.add(mTabTime[2]);
        ArrayAdapter<String> adapterTime = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, listTime);
        adapterTime.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        mSpinnerTime.setAdapter(adapterTime);
        mSpinnerTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each period change reloads from page 1 with the loading view shown.
                period = mTimeIdList[position];
                getAssistantTaskListByTeacher(true, true);// 时间段 1-今天，2-最近一周，3-最近一个月
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //所有，布置作业，批改作业，创建任务，查看，上传课件，上传微课，分享课件，分享微课
        String[] mTabTaskType = new String[]{UiUtil.getString(R.string.all), UiUtil.getString(R.string.assign_homework),
                UiUtil.getString(R.string.txt_read_over_work), UiUtil.getString(R.string.txt_btn_one_create_task), UiUtil.getString(R.string.txt_see_task),
                UiUtil.getString(R.string.txt_upload_course), UiUtil.getString(R.string.upload_micro_course),
                UiUtil.getString(R.string.share) + UiUtil.getString(R.string.course_ware), UiUtil.getString(R.string.share) + UiUtil.getString(R.string.micro_lesson)};
        // Labels are in the order of mOperationTypeIdList; a new label needs its id at the same
        // index.
        ArrayAdapter<String> adapterTaskType = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mTabTaskType);
        adapterTaskType.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        mSpinnerTaskType.setAdapter(adapterTaskType);
        mSpinnerTaskType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // E.g. position 6 (upload micro course) sets operationType "1" and reloads from
                // page 1.
                operationType = mOperationTypeIdList[position];
                getAssistantTaskListByTeacher(true, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * 课件资源、作业任务，选中哪条
     */
    public void refreshCurData(int cur, boolean isResouceTab) {
        // Switches the task-type filter to the kind picked in another tab and reloads from page 1;
        // a cur outside 0..3 throws ArrayIndexOutOfBoundsException.
        int cutTablePosition;
        // cur indexes these arrays: the sending tab 0..3, or the resource type 0..3. Each value is
        // the task type spinner position of that kind: task cur 0 (operationType "6") gives
        // position 3, resource type 0 (operationType "0") gives position 5.
        int[] taskTabPosition = {3, 1, 2, 4};//任务类型下拉框中的位置
        int[] resourceTabPosition = {5, 6, 7, 8};//任务类型下拉框中的位置

        if (isResouceTab) {
            cutTablePosition = resourceTabPosition[cur];
        } else {
            cutTablePosition = taskTabPosition[cur];
        }
        // Setting operationType here means this request uses the new type without waiting for the
        // spinner's own selection callback.
        operationType = mOperationTypeIdList[cutTablePosition];
        mSpinnerTaskType.setSelection(cutTablePosition);
        getAssistantTaskListByTeacher(true, true);
    }

    /**
     * 老师发布的任务列表
     */
    private void getAssistantTaskListByTeacher(boolean isFirst, boolean isUp) {

        if (isUp) {
            pageNum = 1;
        } else {
            pageNum++;
        }

        // Remembers this call's page so a failed load-more only steps pageNum back if no later
        // call has changed it: load-more moves 2 to 3, fails, pageNum is still 3, so it returns to
        // 2.
        final int requestPage = pageNum;
        if (isFirst)
            showLayoutLoading(View.VISIBLE);
        new HttpImpl().getAssistantTaskListByTeacher(operationType, period, pageNum, new HttpInterface() {
            @Override
            public void success(final String response) {
                // An empty body or the literal text "null" ends the refresh and leaves the list
                // unchanged.
                if (TextUtils.isEmpty(response) || "null".equals(response)) {
                    finishRefresh();
                    return;
                }
                // Parsing runs 300 ms later on a Handler tied to the current thread's looper;
                // isAdded skips it if the fragment is no longer attached by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (TeaAssPublishedFragment.this.isAdded()) {
                            WaitDoneWorkBean bean = new Gson().fromJson(response, WaitDoneWorkBean.class);
                            // When data or its list is missing, the list keeps its rows but the
                            // indicators are still finished.
                            if (bean.getData() != null && bean.getData().getList() != null) {
                                // Reads pageNum when the runnable runs, so a page-1 result clears
                                // old rows before adding the new ones.
                                if (pageNum == 1) {
                                    mListData.clear();
                                }
                                mListData.addAll(bean.getData().getList());
                                mAdapter.notifyDataSetChanged();
                            }
                            finishRefresh();
                        }
                    }
                }, 300);
            }

            @Override
            public void fail(String message) {
                // Only a failed load-more steps back; a refresh leaves pageNum at 1.
                if (!isUp && pageNum == requestPage) {
                    pageNum--;
                }
                finishRefresh();
            }

            @Override
            public void netError() {
                if (!isUp && pageNum == requestPage) {
                    pageNum--;
                }
                finishRefresh();
            }
        });

    }

    /**
     * Drops the row at position after a confirmed delete or a finished task; position must be a
     * valid index in mListData.
     */
    private void updataListView(int position) {
        mListData.remove(position);
        mAdapter.notifyDataSetChanged();
        finishRefresh();
    }

    /**
     * 删除当前任务
     */
    private void delAssistantTask(String id, int postion) {
        // The popup's onHandle callback sends the delete request; nothing is sent until the popup
        // calls back.
        ShowPopDeleteTemplateConfirmWindow showPopDeleteTemplateConfirmWindow = new ShowPopDeleteTemplateConfirmWindow(getActivity(), new EventHandlingInterface() {
            @Override
            public void onHandle(Object result, boolean isClickPositive) {
                new HttpImpl().delAssistantTask(id, new HttpInterface() {
                    @Override
                    public void success(String response) {
                        if (TextUtils.isEmpty(response) || "null".equals(response)) {
                            return;
                        }
                        DataStringBean bean = new Gson().fromJson(response, DataStringBean.class);
                        // The server confirms a delete with data "1"; any other reply shows the
                        // failure toast and keeps the row.
                        if (bean != null && "1".equals(bean.getData())) {
                            ToastUtil.showText(R.string.delete_success);
                            updataListView(postion);
                        } else {
                            ToastUtil.showText(R.string.txt_fail);
                        }
                    }

                    @Override
                    public void fail(String message) {
                        ToastUtil.showText(R.string.txt_fail);
                    }

                    @Override
                    public void netError() {
                        ToastUtil.showText(R.string.txt_fail);
                    }
                });
            }
        }, "提示", "确认删除？");

        showPopDeleteTemplateConfirmWindow.showAtLocationPopupWindow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen started for a result returns this code with the row's position; if the extra is
        // missing, position 0 is used and the first row is removed.
        if (resultCode == Constants.RESULT_CODE_DONE_ASS_TASK) {
            if (data != null) {
                int position = data.getIntExtra("position", 0);
                updataListView(position);
            }
        }
    }

    /**
     * Stops both the refresh and load-more indicators because the caller may be either, then shows
     * the empty view whenever mListData is empty.
     */
    private void finishRefresh() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
        }
        showLayoutLoading(View.GONE);
        if (mListData.size() > 0) {
            showNoData(View.GONE);
        } else {
            showNoData(View.VISIBLE);
        }

    }

    /**
     * 是否显示view_no_data
     */
    private void showNoData(int visibility) {
        // The view is null after unbind, so visibility changes made after unbind are skipped.
        if (view_no_data != null) {
            view_no_data.setVisibility(visibility);
        }
    }

    /**
     * 是否显示view_layout_loading
     */
    private void showLayoutLoading(int visibility) {
        if (view_layout_loading != null) {
            view_layout_loading.setVisibility(visibility);
        }
    }

    /**
     * Loading starts from the spinner callbacks and refreshCurData, not from here or refreshData.
     */
    @Override
    protected void lazyLoad() {

    }

}
