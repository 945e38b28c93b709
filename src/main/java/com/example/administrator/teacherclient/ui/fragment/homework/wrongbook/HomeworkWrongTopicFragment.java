/*
 * Shows a paged list of homework wrong questions for a teacher, filtered by severity level, time
 * span, grade, class, subject, chapter and knowledge point. On view creation it wires the list
 * adapter and starts two independent requests. One loads the teacher's grades, classes and
 * subjects, builds their tabs, picks the first of each and triggers the first list load. The other
 * fills the severity tabs. Each tab selection, each chapter or knowledge picker result and each
 * tap on a clear icon resets paging and the shown list, then calls initData; pull-to-refresh and
 * load-more call it too, and initData sends all current filter fields plus curPage.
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
 * 功能：作业错题
 */
public class HomeworkWrongTopicFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshView.OnLoadMoreListener {

    /**
     * Severity tabs get their labels and listener only when getScore's request succeeds; until
     * then mSeriousMin and mSeriousMax keep their full-range defaults.
     */
    @BindView(R.id.common_tab_score)
    SegmentTabLayout commonTabScore;
    /**
     * Time tabs are filled locally by initTime, so they exist before any request returns.
     */
    @BindView(R.id.common_tab_time)
    SegmentTabLayout commonTabTime;
    /**
     * Grade, class and subject tabs stay empty until initSubjectName's response reaches
     * initAdapterGradeClass.
     */
    @BindView(R.id.common_tab_grade)
    SegmentTabLayout commonTabGrade;
    @BindView(R.id.common_tab_class)
    SegmentTabLayout commonTabClass;
    @BindView(R.id.common_tab_subject)
    SegmentTabLayout commonTabSubject;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.noData_TextView)
    TextView noDataTextView;
    @BindView(R.id.img_take)
    ImageView imgTake;
    @BindView(R.id.tv_pack_up)
    TextView tvPackUp;
    /**
     * Filter panel that the ly_btn_filtrate click shows or hides.
     */
    @BindView(R.id.ly_filtrate)
    LinearLayout mLyFiltrate;
    /**
     * Calls onRefresh on a pull and onLoadMore at the list end; startRefresh and stopRefresh drive
     * its two indicators.
     */
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshView swipeRefreshView;
    @BindView(R.id.chapter_EditText)
    TextView chapterEditText;
    /**
     * Acts as the clear button for the chapter filter: visible only while a chapter is chosen, and
     * tapping it drops the chapter and reloads.
     */
    @BindView(R.id.chapter_ImageView)
    ImageView chapterImageView;
    @BindView(R.id.knowledge_EditText)
    TextView knowledgeEditText;
    /**
     * Clear button for the knowledge filter, visible only while a knowledge point is chosen.
     */
    @BindView(R.id.knowledge_ImageView)
    ImageView knowledgeImageView;
    private HomeworkWrongTopicAdapter listAdapter;
    private String schoolId;
    private String teacherId;
    Unbinder unbinder;
    /**
     * Rows shown by the list. The adapter gets this reference through setDatas, and every reset
     * assigns a new list, so each reassignment is followed by setDatas again to keep the field and
     * the adapter on the same list.
     */
    private List<GetHomewoErrorListBean.DataBean.ListBean> wrongBeanList;
    //筛选条件
    private GetHomewoErrorListBean listBean;
    /**
     * Kept after getScore succeeds so the severity tab listener can map a tab index to that
     * level's bounds.
     */
    private GetSeriousLevelBean getSeriousLevelBean;

    // 年级/班级/科目
    private String[] mTabEntitiesGrade;
    private String[] mTabEntitiesClass;
    private String[] mTabEntitiesSubject;

    /**
     * Parallel to mTabEntitiesGrade: index i holds the id and label of the same grade, so tab
     * index i selects gradeList.get(i). Class and subject lists work the same way.
     */
    private List<UnitermingBean> gradeList;
    private List<UnitermingBean> classList;
    private List<UnitermingBean> subjectList;

    /**
     * Null until initSubjectName fills them from the first entry of each list; initData sends
     * whatever value they hold.
     */
    private String mGradeId;
    private String mClassId;
    private String mSubjectId;
    /**
     * Together with mSeriousMax the defaults cover the range 0 to 1; initData sends each bound as
     * 1 minus its value, with the two swapped.
     */
    private String mSeriousMin = "0";
    private String mSeriousMax = "1";
    private String[] mTabEntitiesScore;
    private QuestionBankPopUpWindow popUpWindow;
    /**
     * curPage starts at 1, as every reset also sets it, so the first load from initSubjectName
     * sends page 1.
     */
    private int curPage = 1;
    /**
     * Incremented by every initData call; a success callback changes the list only if its captured
     * number still equals this field.
     */
    private int requestSeq;
    // 章/知识点
    private String chapterId;
    /**
     * Null before any pick and "" after a clear; initData sends either as is, together with
     * chapterId.
     */
    private String knowledgeId;
    private String chapterName;
    private String knowledgeName;
    // 时间
    private String[] mTabEntitiesTime = {
            UiUtil.getString(R.string.a_week),
            UiUtil.getString(R.string.one_month),
            UiUtil.getString(R.string.three_month),
            UiUtil.getString(R.string.half_a_year),
            UiUtil.getString(R.string.one_year),
            UiUtil.getString(R.string.more_than_a_year)
    };
    /**
     * Time id sent to the server; it starts at 1, the id of the first time tab.
     */
    private int mTimeId;
    /**
     * Maps time tab index 0 to 5 onto ids 1 to 6, so tab 2 sends "3".
     */
    private int[] mTimeIdList = {1, 2, 3, 4, 5, 6};

    /**
     * Views are bound first because every later step, including the adapter setup and the tab
     * setup, uses the bound fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_wrong_topic, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Read once per view creation; every request in this fragment uses these values.
        schoolId = SharePreferenceUtil.getSchoolId(getActivity());
        teacherId = SharePreferenceUtil.getStudentTeacherId();

        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setOnLoadMoreListener(this);

        wrongBeanList = new ArrayList<>();
        listAdapter = new HomeworkWrongTopicAdapter(getActivity());
        listAdapter.setOnClickMicClassListner(new HomeworkWrongTopicAdapter.OnClickMicClassListner() {
            @Override
            public void onMicClassClick(Intent intent) {
                // Both row callbacks act only when the base class's isFastClick() returns true.
                if (isFastClick()) {
                    // Request code 100 matches no case in onActivityResult, so a result from that
                    // screen changes no filter.
                    ActivityUtil.toActivity(getActivity(), intent, 100);
                }
            }

            @Override
            public void onContentClick(View view, int position) {
                if (isFastClick()) {
                    // sb collects the question text and option texts for the popup; sb2 collects
                    // numbered answers.
                    StringBuffer sb = new StringBuffer();
                    StringBuffer sb2 = new StringBuffer();
                    //题目
                    if (wrongBeanList.get(position).getQuestionContentPathStr() != null) {
                        sb.append(wrongBeanList.get(position).getQuestionContentPathStr());
                    }
                    // For each option entry with a non-null answer, its option info goes into sb
                    // and "index.answer " into sb2, numbered by position. With answers null then
                    // "B", sb2 becomes "2.B ", so a gap in numbering marks an entry with no
                    // answer. Options A to J are appended in order whenever non-null.
                    for (int i = 0; i < wrongBeanList.get(position).getOptionsInfoWithBLOBs().size(); i++) {
                        if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getQuestionAnswer() != null) {
                            sb.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionInfo());
                            sb2.append((i + 1) + "." + wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getQuestionAnswer() + " ");
                        }
                        if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionA() != null) {
                            sb.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionA());
                        }
                        if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionB() != null) {
                            sb.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionB());
                        }
                        if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionC() != null) {
                            sb.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionC());
                        }
                        if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionD() != null) {
                            sb.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionD());
                        }
                        if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionE() != null) {
                            sb.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionE());
                        }
                        if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionF() != null) {
                            sb.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionF());
                        }
                        if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionG() != null) {
                            sb.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionG());
                        }
                        if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionH() != null) {
                            sb.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionH());
                        }
                        if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionI() != null) {
                            sb.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionI());
                        }
                        if (wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionJ() != null) {
                            sb.append(wrongBeanList.get(position).getOptionsInfoWithBLOBs().get(i).getOptionJ());
                        }
                    }
                    // Shows the built question text, the row's analysis path and the answer
                    // string, anchored to the tapped view.
                    popUpWindow = new QuestionBankPopUpWindow(getActivity(), 8,
                            sb + "", wrongBeanList.get(position).getQuestionAnalysisPath(), sb2 + "");
                    popUpWindow.showPopupWindow(view);
                }
            }
        });
        listAdapter.setDatas(wrongBeanList);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // initTime sets mTimeId synchronously, so it is ready before initSubjectName's callback
        // reaches initData; getScore runs independently.
        initTime();
        initSubjectName();
        getScore();
        return view;
    }

    /**
     * Sets the default time id and makes each time tab selection clear the list, scroll to the top
     * and reload from page 1.
     */
    private void initTime() {
        mTimeId = 1;
        commonTabTime.setTabData(mTabEntitiesTime);
        commonTabTime.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                curPage = 1;
                mTimeId = mTimeIdList[i];
                listView.setSelection(0);
                wrongBeanList = new ArrayList<>();
                listAdapter.setDatas(wrongBeanList);

                initData();
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }

    /**
     * Fetches the teacher's grades, classes and subjects. It turns each JSON array into a bean
     * list plus a label array, selects the first entry of each as the current filter, then builds
     * the tabs and loads the first page.
     */
    private void initSubjectName() {
        SubjectDetailsService.getInfoByTeacher(getActivity(), schoolId, Integer.parseInt("62"),
                teacherId, new RequestCallback() {
                    @Override
                    public void doCallback(ResultModel result) {
                        // A missing key or wrong type makes the getters throw JSONException; the
                        // catch below swallows it, so no tabs are built and no list load starts.
                        JSONObject data = (JSONObject) result.getData();
                        try {
                            JSONArray jsonArray1 = data.getJSONArray("gradeList");
                            gradeList = new ArrayList<>();
                            mTabEntitiesGrade = new String[jsonArray1.length()];
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                JSONObject jsonObject = jsonArray1.getJSONObject(i);
                                String id = jsonObject.getString("id");
                                String gradeName = jsonObject.getString("gradeName");
                                UnitermingBean teacherBean = new UnitermingBean(id, gradeName);
                                gradeList.add(teacherBean);
                                mTabEntitiesGrade[i] = gradeName;
                            }
                            JSONArray jsonArray2 = data.getJSONArray("classList");
                            classList = new ArrayList<>();
                            mTabEntitiesClass = new String[jsonArray2.length()];
                            for (int i = 0; i < jsonArray2.length(); i++) {
                                JSONObject jsonObject = jsonArray2.getJSONObject(i);
                                String id = jsonObject.getString("id");
                                String className = jsonObject.getString("className");
                                UnitermingBean teacherBean = new UnitermingBean(id, className);
                                classList.add(teacherBean);
                                mTabEntitiesClass[i] = className;
                            }
                            JSONArray jsonArray3 = data.getJSONArray("subjectList");
                            subjectList = new ArrayList<>();
                            mTabEntitiesSubject = new String[jsonArray3.length()];
                            for (int i = 0; i < jsonArray3.length(); i++) {
                                JSONObject jsonObject = jsonArray3.getJSONObject(i);
                                // Subject ids are read as ints and stored as strings, so
                                // mSubjectId is always numeric and Integer.valueOf in
                                // onViewClicked can parse it.
                                int id = jsonObject.getInt("subjectId");
                                String subjectName = jsonObject.getString("subjectName");
                                UnitermingBean teacherBean = new UnitermingBean(id + "", subjectName);
                                subjectList.add(teacherBean);
                                mTabEntitiesSubject[i] = subjectName;
                            }
                            // An empty list leaves its id at the earlier value, which is null on
                            // the first load, and that value is then sent with each request.
                            if (gradeList.size() > 0) {
                                UnitermingBean bean = gradeList.get(0);
                                mGradeId = bean.getId();
                            }
                            if (classList.size() > 0) {
                                UnitermingBean bean = classList.get(0);
                                mClassId = bean.getId();
                            }
                            if (subjectList.size() > 0) {
                                UnitermingBean bean = subjectList.get(0);
                                mSubjectId = bean.getId();
                            }
                            // The response can arrive after onDestroyView, when unbinding has
                            // nulled the view fields; returning here avoids touching them.
                            if (commonTabGrade == null) {
                                return;
                            }
                            // The tabs must get their data and listeners before initData, and
                            // initData needs mGradeId, mClassId and mSubjectId set above.
                            initAdapterGradeClass();
                            initData();
                        } catch (JSONException e) {
                        }
                    }
                });
    }

    /**
     * Sends one request for page curPage with every current filter and merges a successful result
     * into wrongBeanList. Callers must set curPage, and clear the list when needed, before
     * calling.
     */
    private void initData() {
        // Turns on the refresh indicator only if no pull or load-more indicator is already
        // running.
        startRefresh();
        // Only the response to the latest request changes the list.
        final int seq = ++requestSeq;
        // A dialog per request, closed in every callback path.
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity(), getString(R.string.loading_now), true);
        // The severity range is built as (1 - max) + "-" + (1 - min). With the defaults "0" and
        // "1" it is "0.0-1.0"; with min "0" and max "0.5" it is "0.5-1.0". A non-numeric bound
        // makes parseDouble throw before the request is sent.
        ClassTestService.getHomewoErrorList(schoolId, mGradeId, mClassId, mSubjectId, "1", mTimeId + "", null, null,
                (1 - Double.parseDouble(mSeriousMax)) + "-" + (1 - Double.parseDouble(mSeriousMin)), chapterId, knowledgeId, curPage,
                new ClassTestService.ClassTestCallBack<GetHomewoErrorListBean>() {
                    @Override
                    public void onSuccess(GetHomewoErrorListBean result) {
                        // A response to an older request skips all list changes but still closes
                        // its dialog and indicator.
                        if (result != null && result.getData() != null && seq == requestSeq) {
                            // listBean keeps the last non-empty response; onLoadMore reads its
                            // page count.
                            if (result.getData().getList().size() > 0) {
                                listBean = result;
                                // A page is used only while curPage is within the page count of
                                // this response. Page 1 (the first load) replaces the list. Any
                                // later page is appended to it.
                                if (curPage <= listBean.getData().getPages()) {
                                    // With pages 3 and curPage 2, the rows are appended. With
                                    // curPage 4 they are ignored, and curPage stays 4.
                                    if (curPage <= 1) {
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
                                // An empty page with rows already shown keeps the list and steps
                                // curPage back. After loading page 3, a load-more for page 4 that
                                // comes back empty returns curPage to 3, so the next load-more
                                // asks for page 4 again.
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
                        // Runs for stale responses too, so the dialog and indicator close
                        // whichever request finishes.
                        loadingDialog.cancelDialog();
                        stopRefresh();
                    }

                    @Override
                    public void onError(String error) {
                        // Errors keep any rows already shown and show the no-data text only when
                        // the list is empty.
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
                        // onFinished repeats the cleanup, so the dialog and indicator close
                        // whichever callback comes last.
                        loadingDialog.cancelDialog();
                        stopRefresh();
                    }
                });
    }


    @OnClick({R.id.knowledge_EditText, R.id.knowledge_ImageView, R.id.chapter_EditText, R.id.chapter_ImageView, R.id.ly_btn_filtrate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.knowledge_EditText:
                // An empty subject id gets a prompt; a null one, before the subject list has
                // loaded, does nothing.
                if ("".equals(mSubjectId)) {
                    ToastUtil.showText("请先选择科目");
                    return;
                }
                if (mSubjectId != null) {
                    Intent intent = new Intent(getActivity(), GetKnowledgeActivity.class);
                    // Passes the subject id as an Integer, parsed from the numeric string stored
                    // by initSubjectName.
                    intent.putExtra("subjectId", Integer.valueOf(mSubjectId));
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.knowledge_ImageView:
                // Drops only the knowledge filter and reloads from page 1 with the chapter kept.
                knowledgeImageView.setVisibility(View.INVISIBLE);
                curPage = 1;
                listView.setSelection(0);
                wrongBeanList = new ArrayList<>();
                listAdapter.setDatas(wrongBeanList);
                knowledgeName = "";
                knowledgeId = "";
                knowledgeEditText.setText("");
                initData();
                break;
            case R.id.chapter_EditText:
                if ("".equals(mSubjectId)) {
                    ToastUtil.showText("请先选择科目");
                    return;
                }
                // The knowledge filter is dropped before the chapter picker opens, even if the
                // picker is later cancelled. That is why the chapter result below does not clear
                // it.
                knowledgeId = "";
                knowledgeName = "";
                knowledgeEditText.setText("");
                if (mSubjectId != null) {
                    Intent intent = new Intent(getActivity(), GetChapterActivity.class);
                    intent.putExtra("subjectId", Integer.valueOf(mSubjectId));
                    // Request code 0 is handled as the chapter result in onActivityResult; code 1
                    // is the knowledge result.
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.chapter_ImageView:
                chapterImageView.setVisibility(View.INVISIBLE);
                curPage = 1;
                listView.setSelection(0);
                wrongBeanList = new ArrayList<>();
                listAdapter.setDatas(wrongBeanList);
                chapterName = "";
                chapterId = "";
                chapterEditText.setText("");
                initData();
                break;
            case R.id.ly_btn_filtrate:
                // Switches the panel's visibility and flips the toggle's label and arrow icon to
                // match.
                if (mLyFiltrate.getVisibility() == View.VISIBLE) {
                    tvPackUp.setText(UiUtil.getString(R.string.txt_an));
                    imgTake.setImageResource(R.drawable.take_down);
                    mLyFiltrate.setVisibility(View.GONE);
                } else {
                    tvPackUp.setText(UiUtil.getString(R.string.txt_pack_up));
                    imgTake.setImageResource(R.drawable.take_up);
                    mLyFiltrate.setVisibility(View.VISIBLE);
                }
            default:
                break;
        }
    }

    /**
     * Acts on any non-null data, whatever the resultCode. Only request codes 0 (chapter) and 1
     * (knowledge) change filters; other codes, such as 100, do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                // 章
                case 0:
                    // Stores the picked chapter, shows its clear icon and reloads from page 1.
                    curPage = 1;
                    listView.setSelection(0);
                    wrongBeanList = new ArrayList<>();
                    listAdapter.setDatas(wrongBeanList);
                    chapterName = data.getStringExtra("chapterName");
                    chapterId = data.getStringExtra("chapterId");
                    chapterEditText.setText(chapterName);
                    chapterImageView.setVisibility(View.VISIBLE);
                    initData();
                    break;
                // 知识点
                case 1:
                    // Clears the list, sets the picked knowledge point, shows its clear icon and
                    // reloads from page 1.
                    curPage = 1;
                    listView.setSelection(0);
                    wrongBeanList = new ArrayList<>();
                    listAdapter.setDatas(wrongBeanList);
                    // Chapter and knowledge filters exclude each other. Choosing a knowledge
                    // point clears any chapter.
                    chapterId = "";
                    chapterName = "";
                    chapterEditText.setText("");
                    chapterImageView.setVisibility(View.INVISIBLE);
                    knowledgeName = data.getStringExtra("knowledgeName");
                    knowledgeId = data.getStringExtra("knowledgeId");
                    knowledgeEditText.setText(knowledgeName);
                    knowledgeImageView.setVisibility(View.VISIBLE);
                    initData();

                    break;
            }
        }
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Resets to page 1 without clearing rows first; a non-empty first-page response then replaces
     * them.
     */
    @Override
    public void refreshData(Object... params) {
        curPage = 1;
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind sets the bound view fields to null, which later callbacks check
        // before touching views.
        unbinder.unbind();
    }

    /**
     * 终止刷新
     */
    private void stopRefresh() {
        // Clears whichever indicator is on, covering both pull-to-refresh and load-more.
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
     * 开始刷新
     */
    private void startRefresh() {
        if (swipeRefreshView != null) {
            // When a pull or load-more already shows its own indicator, no second one is started.
            if (swipeRefreshView.isLoading() || swipeRefreshView.isRefreshing()) {

            } else {
                swipeRefreshView.setRefreshing(true);
            }
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // The rows are not cleared here, so they stay on screen until the page-1 response replaces
        // them.
        curPage = 1;
        initData();
    }

    /**
     * 加载更多的时候调用
     */
    @Override
    public void onLoadMore() {
        // The page check uses the previous response's page count. With pages 3 and curPage 3, this
        // requests page 4 and shows the last-page toast at once.
        curPage += 1;
        initData();
        if (listBean != null && curPage > listBean.getData().getPages()) {
            ToastUtil.showText(getString(R.string.last_page));
        }
    }

    /**
     * Full reset used when grade, class or subject changes: it clears the list and both chapter
     * and knowledge filters, hides their clear icons, then reloads page 1.
     */
    private void refreshData() {
        curPage = 1;
        listView.setSelection(0);
        wrongBeanList = new ArrayList<>();
        listAdapter.setDatas(wrongBeanList);
        chapterId = "";
        chapterName = "";
        chapterEditText.setText("");
        knowledgeId = "";
        knowledgeName = "";
        knowledgeEditText.setText("");
        chapterImageView.setVisibility(View.INVISIBLE);
        knowledgeImageView.setVisibility(View.INVISIBLE);
        initData();
    }

    /**
     * Must run after initSubjectName has filled the label arrays and bean lists, since each
     * listener indexes into them.
     */
    private void initAdapterGradeClass() {
        //年级
        commonTabGrade.setTabData(mTabEntitiesGrade);
        commonTabGrade.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Tab index i maps straight to gradeList.get(i), because both were built from the
                // same JSON array in order.
                UnitermingBean bean = gradeList.get(i);
                mGradeId = bean.getId();
                refreshData();
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        // 班级
        commonTabClass.setTabData(mTabEntitiesClass);
        commonTabClass.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                UnitermingBean bean = classList.get(i);
                mClassId = bean.getId();
                refreshData();
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        // 科目
        commonTabSubject.setTabData(mTabEntitiesSubject);
        commonTabSubject.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                UnitermingBean bean = subjectList.get(i);
                mSubjectId = bean.getId();
                refreshData();
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

    }

    /**
     * Loads the severity levels. Their labels become the score tabs, and picking a tab sets the
     * severity bounds, resets paging and reloads.
     */
    private void getScore() {
        ClassTestService.getSeriousLevel("0", new ClassTestService.ClassTestCallBack<GetSeriousLevelBean>() {
            @Override
            public void onSuccess(GetSeriousLevelBean result) {
                getSeriousLevelBean = result;
                // Tabs are built only when the response reports success, its data is non-null and
                // the view is still bound.
                if (getSeriousLevelBean.getMeta().isSuccess()) {
                    if (getSeriousLevelBean.getData() != null && commonTabScore != null) {
                        mTabEntitiesScore = new String[getSeriousLevelBean.getData().size()];
                        for (int i = 0; i < mTabEntitiesScore.length; i++) {
                            mTabEntitiesScore[i] = getSeriousLevelBean.getData().get(i).getSeriousLevelInfo();
                        }
                        commonTabScore.setTabData(mTabEntitiesScore);
                        commonTabScore.setOnTabSelectListener(new OnTabSelectListener() {
                            @Override
                            public void onTabSelect(int i) {
                                curPage = 1;
                                listView.setSelection(0);
                                wrongBeanList = new ArrayList<>();
                                listAdapter.setDatas(wrongBeanList);

                                GetSeriousLevelBean.DataBean dataBean = getSeriousLevelBean.getData().get(i);
                                // A level with no lower or upper bound falls back to "0" or "1",
                                // so initData always has two numeric bounds.
                                if (dataBean.getSeriousMin() == null) {
                                    mSeriousMin = "0";
                                } else {
                                    mSeriousMin = dataBean.getSeriousMin();
                                }
                                if (dataBean.getSeriousMax() == null) {
                                    mSeriousMax = "1";
                                } else {
                                    mSeriousMax = dataBean.getSeriousMax();
                                }
                                initData();
                            }

                            @Override
                            public void onTabReselect(int i) {

                            }
                        });
                    }
                }
            }

            // Failures are ignored, so the score tabs stay empty and the default bounds stay in
            // use.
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
