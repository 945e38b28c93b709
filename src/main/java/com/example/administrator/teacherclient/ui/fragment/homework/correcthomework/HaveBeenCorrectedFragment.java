/*
 * Shows the teacher's corrected homework for one class, filtered by task type and time range. From
 * here the teacher can open a correction screen, view submission state or publish answers. Once
 * the view is created, the class list comes from the application cache or a server call, the three
 * segment tab bars are built, and initData requests page pageNum (10 items) and appends the parsed
 * beans to mCorrectHomework, the list the adapter shares. Tab changes, pull-to-refresh, a
 * successful answer publish and any return from a launched activity reset pageNum to 1 and reload
 * with clearing. Load-more increments pageNum and appends.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.correcthomework;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.correcthomework.HomeworkCorrectActivity;
import com.example.administrator.teacherclient.activity.homework.correcthomework.HomeworkCorrectByQuesionActivity;
import com.example.administrator.teacherclient.activity.homework.correcthomework.HomeworkSubmitStateActivity;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.CorrectHomeworkAdapter;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.common.SupplementWorkBean;
import com.example.administrator.teacherclient.bean.homework.correcthomework.ClassInfoBean;
import com.example.administrator.teacherclient.bean.homework.correcthomework.CorrectHomeworkBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.CorrectService;
import com.example.administrator.teacherclient.data.service.Homework.SubjectDetailsService;
import com.example.administrator.teacherclient.data.service.RequestCallbackXx;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.view.personal.ShowPopCleanCacheWindow;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets the adapter's "see submit state" and "publish answer" callbacks by implementing
 * CorrectHomeworkAdapter.OnSeeSubmitStateListener; initView registers it.
 */
@SuppressLint("ValidFragment")
public class HaveBeenCorrectedFragment extends BaseFragment implements CorrectHomeworkAdapter.OnSeeSubmitStateListener {
    @BindView(R.id.common_tab_layout_type)
    SegmentTabLayout commonTabLayoutType;//全部、作业、测验
    @BindView(R.id.common_tab_layout_time)
    SegmentTabLayout commonTabLayoutTime;//一周、一个月……一年以上
    /**
     * One tab per class, in classList order, so a tab position indexes classList directly.
     */
    @BindView(R.id.common_tab_layout_class)
    SegmentTabLayout commonTabLayoutClass;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Filter panel that the retract_ll click shows or hides.
     */
    @BindView(R.id.hide_content_ll)
    LinearLayout hideScreenConditionsLl;
    @BindView(R.id.tv_pack_up)
    TextView packUpTv;
    @BindView(R.id.pack_up_iv)
    ImageView packUpIv;
    @BindView(R.id.correcting_by_question_lv)
    ListView mListView;
    /**
     * Visible only when mCorrectHomework is empty after a load finishes.
     */
    @BindView(R.id.noData_TextView)
    TextView noData_TextView;
    /**
     * Progress view shown when a filter tab changes and hidden by goneLoading.
     */
    @BindView(R.id.layout_loading)
    View mLoadingView;
    Unbinder unbinder;
    private LoadingDialog dialog;
    private String[] mTabEntitiesClass;//班级Tab
    //按顺序：全部、作业、测验
    private String[] mTabEntitiesTaskType;
    /**
     * Time tab labels; a label's index is the same position used to read mTimeIdList.
     */
    private String[] mTabEntitiesTime = {UiUtil.getString(R.string.a_week), UiUtil.getString(R.string.one_month),
            UiUtil.getString(R.string.three_month), UiUtil.getString(R.string.half_a_year), UiUtil.getString(R.string.one_year),
            UiUtil.getString(R.string.more_than_a_year)};
    /**
     * Tab position 0 maps to id 1 and position 5 to id 6, so the id is always position + 1.
     */
    private int[] mTimeIdList = {1, 2, 3, 4, 5, 6};//各个选项卡选中时对应时间id（一周到大于一年）
    /**
     * Starts at 1 (first time tab) in initTabAdapter and is sent as a string, e.g. "1".
     */
    private int mTimeId;//当前选中的时间
    /**
     * Set to the first class in initTabAdapter and on each class tab change; stays null if the
     * class list is empty. It goes into every list request and every launched activity.
     */
    private String mClassId;//当前选中班级ID
    private String schoolId;
    /**
     * Used only for the class-list request; initData reads the uid into its own local of the same
     * name.
     */
    private String teacherId;
    /**
     * Task type filter sent to the list request: -1 for the "all" tab, 0 for the second tab, 1 for
     * the third.
     */
    private int useDis = -1;
    private int mCorrectType = 0;//批改类型；0：按班级，1：按题目
    /**
     * 1-based page index for the list request, with 10 items per page.
     */
    private int pageNum = 1;
    private CorrectHomeworkAdapter mAdapter;
    private List<ClassInfoBean> classList;
    /**
     * The same list instance is handed to the adapter. Loads clear and refill it in place, and
     * item clicks index into it by position.
     */
    private List<CorrectHomeworkBean> mCorrectHomework;
    private ShowPopCleanCacheWindow showPopCleanCacheWindow;
    /**
     * Bound to the looper of the thread that constructs the fragment. For message code 10 it logs
     * the current thread name and pushes mCorrectHomework into the adapter.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 10) {
                Log.e("ExamWrongFragment", Thread.currentThread().getName());
                mAdapter.setmCorrectHomework(mCorrectHomework);
            }
            return false;
        }
    });
    /**
     * Single shared fragment held by getInstance and cleared in onDestroy.
     */
    private static HaveBeenCorrectedFragment instance;

    /**
     * 创建单例对象
     */
    public static HaveBeenCorrectedFragment getInstance() {
        // Builds the fragment lazily on first request; later calls return the same object until
        // onDestroy resets it.
        if (instance == null) {
            instance = new HaveBeenCorrectedFragment();
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.correcting_by_question_fragment, container, false);
        // Binds the @BindView fields to this layout; the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list must exist before initView, because the adapter is built around this instance.
        mCorrectHomework = new ArrayList<>();
        // initView runs first because getClassList needs the dialog and schoolId it sets up.
        initView();
        getClassList();
    }

    private void initView() {
        // The loading dialog is shown while the class list, a list reload or an answer publish is
        // pending, and is cancelled in goneLoading or the failure paths.
        dialog = new LoadingDialog(getActivity(), getString(R.string.loading_now), true);
        schoolId = SharePreferenceUtil.getSchoolId(getActivity());
        // Read once here; later class-list requests reuse these values.
        teacherId = SharePreferenceUtil.getStudentTeacherId();
        mAdapter = new CorrectHomeworkAdapter(getContext(), mCorrectHomework);
        mListView.setAdapter(mAdapter);
        // Routes the adapter's per-row button events to onSeeSubmitStateListener and
        // onPublishedAnswerListener.
        mAdapter.setOnSeeSubmitStateListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Drops the tap when isFastClick reports false, so double taps don't open two
                // screens.
                if (!HaveBeenCorrectedFragment.this.isFastClick()) {
                    return;
                }
                // The position indexes mCorrectHomework directly because the adapter shows this
                // same list.
                CorrectHomeworkBean dataBean = mCorrectHomework.get(position);
                String isChoose = dataBean.getIsChoose();
                // Items whose isChoose is "1" show a toast and open nothing.
                if ("1".equals(isChoose)) {
                    ToastUtil.showText(R.string.txt_have_correct_objective);
                } else {
                    // Both branches pass the same extras and use request code 1, so
                    // onActivityResult reloads the list when the screen returns.
                    if (mCorrectType == 0) {//按班级
                        Intent intent = new Intent(getActivity(), HomeworkCorrectActivity.class);
                        intent.putExtra("homeworkId", dataBean.getHomewordId());
                        intent.putExtra("classId", mClassId);
                        intent.putExtra("homeworkType", dataBean.getHomeworkType());
                        intent.putExtra("homeworkName", dataBean.getPracticeTitle());
                        intent.putExtra("scoreSettingFlag",dataBean.getScoreSettingFlag());
                        startActivityForResult(intent, 1);
                    } else {//按题目

                        // When mCorrectType is not 0, the by-question screen opens instead.
                        Intent intent = new Intent(getActivity(), HomeworkCorrectByQuesionActivity.class);
                        intent.putExtra("homeworkId", dataBean.getHomewordId());
                        intent.putExtra("classId", mClassId);
                        intent.putExtra("homeworkType", dataBean.getHomeworkType());
                        intent.putExtra("homeworkName", dataBean.getPracticeTitle());
                        intent.putExtra("scoreSettingFlag",dataBean .getScoreSettingFlag());
                        startActivityForResult(intent, 1);
                    }
                }
            }
        });
        //设置 Header 为 Material 样式
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        //设置 Footer 为 经典 样式
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        //关闭自动加载
        refreshLayout.setEnableAutoLoadmore(false);
        //布局不满一页时不允许上拉加载
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        // Pull-to-refresh always goes back to the first page and replaces the list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                initData(true);
            }
        });
        // Load-more asks for the next page and appends. If it fails, onErorr decrements pageNum,
        // e.g. a failed page 2 drops back to 1 so the next load-more asks for 2 again.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNum++;
                initData(false);
            }
        });
    }

    /**
     * 显示ProgressBar
     */
    private void showLoading() {
        // The null check covers calls that arrive after the views are unbound.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 关闭ProgressBar并取消Dialog
     */
    private void goneLoading() {
        // Hides the progress view and also cancels the loading dialog, so one call closes both
        // indicators.
        if (mLoadingView != null && mLoadingView.getVisibility() == View.VISIBLE) {
            mLoadingView.setVisibility(View.GONE);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.cancelDialog();
        }
    }

    /**
     * Toggles the filter panel and swaps the label and arrow icon to match the new state.
     */
    @OnClick({R.id.retract_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.retract_ll:
                // Panel visible: hide it and show the expand label and down icon. Otherwise show
                // it with the collapse label and up icon.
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
     * 作业提交状态
     *
     * @param correctHomeworkBean 作业提交状态
     */
    private void startStatisticsHomeworkActivity(CorrectHomeworkBean correctHomeworkBean) {
        // Passes the item's counts and title to the submission-state screen with request code 1,
        // so returning reloads this list.
        Intent intent = new Intent(getActivity(), HomeworkSubmitStateActivity.class);
        String useDis = correctHomeworkBean.getUseDis();
        intent.putExtra("homeworkId", correctHomeworkBean.getHomewordId());
        // An empty or null useDis from the bean is sent as "0".
        if (TextUtils.isEmpty(useDis)) {
            useDis = "0";
        }
        intent.putExtra("useDis", useDis);
        intent.putExtra("classId", mClassId);
        intent.putExtra("answerPublicTime", correctHomeworkBean.getAnswerPublicTime());
        intent.putExtra("totalNum", correctHomeworkBean.getTotalCount());
        intent.putExtra("commitStateNum", correctHomeworkBean.getSubmitCount());
        intent.putExtra("lateCommitStateNum", correctHomeworkBean.getLateCommitStateNum());
        intent.putExtra("notCorrectNum", correctHomeworkBean.getCorrectCount());
        intent.putExtra("homeworkName",correctHomeworkBean.getPracticeTitle());
        startActivityForResult(intent, 1);
    }

    /**
     * 查看作业提交状态事件
     *
     * @param correctHomeworkBean 查看作业提交状态事件
     */
    @Override
    public void onSeeSubmitStateListener(CorrectHomeworkBean correctHomeworkBean) {
        // Ignores rapid repeat taps, as in the item click handler.
        if (!this.isFastClick()) {
            return;
        }

        startStatisticsHomeworkActivity(correctHomeworkBean);
    }

    /**
     * 发布作业答案事件
     *
     * @param correctHomeworkBean 作业提交状态
     */
    @Override
    public void onPublishedAnswerListener(CorrectHomeworkBean correctHomeworkBean) {
        if (!this.isFastClick()) {
            return;
        }

        boolean hasUnsubmitted = false;
        // The counts are compared as strings; equal text means everyone has submitted. For
        // example, "28" against "30" sets hasUnsubmitted.
        if (!correctHomeworkBean.getSubmitCount().equals(correctHomeworkBean.getTotalCount())) {
            hasUnsubmitted = true;
        }

        String tipsContent = UiUtil.getString(R.string.txt_confirm_publish_answer);
        if (hasUnsubmitted) {
            // Both counts are parsed as integers to put the number of missing students in the
            // message, e.g. 30 - 28 = 2. Non-numeric counts throw NumberFormatException here.
            tipsContent = String.format(UiUtil.getString(R.string.have_not_submit_publish_answer), Integer.valueOf(correctHomeworkBean.getTotalCount()) - Integer.valueOf(correctHomeworkBean.getSubmitCount()));
        }

        // Builds the confirm popup. The hasUnsubmitted flag is passed along with the center-button
        // handler, which opens the submission-state screen.
        showPopCleanCacheWindow =
                new ShowPopCleanCacheWindow(getActivity(), UiUtil.getString(R.string.tips), tipsContent, UiUtil.getString(R.string.see_list), 8, hasUnsubmitted, new ShowPopCleanCacheWindow.ConfirmInterface() {
                    @Override
                    public void confirm() {
                        // Confirm closes the popup, shows the loading dialog, then asks the server
                        // to publish this homework's answers.
                        showPopCleanCacheWindow.canclePopUpWindow();
                        dialog.showDialog();
                        new HttpImpl().updPublishedAnswer(correctHomeworkBean.getHomewordId(), new HttpInterface() {
                            @Override
                            public void success(String response) {
                                // Publishing counts as successful only when the response parses,
                                // meta is present and successful, and data is true. Anything else
                                // goes to publishedAnswerFail.
                                SupplementWorkBean bean = new Gson().fromJson(response, SupplementWorkBean.class);

                                if (bean == null || bean.getMeta() == null || !bean.getMeta().isSuccess() || !bean.isData()) {
                                    publishedAnswerFail();
                                } else {
                                    dialog.cancelDialog();
                                    ToastUtil.showText(UiUtil.getString(R.string.published_answer_success));
                                    // The callback can arrive after the fragment is detached, so
                                    // the list is cleared and reloaded from page 1 only while it
                                    // is still added.
                                    if (isAdded()) {
                                        pageNum = 1;
                                        mCorrectHomework.clear();
                                        mAdapter.setmCorrectHomework(mCorrectHomework);
                                        initData(true);
                                    }
                                }
                            }

                            @Override
                            public void fail(String failMessage) {
                                publishedAnswerFail();
                            }

                            @Override
                            public void netError() {
                                publishedAnswerFail();
                            }
                        });
                    }
                }, new ShowPopCleanCacheWindow.CenterBtnInterface() {
                    @Override
                    public void onCenterBtnClick() {
                        // Closes the popup before opening the submission-state screen for the same
                        // item.
                        showPopCleanCacheWindow.canclePopUpWindow();
                        startStatisticsHomeworkActivity(correctHomeworkBean);
                    }
                });
        showPopCleanCacheWindow.showAtLocationPopupWindow();
    }

    /**
     * 发布答案失败
     */
    private void publishedAnswerFail() {
        // Only closes the dialog and shows the failure toast while the fragment is added. This one
        // method covers a rejected response, a failure message and a network error.
        if (isAdded()) {
            dialog.cancelDialog();
            ToastUtil.showText(UiUtil.getString(R.string.published_answer_fail));
        }
    }

    //获取班级列表
    private void getClassList() {
        // Uses the application's cached class list when present; otherwise it is fetched from the
        // server. The dialog shown here is closed by goneLoading after the first load, or in the
        // JSON error branch.
        classList = MyApplication.getInstance().getClassList();
        dialog.showDialog();
        if (classList != null) {
            mTabEntitiesClass = new String[classList.size()];
            for (int i = 0; i < classList.size(); i++) {
                mTabEntitiesClass[i] = classList.get(i).getClassName();
            }
            initTabAdapter();
            initData(true);
        } else {
            // Fallback request for the teacher's classes, sent with schoolId and teacherId.
            SubjectDetailsService.getInfoByTeacher(getActivity(), schoolId, Integer.parseInt("62"), teacherId, new RequestCallback() {
                @Override
                public void doCallback(ResultModel model) {
                    // Rebuilds classList and the tab labels from the response's classList array,
                    // keeping both at the same index.
                    JSONObject data = (JSONObject) model.getData();
                    try {
                        JSONArray classJsonList = data.getJSONArray("classList");
                        classList = new ArrayList<>();
                        mTabEntitiesClass = new String[classJsonList.length()];
                        for (int i = 0; i < classJsonList.length(); i++) {
                            JSONObject classInfo = classJsonList.getJSONObject(i);
                            String id = classInfo.getString("id");
                            String className = classInfo.getString("className");
                            ClassInfoBean unitermingBean = new ClassInfoBean(id, className);
                            classList.add(unitermingBean);
                            mTabEntitiesClass[i] = className;
                        }
                        initTabAdapter();
                        initData(true);
                    } catch (JSONException e) {
                        dialog.cancelDialog();
                    }
                }
            });
        }
    }

    /**
     * Builds the type, class and time tab bars and sets the default filters. Callers run initData
     * right after, so the first request uses these defaults.
     */
    private void initTabAdapter() {
        mTabEntitiesTaskType = new String[3];
        mTabEntitiesTaskType[0] = "全部";
        mTabEntitiesTaskType[1] = "作业";
        mTabEntitiesTaskType[2] = "测验";
        commonTabLayoutType.setTabData(mTabEntitiesTaskType);
        commonTabLayoutType.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Maps the type tab to useDis: position 0 gives -1, 1 gives 0, 2 gives 1; any
                // other position keeps the previous value.
                switch (position) {
                    case 0:
                        useDis = -1;
                        break;
                    case 1:
                        useDis = 0;
                        break;
                    case 2:
                        useDis = 1;
                        break;
                }
                showLoading();
                pageNum = 1;
                initData(true);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // The first class is the default. With an empty list, mClassId keeps its previous value.
        if (classList.size() > 0) {
            ClassInfoBean unitermingBean = classList.get(0);
            mClassId = unitermingBean.getClassId();
        }
        // The class tab bar is only filled when there is at least one class.
        if (mTabEntitiesClass.length > 0) {
            commonTabLayoutClass.setTabData(mTabEntitiesClass);
            commonTabLayoutClass.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    pageNum = 1;
                    showLoading();
                    mClassId = classList.get(position).getClassId();
                    initData(true);
                }

                @Override
                public void onTabReselect(int position) {
                }
            });
        }
        // Defaults to the first time tab (one week), matching the tab bar's initial selection.
        mTimeId = 1;
        commonTabLayoutTime.setTabData(mTabEntitiesTime);
        commonTabLayoutTime.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                pageNum = 1;
                showLoading();
                // Translates the tab position into the time id sent to the server.
                mTimeId = mTimeIdList[position];
                initData(true);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * 设置批改类型
     */
    public void setCorrectType(int correctType) {
        // Read only when an item is clicked, so changing it later affects only later clicks.
        mCorrectType = correctType;
    }

    /**
     * No lazy loading; the first load starts from onViewCreated via getClassList.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * 加载已批改作业列表
     */
    public void initData(final boolean isClearList) {
        // Reads the uid on every call; this local shadows the teacherId field.
        String teacherId = SharePreferenceUtil.getUid(getActivity());
        // Requests page pageNum of 10 items with the current type, time and class filters, plus
        // the fixed "0" and false arguments.
        CorrectService.getHomeworkList(getActivity(), pageNum, 10, teacherId, "0", useDis, "" + mTimeId, mClassId, false, new RequestCallbackXx() {
            @Override
            public void doCallback(final ResultModel model) {
                // Parsing runs 300 ms later on the looper of the thread running the callback. The
                // isAdded check skips it if the fragment detached during the delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            try {
                                // The model's data must be a JSONArray, one object per homework.
                                JSONArray dataList = (JSONArray) model.getData();
                                // Clearing loads empty the list before adding, so a refresh
                                // replaces rather than appends.
                                if (isClearList) {
                                    pageNum = 1;
                                    mCorrectHomework.clear();
                                    mAdapter.setmCorrectHomework(mCorrectHomework);
                                }
                                // Every field except useDis is required. A missing one throws
                                // JSONException, which stops the loop; items already added stay,
                                // and goneLoading still runs after the catch.
                                for (int i = 0; i < dataList.length(); i++) {
                                    JSONObject dataInfo = dataList.getJSONObject(i);
                                    String assistantName = dataInfo.getString("assistantName");
                                    String homeworkId = dataInfo.getString("homeworkId");
                                    String homeworkTitle = dataInfo.getString("homeworkTitle");
                                    String className = dataInfo.getString("className");
                                    String endTime = dataInfo.getString("endTime");
                                    String sendTime = dataInfo.getString("sendTime");
                                    String answerPublicTime = dataInfo.getString("answerPublicTime");
                                    String commitStateNum = dataInfo.getString("commitStateNum");
                                    String totalNum = dataInfo.getString("totalNum");
                                    String lateCommitStateNum = dataInfo.getString("lateCommitStateNum");
                                    String notCorrectNum = dataInfo.getString("notCorrectNum");
                                    String correctNum = dataInfo.getString("correctNum");
                                    String subjectName = dataInfo.getString("subjectName");
                                    String answerPublishState = dataInfo.getString("answerPublishState");
                                    int homeworkType = dataInfo.getInt("homeworkType");
                                    String isChoose = dataInfo.getString("isChoose");
                                    int scoreSettingFlag = dataInfo.getInt("scoreSettingFlag");
                                    // useDis falls back to "0" when the object has no such key.
                                    String useDis = "0";

                                    if (dataInfo.has("useDis")) {
                                        useDis = dataInfo.getString("useDis");
                                    }
                                    CorrectHomeworkBean dataBean = new CorrectHomeworkBean(homeworkId, "", homeworkTitle, className, endTime, commitStateNum, lateCommitStateNum, notCorrectNum, correctNum, totalNum, answerPublicTime, sendTime, useDis, answerPublishState, scoreSettingFlag);
                                    dataBean.setSubjectName(subjectName);
                                    dataBean.setHomeworkType(homeworkType);
                                    dataBean.setIsChoose(isChoose);
                                    dataBean.setAssistantName(assistantName);

                                    mCorrectHomework.add(dataBean);
                                }
                                // The no-data text depends on the whole list, so an empty later
                                // page still shows the earlier items.
                                if (noData_TextView != null && mCorrectHomework.size() == 0) {
                                    noData_TextView.setVisibility(View.VISIBLE);
                                } else if (noData_TextView != null) {
                                    noData_TextView.setVisibility(View.GONE);
                                }
                                mAdapter.setmCorrectHomework(mCorrectHomework);
                                // The refresh layout is null once the views are unbound, hence the
                                // check before ending the refresh and load-more animations.
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadmore();
                                    refreshLayout.finishRefresh();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            goneLoading();
                        }
                    }
                }, 300);

            }

            @Override
            public void onErorr(String erorr) {
                // Only an appending load rolls back pageNum. A clearing load already asked for
                // page 1 and leaves it.
                if (!isClearList) {
                    pageNum--;
                }
                goneLoading();
                // Ends the refresh and load-more animations in their failed state.
                smartRefreshLayoutSetting();
            }
        });
    }

    /**
     * refreshLayout加载方式设置
     */
    private void smartRefreshLayoutSetting() {
        // The null check covers errors that arrive after onDestroyView.
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore(false);// 传入false表示加载失败
            refreshLayout.finishRefresh(false);// 传入false表示刷新失败
        }
    }

    //滚动到列表顶部
    @Override
    public void refreshData(Object... args) {
        // Jumps to the top and then smooth-scrolls to the first row.
        mListView.scrollTo(0, 0);
        mListView.smoothScrollToPosition(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, whatever the request or result code, reloads the list from the first page
        // behind the loading dialog.
        pageNum = 1;
        dialog.showDialog();
        initData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared instance so the next getInstance call builds a new fragment.
        instance = null;
    }
}
