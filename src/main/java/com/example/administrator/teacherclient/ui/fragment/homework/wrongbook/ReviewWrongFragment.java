/*
 * Shows a paged list of a teacher's wrong homework questions and narrows it by grade, class,
 * subject, chapter or knowledge point, a date range and a serious-level range. onCreateView sets a
 * default date range and starts two requests: one fills the grade, class and subject grids and
 * then loads the first page, the other fills the serious-level chooser. Every filter change
 * follows the same order: set curPage to 1, scroll to the top, give the adapter a new empty list,
 * update the filter fields, then call initData. initData sends all current filter fields, and its
 * callback either replaces or extends wrongBeanList depending on curPage. Pull-to-refresh reloads
 * page 1, and load-more asks for the next page.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.wrongbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.example.administrator.teacherclient.activity.homework.wrongbook.GetChapterActivity;
import com.example.administrator.teacherclient.activity.homework.wrongbook.GetKnowledgeActivity;
import com.example.administrator.teacherclient.adapter.homework.classwrongtopichomework.UnitermingGvAdapter;
import com.example.administrator.teacherclient.adapter.homework.wrongbook.HomeworkWrongTopicAdapter;
import com.example.administrator.teacherclient.adapter.homework.wrongbook.PopScoreAdapter;
import com.example.administrator.teacherclient.bean.homework.classwrongtopichomework.UnitermingBean;
import com.example.administrator.teacherclient.bean.homework.wrongbook.GetHomewoErrorListBean;
import com.example.administrator.teacherclient.bean.homework.wrongbook.GetSeriousLevelBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.data.service.Homework.SubjectDetailsService;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowSelectorTimePopupWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.questionbank.QuestionBankPopUpWindow;
import com.example.administrator.teacherclient.ui.view.homework.classtest.SwipeRefreshView;
import com.example.administrator.teacherclient.ui.view.homework.correcthomework.NoSrollGridView;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.DateUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.example.administrator.teacherclient.view.ShowScorePopupWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both swipe listeners for its own SwipeRefreshView: onRefresh sets curPage back to 1
 * and onLoadMore advances it. Both then call initData.
 */
public class ReviewWrongFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshView.OnLoadMoreListener {
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshView swipeRefreshView;
    @BindView(R.id.chapter_EditText)
    TextView chapterEditText;
    @BindView(R.id.chapter_ImageView)
    ImageView chapterImageView;
    @BindView(R.id.knowledge_EditText)
    TextView knowledgeEditText;
    @BindView(R.id.knowledge_ImageView)
    ImageView knowledgeImageView;
    @BindView(R.id.time_EditText)
    TextView timeEditText;
    @BindView(R.id.time_ImageView)
    ImageView timeImageView;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.noData_TextView)
    TextView noDataTextView;
    @BindView(R.id.no_scrollgridview_grade)
    NoSrollGridView mNoSrollGridViewGrade;
    @BindView(R.id.no_scrollgridview_class)
    NoSrollGridView mNoSrollGridViewClass;
    @BindView(R.id.no_scrollgridview_subject)
    NoSrollGridView mNoSrollGridViewSubject;
    @BindView(R.id.recyclerview_score)
    RecyclerView mRecyclerviewScore;
    @BindView(R.id.no_scrollgridview_score)
    NoSrollGridView mNoSrollGridViewScore;
    @BindView(R.id.ly_filtrate)
    LinearLayout mLyFiltrate;
    /**
     * Set in onCreateView and released in onDestroyView. After unbind the bound view fields are
     * null, so asynchronous callbacks check views such as noDataTextView for null before using
     * them.
     */
    Unbinder unbinder;
    private HomeworkWrongTopicAdapter listAdapter;
    /**
     * Rows shown by listAdapter. A reset swaps in a new empty list, and page 1 swaps in the
     * server's list. Each swap is followed by setDatas so the adapter shows the current list.
     */
    private List<GetHomewoErrorListBean.DataBean.ListBean> wrongBeanList;
    private String mSchoolId;
    private String teacherId;
    private String mGradeId;// 当前所选年级id
    private String mClassId;// 当前所选班级id
    private String mSubjectId;// 当前所选科目id
    /**
     * The chapter and knowledge pickers clear each other's id and name before opening. So after a
     * pick, at most one of these two filters is non-empty.
     */
    private String chapterId;//章节id
    private String knowledgeId;//知识id
    private String chapterName;//章节
    private String knowledgeName;//知识
    /**
     * toDate is formatted yyyy-MM-dd by initDate. When the date popup is used, both values come
     * from the popup's space-separated string.
     */
    public String fromDate;//修改时间，开始时间
    public String toDate;//修改时间，结束时间
    private List<UnitermingBean> gradeList;
    private List<UnitermingBean> classList;
    private List<UnitermingBean> subjectList;
    private QuestionBankPopUpWindow popUpWindow;//试题解析
    /**
     * Start positions for the grade, class and subject grids, in that order. All are zero,
     * matching the first entries that initSubjectName picks as default ids.
     */
    private int[] mPosList = new int[]{0, 0, 0};
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;//时间选择器
    private ShowScorePopupWindow showScorePopupWindow;
    /**
     * initData sends these as the range (1 - max) + "-" + (1 - min). The defaults "0" and "1" give
     * "0.0-1.0", and min "0.5" with max "0.75" gives "0.25-0.5".
     */
    private String mSeriousMin = "0";//难易度
    private String mSeriousMax = "1";

    /**
     * Last dates picked in the time popup, handed back to it when it opens again. All are null
     * until the first pick.
     */
    private String startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty;//回显使用的
    private String[] times;
    private String mTimeId;//时间id
    /**
     * 1 before the first load and after any reset. Page 1 replaces the list rather than append
     * to it.
     */
    private int curPage = 1;//当前页
    /**
     * Labels for six preset ranges. They are resolved through UiUtil when the fragment instance is
     * constructed, before any view exists.
     */
    private String[] timeStrList = new String[]{UiUtil.getString(R.string.a_week),
            UiUtil.getString(R.string.one_month), UiUtil.getString(R.string.three_month)
            , UiUtil.getString(R.string.half_a_year), UiUtil.getString(R.string.one_year),
            UiUtil.getString(R.string.more_than_a_year)};
    /**
     * Last response that had rows. onLoadMore reads its page count to decide whether to show the
     * last-page toast.
     */
    private GetHomewoErrorListBean listBean;
    private GetSeriousLevelBean getSeriousLevelBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_wrong, container, false);
        // Binding has to come before any use of the bound views below.
        unbinder = ButterKnife.bind(this, view);
        // Both ids are read before initSubjectName and initData need them.
        mSchoolId = SharePreferenceUtil.getSchoolId(getActivity());//得到保存的schoolID
        teacherId = SharePreferenceUtil.getStudentTeacherId();//得到保存的老师ID

        if (noDataTextView != null) {
            noDataTextView.setVisibility(View.GONE);
        }
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setOnLoadMoreListener(this);

        wrongBeanList = new ArrayList<>();
        listAdapter = new HomeworkWrongTopicAdapter(getActivity());
        listAdapter.setOnClickMicClassListner(new HomeworkWrongTopicAdapter.OnClickMicClassListner() {
            @Override
            public void onMicClassClick(Intent intent) {
                // The intent starts only when isFastClick returns true. Request code 100 has no
                // case in onActivityResult, so its result is not used here.
                if (isFastClick()) {
                    ActivityUtil.toActivity(getActivity(), intent, 100);
                }

            }

            /**
             * 点击解析
             * @param v
             * @param position
             */
            @Override
            public void onContentClick(View v, final int position) {
                // Builds the text for the analysis popup. questionContent takes the question path
                // and then, for each option entry, its option info and options A to J that are not
                // null. answer collects numbered answers.
                StringBuffer questionContent = new StringBuffer();
                StringBuffer answer = new StringBuffer();

                if (wrongBeanList.get(position).getQuestionContentPathStr() != null) {
                    questionContent.append(wrongBeanList.get(position).getQuestionContentPathStr());
                }
                // Numbering follows the entry index, not a count of answered entries. If only
                // entries 0 and 2 have answers "A" and "C", answer becomes "1.A 3.C ".
                for (int i = 0; i < wrongBeanList.get(position).getOptionsInfoWithBLOBs().size(); i++) {
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getQuestionAnswer() != null) {
                        questionContent.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionInfo());
                        answer.append(String.valueOf((i + 1) + "." + wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getQuestionAnswer()) + " ");
                    }
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionA() != null) {
                        questionContent.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionA());
                    }
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionB() != null) {
                        questionContent.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionB());
                    }

                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionC() != null) {
                        questionContent.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionC());
                    }

                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionD() != null) {
                        questionContent.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionD());
                    }

                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionE() != null) {
                        questionContent.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionE());
                    }

                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionF() != null) {
                        questionContent.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionF());
                    }
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionG() != null) {
                        questionContent.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionG());
                    }
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionH() != null) {
                        questionContent.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionH());
                    }
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionI() != null) {
                        questionContent.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionI());
                    }
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionJ() != null) {
                        questionContent.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionJ());
                    }

                }
                // Each click creates a new popup with the built content, the question's analysis
                // path and the answer string.
                popUpWindow = new QuestionBankPopUpWindow(getActivity(), 8, String.valueOf(questionContent),
                        wrongBeanList.get(position).getQuestionAnalysisPath(),
                        String.valueOf(answer));
                popUpWindow.showPopupWindow(v);
            }
        });
        // The adapter starts on the empty list so the ListView has an adapter before the first
        // response arrives.
        listAdapter.setDatas(wrongBeanList);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        // initDate must run before the grade/class/subject response calls initData, because the
        // request sends fromDate and toDate. getScore runs separately, and until a level is
        // picked, initData uses the default serious range.
        initDate();
        initSubjectName();
        getScore();
        return view;
    }

    /**
     * toDate is today as yyyy-MM-dd, and fromDate comes from DateUtil.get3MonthBefore. The time
     * reset button calls this again to restore the same default range.
     */
    private void initDate() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        toDate = formatter.format(currentTime);
        fromDate = DateUtil.get3MonthBefore();
        timeEditText.setText(fromDate + getString(R.string.to) + toDate);

    }

    /**
     * 科目等关联查询
     */
    private void initSubjectName() {
        // The response data is read as a JSONObject holding gradeList, classList and subjectList
        // arrays. Grade and class entries use "id", subject entries use "subjectId", and each
        // entry becomes a UnitermingBean of id and name.
        SubjectDetailsService.getInfoByTeacher(getActivity(), mSchoolId, Integer.parseInt("62"), teacherId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                JSONObject data = (JSONObject) model.getData();
                // A missing key or a wrong type throws JSONException, which the empty catch
                // swallows. The callback then ends before the grids are built or the first page is
                // requested.
                try {
                    JSONArray gradeJsonList = data.getJSONArray("gradeList");
                    gradeList = new ArrayList<>();
                    for (int i = 0; i < gradeJsonList.length(); i++) {
                        JSONObject object = gradeJsonList.getJSONObject(i);
                        String id = object.getString("id");
                        String gradeName = object.getString("gradeName");
                        UnitermingBean unitermingBean = new UnitermingBean(id, gradeName);
                        gradeList.add(unitermingBean);
                    }

                    JSONArray classJsonList = data.getJSONArray("classList");
                    classList = new ArrayList<>();
                    for (int i = 0; i < classJsonList.length(); i++) {
                        JSONObject object = classJsonList.getJSONObject(i);
                        String id = object.getString("id");
                        String className = object.getString("className");
                        UnitermingBean unitermingBean = new UnitermingBean(id, className);
                        classList.add(unitermingBean);
                    }

                    JSONArray subjectJsonList = data.getJSONArray("subjectList");
                    subjectList = new ArrayList<>();
                    for (int i = 0; i < subjectJsonList.length(); i++) {
                        JSONObject object = subjectJsonList.getJSONObject(i);
                        String id = object.getString("subjectId");
                        String subjectName = object.getString("subjectName");
                        UnitermingBean unitermingBean = new UnitermingBean(id, subjectName);
                        subjectList.add(unitermingBean);
                    }
                    // The first entry of each list becomes the current selection. If a list is
                    // empty, its id stays null and is passed to the request as null.
                    if (gradeList.size() > 0) {
                        UnitermingBean unitermingBean = gradeList.get(0);
                        mGradeId = unitermingBean.getId();
                    }
                    if (classList.size() > 0) {
                        UnitermingBean unitermingBean = classList.get(0);
                        mClassId = unitermingBean.getId();
                    }
                    if (subjectList.size() > 0) {
                        UnitermingBean unitermingBean = subjectList.get(0);
                        mSubjectId = unitermingBean.getId();
                    }
                    // The grids must exist before the first load, because their selection
                    // callbacks are the only way to change grade, class or subject.
                    initAdapterGradeClass();
                    initData();
                } catch (JSONException e) {
                }
            }
        });
    }

    /**
     * 数据
     */
    private void initData() {
        // A new loading dialog is made for each request. Each of the four callbacks below cancels
        // it.
        LoadingDialog dialog = new LoadingDialog(getActivity(), getString(R.string.loading_now), true);
        // Shows the pull spinner only when no refresh or load-more is already in progress.
        startRefresh();
        // All filter fields and curPage are read when the call is made, so every caller sets
        // curPage and the filters before calling initData.
        ClassTestService.getHomewoErrorList(mSchoolId, mGradeId, mClassId, mSubjectId, "2", mTimeId, fromDate, toDate, (1.0 - Double.parseDouble(mSeriousMax)) + "-" + (1 - Double.parseDouble(mSeriousMin)), chapterId, knowledgeId, curPage, new ClassTestService.ClassTestCallBack<GetHomewoErrorListBean>() {
            @Override
            public void onSuccess(GetHomewoErrorListBean result) {
                if (result != null && result.getData() != null) {
                    if (result.getData().getList().size() > 0) {
                        listBean = result;
                        // A page number of 0 or 1 replaces the list and a higher one appends to
                        // it. curPage is 1 before the first load and after every reset, so both
                        // start a new list.
                        if (curPage <= listBean.getData().getPages()) {
                            if (curPage <= 1) {
                                // Page 1 adopts the server's list object itself, so later pages
                                // are appended into that same list.
                                wrongBeanList = listBean.getData().getList();
                            } else {
                                wrongBeanList.addAll(listBean.getData().getList());
                            }
                            listAdapter.setDatas(wrongBeanList);
                        }
                        if (noDataTextView != null) {
                            if (wrongBeanList.size() <= 0) {
                                noDataTextView.setVisibility(View.VISIBLE);
                            } else {
                                noDataTextView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // An empty page while rows are already shown moves curPage back by one.
                        // The next load-more then asks for the same page again: if page 3 comes
                        // back empty, curPage drops to 2, and the next load-more requests 3.
                        if (wrongBeanList.size() <= 0) {
                            if (noDataTextView != null) {
                                noDataTextView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (curPage > 1) {
                                curPage--;
                            }
                        }
                    }
                }

                // stopRefresh clears only the loading or refreshing flag that is set. Running it
                // from several of these callbacks for one request still leaves the view idle.
                dialog.cancelDialog();
                stopRefresh();
            }

            @Override
            public void onError(String error) {
                // On error the rows already shown are kept, and curPage is not moved back. The
                // no-data text appears only when the list is empty.
                if (wrongBeanList.size() <= 0 && noDataTextView != null) {
                    noDataTextView.setVisibility(View.VISIBLE);
                }
                dialog.cancelDialog();
                stopRefresh();
            }

            @Override
            public void onCancelled(String cancell) {
                dialog.cancelDialog();
                stopRefresh();
            }

            @Override
            public void onFinished() {
                dialog.cancelDialog();
                stopRefresh();
            }
        });
    }

    @OnClick({R.id.chapter_EditText, R.id.chapter_ImageView, R.id.knowledge_EditText, R.id.knowledge_ImageView,
            R.id.time_EditText, R.id.time_ImageView, R.id.ly_btn_filtrate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Shows or hides the filter panel holding the grade, class, subject and score
            // choosers. The list is not reloaded.
            case R.id.ly_btn_filtrate:
                if (mLyFiltrate.getVisibility() == View.VISIBLE){
                    mLyFiltrate.setVisibility(View.GONE);
                }else {
                    mLyFiltrate.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.chapter_EditText:
                // The picker receives the subject id as an Integer, so a subject must be selected
                // first.
                if (mSubjectId == null || "".equals(mSubjectId)) {//mSubjectId--科目id
                    ToastUtil.showText("请先选择科目");
                    return;
                } else {
                    // The knowledge filter is cleared here, but the list is reloaded only when the
                    // chapter picker returns data to onActivityResult with request code 0.
                    knowledgeId = "";
                    knowledgeName = "";
                    knowledgeEditText.setText(knowledgeName);
                    Intent intent = new Intent(getActivity(), GetChapterActivity.class);
                    intent.putExtra("subjectId", Integer.valueOf(mSubjectId));
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.chapter_ImageView:
                // Clears only the chapter filter and reloads page 1 from the top of the list. Any
                // knowledge filter is kept.
                curPage = 1;
                listView.setSelection(0);
                wrongBeanList = new ArrayList<>();
                listAdapter.setDatas(wrongBeanList);
                chapterName = "";
                chapterId = "";
                chapterEditText.setText(chapterName);
                initData();

                break;
            case R.id.knowledge_EditText:
                // Same subject check as the chapter picker, because this picker also receives the
                // subject id as an Integer.
                if (mSubjectId == null || "".equals(mSubjectId)) {//mSubjectId--科目id
                    ToastUtil.showText("请先选择科目");
                    return;
                } else {
                    // Mirror of the chapter case: the chapter filter is cleared now, and the
                    // reload waits for request code 1 in onActivityResult.
                    chapterId = "";
                    chapterName = "";
                    chapterEditText.setText(chapterName);
                    Intent intent1 = new Intent(getActivity(), GetKnowledgeActivity.class);
                    intent1.putExtra("subjectId", Integer.valueOf(mSubjectId));
                    startActivityForResult(intent1, 1);
                }

                break;
            case R.id.knowledge_ImageView:
                // Clears only the knowledge filter and reloads page 1. Any chapter filter is kept.
                curPage = 1;
                listView.setSelection(0);
                wrongBeanList = new ArrayList<>();
                listAdapter.setDatas(wrongBeanList);
                knowledgeName = "";
                knowledgeId = "";
                knowledgeEditText.setText(knowledgeName);
                initData();

                break;
            case R.id.time_EditText:
                // The popup is seeded with the previous picks. On a new pick the callback resets
                // paging, stores the picks for the next opening, closes the popup and reloads.
                showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(getActivity(), new ShowSelectorTimePopupWindow.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time, String starYear, String starMonth, String startDay, String endYear, String endMonth, String endDay) {

                        curPage = 1;
                        listView.setSelection(0);
                        wrongBeanList = new ArrayList<>();
                        listAdapter.setDatas(wrongBeanList);
                        startYearAty = starYear;
                        startMonthAty = starMonth;
                        startDayAty = startDay;
                        endYearAty = endYear;
                        endMonthAty = endMonth;
                        endDayAty = endDay;
                        showSelectorTimePopupWindow.cancelPopWindow();
                        // time must contain at least two space-separated parts. The first becomes
                        // fromDate and the second toDate, and any further parts are ignored.
                        times = time.split(" ");//通过空格""，将时间段fromDate、toDate分开
                        fromDate = times[0];
                        toDate = times[1];
                        timeEditText.setText(fromDate + getString(R.string.to) + toDate);
                        initData();

                    }
                }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty);//startYearAty等是已经选过的时间段
                showSelectorTimePopupWindow.showPopWindow(view);
                break;
            case R.id.time_ImageView:
                // Restores the default range from initDate and reloads page 1. The chapter,
                // knowledge and score filters are kept.
                curPage = 1;
                listView.setSelection(0);
                wrongBeanList = new ArrayList<>();
                listAdapter.setDatas(wrongBeanList);
                initDate();
                initData();

                break;
        }
    }

    /**
     * 章节、知识点跳转传值
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent, as when a picker closes without a choice, changes nothing. Only
        // request codes 0 (chapter) and 1 (knowledge) are handled.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 0://章节
                    // Paging is reset before the new chapter id is stored, so the reload starts at
                    // page 1 with an empty list.
                    curPage = 1;
                    listView.setSelection(0);
                    wrongBeanList = new ArrayList<>();
                    listAdapter.setDatas(wrongBeanList);
                    chapterName = data.getStringExtra("chapterName");//章节名
                    chapterId = data.getStringExtra("chapterId");//章节Id
                    chapterEditText.setText(chapterName);
                    initData();

                    break;
                case 1://知识点
                    // Same reset as the chapter case, but for the knowledge point returned by
                    // GetKnowledgeActivity.
                    curPage = 1;
                    listView.setSelection(0);
                    wrongBeanList = new ArrayList<>();
                    listAdapter.setDatas(wrongBeanList);
                    knowledgeName = data.getStringExtra("knowledgeName");// 知识名称
                    knowledgeId = data.getStringExtra("knowledgeId");// 知识Id
                    knowledgeEditText.setText(knowledgeName);
                    initData();

                    break;

            }
        }
    }

    /**
     * Nothing happens here. Loading starts from onCreateView and from the grade/class/subject
     * callback.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Public reload: only curPage is reset. Every filter and the rows on screen are kept until the
     * page-1 response replaces them.
     */
    @Override
    public void refreshData(Object... params) {
        curPage = 1;
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Clears the load-more footer and the pull spinner, whichever is active.
     */
    private void stopRefresh() {
        if (swipeRefreshView != null) {
            if (swipeRefreshView.isLoading()) {
                swipeRefreshView.setLoading(false);
            }
            if (swipeRefreshView.isRefreshing()) {
                swipeRefreshView.setRefreshing(false);
            }
        }
    }

    /**
     * Skips the spinner while a load-more or refresh is already showing, so the two indicators
     * never show together.
     */
    private void startRefresh() {
        if (swipeRefreshView != null && !swipeRefreshView.isLoading()
                && !swipeRefreshView.isRefreshing()) {
            swipeRefreshView.setRefreshing(true);
        }
    }

    @Override
    public void onRefresh() {
        curPage = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        curPage++;
        initData();
        // Example: with pages = 3, curPage moves from 3 to 4 and the toast shows. The response for
        // page 4 is then either dropped by the page guard in initData or, if empty, moves curPage
        // back to 3.
        if (listBean != null && curPage > listBean.getData().getPages()) {
            ToastUtil.showText(getString(R.string.last_page));
        }
    }

    /**
     * 刷新时清空章节和知识点筛选条件
     */
    private void refreshData() {
        curPage = 1;
        listView.setSelection(0);
        wrongBeanList = new ArrayList<>();
        listAdapter.setDatas(wrongBeanList);
        chapterId = "";
        chapterName = "";
        chapterEditText.setText(chapterName);
        knowledgeId = "";
        knowledgeName = "";
        knowledgeEditText.setText(knowledgeName);
        initData();
    }

    /**
     * 初始化年级班级科目grid adapter
     */
    private void initAdapterGradeClass() {
        // The grade/class/subject response can arrive after onDestroyView has nulled the bound
        // views. In that case the grids are not built.
        if (mNoSrollGridViewGrade == null) {
            return;
        }
        // Each grid stores the picked id in its own field and calls the private refreshData. A new
        // grade, class or subject therefore always drops the chapter and knowledge filters.
        UnitermingGvAdapter gradeGvAdappter = new UnitermingGvAdapter(getActivity(), gradeList,
                new UnitermingGvAdapter.OnUnitermingGvCallback() {
                    @Override
                    public void onSelect(int pos, UnitermingBean bean) {
                        mGradeId = bean.getId();
                        refreshData();
                    }
                }, mPosList[0]);
        UnitermingGvAdapter classGvAdappter = new UnitermingGvAdapter(getActivity(), classList,
                new UnitermingGvAdapter.OnUnitermingGvCallback() {
                    @Override
                    public void onSelect(int pos, UnitermingBean bean) {
                        mClassId = bean.getId();
                        refreshData();
                    }
                }, mPosList[1]);
        UnitermingGvAdapter subjectsGvAdapter = new UnitermingGvAdapter(getActivity(), subjectList,
                new UnitermingGvAdapter.OnUnitermingGvCallback() {
                    @Override
                    public void onSelect(int pos, UnitermingBean bean) {
                        mSubjectId = bean.getId();
                        refreshData();
                    }
                }, mPosList[2]);
        mNoSrollGridViewGrade.setAdapter(gradeGvAdappter);
        mNoSrollGridViewClass.setAdapter(classGvAdappter);
        mNoSrollGridViewSubject.setAdapter(subjectsGvAdapter);
    }

    /**
     * 顶部分数等选择查询
     */
    private void getScore() {
        // The serious-level chooser is built only when the response reports success and carries
        // data. The error, cancel and finish callbacks do nothing, leaving the chooser empty.
        ClassTestService.getSeriousLevel("0", new ClassTestService.ClassTestCallBack<GetSeriousLevelBean>() {
            @Override
            public void onSuccess(GetSeriousLevelBean result) {
                getSeriousLevelBean = result;
                if (getSeriousLevelBean.getMeta().isSuccess()) {// 请求成功
                    if (getSeriousLevelBean.getData() != null) {
                        PopScoreAdapter popScoreAdapter = new PopScoreAdapter(getActivity(),
                                new PopScoreAdapter.OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view, int position, GetSeriousLevelBean.DataBean bean) {
                                        // Picking a level resets paging and the visible rows
                                        // before the new range is stored and the list reloads.
                                        curPage = 1;
                                        listView.setSelection(0);
                                        wrongBeanList = new ArrayList<>();
                                        listAdapter.setDatas(wrongBeanList);
                                        // A missing bound falls back to the default. For example,
                                        // a level with only max "0.75" makes initData send
                                        // "0.25-1.0".
                                        if (bean.getSeriousMin() == null) {
                                            mSeriousMin = "0";
                                        } else {
                                            mSeriousMin = bean.getSeriousMin();
                                        }
                                        if (bean.getSeriousMax() == null) {
                                            mSeriousMax = "1";
                                        } else {
                                            mSeriousMax = bean.getSeriousMax();
                                        }
                                        initData();
                                    }
                                }, getSeriousLevelBean.getData());
                        // The first level starts out marked as selected, while mSeriousMin and
                        // mSeriousMax keep their defaults until a level is tapped.
                        popScoreAdapter.setSelectPos(0);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        // Lays the score levels out in one horizontal row.
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        mRecyclerviewScore.setLayoutManager(linearLayoutManager);
                        mRecyclerviewScore.setAdapter(popScoreAdapter);
                    }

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
}
