/*
 * Shows a class's wrong questions on three tab pages, homework, exam and quiz, and keeps them
 * filtered. onCreate sets a month range from five months back to the current month, then
 * initTabView attaches the pages and asks the service for the teacher's grades, classes and
 * subjects. That reply picks the first of each as the default filter, and a second request for
 * level thresholds fills the rate spinner before the homework and exam pages are loaded. After
 * that, spinner picks and the class picker refresh only the page on screen, reading the filter
 * fields that all callbacks share.
 */
package com.example.administrator.teacherclient.activity.homework.classwrongtopichomework;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.homework.classwrongtopichomework.SpinnerAdapter;
import com.example.administrator.teacherclient.bean.homework.classwrongtopichomework.RateBean;
import com.example.administrator.teacherclient.bean.homework.classwrongtopichomework.UnitermingBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.SubjectDetailsService;
import com.example.administrator.teacherclient.ui.fragment.homework.classwrongtopichomework.ExamWrongFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.classwrongtopichomework.HomeworkWrongFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.wrongbook.QuizWrongFragment;
import com.example.administrator.teacherclient.ui.view.common.NoScrollViewPager;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.ShowPopClassTypeSelecterWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowSelectorTimePopupWindow;
import com.example.administrator.teacherclient.utils.DateUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen listing a class's wrong topics on three pages (homework, exam, quiz), filtered by grade,
 * class and subject, a month range and, on the exam and quiz pages, a score-rate band.
 */
public class ClassWrongTopicActivity extends BaseActivity implements OnTabSelectListener {
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.segment_tablayout)
    SegmentTabLayout segmentTablayout;
    @BindView(R.id.screening_condition_error_rate_spinner)
    Spinner screeningConditionErrorRateSpinner;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.screening_condition_class_type_tv)
    TextView screeningConditionClassTypeTv;
    @BindView(R.id.wrong_topic_time_search)
    TextView wrongTopicTimeSearch;
    /**
     * Tab titles are matched to pages by index, so this order must stay the same as the order of
     * mFragments.
     */
    String[] mTitles = {UiUtil.getString(R.string.homerwork_wrong_topic), UiUtil.getString(R.string.exam_wrong_topic), "课堂测验错题"};
    /**
     * Holds the pages in tab order: 0 homework, 1 exam, 2 quiz. Index 2 is cast to
     * QuizWrongFragment elsewhere, so this order has to hold.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<UnitermingBean> gradeList; // 下拉列表中的年级数据
    private List<UnitermingBean> classList; // 下拉列表中的班级数据
    private List<UnitermingBean> subjectList; // 下拉列表中的科目数据
    /**
     * Holds the positions last returned by the grade/class/subject picker; they are passed back
     * into the next popup.
     */
    private int[] mPosList = new int[]{0, 0, 0};// 班级科目弹框数据
    private String startTime; // 查询的开始时间
    private String endTime; // 查询的结束时间
    private String startYearAty; // 默认开始时间年
    private String startMonthAty; // 默认开始时间月
    private String endYearAty; // 默认结束时间年
    private String endMonthAty; // 默认结束时间月
    /**
     * Index into errorRateList of the last applied band. It is left unchanged when a pick is
     * ignored during an exam refresh.
     */
    private int dflIndex = 0; // 默认选中的错误等级的索引
    private String schoolId;
    private String teacherId;
    private String[] times;
    List<RateBean> errorRateList;
    List<String> timeList;
    List<String> questionTypeList;
    /**
     * These stay null until the teacher-info reply arrives. They become empty strings when the
     * picker returns an incomplete choice.
     */
    private String gradeId;
    private String classId;
    private String subjectId;
    /**
     * Class type code of the selected class. Only the exam page is sent this value.
     */
    private String classTypeCode;
    /**
     * Rate value last applied on the exam page. While it is empty, the exam refreshes that read it
     * fall back to "0-1", the whole range.
     */
    private String currentRateValue = "";
    private ShowPopClassTypeSelecterWindow.ClassTypeBean classTypeBeans;
    private ShowPopClassTypeSelecterWindow.ClassTypeBean selectedClassTypeBean;
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_wrong_topic_homework);
        // Binding must come after setContentView so the layout's views exist. Every view field
        // used below depends on it.
        ButterKnife.bind(this);
        // 获取学校
        schoolId = SharePreferenceUtil.getSchoolId(getActivity());
        // 获取老师
        teacherId = SharePreferenceUtil.getStudentTeacherId();
        // 默认隐藏错误率
        screeningConditionErrorRateSpinner.setVisibility(View.GONE);
        // 系统时间
        endTime = DateUtil.convertTimeStampToDateStr(System.currentTimeMillis(), "yyyy-MM");
        // 5个月前的时间
        startTime = DateUtil.monthHandle(new Date(), -5);
        // The same two strings shown here are sent as start and end time with every refresh.
        wrongTopicTimeSearch.setText(startTime + "至" + endTime);
        // Runs after the range is set, because the reply callbacks read startTime and endTime.
        initTabView();
    }

    /**
     * 初始化频道切换控件
     */
    private void initTabView() {
        // 获取年级、班级、科目
        SubjectDetailsService.getInfoByTeacher(getActivity(),
                schoolId,
                Integer.parseInt("62"),
                teacherId,
                new RequestCallback() {
                    @Override
                    public void doCallback(ResultModel model) {
                        // The reply is read as one object with the arrays gradeList, classList and
                        // subjectList. A missing key throws into the catch at the end, so no
                        // defaults are set and no page is loaded.
                        JSONObject obj = (JSONObject) model.getData();
                        try {
                            String id;
                            String gradeName;
                            String className;
                            String classTypeCode;
                            String subjectName;
                            UnitermingBean bean;
                            // 年级
                            JSONArray gradeJsonList = obj.getJSONArray("gradeList");
                            // Lists are rebuilt on each reply. Class entries also keep their
                            // classTypeCode for the exam page.
                            gradeList = new ArrayList<>();
                            for (int i = 0; i < gradeJsonList.length(); i++) {
                                JSONObject resultObj = gradeJsonList.getJSONObject(i);
                                id = resultObj.getString("id");
                                gradeName = resultObj.getString("gradeName");
                                bean = new UnitermingBean(id, gradeName);
                                gradeList.add(bean);
                            }
                            // 班级
                            JSONArray classJsonList = obj.getJSONArray("classList");
                            classList = new ArrayList<>();
                            for (int i = 0; i < classJsonList.length(); i++) {
                                JSONObject resultObj = classJsonList.getJSONObject(i);
                                id = resultObj.getString("id");
                                className = resultObj.getString("className");
                                classTypeCode = resultObj.getString("classTypeCode");
                                bean = new UnitermingBean(id, className, classTypeCode);
                                classList.add(bean);
                            }
                            // 科目
                            JSONArray subjectJsonList = obj.getJSONArray("subjectList");
                            subjectList = new ArrayList<>();
                            for (int i = 0; i < subjectJsonList.length(); i++) {
                                JSONObject resultObj = subjectJsonList.getJSONObject(i);
                                id = resultObj.getString("subjectId");
                                subjectName = resultObj.getString("subjectName");
                                bean = new UnitermingBean(id, subjectName);
                                subjectList.add(bean);
                            }
                            // 默认年级
                            gradeName = "";
                            // The first entry becomes the default. An empty list leaves the id
                            // null and adds nothing to the label.
                            if (gradeList.size() > 0) {
                                bean = gradeList.get(0);
                                gradeId = bean.getId();
                                gradeName = bean.getContent();
                            }
                            // 默认班级
                            className = "";
                            if (classList.size() > 0) {
                                bean = classList.get(0);
                                classId = bean.getId();
                                // Qualified because the local classTypeCode declared above shadows
                                // the field.
                                ClassWrongTopicActivity.this.classTypeCode = bean.getClassTypeCode();
                                className = bean.getContent();
                            }
                            // 默认科目
                            subjectName = "";
                            if (subjectList.size() > 0) {
                                bean = subjectList.get(0);
                                subjectId = bean.getId();
                                subjectName = bean.getContent();
                            }
                            // The three names are joined with no separator.
                            screeningConditionClassTypeTv.setText(gradeName + className + subjectName);
                            // 获取错误等级范围值
                            SubjectDetailsService.getSeriousLevel(getActivity(),
                                    schoolId,
                                    new RequestCallback() {
                                        @Override
                                        public void doCallback(ResultModel model) {
                                            // This reply is read as an array of objects, each
                                            // carrying an itemValue threshold.
                                            JSONArray jsonArray = (JSONArray) model.getData();
                                            try {
                                                RateBean rate;
                                                RateBean rate1;
                                                RateBean rate2;
                                                RateBean rate3;
                                                // 构造错误等级列表数据
                                                errorRateList = new ArrayList<>();
                                                // Header entry with an empty rate value. It always
                                                // sits at index 0, so the bands take spinner
                                                // positions 1 to 4.
                                                rate = new RateBean(0, "", "得分率");
                                                errorRateList.add(rate);
                                                // Bands are built only for exactly three thresholds;
                                                // otherwise the spinner holds only the header. Each
                                                // threshold ends one band and starts the next. For
                                                // example, "0.8", "0.6" and "0.3" give "0.8-1",
                                                // "0.6-0.8", "0.3-0.6" and "0-0.3".
                                                if (jsonArray.length() == 3) {
                                                    String range = jsonArray.getJSONObject(0).getString("itemValue");
                                                    rate1 = new RateBean(0, range + "-1", "个别[" + range + "-1]");
                                                    errorRateList.add(rate1);
                                                    String range2 = jsonArray.getJSONObject(1).getString("itemValue");
                                                    rate2 = new RateBean(1, range2 + "-" + range, "一般[" + range2 + "-" + range + "]");
                                                    errorRateList.add(rate2);
                                                    String range3 = jsonArray.getJSONObject(2).getString("itemValue");
                                                    rate3 = new RateBean(2, range3 + "-" + range2, "普遍[" + range3 + "-" + range2 + "]");
                                                    errorRateList.add(rate3);
                                                    rate3 = new RateBean(3, "0-" + range3, "严重[0-" + range3 + "]");
                                                    errorRateList.add(rate3);
                                                }
                                                // The adapter is set only inside this reply, so the
                                                // spinner stays empty until the levels arrive.
                                                screeningConditionErrorRateSpinner.setAdapter(new SpinnerAdapter(getActivity(), errorRateList));
                                                // 错误率的选择事件
                                                screeningConditionErrorRateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                    @Override
                                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                        // While the exam page reports a refresh, the pick is
                                                        // not applied: dflIndex stays the same and the
                                                        // prompt goes back to the last applied band.
                                                        if (!ExamWrongFragment.getInstance().getIsRefresh()) {
                                                            // The spinner position i is the same as the index
                                                            // into errorRateList.
                                                            screeningConditionErrorRateSpinner.setPrompt(errorRateList.get(i).getRateValue());
                                                            dflIndex = i;
                                                            int currentItem;
                                                            currentItem = viewpager.getCurrentItem();
                                                            // The exam page (index 1) and the quiz page (index 2),
                                                            // where the spinner is shown, are refreshed here.
                                                            // Picking the header sends its empty rate value.
                                                            if (currentItem == 1) {
                                                                RateBean rate = errorRateList.get(dflIndex);
                                                                currentRateValue = rate.getRateValue();
                                                                // The exam page is given the band directly and also
                                                                // as an argument of refreshData.
                                                                ExamWrongFragment.getInstance().setCurrtentRate(currentRateValue);
                                                                ExamWrongFragment.getInstance().refreshData(schoolId,
                                                                        gradeId,
                                                                        classId,
                                                                        subjectId,
                                                                        startTime,
                                                                        endTime,
                                                                        rate.getRateValue(),
                                                                        ClassWrongTopicActivity.this.classTypeCode,
                                                                        1);
                                                            } else if (currentItem == 2) {
                                                                ((QuizWrongFragment) mFragments.get(2)).refreshData(errorRateList.get(dflIndex).getRateValue());
                                                            }
                                                        } else {
                                                            screeningConditionErrorRateSpinner.setPrompt(errorRateList.get(dflIndex).getRateValue());
                                                        }
                                                    }

                                                    @Override
                                                    public void onNothingSelected(AdapterView<?> adapterView) {
                                                    }
                                                });

                                                // 统一更新回家作业错题
                                                HomeworkWrongFragment.getInstance().refreshData(schoolId,
                                                        gradeId,
                                                        classId,
                                                        subjectId,
                                                        startTime,
                                                        endTime,
                                                        1);
                                                // 更新考试错题
                                                if (currentRateValue.isEmpty()) {    // 第一次使用默认的
                                                    // On the first load no band has been picked, so the
                                                    // whole range "0-1" is requested.
                                                    ExamWrongFragment.getInstance().refreshData(schoolId,
                                                            gradeId,
                                                            classId,
                                                            subjectId,
                                                            startTime,
                                                            endTime,
                                                            "0-1",
                                                            ClassWrongTopicActivity.this.classTypeCode,
                                                            1);
                                                } else {                                        // 使用当前选中的错误率
                                                    // Runs when this reply comes again after a band was
                                                    // applied; the current band is kept.
                                                    ExamWrongFragment.getInstance().refreshData(schoolId,
                                                            gradeId,
                                                            classId,
                                                            subjectId,
                                                            startTime,
                                                            endTime,
                                                            currentRateValue,
                                                            ClassWrongTopicActivity.this.classTypeCode,
                                                            1);
                                                }
                                            } catch (Exception e) {
                                                // Failures are only logged, so the spinner and the
                                                // pages keep whatever they showed before.
                                                Log.e("====doCallback", "getSeriousLevel", e);
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            // A failure here also skips the level request, so the spinner is never
                            // filled.
                            Log.e("doCallback======", "getInfoByTeacher", e);
                        }
                    }
                });

        // Runs right after the request is sent, before its reply. Clearing first keeps the list at
        // exactly three pages.
        mFragments.clear();
        mFragments.add(HomeworkWrongFragment.getInstance());
        mFragments.add(ExamWrongFragment.getInstance());
        // The quiz page is a new object each time rather than a shared instance, so it is reached
        // through mFragments.get(2).
        mFragments.add(new QuizWrongFragment());
        segmentTablayout.setTabData(mTitles);
        segmentTablayout.setOnTabSelectListener(this);
        // The adapter reads mFragments, which is filled just above.
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // With swiping off, pages change only through onTabSelect, which is also the only place
        // that shows or hides the spinner.
        viewpager.setNoScroll(true);    //禁止滑动
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 设置两侧缓存的页面数量
        viewpager.setOffscreenPageLimit(1);
    }

    @Override
    public void onTabSelect(int position) {
        // The tab position is the same as the page index.
        viewpager.setCurrentItem(position);
        // The spinner is hidden on the homework page because the homework refreshData takes no
        // rate.
        if (position == 0) {
            screeningConditionErrorRateSpinner.setVisibility(View.GONE);
        } else {
            screeningConditionErrorRateSpinner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    @OnClick({R.id.back_tv, R.id.wrong_topic_time_search, R.id.screening_condition_class_type_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.screening_condition_class_type_tv:  //按年级班级科目选择事件
                // The popup gets the lists from the teacher-info reply and the last positions, and
                // reports back through CallBack.
                ShowPopClassTypeSelecterWindow selecterWindow = new ShowPopClassTypeSelecterWindow(getActivity(),
                        gradeList,
                        classList,
                        subjectList,
                        new ShowPopClassTypeSelecterWindow.ClassTypeSelecterCallBack() {
                            @Override
                            public void CallBack(ShowPopClassTypeSelecterWindow.ClassTypeBean classTypeBean, int[] posList) {
                                // All three parts must be chosen. Otherwise the label resets and
                                // the ids become empty strings, while classTypeCode keeps its
                                // previous value.
                                if (classTypeBean.getmGrade() != null &&
                                        classTypeBean.getmClass() != null &&
                                        classTypeBean.getmSubject() != null) {
                                    screeningConditionClassTypeTv.setText(classTypeBean.getmGrade().getContent() + classTypeBean.getmClass().getContent() + classTypeBean.getmSubject().getContent());
                                    gradeId = classTypeBean.getmGrade().getId();
                                    classId = classTypeBean.getmClass().getId();
                                    classTypeCode = classTypeBean.getmClass().getClassTypeCode();
                                    subjectId = classTypeBean.getmSubject().getId();
                                } else {
                                    screeningConditionClassTypeTv.setText("班级科目");
                                    gradeId = "";
                                    classId = "";
                                    subjectId = "";
                                }
                                selectedClassTypeBean = classTypeBean;
                                // Stored so the next popup opens with these positions.
                                mPosList = posList;
                                int currentItem;
                                currentItem = viewpager.getCurrentItem();
                                // Page 0 refreshes the homework list, page 2 the quiz list and
                                // the exam page the exam list.
                                switch (currentItem) {
                                    case 0:
                                        HomeworkWrongFragment.getInstance().refreshData(schoolId,
                                                gradeId,
                                                classId,
                                                subjectId,
                                                startTime,
                                                endTime,
                                                1);
                                        break;
                                    case 2:
                                        ((QuizWrongFragment) mFragments.get(2)).refreshData(gradeId, classId, subjectId);
                                        break;
                                    default:
                                        // Uses the band last applied on the exam page, or the
                                        // full range when none has been picked.
                                        String rateValue = currentRateValue.isEmpty() ? "0-1" : currentRateValue;
                                        // Reached on the exam page (index 1).
                                        ExamWrongFragment.getInstance().refreshData(schoolId,
                                                gradeId,
                                                classId,
                                                subjectId,
                                                startTime,
                                                endTime,
                                                rateValue,
                                                classTypeCode,
                                                1);
                                        break;
                                }
                            }
                        }, mPosList, false);
                selecterWindow.showPopWindow(view);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes null to the static setters of the two shared page fragments that this screen took
        // through getInstance.
        ExamWrongFragment.setInstance(null);
        HomeworkWrongFragment.setInstance(null);
    }

    // viewpager的适配器
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Always 3, since initTabView fills the list with three pages.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the same index order as the pages.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instances. FragmentPagerAdapter asks for an item only when its
            // manager has no fragment for that position yet.
            return mFragments.get(position);
        }
    }
}
