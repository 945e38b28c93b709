/*
 * Lets a teacher browse a question bank for a class test, pick questions and pass them on to
 * SelectedTopicActivity. Start-up chains server calls: the teacher's subject leads to the question
 * types, the textbook list with its chapter tree, and a first page of questions, while difficulty
 * levels load alongside. Each of those four loads owns a boolean flag, and loadingDataIsOver
 * closes the first loading dialog once all four are true. Filters (difficulty, type, chapter, tree
 * mode) live in fields that every question request reads, and treeFlag decides which node id the
 * request sends and which search service is used.
 */
package com.example.administrator.teacherclient.activity.homework.classtest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.homework.assignhomework.SelectedTopicActivity;
import com.example.administrator.teacherclient.activity.withsidebar.PrepareQuestionSavedActivity;
import com.example.administrator.teacherclient.adapter.homework.classtest.ClassTestQuestionListAdapter;
import com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank.QuestionBankBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestDifferentBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetQuestionBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetSubjectIdBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetTextBookInfoBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestMsgBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestQuestionTypeBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestSelectTextBookNodeBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestTreeBean;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.AnswerSheetCheckBeforeLeaveWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.questionbank.PopMenu;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.questionbank.QuestionBankPopUpWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.Element;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.TreeBlueAdapter;
import com.example.administrator.teacherclient.ui.view.homework.classtest.ShowBookPopupWindow;
import com.example.administrator.teacherclient.ui.view.homework.classtest.SwipeRefreshView;
import com.example.administrator.teacherclient.ui.view.homework.classtest.TeacherPopBean;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.DataHolder;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter callbacks handle preview, collect and select on question rows. SwipeRefreshView
 * drives pull-to-refresh and load-more, and TreeBlueAdapter reports clicks on chapter nodes.
 */
public class ClassTestActivity extends BaseActivity implements ClassTestQuestionListAdapter.OnQuestionBankListener,
        SwipeRefreshLayout.OnRefreshListener, SwipeRefreshView.OnLoadMoreListener,
        TreeBlueAdapter.OnTreeViewListener {
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.menu_tv)
    TextView menuTv;
    @BindView(R.id.linearlayout_top_bar)
    LinearLayout linearlayoutTopBar;
    @BindView(R.id.difficulty_tv)
    TextView difficultyTv;
    @BindView(R.id.texbook_content_tv)
    TextView texbookContentTv;
    @BindView(R.id.screening_condition_text_tv)
    TextView screeningConditionTextTv;
    @BindView(R.id.textbook_tv)
    TextView textbookTv;
    @BindView(R.id.refenence_book_tv)
    TextView refenenceBookTv;
    @BindView(R.id.knowledge_point_tv)
    TextView knowledgePointTv;
    @BindView(R.id.knowledge_point_lv)
    ListView knowledgePointLv;
    @BindView(R.id.search_knowledge_et)
    EditText searchKnowledgeEt;
    @BindView(R.id.search_knowledge_btn)
    ImageView searchKnowledgeBtn;
    @BindView(R.id.question_bank_listView)
    ListView questionBankListView;
    @BindView(R.id.question_bank_refreshview)
    SwipeRefreshView questionBankRefreshview;
    @BindView(R.id.selected_subjects_tv)
    TextView selectedSubjectsTv;
    @BindView(R.id.selected_subjects_num_tv)
    TextView selectedSubjectsNumTv;
    @BindView(R.id.relativeLayout_bottom_bar)
    RelativeLayout relativeLayoutBottomBar;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    private final int ALL = 0;
    private final int REFENENCEBOOK = 1;
    private final int TEXTBOOK = 2;
    private PopMenu popMenu;
    private List<PopMenu.Item> difficultyData;
    private List<PopMenu.Item> typeData;
    /**
     * Root nodes (level 0) of the current tree. It is rebuilt on every tree load and handed to
     * knowledgePointAdapter along with allElements.
     */
    private ArrayList<Element> fristTitleBeans;
    /**
     * Every node of the current tree in server order, roots included.
     */
    private ArrayList<Element> allElements;
    /**
     * Nodes of the textbook tree keyed by their id. The same map object is cleared and refilled on
     * each textbook load rather than replaced.
     */
    private Map<String, Element> elementMap;
    /**
     * Shown once in initView and closed only by loadingDataIsOver after all four start-up flags
     * are true, so it covers the whole chained start-up.
     */
    LoadingDialog fristLoadingDialog;
    /**
     * Per-request dialog, shown before single loads and closed from their callbacks or from
     * stopRefresh.
     */
    LoadingDialog loadingDialog;
    private AnswerSheetCheckBeforeLeaveWindow leaveWindow;
    private String bookId = "";
    private String refenenceBookStr;
    /**
     * Questions the teacher has ticked, matched by id. The adapter receives this list with every
     * setList call so it can mark rows as selected across pages and chapters.
     */
    public ArrayList<QuestionBankBean> selectQuestionList = new ArrayList<>();
    /**
     * Static, so it outlives an instance; initView resets it to an empty list. On send it points
     * at selectQuestionList itself, not a copy.
     */
    public static ArrayList<QuestionBankBean> chooseList = new ArrayList<>();
    private ClassTestQuestionListAdapter questionsAdapter;
    /**
     * Rows currently shown. A load of page 1 swaps in a new list, and later pages append to the
     * existing one.
     */
    private List<QuestionBankBean> questionList = new ArrayList<>();
    /**
     * Start-up flag for the chapter tree. Like the three below, it is false while its load is
     * running and true once that load has ended in success, failure or cancel.
     */
    boolean isKnowLoad;
    //难度
    boolean isDifficultyLoad = false;
    //题型
    boolean isQuestionTypeLoad;
    boolean isQuestionLoad;
    private String[] zmList = {"A", "B", "C", "D", "E", "F", "G", "H", "I",};
    private ArrayList<QuestionBankBean> listQuestion;
    private TreeBlueAdapter knowledgePointAdapter;
    private List<PopMenu.Item> items;
    String teacherId = "";
    String Uid = "";
    /**
     * Filter fields sent with each question request. An empty difficultyLevel or questionTypeId
     * means the "all" entry was chosen.
     */
    String subjectId = "";
    String schoolId = "";
    String questionTypeId = "";
    String difficultyLevel = "";
    private int questionSourceCode;
    /**
     * Id of the chapter node used as the question filter. It starts from the chapter id stored in
     * SharePreferenceUtil and becomes a node id when a tree node is clicked.
     */
    String knowledgeCode = "";
    private String ownQueType;
    private String role="";
    /**
     * Tree mode. searchKnowledge uses it to pick the search service, and it is passed to the
     * question request. With "2", bookId is sent as the first node argument; with "3", as the
     * second; with any other value, both are empty.
     */
    private String treeFlag="3";
    /**
     * Tree kind given to the adapter: 2 after a textbook tree load, 0 after a search, or the type
     * reported by a node click.
     */
    private int treeType;
    /**
     * One-based page of the question list. Filter changes, refresh, node clicks and new trees
     * reset it to 1, and onLoadMore increments it.
     */
    private int pageNum;
    private String orderBy;
    public static ClassTestActivity instance;
    public static ClassTestActivity getInstance() {
        if (instance == null) {
            instance = new ClassTestActivity();
        }
        return instance;
    }
    /**
     * The order matters: ImageLoader is set up before any row can load images, ButterKnife.bind
     * must run before initView touches the bound views, and initView must create the adapters and
     * dialogs that initBaseData's callbacks use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_test);
        instance = ClassTestActivity.this;
        ImageLoader imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(getApplicationContext());
        imageLoader.init(config);
        ButterKnife.bind(ClassTestActivity.this);
        initView();
        initBaseData();
    }

    /**
     * Creates the lists, adapters and dialogs, wires listeners, and reads the user, teacher and
     * school ids from preferences for later requests.
     */
    private void initView() {
        treeType = 0;
        fristLoadingDialog = new LoadingDialog(ClassTestActivity.this, getString(R.string.loading_now), true);
        loadingDialog = new LoadingDialog(ClassTestActivity.this, getString(R.string.loading_now), true);
        fristLoadingDialog.show();
        // chooseList is static and may still hold a previous instance's selection, so it is
        // emptied here.
        chooseList = new ArrayList<>();
        listQuestion = new ArrayList<>();
        difficultyData = new ArrayList<>();
        typeData = new ArrayList<>();
        allElements = new ArrayList<>();
        fristTitleBeans = new ArrayList<>();
        elementMap = new HashMap<>();
        questionsAdapter = new ClassTestQuestionListAdapter(getApplicationContext());
        questionBankListView.setAdapter(questionsAdapter);
        questionsAdapter.setOnQuestionBankListener(ClassTestActivity.this);
        knowledgePointTv.setTextColor(getResources().getColor(R.color.t_blue));
        Uid = SharePreferenceUtil.getUid();
        teacherId = SharePreferenceUtil.getStudentTeacherId();
        schoolId = SharePreferenceUtil.getSchoolId(ClassTestActivity.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        knowledgePointAdapter = new TreeBlueAdapter(ClassTestActivity.this, inflater);
        knowledgePointAdapter.setIsSaveChapterId(false);
        knowledgePointLv.setAdapter(knowledgePointAdapter);
        knowledgePointAdapter.setOnTreeViewListener(this);
        questionBankRefreshview.setOnRefreshListener(this);
        questionBankRefreshview.setOnLoadMoreListener(this);
    }

    @OnClick({R.id.back_tv, R.id.difficulty_tv, R.id.texbook_content_tv, R.id.textbook_tv, R.id.refenence_book_tv, R.id.knowledge_point_tv, R.id.search_knowledge_btn, R.id.no_data_tv, R.id.relativeLayout_bottom_bar, R.id.menu_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv: {
                backFinishPop();
            }
            break;
            case R.id.no_data_tv: {
                // Tapping the empty-state text retries the current filters from page 1.
                loadingDialog.show();
                refresh();
            }
            break;
            case R.id.difficulty_tv: {
                pullDownList(difficultyTv, difficultyData, 0);
            }
            break;
            case R.id.texbook_content_tv: {
                pullDownList(texbookContentTv, typeData, 1);
            }
            break;
            case R.id.textbook_tv: {
                // Choosing a book first loads its chapter tree. Only when that tree arrives
                // non-empty are the page, mode, chapter and colours reset and page 1 requested, so
                // an empty or failed tree leaves the question list as it was.
                ShowBookPopupWindow popupWindow = new ShowBookPopupWindow(ClassTestActivity.this, 1, subjectId, bookId, new ShowBookPopupWindow.SelectTextBookCallBack() {
                    @Override
                    public void selectTextBook(final TeacherPopBean textBook) {
                        textbookTv.setText(textBook.getName());
                        getTextBookTreeData("" + textBook.getId(), new CallBack() {
                            @Override
                            public void onSuccess() {
                                pageNum = 1;
                                treeFlag = "3";
                                knowledgeCode = SharePreferenceUtil.getChapterId();
                                bookId = textBook.getId();
                                textbookTv.setTextColor(getResources().getColor(R.color.t_blue));
                                refenenceBookTv.setTextColor(getResources().getColor(R.color.t_gray));
                                knowledgePointTv.setTextColor(getResources().getColor(R.color.t_gray));
                                loadingDialog.show();
                                // Both lists are moved back to the top so the new results and the
                                // new tree are seen from their first rows.
                                questionBankListView.scrollTo(0,0);
                                questionBankListView.smoothScrollToPosition(0);
                                knowledgePointLv.scrollTo(0,0);
                                knowledgePointLv.smoothScrollToPosition(0);
                                // Mode "3" is set just above, so bookId goes in the second node
                                // slot, matching the mapping in refresh.
                                getRefenenceBookQuestionList("", bookId);
                            }
                        });
                    }
                });
                popupWindow.showPopWindow();
            }
            break;
            case R.id.refenence_book_tv: {
            }
            break;
            case R.id.knowledge_point_tv: {
            }
            break;
            case R.id.search_knowledge_btn: {
                searchKnowledge(treeFlag);
            }
            break;
            case R.id.menu_tv: {
                // Opens the saved-question screen in mode 1 with no book or chapter preselected.
                Intent intent = new Intent();
                intent.putExtra("bookNoteId","");
                intent.putExtra("bookId","");
                intent.setClass(ClassTestActivity.this, PrepareQuestionSavedActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
            }
            break;
            case R.id.relativeLayout_bottom_bar: {
                // chooseList now refers to the very list the adapter edits. DataHolder then
                // receives a copy of its items, which SelectedTopicActivity reads, while the
                // bundle carries only the title, type, source tag and subject.
                chooseList=selectQuestionList;
                if (chooseList != null && chooseList.size() > 0) {
                    Bundle bundle = new Bundle();
                    DataHolder.chooseList.clear();
                    DataHolder.chooseList.addAll(chooseList);
                    bundle.putString("MINE_QUESTION_title", "");
                    bundle.putInt("MINE_QUESTION_TYPE", 1);
                    bundle.putString("FROM_DATA_STRING", "CLASS_TEST");
                    bundle.putString("MINE_QUESTION_subjectId", subjectId);
                    Intent intent_to_selectedTopic = new Intent(ClassTestActivity.this, SelectedTopicActivity.class);
                    intent_to_selectedTopic.putExtras(bundle);
                    // Started with request code 2 through ActivityUtil.
                    ActivityUtil.toActivity(ClassTestActivity.this, intent_to_selectedTopic, 2);
                } else {
                    ToastUtil.showText(getString(R.string.please_select_the_topic_to_send));
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Shows a drop-down for difficulty (type 0) or question type (any other type). Both lists hold
     * an "all" entry at index 0, inserted by the loaders. For example, picking index 2 of the
     * difficulty list sets difficultyLevel to String.valueOf of that item's id, which is the
     * level's sequence from the server, and reloads page 1.
     */
    private void pullDownList(final TextView textView, final List<PopMenu.Item> data, final int type) {
        popMenu = new PopMenu(ClassTestActivity.this.getApplicationContext());
        popMenu.questionPopMenu(popMenu, ClassTestActivity.this.getApplicationContext(), textView, data, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                popMenu.dismiss();
                // Index 0 is the "all" entry, so the filter is cleared to "" and the label shows
                // the "all" text.
                if (index == 0) {
                    if (type == 0) {
                        difficultyLevel = "";
                    } else {
                        questionTypeId = "";
                    }
                    textView.setText(R.string.all_resource_type);
                } else {
                    if (type == 0) {
                        textView.setText(data.get(index).text);
                        difficultyLevel = String.valueOf((data.get(index)).id);
                    } else {
                        textView.setText(data.get(index).text);
                        questionTypeId = String.valueOf((data.get(index)).id);
                    }
                }
                // A new filter must start a fresh list, so the page goes back to 1 before the
                // request, which then replaces questionList.
                pageNum = 1;
                loadingDialog.show();
                // Same treeFlag to node-argument mapping as refresh, onLoadMore and
                // onTreeContentClick.
                switch (treeFlag) {
                    case "2":
                        getRefenenceBookQuestionList(bookId, "");
                        break;
                    case "3":
                        getRefenenceBookQuestionList("", bookId);
                        break;
                    default:
                        getRefenenceBookQuestionList("","");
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
     * Seeds knowledgeCode and bookId from the chapter and material ids stored in preferences. The
     * subject request then starts the type, textbook-tree and question loads, while the difficulty
     * request runs on its own. If the subject cannot be read, the three dependent flags are set to
     * true so the first dialog can still close.
     */
    private void initBaseData() {
        knowledgeCode = SharePreferenceUtil.getChapterId();
        bookId = SharePreferenceUtil.getMaterialId();
        Log.d("xxxxxxxx", "" + Uid);
        ClassTestService.getSubjectInfo(teacherId, new ClassTestService.ClassTestCallBack<ClassTestGetSubjectIdBean>() {
            @Override
            public void onSuccess(ClassTestGetSubjectIdBean result) {
                if (result.getMeta().isSuccess() && result.getData() != null && result.getData().size() > 0) {
                    // Only the first subject the server returns for this teacher is used; the
                    // others are ignored.
                    subjectId = String.valueOf(result.getData().get(0).getSubjectId());
                    getQuestionType(subjectId);
                    exData(subjectId);
                    getQuestionList();
                } else {
                    ToastUtil.showText(R.string.system_exception);
                    isKnowLoad = true;
                    isQuestionLoad = true;
                    isQuestionTypeLoad = true;
                    loadingDataIsOver();
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.showText(R.string.system_exception);
                isKnowLoad = true;
                isQuestionLoad = true;
                isQuestionTypeLoad = true;
                loadingDataIsOver();
            }

            @Override
            public void onCancelled(String cancell) {

            }

            @Override
            public void onFinished() {

            }
        });
        // Cleared before the request so loadingDataIsOver waits for the difficulty load.
        isDifficultyLoad = false;
        ClassTestService.getDifficultyLevel(new ClassTestService.ClassTestCallBack<ClassTestDifferentBean>() {
            @Override
            public void onSuccess(ClassTestDifferentBean result) {
                if (result.getMeta().isSuccess()) {
                    difficultyData.clear();
                    // The "all" item with an empty id goes first, which is what pullDownList
                    // relies on for index 0.
                    difficultyData.add(new PopMenu.Item(getString(R.string.all_resource_type), ""));
                    for (int i = 0; i < result.getData().size(); i++) {
                        difficultyData.add(new PopMenu.Item(result.getData().get(i).getItemValue(), result.getData().get(i).getSequence()));
                    }
                } else {
                    ToastUtil.showText(R.string.system_exception);
                }
                // The flag is set in onSuccess, onError, onCancelled and onFinished alike, so the
                // first dialog closes whichever of these the service invokes.
                isDifficultyLoad = true;
                loadingDataIsOver();
            }

            @Override
            public void onError(String error) {
                ToastUtil.showText(R.string.system_exception);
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
    }

    /**
     * The parameter shadows the field of the same name. Mode "1" searches knowledge points by
     * school and subject, "2" searches supplementary nodes and "3" searches textbook nodes within
     * bookId, and every result goes to treeClassBack. Any other mode does nothing.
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
            default:
                break;
        }
    }

    private void searchKnowledgeTreeData(String searchStr) {
        ClassTestService.getLikeKnowledge(schoolId, subjectId, searchStr, treeClassBack);
    }

    private void searchTextBookTreeData(String searchStr) {
        ClassTestService.getLikeSupplementaryInfo(searchStr, bookId, treeClassBack);
    }

    private void searchRefenenceBookTreeData(String searchStr) {
        ClassTestService.selectLikeTextBookNode(searchStr, bookId, treeClassBack);
    }

    /**
     * Marks the chapter-tree load as pending before starting it. The flag is raised again by the
     * tree load or by the failure paths in getReferenceList.
     */
    private void exData(String subjectId) {
        loadingDialog.show();
        isKnowLoad = false;

        Log.d("exData", "exData: " + schoolId +"/"+ subjectId);
        getReferenceList();
    }

    /**
     * Fetches the textbooks for the stored role, school and current subject, picks one, then loads
     * its chapter tree.
     */
    private void getReferenceList() {
        ClassTestService.getTextBookInfo(SharePreferenceUtil.getRole(), SharePreferenceUtil.getSchoolId(),
                "", subjectId, new ClassTestService.ClassTestCallBack<ClassTestGetTextBookInfoBean>() {
                    @Override
                    public void onSuccess(ClassTestGetTextBookInfoBean result) {
                        if (result.getMeta().isSuccess()) {
                            if (result.getData().size() > 0) {

                                // A stored bookId only sets the label when it matches a returned
                                // book. If none matches, the label is left as it was, and the
                                // stored id is still used for the tree.
                                if (!TextUtils.isEmpty(bookId)) {
                                    for (int i = 0; i < result.getData().size(); i++) {
                                        if (bookId != null && bookId.equals(result.getData().get(i).getId())) {
                                            textbookTv.setText(result.getData().get(i).getTextbookName());
                                            break;
                                        }
                                    }
                                } else {
                                    // With no stored book, the first textbook in the list is used.
                                    bookId = result.getData().get(0).getId();
                                    textbookTv.setText(result.getData().get(0).getTextbookName());
                                }
                                // treeFlag is reset to "3" only after the tree has loaded.
                                // isKnowLoad is set here then, or when a load step fails.
                                getTextBookTreeData("" + bookId, new CallBack() {
                                    @Override
                                    public void onSuccess() {
                                        pageNum = 1;
                                        treeFlag = "3";
                                        knowledgeCode = SharePreferenceUtil.getChapterId();
                                        questionBankListView.scrollTo(0,0);
                                        questionBankListView.smoothScrollToPosition(0);
                                        knowledgePointLv.scrollTo(0,0);
                                        knowledgePointLv.smoothScrollToPosition(0);
                                        isKnowLoad = true;
                                        loadingDataIsOver();
                                    }
                                });
                            } else {

                                // With no textbooks there is no tree to load, so the flag is
                                // raised here to keep the first dialog from waiting for it.
                                ToastUtil.showText(R.string.txt_toast_no_textbook_info);
                                isKnowLoad = true;
                                loadingDataIsOver();
                            }
                        } else {
                            ToastUtil.showText("系统异常");
                            isKnowLoad = true;
                            loadingDataIsOver();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // Only the per-request dialog is closed here. The first dialog closes
                        // through loadingDataIsOver.
                        loadingDialog.cancelDialog();
                        ToastUtil.showText("系统异常");
                        isKnowLoad = true;
                        loadingDataIsOver();
                    }

                    @Override
                    public void onCancelled(String cancel) {
                        loadingDialog.cancelDialog();
                    }

                    @Override
                    public void onFinished() {
                        loadingDialog.cancelDialog();
                    }
                });
    }

    /**
     * Rebuilds typeData, with the "all" item at index 0 followed by each server type under its id.
     * Each callback raises isQuestionTypeLoad and closes the per-request dialog.
     */
    public void getQuestionType(String subjectId) {
        loadingDialog.show();
        isQuestionTypeLoad = false;
        ClassTestService.getQuestionType(subjectId, new ClassTestService.ClassTestCallBack<ClassTestQuestionTypeBean>() {
            @Override
            public void onSuccess(ClassTestQuestionTypeBean result) {
                if (result.getMeta().isSuccess()) {
                    typeData.clear();
                    typeData.add(new PopMenu.Item(getString(R.string.all_resource_type),""));
                    for (int i = 0; i < result.getData().size(); i++) {
                        typeData.add(new PopMenu.Item(result.getData().get(i).getQuestionTypeName(), result.getData().get(i).getId()));
                    }
                } else {
                    ToastUtil.showText(R.string.system_exception);
                }
                isQuestionTypeLoad = true;
                loadingDataIsOver();
                loadingDialog.cancelDialog();
            }

            @Override
            public void onError(String error) {
                ToastUtil.showText(R.string.system_exception);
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
     * First page of questions at start-up. It filters only by subject and knowledgeCode, sorts by
     * "time", asks for page 1 with 20 rows in mode "1", and leaves difficulty, type and node ids
     * empty.
     */
    private void getQuestionList() {
        // A fresh list is given to the adapter before the request, so old rows disappear at once
        // and results are added into the list the adapter already holds.
        questionList =new ArrayList<>();
        questionsAdapter.setList(questionList, selectQuestionList);
        isQuestionLoad = false;
        pageNum = 1;
        Log.e("xxxxxxx", Uid+"/"+schoolId +"/"+subjectId);
        ClassTestService.getQuestion(Uid, "", subjectId, "",
                "", "", knowledgeCode, "time","", pageNum, 20,"1","","", new ClassTestService.ClassTestCallBack<ClassTestGetQuestionBean>() {
                    @Override
                    public void onSuccess(ClassTestGetQuestionBean result) {
                        // The server's rows are converted one by one into QuestionBankBean through
                        // ClassToClass before being shown.
                        if (result.getMeta().isSuccess() && result.getData() != null && result.getData().getList() != null) {
                            for (int i = 0; i < result.getData().getList().size(); i++) {
                                questionList.add(ClassToClass.getQuestionListToBean(result.getData().getList().get(i)));
                            }
                            if (questionList.size() > 0) {
                                noDataTv.setVisibility(View.GONE);
                            } else {
                                noDataTv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            noDataTv.setVisibility(View.VISIBLE);
                            ToastUtil.showText(getString(R.string.data_get_fail));
                        }
                        isQuestionLoad = true;
                        loadingDataIsOver();
                        // The filled list is passed again so the adapter redraws with the new rows
                        // and the current selection.
                        questionsAdapter.setList(questionList, selectQuestionList);
                        stopRefresh();
                    }

                    @Override
                    public void onError(String error) {
                        isQuestionLoad = true;
                        questionsAdapter.setList(questionList, selectQuestionList);
                        loadingDataIsOver();
                        stopRefresh();
                        noDataTv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCancelled(String cancell) {
                        isQuestionLoad = true;
                        questionsAdapter.setList(questionList, selectQuestionList);
                        loadingDataIsOver();
                        stopRefresh();
                        noDataTv.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onFinished() {
                        isQuestionLoad = true;
                        questionsAdapter.setList(questionList, selectQuestionList);
                        loadingDataIsOver();
                        stopRefresh();
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Loads one page of questions for the current filters into questionList. Page 1 starts a fresh
     * list. Every page asks for 20 rows and later pages are appended, so after pages
     * 1 and 2 the list holds up to 40 questions.
     */
    private void getRefenenceBookQuestionList(String supplementaryNodeId, String textBookNodeCode) {
        int pageSize = 20;
        if (pageNum == 1) {
            questionList = new ArrayList<>();
           pageSize=20;
        }
        // The adapter gets the list before the request. On page 1 it is empty; on later pages the
        // old rows stay visible while the next page loads.
        questionsAdapter.setList(questionList, selectQuestionList);

        // Arguments in order: user, subject, difficulty, question type, source code, chapter code,
        // "time" sort, page, page size, tree mode, then the supplementary node id and the textbook
        // node code that callers choose from treeFlag.
        ClassTestService.getQuestion(Uid, "", subjectId, difficultyLevel,
                questionTypeId, String.valueOf(questionSourceCode),
                knowledgeCode, "time", "", pageNum,
                pageSize, treeFlag,supplementaryNodeId,textBookNodeCode, new ClassTestService.ClassTestCallBack<ClassTestGetQuestionBean>() {
                    @Override
                    public void onSuccess(ClassTestGetQuestionBean result) {
                        if (result.getMeta().isSuccess() && result.getData() != null) {
                            noDataTv.setVisibility(View.GONE);
                            for (int i = 0; i < result.getData().getList().size(); i++) {
                                ClassTestGetQuestionBean.DataBean.ListBean listBean = result.getData().getList().get(i);
                                questionList.add(ClassToClass.getQuestionListToBean(listBean));
                            }
                            if (questionList.size() > 0) {
                                noDataTv.setVisibility(View.GONE);
                            } else {
                                noDataTv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            noDataTv.setVisibility(View.VISIBLE);
                            ToastUtil.showText(getString(R.string.data_get_fail));
                        }
                        questionsAdapter.setList(questionList, selectQuestionList);
                        stopRefresh();
                    }

                    @Override
                    public void onError(String error) {
                        noDataTv.setVisibility(View.VISIBLE);
                        questionsAdapter.setList(questionList, selectQuestionList);
                        stopRefresh();
                    }

                    @Override
                    public void onCancelled(String cancell) {
                        noDataTv.setVisibility(View.VISIBLE);
                        questionsAdapter.setList(questionList, selectQuestionList);
                        stopRefresh();
                    }

                    @Override
                    public void onFinished() {
                        noDataTv.setVisibility(View.VISIBLE);
                        questionsAdapter.setList(questionList, selectQuestionList);
                        stopRefresh();
                    }
                });
    }

    /**
     * Ends the load-more spinner, the pull-down spinner and the per-request dialog. Each callback
     * of both question loaders calls this, so no spinner is left running after a load ends.
     */
    private void stopRefresh() {
        if (questionBankRefreshview.isLoading()) {
            questionBankRefreshview.setLoading(false);
        }
        if (questionBankRefreshview.isRefreshing()) {
            questionBankRefreshview.setRefreshing(false);
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancelDialog();
        }
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    /**
     * Reloads page 1 with the current filters. For example, with treeFlag "2" and bookId "15" the
     * call is (15, ""); with "3" it is ("", 15); with anything else both ids are empty.
     */
    private void refresh() {
        pageNum = 1;
        if (treeFlag.equals("2")) {

            getRefenenceBookQuestionList(bookId, "");
        } else if (treeFlag.equals("3")) {

            getRefenenceBookQuestionList("", bookId);
        }else
        {
            getRefenenceBookQuestionList("", "");
        }
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request. Since it is then not 1, the loader keeps
        // questionList and appends the new page, so a third call with page size 20 adds page 3
        // after the first 40 rows.
        pageNum++;
        switch (treeFlag) {
            case "2":
                getRefenenceBookQuestionList(bookId, "");
                break;
            case "3":
                getRefenenceBookQuestionList( "", bookId);
                break;
            default:
                getRefenenceBookQuestionList("","");
                break;
        }
    }

    /**
     * 教材树数据
     */
    private void getTextBookTreeData(final String textBookId, final CallBack callBack) {
        // bookId and knowledgeCode change before the response arrives, so they keep the new book
        // even if the tree request fails.
        loadingDialog.show();
        bookId = textBookId;
        knowledgeCode = SharePreferenceUtil.getChapterId();
        ClassTestService.selectTextBookNode(textBookId, new ClassTestService.ClassTestCallBack<ClassTestSelectTextBookNodeBean>() {
            @Override
            public void onSuccess(ClassTestSelectTextBookNodeBean result) {
                if (result.getMeta().isSuccess()) {
                    fristTitleBeans = new ArrayList<>();
                    allElements = new ArrayList<>();
                    // The map is cleared in place because the adapter was given this same object
                    // on the previous load.
                    elementMap.clear();

                    if ((result.getData() != null) && (result.getData().size() > 0)) {
                        for (int i = 0; i < result.getData().size(); i++) {
                            ClassTestSelectTextBookNodeBean.DataBean data = result.getData().get(i);
                            Element element = new Element(data.getName(), data.getLevel(), data.getId(), data.getPId(), data.isHasChildren(), false, data.getRecordId());
                            element.settId(data.gettId());
                            element.setBookId(bookId);
                            // Level-0 nodes become roots. Every node also goes into allElements
                            // and, by id, into elementMap.
                            if (data.getLevel() == 0)
                                fristTitleBeans.add(element);
                            allElements.add(element);
                            elementMap.put(element.getId(), element);
                        }
                        // Tree kind 2 is passed so the adapter treats this as a textbook tree,
                        // which is the four-argument setData that includes the id map.
                        treeType = 2;
                        knowledgePointAdapter.setData(fristTitleBeans, elementMap, allElements, treeType);
                        knowledgeCode = SharePreferenceUtil.getChapterId();
                        pageNum = 1;
                        // The caller's follow-up runs only for a successful, non-empty tree. An
                        // empty tree or a failure shows a toast and skips it.
                        callBack.onSuccess();
                    }else
                    {
                        ToastUtil.showText(getString(R.string.the_textbook_was_not_retrieved));
                    }
                } else {
                    ToastUtil.showText(R.string.system_exception);
                }
                // Raised on every onSuccess path, including empty and failed results, so the first
                // dialog is not held open by a bad tree response.
                isKnowLoad = true;
                loadingDataIsOver();
                loadingDialog.cancelDialog();
            }

            @Override
            public void onError(String error) {
                isKnowLoad = true;
                loadingDataIsOver();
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

    //操作
    @Override
    public void OnQuestionItemClick(View view, int pos, QuestionBankBean questionBankBean) {
        // Shows the question text, its analysis and its answer in a popup anchored on the tapped
        // row.
        QuestionBankPopUpWindow popUpWindow = new QuestionBankPopUpWindow(ClassTestActivity.this, 8, questionBankBean.getQusetion(), questionBankBean.getAnalysis(), questionBankBean.getAnwser());
        popUpWindow.showAtLocationPopupWindow(view);
    }

    /**
     * The row's collection flag in the adapter decides the action: null means the question is not
     * collected and sends "add", anything else sends "cancel". pos indexes questionList, so the
     * adapter rows must be that same list. The change counts only when meta reports success and
     * data equals 1.
     */
    @Override
    public void OnQuestionCollect(final CompoundButton buttonView, final int pos) {
        loadingDialog.show();
        final QuestionBankBean question = questionList.get(pos);

        if (questionsAdapter.getCollectionFlag(pos) == null) {
            ClassTestService.questionCollection(question.getId(), "add", Uid, Integer.parseInt(schoolId), new ClassTestService.ClassTestCallBack<ClassTestMsgBean>() {
                @Override
                public void onSuccess(ClassTestMsgBean result) {
                    if (result != null && result.getMeta().isSuccess() && result.getData() == 1) {

                        ToastUtil.showText(getString(R.string.collection_of_success));
                        // "0" marks the question as collected and null as not collected, and the
                        // adapter row is updated to match, so the next tap sends the opposite
                        // action.
                        question.setCollectionFlag("0");
                        questionsAdapter.setCollection(pos, true);
                    } else {

                        ToastUtil.showText(getString(R.string.collection_of_failure));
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
                        ToastUtil.showText(getString(R.string.cancel_the_collection));
                        question.setCollectionFlag(null);
                        questionsAdapter.setCollection(pos, false);
                    } else {
                        ToastUtil.showText(getString(R.string.cancel_the_failure));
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

    @Override
    public void OnQuestionSelect(CompoundButton buttonView, int pos, final boolean b, QuestionBankBean questionBankBean) {

        if (!b) {
            if (isContains(questionBankBean)) {
                for (int i = 0; i < selectQuestionList.size(); i++) {
                    if (questionBankBean.getId().equals(selectQuestionList.get(i).getId())) {
                        selectQuestionList.remove(i);
                    }
                }
                questionsAdapter.setSelectQuestionList(pos, false);
            }
        } else {
            if (!isContains(questionBankBean)) {
                selectQuestionList.add(questionBankBean);
                questionsAdapter.setSelectQuestionList(pos, true);
            }
        }
        // The count label always shows the size of the selection list, whichever branch ran.
        selectedSubjectsNumTv.setText(String.valueOf(selectQuestionList.size()));
    }

    /**
     * Linear scan of the selection comparing ids with equals. It returns false on an empty
     * selection.
     */
    private boolean isContains(QuestionBankBean questionBankBean) {
        boolean flag;
        for (QuestionBankBean bankBean : selectQuestionList) {
            flag = bankBean.getId().equals(questionBankBean.getId());
            if (flag)
                return flag;
        }

        return false;
    }

    @Override
    public void onTreeItemClick(int position) {
    }

    //treeFlag 知识点点击
    @Override
    public void onTreeContentClick(Element element, int type) {
        loadingDialog.show();
        questionList = new ArrayList<>();
        treeType = type;
        knowledgeCode = element.getId();
        pageNum = 1;
        if (treeFlag.equals("2")) {
            getRefenenceBookQuestionList(bookId,"");
        } else if (treeFlag.equals("3")) {

            getRefenenceBookQuestionList("", bookId);
        }else
        {
            getRefenenceBookQuestionList("", "");
        }
        // The selection is kept across chapters, so the label still shows the total number of
        // selected questions.
        selectedSubjectsNumTv.setText(String.valueOf(selectQuestionList.size()));
    }

    //树形数据
    ClassTestService.ClassTestCallBack<ClassTestTreeBean> treeClassBack = new ClassTestService.ClassTestCallBack<ClassTestTreeBean>() {
        @Override
        public void onSuccess(ClassTestTreeBean result) {
            if (result.getMeta().isSuccess()) {
                fristTitleBeans = new ArrayList<>();
                allElements = new ArrayList<>();
                for (int i = 0; i < result.getData().size(); i++) {
                    ClassTestTreeBean.DataBean data = result.getData().get(i);
                    Element element = new Element(data.getName(), data.getLevel(), data.getId(), data.getPId(), data.isHasChildren(), false, data.getRecordId());
                    element.settId(data.gettId());
                    // Each found node is tagged with the current bookId, as textbook-tree nodes
                    // are.
                    element.setBookId(bookId);
                    if (data.getLevel() == 0)
                        fristTitleBeans.add(element);
                    allElements.add(element);
                }
                treeType = 0;
                knowledgePointAdapter.setData(fristTitleBeans, allElements, treeType);

            } else {
                ToastUtil.showText(R.string.system_exception);
            }
            // Raised in every callback so that a search finishing during start-up cannot keep the
            // first dialog open.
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
     * The first loading dialog closes only when the difficulty, tree, question and type loads have
     * all ended. Each of their callbacks calls this, and whichever finishes last is the one that
     * closes it.
     */
    private void loadingDataIsOver() {
        if (isDifficultyLoad && isKnowLoad && isQuestionLoad && isQuestionTypeLoad) {
            fristLoadingDialog.cancelDialog();
        }
    }
    /**
     * Takes the selection as edited on the selected-topic screen. Both chooseList and
     * selectQuestionList then refer to the given list, the rows are redrawn with its ticks, and
     * the count label follows its size.
     */
    public void selectedTopicBackList(ArrayList<QuestionBankBean> backList) {
        chooseList=backList;
        selectQuestionList=backList;
        questionsAdapter.setList(questionList,backList);
        selectedSubjectsNumTv.setText(String.valueOf(selectQuestionList.size()));
    }
    /**
     * Reruns the subject, difficulty, textbook and first-page loads. The difficulty and type lists
     * are cleared and rebuilt on each run.
     */
    public void refreshActivity() {
        // The first loading dialog is not shown again, and only the difficulty flag is cleared
        // before the loads restart.
        initBaseData();
    }
    /**
     * The back key opens the leave-confirmation window instead of closing the screen, and
     * returning true consumes the event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //点击了返回键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            backFinishPop();
            return true;
        }
        return false;
    }

    /**
     * A new confirmation window is built on each call. If its handler reports changed data, the
     * activity finishes; otherwise only the popup closes.
     */
    private void backFinishPop() {
        leaveWindow = new AnswerSheetCheckBeforeLeaveWindow(ClassTestActivity.this, new EventHandlingInterface() {
            @Override
            public void onHandle(Object object, boolean isDataChanged) {
                if (isDataChanged) {
                    ClassTestActivity.this.finish();
                } else {
                    leaveWindow.canclePopUpWindow();
                }
            }
        });
        leaveWindow.showPopupWindow(backTv);
    }

    /**
     * DataHolder's shared data is released here. instance is cleared only if it still refers to
     * this activity, so a newer instance that already replaced it stays in place.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DataHolder.recycle();
        if (instance == this) {
            instance = null;
        }
    }
    /**
     * Follow-up used with getTextBookTreeData. It runs only after a successful, non-empty tree
     * load, so callers put page resets and question reloads in it.
     */
    interface CallBack {
        void onSuccess();
    }
}
