/*
 * Shows a paged list of pending assistant tasks, filtered by period, task type and subject, and
 * lets the teacher mark a task as done. Spinner selections and setData set the filter fields and
 * reload from page 1 with the loading overlay. Pull-to-refresh and load-more on the refresh layout
 * reload without the overlay. Each request bumps mRequestId, so only the newest response may
 * change mListData, which the adapter shares by reference; finishRefresh then stops the refresh
 * animations and toggles the empty view. A row leaves the list after the server confirms a finish,
 * or when the detail activity returns its position.
 */
package com.example.administrator.teacherclient.ui.fragment.teachingassistant;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.teachingassistant.WaitDoneDetailActivity;
import com.example.administrator.teacherclient.adapter.teachingassistant.WaitDoneWorkAdapter;
import com.example.administrator.teacherclient.bean.homework.task.TaskReportBean;
import com.example.administrator.teacherclient.bean.teachingassistant.AssistantClassBean;
import com.example.administrator.teacherclient.bean.teachingassistant.WaitDoneWorkBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopDeleteTemplateConfirmWindow;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *待完成作业
 */
public class WaitDoneWorkFragment extends BaseFragment {
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.view_no_data)
    View view_no_data;
    @BindView(R.id.view_layout_loading)
    View view_layout_loading;
    @BindView(R.id.spinner_time)
    Spinner mSpinnerTime;
    @BindView(R.id.spinner_task_type)
    Spinner mSpinnerTaskType;
    @BindView(R.id.spinner_subject)
    Spinner mSpinnerSubject;
    @BindView(R.id.spinner_class)
    Spinner mSpinnerClass;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Stays null until setData runs with a non-empty subject list or the user picks a subject.
     */
    private String subjectId;//科目id
    /**
     * One shared fragment object is handed out by getInstance until it is destroyed, so filters,
     * pageNum and mListData carry over between uses of it.
     */
    private static WaitDoneWorkFragment instance;
    /**
     * Set by setData; subject spinner positions index straight into this list.
     */
    private List<AssistantClassBean.SubjectData> mSubjectList;
    /**
     * Created once in initAdapter and handed to the adapter, so it is only changed in place
     * (clear, addAll, remove); reassigning it would leave the adapter drawing the old list.
     */
    private List<WaitDoneWorkBean.ListData> mListData;
    private WaitDoneWorkAdapter mAdapter;
    /**
     * 1-based page sent to the server; load-more advances it before the request and a failed
     * load-more rolls it back.
     */
    private int pageNum = 1;
    /**
     * Counter of issued list requests; a callback whose captured id no longer equals it has been
     * superseded and is ignored.
     */
    private int mRequestId;
    private int period;//近期：1 或 2 或3
    private String operationType;//任务类型，取自 mOperationTypeIdList
    /**
     * Indexed by time spinner position: 0 gives 1 (today), 1 gives 2 (a week), 2 gives 3 (a
     * month).
     */
    private int[] mTimeIdList = {1, 2, 3};//近期：1 或 2 或3
    /**
     * Position 0 ("all") sends the empty string; for example, position 3 (txt_decorate_task) sends
     * "6".
     */
    private String[] mOperationTypeIdList = {"","4", "5", "6", "7", "0", "1", "2", "3"};//与任务类型下拉框一一对应，空串为全部

    /**
     * Creates the shared object on first call with no synchronization; later calls return it until
     * onDestroy clears it.
     */
    public static WaitDoneWorkFragment getInstance() {
        if (instance == null) {
            instance = new WaitDoneWorkFragment();
            return instance;
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only when it still points at this object, so destroying an
        // older fragment does not drop a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_not_done_work, container, false);
        // Views must be bound before initAdapter, which uses the refresh layout, list and
        // spinners.
        ButterKnife.bind(this, view);
        // Both overlays start hidden; rows arrive only once getTodoList is called from a spinner
        // listener or setData.
        showLayoutLoading(View.GONE);
        showNoData(View.GONE);
        initAdapter();
        return view;
    }

    @Override
    public void refreshData(Object... params) {

    }

    /**
     * Wires the refresh layout, list adapter, row click, and the time and type spinners; the
     * subject spinner is wired later in setData.
     */
    private void initAdapter() {
        mSmartRefreshLayout.setEnableRefresh(true);
        // Automatic load-more is off, and so is load-more when content does not fill the view, so
        // a new page is requested only by an explicit pull-up.
        mSmartRefreshLayout.setEnableAutoLoadmore(false);
        mSmartRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more: no overlay, and pageNum advances.
                getTodoList(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down: no overlay, and pageNum resets to 1.
                getTodoList(false, true);
            }
        });

        mListData = new ArrayList<>();
        mAdapter = new WaitDoneWorkAdapter(getActivity(), mListData);
        mAdapter.setOnClickDoneListner(new WaitDoneWorkAdapter.OnClickDoneListner() {
            @Override
            public void clickDone(String id, int position) {
                // Opens the confirm popup only when isFastClick returns true.
                if (isFastClick()) {
                    updAssistantTaskFinish(id, position);
                }
            }
        });
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (isFastClick()) {
                    Intent intent = new Intent(getActivity(), WaitDoneDetailActivity.class);
                    Bundle bundle = new Bundle();
                    WaitDoneWorkBean.ListData listData = mListData.get(position);
                    // The position travels to the detail activity so it can be returned in
                    // onActivityResult to remove this row.
                    bundle.putInt("position", position);
                    bundle.putString("workType", listData.getWorkType());
                    bundle.putString("teacherName", listData.getTeacherName());
                    bundle.putString("contents", listData.getContents());
                    bundle.putString("sendTime", listData.getSendTime());
                    bundle.putString("subjectName", listData.getSubjectName());
                    bundle.putString("id", listData.getId());
                    bundle.putInt("wt", listData.getWt());
                    bundle.putParcelableArrayList("voiceList", (ArrayList<? extends Parcelable>) listData.getVoiceList());
                    ArrayList<String> resList = new ArrayList<>();
                    // A null resource list still sends an empty name list, so the extra is always
                    // present.
                    if (listData.getResList() != null) {
                        for (TaskReportBean.ResourceListBean d : listData.getResList()) {
                            resList.add(d.getResourceName());
                        }
                    }
                    bundle.putStringArrayList("resList", resList);
                    intent.putExtra("bundle", bundle);
                    // The same constant is the request code here and the result code checked in
                    // onActivityResult.
                    startActivityForResult(intent, Constants.RESULT_CODE_DONE_ASS_TASK);
                }
            }
        });

        // Labels are added in mTimeIdList order, so a spinner index maps directly to its period
        // value.
        List<String> listTime = new ArrayList<>();
        String mTabTime[] = new String[]{UiUtil.getString(R.string.txt_today),
                UiUtil.getString(R.string.a_week),
                UiUtil.getString(R.string.one_month)};
        listTime.add(mTabTime[0]);
        listTime.add(mTabTime[1]);
        listTime.add(mTabTime[2]);
        ArrayAdapter<String> adapterTime = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listTime);
        adapterTime.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        mSpinnerTime.setAdapter(adapterTime);
        mSpinnerTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // For example, picking "a week" (index 1) sets period 2 and reloads page 1 with
                // the overlay.
                period = mTimeIdList[i];
                getTodoList(true, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Nine labels whose order must match mOperationTypeIdList one to one; adding a label
        // without its id shifts every later mapping.
        String mTabTaskType[] = new String[]{
                UiUtil.getString(R.string.all),
                UiUtil.getString(R.string.assign_homework),
                UiUtil.getString(R.string.txt_read_over_work),
                UiUtil.getString(R.string.txt_decorate_task),
                UiUtil.getString(R.string.txt_see_task),
                UiUtil.getString(R.string.txt_upload_course),
                UiUtil.getString(R.string.upload_micro_course),
                UiUtil.getString(R.string.share) + UiUtil.getString(R.string.course_ware),
                UiUtil.getString(R.string.share) + UiUtil.getString(R.string.micro_lesson)};
        ArrayAdapter<String> adapterTaskType = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, mTabTaskType);
        adapterTaskType.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        mSpinnerTaskType.setAdapter(adapterTaskType);
        mSpinnerTaskType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // For example, index 0 ("all") sends "" and index 5 sends "0".
                operationType = mOperationTypeIdList[i];
                getTodoList(true, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Builds the subject spinner from subjectList, resets every filter to its first entry and
     * loads page 1; classList is not read. Views must already be bound, and a null subjectList
     * throws.
     */
    public void setData(List<AssistantClassBean.ClassData> classList, List<AssistantClassBean.SubjectData> subjectList) {
        mSubjectList = subjectList;

        // Labels follow list order, so spinner index i names mSubjectList.get(i).
        String mTabSubject[] = new String[mSubjectList.size()];
        for (int i = 0; i < mSubjectList.size(); i++) {
            mTabSubject[i] = mSubjectList.get(i).getSubjectName();
        }
        ArrayAdapter<String> adapterSubject = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, mTabSubject);
        adapterSubject.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        mSpinnerSubject.setAdapter(adapterSubject);
        mSpinnerSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                subjectId = mSubjectList.get(i).getSubjectId();
                getTodoList(true, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // An empty list leaves subjectId unchanged, which is null on the first call.
        if (mSubjectList.size() > 0) {
            subjectId = mSubjectList.get(0).getSubjectId();
        }
        // Resets period to 1 (today) and the type to "" (all) before the initial load.
        period = mTimeIdList[0];
        operationType = mOperationTypeIdList[0];
        getTodoList(true, true);
    }

    /**
     * 近期：1 或 2 或 3（1：今天;2：一周内;3：一月内）
     * isShowLoading  isRefresh
     * true           true：切换筛选
     * false          false：上拉加载更多
     * false          true：下拉刷新全部数据
     */
    private void getTodoList(boolean isShowLoading, final boolean isRefresh) {
        // Load-more advances the page before sending, so the request asks for the next page; every
        // other mode restarts at page 1.
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }

        if (isShowLoading) {
            showLayoutLoading(View.VISIBLE);
        }

        // Captures this request's id; any later getTodoList call makes it stale. For example,
        // changing a filter while a load-more is in flight discards the load-more result.
        final int requestId = ++mRequestId;
        new HttpImpl().getTodoList(subjectId, operationType, period, pageNum, new HttpInterface() {
            @Override
            public void success(final String response) {
                // An empty or literal "null" body only stops the animations; the rows and pageNum
                // stay as they are.
                if (TextUtils.isEmpty(response) || "null".equals(response)) {
                    if (requestId == mRequestId) {
                        finishRefresh();
                    }
                    return;
                }
                // The no-argument Handler binds to the current thread's looper, so this callback
                // must arrive on a thread that has one; parsing and the list update run 300 ms
                // later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Staleness is checked again after the delay because a newer request may
                        // have started meanwhile; a fragment detached in that time is skipped.
                        if (isAdded() && requestId == mRequestId) {
                            WaitDoneWorkBean bean;
                            try {
                                bean = new Gson().fromJson(response, WaitDoneWorkBean.class);
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                                finishRefresh();
                                return;
                            }
                            // A response without data or list leaves the rows as they are but
                            // still finishes the refresh.
                            if (bean.getData() != null && bean.getData().getList() != null) {
                                // Page 1 replaces the rows and later pages append; for example, a
                                // load-more that fetches page 3 adds to the rows of pages 1 and 2.
                                if (pageNum == 1) {
                                    mListData.clear();
                                }
                                mListData.addAll(bean.getData().getList());
                                mAdapter.notifyDataSetChanged();
                            }
                            finishRefresh();
                        }
                    }
                }, 300);
            }

            @Override
            public void fail(String message) {
                if (requestId != mRequestId) {
                    return;
                }
                // Only load-more advanced pageNum, so only it is rolled back; for example, a
                // failed fetch of page 3 returns pageNum to 2, and the next pull asks for 3 again.
                if (!isRefresh) {
                    pageNum--;
                }
                finishRefresh();
            }

            @Override
            public void netError() {
                if (requestId != mRequestId) {
                    return;
                }
                if (!isRefresh) {
                    pageNum--;
                }
                finishRefresh();
            }
        });
    }

    /**
     * 确认完成
     *
     * @param id
     */
    private void updAssistantTaskFinish(final String id, final int postion) {
        // The server call runs only from the popup's onHandle callback, so nothing is sent until
        // the teacher confirms.
        ShowPopDeleteTemplateConfirmWindow showPopDeleteTemplateConfirmWindow = new ShowPopDeleteTemplateConfirmWindow(getActivity(), new EventHandlingInterface() {
            @Override
            public void onHandle(Object obj, boolean result) {
                new HttpImpl().updAssistantTaskFinish(id, new HttpInterface() {
                    @Override
                    public void success(String response) {
                        if (TextUtils.isEmpty(response) || "null".equals(response)) {
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            // getInt throws JSONException when "data" is missing or not a number;
                            // a value of 1 removes the row, and any other value shows a failure
                            // toast.
                            int data = object.getInt("data");
                            if (data == 1) {
                                updataListView(postion);
                            } else {
                                ToastUtil.showText(R.string.txt_fail);
                            }
                        } catch (JSONException e) {
                            // A non-JSON body or a missing "data" key is logged and shows a
                            // failure toast; the row stays.
                            e.printStackTrace();
                            ToastUtil.showText(R.string.txt_fail);
                        }
                    }

                    @Override
                    public void fail(String message) {
                        ToastUtil.showText(R.string.txt_fail);
                    }

                    @Override
                    public void netError() {
                        ToastUtil.showText(R.string.txt_fail);
                    }
                });
            }
        }, "\u63d0\u793a", "\u786e\u8ba4\u5b8c\u6210\uff1f");
        showPopDeleteTemplateConfirmWindow.showAtLocationPopupWindow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on resultCode; a result without data is ignored.
        if (resultCode == Constants.RESULT_CODE_DONE_ASS_TASK) {
            if (data != null) {
                // A missing position extra falls back to 0.
                int position = data.getIntExtra("position",0);
                updataListView(position);
            }
        }
    }

    /**
     * Removes the row at position and redraws; finishRefresh then shows the empty view if that was
     * the last row. A position outside the list throws IndexOutOfBoundsException.
     */
    private void updataListView(int position) {
        mListData.remove(position);
        mAdapter.notifyDataSetChanged();
        finishRefresh();
    }

    /**
     * Ends both the refresh and load-more animations, hides the overlay, and shows the empty view
     * exactly when mListData is empty.
     */
    private void finishRefresh() {
        // The null check covers callbacks that land before binding or after the views have been
        // unbound.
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

    private void showNoData(int visibility) {
        // Tolerates calls made while the view is unbound.
        if (view_no_data != null) {
            view_no_data.setVisibility(visibility);
        }
    }

    private void showLayoutLoading(int visibility) {
        // Tolerates calls made while the view is unbound.
        if (view_layout_loading != null) {
            view_layout_loading.setVisibility(visibility);
        }
    }
}
