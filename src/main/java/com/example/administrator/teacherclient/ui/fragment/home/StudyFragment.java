/*
 * Study home tab that draws a line chart of class and grade score rates for one class over a date
 * range, shows score details for one exam, and opens the evaluation resource screen from its
 * buttons. onCreateView prepares the series names and colors, sets a default range from three
 * months back to today, builds the class-picker popup and then loads the teacher's classes. The
 * first class loaded becomes mClassId and triggers getScoreTrendData. Picking another class or a
 * new range changes mClassId or mFromDate and mEndDate and requests the trend again.
 * refreshDataLineChart parses each response and rebuilds the chart and the detail texts.
 * mListScoreTrend is shared between chart drawing and the value-selected listener.
 */
package com.example.administrator.teacherclient.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.study.EvaluationAndTestResourceActivity;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.SelectClassPopupWindowAdapter;
import com.example.administrator.teacherclient.bean.homework.correcthomework.ClassInfoBean;
import com.example.administrator.teacherclient.bean.homework.study.ScoreTrendBean;
import com.example.administrator.teacherclient.bean.homework.study.ScoreTrendParamBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Class.ClassService;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.PopBottomView;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowSelectorTimePopupWindow;
import com.example.administrator.teacherclient.utils.DateUtil;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.ScreenUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.okhttp.HttpCallback;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mpchart.LineChartManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 学习界面
 */
public class StudyFragment extends BaseFragment {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static StudyFragment instance = null;
    @BindView(R.id.linechartview)
    LineChart mTrendOfAchievementLc;
    @BindView(R.id.tv_standard_score)
    TextView mTvStandardScore;
    @BindView(R.id.tv_avg_class_score)
    TextView mTvAvgClassScore;
    @BindView(R.id.tv_grade_score_rate)
    TextView mTvGradeScoreRate;
    @BindView(R.id.tv_class_score_rate)
    TextView mTvClassScoreRate;
    @BindView(R.id.tv_exam_title_name)
    TextView mTvExamTitleName;
    @BindView(R.id.ll_study_info_has_data)
    LinearLayout ll_study_info_has_data;
    @BindView(R.id.ll_study_info_no_data)
    LinearLayout ll_study_info_no_data;
    /**
     * 选择时间的PopupWindow
     */
    private ShowSelectorTimePopupWindow mShowSelectorTimePopupWindow;
    @BindView(R.id.tv_btn_time)
    TextView mBtnTextTime;
    @BindView(R.id.tv_btn_class)
    TextView mBtnTextClass;
    /**
     * 选择班级
     */
    private PopBottomView mSelectClassPopupWindow;
    /**
     * List inside the class popup, found in bindPopChildView; it gets an adapter only after the
     * classes arrive.
     */
    private ListView mClassLv;
    /**
     * Classes in the order the server returns them; index 0 is the default class.
     */
    private List<ClassInfoBean> mClassList;
    /**
     * One x-axis label per trend entry, at the same index as in mListScoreTrend.
     */
    private String[] xValueList;
    /**
     * Legend names in the same order as lineColors and allYValueList: class rate first, grade rate
     * second.
     */
    private List<String> nameList;
    /**
     * Holds two series, index 0 for class score rates and index 1 for grade score rates; it is
     * cleared and refilled on each non-empty response.
     */
    private ArrayList<ArrayList<Float>> allYValueList;
    /**
     * Color resource ids, not resolved color values.
     */
    private List<Integer> lineColors;
    private Unbinder unbinder;

    /**
     * Start and end parts from the last time selection, passed back to the picker when it reopens;
     * all are null until the first selection.
     */
    private String startYearAty;
    private String startMonthAty;
    private String startDayAty;
    private String endYearAty;
    private String endMonthAty;
    private String endDayAty;
    /**
     * Range bounds sent with every trend request; initDateView gives them yyyy-MM-dd defaults.
     */
    private String mFromDate;
    private String mEndDate;
    /**
     * Class whose trend is shown; null until the class list arrives.
     */
    private String mClassId;
    /**
     * Latest trend entries; position i matches chart x index i.
     */
    private List<ScoreTrendBean.DataBean> mListScoreTrend;

    public static StudyFragment getInstance() {
        if (instance == null)
            instance = new StudyFragment();
        return instance;
    }

    @Override
    public void refreshData(Object... object) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_study_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        isActiviy = true;
        // Must run before any response, because refreshDataLineChart fills allYValueList and hands
        // lineColors and nameList to the chart.
        initData();
        // Sets the default range before getAllClassInfo can start the first request with it.
        initDateView();
        // The popup content is inflated apart from the fragment view; initPop wraps it and
        // bindPopChildView finds its list and cancel button.
        View popView = getActivity().getLayoutInflater().inflate(R.layout.pop_list_to_be_changed, null);
        initPop(popView);
        bindPopChildView(popView);
        // Runs after bindPopChildView because its callback sets the adapter on mClassLv.
        getAllClassInfo();
        return view;
    }

    private void initData() {
        lineColors = new ArrayList<>();
        lineColors.add(R.color.home_class_score_rate);
        lineColors.add(R.color.home_grade_score_rate);

        allYValueList = new ArrayList<>();
        nameList = new ArrayList<>();
        mListScoreTrend = new ArrayList<>();
        nameList.add("班级得分率");
        nameList.add("年级得分率");
    }

    /**
     * 请求得分趋势数据
     */
    private void getScoreTrendData() {
        // The request combines the current class and date range with the subject and school ids
        // from shared preferences.
        ScoreTrendParamBean paramBean = new ScoreTrendParamBean();
        paramBean.setClassId(mClassId);
        paramBean.setFromDate(mFromDate);
        paramBean.setEndDate(mEndDate);
        paramBean.setSubjectId(SharePreferenceUtil.getSubjectId());
        paramBean.setSchoolId(SharePreferenceUtil.getSchoolId(getActivity()));

        // Only a success updates the screen; on failure or lost connection the previous chart and
        // texts stay as they were.
        new HttpImpl().getScoreTrendData(paramBean, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                refreshDataLineChart(response);
            }

            @Override
            public void onFailure(int errcode, String message) {
                super.onFailure(errcode, message);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
            }
        });
    }

    /**
     * 刷新得分趋势折线图和分数信息
     */
    private void refreshDataLineChart(String json) {
        // If meta is missing, success is false or data is null, nothing on screen changes.
        ScoreTrendBean trendInfoBean = new Gson().fromJson(json, ScoreTrendBean.class);
        if (trendInfoBean.getMeta() != null) {
            boolean success = trendInfoBean.getMeta().isSuccess();
            if (success && trendInfoBean.getData() != null) {
                // 真实数据
                mListScoreTrend = trendInfoBean.getData();
                // 刷新
                if (mListScoreTrend.size() > 0) {
                    mTrendOfAchievementLc.setVisibility(View.VISIBLE);
                    allYValueList.clear();
                    // The label array is sized to the entry count so that label i lines up with
                    // point i of both series.
                    xValueList = new String[mListScoreTrend.size()];
                    ArrayList<Float> yValues1 = new ArrayList<>();
                    ArrayList<Float> yValues2 = new ArrayList<>();
                    for (int i = 0; i < mListScoreTrend.size(); i++) {
                        // A null exam date gives an empty label and is stored back as "";
                        // otherwise the numeric string is parsed with Long.parseLong and formatted
                        // by DateUtil.dateToStr.
                        if (mListScoreTrend.get(i).getExamDate() == null) {
                            mListScoreTrend.get(i).setExamDate("");
                            xValueList[i] = "";
                        } else {
                            xValueList[i] = DateUtil.dateToStr(Long.parseLong(mListScoreTrend.get(i).getExamDate()));
                        }
                        // Each entry adds one point to each series, so three exams give two series
                        // of three points each.
                        yValues1.add(mListScoreTrend.get(i).getClassScoreRate());
                        yValues2.add(mListScoreTrend.get(i).getGradeScoreRate());
                    }
                    allYValueList.add(yValues1);
                    allYValueList.add(yValues2);
                    // The colors, names, labels and series are passed as parallel lists in
                    // class-then-grade order.
                    LineChartManager lineChartManager = new LineChartManager(getActivity(), mTrendOfAchievementLc, lineColors, nameList, xValueList, allYValueList);
                    lineChartManager.initLineChart();
                    mTrendOfAchievementLc.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                        @Override
                        public void onValueSelected(Entry e, Highlight h) {
                            // The highlighted x value is truncated to an int and used as an index
                            // into mListScoreTrend; the size check skips indexes past its end.
                            int index = (int) h.getX();
                            if (mListScoreTrend != null && mListScoreTrend.size() > index) {
                                mTvStandardScore.setText(mListScoreTrend.get(index).getStandardScore() + "");
                                mTvAvgClassScore.setText(mListScoreTrend.get(index).getAvgClassScore() + "");
                                // Rates get a percent sign appended, while the scores and the exam
                                // name are shown as plain text.
                                mTvGradeScoreRate.setText(mListScoreTrend.get(index).getGradeScoreRate() + "%");
                                mTvClassScoreRate.setText(mListScoreTrend.get(index).getClassScoreRate() + "%");
                                mTvExamTitleName.setText(mListScoreTrend.get(index).getExamName() + "");

                            }
                        }

                        @Override
                        public void onNothingSelected() {

                        }
                    });
                    // After redrawing, the details show the newest entry; with 5 entries that is
                    // index 4.
                    if (mListScoreTrend.size() > 0) {
                        mTvStandardScore.setText(mListScoreTrend.get(mListScoreTrend.size() - 1).getStandardScore() + "");
                        mTvAvgClassScore.setText(mListScoreTrend.get(mListScoreTrend.size() - 1).getAvgClassScore() + "");
                        mTvGradeScoreRate.setText(mListScoreTrend.get(mListScoreTrend.size() - 1).getGradeScoreRate() + "%");
                        mTvClassScoreRate.setText(mListScoreTrend.get(mListScoreTrend.size() - 1).getClassScoreRate() + "%");
                        mTvExamTitleName.setText(mListScoreTrend.get(mListScoreTrend.size() - 1).getExamName() + "");
                    }
                    // Shows the chart and details panel and hides the empty-state panel.
                    ll_study_info_has_data.setVisibility(View.VISIBLE);
                    ll_study_info_no_data.setVisibility(View.GONE);
                }else{
                    // A successful response with an empty list shows the empty-state panel
                    // instead.
                    ll_study_info_has_data.setVisibility(View.GONE);
                    ll_study_info_no_data.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // Only sets the flag; all loading starts from onCreateView.
        if (!isFirstLoad) {
            isFirstLoad = true;
        }
    }

    @OnClick({R.id.btn_standard, R.id.btn_day_work, R.id.btn_parent, R.id.btn_classroom_test, R.id.tv_btn_more, R.id.tv_btn_class, R.id.tv_btn_time, R.id.btn_knowledge_report,R.id.btn_btn_class_self_study})
    public void onClick(View view) {
        // The type defaults to 0 and maps as follows: standard 0, daily work and more 1, parent 2,
        // classroom test 3, knowledge report 4, class self-study 5.
        int type = 0;
        switch (view.getId()) {
            case R.id.btn_knowledge_report:
                type = 4;
                break;
            case R.id.btn_btn_class_self_study:
                type = 5;
                break;
            case R.id.btn_standard:
                type = 0;
                break;
            case R.id.btn_day_work:
            case R.id.tv_btn_more:
                type = 1;
                break;
            case R.id.btn_parent:
                type = 2;
                break;
            case R.id.btn_classroom_test:
                type = 3;
                break;
            case R.id.tv_btn_class:
                showClassPop();
                break;
            case R.id.tv_btn_time:
                // 显示选择时间的PopupWindow
                showTimePop(view);
                break;
        }
        // The class and time buttons only open popups; every other bound id also opens the
        // resource screen with its type.
        if (R.id.tv_btn_time != view.getId() && R.id.tv_btn_class != view.getId()) {
            startLocalActivity(type);
        }
    }

    /**
     * 班级选择列表
     */
    private void initPop(View headPop) {
        // The popup is one third of the screen width wide, and its height wraps its content.
        mSelectClassPopupWindow = new PopBottomView(headPop, ScreenUtil.getWidth(getActivity()) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSelectClassPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mSelectClassPopupWindow.setTouchable(true);
        // Focusable, so the popup takes input focus while it is shown.
        mSelectClassPopupWindow.setFocusable(true);
    }

    /**
     * 设置弹出框的控件事件
     *
     * @param pop
     */
    private void bindPopChildView(View pop) {
        // Cancel only closes the popup and leaves the selected class unchanged.
        TextView mClassCancel = (TextView) pop.findViewById(R.id.list_to_be_changed_cancel);
        mClassLv = (ListView) pop.findViewById(R.id.lv_list_to_be_changed);
        mClassCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectClassPopupWindow.dismiss();
            }
        });
    }

    /**
     * 获得所有班级信息
     */
    private void getAllClassInfo() {
        // A new empty list is created on each call and filled later in the callback.
        mClassList = new ArrayList<ClassInfoBean>();
        ClassService.getClassByTeacherId(getActivity(), SharePreferenceUtil.getStudentTeacherId(), new RequestCallback() {
            @Override
            public void doCallback(ResultModel result) {
                try {
                    // The data is read as a JSONArray; any exception below is caught, which leaves
                    // no adapter set and sends no request.
                    JSONArray dataArray = (JSONArray) result.getData();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject dataInfo = dataArray.getJSONObject(i);
                        ClassInfoBean classInfoBean = new ClassInfoBean(dataInfo.getString("classId"), dataInfo
                                .getString("className"));
                        // The first class becomes the default mClassId for the initial request.
                        if (i == 0) {
                            mClassId = classInfoBean.getClassId();
                        }
                        mClassList.add(classInfoBean);
                    }
                    mClassLv.setAdapter(new SelectClassPopupWindowAdapter(mClassList, getActivity()));
                    // 显示班级列表item事件
                    mClassLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Tapping the class that is already selected only closes the popup and
                            // sends no new request.
                            if (!mClassId.equals(mClassList.get(position).getClassId())) {
                                mClassId = mClassList.get(position).getClassId();
                                mBtnTextClass.setText(mClassList.get(position).getClassName());
                                // 获取班级趋势图表
                                getScoreTrendData();
                            }
                            mSelectClassPopupWindow.dismiss();
                        }
                    });
                    // Loads the first class's trend with the default date range.
                    if (mClassList != null && mClassList.size() > 0) {
                        mBtnTextClass.setText(mClassList.get(0).getClassName());
                        // 获取班级趋势图表
                        getScoreTrendData();
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * 显示班级的PopupWindow
     */
    private void showClassPop() {
        // A popup that is already showing is closed and then shown again from the center; while no
        // classes are loaded it stays closed.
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
     * 初始化默认时间范围
     */
    private void initDateView() {
        // The end date is today and the start date comes from DateUtil.get3MonthBefore, both as
        // yyyy-MM-dd strings.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        mEndDate = format.format(new Date());
        mFromDate = DateUtil.get3MonthBefore();
        // The button shows the start date, the localized "to" string and the end date.
        mBtnTextTime.setText(mFromDate + getString(R.string.to) + mEndDate);
    }

    /**
     * 显示选择时间的PopupWindow
     *
     * @param v
     */
    private void showTimePop(View v) {
        // A new picker is built on each tap and seeded with the parts of the previous selection,
        // which are null the first time.
        mShowSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(getActivity(), new ShowSelectorTimePopupWindow
                .DateChooseInterface() {
            @Override
            public void getDateTime(String time, String starYear, String starMonth, String startDay, String endYear,
                                    String endMonth, String endDay) {
                // Closes the picker before the fragment's range is updated and the new request is
                // sent.
                mShowSelectorTimePopupWindow.cancelPopWindow();
                startYearAty = starYear;
                startMonthAty = starMonth;
                startDayAty = startDay;
                endYearAty = endYear;
                endMonthAty = endMonth;
                endDayAty = endDay;
                // The time string is split on a space; the first token becomes the start date and
                // the second the end date.
                String[] times = time.split(" ");
                mFromDate = times[0];
                mEndDate = times[1];
                mBtnTextTime.setText(mFromDate + getString(R.string.to) + mEndDate);
                // 根据选择的时间获取趋势图表
                getScoreTrendData();
            }
        }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty, 3);
        mShowSelectorTimePopupWindow.showPopWindow(v);
    }

    /**
     * 启动测评资源页面
     */
    private void startLocalActivity(int type) {
        // Starts the screen only when the inherited isFastClick returns true.
        if (isFastClick()) {
            Intent intent = new Intent(getActivity(), EvaluationAndTestResourceActivity.class);
            intent.putExtra("resource_page_type", type);
            startActivity(intent);
        }
    }

    /**
     * TextView 某个区域字体颜色改变
     *
     * @param string
     * @param text
     * @return
     */
    public CharSequence changeTextColor(String string, String text) {
        // Colors only the first occurrence of text black and returns the string unstyled if text
        // is absent; for example "Score 90" with "90" gives index 6 and a span from 6 to 8.
        SpannableStringBuilder style = new SpannableStringBuilder(string);
        int index = string.indexOf(text);
        if (index != -1) {
            style.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.black)), index, index + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return style;
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings made in onCreateView; the bound views must not be
        // touched afterwards.
        unbinder.unbind();
        super.onDestroyView();
    }
}
