/*
 * Runs a question-bank browser in which a teacher narrows a paged question list by a tree
 * (knowledge points, reference book or textbook), a difficulty and a question type, ticks
 * questions and sends the ticked set to SelectedTopicActivity. Tab clicks and popups load a tree
 * through ClassTestService; tree clicks set knowledgeCode; filter picks set difficultyLevel or
 * questionTypeId. Every list load then reads the shared fields treeFlag, bookId, knowledgeCode,
 * difficultyLevel, questionTypeId and pageNum. Results land in questionList and
 * ClassTestQuestionListAdapter draws them. Ticked questions collect in selectQuestionList and are
 * copied into DataHolder on submit. onCreateView must run before initBaseData or any load, because
 * those use the bound views and the adapters made in initView.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.questionbank;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.assignhomework.AssignHomeworkActivity;
import com.example.administrator.teacherclient.activity.homework.assignhomework.SelectedTopicActivity;
import com.example.administrator.teacherclient.activity.homework.classtest.ClassToClass;
import com.example.administrator.teacherclient.adapter.homework.classtest.ClassTestQuestionListAdapter;
import com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank.QuestionBankBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestDifferentBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetQuestionBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetSupplementaryInfoBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestMsgBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestQuestionTypeBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestSelectTextBookNodeBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestTreeBean;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.questionbank.PopMenu;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.questionbank.QuestionBankPopUpWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.Element;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.TreeBlueAdapter;
import com.example.administrator.teacherclient.ui.view.homework.classtest.ShowBookPopupWindow;
import com.example.administrator.teacherclient.ui.view.homework.classtest.SwipeRefreshView;
import com.example.administrator.teacherclient.ui.view.homework.classtest.TeacherPopBean;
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
 * Acts as the adapter listener for question clicks, collecting and ticking, and as the tree
 * listener. It also serves as both the pull-to-refresh and the load-more listener of the same
 * SwipeRefreshView.
 */
@SuppressLint("ValidFragment")
public class QuestionBankHomeWorkFragment extends BaseFragment implements ClassTestQuestionListAdapter.OnQuestionBankListener, SwipeRefreshLayout.OnRefreshListener,
        SwipeRefreshView.OnLoadMoreListener, TreeBlueAdapter.OnTreeViewListener, View.OnClickListener {
    @BindView(R.id.linearLayout_top_bar)
    LinearLayout linearLayoutTopBar;
    @BindView(R.id.textbook_tv)
    TextView textbookTv;
    @BindView(R.id.refenence_book_tv)
    TextView refenenceBookTv;
    @BindView(R.id.knowledge_point_tv)
    TextView knowledgePointTv;
    @BindView(R.id.question_bank_listView)
    ListView questionBankListView;
    @BindView(R.id.relativeLayout_bottom_bar)
    RelativeLayout relativeLayoutBottomBar;
    @BindView(R.id.screening_condition_text_tv)
    TextView screeningConditionTextTv;
    @BindView(R.id.difficulty_tv)
    TextView difficultyTv;
    @BindView(R.id.texbook_content_tv)
    TextView texbookContentTv;
    @BindView(R.id.knowledge_point_lv)
    ListView knowledgePointLv;
    Unbinder unbinder;
    @BindView(R.id.selected_subjects_tv)
    TextView selectedSubjectsTv;
    @BindView(R.id.selected_subjects_num_tv)
    TextView selectedSubjectsNumTv;
    @BindView(R.id.search_knowledge_et)
    EditText searchKnowledgeEt;
    @BindView(R.id.search_knowledge_btn)
    ImageView searchKnowledgeBtn;
    /**
     * Process-wide handle to the fragment. getInstance creates one lazily, onCreateView replaces
     * it with the fragment whose view is being built, and recycle drops it.
     */
    private static QuestionBankHomeWorkFragment instance = null;
    LoadingDialog loadingDialog;
    LoadingDialog fristLoadingDialog;
    private TextView noDataTv;
    /**
     * These three values are the treeType codes handed to TreeBlueAdapter.setData. The search
     * callback uses 0, the reference-book tree uses 1 and the textbook tree uses 2.
     */
    private final int ALL = 0;
    private final int REFENENCEBOOK = 1;
    private final int TEXTBOOK = 2;
    /**
     * Tree kind last given to the adapter. It is also overwritten by the type a tree click reports
     * back.
     */
    private int treeType;
    /**
     * One-based page number of the next question request. Value 1 makes
     * getRefenenceBookQuestionList start a fresh list, and onLoadMore raises it before fetching.
     */
    private int pageNum;
    /**
     * When set through setRefresh before the view exists, onCreateView calls initBaseData at once
     * instead of waiting for refreshData.
     */
    private boolean isRefresh;

    /**
     * Returns the cached instance, building one only when none is held. A fragment whose view is
     * built later takes over the slot in onCreateView.
     */
    public static QuestionBankHomeWorkFragment getInstance() {
        if (instance == null) {
            instance = new QuestionBankHomeWorkFragment();
        }
        return instance;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    /**
     * After this call the next getInstance builds a new fragment instead of returning the old one.
     */
    public static void recycle() {
        if (instance != null) {
            instance = null;
        }
    }

    public static void setInstance(QuestionBankHomeWorkFragment instance) {
        QuestionBankHomeWorkFragment.instance = instance;
    }

    /**
     * Id of the chosen reference book or textbook, as a string. Queries send it as the
     * supplementary node id when treeFlag is "2" and as the textbook node code when it is "3"; the
     * knowledge tab empties it.
     */
    private String bookId = "";
    /**
     * Id handed back by the reference-book popup. It is passed into the next ShowBookPopupWindow
     * for reference books.
     */
    private String refenenceBookStr;
    /**
     * Set to the same list object as selectQuestionList on submit or on return from the
     * picked-topics screen. Its contents are what get copied into DataHolder.chooseList.
     */
    public ArrayList<QuestionBankBean> chooseList = new ArrayList<>();
    /**
     * Questions ticked across every page and tree. Entries are matched by getId, not by object
     * identity, so a question fetched again on another page still counts as ticked.
     */
    public ArrayList<QuestionBankBean> selectQuestionList = new ArrayList<>();
    private String[] zmList = {"A", "B", "C", "D", "E", "F", "G", "H", "I"};
    String teacherId = "";
    String Uid = "";
    String subjectId = "";
    String schoolId = "";

    /**
     * Query filters sent with every getRefenenceBookQuestionList call. An empty string means no
     * filter on that field.
     */
    String questionTypeId = "";
    String difficultyLevel = "";
    String knowledgeCode = "";
    private String orderBy;
    private String ownQueType;
    private int questionSourceCode;
    /**
     * Dropdown currently on screen. Its item listener dismisses it through this field.
     */
    private PopMenu popMenu;
    /**
     * Difficulty choices for the dropdown. Index 0 is always an "all" entry with an empty id, so
     * picking position 0 clears the filter.
     */
    private List<PopMenu.Item> difficultyData;
    /**
     * Question-type choices, built the same way as difficultyData with the "all" entry at index 0.
     */
    private List<PopMenu.Item> typeData;
    /**
     * Every node of the current tree, in server order. fristTitleBeans holds only the level-0
     * nodes, which are the rows shown first.
     */
    private ArrayList<Element> allElements;
    private ArrayList<Element> fristTitleBeans;
    private TreeBlueAdapter knowledgePointAdapter;
    /**
     * Maps node id to node for the textbook tree. Only getTextBookTreeData clears and refills it.
     */
    private Map<String, Element> elementMap;
    private ArrayList<QuestionBankBean> listQuestion;
    private List<PopMenu.Item> items;

    /**
     * Questions currently shown. A page-1 load replaces it with a new list, and a later page
     * appends to the existing one.
     */
    private List<QuestionBankBean> questionList;
    private ClassTestQuestionListAdapter questionsAdapter;
    private String role = "";
    /**
     * Current tree source: "1" knowledge points, "2" reference book, "3" textbook
     */
    private String treeFlag = "3";
    private boolean flag = false;
    /**
     * Completion flags for the first-load dialog. loadingDataIsOver closes that dialog only when
     * the difficulty, question and question-type flags are all true; isKnowLoad is set by the tree
     * search callback.
     */
    boolean isDifficultyLoad = false;
    boolean isKnowLoad;
    boolean isQuestionTypeLoad;
    boolean isQuestionLoad;
    private SwipeRefreshView questionBankRefreshview;

    /**
     * ButterKnife.bind must come before initView, because initView calls methods on the bound list
     * views. subjectId is read here so that initBaseData, which may run straight after, has it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.question_bank_home_work_fragment, container, false);
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The image loader is initialised on every view creation, with the application context so
        // that the loader does not hold this activity.
        imageLoader.init(ImageLoaderConfiguration.createDefault(getContext().getApplicationContext()));
        unbinder = ButterKnife.bind(this, view);
        // Points the static handle at this fragment so that callers of getInstance reach the one
        // whose view exists.
        instance = this;
        noDataTv = view.findViewById(R.id.no_data_tv);
        // Tapping the empty-list message reloads the current query through onClick.
        noDataTv.setOnClickListener(this);
        questionBankRefreshview = view.findViewById(R.id.question_bank_refreshview);
        subjectId = SharePreferenceUtil.getSubjectId();
        initView();
        if (isRefresh) {
            initBaseData();
        }
        return view;
    }


    /**
     * Builds the loading dialogs, empty collections, the question adapter and the tree adapter,
     * and reads the user, teacher and school ids from preferences. Every later load depends on
     * these objects existing.
     */
    private void initView() {
        treeType = 0;
        fristLoadingDialog = new LoadingDialog(getActivity(), "正在加载...", true);
        loadingDialog = new LoadingDialog(getActivity(), "正在加载...", true);
        chooseList = new ArrayList<>();
        listQuestion = new ArrayList<>();
        difficultyData = new ArrayList<>();
        typeData = new ArrayList<>();
        allElements = new ArrayList<>();
        fristTitleBeans = new ArrayList<>();
        elementMap = new HashMap<>();
        questionsAdapter = new ClassTestQuestionListAdapter(getActivity());
        questionBankListView.setAdapter(questionsAdapter);
        questionsAdapter.setOnQuestionBankListener(this);
        knowledgePointTv.setTextColor(getResources().getColor(R.color.t_blue));
        Uid = SharePreferenceUtil.getUid(getActivity());
        teacherId = SharePreferenceUtil.getStudentTeacherId();
        schoolId = SharePreferenceUtil.getSchoolId(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        knowledgePointAdapter = new TreeBlueAdapter(getActivity(), inflater);
        // The tree adapter is told not to save the chapter id when a node is clicked.
        knowledgePointAdapter.setIsSaveChapterId(false);
        knowledgePointLv.setAdapter(knowledgePointAdapter);
        knowledgePointAdapter.setOnTreeViewListener(this);
        // The same view gets both listeners: pull-down calls onRefresh and reaching the end calls
        // onLoadMore.
        questionBankRefreshview.setOnRefreshListener(this);
        questionBankRefreshview.setOnLoadMoreListener(this);
    }

    /**
     * Intentionally empty. Loading starts from onCreateView when isRefresh is set, or from
     * refreshData otherwise.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * isFirstLoad comes from BaseFragment, and initBaseData sets it to true. So only the first
     * call that finds it false starts the base load, and later calls do nothing.
     */
    @Override
    public void refreshData(Object... args) {
        if (!isFirstLoad) {
            initBaseData();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which clears the bound view fields.
        unbinder.unbind();
    }

    /**
     * Each branch that switches the tree source restarts paging at 1, so the next reply replaces
     * the list rather than appending to it.
     */
    @OnClick({R.id.knowledge_point_tv, R.id.refenence_book_tv, R.id.textbook_tv, R.id.difficulty_tv, R.id.texbook_content_tv, R.id.relativeLayout_bottom_bar, R.id.search_knowledge_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.knowledge_point_tv:
                // The knowledge tab keeps the current knowledgeCode but empties bookId. It then
                // queries with neither node id, under treeFlag "1".
                pageNum = 1;
                treeFlag = "1";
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
                exData(subjectId);
                getRefenenceBookQuestionList("", "", 0);
                break;
            case R.id.refenence_book_tv:
                // The reference-book popup is type 2. Tab state changes only inside the tree
                // callback, which getRefenenceBookTreeData fires only when a non-empty tree
                // arrives, so a failed pick leaves the previous tab active.
                ShowBookPopupWindow refenenceBookPopupWindow = new ShowBookPopupWindow(getActivity(), 2, subjectId, refenenceBookStr, bookId, new ShowBookPopupWindow.SelectRefenenceBookCallBack() {
                    @Override
                    public void selectRefenenceBook(String refenenceBookId, final TeacherPopBean refenenceBook) {
                        getRefenenceBookTreeData(refenenceBook, new CallBack() {
                            @Override
                            public void onSuccess() {
                                pageNum = 1;
                                treeFlag = "2";
                                // knowledgeCode is cleared so the first query covers the whole
                                // reference book rather than a node from the old tree.
                                knowledgeCode = "";
                                refenenceBookStr = refenenceBookId;
                                bookId = String.valueOf(refenenceBook.getId());
                                flag = false;
                                textbookTv.setTextColor(getResources().getColor(R.color.t_gray));
                                refenenceBookTv.setTextColor(getResources().getColor(R.color.t_blue));
                                knowledgePointTv.setTextColor(getResources().getColor(R.color.t_gray));
                                loadingDialog.show();
                                questionBankListView.scrollTo(0, 0);
                                questionBankListView.smoothScrollToPosition(0);
                                knowledgePointLv.scrollTo(0, 0);
                                knowledgePointLv.smoothScrollToPosition(0);
                                // The reference-book id travels as the supplementary node id, with
                                // an empty textbook node code.
                                getRefenenceBookQuestionList(bookId, "", 0);
                            }
                        });
                    }
                });
                refenenceBookPopupWindow.showPopWindow();
                break;
            case R.id.textbook_tv:
                // The textbook popup is type 1. As with reference books, nothing changes unless
                // the tree loads and is non-empty.
                ShowBookPopupWindow textBookPopupWindow = new ShowBookPopupWindow(getActivity(), 1, subjectId, bookId, new ShowBookPopupWindow.SelectTextBookCallBack() {
                    @Override
                    public void selectTextBook(final TeacherPopBean textBook) {
                        getTextBookTreeData(textBook.getId() + "", new CallBack() {
                            @Override
                            public void onSuccess() {
                                pageNum = 1;
                                treeFlag = "3";
                                // Switching back to a textbook restores the chapter id saved in
                                // preferences as the node filter.
                                knowledgeCode = SharePreferenceUtil.getChapterId();
                                bookId = String.valueOf(textBook.getId());
                                flag = false;
                                textbookTv.setTextColor(getResources().getColor(R.color.t_blue));
                                refenenceBookTv.setTextColor(getResources().getColor(R.color.t_gray));
                                knowledgePointTv.setTextColor(getResources().getColor(R.color.t_gray));
                                loadingDialog.show();
                                questionBankListView.scrollTo(0, 0);
                                questionBankListView.smoothScrollToPosition(0);
                                knowledgePointLv.scrollTo(0, 0);
                                knowledgePointLv.smoothScrollToPosition(0);
                                // For textbooks the id travels in the textbook-node slot instead.
                                getRefenenceBookQuestionList("", bookId, 0);
                            }
                        });
                    }
                });
                textBookPopupWindow.showPopWindow();
                break;
            case R.id.difficulty_tv:
                // The shown list stays in place until the reload after a pick calls setList().
                pullDownList(difficultyTv, difficultyData, 0);
                break;
            case R.id.texbook_content_tv:
                pullDownList(texbookContentTv, typeData, 1);
                break;
            // Submitting with nothing ticked shows a toast and stops here.
            case R.id.relativeLayout_bottom_bar:
                // chooseList now refers to the same list as selectQuestionList. The clear and
                // addAll below give DataHolder its own list holding the same question objects.
                chooseList = selectQuestionList;
                if (chooseList == null || chooseList.size() <= 0) {
                    ToastUtil.showText("请选择要发送的题目");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("MINE_QUESTION_title", "");
                bundle.putInt("MINE_QUESTION_TYPE", 1);
                // The origin tag tells SelectedTopicActivity whether it was reached while creating
                // a task or from the plain question bank, depending on the host activity's static
                // type.
                if (AssignHomeworkActivity.type == 1) {
                    bundle.putString("FROM_DATA_STRING", "CREATE_TASK");
                } else {
                    bundle.putString("FROM_DATA_STRING", "QUESTION_BANK");
                }
                DataHolder.chooseList.clear();
                DataHolder.chooseList.addAll(chooseList);
                Intent intentToSelectEdTopic = new Intent(getActivity(), SelectedTopicActivity.class);
                intentToSelectEdTopic.putExtras(bundle);
                // Request code 2 is matched in onActivityResult, where result code 1 closes the
                // host activity.
                startActivityForResult(intentToSelectEdTopic, 2);
                break;
            case R.id.search_knowledge_btn:
                searchKnowledge(treeFlag);
                break;
        }
    }

    /**
     * Type 0 edits difficultyLevel and type 1 edits questionTypeId. An empty list only shows a
     * toast; a null list still opens the popup.
     */
    private void pullDownList(final TextView textView, final List<PopMenu.Item> data, final int type) {
        if (data != null && data.size() == 0) {
            ToastUtil.showText("暂无数据");
        } else {
            popMenu = new PopMenu(getActivity());
            popMenu.questionPopMenu(popMenu, getActivity(), textView, data, new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1,
                                        int position, long arg3) {
                    popMenu.dismiss();
                    // Position 0 is the "all" entry, so it clears the filter and shows the all
                    // label instead of an id.
                    if (position == 0) {
                        if (type == 0) {
                            difficultyLevel = "";
                        } else {
                            questionTypeId = "";
                        }
                        textView.setText("全部");
                    } else {
                        if (type == 0) {
                            textView.setText(data.get(position).text);
                            // Example: picking position 2 stores data.get(2).id as a string and
                            // shows that item's text. Position 0 is never used as a filter value.
                            difficultyLevel = String.valueOf(data.get(position).id);
                        } else {
                            textView.setText(data.get(position).text);
                            questionTypeId = String.valueOf(data.get(position).id);
                        }

                    }
                    // Any pick restarts at page 1 of the current tree source. treeFlag decides
                    // whether bookId goes in the supplementary-node slot ("2"), the textbook-node
                    // slot ("3") or neither.
                    flag = true;
                    pageNum = 1;
                    loadingDialog.show();
                    switch (treeFlag) {
                        case "2":
                            getRefenenceBookQuestionList(bookId, "", 0);
                            break;
                        case "3":
                            getRefenenceBookQuestionList("", bookId, 0);
                            break;
                        default:
                            getRefenenceBookQuestionList("", "", 0);
                            break;
                    }
                }
            }, new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {

                }
            });
        }

    }


    /**
     * Starts the first load: question types, the first question page and difficulty levels run in
     * parallel, and the first-load dialog closes once all three report back through
     * loadingDataIsOver.
     */
    public void initBaseData() {
        // Set before the activity check, so refreshData will not retry even if this call returns
        // early.
        isFirstLoad = true;
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        fristLoadingDialog.show();
        getQuestionType(subjectId);
        exData(subjectId);
        // Must be set before getQuestionList, which reads knowledgeCode for the first page.
        knowledgeCode = SharePreferenceUtil.getChapterId();
        getQuestionList();


        // Cleared before the request so the dialog waits for this reply too.
        isDifficultyLoad = false;
        ClassTestService.getDifficultyLevel(new ClassTestService.ClassTestCallBack<ClassTestDifferentBean>() {
            @Override
            public void onSuccess(ClassTestDifferentBean result) {
                if (result.getMeta().isSuccess()) {
                    if (difficultyData == null) {
                        difficultyData = new ArrayList<PopMenu.Item>();
                    }
                    difficultyData.clear();
                    // Index 0 is the "all" entry; the server's levels follow in order, each with
                    // its sequence value as the id.
                    difficultyData.add(new PopMenu.Item("全部", ""));
                    for (int i = 0; i < result.getData().size(); i++) {
                        difficultyData.add(new PopMenu.Item(result.getData().get(i).getItemValue(), result.getData().get(i).getSequence()));
                    }
                } else {
                    ToastUtil.showText("系统异常");
                }
                // Every outcome path marks the request done, so a failure cannot leave the
                // first-load dialog open.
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
        // Uses the textbook saved in preferences. When one exists the textbook tab is highlighted
        // and its tree loaded; bookId is already set here, so the callback has nothing left to do.
        bookId = SharePreferenceUtil.getMaterialId();
        if (!TextUtils.isEmpty(bookId)) {
            textbookTv.setTextColor(getResources().getColor(R.color.t_blue));
            getTextBookTreeData(bookId, new CallBack() {
                @Override
                public void onSuccess() {

                }
            });
        }
    }

    private void exData(String subjectId) {
    }


    /**
     * Fills typeData for the type dropdown, with "all" at index 0 and each type's id after it. It
     * shows the general loading dialog as well as counting toward the first-load dialog.
     */
    public void getQuestionType(String subjectId) {
        loadingDialog.show();
        isQuestionTypeLoad = false;
        ClassTestService.getQuestionType(subjectId, new ClassTestService.ClassTestCallBack<ClassTestQuestionTypeBean>() {
            @Override
            public void onSuccess(ClassTestQuestionTypeBean result) {
                if (result.getMeta().isSuccess()) {
                    if (typeData == null) {
                        typeData = new ArrayList<PopMenu.Item>();
                    }
                    typeData.clear();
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
     * Loads the first page of 10 for the saved chapter, using tree flag "1", newest first
     * ("time"), with no difficulty or type filter. It is only called from initBaseData.
     */
    private void getQuestionList() {
        questionList = new ArrayList<>();
        // The reply fills this load's list, not the one a reload started meanwhile has made.
        final List<QuestionBankBean> list = questionList;
        // Giving the adapter the new empty list clears the old rows at once, before the reply
        // arrives.
        questionsAdapter.setList(questionList, selectQuestionList);
        isQuestionLoad = false;
        // Resets paging so that a later onLoadMore asks for page 2.
        pageNum = 1;
        int page = 10;
        ClassTestService.getQuestion(Uid, "", subjectId, "", "", "", knowledgeCode, "time", "", pageNum, page, "1", "", "", new ClassTestService.ClassTestCallBack<ClassTestGetQuestionBean>() {
            public void onSuccess(ClassTestGetQuestionBean result) {
                // A reply without data or without a list is treated as a failure: a toast is shown
                // and the empty message appears.
                if (result.getMeta().isSuccess() && result.getData() != null && result.getData().getList() != null) {
                    for (int i = 0; i < result.getData().getList().size(); i++) {
                        list.add(ClassToClass.getQuestionListToBean(result.getData().getList().get(i)));
                    }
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
                isQuestionLoad = true;
                loadingDataIsOver();
                // Rebinds after appending so the adapter redraws with the new rows and the current
                // ticks.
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
     * Shared loader for every reload and load-more. When pageNum is 1 it starts a new list,
     * otherwise it appends to the current one. netType 0 marks a fresh query and 1 a load-more,
     * which only changes which toast an empty page gets.
     */
    private void getRefenenceBookQuestionList(String supplementaryNodeId, String textBookNodeCode, final int netType) {
        int pageSize = 10;
        if (pageNum == 1) {
            questionList = new ArrayList<>();
        }
        // The reply fills this load's list, not the one a reload started meanwhile has made.
        final List<QuestionBankBean> list = questionList;
        // Rebinding at request time shows the cleared list on a fresh query and leaves an appended
        // list unchanged.
        questionsAdapter.setList(questionList, selectQuestionList);
        // Sends every current filter: difficulty, type, source code, node code, "time" order,
        // page, a page size of 10, the tree flag and the two node ids. Example: page 1 returns 10
        // rows; onLoadMore then asks for page 2 and appends to make 20.
        ClassTestService.getQuestion(Uid, "", subjectId, difficultyLevel, questionTypeId, String.valueOf(questionSourceCode), knowledgeCode, "time", "", pageNum, pageSize, treeFlag, supplementaryNodeId, textBookNodeCode, new ClassTestService.ClassTestCallBack<ClassTestGetQuestionBean>() {
            public void onSuccess(ClassTestGetQuestionBean result) {
                if (result.getMeta().isSuccess() && result.getData() != null) {
                    if (result.getData().getList().size() > 0) {
                        for (int i = 0; i < result.getData().getList().size(); i++) {
                            QuestionBankBean questionBankBean = ClassToClass.getQuestionListToBean(result.getData().getList().get(i));
                            list.add(questionBankBean);
                        }
                    } else {
                        // An empty page on a fresh query means the library has nothing. On
                        // load-more it means there are no further questions, though pageNum keeps
                        // its raised value.
                        if (netType == 0) {
                            ToastUtil.showText(getString(R.string.this_lib_no_question));
                        } else {
                            ToastUtil.showText(getString(R.string.not_has_lot_questions));
                        }
                    }
                    if (questionList.size() > 0) {
                        noDataTv.setVisibility(View.GONE);
                    } else {
                        noDataTv.setVisibility(View.VISIBLE);
                    }

                } else {
                    // On a reply marked as failed, only a toast is shown; the rows already listed
                    // stay.
                    ToastUtil.showText(getString(R.string.data_get_fail));
                }
                questionsAdapter.setList(questionList, selectQuestionList);
                stopRefresh();
            }

            @Override
            public void onError(String error) {
                questionsAdapter.setList(questionList, selectQuestionList);
                noDataTv.setVisibility(View.VISIBLE);
                stopRefresh();
            }

            @Override
            public void onCancelled(String cancell) {
                questionsAdapter.setList(questionList, selectQuestionList);
                noDataTv.setVisibility(View.VISIBLE);
                stopRefresh();
            }

            @Override
            public void onFinished() {
                questionsAdapter.setList(questionList, selectQuestionList);
                noDataTv.setVisibility(View.VISIBLE);
                stopRefresh();
            }
        });

    }

    /**
     * bookId and knowledgeCode are left to the caller's onSuccess, so they keep their values if the
     * tree fails to load. The caller's onSuccess runs only when a non-empty tree arrives.
     */
    private void getRefenenceBookTreeData(TeacherPopBean refenenceBook, final CallBack callBack) {
        // Shows the general dialog, which every callback path cancels.
        loadingDialog.show();
        ClassTestService.getSupplementaryInfo(String.valueOf(refenenceBook.getId()), new ClassTestService.ClassTestCallBack<ClassTestGetSupplementaryInfoBean>() {
            public void onSuccess(ClassTestGetSupplementaryInfoBean result) {
                if (result.getMeta().isSuccess()) {
                    // Both lists are rebuilt from scratch. elementMap is left as it was, since
                    // this tree is passed to the adapter without a map.
                    fristTitleBeans = new ArrayList<Element>();
                    allElements = new ArrayList<Element>();
                    if (result.getData() != null && result.getData().size() > 0) {
                        for (int i = 0; i < result.getData().size(); i++) {
                            Element element = new Element(result.getData().get(i).getName(), result.getData().get(i).getLevel(), result.getData().get(i).getId(), result.getData().get(i).getPId(), result.getData().get(i).isHasChildren(), false, result.getData().get(i).getRecordId());
                            // Level-0 nodes become the visible roots; every node, roots included,
                            // goes into allElements.
                            if (result.getData().get(i).getLevel() == 0) {
                                fristTitleBeans.add(element);
                            }
                            allElements.add(element);
                        }
                        treeType = REFENENCEBOOK;
                        // The tree reaches the adapter before the caller's callback switches the
                        // tab.
                        knowledgePointAdapter.setData(fristTitleBeans, allElements, treeType);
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


    /**
     * The empty-list message doubles as a retry button that reloads page 1 with the current
     * filters.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_data_tv:
                loadingDialog.show();
                refresh();
                break;
        }
    }

    /**
     * Loads a textbook's node tree, rebuilds the roots, the full list and the id map, and hands
     * all three to the adapter. The caller's callback runs only when the tree is non-empty, so
     * failures leave the previous tab state untouched.
     */
    private void getTextBookTreeData(String textBookId, final CallBack callBack) {
        loadingDialog.show();
        ClassTestService.selectTextBookNode(String.valueOf(textBookId), new ClassTestService.ClassTestCallBack<ClassTestSelectTextBookNodeBean>() {
            public void onSuccess(ClassTestSelectTextBookNodeBean result) {
                if (result.getMeta().isSuccess()) {
                    fristTitleBeans = new ArrayList<Element>();
                    allElements = new ArrayList<Element>();
                    // Cleared before the loop so that nodes from a previous textbook do not remain
                    // reachable by id.
                    elementMap.clear();
                    if (result.getData() != null && result.getData().size() > 0) {
                        for (int i = 0; i < result.getData().size(); i++) {
                            Element element = new Element(result.getData().get(i).getName(), result.getData().get(i).getLevel(), result.getData().get(i).getId(), result.getData().get(i).getPId(), result.getData().get(i).isHasChildren(), false, result.getData().get(i).getRecordId());
                            // Each node also keeps its tId and the id of the textbook it came
                            // from.
                            element.settId(result.getData().get(i).gettId());
                            element.setBookId(textBookId);
                            if (result.getData().get(i).getLevel() == 0) {
                                fristTitleBeans.add(element);
                            }
                            allElements.add(element);
                            // A later node with an id already in the map replaces the earlier one
                            // in the map, but both stay in allElements.
                            elementMap.put(element.getId(), element);
                        }
                        treeType = TEXTBOOK;
                        knowledgePointAdapter.setData(fristTitleBeans, elementMap, allElements, treeType);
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

    /**
     * Opens a popup with the question, its analysis and its answer, anchored to the tapped row.
     */
    @Override
    public void OnQuestionItemClick(View itemClick, int pos, QuestionBankBean questionBankBean) {
        QuestionBankPopUpWindow popUpWindow = new QuestionBankPopUpWindow(getActivity(), 8, questionBankBean.getQusetion(), questionBankBean.getAnalysis(),
                questionBankBean.getAnwser());
        popUpWindow.showAtLocationPopupWindow(itemClick);
    }

    /**
     * A null collection flag from the adapter means the question is not collected yet, so the
     * request adds it; otherwise the request cancels it. schoolId must parse as an int, or
     * Integer.parseInt throws before any request is sent.
     */
    @Override
    public void OnQuestionCollect(CompoundButton buttonView, final int pos) {
        loadingDialog.show();
        // pos indexes questionList, so the adapter must be showing that same list. The question is
        // captured now so the reply updates this object even if the list is replaced meanwhile.
        final QuestionBankBean question = questionList.get(pos);
        if (questionsAdapter.getCollectionFlag(pos) == null) {
            ClassTestService.questionCollection(question.getId(), "add", Uid, Integer.parseInt(schoolId), new ClassTestService.ClassTestCallBack<ClassTestMsgBean>() {
                @Override
                public void onSuccess(ClassTestMsgBean result) {
                    // Success needs a non-null reply, a success meta and data equal to 1. Anything
                    // else shows a failure toast and leaves the mark unchanged.
                    if (result != null && result.getMeta().isSuccess() && result.getData() == 1) {
                        ToastUtil.showText("收藏成功");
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
                        // A null flag marks the question as no longer collected, which matches the
                        // null test used for the next tap.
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


    /**
     * b is the checkbox's new state. Unticking removes entries whose id matches and resets the
     * question's score to 0; ticking adds the question only when no entry has its id, so repeated
     * ticks never create duplicates.
     */
    @Override
    public void OnQuestionSelect(CompoundButton buttonView, final int pos, boolean b, QuestionBankBean questionBankBean) {
        if (!b) {
            if (isContains(questionBankBean)) {
                for (int i = 0; i < selectQuestionList.size(); i++) {
                    if (questionBankBean.getId().equals(selectQuestionList.get(i).getId())) {
                        questionBankBean.setScore(0.00);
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
        // The counter always shows the list size after the change, whichever branch ran.
        selectedSubjectsNumTv.setText(String.valueOf(selectQuestionList.size()));

    }


    /**
     * Linear scan that compares by getId, so two different objects with the same id count as the
     * same question.
     */
    private boolean isContains(QuestionBankBean questionBankBean) {
        for (QuestionBankBean bankBean : selectQuestionList) {
            if (bankBean.getId().equals(questionBankBean.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called at the end of every question-load outcome. It stops whichever spinner started the
     * load, pull-down or load-more, and also closes the general loading dialog.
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
    public void onDetach() {
        super.onDetach();
        // Replaces the selection with a new empty list. Any list chooseList or DataHolder still
        // holds is left as it is.
        selectQuestionList = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        selectQuestionList = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the counter when the screen returns, for example after selectedTopicBackList
        // changed the selection while another activity was in front.
        selectedSubjectsNumTv.setText(String.valueOf(selectQuestionList.size()));
    }

    /**
     * Fired by the tree loaders only after a non-empty tree has been given to the adapter.
     */
    interface CallBack {
        void onSuccess();
    }

    /**
     * A null element means no node is chosen, so the query covers the whole source. Otherwise the
     * node's id becomes knowledgeCode. The adapter's reported type replaces treeType, and paging
     * restarts at 1.
     */
    @Override
    public void onTreeContentClick(Element element, int type) {
        pageNum = 1;
        loadingDialog.show();
        questionList = new ArrayList<>();
        treeType = type;
        flag = false;
        if (element == null) {
            knowledgeCode = "";
        } else {
            knowledgeCode = element.getId();
        }
        // No default branch here, so an unexpected treeFlag sets knowledgeCode without sending any
        // request.
        switch (treeFlag) {
            case "1":
                getRefenenceBookQuestionList("", "", 0);
                break;
            case "2":
                getRefenenceBookQuestionList(bookId, "", 0);
                break;
            case "3":
                getRefenenceBookQuestionList("", bookId, 0);
                break;
        }
        selectedSubjectsNumTv.setText(String.valueOf(selectQuestionList.size()));
    }

    /**
     * A click that only expands or collapses a node changes nothing but the flag; no query is
     * sent.
     */
    @Override
    public void onTreeItemClick(int position) {
        flag = false;
    }


    /**
     * Pull-down reload goes through the same path as the retry tap.
     */
    @Override
    public void onRefresh() {
        refresh();
    }


    /**
     * Reloads page 1 of the current source with every current filter. netType 0 means an empty
     * reply is reported as an empty library.
     */
    public void refresh() {
        pageNum = 1;
        switch (treeFlag) {
            case "2":
                getRefenenceBookQuestionList(bookId, "", 0);
                break;
            case "3":
                getRefenenceBookQuestionList("", bookId, 0);
                break;
            default:
                getRefenenceBookQuestionList("", "", 0);
                break;
        }
    }


    /**
     * Raises the page before the request and passes netType 1, so an empty reply reads as no
     * further questions and the rows are appended.
     */
    @Override
    public void onLoadMore() {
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
     * Each of the three first-load requests calls this when it finishes. Example: if types and
     * questions finish first, nothing closes; the difficulty reply then finds all three true and
     * closes the dialog.
     */
    private void loadingDataIsOver() {
        if (isDifficultyLoad && isQuestionLoad && isQuestionTypeLoad) {
            fristLoadingDialog.cancelDialog();
        }
    }

    /**
     * Adopts the list edited on the picked-topics screen as the selection. chooseList and
     * selectQuestionList become the same object, and the adapter redraws the ticks for the rows
     * already shown.
     */
    public void selectedTopicBackList(ArrayList<QuestionBankBean> backList) {
        chooseList = backList;
        selectQuestionList = backList;
        questionsAdapter.setList(questionList, backList);
        selectedSubjectsNumTv.setText(String.valueOf(selectQuestionList.size()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from request 2 closes the host activity; any other result leaves the
        // screen as it is.
        if (requestCode == 2 && resultCode == 1) {
            getActivity().finish();
        }
    }

    /**
     * Clears the selection with new empty lists, leaving the loaded questions in place, and
     * redraws the ticks and the counter.
     */
    public void clearData() {
        chooseList = new ArrayList<>();
        selectQuestionList = new ArrayList<>();
        questionsAdapter.setList(questionList, selectQuestionList);
        selectedSubjectsNumTv.setText(String.valueOf(selectQuestionList.size()));
    }

    /**
     * Searches the current tree with the field's text. "1" calls getLikeKnowledge for the school
     * and subject, "2" calls getLikeSupplementaryInfo with bookId, and "3" calls
     * selectLikeTextBookNode with bookId. All three reply into treeClassBack.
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
     * Shared callback for every tree search. It rebuilds the roots and full list from the matches
     * and hands them to the adapter without an id map, leaving elementMap as it was.
     */
    ClassTestService.ClassTestCallBack<ClassTestTreeBean> treeClassBack = new ClassTestService.ClassTestCallBack<ClassTestTreeBean>() {
        @Override
        public void onSuccess(ClassTestTreeBean result) {
            if (result.getMeta().isSuccess()) {
                fristTitleBeans = new ArrayList<Element>();
                allElements = new ArrayList<Element>();
                for (int i = 0; i < result.getData().size(); i++) {
                    Element element = new Element(result.getData().get(i).getName(), result.getData().get(i).getLevel(), result.getData().get(i).getId(), result.getData().get(i).getPId(), result.getData().get(i).isHasChildren(), false, result.getData().get(i).getRecordId());
                    if (result.getData().get(i).getLevel() == 0) {
                        fristTitleBeans.add(element);
                    }
                    allElements.add(element);
                }
                // Search results are always shown as tree type 0, whichever source was searched.
                treeType = 0;
                knowledgePointAdapter.setData(fristTitleBeans, allElements, treeType);
            } else {
                ToastUtil.showText("系统异常");
            }
            // Every path marks the search done and closes the general dialog, so a failed search
            // does not leave a dialog open.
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
