/*
 * Lets the teacher browse a paged grid of resources, filtered by one tab per resource type and by
 * a name search, and tick items into a selection list shared with the host activity. When the view
 * is created, it shows the loading view and reads the book and chapter ids from the host intent.
 * It then builds the refresh layout and the adapter, and posts a request for the type list; tabs
 * are built and the first page is queried only when that list arrives non-empty. Every query,
 * whether from a tab, a search, pull-down or load-more, goes through queryResForTask, which reads
 * the shared pageNum, resourceType and resourceName fields. Each reply ends in
 * smartRefreshLayoutSetting, which settles the views.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.task;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.tasksend.ChooseMicroResouceActivity;
import com.example.administrator.teacherclient.activity.tasksend.CreateTaskActivity;
import com.example.administrator.teacherclient.adapter.homeentrance.ChooseResourcesTaskAdapter;
import com.example.administrator.teacherclient.bean.homework.task.ChooseMicroResouceBean;
import com.example.administrator.teacherclient.bean.resource.ResourceTypeBean;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.MaxLengthInputFilter;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.Xutils;
import com.example.administrator.teacherclient.view.loadingview.LoadingView;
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
import java.util.List;

/**
 * Lint's fragment-constructor check is suppressed because the constructor takes arguments; the
 * selection list and source type live only in fields, not in the arguments bundle. Its one host,
 * ChooseMicroResouceActivity, makes it anew on each create and lets the system restore none.
 */
@SuppressLint("ValidFragment")
public class ChooseResouceFragment extends BaseFragment {
    @BindView(R.id.common_tab_layout)
    SegmentTabLayout commonTabLayout;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noData_TextView)
    TextView noData_TextView;
    @BindView(R.id.rv_micro_class)
    RecyclerView rvMicroClass;
    @BindView(R.id.loadingview)
    LoadingView loadingview;
    @BindView(R.id.et_search)
    EditText edSearch;
    /**
     * Page to request next. Refresh, tab change and search reset it to 1, load-more raises it, and
     * a failed load-more steps it back. A page 1 reply replaces the rows; later pages append to
     * them.
     */
    private int pageNum = 1;
    /**
     * Rows shown by the adapter. The same list object is handed to the adapter, so it is only
     * changed in place and followed by notifyDataSetChanged, never reassigned.
     */
    private List<ChooseMicroResouceBean.DataBean.ListBean> mData;
    private String mTimeId;
    public static final int RESOURCE_SOURCES_PERSON = 1;
    public static final int RESOURCE_SOURCES_SCHOOL = 2;
    public static final int RESOURCE_SOURCES_MIC = 3;
    private ChooseResourcesTaskAdapter adapter;
    Unbinder unbinder;

    private String selectResouceId;
    /**
     * Search text sent with every later query, including tab changes and paging, until the next
     * search replaces it; it is null before the first search.
     */
    private String resourceName;
    private int useDis;
    private String bookId;
    private String chapterId;
    /**
     * Parallel to mTabResouceId: index i holds the name of the type whose id sits at index i in
     * that list.
     */
    private String[] mTabEntities;
    /**
     * Filled by getResourceType in the same order as mTabEntities; onTabSelect indexes it by tab
     * position.
     */
    private ArrayList<String> mTabResouceId = new ArrayList<>();
    /**
     * Type id sent with each query. It stays "168" until a tab is selected, which replaces it with
     * that tab's id.
     */
    private String resourceType = "168";
    private String schoolId;
    private String teacherId;
    /**
     * Selection shared with the host. Queries mark matching rows checked and store the new row
     * object in place of the old entry, and removeChooseArray deletes from it.
     */
    private ArrayList<ChooseMicroResouceBean.DataBean.ListBean> mChooseArray;
    /**
     * Source value given to the constructor and passed unchanged to every query.
     */
    private int resourceSources;


    /**
     * Keeps the caller's list object itself, so changes made through mChooseArray are seen by the
     * caller.
     */
    public ChooseResouceFragment(ArrayList<ChooseMicroResouceBean.DataBean.ListBean> chooseArray, int sources) {
        mChooseArray = chooseArray;
        this.resourceSources = sources;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.choose_resouce_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Showing the loading view first keeps the list and the empty text hidden until the first
        // reply reaches smartRefreshLayoutSetting.
        showLoadingview();
        // Book and chapter ids are sent unchanged with every query; getStringExtra gives null for
        // an absent extra.
        bookId = getActivity().getIntent().getStringExtra(CreateTaskActivity.KEY_BOOK_ID);
        chapterId = getActivity().getIntent().getStringExtra(CreateTaskActivity.KEY_CHAPTERID);

        initView();
        initData();

        // Started after initData because its reply calls adapter.setResouceType and
        // queryResForTask, which need the adapter and mData to exist.
        getResourceType();

        return view;
    }

    /**
     * Each view is null-checked because unbinding in onDestroyView sets the bound fields to null
     * while replies may still arrive.
     */
    private void showLoadingview() {
        if (loadingview != null) {
            loadingview.setVisibility(View.VISIBLE);
        }
        if (noData_TextView != null) {
            noData_TextView.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves noData_TextView as smartRefreshLayoutSetting set it.
     */
    private void cancelLoadingview() {
        if (loadingview != null) {
            loadingview.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... args) {

    }

    /**
     * Takes the box's text as typed; an empty box gives an empty name, which is sent as is.
     */
    private void searchResouce() {
        String content = edSearch.getText().toString();
        this.searchResForTask(content);
    }

    @OnClick(R.id.tv_search)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search: {
                searchResouce();
            }
            break;
        }
    }


    private void initData() {
        mData = new ArrayList<>();
        // The adapter starts with type "168" until the tabs load. On each tick, the adapter's
        // whole selection is pushed to the host activity's static instance, if there is one.
        adapter = new ChooseResourcesTaskAdapter(getActivity(), "168", mData, mChooseArray, new ChooseResourcesTaskAdapter.OnCheckedChangedListener() {
            @Override
            public void onCheckChange(int pos) {
                if (ChooseMicroResouceActivity.instance != null) {
                    ChooseMicroResouceActivity.instance.setChooseMicro((ArrayList<ChooseMicroResouceBean.DataBean.ListBean>) adapter.getChooseArray());
                }
            }
        });
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        rvMicroClass.setLayoutManager(manager);
        rvMicroClass.setHasFixedSize(true);
        rvMicroClass.setAdapter(adapter);
    }

    private void updataTabTxt(int size) {

    }

    private void initView() {

        schoolId = SharePreferenceUtil.getSchoolId(getActivity());
        teacherId = SharePreferenceUtil.getStudentTeacherId();

        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down restarts at page 1, so the reply clears mData before adding rows.
                pageNum = 1;
                queryResForTask();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page. The reply appends, and a failure steps pageNum
                // back so the same page is asked for again.
                pageNum++;
                queryResForTask();
            }
        });

        // MaxLengthInputFilter caps the search text at 100 characters.
        edSearch.setFilters(new InputFilter[]{new MaxLengthInputFilter(100)});
    }

    private void initTabView() {
        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showLoadingview();
                pageNum = 1;
                resourceType = mTabResouceId.get(position);
                String chooseType;
                // Only for id "171" is the tab's own id passed to the adapter; any other tab gives
                // the adapter "168", while the query still uses that tab's id.
                if ("171".equals(resourceType)) {
                    chooseType = mTabResouceId.get(position);
                } else {
                    chooseType = "168";
                }
                adapter.setResouceType(chooseType);
                queryResForTask();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 移除数据
     */
    public void removeChooseArray(ChooseMicroResouceBean.DataBean.ListBean dataBean) {
        // On a null or empty selection nothing happens, not even unchecking. Otherwise the bean is
        // unchecked first, and the grid is redrawn only if List.remove found an equal entry;
        // queries store shown row objects in the selection, so those rows are found.
        if (mChooseArray != null && mChooseArray.size() > 0) {
            dataBean.setChecked(false);
            if (mChooseArray.remove(dataBean)) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Public entry for a name search. The name is kept for later paging and tab queries, and the
     * list restarts at page 1.
     */
    public void searchResForTask(String name) {
        this.resourceName = name;
        showLoadingview();
        pageNum = 1;
        queryResForTask();
    }

    private void queryResForTask() {
        HttpImpl httpImpl = new HttpImpl();
        // All filter state is read from fields at call time, so callers set pageNum, resourceType
        // or resourceName before calling.
        httpImpl.getResourceForTask(resourceSources, resourceType, resourceName, selectResouceId, bookId, chapterId, pageNum, new HttpInterface() {
            @Override
            public void success(final String response) {
                // The Handler binds to the Looper of the thread running success, and the reply is
                // parsed 300 ms later on that thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        ChooseMicroResouceBean bean = new Gson().fromJson(response, ChooseMicroResouceBean.class);

                        // pageNum is read when the delayed runnable runs, not when the request was
                        // sent.
                        if (pageNum == 1) {
                            mData.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // Rows are added only when meta reports success and the list is non-empty.
                        // Otherwise the grid is just redrawn; after a page 1 reply it is already
                        // empty, so the no-data text shows.
                        if (bean.getMeta().isSuccess() && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                            // 数据显示 做个选择项
                            ChooseMicroResouceBean.DataBean.ListBean d;
                            String resourcePath;
                            String fileType;
                            for (ChooseMicroResouceBean.DataBean.ListBean dataBean : bean.getData().getList()) {
                                d = dataBean;
                                dataBean.setCreateTime(null);
                                // A missing extension is taken from the path after its last dot:
                                // "a/b/v.mp4" gives "mp4". A path with no dot leaves the extension
                                // null.
                                if (dataBean.getFilenameExtension() == null) {
                                    if (d.getResourcePath() != null) {
                                        resourcePath = d.getResourcePath();
                                        int dotIndex = resourcePath.lastIndexOf(".");
                                        if (dotIndex >= 0) {
                                            fileType = resourcePath.substring(dotIndex).replace(".", "");
                                            dataBean.setFilenameExtension(fileType);
                                        }
                                    }

                                }
                                // A row already in the selection is marked checked, and the stored
                                // entry is replaced by this new row object, so the selection and
                                // the grid share one instance.
                                for (int i = 0; i < mChooseArray.size(); i++) {
                                    ChooseMicroResouceBean.DataBean.ListBean chooseBean = mChooseArray.get(i);
                                    if (dataBean.getResourceId().equals(chooseBean.getResourceId())) {
                                        dataBean.setChecked(true);
                                        mChooseArray.set(i, dataBean);
                                        break;
                                    }
                                }
                            }
                            mData.addAll(bean.getData().getList());
                            adapter.notifyDataSetChanged();
                            smartRefreshLayoutSetting();
                        } else {
                            //数据为空
                            adapter.notifyDataSetChanged();
                            smartRefreshLayoutSetting();
                        }
                    }
                }, 300);
            }

            @Override
            public void fail(String message) {
                // On failure the rows stay as they were; a raised page is stepped back, and the
                // refresh state and loading view are reset.
                if (pageNum > 1) {
                    pageNum--;
                }
                smartRefreshLayoutSetting();
            }

            @Override
            public void netError() {
                // Same step-back as in fail: only a raised page is lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                smartRefreshLayoutSetting();
            }
        });
    }

    private void getResourceType() {
        // Posts with no parameters; a successful reply fills the tab names and ids in one pass.
        Xutils.getInstance().post(getActivity(), "/api/resourcesPool/getResourceType", null, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                ResourceTypeBean bean = new Gson().fromJson(result, ResourceTypeBean.class);
                if (bean.getMeta() != null) {
                    boolean success = bean.getMeta().isSuccess();
                    if (success) {
                        if (bean.getData() != null) {
                            List<ResourceTypeBean.Data> list = bean.getData();
                            mTabEntities = new String[list.size()];
                            for (int i = 0; i < list.size(); i++) {
                                mTabEntities[i] = list.get(i).getResourceTypeName();
                                mTabResouceId.add(list.get(i).getResourceTypeId());
                            }
                            // Unless the reply succeeds with a non-empty list, no tabs are built
                            // and no query starts, so the loading view stays shown.
                            if (list.size() > 0) {
                                initTabView();
                                // The first tab's id goes to the adapter, but resourceType remains
                                // "168" for this first query until a tab is selected.
                                adapter.setResouceType(mTabResouceId.get(0));
                                queryResForTask();

                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * 下拉控件设置
     */
    private void smartRefreshLayoutSetting() {
        if (refreshLayout != null) {
            // finishRefresh(false) ends any pull-down. The no-data text shows when mData is empty
            // and is made invisible otherwise; load-more is finished in both cases, but only while
            // noData_TextView is still bound.
            refreshLayout.finishRefresh(false);
            if (noData_TextView != null && mData.size() == 0) {
                noData_TextView.setVisibility(View.VISIBLE);
                refreshLayout.finishLoadmore();
            } else if (noData_TextView != null) {
                noData_TextView.setVisibility(View.INVISIBLE);
                refreshLayout.finishLoadmore();
            }
        }
        // Runs even after the views are unbound, since cancelLoadingview null-checks each view.
        cancelLoadingview();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, which is why later replies check the views for null.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
