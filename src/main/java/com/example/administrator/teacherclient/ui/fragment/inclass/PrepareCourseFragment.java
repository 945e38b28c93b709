/*
 * Shows a paged, tabbed list of resources for the bookId, bookNoteId and type given in the
 * fragment arguments. getResourceType fetches the resource types and turns them into tabs.
 * Selecting a tab, pulling to refresh or loading more each call queryResForTask with the selected
 * type and the current page. Each successful page is converted into PreparingCenterDataBean items
 * in mData, which the adapter displays. refreshComplete then closes the gesture, rolls the page
 * number back on failure, and turns load-more off once a page returns fewer than 10 items.
 */
package com.example.administrator.teacherclient.ui.fragment.inclass;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.joinclass.PrepareCenterAdapter;
import com.example.administrator.teacherclient.bean.homework.task.ChooseMicroResouceBean;
import com.example.administrator.teacherclient.bean.joinclass.PreparingCenterDataBean;
import com.example.administrator.teacherclient.bean.resource.ResourceTypeBean;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.Xutils;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class PrepareCourseFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.common_tab_layout)
    SegmentTabLayout commonTabLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private LoadingDialog loadingDialog;
    /**
     * Number of the first page; pageNum holds the page being requested and goes back to this value
     * on refresh or tab change.
     */
    private final int PAGE_START = 1;
    private int pageNum = PAGE_START;
    private PrepareCenterAdapter prepareAdapter;
    /**
     * Holds the tab titles in the same order as tabs, so a tab position indexes straight into tabs
     * for its resource type id.
     */
    private String[] mTabEntities;
    private List<PreparingCenterDataBean> mData;
    private List<ResourceTypeBean.Data> tabs;
    private String bookNoteId = "";
    private String bookId = "";
    /**
     * Stays -1 when the fragment has no arguments; it is sent unchanged with every resource query.
     */
    private int type = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prepare_course, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The adapter receives the same loading dialog.
        loadingDialog = new LoadingDialog(getActivity(), "正在加载...", true);

        mData = new ArrayList<>();
        // The adapter keeps a reference to mData, so queryResForTask fills the list in place and
        // then notifies the adapter.
        prepareAdapter = new PrepareCenterAdapter(getActivity(), mData, rv, loadingDialog, 3);
        rv.setAdapter(prepareAdapter);

        Bundle bundle = getArguments();
        if (bundle != null) {
            bookId = bundle.getString("bookId");
            bookNoteId = bundle.getString("bookNoteId");
            type = bundle.getInt("type");
        }
        getResourceType();
        // With automatic load-more off, further pages are requested only when the user pulls up.
        smartRefreshLayout.setEnableAutoLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // tabs stays null until getResourceType succeeds; before that the gesture is
                // closed as failed and no request is sent.
                if (tabs == null || tabs.isEmpty()) {
                    smartRefreshLayout.finishLoadmore(false);
                    return;
                }
                // The page is advanced before the request; if it fails, refreshComplete steps it
                // back so the same page is asked for again. Example: 2 becomes 3, the request
                // fails, and it returns to 2.
                pageNum++;
                queryResForTask(tabs.get(commonTabLayout.getCurrentTab()).getResourceTypeId());
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (tabs == null || tabs.isEmpty()) {
                    smartRefreshLayout.finishRefresh(false);
                    return;
                }
                // Going back to the first page makes the next successful response replace mData
                // instead of appending to it.
                pageNum = PAGE_START;
                queryResForTask(tabs.get(commonTabLayout.getCurrentTab()).getResourceTypeId());
            }
        });

        return view;
    }

    private void initTabView() {
        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                pageNum = PAGE_START;
                // Called with 3 on a tab switch, the same value the adapter was constructed with,
                // before the new type's first page is requested.
                prepareAdapter.notifyDataByState(3);
                queryResForTask(tabs.get(position).getResourceTypeId());
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void getResourceType() {
        Xutils.getInstance().post(getActivity(), "/api/resourcesPool/getResourceType", null, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                // A null view means onDestroyView has already unbound the views, so the late
                // response is dropped.
                if (commonTabLayout == null) {
                    return;
                }
                ResourceTypeBean typeBean = new Gson().fromJson(result, ResourceTypeBean.class);
                // If meta is missing or not successful, nothing changes: tabs stays null and
                // refresh and load-more stay inert.
                if (typeBean.getMeta() != null) {
                    boolean isSuccess = typeBean.getMeta()
                            .isSuccess();
                    if (isSuccess) {
                        if (typeBean.getData() != null) {
                            tabs = new ArrayList<>();
                            for (int i = 0; i < typeBean.getData().size(); i++) {
                                tabs.add(typeBean.getData().get(i));
                            }
                            mTabEntities = new String[tabs.size()];
                            for (int i = 0; i < tabs.size(); i++) {
                                mTabEntities[i] = tabs.get(i).getResourceTypeName();
                            }
                            // Tabs are built, and the first type's first page loaded, only when
                            // the server returned at least one type.
                            if (mTabEntities.length > 0) {
                                initTabView();
                                queryResForTask(tabs.get(0).getResourceTypeId());
                            }
                        }
                    }
                }
            }
        });
    }

    private void queryResForTask(final String resourceType) {
        new HttpImpl().getResourceForTask(type, resourceType, "", "",
                bookId, bookNoteId, pageNum, new HttpInterface() {
                    @Override
                    public void success(String result) {
                        ChooseMicroResouceBean bean = new Gson().fromJson(result, ChooseMicroResouceBean
                                .class);
                        // A missing body, data or list, or an unsuccessful meta, shows a system
                        // error and closes the gesture as failed.
                        if (bean == null || bean.getData() == null || bean.getData().getList() == null || !bean.getMeta()
                                .isSuccess()) {
                            ToastUtil.showText(R.string.system_exception);
                            refreshComplete(false, 0);
                            return;
                        }
                        // Checked after the error branch because refreshComplete does its own null
                        // check and still rolls back the page.
                        if (smartRefreshLayout == null) {
                            return;
                        }
                        // The first page clears the old items and turns load-more back on, which a
                        // short earlier page may have switched off.
                        if (pageNum == PAGE_START) {
                            smartRefreshLayout.setEnableLoadmore(true);
                            mData.clear();
                        }
                        for (ChooseMicroResouceBean.DataBean.ListBean obj : bean.getData()
                                .getList()) {
                            // Fields the response does not provide are passed as empty strings.
                            mData.add(new PreparingCenterDataBean(obj.getResourceId(), obj
                                    .getResourceName(), "", obj.getFilenameExtension(), "", obj
                                    .getResourcePath(), obj.getAuthorname(), obj
                                    .getKnowledgeName(), "", obj.getCreateTime().longValue()));
                        }

                        // Called with 4 once the new page is in mData.
                        prepareAdapter.notifyDataByState(4);
                        // The page's size tells refreshComplete whether more pages may exist.
                        refreshComplete(true, bean.getData().getList().size());
                    }

                    @Override
                    public void fail(String result) {
                        refreshComplete(false, 0);
                    }

                    @Override
                    public void netError() {
                        refreshComplete(false, 0);
                    }
                });
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... data) {

    }

    /**
     * Closes both refresh and load-more, since the caller does not track which gesture started the
     * request. Example: a success with 7 items turns load-more off and with 10 keeps it on; a
     * failure on page 3 steps back to 2, while a failure on page 1 leaves it at 1.
     */
    private void refreshComplete(boolean hasData, int dataSize) {
        if (!hasData && pageNum > PAGE_START) {
            pageNum--;
        }
        if (smartRefreshLayout == null) {
            return;
        }
        smartRefreshLayout.finishRefresh(hasData);
        smartRefreshLayout.finishLoadmore(hasData);
        if (hasData && dataSize < 10) {
            smartRefreshLayout.setEnableLoadmore(false);
        } else {
            smartRefreshLayout.setEnableLoadmore(true);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound views to null, which the null checks in the network callbacks rely
        // on to skip late responses.
        unbinder.unbind();
    }
}
