/*
 * Teacher-side statistics screen for interactive tests: it loads the test list, selects the first
 * test, and for the selected test fetches question images, the question list, the students who
 * answered, the unsubmitted students and the submission counts through InteractiveQuestionsService
 * callbacks. Picking another test in the popup sets homeworkId and repeats the same loading
 * through updateTestPaperQuestion. The question strip begins with an overview entry that shows a
 * submitted/unsubmitted pie chart with a name grid; any other entry switches to per-question mode,
 * where refreshViewData draws a bar chart for objective types or pages through one student's
 * answer photos for other types. State is shared by index: currentQuestion points into
 * questionList, userPos into personList, and the two image positions into questionUrls and
 * answerUrls. Each request's callback refills only its own lists and views.
 */
package com.example.administrator.teacherclient.activity.resource.functionbar;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet.StatisticsImagePagerAdapter;
import com.example.administrator.teacherclient.adapter.resource.function.StatististicsTestListAdapter;
import com.example.administrator.teacherclient.adapter.resource.function.UnSubmitStudentGvAdapter;
import com.example.administrator.teacherclient.bean.resource.founction.StatisticsTestBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.InteractiveQuestions.InteractiveQuestionsService;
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

//互动测试统计页面
public class InteractStatisticsActivity extends BaseActivity {


    /**
     * Rebuilt by initPieChart on every test load, so showPieChart in the submission-count callback
     * always targets the newest manager.
     */
    private PieChartManager pieChartManager;
    /**
     * Replaced on every bar-chart response, bound to whichever of the two bar charts that question
     * type uses.
     */
    private BarChartManager barChartManager;

    //题目图片显示控件
    @BindView(R.id.frameLayout)

    FrameLayout frameLayout;
    /**
     * Paging by swipe is turned off in initQuestionPicView; the iv_left and iv_right arrows change
     * the page instead.
     */
    @BindView(R.id.img_hacky_pager)
    HackyViewPager imgHackyPager;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;//题目图片显示控件

    //学生列表横向布局
    @BindView(R.id.person_layout)
    RecyclerView personLayout;  //学生姓名横向布局

    //饼状图
    @BindView(R.id.un_submit_gv)
    GridView unSubmitGv;
    @BindView(R.id.pie_chart)
    PieChart pieChart;

    //柱状图
    @BindView(R.id.judge_bar_chart)
    BarChart judgeBarChart;
    @BindView(R.id.option_bar_chart)
    BarChart optionBarChart;

    //作答图片控件
    @BindView(R.id.image_iv)
    ImageView imageIv;
    @BindView(R.id.switch_content_ll)
    LinearLayout switchContentLl;
    @BindView(R.id.content_iv_left)
    ImageView contentIvLeft;
    @BindView(R.id.content_iv_right)
    ImageView contentIvRight;
    @BindView(R.id.pic_num_tv)
    TextView picNumTv;
    @BindView(R.id.content_num_tv)
    TextView contentNumTv;

    @BindView(R.id.question_layout)
    RecyclerView questionLayout;
    /**
     * Horizontal, so students form one scrolling row above the answer area.
     */
    private LinearLayoutManager personManger;//学生姓名横向布局管理器
    private LinearLayoutManager questionManager;
    /**
     * Holds exactly two entries after a successful count response: submitted first, unsubmitted
     * second, matching the colour order in initPieData.
     */
    private List<PieEntry> pieEntries = new ArrayList<>();
    @BindView(R.id.back_tv)
    TextView backTv;
    private StatisticsImagePagerAdapter statisticsImagePagerAdapter;
    /**
     * Bar labels for the current objective question, rebuilt from the options response each time;
     * the judge branch stores 错误/正确 here instead of raw option codes.
     */
    protected String[] mChoices;
    protected String[] studentName;
    /**
     * Passed to showBarChart as the total; it is not reassigned anywhere in this class.
     */
    private int totalCount = 50;
    /**
     * Number of option rows in the last options response, which is the bar count handed to
     * showBarChart.
     */
    private int answerCount = 0;
    /**
     * Set by refreshViewData just before initBarData reads it: 0 selects the option-chart branch
     * and 1 the judge-chart branch.
     */
    private int answerType = 1;
    private HorizontalSelectRvAdapter personAdapter; //横向学生名称列表适配器
    private HorizontalSelectRvAdapter questionRvAdapter; // 横向题目列表适配器
    /**
     * Students who answered the current test; userPos indexes into it, and it is filled in step
     * with submitList.
     */
    private List<SelectBean> personList = new ArrayList<>();
    /**
     * Index 0 is always the overview entry added on each load, so a question at JSON index i sits
     * at position i + 1.
     */
    private List<SelectBean> questionList = new ArrayList<>();
    /**
     * Only appended to, by the single initData call; the popup adapter and the position-based
     * click handler both read it.
     */
    private List<StatisticsTestBean> testBeans = new ArrayList<>();
    /**
     * Image URLs of the current test paper, shown by the pager and paged by
     * curQuestionImgPosition.
     */
    private ArrayList<String> questionUrls = new ArrayList<>();
    /**
     * Answer photo URLs for the selected student and question; curAnswerImgPosition indexes into
     * it.
     */
    private ArrayList<String> answerUrls = new ArrayList<>();
    /**
     * Handed by reference to the unsubmitted-student grid adapter, so clearing and refilling it
     * changes what the grid holds.
     */
    private List<String> unSubmitList = new ArrayList<>();
    /**
     * Names of students who answered, shown in the grid when the submitted pie slice is tapped.
     */
    private List<String> submitList = new ArrayList<>();
    private static final String TAG = "InteractStatistics";
    @BindView(R.id.select_calss_tv)
    TextView selectCalssTv;
    @BindView(R.id.divider_line)
    View dividerLine;
    @BindView(R.id.function_layout1)
    LinearLayout functionLayout1;
    /**
     * Reset to 0 whenever a test's question images are reloaded; the arrows move it within 0 ..
     * questionUrls.size() - 1.
     */
    private int curQuestionImgPosition = 0;
    /**
     * Reset to 0 on every answer-photo response, so a new student or question always opens on the
     * first photo.
     */
    private int curAnswerImgPosition = 0;
    private int type = 0;
    private ShowPopStatisticsTestListWindow showPopStatisticsTestListWindow;
    private StatististicsTestListAdapter statististicsTestListAdapter;
    private UnSubmitStudentGvAdapter unSubmitStudentGvAdapter;  //未提交学生范围网格适配器
    /**
     * Empty until the test list arrives; every per-test request and the answer-photo request send
     * the current value.
     */
    private String homeworkId = "";//当前作业id
    /**
     * Reset to 0 by switchLayout(1), so each newly opened question starts with the first student
     * in the row.
     */
    private int userPos = 0;
    /**
     * 当前题目索引值
     */
    int currentQuestion = 0;

    /***
     * 记录未提交学生名单的状态
     */
    boolean isOpenNameList = false;

    /**
     * Views are bound before initView touches them, and initView runs before initData because the
     * data callbacks write into the adapters and popup that initView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interact_statistics_layout);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Runs once from onCreate; testBeans is never cleared, so any second call would append
     * duplicates.
     */
    private void initData() {
        InteractiveQuestionsService.getInteractionTestList(this, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                try {
                    // A data payload that is not a JSONArray fails this cast and ends up in the
                    // catch below.
                    JSONArray interactionTestList = (JSONArray) model.getData();
                    // A length is never negative, so an empty list also reaches updateViewData;
                    // there get(0) throws, the catch logs it, and the title keeps its placeholder
                    // text.
                    if (interactionTestList.length() >= 0) {
                        for (int i = 0; i < interactionTestList.length(); i++) {
                            JSONObject interactionTest = interactionTestList.getJSONObject(i);
                            String testName = interactionTest.getString("testName");
                            String testId = interactionTest.getString("testPaperId");
                            // Each bean pairs the display name with the paper id that later
                            // becomes homeworkId.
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

    /***
     * 更新关联测试列表 同时关联显示第一个
     */
    private void updateViewData() {
        // The adapter was built on this same testBeans list in initPopWindow, so this mainly
        // triggers the redraw.
        statististicsTestListAdapter.setStatisticsTestBeans(testBeans);
        statististicsTestListAdapter.notifyDataSetChanged();
        // The first test becomes the current one, so the screen opens on it without the teacher
        // picking anything.
        homeworkId = testBeans.get(0).getTestId();
        selectCalssTv.setText(testBeans.get(0).getTestName());
        updateTestPaperQuestion();
    }

    /****
     * 更新某份作业下的题目信息
     */
    private void updateTestPaperQuestion() {
        /****
         * 更新题目图片以及 题目列表
         */
        InteractiveQuestionsService.getInteractiveQuestions(this, homeworkId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                try {
                    // Expects an object carrying the testPaper image array and the testQuestions
                    // array.
                    JSONObject data = (JSONObject) model.getData();
                    Log.i(TAG, "题目数据:" + data.toString());
                    // Cleared before refilling so images from the previously selected test do not
                    // linger in the pager.
                    questionUrls.clear();
                    curQuestionImgPosition = 0;
                    JSONArray testPaper = data.getJSONArray("testPaper");
                    for (int i = 0; i < testPaper.length(); i++) {
                        questionUrls.add(testPaper.getString(i));
                    }
                    // Runs before the question strip is rebuilt; it also resets the strip
                    // selection to 0 and switches to the overview layout.
                    initQuestionPicView();
                    questionList.clear();
                    // The overview entry is rebuilt first on every load, which keeps it at
                    // position 0 where the click handler and initQuestionPicView expect it.
                    questionList.add(new SelectBean("0", "总览"));
                    JSONArray testQuestions = data.getJSONArray("testQuestions");
                    for (int i = 0; i < testQuestions.length(); i++) {
                        JSONObject question = testQuestions.getJSONObject(i);
                        String testQuestion = question.getString("testQuestion");
                        String questionNum = question.getString("questionNum");
                        String exerciseTypeId = question.getString("exerciseTypeId");
                        // The first field is the question id later sent to the option statistics
                        // request; for example questionNum "3" is shown as 第3题, and "3" is also
                        // sent with the answer-photo request.
                        questionList.add(new SelectBean(testQuestion, "第" + questionNum + "题", exerciseTypeId, questionNum));
                    }
                    questionRvAdapter.setTitles(questionList);
                    questionRvAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    // On any failure the screen falls back to an empty pager and a strip holding
                    // only the overview entry, so no stale question from the previous test stays
                    // selectable.
                    Log.i(TAG, e.toString());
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
        /**
         * 更新学生信息
         */
        InteractiveQuestionsService.getStudentInteractionAnswerList(this, homeworkId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                try {
                    JSONObject data = (JSONObject) model.getData();
                    Log.i(TAG, "答题学生列表:" + data.toString());
                    // Both lists are cleared together and filled in the same loop, so position i
                    // in personList and submitList describes the same student.
                    personList.clear();
                    submitList.clear();
                    JSONArray list = data.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject studentInfo = list.getJSONObject(i);
                        String studentNo = studentInfo.getString("studentNo");
                        String studentName = studentInfo.getString("studentName");
                        personList.add(new SelectBean(studentNo, studentName));
                        submitList.add(studentName);
                    }
                    // If the parse fails, the lists may be left empty or half filled, and
                    // refreshViewData treats an empty personList as having no photos.
                    personAdapter.setTitles(personList);
                    personAdapter.notifyDataSetChanged();


                } catch (Exception e) {
                    Log.i(TAG, e.toString());
                }
            }
        });
        /****
         * 更新未提交学生名单
         */
        unSubmitList.clear();
        // Placeholder entry shown in the grid until the response arrives; the success path clears
        // it, while a failure leaves it as the only entry.
        unSubmitList.add("未提交:");
        InteractiveQuestionsService.getUncommitStudentInfo(this, homeworkId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                try {
                    JSONArray data = (JSONArray) model.getData();
                    // Cleared again so the placeholder line is not kept among the real names.
                    unSubmitList.clear();
                    for (int i = 0; i < data.length(); i++) {
                        String studentName = data.getJSONObject(i).getString("studentName");
                        unSubmitList.add(studentName);
                    }
                    // The adapter already holds this list; setting it again and notifying redraws
                    // the grid.
                    unSubmitStudentGvAdapter.setStudentList(unSubmitList);
                    unSubmitStudentGvAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    Log.i(TAG, e.toString());
                }
            }
        });
        //获取未提交饼状图
        initPieChart();
        // initPieChart on the line above creates a fresh manager before this request goes out, so
        // the callback draws into the current chart.
        initPieData();
    }


    /**
     * Builds adapters on the still-empty shared lists and wires their click handlers; the data
     * callbacks fill those lists later.
     */
    private void initView() {
        selectCalssTv.setText("暂无数据");//关联作业显示控件
        initPopWindow();//初始化关联作业弹出窗口
        // Must exist before initQuestionPicView near the end of this method, which writes its
        // selectItmePos.
        questionRvAdapter = new HorizontalSelectRvAdapter(getApplicationContext(), questionList);
        /*****
         * 设置题目选中事件
         */
        questionRvAdapter.setOnItemClickListener(new HorizontalSelectRvAdapter.OnItemClickListener() {  //题目点击事件
            @Override
            public void onItemClick(View view, int pos) {
                // Stored before switchLayout, because switchLayout(1) calls refreshViewData, which
                // reads currentQuestion.
                currentQuestion = pos;
                // The overview entry is recognised by its label, so any question labelled the same
                // way would also open the overview.
                if (questionList.get(pos).getName().equals("总览")) {
                    switchLayout(0);
                } else switchLayout(1);
            }
        });
        questionManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        questionLayout.setLayoutManager(questionManager);
        questionLayout.setAdapter(questionRvAdapter);
        //初始化学生列表
        personAdapter = new HorizontalSelectRvAdapter(getApplicationContext(), personList);
        personAdapter.setOnItemClickListener(new HorizontalSelectRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Chooses which student's answer refreshViewData loads; the row is visible only in
                // per-question mode.
                userPos = pos;
                refreshViewData();
            }
        });
        personManger = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        personLayout.setLayoutManager(personManger);
        personLayout.setAdapter(personAdapter);

        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭当前页面
                finish();
            }
        });
        //未提交学生网格控件

        unSubmitStudentGvAdapter = new UnSubmitStudentGvAdapter(getApplicationContext(), unSubmitList);
        unSubmitGv.setAdapter(unSubmitStudentGvAdapter);
        // Each tap on the grid flips it between full height and a collapsed strip; isOpenNameList
        // remembers which one is shown.
        unSubmitGv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Expanded state: full width, height wrapping all names, pinned to the
                        // bottom of the parent FrameLayout.
                        if (isOpenNameList == false) {
                            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            params1.gravity = Gravity.BOTTOM;
                            unSubmitGv.setLayoutParams(params1);
                            isOpenNameList = true;
                        } else {
                            //设置未提交列表收缩
                            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 50);
                            // The collapsed height of 50 is in pixels, since
                            // FrameLayout.LayoutParams takes raw pixel sizes.
                            params1.gravity = Gravity.BOTTOM;
                            unSubmitGv.setLayoutParams(params1);
                            isOpenNameList = false;
                        }
                        // Returning false leaves the down event to the grid's own handling.
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        // Move events are consumed, so dragging over the grid does not scroll it.
                        return true;
                }
                return false;
            }
        });


        // Runs with empty lists here, which leaves the pager empty and the overview layout active
        // before any data arrives.
        initQuestionPicView(); //初始化题目图片浏览控件
        initPieChart();

    }

    /****
     * 初始化题目图片浏览控件
     */
    private void initQuestionPicView() {
        // A new adapter is built on every load. This also runs once from initView with an empty
        // list, and in that case picNumTv shows 0/0.
        statisticsImagePagerAdapter = new StatisticsImagePagerAdapter(getSupportFragmentManager(), getActivity(), questionUrls);
        if (questionUrls.size() > 0) {
            picNumTv.setText((curQuestionImgPosition + 1) + "/" + questionUrls.size());
        } else {
            picNumTv.setText("0/0");
        }
        // Swiping is off, so the pager only moves when nextQuestionImg or previousQuestionImg sets
        // the item.
        imgHackyPager.setNoScroll(true);//这样可以防止手指左右滑动图片切换位置
        imgHackyPager.setAdapter(statisticsImagePagerAdapter);
        // Keeps the pager in step with curQuestionImgPosition, which callers reset to 0 before a
        // reload.
        imgHackyPager.setCurrentItem(curQuestionImgPosition);
        imgHackyPager.setClickable(false);
        // Resets the strip's highlight to the overview entry to match the overview layout set
        // next.
        questionRvAdapter.selectItmePos = 0;
        // Note that currentQuestion is not reset here; it changes only when a strip item is
        // clicked.
        switchLayout(0);
    }

    /****
     * 题目大图浏览 PictureSelector 插件
     */
    public void onHomeworkDetailImgClick(int pos, String[] urls) {
        // An empty array opens nothing.
        if (urls.length > 0) {
            List<LocalMedia> localMediaList = new ArrayList<>();
            for (int i = 0; i < urls.length; i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(urls[i]);
                // Each LocalMedia records its own index, so the preview keeps the URL order.
                localMedia.setPosition(i);
                localMediaList.add(localMedia);
            }
            // Opens the full-screen preview at pos, the image the teacher was looking at.
            PictureSelector.create(this).externalPicturePreview(pos, localMediaList);
        }
    }

    /****
     * 初始化关联作业pop window
     */
    private void initPopWindow() {
        // The popup opens from onViewClicked when the title text is tapped.
        showPopStatisticsTestListWindow = new ShowPopStatisticsTestListWindow(this, 2);
        statististicsTestListAdapter = new StatististicsTestListAdapter(testBeans, this);
        showPopStatisticsTestListWindow.getTestListLv().setAdapter(statististicsTestListAdapter);
        showPopStatisticsTestListWindow.getTestListLv().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes testBeans directly, matching the order in the adapter,
                // which shares that list.
                selectCalssTv.setText(testBeans.get(position).getTestName());
                //获取当前选中的作业id
                homeworkId = testBeans.get(position).getTestId();
                //更新当前作业下的相关信息 题目信息 学生信息
                updateTestPaperQuestion();
                //界面更新之后 关闭当前弹窗
                showPopStatisticsTestListWindow.canclePopUpWindow();
            }
        });
    }


    /****
     * 视图刷新
     */
    private void refreshViewData() {
        // currentQuestion is a position in the strip, where 0 is the overview entry and questions
        // start at 1.
        SelectBean questionInfo = questionList.get(currentQuestion);
        String questionType = questionInfo.getQuestionType();
        String questionId = questionInfo.getId();
        // Type codes 121 and 125 go to the option chart and 122 to the judge chart; every other
        // code is handled as an answer-photo question.
        if ("121".equals(questionType)) {
            answerType = 0;
            initBarData(questionId); //选择题
        } else if ("122".equals(questionType)) {
            answerType = 1;
            initBarData(questionId); //判断题
        } else if ("125".equals(questionType)) {
            answerType = 0;
            initBarData(questionId); //选择题
        } else {
            // 主观题 需要切换数据源 图片数据
            personLayout.setVisibility(View.VISIBLE);
            // The photo view hides both bar charts that switchLayout(1) had just shown.
            optionBarChart.setVisibility(View.GONE);
            judgeBarChart.setVisibility(View.GONE);
            //用户未提交作业，选中总览后再选中某道题目 持有控件可见
            imageIv.setVisibility(View.VISIBLE);
            switchContentLl.setVisibility(View.VISIBLE);
            //学生数据信息
            if (personList == null || personList.size() == 0) {
                // With no answering students there is nobody to query, so the photo and counter
                // are reset to empty.
                imageIv.setImageDrawable(null);
                //清空图片数据
                answerUrls.clear();
                contentNumTv.setText("0/0");
            } else {
                // userPos is 0 after switchLayout(1), or the index clicked in the student row.
                SelectBean personInfo = personList.get(userPos);
                // Requests one student's answer to one question, identified by test id, student
                // number and question number.
                InteractiveQuestionsService.getStudentAnswerInfo(this, homeworkId, personInfo.getId(), questionInfo.getQuestionNum(), new RequestCallback() {
                    @Override
                    public void doCallback(ResultModel model) {
                        try {
                            // Cleared and reset before parsing, so a failed parse below leaves an
                            // empty list and position 0.
                            answerUrls.clear();
                            curAnswerImgPosition = 0;
                            JSONArray studentAnswerInfoList = (JSONArray) model.getData();
                            Log.i(TAG, studentAnswerInfoList.toString());
                            if (studentAnswerInfoList.length() > 0) {
                                // Only the first record's pictures are used; any further records
                                // in the response are ignored.
                                JSONArray answerPictureList = studentAnswerInfoList.getJSONObject(0).getJSONArray("answerPictureList");
                                for (int i = 0; i < answerPictureList.length(); i++) {
                                    answerUrls.add(answerPictureList.getString(i));
                                }
                                if (answerUrls.size() > 0) {
                                    //显示默认照片
                                    ImageLoaderUtil.getInstance().displayFromWeb(answerUrls.get(curAnswerImgPosition), imageIv);
                                    // For example, three photos give the counter 1/3, and the
                                    // arrows then move it between 1/3 and 3/3.
                                    contentNumTv.setText("" + (curAnswerImgPosition + 1) + "/" + answerUrls.size());
                                } else {
                                    imageIv.setImageDrawable(null);
                                    contentNumTv.setText("0/0");
                                }
                            } else {
                                //清空图片数据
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


    }

    /*****
     * 视图切换
     */
    private void switchLayout(int type) {
        // Type 0 is the overview with the pie chart and name grid; any other value opens one
        // question and reloads its data.
        if (type == 0) {
            //总览展示界面
            pieChart.setVisibility(View.VISIBLE);
            optionBarChart.setVisibility(View.GONE);
            judgeBarChart.setVisibility(View.GONE);
            imageIv.setVisibility(View.GONE);
            switchContentLl.setVisibility(View.GONE);
            personLayout.setVisibility(View.GONE);
            unSubmitGv.setVisibility(View.VISIBLE);
        } else {
            //单个题目布局 切换
            pieChart.setVisibility(View.GONE);
            // Both bar charts are shown here, and initBarData's callback or the photo branch then
            // hides the one not needed.
            optionBarChart.setVisibility(View.VISIBLE);
            judgeBarChart.setVisibility(View.VISIBLE);
            imageIv.setVisibility(View.GONE);
            switchContentLl.setVisibility(View.GONE);
            // The student row is visible first; initBarData hides it again for objective
            // questions.
            personLayout.setVisibility(View.VISIBLE);
            unSubmitGv.setVisibility(View.GONE);
            //显示第一个学生
            userPos = 0;
            //刷新视图
            refreshViewData();
        }
    }

    /***
     * 下一张题目
     */
    private void nextQuestionImg() {
        // With 3 images at position 2, 2 >= 2 shows the last-image toast; at position 1 it moves
        // to 2 and shows 3/3. With no images, 0 >= -1 also shows the toast.
        if (curQuestionImgPosition >= (questionUrls.size() - 1)) {
            ToastUtil.showText(UiUtil.getString(R.string.last_img));
        } else {
            curQuestionImgPosition = curQuestionImgPosition + 1;
            imgHackyPager.setCurrentItem(curQuestionImgPosition);
            picNumTv.setText("" + (curQuestionImgPosition + 1) + "/" + questionUrls.size());
        }
    }

    /***
     * 上一张题目
     */
    private void previousQuestionImg() {
        // At position 0 only the first-image toast is shown; otherwise the pager and counter move
        // back one.
        if (curQuestionImgPosition <= 0) {
            ToastUtil.showText(UiUtil.getString(R.string.first_img));
        } else {
            curQuestionImgPosition = curQuestionImgPosition - 1;
            imgHackyPager.setCurrentItem(curQuestionImgPosition);
            picNumTv.setText("" + (curQuestionImgPosition + 1) + "/" + questionUrls.size());
        }
    }

    /***
     * 下一张答案
     */
    private void nextAnswerImg() {
        // Same bound as the question pager; with no answer photos, 0 >= -1 shows the toast, so
        // get() is never reached with an empty list.
        if (curAnswerImgPosition >= (answerUrls.size() - 1)) {
            ToastUtil.showText(UiUtil.getString(R.string.last_img));
        } else {
            curAnswerImgPosition = curAnswerImgPosition + 1;
            ImageLoaderUtil.getInstance().displayFromWeb(answerUrls.get(curAnswerImgPosition), imageIv);
            contentNumTv.setText("" + (curAnswerImgPosition + 1) + "/" + answerUrls.size());
        }
    }

    /***
     * 上一张学生作答
     */
    private void previousAnswerImg() {
        // Decrements only above 0, so the index stays valid for get() on the line that loads the
        // photo.
        if (curAnswerImgPosition <= 0) {
            ToastUtil.showText(UiUtil.getString(R.string.first_img));
        } else {
            curAnswerImgPosition = curAnswerImgPosition - 1;
            ImageLoaderUtil.getInstance().displayFromWeb(answerUrls.get(curAnswerImgPosition), imageIv);
            contentNumTv.setText("" + (curAnswerImgPosition + 1) + "/" + answerUrls.size());
        }
    }


    /****
     * 初始化饼状图
     */
    private void initPieChart() {
        // A new manager and listener are created on each call: once from initView and again on
        // every test load.
        pieChartManager = new PieChartManager(pieChart, this);
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The extra data set in initPieData tells the slices apart: -1 marks the
                // unsubmitted slice and any other value the submitted one.
                if (e.getData().toString().equals("-1")) {
                    unSubmitStudentGvAdapter.setStudentList(unSubmitList);
                } else {
                    unSubmitStudentGvAdapter.setStudentList(submitList);
                }

            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /***
     * 更新饼状图数据
     * 饼状图下面显示未提交学生信息
     */
    private void initPieData() {
        // Cleared at once so the old test's entries are gone even if the new request fails.
        this.pieEntries.clear();
        // Expects an object with commitNum and notCommitNum, which become the two slice values.
        InteractiveQuestionsService.getCommitStateNum(this, homeworkId, new RequestCallback() {  //提交率
            @Override
            public void doCallback(ResultModel model) {
                try {
                    JSONObject data = (JSONObject) model.getData();
                    int commitNum = data.getInt("commitNum");
                    int notCommitNum = data.getInt("notCommitNum");
                    pieEntries.clear();
                    // For example, 30 submitted and 20 not submitted draw slices in a 30:20 ratio,
                    // and the extra values 1 and -1 mark each slice for the tap handler.
                    pieEntries.add(new PieEntry(commitNum, "已提交", new Integer(1)));
                    pieEntries.add(new PieEntry(notCommitNum, "未提交", new Integer(-1)));//-1表示未提交
                    ArrayList<Integer> colors = new ArrayList<>();
                    colors.add(UiUtil.getColor(R.color.course_47dd86));
                    colors.add(UiUtil.getColor(R.color.course_ffa852));
                    // The first colour goes to the submitted entry and the second to the
                    // unsubmitted one, as the lists are added in the same order.
                    pieChartManager.showPieChart(pieEntries, colors);
                } catch (Exception e) {
                    Log.i(TAG, e.toString());

                }

            }
        });


    }

    /****
     * 更新柱状图数据
     * 选择题 / 判断题
     */

    private void initBarData(String testQuestionId) {
        // Objective questions are shown only as a class-wide chart, so the photo controls and
        // student row are hidden.
        imageIv.setVisibility(View.GONE);
        switchContentLl.setVisibility(View.GONE);
        personLayout.setVisibility(View.GONE);

        // Filled inside the response callback, one count per option row, in the same order as
        // mChoices.
        List<Integer> yValues = new ArrayList<>();

        // Both branches call the same options endpoint; they differ only in labels and in which
        // chart draws the result.
        if (answerType == 0) {
            Log.i(TAG, "选择题");
            InteractiveQuestionsService.getCountObjectiveQuestionOptions(this, testQuestionId, new RequestCallback() {  //获取选项图表数据
                @Override
                public void doCallback(ResultModel model) {
                    try {
                        JSONArray data = (JSONArray) model.getData();
                        Log.i(TAG, data.toString());
                        // Arrays are sized from the response, so bar labels, student names and
                        // counts stay index-aligned.
                        mChoices = new String[data.length()];
                        studentName = new String[data.length()];
                        answerCount = data.length();
                        List<String> rightAnswerPos = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jsonObject = data.getJSONObject(i);
                            String options = jsonObject.getString("options");
                            String studentNameTmp = jsonObject.getString("studentName");
                            // The text "null" and the empty string are both stored as an empty
                            // name.
                            if (("null").equals(studentNameTmp) || ("").equals(studentNameTmp)) {
                                studentNameTmp = "";
                            }
                            String selectNum = jsonObject.getString("selectNum");
                            Object selectNumObject = jsonObject.get("selectNum");
                            // A missing or "null" count becomes "0", so parseInt below does not
                            // throw for options nobody chose.
                            if (selectNumObject == null || selectNum == null || ("null").equals(selectNum) || ("").equals(selectNum)) {
                                selectNum = "0";
                            }
                            mChoices[i] = options;
                            studentName[i] = studentNameTmp;
                            yValues.add(Integer.parseInt(selectNum));
                            String rightAnswer = jsonObject.getString("rightAnswer");
                            if (rightAnswer != null) {
                                // Matched by substring, so a right answer "AC" marks options "A"
                                // at index 0 and "C" at index 2, giving positions "0" and "2".
                                if (rightAnswer.contains(options)) {
                                    rightAnswerPos.add(String.valueOf(i));
                                }
                            }
                        }
                        // Only the option chart stays visible for choice questions, overriding
                        // switchLayout(1), which showed both.
                        judgeBarChart.setVisibility(View.GONE);
                        optionBarChart.setVisibility(View.VISIBLE);
                        // A new manager is built per response, bound to the option chart, this
                        // question's id and the freshly built label arrays.
                        barChartManager = new BarChartManager(optionBarChart, InteractStatisticsActivity.this, 3, studentName, testQuestionId, mChoices);
                        barChartManager.showBarChart(answerCount, yValues, rightAnswerPos, totalCount);

                    } catch (Exception e) {
                        Log.i(TAG, e.toString());
                    }

                }
            });

        } else {
            Log.i(TAG, "判断题");
            InteractiveQuestionsService.getCountObjectiveQuestionOptions(this, testQuestionId, new RequestCallback() {  //获取判断题图表数据 选项显示为正确/错误
                @Override
                public void doCallback(ResultModel model) {
                    try {
                        JSONArray data = (JSONArray) model.getData();
                        Log.i(TAG, data.toString());
                        mChoices = new String[data.length()];
                        studentName = new String[data.length()];
                        answerCount = data.length();
                        List<String> rightAnswerPos = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jsonObject = data.getJSONObject(i);
                            String options = jsonObject.getString("options");
                            String studentNameTmp = jsonObject.getString("studentName");
                            if (("null").equals(studentNameTmp) || ("").equals(studentNameTmp)) {
                                studentNameTmp = "";
                            }
                            String selectNum = jsonObject.getString("selectNum");
                            Object selectNumObject = jsonObject.get("selectNum");
                            if (selectNumObject == null || selectNum == null || ("null").equals(selectNum) || ("").equals(selectNum)) {
                                selectNum = "0";
                            }
                            // The right answer is checked against the raw option code before
                            // relabelling; after relabelling the Chinese label would no longer
                            // match it.
                            String rightAnswer = jsonObject.getString("rightAnswer");
                            if (rightAnswer != null) {
                                if (rightAnswer.contains(options)) {
                                    rightAnswerPos.add(String.valueOf(i));
                                }
                            }
                            // Code "0" is labelled 错误, and any other code 正确.
                            if (("0").equals(options)) {
                                options = "错误";
                            } else {
                                options = "正确";
                            }
                            mChoices[i] = options;
                            studentName[i] = studentNameTmp;
                            yValues.add(Integer.parseInt(selectNum));
                        }
                        // Only the judge chart stays visible for this type.
                        judgeBarChart.setVisibility(View.VISIBLE);
                        optionBarChart.setVisibility(View.GONE);
                        barChartManager = new BarChartManager(judgeBarChart, InteractStatisticsActivity.this, 3, studentName, testQuestionId, mChoices);
                        barChartManager.showBarChart(answerCount, yValues, rightAnswerPos, totalCount);

                    } catch (Exception e) {
                        Log.i(TAG, e.toString());
                    }

                }
            });
        }


    }


    /**
     * ButterKnife routes taps on these bound views here, dispatching by view id.
     */
    @OnClick({R.id.select_calss_tv, R.id.iv_left, R.id.iv_right, R.id.content_iv_left, R.id.content_iv_right, R.id.image_iv, R.id.frameLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_calss_tv:  //弹出关联作业
                showPopStatisticsTestListWindow.showPopupWindow(view);
                break;
            case R.id.iv_left:  //题目翻页
                previousQuestionImg();
                break;
            case R.id.iv_right:
                nextQuestionImg();
                break;
            case R.id.content_iv_left:  //作答图片翻页
                previousAnswerImg();
                break;
            case R.id.content_iv_right:
                nextAnswerImg();
                break;
            case R.id.image_iv:
                //打开用户作答图片查看
                if (answerUrls.size() > 0) {
                    // Copied into an array to fit onHomeworkDetailImgClick, which opens the
                    // preview at the photo currently shown.
                    String[] urlArray = new String[answerUrls.size()];
                    for (int i = 0; i < answerUrls.size(); i++) {
                        urlArray[i] = answerUrls.get(i).toString();
                    }
                    onHomeworkDetailImgClick(curAnswerImgPosition, urlArray);
                }
                break;
            case R.id.frameLayout:
                // Does nothing while the test has no question images.
                if (questionUrls.size() > 0) {
                    String[] urlArray = new String[questionUrls.size()];
                    for (int i = 0; i < questionUrls.size(); i++) {
                        urlArray[i] = questionUrls.get(i).toString();
                    }
                    // The pager's current item is used as the start, which matches
                    // curQuestionImgPosition because only the arrows move the pager.
                    onHomeworkDetailImgClick(imgHackyPager.getCurrentItem(), urlArray);
                }

                break;
        }
    }

}
