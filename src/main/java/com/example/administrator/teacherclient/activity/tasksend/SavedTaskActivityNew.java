/*
 * Shows a teacher's saved tasks as a paged list filtered by task type, class, subject and time
 * span, and lets the teacher open a task, see its feedback or delete it. Start-up runs as a chain.
 * onCreate asks for the class and subject lists, their callback asks for the task types, and that
 * callback builds the filter tabs and requests the first page. Each filter tab stores its choice
 * in a query field, and each tab and pull gesture sets pageNum before calling getTaskList. That
 * call's result replaces or extends mListDataTask, the list the adapter reads. Deletion goes
 * through a reused confirm popup and removes the row only when the server reports success.
 */
package com.example.administrator.teacherclient.activity.tasksend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.bean.homework.classwrongtopichomework.UnitermingBean;
import com.example.administrator.teacherclient.bean.homework.task.DataStringBean;
import com.example.administrator.teacherclient.bean.homework.task.TaskListBean;
import com.example.administrator.teacherclient.bean.homework.task.TaskListBeanParam;
import com.example.administrator.teacherclient.bean.homework.task.TaskTypeBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.SubjectDetailsService;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopDeleteTemplateConfirmWindow;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已存任务 新版本
 */

public class SavedTaskActivityNew extends BaseActivity {
    @BindView(R.id.lv_saved_task)
    ListView mLvSavedTask;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.layout_loading)
    View mLoadingView;
    @BindView(R.id.back_tv)
    TextView backTv;//返回键
    @BindView(R.id.tv_no_data)
    TextView tvNoData; //暂无数据显示
    @BindView(R.id.common_tab_layout_save_type)
    SegmentTabLayout commonTabLayoutSaveType; //存储类型
    @BindView(R.id.common_tab_layout_class)
    SegmentTabLayout commonTabLayoutClass; //班级类型
    @BindView(R.id.common_tab_layout_subject)
    SegmentTabLayout commonTabLayoutSubject; //科目选项
    @BindView(R.id.common_tab_layout_time)
    SegmentTabLayout commonTabLayoutTime;//时间选择
    @BindView(R.id.hide_content_ll)
    LinearLayout hideScreenConditionsLl; //筛选区域
    @BindView(R.id.pack_up_iv)
    ImageView packUpIv; //图标
    @BindView(R.id.tv_pack_up)
    TextView packUpTv; //图标描述

    /**
     * Created on the first delete request and reused afterwards; see showDeletePop.
     */
    private ShowPopDeleteTemplateConfirmWindow showPopDeleteTemplateConfirmWindow;
    /**
     * Read by the popup's handler when deletion is confirmed, so the reused popup deletes the row
     * most recently chosen rather than the first one.
     */
    private int deletePosition; //待删除的位置
    private final int CREATE_REQUEST_CODE = 101;//新建
    //任务列表
    private SaveTaskAdapter mAdapterSaveTask;//列表适配器
    /**
     * This same list object is handed to the adapter in initViewData and again in updataInfo, so
     * changes here show in the list after notifyDataSetChanged.
     */
    private List<TaskListBean.Data.DataList> mListDataTask = new ArrayList<>();//列表数据
    /**
     * One-based page index sent with each request. Filter changes and pull-to-refresh reset it to
     * 1, and load-more raises it by one.
     */
    private int pageNum = 1;//列表页码数
    /**
     * Built in getMasterData with one label per task type, in the same order as mTabTaskTypeId, so
     * a tab position picks the matching id.
     */
    private String[] mTabEntitiesTaskType; //任务类型
    /**
     * Six labels whose positions line up with mTimeIdList.
     */
    private String[] mTabEntitiesTime = new String[]{UiUtil.getString(R.string.a_week),UiUtil.getString(R.string.one_month),UiUtil.getString(R.string.three_month),UiUtil.getString(R.string.half_a_year),UiUtil.getString(R.string.one_year),UiUtil.getString(R.string.more_than_a_year)}; //时间选择
    /**
     * Filled in the same loop as mClassList in getClassList, so index i in both names the same
     * class.
     */
    private String[] mTabEntitiesClass; //班级选择
    private String[] mTabEntitiesSubject; //科目选择
    private ArrayList<Integer> mTabTaskTypeId = new ArrayList<>(); //任务类型id
    private List<UnitermingBean> mClassList = new ArrayList<>(); //班级选择
    /**
     * Maps a time tab position to the period sent to the server: position 0 gives 1 and position 5
     * gives 6.
     */
    private int[] mTimeIdList = new int[]{1, 2, 3, 4, 5, 6}; //时间选择id

    private List<UnitermingBean> subjectList = new ArrayList<>(); //科目选择
    //查询参数
    private int mTaskTypeId;//任务类型
    /**
     * Defaults to the first class returned by getClassList and is changed by the class tab. It is
     * also passed on to the detail, report and feedback screens.
     */
    private String mClassId;//班级ID
    private String mClassName; //班级名称
    private int mTimeId = 1; //时间id
    private String mSubjectId; //科目id
    private String mSubjectName; //科目name

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_task_new);
        ButterKnife.bind(this);
        showLoadingDialog(true);
        initSmartRefreshLayout();
        initViewData();
        // Starts the chain getClassList, then getMasterData, then initTabAdapter and getTaskList.
        // Each step runs only from the previous step's success callback, so views must already be
        // bound and set up here.
        getClassList();
    }

    //显示加载
    private void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    //隐藏加载
    private void goneLoading() {
        // Hides the inline loading view and also cancels the dialog opened in onCreate, so every
        // path that ends a request can come through here.
        if (mLoadingView != null && mLoadingView.getVisibility() == View.VISIBLE) {
            mLoadingView.setVisibility(View.GONE);
        }
        cancelLoadingDialog();
    }

    //设置列表加载更多controls
    private void finishSmartRefreshLayout() {
        // Closes both the refresh header and the load-more footer whichever gesture started the
        // request, then hides loading.
        if (mRefresh != null) {
            mRefresh.finishRefresh(false);//传入false表示刷新失败
            mRefresh.finishLoadmore();
        }
        goneLoading();
    }

    /**
     * 初始化上拉框架
     */
    private void initSmartRefreshLayout() {
        mRefresh.setRefreshHeader(new MaterialHeader(this));
        mRefresh.setRefreshFooter(new ClassicsFooter(this));
        mRefresh.setEnableAutoLoadmore(false);//是否启用列表惯性滑动到底部时自动加载更多
        mRefresh.setEnableLoadmoreWhenContentNotFull(false);//设置 Content 不满一页时是否可以上拉加载
        // These listeners do nothing; the paging work is attached through the combined listener in
        // initViewData.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initViewData() {
        // The adapter gets mListDataTask itself, so the activity and adapter share one list.
        mAdapterSaveTask = new SaveTaskAdapter(this, mListDataTask);
        mLvSavedTask.setAdapter(mAdapterSaveTask);
        mLvSavedTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isFastClick()) {}
            }
        });

        mRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the next page, whose rows are appended. For example, with page 1 shown,
                // pageNum becomes 2 and up to ten more rows are added after the first ten.
                pageNum++;
                getTaskList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Goes back to page 1; getTaskList clears the list before adding that page.
                pageNum = 1;
                getTaskList();
            }
        });

    }

    //获取班级和科目数据
    private void getClassList(){
        // Sends the school id and teacher id stored in preferences with a fixed numeric argument.
        // The reply's data is read as a JSONObject holding "classList" and "subjectList" arrays.
        SubjectDetailsService.getInfoByTeacher(this, SharePreferenceUtil.getSchoolId(this), Integer.parseInt("62"),
                SharePreferenceUtil.getStudentTeacherId(), new RequestCallback() {
                    @Override
                    public void doCallback(ResultModel result) {
                        JSONObject jsonObject = (JSONObject) result.getData();
                        try {
                            JSONArray classJsonList = jsonObject.getJSONArray("classList");
                            mTabEntitiesClass = new String[classJsonList.length()];
                            // Each class entry must have "id" and "className". A missing key
                            // throws JSONException and lands in the catch below, which stops
                            // loading and shows a retry toast.
                            for(int i =0; i<classJsonList.length(); i++){
                                JSONObject jsonObject1 = classJsonList.getJSONObject(i);
                                String catalogId = jsonObject1.getString("id");
                                String catalogName = jsonObject1.getString("className");
                                UnitermingBean cataLogItem = new UnitermingBean(catalogId,catalogName);
                                mClassList.add(cataLogItem);
                                mTabEntitiesClass[i] = cataLogItem.getContent();
                            }

                            // The first class, if any, becomes the default query class. With an
                            // empty array, mClassId stays null.
                            if(mClassList.size()>0){
                                UnitermingBean unitermingBean = mClassList.get(0);
                                mClassId = unitermingBean.getId();
                                mClassName = unitermingBean.getContent();
                            }
                            JSONArray subjectJsonList = jsonObject.getJSONArray("subjectList");
                            mTabEntitiesSubject = new String[subjectJsonList.length()];
                            for(int j = 0; j<subjectJsonList.length();j++){
                                JSONObject subjectObject = subjectJsonList.getJSONObject(j);
                                // The subject id is read as an int and stored as text, so a
                                // subjectId of 3 becomes "3" in mSubjectId.
                                int subjectId = subjectObject.getInt("subjectId");
                                String subjectName = subjectObject.getString("subjectName");
                                UnitermingBean unitermingBean = new UnitermingBean(subjectId+"",subjectName);
                                subjectList.add(unitermingBean);
                                mTabEntitiesSubject[j] = subjectName;
                            }
                            if(subjectList.size()>0){
                                UnitermingBean unitermingBean = subjectList.get(0);
                                mSubjectId = unitermingBean.getId();
                                mSubjectName = unitermingBean.getContent();
                            }
                            // The task-type request starts only after both lists have parsed, so
                            // initTabAdapter later finds the class and subject arrays set.
                            getMasterData();
                        } catch (JSONException e) {
                            dialog.cancelDialog();
                            goneLoading();
                            ToastUtil.showText("失败，请重试");
                        }
                    }
                });
    }

    /**
     * Called only from getMasterData, after mTabEntitiesTaskType is built and after getClassList
     * has set the class and subject arrays, so none of them is null here. Each tab listener stores
     * its choice in a query field, resets pageNum to 1 and reloads the list.
     */
    private void initTabAdapter() {
        // An empty type array leaves this tab with no data and no listener.
        if (mTabEntitiesTaskType.length > 0) {
            commonTabLayoutSaveType.setTabData(mTabEntitiesTaskType);
            commonTabLayoutSaveType.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    showLoading();
                    pageNum = 1;
                    // The tab position indexes mTabTaskTypeId, which was filled in step with the
                    // labels.
                    mTaskTypeId = mTabTaskTypeId.get(position);
                    getTaskList();
                }
                @Override
                public void onTabReselect(int position) {
                }
            });

        }

        if (mTabEntitiesClass.length > 0) {
            commonTabLayoutClass.setTabData(mTabEntitiesClass);
            commonTabLayoutClass.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    showLoading();
                    pageNum = 1;
                    // The position indexes mClassList, whose order matches mTabEntitiesClass. The
                    // class name is kept for the report screen.
                    mClassId = mClassList.get(position).getId();
                    mClassName = mClassList.get(position).getContent();
                    getTaskList();
                }
                @Override
                public void onTabReselect(int position) {
                }
            });
        }
        if(mTabEntitiesSubject.length>0){
            commonTabLayoutSubject.setTabData(mTabEntitiesSubject);
            commonTabLayoutSubject.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    pageNum = 1;
                    // Both id and name are kept: the id filters the list and the name is passed to
                    // the task detail screen.
                    mSubjectId = subjectList.get(position).getId();
                    mSubjectName = subjectList.get(position).getContent();
                    getTaskList();
                }
                @Override
                public void onTabReselect(int position) {
                }
            });
        }

        // Set up without a length check because mTabEntitiesTime is a fixed six-label array.
        commonTabLayoutTime.setTabData(mTabEntitiesTime);
        commonTabLayoutTime.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showLoading();
                pageNum = 1;
                // For example, picking the third tab (position 2) sets mTimeId to 3.
                mTimeId = mTimeIdList[position];
                getTaskList();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @OnClick({R.id.back_tv, R.id.retract_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.retract_ll: //收起展开 筛选
                // Toggles the filter area, changing the label and arrow icon along with its
                // visibility.
                if (hideScreenConditionsLl.getVisibility() == View.VISIBLE) {
                    packUpTv.setText(UiUtil.getString(R.string.txt_an));
                    packUpIv.setImageResource(R.drawable.take_down);
                    hideScreenConditionsLl.setVisibility(View.GONE);
                } else {
                    packUpTv.setText(UiUtil.getString(R.string.txt_pack_up));
                    packUpIv.setImageResource(R.drawable.take_up);
                    hideScreenConditionsLl.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 删除弹窗
     *
     * @param view
     * @param position
     */
    private void showDeletePop(View view, final int position) {
        // The position goes in a field rather than being captured, because the handler is built
        // once with the popup and would otherwise keep the first position it saw.
        deletePosition = position;
        if (showPopDeleteTemplateConfirmWindow == null) {
            EventHandlingInterface eventHandlingInterface = new EventHandlingInterface() {
                @Override
                public void onHandle(Object o, boolean b) {
                    deleteTask(deletePosition);
                }
            };
            showPopDeleteTemplateConfirmWindow = new ShowPopDeleteTemplateConfirmWindow(this,
                    eventHandlingInterface
                    , getString(R.string.delete),
                    getString(R.string.delete_the_selected_save_task)
            );
        }
        // Anchored to the clicked delete button.
        showPopDeleteTemplateConfirmWindow.showAtLocationPopupWindow(view);
    }

    /**
     * 获取任务类型
     */
    private void getMasterData() {
        HttpImpl http = new HttpImpl();
        // Requests master data with a fixed "1" argument and parses the reply with Gson as
        // TaskTypeBean.
        http.getMasterData("1", new HttpInterface() {
            @Override
            public void success(String msg) {
                // An empty body or the literal text "null" is ignored. No tabs are built and the
                // loading indicators are hidden.
                if (TextUtils.isEmpty(msg) || "null".equals(msg)) {
                    goneLoading();
                    return;
                }
                Gson gson = new Gson();
                TaskTypeBean requestResultBean = gson.fromJson(msg, TaskTypeBean.class);
                // Missing or failed meta, or missing data, ends the start-up chain: loading is
                // hidden and no tabs or list request follow.
                if (requestResultBean.getMeta() == null || !requestResultBean.getMeta().isSuccess()) {
                    goneLoading();
                    return;
                }
                if (requestResultBean.getData() == null) {
                    goneLoading();
                    return;
                }
                List<TaskTypeBean.Data> templateData = requestResultBean.getData();
                mTabEntitiesTaskType = new String[templateData.size()];
                for (int i = 0; i < requestResultBean.getData().size(); i++) {
                    mTabEntitiesTaskType[i] = templateData.get(i).getItemValue();
                    // Label and id are added in the same iteration, so tab position i maps to id
                    // i.
                    mTabTaskTypeId.add(Integer.valueOf(templateData.get(i).getId()));
                }
                // The tabs are built first, then the first page is requested with the default
                // class, subject and time, and task type 0.
                initTabAdapter();
                //刷新列表
                getTaskList();
            }

            @Override
            public void fail(String msg) {
                goneLoading();
            }

            @Override
            public void netError() {

                goneLoading();
            }
        });
    }

    /**
     * 请求任务列表
     */
    private void getTaskList() {
        // Every request carries all four filters at once, taken from the fields the tabs last set.
        TaskListBeanParam param = new TaskListBeanParam();
        param.setPeriod(mTimeId);
        param.setTaskType(mTaskTypeId);
        param.setClassId(mClassId);
        param.setSubjectId(mSubjectId);

        HttpImpl http = new HttpImpl();
        // Page size is fixed at 10; pageNum picks the page.
        http.getTaskList(param, pageNum, 10, new HttpInterface() {
            @Override
            public void success(final String msg) {
                // Handling is deferred by 200 ms. The isFinishing check then skips the work if the
                // activity is already closing.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        if (!StringUtil.isNotEmpty(msg, false)) {
                            return;
                        }
                        Gson gson = new Gson();
                        TaskListBean requestResultBean = gson.fromJson(msg, TaskListBean.class);
                        // A missing layer anywhere in the reply counts as failure: the gestures
                        // are closed and the list keeps its rows.
                        if (requestResultBean.getMeta() == null || !requestResultBean.getMeta().isSuccess()
                                || requestResultBean.getData() == null || requestResultBean.getData().getList() == null) {
                            finishSmartRefreshLayout();
                            return;
                        }
                        // Page 1 replaces the list and later pages append to it. For example, a
                        // refresh that returns 7 rows leaves exactly 7 rows.
                        if (pageNum == 1) {
                            mListDataTask.clear();
                        }
                        mListDataTask.addAll(requestResultBean.getData().getList());
                        // Passes the shared list back to the adapter, which redraws.
                        mAdapterSaveTask.updataInfo(mListDataTask);
                        if (tvNoData == null) {
                            return;
                        }
                        // The empty-state text shows only when the list is empty after this page,
                        // such as for a filter with no tasks.
                        if (mListDataTask != null && mListDataTask.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.INVISIBLE);
                        }
                        finishSmartRefreshLayout();
                    }
                }, 200);
            }

            @Override
            public void fail(String msg) {
                // Failure and network errors only close the gestures and the loading view; the
                // list keeps its rows.
                finishSmartRefreshLayout();
            }

            @Override
            public void netError() {
                finishSmartRefreshLayout();
            }
        });
    }

    private void deleteTask(final int position) {
        HttpImpl http = new HttpImpl();
        // The position is the row chosen in the popup, and the task id is read from that row of
        // the shared list.
        http.deleteTaskNew(mListDataTask.get(position).getTaskId(), new HttpInterface() {
            @Override
            public void success(String msg) {
                if (TextUtils.isEmpty(msg) || "null".equals(msg)) {
                    return;
                }
                Gson gson = new Gson();
                DataStringBean requestResultBean = gson.fromJson(msg, DataStringBean.class);

                // Only a data value of "1" counts as success. The row is then removed from the
                // shared list, which the adapter also holds, and the list redraws.
                if ("1".equals(requestResultBean.getData())) {//成功
                    mListDataTask.remove(position);
                    mAdapterSaveTask.notifyDataSetChanged();
                } else {
                    ToastUtil.showText("失败，请重试");
                }
            }

            @Override
            public void fail(String msg) {
            }

            @Override
            public void netError() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //任务列表适配器
    class SaveTaskAdapter extends BaseAdapter {
        /**
         * Holds the activity's mListDataTask; updataInfo assigns that same list again.
         */
        private List<TaskListBean.Data.DataList> listData;
        private Context context;

        public SaveTaskAdapter(Context context, List<TaskListBean.Data.DataList> mData) {
            this.context = context;
            this.listData = mData;
        }

        public void updataInfo(List<TaskListBean.Data.DataList> listData) {
            this.listData = listData;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return listData == null ? 0 : listData.size();
        }

        @Override
        public Object getItem(int position) {
            return listData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position.
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are recycled: a new row is inflated only when convertView is null, and its
            // ViewHolder is stored as the tag so reuse skips the view lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_save_task_new, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final TaskListBean.Data.DataList data = listData.get(position);

            holder.tv_name.setText(data.getTaskTitle());
            // Listeners are set on every bind, replacing those left from the row's earlier
            // position, so clicks act on the current task and position.
            holder.btn_check_task.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is dropped unless isFastClick returns true.
                    if (!isFastClick()) {//避免重复点击
                        return;
                    }
                    // Courseware tasks go straight to the report screen with the commit count.
                    // Other types open the task detail with their type and the current subject
                    // name.
                    if (data.getTaskType() == CreateTaskActivity.TASK_TYPE_COURSEWARE) {//课程直播的类型 直接进入统计报告
                        Intent intent = new Intent(SavedTaskActivityNew.this, TaskReportDetailActivity.class);
                        intent.putExtra("taskId", data.getTaskId());
                        intent.putExtra("title", data.getTaskTitle());
                        intent.putExtra("class", mClassName);
                        intent.putExtra("classId", mClassId);
                        intent.putExtra("commitNum", data.getCommitNum());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SavedTaskActivityNew.this, TaskDetailActivity.class);
                        intent.putExtra("name", data.getTaskTitle());
                        intent.putExtra("classId", mClassId);
                        intent.putExtra("taskId", data.getTaskId());
                        intent.putExtra("taskType", data.getTaskType());
                        intent.putExtra("subjectName", mSubjectName);
                        startActivity(intent);
                    }
                }
            });
            holder.btn_task_feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isFastClick()) {//避免重复点击
                        return;
                    }
                    Intent intent = new Intent(SavedTaskActivityNew.this, StudentFeedbackActivity.class);
                    intent.putExtra("taskId", data.getTaskId());
                    intent.putExtra("classId", mClassId);
                    startActivity(intent);
                }
            });
            holder.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes this row's position, which the popup reads back through
                    // deletePosition.
                    showDeletePop(v, position);
                }
            });
            holder.tv_create_time.setText(UiUtil.getString(R.string.txt_send_time) + data.getTaskStartTime());
            holder.tv_end_time.setText(UiUtil.getString(R.string.txt_end_time) + data.getTaskEndTime());
            // Text and background are cleared first because a recycled row keeps the badge of its
            // earlier task. A type other than the three below shows no badge.
            holder.tv_task_type.setText("");
            holder.tv_task_type.setBackgroundResource(0);

            if (data.getTaskType() == CreateTaskActivity.TASK_TYPE_COURSEWARE) {
                holder.tv_task_type.setBackgroundResource(R.drawable.shape_border_fill_blue);
                holder.tv_task_type.setText("课");
            } else if (data.getTaskType() == CreateTaskActivity.TASK_TYPE_AUDIO) {
                holder.tv_task_type.setBackgroundResource(R.drawable.shape_border_fill_orange);
                holder.tv_task_type.setText("听");
            } else if (data.getTaskType() == CreateTaskActivity.TASK_TYPE_IMG) {
                holder.tv_task_type.setBackgroundResource(R.drawable.shape_border_fill_green);
                holder.tv_task_type.setText("图");
            }

            // Shown as committed over total; for example, 12 of 30 gives "12/30".
            holder.tv_commit_state.setText(data.getCommitNum() + "/" + data.getTotalNum());
            if (data.getTaskType() == CreateTaskActivity.TASK_TYPE_COURSEWARE) {//课程为直播课
                // INVISIBLE keeps the layout space, so courseware rows keep the same layout as the
                // others.
                holder.ly_commit_status.setVisibility(View.INVISIBLE);//隐藏完成状态
                holder.btn_check_task.setText(R.string.show_task_report);
            } else {
                holder.ly_commit_status.setVisibility(View.VISIBLE);//显示完成状态
                holder.btn_check_task.setText(R.string.txt_check_task);

            }
            Constants.showAssistantView(holder.tv_assistant_teacher, data.getAssistantName());
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_task_type)
            TextView tv_task_type;
            @BindView(R.id.tv_name)
            TextView tv_name;
            @BindView(R.id.tv_create_time)
            TextView tv_create_time;
            @BindView(R.id.tv_end_time)
            TextView tv_end_time;
            @BindView(R.id.tv_commit_state)
            TextView tv_commit_state;
            @BindView(R.id.btn_check_task)
            TextView btn_check_task;
            @BindView(R.id.btn_task_feedback)
            TextView btn_task_feedback;
            @BindView(R.id.btn_delete)
            TextView btn_delete;
            @BindView(R.id.ly_commit_status)
            View ly_commit_status;
            @BindView(R.id.tv_assistant_teacher)
            TextView tv_assistant_teacher;

            /**
             * ButterKnife.bind fills the annotated fields from the row view and fails if a
             * required id is missing from the layout.
             */
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
