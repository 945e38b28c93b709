/*
 * Shows a teacher's home page: three bar charts and a pie chart of class statistics, plus a list
 * of up to ten knowledge points with their class and grade score rates. onCreateView binds the
 * views and sets a default date range that ends today. It builds the class popup and asks for the
 * teacher's classes; the first class returned becomes mClassId and starts both statistics
 * requests. Picking another class or date range in the popups updates mClassId or
 * mFromDate/mEndDate and sends both requests again. Network callbacks check isCreated before
 * touching views, and onDestroyView clears mClassId and isCreated, so resume and visibility
 * changes skip requests until a class is loaded again.
 */
package com.example.administrator.teacherclient.ui.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.correcthomework.CorrectHomeworkActivity;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.SelectClassPopupWindowAdapter;
import com.example.administrator.teacherclient.bean.homework.correcthomework.ClassInfoBean;
import com.example.administrator.teacherclient.bean.homework.study.EducationStatisticsBean;
import com.example.administrator.teacherclient.bean.homework.study.EducationStatisticsParamBean;
import com.example.administrator.teacherclient.bean.homework.study.KnowledgePointAnalysisBean;
import com.example.administrator.teacherclient.bean.homework.study.KnowledgePointAnalysisParamBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Class.ClassService;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.PopBottomView;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowSelectorTimePopupWindow;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.DateUtil;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.ScreenUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.utils.okhttp.HttpCallback;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mpchart.ColumnarChartUtil;
import mpchart.HomePagePieChartManger;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewHomePageFragment extends BaseFragment {
    /**
     * True from onCreateView until onDestroyView. The response callbacks and setUserVisibleHint
     * check it so that work arriving after the view is gone never touches views that ButterKnife
     * has already unbound.
     */
    protected boolean isCreated = false;
    @BindView(R.id.wrong_bar_chart)
    BarChart wrongBarChart;
    @BindView(R.id.review_pie_chart)
    PieChart reviewPieChart;
    @BindView(R.id.resource_bar_chart)
    BarChart resourceBarChart;
    @BindView(R.id.daily_bar_chart)
    BarChart dailyBarChart;
    @BindView(R.id.tv_weak_know)
    TextView mTvWeakKnow;
    @BindView(R.id.ed_btn_class)
    TextView mTvBtnClass;
    @BindView(R.id.ed_btn_time)
    TextView mTvBtnTime;
    @BindView(R.id.tv_btn_sort)
    TextView mTvBtnSort;
    @BindView(R.id.listview_Know_report)
    ListView mListViewKnowReport;
    @BindView(R.id.layout_no_data)
    LinearLayout mLayoutNoData;
    @BindView(R.id.include_knowledge)
    View include_knowledge;
    /**
     * Replaced with a new manager on every pie chart update.
     */
    HomePagePieChartManger mHomePagePieChartManger;
    private ListView mClassLv;
    private PopBottomView mSelectClassPopupWindow;
    /**
     * Date range sent with both requests. initDateView sets it and the time popup replaces it.
     */
    private String mFromDate;
    private String mEndDate;
    private ShowSelectorTimePopupWindow mShowSelectorTimePopupWindow;
    /**
     * These six parts stay null until the first choice in the time popup. They are passed into
     * each new ShowSelectorTimePopupWindow that showTimePop creates.
     */
    private String startYearAty;
    private String startMonthAty;
    private String startDayAty;
    private String endYearAty;
    private String endMonthAty;
    private String endDayAty;
    private List<ClassInfoBean> mClassList;
    /**
     * The selected class id. An empty or null value means no class is loaded, and
     * setUserVisibleHint and onResume then skip the statistics request.
     */
    private String mClassId;
    /**
     * The single list that the knowledge adapter shows. convertJsonKnowledgePoint clears and
     * refills it with at most ten entries, and both sort methods reorder it in place.
     */
    private List<KnowledgePointAnalysisBean.DataBean> mListData;
    private KnowReportAdapter mKnowReportAdapter;
    Unbinder unbinder;
    private int mSubjectId;

    /**
     * Returns one shared instance, created on the first call and kept until it is destroyed.
     * isCreated and mClassId are reset in onDestroyView because the same object is reused across
     * view lifecycles.
     */
    public static NewHomePageFragment getInstance() {
        // Because a retained instance outlives its views, every per-view field is rebuilt in
        // onCreateView.
        if (instance == null) {
            instance = new NewHomePageFragment();
        }
        return instance;
    }

    /**
     * Shared by getInstance; onDestroy clears it.
     */
    private static NewHomePageFragment instance;

    @Override
    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before onCreateView, when the chart views are still
        // unbound, so the request waits for a created view and a known class.
        if (isCreated && isVisibleToUser && !TextUtils.isEmpty(mClassId)) {
            getEducationStatistics();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only the charts on each resume once a class is loaded; the knowledge list is
        // not requested here.
        if (!TextUtils.isEmpty(mClassId)) {
            getEducationStatistics();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the XML root are not applied.
        View v = inflater.inflate(R.layout.fragment_new_home_page, null);
        unbinder = ButterKnife.bind(this, v);
        // Set before the requests below are started so that their callbacks are not discarded.
        isCreated = true;
        // Sets the default range so every later request has dates to send.
        initDateView();
        View popView = getActivity().getLayoutInflater().inflate(R.layout.pop_list_to_be_changed,
                null);
        // The popup and mClassLv must exist before the class response arrives, because that
        // callback sets the adapter and item listener on mClassLv.
        initPop(popView);
        bindPopChildView(popView);
        getAllClassInfo();
        // Creates mListData and its adapter, which convertJsonKnowledgePoint later clears, fills
        // and notifies.
        initListAdapter();
        return v;
    }

    private void initPop(View popView) {
        // The popup is one third of the screen width, and its height wraps its content.
        mSelectClassPopupWindow = new PopBottomView(popView, ScreenUtil.getWidth(getActivity()) / 3, LinearLayout.LayoutParams.WRAP_CONTENT);
        //给弹出窗口实例设置动画效果
        mSelectClassPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mSelectClassPopupWindow.setTouchable(true);
        mSelectClassPopupWindow.setFocusable(true);
    }

    /**
     * 绑定popupwindow的子视图布局
     *
     * @param popView
     */
    private void bindPopChildView(View popView) {
        // Cancel only closes the popup; the item listener set in getAllClassInfo handles the
        // choice of a class.
        TextView cancel = (TextView) popView.findViewById(R.id.list_to_be_changed_cancel);
        mClassLv = (ListView) popView.findViewById(R.id.lv_list_to_be_changed);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mSelectClassPopupWindow.dismiss();
            }
        });

    }

    /**
     * Draws the slices in the order unread, read, uncommitted, and the colors below follow the
     * same order. When all three counts are 0, each is drawn as 1 so three equal slices still
     * show, and isAllZero makes the center text report 0. For example, (0, 0, 0) draws slices 1,
     * 1, 1, and the center reads the unread label, a newline, then "0" and the unit.
     */
    private synchronized void updatePieChart(int read, int unread, int uncommittedCnt) {
        // TODO 还有判断全部相等的情况。
        boolean isAllZero = false;
        // The all-zero case is the only one replaced; any other combination, including a single
        // zero count, is drawn as it is.
        if (read == 0 && unread == 0 && uncommittedCnt == 0) {
            read = 1;
            unread = 1;
            uncommittedCnt = 1;
            isAllZero = true;
        }
        mHomePagePieChartManger = new HomePagePieChartManger(reviewPieChart,getActivity());
        final List<PieEntry> pieEntries = new ArrayList<>();
        // The third argument is the entry's data, a label string that getData() later reads back
        // for the center text.
        pieEntries.add(new PieEntry(unread, "", UiUtil.getString(R.string.home_unread_homework))
        );
        pieEntries.add(new PieEntry(read, "", UiUtil.getString(R.string.home_read_homework)));
        pieEntries.add(new PieEntry(uncommittedCnt, "", UiUtil.getString(R.string
                .home_uncommit_homework)));
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(UiUtil.getColor(R.color.home_pie_unread));
        colors.add(UiUtil.getColor(R.color.home_pie_read));
        colors.add(UiUtil.getColor(R.color.home_pie_uncommit));
        mHomePagePieChartManger.showPieChart(pieEntries,colors);

        // 默认展示pie
        PieEntry e = pieEntries.get(0);
        // The center text defaults to the first entry, unread. It shows the label, a newline, the
        // count cast to int, then the unit; an unread count of 5 gives the label, "\n5" and the
        // unit.
        String content;
        if (!isAllZero) {
            content = e.getData() + "\n" + (int) e.getValue() + UiUtil.getString(R.string
                    .home_people_unit);
            reviewPieChart.setCenterText(content);
        } else {
            content = e.getData() + "\n" + 0 + UiUtil.getString(R.string.home_people_unit);
            reviewPieChart.setCenterText(content);
        }
        // Copied into a final local so the anonymous listener can read it.
        final boolean finalIsAllZero = isAllZero;
        reviewPieChart.setOnChartValueSelectedListener(new
                OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        if (e instanceof PieEntry) {
                            String content = ((PieEntry) e).getData() + "\n" + (int) ((PieEntry)
                                    e).getValue() + UiUtil.getString(R.string.home_people_unit);

                            reviewPieChart.setCenterText(content);
                        }

                        // In the all-zero case this replaces the text set above, whose value would
                        // be the placeholder 1, with 0.
                        if (finalIsAllZero) {
                            String content = ((PieEntry) e).getData() + "\n" + 0 + UiUtil
                                    .getString(R.string.home_people_unit);
                            reviewPieChart.setCenterText(content);
                        }
                    }

                    @Override
                    public void onNothingSelected() {
                        // When the selection is cleared, the center goes back to the unread entry.
                        PieEntry e = pieEntries.get(0);
                        String content = e.getData() + "\n" + (int) e.getValue() + UiUtil
                                .getString(R.string.home_people_unit);
                        reviewPieChart.setCenterText(content);

                        if (finalIsAllZero) {
                            String content2 = e.getData() + "\n" + 0 + UiUtil.getString(R.string
                                    .home_people_unit);
                            reviewPieChart.setCenterText(content2);
                        }
                    }
                });
    }

    @OnClick({R.id.ed_btn_class, R.id.ed_btn_time, R.id.tv_btn_sort, R.id.tv_watch_all})
    public void onViewClicked(View view) {
        List<KnowledgePointAnalysisBean.DataBean> listData;
        // A single handler serves four ids bound by @OnClick.
        switch (view.getId()) {
            case R.id.tv_watch_all:
                ActivityUtil.toActivity(getActivity(), new Intent(getActivity(), CorrectHomeworkActivity.class));
                break;
            case R.id.ed_btn_class:
                showClassPop();
                break;
            case R.id.ed_btn_time:
                showTimePop(view);
                break;
            case R.id.tv_btn_sort:
                // The button text holds the current order. If it shows the low-to-high label, the
                // list is sorted high to low and the label flips, and the other way round. Both
                // sorts reorder mListData in place and return it, so the new adapter wraps the
                // same list object.
                if (mTvBtnSort.getText().equals(UiUtil.getString(R.string.txt_from_l_to_h))) {
                    listData = fromHighToLowSort(mListData);
                    mTvBtnSort.setText(UiUtil.getString(R.string.txt_from_h_to_l));
                } else {
                    listData = fromLowToHighSort(mListData);
                    mTvBtnSort.setText(UiUtil.getString(R.string.txt_from_l_to_h));
                }
                mKnowReportAdapter = new KnowReportAdapter(getActivity(), listData);
                mListViewKnowReport.setAdapter(mKnowReportAdapter);
                break;
            default:
                break;
        }
    }

    /**
     * Builds three lists of three values in the same order for the resource, daily-test and
     * wrong-exercise charts, so their bars line up. The counts are cast to float, and each chart
     * gets its own new ColumnarChartUtil.
     */
    private void updataChart(EducationStatisticsBean.DataBean dataBean) {
        ArrayList<Float> listResource = new ArrayList<>();
        listResource.add((float) dataBean.getPushResourceCnt()); //老师平均
        listResource.add((float) dataBean.getTopPushResourceCnt());//年级最高
        listResource.add((float) dataBean.getAvgPushResourceCnt());//年级平均

        ArrayList<Float> listdaily = new ArrayList<>();
        listdaily.add((float) dataBean.getDialyTestCnt()); //老师平均
        listdaily.add((float) dataBean.getTopDialyTestCnt());//年级最高
        listdaily.add((float) dataBean.getAvgDialyTestCnt());//年级平均

        ArrayList<Float> listWrong = new ArrayList<>();
        listWrong.add((float) dataBean.getWrongExerciseCnt()); //老师平均
        listWrong.add((float) dataBean.getTopWrongExerciseCnt());//年级最高
        listWrong.add((float) dataBean.getAvgWrongExerciseCnt());//年级平均

        ColumnarChartUtil resourceChart = new ColumnarChartUtil(getActivity(), resourceBarChart,
                listResource);
        resourceChart.initDataChart();

        ColumnarChartUtil dailyChart = new ColumnarChartUtil(getActivity(), dailyBarChart,
                listdaily);
        dailyChart.initDataChart();

        ColumnarChartUtil wrongChart = new ColumnarChartUtil(getActivity(), wrongBarChart,
                listWrong);
        wrongChart.initDataChart();

    }

    private void initListAdapter() {
        // Starts empty, so the list shows nothing until the knowledge-point response arrives.
        mListData = new ArrayList<>();
        mKnowReportAdapter = new KnowReportAdapter(getActivity(), mListData);
        mListViewKnowReport.setAdapter(mKnowReportAdapter);
    }

    private void getAllClassInfo() {
        mClassList = new ArrayList<>();
        // Queries with the teacher id stored in preferences. The response data is read as a
        // JSONArray of objects with classId and className keys.
        ClassService.getClassByTeacherId(getActivity(), SharePreferenceUtil.getStudentTeacherId(), new RequestCallback() {
            @Override
            public void doCallback(ResultModel resultModel) {
                Log.d("NewHomePage", "getClassByTeacherId:" + resultModel);
                try {
                    // A cast failure or a missing key throws into the catch below, which only
                    // logs. In that case mClassList keeps the entries parsed so far and the popup
                    // gets no adapter or listener.
                    JSONArray dataArray = (JSONArray) resultModel.getData();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject dataInfo = dataArray.getJSONObject(i);
                        ClassInfoBean bean = new ClassInfoBean(dataInfo.getString("classId"),
                                dataInfo.getString("className"));
                        // The first class in the response becomes the default selection, and its
                        // name is shown on the class button.
                        if (i == 0) {
                            mClassId = bean.getClassId();
                            mTvBtnClass.setText(bean.getClassName());
                        }
                        mClassList.add(bean);
                    }
                    mClassLv.setAdapter(new SelectClassPopupWindowAdapter(mClassList, getActivity()));
                    mClassLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position,
                                                long id) {
                            // Tapping the class that is already selected only closes the popup and
                            // sends no request.
                            if (!mClassId.equals(mClassList.get(position).getClassId())) {
                                mClassId = mClassList.get(position).getClassId();
                                mTvBtnClass.setText(mClassList.get(position).getClassName());
                                getEducationStatistics();
                                getKnowledgePointAnalysis();
                            }
                            mSelectClassPopupWindow.dismiss();
                        }
                    });
                    // An empty array leaves mClassId as it was and sends no request.
                    if (mClassList != null && mClassList.size() > 0) {
                        getEducationStatistics();
                        getKnowledgePointAnalysis();
                    }

                } catch (Exception e) {
                    //数据转换出错
                    Log.e("NewHomePage", "getClassByTeacherId parse error", e);
                }
            }
        });
    }

    private void showClassPop() {
        // A showing popup is closed and shown again. Nothing opens until at least one class has
        // loaded.
        if (mSelectClassPopupWindow != null) {
            if (mSelectClassPopupWindow.isShowing()) {
                mSelectClassPopupWindow.dismiss();
            }
            if (mClassList != null && mClassList.size() > 0) {
                mSelectClassPopupWindow.showFromCenter();
            }
        }
    }

    private void initDateView() {
        // The end date is today in yyyy-MM-dd form, the start date comes from
        // DateUtil.get3MonthBefore(), and the button shows start, the "to" string, then end.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        mEndDate = formatter.format(date);
        mFromDate = DateUtil.get3MonthBefore();
        mTvBtnTime.setText(mFromDate + getString(R.string.to) + mEndDate);
    }

    private void showTimePop(View view) {
        // A new popup is built each time the button is tapped, with the last chosen date parts
        // passed in.
        mShowSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(getActivity(), new ShowSelectorTimePopupWindow.DateChooseInterface() {
            @Override
            public void getDateTime(String time, String starYear, String starMonth, String startDay, String endYear, String endtMonth, String endDay) {
                mShowSelectorTimePopupWindow.cancelPopWindow();
                // 保存选中的时间
                startYearAty = starYear;
                startMonthAty = starMonth;
                startDayAty = startDay;
                endYearAty = endYear;
                endMonthAty = endtMonth;
                endDayAty = endDay;
                // time must hold the start and end dates separated by a space. The first token
                // becomes mFromDate and the second mEndDate; a value with no space throws
                // ArrayIndexOutOfBoundsException.
                String[] times = time.split(" ");
                String fromDate = times[0];
                String toDate = times[1];
                mFromDate = fromDate;
                mEndDate = toDate;
                mTvBtnTime.setText(fromDate + getString(R.string.to) + toDate);
                // Both requests run again with the new range and the current class.
                getEducationStatistics();
                getKnowledgePointAnalysis();
            }
        }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty, 3);
        mShowSelectorTimePopupWindow.showPopWindow(view);

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... objects) {

    }

    private void getEducationStatistics() {
        // Sends the teacher id, uid, class and date range, plus the subject id when one is stored.
        EducationStatisticsParamBean paramBean = new EducationStatisticsParamBean();
        paramBean.setTeacherId(SharePreferenceUtil.getTeacherId());
        paramBean.setuId(SharePreferenceUtil.getUid());
        paramBean.setClassId(mClassId);
        paramBean.setFromDate(mFromDate);
        paramBean.setEndDate(mEndDate);
        String subjectId = SharePreferenceUtil.getSubjectId();
        if (!TextUtils.isEmpty(subjectId)) {
            // A stored subject that is not numeric throws NumberFormatException. When the subject
            // is empty, no subject id is set.
            int id = Integer.valueOf(subjectId);
            paramBean.setSubjectId(id);
        }
        new HttpImpl().getTeacherEducationStatisticsByClass(paramBean, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // A response that arrives after onDestroyView is dropped, since the chart views
                // are no longer bound.
                if (!isCreated) {
                    return;
                }
                updataViewEducationStatistics(json);
            }

            @Override
            public void onFailure(int code, String message) {
                // Failures only reach the base callback, so the charts keep their earlier content.
                super.onFailure(code, message);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
            }
        });
    }

    private void updataViewEducationStatistics(String json) {
        // The charts change only when meta is present, success is true and result is non-null;
        // otherwise the previous charts stay.
        EducationStatisticsBean bean = new Gson().fromJson(json, EducationStatisticsBean.class);
        if (bean.getMeta() != null) {
            boolean success = bean.getMeta().isSuccess();
            if (success) {
                //更新展示
                if (bean.getResult() != null) {
                    updataChart(bean.getResult());

                    updatePieChart(bean.getResult().getReadCnt(), bean.getResult().getUnreadCnt(),
                            bean.getResult().getUncommittedCnt());
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mClassId = ""; //网络请求判断用。
        isCreated = false;
        // Runs after isCreated is cleared, so any callback arriving from now on returns before it
        // reaches the nulled view fields.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Clears the shared reference only when it points to this object, so the next getInstance
        // builds a new fragment.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void getKnowledgePointAnalysis() {
        KnowledgePointAnalysisParamBean param = new KnowledgePointAnalysisParamBean();
        // Sends the class, the stored subject when present, the date range and a scoring rank of
        // 1.
        param.setClassId(mClassId);
        String subject = SharePreferenceUtil.getSubjectId();
        if (!TextUtils.isEmpty(subject)) {
            mSubjectId = Integer.valueOf(subject);
            param.setSubjectId(mSubjectId);
        }
        param.setFromDate(mFromDate);
        param.setEndDate(mEndDate);
        param.setScoringRank(1);
        new HttpImpl().getKnowledgePointAnalysis(param, new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (!isCreated) {
                    return;
                }
                convertJsonKnowledgePoint(json);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
            }
        });
    }

    /**
     * 界面展示得分率前10,
     * 统计出得力率小于50的知识点个数
     *
     * @param json
     */
    private void convertJsonKnowledgePoint(String json) {
        KnowledgePointAnalysisBean bean = new Gson().fromJson(json, KnowledgePointAnalysisBean.class);
        if (bean.getMeta() != null) {
            boolean success = bean.getMeta().isSuccess();
            if (success && bean.getData() != null) {
                // Clears the same list the adapter holds, then keeps the first ten entries in
                // response order. count covers every entry, not only the ten shown. With 15
                // entries, 12 of them below 50, the list shows 10 rows and the weak count reads
                // 12.
                mListData.clear();
                // 统计得分率满足条件的
                int count = 0;
                List<KnowledgePointAnalysisBean.DataBean> listBean = bean.getData();
                for (KnowledgePointAnalysisBean.DataBean dataBean : listBean) {
                    if (mListData.size() == 10) {
                    }
                    if (mListData.size() < 10) {//填充10个
                        mListData.add(dataBean);
                    }
                    if (dataBean.getClassScoreRate() < 50) {
                        count++;
                    }
                }
                // The adapter receives the same list object it already held and is told to redraw.
                mKnowReportAdapter.updataInfo(mListData);
                mTvWeakKnow.setText(count + "");
                // An empty result shows the no-data layout and hides the knowledge section;
                // otherwise the reverse.
                if (mListData.size() > 0) {
                    mLayoutNoData.setVisibility(View.GONE);
                    include_knowledge.setVisibility(View.VISIBLE);
                } else {
                    mLayoutNoData.setVisibility(View.VISIBLE);
                    include_knowledge.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 按照得分率由高到底排序
     */
    private List<KnowledgePointAnalysisBean.DataBean> fromHighToLowSort(List<KnowledgePointAnalysisBean.DataBean> arr) {
        // Insertion sort, in place, by class score rate from high to low. The inner loop stops at
        // the first earlier element that is greater or equal, so equal rates keep their order.
        // [40, 70, 55] becomes [70, 40, 55] and then [70, 55, 40].
        for (int i = 1; i < arr.size(); i++) {
            for (int j = i; j > 0; j--) {
                if (arr.get(j).getClassScoreRate() <= arr.get(j - 1).getClassScoreRate()) {
                    break;
                }
                KnowledgePointAnalysisBean.DataBean temp = arr.get(j);
                arr.set(j, arr.get(j - 1));
                arr.set(j - 1, temp);
            }
        }
        return arr;
    }

    /**
     * 按照得分率由低到高排序
     */
    private List<KnowledgePointAnalysisBean.DataBean> fromLowToHighSort(List<KnowledgePointAnalysisBean.DataBean> arr) {
        // Exchange sort, in place, from low to high: each pass swaps a smaller later value into
        // slot i until that slot holds the minimum of the rest. [70, 40, 55] becomes [40, 70, 55]
        // and then [40, 55, 70]. Equal rates are never swapped with each other.
        for (int i = 0, leg = arr.size(); i < leg; i++) {
            for (int j = i + 1; j < leg; j++) {
                if (arr.get(i).getClassScoreRate() > arr.get(j).getClassScoreRate()) {
                    KnowledgePointAnalysisBean.DataBean first = arr.get(i);
                    arr.set(i, arr.get(j));
                    arr.set(j, first);
                }
            }
        }
        return arr;
    }

    /**
     * Shows one row per knowledge point. Rows are numbered from 1 and striped, and a row is
     * highlighted when the class rate is below the grade rate.
     */
    class KnowReportAdapter extends BaseAdapter {

        private Context mContext;
        private List<KnowledgePointAnalysisBean.DataBean> listData;

        public KnowReportAdapter(Context context, List<KnowledgePointAnalysisBean.DataBean> listData) {
            this.mContext = context;
            this.listData = listData;
        }

        public void updataInfo(List<KnowledgePointAnalysisBean.DataBean> listData) {
            this.listData = listData;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Returns 0 when there is no context, otherwise the list size.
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
            ViewHolder viewHolder;
            if (convertView == null) {
                // A row is inflated only when no recycled view is given; its ViewHolder is stored
                // as the tag and read back on reuse.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_know_report_layout, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            KnowledgePointAnalysisBean.DataBean bean;
            bean = listData.get(position);
            viewHolder.tv_num.setText((position + 1) + "");
            viewHolder.tv_know_name.setText(bean.getKnowledgeName());
            // Both rates are formatted with the same format string resource.
            viewHolder.tv_class_score.setText(String.format(UiUtil.getString(R.string.knowledge_point_scoring_rate), bean.getClassScoreRate()));
            viewHolder.tv_grade_score.setText(String.format(UiUtil.getString(R.string.knowledge_point_scoring_rate), bean.getGradeScoreRate()));
            // Even positions (the 1st, 3rd and so on) get the stripe color and odd positions get
            // white.
            if (position % 2 == 0) {
                viewHolder.layout_know_report.setBackgroundColor(UiUtil.getColor(R.color.home_chart_dual));
            } else {
                viewHolder.layout_know_report.setBackgroundColor(UiUtil.getColor(R.color.white));
            }
            // A class rate below the grade rate overrides the stripe with the light color and a
            // red name. Otherwise the name color is set back to gray, which recycled rows need.
            if (bean.getClassScoreRate() < bean.getGradeScoreRate()) {
                viewHolder.layout_know_report.setBackgroundColor(UiUtil.getColor(R.color.home_chart_light));
                viewHolder.tv_know_name.setTextColor(Color.RED);
            } else {
                viewHolder.tv_know_name.setTextColor(UiUtil.getColor(R.color.t_gray));
            }
            return convertView;
        }
    }

    /**
     * Fields are filled by the generated ViewHolder binding when the constructor calls
     * ButterKnife.bind.
     */
    class ViewHolder {
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_know_name)
        TextView tv_know_name;
        @BindView(R.id.tv_class_score)
        TextView tv_class_score;
        @BindView(R.id.tv_grade_score)
        TextView tv_grade_score;
        @BindView(R.id.layout_know_report)
        LinearLayout layout_know_report;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
