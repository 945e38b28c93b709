/*
 * Shows a teacher's home page for one class: a paged, pull-to-refresh list of that class's tasks,
 * with a row of buttons that open resource, task, wrong-question and recording screens. The class
 * comes from MyApplication through updataClasslistAdapter, which picks the first class, builds the
 * class-picker popup and loads page 1. Picking another class, onResume and a pull-down each reset
 * pageNum to 1 and call getTaskList, while load-more raises pageNum first. Each response is
 * written into mListDataTask, which the inner ListAdapter draws with ViewHolder rows. Clicking a
 * row or its button starts a detail screen for that task and the selected class.
 */
package com.example.administrator.teacherclient.ui.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.wrongbook.AssociateMicroClassActivity;
import com.example.administrator.teacherclient.activity.homework.wrongbook.WrongBookActivityNew;
import com.example.administrator.teacherclient.activity.resource.localresource.LocalResourcesActivity;
import com.example.administrator.teacherclient.activity.resource.localresource.OpenPicResourceActivity;
import com.example.administrator.teacherclient.activity.resource.localresource.RecordExhibitionVideoActivity;
import com.example.administrator.teacherclient.activity.tasksend.CreateNewPreviewTaskActivity;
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
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.CanNotBeTheSameScreenWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.PopBottomView;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopTaskTypeChooseWindow;
import com.example.administrator.teacherclient.ui.view.resource_center.ShowPopVideoMaterialLibraryWindow;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.NoDoubleClickUtil;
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

public class ResourceCourseFragment extends BaseFragment {
    /**
     * The one instance handed out by getInstance. onDestroy clears it so the next call builds a
     * fresh fragment.
     */
    private static ResourceCourseFragment instance;
    /**
     * True from onCreateView until onDestroyView, meaning the bound views exist.
     * setUserVisibleHint reads it.
     */
    protected boolean isCreated = false;
    private Unbinder unbinder;


    @BindView(R.id.tv_btn_class)
    TextView mTvBtnClass;
    @BindView(R.id.tv_month)
    TextView mTvMonth;



    private SelectClassPopupWindowAdapter mAdapterClass;
    /**
     * Replaced by the application's class list in updataClasslistAdapter. The popup adapter is
     * given that same list.
     */
    private List<ClassInfoBean> mClassList = new ArrayList<>();
    private String mClassName;
    /**
     * Stays empty until updataClasslistAdapter finds a class. getTaskList sends nothing while it
     * is empty.
     */
    private String mClassId;
    private PopBottomView mSelectClassPopupWindow;
    private ListView mClassLv;
    private ListAdapter mAdapterTask;
    @BindView(R.id.listview_task_list)
    ListView mListViewTask;
    @BindView(R.id.layout_no_data_task)
    View no_data;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The 1-based page the list has reached. A refresh or class change resets it to 1, load-more
     * adds one, and a failed latest page takes that one back.
     */
    private int pageNum = 1;
    /**
     * The rows on screen. A page-1 response replaces this list object, and later pages are
     * appended to it.
     */
    private List<TaskListBean.Data.DataList> mListDataTask = new ArrayList<>();

    /**
     * Lazily creates and then returns the same fragment until it is destroyed, so class choice,
     * page number and loaded rows survive between callers holding it.
     */
    public static ResourceCourseFragment getInstance() {
        if (instance == null) {
            instance = new ResourceCourseFragment();
        }
        return instance;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Returns early when the view has not been created yet. Becoming visible does not reload
        // the list here; reloading happens in onResume.
        if (isVisibleToUser) {
            if (!isCreated) {
                return;
            }

        }
    }






    private void stopRefreshLayout() {
        // refreshLayout is nulled when the view is unbound in onDestroyView, so a response that
        // arrives after that skips this step.
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefresh(false);
        }
    }

    private void initRefeshView() {
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Paging happens only when the user pulls up. Pulling up is also refused while the rows do
        // not fill the list.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down always restarts from the first page, and that response replaces the
                // rows.
                pageNum = 1;
                getTaskList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter is raised before the request so getTaskList asks for the next page.
                // If that page fails, fail or netError lowers it again.
                pageNum++;
                getTaskList();
            }
        });


    }


    private void showClassPop() {
        // The popup exists only after updataClasslistAdapter has found at least one class, so a
        // tap before then does nothing. A tap while the popup is showing closes it and opens it
        // again.
        if (mSelectClassPopupWindow != null) {
            if (mSelectClassPopupWindow.isShowing()) {
                mSelectClassPopupWindow.dismiss();
            }

            if (mClassList != null && mClassList.size() > 0) {
                mSelectClassPopupWindow.showFromCenter();
            }
        }
    }

    public void updataClasslistAdapter() {
        mClassList = MyApplication.getInstance().getClassList();
        if (mClassList != null && mClassList.size() > 0) {
            // The first class becomes the selection. Each call resets to it, even if another class
            // had been picked earlier.
            mClassId = mClassList.get(0).getClassId();
            mClassName = mClassList.get(0).getClassName();
            mTvBtnClass.setText(mClassName);

            // The layout is inflated with no parent, so its root layout params are not applied.
            // initPopClass gives the popup its size instead.
            View popView = getActivity().getLayoutInflater().inflate(R.layout.pop_list_to_be_changed,
                    null);
            initPopClass(popView);
            getTaskList();
        }

    }

    private void initPopClass(View popView) {
        // The popup is one third of the screen wide and wraps its height. For example, a 1080 px
        // wide screen gives a 360 px wide popup.
        mSelectClassPopupWindow = new PopBottomView(popView, ScreenUtil.getWidth
                (getActivity())/3, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSelectClassPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mSelectClassPopupWindow.setTouchable(true);
        mSelectClassPopupWindow.setFocusable(true);

        TextView cancel = (TextView) popView.findViewById(R.id
                .list_to_be_changed_cancel);
        mClassLv = (ListView) popView.findViewById(R.id.lv_list_to_be_changed);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectClassPopupWindow.dismiss();
            }
        });
        mAdapterClass = new SelectClassPopupWindowAdapter(mClassList, getActivity());
        mClassLv.setAdapter(mAdapterClass);
        mClassLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking the class already selected only closes the popup. Another class resets
                // to page 1 and reloads the list.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View v = inflater.inflate(R.layout.home_resource_course_fragment, null);
        unbinder = ButterKnife.bind(this, v);

        // Calendar.MONTH counts from 0, so in March it returns 2 and the label reads "3月".
        mTvMonth.setText((Calendar.getInstance().get(Calendar.MONTH)+1)+"月");

        isCreated = true;

        isActiviy = true;
        initViewListener();
        initRefeshView();
        return v;

    }

    private void initViewListener() {
        // The adapter receives the fragment's current list object. Because a page-1 response later
        // swaps in a new list, getTaskList passes it on through updataInfo.
        mAdapterTask = new ListAdapter(getActivity(), mListDataTask);
        mListViewTask.setAdapter(mAdapterTask);

        mListViewTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row opens a screen only when isFastClick() returns true.
                if (isFastClick()) {
                    TaskListBean.Data.DataList data = mListDataTask.get(position);
                    // Courseware tasks open the report detail with the commit count and class
                    // name. Every other type opens the task detail with its type and the subject
                    // name.
                    if (data.getTaskType() == CreateTaskActivity.TASK_TYPE_COURSEWARE) {//跳转任务报名统计
                        Intent intent = new Intent(getActivity(),
                                TaskReportDetailActivity.class);
                        intent.putExtra("taskId", data.getTaskId());
                        intent.putExtra("title", data.getTaskTitle());
                        intent.putExtra("class", mClassName);
                        intent.putExtra("classId", mClassId);
                        intent.putExtra("commitNum", data.getCommitNum());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(),
                                TaskDetailActivity.class);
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

    private void getTaskList() {
        if (!TextUtils.isEmpty(mClassId)) {
            // The page is captured when the request is sent, so each callback can compare it with
            // pageNum at arrival time and spot a reply that a later refresh has superseded.
            final int requestPage = pageNum;
            TaskListBeanParam param = new TaskListBeanParam();
            // The request sends fixed values for period (2) and task type (0), and asks for pages
            // of 10 rows, as the call below shows.
            param.setPeriod(2);
            param.setTaskType(0);
            param.setClassId(mClassId);
            param.setSubjectId(SharePreferenceUtil.getSubjectId());
            new HttpImpl().getTaskList(param, requestPage, 10, new HttpInterface() {
                @Override
                public void success(String response) {
                    stopRefreshLayout();
                    // A later page that a refresh has since reset is dropped; an earlier page is kept.
                    if (requestPage > pageNum) {
                        return;
                    }
                    if (StringUtil.isNotEmpty(response, false)) {
                        // Gson throws JsonSyntaxException if a non-empty response is not valid
                        // JSON for TaskListBean.
                        TaskListBean bean = new Gson().fromJson(response, TaskListBean.class);
                        // If meta, its success flag, data or the list is missing, the current rows
                        // and the empty-state view are left as they were.
                        if (bean.getMeta() != null && bean.getMeta().isSuccess() && bean.getData()
                                != null && bean.getData().getList() != null) {
                            // Example: load-more sends page 3, then a pull-down resets pageNum to
                            // 1. The late page-3 reply is dropped because 3 > 1. A page-1 reply
                            // that arrives while pageNum is 2 still replaces the rows.
                            if (requestPage == 1) {
                                // This swaps in the response's list object. The next line hands
                                // that object to the adapter, or the adapter would keep drawing
                                // the old list.
                                mListDataTask = bean.getData().getList();
                            } else {
                                mListDataTask.addAll(bean.getData().getList());
                            }
                            mAdapterTask.updataInfo(mListDataTask);
                            // no_data is null once the view is unbound. An empty result shows the
                            // placeholder, and any rows switch it to INVISIBLE, which keeps its
                            // space in the layout.
                            if (no_data != null) {
                                if (mListDataTask != null && mListDataTask.size() == 0) {
                                    no_data.setVisibility(View.VISIBLE);
                                } else {
                                    no_data.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }
                }

                @Override
                public void fail(String str) {
                    stopRefreshLayout();
                    // pageNum is lowered only if this failed request is still the latest page.
                    // Example: page 3 fails while pageNum is 3, so pageNum drops to 2 and the next
                    // load-more asks for page 3 again. Page 1 is never lowered, so pageNum stays
                    // at least 1.
                    if (requestPage > 1 && requestPage == pageNum) {
                        pageNum--;
                    }
                }

                @Override
                public void netError() {
                    stopRefreshLayout();
                    // A network error rolls back the page the same way a server failure does.
                    if (requestPage > 1 && requestPage == pageNum) {
                        pageNum--;
                    }
                }
            });
        }
    }


    @Override
    protected void lazyLoad() {
        // Only sets the first-load flag. The task list itself is loaded from onResume.
        if (!isFirstLoad) {
            isFirstLoad = true;
        }
    }


    @Override
    public void refreshData(Object... obj) {

    }


    /**
     * The caller picks which tab WrongBookActivityNew opens on.
     */
    private void startActivityWrong(int tab) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), WrongBookActivityNew.class);
        intent.putExtra("tab", tab);
        ActivityUtil.toActivity(getActivity(), intent);
    }

    @OnClick({R.id.tv_btn_class, R.id.btn_personal_space,
            R.id.btn_class_space, R.id.btn_school_space, R.id
            .btn_fine_quality_resource, R.id.btn_new_create_task, R.id.btn_save_task, R.id
            .btn_error_work, R.id.btn_error_test, R.id.btn_error_exam, R.id
            .btn_item_white, R.id.btn_item_material, R.id.btn_item_camera,R.id.btn_has_sended,
            R.id.btn_test_list_more})
    public void onClick(View view) {
        // Each button maps to a fixed number. Resources use personal 1, class 2, school 0 and
        // quality 7. Wrong-question tabs use work 0, exam 1 and test 2. Recording uses whiteboard
        // 1, material 2 and camera 3.
        switch (view.getId()) {
            case R.id.tv_btn_class:
                showClassPop();
                break;
            case R.id.btn_has_sended:
            case R.id.btn_test_list_more:
                ActivityUtil.toActivity(getActivity(), new Intent(getActivity(),
                        SavedTaskActivityNew.class));
                break;

            case R.id.btn_new_create_task:
                ActivityUtil.toActivity(getActivity(), new Intent(getActivity(),
                        CreateTaskActivity.class));
                break;


            case R.id.btn_save_task:

                // Type 3 opens the saved-task screen.
                startActivityTaskMake(3, view);
                break;


            case R.id.btn_personal_space:
                startActivityResource(1);
                break;


            case R.id.btn_class_space:

                startActivityResource(2);
                break;


            case R.id.btn_school_space:

                startActivityResource(0);
                break;


            case R.id.btn_fine_quality_resource:
                startActivityResource(7);
                break;


            case R.id.btn_error_work:
                startActivityWrong(0);
                break;


            case R.id.btn_error_test:
                startActivityWrong(2);
                break;


            case R.id.btn_error_exam:
                startActivityWrong(1);
                break;


            case R.id.btn_item_white:
                startActivityMicroClassCenter(1);
                break;


            case R.id.btn_item_material:
                startActivityMicroClassCenter(2);
                break;


            case R.id.btn_item_camera:
                startActivityMicroClassCenter(3);
                break;

            default:
                break;
        }

    }

    private void startActivityTaskMake(int type, View view) {
        // Type 1 shows a task-type chooser popup, type 2 opens the task report, and type 3 opens
        // the saved tasks. Any other value does nothing.
        switch (type) {
            case 1:


                ShowPopTaskTypeChooseWindow showPopSaveTemplateWindow = new
                        ShowPopTaskTypeChooseWindow(new EventHandlingInterface() {
                    @Override
                    public void onHandle(Object object, boolean bool) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(),
                                CreateNewPreviewTaskActivity.class);
                        // The chooser's callback flag decides the "task_type" extra: "2" when it
                        // is true, "3" when it is false.
                        if (bool) {
                            intent.putExtra("task_type", "2");
                        } else {
                            intent.putExtra("task_type", "3");
                        }
                        startActivity(intent);
                    }
                }, getActivity());

                // The chooser popup is anchored to the button that was clicked.
                showPopSaveTemplateWindow.showAtLocationPopupWindow(view);

                break;

            case 2:
                Intent taskReportIntent = new Intent();
                taskReportIntent.setClass(getActivity(), TaskReportActivity.class);
                startActivity(taskReportIntent);
                break;

            case 3:
                Intent intent = new Intent();
                intent.setClass(getActivity(), SavedTaskActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    private void startActivityMicroClassCenter(int type) {
        Intent intent = new Intent();
        switch (type) {
            case 1:
                intent.setClass(getActivity(), OpenPicResourceActivity.class);
                // The picture screen is opened with browse_page set to 3.
                intent.putExtra("browse_page", 3);
                ActivityUtil.toActivity(getActivity(), intent);
                break;

            case 2:
                sourceMaterialRecording();
                break;
            case 3:
                intent.setClass(getActivity(), RecordExhibitionVideoActivity.class);
                // Started with request code 1, so the result comes back to this fragment tagged 1.
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    private void sourceMaterialRecording() {//录制菜单选择弹出框
        // The recording option stays switched off on the live AssociateMicroClassActivity
        // instance, if there is one, before the recording menu appears.
        if (AssociateMicroClassActivity.INSTANSE != null && AssociateMicroClassActivity
                .INSTANSE.isAssociateMicRecord()) {
            AssociateMicroClassActivity.INSTANSE.setAssociateMicRecord(false);
        }
        ShowPopVideoMaterialLibraryWindow showPopVideoMaterialLibraryWindow = new
                ShowPopVideoMaterialLibraryWindow(getActivity());

        CanNotBeTheSameScreenWindow canNotBeTheSameScreenWindow = new CanNotBeTheSameScreenWindow
                (getActivity());
        // Both windows are built, but only one is shown. If either stored value "DPTP" or "SSTP"
        // equals "1", the same-screen warning appears over the fragment's root view; otherwise the
        // material-library menu opens.
        if (SharePreferenceUtil.getValue("DPTP").equals("1") || SharePreferenceUtil.getValue
                ("SSTP").equals("1")) {
            canNotBeTheSameScreenWindow.showPopupWindow(getView());
        } else {
            showPopVideoMaterialLibraryWindow.showPopWindow();
        }
    }


    private void startActivityResource(int type) {
        // A second tap that follows too quickly, as judged by NoDoubleClickUtil, is ignored, so at
        // most one resource screen opens per burst of taps.
        if (NoDoubleClickUtil.isNotFastClick()) {
            Intent intent = new Intent(getActivity(),
                    LocalResourcesActivity.class);
            intent.putExtra("resource_page_type", type);
            startActivity(intent);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 for the selected class, so returning from a detail or create
        // screen redraws the rows from the server.
        pageNum = 1;
        getTaskList();
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound views, including refreshLayout and no_data, which the network
        // callbacks check before using them.
        unbinder.unbind();
        isCreated = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The static is cleared only if it still points here, so a newer instance is never
        // dropped.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


    /**
     * Draws task rows from the list it was last given. It keeps that list object itself, so
     * appends made by getTaskList show after notifyDataSetChanged.
     */
    class ListAdapter extends BaseAdapter {

        private Context mContext;
        private List<TaskListBean.Data.DataList> listData;


        public ListAdapter(Context context, List<TaskListBean.Data.DataList> data) {
            this.mContext = context;
            this.listData = data;
        }

        /**
         * Points the adapter at a possibly new list object and redraws every visible row.
         */
        public void updataInfo(List<TaskListBean.Data.DataList> data) {
            this.listData = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Reports zero rows when no context was given; otherwise the row count is the list's
            // size.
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
            final ViewHolder viewHolder;
            // A new row view is inflated and its holder stored as the tag. A recycled row reuses
            // its stored holder instead of searching for views again.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout
                        .item_home_task_list_layout_new, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            TaskListBean.Data.DataList data = listData.get(position);
            viewHolder.tv_task_name.setText(data.getTaskTitle());
            // A new listener is set on each bind, so a recycled row opens the task it currently
            // shows rather than the task it was first created for.
            viewHolder.btn_see.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFastClick()) {
                        if (data.getTaskType() == CreateTaskActivity.TASK_TYPE_COURSEWARE) {//跳转任务报名统计
                            Intent intent = new Intent(getActivity(),
                                    TaskReportDetailActivity.class);
                            intent.putExtra("taskId", data.getTaskId());
                            intent.putExtra("title", data.getTaskTitle());
                            intent.putExtra("class", mClassName);
                            intent.putExtra("classId", mClassId);
                            intent.putExtra("commitNum", data.getCommitNum());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(),
                                    TaskDetailActivity.class);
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


            // Three task types get a letter badge on a coloured background. Any other type clears
            // both, so a recycled row does not keep an old badge.
            if (data.getTaskType() == CreateTaskActivity.TASK_TYPE_COURSEWARE) {
                viewHolder.tv_task_type.setBackgroundResource(R.drawable.shape_border_fill_blue);
                viewHolder.tv_task_type.setText("课");
            } else if (data.getTaskType() == CreateTaskActivity.TASK_TYPE_AUDIO) {
                viewHolder.tv_task_type.setBackgroundResource(R.drawable.shape_border_fill_orange);
                viewHolder.tv_task_type.setText("音");
            } else if (data.getTaskType() == CreateTaskActivity.TASK_TYPE_IMG) {
                viewHolder.tv_task_type.setBackgroundResource(R.drawable.shape_border_fill_green);
                viewHolder.tv_task_type.setText("图");
            } else {
                viewHolder.tv_task_type.setBackgroundResource(0);
                viewHolder.tv_task_type.setText("");
            }

            String end = data.getTaskEndTime();
            viewHolder.tv_task_time.setText(end);
            // Shows submissions out of the total, for example 12 of 40 as "12/40".
            viewHolder.tv_status_count.setText(data.getCommitNum() + "/" + data.getTotalNum());

            // An end state of 0 shows a green "Living"; any other value shows an orange "End".
            if (data.getTaskEndState() == 0) {
                viewHolder.tv_state.setText("Living");
                viewHolder.tv_state.setTextColor(UiUtil.getColor(R.color.color_99cc33));
            } else {
                viewHolder.tv_state.setText("End");
                viewHolder.tv_state.setTextColor(UiUtil.getColor(R.color.color_f98131));
            }
            // Courseware rows hide the commit status but keep its space, so row layouts stay
            // aligned.
            if(data.getTaskType() == CreateTaskActivity.TASK_TYPE_COURSEWARE){
                viewHolder.ly_commit_status.setVisibility(View.INVISIBLE);
            }else{
                viewHolder.ly_commit_status.setVisibility(View.VISIBLE);
            }

            Constants.showAssistantView(viewHolder.tv_assistant_teacher, data.getAssistantName());

            return convertView;
        }
    }

    /**
     * Holds one row's views. Its fields are filled by the generated
     * ResourceCourseFragment$ViewHolder_ViewBinding.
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
        View ly_commit_status;
        @BindView(R.id.tv_assistant_teacher)
        TextView tv_assistant_teacher;

        public ViewHolder(View itemView) {
            // ButterKnife finds ResourceCourseFragment$ViewHolder_ViewBinding for this class and
            // fills every field above. A missing id or a wrong view type throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
