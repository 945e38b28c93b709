/*
 * Shows a paged, filterable list of teaching-assistant activity records, plus a row of activity
 * counts by type. The time, task-type, sender and subject spinners each store a filter value in a
 * field and start a fresh page-1 load through getFinishList. Pull-to-refresh reloads page 1, and
 * load-more asks for the next page. setData fills the subject spinner and resets every filter to
 * its first entry before loading. Responses are parsed 300 ms after they arrive and are dropped
 * when a later refresh has started, which mRefreshSeq tracks; finishRefresh then closes the
 * indicators and toggles the empty view.
 */
package com.example.administrator.teacherclient.ui.fragment.teachingassistant;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.teachingassistant.HelpLearnRecordAdapter;
import com.example.administrator.teacherclient.bean.teachingassistant.AssistantClassBean;
import com.example.administrator.teacherclient.bean.teachingassistant.BehaviorCountBean;
import com.example.administrator.teacherclient.bean.teachingassistant.TeaAssRecordBean;
import com.example.administrator.teacherclient.bean.teachingassistant.WaitDoneWorkBean;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class HelpLearnRecordFragment extends BaseFragment {

    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.view_layout_loading)
    View mViewLoading;
    @BindView(R.id.view_no_data)
    View mViewNoData;
    @BindView(R.id.spinner_time)
    Spinner mSpinnerTime;
    @BindView(R.id.spinner_task_type)
    Spinner mSpinnerTaskType;
    @BindView(R.id.spinner_subject)
    Spinner mSpinnerSubject;
    @BindView(R.id.spinner_class)
    Spinner mSpinnerClass;
    @BindView(R.id.spinner_from)
    Spinner mSpinnerFrom;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.tv_count_0)
    TextView mTvCount0;
    @BindView(R.id.tv_count_1)
    TextView mTvCount1;
    @BindView(R.id.tv_count_2)
    TextView mTvCount2;
    @BindView(R.id.tv_count_3)
    TextView mTvCount3;
    @BindView(R.id.tv_count_4)
    TextView mTvCount4;
    @BindView(R.id.tv_count_5)
    TextView mTvCount5;
    @BindView(R.id.tv_count_6)
    TextView mTvCount6;
    @BindView(R.id.tv_count_7)
    TextView mTvCount7;


    private HelpLearnRecordAdapter mAdapter;
    private List<WaitDoneWorkBean.ListData> mListData;
    /**
     * Page the next request asks for. It is reset to 1 on refresh, raised by one on load-more, and
     * lowered back when that load-more fails.
     */
    private int pageNum = 1;
    /**
     * Raised on every refresh; each request captures its value so its response can tell whether a
     * newer refresh has begun since.
     */
    private int mRefreshSeq;
    /**
     * Time-range ids indexed by time spinner position, so position 0 sends 1 and position 5 sends
     * 6.
     */
    private int[] mTimeIdList = {1, 2, 3, 4, 5, 6};
    /**
     * Operation-type ids indexed by task-type spinner position; the order is not sequential, so
     * position 0 sends "4" and position 4 sends "0". The labels built in initAdapter must stay in
     * the same order.
     */
    private String[] mOperationTypeIdList = {"4", "5", "6", "7", "0", "1", "2", "3",};
    /**
     * Sender ids indexed by sender spinner position; position 0, the "all" label, sends the empty
     * string.
     */
    private String[] mSenderTypeIdList = {"", "0", "1",};
    private List<AssistantClassBean.ClassData> mClassList;
    private List<AssistantClassBean.SubjectData> mSubjectList;
    /**
     * Current filters passed to the record request; each is set by its spinner and reset by
     * setData.
     */
    private String subjectId;
    private String operationType;
    private int period;
    private String sender;

    /**
     * One shared instance until it is destroyed; see getInstance.
     */
    private static HelpLearnRecordFragment instance;


    public HelpLearnRecordFragment() {
    }


    /**
     * Returns the same fragment object on every call until it is destroyed.
     */
    public static HelpLearnRecordFragment getInstance() {
        if (instance == null) {
            instance = new HelpLearnRecordFragment();
            return instance;
        } else {
            return instance;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared reference is cleared only while it still points at this object, so destroying
        // another instance made through the public constructor leaves the shared one in place.
        if (instance == this) {
            instance = null;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_help_learning_record, container, false);
        ButterKnife.bind(this, view);
        // Empty lists until setData stores the real class and subject lists.
        mClassList = new ArrayList<>();
        mSubjectList = new ArrayList<>();
        initAdapter();

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Counts are fetched again on every resume, so they pick up activity recorded while the
        // fragment was away.
        getBehaviorCount();
    }


    private void initAdapter() {
        // Auto load-more and load-more on a short list are off, so the next page is requested only
        // when the user pulls up on a list that fills the screen.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableAutoLoadmore(false);
        mSmartRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps the current filters and no loading view, asking for pageNum + 1.
                getFinishList(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getFinishList(false, true);
            }
        });


        // The adapter holds this same list object, so the later clear, addAll and
        // notifyDataSetChanged calls update the view without a new adapter.
        mListData = new ArrayList<>();

        mAdapter = new HelpLearnRecordAdapter(getActivity(), mListData);
        mListView.setAdapter(mAdapter);


        // Label order must match mTimeIdList index by index.
        String[] listTime = new String[]{UiUtil.getString(R.string.a_week), UiUtil.getString(R.string.one_month),
                UiUtil.getString(R.string.three_month), UiUtil.getString(R.string.half_a_year), UiUtil.getString(R.string.one_year),
                UiUtil.getString(R.string.more_than_a_year)};

        ArrayAdapter<String> adapterTime = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, listTime);
        adapterTime.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        mSpinnerTime.setAdapter(adapterTime);
        mSpinnerTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Any new choice changes the filter and restarts from page 1 with the loading view
                // shown.
                period = mTimeIdList[i];
                getFinishList(true, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Label order must match mOperationTypeIdList; the last two labels each join two strings.
        String[] mTabTaskType = new String[]{UiUtil.getString(R.string.assign_homework), UiUtil.getString(R.string.txt_read_over_work),
                UiUtil.getString(R.string.txt_decorate_task), UiUtil.getString(R.string.txt_see_task),
                UiUtil.getString(R.string.txt_upload_course), UiUtil.getString(R.string.upload_micro_course),
                UiUtil.getString(R.string.share) + UiUtil.getString(R.string.course_ware), UiUtil.getString(R.string.share) + UiUtil.getString(R.string.micro_lesson)};

        ArrayAdapter<String> adapterTaskType = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mTabTaskType);
        adapterTaskType.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        mSpinnerTaskType.setAdapter(adapterTaskType);
        mSpinnerTaskType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                operationType = mOperationTypeIdList[i];
                getFinishList(true, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        String[] mSenderTypeList = new String[]{UiUtil.getString(R.string.all), UiUtil.getString(R.string.txt_create_tea),
                UiUtil.getString(R.string.txt_create_help_tea)};
        ArrayAdapter<String> adapterSender = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mSenderTypeList);
        adapterSender.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        mSpinnerFrom.setAdapter(adapterSender);
        mSpinnerFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                sender = mSenderTypeIdList[i];
                getFinishList(true, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * Stores both lists as given and builds the subject spinner from the subject names. It then
     * resets every filter to its first choice and loads page 1. subjectList must be non-null; when
     * it is empty, the spinner is empty and subjectId keeps its previous value.
     */
    public void setData(List<AssistantClassBean.ClassData> classList, List<AssistantClassBean.SubjectData> subjectList) {
        mClassList = classList;
        mSubjectList = subjectList;

        String[] tabSubject = new String[mSubjectList.size()];
        for (int i = 0; i < mSubjectList.size(); i++) {
            tabSubject[i] = mSubjectList.get(i).getSubjectName();
        }
        ArrayAdapter<String> adapterSubject = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, tabSubject);
        adapterSubject.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        mSpinnerSubject.setAdapter(adapterSubject);
        mSpinnerSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads mSubjectList at selection time, so it uses whichever list the latest
                // setData stored.
                subjectId = mSubjectList.get(i).getSubjectId();
                getFinishList(true, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        if (mSubjectList.size() > 0) {
            subjectId = mSubjectList.get(0).getSubjectId();
        }
        period = mTimeIdList[0];
        sender = mSenderTypeIdList[0];
        operationType = mOperationTypeIdList[0];

        getFinishList(true, true);
    }


    /**
     * Loads one page of records for the current filters. isRefresh resets to page 1 and raises
     * mRefreshSeq; otherwise pageNum advances. For example, two load-mores after a refresh ask for
     * pages 2 and then 3. If the page-3 request fails, pageNum drops back to 2, so the next pull
     * asks for page 3 again.
     */
    private void getFinishList(boolean isShowLoading, boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
            mRefreshSeq++;
        } else {
            pageNum += 1;
        }
        // The page and sequence are captured here because the fields can change before the
        // callback runs.
        final int requestPage = pageNum;
        final int refreshSeq = mRefreshSeq;
        if (isShowLoading) {
            showLayoutLoading(View.VISIBLE);
        }
        new HttpImpl().getFinishList(subjectId, operationType, period, sender, pageNum, new HttpInterface() {
            @Override
            public void success(final String response) {
                // An empty or literal "null" response skips parsing, leaves the list unchanged and
                // only ends the indicators.
                if (!TextUtils.isEmpty(response) && !"null".equals(response)) {
                    // The Handler uses the current thread's Looper, and the list update waits 300
                    // ms. In that gap the fragment may be detached or a newer refresh may start.
                    // For example, a response for sequence 3 that lands after a filter change
                    // raised mRefreshSeq to 4 is discarded. A load-more does not raise the
                    // sequence, so its response is discarded too if any refresh started meanwhile.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A response superseded by a later refresh is dropped.
                            if (isAdded() && refreshSeq == mRefreshSeq) {
                                TeaAssRecordBean bean = new Gson().fromJson(response, TeaAssRecordBean.class);
                                if (bean.getData() != null && bean.getData().getList() != null) {
                                    // requestPage is the page this request asked for. For page 1,
                                    // earlier rows are replaced; otherwise the page is appended.
                                    if (requestPage == 1) {
                                        mListData.clear();
                                    }
                                    mListData.addAll(bean.getData().getList());
                                    mAdapter.notifyDataSetChanged();
                                }
                                // Runs even when the parsed data or its list is null, so the
                                // indicators close and the empty view reflects the unchanged list.
                                finishRefresh();
                            }
                        }
                    }, 300);
                } else {
                    finishRefresh();
                }
            }


            @Override
            public void fail(String message) {
                // Failure and network errors still end the refresh and load-more indicators.
                // A failed load-more gives its page number back.
                if (requestPage > 1 && pageNum == requestPage) {
                    pageNum = requestPage - 1;
                }
                finishRefresh();
            }

            @Override
            public void netError() {
                // The equality check leaves pageNum alone when a refresh or a newer load-more has
                // moved it since this request began.
                if (requestPage > 1 && pageNum == requestPage) {
                    pageNum = requestPage - 1;
                }
                finishRefresh();
            }
        });

    }


    /**
     * Fetches per-type counts and writes each one into the TextView for its operation type, "0" to
     * "7". Other types are ignored, and a type missing from the response keeps its old text.
     * Failures leave every count unchanged.
     */
    public void getBehaviorCount() {
        new HttpImpl().getBehaviorCount(new HttpInterface() {
            @Override
            public void success(String response) {
                if (!TextUtils.isEmpty(response) && !"null".equals(response)) {
                    BehaviorCountBean behaviorCountBean = new Gson().fromJson(response, BehaviorCountBean.class);
                    if (behaviorCountBean.getData() != null && behaviorCountBean.getData().getBehavior() != null) {
                        for (BehaviorCountBean.DataList dataList : behaviorCountBean.getData().getBehavior()) {
                            switch (dataList.getOperationType()) {
                                case "0":
                                    mTvCount0.setText(dataList.getCounts());
                                    break;
                                case "1":
                                    mTvCount1.setText(dataList.getCounts());
                                    break;
                                case "2":
                                    mTvCount2.setText(dataList.getCounts());
                                    break;
                                case "3":
                                    mTvCount3.setText(dataList.getCounts());
                                    break;
                                case "4":
                                    mTvCount4.setText(dataList.getCounts());
                                    break;
                                case "5":
                                    mTvCount5.setText(dataList.getCounts());
                                    break;
                                case "6":
                                    mTvCount6.setText(dataList.getCounts());
                                    break;
                                case "7":
                                    mTvCount7.setText(dataList.getCounts());
                                    break;
                                default:
                                    break;
                            }
                        }

                    }
                }
            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        });
    }


    @Override
    public void refreshData(Object... args) {

    }


    /**
     * Ends both the refresh and the load-more indicator, because one callback serves both kinds of
     * request. It then hides the loading view and shows the empty view only when no rows remain.
     */
    private void finishRefresh() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadmore();
        }
        showLayoutLoading(View.GONE);
        if (mListData.size() > 0) {
            showNoData(View.GONE);
        } else {
            showNoData(View.VISIBLE);
        }
    }


    /**
     * The bound views become null after unbind, so callbacks that arrive late skip them.
     */
    private void showNoData(int visibility) {
        if (mViewNoData != null) {
            mViewNoData.setVisibility(visibility);
        }
    }


    private void showLayoutLoading(int visibility) {
        if (mViewLoading != null) {
            mViewLoading.setVisibility(visibility);
        }
    }


    @Override
    protected void lazyLoad() {

    }

}
