/*
 * Shows a teacher's homework for one class as a paged pull-to-refresh list, beside a chapter tree
 * for the chosen textbook. onCreateView binds the views, starts the textbook request and sets up
 * the tree and list adapters. The textbook callback picks a material id and loads its chapter
 * nodes into the tree. The homework list stays empty until updataClasslistAdapter supplies a class
 * id. After that, refresh, load more, class switching, answer publishing and onResume all reload
 * through getHomeworkList and share pageNum and mClassId.
 */
package com.example.administrator.teacherclient.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.assignhomework.AssignHomeworkActivity;
import com.example.administrator.teacherclient.activity.homework.classtest.ClassTestActivity;
import com.example.administrator.teacherclient.activity.homework.correcthomework.CorrectHomeworkActivity;
import com.example.administrator.teacherclient.activity.homework.correcthomework.HomeworkCorrectActivity;
import com.example.administrator.teacherclient.activity.homework.correcthomework.HomeworkSubmitStateActivity;
import com.example.administrator.teacherclient.activity.homework.correcthomework.PublishedWorkActivity;
import com.example.administrator.teacherclient.activity.homework.excellenthomework.ExcellentHomeworkActivity;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.HomeCorrectHomeworkAdapter;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.SelectClassPopupWindowAdapter;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.common.SupplementWorkBean;
import com.example.administrator.teacherclient.bean.homework.correcthomework.ClassInfoBean;
import com.example.administrator.teacherclient.bean.homework.correcthomework.CorrectHomeworkBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetTextBookInfoBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestSelectTextBookNodeBean;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.data.service.Homework.CorrectService;
import com.example.administrator.teacherclient.data.service.RequestCallbackXx;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.PopBottomView;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.Element;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.TreeBlueAdapter;
import com.example.administrator.teacherclient.ui.view.homework.classtest.ShowBookLocalDataPopWindow;
import com.example.administrator.teacherclient.ui.view.homework.classtest.TeacherPopBean;
import com.example.administrator.teacherclient.ui.view.personal.ShowPopCleanCacheWindow;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.ScreenUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查作业
 */

public class ReadOverFragment extends BaseFragment {

    /**
     * A static field keeps one fragment until that fragment is destroyed. Until then getInstance()
     * returns the same object every time, along with its page number, class id and material id.
     */
    private static ReadOverFragment instance;

    /**
     * setUserVisibleHint can be called before onCreate, so this flag keeps updataChapterAdapter
     * from running until the fragment has been created.
     */
    protected boolean isCreated = false;//是否被创建

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, after which
     * the bound view fields are null.
     */
    private Unbinder unbinder;
    /**
     * Nulled by unbind in onDestroyView, which is why stopRefreshLayout checks it before use.
     */
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
    }

    /**
     * The one list object handed to the adapter in initHomeworkAdapter; getHomeworkList appends to
     * it and clears it in place rather than replacing it.
     */
    private List<CorrectHomeworkBean> mCorrectHomework;
    private HomeCorrectHomeworkAdapter mHomeCorrectHomeworkAdapter;

    /**
     * Null until updataClasslistAdapter picks a class; it is sent with every list request and
     * passed to the activities opened from a row, and onResume reloads only once it is set.
     */
    private String mClassId;//班级id
    /**
     * Filled by getTextBookInfo from preferences or the first textbook; showTextBookPop does
     * nothing while it is empty.
     */
    private String mMaterialId;//教材id

    /**
     * Set only by clicks in the chapter tree; updataChapterAdapter compares it with the chapter id
     * stored in preferences.
     */
    private String mChaperId;//章节id
    private String mChaperName;//章节名称

    /**
     * Created by initPopClass once classes are known; until then showClassPop does nothing.
     */
    private PopBottomView mSelectClassPopupWindow;//切换班级
    private SelectClassPopupWindowAdapter mAdapterClass;
    private ListView mClassLv;

    /**
     * One-based page index; load more raises it before the request, and a failed load-more lowers
     * it back so the next pull asks for the same page.
     */
    private int pageNum = 1;

    /**
     * Level-0 chapter nodes. The three tree containers are created in initTreeAdapter, cleared and
     * refilled together in getTextBookTreeData, and then handed to the tree adapter.
     */
    private ArrayList<Element> firstTitleBeansTextBook;
    /**
     * Every chapter node, in the order the server returned them.
     */
    private ArrayList<Element> allElementsTextBook;
    /**
     * The same nodes keyed by their id.
     */
    private Map<String, Element> elementMap;

    private TreeBlueAdapter treeBlueAdapterTextBook;

    @BindView(R.id.tv_bookeid)
    TextView mTvTeachingMaterial;

    @BindView(R.id.tv_btn_class)
    TextView mTvBtnClass;
    @BindView(R.id.lv_homework)
    ListView mLvHomework;

    @BindView(R.id.lv_knowledge)
    ListView mLvKnowledge;

    @BindView(R.id.ly_no_data)
    View ly_no_data;

    @BindView(R.id.ly_no_data_chapter)
    View ly_no_data_chapter;

    /**
     * Starts empty and is replaced by the application's class list in updataClasslistAdapter.
     */
    private List<ClassInfoBean> mClassList = new ArrayList<>();

    /**
     * The last successful textbook-info response, given to the textbook picker so it can list the
     * choices.
     */
    private ClassTestGetTextBookInfoBean result;

    public static ReadOverFragment getInstance() {
        if (instance == null) {
            instance = new ReadOverFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.home_read_over_fragment, null);
        // Binding must come first, because the calls below use refreshLayout, mLvKnowledge and
        // mLvHomework.
        unbinder = ButterKnife.bind(this, v);
        isActiviy = true;
        getTextBookInfo();
        initTreeAdapter();
        initHomeworkAdapter();
        return v;
    }

    /**
     * Kept in a field so the popup's own button callbacks can dismiss it; it is rebuilt on each
     * publish-answer tap.
     */
    private ShowPopCleanCacheWindow showPopCleanCacheWindow;

    /**
     * Wires pull-to-refresh and load-more to getHomeworkList, then attaches the list adapter and
     * the row and button handlers.
     */
    private void initHomeworkAdapter() {
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Load-more happens only on an explicit pull, never automatically, and not when the rows
        // do not fill the screen.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1, and getHomeworkList(true) clears the old
                // rows only once the response arrives.
                pageNum = 1;
                getHomeworkList(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNum++;
                getHomeworkList(false);
            }
        });

        // Created here and shared with the adapter, so every later change to mCorrectHomework is
        // what the adapter shows.
        mCorrectHomework = new ArrayList<>();

        mHomeCorrectHomeworkAdapter = new HomeCorrectHomeworkAdapter(getActivity(), mCorrectHomework);
        mLvHomework.setAdapter(mHomeCorrectHomeworkAdapter);
        mLvHomework.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tap is handled only when isFastClick() returns true.
                if (isFastClick()) {
                    CorrectHomeworkBean dataBean = mCorrectHomework.get(position);
                    // A homework whose questions are all objective ("1") or that has no
                    // submissions only shows a toast. Any other homework opens the correction
                    // screen with its id, type, name and score flag.
                    if ("1".equals(dataBean.getIsChoose())) {
                        ToastUtil.showText(R.string.txt_not_correct_objective);
                    } else if ("0".equals(dataBean.getSubmitCount().trim())) {
                        ToastUtil.showText(R.string.txt_work_not_student_commit);
                    } else {
                        Intent intent = new Intent(getActivity(), HomeworkCorrectActivity.class);
                        intent.putExtra("homeworkId", dataBean.getHomewordId());
                        intent.putExtra("classId", mClassId);
                        intent.putExtra("homeworkType", dataBean.getHomeworkType());
                        intent.putExtra("homeworkName", dataBean.getPracticeTitle());
                        intent.putExtra("scoreSettingFlag", dataBean.getScoreSettingFlag());
                        // Request code 1 is not read back in onActivityResult; on return, onResume
                        // reloads the list.
                        startActivityForResult(intent, 1);
                    }
                }
            }
        });

        // Handles the two row buttons: see the submit state, and publish the answer.
        mHomeCorrectHomeworkAdapter.setOnSeeSubmitStateListener(new HomeCorrectHomeworkAdapter.OnSeeSubmitStateListener() {
            @Override
            public void onSeeSubmitStateListener(CorrectHomeworkBean correctHomeworkBean) {
                startStatisticsHomeworkActivity(correctHomeworkBean);
            }

            @Override
            public void onPublishedAnswerListener(final CorrectHomeworkBean correctHomeworkBean) {
                if (isFastClick()) {
                    // Example: submit count "30" and total "32" differ, so hasNotSubmitted is true
                    // and the tip shows 32 - 30 = 2 students missing. Equal strings give the plain
                    // confirmation tip.
                    boolean hasNotSubmitted = true;//有学生未提交
                    if (correctHomeworkBean.getSubmitCount().equals(correctHomeworkBean.getTotalCount())) {
                        hasNotSubmitted = false;
                    }

                    String tipsContent = UiUtil.getString(R.string.txt_confirm_publish_answer);
                    if (hasNotSubmitted) {
                        // Both counts must parse as integers here; Integer.valueOf throws
                        // otherwise.
                        tipsContent = String.format(UiUtil.getString(R.string.have_not_submit_publish_answer), Integer.valueOf(correctHomeworkBean.getTotalCount()) - Integer.valueOf(correctHomeworkBean.getSubmitCount()));
                    }

                    // Confirming publishes the answer, and the centre button opens the
                    // submit-state screen for this homework instead.
                    showPopCleanCacheWindow
                            = new ShowPopCleanCacheWindow(getActivity()
                            , UiUtil.getString(R.string.tips)
                            , tipsContent
                            , UiUtil.getString(R.string.see_list), 8
                            , hasNotSubmitted
                            , new ShowPopCleanCacheWindow.ConfirmInterface() {
                        @Override
                        public void confirm() {
                            // The popup closes before the request, so a second confirm cannot be
                            // sent from it.
                            showPopCleanCacheWindow.canclePopUpWindow();
                            new HttpImpl().updPublishedAnswer(correctHomeworkBean.getHomewordId(), new HttpInterface() {
                                @Override
                                public void success(String response) {
                                    SupplementWorkBean bean = new Gson().fromJson(response, SupplementWorkBean.class);
                                    // Counts as success only when the body parses, meta reports
                                    // success and the data flag is true; anything else takes the
                                    // failure path.
                                    if (bean != null && bean.getMeta() != null && bean.getMeta().isSuccess() && bean.isData()) {
                                        ToastUtil.showText(UiUtil.getString(R.string.published_answer_success));
                                        // The response can arrive after the fragment is detached,
                                        // so the reload runs only while it is still added.
                                        if (isAdded()) {
                                            pageNum = 1;
                                            // Emptying the list and pushing it to the adapter
                                            // removes the stale rows before page 1 is fetched
                                            // again.
                                            mCorrectHomework.clear();
                                            mHomeCorrectHomeworkAdapter.updataList(mCorrectHomework);
                                            getHomeworkList(true);
                                        }
                                    } else {
                                        publishedAnswerFail();
                                    }
                                }

                                @Override
                                public void fail(String message) {
                                    publishedAnswerFail();
                                }

                                @Override
                                public void netError() {
                                    publishedAnswerFail();
                                }
                            });
                        }
                    }, new ShowPopCleanCacheWindow.CenterBtnInterface(){
                        @Override
                        public void onCenterBtnClick() {
                            showPopCleanCacheWindow.canclePopUpWindow();
                            startStatisticsHomeworkActivity(correctHomeworkBean);
                        }
                    });
                    showPopCleanCacheWindow.showAtLocationPopupWindow();
                }
            }
        });
    }

    /**
     * Shows the failure toast only while the fragment is still added, because network callbacks
     * may arrive late.
     */
    private void publishedAnswerFail() {
        if (isAdded()) {
            ToastUtil.showText(UiUtil.getString(R.string.published_answer_fail));
        }
    }

    /**
     * Opens the submit-state screen with the row's counts and the current class; an empty useDis
     * is sent as "0", the same default getHomeworkList uses when the key is absent.
     */
    private void startStatisticsHomeworkActivity(CorrectHomeworkBean correctHomeworkBean) {
        Intent intent = new Intent(getActivity(), HomeworkSubmitStateActivity.class);
        String useDis = correctHomeworkBean.getUseDis();
        intent.putExtra("homeworkId", correctHomeworkBean.getHomewordId());
        if (TextUtils.isEmpty(useDis)) {
            useDis = "0";
        }
        intent.putExtra("useDis", useDis);
        intent.putExtra("classId", mClassId);
        intent.putExtra("answerPublicTime", correctHomeworkBean.getAnswerPublicTime());
        intent.putExtra("totalNum", correctHomeworkBean.getTotalCount());
        intent.putExtra("commitStateNum", correctHomeworkBean.getSubmitCount());
        intent.putExtra("lateCommitStateNum", correctHomeworkBean.getLateCommitStateNum());
        intent.putExtra("notCorrectNum", correctHomeworkBean.getCorrectCount());
        intent.putExtra("homeworkName", correctHomeworkBean.getPracticeTitle());
        startActivityForResult(intent, 1);
    }

    /**
     * Fetches page pageNum, 10 rows per page, for the teacher id from preferences and mClassId.
     * isClearList replaces the rows; otherwise the page is appended.
     */
    public void getHomeworkList(final boolean isClearList) {
        String teacherId = SharePreferenceUtil.getUid(getActivity());
        CorrectService.getHomeworkList(getActivity(), pageNum, 10, teacherId, "1", -1, "2", mClassId, false, new RequestCallbackXx() {
            @Override
            public void doCallback(ResultModel model) {
                try {
                    // The response data is expected to be a JSON array of homework objects.
                    JSONArray dataList = (JSONArray) model.getData();
                    // Clearing happens when the response arrives, not when the request is sent, so
                    // the old rows stay visible while loading.
                    if (isClearList) {
                        pageNum = 1;
                        mCorrectHomework.clear();
                        mHomeCorrectHomeworkAdapter.notifyDataSetChanged();
                    }

                    // Example: after page 1 gave 10 rows, a load-more for page 2 returning 10
                    // objects appends them, and the list holds 20.
                    for (int i = 0; i < dataList.length(); i++) {
                        JSONObject dataInfo = dataList.getJSONObject(i);
                        // Every key read with getString or getInt is required; a missing one
                        // throws JSONException and the rows built so far are kept.
                        String assistantName = dataInfo.getString("assistantName");
                        String homeworkId = dataInfo.getString("homeworkId");
                        String homeworkTitle = dataInfo.getString("homeworkTitle");
                        String className = dataInfo.getString("className");
                        String sendTime = dataInfo.getString("sendTime");
                        String endTime = dataInfo.getString("endTime");
                        String answerPublicTime = dataInfo.getString("answerPublicTime");
                        String commitStateNum = dataInfo.getString("commitStateNum");
                        String totalNum = dataInfo.getString("totalNum");
                        String lateCommitStateNum = dataInfo.getString("lateCommitStateNum");
                        String notCorrectNum = dataInfo.getString("notCorrectNum");
                        String correctNum = dataInfo.getString("correctNum");
                        String subjectName = dataInfo.getString("subjectName");
                        String answerPublishState = dataInfo.getString("answerPublishState");
                        int homeworkType = dataInfo.getInt("homeworkType");
                        String isChoose = dataInfo.getString("isChoose");//"1"：全是客观题
                        int scoreSettingFlag = dataInfo.getInt("scoreSettingFlag");
                        String useDis = "0";
                        // useDis is the only optional field and falls back to "0".
                        if (dataInfo.has("useDis")) {
                            useDis = dataInfo.getString("useDis");
                        }

                        CorrectHomeworkBean dataBean = new CorrectHomeworkBean(homeworkId, "", homeworkTitle, className, endTime, commitStateNum, lateCommitStateNum, notCorrectNum, correctNum, totalNum, answerPublicTime, sendTime,useDis,answerPublishState,scoreSettingFlag);
                        dataBean.setSubjectName(subjectName);
                        dataBean.setHomeworkType(homeworkType);
                        dataBean.setIsChoose(isChoose);
                        dataBean.setAssistantName(assistantName);
                        mCorrectHomework.add(dataBean);
                    }

                    // The adapter is refreshed once after the loop, not once per row.
                    mHomeCorrectHomeworkAdapter.updataList(mCorrectHomework);
                    // The empty view appears only when no rows remain; it is null-checked because
                    // the view may already be unbound.
                    if (ly_no_data != null && mCorrectHomework.size() == 0) {
                        ly_no_data.setVisibility(View.VISIBLE);
                    } else if (ly_no_data != null) {
                        ly_no_data.setVisibility(View.GONE);
                    }
                    stopRefreshLayout();
                } catch (JSONException e) {
                    // On a parse error the partial list is still shown and the refresh animations
                    // are stopped.
                    e.printStackTrace();
                    mHomeCorrectHomeworkAdapter.updataList(mCorrectHomework);
                    stopRefreshLayout();
                }

            }

            @Override
            public void onErorr(String erorr) {
                // Only a load-more rolls back its page increment; a refresh stays at page 1.
                if (!isClearList) {
                    pageNum--;
                }
                stopRefreshLayout();
            }
        });
    }

    /**
     * Ends both the header and footer animations, since one method serves refresh and load-more
     * alike.
     */
    private void stopRefreshLayout() {
        if (refreshLayout != null) { //视图未绑定时为空
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * Each visibility change redraws the chapter tree if needed, but only after onCreate has run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isCreated) {
            updataChapterAdapter();
        }
    }

    /**
     * Reloads page 1 and the chapter tree only after a class has been chosen; the first load comes
     * from updataClasslistAdapter instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(mClassId)) {
            pageNum = 1;
            getHomeworkList(true);
            updataChapterAdapter();
        }
    }

    /**
     * Dismisses a popup that is already showing, then shows it centred only if there are classes
     * to list.
     */
    private void showClassPop() {
        if (mSelectClassPopupWindow != null) {
            if (mSelectClassPopupWindow.isShowing()) {
                mSelectClassPopupWindow.dismiss();
            }
            if (mClassList != null && mClassList.size() > 0) {
                mSelectClassPopupWindow.showFromCenter();
            }
        }
    }

    /**
     * Takes the class list from the application, selects its first class, rebuilds the class popup
     * and loads page 1. With a null or empty list nothing changes. The fragment must be attached,
     * because getActivity() is used to inflate.
     */
    public void updataClasslistAdapter() {
        mClassList = MyApplication.getInstance().getClassList();
        if (mClassList != null && mClassList.size() > 0) {
            mClassId = mClassList.get(0).getClassId();
            mTvBtnClass.setText(mClassList.get(0).getClassName());
            // A new popup view is inflated on every call, and initPopClass replaces the previous
            // popup.
            View popView = getActivity().getLayoutInflater().inflate(R.layout.pop_list_to_be_changed, null);
            initPopClass(popView);

            getHomeworkList(true);
        }
    }

    private void initPopClass(View popView) {
        // The popup is a third of the screen width wide and as tall as its content.
        mSelectClassPopupWindow = new PopBottomView(popView, ScreenUtil.getWidth(getActivity()) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSelectClassPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mSelectClassPopupWindow.setTouchable(true);
        mSelectClassPopupWindow.setFocusable(true);

        TextView cancel = (TextView) popView.findViewById(R.id.list_to_be_changed_cancel);
        mClassLv = (ListView) popView.findViewById(R.id.lv_list_to_be_changed);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectClassPopupWindow.dismiss();
            }
        });

        mAdapterClass = new SelectClassPopupWindowAdapter(mClassList, getActivity());
        mClassLv.setAdapter(mAdapterClass);

        mClassLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking the class already shown only closes the popup; another class resets to
                // page 1 and reloads.
                if (!mClassId.equals(mClassList.get(position).getClassId())) {
                    mClassId = mClassList.get(position).getClassId();
                    mTvBtnClass.setText(mClassList.get(position).getClassName());
                    pageNum = 1;
                    getHomeworkList(true);
                }
                mSelectClassPopupWindow.dismiss();
            }
        });
    }

    /**
     * The question button passes 1 and the answer-card button passes 0.
     */
    private void startAssignHomeworkActivity(int showpage) {
        Intent intentHomework = new Intent();
        intentHomework.setClass(getActivity(), AssignHomeworkActivity.class);
        intentHomework.putExtra("showpage", showpage);
        startActivity(intentHomework);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    /**
     * Empty; loading is driven by onCreateView, onResume and updataClasslistAdapter instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... param) {

    }

    @OnClick({R.id.btn_homework_question, R.id.btn_homework_answer_card, R.id.ly_bookeid, R.id.btn_all_homework
            , R.id.btn_examples, R.id.tv_btn_class, R.id.published_work_btn, R.id.btn_more_test})
    public void onViewClicked(View view) {
        // Each id bound in the annotation is routed here; the first two open assignment with a
        // different page, and the rest open a popup or another screen.
        switch (view.getId()) {
            case R.id.btn_homework_question:
                startAssignHomeworkActivity(1);
                break;
            case R.id.btn_homework_answer_card:
                startAssignHomeworkActivity(0);
                break;
            case R.id.tv_btn_class:
                showClassPop();
                break;
            case R.id.ly_bookeid:
                showTextBookPop();

                break;
            case R.id.btn_more_test:
                ActivityUtil.toActivity(getActivity(), new Intent(getActivity(), ClassTestActivity.class));
                break;
            case R.id.btn_all_homework:
                ActivityUtil.toActivity(getActivity(), new Intent(getActivity(), CorrectHomeworkActivity.class));
                break;
            case R.id.btn_examples:
                ActivityUtil.toActivity(getActivity(), new Intent(getActivity(), ExcellentHomeworkActivity.class));
                break;
            case R.id.published_work_btn:
                ActivityUtil.toActivity(getActivity(), new Intent(getActivity(), PublishedWorkActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Opens only after a material id is known. Choosing a different textbook updates the label,
     * clears the stored chapter id and reloads the chapter tree; choosing the same one does
     * nothing.
     */
    private void showTextBookPop() {
        if (!TextUtils.isEmpty(mMaterialId)) {
            ShowBookLocalDataPopWindow showBookLocalDataPopWindow = new ShowBookLocalDataPopWindow(getActivity(), result, mMaterialId, new ShowBookLocalDataPopWindow.SelectTextBookCallBack() {
                @Override
                public void selectTextBook(TeacherPopBean textBook) {
                    if (textBook != null && !mMaterialId.equals(textBook.getId())) {
                        mMaterialId = textBook.getId();
                        SharePreferenceUtil.clearMaterialChapterId();
                        mTvTeachingMaterial.setText(textBook.getName());
                        getTextBookTreeData(mMaterialId);
                    }
                }
            });
            showBookLocalDataPopWindow.showPopWindow();
        }
    }


    /**
     * Requests the textbook list for the role, school and subject stored in preferences, then
     * loads the chapter tree for the chosen material.
     */
    private void getTextBookInfo() {
        ClassTestService.getTextBookInfo(SharePreferenceUtil.getRole(), SharePreferenceUtil.getSchoolId(), "", SharePreferenceUtil.getSubjectId(), new ClassTestService.ClassTestCallBack<ClassTestGetTextBookInfoBean>() {
            @Override
            public void onSuccess(ClassTestGetTextBookInfoBean data) {
                if (data != null && data.getData() != null) {
                    result = data;
                    String name = "";
                    // A stored material id is kept when it matches a returned textbook, whose name
                    // becomes the label. A stored id matching none is still kept, and the label is
                    // left empty.
                    mMaterialId = SharePreferenceUtil.getMaterialId();
                    if (!TextUtils.isEmpty(mMaterialId)) {
                        for (int i = 0; i < data.getData().size(); i++) {
                            if (mMaterialId != null && mMaterialId.equals(data.getData().get(i).getId())) {
                                mMaterialId = data.getData().get(i).getId();
                                name = data.getData().get(i).getTextbookName();
                                break;
                            }
                        }
                    } else {
                        // With no stored id, the first textbook is chosen and saved under
                        // "material"; with an empty list nothing is chosen, yet the tree request
                        // below still runs with that value.
                        if (data.getData().size() > 0) {
                            mMaterialId = data.getData().get(0).getId();
                            SharePreferenceUtil.setValue("material", mMaterialId);
                            name = data.getData().get(0).getTextbookName();
                        }
                    }
                    // The view may be unbound by the time the response arrives.
                    if (mTvTeachingMaterial != null) {
                        mTvTeachingMaterial.setText(name);
                    }
                    getTextBookTreeData(mMaterialId);
                }
            }

            // Errors, cancellation and completion are ignored, so the label and tree keep their
            // previous contents.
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
     * Creates the tree containers and adapter. A tap on a node's content records its id and name
     * as the selected chapter, while a plain item tap does nothing.
     */
    private void initTreeAdapter() {
        firstTitleBeansTextBook = new ArrayList<>();

        allElementsTextBook = new ArrayList<>();

        elementMap = new HashMap<>();

        treeBlueAdapterTextBook = new TreeBlueAdapter(getContext(), LayoutInflater.from(getContext()));

        mLvKnowledge.setAdapter(treeBlueAdapterTextBook);

        treeBlueAdapterTextBook.setOnTreeViewListener(new TreeBlueAdapter.OnTreeViewListener() {
            @Override
            public void onTreeContentClick(Element element, int action) {
                mChaperId = element.getId();
                mChaperName = element.getContentText();
            }

            @Override
            public void onTreeItemClick(int position) {
            }
        });
    }


    //章节变化时刷新章节列表显示
    private void updataChapterAdapter() {
        // Redraws the tree only when a chapter has been tapped and it differs from the chapter id
        // stored in preferences.
        if (mChaperId != null && !mChaperId.equals(SharePreferenceUtil.getChapterId())) {
            if (treeBlueAdapterTextBook != null) {
                treeBlueAdapterTextBook.setNotifyDataData();
            }
        }
    }


    //获取教材章节
    private void getTextBookTreeData(final String textBookId) {
        // The callback's result parameter is the chapter-node response, not the textbook-info
        // field of the same name.
        ClassTestService.selectTextBookNode(textBookId, new ClassTestService.ClassTestCallBack<ClassTestSelectTextBookNodeBean>() {
            @Override
            public void onSuccess(ClassTestSelectTextBookNodeBean result) {
                // On success the three containers are emptied first, so nodes from a previous
                // textbook never mix with the new ones.
                if (result.getMeta().isSuccess()) {
                    firstTitleBeansTextBook.clear();
                    allElementsTextBook.clear();
                    elementMap.clear();
                    if (result.getData() != null && result.getData().size() > 0) {
                        if (ly_no_data_chapter != null) {
                            ly_no_data_chapter.setVisibility(View.GONE);
                        }
                        for (int i = 0; i < result.getData().size(); i++) {
                            ClassTestSelectTextBookNodeBean.DataBean data = result.getData().get(i);
                            // Each node keeps its level, id and parent id; the tree adapter uses
                            // these to link children to parents through elementMap.
                            Element element = new Element(data.getName(), data.getLevel(), data.getId(), data.getPId(), data.isHasChildren(), false, data.getRecordId());
                            element.settId(data.gettId());
                            element.setBookId(textBookId);
                            // Only level-0 nodes become roots; deeper nodes are reached through
                            // the map and the full list.
                            if (data.getLevel() == 0) {
                                firstTitleBeansTextBook.add(element);
                            }
                            allElementsTextBook.add(element);
                            elementMap.put(element.getId(), element);
                            element.gettId();
                        }

                        treeBlueAdapterTextBook.setData(firstTitleBeansTextBook, elementMap, allElementsTextBook, 1);
                    } else {
                        if (ly_no_data_chapter != null) {
                            ly_no_data_chapter.setVisibility(View.VISIBLE);
                        }
                        ToastUtil.showText("未检索到教材");
                    }
                } else {
                    ToastUtil.showText("系统异常");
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Clears the static reference only if it still points to this fragment, so a newer one held by
     * getInstance is not dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null, which the null checks in the async
        // callbacks rely on.
        unbinder.unbind();//回收ButterKnife
    }
}
