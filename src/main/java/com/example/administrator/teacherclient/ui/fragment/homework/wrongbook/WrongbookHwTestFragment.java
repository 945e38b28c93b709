/*
 * Shows a teacher's wrong-question book as two linked, paged lists. The left list holds homework
 * filtered by a time period. The right list holds the questions students got wrong in the selected
 * homework, for the class chosen in the tab bar. The host supplies subject, useDis and the class
 * list through refreshDataParam, which loads page one of the homework list. A successful first
 * page selects its first row and chains into the question request. Both lists keep page counters
 * that reset to 1 when the selection or filter changes, rise on load-more and roll back on
 * failure. Question rows open a pop-up to delete, update or favourite a question.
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
import com.example.administrator.teacherclient.adapter.homework.wrongbook.WrongBookAdapter;
import com.example.administrator.teacherclient.adapter.homework.wrongbook.WrongBookQuestionAdapter;
import com.example.administrator.teacherclient.bean.BaseBean;
import com.example.administrator.teacherclient.bean.homework.wrongbook.GetHomewoErrorListBean;
import com.example.administrator.teacherclient.bean.homework.wrongbook.GradeSubjectClassBean;
import com.example.administrator.teacherclient.bean.homework.wrongbook.WrongBookHwTestBean;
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
 * getActivity() to that type whenever the fragment is attached.
 */
public class WrongbookHwTestFragment extends BaseFragment {

    @BindView(R.id.listview_wrong_list)
    ListView mLvList;
    @BindView(R.id.listview_wrong_list_question)
    ListView mLvListQuestion;
    @BindView(R.id.ly_no_data_question)
    View ly_no_data_question;
    @BindView(R.id.common_tab_class)
    SegmentTabLayout mSegmentTabLayout;
    @BindView(R.id.btn_tv_time)
    TextView mTvTime;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.smart_refresh_layout_question)
    SmartRefreshLayout mSmartRefreshLayoutQuestion;
    @BindView(R.id.layout_loading)
    View mLoadingView;
    @BindView(R.id.ly_no_data)
    View ly_no_data;
    private WrongBookAdapter mAdapterWrongBook;
    private WrongBookQuestionAdapter mAdapterWrongBookQuestion;
    private PopBottomView mSelectTimePopupWindow;
    /**
     * Homework rows. A first-page response replaces this list and later pages are appended to it;
     * the adapter's selected index into it decides mHomeWrokId.
     */
    private List<WrongBookHwTestBean.HwTestDataListBean> mListDataList;
    /**
     * Homework whose wrong questions are shown. It is set from the first row of a fresh page one
     * or from a row click, and while it is empty getHomeErrorBookForTeacher does not send a
     * request.
     */
    private String mHomeWrokId;
    /**
     * Wrong-question rows for the current homework and class. Adapter positions from the question
     * callbacks index straight into this list.
     */
    private List<GetHomewoErrorListBean.DataBean.ListBean> mListDataListQuestion;
    private List<GradeSubjectClassBean.DataBeanGradeClassSubject> mListDataClass;
    /**
     * Passed unchanged to the homework-list request; only setUseDis writes it.
     */
    private int mUseDis;
    private int mSubjectId;
    /**
     * Labels shown in the period picker. They are paired by index with mTimeIdList, so both arrays
     * must keep the same length and order.
     */
    private String[] mListTime = {
            UiUtil.getString(R.string.a_week),
            UiUtil.getString(R.string.one_month),
            UiUtil.getString(R.string.three_month),
            UiUtil.getString(R.string.half_a_year),
            UiUtil.getString(R.string.one_year),
            UiUtil.getString(R.string.more_than_a_year)
    };

        /**
         * Created lazily on the first getInstance call; every later call returns that same object.
         */
        private static WrongbookHwTestFragment instance;
        public static WrongbookHwTestFragment getInstance() {
            if (instance == null ){
                instance= new WrongbookHwTestFragment();
            }
            return instance;
        }

    /**
     * Period ids sent to the server, matched by index with mListTime. For example, picking the
     * third label sends 3, and the first entry is the default period.
     */
    private int[] mTimeIdList = {1, 2, 3, 4, 5, 6};
    private int mPeriod;
    /**
     * One-based page of the homework list.
     */
    private int mPageNum = 1;
    /**
     * Id of the selected class tab. While it is empty, no question request is sent.
     */
    private String mClassId;
    private int mPageNumQuestion = 1;
    /**
     * Class type code of the selected tab, exposed to the host through getSubjectCategory.
     */
    private int mSubjectCategory;

    @Override
    protected void lazyLoad() {
    }

    /**
     * Skipped when the fragment is detached and getActivity() returns null, so a late callback
     * does not crash on the cast.
     */
    private void showDialog() {
        if (getActivity() != null) {
            ((WrongBookActivityNew) getActivity()).showLoadingDialog(true);
        }
    }

    /**
     * Closes both the host dialog used by homework loads and the inline mLoadingView used by
     * question loads, so a single call clears whichever indicator is showing.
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
        // Binding must come first, because the three init methods use the bound views. initPopTime
        // also sets the default period before any request can be made.
        View view = inflater.inflate(R.layout.fragment_wrong_book, container, false);
        ButterKnife.bind(this, view);
        initPopTime();
        initAdapter();
        initSmartRefreshLayout();
        return view;
    }

    /**
     * Ends any running refresh and load-more animation so the layout can take the next gesture. A
     * null layout is ignored, for calls that arrive before the views are bound.
     */
    private void smartRefreshLayoutSetting(SmartRefreshLayout smartRefreshLayout) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(false);
            smartRefreshLayout.finishLoadmore();
        }
    }

    private void initSmartRefreshLayout() {
        // The homework list only pages forward. Pull-to-refresh is disabled, so the refresh
        // listener below does not fire from a pull gesture.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mSmartRefreshLayout.setEnableAutoLoadmore(false);
        // Load-more is not offered while the rows do not fill the screen.
        mSmartRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page one makes the success branch replace the list rather than
                // append to it.
                mPageNum = 1;
                getHomeworkListForTeacherErrorBook(false);
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is raised before the request and is rolled back if the
                // request fails, so the next load-more asks for the same page again.
                mPageNum++;
                getHomeworkListForTeacherErrorBook(false);
            }
        });
        // Unlike the homework list, the question list leaves pull-to-refresh enabled, so pulling
        // reloads page one for the current homework and class.
        mSmartRefreshLayoutQuestion.setRefreshHeader(new MaterialHeader(getActivity()));
        mSmartRefreshLayoutQuestion.setRefreshFooter(new ClassicsFooter(getActivity()));
        mSmartRefreshLayoutQuestion.setEnableAutoLoadmore(false);
        mSmartRefreshLayoutQuestion.setEnableLoadmoreWhenContentNotFull(false);
        mSmartRefreshLayoutQuestion.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPageNumQuestion = 1;
                getHomeErrorBookForTeacher(false);
            }
        });
        mSmartRefreshLayoutQuestion.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Same raise-before-request rule as the homework list; fail and netError in
                // getHomeErrorBookForTeacher step the counter back.
                mPageNumQuestion++;
                getHomeErrorBookForTeacher(false);
            }
        });
    }

    /**
     * Opens the time-period picker. A picker that is already showing is dismissed first and then
     * shown again, centred.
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

    /**
     * Builds the period picker once per view. The default is the first period, the width is a
     * third of the screen, and each row shows one label through a SimpleAdapter.
     */
    private void initPopTime() {
        mPeriod = mTimeIdList[0];
        mTvTime.setText(mListTime[0]);
        // Inflated with a null parent because the view's parent is the popup window, not a layout
        // in this fragment.
        View popView = getActivity().getLayoutInflater().inflate(R.layout.pop_list_to_be_changed, null);
        mSelectTimePopupWindow = new PopBottomView(popView, ScreenUtil.getWidth(getActivity()) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSelectTimePopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mSelectTimePopupWindow.setTouchable(true);
        mSelectTimePopupWindow.setFocusable(true);
        TextView cancel = (TextView) popView.findViewById(R.id.list_to_be_changed_cancel);
        TextView tv_title = (TextView) popView.findViewById(R.id.tv_title);
        tv_title.setText(R.string.chose_time);
        ListView mListView = (ListView) popView.findViewById(R.id.lv_list_to_be_changed);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectTimePopupWindow.dismiss();
            }
        });
        // Each label is stored under the key "name", which the SimpleAdapter below maps to
        // R.id.textView.
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < mListTime.length; i++) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("name", mListTime[i]);
            data.add(item);
        }
        SimpleAdapter simAdapt = new SimpleAdapter(getActivity(), data, R.layout.pop_item_text, new String[]{"name",}, new int[]{R.id.textView});
        mListView.setAdapter(simAdapt);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSelectTimePopupWindow.dismiss();
                // Picking the period already in use only closes the picker. A new period reloads
                // from page one with the dialog; for example, position 2 sets mPeriod to 3 and
                // shows the three_month label.
                if (mPeriod != mTimeIdList[position]) {
                    mTvTime.setText(mListTime[position]);
                    mPeriod = mTimeIdList[position];
                    mPageNum = 1;
                    getHomeworkListForTeacherErrorBook(true);
                }
            }
        });

    }

    /**
     * 设置班级数据
     */
    public void setListDataClass(List<GradeSubjectClassBean.DataBeanGradeClassSubject> listDataClass) {
        // A null list is ignored, so the existing tabs and class selection stay as they are.
        if (listDataClass != null) {
            this.mListDataClass = listDataClass;
            initTabAdapter();
        }
    }

    /**
     * Must not run before a class list has been set, because it calls mListDataClass.size()
     * without a null check.
     */
    public void initTabAdapter() {
        // The tab titles are rebuilt from the class list, and the first class (with its class type)
        // becomes the current one.
        mTabDataClass = new String[mListDataClass.size()];
        if (mListDataClass.size() > 0) {
            mClassId = mListDataClass.get(0).getId();
            mSubjectCategory = mListDataClass.get(0).getClassTypeCode();
        }
        for (int i = 0; i < mListDataClass.size(); i++) {
            mTabDataClass[i] = mListDataClass.get(i).getClassName();
        }
        // With an empty class list, no tab data or listener is set, and mClassId keeps whatever
        // value it had before.
        if (mTabDataClass.length > 0) {
            mSegmentTabLayout.setTabData(mTabDataClass);
            mSegmentTabLayout.setCurrentTab(0);
            mSegmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Switching class keeps the current homework, resets question paging and
                    // reloads the questions with the inline loading view.
                    mClassId = mListDataClass.get(position).getId();
                    mSubjectCategory = mListDataClass.get(position).getClassTypeCode();
                    mPageNumQuestion = 1;
                    getHomeErrorBookForTeacher(true);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        }
    }

    /**
     * Tab titles in the same order as mListDataClass, so a tab position is also an index into that
     * list.
     */
    private String[] mTabDataClass;

    public void setUseDis(int mUseDis) {
        this.mUseDis = mUseDis;
    }

    public void setSubjectId(int mSubjectId) {
        this.mSubjectId = mSubjectId;
    }

    /**
     * Lets the host read the current class selection.
     */
    public String getClassId() {
        return mClassId;
    }

    public int getSubjectCategory() {
        return mSubjectCategory;
    }

    /**
     * Runs only while isFirstLoad is false; the first call sets it, and later calls do nothing
     * until something clears it. Subject, useDis and classes are stored before refreshData,
     * because the homework request reads them and the chained question request needs mClassId.
     */
    public void refreshDataParam(int subjectId, int useDis, List<GradeSubjectClassBean.DataBeanGradeClassSubject> listDataClass) {
        if (!isFirstLoad) {
            isFirstLoad = true;
            setSubjectId(subjectId);
            setUseDis(useDis);
            setListDataClass(listDataClass);
            refreshData();
        }
    }

    /**
     * Requests the homework page for the current subject, useDis, period and mPageNum. Page one
     * replaces the list and selects row 0; later pages are appended. Only a non-empty page one
     * chains into the question request, and that request's completion closes the dialog opened
     * here.
     */
    public void getHomeworkListForTeacherErrorBook(boolean isShowDailog) {
        if (isShowDailog) {
            showDialog();
        }
        new HttpImpl().getHomeworkListForTeacherErrorBook(mSubjectId, mUseDis, mPeriod, mPageNum, new HttpInterface() {
            @Override
            public void success(String response) {
                // An empty body or the literal text "null" counts as no data: only the empty view
                // and animations are updated, and the dialog is left open.
                if (!TextUtils.isEmpty(response) && !"null".equals(response)) {
                    Gson gson = new Gson();
                    WrongBookHwTestBean bean = gson.fromJson(response, WrongBookHwTestBean.class);
                    // When meta reports failure, the dialog is closed here, because no question
                    // request will follow to close it.
                    if (bean.getMeta() != null && bean.getMeta().isSuccess()) {
                        if (bean.getData() != null && bean.getData().getList() != null) {

                            if (mPageNum == 1) {
                                // A new first page moves the selection back to row 0, so question
                                // paging starts over as well.
                                mPageNumQuestion = 1;
                                mListDataList = bean.getData().getList();
                                mAdapterWrongBook.updataData(mListDataList);
                                mAdapterWrongBook.setSelectedPosition(0);
                            } else {
                                // Appended pages leave the selected row and its questions
                                // untouched, so no question reload follows.
                                mListDataList.addAll(bean.getData().getList());
                                mAdapterWrongBook.updataData(mListDataList);
                            }
                            if (mListDataList.size() > 0) {
                                if (mPageNum == 1) {
                                    // For example, if page one returns five rows, row 0's homework
                                    // id is selected and its first question page is loaded with
                                    // the inline view. The completion of that load also closes the
                                    // host dialog.
                                    mHomeWrokId = mListDataList.get(mAdapterWrongBook.getSelectedPosition()).getHomeworkId();
                                    getHomeErrorBookForTeacher(true);
                                }
                            } else {
                                // An empty first page clears any questions from the previous
                                // homework. showNoDataViewQuestion then shows the empty view and
                                // closes the dialog.
                                mListDataListQuestion.clear();
                                mAdapterWrongBookQuestion.updataData(mListDataListQuestion);
                                showNoDataViewQuestion();
                            }
                        }
                    } else {
                        cancelDialog();
                    }
                    // Runs on every parsed response, so the load-more animation always stops and
                    // the empty view tracks mListDataList.
                    showNoDataView();
                } else {
                    showNoDataView();
                }
            }

            @Override
            public void fail(String message) {
                // The guard keeps the page number from dropping below one when page one itself
                // fails.
                if (mPageNum > 1) {
                    mPageNum--;
                }
                showNoDataView();
                cancelDialog();
            }

            @Override
            public void netError() {
                if (mPageNum > 1) {
                    mPageNum--;
                }
                showNoDataView();
                cancelDialog();
            }
        });
    }

    /**
     * Questions need a non-empty homework list, a class id and a homework id. Without them it only
     * stops the question layout's animations and closes both loading indicators, including a
     * dialog opened by a homework load.
     */
    private void getHomeErrorBookForTeacher(boolean isShowLoading) {
        if (mListDataList == null || mListDataList.size() == 0 || TextUtils.isEmpty(mClassId) || TextUtils.isEmpty(mHomeWrokId)) {
            smartRefreshLayoutSetting(mSmartRefreshLayoutQuestion);
            cancelDialog();
            return;
        }
        // Question loads use the inline mLoadingView rather than the host dialog.
        if (isShowLoading && mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
        new HttpImpl().getHomeErrorBookForTeacher(mHomeWrokId, mClassId, 0, mPageNumQuestion, new HttpInterface() {
            @Override
            public void success(final String response) {
                // The response is handled 300 ms later through a Handler. new Handler() binds to
                // the Looper of the thread running success, so that thread must have one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(response) && !"null".equals(response)) {
                            Gson gson = new Gson();
                            GetHomewoErrorListBean msgBean = gson.fromJson(response, GetHomewoErrorListBean.class);
                            // If data or its list is null, the current rows are kept, and the
                            // empty view reflects those rows.
                            if (msgBean.getData() != null && msgBean.getData().getList() != null) {

                                // Page one replaces the rows; any later page is appended to them.
                                if (mPageNumQuestion == 1) {
                                    mListDataListQuestion = msgBean.getData().getList();
                                    mAdapterWrongBookQuestion.updataData(mListDataListQuestion);

                                } else {
                                    mListDataListQuestion.addAll(msgBean.getData().getList());
                                    mAdapterWrongBookQuestion.updataData(mListDataListQuestion);
                                }
                            }
                            // Every outcome ends in showNoDataViewQuestion, which stops
                            // animations, sets the empty view and clears both loading indicators.
                            showNoDataViewQuestion();
                        } else {
                            showNoDataViewQuestion();
                        }
                    }
                }, 300);
            }

            @Override
            public void fail(String message) {
                if (mPageNumQuestion > 1) {
                    mPageNumQuestion--;
                }
                showNoDataViewQuestion();
            }

            @Override
            public void netError() {
                if (mPageNumQuestion > 1) {
                    mPageNumQuestion--;
                }
                showNoDataViewQuestion();
            }
        });
    }

    /**
     * Shared finishing step for question loads and for the early return of the question request.
     */
    private void showNoDataViewQuestion() {
        smartRefreshLayoutSetting(mSmartRefreshLayoutQuestion);
        if (ly_no_data_question != null) {
            if (mListDataListQuestion == null || mListDataListQuestion.size() == 0) {
                ly_no_data_question.setVisibility(View.VISIBLE);
            } else {
                ly_no_data_question.setVisibility(View.GONE);
            }
        }
            // Closing the dialogs here ends both the inline view and a host dialog still open from
            // the chained homework load.
            cancelDialog();
    }

    /**
     * Unlike showNoDataViewQuestion, this does not call cancelDialog. A dialog opened by
     * getHomeworkListForTeacherErrorBook(true) is closed through the question-loading path, or by
     * that request's own failure handling.
     */
    private void showNoDataView() {
        smartRefreshLayoutSetting(mSmartRefreshLayout);
        if (ly_no_data != null) {
            if (mListDataList == null || mListDataList.size() == 0) {
                ly_no_data.setVisibility(View.VISIBLE);
            } else {
                ly_no_data.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The operations pop-up starts from the question's collection flag. Callback type 1 asks for
     * confirmation and deletes, type 2 sends an update, and type 3 toggles the favourite using
     * isCheck.
     */
    private void showPop(final View view, final int position, final GetHomewoErrorListBean.DataBean.ListBean bean) {
        ShowPopWrongOperstionWindow pop = new ShowPopWrongOperstionWindow(getActivity(), bean.getQuestionCollectionFlag());
        pop.setOnClickCallBack(new ShowPopWrongOperstionWindow.OnClickCallBack() {
            @Override
            public void callback(int type, boolean isCheck) {
                switch (type) {
                    case 1:
                        ShowPopDeleteTemplateConfirmWindow showPopDeleteTemplateConfirmWindow = new ShowPopDeleteTemplateConfirmWindow(getActivity(), new EventHandlingInterface() {
                            @Override
                            public void onHandle(Object data, boolean isConfirm) {
                                // Sends the current homework id and the question's bank id. On
                                // success, everything reloads from page one; failures are ignored
                                // without a message.
                                new HttpImpl().deleteErrorBookArchiveInfo("", mHomeWrokId, bean.getQuestionBankId(), 1, new HttpInterface() {
                                    @Override
                                    public void success(String response) {
                                        // Both counters go back to one because the reload selects
                                        // the first homework again and loads its first question
                                        // page.
                                        mPageNumQuestion=1;
                                        mPageNum=1;
                                        getHomeworkListForTeacherErrorBook(true);
                                    }

                                    @Override
                                    public void fail(String message) {

                                    }

                                    @Override
                                    public void netError() {

                                    }
                                });
                            }
                        }, getString(R.string.delete), getString(R.string.delete_wrong_question));
                        showPopDeleteTemplateConfirmWindow.showAtLocationPopupWindow(view);
                        break;
                    case 2:
                        // Same reload rule as for delete. Failures show a toast.
                        new HttpImpl().updateErrorBookArchiveInfo("", mHomeWrokId, bean.getQuestionBankId(), 1, new HttpInterface() {
                            @Override
                            public void success(String response) {
                                mPageNumQuestion=1;
                                mPageNum=1;
                                getHomeworkListForTeacherErrorBook(true);
                            }

                            @Override
                            public void fail(String message) {
                                ToastUtil.showText("操作失败");
                            }

                            @Override
                            public void netError() {
                                ToastUtil.showText("操作失败");
                            }
                        });
                        break;
                    case 3:
                        // The position is an index into mListDataListQuestion, and it is read
                        // again when the reply arrives.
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
     * Sends "add" or "cancel" for the question's bank id, along with the user and school ids from
     * stored preferences. On success, it sets the row's flag to 1 or 0 and redraws the list;
     * otherwise it shows a toast. The position is used again in the callback, so it refers to
     * whichever row holds that index when the reply comes back.
     */
    private void collection(final boolean isChecked, final int position) {
        String createUser = SharePreferenceUtil.getUid(getActivity());
        String schoolId = SharePreferenceUtil.getSchoolId(getActivity());
        QuestionsManagementService.questionCollection(getActivity(), mListDataListQuestion.get(position).getQuestionBankId(), isChecked ? "add" : "cancel",
                createUser, schoolId, new RequestCallback() {
                    @Override
                    public void doCallback(ResultModel model) {
                        if (model != null && model.getData() != null) {
                            // The model's data is cast to BaseBean; only its meta success flag is
                            // checked.
                            BaseBean bean = (BaseBean) model.getData();
                            if (bean.getMeta() != null && bean.getMeta().isSuccess()) {
                                if (isChecked) {
                                    mListDataListQuestion.get(position).setQuestionCollectionFlag(1);
                                } else {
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
     * Both lists start empty rather than null, so size checks and appends work before the first
     * response arrives.
     */
    private void initAdapter() {
        mListDataList = new ArrayList<>();
        mAdapterWrongBook = new WrongBookAdapter(getActivity(), mListDataList);
        mLvList.setAdapter(mAdapterWrongBook);
        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the row that is already selected does nothing. Another row becomes the
                // selected homework, resets question paging and reloads with the inline view.
                if (position != mAdapterWrongBook.getSelectedPosition()) {
                    mAdapterWrongBook.setSelectedPosition(position);
                    mHomeWrokId = mListDataList.get(position).getHomeworkId();
                    mPageNumQuestion = 1;
                    getHomeErrorBookForTeacher(true);
                }
            }
        });
        // The question adapter receives its list through updataData, not through its constructor.
        mListDataListQuestion = new ArrayList<>();
        mAdapterWrongBookQuestion = new WrongBookQuestionAdapter(getActivity());
        mAdapterWrongBookQuestion.updataData(mListDataListQuestion);
        mAdapterWrongBookQuestion.setOnClickMicClassListner(new WrongBookQuestionAdapter.OnClickMicClassListner() {
            @Override
            public void onExpandClick(int position) {
                // The expand screen receives the current homework, class, subject and question
                // bank id, with error_book_type set to 1.
                Intent intent = new Intent(getActivity(), WrongQuestionExpandActivity.class);
                intent.putExtra("homework_id", mHomeWrokId);
                intent.putExtra("class_id", mClassId);
                intent.putExtra("subjectId", mSubjectId);
                intent.putExtra("question_bank_id", mListDataListQuestion.get(position).getQuestionBankId());
                intent.putExtra("error_book_type", 1);
                ActivityUtil.toActivity(getActivity(), intent);
            }

            @Override
            public void onOperationClick(View view, int position, GetHomewoErrorListBean.DataBean.ListBean bean) {
                showPop(view, position, bean);
            }

            @Override
            public void onMicClassClick(Intent intent) {
                // The activity opens only when isFastClick() returns true.
                if (isFastClick()) {
                    ActivityUtil.toActivity(getActivity(), intent);
                }
            }

            @Override
            public void onContentClick(View view, int position) {
                if (isFastClick()) {
                    // Builds the detail text from the content path followed, for each option
                    // block, by its option info and options A to J, each added only when not null.
                    // Answers are numbered by block index: if block 0 has no answer and block 1's
                    // answer is "A", the result is "2.A ".
                    StringBuffer questionContent = new StringBuffer();
                    StringBuffer answer = new StringBuffer();
                    if (mListDataListQuestion.get(position).getQuestionContentPathStr() != null) {
                        questionContent.append(mListDataListQuestion.get(position).getQuestionContentPathStr());
                    }
                    // getOptionsInfoWithBLOBs() is dereferenced on every pass, so a row without
                    // option blocks must still return a list.
                    for (int i = 0; i < mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().size(); i++) {
                        if (mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getQuestionAnswer() != null) {
                            questionContent.append(mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionInfo());
                            answer.append((i + 1) + "." + mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getQuestionAnswer() + " ");
                        }
                        if (mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionA() != null) {
                            questionContent.append(mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionA());
                        }
                        if (mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionB() != null) {
                            questionContent.append(mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionB());
                        }
                        if (mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionC() != null) {
                            questionContent.append(mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionC());
                        }
                        if (mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionD() != null) {
                            questionContent.append(mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionD());
                        }
                        if (mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionE() != null) {
                            questionContent.append(mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionE());
                        }
                        if (mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionF() != null) {
                            questionContent.append(mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionF());
                        }
                        if (mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionG() != null) {
                            questionContent.append(mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionG());
                        }
                        if (mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionH() != null) {
                            questionContent.append(mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionH());
                        }
                        if (mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionI() != null) {
                            questionContent.append(mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionI());
                        }
                        if (mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionJ() != null) {
                            questionContent.append(mListDataListQuestion.get(position).getOptionsInfoWithBLOBs().get(i).getOptionJ());
                        }

                    }
                    // String.valueOf returns the buffer's text, which is an empty string when
                    // nothing was appended.
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), WrongBookDetailAnswerActivity.class);
                    intent.putExtra("questionContent", String.valueOf(questionContent));
                    intent.putExtra("getQuestionAnalysisPath", mListDataListQuestion.get(position).getQuestionAnalysisPath());
                    intent.putExtra("answer", String.valueOf(answer));
                    startActivity(intent);
                }
            }
        });
        mLvListQuestion.setAdapter(mAdapterWrongBookQuestion);
    }

    /**
     * Bound through ButterKnife to the period button; it opens the picker.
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
     * The params are ignored and mPageNum is used as it stands; callers wanting a fresh list set
     * it to 1 first, as the delete and update handlers do.
     */
    @Override
    public void refreshData(Object... params) {
        getHomeworkListForTeacherErrorBook(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
