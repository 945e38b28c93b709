/*
 * Shows a paged list of questions that the teacher can filter, collect and pick, then pass on to
 * the topic-selection screen. A knowledge-point tree, a textbook tree or a reference-book tree
 * narrows the list, and so do four drop-down filters. At startup the subject lookup leads to the
 * question types and the knowledge tree, and the tree's success loads the first page. The
 * difficulty, source and classification lists load alongside. After that, tab switches, tree
 * clicks, filter picks, pull-to-refresh and load-more all build their query in
 * getRefenenceBookQuestionList from shared fields such as treeFlag, bookId, knowledgeCode and
 * pageNum.
 */
package com.example.administrator.teacherclient.activity.resource.questionbank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.homework.assignhomework.AssignHomeworkActivity;
import com.example.administrator.teacherclient.activity.homework.assignhomework.SelectedTopicActivity;
import com.example.administrator.teacherclient.activity.homework.classtest.ClassToClass;
import com.example.administrator.teacherclient.adapter.resource.questionbank.FineQuestionBankListAdapter;
import com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank.QuestionBankBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestDifferentBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetQuestionBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetSubjectIdBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetSupplementaryInfoBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestMsgBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestQuestionTypeBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestSelectTextBookNodeBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestTreeBean;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.questionbank.PopMenu;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.questionbank.QuestionBankPopUpWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.Element;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.TreeBlueAdapter;
import com.example.administrator.teacherclient.ui.view.homework.classtest.ShowBookPopupWindow;
import com.example.administrator.teacherclient.ui.view.homework.classtest.SwipeRefreshView;
import com.example.administrator.teacherclient.ui.view.homework.classtest.TeacherPopBean;
import com.example.administrator.teacherclient.utils.DataHolder;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.okhttp.HttpCallback;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the listener for the question adapter (row click, collect toggle, select toggle), the
 * swipe view (refresh and load-more) and the tree adapter (node clicks). View.OnClickListener
 * serves only the empty-state text view.
 */
public class FineQuestionBankActivity extends BaseActivity implements
        FineQuestionBankListAdapter.OnQuestionBankListener,
        SwipeRefreshLayout.OnRefreshListener,
        SwipeRefreshView.OnLoadMoreListener,
        TreeBlueAdapter.OnTreeViewListener,View.OnClickListener {
    @BindView(R.id.linearLayout_top_bar)
    LinearLayout linearLayoutTopBar;
    @BindView(R.id.search_knowledge_et)
    EditText searchKnowledgeEt;
    @BindView(R.id.search_knowledge_btn)
    ImageView searchKnowledgeBtn;
    @BindView(R.id.knowledge_point_tv)
    TextView knowledgePointTv;
    @BindView(R.id.textbook_tv)
    TextView textbookTv;
    @BindView(R.id.refenence_book_tv)
    TextView refenenceBookTv;
    @BindView(R.id.texbook_content_tv)
    TextView texbookContentTv;
    @BindView(R.id.difficulty_tv)
    TextView difficultyTv;
    @BindView(R.id.knowledge_point_lv)
    ListView knowledgePointLv;
    @BindView(R.id.question_bank_listView)
    ListView questionBankListView;

    private ArrayList<QuestionBankBean> listQuestion;
    /**
     * The rows currently shown. A first-page load swaps in a new list and later pages append to
     * it. OnQuestionCollect reads positions from this list, so it has to stay in step with the
     * adapter.
     */
    private List<QuestionBankBean> questionList;
    private ArrayList<Element> fristTitleBeans;
    private ArrayList<Element> allElements;
    private Map<String,Element> elementMap;
    private List<PopMenu.Item> difficultyData;
    private List<PopMenu.Item> typeData;
    private TreeBlueAdapter knowledgePointAdapter;
    private FineQuestionBankListAdapter questionsAdapter;
    private SwipeRefreshView questionBankRefreshview;
    boolean isDifficultyLoad = false;
    private String[] zmList = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I"};
    String teacherId = "";
    String Uid = "";
    String subjectId = "";
    String schoolId = "";
    String questionTypeId = "";
    String difficultyLevel = "";
    /**
     * The knowledge filter sent with every question query. It is empty for no filter, a tree node
     * id after a node click, or knowledgeCodeAll after a tab reset.
     */
    String knowledgeCode = "";
    /**
     * A prefix of the first knowledge node's id, taken when the knowledge tree loads. Picking the
     * knowledge tab restores knowledgeCode to this value.
     */
    String knowledgeCodeAll = "";
    String questionSourceCode = "";
    /**
     * When set to "99", getRefenenceBookQuestionList sends an empty school id. Choosing the first
     * drop-down item sets it to "0", while the other three filters go back to "" in that case.
     */
    String classification = "";
    /**
     * The page requested next. It is reset to 1 before every fresh query. onLoadMore raises it
     * before its request, so page 2 is asked for right after page 1.
     */
    private int pageNum;
    private String role = "";
    public ArrayList<QuestionBankBean> chooseList = new ArrayList<>();
    /**
     * Questions the teacher has ticked, matched by id and kept across page loads, filter changes
     * and tab switches. Every setList call passes it so reloaded rows show their ticks again.
     */
    public ArrayList<QuestionBankBean> selectQuestionList = new ArrayList<>();
    /**
     * Which tree drives the query. "1" is set by the knowledge tab, "2" by the reference-book tab
     * and "3" by the textbook tab. For "2", bookId goes in getRefenenceBookQuestionList's first
     * argument; for "3", in its second.
     */
    private String treeFlag = "1";
    /**
     * The id of the chosen textbook or reference book. It is cleared when the knowledge tab is
     * picked, and the tree callbacks stamp it onto every Element they build.
     */
    private String bookId = "";
    /**
     * The first id the reference-book popup returns. It is handed back to the popup the next time
     * it opens.
     */
    private String refenenceBookStr;
    private List<PopMenu.Item> items;
    /** This all treeType */
    private final int ALL = 0;
    /** This refenenceBook treeType */
    private final int REFENENCEBOOK = 1;
    /** This textBook treeType */
    private final int TEXTBOOK = 2;
    private int treeType;
    /**
     * Set true after a drop-down filter choice and false after tab changes and tree clicks.
     */
    private boolean flag =false;
    private String orderBy;
    private String ownQueType;
    private PopMenu popMenu;
    @BindView(R.id.tv_btn_from_source)
    TextView mTvBtnFromSource;
    @BindView(R.id.tv_btn_type_source)
    TextView mTvBtnTypeSource;
    private List<PopMenu.Item> mListFromData;
    private List<PopMenu.Item> mListTypeData;
    private TextView noDataTv;


    LoadingDialog loadingDialog;
    /**
     * isKnowLoad, isQuestionLoad and isQuestionTypeLoad join isDifficultyLoad as startup gates.
     * Each is set in every callback of its request, so success, error, cancel and finish all count
     * as done. fristLoadingDialog closes only when all four are true; loadingDialog covers single
     * requests afterwards.
     */
    boolean isKnowLoad;
    boolean isQuestionLoad;
    boolean isQuestionTypeLoad;
    LoadingDialog fristLoadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fine_question_bank);
        // ImageLoader is set up with the default configuration before the views bind.
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        ButterKnife.bind(this);

        // The empty-state view is looked up by hand, not through ButterKnife. Its click goes to
        // onClick, which re-runs refresh.
        noDataTv = (TextView) findViewById(R.id.no_data_tv);
        noDataTv.setOnClickListener(this);
        questionBankRefreshview = (SwipeRefreshView) findViewById(R.id.question_bank_refreshview);
        // initView has to run first. It creates fristLoadingDialog and the drop-down lists and
        // reads Uid, teacherId and schoolId from preferences, and initBaseData uses all of these.
        initView();
        initBaseData();
    }

    private void initView() {
        // Starts on the knowledge-point tree, which matches treeFlag's starting value "1" and the
        // blue knowledge tab set below.
        treeType = ALL;
        fristLoadingDialog = new LoadingDialog(this,
                "正在加载...", true);
        loadingDialog = new LoadingDialog(this,
                "正在加载...", true);

        chooseList = new ArrayList<>();
        listQuestion = new ArrayList<>();
        difficultyData = new ArrayList<>();
        typeData = new ArrayList<>();
        mListFromData = new ArrayList<>();
        mListTypeData = new ArrayList<>();
        allElements = new ArrayList<>();
        fristTitleBeans = new ArrayList<>();

        elementMap=new HashMap<>();

        questionsAdapter = new FineQuestionBankListAdapter(this);
        questionBankListView.setAdapter(questionsAdapter);
        questionsAdapter.setOnQuestionBankListener(this);

        knowledgePointTv.setTextColor(getResources().getColor(R.color.t_blue));

        // Read from SharePreferenceUtil here. teacherId drives the subject lookup, Uid and
        // schoolId go into every question query, and schoolId must parse as an int when a question
        // is collected.
        Uid = SharePreferenceUtil.getUid(this);
        teacherId = SharePreferenceUtil.getStudentTeacherId();
        schoolId = SharePreferenceUtil.getSchoolId(this);
        texbookContentTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.arrow02), null);
        difficultyTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.arrow02), null);
        mTvBtnFromSource.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.arrow02),null);
        mTvBtnTypeSource.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.arrow02),null);

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        knowledgePointAdapter = new TreeBlueAdapter(FineQuestionBankActivity.this, inflater);
        knowledgePointLv.setAdapter(knowledgePointAdapter);

        // Tree node clicks come back to onTreeContentClick and onTreeItemClick.
        knowledgePointAdapter.setOnTreeViewListener((TreeBlueAdapter.OnTreeViewListener) this);

        // Pull-down calls onRefresh and reaching the bottom calls onLoadMore. Both end in
        // getRefenenceBookQuestionList, which calls stopRefresh to clear the indicators.
        questionBankRefreshview.setOnRefreshListener(this);
        questionBankRefreshview.setOnLoadMoreListener(this);

    }

    @OnClick({R.id.knowledge_point_tv, R.id.textbook_tv, R.id.refenence_book_tv, R.id.search_knowledge_btn,
            R.id.texbook_content_tv, R.id.difficulty_tv, R.id.tv_btn_from_source, R.id.tv_btn_type_source,R.id.tv_btn_back,R.id.tv_my_fine_question_bank,
            R.id.relativeLayout_bottom_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_fine_question_bank:
                Intent intentBank = new Intent();
                intentBank.setClass(FineQuestionBankActivity.this,AssignHomeworkActivity.class);
                intentBank.putExtra("showpage",2);
                startActivity(intentBank);
                break;
            case R.id.tv_btn_back:
                finish();
                break;
            case R.id.knowledge_point_tv:
                // Goes back to the knowledge tree and restores its root prefix as the filter.
                pageNum = 1;
                knowledgeCode=knowledgeCodeAll;
                treeFlag = "1";
                // bookId is cleared here, before exData. treeClassBack reads bookId when it runs,
                // so the rebuilt knowledge elements carry an empty book id.
                bookId = "";
                flag = false;
                knowledgePointTv.setTextColor(getResources().getColor(R.color.t_blue));
                textbookTv.setTextColor(getResources().getColor(R.color.t_gray));
                refenenceBookTv.setTextColor(getResources().getColor(R.color.t_gray));
                questionBankListView.scrollTo(0, 0);
                questionBankListView.smoothScrollToPosition(0);
                knowledgePointLv.scrollTo(0, 0);
                knowledgePointLv.smoothScrollToPosition(0);
                loadingDialog.show();
                // exData reloads the tree through treeClassBack, which does not request questions
                // itself. The first page is therefore requested directly, and the two requests run
                // side by side.
                exData(subjectId);
                getRefenenceBookQuestionList("", "", 0);
                break;
            case R.id.textbook_tv:
                // Mode 1 opens the textbook picker, passing the current subject and bookId.
                ShowBookPopupWindow popupWindow = new ShowBookPopupWindow(FineQuestionBankActivity.this, 1, subjectId, bookId, new ShowBookPopupWindow.SelectTextBookCallBack() {
                    @Override
                    public void selectTextBook(TeacherPopBean textBook) {
                        // The tab state switches only inside onSuccess, which runs only when the
                        // textbook returns at least one node. getTextBookTreeData has already
                        // overwritten knowledgeCode before its request, even if the request then
                        // yields nothing.
                        getTextBookTreeData(textBook.getId() + "", new CallBack() {
                            @Override
                            public void onSuccess() {
                                pageNum = 1;
                                // The textbook query starts without a knowledge filter. Only a
                                // later node click in the new tree sets one.
                                treeFlag = "3";
                                knowledgeCode = "";
                                bookId = textBook.getId() + "";
                                flag=false;
                                textbookTv.setTextColor(getResources().getColor(R.color.t_blue));
                                refenenceBookTv.setTextColor(getResources().getColor(R.color.t_gray));
                                knowledgePointTv.setTextColor(getResources().getColor(R.color.t_gray));
                                loadingDialog.show();
                                questionBankListView.scrollTo(0, 0);
                                questionBankListView.smoothScrollToPosition(0);
                                knowledgePointLv.scrollTo(0, 0);
                                knowledgePointLv.smoothScrollToPosition(0);
                                getRefenenceBookQuestionList("", bookId, 0);
                            }
                        });
                    }
                });
                popupWindow.showPopWindow();
                break;
            case R.id.refenence_book_tv:
                // Mode 2 opens the reference-book picker, passing refenenceBookStr and bookId back
                // in.
                ShowBookPopupWindow popupWindow2 = new ShowBookPopupWindow(FineQuestionBankActivity.this, 2, subjectId, refenenceBookStr, bookId, new ShowBookPopupWindow.SelectRefenenceBookCallBack() {
                    @Override
                    public void selectRefenenceBook(String refenenceBookId, TeacherPopBean refenenceBook) {
                        getRefenenceBookTreeData(refenenceBook, new CallBack() {
                            @Override
                            public void onSuccess() {
                                pageNum = 1;
                                // The reference-book query also starts unfiltered. bookId goes in
                                // the first argument, as the treeFlag "2" branches elsewhere
                                // expect.
                                treeFlag = "2";
                                knowledgeCode = "";
                                refenenceBookStr = refenenceBookId;
                                bookId = refenenceBook.getId() + "";
                                flag=false;
                                textbookTv.setTextColor(getResources().getColor(R.color.t_gray));
                                refenenceBookTv.setTextColor(getResources().getColor(R.color.t_blue));
                                knowledgePointTv.setTextColor(getResources().getColor(R.color.t_gray));
                                loadingDialog.show();
                                questionBankListView.scrollTo(0, 0);
                                questionBankListView.smoothScrollToPosition(0);
                                knowledgePointLv.scrollTo(0, 0);
                                knowledgePointLv.smoothScrollToPosition(0);
                                getRefenenceBookQuestionList(bookId, "", 0);
                            }
                        });
                    }
                });
                popupWindow2.showPopWindow();
                break;
            case R.id.search_knowledge_btn:
                searchKnowledge(treeFlag);
                break;
            case R.id.texbook_content_tv:
                // A fresh copy of questionList is created as soon as the popup opens, even if no
                // item is then chosen, so it matches the list the adapter shows until a new request runs.
                questionList = questionList == null ? new ArrayList<QuestionBankBean>() : new ArrayList<QuestionBankBean>(questionList);
                pullDownList(texbookContentTv, typeData, 1);
                break;
            case R.id.difficulty_tv:
                questionList = questionList == null ? new ArrayList<QuestionBankBean>() : new ArrayList<QuestionBankBean>(questionList);
                pullDownList(difficultyTv, difficultyData, 0);
                break;
            case R.id.tv_btn_from_source:
                questionList = questionList == null ? new ArrayList<QuestionBankBean>() : new ArrayList<QuestionBankBean>(questionList);
                pullDownList(mTvBtnFromSource, mListFromData, 2);
                break;
            case R.id.tv_btn_type_source:
                questionList = questionList == null ? new ArrayList<QuestionBankBean>() : new ArrayList<QuestionBankBean>(questionList);
                pullDownList(mTvBtnTypeSource, mListTypeData, 3);
                break;

            case R.id.relativeLayout_bottom_bar:
                // chooseList now refers to the same list object as selectQuestionList, not a copy.
                chooseList = selectQuestionList;
                if (chooseList!=null && chooseList.size()>0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("MINE_QUESTION_title", "");
                    bundle.putInt("MINE_QUESTION_TYPE", 1);
                    // The static AssignHomeworkActivity.type decides which origin tag the next
                    // screen receives.
                    if (AssignHomeworkActivity.type ==1) {
                        bundle.putString("FROM_DATA_STRING", "CREATE_TASK");
                    }
                    else {
                        bundle.putString("FROM_DATA_STRING","QUESTION_BANK");
                    }
                    // The shared DataHolder list is emptied and refilled with the ticked
                    // questions, and the next screen reads them from there.
                    DataHolder.chooseList.clear();
                    DataHolder.chooseList.addAll(chooseList);
                    Intent intentToSelectEdTopic = new Intent(this, SelectedTopicActivity.class);
                    intentToSelectEdTopic.putExtras(bundle);
                    // Request code 2 is matched in onActivityResult, which closes this screen when
                    // the result code is 1.
                    startActivityForResult(intentToSelectEdTopic,2);
                }
                else {
                    ToastUtil.showText("请选择要发送的题目");
                }
                break;
            default:
                break;

        }
    }

    /**
     * pull down list pop menu
     *
     * @param data
     * @param type
     */
    private void pullDownList(final TextView tv, List<PopMenu.Item> data, final int type) {
        // A new PopMenu is made on each open. The shared popMenu field lets the item listener
        // dismiss the right one.
        popMenu = new PopMenu(this);
        popMenu.questionPopMenu(popMenu, this, tv, data, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popMenu.dismiss();
                // Position 0 is always the catch-all item that every loader puts first, so
                // choosing it clears the matching filter.
                if (position == 0) {
                    if (type == 0) {
                        difficultyLevel = "";
                    } else if (type == 1) {
                        questionTypeId = "";
                    } else if (type == 2) {
                        questionSourceCode = "";
                    } else if (type == 3) {
                        classification = "0";
                    }
                    tv.setText("全部");
                } else {
                    tv.setText(data.get(position).text);
                    // The filter takes the item's id as a string. In the difficulty list, for
                    // example, picking position 2 stores the sequence value of the second server
                    // entry, because position 0 is the catch-all item.
                    String codeId = String.valueOf(data.get(position).id);
                    if (type == 0) {
                        difficultyLevel = codeId;
                    } else if (type == 1) {
                        questionTypeId = codeId;
                    } else if (type == 2) {
                        questionSourceCode = codeId;
                    } else if (type == 3) {
                        classification = codeId;
                    }

                }
                // Any filter change restarts at page 1 in the current tab. The default branch
                // covers the knowledge tab, treeFlag "1".
                flag = true;
                pageNum = 1;
                loadingDialog.show();
                switch (treeFlag) {
                    case "2":
                        getRefenenceBookQuestionList(bookId,"", 0);
                        break;
                    case "3":
                        getRefenenceBookQuestionList("",bookId,0);
                        break;
                    default:
                        getRefenenceBookQuestionList("","", 0);
                        break;
                }
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Init base data
     * Get knowledge data,difficult data,question type
     */
    private void initBaseData() {
        // Starts four startup requests: subject, difficulty, question source and question
        // classification. Only the first two affect the startup flags.
        Log.d("xxxxxxxx",Uid+"");
        fristLoadingDialog.show();
        ClassTestService.getSubjectInfo(teacherId, new ClassTestService.ClassTestCallBack<ClassTestGetSubjectIdBean>() {
            @Override
            public void onSuccess(ClassTestGetSubjectIdBean result) {
                if (result.getMeta().isSuccess()) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        // Only the teacher's first subject is used. getQuestionType and exDataInit
                        // both need its id.
                        subjectId = String.valueOf(result.getData().get(0).getSubjectId());
                        getQuestionType(subjectId);
                        exDataInit(subjectId);
                    } else {
                        // With no subject, the type, tree and question requests never start. Their
                        // flags are set true by hand so the first loading dialog can still close.
                        isKnowLoad = isQuestionLoad = isQuestionTypeLoad = true;
                        loadingDataIsOver();
                    }
                } else {
                    ToastUtil.showText("系统异常");
                    isKnowLoad = isQuestionLoad = isQuestionTypeLoad = true;
                    loadingDataIsOver();
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.showText("系统异常");
                isKnowLoad = isQuestionLoad = isQuestionTypeLoad = true;
                loadingDataIsOver();
            }

            @Override
            public void onCancelled(String cancell) {

            }

            @Override
            public void onFinished() {

            }
        });
        // isDifficultyLoad is cleared before its request so loadingDataIsOver waits for it. The
        // other three flags start out false by default.
        isDifficultyLoad = false;
        ClassTestService.getDifficultyLevel(new ClassTestService.ClassTestCallBack<ClassTestDifferentBean>() {
            @Override
            public void onSuccess(ClassTestDifferentBean result) {
                if (result.getMeta().isSuccess()) {
                    // The catch-all item goes first so that position 0 in pullDownList clears the
                    // difficulty filter.
                    difficultyData.add(new PopMenu.Item("全部", ""));
                    for (int i = 0; i < result.getData().size(); i++) {
                        // For difficulty, an item's id is the entry's sequence value, not its id
                        // field.
                        difficultyData.add(new PopMenu.Item(result.getData().get(i).getItemValue(), result.getData().get(i).getSequence()));
                    }

                } else {
                    ToastUtil.showText("系统异常");
                }
                isDifficultyLoad = true;
                loadingDataIsOver();
            }

            @Override
            public void onError(String error) {
                ToastUtil.showText("系统异常");
                isDifficultyLoad = true;
                loadingDataIsOver();
            }

            @Override
            public void onCancelled(String cancell) {
                isDifficultyLoad = true;
                loadingDataIsOver();
            }

            @Override
            public void onFinished() {
                isDifficultyLoad = true;
                loadingDataIsOver();
            }
        });
        // The source and classification lists fill in the background and have no startup flags.
        // Until they arrive, their drop-downs show empty lists.
        getQuestionSource();
        getQuestionClassification();
    }

    /**
     * get knowledge data
     */
    private void exDataInit(String subjectId) {
        // Used only at startup. The callback it passes also loads the first page of questions.
        loadingDialog.show();
        isKnowLoad = false;
        Log.d("exData", "exData: " + schoolId + "/" + subjectId);
        ClassTestService.getKnowledge(schoolId,subjectId, treeClassBackInit);
    }

    /**
     * Builds the knowledge tree at startup. It differs from treeClassBack because it derives
     * knowledgeCodeAll and loads the first page of questions.
     */
    ClassTestService.ClassTestCallBack<ClassTestTreeBean> treeClassBackInit = new ClassTestService.ClassTestCallBack<ClassTestTreeBean>() {
        @Override
        public void onSuccess(ClassTestTreeBean result) {
            if (result.getMeta().isSuccess()) {
                // Fresh lists replace the previous tree rather than clearing the lists the adapter
                // was given earlier.
                fristTitleBeans = new ArrayList<>();
                allElements = new ArrayList<>();
                for (int i = 0; i < result.getData().size(); i++) {
                    ClassTestTreeBean.DataBean data = result.getData().get(i);
                    Element element = new Element(data.getName()
                            , data.getLevel()
                            , data.getId()
                            , data.getPId()
                            , data.isHasChildren()
                            , false
                            , data.getRecordId());
                    element.settId(data.gettId());
                    // Stamps the bookId held when the response arrives, which is empty at startup.
                    element.setBookId(bookId);

                    // Level-0 nodes are the roots the adapter shows first. allElements keeps every
                    // node so that children can be expanded.
                    if (data.getLevel()==0) {
                        fristTitleBeans.add(element);
                    }

                    allElements.add(element);
                }
                treeType = ALL;
                knowledgePointAdapter.setData(fristTitleBeans, allElements, treeType);
                // Takes the first three characters of the first node's id as the root filter; an
                // id of "ABCDE" gives "ABC". Ids of three characters or fewer leave both codes
                // unchanged.
                if (allElements != null && allElements.size() > 0) {
                    String all = allElements.get(0).getId();
                    if (all.length() > 3) {
                        knowledgeCodeAll = all.substring(0, 3);
                        knowledgeCode = knowledgeCodeAll;
                    }
                }
                // The first page of questions is requested only when the tree loads. On failure,
                // isQuestionLoad stays as it was.
                getQuestionList();

            } else {
                ToastUtil.showText("系统异常");
            }
            isKnowLoad = true;
            loadingDataIsOver();
            loadingDialog.cancelDialog();
        }

        @Override
        public void onError(String error) {
            ToastUtil.showText("error:" + error);
            isKnowLoad = true;
            loadingDataIsOver();
            loadingDialog.cancelDialog();
        }

        @Override
        public void onCancelled(String cancell) {

            isKnowLoad = true;
            loadingDataIsOver();
            loadingDialog.cancelDialog();
        }

        @Override
        public void onFinished() {
            isKnowLoad = true;
            loadingDataIsOver();
            loadingDialog.cancelDialog();
        }
    };

    /**
     * Reloads the knowledge tree through treeClassBack, which rebuilds the tree but does not fetch
     * questions.
     */
    private void exData(String subjectId) {
        loadingDialog.show();
        isKnowLoad = false;
        Log.d("exData", "exData: " + schoolId + "/" + subjectId);
        ClassTestService.getKnowledge(schoolId,subjectId, treeClassBack);
    }

    /**
     * get quest type data
     */
    private void getQuestionType(String subjectId) {
        // Fills typeData for the question-type drop-down. It is called once, from the subject
        // callback, and appends to the list rather than clearing it.
        loadingDialog.show();
        isQuestionTypeLoad = false;
        ClassTestService.getQuestionType(subjectId, new ClassTestService.ClassTestCallBack<ClassTestQuestionTypeBean>() {
            @Override
            public void onSuccess(ClassTestQuestionTypeBean result) {
                if (result.getMeta().isSuccess()) {
                    // The catch-all item is first, matching the position 0 rule in pullDownList.
                    typeData.add(new PopMenu.Item("全部", ""));
                    for (int i = 0; i < result.getData().size(); i++) {
                        typeData.add(new PopMenu.Item(result.getData().get(i).getQuestionTypeName(), result.getData().get(i).getId()));
                    }
                } else {
                    ToastUtil.showText("系统异常");
                }
                isQuestionTypeLoad = true;
                loadingDataIsOver();
                loadingDialog.cancelDialog();
            }

            @Override
            public void onError(String error) {
                ToastUtil.showText("系统异常");
                isQuestionTypeLoad = true;
                loadingDataIsOver();
                loadingDialog.cancelDialog();
            }

            @Override
            public void onCancelled(String cancell) {
                isQuestionTypeLoad = true;
                loadingDataIsOver();
                loadingDialog.cancelDialog();
            }

            @Override
            public void onFinished() {
                isQuestionTypeLoad = true;
                loadingDataIsOver();
                loadingDialog.cancelDialog();
            }
        });
    }

    /**
     * Get question list data
     */
    private void getQuestionList() {
        // The new empty list goes to the adapter straight away, so old rows disappear while the
        // request runs.
        questionList = new ArrayList<>();
        questionsAdapter.setList(questionList,selectQuestionList);
        isQuestionLoad = false;
        pageNum = 1;
        // The startup query sends no school id, difficulty or question type, and uses treeFlag
        // "1", page 1 and 10 rows. Only the source, classification and knowledge code come from
        // the shared fields.
        ClassTestService.getQuestionFine(Uid, "", subjectId, "", "",
                questionSourceCode, classification, knowledgeCode, "time", "", pageNum, 10,
                "1", "", "", new ClassTestService.ClassTestCallBack<ClassTestGetQuestionBean>() {

                    @Override
                    public void onSuccess(ClassTestGetQuestionBean result) {
                        if (result.getMeta().isSuccess()) {
                            if (result.getData() != null && result.getData().getList() != null) {
                                for (int i = 0; i < result.getData().getList().size(); i++) {
                                    questionList.add(ClassToClass.getQuestionListToBean(result.getData().getList().get(i)));
                                }
                                // The empty-state view shows whenever no rows came back, so
                                // tapping it can retry.
                                if (questionList.size() > 0) {
                                    if (noDataTv != null && noDataTv.getVisibility() != View.GONE) {
                                        noDataTv.setVisibility(View.GONE);
                                    }

                                } else {
                                    noDataTv.setVisibility(View.VISIBLE);
                                }

                            } else {
                                ToastUtil.showText(getString(R.string.data_get_fail));
                                noDataTv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtil.showText(getString(R.string.data_get_fail));
                            noDataTv.setVisibility(View.VISIBLE);
                        }
                        // This flag and loadingDataIsOver close the startup dialog, and
                        // stopRefresh closes loadingDialog and the swipe indicators.
                        isQuestionLoad = true;
                        loadingDataIsOver();
                        questionsAdapter.setList(questionList,selectQuestionList);
                        stopRefresh();

                    }

                    @Override
                    public void onError(String error) {

                        isQuestionLoad = true;
                        questionsAdapter.setList(questionList,selectQuestionList);
                        loadingDataIsOver();
                        stopRefresh();
                        noDataTv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCancelled(String cancell) {
                        isQuestionLoad = true;
                        questionsAdapter.setList(questionList,selectQuestionList);
                        loadingDataIsOver();
                        stopRefresh();
                        noDataTv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinished() {
                        isQuestionLoad = true;
                        questionsAdapter.setList(questionList,selectQuestionList);
                        loadingDataIsOver();
                        stopRefresh();
                        noDataTv.setVisibility(questionList.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                });
    }

    /**
     * Get question list data
     *
     * @param refenenceBookId
     * @param book
     */
    private void getRefenenceBookQuestionList(String refenenceBookId, String book, final int netType) {
        // Builds the query from the shared filter fields. refenenceBookId fills the reference-book
        // slot and book fills the textbook slot. netType picks the empty-page message: 0 for a
        // fresh query, 1 for load-more.
        int pageSize;
        pageSize = 10;
        // A first-page query starts a new list, and later pages append to the same one. A refresh
        // after loading pages 1 to 3 therefore shows only the new page 1.
        if (pageNum == 1) {
            questionList = new ArrayList<>();
        }
        questionsAdapter.setList(questionList,selectQuestionList);
        String schoolid;
        // When classification is "99", the school id is sent empty; otherwise the stored school id
        // is used.
        if("99".equals(classification)){
            schoolid = "";
        } else {
            schoolid = SharePreferenceUtil.getSchoolId(this);
        }
        ClassTestService.getQuestionFine(Uid, schoolid, subjectId, difficultyLevel, questionTypeId,
                questionSourceCode, classification, knowledgeCode, "time", "", pageNum, pageSize,
                treeFlag, refenenceBookId, book, new ClassTestService.ClassTestCallBack<ClassTestGetQuestionBean>() {

                    @Override
                    public void onSuccess(ClassTestGetQuestionBean result) {
                        if (result.getMeta().isSuccess()) {
                            if (result.getData() != null) {
                                if (result.getData().getList().size() > 0) {
                                    for (int i = 0; i < result.getData().getList().size(); i++) {
                                        ClassTestGetQuestionBean.DataBean.ListBean listBean = result.getData().getList().get(i);
                                        questionList.add(ClassToClass.getQuestionListToBean(listBean));
                                    }
                                } else {
                                    // An empty fresh query and an empty extra page show different
                                    // messages. In both cases the rows already loaded stay on
                                    // screen.
                                    if (netType == 0) {
                                        ToastUtil.showText(getString(R.string.this_lib_no_question));
                                    } else {
                                        ToastUtil.showText(getString(R.string.not_has_lot_questions));
                                    }
                                }
                                // After load-more, the empty view depends on the total list, not
                                // on the new page. An empty page 3 keeps the view hidden when
                                // pages 1 and 2 had rows.
                                if (questionList.size() > 0) {
                                    noDataTv.setVisibility(View.GONE);
                                } else {
                                    noDataTv.setVisibility(View.VISIBLE);
                                }

                            } else {
                                ToastUtil.showText(getString(R.string.data_get_fail));
                            }
                        } else {
                            ToastUtil.showText(getString(R.string.data_get_fail));
                        }
                        // Every outcome ends in stopRefresh, so the spinner, load-more footer and
                        // loading dialog are all released.
                        questionsAdapter.setList(questionList,selectQuestionList);
                        stopRefresh();

                    }

                    @Override
                    public void onError(String error) {

                        questionsAdapter.setList(questionList,selectQuestionList);
                        noDataTv.setVisibility(View.VISIBLE);
                        stopRefresh();
                    }

                    @Override
                    public void onCancelled(String cancell) {

                        questionsAdapter.setList(questionList,selectQuestionList);
                        noDataTv.setVisibility(View.VISIBLE);
                        stopRefresh();
                    }

                    @Override
                    public void onFinished() {

                        questionsAdapter.setList(questionList,selectQuestionList);
                        noDataTv.setVisibility(questionList.size() > 0 ? View.GONE : View.VISIBLE);
                        stopRefresh();
                    }
                });
    }


    /**
     * get refenenceBook treeView data
     *
     * @param refenenceBook
     */
    private void getRefenenceBookTreeData(TeacherPopBean refenenceBook, final CallBack callBack) {
        // bookId and knowledgeCode change before the request, whatever it returns. The tab state
        // changes only inside callBack.
        bookId = String.valueOf(refenenceBook.getId());
        knowledgeCode = knowledgeCodeAll;
        loadingDialog.show();
        ClassTestService.getSupplementaryInfo(refenenceBook.getId() + "", new ClassTestService.ClassTestCallBack<ClassTestGetSupplementaryInfoBean>() {
            @Override
            public void onSuccess(ClassTestGetSupplementaryInfoBean result) {
                if (result.getMeta().isSuccess()) {
                    fristTitleBeans = new ArrayList<>();
                    allElements = new ArrayList<>();
                    if (result.getData() != null && result.getData().size() > 0) {
                        for (int i = 0; i < result.getData().size(); i++) {
                            ClassTestGetSupplementaryInfoBean.DataBean data = result.getData().get(i);
                            Element element = new Element(data.getName(),
                                    data.getLevel(),
                                    data.getId(),
                                    data.getPId(),
                                    data.isHasChildren(),
                                    false,
                                    data.getRecordId());
                            element.setBookId(bookId);
                            if (data.getLevel()==0) {
                                fristTitleBeans.add(element);
                            }

                            allElements.add(element);
                        }
                        // The reference-book tree uses the three-argument setData without the id
                        // map, and its elements get no tId.
                        treeType = REFENENCEBOOK;
                        knowledgePointAdapter.setData(fristTitleBeans,allElements,treeType);
                        // callBack runs only when the book returned at least one node. An empty
                        // book leaves the previous tab active but shows the new, empty tree lists.
                        callBack.onSuccess();

                    } else {
                        ToastUtil.showText("未检索到教辅材料");
                    }

                } else {
                    ToastUtil.showText("系统异常");
                }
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

    @Override
    public void onClick(View v) {
        // The empty-state view acts as a retry: it shows loadingDialog and re-runs the current
        // tab's first-page query.
        switch (v.getId()) {
            case R.id.no_data_tv:
                loadingDialog.show();
                refresh();
                break;
            default:
                break;
        }
    }

    /**
     * A success-only hook. Tab state in onViewClicked changes only after a book tree has loaded.
     */
    interface CallBack {
        void onSuccess();
    }

    /**
     * get textbook treeView data
     *
     * @param textBookId
     */
    private void getTextBookTreeData(String textBookId, final CallBack callBack) {
        loadingDialog.show();
        // As with reference books, knowledgeCode changes before the request returns, whatever it
        // yields; bookId changes only once the textbook returns nodes.
        knowledgeCode = knowledgeCodeAll;
        ClassTestService.selectTextBookNode(String.valueOf(textBookId), new ClassTestService.ClassTestCallBack<ClassTestSelectTextBookNodeBean>() {
            @Override
            public void onSuccess(ClassTestSelectTextBookNodeBean result) {
                if (result.getMeta().isSuccess()) {
                    fristTitleBeans = new ArrayList<>();
                    allElements = new ArrayList<>();
                    if (result.getData() != null && result.getData().size() > 0) {
                        bookId = textBookId;
                        for (int i = 0; i < result.getData().size(); i++) {
                            ClassTestSelectTextBookNodeBean.DataBean data = result.getData().get(i);
                            Element element = new Element(data.getName()
                                    , data.getLevel()
                                    , data.getId()
                                    , data.getPId()
                                    , data.isHasChildren()
                                    , false
                                    , data.getRecordId());
                            element.settId(data.gettId());
                            element.setBookId(bookId);
                            if (data.getLevel()==0){
                                fristTitleBeans.add(element);
                            }

                            allElements.add(element);
                            // Nodes are also indexed by id for the four-argument setData. Entries
                            // from textbooks loaded earlier on this screen stay in the map,
                            // because it is not cleared here.
                            elementMap.put(element.getId(),element);

                        }
                        // treeType TEXTBOOK goes to the adapter, which passes it back in
                        // onTreeContentClick.
                        treeType = TEXTBOOK;
                        knowledgePointAdapter.setData(fristTitleBeans,elementMap,allElements,treeType);
                        callBack.onSuccess();
                    } else {
                        ToastUtil.showText("未检索到教材");
                    }
                } else {
                    ToastUtil.showText("系统异常");
                }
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

    @Override
    public void OnQuestionItemClick(View view, int pos, QuestionBankBean questionBankBean) {
        // Mode 8 shows the question, its analysis and its answer in a popup anchored to the tapped
        // row.
        QuestionBankPopUpWindow popUpWindow = new QuestionBankPopUpWindow(this, 8,
                questionBankBean.getQusetion(),
                questionBankBean.getAnalysis(),
                questionBankBean.getAnwser());
        popUpWindow.showAtLocationPopupWindow(view);
    }
    @Override
    public void OnQuestionCollect(CompoundButton buttonView, int pos) {
        // Collect
        if (pos < questionList.size()) {
            loadingDialog.show();
            final QuestionBankBean question;
            question = questionList.get(pos);
            // The adapter's flag for the row decides the action: null means not collected, so
            // "add" is sent; anything else sends "cancel".
            if (questionsAdapter.getCollectionFlag(pos) == null) {
                // schoolId must be numeric, because Integer.parseInt throws on anything else,
                // including an empty string.
                ClassTestService.questionCollection(question.getId(), "add", Uid, Integer.parseInt(schoolId), new ClassTestService.ClassTestCallBack<ClassTestMsgBean>() {
                    @Override
                    public void onSuccess(ClassTestMsgBean result) {
                        if (result != null && result.getMeta().isSuccess() && result.getData() == 1) {
                            ToastUtil.showText("收藏成功");
                            // Success needs a successful meta and data equal to 1. The bean and
                            // the adapter row are then marked with "0" as collected; a cancel
                            // later sets the flag back to null.
                            question.setCollectionFlag("0");
                            questionsAdapter.setCollection(pos, true);
                        } else {
                            ToastUtil.showText("收藏失败");
                        }
                        loadingDialog.cancelDialog();
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.showText(error);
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
            } else {
                ClassTestService.questionCollection(question.getId(), "cancel", Uid, Integer.parseInt(schoolId), new ClassTestService.ClassTestCallBack<ClassTestMsgBean>() {
                    @Override
                    public void onSuccess(ClassTestMsgBean result) {
                        if (result != null && result.getMeta().isSuccess() && result.getData() == 1) {
                            ToastUtil.showText("取消收藏");
                            question.setCollectionFlag(null);
                            questionsAdapter.setCollection(pos, false);
                        } else {
                            ToastUtil.showText("取消失败");
                        }
                        loadingDialog.cancelDialog();
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.showText(error);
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

        }

    }

    @Override
    public void OnQuestionSelect(CompoundButton buttonView, int pos, boolean b, QuestionBankBean questionBankBean) {
        // Unticking removes every entry with the same id, and ticking adds the bean only if its id
        // is absent. This keeps selectQuestionList free of duplicates.
        if (!b){
            if (isContains(questionBankBean)) {
                for (int i = 0; i < selectQuestionList.size(); i++) {
                    if (questionBankBean.getId().equals(selectQuestionList.get(i).getId())) {
                        selectQuestionList.remove(i);
                    }
                }
                // The adapter's tick state changes only when the list really changed.
                questionsAdapter.setSelectQuestionList(pos, false);
            }
        }
        else {
            if (!isContains(questionBankBean)) {
                selectQuestionList.add(questionBankBean);
                questionsAdapter.setSelectQuestionList(pos, true);
            }
        }

    }

    /**
     * A linear scan by id, not by reference. Beans rebuilt by a reload still match ticks made
     * before it.
     */
    private boolean isContains(QuestionBankBean questionBankBean) {
        boolean findFlag = false;
        for (QuestionBankBean bankBean:selectQuestionList) {
            if (bankBean.getId().equals(questionBankBean.getId())) {
                findFlag = true;
                break;
            }
        }
        return findFlag;

    }
    private void stopRefresh(){
        // Called at the end of every question request. Each indicator is reset only if it is
        // active.
        if(questionBankRefreshview.isLoading()){
            questionBankRefreshview.setLoading(false);
        }
        if(questionBankRefreshview.isRefreshing()){
            questionBankRefreshview.setRefreshing(false);
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancelDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onTreeContentClick(Element element, int type) {
        // A tree node click starts a fresh page-1 query in the current tab, filtered by that node.
        pageNum = 1;
        loadingDialog.show();
        questionList = new ArrayList<QuestionBankBean>();
        // treeType is taken from the adapter's report, so it follows whichever tree is shown.
        treeType = type;
        flag = false;
        if (element == null) {
            // A null element means no knowledge filter, so every question in the current tab's
            // scope is requested.
            knowledgeCode = "";
        } else {
            knowledgeCode = element.getId();

        }
        switch (treeFlag) {
            case "1":
                getRefenenceBookQuestionList("", "", 0);
                break;
            case "2":
                getRefenenceBookQuestionList(bookId,"", 0);
                break;
            case "3":
                getRefenenceBookQuestionList("",bookId, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTreeItemClick(int position) {
        // A plain expand or collapse clears flag but does not reload questions.
        flag = false;
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    /**
     * Exe refresh function
     */
    public void refresh(){
        // Re-runs page 1 of the current tab with all current filters, using netType 0.
        pageNum = 1;
        switch (treeFlag) {
            case "2":
                getRefenenceBookQuestionList(bookId, "",  0);
                break;
            case "3":
                getRefenenceBookQuestionList("", bookId, 0);
                break;
            default:
                getRefenenceBookQuestionList("", "",  0);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // The page number rises before the request. netType 1 gives the load-more message when the
        // page is empty.
        pageNum++;
        switch (treeFlag) {
            case "2":
                getRefenenceBookQuestionList(bookId, "", 1);
                break;
            case "3":
                getRefenenceBookQuestionList("", bookId, 1);
                break;
            default:
                getRefenenceBookQuestionList("", "", 1);
                break;
        }

    }

    /**
     * Check the base data is ok
     */
    private void loadingDataIsOver() {
        // Only fristLoadingDialog, the startup dialog, depends on these flags. Later requests call
        // this as well, but once all four flags are true it only cancels the dialog again.
        if (isDifficultyLoad
                && isKnowLoad
                && isQuestionLoad
                && isQuestionTypeLoad) {

            fristLoadingDialog.cancelDialog();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 from the topic-selection screen (request 2) also closes this screen.
        if (requestCode ==2 && resultCode == 1) {
            this.finish();
        }
    }

    /**
     * click search button
     * @param treeFlag
     */
    private void searchKnowledge(String treeFlag) {
        // Each tab searches its own kind of tree. "1" searches the knowledge tree by subject, "2"
        // uses the supplementary-info search with bookId, and "3" uses the textbook-node search
        // with bookId.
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
            default:
                break;
        }
    }

    /**
     * search knowledge data
     * @param searchStr
     */
    private void searchKnowledgeTreeData(String searchStr) {
        // All three searches share treeClassBack. It parses the result as a ClassTestTreeBean,
        // replaces the tree and sets treeType to ALL, but it does not reload questions.
        ClassTestService.getLikeKnowledge(schoolId, subjectId,searchStr, treeClassBack);

    }

    /**
     * search reference book data
     * @param searchStr
     */
    private void searchTextBookTreeData(String searchStr) {
        // Called for treeFlag "2". It searches the supplementary info of the current bookId.
        ClassTestService.getLikeSupplementaryInfo(searchStr, bookId, treeClassBack);
    }

    /**
     * search textbook data
     * @param searchStr
     */
    private void searchRefenenceBookTreeData(String searchStr) {
        // Called for treeFlag "3". It searches the textbook nodes of the current bookId.
        ClassTestService.selectLikeTextBookNode(searchStr, bookId, treeClassBack);
    }

    /**
     * get question source data
     */
    private void getQuestionSource() {
        // Fills mListFromData once from initBaseData. A failed parse or meta shows a toast and
        // leaves the list empty.
        HttpImpl https = new HttpImpl();
        https.getQuestionSource(new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The raw response is parsed with Gson into the same bean shape used for
                // difficulty levels.
                ClassTestDifferentBean bean = new Gson().fromJson(response, ClassTestDifferentBean.class);
                if (bean == null || bean.getMeta() == null
                        || !bean.getMeta().isSuccess()) {
                    ToastUtil.showText("来源信息 获取失败");
                } else {
                    // The catch-all item goes first, then each item's value with its id. Its id is
                    // the questionSourceCode a pick stores.
                    mListFromData.add(new PopMenu.Item("全部", ""));
                    for (int i = 0; i < bean.getData().size(); i++) {
                        mListFromData.add(new PopMenu.Item(bean.getData().get(i).getItemValue() + "", bean.getData().get(i).getId()));
                    }

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
            }
        });

    }

    /**
     * get question Classification data
     */
    private void getQuestionClassification() {
        // Fills mListTypeData, the classification drop-down, in the same way. A picked item's id
        // becomes classification.
        HttpImpl https = new HttpImpl();
        https.getQuestionBank(new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                ClassTestDifferentBean bean = new Gson().fromJson(response, ClassTestDifferentBean.class);
                if (bean == null || bean.getMeta() == null
                        || !bean.getMeta().isSuccess()) {
                    ToastUtil.showText("来源信息 获取失败");
                } else {
                    // The catch-all item comes first. Choosing it sets classification to "0" in
                    // pullDownList.
                    mListTypeData.add(new PopMenu.Item("全部", ""));
                    for (int i = 0; i < bean.getData().size(); i++) {
                        mListTypeData.add(new PopMenu.Item(bean.getData().get(i).getItemValue() + "", bean.getData().get(i).getId()));
                    }

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
            }
        });

    }

    /**
     * Rebuilds the tree after exData and after any search, without fetching questions. It sets
     * isKnowLoad so that a startup gate left open can still close.
     */
    ClassTestService.ClassTestCallBack<ClassTestTreeBean> treeClassBack = new ClassTestService.ClassTestCallBack<ClassTestTreeBean>() {
        @Override
        public void onSuccess(ClassTestTreeBean result) {
            if (result.getMeta().isSuccess()) {
                fristTitleBeans = new ArrayList<>();
                allElements = new ArrayList<>();
                for (int i = 0; i < result.getData().size(); i++) {
                    ClassTestTreeBean.DataBean data = result.getData().get(i);
                    Element element = new Element(data.getName()
                            , data.getLevel()
                            , data.getId()
                            , data.getPId()
                            , data.isHasChildren()
                            , false
                            , data.getRecordId());
                    element.settId(data.gettId());
                    element.setBookId(bookId);

                    if (data.getLevel()==0) {
                        fristTitleBeans.add(element);
                    }

                    allElements.add(element);
                }
                // The tree type is ALL whatever tab is active, so search results in a book tab are
                // given to the adapter as an ALL tree.
                treeType = ALL;
                knowledgePointAdapter.setData(fristTitleBeans, allElements, treeType);
            } else {
                ToastUtil.showText("系统异常");
            }
            isKnowLoad = true;
            loadingDataIsOver();
            loadingDialog.cancelDialog();
        }

        @Override
        public void onError(String error) {
            ToastUtil.showText("error:" + error);
            isKnowLoad = true;
            loadingDataIsOver();
            loadingDialog.cancelDialog();
        }

        @Override
        public void onCancelled(String cancell) {

            isKnowLoad = true;
            loadingDataIsOver();
            loadingDialog.cancelDialog();
        }

        @Override
        public void onFinished() {
            isKnowLoad = true;
            loadingDataIsOver();
            loadingDialog.cancelDialog();
        }
    };
}
