/*
 * Displays in-class test statistics for a teacher. On creation it loads the list of tests and
 * makes the first one current. For the current test it fetches the paper's question images, its
 * numbered questions, the students who answered, the students who did not, and the submit counts
 * drawn in a pie chart. The horizontal question strip starts with an overview entry: choosing it
 * shows the pie chart and the unsubmitted-name grid, while a numbered question shows an option bar
 * chart, a true/false bar chart, or, for other types, a student strip with that student's answer
 * pictures. All data arrives through asynchronous service callbacks that overwrite shared lists
 * and index fields (homeworkId, currentQuestion, userPos, the image positions), so each view reads
 * whatever the last response left behind.
 */
package com.example.administrator.teacherclient.ui.fragment.inclass;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.resource.functionbar.HorizontalSelectRvAdapter;
import com.example.administrator.teacherclient.activity.resource.functionbar.SelectBean;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet.StatisticsImagePagerAdapter;
import com.example.administrator.teacherclient.adapter.resource.function.StatististicsTestListAdapter;
import com.example.administrator.teacherclient.adapter.resource.function.UnSubmitStudentGvAdapter;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.resource.founction.StatisticsTestBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.InteractiveQuestions.InteractiveQuestionsService;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.HackyViewPager;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopStatisticsTestListWindow;
import com.example.administrator.teacherclient.utils.ImageLoaderUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import mpchart.BarChartManager;
import mpchart.PieChartManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @ Description: 课堂统计与练习
 */

public class StatisticsFragment extends BaseFragment {
    @BindView(R.id.pie_chart)
    PieChart pieChart;

    /**
     * Pie slices, rebuilt on each commit-count response; once filled it holds exactly two entries,
     * submitted then not submitted.
     */
    private List<PieEntry> pieEntries = new ArrayList<>();
    /**
     * Recreated by initPieChart each time pie data is reloaded, always wrapping the same bound
     * pieChart.
     */
    private PieChartManager pieChartManager;

    /**
     * Passed unchanged as the last argument to every showBarChart call, for both the option chart
     * and the true/false chart.
     */
    private int totalCount = 50;
    private BarChartManager barChartManager;
    /**
     * Set to the number of options in the latest bar-chart response and passed to showBarChart as
     * the bar count.
     */
    private int answerCount = 0;
    /**
     * Set by refreshViewData from the question type id: types 121 and 125 give 0, and 122 gives 1.
     * initBarData reads it to choose which chart to fill.
     */
    private int answerType = 1;//0 选项统计 1 判断统计
    private StatisticsImagePagerAdapter statisticsImagePagerAdapter;

    /**
     * Students returned as having answered the current test; each bean's id is the student number
     * later sent when fetching answer pictures, and userPos indexes into this list.
     */
    private List<SelectBean> personList = new ArrayList<>();
    private HorizontalSelectRvAdapter personAdapter;
    private LinearLayoutManager personManger;
    /**
     * Question strip entries. After every load, index 0 is the overview entry named 总览, and later
     * entries carry the question id, exercise type id and question number; currentQuestion indexes
     * into it.
     */
    private List<SelectBean> questionList = new ArrayList<>();
    private HorizontalSelectRvAdapter questionRvAdapter;
    private LinearLayoutManager questionManager;

    private UnSubmitStudentGvAdapter unSubmitStudentGvAdapter;
    /**
     * Shared by reference with the popup's list adapter, so refilling it here changes what the
     * popup shows once the adapter is notified.
     */
    private List<StatisticsTestBean> testBeans = new ArrayList<>();
    private StatististicsTestListAdapter statististicsTestListAdapter;

    /**
     * Question paper image URLs shown in the pager; answerUrls holds the selected student's answer
     * pictures for a non-objective question.
     */
    private ArrayList<String> questionUrls = new ArrayList<>();
    private ArrayList<String> answerUrls = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Backing list of the unsubmitted-name grid; submitList holds the names of students who
     * answered, and the pie chart listener swaps the grid between the two.
     */
    private List<String> unSubmitList = new ArrayList<>();
    private List<String> submitList = new ArrayList<>();

    /**
     * Page indexes into questionUrls and answerUrls; each is reset to 0 whenever its URL list is
     * reloaded, so counters start at 1/n.
     */
    private int curQuestionImgPosition = 0;
    private int curAnswerImgPosition = 0;
    /**
     * Id of the selected test, sent with every statistics request; it stays empty until the test
     * list arrives.
     */
    private String homeworkId = "";
    /**
     * Index into personList of the student whose answer pictures are shown; switchLayout resets it
     * to 0 whenever a numbered question is opened.
     */
    private int userPos = 0;

    @BindView(R.id.select_calss_tv)
    TextView selectCalssTv;
    @BindView(R.id.question_layout)
    RecyclerView questionLayout;
    @BindView(R.id.person_layout)
    RecyclerView personLayout;
    @BindView(R.id.option_bar_chart)
    BarChart optionBarChart;
    @BindView(R.id.judge_bar_chart)
    BarChart judgeBarChart;
    @BindView(R.id.un_submit_gv)
    GridView unSubmitGv;
    @BindView(R.id.image_iv)
    ImageView imageIv;
    @BindView(R.id.switch_content_ll)
    LinearLayout switchContentLl;
    @BindView(R.id.btn_refresh)
    TextView btnRefresh;
    @BindView(R.id.img_hacky_pager)
    HackyViewPager imgHackyPager;

    @BindView(R.id.content_num_tv)
    TextView contentNumTv;
    @BindView(R.id.pic_num_tv)
    TextView picNumTv;

    /**
     * Index into questionList of the selected strip item; isOpenNameList records whether the
     * unsubmitted grid is currently expanded.
     */
    int currentQuestion = 0;
    boolean isOpenNameList = false;
    private ShowPopStatisticsTestListWindow showPopStatisticsTestListWindow;//测试列表弹窗

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics,
                container, false);
        // Binding has to happen before initView, which reads the bound views and creates the
        // adapters that initData's callbacks later fill.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    public void initData() {
        // Fetches every test; each array item becomes a bean built from testName and testPaperId,
        // then the first one is made current. Any parse or cast failure inside the callback is
        // only logged.
        InteractiveQuestionsService.getInteractionTestList(getContext(), new RequestCallback() {
            @Override
            public void doCallback(ResultModel result) {
                try {
                    JSONArray testArr = (JSONArray) result.getData();
                    if (testArr.length() >= 0) {
                        testBeans.clear();
                        for (int i = 0; i < testArr.length(); i++) {
                            JSONObject testObj = testArr.getJSONObject(i);
                            String testName = testObj.getString("testName");
                            String testId = testObj.getString("testPaperId");
                            StatisticsTestBean statisticsTestBean = new StatisticsTestBean(testName, testId);
                            testBeans.add(statisticsTestBean);
                        }
                        updateViewData();
                    }
                } catch (Exception e) {
                    Log.e("TAG", e.toString());
                }
            }
        });
    }

    /**
     * Pushes the loaded tests into the popup adapter and makes the first test current, setting its
     * id and title before loading that test's questions and statistics.
     */
    private void updateViewData() {
        statististicsTestListAdapter.setStatisticsTestBeans(testBeans);
        statististicsTestListAdapter.notifyDataSetChanged();

        homeworkId = testBeans.get(0).getTestId();
        selectCalssTv.setText(testBeans.get(0).getTestName());
        updateTestPaperQuestion();
    }

    /**
     * Starts independent requests for the current homeworkId: the paper and questions, the
     * answering students, the unsubmitted students, and, through initPieData, the submit counts.
     * Their responses can arrive in any order.
     */
    private void updateTestPaperQuestion() {
        InteractiveQuestionsService.getInteractiveQuestions(getContext(), homeworkId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel result) {
                try {
                    JSONObject obj = (JSONObject) result.getData();
                    // Resetting the position before rebuilding the pager keeps both the visible
                    // page and the counter on the new paper's first image.
                    questionUrls.clear();
                    curQuestionImgPosition = 0;
                    JSONArray testPaper = obj.getJSONArray("testPaper");
                    for (int i = 0; i < testPaper.length(); i++) {
                        String testPaperStr = testPaper.getString(i);
                        questionUrls.add(testPaperStr);
                    }
                    // Rebuilding the pager also moves the selection back to the overview entry and
                    // shows the pie layout, so a newly loaded test always opens on its overview.
                    initQuestionPicView();
                    questionList.clear();
                    // The overview entry goes first on both the success and failure paths, so
                    // strip position 0 always leads to the pie view.
                    questionList.add(new SelectBean("0", "总览"));
                    JSONArray testQuestions = obj.getJSONArray("testQuestions");
                    for (int i = 0; i < testQuestions.length(); i++) {
                        JSONObject quesObj = testQuestions.getJSONObject(i);
                        String testQuestion = quesObj.getString("testQuestion");
                        String questionNum = quesObj.getString("questionNum");
                        String exerciseTypeId = quesObj.getString("exerciseTypeId");
                        // Each entry keeps the question id, a label such as 第3题 for questionNum 3,
                        // the exercise type id refreshViewData switches on, and the question
                        // number used for answer lookups.
                        questionList.add(new SelectBean(testQuestion, "第" + questionNum + "题",
                                exerciseTypeId, questionNum));
                    }
                    questionRvAdapter.setTitles(questionList);
                    questionRvAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // On failure the pager and strip are reset to an empty paper with only the
                    // overview entry, so questions from the previous test cannot stay selectable.
                    Log.e("TAG", e.toString());
                    questionUrls.clear();
                    curQuestionImgPosition = 0;
                    initQuestionPicView();
                    questionList.clear();
                    questionList.add(new SelectBean("0", "总览"));
                    questionRvAdapter.setTitles(questionList);
                    questionRvAdapter.notifyDataSetChanged();
                }
            }
        });

        InteractiveQuestionsService.getStudentInteractionAnswerList(getContext(), homeworkId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel result) {
                try {
                    JSONObject obj = (JSONObject) result.getData();
                    // Students in this list count as submitted; the same names fill submitList for
                    // the pie's submitted slice. A failure is silently ignored, leaving whatever
                    // was cleared or added so far.
                    personList.clear();
                    submitList.clear();
                    JSONArray arrlist = obj.getJSONArray("list");
                    for (int i = 0; i < arrlist.length(); i++) {
                        JSONObject perObj = arrlist.getJSONObject(i);
                        String studentNo = perObj.getString("studentNo");
                        String studentName = perObj.getString("studentName");
                        personList.add(new SelectBean(studentNo, studentName));
                        submitList.add(studentName);
                    }
                    personAdapter.setTitles(personList);
                    personAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        });
        // The header row appears in the grid only until the response arrives, since the callback
        // clears the list again before adding the names.
        unSubmitList.clear();
        unSubmitList.add("未提交:");
        InteractiveQuestionsService.getUncommitStudentInfo(getContext(), homeworkId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel result) {
                try {
                    JSONArray arrlist = (JSONArray) result.getData();
                    unSubmitList.clear();
                    for (int i = 0; i < arrlist.length(); i++) {
                        JSONObject perObj = arrlist.getJSONObject(i);
                        String studentName = perObj.getString("studentName");
                        unSubmitList.add(studentName);
                    }
                    unSubmitStudentGvAdapter.setStudentList(unSubmitList);
                    unSubmitStudentGvAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        });
        // Recreates the chart manager and its selection listener, then requests the submit counts
        // that draw the pie.
        initPieChart();
        initPieData();
    }

    private void initView() {
        // Placeholder title shown until the test list loads.
        selectCalssTv.setText("暂无数据");
        initPopWindow();


        // The adapter is handed the same questionList instance that the question callback refills
        // and then notifies.
        questionRvAdapter = new HorizontalSelectRvAdapter(MyApplication.getContext(), questionList);
        questionRvAdapter.setOnItemClickListener(new HorizontalSelectRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The overview entry leads to the pie layout; any other item opens the
                // per-question layout for that position.
                currentQuestion = pos;
                if (questionList.get(pos).getName().equals("总览")) {
                    switchLayout(0);
                } else {
                    switchLayout(1);
                }
            }
        });
        questionManager = new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.HORIZONTAL, false);
        questionLayout.setLayoutManager(questionManager);
        questionLayout.setAdapter(questionRvAdapter);

        personAdapter = new HorizontalSelectRvAdapter(MyApplication.getContext(), personList);
        personAdapter.setOnItemClickListener(new HorizontalSelectRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Choosing a student reloads the current question's view; only the non-objective
                // branch of refreshViewData reads userPos, the bar chart branches ignore it.
                userPos = pos;
                refreshViewData();
            }
        });
        personManger = new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.HORIZONTAL, false);
        personLayout.setLayoutManager(personManger);
        personLayout.setAdapter(personAdapter);


        unSubmitStudentGvAdapter = new UnSubmitStudentGvAdapter(MyApplication.getContext(), unSubmitList);
        unSubmitGv.setAdapter(unSubmitStudentGvAdapter);
        // 按下时展开或收起学生名单
        unSubmitGv.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Each press toggles the grid between its full content height and a fixed
                        // 50-pixel strip, both anchored to the bottom of its FrameLayout parent.
                        if (!isOpenNameList) {
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout
                                    .LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.BOTTOM;
                            unSubmitGv.setLayoutParams(layoutParams);
                            isOpenNameList = true;
                        } else {
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout
                                    .LayoutParams.MATCH_PARENT, 50);
                            layoutParams.gravity = Gravity.BOTTOM;
                            unSubmitGv.setLayoutParams(layoutParams);
                            isOpenNameList = false;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Returning true consumes move events so the grid never receives them;
                        // down and up return false, so the grid still gets those.
                        return true;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return false;
            }
        });
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against an index left past the end of a strip that was shortened by a
                // reload; rerunning switchLayout refetches the data for the current view.
                if (currentQuestion >= questionList.size()) {
                    return;
                }
                if (questionList.get(currentQuestion).getName().equals("总览")) {
                    switchLayout(0);
                } else {
                    switchLayout(1);
                }
            }
        });
        // Run once here so the pager and its counter exist before any data arrives, with the
        // counter reading 0/0.
        initQuestionPicView();
        initPieChart();
    }

    /**
     * Builds a fresh pager adapter over questionUrls on every call and puts the whole screen back
     * into the overview state.
     */
    private void initQuestionPicView() {
        statisticsImagePagerAdapter = new StatisticsImagePagerAdapter(getChildFragmentManager(), getActivity(), questionUrls);
        if (questionUrls.size() > 0) {
            // The int sum runs before the string join, so position 0 of 3 URLs reads "1/3". With
            // no URLs it reads "0/0".
            picNumTv.setText(curQuestionImgPosition + 1 + "/" + questionUrls.size());
        } else {
            picNumTv.setText("0/0");
        }

        // Swiping is turned off, so only the arrow buttons change pages, and they keep
        // curQuestionImgPosition and the counter in step with the pager.
        imgHackyPager.setNoScroll(true);
        imgHackyPager.setAdapter(statisticsImagePagerAdapter);
        imgHackyPager.setCurrentItem(curQuestionImgPosition);
        imgHackyPager.setClickable(false);
        // Marks the overview as selected both in the strip adapter and in currentQuestion,
        // matching the pie layout made visible below.
        questionRvAdapter.selectItmePos=0;
        currentQuestion = 0;
        pieChart.setVisibility(View.VISIBLE);
        optionBarChart.setVisibility(View.GONE);
        judgeBarChart.setVisibility(View.GONE);
        imageIv.setVisibility(View.GONE);
        switchContentLl.setVisibility(View.GONE);
        personLayout.setVisibility(View.GONE);
        unSubmitGv.setVisibility(View.VISIBLE);

    }

    /**
     * Wraps each URL in a LocalMedia carrying its index and opens the picture library's
     * full-screen preview at pos; an empty array opens nothing.
     */
    public void onHomeworkDetailImgClick(int pos, String[] urls) {
        if (urls.length > 0) {
            List<LocalMedia> selectList = new ArrayList<>();
            for (int i = 0; i < urls.length; i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(urls[i]);
                media.setPosition(i);
                selectList.add(media);
            }
            PictureSelector.create(this).externalPicturePreview(pos, selectList);
        }
    }

    /**
     * The popup's list shares testBeans; picking a test updates the title and homeworkId, reloads
     * that test's questions and statistics, then closes the popup.
     */
    private void initPopWindow() {
        showPopStatisticsTestListWindow = new ShowPopStatisticsTestListWindow(getActivity(), 2);
        statististicsTestListAdapter = new StatististicsTestListAdapter(testBeans, getContext());
        showPopStatisticsTestListWindow.getTestListLv().setAdapter(statististicsTestListAdapter);
        showPopStatisticsTestListWindow.getTestListLv().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectCalssTv.setText(testBeans.get(position).getTestName());
                homeworkId = testBeans.get(position).getTestId();
                updateTestPaperQuestion();
                showPopStatisticsTestListWindow.canclePopUpWindow();
            }
        });
    }

    /**
     * Repeats the student, unsubmitted-name and pie reloads from updateTestPaperQuestion without
     * refetching the paper or questions; used when the overview is opened again.
     */
    private void refreshPieData() {
        InteractiveQuestionsService.getStudentInteractionAnswerList(getContext(), homeworkId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel result) {
                try {
                    JSONObject obj = (JSONObject) result.getData();
                    personList.clear();
                    submitList.clear();
                    JSONArray arrlist = obj.getJSONArray("list");
                    for (int i = 0; i < arrlist.length(); i++) {
                        JSONObject perObj = arrlist.getJSONObject(i);
                        String studentNo = perObj.getString("studentNo");
                        String studentName = perObj.getString("studentName");
                        personList.add(new SelectBean(studentNo, studentName));
                        submitList.add(studentName);
                    }
                    personAdapter.setTitles(personList);
                    personAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        });
        unSubmitList.clear();
        unSubmitList.add("未提交:");
        InteractiveQuestionsService.getUncommitStudentInfo(getContext(), homeworkId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel result) {
                try {
                    JSONArray arrlist = (JSONArray) result.getData();
                    unSubmitList.clear();
                    for (int i = 0; i < arrlist.length(); i++) {
                        JSONObject perObj = arrlist.getJSONObject(i);
                        String studentName = perObj.getString("studentName");
                        unSubmitList.add(studentName);
                    }
                    unSubmitStudentGvAdapter.setStudentList(unSubmitList);
                    unSubmitStudentGvAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        });
        initPieChart();
        initPieData();
    }

    /**
     * Chooses the view for the question at currentQuestion by its exercise type id: 121 and 125
     * draw the option bar chart, 122 the true/false bar chart, and any other value shows the
     * student strip and the selected student's answer pictures.
     */
    private void refreshViewData() {
        SelectBean selectBean = questionList.get(currentQuestion);
        String str = selectBean.getQuestionType();
        String id = selectBean.getId();
        if ("121".equals(str)) {
            answerType = 0;
            initBarData(id);
        } else if ("122".equals(str)) {
            answerType = 1;
            initBarData(id);
        } else if ("125".equals(str)) {
            answerType = 0;
            initBarData(id);
        } else {
            personLayout.setVisibility(View.VISIBLE);
            optionBarChart.setVisibility(View.GONE);
            judgeBarChart.setVisibility(View.GONE);
            imageIv.setVisibility(View.VISIBLE);
            switchContentLl.setVisibility(View.VISIBLE);
            // With no answering students there is no one to index, so the picture area is emptied
            // and its counter set to 0/0.
            if (personList == null || personList.size() == 0) {
                imageIv.setImageDrawable(null);
                answerUrls.clear();
                contentNumTv.setText("0/0");
                return;
            }
            SelectBean selectPerson = personList.get(userPos);
            String studentNo = selectPerson.getId();
            String questionNum = selectBean.getQuestionNum();
            // Requests answers by test id, student number and question number; only the first
            // returned record's answerPictureList is read, and its first picture is displayed.
            InteractiveQuestionsService.getStudentAnswerInfo(getContext(), homeworkId, studentNo, questionNum, new RequestCallback() {
                @Override
                public void doCallback(ResultModel result) {
                    try {
                        answerUrls.clear();
                        curAnswerImgPosition = 0;
                        JSONArray arr = (JSONArray) result.getData();
                        if (arr.length() > 0) {
                            JSONObject obj = arr.getJSONObject(0);
                            JSONArray picList = obj.getJSONArray("answerPictureList");
                            for (int i = 0; i < picList.length(); i++) {
                                String picurl = picList.getString(i);
                                answerUrls.add(picurl);
                            }
                            if (answerUrls.size() > 0) {
                                ImageLoaderUtil.getInstance().displayFromWeb(answerUrls.get(curAnswerImgPosition), imageIv);
                                contentNumTv.setText(curAnswerImgPosition + 1 + "/" + answerUrls.size());
                            } else {
                                imageIv.setImageDrawable(null);
                                contentNumTv.setText("0/0");
                            }
                        }else{
                            imageIv.setImageDrawable(null);
                            answerUrls.clear();
                            contentNumTv.setText("0/0");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Type 0 shows the pie and unsubmitted grid and reloads pie data; any other value shows both
     * bar charts and the student strip, then refreshViewData or initBarData hides what does not
     * apply to the question.
     */
    private void switchLayout(int type) {
        if (type == 0) {
            pieChart.setVisibility(View.VISIBLE);
            optionBarChart.setVisibility(View.GONE);
            judgeBarChart.setVisibility(View.GONE);
            imageIv.setVisibility(View.GONE);
            switchContentLl.setVisibility(View.GONE);
            personLayout.setVisibility(View.GONE);
            unSubmitGv.setVisibility(View.VISIBLE);
            refreshPieData();
        } else {
            pieChart.setVisibility(View.GONE);
            optionBarChart.setVisibility(View.VISIBLE);
            judgeBarChart.setVisibility(View.VISIBLE);
            imageIv.setVisibility(View.GONE);
            switchContentLl.setVisibility(View.GONE);
            personLayout.setVisibility(View.VISIBLE);
            unSubmitGv.setVisibility(View.GONE);
            userPos = 0;
            refreshViewData();
        }
    }

    /**
     * Dispatches the bound clicks: the test picker, arrows for paper and answer images, and
     * full-screen previews of the answer image or the paper images.
     */
    @OnClick({R.id.select_calss_tv, R.id.iv_right, R.id.iv_left, R.id.content_iv_left,
            R.id.content_iv_right, R.id.frameLayout, R.id.image_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_calss_tv:
                showPopStatisticsTestListWindow.showPopupWindow(view);
                break;
            case R.id.content_iv_left:
                previousAnswerImg();
                break;
            case R.id.content_iv_right:
                nextAnswerImg();
                break;
            case R.id.iv_left:
                previousQuestionImg();
                break;
            case R.id.iv_right:
                nextQuestionImg();
                break;
            case R.id.image_iv:
                // The answer preview opens at curAnswerImgPosition, the same picture currently
                // loaded into imageIv.
                if (answerUrls.size() > 0) {
                    String[] urlsss = new String[answerUrls.size()];
                    for (int i = 0; i < answerUrls.size(); i++) {
                        urlsss[i] = answerUrls.get(i).toString();
                    }
                    onHomeworkDetailImgClick(curAnswerImgPosition, urlsss);
                }
                break;
            case R.id.frameLayout:
                // The paper preview opens at the pager's current page, which the arrow buttons
                // keep equal to curQuestionImgPosition.
                if (questionUrls.size() > 0) {

                    String[] urlsss = new String[questionUrls.size()];
                    for (int i = 0; i < questionUrls.size(); i++) {
                        urlsss[i] = questionUrls.get(i).toString();
                    }
                    onHomeworkDetailImgClick(imgHackyPager.getCurrentItem(), urlsss);
                }
                break;
        }
    }

    private void nextQuestionImg() {
        // Stops at the last index: with 3 URLs at position 2, 2 >= 2 shows the last-image toast.
        // With no URLs the bound is -1, so position 0 also stops.
        if (curQuestionImgPosition >= questionUrls.size() - 1) {
            ToastUtil.showText(UiUtil.getString(R.string.last_img));
        } else {
            curQuestionImgPosition++;
            imgHackyPager.setCurrentItem(curQuestionImgPosition);
            picNumTv.setText(curQuestionImgPosition + 1 + "/" + questionUrls.size());
        }
    }

    private void previousQuestionImg() {
        // Stops at index 0 with the first-image toast instead of going negative.
        if (curQuestionImgPosition <= 0) {
            ToastUtil.showText(UiUtil.getString(R.string.first_img));
        } else {
            curQuestionImgPosition--;
            imgHackyPager.setCurrentItem(curQuestionImgPosition);
            picNumTv.setText(curQuestionImgPosition + 1 + "/" + questionUrls.size());
        }
    }

    private void nextAnswerImg() {
        // Same bounds as the paper arrows, applied to answerUrls; each step loads the picture from
        // the web into imageIv and updates the counter.
        if (curAnswerImgPosition >= answerUrls.size() - 1) {
            ToastUtil.showText(UiUtil.getString(R.string.last_img));
        } else {
            curAnswerImgPosition++;
            ImageLoaderUtil.getInstance().displayFromWeb(answerUrls.get(curAnswerImgPosition), imageIv);
            contentNumTv.setText(curAnswerImgPosition + 1 + "/" + answerUrls.size());
        }
    }

    private void previousAnswerImg() {
        if (curAnswerImgPosition <= 0) {
            ToastUtil.showText(UiUtil.getString(R.string.first_img));
        } else {
            curAnswerImgPosition--;
            ImageLoaderUtil.getInstance().displayFromWeb(answerUrls.get(curAnswerImgPosition), imageIv);
            contentNumTv.setText(curAnswerImgPosition + 1 + "/" + answerUrls.size());
        }
    }

    @Override
    public void refreshData(Object... data) {

    }

    /**
     * A new manager is created on every reload; the listener chooses which name list the grid
     * shows from the selected slice's data tag.
     */
    private void initPieChart() {
        pieChartManager = new PieChartManager(pieChart, getActivity());
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Slices are tagged 1 for submitted and -1 for not submitted in initPieData, so
                // the tag's text decides between unSubmitList and submitList.
                if (e.getData().toString().equals("-1")) {
                    unSubmitStudentGvAdapter.setStudentList(unSubmitList);
                } else unSubmitStudentGvAdapter.setStudentList(submitList);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }


    private void initPieData() {
        // Cleared before the request and again in the callback, so a chart drawn from a response
        // never mixes in entries from an earlier one.
        pieEntries.clear();
        InteractiveQuestionsService.getCommitStateNum(getContext(), homeworkId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel result) {
                try {
                    JSONObject obj = (JSONObject) result.getData();
                    int commitNum = obj.getInt("commitNum");
                    int notCommitNum = obj.getInt("notCommitNum");
                    pieEntries.clear();
                    // Entry order fixes the colours: the submitted slice takes the first colour
                    // added below, the unsubmitted slice the second.
                    pieEntries.add(new PieEntry(commitNum, "已提交", new Integer(1)));
                    pieEntries.add(new PieEntry(notCommitNum, "未提交", new Integer(-1)));
                    ArrayList<Integer> colors = new ArrayList<>();
                    colors.add(UiUtil.getColor(R.color.course_47dd86));
                    colors.add(UiUtil.getColor(R.color.course_ffa852));
                    pieChartManager.showPieChart(pieEntries, colors);
                } catch (Exception e) {
                    Log.e("TAG", e.toString());
                }
            }
        });
    }

    /**
     * Option labels and name strings for the latest bar chart, one per option, rewritten by each
     * bar-chart response and handed to the chart manager.
     */
    protected String[] mChoices;
    protected String[] studentName;

    /**
     * Hides the answer-picture views, fetches per-option counts for one question and draws them;
     * answerType picks the option chart or the true/false chart, and both branches parse the same
     * response shape.
     */
    private void initBarData(String testQuestionId) {
        imageIv.setVisibility(View.GONE);
        switchContentLl.setVisibility(View.GONE);
        personLayout.setVisibility(View.GONE);


        // A new list per call, captured and filled by that call's callback only.
        List<Integer> yValues = new ArrayList<>();
        if (answerType == 0) {
            InteractiveQuestionsService.getCountObjectiveQuestionOptions(getContext(), testQuestionId, new RequestCallback() {
                @Override
                public void doCallback(ResultModel result) {
                    try {
                        JSONArray arr = (JSONArray) result.getData();
                        mChoices = new String[arr.length()];
                        studentName = new String[arr.length()];
                        answerCount = arr.length();
                        List<String> rightAnswerPos = new ArrayList<>();
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj = arr.getJSONObject(i);
                            String options = obj.getString("options");
                            String studentNameTmp = obj.getString("studentName");
                            // The text "null" or an empty string means no names for the option,
                            // stored as an empty string.
                            if ("null".equals(studentNameTmp) || "".equals(studentNameTmp)) {
                                studentNameTmp = "";
                            }
                            String studentNum = obj.getString("selectNum");
                            Object tmp = obj.get("selectNum");
                            // A missing, "null" or empty selectNum counts as 0 students, so
                            // parseInt always receives a number.
                            if (tmp == null || studentNum == null || "null".equals(studentNum) || "".equals(studentNum)) {
                                studentNum = "0";
                            }
                            mChoices[i] = options;
                            studentName[i] = studentNameTmp;
                            yValues.add(Integer.parseInt(studentNum));
                            String rightAnswer = obj.getString("rightAnswer");
                            if (rightAnswer != null) {
                                // An option counts as correct when its text appears inside
                                // rightAnswer: with rightAnswer "AC" and options A, B, C,
                                // positions "0" and "2" are marked.
                                if (rightAnswer.contains(options)) {
                                    rightAnswerPos.add(String.valueOf(i));
                                }
                            }
                        }
                        judgeBarChart.setVisibility(View.GONE);
                        optionBarChart.setVisibility(View.VISIBLE);
                        barChartManager = new BarChartManager(optionBarChart, getContext(), 3, studentName, testQuestionId, mChoices);
                        barChartManager.showBarChart(answerCount, yValues, rightAnswerPos, totalCount);
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            InteractiveQuestionsService.getCountObjectiveQuestionOptions(getContext(), testQuestionId, new RequestCallback() {
                @Override
                public void doCallback(ResultModel result) {
                    try {
                        JSONArray arr = (JSONArray) result.getData();
                        mChoices = new String[arr.length()];
                        studentName = new String[arr.length()];
                        answerCount = arr.length();
                        List<String> rightAnswerPos = new ArrayList<>();
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj = arr.getJSONObject(i);
                            String options = obj.getString("options");
                            String studentNameTmp = obj.getString("studentName");
                            if ("null".equals(studentNameTmp) || "".equals(studentNameTmp)) {
                                studentNameTmp = "";
                            }
                            String studentNum = obj.getString("selectNum");
                            Object tmp = obj.get("selectNum");
                            if (tmp == null || studentNum == null || "null".equals(studentNum) || "".equals(studentNum)) {
                                studentNum = "0";
                            }

                            // Correctness is matched on the raw option value, before that value is
                            // replaced by a display label below.
                            String rightAnswer = obj.getString("rightAnswer");
                            if (rightAnswer != null) {
                                if (rightAnswer.contains(options)) {
                                    rightAnswerPos.add(String.valueOf(i));
                                }
                            }
                            // An option value of "0" becomes the wrong label and every other value
                            // becomes the right label.
                            if ("0".equals(options)) {
                                options = "错误";
                            } else {
                                options = "正确";
                            }
                            mChoices[i] = options;
                            studentName[i] = studentNameTmp;
                            yValues.add(Integer.parseInt(studentNum));
                        }
                        // Only the true/false chart stays visible; the option chart shown by
                        // switchLayout is hidden again.
                        judgeBarChart.setVisibility(View.VISIBLE);
                        optionBarChart.setVisibility(View.GONE);
                        barChartManager = new BarChartManager(judgeBarChart, getContext(), 3, studentName, testQuestionId, mChoices);
                        barChartManager.showBarChart(answerCount, yValues, rightAnswerPos, totalCount);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }
}
