/*
 * Shows the task list for one class at a time, with pull-to-refresh, load-more paging and a popup
 * to switch classes. onCreate binds the views and sets up the list adapter and refresh layout,
 * then takes the first class from the application's class list and requests its tasks; onResume
 * requests page 1 again. Every fetch goes through getTaskList, which reads the shared mClassId and
 * pageNum and tags the call with a sequence number. On success it replaces or extends
 * mListDataTask and hands it to the ListAdapter. Tapping a row, or its see button, opens a detail
 * screen chosen by task type.
 */
package com.example.administrator.teacherclient.activity.teachingassistant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.tasksend.CreateTaskActivity;
import com.example.administrator.teacherclient.activity.tasksend.SavedTaskActivity;
import com.example.administrator.teacherclient.activity.tasksend.SavedTaskActivityNew;
import com.example.administrator.teacherclient.activity.tasksend.TaskDetailActivity;
import com.example.administrator.teacherclient.activity.tasksend.TaskReportActivity;
import com.example.administrator.teacherclient.activity.tasksend.TaskReportDetailActivity;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.SelectClassPopupWindowAdapter;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.homework.correcthomework.ClassInfoBean;
import com.example.administrator.teacherclient.bean.homework.task.TaskListBean;
import com.example.administrator.teacherclient.bean.homework.task.TaskListBeanParam;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.PopBottomView;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.ScreenUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 助教 - 任务中心
 */
public class TaskCenterActivity extends BaseActivity {
    @BindView(R.id.listview_task_list)
    ListView mListViewTask;           //任务列表
    @BindView(R.id.tv_btn_class)
    TextView mTvBtnClass;             //切换班级
    @BindView(R.id.tv_month)
    TextView mTvMonth;             //当前月份
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;

    //选择班级数据
    private PopBottomView mSelectClassPopupWindow;
    private ListView mClassLv;
    /**
     * Replaced by the application's list in updataClasslistAdapter; the popup adapter is built on
     * that same list object, and popup row positions index into it.
     */
    private List<ClassInfoBean> mClassList = new ArrayList<>();
    private SelectClassPopupWindowAdapter mAdapterClass;
    /**
     * Created in initViewListener before any fetch can start, so getTaskList's success handler
     * always has an adapter to update.
     */
    private ListAdapter mAdapterTask;

    @BindView(R.id.layout_no_data_task)
    View no_data;

    /**
     * Rows shown by mAdapterTask. A page-1 response replaces this reference and later pages are
     * appended to it, so the adapter must be given the current reference after each change.
     */
    private List<TaskListBean.Data.DataList> mListDataTask = new ArrayList<>();

    /**
     * Null until a class is chosen; getTaskList does nothing while it is empty.
     */
    private String mClassId;  //当前班级id
    private String mClassName; //当前班级名称

    /**
     * Reset to 1 by refresh, onResume and a class switch. Load-more raises it before fetching, and
     * a failed latest request rolls it back.
     */
    private int pageNum = 1;  //当前页数
    /**
     * Each getTaskList call increments it; a response whose captured value no longer matches is
     * dropped, so only the newest request changes the list.
     */
    private int mRequestSeq = 0;  //最近一次任务列表请求的序号
    @BindView(R.id.btn_title_back)
    TextView btn_title_back;
    @BindView(R.id.person_center_view)
    View person_center_view;
    @BindView(R.id.tv_center_title)
    TextView tv_center_title;
    @BindView(R.id.view_all)
    View view_all;

    /**
     * Order matters: views are bound before anything touches them, and the adapter and refresh
     * listeners exist before updataClasslistAdapter can start the first request. Android then
     * calls onResume, whose page-1 request gets a higher sequence number, so the earlier response
     * is ignored.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_center);
        ButterKnife.bind(this);
        view_all.setVisibility(View.GONE);
        person_center_view.setVisibility(View.VISIBLE);
        btn_title_back.setVisibility(View.VISIBLE);
        tv_center_title.setText(R.string.txt_task_center);
        // Calendar.MONTH counts from 0. The integer sum is taken first and only then joined with
        // the suffix, so in March get returns 2 and the text becomes "3月".
        mTvMonth.setText(Calendar.getInstance().get(Calendar.MONTH) + 1 + "月");
        initViewListener();
        initRefeshView();
        updataClasslistAdapter();
    }


    /**
     * btn_has_sended and btn_test_list_more fall through to the same screen. All five ids reach
     * this method through the listeners set in TaskCenterActivity_ViewBinding.
     */
    @OnClick({R.id.btn_has_sended, R.id.btn_test_list_more, R.id.btn_new_create_task, R.id.tv_btn_class, R.id.btn_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_new_create_task:    //设置随堂作业、随堂测试
                ActivityUtil.toActivity(this, new Intent(TaskCenterActivity.this, CreateTaskActivity.class));
                break;
            case R.id.btn_has_sended:    //已布置
            case R.id.btn_test_list_more:    //已布置
                ActivityUtil.toActivity(this, new Intent(TaskCenterActivity.this, SavedTaskActivityNew.class));
                break;
            case R.id.btn_title_back:// 返回
                finish();
                break;
            case R.id.tv_btn_class:    //重新选择班级
                showClassPop();
                break;
        }
    }

    /**
     * 上拉加载，下拉刷新控件的完成
     */
    private void stopRefreshLayout() {
        // Guards against a cleared binding, in which refreshLayout is null. It stops both the
        // load-more footer and the refresh header, whichever one started the request.
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * Auto load-more and load-more on a list shorter than the screen are both off, so a next page
     * is requested only when the user pulls up.
     */
    private void initRefeshView() {
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down always restarts from the first page, and its response replaces the
                // list.
                pageNum = 1;
                getTaskList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request so getTaskList sends the next page; for example,
                // after pages 1 and 2 are shown, pulling up requests page 3.
                pageNum++;
                getTaskList();
            }
        });
    }

    //显示选择班级弹窗
    private void showClassPop() {
        // Does nothing until updataClasslistAdapter has built the popup, which happens only when
        // the class list is non-empty.
        if (mSelectClassPopupWindow != null) {
            if (mSelectClassPopupWindow.isShowing()) {
                // A popup that is already visible is closed and then shown again from the center.
                mSelectClassPopupWindow.dismiss();
            }

            if (mClassList != null) {
                if (mClassList != null && mClassList.size() > 0)
                    mSelectClassPopupWindow.showFromCenter();
            }
        }
    }

    //更新班级列表
    public void updataClasslistAdapter() {
        // Reads the class list kept by MyApplication; with a null or empty list the popup is never
        // created and no task request is made.
        mClassList = MyApplication.getInstance().getClassList();
        if (mClassList != null && mClassList.size() > 0) {
            // The first class becomes the current one, so its tasks are what the screen shows
            // first.
            mClassId = mClassList.get(0).getClassId();
            mClassName = mClassList.get(0).getClassName();
            mTvBtnClass.setText(mClassName);

            // Inflated with no parent because the view becomes the popup window's content.
            View popView = getLayoutInflater().inflate(R.layout.pop_list_to_be_changed, null);
            initPopClass(popView);
            getTaskList();
        }
    }

    //初始化班级数据栏目的弹窗
    private void initPopClass(View popView) {
        // Width is a third of the screen, e.g. 360 px on a 1080 px wide screen; the height wraps
        // the class rows.
        mSelectClassPopupWindow = new PopBottomView(popView, ScreenUtil.getWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSelectClassPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mSelectClassPopupWindow.setTouchable(true);
        mSelectClassPopupWindow.setFocusable(true);
        TextView cancel = (TextView) popView.findViewById(R.id.list_to_be_changed_cancel);
        mClassLv = (ListView) popView.findViewById(R.id.lv_list_to_be_changed);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectClassPopupWindow.dismiss();
            }
        });

        // Backed by mClassList itself, so positions passed to the click listener match indices
        // into that list.
        mAdapterClass = new SelectClassPopupWindowAdapter(mClassList, TaskCenterActivity.this);
        mClassLv.setAdapter(mAdapterClass);

        mClassLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the class already shown only closes the popup. A different class
                // becomes current, resets paging to 1 and refetches.
                if (!mClassId.equals(mClassList.get(position).getClassId())) {
                    mClassId = mClassList.get(position).getClassId();
                    mClassName = mClassList.get(position).getClassName();
                    mTvBtnClass.setText(mClassName);
                    pageNum = 1;
                    getTaskList();
                }
                mSelectClassPopupWindow.dismiss();
            }
        });
    }


    /**
     * 初始化视图数据
     */
    private void initViewListener() {
        // The adapter starts out sharing mListDataTask; later fetches hand it the replacement list
        // through updataInfo.
        mAdapterTask = new ListAdapter(TaskCenterActivity.this, mListDataTask);
        mListViewTask.setAdapter(mAdapterTask);
        mListViewTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens a screen only when isFastClick() from BaseActivity returns true.
                if (isFastClick()) {
                    TaskListBean.Data.DataList data = mListDataTask.get(position);

                    // Courseware tasks go to the report detail screen with the class name and
                    // commit count. Every other type goes to the task detail screen with its type
                    // and the stored subject name.
                    if (data.getTaskType() == CreateTaskActivity.TASK_TYPE_COURSEWARE) {
                        Intent intent = new Intent(TaskCenterActivity.this, TaskReportDetailActivity.class);

                        intent.putExtra("taskId", data.getTaskId());
                        intent.putExtra("title", data.getTaskTitle());
                        intent.putExtra("class", mClassName);
                        intent.putExtra("classId", mClassId);
                        intent.putExtra("commitNum", data.getCommitNum());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(TaskCenterActivity.this, TaskDetailActivity.class);
                        intent.putExtra("name", data.getTaskTitle());
                        intent.putExtra("classId", mClassId);
                        intent.putExtra("taskId", data.getTaskId());
                        intent.putExtra("taskType", data.getTaskType());
                        intent.putExtra("subjectName", SharePreferenceUtil.getSubjectName());
                        startActivity(intent);
                    }
                }
            }
        });
    }


    /**
     * Sends one page request of 10 tasks for the current class and subject, and applies the result
     * only if no newer request has been made since. Returns at once when mClassId is empty.
     */
    private void getTaskList() {
        if (!TextUtils.isEmpty(mClassId)) {
            TaskListBeanParam param = new TaskListBeanParam();

            param.setPeriod(2);
            param.setTaskType(0);
            param.setClassId(mClassId);
            param.setSubjectId(SharePreferenceUtil.getSubjectId());

            // Pre-increment gives this request a number one above the last. Both values are
            // captured for the callbacks because pageNum may change before they run.
            final int requestSeq = ++mRequestSeq;
            final int requestPage = pageNum;
            new HttpImpl().getTaskList(param, pageNum, 10, new HttpInterface() {
                @Override
                public void success(String response) {
                    // Stopped before the staleness check, so every response, current or not, ends
                    // the pull animation.
                    stopRefreshLayout();
                    if (requestSeq != mRequestSeq) {
                        return;
                    }
                    // An empty body, or a response without success meta and a data list, leaves
                    // the current rows as they are.
                    if (StringUtil.isNotEmpty(response, false)) {
                        TaskListBean bean = new Gson().fromJson(response, TaskListBean.class);
                        if (bean.getMeta() != null && bean.getMeta().isSuccess() && bean.getData() != null && bean.getData().getList() != null) {
                            // Page 1 replaces the rows with the response's own list, and later
                            // pages append to that list; e.g. 10 rows plus a second page of 10
                            // gives 20.
                            if (pageNum == 1) {
                                mListDataTask = bean.getData().getList();
                            } else {
                                mListDataTask.addAll(bean.getData().getList());
                            }
                            // Needed because a page-1 response swaps out the list reference the
                            // adapter was holding.
                            mAdapterTask.updataInfo(mListDataTask);

                            // The null check covers a cleared binding. The empty view shows only
                            // when the list holds no rows, and is hidden otherwise.
                            if (no_data != null) {
                                if (mListDataTask != null && mListDataTask.size() == 0)
                                    no_data.setVisibility(View.VISIBLE);
                                else
                                    no_data.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }

                @Override
                public void fail(String message) {
                    stopRefreshLayout();
                    // Only the newest request may roll back, and only for pages above 1. A failed
                    // load of page 3 sets pageNum back to 2, so the next pull-up asks for page 3
                    // again.
                    if (requestSeq == mRequestSeq && requestPage > 1) {
                        pageNum = requestPage - 1;
                    }
                }

                @Override
                public void netError() {
                    stopRefreshLayout();
                    // Same rollback rule as in fail.
                    if (requestSeq == mRequestSeq && requestPage > 1) {
                        pageNum = requestPage - 1;
                    }
                }
            });
        }
    }

    /**
     * 布置作业，跳转界面
     */
    private void startActivityTaskMake(int type, View view) {
        // Type 2 opens the task report screen and type 3 the saved task list; any other value does
        // nothing.
        switch (type) {
            case 2:
                Intent taskReportIntent = new Intent();
                taskReportIntent.setClass(TaskCenterActivity.this, TaskReportActivity.class);
                startActivity(taskReportIntent);
                break;
            case 3://已布置任务列表
                Intent intent1 = new Intent();
                intent1.setClass(TaskCenterActivity.this, SavedTaskActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Resets to page 1 and refetches every time the activity resumes, including right after
     * onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageNum = 1;
        getTaskList();
    }

    /**
     * Holds one row's views. ButterKnife fills the fields from the row layout when the holder is
     * constructed, and the holder is kept as the row view's tag for reuse.
     */
    class ViewHolder {
        @BindView(R.id.tv_task_type)
        TextView tv_task_type;
        @BindView(R.id.tv_task_name)
        TextView tv_task_name;
        @BindView(R.id.btn_see)
        TextView btn_see;
        @BindView(R.id.tv_task_time)
        TextView tv_task_time;
        @BindView(R.id.tv_status_count)
        TextView tv_status_count;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.ly_commit_status)
        View ly_commit_status; //答题情况
        @BindView(R.id.tv_assistant_teacher)
        TextView tv_assistant_teacher;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Draws task rows from a list that updataInfo can swap out. Each row's see button opens the
     * same screens as the list's item click.
     */
    class ListAdapter extends BaseAdapter {
        private Context mContext;
        private List<TaskListBean.Data.DataList> listData;

        public ListAdapter(Context context, List<TaskListBean.Data.DataList> listData) {
            this.mContext = context;
            // Keeps the reference it is given, not a copy, so rows appended in place show after
            // the next notifyDataSetChanged.
            this.listData = listData;
        }

        /**
         * Swaps in a new list and redraws; getTaskList calls it after every successful page.
         */
        public void updataInfo(List<TaskListBean.Data.DataList> listData) {
            this.listData = listData;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mContext == null ? 0 : listData.size();
        }

        @Override
        public Object getItem(int position) {
            return listData == null ? 0 : listData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated and its holder stored as the tag only when there is no
            // recycled view; recycled rows reuse their holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_task_list_layout_new, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final TaskListBean.Data.DataList data = listData.get(position);
            viewHolder.tv_task_name.setText(data.getTaskTitle());    //布置任务标题

            // A new listener is set on every bind so the button acts on this position's task, not
            // on the one the recycled row showed before.
            viewHolder.btn_see.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFastClick()) {
                        if (data.getTaskType() == CreateTaskActivity.TASK_TYPE_COURSEWARE) {
                            Intent intent = new Intent(TaskCenterActivity.this, TaskReportDetailActivity.class);

                            intent.putExtra("taskId", data.getTaskId());
                            intent.putExtra("title", data.getTaskTitle());
                            intent.putExtra("class", mClassName);
                            intent.putExtra("classId", mClassId);
                            intent.putExtra("commitNum", data.getCommitNum());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(TaskCenterActivity.this, TaskDetailActivity.class);
                            intent.putExtra("name", data.getTaskTitle());
                            intent.putExtra("classId", mClassId);
                            intent.putExtra("taskId", data.getTaskId());
                            intent.putExtra("taskType", data.getTaskType());
                            intent.putExtra("subjectName", SharePreferenceUtil.getSubjectName());
                            startActivity(intent);
                        }
                    }
                }
            });

            // Courseware, audio and image tasks each get their own badge background and
            // one-character label.
            if (data.getTaskType() == CreateTaskActivity.TASK_TYPE_COURSEWARE) {                 //任务类型
                viewHolder.tv_task_type.setBackgroundResource(R.drawable.shape_border_fill_blue);
                viewHolder.tv_task_type.setText("课");
            } else if (data.getTaskType() == CreateTaskActivity.TASK_TYPE_AUDIO) {
                viewHolder.tv_task_type.setBackgroundResource(R.drawable.shape_border_fill_orange);
                viewHolder.tv_task_type.setText("音");
            } else if (data.getTaskType() == CreateTaskActivity.TASK_TYPE_IMG) {
                viewHolder.tv_task_type.setBackgroundResource(R.drawable.shape_border_fill_green);
                viewHolder.tv_task_type.setText("图");
            }


            String end = data.getTaskEndTime();

            viewHolder.tv_task_time.setText(end);    //任务时间
            // Shows submitted over total; for example, commitNum 12 and totalNum 30 give "12/30".
            viewHolder.tv_status_count.setText(data.getCommitNum() + "/" + data.getTotalNum());    //完成情况统计

            //当前任务的状态
            if (data.getTaskEndState() == 0) {
                // An end state of 0 is labelled Living and any other value End, each with its own
                // text color.
                viewHolder.tv_state.setText("Living");
                viewHolder.tv_state.setTextColor(UiUtil.getColor(R.color.color_99cc33));
            } else {
                viewHolder.tv_state.setText("End");
                viewHolder.tv_state.setTextColor(UiUtil.getColor(R.color.color_f98131));
            }
            //课堂不需要显示完成统计
            if (data.getTaskType() == CreateTaskActivity.TASK_TYPE_COURSEWARE) {
                // INVISIBLE rather than GONE keeps the space the block takes, so rows of every
                // type keep the same layout.
                viewHolder.ly_commit_status.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.ly_commit_status.setVisibility(View.VISIBLE);
            }
            Constants.showAssistantView(viewHolder.tv_assistant_teacher, data.getAssistantName());
            return convertView;
        }
    }
}
