/*
 * Lists a teacher's tasks on two pages, preview and review, each a TaskReportItemFragment held in
 * the fragments array and shown by a ViewPager whose selection is kept in step with a segment tab
 * bar. Class, date range and task name filters live in fields. A new class pick, a date pick,
 * search and reset each call refreshFragmentData, which hands the current values and one shared
 * finish listener to every fragment. Classes are loaded once from ClassService into a popup list,
 * and dates come from a time picker popup; the static loading dialog and the isOnNet flag are
 * shared by all refreshes and cleared by that listener.
 */
package com.example.administrator.teacherclient.activity.tasksend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.SelectClassPopupWindowAdapter;
import com.example.administrator.teacherclient.bean.homework.correcthomework.ClassInfoBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Class.ClassService;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.PopBottomView;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopTaskTypeChooseWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowSelectorTimePopupWindow;
import com.example.administrator.teacherclient.utils.DateUtil;
import com.example.administrator.teacherclient.utils.ScreenUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 任务报告界面
 */
public class TaskReportActivity extends BaseActivity {


    @BindView(R.id.btn_title_back) TextView btnTitleBack;   // 顶部返回
    @BindView(R.id.btn_choose_group) TextView btnChooseGroup;   // 分组按钮
    @BindView(R.id.btn_choose_time) TextView btnChooseTime; // 时间选择
    @BindView(R.id.btn_choose_classes) TextView btnChooseClasses;   // 班级选择
    @BindView(R.id.btn_on_save_task) TextView btnOnSaveTask;    // 草稿箱按钮
    @BindView(R.id.et_search) EditText etSearch;    // 搜索框
    @BindView(R.id.btn_reset) TextView btnReset;    // 重置按钮
    @BindView(R.id.btn_search) TextView btnSearch;  // 搜索按钮
    @BindView(R.id.btn_create_task) TextView btnCreateTask; // 创建新任务按钮
    @BindView(R.id.evaluation_tablayout) SegmentTabLayout evaluationTablayout;  // 切换状态TAB
    @BindView(R.id.task_vp) ViewPager taskVp;   // 展示状态列表容器
    /**
     * Read from string resources during field initialization, before onCreate; the tab bar, the
     * page titles and the fragment types in initData all use it, with index 0 the preview page and
     * index 1 the review page.
     */
    private String[] commentedTitles = {UiUtil.getString(R.string.preview_task), UiUtil.getString(R.string.review_task)};
    /**
     * Indexed by pager position; PagerAdapter.instantiateItem writes back the fragment the manager
     * actually attached, so refreshFragmentData reaches the live instances.
     */
    private TaskReportItemFragment fragments[]; // 展示状态列表容器
    private String[] times; // 时间数组

    private List<ClassInfoBean> mClassList; // 班级数组
    private ListView mClassLv;  // 显示班级Lv
    private PopBottomView mSelectClassPopupWindow;  // 班级选择Pop

    /**
     * Null until a class is picked in the popup, so the fragments are built, and refreshed before
     * any pick, with a null class id.
     */
    private String classId; // 班级ID
    /**
     * Shown on the time button and sent to both fragments; initData sets the default range and
     * each pick in the time popup replaces it.
     */
    public String fromDate; // 开始时间
    public String toDate;   // 结束时间
    private String taskName;// 用于搜索的任务名称

    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow; // 时间选择Pop
    /**
     * These six parts start as null and hold the last picked start and end; showTimePop passes
     * them into every new picker's constructor.
     */
    private String startYearAty;
    private String startMonthAty;
    private String startDayAty;
    private String endYearAty;
    private String endMonthAty;
    private String endDayAty;
    /**
     * Starts from the "current" intent extra, default 0, and is updated by both the tab and pager
     * listeners; 0 is the preview page, 1 the review page.
     */
    private int mCurrentPage = 0;   // 当前页面

    /**
     * Static, so a later instance of this activity overwrites it; the refresh path and the finish
     * listener both go through it.
     */
    public static LoadingDialog loadingDialog;  // 加载对话框

    /**
     * True while a refresh is out; it only decides whether refreshFragmentData shows the
     * click_fast toast and does not block the new refresh.
     */
    private boolean isOnNet = false;

    private TaskReportItemFragment.OnNetFinishListener onNetFinishListener = new TaskReportItemFragment.OnNetFinishListener() {
        @Override
        public void onFinish(boolean isSuccess) {
            loadingDialog.cancelDialog();
            isOnNet = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_task_report);

        ButterKnife.bind(this);

        // 获取当前页面
        mCurrentPage = getIntent().getIntExtra("current", 0);

        // Assigned from the inherited dialog before initView and initData, and before any click
        // can reach refreshFragmentData.
        loadingDialog = dialog;

        initView();
        initData();
    }

    private void initView() {
        evaluationTablayout.setTabSpaceEqual(false);

        // tab选择监听
        evaluationTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each listener moves the other view and both store the position, so tab, pager
                // and mCurrentPage agree whichever one the user touches.
                taskVp.setCurrentItem(position);
                mCurrentPage = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        taskVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                evaluationTablayout.setCurrentTab(position);
                mCurrentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initData() {

        // 顶部任务名称
        taskName = "";

        // 做一个失败方案,默认显示3个月的数据
        toDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // toDate is today as yyyy-MM-dd and fromDate comes from DateUtil; both, with the
        // still-null classId, go into the two fragments built next. The ternaries compare each
        // title with the string it was read from, so the preview fragment gets type "2" and the
        // review fragment "3".
        fromDate = DateUtil.get3MonthBefore();

        // 预习、复习两个Item
        fragments = new TaskReportItemFragment[]{
                TaskReportItemFragment.newInstance(UiUtil.getString(R.string.preview_task).equals(commentedTitles[0]) ? "2":"3", classId, fromDate, toDate),
                TaskReportItemFragment.newInstance(UiUtil.getString(R.string.review_task).equals(commentedTitles[1]) ? "3":"2", classId, fromDate, toDate)
        };

        // 设置时间范围显示
        btnChooseTime.setText(fromDate + getString(R.string.to) + toDate);

        // Inflated with no parent. initPop must run before bindPopChildView, whose cancel listener
        // dismisses mSelectClassPopupWindow, and getAllClassInfo relies on mClassLv being bound
        // when its callback runs.
        View popView = getLayoutInflater().inflate(R.layout.pop_list_to_be_changed, null);
        // 初始化pop
        initPop(popView);

        // 绑定pop中的子view
        bindPopChildView(popView);
        // 获取所有班级信息
        getAllClassInfo();

        // 绑定Tab数据
        evaluationTablayout.setTabData(commentedTitles);
        // 设置内容ViewPager数据
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        // The fragments array must be filled before this, since getCount and getItem read it; the
        // starting page from the intent is applied to the tab bar and pager only after the adapter
        // is set.
        taskVp.setAdapter(pagerAdapter);
        evaluationTablayout.setCurrentTab(mCurrentPage);
        taskVp.setCurrentItem(mCurrentPage);

    }

    @OnClick({R.id.btn_choose_group, R.id.btn_choose_time, R.id.btn_choose_classes, R.id.btn_on_save_task,
            R.id.btn_reset, R.id.btn_search, R.id.btn_create_task, R.id.btn_title_back})
    public void onViewClicked(View view) {
        // Made for the detail screen, but only the draft-box case uses it, after setClass
        // retargets it to SavedTaskActivity; the create-task case builds its own intent.
        Intent intent = new Intent(this, TaskReportDetailActivity.class);
        switch (view.getId()) {
            // 顶部返回
            case R.id.btn_title_back:
                finish();
                break;
            // 分组按钮
            case R.id.btn_choose_group:break;
            // 时间选择pop
            case R.id.btn_choose_time:
                showTimePop(view);
                break;
            // 班级选择Pop
            case R.id.btn_choose_classes:
                showClassPop();
                break;
            // 草稿箱
            case R.id.btn_on_save_task:
                intent.setClass(this, SavedTaskActivity.class);
                startActivity(intent);
                break;
            // 重置搜索
            case R.id.btn_reset:
                taskName = "";
                etSearch.setText("");
                // Only the name filter is cleared; the class and date range keep their last values
                // for this refresh.
                refreshFragmentData();
                break;
            // 开始搜索
            case R.id.btn_search:
                // Trimmed, so input of only spaces searches with an empty name just like reset.
                taskName = etSearch.getText().toString().trim();
                refreshFragmentData();
                break;
            // 创建新任务
            case R.id.btn_create_task:
                ShowPopTaskTypeChooseWindow showPopSaveTemplateWindow =new ShowPopTaskTypeChooseWindow(new EventHandlingInterface() {
                    @Override
                    public void onHandle(Object object, boolean isPreview) {
                        Intent intent = new Intent();
                        intent.setClass(TaskReportActivity.this, CreateNewPreviewTaskActivity.class);

                        // 当数据传过来为true的时候走预习
                        if (isPreview){
                            // Preview sends "2" and review "3", the same types the two report
                            // fragments were created with.
                            intent.putExtra("task_type", "2");
                        }else{
                            intent.putExtra("task_type", "3");
                        }
                        startActivity(intent);
                    }
                }, TaskReportActivity.this.getActivity());
                showPopSaveTemplateWindow.showAtLocationPopupWindow(view);
                break;
        }
    }

    /**
     * 显示时间Pop
     * @param view
     */
    private void showTimePop(View view) {
        showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(this, new ShowSelectorTimePopupWindow.DateChooseInterface() {
            @Override
            public void getDateTime(String time, String starYear, String starMonth, String startDay, String endYear, String endMonth, String endDay) {
                // Kept so the next showTimePop call passes them to the new popup.
                startYearAty = starYear;
                startMonthAty = starMonth;
                startDayAty = startDay;
                endYearAty = endYear;
                endMonthAty = endMonth;
                endDayAty = endDay;
                showSelectorTimePopupWindow.cancelPopWindow();

                // time must hold the start and end separated by one space: part 0 becomes fromDate
                // and part 1 toDate, and a string with no space would make times[1] throw.
                times = time.split(" ");
                fromDate = times[0];
                toDate = times[1];


                btnChooseTime.setText(fromDate + getString(R.string.to) + toDate);

                // 刷新Fragement
                refreshFragmentData();
            }
        }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty);
        showSelectorTimePopupWindow.showPopWindow(view);

    }

    /**
     * 显示班级选择Pop
     */
    private void showClassPop() {
        // An open popup is dismissed first; it is shown again centered only once the class request
        // has filled mClassList, so before the reply arrives or after a failed reply the click
        // shows nothing.
        if (mSelectClassPopupWindow != null) {
            if (mSelectClassPopupWindow.isShowing()) {
                mSelectClassPopupWindow.dismiss();
            }
            if (mClassList!=null&&mClassList.size() > 0) {
                mSelectClassPopupWindow.showFromCenter();
            }
        }
    }

    /**
     * 刷新Fragment列表
     */
    private void refreshFragmentData() {
        // 显示加载框

        if(isOnNet) ToastUtil.showText(UiUtil.getString(R.string.click_fast));
        // The dialog is shown and every fragment is asked again even when the toast fired.
        loadingDialog.showDialog();
        // 刷新数据
        for (int i = 0; i < fragments.length; i++) {
            // Set before each fragment's request; all fragments get the same class, dates and name
            // plus the shared finish listener.
            isOnNet = true;
            fragments[i].checkListData(classId, fromDate, toDate, taskName, onNetFinishListener);
        }
    }

    private void initPop(View popView) {
        //显示班级名字的班级选择框
        mSelectClassPopupWindow = new PopBottomView(popView, ScreenUtil.getWidth(this.getActivity()) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSelectClassPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mSelectClassPopupWindow.setTouchable(true);
        mSelectClassPopupWindow.setFocusable(true);
    }

    private void bindPopChildView(View popView) {
        //取消按钮
        TextView cancel = ((TextView) popView.findViewById(R.id.list_to_be_changed_cancel));
        //班级显示的listview
        mClassLv = ((ListView) popView.findViewById(R.id.lv_list_to_be_changed));

        //取消监听
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the popup; classId and the button text stay as they were.
                mSelectClassPopupWindow.dismiss();
            }
        });

    }

    /**
     * 获取所有班级信息
     */
    private void getAllClassInfo() {
        // A fresh empty list is in place before the request, so showClassPop sees size 0 until the
        // callback adds classes.
        mClassList = new ArrayList<>();
        ClassService.getClassByTeacherId(this, SharePreferenceUtil.getStudentTeacherId(), new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                try {
                    // On any cast or JSON error the catch below empties the list and shows the
                    // error, so no adapter or click listener is set.
                    JSONArray dataArray = (JSONArray) model.getData();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject dataInfo = dataArray.getJSONObject(i);
                        // Beans keep the order of the server array, and that order is the position
                        // the item click listener reads back.
                        ClassInfoBean bean = new ClassInfoBean(dataInfo.getString("classId"), dataInfo.getString("className"));
                        mClassList.add(bean);
                    }

                    //设置adapter
                    mClassLv.setAdapter(new SelectClassPopupWindowAdapter(mClassList, getActivity()));

                    // 班级选择监听
                    mClassLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            // A null classId means no class was picked yet. Picking the class
                            // already selected skips the refresh, while any pick closes the popup.
                            if (classId == null || !classId.equals(mClassList.get(position).getClassId())) {
                                classId = mClassList.get(position).getClassId();
                                btnChooseClasses.setText(mClassList.get(position).getClassName());
                                // 重新刷新列表
                                refreshFragmentData();
                            }
                            mSelectClassPopupWindow.dismiss();
                        }
                    });

                } catch (Exception e) {
                    mClassList.clear();
                    ToastUtil.showText(R.string.data_get_fail);
                }
            }

        });
    }

    /**
     * 内容的Adapter
     */
    public class PagerAdapter extends FragmentPagerAdapter {

        private PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Two once initData has built the array, one page per tab.
            return fragments != null ? fragments.length : 0;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Keeps fragments in step with the instances the manager restored or created.
            TaskReportItemFragment fragment = (TaskReportItemFragment) super.instantiateItem(container, position);
            fragments[position] = fragment;
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Same array the tab bar was given, so page titles and tab labels match.
            return commentedTitles[position];
        }
    }
}
