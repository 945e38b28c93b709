/*
 * Drives a teacher-facing screen with six tabs: paged exam, homework, class-test and interaction
 * report lists, a knowledge-point analysis grid, and a self-study statistics panel for a class or
 * a single student. A tab position is mapped to a work-type code in mWorkType, and refreshData
 * decides which of three panels is visible before it fetches. The list tabs go through initData
 * and getNetData, which send a time-filter request and a list request back to back and append the
 * results into evaluationList. Paging, search and year/month filters all rewrite shared fields
 * (pageNum, searchStr, startTime, endTime) that the next request reads. Tapping a list row builds
 * a report URL and opens it in a web view. The class, student, date and sort pickers feed
 * getLearnStatistics, getExerciseStatistics and updataKnowledgeLyaout.
 */
package com.example.administrator.teacherclient.activity.homework.study;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.parentstudy.ErrorExpansionReportActivity;
import com.example.administrator.teacherclient.activity.parentstudy.PushWrongListActivity;
import com.example.administrator.teacherclient.activity.parentstudy.SelfTestListActivity;
import com.example.administrator.teacherclient.activity.resource.evaluateresource.WebViewActivity;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.SelectClassPopupWindowAdapter;
import com.example.administrator.teacherclient.adapter.homework.study.KnowledgePointAnalysisAdapter;
import com.example.administrator.teacherclient.adapter.parentstudy.TeacherClassAdapter;
import com.example.administrator.teacherclient.adapter.resource.EvaluationResourceAdapter;
import com.example.administrator.teacherclient.adapter.resource.EvaluationTimeAdapter;
import com.example.administrator.teacherclient.bean.common.SupplementWorkBean;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.ClassBean;
import com.example.administrator.teacherclient.bean.homework.correcthomework.ClassInfoBean;
import com.example.administrator.teacherclient.bean.homework.study.KnowledgePointAnalysisBean;
import com.example.administrator.teacherclient.bean.homework.study.KnowledgePointAnalysisParamBean;
import com.example.administrator.teacherclient.bean.joinclass.GetStudentListByCidBean;
import com.example.administrator.teacherclient.bean.resource.EvaluationBean;
import com.example.administrator.teacherclient.bean.resource.EvaluationTimeBean;
import com.example.administrator.teacherclient.bean.resource.ExerciseBean;
import com.example.administrator.teacherclient.bean.resource.StudyBean;
import com.example.administrator.teacherclient.data.model.Homework.EvaluationAndTestResDataBean;
import com.example.administrator.teacherclient.data.model.Homework.evaluationandtest.EvaluationAndTestResExamBean;
import com.example.administrator.teacherclient.data.model.Homework.evaluationandtest.EvaluationAndTestTimeBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Class.ClassService;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.data.service.Homework.EvaluationAndTestResService;
import com.example.administrator.teacherclient.data.service.Homework.HomeworkIService;
import com.example.administrator.teacherclient.ui.fragment.resource.evaluation_resource.EvaluationAdapter;
import com.example.administrator.teacherclient.ui.view.common.ShowPopHelpWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.PopBottomView;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowSelectorTimePopupWindow;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.DateUtil;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.ScreenUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.utils.Xutils;
import com.example.administrator.teacherclient.utils.okhttp.HttpCallback;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.example.administrator.teacherclient.view.ShowPopStudentWindow;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EvaluationAndTestResourceActivity extends BaseActivity implements EvaluationAdapter.OnEvaluationLvListener, EvaluationTimeAdapter.OnItemClickLitener, View.OnClickListener {


    /**
     * String codes for the work types, switched on by getNetData and onItemClick. refreshData maps
     * tab positions 0 to 4 to "0", "3", "1", "2" and "4" in that order, and position 5 uses an
     * empty string that no case in getNetData or onItemClick matches.
     */
    public static final String TYPE_EVALUATION_EXMA = "0";
    public static final String TYPE_EVALUATION_HOMEWORK = "3";
    public static final String TYPE_TEST_MRICO_TEST = "1";
    public static final String TYPE_TEST_CLASS_TEST = "2";
    public static final String TYPE_TEST_KNOWLEDGE = "4";
    /**
     * Holds whatever getInstance created; recycler sets it back to null.
     */
    public static EvaluationAndTestResourceActivity instance;
    /**
     * Container of the list panel (search, time filter, report list). It is one of three sibling
     * panels, with mLyPageSelfRepair and mLyPageKnowledgePoint, that refreshData, getData and
     * onCreate make visible one at a time.
     */
    @BindView(R.id.is_show_hide)
    LinearLayout isShoworHide;
    StudyBean studyBean;
    ExerciseBean exerciseBean;
    /**
     * Self-study values come in triples: the student's own figure (prefixed my or unprefixed), the
     * class average (prefixed class), and a class-wide total (suffixed All). initStudyView and
     * initExerciseView fill them.
     */
    @BindView(R.id.my_watch_video_total_count)
    TextView myWatchVideoTotalCount;
    @BindView(R.id.class_watch_video_total_count)
    TextView classWatchVideoTotalCount;
    @BindView(R.id.class_watch_video_total_count_all)
    TextView classWatchVideoTotalCountAll;
    @BindView(R.id.my_watch_video)
    TextView myWatchVideo;
    @BindView(R.id.class_watch_video)
    TextView classWatchVideo;
    @BindView(R.id.class_watch_video_all)
    TextView classWatchVideoAll;
    @BindView(R.id.my_collect_microlecture)
    TextView myCollectMicrolecture;
    @BindView(R.id.class_collect_microlecture)
    TextView classCollectMicrolecture;
    @BindView(R.id.class_collect_microlecture_all)
    TextView classCollectMicrolectureAll;
    @BindView(R.id.my_microlecture_count)
    TextView myMicrolectureCount;
    @BindView(R.id.class_microlecture_count)
    TextView classMicrolectureCount;
    @BindView(R.id.class_microlecture_count_all)
    TextView classMicrolectureCountAll;
    @BindView(R.id.my_collect_courseware)
    TextView myCollectCourseware;
    @BindView(R.id.class_collect_courseware)
    TextView classCollectCourseware;
    @BindView(R.id.class_collect_courseware_all)
    TextView classCollectCoursewareAll;
    @BindView(R.id.class_microlecture_online)
    TextView classMicrolectureOnline;
    @BindView(R.id.class_microlecture_online_all)
    TextView classMicrolectureOnlineAll;
    @BindView(R.id.my_microlecture_online)
    TextView myMicrolectureOnline;
    @BindView(R.id.my_courseware_online_count)
    TextView myCoursewareOnlineCount;
    @BindView(R.id.class_courseware_online_count)
    TextView classCoursewareOnlineCount;
    @BindView(R.id.class_courseware_online_count_all)
    TextView classCoursewareOnlineCountAll;
    @BindView(R.id.my_courseware_time)
    TextView myCoursewareTime;
    @BindView(R.id.class_courseware_time)
    TextView classCoursewareTime;
    @BindView(R.id.class_courseware_time_all)
    TextView classCoursewareTimeAllData;
    @BindView(R.id.parent_expand_timer)
    TextView parentExpandTimer;
    @BindView(R.id.class_parent_expand_timer)
    TextView classParentExpandTimer;
    @BindView(R.id.class_parent_expand_timer_all)
    TextView classParentExpandTimerAll;
    @BindView(R.id.parent_wrong_timer)
    TextView parentWrongTimer;
    @BindView(R.id.class_parent_wrong_timer)
    TextView classParentWrongTimer;
    @BindView(R.id.class_parent_wrong_timer_all)
    TextView classParentWrongTimerAll;
    @BindView(R.id.parent_self_detection_timer)
    TextView parentSelfDetectionTimer;
    @BindView(R.id.class_parent_self_detection_timer)
    TextView classParentSelfDetectionTimer;
    @BindView(R.id.class_parent_self_detection_timer_all)
    TextView classParentSelfDetectionTimerAll;
    @BindView(R.id.wrong_question_exercise_timer)
    TextView wrongQuestionExerciseTimer;
    @BindView(R.id.class_wrong_question_exercise_timer)
    TextView classWrongQuestionExerciseTimer;
    @BindView(R.id.class_wrong_question_exercise_timer_all)
    TextView classWrongQuestionExerciseTimerAll;
    @BindView(R.id.wrong_question_timer)
    TextView wrongQuestionTimer;
    @BindView(R.id.class_wrong_question_timer)
    TextView classWrongQuestionTimer;
    @BindView(R.id.class_wrong_question_timer_all)
    TextView classWrongQuestionTimerAll;
    @BindView(R.id.self_detection_timer)
    TextView selfDetectionTimer;
    @BindView(R.id.class_self_detection_timer)
    TextView classSelfDetectionTimer;
    @BindView(R.id.class_self_detection_timer_all)
    TextView classSelfDetectionTimerAll;
    @BindView(R.id.exercise_total_time)
    TextView exerciseTotalTime;
    @BindView(R.id.class_exercise_total_time)
    TextView classExerciseTotalTime;
    @BindView(R.id.class_exercise_total_time_all)
    TextView classExerciseTotalTimeAll;
    /**
     * Horizontal class strip on the self-study panel. It is created in initView while classList is
     * still null and is filled later by getClassList through setClassList.
     */
    TeacherClassAdapter adapter;
    @BindView(R.id.list_question_no)
    RecyclerView listQuestion;
    DecimalFormat df;
    ShowSelectorTimePopupWindow selectTimeWindow;
    /**
     * Also acts as state. While its text equals the placeholder set on class change, the
     * statistics methods treat the panel as class-level and colour every value blue.
     */
    @BindView(R.id.student)
    TextView student;
    @BindView(R.id.time)
    TextView time_tv;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.parent_group_report)
    Button parentGroupReport;
    /**
     * List inside the class popup. bindPopChildView assigns it, and it only gets its adapter and
     * item listener once getAllClassInfo returns.
     */
    private ListView mClassLv;
    private PopBottomView mSelectClassPopupWindow;
    private ShowSelectorTimePopupWindow mShowSelectorTimePopupWindow;
    @BindView(R.id.btn_class)
    TextView mBtnClass;

    @BindView(R.id.btn_time)
    TextView mBtnTime;


    /**
     * Sort order sent with the knowledge-point request. It becomes 0 after switching to
     * high-to-low and 1 after switching to low-to-high, and starts at the int default of 0.
     */
    private int mScoringRank;

    @BindView(R.id.tv_btn_sort)
    TextView mTvBtnSort;
    @BindView(R.id.show_help_img)
    ImageView mShowHelpImg;

    /**
     * Class used for the knowledge-point request. It stays null until getAllClassInfo sets it to
     * the first returned class, and later only the class popup changes it.
     */
    private String mClassId;
    /**
     * Refreshed from preferences only when a subject id is stored there.
     */
    private int mSubjectId;
    /**
     * Date range of the knowledge-point page as yyyy-MM-dd strings. initDateView seeds it and
     * showTimePop overwrites it.
     */
    private String mFromDate;
    private String mEndDate;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private Unbinder mUnBinder;

    @BindView(R.id.ly_page_knowledge_point)
    View mLyPageKnowledgePoint;
    @BindView(R.id.page_self_repair)
    View mLyPageSelfRepair;
    @BindView(R.id.error_expansion_report)
    Button errorExpansionReport;
    @BindView(R.id.myself_test)
    Button myselfTest;

    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.evaluation_tablayout)
    SegmentTabLayout evaluationTablayout;
    @BindView(R.id.evaluation_search_content_et)
    EditText evaluationSearchContentEt;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.refresh_tv)
    TextView refreshTv;
    @BindView(R.id.evaluation_time_recycleview)
    RecyclerView evaluationTimeRecycleview;
    @BindView(R.id.evaluation_list_title_tv)
    TextView evaluationListTitleTv;
    @BindView(R.id.evaluation_resource_lv)
    ListView evaluationResourceLv;
    /**
     * Accumulates rows across pages. The result handlers append to it, while the filter, search
     * and refresh paths replace it with a new empty list before fetching.
     */
    private List<EvaluationBean> evaluationList = new ArrayList<>();
    /**
     * Shown by initData and updataKnowledgeLyaout, and cancelled only by stopRefersh(true). The
     * list and knowledge callbacks pass true; the time-list and statistics callbacks pass false
     * and leave it up.
     */
    private LoadingDialog loadingDialog;
    /**
     * Tab labels in position order. Index 5 is also reused as the list title in getNetData for the
     * knowledge type.
     */
    private String[] commentedTitles = new String[]{
            UiUtil.getString(R.string.txt_exam_study),
            UiUtil.getString(R.string.txt_day_study),
            UiUtil.getString(R.string.txt_class_test),
            UiUtil.getString(R.string.txt_random_test),
            UiUtil.getString(R.string.txt_knowledge_report),
            UiUtil.getString(R.string.txt_review_study)};
    private List<EvaluationTimeBean> timeList = new ArrayList<>();
    private EvaluationTimeAdapter evaluationTimeAdapter;
    private EvaluationAdapter evaluationAdapter;
    /**
     * Date bounds for list requests. Both are empty until a year or month entry is tapped, and
     * initData resets them to empty.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Current work-type code, read by getNetData, the load-more listener and onItemClick; it
     * starts as the homework code.
     */
    private String mWorkType = TYPE_EVALUATION_HOMEWORK;
    private String teacherId = "";
    private String schoolId = "";
    private String gradeId = "";
    /**
     * Sent as a filter by getTestListData. It is empty at start and is overwritten with the tapped
     * row's class id in onItemClick, so later test-list requests carry that class.
     */
    private String classId = "";
    private String role = "";
    private String userUId = "";
    private String Uid = "";
    /**
     * Page number kept as a string. It is set to "1" whenever the list restarts and is incremented
     * by the load-more listener, for example "1" becomes "2".
     */
    private String pageNum = "1";
    /**
     * Trimmed search text used by every list request. Tab changes and the refresh button clear it.
     */
    private String searchStr = "";
    /**
     * Date range of the self-study statistics. getClassList seeds it to three months back through
     * today, and the clear action in setTime empties both values.
     */
    private String fromDate;
    private String toDate;
    /**
     * Previous selection of the self-study time picker, passed back so the picker reopens on the
     * same range; each tab selection nulls startYearAty.
     */
    private String startYearAty;
    private String startMonthAty;
    private String startDayAty;
    private String endYearAty;
    private String endMonthAty;
    private String endDayAty;
    private String[] times;
    /**
     * Same role for the knowledge-page time picker opened by showTimePop.
     */
    private String startDayKnowledge;
    private String endYearKnowledge;
    private String endMonthKnowledge;
    private String endDayKnowledge;
    private String starYearKnowledge;
    private String starMonthKnowledge;

    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;
    ShowPopStudentWindow showPopStudentWindow;
    /**
     * Students of the selected class, reloaded by getStudentData before each student popup.
     */
    private List<GetStudentListByCidBean.DataBean> datas;
    /**
     * Selected student's id. An empty value means class-level statistics, and the three
     * per-student report buttons refuse to open while it is empty.
     */
    String studentNo = "";
    private List<ClassBean> classList;
    /**
     * "0" means no class has been chosen yet. The student button checks for it, and getClassList
     * replaces it with the first class's id.
     */
    String selectClassId = "0";
    private String classNameStr;
    /**
     * Read from preferences in onCreate; it switches the role and user parameters that onItemClick
     * appends to report URLs.
     */
    private boolean isFromAss;

    /**
     * Returns the static instance, creating one with the constructor when none is held.
     */
    public static EvaluationAndTestResourceActivity getInstance() {
        if (instance == null) {
            instance = new EvaluationAndTestResourceActivity();
        }
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. ButterKnife.bind must come before anything that touches bound views,
        // initView must create the adapters before refreshData loads data through them, and the
        // popup must be inflated and bound before the getAllClassInfo callback sets mClassLv's
        // adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_resource);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this, "正在加载...", false);
        // User, teacher, school, grade, role and uid are read once here. Later changes to them are
        // not seen, except for the school id and subject id, which the statistics and knowledge
        // requests read again.
        userUId = SharePreferenceUtil.getUserId();
        teacherId = SharePreferenceUtil.getTeacherId();
        schoolId = SharePreferenceUtil.getSchoolId(this);
        gradeId = SharePreferenceUtil.getGradeId();
        role = SharePreferenceUtil.getRole();
        Uid = SharePreferenceUtil.getUid();
        df = new DecimalFormat("0.00");
        isFromAss = SharePreferenceUtil.isAssistantFlag();
        initListen();
        initView();
        initDateView();

        // Initial tab comes from the "resource_page_type" extra and defaults to 0.
        int tab = getIntent().getIntExtra("resource_page_type", 0);
        evaluationTablayout.setCurrentTab(tab);
        final View popView = getLayoutInflater().inflate(R.layout.pop_list_to_be_changed, null);
        initPop(popView);
        bindPopChildView(popView);
        // The knowledge tab is not loaded through refreshData here because its request needs
        // mClassId, which is only known once getAllClassInfo returns. Passing true makes that
        // callback send the first knowledge request.
        if (tab == 4) {
            isShoworHide.setVisibility(View.GONE);
            mLyPageSelfRepair.setVisibility(View.GONE);
            mLyPageKnowledgePoint.setVisibility(View.VISIBLE);
            getAllClassInfo(true);

        } else {
            // Other tabs load at once; the class list is still fetched so the knowledge tab has a
            // class when it is selected later.
            refreshData(tab);
            getAllClassInfo(false);
        }
        // Loads the self-study class strip whatever the starting tab is, so the self-study panel
        // already has a class when it is opened.
        getClassList();
    }

    private void initDateView() {
        // End date is today in yyyy-MM-dd and start date comes from DateUtil.get3MonthBefore; both
        // are shown on the time button joined by the "to" string.
        mEndDate = (new SimpleDateFormat("yyyy-MM-dd")).format(new Date());
        mFromDate = DateUtil.get3MonthBefore();
        mBtnTime.setText(mFromDate + getString(R.string.to) + mEndDate);
    }

    private void initListen() {
        evaluationTablayout.setTabSpaceEqual(false);
        evaluationTablayout.setTabData(commentedTitles);
        evaluationTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Resetting startYearAty on every tab change makes the self-study time picker open
                // without a preset start year.
                startYearAty = null;
                refreshData(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    /**
     * Creates both list adapters, the class strip, the click listeners and the pull-to-refresh
     * setup. It must run before any load, because initData and the result handlers use the
     * adapters without creating them.
     */
    private void initView() {
        evaluationAdapter = new EvaluationAdapter(this, mWorkType);
        evaluationResourceLv.setAdapter(evaluationAdapter);
        evaluationAdapter.setOnEvaluationLvListener(this);

        evaluationTimeAdapter = new EvaluationTimeAdapter(this, this, timeList);
        evaluationTimeRecycleview.setLayoutManager(new LinearLayoutManager(this));

        evaluationTimeRecycleview.setAdapter(evaluationTimeAdapter);

        // Picking a class resets the student to the placeholder and empties studentNo. The
        // statistics then reload at class level and stay blue until a student is chosen again.
        adapter = new TeacherClassAdapter(this, classList,new TeacherClassAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String className, String classId) {

                studentNo = "";
                student.setText("点击选择学生");
                student.setBackgroundResource(R.color.transparent);
                student.setTextColor(getResources().getColor(R.color.tab_color_false));
                classNameStr = className;
                selectClassId = classId;
                classStudy.setText(className + "自修学情情况");
                getExerciseStatistics();
                getLearnStatistics();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        listQuestion.setLayoutManager(manager);
        listQuestion.setAdapter(adapter);
        searchTv.setOnClickListener(this);
        refreshTv.setOnClickListener(this);
        mBtnClass.setOnClickListener(this);
        mBtnTime.setOnClickListener(this);
        mShowHelpImg.setOnClickListener(this);

        refreshView.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshView.setRefreshFooter(new ClassicsFooter(getActivity()));
        // More rows load only on an explicit pull, and not when the rows do not fill the screen.
        refreshView.setEnableAutoLoadmore(false);
        refreshView.setEnableLoadmoreWhenContentNotFull(false);
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1 through initData, which also clears the rows,
                // the time entries and the date bounds.
                pageNum = "1";
                initData();
            }
        });

        refreshView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps evaluationList and the date bounds, so the next page's rows are
                // appended. Integer.valueOf relies on pageNum always holding digits.
                pageNum = String.valueOf(Integer.valueOf(pageNum) + 1);
                getNetData(mWorkType);
            }
        });
    }

    /**
     * Resets list state before a first-page fetch. Empty row and time lists go to the adapters,
     * the date bounds are cleared and no time entry is checked. The loading dialog then stays up
     * until a list callback calls stopRefersh(true).
     */
    private void initData() {
        loadingDialog.show();
        timeList = new ArrayList<>();
        evaluationTimeAdapter.setTimeList(timeList);
        evaluationList = new ArrayList<>();
        evaluationAdapter.setList(evaluationList);
        startTime = "";
        endTime = "";
        if (evaluationTimeAdapter != null) {
            evaluationTimeAdapter.setCheckedPosition(-1);
        }
        getNetData(mWorkType);
    }

    /**
     * Maps a tab position to mWorkType and chooses which panel to show. A position outside 0 to 5
     * keeps the previous work type but still resets pageNum.
     */
    public void refreshData(int position) {
        pageNum = "1";
        switch (position) {
            case 0:
                mWorkType = TYPE_EVALUATION_EXMA;
                break;
            case 1:
                mWorkType = TYPE_EVALUATION_HOMEWORK;
                break;
            case 2:
                mWorkType = TYPE_TEST_MRICO_TEST;
                break;
            case 3:
                mWorkType = TYPE_TEST_CLASS_TEST;
                break;
            case 4:
                mWorkType = TYPE_TEST_KNOWLEDGE;
                break;
            case 5:
                mWorkType = "";
                break;
        }

        // The adapter was built with the initial work type, so it is told about every change.
        if (evaluationAdapter != null) {
            evaluationAdapter.setWorkType(mWorkType);
        }

        // List tabs clear the search text and reload page 1 through getData.
        if (position != 4 && position !=5) {
            evaluationSearchContentEt.setText("");
            searchStr = "";
            getData();
        } else if (position == 5) {
            isShoworHide.setVisibility(View.GONE);
            mLyPageSelfRepair.setVisibility(View.VISIBLE);
            mLyPageKnowledgePoint.setVisibility(View.GONE);
            myWatchVideoTotalCount.setText("00\"00\"00");
            classWatchVideoTotalCount.setText("00\"00\"00");
            classWatchVideoTotalCountAll.setText("00\"00\"00");
            exerciseTotalTime.setText("00\"00\"00");
            classExerciseTotalTime.setText("00\"00\"00");
            classExerciseTotalTimeAll.setText("00\"00\"00");
            getLearnStatistics();
            getExerciseStatistics();
        } else if (position == 4) {
            isShoworHide.setVisibility(View.GONE);
            mLyPageSelfRepair.setVisibility(View.GONE);
            mLyPageKnowledgePoint.setVisibility(View.VISIBLE);
            updataKnowledgeLyaout();
        }
    }

    /**
     * Shows the list panel, hides the other two, then reloads from page 1.
     */
    private void getData() {
        isShoworHide.setVisibility(View.VISIBLE);
        mLyPageSelfRepair.setVisibility(View.GONE);
        mLyPageKnowledgePoint.setVisibility(View.GONE);
        initData();
    }

    /**
     * Each list type sends its time-filter request and its list request back to back. Both read
     * the shared startTime, endTime, pageNum and searchStr, so callers set those first. An empty
     * type matches no case and only reveals the search views.
     */
    private void getNetData(String type) {
        switch (type) {
            case TYPE_EVALUATION_EXMA:
                evaluationListTitleTv.setText("考试列表");
                getExamTimeList();
                getExamList();
                break;
            case TYPE_EVALUATION_HOMEWORK:
                evaluationListTitleTv.setText("作业列表");
                getHomeworkTimeList("0");
                getHomeworkList();
                break;
            case TYPE_TEST_CLASS_TEST:
                evaluationListTitleTv.setText("课堂测验列表");
                getTestTimeListData(type);
                getTestListData(type);
                break;
            case TYPE_TEST_MRICO_TEST:
                evaluationListTitleTv.setText("课堂互动列表");
                getTestTimeListData(type);
                getTestListData(type);
                break;
            // The knowledge type sends no request here: it stops the refresh UI, cancels the
            // dialog and shows the no-data label.
            case TYPE_TEST_KNOWLEDGE:
                evaluationListTitleTv.setText(commentedTitles[5]);
                stopRefersh(true);
                noDataTv.setVisibility(View.VISIBLE);
                break;
        }
        evaluationSearchContentEt.setVisibility(View.VISIBLE);
        searchTv.setVisibility(View.VISIBLE);
    }

    /**
     * Stops any running pull animation and cancels the loading dialog as the screen is torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopRefersh(true);
    }

    /**
     * Fetches the year/month filter entries for a test type. Every outcome passes false to
     * stopRefersh, so the loading dialog is left for the list request to close.
     */
    private void getTestTimeListData(final String testType) {
        EvaluationAndTestResService.getTestTime(testType, Uid, new EvaluationAndTestResService.OkCallBack<EvaluationAndTestTimeBean>() {
            @Override
            public void onSuccess(final EvaluationAndTestTimeBean result) {
                // Handler() binds to the looper of the thread running this callback; the result is
                // applied 300 ms later through it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getDataSetTimeList(result);
                        stopRefersh(false);
                    }
                }, 300);
            }

            @Override
            public void onError(String error) {
                stopRefersh(false);
            }

            @Override
            public void onCancelled(String cancell) {
                stopRefersh(false);
            }

            @Override
            public void onFinished() {
                stopRefersh(false);
            }
        });
    }

    /**
     * Requests one page of test reports with every filter field. Success appends rows after a 300
     * ms delay and cancels the dialog; error, cancel and finish cancel it too and show the no-data
     * label.
     */
    private void getTestListData(final String testType) {
        EvaluationAndTestResService.getTestReportList(testType, Uid, role, teacherId, schoolId, gradeId, classId,
                startTime, endTime, pageNum, searchStr, new EvaluationAndTestResService.OkCallBack<EvaluationAndTestResDataBean>() {
                    @Override
                    public void onSuccess(final EvaluationAndTestResDataBean result) {
                        // getDataSetAdapter sets the no-data label from the total row count, so
                        // after this delay it overrides the label state set by the other
                        // callbacks.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDataSetAdapter(result, testType);
                                stopRefersh(true);
                            }
                        }, 300);
                    }

                    @Override
                    public void onError(String error) {
                        stopRefersh(true);
                        noDataTv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCancelled(String cancell) {
                        stopRefersh(true);
                        noDataTv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinished() {
                        stopRefersh(true);
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Same pattern as getTestTimeListData, with no filter arguments.
     */
    private void getExamTimeList() {
        EvaluationAndTestResService.getExamTime(new EvaluationAndTestResService.OkCallBack<EvaluationAndTestTimeBean>() {
            @Override
            public void onSuccess(final EvaluationAndTestTimeBean result) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getDataSetTimeList(result);
                        stopRefersh(false);
                    }
                }, 300);
            }

            @Override
            public void onError(String error) {
                stopRefersh(false);
            }

            @Override
            public void onCancelled(String cancell) {
                stopRefersh(false);
            }

            @Override
            public void onFinished() {
                stopRefersh(false);
            }
        });
    }

    /**
     * Pages exams for this teacher and school. Exam rows are built by getDataSetExamAdapter, whose
     * row layout differs from the other list types.
     */
    private void getExamList() {
        EvaluationAndTestResService.getClassReportByTeacher(teacherId, schoolId, startTime, endTime,
                searchStr, pageNum, new EvaluationAndTestResService.OkCallBack<EvaluationAndTestResExamBean>() {
                    @Override
                    public void onSuccess(final EvaluationAndTestResExamBean result) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDataSetExamAdapter(result);
                                stopRefersh(true);
                            }
                        }, 300);
                    }

                    @Override
                    public void onError(String error) {
                        stopRefersh(true);
                        noDataTv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCancelled(String cancell) {
                        stopRefersh(true);
                        noDataTv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinished() {
                        stopRefersh(true);
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Fetches the homework year/month entries for this uid; getNetData always passes "0" as
     * useDis.
     */
    private void getHomeworkTimeList(String useDis) {
        EvaluationAndTestResService.getHomeworkTime(Uid, useDis, new EvaluationAndTestResService.OkCallBack<EvaluationAndTestTimeBean>() {
            @Override
            public void onSuccess(final EvaluationAndTestTimeBean result) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getDataSetTimeList(result);
                        stopRefersh(false);
                    }
                }, 300);
            }

            @Override
            public void onError(String error) {
                stopRefersh(false);
            }

            @Override
            public void onCancelled(String cancell) {
                stopRefersh(false);
            }

            @Override
            public void onFinished() {
                stopRefersh(false);
            }
        });
    }

    /**
     * Homework rows are converted with TYPE_EVALUATION_HOMEWORK, so they get the fixed origin
     * label and may be marked as having no report yet.
     */
    private void getHomeworkList() {
        EvaluationAndTestResService.getHomeworkReportList(teacherId, schoolId, startTime, endTime, searchStr, pageNum,
                new EvaluationAndTestResService.OkCallBack<EvaluationAndTestResDataBean>() {
                    @Override
                    public void onSuccess(final EvaluationAndTestResDataBean result) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDataSetAdapter(result, TYPE_EVALUATION_HOMEWORK);
                                stopRefersh(true);
                            }
                        }, 300);
                    }

                    @Override
                    public void onError(String error) {
                        stopRefersh(true);
                        noDataTv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCancelled(String cancell) {
                        stopRefersh(true);
                        noDataTv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinished() {
                        stopRefersh(true);
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Flattens years and months into one list in which each year row (empty month) comes before
     * its month rows. For a year Y with months "3" and "4" the list gets (Y,""), (Y,"3"), (Y,"4");
     * a year with a null month list adds only its year row. Clearing first makes each response
     * replace the previous entries.
     */
    private void getDataSetTimeList(EvaluationAndTestTimeBean result) {
        timeList.clear();
        for (int i = 0; i < result.getData().size(); i++) {
            EvaluationAndTestTimeBean.DataBean dataBean = result.getData().get(i);
            List<String> temList = new ArrayList<>();
            String year = dataBean.getYear();
            timeList.add(new EvaluationTimeBean(year, ""));
            if (dataBean.getMonth() != null) {
                List<String> months = dataBean.getMonth();
                for (int j = 0; j < months.size(); j++) {
                    timeList.add(new EvaluationTimeBean(year, months.get(j)));
                }
            }
        }
        evaluationTimeAdapter.setTimeList(timeList);
    }

    /**
     * Converts a page of homework or test reports into EvaluationBean rows appended to
     * evaluationList. The per-type differences are traced below; afterwards the whole list is
     * pushed to the adapter and the no-data label follows the total size.
     */
    private void getDataSetAdapter(EvaluationAndTestResDataBean result, String type) {
        List<EvaluationAndTestResDataBean.DataBean.ListBean> listBeans = result.getData().getList();
        String origin = "";
        // Only homework rows get the fixed origin label; test rows keep an empty origin.
        if (type.equals(TYPE_EVALUATION_HOMEWORK)) {
            origin = "智学网";
        }
        for (int i = 0; i < listBeans.size(); i++) {
            EvaluationAndTestResDataBean.DataBean.ListBean listBean = listBeans.get(i);
            String sendTime = "";
            // The send time is shown as yyyy-MM-dd only when it is present; otherwise the date
            // field stays empty.
            if (StringUtil.isNotEmpty(listBean.getSendTime(), false)) {
                sendTime = DateUtil.convertTimeStampToDateStr(listBean.getSendTime(), "yyyy-MM-dd");
            }
            boolean reportShowFlag;
            // Only homework can hide its report. A homework item whose flag is anything but 1 gets
            // false, for example 0 gives false, and every test item gets true.
            if (type.equals(TYPE_EVALUATION_HOMEWORK) && (listBean.getReportShowFlag() != 1)) {
                reportShowFlag = false;
            } else {
                reportShowFlag = true;
            }

            String questionCodeOrSubjectId = String.valueOf(listBean.getSubjectId());
            String homeworkTitle = listBean.getHomeworkTitle();
            // Interaction tests put their question code in the slot that otherwise holds the
            // subject id, and their title is rebuilt from the stored subject name plus the full
            // send timestamp.
            if (type.equals(TYPE_TEST_MRICO_TEST)) {
                questionCodeOrSubjectId = listBean.getQuestionCode().toString();
                homeworkTitle = SharePreferenceUtil.getSubjectName()
                        + DateUtil.convertTimeStampToDateStr(listBean.getSendTime(), "  yyyy-MM-dd HH:mm:ss");
            }
            String evaluationType;
            // This method only receives the "3", "1" and "2" codes. Homework and class tests
            // become evaluation type "0", and interaction tests become "1".
            if (type.equals(TYPE_EVALUATION_HOMEWORK) || type.equals(TYPE_TEST_CLASS_TEST)) {
                evaluationType = "0";
            } else {
                evaluationType = "1";
            }
            evaluationList.add(new EvaluationBean(
                    listBean.getId(),
                    String.valueOf(evaluationType),
                    homeworkTitle,
                    sendTime,
                    origin,
                    listBean.getClassName(),
                    reportShowFlag,
                    listBean.getClassId(),
                    String.valueOf(listBean.getGradeId()),
                    listBean.getGradeName(),
                    String.valueOf(listBean.getSendTime()),
                    questionCodeOrSubjectId,
                    String.valueOf(listBean.getAnswerPublicTime()),
                    listBean.getReportName(),
                    listBean.getHomeworkType()
            ));
        }
        evaluationAdapter.setList(evaluationList);
        // The size check counts rows from every page, so an empty later page still hides the
        // no-data label when earlier pages added rows.
        if (evaluationList.size() > 0) {
            noDataTv.setVisibility(View.GONE);
        } else {
            noDataTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Exam rows are always marked as having a report. Each is titled with the class name followed
     * by the exam name, carries the subject name where other rows carry a subject id, and is
     * appended like the other list types.
     */
    private void getDataSetExamAdapter(EvaluationAndTestResExamBean result) {
        List<EvaluationAndTestResExamBean.DataBean.ListBean> listBeans = result.getData().getList();
        for (int i = 0; i < listBeans.size(); i++) {
            EvaluationAndTestResExamBean.DataBean.ListBean listBean = listBeans.get(i);
            String sendTime = "";
            if (StringUtil.isNotEmpty(listBean.getExamTime(), false)) {
                sendTime = DateUtil.convertTimeStampToDateStr(listBean.getExamTime(), "yyyy-MM-dd");
            }

            evaluationList.add(new EvaluationBean(
                    String.valueOf(listBean.getExamId()),
                    TYPE_EVALUATION_HOMEWORK,
                    listBean.getClassName() + listBean.getExamName(),
                    sendTime,
                    "",
                    listBean.getClassName(),
                    true,
                    String.valueOf(listBean.getClassId()),
                    String.valueOf(listBean.getGradeId()),
                    listBean.getGradeName(),
                    String.valueOf(listBean.getExamTime()),
                    listBean.getSubjectName()

            ));
        }
        evaluationAdapter.setList(evaluationList);
        if (evaluationList.size() > 0) {
            noDataTv.setVisibility(View.GONE);
        } else {
            noDataTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ends both pull animations; only true also cancels the loading dialog. The null check is
     * there because this also runs from onDestroy and from delayed result handlers.
     */
    private void stopRefersh(boolean isRefershData) {
        if (refreshView != null) {
            refreshView.finishLoadmore();
            refreshView.finishRefresh(false);
        }
        if (isRefershData) {
            loadingDialog.cancelDialog();
        }
    }

    /**
     * Asks the server to generate the report for one row by sending a one-element id list. Success
     * needs a non-null bean, a successful meta and true data. The row at position is then flagged
     * and the list redrawn; every other outcome cancels the dialog and shows the failure toast.
     */
    private void createHomeworkReport(EvaluationBean curretnBean, final int position) {
        List<String> mGenerationReportHomeworkIdList = new ArrayList<>();
        mGenerationReportHomeworkIdList.add(curretnBean.getExamId());
        dialog.showDialog();
        new HttpImpl().createHomeworkReport(mGenerationReportHomeworkIdList, new HttpInterface() {
            @Override
            public void success(String response) {
                SupplementWorkBean bean = new Gson().fromJson(response, SupplementWorkBean.class);
                if (bean != null && bean.getMeta() != null && bean.getMeta().isSuccess() && bean.isData()) {
                    evaluationList.get(position).setReportShowFlag(true);
                    evaluationAdapter.setList(evaluationList);
                    dialog.cancelDialog();
                    ToastUtil.showText(UiUtil.getString(R.string.report_generation_success));
                } else {
                    createHomeworkReportFail();
                }
            }

            @Override
            public void fail(String str) {
                createHomeworkReportFail();
            }

            @Override
            public void netError() {
                createHomeworkReportFail();
            }
        });
    }

    private void createHomeworkReportFail() {
        dialog.cancelDialog();
        ToastUtil.showText(UiUtil.getString(R.string.report_generation_fail));
    }

    /**
     * Ignores the type argument and passes the row and its position on to the report request.
     */
    @Override
    public void onClickCreateReport(EvaluationBean curretnBean, String type, final int i) {
        createHomeworkReport(curretnBean, i);
    }

    /**
     * Builds a class-report URL for the tapped row according to mWorkType and opens it in
     * WebViewActivity through the "url" extra.
     */
    @Override
    public void onItemClick(EvaluationBean curretnBean, String type, int i) {

        String examId = curretnBean.getExamId();
        String allClass = curretnBean.getClassId();//班级ID
        String allClassName = curretnBean.getReceiveClass();
        String gradeName = curretnBean.getGradeName();
        String homeTitle = curretnBean.getEvaluationTitle();
        String sendTime = curretnBean.getSendTime();
        String subjectId = curretnBean.getSubjectId();
        // Overwrites the shared classId field, which getTestListData sends with later requests.
        classId = curretnBean.getClassId();
        int homeworkType = curretnBean.getHomeworkType();

        // The class name is always encoded, while the grade name and title are encoded only when
        // non-null. UTF-8 is a standard charset on every Java platform, so the catch exists only
        // to satisfy the checked exception.
        try {
            allClassName = URLEncoder.encode(allClassName, "utf-8");
            gradeName = gradeName == null ? null : URLEncoder.encode(gradeName, "utf-8");
            homeTitle = homeTitle == null ? null : URLEncoder.encode(homeTitle, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 跳转到班级报告界面
        StringBuilder reportUrl = new StringBuilder(Xutils.WEB_URL_BASE + "index.html#/index/learningPrepareLessons/classReport");
        Intent intent = new Intent(this, WebViewActivity.class);
        int reportTypeId;
        // Each case appends its own query string beginning with "?". A work type without a case
        // leaves the base URL without one before the user parameters are appended.
        switch (mWorkType) {
            case EvaluationAndTestResourceActivity.TYPE_EVALUATION_EXMA:
                // Exams take the role from the assistant preferences when isFromAss is set, and
                // put isSleep true on the intent; the homework and test cases set isReload true
                // and isSleep false.
                reportTypeId = 117;
                reportUrl.append("?studentTeacherId=").append(teacherId);
                reportUrl.append("&schoolId=").append(schoolId);
                reportUrl.append("&classId=").append(classId);

                if (isFromAss) {
                    reportUrl.append("&role=").append(SharePreferenceUtil.getAssRole());
                } else {
                    reportUrl.append("&role=").append(role);
                }
                reportUrl.append("&reportTypeId=").append(reportTypeId);
                reportUrl.append("&examId=").append(examId);
                reportUrl.append("&className=").append(allClassName);
                reportUrl.append("&gradeId=").append(curretnBean.getGradeId());
                intent.putExtra("isSleep", true);

                break;
            case EvaluationAndTestResourceActivity.TYPE_EVALUATION_HOMEWORK:
                reportTypeId = 118;
                reportUrl.append("?classId=").append(allClass);
                reportUrl.append("&className=").append(allClassName);
                reportUrl.append("&gradeId=").append(curretnBean.getGradeId());
                reportUrl.append("&gradeName=").append(gradeName);
                reportUrl.append("&reportTypeId=").append(reportTypeId);
                reportUrl.append("&homeworkTitle=").append(homeTitle);
                reportUrl.append("&homeworkType=").append(homeworkType);
                // The send time was stored as the raw timestamp string, so it is converted back
                // here; Long.valueOf throws if it holds anything but digits.
                reportUrl.append("&sendTime=").append(StringUtil.isNotEmpty(sendTime, false) ? EvaluationResourceAdapter.longToStr(Long.valueOf(sendTime)) : "");
                reportUrl.append("&id=").append(curretnBean.getExamId());
                reportUrl.append("&subjectId=").append(subjectId);
                reportUrl.append("&schoolId=").append(schoolId);
                intent.putExtra("isReload", true);
                intent.putExtra("isSleep", false);
                break;
            case EvaluationAndTestResourceActivity.TYPE_TEST_CLASS_TEST:
                reportUrl.append("?studentTeacherId=").append(teacherId);
                reportUrl.append("&schoolId=").append(schoolId);
                reportUrl.append("&textId=").append("2");
                reportUrl.append("&answerPublicTime=").append(curretnBean.getAnswerPublicTime());
                reportUrl.append("&classId=").append(allClass);
                reportUrl.append("&gradeId=").append(curretnBean.getGradeId());
                reportUrl.append("&gradeName=").append(curretnBean.getGradeName());
                reportUrl.append("&homeworkTitle=").append(curretnBean.getEvaluationTitle());
                reportUrl.append("&homeworkType=").append("1");
                reportUrl.append("&id=").append(curretnBean.getExamId());
                reportUrl.append("&reportName=").append(curretnBean.getReportName());
                reportUrl.append("&sendTime=").append(curretnBean.getSendTime());
                reportUrl.append("&className=").append(curretnBean.getReceiveClass());
                reportUrl.append("&subjectId=").append(curretnBean.getSubjectId());
                intent.putExtra("isReload", true);
                intent.putExtra("isSleep", false);
                break;
            // The interaction case sends the stored evaluation type as homeworkType and the value
            // kept in the subject slot, which here is the question code, as questionCode.
            case EvaluationAndTestResourceActivity.TYPE_TEST_MRICO_TEST:
                reportUrl.append("?studentTeacherId=").append(teacherId);
                reportUrl.append("&schoolId=").append(schoolId);
                reportUrl.append("&textId=").append("1");
                reportUrl.append("&answerPublicTime=").append(curretnBean.getAnswerPublicTime());
                reportUrl.append("&classId=").append(curretnBean.getClassId());
                reportUrl.append("&gradeId=").append(curretnBean.getGradeId());
                reportUrl.append("&gradeName=").append(curretnBean.getGradeName());
                reportUrl.append("&homeworkTitle=").append(curretnBean.getEvaluationTitle());
                reportUrl.append("&homeworkType=").append(curretnBean.getEvaluationType());
                reportUrl.append("&id=").append(curretnBean.getExamId());
                reportUrl.append("&reportName=").append(curretnBean.getEvaluationTitle());
                reportUrl.append("&sendTime=").append(curretnBean.getSendTime());
                reportUrl.append("&className=").append(curretnBean.getReceiveClass());
                reportUrl.append("&questionCode=").append(curretnBean.getSubjectId());
                intent.putExtra("isReload", true);
                intent.putExtra("isSleep", false);
                break;
        }

        // Assistant sessions add the stored assistant account plus a second stored value; other
        // users add only their own user id.
        if (isFromAss) {
            reportUrl.append("&userId=");
            reportUrl.append(SharePreferenceUtil.getAssAccount());
            reportUrl.append("&password=");
            reportUrl.append(SharePreferenceUtil.getAssMesage());
        } else {
            reportUrl.append("&userId=");
            reportUrl.append(SharePreferenceUtil.getUserId());
        }


        intent.putExtra("url", reportUrl.toString());
        ActivityUtil.toActivity(this, intent);
    }

    /**
     * Drops the static reference so getInstance builds a new object on its next call.
     */
    public static void recycler() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * Handles a tap on a time entry: it clears the rows, marks the entry and derives the date
     * bounds. A month row gives that month's first and last day, computed by DateUtil from
     * year-month-01, and a year row gives Y-01-01 to Y-12-31. Page 1 then reloads through
     * getNetData instead of initData, so the bounds set here are kept.
     */
    @Override
    public void onItemClick(View view, int position) {
        evaluationList = new ArrayList<>();
        evaluationAdapter.setList(evaluationList);
        evaluationTimeAdapter.setCheckedPosition(position);
        String tempYear = timeList.get(position).getYear();
        String tempMonth = timeList.get(position).getMonth();
        if (StringUtil.isNotEmpty(tempMonth, true)) {
            String dateStre = tempYear + "-" + tempMonth + "-01";
            startTime = DateUtil.getFirstDateOfCurrentMonth(DateUtil.shortStrToDate(dateStre).getTime());
            endTime = DateUtil.getLastDayOfCurrentMonth(DateUtil.shortStrToDate(dateStre).getTime());
        } else {
            startTime = tempYear + "-01-01";
            endTime = tempYear + "-12-31";
        }
        evaluationTimeAdapter.notifyDataSetChanged();
        pageNum = "1";
        getNetData(mWorkType);
    }

    /**
     * Shared handler for the views registered with this listener in initView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_help_img:
                ShowPopHelpWindow popHelpWindow = new ShowPopHelpWindow(EvaluationAndTestResourceActivity.this);
                popHelpWindow.showPopupWindow(mShowHelpImg);
                break;
            case R.id.no_data_tv:
                pageNum = "1";
                initData();
                break;
            case R.id.refresh_tv:
                evaluationSearchContentEt.setText("");
                searchStr = "";
                pageNum = "1";
                initData();
                break;

            // Search scrolls to the top and clears the rows but keeps the current date bounds,
            // unlike refresh, which goes through initData and clears them.
            case R.id.search_tv:
                pageNum = "1";
                searchStr = evaluationSearchContentEt.getText().toString().trim();
                evaluationResourceLv.setSelection(0);
                evaluationList = new ArrayList<>();
                evaluationAdapter.setList(evaluationList);

                getNetData(mWorkType);
                break;
            case R.id.btn_time:
                showTimePop(v);
                break;
            case R.id.btn_class:
                showClassPop();
                break;

        }
    }


    /**
     * Shows the first class's name on the class button, matching the mClassId that getAllClassInfo
     * picked.
     */
    private void initClassView() {
        if (mClassList != null && mClassList.size() > 0) {
            mBtnClass.setText(mClassList.get(0).getClassName());
        }
    }

    private List<ClassInfoBean> mClassList;

    /**
     * Loads the teacher's classes for the knowledge page's class popup. The first class becomes
     * mClassId. The popup's item listener changes the class and reloads the analysis only when a
     * different class is picked, and closes the popup in either case.
     */
    private void getAllClassInfo(final boolean isRefreshKnowledge) {
        // Replaced before the request is sent, so showClassPop refuses to open until the response
        // fills it.
        mClassList = new ArrayList<>();
        ClassService.getClassByTeacherId(this, SharePreferenceUtil.getStudentTeacherId(), new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                try {
                    // Any failed cast or JSON read lands in the catch, which logs and swallows it;
                    // classes added before the failure stay in the list.
                    JSONArray dataArray = (JSONArray) model.getData();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject dataInfo = dataArray.getJSONObject(i);
                        ClassInfoBean bean = new ClassInfoBean(dataInfo.getString("classId"),
                                dataInfo.getString("className"));
                        if (i == 0) {
                            mClassId = bean.getClassId();
                        }
                        mClassList.add(bean);
                    }
                    //设置列表
                    mClassLv.setAdapter(new SelectClassPopupWindowAdapter(mClassList, EvaluationAndTestResourceActivity.this));
                    mClassLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (!mClassId.equals(mClassList.get(position).getClassId())) {
                                mClassId = mClassList.get(position).getClassId();
                                mBtnClass.setText(mClassList.get(position).getClassName());
                                updataKnowledgeLyaout();
                            }
                            mSelectClassPopupWindow.dismiss();
                        }
                    });

                    initClassView();
                    // Only the initial knowledge tab asks for an immediate load here.
                    if (isRefreshKnowledge) {
                        updataKnowledgeLyaout();
                    }
                } catch (Exception e) {
                    Log.e("======", "doCallback-getAllClassInfo-e", e);
                }
            }
        });
    }

    /**
     * Knowledge-page date picker. The chosen parts are stored so the picker reopens on them, the
     * button text is updated and the analysis is reloaded.
     */
    private void showTimePop(View v) {
        mShowSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(this,
                new ShowSelectorTimePopupWindow.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time, String starYear,
                                            String starMonth, String startDay, String endYear, String endMonth,
                                            String endDay) {
                        mShowSelectorTimePopupWindow.cancelPopWindow();
                        starYearKnowledge = starYear;
                        starMonthKnowledge = starMonth;
                        startDayKnowledge = startDay;
                        endYearKnowledge = endYear;
                        endMonthKnowledge = endMonth;
                        endDayKnowledge = endDay;
                        // The combined time string is split on a space into start and end: "A B"
                        // gives A and B. A string with no space would throw when times[1] is read.
                        String[] times = time.split(" ");
                        mFromDate = times[0];
                        mEndDate = times[1];
                        mBtnTime.setText(mFromDate + getString(R.string.to) + mEndDate);
                        updataKnowledgeLyaout();
                    }
                }, starYearKnowledge, starMonthKnowledge, startDayKnowledge,
                endYearKnowledge, endMonthKnowledge, endDayKnowledge, 3);
        mShowSelectorTimePopupWindow.showPopWindow(v);
    }

    /**
     * The class popup is a third of the screen wide and its height fits its content; it is made
     * touchable and focusable.
     */
    private void initPop(View popView) {
        mSelectClassPopupWindow = new PopBottomView(popView,
                ScreenUtil.getWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSelectClassPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mSelectClassPopupWindow.setTouchable(true);
        mSelectClassPopupWindow.setFocusable(true);
    }

    private void bindPopChildView(View popView) {
        TextView cancel = popView.findViewById(R.id.list_to_be_changed_cancel);
        mClassLv = popView.findViewById(R.id.lv_list_to_be_changed);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectClassPopupWindow.dismiss();
            }
        });
    }

    /**
     * A popup that is already showing is dismissed first, then shown from the centre only when
     * classes are loaded.
     */
    private void showClassPop() {
        if (mSelectClassPopupWindow != null) {
            if (mSelectClassPopupWindow.isShowing()) {
                mSelectClassPopupWindow.dismiss();
            }
            if (mClassList != null && mClassList.size() > 0) {
                mSelectClassPopupWindow.showFromCenter();
            }
        }
    }


    /**
     * Fills the self-study viewing statistics from the first data element; a null or empty data
     * list leaves every view unchanged. Each student figure is coloured against the class average
     * compared as floats. With no student chosen (label still the placeholder) every figure is
     * blue; otherwise a figure above the class is green, below is red and equal is blue. For
     * example, 5 against 3.5 is green and 2 against 3.5 is red.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initStudyView(StudyBean studyBean) {
        if (studyBean.getData() == null || "".equals(studyBean.getData()) || studyBean.getData().size() == 0) {

        } else {
            StudyBean.DataBean dataBean = studyBean.getData().get(0);
            if (dataBean == null) {
                dataBean = new StudyBean.DataBean();
            }

            // The double negation reads as "placeholder shown, or student not above class". Only a
            // chosen student strictly above the class reaches the green else branch. The inner
            // test then picks red only for a chosen student strictly below. Every timer is parsed
            // with Float.valueOf, so each must be a numeric string.
            if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getCoursewareRepositoryTimer()) > Float.valueOf(dataBean.getClassCoursewareRepositoryTimer()))) {
                if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getCoursewareRepositoryTimer()) < Float.valueOf(dataBean.getClassCoursewareRepositoryTimer()))) {
                    myCoursewareTime.setTextColor(getResources().getColor(R.color.t_blue));
                } else {
                    myCoursewareTime.setTextColor(getResources().getColor(R.color.red));
                }
            } else {
                myCoursewareTime.setTextColor(getResources().getColor(R.color.text_green));
            }


            if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getMicrocourseRepositoryTimer()) > Float.valueOf(dataBean.getClassMicrocourseRepositoryTimer()))) {

                if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getMicrocourseRepositoryTimer()) < Float.valueOf(dataBean.getClassMicrocourseRepositoryTimer()))) {
                    myMicrolectureCount.setTextColor(getResources().getColor(R.color.t_blue));
                } else {
                    myMicrolectureCount.setTextColor(getResources().getColor(R.color.red));

                }
            } else {
                myMicrolectureCount.setTextColor(getResources().getColor(R.color.text_green));

            }

            if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getCoursewareTimer()) > Float.valueOf(dataBean.getClassCoursewareTimer()))) {
                if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getCoursewareTimer()) < Float.valueOf(dataBean.getClassCoursewareTimer()))) {
                    myCoursewareOnlineCount.setTextColor(getResources().getColor(R.color.t_blue));
                } else {
                    myCoursewareOnlineCount.setTextColor(getResources().getColor(R.color.red));
                }
            } else {
                myCoursewareOnlineCount.setTextColor(getResources().getColor(R.color.text_green));
            }

            if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getMicrocourseTimer()) > Float.valueOf(dataBean.getClassMicrocourseTimer()))) {

                if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getMicrocourseTimer()) < Float.valueOf(dataBean.getClassMicrocourseTimer()))) {
                    myMicrolectureOnline.setTextColor(getResources().getColor(R.color.t_blue));
                } else {
                    myMicrolectureOnline.setTextColor(getResources().getColor(R.color.red));
                }
            } else {
                myMicrolectureOnline.setTextColor(getResources().getColor(R.color.text_green));
            }

            if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getCollectionCoursewareTimer()) > Float.valueOf(dataBean.getClassCollectionCoursewareTimer()))) {

                if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getCollectionCoursewareTimer()) < Float.valueOf(dataBean.getClassCollectionCoursewareTimer()))) {
                    myCollectCourseware.setTextColor(getResources().getColor(R.color.t_blue));
                } else {
                    myCollectCourseware.setTextColor(getResources().getColor(R.color.red));
                }
            } else {
                myCollectCourseware.setTextColor(getResources().getColor(R.color.text_green));
            }
            if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getCollectionMicrocourseTimer()) > Float.valueOf(dataBean.getClassCollectionMicrocourseTimer()))) {
                if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getCollectionMicrocourseTimer()) < Float.valueOf(dataBean.getClassCollectionMicrocourseTimer()))) {
                    myCollectMicrolecture.setTextColor(getResources().getColor(R.color.t_blue));
                } else {
                    myCollectMicrolecture.setTextColor(getResources().getColor(R.color.red));
                }
            } else {
                myCollectMicrolecture.setTextColor(getResources().getColor(R.color.text_green));
            }

            if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getErrorVideoTimer()) > Float.valueOf(dataBean.getClassErrorVideoTimer()))) {
                if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getErrorVideoTimer()) < Float.valueOf(dataBean.getClassErrorVideoTimer()))) {
                    myWatchVideo.setTextColor(getResources().getColor(R.color.t_blue));
                } else {
                    myWatchVideo.setTextColor(getResources().getColor(R.color.red));
                }
            } else {
                myWatchVideo.setTextColor(getResources().getColor(R.color.text_green));
            }

            if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getTotalTime()) > Float.valueOf(dataBean.getClassTotalTime()))) {
                if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getTotalTime()) < Float.valueOf(dataBean.getClassTotalTime()))) {
                    myWatchVideoTotalCount.setTextColor(getResources().getColor(R.color.t_blue));
                } else {
                    myWatchVideoTotalCount.setTextColor(getResources().getColor(R.color.red));
                }
            } else {
                myWatchVideoTotalCount.setTextColor(getResources().getColor(R.color.text_green));
            }
            // Student figures are shown raw with a count suffix, while class averages and
            // class-wide totals go through getContent.
            myCoursewareTime.setText(dataBean.getCoursewareRepositoryTimer() + "次");
            classCoursewareTime.setText(getContent(dataBean.getClassCoursewareRepositoryTimer()));
            classCoursewareTimeAllData.setText(getContent(dataBean.getClassCoursewareRepositoryNum() + ""));

            myMicrolectureCount.setText(dataBean.getMicrocourseRepositoryTimer() + "次");
            classMicrolectureCount.setText(getContent(dataBean.getClassMicrocourseRepositoryTimer()));
            classMicrolectureCountAll.setText(getContent(dataBean.getClassMicrocourseRepositoryNum() + ""));

            myCoursewareOnlineCount.setText(dataBean.getCoursewareTimer() + "次");
            classCoursewareOnlineCount.setText(getContent(dataBean.getClassCoursewareTimer()));
            classCoursewareOnlineCountAll.setText(getContent(dataBean.getClassCoursewareNum() + ""));

            myMicrolectureOnline.setText(dataBean.getMicrocourseTimer() + "次");
            classMicrolectureOnline.setText(getContent(dataBean.getClassMicrocourseTimer()));
            classMicrolectureOnlineAll.setText(getContent(dataBean.getClassMicrocourseNum() + ""));


            myCollectCourseware.setText(dataBean.getCollectionCoursewareTimer() + "次");
            classCollectCourseware.setText(getContent(dataBean.getClassCollectionCoursewareTimer()));
            classCollectCoursewareAll.setText(getContent(dataBean.getClassCollectionCoursewareNum() + ""));

            myCollectMicrolecture.setText(dataBean.getCollectionMicrocourseTimer() + "次");
            classCollectMicrolecture.setText(getContent(dataBean.getClassCollectionMicrocourseTimer()));
            classCollectMicrolectureAll.setText(getContent(dataBean.getClassCollectionMicrocourseNum() + ""));


            myWatchVideo.setText(dataBean.getErrorVideoTimer() + "次");
            classWatchVideo.setText(getContent(dataBean.getClassErrorVideoTimer()));
            classWatchVideoAll.setText(getContent(dataBean.getClassErrorVideoNum() + ""));

            // Total time is in seconds and is shown as hours, minutes and seconds through
            // dateToChronograph. The student and class totals fall back to zeros when their value
            // is null or empty.
            if (!(dataBean.getTotalTime() == null || "".equals(dataBean.getTotalTime()))) {
                myWatchVideoTotalCount.setText(dateToChronograph(Double.valueOf(dataBean.getTotalTime())));
            } else {
                myWatchVideoTotalCount.setText("00\"00\"00");
            }
            if (dataBean.getClassTotalTime() == null || "".equals(dataBean.getClassTotalTime())) {
                classWatchVideoTotalCount.setText("00\"00\"00");
            } else {
                classWatchVideoTotalCount.setText(dateToChronograph(Double.valueOf(dataBean.getClassTotalTime())) + "");
            }
            classWatchVideoTotalCountAll.setText(dateToChronograph(Double.valueOf(dataBean.getClassTotalTimes())));
        }
    }


    /**
     * Splits a number of seconds into hours, minutes and seconds by truncation, pads each part
     * with a leading zero and joins them with double quotes. Example: 3725.6 gives hour 1, minute
     * 2, second 5 (the fraction is dropped), so 01"02"05. Only two-digit values skip the padding,
     * so 100 hours or more also gets a leading zero.
     */
    private String dateToChronograph(Double date) {
        StringBuilder sb = new StringBuilder();
        int hour = (int) (date / 3600);
        int min = (int) ((date - hour * 3600) / 60);
        int sec = (int) (date - hour * 3600 - min * 60);
        if (String.valueOf(hour).length() == 2) {
            sb.append(hour).append("\"");
        } else {
            sb.append("0").append(hour).append("\"");
        }
        if (String.valueOf(min).length() == 2) {
            sb.append(min).append("\"");
        } else {
            sb.append("0").append(min).append("\"");
        }
        if (String.valueOf(sec).length() == 2) {
            sb.append(sec);
        } else {
            sb.append("0").append(sec);
        }
        return sb.toString();
    }


    /**
     * 自修练习的统计
     *
     * @param exerciseBean
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initExerciseView(ExerciseBean exerciseBean) {

        // Same structure and colouring rule as initStudyView, applied to the self-test,
        // wrong-question and parent-side counters; the exercise total time goes through
        // dateToChronograph.
        if (exerciseBean.getData() == null || "".equals(exerciseBean.getData()) || exerciseBean.getData().size() == 0) {

        } else {
            ExerciseBean.DataBean dataBean = exerciseBean.getData().get(0);
            if (dataBean == null) {
                dataBean = new ExerciseBean.DataBean();
            }

            if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getSelfDetectionTimer()) > Float.valueOf(dataBean.getClassSelfDetectionTimer()))) {
                if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getSelfDetectionTimer()) < Float.valueOf(dataBean.getClassSelfDetectionTimer()))) {
                    selfDetectionTimer.setTextColor(getResources().getColor(R.color.t_blue));
                } else {
                    selfDetectionTimer.setTextColor(getResources().getColor(R.color.red));
                }
            } else {
                selfDetectionTimer.setTextColor(getResources().getColor(R.color.text_green));
            }

            if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getWrongQuestionTimer()) > Float.valueOf(dataBean.getClassWrongQuestionTimer()))) {

                if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getWrongQuestionTimer()) < Float.valueOf(dataBean.getClassWrongQuestionTimer()))) {
                    wrongQuestionTimer.setTextColor(getResources().getColor(R.color.t_blue));
                } else {
                    wrongQuestionTimer.setTextColor(getResources().getColor(R.color.red));
                }
            } else {
                wrongQuestionTimer.setTextColor(getResources().getColor(R.color.text_green));
            }

            if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getWrongQuestionExerciseTimer()) > Float.valueOf(dataBean.getClassWrongQuestionExerciseTimer()))) {

                if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getWrongQuestionExerciseTimer()) < Float.valueOf(dataBean.getClassWrongQuestionExerciseTimer()))) {
                    wrongQuestionExerciseTimer.setTextColor(getResources().getColor(R.color.t_blue));
                } else {
                    wrongQuestionExerciseTimer.setTextColor(getResources().getColor(R.color.red));
                }
            } else {
                wrongQuestionExerciseTimer.setTextColor(getResources().getColor(R.color.text_green));
            }

            if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getParentSelfDetectionTimer()) > Float.valueOf(dataBean.getClassParentSelfDetectionTimer()))) {

                if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getParentSelfDetectionTimer()) < Float.valueOf(dataBean.getClassParentSelfDetectionTimer()))) {
                    parentSelfDetectionTimer.setTextColor(getResources().getColor(R.color.t_blue));
                } else {
                    parentSelfDetectionTimer.setTextColor(getResources().getColor(R.color.red));
                }
            } else {
                parentSelfDetectionTimer.setTextColor(getResources().getColor(R.color.text_green));
            }

            if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getParentWrongTimer()) > Float.valueOf(dataBean.getClassParentWrongTimer()))) {

                if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getParentWrongTimer()) < Float.valueOf(dataBean.getClassParentWrongTimer()))) {
                    parentWrongTimer.setTextColor(getResources().getColor(R.color.t_blue));
                } else {
                    parentWrongTimer.setTextColor(getResources().getColor(R.color.red));
                }
            } else {
                parentWrongTimer.setTextColor(getResources().getColor(R.color.text_green));
            }

            if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getParentExpandTimer()) > Float.valueOf(dataBean.getClassParentExpandTimer()))) {
                if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getParentExpandTimer()) < Float.valueOf(dataBean.getClassParentExpandTimer()))) {
                    parentExpandTimer.setTextColor(getResources().getColor(R.color.t_blue));
                } else {
                    parentExpandTimer.setTextColor(getResources().getColor(R.color.red));
                }
            } else {
                parentExpandTimer.setTextColor(getResources().getColor(R.color.text_green));
            }


            if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getExerciseTotalTime()) > Float.valueOf(dataBean.getClassExerciseTotalTime()))) {
                if (!(!student.getText().toString().equals("点击选择学生")) || !(Float.valueOf(dataBean.getExerciseTotalTime()) < Float.valueOf(dataBean.getClassExerciseTotalTime()))) {
                    exerciseTotalTime.setTextColor(getResources().getColor(R.color.t_blue));
                } else {
                    exerciseTotalTime.setTextColor(getResources().getColor(R.color.red));
                }
            } else {
                exerciseTotalTime.setTextColor(getResources().getColor(R.color.text_green));
            }

            selfDetectionTimer.setText(dataBean.getSelfDetectionTimer() + "次");
            wrongQuestionTimer.setText(dataBean.getWrongQuestionTimer() + "次");
            wrongQuestionExerciseTimer.setText(dataBean.getWrongQuestionExerciseTimer() + "次");
            parentSelfDetectionTimer.setText(dataBean.getParentSelfDetectionTimer() + "次");
            parentWrongTimer.setText(dataBean.getParentWrongTimer() + "次");
            parentExpandTimer.setText(dataBean.getParentExpandTimer() + "次");

            classSelfDetectionTimer.setText(getContent(dataBean.getClassSelfDetectionTimer()));
            classSelfDetectionTimerAll.setText(getContent(dataBean.getClassSelfDetectionNum() + ""));
            classWrongQuestionTimer.setText(getContent(dataBean.getClassWrongQuestionTimer()));
            classWrongQuestionTimerAll.setText(getContent(dataBean.getClassWrongQuestionNum() + ""));
            classWrongQuestionExerciseTimer.setText(getContent(dataBean.getClassWrongQuestionExerciseTimer()));
            classWrongQuestionExerciseTimerAll.setText(getContent(dataBean.getClassWrongQuestionExerciseNum() + ""));
            classParentSelfDetectionTimer.setText(getContent(dataBean.getClassParentSelfDetectionTimer()));
            classParentSelfDetectionTimerAll.setText(getContent(dataBean.getClassParentSelfDetectionNum() + ""));
            classParentWrongTimer.setText(getContent(dataBean.getClassParentWrongTimer()));
            classParentWrongTimerAll.setText(getContent(dataBean.getClassParentWrongNum() + ""));
            classParentExpandTimer.setText(getContent(dataBean.getClassParentExpandTimer()));
            classParentExpandTimerAll.setText(getContent(dataBean.getClassParentExpandNum() + ""));

            // An empty or null student total shows zeros; the class total falls back to zeros the
            // same way in the next check.
            if (!(dataBean.getExerciseTotalTime() == null || "".equals(dataBean.getExerciseTotalTime()))) {
                exerciseTotalTime.setText(dateToChronograph(Double.valueOf(dataBean.getExerciseTotalTime())));
            } else {
                exerciseTotalTime.setText("00\"00\"00");
            }
            if (dataBean.getClassExerciseTotalTime() == null || "".equals(dataBean.getClassExerciseTotalTime())) {
                classExerciseTotalTime.setText(" 00\"00\"00");
            } else {
                classExerciseTotalTime.setText(dateToChronograph(Double.valueOf(dataBean.getClassExerciseTotalTime())) + "");

            }
            classExerciseTotalTimeAll.setText(dateToChronograph(Double.valueOf(dataBean.getClassExerciseTotalTimes())));
        }
    }

    /**
     * Parses a class figure as a float and formats it with the integer or decimal resource
     * pattern, depending on whether it has a fractional part. "4" gives 4.0, and 4.0 % 1 == 0
     * selects the integer pattern; "2.5" leaves 0.5 and selects the decimal pattern. A null or
     * non-numeric input throws.
     */
    private String getContent(String timer) {
        float classTimer = Float.valueOf(timer);
        String string = UiUtil.getString(R.string.class_avg_integer);
        String classAvgDecimal = UiUtil.getString(R.string.class_avg_decimal);
        return String.format((classTimer % 1 == 0) ? string : classAvgDecimal, classTimer);
    }


    /**
     * Self-study date picker. Choosing a range stores its parts for the next opening, splits the
     * space-separated string into fromDate and toDate, and reloads both statistics. Clearing
     * empties both dates, restores the grey placeholder and reloads with no range.
     */
    private void setTime(View v) {
        showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(this, new ShowSelectorTimePopupWindow.DateChooseClearInterface() {
            @Override
            public void getDateTime(String time, String starYear,
                                    String starMonth, String startDay, String endYear,
                                    String endMonth, String endDay) {
                startYearAty = starYear;
                startMonthAty = starMonth;
                startDayAty = startDay;
                endYearAty = endYear;
                endMonthAty = endMonth;
                endDayAty = endDay;
                times = time.split(" ");
                fromDate = times[0];
                toDate = times[1];
                time_tv.setTextColor(getResources().getColor(R.color.color_53));
                time_tv.setText(fromDate + getString(R.string.to) + toDate);
                showSelectorTimePopupWindow.cancelPopWindow();
                getLearnStatistics();
                getExerciseStatistics();
            }

            @Override
            public void clearDateTime() {
                fromDate = "";
                toDate = "";
                time_tv.setTextColor(getResources().getColor(R.color.gray));
                time_tv.setText("点击选择时间");
                showSelectorTimePopupWindow.cancelPopWindow();
                getLearnStatistics();
                getExerciseStatistics();
                showSelectorTimePopupWindow.cancelPopWindow();
            }
        }, startYearAty, startMonthAty, startDayAty, endYearAty,
                endMonthAty, endDayAty);
        showSelectorTimePopupWindow.showPopWindow(v);
    }


    /**
     * ButterKnife-bound handler for the back button, the three per-student report buttons, the
     * student and time pickers, the sort toggle and the statistics refresh.
     */
    @OnClick({R.id.btn_title_back, R.id.error_expansion_report, R.id.myself_test, R.id.parent_group_report, R.id.student, R.id.time,
            R.id.tv_btn_sort, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_title_back:
                finish();
                break;
            case R.id.error_expansion_report:
                // Each per-student report screen needs a selected student, and studentNo stays
                // empty until selectStudent sets it.
                if (studentNo == null || "".equals(studentNo)) {
                    ToastUtil.showText("请选择同学");
                } else {
                    Intent intent = new Intent(this, ErrorExpansionReportActivity.class);
                    intent.putExtra("studentNo", studentNo);
                    startActivity(intent);
                }

                break;
            case R.id.myself_test:
                if (studentNo == null || "".equals(studentNo)) {
                    ToastUtil.showText("请选择同学");
                } else {
                    Intent intent = new Intent(this, SelfTestListActivity.class);
                    intent.putExtra("studentNo", studentNo);
                    startActivity(intent);
                }

                break;
            case R.id.parent_group_report://错题讲练

                if (studentNo == null || "".equals(studentNo)) {
                    ToastUtil.showText("请选择同学");
                } else {
                    Intent intent = new Intent(this, PushWrongListActivity.class);
                    intent.putExtra("paperStatus", 1);
                    intent.putExtra("studentNo", studentNo);
                    startActivity(intent);
                }

                break;
            case R.id.student:
                // Students can only be listed once getClassList has replaced the "0" value with a
                // real class id.
                if ("0".equals(selectClassId)) {
                    ToastUtil.showText("请选择班级");
                } else {
                    getStudentData(view);
                }

                break;
            case R.id.time:
                setTime(view);
                break;
            case R.id.tv_btn_sort:
                // The toggle reads the current label. The low-to-high label switches to
                // high-to-low with rank 0, and any other text switches to low-to-high with rank 1.
                // updataKnowledgeLyaout then sends the new rank.
                if (mTvBtnSort.getText().equals(UiUtil.getString(R.string.txt_from_l_to_h))) {
                    mTvBtnSort.setText(UiUtil.getString(R.string.txt_from_h_to_l));
                    mScoringRank = 0;
                } else {
                    mTvBtnSort.setText(UiUtil.getString(R.string.txt_from_l_to_h));
                    mScoringRank = 1;
                }
                updataKnowledgeLyaout();
                break;
            case R.id.tv_refresh:
                getLearnStatistics();
                getExerciseStatistics();
                break;
        }
    }

    /**
     * Requests the viewing statistics for the current range, student and class. An empty stored
     * school id is sent as 0, and a non-numeric one makes Integer.valueOf throw before the request
     * is sent. The failure paths only stop the pull animations and redraw nothing, so the old
     * figures remain.
     */
    private void getLearnStatistics() {
        EvaluationAndTestResService.getLearnStatistics(fromDate, toDate, studentNo, selectClassId,
                Integer.valueOf("".equals(SharePreferenceUtil.getSchoolId(this)) ? "0" : SharePreferenceUtil.getSchoolId(this)), new EvaluationAndTestResService.OkCallBack<StudyBean>() {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onSuccess(final StudyBean result) {
                        if (result != null) {
                            if (!"".equals(result)) {
                                initStudyView(result);
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        stopRefersh(false);
                    }

                    @Override
                    public void onCancelled(String cancell) {
                        stopRefersh(false);
                    }

                    @Override
                    public void onFinished() {
                        stopRefersh(false);
                    }
                });
    }


    /**
     * Takes the same parameters as getLearnStatistics and passes the result to initExerciseView.
     */
    private void getExerciseStatistics() {
        EvaluationAndTestResService.getExerciseStatistics(fromDate, toDate, studentNo, selectClassId,
                Integer.valueOf("".equals(SharePreferenceUtil.getSchoolId(this)) ? "0" : SharePreferenceUtil.getSchoolId(this)), new EvaluationAndTestResService.OkCallBack<ExerciseBean>() {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onSuccess(final ExerciseBean result) {
                        if (result != null) {
                            if (!"".equals(result)) {
                                initExerciseView(result);
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        stopRefersh(false);
                    }

                    @Override
                    public void onCancelled(String cancell) {
                        stopRefersh(false);
                    }

                    @Override
                    public void onFinished() {
                        stopRefersh(false);
                    }
                });
    }

    /**
     * Opens the student popup over datas. Choosing a student sets studentNo, restyles the label so
     * it no longer equals the placeholder (which turns on comparison colouring), updates the
     * heading and reloads both statistics.
     */
    private void selectStudent(View v) {
        showPopStudentWindow = new ShowPopStudentWindow(this, datas == null ? null : datas, new ShowPopStudentWindow.OnSelectStudent() {
            @Override
            public void onSelectStudent(String studentId, String studentName) {
                student.setText(studentName);
                student.setBackgroundResource(R.color.t_blue);
                student.setTextColor(getResources().getColor(R.color.white));
                classStudy.setText(classNameStr + "·" + studentName + "自修学情情况");
                studentNo = String.valueOf(studentId);
                showPopStudentWindow.canclePopUpWindow();
                getLearnStatistics();
                getExerciseStatistics();

            }
        });
        showPopStudentWindow.showPopupWindow(v);
    }

    /**
     * Loads the students of selectClassId and opens the popup only when the result is non-null.
     * Errors, cancellation and completion are ignored, so a failed load opens nothing.
     */
    private void getStudentData(final View v) {
        ClassTestService.getStudentListByCid(this, selectClassId, null, new ClassTestService.ClassTestCallBack<GetStudentListByCidBean>() {
            @Override
            public void onSuccess(GetStudentListByCidBean result) {
                if (result != null) {
                    datas = result.getData();
                    selectStudent(v);
                }

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onCancelled(String cancell) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Heading over the self-study panel. It holds the class name, plus the student's name once a
     * student is chosen.
     */
    @BindView(R.id.class_study)
    TextView classStudy;

    /**
     * Builds the self-study class strip. The first class is pre-checked and becomes selectClassId
     * and the heading. When at least one class exists, the range is set to three months back
     * through today and both statistics are requested; with none, selectClassId stays "0" and
     * nothing loads.
     */
    private void getClassList() {
        HomeworkIService.getClassesListByTid(this, SharePreferenceUtil.getValue(this, "studentTeacherId"), new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                try {
                    // A JSON error is printed and leaves classList holding the classes built
                    // before it.
                    JSONArray data = (JSONArray) model.getData();
                    classList = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject dataInfo = data.getJSONObject(i);
                        String classId = dataInfo.getString("classId");
                        String className = dataInfo.getString("className");
                        ClassBean bean = new ClassBean(className, "", classId + "",
                                "0人");
                        if (i == 0) {
                            bean.setCheck(true);
                            selectClassId = classId;
                            classNameStr = className;
                            classStudy.setText(classNameStr + "自修学情情况");
                        } else {
                            bean.setCheck(false);
                        }
                        classList.add(bean);
                    }
                    if (classList.size() > 0) {
                        fromDate = DateUtil.get3MonthBefore();
                        toDate = DateUtil.dateToStr(System.currentTimeMillis());
                        time_tv.setText(fromDate + "至" + toDate);
                        time_tv.setTextColor(getResources().getColor(R.color.color_53));
                        adapter.setClassList(classList);
                        getExerciseStatistics();
                        getLearnStatistics();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the knowledge-point analysis for mClassId, the date range and the sort rank. The
     * loading dialog stays until the response is parsed 300 ms after success, or until a failure
     * calls stopRefersh(true).
     */
    private void updataKnowledgeLyaout() {
        loadingDialog.show();
        KnowledgePointAnalysisParamBean param = new KnowledgePointAnalysisParamBean();
        param.setClassId(mClassId);
        // With no stored subject id, the subject is left unset on the parameter object, and
        // mSubjectId keeps its earlier value.
        if (!TextUtils.isEmpty(SharePreferenceUtil.getSubjectId())) {
            mSubjectId = Integer.valueOf(SharePreferenceUtil.getSubjectId());
            param.setSubjectId(mSubjectId);
        }
        param.setFromDate(mFromDate);
        param.setEndDate(mEndDate);
        param.setScoringRank(mScoringRank);
        new HttpImpl().getKnowledgePointAnalysis(param, new HttpCallback() {

            @Override
            public void onSuccess(final String response) {
                super.onSuccess(response);
                // Parsing and binding wait 300 ms on a Handler bound to the looper of the
                // callback's thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        convertJson(response);
                        stopRefersh(true);
                    }
                }, 300);

            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                stopRefersh(true);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
                stopRefersh(true);
            }
        });
    }

    /**
     * Parses the analysis response. On success with data, it binds a fresh adapter in a
     * three-column vertical grid and hides the grid when the list is empty. A failed meta or
     * missing data leaves the previous grid as it was.
     */
    private void convertJson(String json) {
        Gson gson = new Gson();
        KnowledgePointAnalysisBean bean = gson.fromJson(json, KnowledgePointAnalysisBean.class);
        if (bean.getMeta() != null) {
            boolean success = bean.getMeta().isSuccess();
            if (success && bean.getData() != null) {
                List<KnowledgePointAnalysisBean.DataBean> listBean = bean.getData();
                if (mRecyclerView != null) {
                    KnowledgePointAnalysisAdapter adapter = new KnowledgePointAnalysisAdapter(this, listBean);
                    mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
                    mRecyclerView.setAdapter(adapter);
                }
                if (listBean.size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        }
    }
}
