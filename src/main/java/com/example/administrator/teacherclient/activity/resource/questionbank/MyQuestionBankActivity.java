/*
 * Shows a teacher's question lists on four radio tabs. Tabs 1 and 2 are question lists with
 * ownQueType "1" and "2", and tabs 3 and 4 are homework lists fetched as type 0 and type 1; a
 * knowledge or textbook tree sits in a side list. The checked tab sets mListType, sendType and
 * ownQueType. refreshListForPager and refreshListData load the first page of questions and
 * refreshListDataLoadMore appends later pages, while issueList and issueListLoad do the same for
 * homework. Ticked questions are held in chooseList or yctkChooseList and also written to a local
 * QuestionBank table, so each reload ticks them again. The bottom bar passes the ticks, or exactly
 * one chosen homework, to the next screen, and a result of 1 on request 2 closes this screen.
 */
package com.example.administrator.teacherclient.activity.resource.questionbank;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.homework.analysehomework.PublishedQuestionBankActivity;
import com.example.administrator.teacherclient.activity.homework.analysehomework.PublishedSheetActivity;
import com.example.administrator.teacherclient.activity.homework.assignhomework.AssignHomeworkActivity;
import com.example.administrator.teacherclient.activity.homework.assignhomework.SelectedTopicActivity;
import com.example.administrator.teacherclient.activity.homework.assignhomework.SendModeActivity;
import com.example.administrator.teacherclient.activity.homework.classtest.ClassToClass;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.questionbank.QuestionBankIssueAdapter;
import com.example.administrator.teacherclient.adapter.resource.questionbank.FineQuestionBankListAdapter;
import com.example.administrator.teacherclient.bean.common.BusEventBean;
import com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank.IssueQuestionBankBean;
import com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank.QuestionBankBean;
import com.example.administrator.teacherclient.dao.QuestionBank;
import com.example.administrator.teacherclient.dao.QuestionBankDaoUtil;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetQuestionBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetSubjectIdBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestSelectTextBookNodeBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestTreeBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.data.service.Homework.MyHomeworkBankService;
import com.example.administrator.teacherclient.data.service.Homework.QuestionsManagementService;
import com.example.administrator.teacherclient.data.service.RequestCallbackXx;
import com.example.administrator.teacherclient.service.ClassTestCallBack;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.questionbank.PopMenu;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.questionbank.QuestionBankPopUpWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.Element;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.TreeBlueAdapter;
import com.example.administrator.teacherclient.ui.view.homework.classtest.ShowBookPopupWindow;
import com.example.administrator.teacherclient.ui.view.homework.classtest.SwipeRefreshView;
import com.example.administrator.teacherclient.ui.view.homework.classtest.TeacherPopBean;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.DataHolder;
import com.example.administrator.teacherclient.utils.DateUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyQuestionBankActivity extends BaseActivity {
    /**
     * 0 while a question tab (1 or 2) is shown and 1 on a homework tab (3 or 4); the bottom-bar
     * switch in onViewClicked reads it to choose between sending ticked questions and sending one
     * homework.
     */
    private int sendType = 0;
    String teacherId = "";
    /**
     * Read from preferences in onCreate, then replaced by the first subject that initScreeningData
     * gets from the server. Requests made before that reply use the preference value.
     */
    String subjectId = "";
    String schoolId = "";
    /**
     * Current question filters. An empty string means no filter. pullDownList sets them, and
     * refreshListForPager clears them when it is passed an empty value.
     */
    String questionTypeId = "";
    String difficultyLevel = "";
    /**
     * Either "1" or "2". It is sent as the question source to getQuestion, parsed to an int as the
     * local record type, and decides whether chooseList or yctkChooseList receives ticks.
     */
    String ownQueType = "1";
    boolean isFrist = true;
    private String[] zmList = {"A", "B", "C", "D", "E", "F", "G", "H", "I"};
    @BindView(R.id.refreshview_question_bank)
    SwipeRefreshView refreshviewQuestionBank;
    @BindView(R.id.refreshview_issue_bank)
    SwipeRefreshView refreshviewIssueBank;
    @BindView(R.id.ly_screening)
    LinearLayout mLyScreening;
    @BindView(R.id.question_bank_listView)
    ListView questionBankListView;
    @BindView(R.id.issue_bank_listview)
    ListView issueBankListview;
    @BindView(R.id.knowledge_point_lv)
    ListView knowledgePointLv;
    /**
     * Rebuilt by every issueList call. issueListLoad and the homework send path read whichever
     * adapter was built last.
     */
    private QuestionBankIssueAdapter issueAdapter;
    /**
     * Rebuilt on every first-page question load. Load-more and the broadcast receiver reuse the
     * current instance.
     */
    private FineQuestionBankListAdapter mineQuestionBankAdapter;
    // 放入试题筐里的试题
    private ArrayList<QuestionBankBean> chooseList;
    // 放入预测题库
    private ArrayList<QuestionBankBean> yctkChooseList;
    // 列表中显示的试题
    private ArrayList<QuestionBankBean> listQuestion;
    /**
     * Rows of the homework tab. issueList replaces the list and issueListLoad appends to it. Its
     * indices match adapter positions and the keys of the adapter's select map.
     */
    private List<IssueQuestionBankBean> issueQuestionBankBeans1;
    /**
     * Menu items for the two filters. Element 0 is always the "全部" entry with an empty id, and
     * pullDownList treats position 0 as "clear this filter".
     */
    private List<PopMenu.Item> difficultyData;
    private List<PopMenu.Item> typeData;
    private PopMenu popMenu;
    /**
     * Locally stored ticks of the current ownQueType, re-read on each question load. The same list
     * is also passed to QuestionBankIssueAdapter.
     */
    private List<QuestionBank> questionBanks;
    private TextView noDataTv;
    private String treeFlag = "1";    //标记数据来源：知识点、教材、参考书 1、知识点 2、教材 3、参考书
    private String bookId = "";    //教材参考书的id
    /**
     * Draws the tree in knowledgePointLv. treeClassBack and getTextBookTreeData both hand their
     * nodes to it, so it has to exist before either reply arrives.
     */
    private TreeBlueAdapter knowledgePointAdapter;

    @BindView(R.id.knowledge_point_mycollect_radiobtn)
    RadioButton knowledgePointMycollectRadiobtn;
    @BindView(R.id.knowledge_point_hasbeenqusetion_radiobtn)
    RadioButton knowledgePointHasbeenqusetionRadiobtn;
    @BindView(R.id.knowledge_point_await_question_radiobtn)
    RadioButton knowledgePointAwaitQuestionRadiobtn;
    @BindView(R.id.knowledge_point_released_radiobtn)
    RadioButton knowledgePointReleasedRadiobtn;
    @BindView(R.id.knowledge_point_group)
    RadioGroup knowledgePointGroup;
    @BindView(R.id.difficulty_tv)
    TextView difficultyTv;
    @BindView(R.id.texbook_content_tv)
    TextView texbookContentTv;
    @BindView(R.id.search_knowledge_et)
    EditText searchKnowledgeEt;
    private int treeType;   //树的展开方式：全部（0） / 教材（2）

    private final int ALL = 0;
    private final int TEXTBOOK = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_question_bank);
        noDataTv = (TextView) findViewById(R.id.no_data_tv);
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        // Binding must come before every step below that touches an @BindView field, such as the
        // radio group, the swipe views and the filter labels.
        ButterKnife.bind(this);

        // Created before initData, because refreshListForPager calls show on it during the first
        // load.
        loadingDialog = new LoadingDialog(getActivity(), getString(R.string.loading_now), true);
        chooseList = new ArrayList<>();
        yctkChooseList = new ArrayList<>();
        listQuestion = new ArrayList<>();
        difficultyData = new ArrayList<>();
        // Must exist before getTextBookTreeData, which clears and refills it.
        elementMap = new HashMap<>();
        typeData = new ArrayList<>();
        teacherId = SharePreferenceUtil.getUid(getActivity());
        subjectId = SharePreferenceUtil.getValue(getActivity(), "subjectId");
        schoolId = SharePreferenceUtil.getSchoolId(getActivity());
        // Attaches the tab listener before initData. initData's setChecked(true) on the
        // already-checked first button fires no change event, so the first load comes only from
        // the explicit refreshListForPager call in initData.
        setAdapter();
        // Registration here is paired with the unregisterReceiver call in onDestroy.
        registerBoradcastReceiver();
        listener();
        // Fills both filter menus asynchronously, using the subjectId read from preferences just
        // above.
        initBaseData();
        initData();
        treeType = ALL;
        // Must run before initScreeningData. That call ends in treeClassBack, which writes into
        // knowledgePointAdapter.
        initTreeAdapter();

        initScreeningData();
    }

    /**
     * Creates the tree adapter and wires its listener. Item clicks are ignored, and a content
     * click only records the expansion type and rewinds question paging.
     */
    private void initTreeAdapter() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        knowledgePointAdapter = new TreeBlueAdapter(getActivity(), inflater);
        knowledgePointLv.setAdapter(knowledgePointAdapter);
        knowledgePointAdapter.setOnTreeViewListener(new TreeBlueAdapter.OnTreeViewListener() {
            @Override
            public void onTreeItemClick(int position) {

            }

            @Override
            public void onTreeContentClick(Element element, int type) {
                // The adapter reports the expansion type, for example ALL (0) or TEXTBOOK (2). No
                // question reload is started here; the next load simply begins at page 1.
                treeType = type;
                pageNumQuestionBank = 1;
            }
        });
    }

    /*-----------------------------刷新-----------------------------*/
    private void refreshIssueBank(boolean isLoad) {
        if (mListType == 3) {
            if (isLoad) {
                issueListLoad(0);
            } else {
                issueList(0);
            }
        } else if (mListType == 4) {
            if (isLoad) {
                issueListLoad(1);
            } else {
                issueList(1);
            }
        }
    }

    private void refreshQuestionBank(boolean isLoad) {
        // On tabs 1 and 2 a refresh re-queries with empty filters, which also resets the filter
        // labels, and a load-more keeps the current filters. Other tabs do nothing here.
        if (mListType == 1) {
            // For example, a pull-to-refresh on tab 2 calls refreshListForPager("", "", "2", 1,
            // false). That resets both labels and both filters and reloads page 1 of source "2".
            refreshListForPager(isLoad ? difficultyLevel : "", isLoad ? questionTypeId : "", "1", 1, isLoad);
        } else if (mListType == 2) {
            refreshListForPager(isLoad ? difficultyLevel : "", isLoad ? questionTypeId : "", "2", 1, isLoad);
        }
    }

    /**
     * Clears only the swipe view of the current tab. Every request callback in this class ends by
     * calling it, on both success and error.
     */
    private void stopRefresh() {
        if (mListType == 1 || mListType == 2) {
            if (refreshviewQuestionBank.isLoading()) {
                refreshviewQuestionBank.setLoading(false);
            }
            if (refreshviewQuestionBank.isRefreshing()) {
                refreshviewQuestionBank.setRefreshing(false);
            }
        }
        if (mListType == 3 || mListType == 4) {
            if (refreshviewIssueBank.isLoading()) {
                refreshviewIssueBank.setLoading(false);
            }
            if (refreshviewIssueBank.isRefreshing()) {
                refreshviewIssueBank.setRefreshing(false);
            }
        }

    }

    private void listener() {
        refreshviewQuestionBank.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshQuestionBank(false);
            }
        });
        refreshviewQuestionBank.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is bumped before the request goes out, so the call reads the new value.
                // After the first page, the first load-more asks for page 2.
                pageNumQuestionBank++;
                refreshQuestionBank(true);
            }
        });

        refreshviewIssueBank.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshIssueBank(false);
            }
        });
        refreshviewIssueBank.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Same as for questions: the counter is increased first, and issueListLoad sends
                // the new page number.
                pageNumIssueBank++;
                refreshIssueBank(true);
            }
        });

    }

    /*-----------------------------Common-----------------------------*/
    private int mListType = 1;//试题列表类型：1=我的收藏，2=已组试题库，3=待出题库，4=已发布试题库
    /**
     * Rows per request, used by both the question list and the homework list.
     */
    private int pageSize = 10;
    /**
     * Reset to 1 by issueList.
     */
    private int pageNumIssueBank = 1;
    /**
     * Reset to 1 by refreshListForPager, by pullDownList and by both tree actions.
     */
    private int pageNumQuestionBank = 1;

    /**
     * Puts the screen into the tab 1 state: empty selections, sendType 0, the question view shown,
     * and the first page of source "1" requested.
     */
    private void initData() {
        chooseList = new ArrayList<>();
        yctkChooseList = new ArrayList<>();
        listQuestion = new ArrayList<>();
        sendType = 0;

        refreshviewIssueBank.setVisibility(View.GONE);
        refreshviewQuestionBank.setVisibility(View.VISIBLE);
        refreshListForPager("", "", "1", 1, false);
        knowledgePointMycollectRadiobtn.setChecked(true);
        knowledgePointMycollectRadiobtn.setTextColor(getResources().getColor(R.color.t_blue));
        knowledgePointHasbeenqusetionRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
        knowledgePointAwaitQuestionRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
        knowledgePointReleasedRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
    }

    private void initBaseData() {
        QuestionsManagementService.getDifficultyLevel(getActivity(), new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                // The reply data is treated as a JSONArray. "全部" is added first so that it always
                // sits at position 0.
                JSONArray dataList = (JSONArray) model.getData();
                difficultyData.add(new PopMenu.Item("全部", ""));
                try {
                    for (int i = 0; i < dataList.length(); i++) {
                        JSONObject dataInfo = dataList.getJSONObject(i);
                        String itemValue = dataInfo.getString("itemValue");
                        // The "sequence" value becomes the item id, and pullDownList later stores
                        // it as difficultyLevel for the query.
                        String id = dataInfo.getString("sequence");
                        difficultyData.add(new PopMenu.Item(itemValue, id));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // The preference subjectId is used here, because initScreeningData has not replied yet at
        // this point in onCreate.
        QuestionsManagementService.getQuestionType(getActivity(), subjectId,
                new RequestCallback() {
                    @Override
                    public void doCallback(ResultModel model) {
                        JSONArray dataList = (JSONArray) model.getData();
                        typeData.add(new PopMenu.Item("全部", ""));
                        try {
                            for (int i = 0; i < dataList.length(); i++) {
                                JSONObject dataInfo = dataList.getJSONObject(i);
                                String itemValue = dataInfo.getString("questionTypeName");
                                // Each question-type id later becomes questionTypeId in
                                // getQuestion.
                                String id = dataInfo.getString("id");
                                typeData.add(new PopMenu.Item(itemValue, id));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void setAdapter() {
        // Checked before the listener is attached, so they start no load. The first load comes
        // from initData.
        knowledgePointGroup.check(0);
        knowledgePointMycollectRadiobtn.setChecked(true);
        knowledgePointGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkid) {
                // Each case drops the ticks of the previous tab by assigning new lists. The
                // locally stored records are kept, so the next load of that source restores them.
                switch (checkid) {
                    case R.id.knowledge_point_mycollect_radiobtn:
                        mListType = 1;
                        chooseList = new ArrayList<>();
                        yctkChooseList = new ArrayList<>();
                        sendType = 0;

                        refreshviewIssueBank.setVisibility(View.GONE);
                        refreshviewQuestionBank.setVisibility(View.VISIBLE);
                        // The collection tab always reloads from page 1 with no filters, using
                        // source "1".
                        refreshListForPager("", "", "1", 1, false);
                        knowledgePointMycollectRadiobtn.setTextColor(getResources().getColor(R.color.t_blue));
                        knowledgePointHasbeenqusetionRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
                        knowledgePointAwaitQuestionRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
                        knowledgePointReleasedRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
                        break;
                    case R.id.knowledge_point_hasbeenqusetion_radiobtn:
                        mListType = 2;
                        chooseList = new ArrayList<>();
                        yctkChooseList = new ArrayList<>();
                        sendType = 0;

                        refreshviewIssueBank.setVisibility(View.GONE);
                        refreshviewQuestionBank.setVisibility(View.VISIBLE);
                        // The assembled tab does the same with source "2".
                        refreshListForPager("", "", "2", 1, false);
                        knowledgePointMycollectRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
                        knowledgePointHasbeenqusetionRadiobtn.setTextColor(getResources().getColor(R.color.t_blue));
                        knowledgePointAwaitQuestionRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
                        knowledgePointReleasedRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
                        break;
                    case R.id.knowledge_point_await_question_radiobtn:
                        mListType = 3;
                        chooseList = new ArrayList<>();
                        yctkChooseList = new ArrayList<>();
                        // sendType 1 switches the bottom bar to the single-homework path.
                        // issueList itself hides the filter bar and swaps which swipe view is
                        // visible.
                        sendType = 1;
                        issueList(0);
                        knowledgePointMycollectRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
                        knowledgePointHasbeenqusetionRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
                        knowledgePointAwaitQuestionRadiobtn.setTextColor(getResources().getColor(R.color.t_blue));
                        knowledgePointReleasedRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
                        break;
                    case R.id.knowledge_point_released_radiobtn:
                        mListType = 4;
                        chooseList = new ArrayList<>();
                        yctkChooseList = new ArrayList<>();
                        sendType = 1;
                        issueList(1);
                        knowledgePointMycollectRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
                        knowledgePointHasbeenqusetionRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
                        knowledgePointAwaitQuestionRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
                        knowledgePointReleasedRadiobtn.setTextColor(getResources().getColor(R.color.t_blue));
                        break;
                }
            }
        });
        // Initial colours for tab 1, matching the button checked above.
        knowledgePointMycollectRadiobtn.setTextColor(getResources().getColor(R.color.t_blue));
        knowledgePointHasbeenqusetionRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
        knowledgePointAwaitQuestionRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
        knowledgePointReleasedRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
    }

    /**
     * An empty filter resets its label to the default caption and the stored filter, and shows the
     * filter bar. A refresh restarts at page 1 and shows the loading dialog. A load-more appends
     * without the dialog.
     */
    private void refreshListForPager(String difficultyLevel, String questionTypeId,
                                     String ownQueTypeParam, int showScBtnFlag, boolean isLoad) {
        // For example, refreshListForPager("", "5", ...) resets only the difficulty label to "难度"
        // and clears this.difficultyLevel, while the question-type filter "5" is passed on
        // unchanged.
        if ("".equals(difficultyLevel)) {
            mLyScreening.setVisibility(View.VISIBLE);
            difficultyTv.setText("难度");
            this.difficultyLevel = "";
        }
        if ("".equals(questionTypeId)) {
            mLyScreening.setVisibility(View.VISIBLE);
            texbookContentTv.setText("题型");
            this.questionTypeId = "";
        }
        if (isLoad) {
            refreshListDataLoadMore(difficultyLevel, questionTypeId, ownQueTypeParam, showScBtnFlag);
        } else {
            // The first-page request reads pageNumQuestionBank, so it must be 1 before
            // refreshListData runs.
            pageNumQuestionBank = 1;
            loadingDialog.show();
            refreshListData(difficultyLevel, questionTypeId, ownQueTypeParam, showScBtnFlag);
        }
    }

    private void refreshListData(String difficultyLevel, String questionTypeId, String ownQueTypeParam, int showScBtnFlag) {
        // Stored before the request, so the callbacks and the bottom bar later work with this
        // tab's source.
        ownQueType = ownQueTypeParam;
        // Only the selection list of the requested source is recreated. The other list keeps its
        // current contents.
        if ("1".equals(ownQueType)) {
            chooseList = new ArrayList<>();
        } else {
            yctkChooseList = new ArrayList<>();
        }
        // A new row list and a new adapter replace the old ones before the request goes out. Rows
        // reach the adapter only through setList in onSuccess.
        listQuestion = new ArrayList<>();
        mineQuestionBankAdapter = new FineQuestionBankListAdapter(this);
        questionBankListView.setAdapter(mineQuestionBankAdapter);
        QuestionsManagementService.getQuestion(getActivity(), teacherId, null, subjectId, difficultyLevel,
                questionTypeId, "", "time", ownQueType, 1, new ClassTestCallBack<ClassTestGetQuestionBean>() {
                    @Override
                    public void onSuccess(ClassTestGetQuestionBean result) {
                        // If the result is null or failed, the empty view is shown, but the code
                        // below still runs, restoring ticks and calling setList with the empty
                        // list.
                        if (result != null && result.getMeta().isSuccess()) {
                            if (result.getData().getList().size() > 0) {
                                noDataTv.setVisibility(View.GONE);
                                listQuestion.clear();
                                for (int i = 0; i < result.getData().getList().size(); i++) {
                                    // Each server item is converted to a QuestionBankBean by
                                    // ClassToClass.getQuestionListToBean.
                                    listQuestion.add(ClassToClass.getQuestionListToBean(result.getData().getList().get(i)));
                                }
                            } else {
                                noDataTv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            noDataTv.setVisibility(View.VISIBLE);
                        }

                        // Restores ticks from the local table for this source. For example, stored
                        // ids {a, c} and rows [a, b, c] give a selection of [a, c].
                        questionBanks = QuestionBankDaoUtil.listQuestionBanks(BaseActivity.getActivity(), Integer.parseInt(ownQueType));
                        for (int i = 0; i < questionBanks.size(); i++) {
                            for (int w = 0; w < listQuestion.size(); w++) {
                                if (questionBanks.get(i).getQusetionId().equals(listQuestion.get(w).getId())) {
                                    if ("1".equals(ownQueType)) {
                                        chooseList.add(listQuestion.get(w));
                                    } else {
                                        yctkChooseList.add(listQuestion.get(w));
                                    }
                                }
                            }
                        }
                        // The adapter receives the rows together with the selection list of the
                        // current source.
                        mineQuestionBankAdapter.setList(listQuestion, "1".equals(ownQueType) ? chooseList : yctkChooseList);

                        mineQuestionBankAdapter.setOnQuestionBankListener(new FineQuestionBankListAdapter.OnQuestionBankListener() {
                            @Override
                            public void OnQuestionItemClick(View view, int pos, QuestionBankBean questionBankBean) {
                                // Tapping a row opens a popup built from the question, analysis
                                // and answer text of that row.
                                QuestionBankPopUpWindow popUpWindow = new QuestionBankPopUpWindow(BaseActivity.getActivity(),
                                        8, questionBankBean.getQusetion(),
                                        questionBankBean.getAnalysis(), questionBankBean.getAnwser());
                                popUpWindow.showPopupWindow(view);
                            }

                            @Override
                            public void OnQuestionCollect(CompoundButton buttonView, int pos) {
                            }

                            @Override
                            public void OnQuestionSelect(CompoundButton buttonView, int pos, boolean isChecked, QuestionBankBean questionBankBean) {
                                // Ticking adds the row to the selection and inserts a local record
                                // of its id and source. Unticking removes both. The record is what
                                // makes a tick survive later reloads.
                                if (isChecked) {
                                    if ("1".equals(ownQueType)) {
                                        chooseList.add(listQuestion.get(pos));
                                    } else {
                                        yctkChooseList.add(listQuestion.get(pos));
                                    }

                                    QuestionBank questionBank = new QuestionBank();
                                    questionBank.setQusetionId(listQuestion.get(pos).getId());
                                    questionBank.setQusetionType(ownQueType);
                                    QuestionBankDaoUtil.insert(BaseActivity.getActivity(), questionBank);
                                } else {
                                    if ("1".equals(ownQueType)) {
                                        chooseList.remove(listQuestion.get(pos));
                                    } else {
                                        yctkChooseList.remove(listQuestion.get(pos));
                                    }

                                    QuestionBank questionBank = new QuestionBank();
                                    questionBank.setQusetionId(listQuestion.get(pos).getId());
                                    questionBank.setQusetionType(ownQueType);
                                    QuestionBankDaoUtil.delete(BaseActivity.getActivity(), questionBank);
                                }
                            }
                        });
                        // The dialog and the spinner close only after the adapter has been
                        // updated. onError closes both as well.
                        loadingDialog.cancelDialog();
                        stopRefresh();
                    }

                    @Override
                    public void onError(String error) {
                        noDataTv.setVisibility(View.VISIBLE);
                        loadingDialog.cancelDialog();
                        stopRefresh();
                    }
                }, pageNumQuestionBank, pageSize);
    }

    /**
     * Appends the next page of the same source and filters to listQuestion. The page number was
     * already advanced by the load-more listener.
     */
    private void refreshListDataLoadMore(String difficultyLevel, String questionTypeId, String ownQueTypeParam, int showScBtnFlag) {
        ownQueType = ownQueTypeParam;
        QuestionsManagementService.getQuestion(getActivity(), teacherId, null, subjectId, difficultyLevel,
                questionTypeId, "", "time", ownQueType, 1, new ClassTestCallBack<ClassTestGetQuestionBean>() {
                    @Override
                    public void onSuccess(ClassTestGetQuestionBean result) {
                        if (result != null && result.getMeta().isSuccess()) {
                            if (result.getData().getList().size() > 0) {
                                for (int i = 0; i < result.getData().getList().size(); i++) {
                                    listQuestion.add(ClassToClass.getQuestionListToBean(result.getData().getList().get(i)));
                                }
                            } else {
                                // An empty page only shows a toast, and the rows already on screen
                                // stay.
                                ToastUtil.showText("已无更多内容了");
                            }
                        } else {
                            // A failed reply toasts the server's message and leaves the list
                            // unchanged.
                            ToastUtil.showText((result != null ? result.getMeta().getMessage() : "") + "");
                        }

                        // The selection list is cleared and rebuilt over the whole accumulated
                        // listQuestion, so ticks restored before are not added again.
                        ("1".equals(ownQueType) ? chooseList : yctkChooseList).clear();
                        // The restore runs over every accumulated row, not just the new page. This
                        // lets ticked rows on the new page show as selected.
                        questionBanks = QuestionBankDaoUtil.listQuestionBanks(BaseActivity.getActivity(), Integer.parseInt(ownQueType));
                        for (int i = 0; i < questionBanks.size(); i++) {
                            for (int w = 0; w < listQuestion.size(); w++) {
                                if (questionBanks.get(i).getQusetionId().equals(listQuestion.get(w).getId())) {
                                    if ("1".equals(ownQueType)) {
                                        chooseList.add(listQuestion.get(w));
                                    } else {
                                        yctkChooseList.add(listQuestion.get(w));
                                    }
                                }
                            }
                        }
                        // notifyDataSetChanged is used instead of setList. The new rows therefore
                        // appear only if the adapter holds the same listQuestion and selection
                        // list objects, which are both changed in place here.
                        mineQuestionBankAdapter.notifyDataSetChanged();
                        stopRefresh();
                    }

                    @Override
                    public void onError(String error) {
                        // On error only the spinner stops; no toast is shown.
                        stopRefresh();
                    }
                }, pageNumQuestionBank, pageSize);
    }

    /**
     * type:题目类型： 0：待出题  1：已发布
     */
    private void issueList(int type) {
        // Resets paging so the request asks for page 1.
        pageNumIssueBank = 1;
        loadingDialog.show();
        // The filter bar is hidden on the homework tabs, so the filter menus can only be opened
        // from the question tabs.
        mLyScreening.setVisibility(View.GONE);
        // An empty list and adapter are set first, so the previous tab's rows disappear while the
        // request runs.
        issueQuestionBankBeans1 = new ArrayList<>();
        issueAdapter = new QuestionBankIssueAdapter(this, issueQuestionBankBeans1, type, questionBanks);
        issueBankListview.setAdapter(issueAdapter);
        refreshviewQuestionBank.setVisibility(View.GONE);
        refreshviewIssueBank.setVisibility(View.VISIBLE);

        MyHomeworkBankService.getMyHomeworkBankInfo(getActivity(), teacherId, type + "", "0", subjectId, new RequestCallbackXx() {
            @Override
            public void doCallback(ResultModel model) {
                JSONObject data = (JSONObject) model.getData();
                try {
                    JSONArray list = data.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject dataInfo = list.getJSONObject(i);
                        String id = dataInfo.getString("id");
                        String homeworkTitle = dataInfo.getString("homeworkTitle");
                        String createTime = dataInfo.getString("createTime");
                        String homeworkType = dataInfo.getString("homeworkType");
                        String scoreSettingFlag = dataInfo.getString("scoreSettingFlag");//是否有计算规则
                        createTime = DateUtil.longToStr(Long.parseLong(createTime));
                        // Pending rows show their creation time. Published rows read "sendTime"
                        // and show that instead.
                        if (type == 0){
                            // scoreSettingFlag arrives as a string and is converted with
                            // Integer.valueOf.
                            issueQuestionBankBeans1.add(new IssueQuestionBankBean(id, 0, homeworkTitle, createTime, homeworkType, Integer.valueOf(scoreSettingFlag)));
                        }else {
                            String sendTime = dataInfo.getString("sendTime");
                            sendTime = DateUtil.longToStr(Long.parseLong(sendTime));
                            issueQuestionBankBeans1.add(new IssueQuestionBankBean(id, 0, homeworkTitle, sendTime, homeworkType, Integer.valueOf(scoreSettingFlag)));
                        }
                    }

                    if ((issueQuestionBankBeans1 != null) && (issueQuestionBankBeans1.size() > 0)) {
                        noDataTv.setVisibility(View.GONE);
                    } else {
                        noDataTv.setVisibility(View.VISIBLE);
                    }

                    // The adapter is rebuilt around the filled list. Its selection map starts
                    // fresh, so earlier ticks on this tab are dropped.
                    issueAdapter = new QuestionBankIssueAdapter(MyQuestionBankActivity.this, issueQuestionBankBeans1, type, questionBanks);
                    issueAdapter.setType(type);
                    issueBankListview.setAdapter(issueAdapter);

                    issueAdapter.setOnQuestionIssueListener(new QuestionBankIssueAdapter.OnQuestionIssueListener() {
                        @Override
                        public void OnSelect(View view, int pos) {
                        }

                        @Override
                        public void OnItemClick(View view, int type, int pos) {
                            // This type comes from the adapter's callback and shadows issueList's
                            // own type parameter.
                            switch (type) {
                                case 0:
                                    // The row's list type picks the first argument of onIssueJump.
                                    // This call requires AssignHomeworkActivity.instance to be
                                    // set.
                                    if (issueQuestionBankBeans1.get(pos).getQusetionListType() == 0) {
                                        AssignHomeworkActivity.instance.onIssueJump(0, issueAdapter.getIssueData(pos));
                                    } else {
                                        AssignHomeworkActivity.instance.onIssueJump(1, issueAdapter.getIssueData(pos));
                                    }
                                    break;
                                case 1:
                                    // homeworkType "1" opens PublishedQuestionBankActivity and "0"
                                    // opens PublishedSheetActivity, each with the homework id and
                                    // type. Any other value does nothing.
                                    if ("1".equals(issueQuestionBankBeans1.get(pos).getHomeworkType())) {
                                        Intent intent = new Intent(BaseActivity.getActivity(), PublishedQuestionBankActivity.class);
                                        intent.putExtra("homeworkId", issueQuestionBankBeans1.get(pos).getId());
                                        intent.putExtra("homeworktype", issueQuestionBankBeans1.get(pos).getHomeworkType());
                                        ActivityUtil.toActivity(BaseActivity.getActivity(), intent);
                                    } else if ("0".equals(issueQuestionBankBeans1.get(pos).getHomeworkType())) {
                                        Intent intent = new Intent(BaseActivity.getActivity(), PublishedSheetActivity.class);
                                        intent.putExtra("homeworkId", issueQuestionBankBeans1.get(pos).getId());
                                        intent.putExtra("homeworktype", issueQuestionBankBeans1.get(pos).getHomeworkType());
                                        ActivityUtil.toActivity(BaseActivity.getActivity(), intent);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                } catch (JSONException e) {
                    // Rows parsed before the exception stay in the list, and the dialog and
                    // spinner still close below.
                    Log.i("getMyHomeworkBankInfo", "=====", e);
                }
                loadingDialog.cancelDialog();
                stopRefresh();
            }

            @Override
            public void onErorr(String erorr) {
                noDataTv.setVisibility(View.VISIBLE);
                loadingDialog.cancelDialog();
                stopRefresh();
            }
        }, pageNumIssueBank, pageSize);
    }

    /**
     * Appends the next homework page to issueQuestionBankBeans1 through the adapter that issueList
     * built. It depends on issueList having run for the same type first. That holds because tabs 3
     * and 4 call issueList when selected, and refreshIssueBank only acts on those tabs.
     */
    private void issueListLoad(int type) {
        mLyScreening.setVisibility(View.GONE);
        refreshviewQuestionBank.setVisibility(View.GONE);
        refreshviewIssueBank.setVisibility(View.VISIBLE);

        MyHomeworkBankService.getMyHomeworkBankInfo(getActivity(), teacherId, type + "", "0", subjectId, new RequestCallbackXx() {
            @Override
            public void doCallback(ResultModel model) {
                JSONObject data = (JSONObject) model.getData();
                try {
                    JSONArray list = data.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject dataInfo = list.getJSONObject(i);
                        String id = dataInfo.getString("id");
                        String homeworkTitle = dataInfo.getString("homeworkTitle");
                        String createTime = dataInfo.getString("createTime");
                        String homeworkType = dataInfo.getString("homeworkType");
                        String scoreSettingFlag = dataInfo.getString("scoreSettingFlag");//是否有计算规则
                        createTime = DateUtil.longToStr(Long.parseLong(createTime));
                        if (type == 0){
                            issueQuestionBankBeans1.add(new IssueQuestionBankBean(id, 0, homeworkTitle, createTime, homeworkType, Integer.valueOf(scoreSettingFlag)));
                        }else {
                            String sendTime = dataInfo.getString("sendTime");
                            sendTime = DateUtil.longToStr(Long.parseLong(sendTime));
                            issueQuestionBankBeans1.add(new IssueQuestionBankBean(id, 0, homeworkTitle, sendTime, homeworkType, Integer.valueOf(scoreSettingFlag)));
                        }
                    }
                    // The list is tested after the loop, so an empty page shows "已无更多内容了" and adds
                    // nothing.
                    if ((list == null) || (list.length() <= 0)) {
                        ToastUtil.showText("已无更多内容了");
                    }

                    // The adapter already holds issueQuestionBankBeans1, which was appended in
                    // place, so a notify is enough.
                    issueAdapter.setType(type);
                    issueAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    Log.i("getMyHomeworkBankInfo", "=====", e);
                }
                stopRefresh();
            }

            @Override
            public void onErorr(String erorr) {
                // The error text is shown as a toast, and the rows already loaded stay.
                ToastUtil.showText(erorr);
                stopRefresh();
            }
        }, pageNumIssueBank, pageSize);
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver that registerBoradcastReceiver added in onCreate.
        unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }


    @OnClick({R.id.difficulty_tv, R.id.texbook_content_tv, R.id.tv_btn_back, R.id.textbook_tv, R.id.knowledge_point_tv,
            R.id.relativeLayout_bottom_bar, R.id.search_knowledge_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_back:
                finish();
                break;
            case R.id.difficulty_tv:
                // The third argument selects the menu: 0 is the difficulty menu and 1 is the
                // question-type menu.
                pullDownList(difficultyTv, difficultyData, 0);
                break;
            case R.id.texbook_content_tv:
                pullDownList(texbookContentTv, typeData, 1);
                break;
            case R.id.knowledge_point_tv:
                // Only the tree source and the paging state change here. No tree data is reloaded,
                // so a later search queries knowledge points.
                treeFlag = "1";
                pageNumQuestionBank=1;
                knowledgeCode = "";
                break;
            case R.id.textbook_tv:
                ShowBookPopupWindow popupWindow = new ShowBookPopupWindow(getActivity(), 1, subjectId, bookId, new ShowBookPopupWindow.SelectTextBookCallBack() {
                    @Override
                    public void selectTextBook(TeacherPopBean textBook) {
                        // The callback runs only when the textbook returned at least one node. It
                        // then marks the tree as textbook-based and remembers the chosen book.
                        getTextBookTreeData(textBook.getId() + "", new FineQuestionBankActivity.CallBack() {
                            @Override
                            public void onSuccess() {
                                treeFlag = "3";
                                pageNumQuestionBank = 1;
                                treeType = TEXTBOOK;
                                bookId = String.valueOf(textBook.getId());
                            }
                        });
                    }
                });
                popupWindow.showPopWindow();
                break;
            case R.id.search_knowledge_btn:
                searchKnowledge(treeFlag);
                break;
            case R.id.relativeLayout_bottom_bar:
                // Tabs 1 and 2 send the ticked questions, and tabs 3 and 4 send one ticked
                // homework.
                switch (sendType) {
                    case 0:
                        if ("1".equals(ownQueType)) {
                            if ((chooseList != null) && (chooseList.size() > 0)) {
                                Bundle bundle = new Bundle();
                                // The picks travel through the static DataHolder.chooseList rather
                                // than the intent. The list is cleared first, so picks from an
                                // earlier send do not linger.
                                DataHolder.chooseList.clear();
                                DataHolder.chooseList.addAll(chooseList);
                                bundle.putString("MINE_QUESTION_title", "");
                                bundle.putInt("MINE_QUESTION_TYPE", 0);
                                // The FROM_DATA_STRING value depends on
                                // AssignHomeworkActivity.type: 1 gives "CREATE_TASK", and anything
                                // else gives "QUESTION_BANK".
                                if (AssignHomeworkActivity.type == 1) {
                                    bundle.putString("FROM_DATA_STRING", "CREATE_TASK");
                                } else {
                                    bundle.putString("FROM_DATA_STRING", "QUESTION_BANK");
                                }
                                Intent intent = new Intent(getActivity(), SelectedTopicActivity.class);
                                intent.putExtras(bundle);
                                // Uses request code 2. onActivityResult closes this screen when
                                // the result is 1.
                                startActivityForResult(intent, 2);
                            } else {
                                ToastUtil.showText("请选择要发送的题目");
                            }
                        } else {
                            if ((yctkChooseList != null) && (yctkChooseList.size() > 0)) {
                                Bundle bundle = new Bundle();
                                DataHolder.chooseList.clear();
                                DataHolder.chooseList.addAll(yctkChooseList);
                                bundle.putString("MINE_QUESTION_title", "");
                                bundle.putInt("MINE_QUESTION_TYPE", 0);
                                if (AssignHomeworkActivity.type == 1) {
                                    bundle.putString("FROM_DATA_STRING", "CREATE_TASK");
                                } else {
                                    bundle.putString("FROM_DATA_STRING", "QUESTION_BANK");
                                }
                                Intent intent = new Intent(getActivity(), SelectedTopicActivity.class);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 2);
                            } else {
                                ToastUtil.showText("请选择要发送的题目");
                            }
                        }
                        break;
                    case 1:
                        // index ends at the last ticked row. For example, a map of {1: true, 3:
                        // false} gives one tick at index 1 and proceeds, while {0: true, 2: true}
                        // gives two ticks and shows the toast.
                        int isCheckNum = 0, index = 0;
                        Map<Integer, Boolean> isSelectMap = issueAdapter.getIsSelectCheckMap();
                        for (int i = 0; i < issueQuestionBankBeans1.size(); i++) {
                            // Rows with no map entry count as unticked.
                            if (isSelectMap != null && isSelectMap.get(i) != null && isSelectMap.get(i)) {
                                isCheckNum++;
                                index = i;
                            }
                        }
                        if (isCheckNum == 1) {
                            // When AssignHomeworkActivity.type is 1, the chosen homework's id and
                            // name are posted on the EventBus with type 158, and
                            // AssignHomeworkActivity is closed. Otherwise SendModeActivity is
                            // opened.
                            if (AssignHomeworkActivity.type == 1) {
                                BusEventBean eventBean = new BusEventBean();
                                eventBean.setType(158);
                                eventBean.setGroupId(issueQuestionBankBeans1.get(index).getId());
                                eventBean.setEditName(issueQuestionBankBeans1.get(index).getQusetionListName());
                                eventBean.setWifiName("");
                                EventBus.getDefault().post(eventBean);
                                if (AssignHomeworkActivity.instance != null) {
                                    AssignHomeworkActivity.instance.finish();
                                }
                            } else {
                                Intent intent = new Intent(this, SendModeActivity.class);
                                intent.putExtra("homeworkType", "1");
                                intent.putExtra("useDis", "0");
                                intent.putExtra("scoreSettingFlag", issueQuestionBankBeans1.get(index).getScoreSettingFlag());
                                List<IssueQuestionBankBean> sendList = new ArrayList<>();
                                sendList.add(issueQuestionBankBeans1.get(index));
                                // sendList is created as an ArrayList, so the raw cast holds. It
                                // carries the single chosen bean.
                                intent.putParcelableArrayListExtra("contents", (ArrayList) sendList);
                                startActivityForResult(intent, 2);
                            }
                        } else {
                            ToastUtil.showText("请选择一个题目发送");
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * type 0 is the difficulty menu and 1 the question-type menu. Position 0, the "全部" entry,
     * clears that filter; any other position stores the item's id as the filter. The other filter
     * keeps its last value, and the list reloads from its first page. While the menu is open the
     * label is drawn white on blue with an up arrow, and dismissing restores it.
     */
    private void pullDownList(final TextView textView, final List<PopMenu.Item> data, final int type) {
        popMenu = new PopMenu(this, PopMenu.QuestionBank);
        popMenu.questionPopMenu(popMenu, this, textView, data,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        popMenu.dismiss();
                        // Every pick restarts the list at page 1.
                        pageNumQuestionBank = 1;
                        if (position == 0) {
                            if (type == 0) {
                                difficultyLevel = "";
                            } else {
                                questionTypeId = "";
                            }
                            textView.setText("全部");
                            // Calls refreshListData directly rather than refreshListForPager. The
                            // loading dialog is not shown, the label keeps "全部", and the current
                            // ownQueType keeps the tab.
                            refreshListData(difficultyLevel, questionTypeId, ownQueType, 1);
                        } else {
                            if (type == 0) {
                                textView.setText(data.get(position).text);
                                // The item id becomes the filter value. For example, picking an
                                // item with id "3" sets difficultyLevel to "3" and leaves
                                // questionTypeId as it was.
                                difficultyLevel = String.valueOf(data.get(position).id);
                                refreshListData(difficultyLevel, questionTypeId, ownQueType, 1);
                            } else {
                                textView.setText(data.get(position).text);
                                questionTypeId = String.valueOf(data.get(position).id);
                                refreshListData(difficultyLevel, questionTypeId, ownQueType, 1);
                            }
                        }
                    }
                }, new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_arrow_down_b), null);
                        textView.setBackgroundColor(getResources().getColor(R.color.white));
                        textView.setTextColor(getResources().getColor(R.color.t_blue));
                    }
                });
        // The highlighted look is set after the menu is created, and onDismiss above reverses it.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_arrow_up_w), null);
        textView.setBackgroundColor(getResources().getColor(R.color.t_blue));
        textView.setTextColor(getResources().getColor(R.color.white));
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the registered action "broadcast.mine_question_change" is handled.
            if (intent.getAction().equals("broadcast.mine_question_change")) {
                String id = intent.getStringExtra("question_item");
                for (int i = 0; i < listQuestion.size(); i++) {
                    if (id.equals(listQuestion.get(i).getId())) {
                        // Clears the select-map entry keyed by the position of each row whose id
                        // matches. For example, a match at row 3 removes key 3.
                        mineQuestionBankAdapter.getIsSelectCheckMap().remove(Integer.valueOf(i));
                    }
                }
                mineQuestionBankAdapter.notifyDataSetChanged();
                // Removes the id from the current source's selection list only. The local record
                // is not deleted here.
                if ("1".equals(ownQueType)) {
                    for (int i = 0; i < chooseList.size(); i++) {
                        if (id.equals(chooseList.get(i).getId())) {
                            chooseList.remove(i);
                        }
                    }
                } else {
                    for (int i = 0; i < yctkChooseList.size(); i++) {
                        if (id.equals(yctkChooseList.get(i).getId())) {
                            yctkChooseList.remove(i);
                        }
                    }
                }
            }
        }
    };

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("broadcast.mine_question_change");
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both startActivityForResult calls in onViewClicked use request 2, so a result of 1 from
        // either one closes this screen.
        if (requestCode == 2 && resultCode == 1) {
            getActivity().finish();
        }
    }

    /*-----------------------------树-----------------------------*/

    private void searchKnowledgeTreeData(String searchStr) {
        // Searches knowledge points by school and subject. The result replaces the tree through
        // treeClassBack.
        ClassTestService.getLikeKnowledge(schoolId, subjectId, searchStr, treeClassBack);
    }

    private void searchTextBookTreeData(String searchStr) {
        // This search and the one below are keyed by the current bookId, and both report to
        // treeClassBack.
        ClassTestService.getLikeSupplementaryInfo(searchStr, bookId, treeClassBack);
    }

    private void searchRefenenceBookTreeData(String searchStr) {
        ClassTestService.selectLikeTextBookNode(searchStr, bookId, treeClassBack);
    }

    /**
     * Loads the nodes of one textbook into the tree. It sets bookId before the request and clears
     * knowledgeCode.
     */
    private void getTextBookTreeData(String textBookId, FineQuestionBankActivity.CallBack callBack) {
        loadingDialog.show();
        bookId = textBookId;
        knowledgeCode = "";
        ClassTestService.selectTextBookNode(String.valueOf(textBookId), new ClassTestService.ClassTestCallBack<ClassTestSelectTextBookNodeBean>() {
            @Override
            public void onSuccess(ClassTestSelectTextBookNodeBean result) {
                if (result.getMeta().isSuccess()) {
                    // Each node also gets its tId and the current bookId. elementMap is keyed by
                    // node id and is filled only by this method.
                    fristTitleBeans = new ArrayList<>();
                    allElements = new ArrayList<Element>();
                    elementMap.clear();
                    if (result.getData() != null && result.getData().size() > 0) {
                        for (int i = 0; i < result.getData().size(); i++) {
                            ClassTestSelectTextBookNodeBean.DataBean data = result.getData().get(i);
                            Element element = new Element(data.getName(), data.getLevel(), data.getId(), data.getPId(),
                                    data.isHasChildren(), false, data.getRecordId());
                            element.settId(data.gettId());
                            element.setBookId(bookId);
                            if (data.getLevel() == 0) {
                                fristTitleBeans.add(element);
                            }
                            allElements.add(element);
                            elementMap.put(element.getId(), element);
                        }
                        // Uses the four-argument setData with elementMap and the current treeType.
                        // callBack.onSuccess runs after this call.
                        knowledgePointAdapter.setData(fristTitleBeans, elementMap, allElements, treeType);
                        callBack.onSuccess();
                    } else {
                        // An empty reply only shows a toast; the existing tree and the callback's
                        // state are left as they were.
                        ToastUtil.showText("未检索到教材");
                    }
                } else {
                    ToastUtil.showText("系统异常");
                }
                // onError, onCancelled and onFinished also close the dialog.
                loadingDialog.cancelDialog();
            }

            @Override
            public void onError(String error) {
                loadingDialog.cancelDialog();
            }

            @Override
            public void onCancelled(String cancell) {
                loadingDialog.cancelDialog();
            }

            @Override
            public void onFinished() {
                loadingDialog.cancelDialog();
            }
        });
    }

    private void exData(String subjectId) {
        // The dialog shown here is closed by treeClassBack.
        loadingDialog.show();
        ClassTestService.getKnowledge(schoolId, subjectId, treeClassBack);
    }

    private void initScreeningData() {
        // Looks up the subjects for the stored student-teacher id and loads the knowledge tree of
        // the first one.
        ClassTestService.getSubjectInfo(SharePreferenceUtil.getStudentTeacherId(), new ClassTestService.ClassTestCallBack<ClassTestGetSubjectIdBean>() {
            @Override
            public void onSuccess(ClassTestGetSubjectIdBean result) {
                if (result.getMeta().isSuccess()) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        // The first subject replaces subjectId, so later question and tree
                        // requests use it. The first list load from initData has already used the
                        // preference value.
                        subjectId = String.valueOf(result.getData().get(0).getSubjectId());
                        exData(subjectId);
                    }
                } else {
                    ToastUtil.showText("系统异常");
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.showText("系统异常");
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
     * Level-0 nodes, rebuilt on every tree load and handed to the adapter as the roots.
     */
    private ArrayList<Element> fristTitleBeans;
    /**
     * Every node of the latest tree load, in reply order.
     */
    private ArrayList<Element> allElements;
    private String knowledgeCode = "";
    private Map<String, Element> elementMap;
    private LoadingDialog loadingDialog;

    /**
     * Shared by the full knowledge load and all three searches. On success it replaces the roots
     * and the node list and resets expansion to ALL. It does not touch elementMap. Success and
     * error both close the loading dialog that exData shows.
     */
    private ClassTestService.ClassTestCallBack<ClassTestTreeBean> treeClassBack = new ClassTestService.ClassTestCallBack<ClassTestTreeBean>() {
        @Override
        public void onSuccess(ClassTestTreeBean result) {
            if (result.getMeta().isSuccess()) {
                fristTitleBeans = new ArrayList<>();
                allElements = new ArrayList<Element>();
                for (int i = 0; i < result.getData().size(); i++) {
                    ClassTestTreeBean.DataBean data = result.getData().get(i);
                    Element element = new Element(data.getName(), data.getLevel(), data.getId(), data.getPId(),
                            data.isHasChildren(), false, data.getRecordId());
                    // Level 0 marks a root. Deeper nodes go only into allElements.
                    if (data.getLevel() == 0) {
                        fristTitleBeans.add(element);
                    }
                    allElements.add(element);
                }
                // Every knowledge load or search resets the expansion type to ALL.
                treeType = ALL;
                knowledgePointAdapter.setData(fristTitleBeans, allElements, treeType);
            } else {
                ToastUtil.showText("系统异常");
            }
            loadingDialog.cancelDialog();
        }

        @Override
        public void onError(String error) {
            ToastUtil.showText("error:" + error);
            loadingDialog.cancelDialog();
        }

        @Override
        public void onCancelled(String cancell) {
        }

        @Override
        public void onFinished() {

        }
    };

    /**
     * Searches the current tree source with the text in the search box. The click handlers set
     * treeFlag to "1" for the knowledge button and "3" after a textbook is picked. A value outside
     * "1" to "3" does nothing.
     */
    private void searchKnowledge(String treeFlag) {
        switch (treeFlag) {
            case "1":
                searchKnowledgeTreeData(searchKnowledgeEt.getText().toString());
                break;
            case "2":
                searchTextBookTreeData(searchKnowledgeEt.getText().toString());
                break;
            case "3":
                searchRefenenceBookTreeData(searchKnowledgeEt.getText().toString());
                break;
        }
    }
}
