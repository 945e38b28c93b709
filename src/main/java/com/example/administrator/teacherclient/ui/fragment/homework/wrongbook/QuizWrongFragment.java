/*
 * Shows a teacher's list of wrongly answered homework questions, filtered by grade, class,
 * subject, time span, score band and either a chapter or a knowledge point, with pull-to-refresh
 * and paging. onCreateView starts two independent requests: teacher info fills the grade, class
 * and subject tabs, picks the first entry of each and then makes the first list request, while the
 * serious-level list fills the score tab. Every filter change resets curPage to 1, empties
 * wrongBeanList and calls initData, which sends all current filter fields with curPage and then
 * replaces or appends rows. Chapter and knowledge filters are chosen in separate activities for
 * results and exclude each other, and changing grade, class or subject clears both.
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
import com.example.administrator.teacherclient.adapter.homework.wrongbook.HomeworkWrongTopicAdapter;
import com.example.administrator.teacherclient.bean.homework.classwrongtopichomework.UnitermingBean;
import com.example.administrator.teacherclient.bean.homework.wrongbook.GetHomewoErrorListBean;
import com.example.administrator.teacherclient.bean.homework.wrongbook.GetSeriousLevelBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.data.service.Homework.SubjectDetailsService;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the pull-down and the load-more listener of swipeRefreshView; both paths end in
 * initData, and they differ only in how they set curPage first.
 */
public class QuizWrongFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        SwipeRefreshView.OnLoadMoreListener {


    /**
     * Set in onCreateView; onDestroyView unbinds it, which sets the bound views below back to
     * null, and the null checks in the network callbacks depend on that.
     */
    Unbinder unbinder;
    @BindView(R.id.common_tab_grade)
    SegmentTabLayout commonTabGrade;
    @BindView(R.id.common_tab_class)
    SegmentTabLayout commonTabClass;
    @BindView(R.id.common_tab_subject)
    SegmentTabLayout commonTabSubject;

    @BindView(R.id.swipeRefreshView)
    SwipeRefreshView swipeRefreshView;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.common_tab_score)
    SegmentTabLayout commonTabScore;
    @BindView(R.id.common_tab_time)
    SegmentTabLayout commonTabTime;
    @BindView(R.id.ly_filtrate)
    LinearLayout mLyFiltrate;
    @BindView(R.id.knowledge_EditText)
    TextView knowledgeEditText;
    @BindView(R.id.knowledge_ImageView)
    ImageView knowledgeImageView;
    @BindView(R.id.chapter_EditText)
    TextView chapterEditText;
    @BindView(R.id.chapter_ImageView)
    ImageView chapterImageView;
    @BindView(R.id.noData_TextView)
    TextView noDataTextView;
    @BindView(R.id.img_take)
    ImageView imgTake;
    @BindView(R.id.tv_pack_up)
    TextView tvPackUp;//收起/折叠

    /**
     * Shows whichever list was last passed to setDatas, so each reset that builds a new list must
     * hand it over again.
     */
    private HomeworkWrongTopicAdapter listAdapter;
    /**
     * Ids of the picked grade, class and subject as strings; null until the teacher info arrives,
     * then the first entry of each list. mSubjectId comes from an integer JSON field, so the
     * pickers can parse it with Integer.valueOf.
     */
    private String mGradeId, mClassId, mSubjectId;

    /**
     * Tab labels, index-aligned with gradeList, classList, subjectList and the serious-level data,
     * so a tab position picks the bean at the same index.
     */
    private String[] mTabEntitiesGrade, mTabEntitiesClass, mTabEntitiesSubject, mTabEntitiesScore;

    private int[] mPosList = new int[]{0, 0, 0};

    /**
     * Bounds of the serious level as decimal strings, parsed with Double.parseDouble in initData;
     * the defaults 0 and 1 cover the whole range and are also what a score tab with a null bound
     * falls back to.
     */
    private String mSeriousMin = "0";
    private String mSeriousMax = "1";

    /**
     * schoolId goes with both the teacher-info and the list requests; teacherId only with the
     * teacher-info request. Both are read in onCreateView before either request starts.
     */
    private String schoolId;
    private String teacherId;
    /**
     * Rows shown by the adapter. Resets assign a new list instead of clearing it; after page 1 it
     * is the response's own list, which later pages extend with addAll.
     */
    private List<GetHomewoErrorListBean.DataBean.ListBean> wrongBeanList;
    /**
     * An empty id means no filter; ids start null and become empty once cleared. After a pick at
     * most one of chapterId and knowledgeId is non-empty, because opening either picker clears the
     * other.
     */
    private String knowledgeName, knowledgeId, chapterName, chapterId;
    /**
     * Starts at 1, as the resets also set it, so the first request after the tabs load asks for
     * page 1. onLoadMore raises it before requesting, and an empty page lowers it again.
     */
    private int curPage = 1;
    private int mTimeId;//1-近一周，2-近一月，3-近三月，4-近半年，5-近一年，6-一年以上
    /**
     * Id and name pairs rebuilt on each teacher-info response, in the same order as the tab
     * labels.
     */
    private List<UnitermingBean> gradeList;

    private List<UnitermingBean> classList;

    private List<UnitermingBean> subjectList;

    /**
     * Kept so the score tab listener can map a tab position back to its bounds.
     */
    private GetSeriousLevelBean getSeriousLevelBean;

    /**
     * Last response that carried rows; onLoadMore reads its page count, and it stays null until
     * one arrives, so no last-page toast can show before that.
     */
    private GetHomewoErrorListBean listBean;

    private QuestionBankPopUpWindow popUpWindow;

    private String[] mTabEntitiesTime = {UiUtil.getString(R.string.a_week), UiUtil.getString(R.string.one_month),
            UiUtil.getString(R.string.three_month), UiUtil.getString(R.string.half_a_year), UiUtil.getString(R.string.one_year),
            UiUtil.getString(R.string.more_than_a_year)};

    /**
     * Position i of the time tab maps to mTimeIdList[i], so position 0 sends 1; this array and
     * mTimeIdList must keep the same length and order.
     */
    private int[] mTimeIdList = new int[]{1, 2, 3, 4, 5, 6};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_exam_wrong_topic, container, false);
        // Binding has to come before any view field is touched below.
        unbinder = ButterKnife.bind(this, inflate);

        schoolId = SharePreferenceUtil.getSchoolId(getActivity());
        teacherId = SharePreferenceUtil.getStudentTeacherId();
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setOnLoadMoreListener(this);

        // Created before the adapter gets it, so the first setDatas call receives a non-null list.
        wrongBeanList = new ArrayList<>();

        listAdapter = new HomeworkWrongTopicAdapter(getActivity());
        listAdapter.setOnClickMicClassListner(new HomeworkWrongTopicAdapter.OnClickMicClassListner() {
            @Override
            public void onMicClassClick(Intent intent) {
                // The activity starts only when isFastClick returns true. Request code 100 has no
                // case in onActivityResult, so that activity's result is ignored.
                if (BaseFragment.isFastClick())
                    ActivityUtil.toActivity(getActivity(), intent, 100);

            }

            @Override
            public void onContentClick(View view, int position) {
                // stringBuffer gathers the question text and the option fields of every item;
                // answer gathers the numbered answers.
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer answer = new StringBuffer();
                if (wrongBeanList.get(position).getQuestionContentPathStr() != null) {
                    stringBuffer.append(wrongBeanList.get(position).getQuestionContentPathStr());
                }
                //获取选项详情
                for (int i = 0; i < wrongBeanList.get(position).getOptionsInfoWithBLOBs().size(); i++) {
                    // optionInfo is appended only for items that have an answer, while the
                    // lettered options below are checked for every item.
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getQuestionAnswer() != null) {
                        stringBuffer.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionInfo());
                        // i + 1 is summed before the string join, so item 0 gives "1."; with
                        // answers A on item 0 and C on item 2 the text is "1.A 3.C ", the gap
                        // marking the item that has no answer.
                        answer.append(i + 1 + "." + wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getQuestionAnswer()
                                + " ");
                    }

                    // Options A to J are appended in letter order with no separator between them;
                    // null ones are skipped.
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionA() != null) {
                        stringBuffer.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionA());
                    }
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionB() != null) {
                        stringBuffer.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionB());
                    }
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionC() != null) {
                        stringBuffer.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionC());
                    }
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionD() != null) {
                        stringBuffer.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionD());
                    }
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionE() != null) {
                        stringBuffer.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionE());
                    }
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionF() != null) {
                        stringBuffer.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionF());
                    }
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionG() != null) {
                        stringBuffer.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionG());
                    }
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionH() != null) {
                        stringBuffer.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionH());
                    }
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionI() != null) {
                        stringBuffer.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionI());
                    }
                    if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionJ() != null) {
                        stringBuffer.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionJ());
                    }

                }
                // Built fresh for each click from the joined text, the question's analysis path
                // and the joined answers, then anchored to the tapped row view.
                popUpWindow = new QuestionBankPopUpWindow(getActivity(), 8,
                        String.valueOf(stringBuffer), wrongBeanList.get(position).getQuestionAnalysisPath(),
                        String.valueOf(answer));

                popUpWindow.showPopupWindow(view);
            }

        });

        listAdapter.setDatas(wrongBeanList);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        //初始化时间
        initTime();

        //初始化适配器
        initSubjectName();

        // 获取分数段
        getScore();

        return inflate;
    }

    /**
     * Sets the default time id to 1, matching the first tab, before any list request can read
     * mTimeId.
     */
    private void initTime() {
        mTimeId = 1;
        commonTabTime.setTabData(mTabEntitiesTime);
        commonTabTime.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                curPage = 1;
                mTimeId = mTimeIdList[position];
                listView.setSelection(0);//重新列表滚动定位
                // A new list rather than clear(), so the adapter is pointed at it again on the
                // next line.
                wrongBeanList = new ArrayList<GetHomewoErrorListBean.DataBean.ListBean>();
                listAdapter.setDatas(wrongBeanList);
                // Sends the current grade, class and subject ids, which are still null if the
                // teacher info has not arrived yet.
                initData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }


    /**
     * Requests the teacher's grades, classes and subjects, turns each array into beans and tab
     * labels at matching indexes, picks the first entry of each as the default, and then builds
     * the tabs and loads page 1.
     */
    private void initSubjectName() {
        SubjectDetailsService.getInfoByTeacher(getActivity(), schoolId, Integer.parseInt("62"), teacherId,
                new RequestCallback() {
                    @Override
                    public void doCallback(ResultModel result) {
                        // getJSONArray throws JSONException when a key is missing; the catch below
                        // then skips the tab setup and the first list load.
                        JSONObject data = (JSONObject) result.getData();

                        try {
                            JSONArray GradeList = data.getJSONArray("gradeList");
                            gradeList = new ArrayList<>();
                            mTabEntitiesGrade = new String[GradeList.length()];
                            for (int i = 0; i < GradeList.length(); i++) {
                                JSONObject jsonObject = GradeList.getJSONObject(i);
                                String gradeid = jsonObject.getString("id");
                                String gradeName = jsonObject.getString("gradeName");
                                UnitermingBean classBean = new UnitermingBean(gradeid, gradeName);
                                gradeList.add(classBean);
                                mTabEntitiesGrade[i] = gradeName;
                            }

                            JSONArray classListArray = data.getJSONArray("classList");
                            classList = new ArrayList<>();
                            mTabEntitiesClass = new String[classListArray.length()];
                            for (int i = 0; i < classListArray.length(); i++) {
                                JSONObject jsonObject = classListArray.getJSONObject(i);
                                String classId = jsonObject.getString("id");
                                String className = jsonObject.getString("className");
                                UnitermingBean gradeBean = new UnitermingBean(classId, className);
                                classList.add(gradeBean);
                                mTabEntitiesClass[i] = className;
                            }

                            JSONArray subjectListArray = data.getJSONArray("subjectList");
                            subjectList = new ArrayList<>();

                            mTabEntitiesSubject = new String[subjectListArray.length()];
                            for (int i = 0; i < subjectListArray.length(); i++) {
                                JSONObject jsonObject = subjectListArray.getJSONObject(i);
                                // Read as an int and stored as its decimal string, which is what
                                // the pickers later parse with Integer.valueOf.
                                int subjectId = jsonObject.getInt("subjectId");
                                String subjectName = jsonObject.getString("subjectName");
                                UnitermingBean subjectBean = new UnitermingBean(subjectId + "", subjectName);
                                subjectList.add(subjectBean);
                                mTabEntitiesSubject[i] = subjectName;
                            }

                            // An empty array leaves the matching id null, and that null is what
                            // the list request sends.
                            if (gradeList.size() > 0) {
                                UnitermingBean question = gradeList.get(0);
                                mGradeId = question.getId();
                            }

                            if (classList.size() > 0) {
                                UnitermingBean question = classList.get(0);
                                mClassId = question.getId();
                            }
                            if (subjectList.size() > 0) {
                                UnitermingBean question = subjectList.get(0);
                                mSubjectId = question.getId();
                            }
                            // The response can arrive after onDestroyView has unbound the views;
                            // then the ids are still stored but no tabs are set up and no list is
                            // requested.
                            if (commonTabGrade == null) {
                                return;
                            }
                            // Tabs first, then the first list request with the defaults just
                            // chosen; curPage is still 1 here, so the rows replace the empty list.
                            initAdapterGradeClass();
                            initData();
                        } catch (JSONException e) {

                        }

                    }
                });


    }

    /**
     * Sends one list request carrying every current filter and curPage, then applies the response
     * to wrongBeanList and the no-data text.
     */
    private void initData() {
        // A new dialog per request; every callback below cancels it.
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity(), getString(R.string
                .loading_now), true);
        startRefresh();
        // The score band is sent as (1 - max)-(1 - min): with min 0.25 and max 0.5 it becomes
        // "0.5-0.75", and with the defaults 0 and 1 it becomes "0.0-1.0".
        ClassTestService.getHomewoErrorList(schoolId, mGradeId, mClassId, mSubjectId, "2", mTimeId + "", null, null,
                (1 - Double.parseDouble(mSeriousMax)) + "-" +
                        (1 - Double.parseDouble(mSeriousMin)), chapterId, knowledgeId, curPage, new ClassTestService.ClassTestCallBack<GetHomewoErrorListBean>() {
                    @Override
                    public void onSuccess(GetHomewoErrorListBean result) {
                        // A null result or null data changes no rows; only the loading state is
                        // cleared below.
                        if (result != null && result.getData() != null) {
                            if (result.getData().getList().size() > 0) {
                                listBean = result;
                                // A page is applied only while curPage is within the page count
                                // the server reports. Pages 0 and 1 replace the list and later
                                // pages append to it. The very first load runs with curPage at 1,
                                // so it also replaces.
                                if (curPage <= listBean.getData().getPages()) {
                                    if (curPage <= 1) {
                                        wrongBeanList = listBean.getData().getList();
                                    } else {
                                        wrongBeanList.addAll(listBean.getData().getList());
                                    }
                                    listAdapter.setDatas(wrongBeanList);
                                }
                                // Checked against null because the view may have been unbound
                                // before the response arrived.
                                if (noDataTextView != null) {
                                    if (wrongBeanList.size() <= 0) {
                                        noDataTextView.setVisibility(View.VISIBLE);
                                    } else {
                                        noDataTextView.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // When rows are already shown an empty page keeps them; after a
                                // pull refresh curPage is 1, so the old rows stay on screen and
                                // the page is not lowered.
                                if (wrongBeanList.size() <= 0) {
                                    if (noDataTextView != null) {
                                        noDataTextView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (curPage > 1)
                                        curPage--;
                                }
                            }
                        }
                        loadingDialog.cancelDialog();
                        stopRefresh();
                    }

                    @Override
                    public void onError(String error) {
                        // The rows already shown stay, and the no-data text appears only when
                        // there are none.
                        if (wrongBeanList.size() <= 0) {
                            if (noDataTextView != null) {
                                noDataTextView.setVisibility(View.VISIBLE);
                            }
                        }
                        loadingDialog.cancelDialog();
                        stopRefresh();
                    }

                    @Override
                    public void onCancelled(String cancell) {
                        loadingDialog.cancelDialog();
                        stopRefresh();
                    }

                    @Override
                    public void onFinished() {
                        // Running this after another callback changes nothing in the indicators,
                        // since stopRefresh only clears those still on.
                        loadingDialog.cancelDialog();
                        stopRefresh();

                    }
                });
    }

    /**
     * The text fields open a picker and the icons beside them clear that filter and reload; a
     * picked filter takes effect only in onActivityResult.
     */
    @OnClick({R.id.knowledge_EditText, R.id.knowledge_ImageView, R.id.chapter_EditText,
            R.id.chapter_ImageView, R.id.ly_btn_filtrate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.knowledge_EditText:
                // A missing or empty id is rejected. The id is then parsed with Integer.valueOf,
                // so it has to be a decimal integer string.
                if (mSubjectId == null || ("").equals(mSubjectId)) {
                    ToastUtil.showText("请先选择科目");
                    return;
                }
                // Opening the knowledge picker drops any chapter filter at once, but the list
                // reloads only if the picker returns data.
                chapterId = "";
                chapterName = "";
                chapterEditText.setText("");
                Intent startIntent = new Intent(getActivity(), GetKnowledgeActivity.class);
                startIntent.putExtra("subjectId", Integer.valueOf(mSubjectId));
                // Request code 1 is the knowledge case in onActivityResult.
                startActivityForResult(startIntent, 1);
                break;
            // The icon is shown only while a knowledge filter is set; tapping it clears that
            // filter and reloads page 1, keeping every other filter.
            case R.id.knowledge_ImageView:
                curPage = 1;
                listView.setSelection(0);//重新列表滚动定位
                wrongBeanList = new ArrayList<GetHomewoErrorListBean.DataBean.ListBean>();
                listAdapter.setDatas(wrongBeanList);
                knowledgeName = "";
                knowledgeId = "";

                knowledgeImageView.setVisibility(View.INVISIBLE);
                knowledgeEditText.setText("");
                initData();
                break;
            case R.id.chapter_EditText:
                if (mSubjectId == null || ("").equals(mSubjectId)) {
                    ToastUtil.showText("请先选择科目");
                    return;
                }
                // Mirror of the knowledge case: the knowledge filter is dropped, and request code
                // 0 is the chapter case in onActivityResult.
                knowledgeId = "";
                knowledgeName = "";
                knowledgeEditText.setText("");
                Intent chapterIntent = new Intent(getActivity(), GetChapterActivity.class);
                chapterIntent.putExtra("subjectId", Integer.valueOf(mSubjectId));
                startActivityForResult(chapterIntent, 0);
                break;
            // Clears only the chapter filter and reloads page 1 from an empty list.
            case R.id.chapter_ImageView:
                curPage = 1;
                listView.setSelection(0);//重新列表滚动定位
                wrongBeanList = new ArrayList<GetHomewoErrorListBean.DataBean.ListBean>();
                listAdapter.setDatas(wrongBeanList);
                chapterName = "";
                chapterId = "";
                chapterImageView.setVisibility(View.INVISIBLE);
                chapterEditText.setText("");
                initData();
                break;
            case R.id.ly_btn_filtrate://筛选
                // Toggles the filter panel and swaps the label and arrow to match its new state.
                if (mLyFiltrate.getVisibility() == View.VISIBLE) {
                    tvPackUp.setText(UiUtil.getString(R.string.txt_an));//收起/折叠
                    imgTake.setImageResource(R.drawable.take_down);
                    mLyFiltrate.setVisibility(View.GONE);
                } else {
                    tvPackUp.setText(UiUtil.getString(R.string.txt_pack_up));
                    imgTake.setImageResource(R.drawable.take_up);
                    mLyFiltrate.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    /**
     * resultCode is not checked; any result carrying an intent applies the returned name and id,
     * and a null intent changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 0://章节
                    curPage = 1;
                    listView.setSelection(0);//重新列表滚动定位
                    wrongBeanList = new ArrayList<GetHomewoErrorListBean.DataBean.ListBean>();
                    listAdapter.setDatas(wrongBeanList);
                    // getStringExtra returns null when the extra is absent, so the id sent next
                    // may be null rather than empty.
                    chapterName = data.getStringExtra("chapterName");
                    chapterId = data.getStringExtra("chapterId");
                    chapterEditText.setText(chapterName);
                    // Showing the icon here and hiding it on clear keeps its visibility in step
                    // with whether a chapter filter is set.
                    chapterImageView.setVisibility(View.VISIBLE);
                    initData();
                    break;
                case 1://知识点
                    curPage = 1;
                    listView.setSelection(0);//重新列表滚动定位
                    wrongBeanList = new ArrayList<GetHomewoErrorListBean.DataBean.ListBean>();
                    listAdapter.setDatas(wrongBeanList);
                    knowledgeName = data.getStringExtra("knowledgeName");
                    knowledgeId = data.getStringExtra("knowledgeId");
                    knowledgeEditText.setText(knowledgeName);
                    knowledgeImageView.setVisibility(View.VISIBLE);
                    initData();
                    break;
            }
        }
    }

    /**
     * Installs the labels built in initSubjectName and maps each picked position to the bean at
     * the same index; every pick goes through the no-argument refreshData, which also clears
     * chapter and knowledge.
     */
    private void initAdapterGradeClass() {
        commonTabGrade.setTabData(mTabEntitiesGrade);
        commonTabGrade.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mGradeId = gradeList.get(position).getId();
                // Binds to the private no-argument refreshData, not the varargs override, because
                // Java prefers a method that needs no varargs.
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
                mClassId = classList.get(position).getId();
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
                mSubjectId = subjectList.get(position).getId();
                refreshData();
            }
            @Override
            public void onTabReselect(int position) {

            }
        });


    }

    /**
     * Left empty; both requests start from onCreateView.
     */
    @Override
    protected void lazyLoad() {


    }

    /**
     * A host may pass the grade, class and subject ids it picked; they replace the tabs' choice
     * and reload as a tab pick does. A host may instead pass a score-rate band "low-high" (empty
     * for the whole range); it replaces the score tab's bounds and reloads as a score tab pick does.
     */
    @Override
    public void refreshData(Object... params) {
        // Inside this class the call below reaches the private no-argument refreshData, which
        // resets paging and rows and clears chapter and knowledge before loading.
        if (params.length == 3) {
            mGradeId = (String) params[0];
            mClassId = (String) params[1];
            mSubjectId = (String) params[2];
            refreshData();
            return;
        }
        if (params.length == 1) {
            // The bounds are shares of wrong answers, so the score rates are flipped and swapped.
            String[] band = ("".equals(params[0]) ? "0-1" : (String) params[0]).split("-");
            // With "0.5-1", mSeriousMin becomes 1 - 1 = 0.0 and mSeriousMax becomes 1 - 0.5 = 0.5,
            // and initData turns them back into "0.5-1.0"; an empty band gives 0.0 and 1.0.
            mSeriousMin = String.valueOf(1 - Double.parseDouble(band[1]));
            mSeriousMax = String.valueOf(1 - Double.parseDouble(band[0]));
            listView.setSelection(0);//重新列表滚动定位
            wrongBeanList = new ArrayList<GetHomewoErrorListBean.DataBean.ListBean>();
            listAdapter.setDatas(wrongBeanList);
        }
        // Any other count of params, including none from outside this class, only resets the page;
        // rows are not emptied first, but a non-empty response replaces them because curPage is 1.
        curPage = 1;
        initData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Clears whichever indicator is on, load-more or pull, and does nothing once the view is
     * unbound.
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
     * Turns on the pull indicator for loads started by tabs, pickers or the score band; a pull or
     * load-more already in progress keeps its own indicator.
     */
    private void startRefresh() {
        if (swipeRefreshView != null) {
            if (!swipeRefreshView.isLoading() && !swipeRefreshView.isRefreshing()) {
                swipeRefreshView.setRefreshing(true);
            }
        }
    }

    /**
     * Reloads page 1 without emptying rows first; a response with rows replaces them.
     */
    @Override
    public void onRefresh() {
        curPage = 1;
        initData();
    }

    /**
     * curPage is raised before the request, so the check after it compares the page just asked for
     * with the count from the last response. With 3 pages and curPage 3, a load-more asks for page
     * 4 and shows the last-page toast, and the response is not applied because 4 is above the
     * count.
     */
    @Override
    public void onLoadMore() {
        curPage++;
        initData();
        if (listBean != null && curPage > listBean.getData().getPages()) {
            ToastUtil.showText(getString(R.string.last_page));
        }
    }

    /**
     * Used by the grade, class and subject tabs. The pickers are opened per subject, so chapter
     * and knowledge filters are cleared along with the rows before page 1 loads.
     */
    private void refreshData() {

        curPage = 1;
        listView.setSelection(0);//重新列表滚动定位
        wrongBeanList = new ArrayList<GetHomewoErrorListBean.DataBean.ListBean>();
        listAdapter.setDatas(wrongBeanList);
        chapterId = "";
        chapterName = "";
        chapterEditText.setText("");
        knowledgeId = "";
        knowledgeName = "";
        knowledgeEditText.setText("");

        initData();
    }



    /**
     * Requests the serious-level list once and turns it into the score tab; it runs alongside the
     * teacher-info request, so either tab set may appear first.
     */
    private void getScore() {
        ClassTestService.getSeriousLevel("0", new ClassTestService.ClassTestCallBack<GetSeriousLevelBean>() {
            @Override
            public void onSuccess(GetSeriousLevelBean result) {
                getSeriousLevelBean = result;
                // Only a successful response with data builds the tab; otherwise the score tab
                // stays empty and the defaults 0 and 1 keep applying.
                if (getSeriousLevelBean.getMeta().isSuccess() && getSeriousLevelBean.getData() != null) {

                    mTabEntitiesScore = new String[getSeriousLevelBean.getData().size()];
                    for (int i = 0; i < mTabEntitiesScore.length; i++) {
                        mTabEntitiesScore[i] = getSeriousLevelBean.getData().get(i).getSeriousLevelInfo();
                    }

                    // Labels are built even when the view is gone, but the tab is set up only
                    // while it is bound.
                    if (commonTabScore == null) {
                        return;
                    }
                    commonTabScore.setTabData(mTabEntitiesScore);
                    commonTabScore.setOnTabSelectListener(new OnTabSelectListener() {
                        @Override
                        public void onTabSelect(int position) {
                            curPage = 1;
                            listView.setSelection(0);//重新列表滚动定位
                            wrongBeanList = new ArrayList<GetHomewoErrorListBean.DataBean.ListBean>();
                            listAdapter.setDatas(wrongBeanList);
                            // A null bound falls back to the full-range end, so a band open at one
                            // side still sends a complete range; min null and max 0.5 become 0 and
                            // 0.5, which initData sends as "0.5-1.0".
                            GetSeriousLevelBean.DataBean bean = getSeriousLevelBean.getData().get(position);
                            if (bean.getSeriousMin() == null) {
                                mSeriousMin = "0";
                            } else
                                mSeriousMin = bean.getSeriousMin();
                            if (bean.getSeriousMax() == null) {
                                mSeriousMax = "1";
                            } else
                                mSeriousMax = bean.getSeriousMax();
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
