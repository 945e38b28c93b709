/*
 * Shows one section's preparation material as a paged list, chosen by the rbId argument and
 * filtered by book and note ids, source and resource type. Nothing loads until
 * refreshData(Object...) supplies a new bookId/bookNoteId pair. After that, the top tab, the
 * source and type spinners and the pull-to-refresh layout each reset or advance pageNum and call
 * the private refreshData(). That method sends the job-preparation section to ClassTestService and
 * every other section to HttpImpl.getResourceForTask. Both callbacks fill the shared mData list,
 * which the adapter holds by reference, and then call refreshComplete to settle the page counter
 * and the load-more state.
 */
package com.example.administrator.teacherclient.ui.fragment.inclass;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.joinclass.PrepareCenterAdapter;
import com.example.administrator.teacherclient.bean.homework.MyHomeworkBankInfoBean;
import com.example.administrator.teacherclient.bean.homework.task.ChooseMicroResouceBean;
import com.example.administrator.teacherclient.bean.joinclass.PreparingCenterDataBean;
import com.example.administrator.teacherclient.bean.resource.ResourceTypeBean;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.utils.DateUtil;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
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

/**
 * 课堂－教学准备－各个筹备中心Fragment
 */

public class PreparingCenterFragment extends BaseFragment implements OnTabSelectListener {

    /**
     * Set in onCreateView and released in onDestroyView; ButterKnife's unbind nulls the bound
     * views, which is why the network callbacks test smartRefreshLayout for null before touching
     * the UI.
     */
    Unbinder unbinder;
    @BindView(R.id.top_tab)
    SegmentTabLayout topTab;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.common_tab_layout)
    SegmentTabLayout commonTabLayout;
    @BindView(R.id.view_type_choose)
    LinearLayout viewTypeChoose;
    @BindView(R.id.spinner_from)
    Spinner mSpinnerFrom;
    @BindView(R.id.spinner_type)
    Spinner mSpinnerType;
    @BindView(R.id.ly_from)
    View mViewFrom;
    @BindView(R.id.ly_type)
    View mViewType;

    private final int RESOURCE_SOURCES_PERSON = 1;// 个人空间
    private final int RESOURCE_SOURCES_SCHOOL = 2;// 学校专辑
    private final int RESOURCE_SOURCES_MIC = 3;// 微课
    /**
     * The first page number; pageNum is compared against it to decide between replacing mData and
     * appending to it.
     */
    private final int PAGE_START = 1;

    private String[] topTitle1 = new String[]{UiUtil.getString(R.string.txt_btn_personal_space),
            UiUtil.getString(R.string.school_resource)};
    private String[] topTitle2 = new String[]{UiUtil.getString(R.string.txt_custom_volume),
            UiUtil.getString(R.string.txt_school_volume)};
    private String[] commonTabs = new String[]{"视频", "音频"};
    /**
     * The same list instance is handed to PrepareCenterAdapter, so it must be cleared and filled
     * in place, never reassigned.
     */
    private List<PreparingCenterDataBean> mData;
    private PrepareCenterAdapter prepareAdapter;
    private LoadingDialog loadingDialog;
    private int pageNum = 1;
    /**
     * Set from two places: the top tab stores position + 1 (1 or 2), and the source spinner stores
     * its position (0, 1 or 2); 0 means no source filter.
     */
    private int tabType = 0; // 全部资源，个人，学校
    private int resourceId = 0;// 微课：0.视频 ；1：音频、
    /**
     * A resource type id string taken from resourceTypeList when the type spinner changes; it is
     * passed unchanged to queryResForTask.
     */
    private String resourceType = "0";//  0：全部
    private int rbId = 0;// 页签
    private List<String> listType;
    private ArrayAdapter<String> adapterType;
    private List<ResourceTypeBean.Data> resourceTypeList;
    /**
     * Stays false until refreshData(Object...) receives ids; until then both spinner listeners
     * ignore selections, so no request runs without a book id.
     */
    private boolean isHaveBookId;
    private String bookNoteId = "";
    private String bookId = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preparing_center, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            rbId = bundle.getInt("rbId");
        }
        // This one dialog is shared with the adapter through its constructor.
        loadingDialog = new LoadingDialog(getActivity(), "正在加载...", true);

        // Classroom-test and job-preparation sections label the top tabs with the custom/school
        // volume strings; every other section uses personal space/school resource.
        if (rbId == R.id.rb_prepare_classroom_test || rbId == R.id.rb_prepare_job_preparation) {
            topTab.setTabData(topTitle2);
        } else {
            topTab.setTabData(topTitle1);
        }
        // Only the small-class section shows the video/audio tab row; other sections hide it and
        // leave its tabs unset.
        if (rbId == R.id.rb_prepare_small_class) {
            viewTypeChoose.setVisibility(View.VISIBLE);
            commonTabLayout.setTabData(commonTabs);
        } else {
            viewTypeChoose.setVisibility(View.GONE);
        }
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Stores the video/audio position (0 or 1) and restarts from page one, which the
                // private refreshData reloads.
                resourceId = position;
                // 重置页码为第一页
                pageNum = 1;
                prepareAdapter.notifyDataByState(3);
                refreshData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        topTab.setOnTabSelectListener(this);

        mData = new ArrayList<>();
        listType = new ArrayList<>();
        resourceTypeList = new ArrayList<>();
        // The adapter is created after the tab listeners are registered, but those listeners only
        // fire on user taps after onCreateView has returned.
        prepareAdapter = new PrepareCenterAdapter(getActivity(), mData, rv, loadingDialog, 2);
        rv.setAdapter(prepareAdapter);
        // With auto load-more off, the next page is requested only when the user pulls up, and
        // onLoadmore then increments pageNum.
        smartRefreshLayout.setEnableAutoLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The increment happens before the request; if the request fails, refreshComplete
                // steps pageNum back so that the same page is retried.
                pageNum = pageNum + 1;
                refreshData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = PAGE_START;
                refreshData();
            }
        });

        // Runs last because the spinner setup reads rbId and uses prepareAdapter, both of which
        // are set above.
        initSpinner();

        return view;
    }


    private void initSpinner() {

        // The adapter wraps listType itself, so getResourceType can refill that list and call
        // notifyDataSetChanged without building a new adapter.
        adapterType = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, listType);
        adapterType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 给下拉框设置数据源
        mSpinnerType.setAdapter(adapterType);
        mSpinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The size check guards against a position beyond the types fetched so far,
                // because getResourceType fills resourceTypeList asynchronously.
                if (isHaveBookId && resourceTypeList != null && resourceTypeList.size() > position) {
                    // 重置页码为第一页
                    pageNum = 1;
                    prepareAdapter.notifyDataByState(3);
                    // listType and resourceTypeList are filled in the same order, so spinner
                    // position i maps to resourceTypeList entry i.
                    resourceType = resourceTypeList.get(position).getResourceTypeId();
                    refreshData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Starts the type list download; the type spinner stays empty until the response arrives.
        getResourceType();

        //自建来源和订阅来源选择
        final List<String> listFrom = new ArrayList<>();
        listFrom.add(UiUtil.getString(R.string.all));
        // Only the course-ware section shows the type spinner; other sections use INVISIBLE, which
        // hides it but keeps its layout space.
        if (rbId == R.id.rb_prepare_course_ware) {
            //来源[全部 个人空间 学校资源]
            mViewType.setVisibility(View.VISIBLE);
            listFrom.add(UiUtil.getString(R.string.txt_btn_personal_space));
            listFrom.add(UiUtil.getString(R.string.school_resource));
        } else {
            //来源[全部 自建资源 订阅资源]
            mViewType.setVisibility(View.INVISIBLE);
            // WRAP_CONTENT makes the drop-down as wide as its longest entry.
            mSpinnerFrom.setDropDownWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            listFrom.add(UiUtil.getString(R.string.txt_custom_volume));
            listFrom.add(UiUtil.getString(R.string.txt_school_volume));
        }

        ArrayAdapter<String> adapterFrom = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, listFrom);
        adapterFrom.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 给下拉框设置数据源
        mSpinnerFrom.setAdapter(adapterFrom);
        mSpinnerFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position maps directly onto tabType: 0 means all, 1 and 2 become
                // resourceFrom 1 and 2 in refreshData.
                if (isHaveBookId) {
                    tabType = position;
                    // 重置页码为第一页
                    pageNum = 1;
                    prepareAdapter.notifyDataByState(3);
                    refreshData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Fetches the resource types without parameters and rebuilds both type lists only when the
     * response parses and meta reports success; any other response leaves the spinner as it was.
     */
    private void getResourceType() {
        Xutils.getInstance().post(getActivity(), "/api/resourcesPool/getResourceType", null, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {
                // A response that is not valid JSON for ResourceTypeBean makes Gson throw here,
                // inside the callback.
                ResourceTypeBean bean = new Gson().fromJson(result, ResourceTypeBean.class);
                if (bean != null && bean.getMeta() != null) {
                    boolean success = bean.getMeta().isSuccess();
                    if (success && bean.getData() != null) {
                        if (listType == null) {
                            listType = new ArrayList<>();
                        } else {
                            listType.clear();
                        }
                        if (resourceTypeList == null) {
                            resourceTypeList = new ArrayList<>();
                        } else {
                            resourceTypeList.clear();
                        }
                        resourceTypeList.addAll(bean.getData());
                        for (ResourceTypeBean.Data itemData : resourceTypeList) {
                            listType.add(itemData.getResourceTypeName());
                        }
                        adapterType.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onTabSelect(int position) {
        // Tab positions are shifted by one, so tab 0 gives tabType 1 and tab 1 gives tabType 2;
        // the value 0 can only come from the source spinner.
        tabType = position + 1;
        pageNum = 1;
        prepareAdapter.notifyDataByState(3);
        refreshData();
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * 刷新数据，调用接口
     * 录播视频，微课，学案，课件
     */
    private void refreshData() {
        // For job preparation, tabType 2 (the second source) shows an empty list without a request
        // and still calls refreshComplete with 0 items, which turns load-more off.
        if (rbId == R.id.rb_prepare_job_preparation) {
            // 作业筹备中心
            if (tabType == 2) {
                //我的作业只能查询自建作业，订阅作业页面为空
                mData.clear();
                prepareAdapter.notifyDataByState(0);
                refreshComplete(true, 0);
            } else {
                getClassTestOrHomeworkData(2);
            }
        } else {
            // Any tabType other than 1 or 2 maps to 0. For example, top tab 1 gives tabType 2, so
            // resourceFrom is 2.
            int resourceFrom = 0;//0为全部，1为自建，2为订阅
            if (tabType == 1) {
                resourceFrom = 1;
            } else if (tabType == 2) {
                resourceFrom = 2;
            }
            // Every section except job preparation, classroom test included, takes this path using
            // the resourceType chosen in the type spinner ("0" until one is chosen).
            queryResForTask(resourceFrom, resourceType);
        }
    }

    /**
     * 刷新数据，调用接口
     * 录播视频，微课，学案，课件
     */
    private void refreshDataList() {

        // This local variable shadows the resourceType field and holds the source filter, mapped
        // from tabType the same way as in refreshData.
        int resourceType = 0;
        if (tabType == 1) {
            resourceType = 1;
        } else if (tabType == 2) {
            resourceType = 2;
        }

        switch (rbId) {
            case R.id.rb_prepare_small_class:
                if (resourceId == 0) {
                    // 微课-视频
                    queryResForTask(resourceType, "171");
                } else {
                    // 微课音频
                    queryResForTask(resourceType, "201");
                }
                break;

            case R.id.rb_prepare_course_ware:
                // 课件
                queryResForTask(resourceType, "168");
                break;

            case R.id.rb_prepare_learn_case:
                // 学案
                queryResForTask(resourceType, "198");
                break;

            // In both empty branches only the adapter is notified; refreshComplete is not called
            // there.
            case R.id.rb_prepare_classroom_test:
                // 课堂检测
                if (tabType == 2) {
                    //我的作业只能查询自建课堂检测，订阅课堂检测页面为空
                    mData.clear();
                    prepareAdapter.notifyDataByState(0);
                } else {
                    getClassTestOrHomeworkData(1);
                }

                break;

            case R.id.rb_prepare_job_preparation:
                // 作业筹备中心
                if (tabType == 2) {
                    //我的作业只能查询自建作业，订阅作业页面为空
                    mData.clear();
                    prepareAdapter.notifyDataByState(0);
                } else {
                    getClassTestOrHomeworkData(0);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 课堂检测和作业 数据查询
     */
    private void getClassTestOrHomeworkData(final int useIds) {
        // Requests pages of 10 with the current pageNum; refreshComplete uses the same 10 to
        // detect the last page.
        ClassTestService.getMyHomeworkBankInfoByBookId(SharePreferenceUtil.getUid(), bookId, bookNoteId, 0, useIds,
                SharePreferenceUtil.getSubjectId(), 10, pageNum, new ClassTestService.ClassTestCallBack<MyHomeworkBankInfoBean>() {
                    @Override
                    public void onSuccess(MyHomeworkBankInfoBean result) {
                        // Returns early once the view has been destroyed, because the unbound
                        // views are null by then.
                        if (smartRefreshLayout == null) {
                            return;
                        }
                        // A page counts as valid only when it carries a list and meta reports
                        // success; otherwise a system-exception toast is shown and the page is
                        // treated as failed.
                        if (result != null && result.getData() != null && result.getData().getList() != null && result.getMeta().isSuccess()) {
                            //处理数据
                            if (pageNum == PAGE_START) {
                                smartRefreshLayout.setEnableLoadmore(true);
                                mData.clear();
                            }
                            for (MyHomeworkBankInfoBean.DataBean.ListBean bean : result.getData().getList()) {
                                // createTime is passed twice: once formatted for display and once
                                // raw. useIds is stored as a string.
                                mData.add(new PreparingCenterDataBean(bean.getId(), bean.getHomeworkTitle(),
                                        DateUtil.longToStr(bean.getCreateTime()), useIds + "", bean.getHomeworkType(), bean.getCreateTime(), bean.getScoreSettingFlag(), bean.getUseDis()));
                            }
                            prepareAdapter.notifyDataByState(0);
                            refreshComplete(true, result.getData().getList().size());
                        } else {
                            ToastUtil.showText(R.string.system_exception);
                            refreshComplete(false, 0);
                        }

                    }

                    @Override
                    public void onError(String error) {
                        // Errors show a toast but cancellations do not; both paths report a
                        // failure so that pageNum is restored.
                        ToastUtil.showText(R.string.system_exception);
                        refreshComplete(false, 0);
                    }

                    @Override
                    public void onCancelled(String cancel) {
                        refreshComplete(false, 0);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }


    /**
     * Sends the source filter, the type id, two empty strings, the current book and note ids and
     * pageNum; the response is parsed as ChooseMicroResouceBean.
     */
    private void queryResForTask(int resourceSources, String resourceType) {
        new HttpImpl().getResourceForTask(resourceSources, resourceType, "", "", bookId, bookNoteId, pageNum, new HttpInterface() {
            @Override
            public void success(String response) {
                if (smartRefreshLayout == null) {
                    return;
                }
                ChooseMicroResouceBean result = new Gson().fromJson(response, ChooseMicroResouceBean.class);
                if (result != null && result.getData() != null && result.getData().getList() != null && result.getMeta().isSuccess()) {
                    if (pageNum == PAGE_START) {
                        // On page one, clears any earlier no-more-data flag before the list is
                        // replaced.
                        smartRefreshLayout.setLoadmoreFinished(false);
                        mData.clear();
                    }
                    //处理数据
                    for (ChooseMicroResouceBean.DataBean.ListBean bean : result.getData().getList()) {
                        mData.add(new PreparingCenterDataBean(bean.getResourceId(), bean.getResourceName(), "",
                                bean.getFilenameExtension(), "", bean.getResourcePath(), bean.getAuthorname(),
                                bean.getKnowledgeName(), bean.getSourceName(), bean.getCreateTime()));
                    }
                    // Uses state 1 here, where the homework path uses 0.
                    prepareAdapter.notifyDataByState(1);
                    refreshComplete(true, result.getData().getList().size());
                } else {
                    ToastUtil.showText(R.string.system_exception);
                    refreshComplete(false, 0);
                }


            }

            @Override
            public void fail(String error) {
                // Neither fail nor netError shows a toast, unlike a response that parses but fails
                // validation.
                refreshComplete(false, 0);
            }

            @Override
            public void netError() {
                refreshComplete(false, 0);
            }
        });
    }

    /**
     * 刷新加载数据完成后处理
     *
     * @param isOk 是否刷新成功
     */
    private void refreshComplete(boolean isOk, int currentSize) {
        // This rollback runs before the view check, so pageNum stays right even after the view is
        // gone. For example, a failed load of page 3 sets pageNum back to 2, and the next pull-up
        // requests page 3 again.
        if (!isOk && pageNum > PAGE_START) {
            pageNum = pageNum - 1;
        }
        if (smartRefreshLayout == null) {
            return;
        }
        // Stops both refresh and load-more indicators, whichever of the two started this request.
        smartRefreshLayout.finishRefresh(isOk);
        smartRefreshLayout.finishLoadmore(isOk);

        // A page with fewer than 10 items is taken to be the last: 7 items turn load-more off,
        // while exactly 10 leave it on. A failure always leaves load-more on so the user can
        // retry.
        if (isOk && currentSize < 10) {
            smartRefreshLayout.setEnableLoadmore(false);
        } else {
            smartRefreshLayout.setEnableLoadmore(true);
        }

    }

    /**
     * 根据目录信息查询资源信息,bookId, bookNoteId
     * 更新资源列表
     *
     * @param args
     */
    @Override
    public void refreshData(Object... args) {
        // Receives a book id and a note id as the first two arguments; both are cast to String and
        // args[0] must not be null, because equals is called on it.
        if (isAdded()) {
            if (args == null || args.length < 2) {
                return;
            }
            // Reloads only when the pair differs from the current one; receiving the same pair
            // again does nothing.
            if (!((String) args[0]).equals(bookId) || !((String) args[1]).equals(bookNoteId)) {
                bookId = (String) args[0];
                bookNoteId = (String) args[1];
                isHaveBookId = true;
                loading();
                // Called with no arguments, this resolves to the private refreshData(), not back
                // to this varargs override.
                refreshData();
            }
        }
    }

    /**
     * 正在加载更多数据
     */
    public void loading() {
        // Sets the adapter to state 3, the same state the tab and spinner handlers set before each
        // reload.
        if (isAdded() && prepareAdapter != null) {
            prepareAdapter.notifyDataByState(3);
        }
    }

    /**
     * Left empty: loading is started by refreshData(Object...) when a book and note id arrive.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
