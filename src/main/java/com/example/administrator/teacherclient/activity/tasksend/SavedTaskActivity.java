/*
 * Lists saved tasks in pages of ten and lets the user filter them by type, date range and name,
 * open one in the editor, create a new one, or delete one. Filter changes, pull-to-refresh and a
 * return from the editor with result data reset pageNum to 1 and call getTaskSaveListData. That
 * method posts the current filter fields and either replaces taskArray or appends to it, while
 * load-more only increments pageNum before the same call. taskArray is shared with
 * SaveTaskAdapter, so each change to it is followed by a notify call. Deleting takes two steps:
 * the row stores deletePosition, then the confirm popup calls deleteTask, which reads it and
 * resets it.
 */
package com.example.administrator.teacherclient.activity.tasksend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.bean.homework.task.DataStringBean;
import com.example.administrator.teacherclient.bean.homework.task.SavedTaskBean;
import com.example.administrator.teacherclient.bean.homework.task.SavedTaskParamBean;
import com.example.administrator.teacherclient.bean.resource.CommentBean;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopDeleteTemplateConfirmWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopTaskTypeChooseHaveAllWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopTaskTypeChooseWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowSelectorTimePopupWindow;
import com.example.administrator.teacherclient.utils.DateUtil;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.utils.okhttp.HttpCallback;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 保存的任务
 */
public class SavedTaskActivity extends BaseActivity {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.btn_choose_type)
    TextView btnChooseType;
    @BindView(R.id.btn_choose_time)
    TextView btnChooseTime;
    @BindView(R.id.btn_create_task)
    TextView btnCreateTask;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_saved_task)
    RecyclerView rvSavedTask;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Shared by reference with saveTaskAdapter, so adding, clearing or removing items here changes
     * what the list shows once the adapter is notified.
     */
    private List<SavedTaskBean.DataBeanX.DataBean.ListBean> taskArray;
    private SaveTaskAdapter saveTaskAdapter;
    /**
     * onActivityResult checks this request code, which the startActivityForResult calls pass.
     */
    private final int CREATE_REQUEST_CODE = 101;
    /**
     * One-based page index sent with each request; load-more raises it and every new query sets it
     * back to 1.
     */
    private int pageNum = 1;
    //  1全部任务  2预习任务 3复习任务
    private String taskType = "1";
    // 任务名称
    private String taskName = "";

    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;
    /**
     * Holds the date popup's string split on a space: index 0 is the start date and index 1 the
     * end date.
     */
    private String[] times;
    /**
     * fromDate and toDate are sent as the range bounds with each list request and shown on
     * btnChooseTime, joined by the R.string.to text.
     */
    public String fromDate;
    public String toDate;

    private ShowPopDeleteTemplateConfirmWindow showPopDeleteTemplateConfirmWindow;
    /**
     * Adapter position of the row whose delete button was pressed; -1 means no delete is pending.
     */
    private int deletePosition = -1;
    /**
     * Created on the first type pick and reused afterwards, so the same callback serves every
     * later pick.
     */
    private  ShowPopTaskTypeChooseHaveAllWindow showPopSaveTemplateWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_task);
        // Views must be bound before initView and initData, which use them at once.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        taskArray = new ArrayList<>();
        LinearLayoutManager mLinerLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        saveTaskAdapter = new SaveTaskAdapter(SavedTaskActivity.this, taskArray);
        rvSavedTask.setLayoutManager(mLinerLayoutManager);
        rvSavedTask.setAdapter(saveTaskAdapter);

        // Load-more asks for the next page and appends it. Refresh goes back to page 1, which the
        // response handler takes as the signal to clear taskArray first.
        mRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNum++;
                getTaskSaveListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getTaskSaveListData();
            }
        });
    }

    private void initData() {
        // The default range ends today in yyyy-MM-dd form and starts at the value
        // DateUtil.get3MonthBefore returns.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date();
        toDate = sdf.format(curDate);
        fromDate = DateUtil.get3MonthBefore();
        btnChooseTime.setText(fromDate + getString(R.string.to) + toDate);

        // Type "1" means all tasks, so the first load is not filtered by type.
        taskType = "1";
        btnChooseType.setText(UiUtil.getString(R.string.all));
        getTaskSaveListData();
    }

    @OnClick({R.id.back_tv, R.id.btn_create_task,  R.id.btn_choose_type, R.id.btn_choose_time, R.id.btn_task_search, R.id.btn_task_reset})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.btn_choose_time:
                if (isFastClick()) {
                    showTimePop(view);
                }
                break;
            case R.id.btn_choose_type:
                if (isFastClick()) {
                    showTypePop(view);
                }
                break;
            case R.id.btn_create_task:
                if (isFastClick()) {
                    // A new chooser is built on every press; its callback maps the boolean to the
                    // task_type extra the editor receives.
                    ShowPopTaskTypeChooseWindow showPopSaveTemplateWindow = new ShowPopTaskTypeChooseWindow(
                            new EventHandlingInterface() {
                                @Override
                                public void onHandle(Object data, boolean isUseNow) {
                                    // true 预习任务  false  复习任务
                                    Intent msgIntent = new Intent();
                                    msgIntent.setClass(SavedTaskActivity.this, CreateNewPreviewTaskActivity.class);
                                    if (isUseNow) {
                                        msgIntent.putExtra("task_type", "2");
                                    } else {
                                        msgIntent.putExtra("task_type", "3");
                                    }
                                    // Uses CREATE_REQUEST_CODE so that onActivityResult reloads
                                    // the list when this screen returns.
                                    startActivityForResult(msgIntent, CREATE_REQUEST_CODE);
                                }
                            }, this);
                    showPopSaveTemplateWindow.showAtLocationPopupWindow(view);
                }

                break;
            // If no name filter is in force, the list already matches an empty name, so only the
            // text box is cleared and no request is sent.
            case R.id.btn_task_reset: {
                // 重置
                if (TextUtils.isEmpty(taskName)) {
                    etSearch.setText("");
                    return;
                } else {
                    taskName = "";
                    etSearch.setText("");
                    pageNum = 1;
                    getTaskSaveListData();
                }
            }
            break;
            case R.id.btn_task_search: {
                // 查询
                if (isFastClick()) {
                    // The name filter takes the trimmed box text only when search is pressed;
                    // typing alone changes nothing.
                    taskName = etSearch.getText().toString().trim();
                    pageNum = 1;
                    getTaskSaveListData();
                }
            }
            break;
            default:
                break;
        }
    }

    private void showTypePop(final View view) {
        if (showPopSaveTemplateWindow == null) {
            showPopSaveTemplateWindow = new ShowPopTaskTypeChooseHaveAllWindow(new EventHandlingInterface() {
                @Override
                public void onHandle(Object data, boolean isUseNow) {
                    // The popup passes "1", "2" or "3"; any other value keeps the old label but is
                    // still sent as the type filter.
                    taskType = String.valueOf(data);
                    switch (taskType) {
                        case "1":
                            btnChooseType.setText(UiUtil.getString(R.string.all));
                            break;
                        case "2":
                            btnChooseType.setText(UiUtil.getString(R.string.preview_task));
                            break;
                        case "3":
                            btnChooseType.setText(UiUtil.getString(R.string.review_task));
                            break;
                    }

                    pageNum = 1;
                    getTaskSaveListData();
                }
            }, this);
        }
        showPopSaveTemplateWindow.showAtLocationPopupWindow(view);
    }

    private void showDeletePop(final View view) {
        // Built once; its callback always calls deleteTask, which works on whatever deletePosition
        // holds at that moment.
        if (showPopDeleteTemplateConfirmWindow == null) {
            showPopDeleteTemplateConfirmWindow = new ShowPopDeleteTemplateConfirmWindow(this,
                    new EventHandlingInterface() {
                        @Override
                        public void onHandle(Object data, boolean isUseNow) {
                            deleteTask();
                        }
                    }, getString(R.string.delete), getString(R.string.delete_the_selected_save_task));
        }
        showPopDeleteTemplateConfirmWindow.showAtLocationPopupWindow(view);
    }

    private String startYearAty;
    private String startMonthAty;
    private String startDayAty;
    private String endYearAty;
    private String endMonthAty;
    private String endDayAty;

    private void showTimePop(View view) {
        // A fresh popup is built each time and given the last picked year, month and day parts,
        // which stay null until the first pick.
        showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(SavedTaskActivity.this, new ShowSelectorTimePopupWindow.DateChooseInterface() {
            @Override
            public void getDateTime(String time, String startYear, String startMonth, String startDay, String endYear, String endMonth, String endDay) {
                startYearAty = startYear;
                startMonthAty = startMonth;
                startDayAty = startDay;
                endYearAty = endYear;
                endMonthAty = endMonth;
                endDayAty = endDay;
                showSelectorTimePopupWindow.cancelPopWindow();
                // The popup string must hold at least two space-separated parts; index 0 becomes
                // fromDate and index 1 becomes toDate.
                times = time.split(" ");
                fromDate = times[0];
                toDate = times[1];
                btnChooseTime.setText(fromDate + getString(R.string.to) + toDate);
                pageNum = 1;
                getTaskSaveListData();
            }
        }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty);
        showSelectorTimePopupWindow.showPopWindow(view);
    }

    /**
     * 获取暂存任务列表
     */
    private void getTaskSaveListData() {
        // The loading dialog is closed on every callback path: success, server failure or no
        // network.
        dialog.showDialog();
        SavedTaskParamBean savedTaskParamBean = new SavedTaskParamBean();
        CommentBean.DataBean.ListBean.PageQueryBean pageQueryBean = new CommentBean.DataBean.ListBean.PageQueryBean();
        pageQueryBean.setPageNum(pageNum);
        // Ten rows per page; setNoData compares the returned count against this same 10 to decide
        // whether more pages may exist.
        pageQueryBean.setPageSize(10);
        savedTaskParamBean.setPageQuery(pageQueryBean);
        // sendType is fixed to "1" for every request from this screen.
        savedTaskParamBean.setSendType("1");
        savedTaskParamBean.setFromDate(fromDate);
        savedTaskParamBean.setTaskName(taskName);
        savedTaskParamBean.setToDate(toDate);
        savedTaskParamBean.setTaskType(taskType);
        new HttpImpl().getTaskSaveListData(savedTaskParamBean, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                SavedTaskBean savedTaskBean = new Gson().fromJson(response, SavedTaskBean.class);
                // A page is used only if meta reports success and every level down to a non-empty
                // list is present; anything else goes to the no-data branch.
                if ((savedTaskBean.getMeta().isSuccess()) && (savedTaskBean.getData() != null)
                        && (savedTaskBean.getData().getData() != null) && (savedTaskBean.getData().getData().getList() != null)
                        && (savedTaskBean.getData().getData().getList().size() > 0)) {
                    // Page 1 replaces the list and later pages append; for example, a refresh
                    // after loading three pages leaves only the ten new rows.
                    if (pageNum == 1) {
                        taskArray.clear();
                    }
                    setNoData(false, savedTaskBean.getData().getData().getList().size());
                    // add到array中
                    taskArray.addAll(savedTaskBean.getData().getData().getList());
                    // 刷新adapter
                    saveTaskAdapter.notifyDataSetChanged();
                } else {
                    // An empty or failed later page keeps the rows already shown and only stops
                    // load-more.
                    setNoData(true, 0);
                }
                dialog.cancelDialog();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                setNoData(true, 0);
                dialog.cancelDialog();
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
                setNoData(true, 0);
                dialog.cancelDialog();
            }
        });
    }

    /**
     * Binds each ListBean in mData to an item_save_task row and wires the row's open and delete
     * actions back to the activity.
     */
    class SaveTaskAdapter extends RecyclerView.Adapter<SaveTaskAdapter.ViewHolder> {
        private Context context;
        private List<SavedTaskBean.DataBeanX.DataBean.ListBean> mData;

        public SaveTaskAdapter(Context context, List<SavedTaskBean.DataBeanX.DataBean.ListBean> mData) {
            this.context = context;
            this.mData = mData;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_save_task, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.tvTaskTitle.setText(mData.get(position).getTaskName());
            // createTime is treated as seconds; the 1000L factor turns it into milliseconds in
            // long arithmetic before formatting.
            holder.tvTaskCreateTime.setText(UiUtil.getString(R.string.create_time) + DateUtil.longToYyMMddHHmmStr1(mData.get(position).getCreateTime() * 1000L));

            // Type "2" shows the preview icon; any other value, including null, shows the review
            // icon.
            if ("2".equals(mData.get(position).getTaskType())) {
                holder.imgTypeIcon.setImageResource(R.drawable.preview_task);
            }else {
                holder.imgTypeIcon.setImageResource(R.drawable.review_task);
            }

            // 点击查看任务
            holder.viewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent msgIntent = new Intent(SavedTaskActivity.this, CreateNewPreviewTaskActivity.class);
                    // Opening an existing task passes its id, name and type to the editor, and the
                    // result comes back through onActivityResult.
                    msgIntent.putExtra("taskId" ,mData.get(position).getTaskId());
                    msgIntent.putExtra("taskName" ,mData.get(position).getTaskName());
                    msgIntent.putExtra("task_type" ,String.valueOf(mData.get(position).getTaskType()));
                    startActivityForResult(msgIntent, CREATE_REQUEST_CODE);
                }
            });

            // 点击删除任务
            holder.tvDeleteTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener keeps the position from bind time, which is why deleteTask
                    // rebinds all rows after a removal.
                    deletePosition = position;
                    showDeletePop(holder.viewAll);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list instead of failing.
            return mData == null ? 0 : mData.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.view_all)
            LinearLayout viewAll;
            @BindView(R.id.img_type_icon)
            ImageView imgTypeIcon;
            @BindView(R.id.tv_task_title)
            TextView tvTaskTitle;
            @BindView(R.id.tv_task_create_time)
            TextView tvTaskCreateTime;
            @BindView(R.id.btn_delete)
            TextView tvDeleteTask;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the annotated fields through
                // SavedTaskActivity$SaveTaskAdapter$ViewHolder_ViewBinding.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * 删除保存的任务
     */
    private void deleteTask() {
        dialog.showDialog();
        // The bean is captured before the request, so the later removal targets this task even if
        // the list is reloaded meanwhile; the field is reset at once.
        final SavedTaskBean.DataBeanX.DataBean.ListBean deleteBean = taskArray.get(deletePosition);
        deletePosition = -1;
        // 删除保存的任务
        new HttpImpl().deleteTask(deleteBean.getTaskId(), new HttpInterface() {
            @Override
            public void success(String result2) {
                DataStringBean deleteTaskSaveBean = new Gson().fromJson(result2, DataStringBean.class);
                // Deletion counts as done only when meta reports success and data is exactly "1".
                if ((deleteTaskSaveBean.getMeta().isSuccess()) && (!TextUtils.isEmpty(deleteTaskSaveBean.getData())) && ("1".equals(deleteTaskSaveBean.getData()))) {
                    // The bean is looked up again because its index may have changed while the
                    // request ran, or it may be gone after a refresh.
                    int deletePosition = taskArray.indexOf(deleteBean);
                    if (deletePosition >= 0) {
                        // 移除
                        taskArray.remove(deletePosition);
                        saveTaskAdapter.notifyItemRemoved(deletePosition);
                        // Rebinding every remaining row refreshes the positions captured by their
                        // click listeners; for example, after row 2 is removed, the old row 3 now
                        // reports 2.
                        saveTaskAdapter.notifyItemRangeChanged(0, taskArray.size());
                    }
                    ToastUtil.showText(UiUtil.getString(R.string.remove_success));
                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.remove_fali));
                }
                deletePosition = -1;
                dialog.cancelDialog();
            }

            @Override
            public void fail(String state) {
                ToastUtil.showText(UiUtil.getString(R.string.remove_fali));
                deletePosition = -1;
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                ToastUtil.showText(UiUtil.getString(R.string.remove_fali));
                deletePosition = -1;
                dialog.cancelDialog();
            }
        });
    }

    /**
     * 显示无数据页面或hide数据
     */
    private void setNoData(boolean bln, int listSize) {
        // A true bln means there is nothing to show for this request; the empty view replaces the
        // list only on page 1.
        if (bln) {
            mRefresh.setEnableLoadmore(false);
            mRefresh.finishRefresh();
            mRefresh.finishLoadmore();
            if (pageNum == 1) {
                tvNoData.setVisibility(View.VISIBLE);
                rvSavedTask.setVisibility(View.GONE);
            }
        } else {
            // A full page of 10 leaves load-more on; fewer rows, for example 7, means the last
            // page was reached.
            if (listSize < 10) {
                mRefresh.setEnableLoadmore(false);
            } else {
                mRefresh.setEnableLoadmore(true);
            }
            tvNoData.setVisibility(View.GONE);
            rvSavedTask.setVisibility(View.VISIBLE);
            mRefresh.finishRefresh(true);
            mRefresh.finishLoadmore(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only when the editor returned result data; when data is null, the
        // list is left as is.
        if (requestCode == CREATE_REQUEST_CODE) if (data != null) {
            pageNum = 1;
            getTaskSaveListData();
        }
    }
}
