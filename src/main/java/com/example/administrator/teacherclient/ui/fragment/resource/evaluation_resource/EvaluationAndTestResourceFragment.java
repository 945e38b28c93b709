/*
 * Teacher-side screen that lists evaluation reports for homework, exams, class tests and class
 * interactions, plus a separate panel of self-study and exercise statistics. The host calls
 * refreshData with a tab index, which sets type; getNetData then sends a time-chip request and a
 * paged report-list request, and their callbacks fill timeList and evaluationList and the adapters
 * that show them. Year/month chips, the search box, pull-to-refresh and load-more all go through
 * the same shared fields: startTime, endTime, searchStr and pageNum. On the statistics panel, a
 * chosen class, and optionally a student and date range, feed getLearnStatistics and
 * getExerciseStatistics, which colour each figure against the class average. Tapping a report row
 * opens a web report page whose query string is built from that row.
 */
package com.example.administrator.teacherclient.ui.fragment.resource.evaluation_resource;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.parentstudy.ErrorExpansionReportActivity;
import com.example.administrator.teacherclient.activity.parentstudy.PushWrongListActivity;
import com.example.administrator.teacherclient.activity.parentstudy.SelfTestListActivity;
import com.example.administrator.teacherclient.activity.resource.evaluateresource.WebViewActivity;
import com.example.administrator.teacherclient.adapter.parentstudy.TeacherClassAdapter;
import com.example.administrator.teacherclient.adapter.resource.EvaluationResourceAdapter;
import com.example.administrator.teacherclient.adapter.resource.EvaluationTimeAdapter;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.ClassBean;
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
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.data.service.Homework.EvaluationAndTestResService;
import com.example.administrator.teacherclient.data.service.Homework.HomeworkIService;
import com.example.administrator.teacherclient.interfaces.resource.IResourceRefresh;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowSelectorTimePopupWindow;
import com.example.administrator.teacherclient.ui.view.homework.classtest.SwipeRefreshView;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.DateUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.Xutils;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.example.administrator.teacherclient.view.ShowPopStudentWindow;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment listens to its own report adapter, the swipe view's refresh and load-more, the
 * time-chip adapter and plain clicks, so every user action comes back into the shared query fields
 * declared below.
 */
public class EvaluationAndTestResourceFragment extends BaseFragment implements EvaluationAdapter.OnEvaluationLvListener,
        SwipeRefreshView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, EvaluationTimeAdapter.OnItemClickLitener, View.OnClickListener {

    /**
     * The single shared instance returned by getInstance and dropped by recycler; it stays null
     * until the first getInstance call.
     */
    public static EvaluationAndTestResourceFragment instance = null;
    /**
     * The horizontal class chooser on the statistics panel; its click callback, set up in
     * initView, resets the student and date filters.
     */
    TeacherClassAdapter adapter;
    /**
     * Created in onActivityCreated with a two-decimal pattern.
     */
    DecimalFormat df;
    @BindView(R.id.error_expansion_report)
    Button errorExpansionReport;
    @BindView(R.id.parent_group_report)
    Button parentGroupReport;
    @BindView(R.id.my_watch_video_total_count)
    TextView myWatchVideoTotalCount;
    @BindView(R.id.class_watch_video_total_count)
    TextView classWatchVideoTotalCount;
    @BindView(R.id.exercise_total_time)
    TextView exerciseTotalTime;
    @BindView(R.id.class_exercise_total_time)
    TextView classExerciseTotalTime;
    @BindView(R.id.class_parent_self_detection_timer)
    TextView classParentSelfDetectionTimer;
    @BindView(R.id.class_parent_wrong_timer)
    TextView classParentWrongTimer;
    @BindView(R.id.class_parent_expand_timer)
    TextView classParentExpandTimer;
    @BindView(R.id.class_courseware_time)
    TextView classCoursewareTime;
    @BindView(R.id.class_microlecture_count)
    TextView classMicrolectureCount;
    @BindView(R.id.class_courseware_online_count)
    TextView classCoursewareOnlineCount;
    @BindView(R.id.class_microlecture_online)
    TextView classMicrolectureOnline;
    @BindView(R.id.class_collect_courseware)
    TextView classCollectCourseware;
    @BindView(R.id.class_collect_microlecture)
    TextView classCollectMicrolecture;
    @BindView(R.id.class_watch_video)
    TextView classWatchVideo;
    @BindView(R.id.list_question_no)
    RecyclerView listQuestion;
    @BindView(R.id.student)
    TextView student;
    @BindView(R.id.time)
    TextView time_tv;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.wrong_question_exercise_timer)
    TextView wrongQuestionExerciseTimer;
    @BindView(R.id.wrong_question_timer)
    TextView wrongQuestionTimer;
    @BindView(R.id.class_self_detection_timer)
    TextView classSelfDetectionTimer;
    @BindView(R.id.class_wrong_question_exercise_timer)
    TextView classWrongQuestionExerciseTimer;
    @BindView(R.id.class_wrong_question_timer)
    TextView classWrongQuestionTimer;
    @BindView(R.id.self_detection_timer)
    TextView selfDetectionTimer;
    @BindView(R.id.parent_self_detection_timer)
    TextView parentSelfDetectionTimer;
    @BindView(R.id.parent_wrong_timer)
    TextView parentWrongTimer;
    @BindView(R.id.parent_expand_timer)
    TextView parentExpandTimer;
    @BindView(R.id.class_study)
    TextView classStudy;

    @BindView(R.id.myself_test)
    Button myselfTest;
    /**
     * The container for the statistics figures. refreshData shows it only for tab "4" and hides
     * isShoworHide at the same time; every report tab does the reverse.
     */
    @BindView(R.id.myself_test_ll)
    LinearLayout myselfTestll;
    ShowSelectorTimePopupWindow selectTimeWindow;
    ShowPopStudentWindow showPopStudentWindow;

    @BindView(R.id.my_collect_courseware)
    TextView myCollectCourseware;
    @BindView(R.id.my_collect_microlecture)
    TextView myCollectMicrolecture;
    @BindView(R.id.my_courseware_time)
    TextView myCoursewareTime;
    @BindView(R.id.my_microlecture_count)
    TextView myMicrolectureCount;
    @BindView(R.id.my_courseware_online_count)
    TextView myCoursewareOnlineCount;
    @BindView(R.id.my_microlecture_online)
    TextView myMicrolectureOnline;
    @BindView(R.id.my_watch_video)
    TextView myWatchVideo;
    /**
     * These views are found by id in bindViews rather than through ButterKnife annotations.
     */
    TextView refreshTv;
    SwipeRefreshView refreshView;
    TextView searchTv;
    EditText evaluationSearchContentEt;
    TextView evaluationListTitleTv;
    RecyclerView evaluationTimeRecycleview;
    ListView evaluationResourceLv;
    TextView noDataTv;
    private Unbinder unbinder;
    private IResourceRefresh iResourceRefresh;
    /**
     * The report-list panel, always toggled opposite to myselfTestll.
     */
    private LinearLayout isShoworHide;
    /**
     * Holds one row for each year, followed by one row for each month of that year.
     * getDataSetTimeList rebuilds it, and onItemClick(View, int) reads it by the tapped position.
     */
    private List<EvaluationTimeBean> timeList = new ArrayList<>();
    /**
     * The rows shown in the report list. Result callbacks only append to it, so each page-one
     * query first swaps in a new empty list.
     */
    private List<EvaluationBean> evaluationList = new ArrayList<>();
    private EvaluationTimeAdapter evaluationTimeAdapter;
    private EvaluationAdapter evaluationAdapter;
    /**
     * The date range sent with report-list requests, set when a year or month chip is tapped;
     * empty strings mean no range.
     */
    private String startTime = "";
    private String endTime = "";
    private String type = "3"; // 0：考试;1:互动;2课堂测验;3作业
    private String teacherId = "";
    private String schoolId = "";
    private String gradeId = "";
    /**
     * Sent as a filter by getTestListData. onItemClick overwrites it with the class of whichever
     * row was tapped last.
     */
    private String classId = "";
    private String role = "";
    private String userUId = "";
    private String Uid = "";
    /**
     * The page counter, kept as a string. Every fresh query resets it to "1" and onLoadMore
     * increments it.
     */
    private String pageNum = "1";
    /**
     * The trimmed search-box text. It is captured only when search is tapped and cleared on tab
     * switch or on the refresh button.
     */
    private String searchStr = "";
    private LoadingDialog loadingDialog;

    /**
     * Possible values of type. getNetData loads "0" as the exam list, "1" under the
     * class-interaction title, "2" under the class-test title and "3" as homework.
     */
    private static final String TYPE_EVALUATION_EXMA = "0";
    private static final String TYPE_TEST_MRICO_TEST = "1";
    private static final String TYPE_TEST_CLASS_TEST = "2";
    private static final String TYPE_EVALUATION_HOMEWORK = "3";
    private Unbinder mUnBinder;
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;
    /**
     * The date range for the statistics requests. It is emptied whenever the class or student
     * changes and is filled from the two space-separated parts the picker returns.
     */
    private String fromDate;
    private String toDate;
    private String[] times;
    /**
     * The components of the last picker selection, handed back to the picker so it reopens at the
     * same range.
     */
    private String startYearAty;
    private String startMonthAty;
    private String startDayAty;
    private String endYearAty;
    private String endMonthAty;
    private String endDayAty;
    private List<ClassBean> classList;
    private String classNameStr;
    /**
     * The selected student number; empty means no student. It gates the three report buttons, the
     * time picker and the statistics refresh.
     */
    String studentNo = "";
    ExerciseBean exerciseBean;
    StudyBean studyBean;
    /**
     * The students of selectClassId, loaded by getStudentData right before the student picker
     * opens.
     */
    private List<GetStudentListByCidBean.DataBean> datas;
    /**
     * The selected class id; "0" means no class has been chosen yet, and onViewClicked then
     * refuses to open the student picker.
     */
    String selectClassId = "0";

    public void setiResourceRefresh(IResourceRefresh iResourceRefresh) {
        this.iResourceRefresh = iResourceRefresh;
    }

    /**
     * Builds the instance lazily on the first call and returns the same object until recycler
     * clears it.
     */
    public static EvaluationAndTestResourceFragment getInstance() {
        if (instance == null) {
            instance = new EvaluationAndTestResourceFragment();
        }
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, and so all the filter fields above, across configuration
        // changes of the host activity.
        this.setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_evaluation_resource, container, false);
        // ButterKnife fills the annotated fields; the returned binder is kept in mUnBinder.
        mUnBinder = ButterKnife.bind(this, v);
        // Looks up the views that have no BindView annotation.
        bindViews(v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog must exist before initData runs, because initData shows it immediately.
        loadingDialog = new LoadingDialog(getActivity(), "正在加载...", false);
        // User, teacher, school, grade and role are read once here and reused by every request
        // below.
        userUId = getUserId(getContext());
        teacherId = getTeacherId(getContext());
        schoolId = getSchoolId(getContext());
        gradeId = SharePreferenceUtil.getGradeId();
        role = SharePreferenceUtil.getRole();
        Uid = getUid(getActivity());
        df = new DecimalFormat("0.00");

        // The screen starts on the report-list panel with the statistics panel hidden.
        isShoworHide.setVisibility(View.VISIBLE);
        myselfTestll.setVisibility(View.GONE);
        // initView must run before initData because initData writes into the adapters that
        // initView creates. getClassList then fills the class chooser asynchronously.
        initView();
        initData();
        getClassList();
    }

    private void bindViews(View view) {
        refreshTv = view.findViewById(R.id.refresh_tv);
        evaluationTimeRecycleview = view.findViewById(R.id.evaluation_time_recycleview);
        evaluationResourceLv = view.findViewById(R.id.evaluation_resource_lv);
        refreshView = view.findViewById(R.id.refresh_view);
        evaluationListTitleTv = view.findViewById(R.id.evaluation_list_title_tv);
        evaluationSearchContentEt = view.findViewById(R.id.evaluation_search_content_et);
        searchTv = view.findViewById(R.id.search_tv);
        noDataTv = view.findViewById(R.id.no_data_tv);
        isShoworHide = view.findViewById(R.id.is_show_hide);
    }

    private void initView() {
        // The report adapter is built with the current type, which is why getData rebuilds it
        // through initView on every tab switch.
        evaluationAdapter = new EvaluationAdapter(getContext(), type);
        evaluationResourceLv.setAdapter(evaluationAdapter);
        evaluationAdapter.setOnEvaluationLvListener(this);
        // The chip adapter calls back into onItemClick(View, int) with the tapped position.
        evaluationTimeAdapter = new EvaluationTimeAdapter(getActivity(), this, timeList);
        evaluationTimeRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        evaluationTimeRecycleview.setAdapter(evaluationTimeAdapter);

        // On the first call classList can still be null; getClassList later supplies the loaded
        // list through setClassList.
        adapter = new TeacherClassAdapter(getActivity(), classList, new TeacherClassAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String className, String classId) {
                // Choosing a class clears the date range and the student and restores both
                // placeholder labels. It then reloads both statistics for the whole class, because
                // studentNo is now empty.
                fromDate = "";
                toDate = "";
                time_tv.setTextColor(getResources().getColor(R.color.gray));
                time_tv.setText("点击选择时间");
                studentNo = "";
                student.setText("点击选择学生");
                student.setBackgroundResource(R.color.transparent);
                student.setTextColor(getResources().getColor(R.color.tab_color_false));
                classNameStr = className;
                selectClassId = classId;
                classStudy.setText(className + "自修学情情况");
                // Both statistics requests run in parallel, each updating its own half of the
                // panel.
                getExerciseStatistics();
                getLearnStatistics();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        listQuestion.setLayoutManager(manager);
        listQuestion.setAdapter(adapter);

        searchTv.setOnClickListener(this);
        refreshTv.setOnClickListener(this);
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
    }

    private void initData() {
        // Shown here and dismissed only by the list request's stopRefersh(true).
        loadingDialog.show();
        // New list objects are used instead of clearing the old ones, so the adapters point at the
        // fresh lists right away.
        timeList = new ArrayList<>();
        evaluationTimeAdapter.setTimeList(timeList);
        evaluationList = new ArrayList<>();
        evaluationAdapter.setList(evaluationList);
        // Drops any year/month filter and its chip highlight; -1 selects no chip.
        startTime = "";
        endTime = "";
        if (evaluationTimeAdapter != null) {
            evaluationTimeAdapter.setCheckedPosition(-1);
        }
        // Loads page one of the current type; pageNum is expected to have been reset by the
        // caller.
        getNetData(type);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void refreshData(Object... args) {
        // Expects at least one argument, whose string form picks the tab. Each report tab maps to
        // a different type: for example "0" loads homework ("3"), "1" loads exams ("0"), "2" loads
        // interactions ("1") and "3" loads class tests ("2").
        pageNum = "1";
        switch (args[0].toString()) {
            case TYPE_EVALUATION_EXMA:
                type = TYPE_EVALUATION_HOMEWORK;
                // Switching tabs clears the search box and searchStr before the new type is
                // loaded.
                evaluationSearchContentEt.setText("");
                searchStr = "";
                getData();
                isShoworHide.setVisibility(View.VISIBLE);
                myselfTestll.setVisibility(View.GONE);
                break;
            case TYPE_TEST_MRICO_TEST:
                type = TYPE_EVALUATION_EXMA;
                evaluationSearchContentEt.setText("");
                searchStr = "";
                getData();
                isShoworHide.setVisibility(View.VISIBLE);
                myselfTestll.setVisibility(View.GONE);
                break;
            case TYPE_TEST_CLASS_TEST:
                type = TYPE_TEST_MRICO_TEST;
                evaluationSearchContentEt.setText("");
                searchStr = "";
                getData();
                isShoworHide.setVisibility(View.VISIBLE);
                myselfTestll.setVisibility(View.GONE);
                break;
            case TYPE_EVALUATION_HOMEWORK:
                type = TYPE_TEST_CLASS_TEST;
                evaluationSearchContentEt.setText("");
                searchStr = "";
                getData();
                isShoworHide.setVisibility(View.VISIBLE);
                myselfTestll.setVisibility(View.GONE);
                break;
            // On the statistics tab type becomes empty, so getNetData would match no case. The two
            // total-time labels are reset to zero before both statistics requests run for the
            // current class and student selection.
            case "4":
                type = "";
                isShoworHide.setVisibility(View.GONE);
                myselfTestll.setVisibility(View.VISIBLE);
                myWatchVideoTotalCount.setText("他的: 00\"00\"00");
                classWatchVideoTotalCount.setText("班级平均: 00\"00\"00");
                exerciseTotalTime.setText("他的: 00\"00\"00");
                classExerciseTotalTime.setText("班级平均: 00\"00\"00");
                getLearnStatistics();
                getExerciseStatistics();
                break;
        }
    }

    private void getData() {
        //切换tab刷新数据
        isShoworHide.setVisibility(View.VISIBLE);
        myselfTestll.setVisibility(View.GONE);
        // Rebuilds the adapters with the new type, then resets the filters and loads page one.
        initView();
        initData();
    }

    /**
     * Each report type fires two independent requests: one for the time chips and one for the
     * current page of rows. A type that matches no case, such as "", sends nothing and leaves the
     * title unchanged.
     */
    private void getNetData(String type) {
        switch (type) {
            case TYPE_EVALUATION_EXMA:
                evaluationListTitleTv.setText("考试列表");
                getExamTimeList();
                getExamList();
                evaluationSearchContentEt.setVisibility(View.VISIBLE);
                searchTv.setVisibility(View.VISIBLE);
                break;
            case TYPE_EVALUATION_HOMEWORK:
                evaluationListTitleTv.setText("作业列表");
                // The homework time list is requested with "0" as its useDis argument.
                getHomeworkTimeList("0");
                getHomeworkList();
                evaluationSearchContentEt.setVisibility(View.VISIBLE);
                searchTv.setVisibility(View.VISIBLE);
                break;
            case TYPE_TEST_CLASS_TEST:
                evaluationListTitleTv.setText("课堂测验列表");
                // Class tests and interactions share the same two service calls and differ only by
                // the type passed in.
                getTestTimeListData(type);
                getTestListData(type);
                evaluationSearchContentEt.setVisibility(View.VISIBLE);
                searchTv.setVisibility(View.VISIBLE);
                break;
            case TYPE_TEST_MRICO_TEST:
                evaluationListTitleTv.setText("课堂互动列表");
                getTestTimeListData(type);
                getTestListData(type);
                evaluationSearchContentEt.setVisibility(View.VISIBLE);
                searchTv.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the swipe indicators and dismisses the loading dialog when the view goes away
        // during a request.
        stopRefersh(true);
        isActiviy = false;
    }

    /**
     * The time-list callbacks pass false, so they only stop the swipe indicators and leave closing
     * the loading dialog to the list request.
     */
    private void getTestTimeListData(String testType) {
        EvaluationAndTestResService.getTestTime(testType, Uid, new EvaluationAndTestResService.OkCallBack<EvaluationAndTestTimeBean>() {
            @Override
            public void onSuccess(EvaluationAndTestTimeBean entity) {
                getDataSetTimeList(entity);
                stopRefersh(false);
            }

            @Override
            public void onError(String ex) {
                stopRefersh(false);
            }

            @Override
            public void onCancelled(String cex) {
                stopRefersh(false);
            }

            @Override
            public void onFinished() {
                stopRefersh(false);
            }
        });
    }

    private void getTestListData(String testType) {
        // Sends every current filter, including the classId set by the last row tap. On success
        // the rows are appended through getDataSetAdapter with the same testType.
        EvaluationAndTestResService.getTestReportList(testType, Uid, role, teacherId, schoolId, gradeId, classId, startTime, endTime, pageNum, searchStr, new EvaluationAndTestResService.OkCallBack<EvaluationAndTestResDataBean>() {
            @Override
            public void onSuccess(EvaluationAndTestResDataBean entity) {
                getDataSetAdapter(entity, testType);
                stopRefersh(true);
            }

            @Override
            public void onError(String ex) {
                stopRefersh(true);
                noDataTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(String cex) {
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

    private void getExamTimeList() {
        // The exam time list takes no user or filter arguments.
        EvaluationAndTestResService.getExamTime(new EvaluationAndTestResService.OkCallBack<EvaluationAndTestTimeBean>() {
            @Override
            public void onSuccess(EvaluationAndTestTimeBean entity) {
                getDataSetTimeList(entity);
                stopRefersh(false);
            }

            @Override
            public void onError(String ex) {
                stopRefersh(false);
            }

            @Override
            public void onCancelled(String cex) {
                stopRefersh(false);
            }

            @Override
            public void onFinished() {
                stopRefersh(false);
            }
        });
    }

    private void getExamList() {
        // Exam rows arrive in their own bean shape and are converted by getDataSetExamAdapter.
        EvaluationAndTestResService.getClassReportByTeacher(teacherId, schoolId, startTime, endTime, searchStr, pageNum, new EvaluationAndTestResService.OkCallBack<EvaluationAndTestResExamBean>() {
            @Override
            public void onSuccess(EvaluationAndTestResExamBean entity) {
                getDataSetExamAdapter(entity);
                stopRefersh(true);
            }

            @Override
            public void onError(String ex) {
                stopRefersh(true);
                noDataTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(String cex) {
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

    private void getHomeworkTimeList(String useDis) {
        // Like the other time-list requests, success rebuilds the chips through
        // getDataSetTimeList.
        EvaluationAndTestResService.getHomeworkTime(Uid, useDis, new EvaluationAndTestResService.OkCallBack<EvaluationAndTestTimeBean>() {
            @Override
            public void onSuccess(EvaluationAndTestTimeBean entity) {
                getDataSetTimeList(entity);
                stopRefersh(false);
            }

            @Override
            public void onError(String ex) {
                stopRefersh(false);
            }

            @Override
            public void onCancelled(String cex) {
                stopRefersh(false);
            }

            @Override
            public void onFinished() {
                stopRefersh(false);
            }
        });
    }

    private void getHomeworkList() {
        // Homework rows go through getDataSetAdapter with the homework type, so the homework-only
        // rules there apply.
        EvaluationAndTestResService.getHomeworkReportList(teacherId, schoolId, startTime, endTime, searchStr, pageNum, new EvaluationAndTestResService.OkCallBack<EvaluationAndTestResDataBean>() {
            @Override
            public void onSuccess(EvaluationAndTestResDataBean entity) {
                getDataSetAdapter(entity, TYPE_EVALUATION_HOMEWORK);
                stopRefersh(true);
            }

            @Override
            public void onError(String ex) {
                stopRefersh(true);
                noDataTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(String cex) {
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
     * Flattens the response into chip rows. For a year Y with months 3 and 4 it adds (Y,""),
     * (Y,"3") and (Y,"4"), and a null month list yields only the year row. timeList is cleared
     * first, so each reply replaces the earlier chips.
     */
    private void getDataSetTimeList(EvaluationAndTestTimeBean resultData) {
        timeList.clear();
        for (int i = 0; i < resultData.getData().size(); i++) {
            EvaluationAndTestTimeBean.DataBean dataBean = resultData.getData().get(i);
            List<String> monthList = new ArrayList<>();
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
     * Converts one page of rows and appends them to evaluationList, so load-more pages accumulate
     * until a caller swaps in a new list. The empty label is shown only when the accumulated list
     * is still empty.
     */
    private void getDataSetAdapter(EvaluationAndTestResDataBean resultData, String type) {
        List<EvaluationAndTestResDataBean.DataBean.ListBean> listBeans = resultData.getData().getList();
        String origin = "";
        // Only homework rows carry an origin label; the other types leave it empty.
        if (type.equals(TYPE_EVALUATION_HOMEWORK)) {
            origin = "智学网";
        }
        for (int i = 0; i < listBeans.size(); i++) {
            EvaluationAndTestResDataBean.DataBean.ListBean listBean = listBeans.get(i);
            String sendTime = "";
            // A blank send time gives a blank date instead of being parsed.
            if (StringUtil.isNotEmpty(listBean.getSendTime(), false)) {
                sendTime = DateUtil.convertTimeStampToDateStr(listBean.getSendTime(), "yyyy-MM-dd");
            }
            boolean reportShowFlag;
            // Only homework honours the server flag, where 1 means the report can be shown; every
            // other type always shows its report.
            if (type.equals(TYPE_EVALUATION_HOMEWORK)) {
                if (listBean.getReportShowFlag() == 1) {
                    reportShowFlag = true;
                } else {
                    reportShowFlag = false;
                }
            } else {
                reportShowFlag = true;
            }
            String questionCodeOrSubjectId = String.valueOf(listBean.getSubjectId());
            String homeworkTitle = listBean.getHomeworkTitle();
            // Interaction rows store their question code where other types store the subject id.
            // Their title is the saved subject name followed by the full send time.
            if (type.equals(TYPE_TEST_MRICO_TEST)) {
                questionCodeOrSubjectId = listBean.getQuestionCode().toString();
                homeworkTitle = SharePreferenceUtil.getSubjectName() + DateUtil.convertTimeStampToDateStr(listBean.getSendTime(), "  yyyy-MM-dd HH:mm:ss");
            }
            String evaluationType;
            // evaluationType is "0" for homework and class tests and "1" for every other type.
            if (!type.equals(TYPE_EVALUATION_HOMEWORK) && !type.equals(TYPE_TEST_CLASS_TEST)) {
                evaluationType = "1";
            } else {
                evaluationType = "0";
            }
            // The raw send time is also stored unformatted; onItemClick later sends it for class
            // tests and interactions and converts it back for homework.
            evaluationList.add(new EvaluationBean(listBean.getId(), String.valueOf(evaluationType), homeworkTitle, sendTime, origin, listBean.getClassName(),
                    reportShowFlag, listBean.getClassId(), String.valueOf(listBean.getGradeId()), listBean.getGradeName(),
                    String.valueOf(listBean.getSendTime()), questionCodeOrSubjectId, String.valueOf(listBean.getAnswerPublicTime()), listBean.getReportName(), listBean.getHomeworkType()));
        }
        evaluationAdapter.setList(evaluationList);
        if (evaluationList.size() > 0) {
            noDataTv.setVisibility(View.GONE);
        } else {
            noDataTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the same append-and-toggle pattern as getDataSetAdapter for exam rows. The title joins
     * the class name and exam name, and the report flag is always true.
     */
    private void getDataSetExamAdapter(EvaluationAndTestResExamBean resultData) {
        List<EvaluationAndTestResExamBean.DataBean.ListBean> listBeans = resultData.getData().getList();
        for (int i = 0; i < listBeans.size(); i++) {
            EvaluationAndTestResExamBean.DataBean.ListBean listBean = listBeans.get(i);
            String sendTime = "";
            if (StringUtil.isNotEmpty(listBean.getExamTime(), false)) {
                sendTime = DateUtil.convertTimeStampToDateStr(listBean.getExamTime(), "yyyy-MM-dd");
            }
            // Exam rows use the shorter constructor and pass "3" as the second argument; the
            // subject name takes the subject slot.
            evaluationList.add(new EvaluationBean(String.valueOf(listBean.getExamId()), TYPE_EVALUATION_HOMEWORK, listBean.getClassName() + listBean.getExamName(),
                    sendTime, "", listBean.getClassName(), true, String.valueOf(listBean.getClassId()), String.valueOf(listBean.getGradeId()),
                    listBean.getGradeName(), String.valueOf(listBean.getExamTime()), listBean.getSubjectName()));
        }
        evaluationAdapter.setList(evaluationList);
        if (evaluationList.size() > 0) {
            noDataTv.setVisibility(View.GONE);
        } else {
            noDataTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Can be called from any callback. Each indicator is turned off only if it is running, and the
     * dialog is dismissed only when isRefershData is true.
     */
    private void stopRefersh(boolean isRefershData) {
        if (refreshView.isRefreshing()) {
            refreshView.setRefreshing(false);
        }
        if (refreshView.isLoading()) {
            refreshView.setLoading(false);
        }
        if (isRefershData) {
            loadingDialog.cancelDialog();
        }
    }

    @Override
    public void onClickCreateReport(EvaluationBean curretnBean, String type, int i) {
    }

    @Override
    public void onItemClick(EvaluationBean curretnBean, String type, int i) {
        //点击条目，跳转到报告书
        String examId = curretnBean.getExamId();
        // Besides reading the row, this overwrites the classId field, which getTestListData later
        // sends as a filter.
        String allClass = curretnBean.getClassId();
        String allClassName = curretnBean.getReceiveClass();
        String gradeName = curretnBean.getGradeName();
        String homeTitle = curretnBean.getEvaluationTitle();
        String sendTime = curretnBean.getSendTime();
        String subjectId = curretnBean.getSubjectId();
        classId = curretnBean.getClassId();
        int homeworkType = curretnBean.getHomeworkType();
        try {
            // The exam and homework URLs use this UTF-8 encoded class name; if encoding fails, the
            // raw name stays.
            allClassName = URLEncoder.encode(allClassName, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Every type starts from the same report page, and each case appends its own query string.
        // A type that matches none of the cases opens the bare page URL.
        StringBuilder reportUrl = new StringBuilder(Xutils.WEB_URL_BASE + "index.html#/index/learningPrepareLessons/classReport");
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        int reportTypeId;
        switch (type) {
            case TYPE_EVALUATION_EXMA:
                //考试测评报告
                reportTypeId = 117;
                reportUrl.append("?studentTeacherId=").append(teacherId);
                reportUrl.append("&schoolId=").append(schoolId);
                reportUrl.append("&classId=").append(classId);
                reportUrl.append("&role=").append(role);
                reportUrl.append("&reportTypeId=").append(reportTypeId);
                reportUrl.append("&examId=").append(examId);
                reportUrl.append("&className=").append(allClassName);
                // The exam report passes only isSleep; the other three cases also set isReload.
                // WebViewActivity reads both extras.
                intent.putExtra("isSleep", true);
                break;
            case TYPE_EVALUATION_HOMEWORK:
                //作业测评报告
                reportTypeId = 118;
                reportUrl.append("?classId=").append(allClass);
                reportUrl.append("&className=").append(allClassName);
                reportUrl.append("&gradeId=").append(curretnBean.getGradeId());
                reportUrl.append("&gradeName=").append(gradeName);
                reportUrl.append("&reportTypeId=").append(reportTypeId);
                reportUrl.append("&homeworkTitle=").append(homeTitle);
                reportUrl.append("&homeworkType=").append(homeworkType);
                // A row without a send time (the list leaves its date blank) sends an empty sendTime
                // instead of parsing one.
                reportUrl.append("&sendTime=").append(StringUtil.isNotEmpty(sendTime, false) ? EvaluationResourceAdapter.longToStr(Long.valueOf(sendTime)) : "");
                reportUrl.append("&id=").append(curretnBean.getExamId());
                reportUrl.append("&subjectId=").append(subjectId);
                reportUrl.append("&schoolId=").append(schoolId);
                intent.putExtra("isReload", true);
                intent.putExtra("isSleep", false);
                break;
            case TYPE_TEST_CLASS_TEST:
                //课堂测试测评报告
                reportUrl.append("?studentTeacherId=").append(teacherId);
                reportUrl.append("&schoolId=").append(schoolId);
                // textId separates class tests ("2") from interactions ("1") on the same report
                // page.
                reportUrl.append("&textId=").append("2");
                reportUrl.append("&answerPublicTime=").append(curretnBean.getAnswerPublicTime());
                reportUrl.append("&classId=").append(allClass);
                reportUrl.append("&gradeId=").append(curretnBean.getGradeId());
                reportUrl.append("&gradeName=").append(curretnBean.getGradeName());
                reportUrl.append("&homeworkTitle=").append(curretnBean.getEvaluationTitle());
                // Class tests always send homeworkType "1"; interactions send the row's
                // evaluationType instead.
                reportUrl.append("&homeworkType=").append("1");
                reportUrl.append("&id=").append(curretnBean.getExamId());
                reportUrl.append("&reportName=").append(curretnBean.getReportName());
                reportUrl.append("&sendTime=").append(curretnBean.getSendTime());
                reportUrl.append("&className=").append(curretnBean.getReceiveClass());
                reportUrl.append("&subjectId=").append(curretnBean.getSubjectId());
                intent.putExtra("isReload", true);
                intent.putExtra("isSleep", false);
                break;
            case TYPE_TEST_MRICO_TEST:
                //课堂互动测评报告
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
                // This slot holds the question code that getDataSetAdapter stored for interaction
                // rows, so it is sent as questionCode.
                reportUrl.append("&questionCode=").append(curretnBean.getSubjectId());
                intent.putExtra("isReload", true);
                intent.putExtra("isSleep", false);
                break;
        }
        // The finished address travels to WebViewActivity as the "url" extra.
        intent.putExtra("url", reportUrl.toString());
        ActivityUtil.toActivity(getActivity(), intent);
    }

    @Override
    public void onLoadMore() {
        // For example, "1" becomes "2". The next page is requested with the same filters, and its
        // rows are appended to the current list by the result callback.
        pageNum = String.valueOf(Integer.valueOf(pageNum) + 1);
        getNetData(type);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh keeps the search text but drops the year/month filter through initData.
        pageNum = "1";
        initData();
    }

    /**
     * Drops the shared instance so the next getInstance builds a new fragment.
     */
    public static void recycler() {
        if (instance != null) {
            instance = null;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // 按所选年份或月份重新加载列表
        evaluationList = new ArrayList<>();
        // Clears the rows before the filtered page arrives, so rows from the old range are not
        // mixed in.
        evaluationAdapter.setList(evaluationList);
        evaluationTimeAdapter.setCheckedPosition(position);

        String tempYear = timeList.get(position).getYear();
        String tempMonth = timeList.get(position).getMonth();
        // A month row is widened to the first and last day of that month by DateUtil. A year row
        // for year Y spans Y-01-01 to Y-12-31.
        if (StringUtil.isNotEmpty(tempMonth, true)) {
            String dateStre = tempYear + "-" + tempMonth + "-01";
            startTime = DateUtil.getFirstDateOfCurrentMonth(DateUtil.shortStrToDate(dateStre).getTime());
            endTime = DateUtil.getLastDayOfCurrentMonth(DateUtil.shortStrToDate(dateStre).getTime());
        } else {
            startTime = tempYear + "-01-01";
            endTime = tempYear + "-12-31";
        }
        evaluationTimeAdapter.notifyDataSetChanged();
        // Each chip selection starts again from page one with the search text unchanged.
        pageNum = "1";
        getNetData(type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 无刷新数据点击事件
            case R.id.no_data_tv:
                pageNum = "1";
                initData();
                break;
            // 刷新按钮事件
            case R.id.refresh_tv:
                evaluationSearchContentEt.setText("");
                // Unlike pull-to-refresh, the refresh button also clears the search text.
                searchStr = "";
                pageNum = "1";
                initData();
                break;
            case R.id.search_tv:
                pageNum = "1";
                // Search keeps the year/month filter, jumps the list back to the top and replaces
                // the rows with page one of the matches.
                searchStr = evaluationSearchContentEt.getText().toString().trim();
                evaluationResourceLv.setSelection(0);
                evaluationList = new ArrayList<>();
                evaluationAdapter.setList(evaluationList);
                getNetData(type);
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initStudyView(StudyBean studyBean) {
        // Returns without touching the views when there is no data. Only the first element is
        // used, and a null element is replaced by an empty bean.
        if (studyBean.getData() == null || "".equals(studyBean.getData()) || studyBean.getData().size() == 0) {
            return;
        } else {
            StudyBean.DataBean dataBean = studyBean.getData().get(0);
            if (dataBean == null)
                dataBean = new StudyBean.DataBean();

            // While the placeholder text is shown no student is selected, so the figure stays
            // blue. Otherwise a student value above the class average turns green, below it turns
            // red, and equal stays blue. The values are parsed with Float.valueOf, so each must be
            // a numeric string.
            if (student.getText().toString().equals("点击选择学生")) {
                myCoursewareTime.setTextColor(getResources().getColor(R.color.t_blue));
            } else if (Float.valueOf(dataBean.getCoursewareRepositoryTimer()) > Float.valueOf(dataBean.getClassCoursewareRepositoryTimer())) {
                myCoursewareTime.setTextColor(getResources().getColor(R.color.text_green));
            } else if (Float.valueOf(dataBean.getCoursewareRepositoryTimer()) < Float.valueOf(dataBean.getClassCoursewareRepositoryTimer())) {
                myCoursewareTime.setTextColor(getResources().getColor(R.color.red));
            } else {
                myCoursewareTime.setTextColor(getResources().getColor(R.color.t_blue));
            }

            // The same three-way comparison repeats for each statistic, pairing the student getter
            // with its class counterpart.
            if (student.getText().toString().equals("点击选择学生")) {
                myMicrolectureCount.setTextColor(getResources().getColor(R.color.t_blue));
            } else if (Float.valueOf(dataBean.getMicrocourseRepositoryTimer()) > Float.valueOf(dataBean.getClassMicrocourseRepositoryTimer())) {
                myMicrolectureCount.setTextColor(getResources().getColor(R.color.text_green));
            } else if (Float.valueOf(dataBean.getMicrocourseRepositoryTimer()) < Float.valueOf(dataBean.getClassMicrocourseRepositoryTimer())) {
                myMicrolectureCount.setTextColor(getResources().getColor(R.color.red));
            } else {
                myMicrolectureCount.setTextColor(getResources().getColor(R.color.t_blue));
            }

            if (student.getText().toString().equals("点击选择学生")) {
                myCoursewareOnlineCount.setTextColor(getResources().getColor(R.color.t_blue));
            } else if (Float.valueOf(dataBean.getCoursewareTimer()) > Float.valueOf(dataBean.getClassCoursewareTimer())) {
                myCoursewareOnlineCount.setTextColor(getResources().getColor(R.color.text_green));
            } else if (Float.valueOf(dataBean.getCoursewareTimer()) < Float.valueOf(dataBean.getClassCoursewareTimer())) {
                myCoursewareOnlineCount.setTextColor(getResources().getColor(R.color.red));
            } else {
                myCoursewareOnlineCount.setTextColor(getResources().getColor(R.color.t_blue));
            }

            if (student.getText().toString().equals("点击选择学生")) {
                myMicrolectureOnline.setTextColor(getResources().getColor(R.color.t_blue));
            } else if (Float.valueOf(dataBean.getMicrocourseTimer()) > Float.valueOf(dataBean.getClassMicrocourseTimer())) {
                myMicrolectureOnline.setTextColor(getResources().getColor(R.color.text_green));
            } else if (Float.valueOf(dataBean.getMicrocourseTimer()) < Float.valueOf(dataBean.getClassMicrocourseTimer())) {
                myMicrolectureOnline.setTextColor(getResources().getColor(R.color.red));
            } else {
                myMicrolectureOnline.setTextColor(getResources().getColor(R.color.t_blue));
            }

            if (student.getText().toString().equals("点击选择学生")) {
                myCollectCourseware.setTextColor(getResources().getColor(R.color.t_blue));
            } else if (Float.valueOf(dataBean.getCollectionCoursewareTimer()) > Float.valueOf(dataBean.getClassCollectionCoursewareTimer())) {
                myCollectCourseware.setTextColor(getResources().getColor(R.color.text_green));
            } else if (Float.valueOf(dataBean.getCollectionCoursewareTimer()) < Float.valueOf(dataBean.getClassCollectionCoursewareTimer())) {
                myCollectCourseware.setTextColor(getResources().getColor(R.color.red));
            } else {
                myCollectCourseware.setTextColor(getResources().getColor(R.color.t_blue));
            }

            if (student.getText().toString().equals("点击选择学生")) {
                myCollectMicrolecture.setTextColor(getResources().getColor(R.color.t_blue));
            } else if (Float.valueOf(dataBean.getCollectionMicrocourseTimer()) > Float.valueOf(dataBean.getClassCollectionMicrocourseTimer())) {
                myCollectMicrolecture.setTextColor(getResources().getColor(R.color.text_green));
            } else if (Float.valueOf(dataBean.getCollectionMicrocourseTimer()) < Float.valueOf(dataBean.getClassCollectionMicrocourseTimer())) {
                myCollectMicrolecture.setTextColor(getResources().getColor(R.color.red));
            } else {
                myCollectMicrolecture.setTextColor(getResources().getColor(R.color.t_blue));
            }

            if (student.getText().toString().equals("点击选择学生")) {
                myWatchVideo.setTextColor(getResources().getColor(R.color.t_blue));
            } else if (Float.valueOf(dataBean.getErrorVideoTimer()) > Float.valueOf(dataBean.getClassErrorVideoTimer())) {
                myWatchVideo.setTextColor(getResources().getColor(R.color.text_green));
            } else if (Float.valueOf(dataBean.getErrorVideoTimer()) < Float.valueOf(dataBean.getClassErrorVideoTimer())) {
                myWatchVideo.setTextColor(getResources().getColor(R.color.red));
            } else {
                myWatchVideo.setTextColor(getResources().getColor(R.color.t_blue));
            }

            // Total watch time uses the same colouring, comparing the student total with the class
            // total.
            if (student.getText().toString().equals("点击选择学生")) {
                myWatchVideoTotalCount.setTextColor(getResources().getColor(R.color.t_blue));
            } else if (Float.valueOf(dataBean.getTotalTime()) > Float.valueOf(dataBean.getClassTotalTime())) {
                myWatchVideoTotalCount.setTextColor(getResources().getColor(R.color.text_green));
            } else if (Float.valueOf(dataBean.getTotalTime()) < Float.valueOf(dataBean.getClassTotalTime())) {
                myWatchVideoTotalCount.setTextColor(getResources().getColor(R.color.red));
            } else {
                myWatchVideoTotalCount.setTextColor(getResources().getColor(R.color.t_blue));
            }

            // Counts are shown as received; only the two total-time values below are converted.
            myCoursewareTime.setText("他的:" + dataBean.getCoursewareRepositoryTimer() + "次");
            classCoursewareTime.setText("班级平均:" + dataBean.getClassCoursewareRepositoryTimer() + "次");
            myMicrolectureCount.setText("他的:" + dataBean.getMicrocourseRepositoryTimer() + "次");
            classMicrolectureCount.setText("班级平均:" + dataBean.getClassMicrocourseRepositoryTimer() + "次");
            myCoursewareOnlineCount.setText("他的:" + dataBean.getCoursewareTimer() + "次");
            classCoursewareOnlineCount.setText("班级平均:" + dataBean.getClassCoursewareTimer() + "次");
            myMicrolectureOnline.setText("他的:" + dataBean.getMicrocourseTimer() + "次");
            classMicrolectureOnline.setText("班级平均:" + dataBean.getClassMicrocourseTimer() + "次");
            myCollectCourseware.setText("他的:" + dataBean.getCollectionCoursewareTimer() + "次");
            classCollectCourseware.setText("班级平均:" + dataBean.getClassCollectionCoursewareTimer() + "次");
            myCollectMicrolecture.setText("他的:" + dataBean.getCollectionMicrocourseTimer() + "次");
            classCollectMicrolecture.setText("班级平均:" + dataBean.getClassCollectionMicrocourseTimer() + "次");
            myWatchVideo.setText("他的:" + dataBean.getErrorVideoTimer() + "次");
            classWatchVideo.setText("班级平均:" + dataBean.getClassErrorVideoTimer() + "次");
            // Totals are in seconds and are formatted by dateToChronograph; a null or empty total
            // shows the zero placeholder.
            if (dataBean.getTotalTime() != null && !"".equals(dataBean.getTotalTime())) {
                myWatchVideoTotalCount.setText("他的:" + dateToChronograph(Double.valueOf(dataBean.getTotalTime())));
            } else {
                myWatchVideoTotalCount.setText("他的: 00\"00\"00");
            }

            if (dataBean.getClassTotalTime() != null && !"".equals(dataBean.getClassTotalTime())) {
                classWatchVideoTotalCount.setText("班级平均:" + dateToChronograph(Double.valueOf(dataBean.getClassTotalTime())));
            } else {
                classWatchVideoTotalCount.setText("班级平均: 00\"00\"00");
            }
        }
    }


    // 秒数转为 时"分"秒 格式，各段补足两位
    private String dateToChronograph(Double date) {
        // For example, 3725 seconds gives Hour 1, Min 2 and Sec 5, printed as 01"02"05. Fractional
        // seconds are dropped by the int casts.
        StringBuilder sb = new StringBuilder();
        int Hour = (int) (date / 3600);
        int Min = (int) ((date - (Hour * 3600)) / 60);
        int Sec = (int) (date - (Hour * 3600) - (Min * 60));

        // Each segment is prefixed with a zero unless its decimal form is exactly two characters
        // long.
        if (String.valueOf(Hour).length() == 2) {
            sb.append(Hour).append("\"");
        } else {
            sb.append("0").append(Hour).append("\"");
        }

        if (String.valueOf(Min).length() == 2) {
            sb.append(Min).append("\"");
        } else {
            sb.append("0").append(Min).append("\"");
        }

        if (String.valueOf(Sec).length() == 2) {
            sb.append(Sec);
        } else {
            sb.append("0").append(Sec);
        }
        return sb.toString();
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initExerciseView(ExerciseBean exerciseBean) {
        // Follows the same early return and first-element rule as initStudyView, applied to the
        // exercise figures.
        if (exerciseBean.getData() == null || "".equals(exerciseBean.getData()) || exerciseBean.getData().size()==0) {
            return;
        } else {
            ExerciseBean.DataBean dataBean = exerciseBean.getData().get(0);
            if (dataBean == null)
                dataBean = new ExerciseBean.DataBean();

            // The colouring rule matches initStudyView: blue with no student selected, otherwise
            // green, red or blue against the class average.
            if (student.getText().toString().equals("点击选择学生")) {
                selfDetectionTimer.setTextColor(getResources().getColor(R.color.t_blue));
            } else if (Float.valueOf(dataBean.getSelfDetectionTimer()) > Float.valueOf(dataBean.getClassSelfDetectionTimer())) {
                selfDetectionTimer.setTextColor(getResources().getColor(R.color.text_green));
            } else if (Float.valueOf(dataBean.getSelfDetectionTimer()) < Float.valueOf(dataBean.getClassSelfDetectionTimer())) {
                selfDetectionTimer.setTextColor(getResources().getColor(R.color.red));
            } else {
                selfDetectionTimer.setTextColor(getResources().getColor(R.color.t_blue));
            }

            if (student.getText().toString().equals("点击选择学生")) {
                wrongQuestionTimer.setTextColor(getResources().getColor(R.color.t_blue));
            } else if (Float.valueOf(dataBean.getWrongQuestionTimer()) > Float.valueOf(dataBean.getClassWrongQuestionTimer())) {
                wrongQuestionTimer.setTextColor(getResources().getColor(R.color.text_green));
            } else if (Float.valueOf(dataBean.getWrongQuestionTimer()) < Float.valueOf(dataBean.getClassWrongQuestionTimer())) {
                wrongQuestionTimer.setTextColor(getResources().getColor(R.color.red));
            } else {
                wrongQuestionTimer.setTextColor(getResources().getColor(R.color.t_blue));
            }

            if (student.getText().toString().equals("点击选择学生")) {
                wrongQuestionExerciseTimer.setTextColor(getResources().getColor(R.color.t_blue));
            } else if (Float.valueOf(dataBean.getWrongQuestionExerciseTimer()) > Float.valueOf(dataBean.getClassWrongQuestionExerciseTimer())) {
                wrongQuestionExerciseTimer.setTextColor(getResources().getColor(R.color.text_green));
            } else if (Float.valueOf(dataBean.getWrongQuestionExerciseTimer()) < Float.valueOf(dataBean.getClassWrongQuestionExerciseTimer())) {
                wrongQuestionExerciseTimer.setTextColor(getResources().getColor(R.color.red));
            } else {
                wrongQuestionExerciseTimer.setTextColor(getResources().getColor(R.color.t_blue));
            }

            if (student.getText().toString().equals("点击选择学生")) {
                parentSelfDetectionTimer.setTextColor(getResources().getColor(R.color.t_blue));
            } else if (Float.valueOf(dataBean.getParentSelfDetectionTimer()) > Float.valueOf(dataBean.getClassParentSelfDetectionTimer())) {
                parentSelfDetectionTimer.setTextColor(getResources().getColor(R.color.text_green));
            } else if (Float.valueOf(dataBean.getParentSelfDetectionTimer()) < Float.valueOf(dataBean.getClassParentSelfDetectionTimer())) {
                parentSelfDetectionTimer.setTextColor(getResources().getColor(R.color.red));
            } else {
                parentSelfDetectionTimer.setTextColor(getResources().getColor(R.color.t_blue));
            }

            if (student.getText().toString().equals("点击选择学生")) {
                parentWrongTimer.setTextColor(getResources().getColor(R.color.t_blue));
            } else if (Float.valueOf(dataBean.getParentWrongTimer()) > Float.valueOf(dataBean.getClassParentWrongTimer())) {
                parentWrongTimer.setTextColor(getResources().getColor(R.color.text_green));
            } else if (Float.valueOf(dataBean.getParentWrongTimer()) < Float.valueOf(dataBean.getClassParentWrongTimer())) {
                parentWrongTimer.setTextColor(getResources().getColor(R.color.red));
            } else {
                parentWrongTimer.setTextColor(getResources().getColor(R.color.t_blue));
            }

            if (student.getText().toString().equals("点击选择学生")) {
                parentExpandTimer.setTextColor(getResources().getColor(R.color.t_blue));
            } else if (Float.valueOf(dataBean.getParentExpandTimer()) > Float.valueOf(dataBean.getClassParentExpandTimer())) {
                parentExpandTimer.setTextColor(getResources().getColor(R.color.text_green));
            } else if (Float.valueOf(dataBean.getParentExpandTimer()) < Float.valueOf(dataBean.getClassParentExpandTimer())) {
                parentExpandTimer.setTextColor(getResources().getColor(R.color.red));
            } else {
                parentExpandTimer.setTextColor(getResources().getColor(R.color.t_blue));
            }

            // The total exercise time is compared the same way before it is formatted as a
            // duration.
            if (student.getText().toString().equals("点击选择学生")) {
                exerciseTotalTime.setTextColor(getResources().getColor(R.color.t_blue));
            } else if (Float.valueOf(dataBean.getExerciseTotalTime()) > Float.valueOf(dataBean.getClassExerciseTotalTime())) {
                exerciseTotalTime.setTextColor(getResources().getColor(R.color.text_green));
            } else if (Float.valueOf(dataBean.getExerciseTotalTime()) < Float.valueOf(dataBean.getClassExerciseTotalTime())) {
                exerciseTotalTime.setTextColor(getResources().getColor(R.color.red));
            } else {
                exerciseTotalTime.setTextColor(getResources().getColor(R.color.t_blue));
            }

            selfDetectionTimer.setText("他的:" + dataBean.getSelfDetectionTimer() + "次");
            wrongQuestionTimer.setText("他的:" + dataBean.getWrongQuestionTimer() + "次");
            wrongQuestionExerciseTimer.setText("他的:" + dataBean.getWrongQuestionExerciseTimer() + "次");
            parentSelfDetectionTimer.setText("他的:" + dataBean.getParentSelfDetectionTimer() + "次");
            parentWrongTimer.setText("他的:" + dataBean.getParentWrongTimer() + "次");
            parentExpandTimer.setText("他的:" + dataBean.getParentExpandTimer() + "次");
            classSelfDetectionTimer.setText("班级平均:" + dataBean.getClassSelfDetectionTimer() + "次");
            classWrongQuestionTimer.setText("班级平均:" + dataBean.getClassWrongQuestionTimer() + "次");
            classWrongQuestionExerciseTimer.setText("班级平均:" + dataBean.getClassWrongQuestionExerciseTimer() + "次");
            classParentSelfDetectionTimer.setText("班级平均:" + dataBean.getClassParentSelfDetectionTimer() + "次");
            classParentWrongTimer.setText("班级平均:" + dataBean.getClassParentWrongTimer() + "次");
            classParentExpandTimer.setText("班级平均:" + dataBean.getClassParentExpandTimer() + "次");
            // The exercise total is in seconds and is formatted by dateToChronograph; an empty
            // value shows the zero placeholder.
            if (dataBean.getExerciseTotalTime() != null && !"".equals(dataBean.getExerciseTotalTime())) {
                exerciseTotalTime.setText("他的:" + dateToChronograph(Double.valueOf(dataBean.getExerciseTotalTime())));
            } else {
                exerciseTotalTime.setText("他的: 00\"00\"00");
            }
            if (dataBean.getClassExerciseTotalTime() != null && !"".equals(dataBean.getClassExerciseTotalTime())) {
                classExerciseTotalTime.setText("班级平均:" + dateToChronograph(Double.valueOf(dataBean.getClassExerciseTotalTime())));
            } else {
                classExerciseTotalTime.setText("班级平均: 00\"00\"00");
            }
        }
    }

    private void setTime(View view) {
        // Opens the date-range picker preset to the last chosen range. Picking a range or clearing
        // it reloads both statistics requests.
        showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(getActivity(), new ShowSelectorTimePopupWindow.DateChooseClearInterface() {
            @Override
            public void getDateTime(String time, String starYear, String starMonth, String startDay, String endYear, String endMonth, String endDay) {
                startYearAty = starYear;
                startMonthAty = starMonth;
                startDayAty = startDay;
                endYearAty = endYear;
                endMonthAty = endMonth;
                endDayAty = endDay;
                // The picker's time string holds the start and end dates separated by one space;
                // the first part becomes fromDate and the second becomes toDate.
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
                // Clearing sets the range back to empty strings, so the statistics reload without
                // date limits.
                fromDate = "";
                toDate = "";
                time_tv.setTextColor(getResources().getColor(R.color.gray));
                time_tv.setText("点击选择时间");
                showSelectorTimePopupWindow.cancelPopWindow();
                getLearnStatistics();
                getExerciseStatistics();
                showSelectorTimePopupWindow.cancelPopWindow();
            }
        }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty);
        showSelectorTimePopupWindow.showPopWindow(view);

    }

    /**
     * The three report buttons, the time picker and the statistics refresh all require a selected
     * student; the student picker requires a selected class.
     */
    @OnClick({R.id.myself_test, R.id.student, R.id.time, R.id.tv_refresh, R.id.parent_group_report, R.id.error_expansion_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_expansion_report:
                if (studentNo != null && !"".equals(studentNo)) {
                    Intent intent = new Intent(getActivity(), ErrorExpansionReportActivity.class);
                    intent.putExtra("studentNo", studentNo);
                    startActivity(intent);
                } else {
                    ToastUtil.showText( "请选择同学");
                }
                break;
            case R.id.myself_test:
                if (studentNo != null && !"".equals(studentNo)) {
                    Intent intent = new Intent(getActivity(), SelfTestListActivity.class);
                    intent.putExtra("studentNo", studentNo);
                    startActivity(intent);
                } else {
                    ToastUtil.showText( "请选择同学");
                }
                break;
            case R.id.parent_group_report:
                if (studentNo != null && !"".equals(studentNo)) {
                    Intent intent = new Intent(getActivity(), PushWrongListActivity.class);
                    // The wrong-question list is opened with paperStatus 1 together with the
                    // selected student.
                    intent.putExtra("paperStatus",1);
                    intent.putExtra("studentNo", studentNo);
                    startActivity(intent);
                } else {
                    ToastUtil.showText( "请选择同学");
                }
                break;
            case R.id.student:
                // Any value other than the "0" sentinel means a class was chosen, so the student
                // list can be fetched.
                if (!("0".equals(selectClassId)))
                    getStudentData(view);
                else ToastUtil.showText( "请选择班级");
                break;
            case R.id.time:
                if (studentNo!=null&&!"".equals(studentNo))
                setTime(view);
                else ToastUtil.showText( "请选择同学");
                break;
            case R.id.tv_refresh:
                if (studentNo!=null&&!"".equals(studentNo)) {
                    getLearnStatistics();
                    getExerciseStatistics();
                } else ToastUtil.showText( "请选择同学");
                break;
        }
    }

    private void getLearnStatistics() {
        // Sends the date range, student and class. The school id from preferences is sent as 0
        // when empty and must otherwise parse as an integer.
        EvaluationAndTestResService.getLearnStatistics(fromDate, toDate, studentNo, selectClassId, Integer.valueOf("".equals(SharePreferenceUtil.getSchoolId(getActivity())) ? "0" : SharePreferenceUtil.getSchoolId(getActivity())), new EvaluationAndTestResService.OkCallBack<StudyBean>() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onSuccess(StudyBean entity) {
                // Only a non-null reply reaches initStudyView; failures just stop the swipe
                // indicators.
                if (entity != null && !"".equals(entity)) {
                    initStudyView(entity);
                }
            }

            @Override
            public void onError(String ex) {
                stopRefersh(false);
            }

            @Override
            public void onCancelled(String cex) {
                stopRefersh(false);
            }

            @Override
            public void onFinished() {
                stopRefersh(false);
            }
        });
    }


    private void getExerciseStatistics() {
        // Takes the same arguments as getLearnStatistics, and its reply fills the exercise half of
        // the panel.
        EvaluationAndTestResService.getExerciseStatistics(fromDate, toDate, studentNo, selectClassId,  Integer.valueOf("".equals(SharePreferenceUtil.getSchoolId(getActivity())) ? "0" : SharePreferenceUtil.getSchoolId(getActivity())), new EvaluationAndTestResService.OkCallBack<ExerciseBean>() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onSuccess(ExerciseBean entity) {
                // Only a non-null reply reaches initExerciseView; the other callbacks only stop
                // the swipe indicators.
                if (entity != null && !"".equals(entity)) {
                    initExerciseView(entity);
                }
            }

            @Override
            public void onError(String ex) {
                stopRefersh(false);
            }

            @Override
            public void onCancelled(String cex) {
                stopRefersh(false);
            }

            @Override
            public void onFinished() {
                stopRefersh(false);
            }
        });
    }

    private void selectStudent(View view) {
        // Lists the students loaded by getStudentData. Choosing one highlights the label, resets
        // the date range, stores studentNo and reloads both statistics for that student.
        showPopStudentWindow = new ShowPopStudentWindow(getActivity(), datas == null ? null : datas, new ShowPopStudentWindow.OnSelectStudent() {
            @Override
            public void onSelectStudent(String studentId, String studentName) {
                student.setText(studentName);
                student.setBackgroundResource(R.color.t_blue);
                student.setTextColor(getResources().getColor(R.color.white));
                classStudy.setText(classNameStr + "·" + studentName + "自修学情情况");
                fromDate = "";
                toDate = "";
                time_tv.setTextColor(getResources().getColor(R.color.gray));
                time_tv.setText("点击选择时间");
                studentNo = String.valueOf(studentId);
                showPopStudentWindow.canclePopUpWindow();
                getLearnStatistics();
                getExerciseStatistics();
            }
        });
        showPopStudentWindow.showPopupWindow(view);
    }


    private void getStudentData(View view) {
        // Loads the class's students and opens the picker only after they arrive. A null result or
        // a failed request opens nothing.
        ClassTestService.getStudentListByCid(getActivity(), selectClassId, null, new ClassTestService.ClassTestCallBack<GetStudentListByCidBean>() {
            @Override
            public void onSuccess(GetStudentListByCidBean result) {
                if (result != null) {
                    datas = result.getData();
                    selectStudent(view);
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

    private void getClassList() {
        // The teacher id comes from the "studentTeacherId" preference. The response data must be a
        // JSONArray of objects that each have classId and className.
        HomeworkIService.getClassesListByTid(getActivity(), SharePreferenceUtil.getValue(getActivity(), "studentTeacherId"), new RequestCallback() {

            @Override
            public void doCallback(ResultModel model) {
                try {
                    JSONArray data = (JSONArray) model.getData();
                    // Each class becomes a ClassBean with an empty second field and a fixed "0人"
                    // count label. A JSON error stops the loop before setClassList, so the chooser
                    // keeps its previous list.
                    classList = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject dataInfo = data.getJSONObject(i);
                        String classId = dataInfo.getString("classId");
                        String className = dataInfo.getString("className");
                        classList.add(new ClassBean(className, "", classId + "", "0人"));
                    }
                    adapter.setClassList(classList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
