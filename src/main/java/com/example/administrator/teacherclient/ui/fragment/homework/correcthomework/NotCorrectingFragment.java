/*
 * Shows the teacher's list of homework still waiting to be corrected, filtered by class, by type
 * and by how long ago it was set, with pull-to-refresh and load-more paging. onViewCreated builds
 * the adapter and listeners, and then gets the class list from the application or from a service
 * call. Once the class list is known, the three tab rows are built and the first page is
 * requested. initData reads the shared fields pageNum, useDis, mTimeId and mClassId and parses the
 * JSON reply into beans. It applies a reply only if no newer clearing request has started since.
 * Tapping a row, its statistics entry or its publish-answer entry opens another screen or a
 * confirm popup, and returning from any started screen reloads page one.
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
import com.example.administrator.teacherclient.adapter.homework.correcthomework.CorrectHomeworkAdapterForQuestion;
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
 * 选择批改作业页
 *
 */
@SuppressLint("ValidFragment")
public class NotCorrectingFragment extends BaseFragment implements CorrectHomeworkAdapterForQuestion.OnSeeSubmitStateListener {
    /**
     * Shared instance handed out by getInstance; onDestroy sets it back to null, so the next
     * getInstance call builds a new fragment.
     */
    private static NotCorrectingFragment instance;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.noData_TextView)
    TextView noData_TextView;

    /**
     * The type tab writes this field: position 0 gives -1, position 1 gives 0 and position 2 gives
     * 1. initData passes it straight to getHomeworkList.
     */
    private int useDis = -1; //-1全部, 0作业, 1测验
    //选择的班级Id
    private String mClassId;
    //当前页码
    private int pageNum = 1;
    //列表请求序号，筛选变化时递增
    private int mListRequestSeq = 0;

    /**
     * Rows come from mAdapter. The click handler uses the row position as an index into
     * mCorrectHomework, so both must stay in the same order.
     */
    @BindView(R.id.correcting_by_question_lv)
    ListView mListView;

    //所有布置时间数据
    private String[] mTabEntitiesTime = {UiUtil.getString(R.string.a_week), UiUtil.getString(R.string.one_month)
            , UiUtil.getString(R.string.three_month), UiUtil.getString(R.string.half_a_year),
            UiUtil.getString(R.string.one_year), UiUtil.getString(R.string.more_than_a_year)};
    //时间筛选id
    private int[] mTimeIdList = {1, 2, 3, 4, 5, 6};
    /**
     * Set to 1 in initTabAdapter, then replaced by mTimeIdList[position] on a time tab change. For
     * example, position 2 gives 3. It is sent to the server as a string.
     */
    private int mTimeId;

    /**
     * Tab titles come from mTabEntitiesTime, so there are six positions, one for each entry of
     * mTimeIdList.
     */
    @BindView(R.id.common_tab_layout_time)
    SegmentTabLayout commonTabLayoutTime;
    //所有班级数据
    private List<ClassInfoBean> classList;
    /**
     * Built in step with classList, so title i belongs to classList.get(i). The class tab listener
     * relies on this to turn a tab position into a class ID.
     */
    private String[] mTabEntitiesClass;
    @BindView(R.id.common_tab_layout_class)
    SegmentTabLayout commonTabLayoutClass;

    //作业类型
    private String[] mTabEntitiesTaskType;
    @BindView(R.id.common_tab_layout_type)
    SegmentTabLayout commonTabLayoutType;

    //未批改作业list
    private List<CorrectHomeworkBean> mCorrectHomework;
    /**
     * Built in initView over mCorrectHomework, and given the list again with setmCorrectHomework
     * after every change.
     */
    private CorrectHomeworkAdapterForQuestion mAdapter;

    /**
     * Read from getStudentTeacherId and used only for the class-list request. initData reads its
     * own teacher ID from getUid instead.
     */
    private String teacherId;

    // 学校　ID
    private String schoolId;

    //加载进度条提示
    private LoadingDialog dialog;

    /**
     * Its header starts a reload of page one and its footer loads the next page. initData or
     * smartRefreshLayoutSetting ends both states.
     */
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Kept in a field so the confirm and centre-button callbacks can close the same popup that was
     * shown.
     */
    private ShowPopCleanCacheWindow showPopCleanCacheWindow;

    /**
     * Filter area shown or hidden by the retract button in onViewClicked, together with the text
     * and arrow below.
     */
    @BindView(R.id.hide_content_ll)
    LinearLayout hideScreenConditionsLl;
    @BindView(R.id.tv_pack_up)
    TextView packUpTv;
    @BindView(R.id.pack_up_iv)
    ImageView packUpIv;

    /**
     * Inline loading view shown by showLoading on each tab change and hidden by goneLoading.
     */
    @BindView(R.id.layout_loading)
    View mLoadingView;

    /**
     * When a message has what equal to 10, the current list is handed to the adapter; any other
     * code does nothing.
     */
    Handler handler = new Handler(new Handler.Callback() {
        // Returning false lets the Handler's own handleMessage run after this callback.
        @Override
        public boolean handleMessage(Message msg) {
            int code = msg.what;

            if (code == 10) {
                Log.e("ExamWrongFragment", Thread.currentThread().getName());
                mAdapter.setmCorrectHomework(mCorrectHomework);
            }

            return false;
        }
    });

    /**
     * Read when a row is tapped. Only 0 opens HomeworkCorrectActivity; any other value opens
     * HomeworkCorrectByQuesionActivity.
     */
    private int mCorrectType = 0;//0选择批改作业页跳转下一页面，1按题目选择批改校验页跳转下一页面

    /**
     * Left empty; loading starts from onViewCreated instead.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * Returns the shared fragment, building a new one when none exists or after onDestroy has
     * cleared it.
     */
    public static NotCorrectingFragment getInstance() {
        if (instance == null) {
            instance = new NotCorrectingFragment();
        }
        return instance;
    }

    /**
     * Affects only taps made after the call, because the click handler reads mCorrectType each
     * time.
     */
    public void setCorrectType(int correctType) {
        mCorrectType = correctType;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.correcting_by_question_fragment, container, false);

        // Binds the annotated view fields. Every view field below is null until this runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list must exist before initView, which passes it to the adapter; the click handler
        // and initData also read it.
        mCorrectHomework = new ArrayList<>();

        initView();

        // getClassList shows the dialog again. goneLoading hides it after the first page arrives,
        // and the catch block hides it if the class JSON cannot be parsed.
        dialog.showDialog();
        getClassList();
    }

    /**
     * Sets up the dialog, reads the stored IDs, connects the adapter and its submit-state
     * listener, and wires the row click and the refresh/load-more gestures.
     */
    private void initView() {
        dialog = new LoadingDialog(getActivity(), getString(R.string.loading_now), true);
        schoolId = SharePreferenceUtil.getSchoolId(getActivity());
        teacherId = SharePreferenceUtil.getStudentTeacherId();

        mAdapter = new CorrectHomeworkAdapterForQuestion(getContext(), mCorrectHomework);
        mListView.setAdapter(mAdapter);
        mAdapter.setOnSeeSubmitStateListener(this);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("isFastClick", "onItemClick");
                // A false result from isFastClick only logs the tap. Only a true result goes on to
                // open a screen.
                if (!NotCorrectingFragment.this.isFastClick()) {
                    Log.e("isFastClick", "isFastClick---" + !NotCorrectingFragment.this.isFastClick());
                } else {
                    // The position indexes mCorrectHomework directly, so the list and the adapter
                    // rows must match.
                    CorrectHomeworkBean dataBean = mCorrectHomework.get(position);
                    // Checks run in this order: first a row with isChoose "1", then a row whose
                    // trimmed submit count is "0". Each only shows a toast, and only the remaining
                    // rows open a correcting screen.
                    if ("1".equals(dataBean.getIsChoose())) {
                        ToastUtil.showText(R.string.txt_not_correct_objective);
                    } else if ("0".equals(dataBean.getSubmitCount().trim())) {
                        ToastUtil.showText(R.string.txt_work_not_student_commit);
                    } else if (mCorrectType == 0) {
                        Intent intent = new Intent(getActivity(), HomeworkCorrectActivity.class);
                        intent.putExtra("homeworkId", dataBean.getHomewordId());
                        intent.putExtra("classId", mClassId);
                        intent.putExtra("homeworkType", dataBean.getHomeworkType());
                        intent.putExtra("homeworkName", dataBean.getPracticeTitle());
                        intent.putExtra("scoreSettingFlag", dataBean.getScoreSettingFlag());
                        // Request code 1; onActivityResult reloads page one whatever result comes
                        // back.
                        startActivityForResult(intent, 1);
                    } else {
                        Intent intentByQuestion = new Intent(NotCorrectingFragment.this.getActivity(), HomeworkCorrectByQuesionActivity.class);
                        intentByQuestion.putExtra("homeworkId", dataBean.getHomewordId());
                        intentByQuestion.putExtra("classId", mClassId);
                        intentByQuestion.putExtra("homeworkType", dataBean.getHomeworkType());
                        intentByQuestion.putExtra("homeworkName", dataBean.getPracticeTitle());
                        intentByQuestion.putExtra("scoreSettingFlag", dataBean.getScoreSettingFlag());
                        // Same extras as the branch above, so both correcting screens receive
                        // identical data.
                        startActivityForResult(intentByQuestion, 1);
                    }
                }
            }
        });

        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Load-more starts only from the footer gesture, and never while the list is shorter than
        // the screen.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新
                pageNum = 1;
                // Passing true increments the request sequence, so any reply still pending from an
                // older request is dropped.
                initData(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is increased before the request. onErorr decreases it again if the load
                // fails.
                pageNum++;
                // Passing false keeps the current sequence number, so a clearing request started
                // after this one still makes its reply stale.
                initData(false);
            }
        });
    }

    private void showLoading() {
        // The check is needed because unbind sets bound views to null, and a callback can arrive
        // after onDestroyView.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ends both loading styles at once: the inline view used for tab changes and the dialog used
     * for first load, publishing and returns.
     */
    private void goneLoading() {
        if (mLoadingView != null && mLoadingView.getVisibility() == View.VISIBLE) {
            mLoadingView.setVisibility(View.GONE);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.cancelDialog();
        }
    }

    /**
     * Toggles the filter area, and swaps the label and the arrow image to match the new state.
     */
    @OnClick(R.id.retract_ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.retract_ll:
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
        }
    }

    /**
     * 点击查看答案统计。
     *
     * @param correctHomeworkBean
     */
    @Override
    public void onSeeSubmitStateClickListener(CorrectHomeworkBean correctHomeworkBean) {
        // The statistics screen opens only when isFastClick allows the tap.
        if (isFastClick()) {
            startStatisticsHomeworkActivity(correctHomeworkBean);
        }
    }

    /**
     * Opens the submit-state screen for one homework with request code 1, so returning from it
     * reloads page one. useDis falls back to "0" when the bean's value is empty. The count extras
     * use their own key names, for example totalNum from getTotalCount and commitStateNum from
     * getSubmitCount.
     */
    private void startStatisticsHomeworkActivity(CorrectHomeworkBean correctHomeworkBean) {
        Intent intent = new Intent(getActivity(), HomeworkSubmitStateActivity.class);
        String useDis = correctHomeworkBean.getUseDis();
        intent.putExtra("homeworkId", correctHomeworkBean.getHomewordId());
        intent.putExtra("useDis", TextUtils.isEmpty(useDis) ? "0" : useDis);
        intent.putExtra("classId", mClassId);
        intent.putExtra("answerPublicTime", correctHomeworkBean.getAnswerPublicTime());
        intent.putExtra("totalNum", correctHomeworkBean.getTotalCount());
        intent.putExtra("commitStateNum", correctHomeworkBean.getSubmitCount());
        intent.putExtra("lateCommitStateNum", correctHomeworkBean.getLateCommitStateNum());
        intent.putExtra("notCorrectNum", correctHomeworkBean.getCorrectCount());
        intent.putExtra("homeworkName", correctHomeworkBean.getPracticeTitle());
        startActivityForResult(intent, 1);
    }

    /**
     * 点击发布答案点击事件。
     *
     * @param correctHomeworkBean
     */
    @Override
    public void onPublishedAnswerClickListener(final CorrectHomeworkBean correctHomeworkBean) {
        if (isFastClick()) {
            // Compares the counts as strings. The alert text is used only when they differ, and it
            // gives the number still missing: total "40" and submitted "35" gives 5.
            boolean isShowAlert = !correctHomeworkBean.getSubmitCount().equals(correctHomeworkBean.getTotalCount());
            String tipsContent = UiUtil.getString(R.string.txt_confirm_publish_answer);
            if (isShowAlert) {
                tipsContent = String.format(UiUtil.getString(R.string.have_not_submit_publish_answer),
                        Integer.valueOf(correctHomeworkBean.getTotalCount()) - Integer.valueOf(correctHomeworkBean.getSubmitCount()));
            }
            // The confirm button sends the publish request. The centre button closes the popup and
            // opens the statistics screen for the same homework instead.
            showPopCleanCacheWindow = new ShowPopCleanCacheWindow(getActivity(), UiUtil.getString(R.string.tips), tipsContent,
                    UiUtil.getString(R.string.see_list), View.GONE, isShowAlert, new ShowPopCleanCacheWindow.ConfirmInterface() {
                @Override
                public void confirm() {
                    // Closes the popup before the request, so a slow reply cannot leave it open.
                    showPopCleanCacheWindow.canclePopUpWindow();
                    dialog.showDialog();
                    new HttpImpl().updPublishedAnswer(correctHomeworkBean.getHomewordId(), new HttpInterface() {
                        @Override
                        public void success(String response) {
                            SupplementWorkBean bean = new Gson().fromJson(response, SupplementWorkBean.class);
                            // Success needs a parsed bean, a meta object reporting success and a
                            // true data flag. Any other reply counts as a failure.
                            if (bean != null && bean.getMeta() != null && bean.getMeta().isSuccess() && bean.isData()) {
                                dialog.cancelDialog();
                                ToastUtil.showText(UiUtil.getString(R.string.published_answer_success));
                                // The list is cleared and pushed to the adapter before reloading
                                // page one, so the old rows disappear at once. The isAdded check
                                // keeps views from being touched after the fragment has left.
                                if (NotCorrectingFragment.this.isAdded()) {
                                    pageNum = 1;
                                    mCorrectHomework.clear();
                                    mAdapter.setmCorrectHomework(mCorrectHomework);
                                    initData(true);
                                }
                            } else {
                                publishedAnswerFail();
                            }
                        }

                        @Override
                        public void fail(String message) {
                            // Server errors and network errors end the same way as a false reply.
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
                    showPopCleanCacheWindow.canclePopUpWindow();
                    startStatisticsHomeworkActivity(correctHomeworkBean);
                }
            });
            showPopCleanCacheWindow.showAtLocationPopupWindow();
        }
    }

    /**
     * Closes the dialog and shows the failure toast only while the fragment is still attached.
     */
    private void publishedAnswerFail() {
        if (NotCorrectingFragment.this.isAdded()) {
            dialog.cancelDialog();
            ToastUtil.showText(UiUtil.getString(R.string.published_answer_fail));
        }
    }

    /**
     * 获取班级数据
     */
    private void getClassList() {
        // The application's cached class list is used when present. If it is null, the list is
        // fetched and parsed into classList and the tab titles.
        classList = MyApplication.getInstance().getClassList();
        dialog.showDialog();
        if (classList != null) {
            // Titles are copied in list order so tab positions line up with classList indexes.
            mTabEntitiesClass = new String[classList.size()];
            for (int i = 0; i < classList.size(); i++) {
                mTabEntitiesClass[i] = classList.get(i).getClassName();
            }
            initTabAdapter();
            initData(true);
        } else {
            SubjectDetailsService.getInfoByTeacher(getActivity(), schoolId, Integer.parseInt("62"), teacherId,
                    new RequestCallback() {
                        @Override
                        public void doCallback(ResultModel model) {
                            // Builds classList and mTabEntitiesClass from the same JSON array,
                            // index for index, before the tabs and the first page request.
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
     * Must run before the first initData call, because it sets the default class ID and time
     * filter that the request reads. Each tab listener resets pageNum to 1 and starts a clearing
     * reload.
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
                // Position 0 is "全部" and gives -1, position 1 is "作业" and gives 0, position 2 is
                // "测验" and gives 1, as in the field comment on useDis.
                switch (position) { //0是作业 1是测验 -1为全部
                    case 0:
                        useDis = -1;
                        break;
                    case 1:
                        useDis = 0;
                        break;
                    case 2:
                        useDis = 1;
                        break;
                    default:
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
        // With no classes, mClassId keeps its current value, which is null on first load.
        if (classList.size() > 0) {
            ClassInfoBean unitermingBean = classList.get(0);
            mClassId = unitermingBean.getClassId();
        }
        // The class tabs and their listener are set up only when at least one class name exists.
        if (mTabEntitiesClass.length > 0) {
            commonTabLayoutClass.setTabData(mTabEntitiesClass);
            commonTabLayoutClass.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    pageNum = 1;
                    showLoading();
                    // The tab position is used as an index into classList, which works because the
                    // titles were built in the same order.
                    mClassId = classList.get(position).getClassId();
                    initData(true);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        }
        //时间筛选默认值
        mTimeId = 1;
        commonTabLayoutTime.setTabData(mTabEntitiesTime);
        commonTabLayoutTime.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                pageNum = 1;
                showLoading();
                mTimeId = mTimeIdList[position];
                initData(true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Requests page pageNum, with 10 rows per page, using the current type, time and class
     * filters. The reply is applied after a 300 ms delay, and only if the fragment is attached and
     * no newer clearing request has started.
     */
    public void initData(final boolean isClearList) {
        // This local teacher ID hides the field of the same name.
        String teacherId = SharePreferenceUtil.getUid(getActivity());
        // For example, a refresh takes the sequence from 2 to 3, and a tab change then takes it to
        // 4. When the reply for 3 arrives, 3 does not equal 4, so it is ignored.
        final int requestSeq = isClearList ? ++mListRequestSeq : mListRequestSeq;
        CorrectService.getHomeworkList(getActivity(), pageNum, 10, teacherId, "1",
                useDis, "" + mTimeId, mClassId, false, new RequestCallbackXx() {
                    @Override
                    public void doCallback(final ResultModel model) {
                        // The new Handler posts to the looper of the thread running this callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // A stale reply or a detached fragment skips everything here,
                                // including goneLoading; the newer request ends the loading state
                                // instead.
                                if (NotCorrectingFragment.this.isAdded() && requestSeq == mListRequestSeq) {
                                    try {

                                        JSONArray dataList = (JSONArray) model.getData();

                                        // The old rows are cleared only when the new page arrives,
                                        // so they stay visible while the request is running.
                                        if (isClearList) {
                                            pageNum = 1;
                                            mCorrectHomework.clear();
                                        }

                                        // Every key read below except useDis must be present. A
                                        // missing key throws, stops the loop, keeps rows already
                                        // added, and skips the adapter update and the finish
                                        // calls.
                                        for (int i = 0; i < dataList.length(); i++) {
                                            JSONObject dataInfo = dataList.getJSONObject(i);

                                            String assistantName = dataInfo.getString("assistantName");
                                            String homeworkId = dataInfo.getString("homeworkId");
                                            String homeworkTitle = dataInfo.getString("homeworkTitle");
                                            String className = dataInfo.getString("className");
                                            String sendTime = dataInfo.getString("sendTime");
                                            String endTime = dataInfo.getString("endTime");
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
                                            // useDis defaults to "0" when the key is absent. This
                                            // local variable hides the field used as the request
                                            // filter.
                                            String useDis = "0";
                                            if (dataInfo.has("useDis")) {
                                                useDis = dataInfo.getString("useDis");
                                            }

                                            // The second constructor argument is always passed as
                                            // an empty string.
                                            CorrectHomeworkBean dataBean = new CorrectHomeworkBean(homeworkId, "",
                                                    homeworkTitle, className, endTime, commitStateNum, lateCommitStateNum,
                                                    notCorrectNum, correctNum, totalNum, answerPublicTime, sendTime, useDis, answerPublishState, scoreSettingFlag);

                                            dataBean.setSubjectName(subjectName);
                                            dataBean.setHomeworkType(homeworkType);
                                            dataBean.setIsChoose(isChoose);
                                            dataBean.setAssistantName(assistantName);

                                            mCorrectHomework.add(dataBean);
                                        }

                                        // The empty label follows the whole list, not just this
                                        // page. A load-more that returns no rows keeps the earlier
                                        // rows and hides the label.
                                        if (mCorrectHomework.size() == 0) {
                                            noData_TextView.setVisibility(View.VISIBLE);
                                        } else {
                                            noData_TextView.setVisibility(View.GONE);
                                        }

                                        mAdapter.setmCorrectHomework(mCorrectHomework);

                                        //更新刷新状态
                                        if (refreshLayout != null) {
                                            // Both states are ended whichever gesture started the
                                            // request, because only one of them can be active.
                                            refreshLayout.finishLoadmore();
                                            refreshLayout.finishRefresh(false);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Runs after both a successful parse and a JSONException, so
                                    // the loading view and the dialog are cleared either way.
                                    goneLoading();
                                }
                            }
                        }, 300);
                    }

                    @Override
                    public void onErorr(String erorr) {
                        // Network or server error: hide loading and end both refresh and load more
                        // as failed. The increment made by load more is undone.
                        if (!isClearList && pageNum > 1) {
                            // For example, a load-more that moved pageNum from 2 to 3 fails and
                            // sets it back to 2, so the next load-more asks for page 3 again.
                            pageNum--;
                        }
                        goneLoading();
                        smartRefreshLayoutSetting();
                    }
                });
    }

    /**
     * 請求失敗重置
     */
    private void smartRefreshLayoutSetting() {
        // Ends refresh and load-more as failed, so the header and footer stop spinning after an
        // error reply.
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }


    @Override
    public void refreshData(Object... args) {
        // Jumps to the top and then smooth-scrolls to row 0, so the list also reaches the top when
        // it is a long way down.
        mListView.scrollTo(0, 0);
        mListView.smoothScrollToPosition(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        pageNum = 1;
        dialog.showDialog();
        initData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null; the null checks in showLoading, goneLoading and the
        // refresh handling depend on this.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared instance so getInstance does not return a destroyed fragment.
        instance = null;
    }

}
