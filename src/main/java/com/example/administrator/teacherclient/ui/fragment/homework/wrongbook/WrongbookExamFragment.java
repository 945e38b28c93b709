/*
 * Shows a teacher's wrong-question book by exam, with exams on one side and the wrong questions of
 * the selected exam and class on the other. getExamListForTeacherErrorBook loads a page of exams
 * for the subject, category, period and grade; on page 1 it selects the first exam and chains into
 * getHomeworkListForTeacherErrorBook, which loads that exam's questions for the current class tab.
 * The ids, the period and two page counters live in fields shared by the refresh listeners, the
 * period popup, the class tabs, exam taps and the per-question delete, archive and collect
 * actions. Each of these resets the relevant page counter to 1 before reloading. refreshDataParam
 * must supply the grade, subject and class list before any request can succeed.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.wrongbook;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.wrongbook.WrongBookActivityNew;
import com.example.administrator.teacherclient.activity.homework.wrongbook.WrongBookDetailAnswerActivity;
import com.example.administrator.teacherclient.activity.homework.wrongbook.WrongQuestionExpandActivity;
import com.example.administrator.teacherclient.adapter.homework.wrongbook.WrongBookExamAdapter;
import com.example.administrator.teacherclient.adapter.homework.wrongbook.WrongBookQuestionExamAdapter;
import com.example.administrator.teacherclient.bean.BaseBean;
import com.example.administrator.teacherclient.bean.homework.wrongbook.GetErrorListNewBean;
import com.example.administrator.teacherclient.bean.homework.wrongbook.GradeSubjectClassBean;
import com.example.administrator.teacherclient.bean.homework.wrongbook.WrongBookExamBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.QuestionsManagementService;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.view.common.ShowPopWrongOperstionWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.PopBottomView;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopDeleteTemplateConfirmWindow;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.ScreenUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;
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

/**
 * The host activity must be a WrongBookActivityNew, because the loading-dialog helpers cast
 * getActivity() to it.
 */
public class WrongbookExamFragment extends BaseFragment {

    /**
     * Shared instance handed out by getInstance; it is created on the first call and reused
     * until that fragment is destroyed.
     */
    private static WrongbookExamFragment instance;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.smart_refresh_layout_question)
    SmartRefreshLayout mSmartRefreshLayoutQuestion;
    @BindView(R.id.ly_no_data)
    View ly_no_data;
    @BindView(R.id.ly_no_data_question)
    View ly_no_data_question;
    @BindView(R.id.listview_wrong_list)
    ListView mLvList;
    @BindView(R.id.listview_wrong_list_question)
    ListView mLvListQuestion;
    @BindView(R.id.layout_loading)
    View mLoadingView;
    /**
     * Sent unchanged with both the exam request and the question request, and passed on to the
     * expand screen.
     */
    private int mSubjectId;
    private WrongBookExamAdapter mAdapterWrongBook;
    private WrongBookQuestionExamAdapter mAdapterWrongBookQuestion;
    /**
     * Backing list of the exam adapter; created empty in initAdapter and replaced by the response
     * list on page 1, then appended to on later pages.
     */
    private List<WrongBookExamBean.ExamDataListBean> mListDataList;
    /**
     * Questions of the selected exam; it is never null after initAdapter, since responses replace
     * it only with a list already checked for null.
     */
    private List<GetErrorListNewBean.DataBean.ListBean> mListDataListQuestion;
    private LoadingDialog dialog;
    @BindView(R.id.common_tab_class)
    SegmentTabLayout mSegmentTabLayout;
    /**
     * Tab titles built from mListDataClass, one per class, in the same order so a tab position
     * indexes both arrays.
     */
    private String[] mTabDataClass;
    private List<GradeSubjectClassBean.DataBeanGradeClassSubject> mListDataClass;
    /**
     * Set by setSubjectCategory, but initTabAdapter and each tab selection overwrite it with the
     * chosen class's type code.
     */
    private int mSubjectCategory;
    /**
     * Empty or null here blocks every question request; it comes from the class list, never from a
     * setter.
     */
    private String mClassId;
    private String mGradeId;

    /**
     * Callers get the same fragment object until it is destroyed, so ids, the period and the page
     * counters carry over between uses.
     */
    public static WrongbookExamFragment getInstance() {
        if (instance == null) {
            instance = new WrongbookExamFragment();
        }
        return instance;
    }

    /**
     * Asks the host activity for its modal loading dialog; skipped once the fragment is detached
     * and getActivity() is null.
     */
    private void showDialog() {
        if (getActivity() != null) {
            ((WrongBookActivityNew) getActivity()).showLoadingDialog(true);
        }
    }

    /**
     * Closes both the host's dialog and the inline loading view that question loads show, so it
     * covers either kind of spinner.
     */
    private void cancelDialog() {
        if (getActivity() != null) {
            ((WrongBookActivityNew) getActivity()).cancelLoadingDialog();
        }
        if (mLoadingView != null && mLoadingView.getVisibility() == View.VISIBLE) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen before the init calls, since each of them touches a bound view.
        View view = inflater.inflate(R.layout.fragment_wrong_book, container, false);
        ButterKnife.bind(this, view);

        // initPopTime runs first so mPeriod already holds a value before any exam request can be
        // sent.
        initPopTime();
        initAdapter();
        initSmartRefreshLayout();
        return view;
    }


    /**
     * Ends whichever gesture the layout is running, refresh or load-more, so its header or footer
     * stops spinning; refresh is reported as not successful.
     */
    private void smartRefreshLayoutSetting(SmartRefreshLayout smartRefreshLayout) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(false);
            smartRefreshLayout.finishLoadmore();
        }
    }


    private void initSmartRefreshLayout() {

        //设置 Header 为 Material风格
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        //设置 Footer 为 经典样式
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mSmartRefreshLayout.setEnableAutoLoadmore(false);
        mSmartRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, which also makes the response handler replace the
                // list and reselect the first exam.
                mPageNum = 1;
                getExamListForTeacherErrorBook(false);
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter is raised before the request, so the handler sees a value above 1
                // and appends instead of replacing.
                mPageNum++;
                getExamListForTeacherErrorBook(false);
            }
        });
        mSmartRefreshLayoutQuestion.setRefreshHeader(new MaterialHeader(getActivity()));
        //设置 Footer 为 经典样式
        mSmartRefreshLayoutQuestion.setRefreshFooter(new ClassicsFooter(getActivity()));
        mSmartRefreshLayoutQuestion.setEnableAutoLoadmore(false);
        mSmartRefreshLayoutQuestion.setEnableLoadmoreWhenContentNotFull(false);
        mSmartRefreshLayoutQuestion.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The question list keeps refresh enabled; resetting to page 1 replaces its rows
                // with the fresh response.
                mPageNumQuestion = 1;
                getHomeworkListForTeacherErrorBook(false);
            }
        });
        mSmartRefreshLayoutQuestion.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Next question page for the same exam and class; the response is appended to
                // mListDataListQuestion.
                mPageNumQuestion++;
                getHomeworkListForTeacherErrorBook(false);
            }
        });
    }

    /**
     * Period picker built once in initPopTime and reused for each tap on the period button.
     */
    private PopBottomView mSelectTimePopupWindow;

    /**
     * Dismisses a popup that is still showing before showing it again from the centre, and shows
     * nothing when there are no period labels.
     */
    private void showClassPop() {
        if (mSelectTimePopupWindow != null) {
            if (mSelectTimePopupWindow.isShowing()) {
                mSelectTimePopupWindow.dismiss();
            }
            if (mListTime != null && mListTime.length > 0) {
                mSelectTimePopupWindow.showFromCenter();
            }
        }
    }


    @BindView(R.id.btn_tv_time)
    TextView mTvTime;
    /**
     * Period labels, read from string resources when the fragment object is constructed; index i
     * pairs with mTimeIdList[i].
     */
    private String[] mListTime = {
            UiUtil.getString(R.string.a_week),
            UiUtil.getString(R.string.one_month),
            UiUtil.getString(R.string.three_month),
            UiUtil.getString(R.string.half_a_year),
            UiUtil.getString(R.string.one_year),
            UiUtil.getString(R.string.more_than_a_year),
    };
    /**
     * Period codes sent to the server, parallel to mListTime; the popup's click position indexes
     * both.
     */
    private int[] mTimeIdList = {1, 2, 3, 4, 5, 6};
    /**
     * Current period code; starts at mTimeIdList[2], which is 3, with the third label shown.
     */
    private int mPeriod;

    /**
     * Sets the default period and builds the period popup, one third of the screen wide, listing
     * each label through a SimpleAdapter.
     */
    private void initPopTime() {
        mPeriod = mTimeIdList[2];
        mTvTime.setText(mListTime[2]);
        // The popup layout is inflated without a parent because it becomes the content of a popup
        // window, not part of the fragment's views.
        View popView = getActivity().getLayoutInflater().inflate(R.layout.pop_list_to_be_changed, null);
        mSelectTimePopupWindow = new PopBottomView(popView, ScreenUtil.getWidth(getActivity()) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSelectTimePopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mSelectTimePopupWindow.setTouchable(true);
        mSelectTimePopupWindow.setFocusable(true);

        TextView cancel = (TextView) popView.findViewById(R.id.list_to_be_changed_cancel);
        TextView mTitle = (TextView) popView.findViewById(R.id.tv_title);
        mTitle.setText(R.string.chose_time);
        ListView mListView = (ListView) popView.findViewById(R.id.lv_list_to_be_changed);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectTimePopupWindow.dismiss();
            }
        });

        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = 0; i < mListTime.length; i++) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("name", mListTime[i]);
            data.add(item);
        }
        SimpleAdapter simAdapt = new SimpleAdapter(getActivity(), data, R.layout.pop_item_text, new String[]{"name"}, new int[]{R.id.textView});
        mListView.setAdapter(simAdapt);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSelectTimePopupWindow.dismiss();
                // Choosing the period already in use closes the popup without a request;
                // otherwise, e.g. position 4 sets mPeriod to 5 and reloads exams from page 1 with
                // the dialog.
                if (mPeriod != mTimeIdList[position]) {
                    mPeriod = mTimeIdList[position];
                    mTvTime.setText(mListTime[position]);
                    mPageNum = 1;
                    getExamListForTeacherErrorBook(true);
                }

            }
        });
    }

    /**
     * A null list is ignored and the tabs stay as they were; a non-null list rebuilds the tabs and
     * selects the first class.
     */
    public void setListDataClass(List<GradeSubjectClassBean.DataBeanGradeClassSubject> listDataClass) {
        if (listDataClass != null) {
            mListDataClass = listDataClass;
            initTabAdapter();
        }
    }


    /**
     * With an empty class list the tab strip gets no titles and mSubjectCategory and mClassId keep
     * their earlier values, so question requests may still be blocked by an empty class id.
     */
    public void initTabAdapter() {
        mTabDataClass = new String[mListDataClass.size()];
        if (mListDataClass.size() > 0) {
            mSubjectCategory = mListDataClass.get(0).getClassTypeCode();
            mClassId = mListDataClass.get(0).getId();
        }
        for (int i = 0; i < mListDataClass.size(); i++) {
            mTabDataClass[i] = mListDataClass.get(i).getClassName();
        }
        mSegmentTabLayout.setTabData(mTabDataClass);
        // Tab 0 matches the class whose code and id were just copied into the fields.
        mSegmentTabLayout.setCurrentTab(0);
        mSegmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching class only reloads questions for the already selected exam; the exam
                // list is left alone even though mSubjectCategory changes.
                mSubjectCategory = mListDataClass.get(position).getClassTypeCode();
                mClassId = mListDataClass.get(position).getId();
                mPageNumQuestion = 1;
                getHomeworkListForTeacherErrorBook(true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * The setters below only store values; nothing is reloaded until refreshData or another action
     * sends a request.
     */
    public void setSubjectId(int subjectId) {
        mSubjectId = subjectId;
    }

    public void setSubjectCategory(int subjectCategory) {
        mSubjectCategory = subjectCategory;
    }

    /**
     * Returns the first class's id until another tab is chosen, or null before any class list has
     * been set.
     */
    public String getClassId() {
        return mClassId;
    }

    public void setGradeId(String gradeId) {
        mGradeId = gradeId;
    }

    public int getSubjectCategory() {
        return mSubjectCategory;
    }

    /**
     * Exam whose questions are shown; set from the selected exam row and also used by delete and
     * archive.
     */
    private String mExamId;

    /**
     * Page counters for the two lists; 1 means replace the list, anything higher means append to
     * it.
     */
    private int mPageNum = 1;//页码
    private int mPageNumQuestion = 1;
    /**
     * Loads one page of exams, optionally with the host dialog; on page 1 with results it goes on
     * to load questions, which later closes the dialog via showNoDataViewQuestion.
     */
    public void getExamListForTeacherErrorBook(boolean isShowDialog) {
        if(isShowDialog){
            showDialog();
        }
        new HttpImpl().getExamListForTeacherErrorBook(mSubjectId, mSubjectCategory, mPeriod, mGradeId, mPageNum,
                new HttpInterface() {
                    @Override
                    public void success(String response) {
                        // An empty body or the literal text null is treated as no data, and only
                        // the exam empty view is updated.
                        if (!TextUtils.isEmpty(response)&&!"null".equals(response)) {
                            WrongBookExamBean bookExamBean = new Gson().fromJson(response, WrongBookExamBean.class);
                            // Without a successful meta flag the exam list is left unchanged and
                            // the dialog is closed here, since no question load follows.
                            if (bookExamBean.getMeta() != null && bookExamBean.getMeta().isSuccess()) {
                                if (bookExamBean.getData() != null && bookExamBean.getData().getList() != null) {
                                    // A first page replaces the list and moves the selection back
                                    // to row 0, so the question page is reset to match the new
                                    // exam.
                                    if (mPageNum == 1) {
                                        mPageNumQuestion = 1;
                                        mListDataList = bookExamBean.getData().getList();
                                        mAdapterWrongBook.updataData(mListDataList);
                                        mAdapterWrongBook.setSelectedPosition(0);
                                    } else {
                                        mListDataList.addAll(bookExamBean.getData().getList());
                                        mAdapterWrongBook.updataData(mListDataList);
                                    }
                                    if (mListDataList.size() > 0) {
                                        if (mPageNum == 1) {
                                            // Reads the exam at the selected position, which is 0
                                            // right after page 1 was applied, and loads its
                                            // questions with the inline loading view.
                                            mExamId = mListDataList.get(mAdapterWrongBook.getSelectedPosition()).getExamId();
                                            getHomeworkListForTeacherErrorBook(true);
                                        }
                                    }else{
                                        // With no exams the question side is cleared as well, so
                                        // it cannot keep showing questions of an exam no longer
                                        // listed.
                                        mListDataListQuestion.clear();
                                        mAdapterWrongBookQuestion.updataData(mListDataListQuestion);
                                        showNoDataViewQuestion();
                                    }
                                }
                                // Runs after any successful meta, with or without data, so the
                                // refresh footer always stops and the empty view follows the list
                                // size.
                                showNoDataView();
                            }else {
                                showNoDataView();
                                cancelDialog();
                            }
                        }else{
                            showNoDataView();
                        }
                    }

                    @Override
                    public void fail(String error) {
                        showNoDataView();
                        cancelDialog();
                    }

                    @Override
                    public void netError() {
                        showNoDataView();
                        cancelDialog();
                    }

                });
    }
    /**
     * Loads one page of questions for mExamId, mGradeId and mClassId; it returns without a
     * request, and without touching any view, when there are no exams or any of these ids is
     * empty.
     */
    private void getHomeworkListForTeacherErrorBook(boolean isShowLoading) {

        if (mListDataList == null || mListDataList.size() == 0 || TextUtils.isEmpty(mExamId) || TextUtils.isEmpty(mGradeId)) {
            return;
        }
        if(TextUtils.isEmpty(mClassId)){
            return;
        }
        // Uses the inline loading view, not the host dialog; cancelDialog later hides both.
        if (isShowLoading) {
            if(mLoadingView!=null) {
                mLoadingView.setVisibility(View.VISIBLE);
            }
        }

        // The 0 argument is passed unchanged, as in the delete, archive and expand calls.
        new HttpImpl().getExamErrorBookForTeacher(mExamId, mGradeId, mClassId, mSubjectId, mSubjectCategory, 0, mPageNumQuestion, new HttpInterface() {

            @Override
            public void success(final String response) {
                // The list update waits 300 ms on a Handler bound to the calling thread's Looper
                // before parsing and applying the response.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(response)&&!"null".equals(response)) {
                            GetErrorListNewBean msgBean = new Gson().fromJson(response, GetErrorListNewBean.class);
                            // A response without data or list keeps the current rows but still
                            // ends the spinners through showNoDataViewQuestion.
                            if (msgBean.getData() != null && msgBean.getData().getList() != null) {
                                // Page 1 replaces the rows, e.g. after switching exam or class;
                                // later pages append to the rows already shown.
                                if (mPageNumQuestion == 1) {
                                    mListDataListQuestion = msgBean.getData().getList();
                                    mAdapterWrongBookQuestion.updataData(mListDataListQuestion);
                                } else {
                                    mListDataListQuestion.addAll(msgBean.getData().getList());
                                    mAdapterWrongBookQuestion.updataData(mListDataListQuestion);
                                }
                            }
                            showNoDataViewQuestion();
                        }else{
                            showNoDataViewQuestion();
                        }
                    }
                }, 300);
            }

            @Override
            public void fail(String error) {
                showNoDataViewQuestion();
            }

            @Override
            public void netError() {
                showNoDataViewQuestion();
            }
        });
    }

    /**
     * Ends the question layout's refresh or load-more, shows the empty view when no questions are
     * held, and closes any loading indicator.
     */
    private void showNoDataViewQuestion() {
        smartRefreshLayoutSetting(mSmartRefreshLayoutQuestion);
        if (ly_no_data_question != null) {
            // Safe to read the size because mListDataListQuestion is set in initAdapter before any
            // request can finish.
            if (mListDataListQuestion.size() == 0) {
                ly_no_data_question.setVisibility(View.VISIBLE);
            } else {
                ly_no_data_question.setVisibility(View.GONE);
            }
        }
        cancelDialog();
    }

    /**
     * Same as showNoDataViewQuestion for the exam side, but it does not close the loading dialog.
     */
    private void showNoDataView(){
        smartRefreshLayoutSetting(mSmartRefreshLayout);
            if (ly_no_data != null) {
                if (mListDataList.size() == 0) {
                    ly_no_data.setVisibility(View.VISIBLE);
                } else {
                    ly_no_data.setVisibility(View.GONE);
                }
            }
    }

    /**
     * Opens the per-question action menu; type 1 confirms then deletes, type 2 archives, type 3
     * toggles collection using isCheck.
     */
    private void showPop(final View view, final int position, final GetErrorListNewBean.DataBean.ListBean bean) {
        ShowPopWrongOperstionWindow pop = new ShowPopWrongOperstionWindow(getActivity(), bean.getQuestionCollectionFlag());
        pop.setOnClickCallBack(new ShowPopWrongOperstionWindow.OnClickCallBack() {
            @Override
            public void callback(int type, boolean isCheck) {
                switch (type) {
                    case 1://删除

                        ShowPopDeleteTemplateConfirmWindow showPopDeleteTemplateConfirmWindow = new ShowPopDeleteTemplateConfirmWindow(getActivity(),
                                new EventHandlingInterface() {

                                    @Override
                                    public void onHandle(Object data, boolean isConfirm) {
                                        // The delete request runs from the confirm callback
                                        // without looking at isConfirm, passing an empty string
                                        // and 0 alongside the exam and question bank ids.
                                        new HttpImpl().deleteErrorBookArchiveInfo(mExamId, "", bean.getQuestionBankId(), 0, new HttpInterface() {
                                            @Override
                                            public void success(String response) {
                                                // Both pages go back to 1, so the exam list is
                                                // reloaded and the first exam is selected again,
                                                // which in turn reloads its questions.
                                                mPageNumQuestion = 1;
                                                mPageNum = 1;
                                                getExamListForTeacherErrorBook(true);
                                            }

                                            @Override
                                            public void fail(String error) {
                                                ToastUtil.showText("操作失败");
                                            }

                                            @Override
                                            public void netError() {
                                                ToastUtil.showText("操作失败");
                                            }
                                        });

                                    }
                                }, getString(R.string.delete), getString(R.string.delete_wrong_question));

                        showPopDeleteTemplateConfirmWindow.showAtLocationPopupWindow(view);

                        break;
                    case 2://归档
                        // Archive uses the same arguments as delete and on success reloads the
                        // same way, landing on the first exam.
                        new HttpImpl().updateErrorBookArchiveInfo(mExamId, "", bean.getQuestionBankId(), 0, new HttpInterface() {
                            @Override
                            public void success(String response) {
                                mPageNumQuestion = 1;
                                mPageNum = 1;
                                getExamListForTeacherErrorBook(true);
                            }

                            @Override
                            public void fail(String error) {
                                ToastUtil.showText("操作失败");
                            }

                            @Override
                            public void netError() {
                                ToastUtil.showText("操作失败");
                            }
                        });
                        break;
                    case 3://收藏
                        // position is the row in mListDataListQuestion that the adapter reported
                        // for the tapped item.
                        collection(isCheck, position);
                        break;
                    default:
                        break;
                }
            }
        });
        pop.showPopupWindow(view, 0, 0);
    }

    /**
     * Adds the question to or removes it from the teacher's collection, sending add when isChecked
     * is true and cancel otherwise.
     */
    private void collection(final boolean isChecked, final int position) {
        // User and school ids come from shared preferences rather than from fields of this
        // fragment.
        String  createUser  =  SharePreferenceUtil.getUid(getActivity());
        String      schoolId    =  SharePreferenceUtil.getSchoolId(getActivity());

        QuestionsManagementService.questionCollection(getActivity(), mListDataListQuestion.get(position).getQuestionBankId(), isChecked?"add":"cancel", createUser, schoolId,
                new RequestCallback() {
                    @Override
                    public void doCallback(ResultModel model) {
                        // The callback's data is cast to BaseBean; only a non-null model with a
                        // successful meta updates the row.
                        if(model != null && model.getData() != null){
                            BaseBean bean0 = (BaseBean) model.getData();
                            if(bean0.getMeta() != null && bean0.getMeta().isSuccess()){
                                // The local flag is changed only after the server accepts, so the
                                // row shows 1 when collected and 0 when not.
                                if(isChecked){
                                    mListDataListQuestion.get(position).setQuestionCollectionFlag(1);
                                }else{
                                    mListDataListQuestion.get(position).setQuestionCollectionFlag(0);
                                }
                                mAdapterWrongBookQuestion.notifyDataSetChanged();
                            } else {
                                ToastUtil.showText("操作失败");
                            }
                        } else {
                            ToastUtil.showText("操作失败");
                        }
                    }
                });
    }


    /**
     * Creates both adapters with empty lists and wires the exam row taps and the question row
     * callbacks; the list fields must exist before any response handler runs.
     */
    private void initAdapter() {
        mListDataList = new ArrayList<>();
        mAdapterWrongBook = new WrongBookExamAdapter(getActivity(), mListDataList);
        mLvList.setAdapter(mAdapterWrongBook);
        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the exam that is already selected does nothing; another row selects it
                // and reloads its questions from page 1.
                if (position != mAdapterWrongBook.getSelectedPosition()) {
                    mAdapterWrongBook.setSelectedPosition(position);
                    mExamId = mListDataList.get(position).getExamId();
                    mPageNumQuestion = 1;
                    getHomeworkListForTeacherErrorBook(true);
                }


            }
        });
        mListDataListQuestion = new ArrayList<>();
        mAdapterWrongBookQuestion = new WrongBookQuestionExamAdapter(getActivity());
        mAdapterWrongBookQuestion.updataData(mListDataListQuestion);

        mAdapterWrongBookQuestion.setOnClickMicClassListner(new WrongBookQuestionExamAdapter.OnClickMicClassListner() {
            @Override
            public void onOperationClick(View view, int position, GetErrorListNewBean.DataBean.ListBean bean) {
                showPop(view, position, bean);
            }

            @Override
            public void onExpandClick(int position) {
                // Passes every id the current view is filtered by, plus the tapped question's bank
                // id, so the next screen can narrow down to that question.
                Intent       intent       = new Intent(getActivity(), WrongQuestionExpandActivity.class);
                intent.putExtra("exam_id", mExamId);
                intent.putExtra("grade_id", mGradeId);
                intent.putExtra("subject_category", mSubjectCategory);
                intent.putExtra("class_id", mClassId);
                intent.putExtra("subjectId", mSubjectId);
                intent.putExtra("question_bank_id", mListDataListQuestion.get(position).getQuestionBankId());
                intent.putExtra("error_book_type",0);
                ActivityUtil.toActivity(getActivity(), intent);
            }

            @Override
            public void onMicClassClick(Intent intent) {
                // The intent comes ready-built from the adapter; it is started only when
                // isFastClick returns true.
                if (isFastClick()) {
                    ActivityUtil.toActivity(getActivity(), intent);
                }
            }

            @Override
            public void onContentClick(View view, final int position) {
                // Builds the question text and the answer string for the detail screen from the
                // tapped row, guarded by isFastClick.
                if (isFastClick()) {
                    StringBuffer questionContent = new StringBuffer();
                    StringBuffer answer = new StringBuffer();
                    // The content path comes first; a null path adds nothing.
                    if(mListDataListQuestion.get(position).getQuestionContentPathStr()!=null) {
                        questionContent.append(mListDataListQuestion.get(position).getQuestionContentPathStr());
                    }
                    // For each option block with an answer, its info is appended and the answer
                    // numbered by block, e.g. answers A then C give "1.A 2.C "; options A to J are
                    // appended whenever they are not null.
                    for (int i = 0; i < mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().size(); i++) {
                        if(mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getQuestionAnswer()!=null) {
                            questionContent.append(mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionInfo());
                            answer.append((i+1)+"."+ mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getQuestionAnswer()+" ");
                        }
                        if( mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionA() != null){
                            questionContent.append( mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionA());
                        }
                        if( mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionB() != null){
                            questionContent.append( mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionB());
                        }
                        if( mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionC() != null){
                            questionContent.append( mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionC());
                        }
                        if( mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionD() != null){
                            questionContent.append( mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionD());
                        }
                        if( mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionE() != null){
                            questionContent.append( mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionE());
                        }
                        if( mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionF() != null){
                            questionContent.append( mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionF());
                        }


                        if( mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionG() != null){
                            questionContent.append( mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionG());
                        }
                        if( mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionH() != null){
                            questionContent.append( mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionH());
                        }
                        if( mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionI() != null){
                            questionContent.append( mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionI());
                        }
                        if( mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionJ() != null){
                            questionContent.append( mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionJ());
                        }
                    }
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), WrongBookDetailAnswerActivity.class);
                    // String.valueOf on a StringBuffer passes its current text, which may be empty
                    // when no part was added.
                    intent.putExtra("questionContent",String.valueOf(questionContent));
                    intent.putExtra("getQuestionAnalysisPath",mListDataListQuestion.get(position).getQuestionAnalysisPath());
                    intent.putExtra("answer",String.valueOf(answer));
                    startActivity(intent);

                }

            }

        });
        mLvListQuestion.setAdapter(mAdapterWrongBookQuestion);
    }


    /**
     * The time button is the only bound click; it opens the period popup.
     */
    @OnClick({R.id.btn_tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tv_time:
                showClassPop();
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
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
     * Left empty, so nothing loads on its own; loading starts from refreshDataParam or
     * refreshData.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Stores all parameters and loads only while isFirstLoad is false, setting it true so later
     * calls are ignored; setListDataClass runs after setSubjectCategory, so a non-empty class list
     * replaces that category with the first class's code.
     */
    public void refreshDataParam(String gradeId, int subjectId,int subjectCategory, List<GradeSubjectClassBean.DataBeanGradeClassSubject> listDataClass) {
        if(!isFirstLoad) {
            isFirstLoad=true;
            setGradeId(gradeId);
            setSubjectId(subjectId);
            setSubjectCategory(subjectCategory);
            setListDataClass(listDataClass);
            refreshData();
        }
    }

    /**
     * Ignores its arguments and reloads the exam page currently set in mPageNum with the dialog
     * shown.
     */
    @Override
    public void refreshData(Object... args) {
        getExamListForTeacherErrorBook(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only clears the shared reference when it still points at this object, so a newer
        // instance stays in place.
        if (instance == this) {
            instance = null;
        }
    }

}
