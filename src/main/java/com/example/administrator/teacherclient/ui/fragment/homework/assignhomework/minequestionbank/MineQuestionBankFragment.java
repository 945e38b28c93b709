/*
 * Shows a teacher's own question lists in four tabs picked through a radio group: two question
 * baskets fetched page by page from QuestionsManagementService (ownQueType "1" or "2"), and two
 * homework lists fetched from MyHomeworkBankService (type 0 pending, 1 published). mListType
 * records the active tab and decides which swipe view refreshes or loads more, which list is
 * fetched and which page counter the request carries. Ticked questions are kept both in chooseList
 * or yctkChooseList and in the local QuestionBankDaoUtil table, and every basket fetch rebuilds
 * the in-memory selection by matching stored ids against the loaded rows. The bottom bar either
 * passes the selection to SelectedTopicActivity through DataHolder or deletes checked pending
 * homework, depending on sendType. A broadcast receiver and the public updataAdapaterData method
 * let other screens untick a question shown here.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.minequestionbank;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.analysehomework.PublishedQuestionBankActivity;
import com.example.administrator.teacherclient.activity.homework.analysehomework.PublishedSheetActivity;
import com.example.administrator.teacherclient.activity.homework.assignhomework.AssignHomeworkActivity;
import com.example.administrator.teacherclient.activity.homework.assignhomework.SelectedTopicActivity;
import com.example.administrator.teacherclient.activity.homework.assignhomework.SendModeActivity;
import com.example.administrator.teacherclient.activity.homework.classtest.ClassToClass;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.questionbank.QuestionBankIssueAdapter;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.questionbank.QuestionBankListAdapter;
import com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank.IssueQuestionBankBean;
import com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank.QuestionBankBean;
import com.example.administrator.teacherclient.dao.QuestionBank;
import com.example.administrator.teacherclient.dao.QuestionBankDaoUtil;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetQuestionBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.MyHomeworkBankService;
import com.example.administrator.teacherclient.data.service.Homework.QuestionsManagementService;
import com.example.administrator.teacherclient.data.service.RequestCallbackXx;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.service.ClassTestCallBack;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopDeleteTemplateConfirmWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.questionbank.PopMenu;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.questionbank.QuestionBankPopUpWindow;
import com.example.administrator.teacherclient.ui.view.homework.classtest.SwipeRefreshView;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.DataHolder;
import com.example.administrator.teacherclient.utils.DateUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suppresses lint's fragment validity check for this class; a single shared object is kept in the
 * static instance field and handed out through getInstance until recycle or setInstance replaces
 * it.
 */
@SuppressLint("ValidFragment")
public class MineQuestionBankFragment extends BaseFragment {

    /**
     * MY_COLLECT is the starting value of GET_TYPE; the string constants below it are plain tags.
     */
    private static final String MY_COLLECT = "mycollect";//我的题库
    private static final String SENDED_Q_LIST = "sended_list";//已发布

    private static final String SENDED_QUESTION_LIST = "sendedquestionlist";
    private static final String SEND_LIST = "send_list";
    /**
     * Shared object returned by getInstance; it is static, so it stays referenced across
     * onDestroyView and a later onCreateView until recycle clears it.
     */
    private static MineQuestionBankFragment instance;
    /**
     * Clicking this bar runs the action chosen by sendType: sending the ticked questions on the
     * basket tabs, deleting checked homework on the pending tab; it is hidden on the published
     * tab.
     */
    @BindView(R.id.relativeLayout_bottom_bar)
    RelativeLayout relativeLayoutBottomBar;
    /**
     * Shows the basket questions for tabs 1 and 2; its adapter is replaced on every full reload
     * and on onDestroyView.
     */
    @BindView(R.id.question_bank_listView)
    ListView questionBankListView;
    @BindView(R.id.knowledge_point_await_question_radiobtn)
    RadioButton knowledgePointAwaitQuestionRadiobtn;
    @BindView(R.id.knowledge_point_hasbeenqusetion_radiobtn)
    RadioButton knowledgePointHasbeenqusetionRadiobtn;
    @BindView(R.id.knowledge_point_released_radiobtn)
    RadioButton knowledgePointReleasedRadiobtn;
    @BindView(R.id.knowledge_point_group)
    RadioGroup knowledgePointGroup;
    @BindView(R.id.linearLayout_top_bar)
    View linearLayout_top_bar;
    @BindView(R.id.difficulty_tv)
    TextView difficultyTv;
    @BindView(R.id.texbook_content_tv)
    TextView texbookContentTv;
    /**
     * Shows pending or published homework for tabs 3 and 4; row positions here are the keys of the
     * issue adapter's check map.
     */
    @BindView(R.id.issue_bank_listview)
    ListView issueBankListview;
    @BindView(R.id.screening_condition_text_tv)
    TextView screeningConditionTextTv;
    @BindView(R.id.selected_subjects_tv)
    TextView selectedSubjectsTv;
    /**
     * Shows the size of chooseList or yctkChooseList, whichever ownQueType selects; issueList and
     * issueListLoad blank and hide it on the pending tab.
     */
    @BindView(R.id.selected_subjects_quantity_tv)
    TextView selectedSubjectsQuantityTv;
    @BindView(R.id.knowledge_point_mycollect_radiobtn)
    RadioButton knowledgePointMycollectRadiobtn;
    /**
     * Only one of the two swipe views is visible at a time; stopRefresh resets the one that
     * matches mListType.
     */
    @BindView(R.id.refreshview_issue_bank)
    SwipeRefreshView refreshviewIssueBank;
    @BindView(R.id.refreshview_question_bank)
    SwipeRefreshView refreshviewQuestionBank;
    private Unbinder unbinder;
    /**
     * Looked up directly rather than through ButterKnife; shown when a fetch fails or returns no
     * rows, hidden when rows arrive.
     */
    private TextView noDataTv;
    /**
     * 0 on the two basket tabs and 1 on the two homework tabs; onViewClicked switches on it to
     * choose the bottom bar action.
     */
    private int sendType = 0;//题目发布类型
    /**
     * teacherId, subjectId and schoolId are read from SharePreferenceUtil in onCreateView and
     * passed to every request.
     */
    String teacherId = "";
    String subjectId = "";
    String schoolId = "";
    /**
     * questionTypeId and difficultyLevel hold the active filters; an empty string means no filter
     * and resets the matching label in refreshListForPager.
     */
    String questionTypeId = "";
    String difficultyLevel = "";
    /**
     * Also picks which selection list is updated and is parsed with Integer.parseInt when reading
     * the local table, so it must stay a numeric string.
     */
    String ownQueType = "1";//自己题库类型 1我的收藏  2已用题筐
    String GET_TYPE = MY_COLLECT;//我的收藏
    boolean isFrist = true;
    private QuestionBankIssueAdapter issueAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Questions ticked in basket "1" (chooseList) and basket "2" (yctkChooseList); both are
     * replaced with empty lists on every tab change and rebuilt from the local table after each
     * basket fetch.
     */
    private ArrayList<QuestionBankBean> chooseList;
    private ArrayList<QuestionBankBean> yctkChooseList;
    /**
     * Rows behind mineQuestionBankAdapter; adapter callback positions index into it, and load-more
     * appends to it and then only calls notifyDataSetChanged.
     */
    private ArrayList<QuestionBankBean> listQuestion;
    /**
     * Filter menu items filled by initBaseData; index 0 is the "全部" item with an empty id, which
     * pullDownList treats as clearing that filter.
     */
    private List<PopMenu.Item> difficultyData;
    private List<PopMenu.Item> typeData;
    private PopMenu popMenu;
    /**
     * Rows of the homework list; keys in the issue adapter's check map and positions from its
     * listener index into this list.
     */
    private List<IssueQuestionBankBean> issueQuestionBankBeans1;
    /**
     * Rows of the local table for the current ownQueType, reloaded after every basket fetch; it
     * stays null until the first one returns and is passed to both adapters as it stands.
     */
    private List<QuestionBank> questionBanks;
    private QuestionBankListAdapter mineQuestionBankAdapter;
    //ABCD选项
    private String[] zmList = {"A", "B", "C", "D", "E", "F", "G", "H", "I"};
    /**
     * Read by refreshQuestionBank, refreshIssueBank and stopRefresh to act only on the list of the
     * active tab.
     */
    private int mListType = 1;//我的题库类型  1：我的收藏  2：已用题筐  3：待发布  4：已发布
    /**
     * Each service call ends with the page number and pageSize; for example, after a full load and
     * two load-mores the request carries page 3 with size 10.
     */
    private int pageSize = 10;
    /**
     * Both counters start at 1, go back to 1 on every full reload and are incremented by the
     * load-more listeners before the request is made.
     */
    private int pageNumIssueBank = 1;//已发布的当前页码
    private int pageNumQuestionBank = 1;//我的题库当前页码
    /**
     * Receives "broadcast.mine_question_change" with a question id in the "question_item" extra,
     * drops that row's tick from the list adapter, then removes the id from the selection list of
     * the current basket and refreshes the count; unlike updataAdapaterData it does not touch the
     * local table.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("broadcast.mine_question_change")) {
                String id = intent.getStringExtra("question_item");

                // The adapter's check map is keyed by row position, so the row is found by
                // scanning listQuestion for the id; if the id sits at position 3, key 3 is
                // removed.
                for (int i = 0; i < listQuestion.size(); i++) {
                    if (id.equals(listQuestion.get(i).getId())) {
                        mineQuestionBankAdapter.getIsSelectCheckMap().remove(i);
                    }
                }
                mineQuestionBankAdapter.notifyDataSetChanged();

                //自己收藏的题筐变少
                if ("1".equals(ownQueType)) {

                    // ownQueType decides which basket's selection shrinks; the other list is left
                    // as it is.
                    for (int i = 0; i < chooseList.size(); i++) {
                        if (id.equals(chooseList.get(i).getId())) {
                            chooseList.remove(i);
                        }
                    }
                    selectedSubjectsTv.setText("已选题目");
                    selectedSubjectsQuantityTv.setText(chooseList.size() + "");
                    selectedSubjectsQuantityTv.setVisibility(View.VISIBLE);

                } else {
                    //已用筐变少
                    for (int i = 0; i < yctkChooseList.size(); i++) {
                        if (id.equals(yctkChooseList.get(i).getId())) {
                            yctkChooseList.remove(i);
                        }
                    }
                    selectedSubjectsTv.setText("已选题目");
                    selectedSubjectsQuantityTv.setText(yctkChooseList.size() + "");
                    selectedSubjectsQuantityTv.setVisibility(View.VISIBLE);
                }

            }
        }
    };

    /**
     * Creates the fragment lazily on the first call and returns the same object on later calls
     * until recycle or setInstance changes the field.
     */
    public static MineQuestionBankFragment getInstance() {
        if (instance == null) {
            instance = new MineQuestionBankFragment();
        }
        return instance;
    }

    //设置我的题库实例
    public static void setInstance(MineQuestionBankFragment instance) {
        // Later getInstance calls return whatever is stored here, and a null stored here makes the
        // next getInstance build a new fragment.
        MineQuestionBankFragment.instance = instance;
    }

    //重置实例
    public static void recycle() {
        // After this, the next getInstance call builds a new fragment.
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * Inflates the layout, sets up the global image loader, binds views, creates the empty lists,
     * reads ids from preferences, then installs the tab listener, the broadcast receiver and the
     * refresh listeners. setAdapter must run after ButterKnife.bind because it writes to bound
     * views. No list is fetched here; refreshData starts the first load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.mine_question_bank_fragment, null);
        noDataTv = (TextView) v.findViewById(R.id.no_data_tv);
        //初始化图片加载器
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Universal Image Loader ignores an init call once a configuration is set, so recreating
        // the view does not replace the first configuration.
        imageLoader.init(ImageLoaderConfiguration.createDefault(getContext()));
        unbinder = ButterKnife.bind(this, v);
        loadingDialog = new LoadingDialog(getActivity(), getString(R.string.loading_now), true);
        chooseList = new ArrayList<>();
        yctkChooseList = new ArrayList<>();
        listQuestion = new ArrayList<>();
        difficultyData = new ArrayList<>();
        typeData = new ArrayList<>();
        // Read once per view creation; a change in preferences reaches requests only after
        // onCreateView runs again.
        teacherId = SharePreferenceUtil.getUid(getActivity());
        subjectId = SharePreferenceUtil.getValue(getActivity(), "subjectId");
        schoolId = SharePreferenceUtil.getSchoolId(getActivity());
        setAdapter();
        registerBoradcastReceiver();
        listener();
        return v;
    }


    /**
     * 刷新待发布/已发布列表 下拉刷新上拉加载
     */
    private void refreshIssueBank(boolean isLoad) {
        // Maps the tab to the service type: tab 3 uses 0 (pending), tab 4 uses 1 (published).
        // isLoad true appends the next page, false reloads from page 1; on tabs 1 and 2 the call
        // does nothing.
        if (mListType == 3) {
            //待发布
            if (isLoad) {
                issueListLoad(0);
            } else {
                issueList(0);
            }

        } else if (mListType == 4) {
            //已发布
            if (isLoad) {
                issueListLoad(1);
            } else {
                issueList(1);
            }

        }
    }

    /**
     * 刷新我的题筐列表 下拉刷新上拉加载
     */
    private void refreshQuestionBank(boolean isLoad) {
        // A load-more keeps the current filters, while a pull-to-refresh passes empty strings,
        // which refreshListForPager treats as clearing both filters. Example: with a difficulty
        // chosen, pulling down reloads page 1 unfiltered and the label goes back to 难度.
        if (mListType == 1) {
            //我的收藏
            refreshListForPager(isLoad ? difficultyLevel : "", isLoad ? questionTypeId : "", "1", 1, isLoad);

        } else if (mListType == 2) {
            //已用题筐
            refreshListForPager(isLoad ? difficultyLevel : "", isLoad ? questionTypeId : "", "2", 1, isLoad);
        }
    }

    /**
     * 结束刷新动画
     */
    private void stopRefresh() {
        // Called at the end of every response handler, on success and on error, and stops only the
        // swipe view that belongs to the tab named by mListType.
        if (mListType == 1 || mListType == 2) {
            if(refreshviewQuestionBank.isLoading()){
                refreshviewQuestionBank.setLoading(false);
            }
            if(refreshviewQuestionBank.isRefreshing()){
                refreshviewQuestionBank.setRefreshing(false);
            }

        }
        if (mListType == 3 || mListType == 4) {
            if(refreshviewIssueBank.isLoading()){
                refreshviewIssueBank.setLoading(false);
            }
            if(refreshviewIssueBank.isRefreshing()){
                refreshviewIssueBank.setRefreshing(false);
            }
        }
    }

    /**
     * Wires both swipe views: pull-to-refresh reloads the active list from page 1, and load-more
     * first increments that list's page counter so the request asks for the next page.
     */
    private void listener() {
        //题筐刷新和加载更多
        refreshviewQuestionBank.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshQuestionBank(false);
            }
        });
        refreshviewQuestionBank.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before refreshQuestionBank, which hands it unchanged to
                // refreshListDataLoadMore as the page argument.
                pageNumQuestionBank++;
                refreshQuestionBank(true);
            }
        });
        //已发布刷新和加载更多
        refreshviewIssueBank.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshIssueBank(false);
            }
        });
        refreshviewIssueBank.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Same order as the basket list: the counter moves first, then issueListLoad sends
                // it with the request.
                pageNumIssueBank ++;
                refreshIssueBank(true);
            }
        });
    }

    /**
     * First-load setup called from refreshData: resets selections and sendType, shows the basket
     * view and loads page 1 of basket "1" without filters. isAdded keeps the view calls from
     * running when the fragment is not attached; in that case only the lists are reset.
     */
    private void initData() {
        chooseList = new ArrayList<>();
        yctkChooseList = new ArrayList<>();
        listQuestion = new ArrayList<>();
        sendType = 0;
        if (isAdded()) {
            refreshviewIssueBank.setVisibility(View.GONE);
            refreshviewQuestionBank.setVisibility(View.VISIBLE);
            relativeLayoutBottomBar.setVisibility(View.VISIBLE);
            // The fetch is made here directly; the setChecked call that follows fires the tab
            // listener only if another tab was checked at that moment.
            refreshListForPager("", "", "1", 1, false);
            knowledgePointMycollectRadiobtn.setChecked(true);
            knowledgePointMycollectRadiobtn.setTextColor(getResources().getColor(R.color.t_blue));
            knowledgePointHasbeenqusetionRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
            knowledgePointAwaitQuestionRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
            knowledgePointReleasedRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
        }
    }

    @Override
    protected void lazyLoad() {

    }


    /**
     * isFirstLoad is an inherited field and is set to true before loading, so filter menus and the
     * first basket page are requested once per fragment, not on every refreshData call.
     */
    @Override
    public void refreshData(Object... objects) {
        if (!isFirstLoad) {
            isFirstLoad = true;
            initBaseData();
            initData();
        }
    }

    /**
     * 获取难度级别和题型列表
     */
    private void initBaseData() {
        // Fills the difficulty menu: item 0 is "全部" with an empty id, then one item per server
        // entry with itemValue as label and sequence as id. A JSONException ends the loop and
        // keeps the items parsed so far.
        QuestionsManagementService.getDifficultyLevel(getActivity(), new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                JSONArray dataList = (JSONArray) model.getData();
                if (difficultyData == null) {
                    difficultyData = new ArrayList<>();
                } else {
                    difficultyData.clear();
                }
                // Example: a server list of two levels gives a three-item menu, where index 0
                // clears the filter and indexes 1 and 2 set difficultyLevel to the entry's
                // sequence.
                difficultyData.add(new PopMenu.Item("全部", ""));
                try {
                    for (int i = 0; i < dataList.length(); i++) {
                        JSONObject dataInfo = dataList.getJSONObject(i);
                        String itemValue = dataInfo.getString("itemValue");
                        String id = dataInfo.getString("sequence");
                        difficultyData.add(new PopMenu.Item(itemValue, id));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        // Same pattern for question types, using questionTypeName as label and id as value; the
        // request depends on subjectId, so it must run after onCreateView has read it.
        QuestionsManagementService.getQuestionType(getActivity(), subjectId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                JSONArray dataList = (JSONArray) model.getData();
                if (typeData == null) {
                    typeData = new ArrayList<>();
                } else {
                    typeData.clear();
                }
                typeData.add(new PopMenu.Item("全部", ""));
                try {
                    for (int i = 0; i < dataList.length(); i++) {
                        JSONObject dataInfo = dataList.getJSONObject(i);
                        String itemValue = dataInfo.getString("questionTypeName");
                        String id = dataInfo.getString("id");
                        typeData.add(new PopMenu.Item(itemValue, id));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Marks the first tab as checked and colours it, then installs the tab listener. Every tab
     * case replaces both selection lists, sets sendType, swaps the visible list and bars,
     * recolours the four tab labels and fetches page 1 of its own list.
     */
    private void setAdapter() {
        knowledgePointGroup.check(0);
        knowledgePointMycollectRadiobtn.setChecked(true);
        knowledgePointMycollectRadiobtn.setTextColor(getResources().getColor(R.color.t_blue));
        knowledgePointHasbeenqusetionRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
        knowledgePointAwaitQuestionRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
        knowledgePointReleasedRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
        knowledgePointGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    // 我的收藏
                    case R.id.knowledge_point_mycollect_radiobtn:
                        mListType = 1;
                        chooseList = new ArrayList<>();
                        yctkChooseList = new ArrayList<>();
                        sendType = 0;
                        refreshviewIssueBank.setVisibility(View.GONE);
                        refreshviewQuestionBank.setVisibility(View.VISIBLE);
                        relativeLayoutBottomBar.setVisibility(View.VISIBLE);
                        screeningConditionTextTv.setVisibility(View.VISIBLE);
                        linearLayout_top_bar.setVisibility(View.VISIBLE);
                        // Empty filters reset the difficulty and type labels; "1" makes ownQueType
                        // select the favourites basket.
                        refreshListForPager("", "", "1", 1, false);
                        knowledgePointMycollectRadiobtn.setTextColor(getResources().getColor(R.color.t_blue));
                        knowledgePointHasbeenqusetionRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
                        knowledgePointAwaitQuestionRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
                        knowledgePointReleasedRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
                        break;
                    //已用题筐
                    case R.id.knowledge_point_hasbeenqusetion_radiobtn:
                        mListType = 2;
                        chooseList = new ArrayList<>();
                        yctkChooseList = new ArrayList<>();
                        sendType = 0;
                        refreshviewIssueBank.setVisibility(View.GONE);
                        refreshviewQuestionBank.setVisibility(View.VISIBLE);
                        relativeLayoutBottomBar.setVisibility(View.VISIBLE);
                        screeningConditionTextTv.setVisibility(View.VISIBLE);
                        linearLayout_top_bar.setVisibility(View.VISIBLE);
                        // "2" makes ownQueType select the used basket, so ticks and counts from
                        // here on go to yctkChooseList.
                        refreshListForPager("", "", "2", 1, false);
                        knowledgePointMycollectRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
                        knowledgePointHasbeenqusetionRadiobtn.setTextColor(getResources().getColor(R.color.t_blue));
                        knowledgePointAwaitQuestionRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
                        knowledgePointReleasedRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));

                        break;
                    //待发布
                    case R.id.knowledge_point_await_question_radiobtn:
                        mListType = 3;
                        chooseList = new ArrayList<>();
                        yctkChooseList = new ArrayList<>();
                        // sendType 1 makes the bottom bar delete the checked pending homework
                        // instead of sending questions.
                        sendType = 1;
                        screeningConditionTextTv.setVisibility(View.GONE);
                        linearLayout_top_bar.setVisibility(View.GONE);
                        relativeLayoutBottomBar.setVisibility(View.VISIBLE);
                        issueList(0);
                        knowledgePointMycollectRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
                        knowledgePointHasbeenqusetionRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
                        knowledgePointAwaitQuestionRadiobtn.setTextColor(getResources().getColor(R.color.t_blue));
                        knowledgePointReleasedRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
                        break;
                    //已发布
                    case R.id.knowledge_point_released_radiobtn:
                        mListType = 4;
                        chooseList = new ArrayList<>();
                        yctkChooseList = new ArrayList<>();
                        sendType = 1;
                        linearLayout_top_bar.setVisibility(View.GONE);
                        // The bottom bar is hidden on the published tab, so its delete action
                        // cannot be started from this tab.
                        relativeLayoutBottomBar.setVisibility(View.GONE);
                        screeningConditionTextTv.setVisibility(View.GONE);
                        issueList(1);
                        knowledgePointMycollectRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
                        knowledgePointHasbeenqusetionRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
                        knowledgePointAwaitQuestionRadiobtn.setTextColor(getResources().getColor(R.color.t_gray));
                        knowledgePointReleasedRadiobtn.setTextColor(getResources().getColor(R.color.t_blue));
                        break;
                }
            }
        });
    }


    /**
     * 题筐数据加载 难度/题筐/题目类型 下拉方法
     * 根据条件刷新题库
     *
     * @param difficultyLevel
     * @param questionTypeId
     * @param ownQueTypeParam
     * @param showScBtnFlag   收藏按钮显示标志
     */
    private void refreshListForPager(String difficultyLevel, String questionTypeId, String ownQueTypeParam, int showScBtnFlag, boolean isLoad) {
        // An empty filter resets the label and clears the stored field; a non-empty one leaves
        // both as pullDownList set them. Example: refreshQuestionBank(false) passes "" for both,
        // so the labels read 难度 and 题型 and both filters are cleared before the fetch.
        if ("".equals(difficultyLevel)) {
            difficultyTv.setVisibility(View.VISIBLE);
            difficultyTv.setText("难度");
            this.difficultyLevel = "";
        }
        if ("".equals(questionTypeId)) {
            texbookContentTv.setVisibility(View.VISIBLE);
            texbookContentTv.setText("题型");
            this.questionTypeId = "";
        }
        selectedSubjectsTv.setText("已选题目");
        selectedSubjectsQuantityTv.setVisibility(View.VISIBLE);
        // A load-more keeps the page counter and shows no dialog; a full reload sets the page to 1
        // and shows the loading dialog, which refreshListData's callbacks cancel.
        if (isLoad) {
            refreshListDataLoadMore(difficultyLevel, questionTypeId, ownQueTypeParam, showScBtnFlag);
        } else {
            pageNumQuestionBank = 1;
            loadingDialog.show();
            refreshListData(difficultyLevel, questionTypeId, ownQueTypeParam, showScBtnFlag);
        }
    }

    /**
     * 刷新数据
     *
     * @param difficultyLevel
     * @param questionTypeId
     * @param ownQueTypeParam
     * @param showScBtnFlag   是否显示收藏按钮
     */
    private void refreshListData(String difficultyLevel, String questionTypeId, String ownQueTypeParam, int showScBtnFlag) {
        // Stores ownQueType first, so the selection callbacks, the broadcast receiver and the
        // bottom bar act on this basket. The matching selection list and listQuestion are replaced
        // with empty lists, and an adapter over the empty list is set at once, so old rows vanish
        // while the request runs.
        ownQueType = ownQueTypeParam;

        if ("1".equals(ownQueType)) {
            chooseList = new ArrayList<>();
        } else {
            yctkChooseList = new ArrayList<>();
        }
        listQuestion = new ArrayList<>();
        mineQuestionBankAdapter = new QuestionBankListAdapter(getActivity(), listQuestion, questionBanks, showScBtnFlag);
        questionBankListView.setAdapter(mineQuestionBankAdapter);
        // Requests the page held in pageNumQuestionBank with pageSize rows, filtered by
        // difficulty, question type and basket; pullDownList calls this method directly after
        // setting the page to 1.
        QuestionsManagementService.getQuestion(getActivity(), teacherId, null, subjectId, difficultyLevel, questionTypeId, "", "time", ownQueType, 1, new ClassTestCallBack<ClassTestGetQuestionBean>() {
            @Override
            public void onSuccess(ClassTestGetQuestionBean result) {
                // A failed meta or an empty page only shows noDataTv; the steps after this still
                // run, so the count and adapter are rebuilt from whatever listQuestion holds,
                // which is empty after the reset above.
                if (result != null && result.getMeta().isSuccess()) {
                    if (result.getData().getList().size() > 0) {
                        noDataTv.setVisibility(View.GONE);
                        listQuestion.clear();
                        for (int i = 0; i < result.getData().getList().size(); i++) {
                            listQuestion.add(ClassToClass.getQuestionListToBean(result.getData().getList().get(i)));
                        }
                    } else {
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                } else {
                    noDataTv.setVisibility(View.VISIBLE);
                }
                // Rebuilds the selection from the local table: each stored id of this basket type
                // found among the fetched rows adds that row, so earlier ticks survive a reload.
                // Example: stored ids {a, c} and rows [a, b, c] give the selection [a, c] and
                // count 2; stored ids not on the page are not counted.
                questionBanks = QuestionBankDaoUtil.listQuestionBanks(getActivity(), Integer.parseInt(ownQueType));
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
                if ("1".equals(ownQueType)) {
                    selectedSubjectsQuantityTv.setText("" + chooseList.size());
                } else {
                    selectedSubjectsQuantityTv.setText("" + yctkChooseList.size());
                }
                // A new adapter is built now that questionBanks holds this basket's stored rows;
                // the one created before the request received the earlier value of questionBanks.
                mineQuestionBankAdapter = new QuestionBankListAdapter(getActivity(), listQuestion, questionBanks, 1);
                questionBankListView.setAdapter(mineQuestionBankAdapter);
                mineQuestionBankAdapter.setOnQuestionBankListener(new QuestionBankListAdapter.OnQuestionBankListener() {
                    @Override
                    public void OnItemClick(View view, int pos) {
                        // Tapping a row opens a popup with that question's text, analysis and
                        // answer, anchored to the tapped view.
                        QuestionBankPopUpWindow popUpWindow = new QuestionBankPopUpWindow(getActivity(), 8, listQuestion.get(pos).getQusetion(), listQuestion.get(pos).getAnalysis(), listQuestion.get(pos).getAnwser());
                        popUpWindow.showPopupWindow(view);
                    }

                    @Override
                    public void OnCollect(CompoundButton buttonView, int pos) {

                    }

                    // Keeps memory and the local table in step: a tick adds the row to the current
                    // basket's list and inserts (id, ownQueType) into the table, an untick removes
                    // the same row object and deletes the matching table entry. The list is what
                    // the bottom bar sends; the table is what reloads use to restore ticks.
                    @Override
                    public void OnSelect(CompoundButton buttonView, int pos, boolean b) {
                        //题目的勾选
                        if (b) {
                            if ("1".equals(ownQueType)) {
                                chooseList.add(listQuestion.get(pos));
                            } else {
                                yctkChooseList.add(listQuestion.get(pos));
                            }
                            QuestionBank questionBank = new QuestionBank();
                            questionBank.setQusetionId(listQuestion.get(pos).getId());
                            questionBank.setQusetionType(ownQueType);
                            QuestionBankDaoUtil.insert(getActivity(), questionBank);
                        } else {
                            if ("1".equals(ownQueType)) {
                                chooseList.remove(listQuestion.get(pos));
                            } else {
                                yctkChooseList.remove(listQuestion.get(pos));
                            }
                            QuestionBank questionBank = new QuestionBank();
                            questionBank.setQusetionId(listQuestion.get(pos).getId());
                            questionBank.setQusetionType(ownQueType);
                            QuestionBankDaoUtil.delete(getActivity(), questionBank);
                        }
                        selectedSubjectsTv.setText("已选题目");
                        if ("1".equals(ownQueType)) {
                            selectedSubjectsQuantityTv.setText(chooseList.size() + "");
                        } else {
                            selectedSubjectsQuantityTv.setText(yctkChooseList.size() + "");
                        }
                        selectedSubjectsQuantityTv.setVisibility(View.VISIBLE);
                    }
                });
                // The dialog is cancelled on both success and error, matching the show in
                // refreshListForPager.
                loadingDialog.cancelDialog();
                //停止刷新动画
                stopRefresh();
            }

            @Override
            public void onError(String error) {
                noDataTv.setVisibility(View.VISIBLE);
                loadingDialog.cancelDialog();
                //停止刷新动画
                stopRefresh();
            }
        }, pageNumQuestionBank, pageSize);
    }

    /**
     * 加在更多数据
     *
     * @param difficultyLevel
     * @param questionTypeId
     * @param ownQueTypeParam
     * @param showScBtnFlag   是否显示收藏按钮
     */
    private void refreshListDataLoadMore(String difficultyLevel, String questionTypeId, String ownQueTypeParam, int showScBtnFlag) {
        // Appends the next page to listQuestion without replacing the adapter, then clears and
        // rebuilds the current basket's selection by matching every stored id against all loaded
        // rows, not only the new ones. Example: two stored ids on page 1 and one on page 2 give a
        // count of 3.
        ownQueType = ownQueTypeParam;
        QuestionsManagementService.getQuestion(getActivity(), teacherId, null, subjectId, difficultyLevel, questionTypeId, "", "time", ownQueType, 1, new ClassTestCallBack<ClassTestGetQuestionBean>() {
            @Override
            public void onSuccess(ClassTestGetQuestionBean result) {
                if (result != null && result.getMeta().isSuccess()) {
                    if (result.getData().getList().size() > 0) {
                        for (int i = 0; i < result.getData().getList().size(); i++) {
                            listQuestion.add(ClassToClass.getQuestionListToBean(result.getData().getList().get(i)));
                        }
                    } else {
                        ToastUtil.showText("已无更多内容了");
                    }
                } else {
                    // On a failed meta the server message is shown; when result is null the toast
                    // text is empty.
                    ToastUtil.showText("" + (result != null ? result.getMeta().getMessage() : ""));
                }

                if ("1".equals(ownQueType)) {
                    chooseList.clear();
                } else {
                    yctkChooseList.clear();
                }
                questionBanks = QuestionBankDaoUtil.listQuestionBanks(getActivity(), Integer.parseInt(ownQueType));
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
                if ("1".equals(ownQueType)) {
                    selectedSubjectsQuantityTv.setText("" + chooseList.size());
                } else {
                    selectedSubjectsQuantityTv.setText("" + yctkChooseList.size());
                }
                mineQuestionBankAdapter.notifyDataSetChanged();
                //停止刷新动画
                stopRefresh();
            }

            // On error only the refresh animation stops; the rows already loaded stay and the page
            // counter keeps its advanced value.
            @Override
            public void onError(String error) {
                //停止刷新动画
                stopRefresh();
            }
        }, pageNumQuestionBank, pageSize);
    }

    /**
     * 待发布/已发布列表刷新
     *
     * @param type
     */
    private void issueList(int type) {
        // Full reload of the pending (type 0) or published (type 1) homework list: resets the page
        // to 1, hides the filter labels, sets an adapter over a new empty list, swaps the visible
        // swipe views, then requests page 1.
        pageNumIssueBank = 1;
        loadingDialog.show();
        difficultyTv.setVisibility(View.GONE);
        texbookContentTv.setVisibility(View.GONE);
        issueQuestionBankBeans1 = new ArrayList<>();
        issueAdapter = new QuestionBankIssueAdapter(getContext(), issueQuestionBankBeans1, type, questionBanks);
        issueBankListview.setAdapter(issueAdapter);
        refreshviewQuestionBank.setVisibility(View.GONE);
        refreshviewIssueBank.setVisibility(View.VISIBLE);
        // On the pending tab the bottom bar text depends on AssignHomeworkActivity.type: 1 shows
        // the confirm text, any other value shows the remove text, and the count is hidden.
        if (type == 0) {
            if (AssignHomeworkActivity.type == 1) {
                selectedSubjectsTv.setText(UiUtil.getString(R.string.sure_finish_only));
            } else {
                selectedSubjectsTv.setText(UiUtil.getString(R.string.remove));
            }
            selectedSubjectsQuantityTv.setText("");
            selectedSubjectsQuantityTv.setVisibility(View.GONE);
        }
        MyHomeworkBankService.getMyHomeworkBankInfo(getActivity(), teacherId, "" + type, "0", subjectId, new RequestCallbackXx() {
            @Override
            public void doCallback(ResultModel model) {
                JSONObject data = (JSONObject) model.getData();
                JSONArray list = null;
                try {
                    // Each row needs id, homeworkTitle, createTime, homeworkType and
                    // scoreSettingFlag; a missing key throws JSONException, which skips the rest
                    // of the parsing and the adapter rebuild, while the dialog and the animation
                    // are still stopped below.
                    list = data.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject dataInfo = list.getJSONObject(i);
                        String id = dataInfo.getString("id");
                        String homeworkTitle = dataInfo.getString("homeworkTitle");
                        String createTime = dataInfo.getString("createTime");
                        String homeworkType = dataInfo.getString("homeworkType");
                        String scoreSettingFlag = dataInfo.getString("scoreSettingFlag");
                        //将sting转long后传入方法
                        createTime = DateUtil.longToStr(Long.parseLong(createTime));
                        if (type == 0) {
                            // Every row built in this class gets 0 as its second argument, the
                            // value OnItemClick later reads through getQusetionListType.
                            issueQuestionBankBeans1.add(new IssueQuestionBankBean(id, 0, homeworkTitle, createTime, homeworkType, Integer.valueOf(scoreSettingFlag)));
                        } else {
                            String sendTime = dataInfo.getString("sendTime");
                            sendTime = DateUtil.longToStr(Long.parseLong(sendTime));
                            issueQuestionBankBeans1.add(new IssueQuestionBankBean(id, 0, homeworkTitle, sendTime, homeworkType, Integer.valueOf(scoreSettingFlag)));
                        }
                    }
                    if (issueQuestionBankBeans1 != null && issueQuestionBankBeans1.size() > 0) {
                        noDataTv.setVisibility(View.GONE);
                    } else {
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                    // Rebuilt with the filled list and the current questionBanks; the listeners
                    // below are attached to this new adapter, which issueListLoad later notifies.
                    issueAdapter = new QuestionBankIssueAdapter(getContext(), issueQuestionBankBeans1, type, questionBanks);
                    issueAdapter.setType(type);
                    issueBankListview.setAdapter(issueAdapter);
                    issueAdapter.setOnQuestionIssueListener(new QuestionBankIssueAdapter.OnQuestionIssueListener() {
                        @Override
                        public void OnItemClick(View view, int type, int pos) {
                            // This type is the listener's own argument and hides issueList's
                            // parameter: 0 forwards the row to
                            // AssignHomeworkActivity.instance.onIssueJump, 1 opens a detail screen
                            // chosen by homeworkType, "1" the question bank view and "0" the
                            // answer sheet view; any other value does nothing.
                            switch (type) {
                                case 0:
                                    if (issueQuestionBankBeans1.get(pos).getQusetionListType() == 0) {
                                        AssignHomeworkActivity.instance.onIssueJump(0, issueAdapter.getIssueData(pos));
                                    } else {
                                        AssignHomeworkActivity.instance.onIssueJump(1, issueAdapter.getIssueData(pos));
                                    }
                                    break;
                                case 1:
                                    if ("1".equals(issueQuestionBankBeans1.get(pos).getHomeworkType())) {
                                        Intent intent = new Intent(getActivity(), PublishedQuestionBankActivity.class);
                                        intent.putExtra("homeworkId", issueQuestionBankBeans1.get(pos).getId());
                                        intent.putExtra("homeworktype", issueQuestionBankBeans1.get(pos).getHomeworkType());
                                        ActivityUtil.toActivity(getActivity(), intent);
                                    } else if ("0".equals(issueQuestionBankBeans1.get(pos).getHomeworkType())) {
                                        Intent intent = new Intent(getActivity(), PublishedSheetActivity.class);
                                        intent.putExtra("homeworkId", issueQuestionBankBeans1.get(pos).getId());//作业id
                                        intent.putExtra("homeworktype", issueQuestionBankBeans1.get(pos).getHomeworkType());
                                        ActivityUtil.toActivity(getActivity(), intent);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void OnSelect(View view, int index) {
                            // Sends one pending homework: SendModeActivity receives its title,
                            // scoreSettingFlag, homeworkType "1", useDis "0" and a one-item list
                            // under "contents", and is started with request code 2 so
                            // onActivityResult can react.
                            Intent intent = new Intent(getContext(), SendModeActivity.class);
                            intent.putExtra("homeworkType", "1");
                            //作业名称
                            intent.putExtra("homeworkTitle", issueQuestionBankBeans1.get(index).getQusetionListName());
                            intent.putExtra("scoreSettingFlag", issueQuestionBankBeans1.get(index).getScoreSettingFlag());
                            intent.putExtra("useDis", "0");
                            List<IssueQuestionBankBean> sendList = new ArrayList<>();
                            sendList.add(issueQuestionBankBeans1.get(index));
                            intent.putParcelableArrayListExtra("contents", (ArrayList) sendList);
                            startActivityForResult(intent, 2);
                        }
                    });
                } catch (JSONException e) {
                    // A parse failure is only logged; the code after the catch still cancels the
                    // dialog and stops the animation.
                    Log.i("getMyHomeworkBankInfo", "=====", e);
                }
                loadingDialog.cancelDialog();
                //停止刷新动画
                stopRefresh();
            }

            @Override
            public void onErorr(String erorr) {
                // On error the empty marker is shown over whatever the adapter set at the start of
                // this method holds.
                noDataTv.setVisibility(View.VISIBLE);
                loadingDialog.cancelDialog();
                //停止刷新动画
                stopRefresh();
            }
        }, this.pageNumIssueBank, this.pageSize);
    }

    /**
     * 加在待发布/已发布更多数据
     *
     * @param type
     */
    private void issueListLoad(int type) {
        // Appends the next page to issueQuestionBankBeans1 and notifies the current adapter;
        // unlike issueList it does not reset the page, show the dialog or create the adapter, so
        // it expects issueList to have run for this tab first.
        difficultyTv.setVisibility(View.GONE);
        texbookContentTv.setVisibility(View.GONE);
        refreshviewQuestionBank.setVisibility(View.GONE);
        refreshviewIssueBank.setVisibility(View.VISIBLE);
        if (type == 0) {
            if (AssignHomeworkActivity.type == 1) {
                selectedSubjectsTv.setText(UiUtil.getString(R.string.sure_finish_only));
            } else {
                selectedSubjectsTv.setText(UiUtil.getString(R.string.remove));
            }
            selectedSubjectsQuantityTv.setText("");
            selectedSubjectsQuantityTv.setVisibility(View.GONE);
        }
        MyHomeworkBankService.getMyHomeworkBankInfo(getActivity(), teacherId, "" + type, "0", subjectId, new RequestCallbackXx() {
            @Override
            public void doCallback(ResultModel model) {
                JSONObject data = (JSONObject) model.getData();
                JSONArray list = null;
                try {
                    list = data.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject dataInfo = list.getJSONObject(i);
                        String id = dataInfo.getString("id");
                        String homeworkTitle = dataInfo.getString("homeworkTitle");
                        String createTime = dataInfo.getString("createTime");
                        String homeworkType = dataInfo.getString("homeworkType");
                        String scoreSettingFlag = dataInfo.getString("scoreSettingFlag");
                        //将sting转long后传入方法
                        createTime = DateUtil.longToStr(Long.parseLong(createTime));
                        if (type == 0) {
                            issueQuestionBankBeans1.add(new IssueQuestionBankBean(id, 0, homeworkTitle, createTime, homeworkType, Integer.valueOf(scoreSettingFlag)));

                        } else {
                            String sendTime = dataInfo.getString("sendTime");
                            sendTime = DateUtil.longToStr(Long.parseLong(sendTime));
                            issueQuestionBankBeans1.add(new IssueQuestionBankBean(id, 0, homeworkTitle, sendTime, homeworkType, Integer.valueOf(scoreSettingFlag)));
                        }
                    }
                    // An empty page adds nothing and only shows the end-of-list toast; the page
                    // counter keeps its advanced value.
                    if (list == null || list.length() <= 0) {
                        ToastUtil.showText("已无更多内容了");
                    }
                    // The type is set again on every page, so the adapter matches the tab whose
                    // page was just loaded.
                    issueAdapter.setType(type);
                    issueAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    Log.i("getMyHomeworkBankInfo", "=====", e);
                }
                //停止刷新动画
                stopRefresh();
            }

            @Override
            public void onErorr(String erorr) {
                // Unlike issueList's error path, the error text is shown as a toast and noDataTv
                // is left as it is.
                ToastUtil.showText(erorr);
                //停止刷新动画
                stopRefresh();
            }
        }, this.pageNumIssueBank, this.pageSize);
    }

    @Override
    public void onDestroyView() {
        // Clears the list by setting an empty adapter before unbind, because unbind releases the
        // bound views; then unregisters the receiver added in onCreateView, unbinds, and empties
        // the local table, so ticks stored by OnSelect do not carry over to the next view.
        isFrist = true;
        listQuestion = new ArrayList<>();
        mineQuestionBankAdapter = new QuestionBankListAdapter(getActivity(), listQuestion, questionBanks, 1);
        questionBankListView.setAdapter(mineQuestionBankAdapter);
        getActivity().unregisterReceiver(mBroadcastReceiver);
        unbinder.unbind();
        QuestionBankDaoUtil.clearAll(getContext());//清除本地数据库内容
        super.onDestroyView();
    }

    /**
     * The two labels open filter menus (0 for difficulty, 1 for question type); the bottom bar
     * runs the action chosen by sendType.
     */
    @OnClick({R.id.difficulty_tv, R.id.texbook_content_tv, R.id.relativeLayout_bottom_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.difficulty_tv:
                pullDownList(difficultyTv, difficultyData, 0);
                break;
            case R.id.texbook_content_tv:
                pullDownList(texbookContentTv, typeData, 1);
                break;
            case R.id.relativeLayout_bottom_bar:
                switch (sendType) {
                    //添加当前页题目 下发
                    case 0:
                        // Passes the current basket's selection to SelectedTopicActivity through
                        // the static DataHolder.chooseList, cleared and then filled, rather than
                        // through the intent; FROM_DATA_STRING is CREATE_TASK when
                        // AssignHomeworkActivity.type is 1, otherwise QUESTION_BANK.
                        if ("1".equals(ownQueType)) {
                            if (chooseList != null && chooseList.size() > 0) {
                                Bundle bundle = new Bundle();
                                DataHolder.chooseList.clear();
                                DataHolder.chooseList.addAll(chooseList);
                                bundle.putString("MINE_QUESTION_title", "");
                                bundle.putInt("MINE_QUESTION_TYPE", 0);
                                if (AssignHomeworkActivity.type == 1) {
                                    bundle.putString("FROM_DATA_STRING", "CREATE_TASK");
                                } else {
                                    bundle.putString("FROM_DATA_STRING", "QUESTION_BANK");
                                }
                                bundle.putBoolean("MY_QUESTION", true);//来自我的题库
                                Intent intent = new Intent(getActivity(), SelectedTopicActivity.class);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 2);
                            } else {
                                ToastUtil.showText("请选择要发送的题目");
                            }
                        } else {
                            // Same hand-off for the used basket; an empty or null selection shows
                            // a toast and starts nothing.
                            if (yctkChooseList != null && yctkChooseList.size() > 0) {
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
                                bundle.putBoolean("MY_QUESTION", true);//来自我的题库
                                Intent intent = new Intent(getActivity(), SelectedTopicActivity.class);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 2);
                            } else {
                                ToastUtil.showText("请选择要发送的题目");
                            }
                        }
                        break;
                    case 1:
                        //删除选中的待发布作业
                        final List<String> selectList = new ArrayList<>();
                        // Keys of the issue adapter's check map are row positions in
                        // issueQuestionBankBeans1 and are turned into homework ids; only the keys
                        // are read, so each position in the map counts whatever its value.
                        // Example: keys {0, 2} collect the ids of rows 0 and 2.
                        Map<Integer, Boolean> isSelectMap = issueAdapter.getIsSelectCheckMap();
                        for (Integer index : isSelectMap.keySet()) {
                            selectList.add(issueQuestionBankBeans1.get(index).getId());
                        }
                        if (selectList.size() > 0) {
                            //题筐作业删除弹框
                            ShowPopDeleteTemplateConfirmWindow showPopDeleteTemplateConfirmWindow = new ShowPopDeleteTemplateConfirmWindow(getActivity(),
                                    new EventHandlingInterface() {
                                        @Override
                                        public void onHandle(Object object, boolean bool) {
                                            // On confirm, all collected ids are deleted in one
                                            // request, and its callback reloads the pending list
                                            // from page 1.
                                            MyHomeworkBankService.deleteToBeReleased(getActivity(), selectList, new RequestCallback() {
                                                @Override
                                                public void doCallback(ResultModel model) {
                                                    ToastUtil.showText(getString(R.string.remove_success));
                                                    issueList(0);
                                                }
                                            });
                                        }
                                    },
                                    getString(R.string.delete),
                                    getString(R.string.delete_the_selected_released_homework));
                            showPopDeleteTemplateConfirmWindow.showAtLocationPopupWindow(view);

                        } else {
                            ToastUtil.showText("请选择要删除的作业。");
                        }
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * 筐题下拉筛选
     *
     * @param textView
     * @param data
     * @param type     难度/题目类型
     */
    private void pullDownList(TextView textView, List<PopMenu.Item> data, final int type) {
        // Builds a new PopMenu on each click. Picking an item resets the page to 1 and reloads the
        // current basket while keeping the other filter; index 0 clears this filter and shows 全部,
        // any other index shows the item text and stores its id. Unlike refreshListForPager, no
        // loading dialog is shown.
        popMenu = new PopMenu(getActivity(), PopMenu.QuestionBank);
        popMenu.questionPopMenu(popMenu, getActivity(), textView, data, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                popMenu.dismiss();
                pageNumQuestionBank = 1;
                if (i == 0) {
                    if (type == 0) {
                        difficultyLevel = "";
                    } else {
                        questionTypeId = "";
                    }
                    textView.setText("全部");
                    refreshListData(difficultyLevel, questionTypeId, ownQueType, 1);
                } else if (type == 0) {
                    // Example: picking difficulty item 2 shows its text and sets difficultyLevel
                    // to that item's id, while questionTypeId stays as it was.
                    textView.setText(data.get(i).text);
                    difficultyLevel = String.valueOf(data.get(i).id);
                    refreshListData(difficultyLevel, questionTypeId, ownQueType, 1);
                } else {
                    textView.setText(data.get(i).text);
                    questionTypeId = String.valueOf(data.get(i).id);
                    refreshListData(difficultyLevel, questionTypeId, ownQueType, 1);
                }
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * 取消选中指定题目，并同步到Adapter和本地数据库
     *
     * @param id 题目ID
     */
    public void updataAdapaterData(String id) {

        // Public entry for unticking a question from outside: for each matching row it drops the
        // check-map entry and deletes (id, ownQueType) from the local table, so the table entry is
        // deleted only when the id is among the loaded rows; the list is redrawn afterwards.
        for (int i = 0; i < listQuestion.size(); i++) {
            if (id.equals(listQuestion.get(i).getId())) {
                mineQuestionBankAdapter.getIsSelectCheckMap().remove(i);
                QuestionBank questionBank = new QuestionBank();
                questionBank.setQusetionId(id);
                questionBank.setQusetionType(ownQueType);
                QuestionBankDaoUtil.delete(getActivity(), questionBank);
            }
        }
        mineQuestionBankAdapter.notifyDataSetChanged();
        selectedSubjectsTv.setText("已选题目");
        // Then removes the id from the current basket's selection and shows the new count.
        if ("1".equals(ownQueType)) {
            for (int i = 0; i < chooseList.size(); i++) {
                if (id.equals(chooseList.get(i).getId())) {
                    chooseList.remove(i);
                }
            }
            selectedSubjectsQuantityTv.setText(chooseList.size() + "");
        } else {
            for (int i = 0; i < yctkChooseList.size(); i++) {
                if (id.equals(yctkChooseList.get(i).getId())) {
                    yctkChooseList.remove(i);
                }
            }
            selectedSubjectsQuantityTv.setText(yctkChooseList.size() + "");
        }
        selectedSubjectsQuantityTv.setVisibility(View.VISIBLE);
    }

    /**
     * Registers on the host activity; onDestroyView unregisters it, so each created view pairs one
     * registration with one removal.
     */
    public void registerBoradcastReceiver() {
        //注册ACTION
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("broadcast.mine_question_change");
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * SelectedTopicActivity and SendModeActivity are both started with request code 2; a result
     * code of 1 from either one closes the host activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == 1) {
            getActivity().finish();
        }
    }

}
