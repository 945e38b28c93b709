/*
 * Shows a teacher a paged list of questions students got wrong, filtered by grade, class, subject,
 * how badly the question was missed, a time span, and optionally a chapter or a knowledge point.
 * onCreateView wires the list and pull-to-refresh, then starts two requests: teacher info, which
 * fills the grade/class/subject tabs and triggers the first load, and severity levels, which fill
 * the score tabs. Every filter change writes its field, usually resets curPage and the shared
 * wrongBeanList, then calls initData, which sends all current filter fields in one request.
 * Chapter and knowledge pickers return through onActivityResult with request codes 0 and 1.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.wrongbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.example.administrator.teacherclient.adapter.homework.wrongbook.ExamWrongTopicAdapter;
import com.example.administrator.teacherclient.adapter.homework.wrongbook.HomeworkWrongTopicAdapter;
import com.example.administrator.teacherclient.bean.homework.classwrongtopichomework.UnitermingBean;
import com.example.administrator.teacherclient.bean.homework.wrongbook.GetErrorListNewBean;
import com.example.administrator.teacherclient.bean.homework.wrongbook.GetInfoByTeacherBean;
import com.example.administrator.teacherclient.bean.homework.wrongbook.GetSeriousLevelBean;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.questionbank.QuestionBankPopUpWindow;
import com.example.administrator.teacherclient.ui.view.homework.classtest.SwipeRefreshView;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own pull-down listener (onRefresh reloads page 1) and load-more listener
 * (onLoadMore requests the next page); both end in initData.
 */
public class ExamWrongTopicFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshView.OnLoadMoreListener {
    /**
     * Set in onCreateView and released in onDestroyView; after unbind the bound views are null,
     * which is why the async callbacks null-check views such as commonTabGrade and noDataTextView.
     */
    Unbinder unbinder;
    @BindView(R.id.common_tab_grade)
    SegmentTabLayout commonTabGrade;
    @BindView(R.id.common_tab_class)
    SegmentTabLayout commonTabClass;
    @BindView(R.id.common_tab_subject)
    SegmentTabLayout commonTabSubject;
    @BindView(R.id.common_tab_score)
    SegmentTabLayout commonTabScore;
    @BindView(R.id.common_tab_time)
    SegmentTabLayout commonTabTime;
    @BindView(R.id.chapter_EditText)
    TextView chapterEditText;
    @BindView(R.id.chapter_ImageView)
    ImageView chapterImageView;

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshView swipeRefreshView;
    @BindView(R.id.noData_TextView)
    TextView noDataTextView;
    @BindView(R.id.knowledge_EditText)
    TextView knowledgeEditText;
    @BindView(R.id.knowledge_ImageView)
    ImageView knowledgeImageView;
    @BindView(R.id.ly_filtrate)
    LinearLayout mLyFiltrate;
    @BindView(R.id.img_take)
    ImageView imgTake;
    @BindView(R.id.tv_pack_up)
    TextView tvPackUp;

    private String schoolId;//学校id;
    private String teacherId;//教师id
    private String mGradeId;//年级id
    private String mClassId;//班级id
    private String classTypeCode;
    private String mSubjectId;//科目id
    private int[] mPosList = new int[]{0, 0, 0};
    /**
     * Severity bounds are kept as strings and parsed in initData; the defaults "0" and "1" are
     * also restored when a chosen level has a null bound.
     */
    private String mSeriousMin = "0";
    private String mSeriousMax = "1";
    private String knowledgeId;//知识点id
    private String knowledgeName;//知识点name
    private List<UnitermingBean> gradeList;//年级的数据源
    private List<UnitermingBean> classList;//班级的数据源
    private List<UnitermingBean> subjectList;//科目的数据源
    /**
     * One-based page index; every filter change and pull-down sets it back to 1, and onLoadMore
     * increments it.
     */
    private int curPage = 1;//当前页
    private String[] mTabEntitiesGrade;
    private String[] mTabEntitiesClass;
    private String[] mTabEntitiesSubject;
    private String[] mTabEntitiesScore;
    private GetSeriousLevelBean getSeriousLevelBean;
    /**
     * Time tab labels, index-aligned with mTimeIdList: tab position 0 sends time id 1, position 5
     * sends time id 6.
     */
    private String[] mTabEntitiesTime = {UiUtil.getString(R.string.a_week), UiUtil.getString(R.string.one_month), UiUtil.getString(R.string.three_month),
            UiUtil.getString(R.string.half_a_year), UiUtil.getString(R.string.one_year), UiUtil.getString(R.string.more_than_a_year)};
    private int[] mTimeIdList = {1, 2, 3, 4, 5, 6};
    /**
     * Starts at 1 (the first time tab) in initTime, so the first request uses the first span even
     * before any time tab is tapped.
     */
    private int mTimeId;//时间标识
    private ExamWrongTopicAdapter listAdapter;
    /**
     * Last non-empty response; onLoadMore reads its page count to decide when to show the
     * last-page toast.
     */
    private GetErrorListNewBean listBean;
    /**
     * Same list instance the adapter holds; code that replaces it always calls
     * listAdapter.setDatas with the new instance so the adapter and this field stay in step.
     */
    private List<GetErrorListNewBean.DataBean.ListBean> wrongBeanList;
    private String chapterId;//章节id
    private String chapterName;//章节名字
    private QuestionBankPopUpWindow popUpWindow;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_wrong_topic, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Both ids are read once here and sent unchanged with every later request from this
        // fragment.
        schoolId = SharePreferenceUtil.getSchoolId(getActivity());
        teacherId = SharePreferenceUtil.getStudentTeacherId();
        //设置下拉刷新
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setOnLoadMoreListener(this);
        // Starts empty so the adapter has a non-null list before any data arrives.
        wrongBeanList = new ArrayList<>();
        listAdapter = new ExamWrongTopicAdapter(getActivity());
        // Micro-class clicks from a row open the intent the adapter supplies; content clicks do
        // nothing here.
        listAdapter.setOnClickMicClassListner(new HomeworkWrongTopicAdapter.OnClickMicClassListner() {
            @Override
            public void onMicClassClick(Intent intent) {
                // isFastClick guards against opening the activity twice on a double tap; request
                // code 100 falls through to the default case in onActivityResult.
                if (isFastClick()) {
                    ActivityUtil.toActivity(getActivity(), intent, 100);
                }
            }

            @Override
            public void onContentClick(View view, int position) {

            }
        });
        listAdapter.setDatas(wrongBeanList);
        listView.setAdapter(listAdapter);
        // Tapping a row builds the question text and the answer key from that row's data and shows
        // them in a popup anchored at the tapped view.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // topicSubject collects the stem plus option text, topicAnswer the numbered
                // answers; a null stem is skipped rather than appended as text.
                StringBuffer topicSubject = new StringBuffer();
                StringBuffer topicAnswer = new StringBuffer();
                if (wrongBeanList.get(position).getQuestionContentPathStr() != null) {
                    topicSubject.append(wrongBeanList.get(position).getQuestionContentPathStr());
                }
                // Each entry of getOptionsInfoWithBLOBs is handled in turn; all its non-null parts
                // are appended in a fixed order.
                for (int i = 0; i < wrongBeanList.get(position).getOptionsInfoWithBLOBs().size(); i++) {
                    // optionInfo is appended only when the entry has an answer, and the answer
                    // number is the entry's index plus one, so entries without answers leave gaps:
                    // a null answer at index 0 and "B" at index 1 give "2.B ".
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getQuestionAnswer() != null) {
                        topicSubject.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionInfo());
                        topicAnswer.append(i + 1 + "." + wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getQuestionAnswer() + " ");
                    }
                    // Options A to J are each appended only when non-null, with no separator
                    // between them.
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionA() != null) {
                        topicSubject.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionA());
                    }
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionB() != null) {
                        topicSubject.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionB());
                    }
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionC() != null) {
                        topicSubject.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionC());
                    }
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionD() != null) {
                        topicSubject.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionD());
                    }
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionE() != null) {
                        topicSubject.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionE());
                    }
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionF() != null) {
                        topicSubject.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionF());
                    }
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionG() != null) {
                        topicSubject.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionG());
                    }
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionH() != null) {
                        topicSubject.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionH());
                    }
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionI() != null) {
                        topicSubject.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionI());
                    }
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionJ() != null) {
                        topicSubject.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionJ());
                    }


                }
                // The popup gets a fixed 8 as its second argument, the built stem text, the row's
                // analysis path and the answer string.
                popUpWindow = new QuestionBankPopUpWindow(getActivity(),
                        8, String.valueOf(topicSubject), wrongBeanList.get(position).getQuestionAnalysisPath(), String.valueOf(topicAnswer));
                popUpWindow.showPopupWindow(view);

            }
        });
        // initTime only sets up the time tabs; initSubjectName does the first load after its
        // request succeeds, and getScore runs alongside it independently.
        initTime();
        initSubjectName();
        getScore();

        return view;
    }

    /**
     * Fills the time tabs and makes each selection clear the list and reload from page 1 with the
     * mapped time id; chapter and knowledge filters are kept.
     */
    private void initTime() {
        mTimeId = 1;
        commonTabTime.setTabData(mTabEntitiesTime);
        commonTabTime.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                curPage = 1;
                mTimeId = mTimeIdList[position];
                listView.setSelection(0);
                // A fresh list (not clear()) is handed to the adapter so the old rows disappear
                // before the new request returns.
                wrongBeanList = new ArrayList<>();
                listAdapter.setDatas(wrongBeanList);
                initData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 初始化年级、班级、科目
     */
    private void initSubjectName() {
        // Loads the teacher's grades, classes and subjects; the fixed "62" is passed as given. On
        // a null result or null data nothing is set and no first load happens.
        ClassTestService.getInfoByTeacher(getActivity(), schoolId, "62", teacherId, new ClassTestService.ClassTestCallBack<GetInfoByTeacherBean>() {
            @Override
            public void onSuccess(GetInfoByTeacherBean result) {
                if (result == null || result.getData() == null) {
                    return;
                }
                // The three lists and three label arrays are filled index by index, so tab
                // position i always maps to list element i in initAdapterGradeClass.
                gradeList = new ArrayList<>();
                mTabEntitiesGrade = new String[result.getData().getGradeList().size()];
                for (int i = 0; i < result.getData().getGradeList().size(); i++) {
                    String id = result.getData().getGradeList().get(i).getGradeId();
                    String gradeName = result.getData().getGradeList().get(i).getGradeName();
                    UnitermingBean unitermingBean = new UnitermingBean(id + "", gradeName);
                    gradeList.add(unitermingBean);
                    mTabEntitiesGrade[i] = gradeName;
                }
                classList = new ArrayList<>();
                mTabEntitiesClass = new String[result.getData().getClassList().size()];
                for (int i = 0; i < result.getData().getClassList().size(); i++) {
                    String id = result.getData().getClassList().get(i).getId();
                    String className = result.getData().getClassList().get(i).getClassName();
                    // The class type code is kept per class because initData sends it with the
                    // class id; it is stored both through the constructor and setClassTypeCode.
                    String classTypeCode = result.getData().getClassList().get(i).getClassTypeCode() + "";
                    UnitermingBean unitermingBean = new UnitermingBean(id, className, classTypeCode);
                    unitermingBean.setClassTypeCode(classTypeCode);
                    classList.add(unitermingBean);
                    mTabEntitiesClass[i] = className;
                }
                subjectList = new ArrayList<>();
                mTabEntitiesSubject = new String[result.getData().getSubjectList().size()];
                for (int i = 0; i < result.getData().getSubjectList().size(); i++) {
                    int id = result.getData().getSubjectList().get(i).getSubjectId();
                    String subjectName = result.getData().getSubjectList().get(i).getSubjectName();
                    UnitermingBean unitermingBean = new UnitermingBean(id + "", subjectName);
                    subjectList.add(unitermingBean);
                    mTabEntitiesSubject[i] = subjectName;
                }
                // The first grade, class and subject become the initial filters, matching the
                // tabs' first positions; an empty list leaves that id null.
                if (gradeList.size() > 0) {
                    UnitermingBean unitermingBean = gradeList.get(0);
                    mGradeId = unitermingBean.getId();
                    unitermingBean.getContent();
                }

                if (classList.size() > 0) {
                    UnitermingBean unitermingBean = classList.get(0);
                    mClassId = unitermingBean.getId();
                    classTypeCode = unitermingBean.getClassTypeCode();
                    unitermingBean.getContent();
                }
                if (subjectList.size() > 0) {
                    UnitermingBean unitermingBean = subjectList.get(0);
                    mSubjectId = unitermingBean.getId();
                    unitermingBean.getContent();
                }
                // If the view was destroyed while the request was in flight the bound views are
                // null, so the tabs are not set up and no load starts.
                if (commonTabGrade == null) {
                    return;
                }
                // Tabs must be filled before initData so the visible selection matches the ids
                // just chosen.
                initAdapterGradeClass();
                initData();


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
     * Sends one page request with every current filter and merges the result into wrongBeanList
     * according to curPage; all four callbacks cancel the loading dialog and stop the refresh
     * indicators.
     */
    private void initData() {
        LoadingDialog dialog = new LoadingDialog(getActivity(), getString(R.string.loading_now), true);
        // Shows the pull-down spinner unless a load-more or refresh is already in progress.
        startRefresh();
        // The severity range is sent inverted as "(1 - max)-(1 - min)": with min "0.5" and max
        // "0.75" this is "0.25-0.5"; the defaults "0" and "1" give "0.0-1.0". chapterId and
        // knowledgeId are null until first picked and "" after being cleared.
        ClassTestService.getErrorListNew(schoolId, mGradeId, mClassId, mSubjectId, classTypeCode, mTimeId + "", (1 - Double.parseDouble(mSeriousMax)) + "-"
                + (1 - Double.parseDouble(mSeriousMin)), chapterId, knowledgeId, curPage, new ClassTestService.ClassTestCallBack<GetErrorListNewBean>() {
            @Override
            public void onSuccess(GetErrorListNewBean result) {
                if (result != null && result.getData() != null) {
                    // An empty page leaves wrongBeanList as it was, so rows already loaded stay
                    // visible after a load-more past the end.
                    if (result.getData().getList().size() > 0) {
                        listBean = result;
                        // Only pages within the reported page count are merged; for a page beyond
                        // it the rows are not added.
                        if (curPage <= listBean.getData().getPages()) {
                            // Page 1 replaces the list with the response's own list object, so
                            // later load-more pages are appended into that object.
                            if (curPage <= 1) {
                                wrongBeanList = listBean.getData().getList();
                            } else {
                                wrongBeanList.addAll(listBean.getData().getList());
                            }
                            listAdapter.setDatas(wrongBeanList);
                        }
                        // Hides the empty text only when the merged list has rows; the null check
                        // covers a destroyed view.
                        if (noDataTextView != null) {
                            if (wrongBeanList.size() <= 0) {
                                noDataTextView.setVisibility(View.VISIBLE);
                            } else {
                                noDataTextView.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        // An empty page shows the empty text only if nothing was loaded before, so
                        // a load-more that returns no rows keeps the existing list and hides
                        // nothing.
                        if (wrongBeanList.size() <= 0) {
                            if (noDataTextView != null) {
                                noDataTextView.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                }
                // The dialog and indicators are also cleared in onFinished, so both run on a
                // successful response.
                dialog.cancelDialog();
                stopRefresh();

            }

            @Override
            public void onError(String error) {
                // Any request error shows the empty text even if rows from earlier pages are still
                // in the list.
                if (noDataTextView != null) {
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


    /**
     * One handler for the filter-panel toggle, the chapter and knowledge pickers, and the two
     * clear icons.
     */
    @OnClick({R.id.ly_btn_filtrate, R.id.knowledge_ImageView, R.id.knowledge_EditText, R.id.chapter_ImageView, R.id.chapter_EditText})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ly_btn_filtrate://筛选
                // Toggles the filter panel and swaps the label and arrow to match its new state.
                if (mLyFiltrate.getVisibility() == View.VISIBLE) {
                    tvPackUp.setText(UiUtil.getString(R.string.txt_an));
                    imgTake.setImageResource(R.drawable.take_down);
                    mLyFiltrate.setVisibility(View.GONE);
                } else {
                    tvPackUp.setText(UiUtil.getString(R.string.txt_pack_up));
                    imgTake.setImageResource(R.drawable.take_up);
                    mLyFiltrate.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.chapter_EditText:
                // Chapters are looked up by subject, so without a subject id the picker is not
                // opened.
                if (mSubjectId == null || "".equals(mSubjectId)) {
                    ToastUtil.showText("请先选择科目");
                    return;
                }
                // Chapter and knowledge filters are exclusive: opening the chapter picker clears
                // the knowledge filter first, even if the picker then returns nothing.
                knowledgeId = "";
                knowledgeName = "";
                knowledgeEditText.setText("");
                knowledgeImageView.setVisibility(View.INVISIBLE);
                intent = new Intent(getActivity(), GetChapterActivity.class);
                // mSubjectId comes from an int subject id turned into a string in initSubjectName,
                // so it parses back to an Integer here.
                intent.putExtra("subjectId", Integer.valueOf(mSubjectId));
                startActivityForResult(intent, 0);
                break;
            case R.id.chapter_ImageView:
                // The clear icon drops the chapter filter, empties the list and reloads page 1
                // with the remaining filters.
                curPage = 1;
                listView.setSelection(0);
                wrongBeanList = new ArrayList<>();
                listAdapter.setDatas(wrongBeanList);
                chapterName = "";
                chapterId = "";
                chapterEditText.setText("");
                chapterImageView.setVisibility(View.INVISIBLE);
                initData();
                break;
            case R.id.knowledge_EditText:
                if (mSubjectId == null || "".equals(mSubjectId)) {
                    ToastUtil.showText("请先选择科目");
                    return;
                }
                // Opening the knowledge picker clears the chapter filter in the same way.
                chapterId = "";
                chapterName = "";
                chapterEditText.setText("");
                chapterImageView.setVisibility(View.INVISIBLE);
                intent = new Intent(getActivity(), GetKnowledgeActivity.class);
                intent.putExtra("subjectId", Integer.valueOf(mSubjectId));
                startActivityForResult(intent, 1);
                break;
            case R.id.knowledge_ImageView:
                curPage = 1;
                listView.setSelection(0);
                wrongBeanList = new ArrayList<>();
                listAdapter.setDatas(wrongBeanList);
                knowledgeName = "";
                knowledgeId = "";
                knowledgeImageView.setVisibility(View.INVISIBLE);
                knowledgeEditText.setText("");
                initData();
                break;
            default:
                break;
        }


    }

    /**
     * Request code 0 carries a picked chapter, 1 a picked knowledge point; each applies the pick,
     * clears the list and reloads page 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent (for example when the picker is left with back) changes nothing, but the
        // other filter cleared before launching stays cleared.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // The icon is made visible so the user can clear the chapter filter again.
            case 0://章节
                curPage = 1;
                listView.setSelection(0);

                wrongBeanList = new ArrayList<>();
                listAdapter.setDatas(wrongBeanList);
                chapterName = data.getStringExtra("chapterName");
                chapterId = data.getStringExtra("chapterId");
                chapterImageView.setVisibility(View.VISIBLE);
                chapterEditText.setText(chapterName);
                initData();
                break;
            // Same steps as case 0, using the knowledge extras and views.
            case 1:
                curPage = 1;
                listView.setSelection(0);
                wrongBeanList = new ArrayList<>();
                listAdapter.setDatas(wrongBeanList);
                knowledgeName = data.getStringExtra("knowledgeName");
                knowledgeId = data.getStringExtra("knowledgeId");
                knowledgeImageView.setVisibility(View.VISIBLE);
                knowledgeEditText.setText(knowledgeName);
                initData();
                break;
            default:
                break;

        }

    }

    /**
     * Empty here; the first load is driven from onCreateView through initSubjectName.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Resets to page 1 and reloads with the current filters; unlike the private refreshData it
     * keeps the list and the chapter and knowledge filters, and the page-1 result replaces the
     * list on success.
     */
    @Override
    public void refreshData(Object... params) {
        curPage = 1;
        initData();

    }

    /**
     * Unbinding nulls the bound views, which the pending callbacks check for.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Clears both the load-more and the pull-down states, whichever is active.
     */
    private void stopRefresh() {
        if (swipeRefreshView != null) {
            if (swipeRefreshView.isLoading()) swipeRefreshView.setLoading(false);
            if (swipeRefreshView.isRefreshing()) swipeRefreshView.setRefreshing(false);
        }
    }

    /**
     * Returns early so a load-more or a user pull is not overridden by a second indicator.
     */
    private void startRefresh() {
        if (swipeRefreshView != null) {
            if (swipeRefreshView.isLoading()) return;
            if (swipeRefreshView.isRefreshing()) return;
            swipeRefreshView.setRefreshing(true);
        }
    }


    /**
     * 下拉刷新回调
     */
    @Override
    public void onRefresh() {
        // The list is not cleared here; the page-1 response replaces it in onSuccess, so old rows
        // stay visible until then.
        curPage = 1;
        initData();

    }


    /**
     * 上拉加载更多回调
     */
    @Override
    public void onLoadMore() {
        // The next page is requested before the page count is checked, so the last-page toast
        // appears alongside a request past the end; that page is not merged by initData.
        curPage++;
        initData();
        // With 3 pages and curPage now 4 the toast is shown; listBean is null until a non-empty
        // page has arrived, in which case no toast is shown.
        if (listBean != null && curPage > listBean.getData().getPages()) {
            ToastUtil.showText(getString(R.string.last_page));
        }

    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Used when grade, class or subject changes: it resets paging, empties the list and clears
        // both chapter and knowledge filters, so a pick made under the old selection is not sent
        // with the new one.
        curPage = 1;
        listView.setSelection(0);

        wrongBeanList = new ArrayList<>();
        listAdapter.setDatas(wrongBeanList);
        //章节
        chapterId = "";
        chapterName = "";
        chapterEditText.setText("");
        chapterImageView.setVisibility(View.INVISIBLE);
        //知识点
        knowledgeId = "";
        knowledgeName = "";
        knowledgeEditText.setText("");
        knowledgeImageView.setVisibility(View.INVISIBLE);
        initData();

    }

    /**
     * 年级班级科目的分割布局
     */
    private void initAdapterGradeClass() {
        // Each tab set maps its position straight into the matching list built in initSubjectName.
        commonTabGrade.setTabData(mTabEntitiesGrade);
        commonTabGrade.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Changing grade keeps the current class and subject and clears only the chapter
                // and knowledge filters through refreshData.
                mGradeId = gradeList.get(position).getId();
                refreshData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        commonTabClass.setTabData(mTabEntitiesClass);
        commonTabClass.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The class type code is updated together with the class id because initData sends
                // both.
                mClassId = classList.get(position).getId();
                classTypeCode = classList.get(position).getClassTypeCode();
                refreshData();

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        commonTabSubject.setTabData(mTabEntitiesSubject);
        commonTabSubject.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Chapter and knowledge pickers depend on the subject, so refreshData clears them
                // when the subject changes.
                mSubjectId = subjectList.get(position).getId();
                refreshData();

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 获取严重程度分段
     */
    private void getScore() {
        // Loads the severity levels shown as score tabs, passing "0" as given; errors and
        // cancellation leave the score tabs unset and the severity bounds at their defaults.
        ClassTestService.getSeriousLevel("0", new ClassTestService.ClassTestCallBack<GetSeriousLevelBean>() {
            @Override
            public void onSuccess(GetSeriousLevelBean result) {
                getSeriousLevelBean = result;
                // The tabs are set only when the response reports success and carries data, and
                // only while the view still exists.
                if (getSeriousLevelBean.getMeta().isSuccess()) {
                    if (getSeriousLevelBean.getData() == null || commonTabScore == null) {
                        return;
                    }
                    // Labels are index-aligned with getData(), so a tab position picks the same
                    // level's bounds in onTabSelect.
                    mTabEntitiesScore = new String[getSeriousLevelBean.getData().size()];
                    for (int i = 0; i < mTabEntitiesScore.length; i++) {
                        mTabEntitiesScore[i] = getSeriousLevelBean.getData().get(i).getSeriousLevelInfo();
                    }
                    commonTabScore.setTabData(mTabEntitiesScore);
                    commonTabScore.setOnTabSelectListener(new OnTabSelectListener() {
                        @Override
                        public void onTabSelect(int position) {
                            // Changing severity resets paging and empties the list but keeps the
                            // chapter and knowledge filters.
                            curPage = 1;
                            listView.setSelection(0);
                            wrongBeanList = new ArrayList<>();
                            listAdapter.setDatas(wrongBeanList);
                            GetSeriousLevelBean.DataBean bean = getSeriousLevelBean.getData().get(position);
                            // A level with no lower bound falls back to "0"; one with no upper
                            // bound falls back to "1", so an open-ended level covers the whole
                            // side of the range.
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
                            // Reloads with the new bounds, which initData inverts into the range
                            // string.
                            initData();
                        }

                        @Override
                        public void onTabReselect(int position) {

                        }
                    });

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
