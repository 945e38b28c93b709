/*
 * Lists a teacher's published homework and tests, filtered by class, type and time period, with
 * pull-to-refresh and paged load-more, and lets the teacher act on one selected item. onCreate
 * reads the school and teacher ids, shows a loading dialog, wires the list in initView, then
 * getClassList builds the class tabs (from the application cache or a service call) before
 * initTabAdapter and the first initData. Every query is built in initData from shared filter
 * state: curPage, mClassId, mTimeId and typeId. Each tab change and refresh resets curPage to 1
 * and reloads. The bottom buttons for details, delete, resend and publish-answer all act on
 * mChoiceBean, which the last load or a row click sets.
 */
package com.example.administrator.teacherclient.activity.homework.correcthomework;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.homework.assignhomework.SendModeActivity;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.PublishedWorkAdapter;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.common.SupplementWorkBean;
import com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank.PublishedWorkBean;
import com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank.PublishedWorkBeanParam;
import com.example.administrator.teacherclient.bean.homework.correcthomework.ClassInfoBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.data.service.Homework.SubjectDetailsService;
import com.example.administrator.teacherclient.ui.view.personal.ShowPopCleanCacheWindow;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.view.loadingview.LoadingView;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>已发作业/已发测验</p>
 */

public class PublishedWorkActivity extends BaseActivity implements PublishedWorkAdapter.OnRetransmissionClickListener{


    @BindView(R.id.back_tv)
    TextView backTv;


    @BindView(R.id.common_tab_layout_class)
    SegmentTabLayout commonTabLayoutClass;
    @BindView(R.id.common_tab_layout_save_type)
    SegmentTabLayout commonTabLayoutType;
    @BindView(R.id.common_tab_layout_time)
    SegmentTabLayout commonTabLayoutTime;
    /**
     * Class names in the same order as classList, so a class tab position is also an index into
     * classList.
     */
    private String[] mTabEntitiesClass;
    private String[] mTabEntitiesTaskType;

    /**
     * Time tab labels, paired by index with mTimeIdList; picking the third tab ("three months")
     * sends period "3".
     */
    private String[] mTabEntitiesTime= new String[]{
            UiUtil.getString(R.string.a_week),
            UiUtil.getString(R.string.one_month),
            UiUtil.getString(R.string.three_month),
            UiUtil.getString(R.string.half_a_year),
            UiUtil.getString(R.string.one_year),
            UiUtil.getString(R.string.more_than_a_year)};
    /**
     * Period codes sent to the server as strings; index i is the code for time tab i.
     */
    private int[] mTimeIdList= new int[]{1,2,3,4,5,6};
    @BindView(R.id.ll_edit_homework)
    LinearLayout editHomeworkLl;
    @BindView(R.id.published_work_lv)
    ListView mPublishedWorkLv;
    @BindView(R.id.refresh_published_work_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_tv)
    View noDataView;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.txt_check_detail)
    TextView txtCheckDetail;
    @BindView(R.id.txt_del)
    TextView txtDel;
    @BindView(R.id.txt_resend)
    TextView txtResend;
    @BindView(R.id.txt_submit_answer)
    TextView txtSubmitAnswer;

    /**
     * Type filter: -1 leaves useDis unset so every type is returned; the type tabs set it to 0 or
     * 1.
     */
    private int typeId = -1;
    /**
     * One-based page number, ten items per page. Refreshes and filter changes reset it to 1,
     * load-more raises it before the request, and a failed load-more lowers it again.
     */
    private int curPage = 1;
    /**
     * Starts as the first class's id and is then replaced by the id of whichever class tab is
     * selected.
     */
    private String mClassId;
    private int mTimeId;
    private String schoolId;
    private String teacherId;
    /**
     * Shared with the adapter: a refresh clears it before filling, while load-more appends the
     * next page to it.
     */
    private List<PublishedWorkBean.ListBean> mPublishedList;
    private PublishedWorkAdapter mPublishedWorkAdapter;
    @BindView(R.id.layout_loading)
    View mLoadingView;
    /**
     * Both popups are kept in fields so their own confirm callbacks can reach and dismiss them.
     */
    ShowPopCleanCacheWindow deleteWindow;
    ShowPopCleanCacheWindow showPopCleanCacheWindow;
    /**
     * The item the bottom buttons act on. It stays null until a load returns items; after a
     * refresh it is the first row, and a row click replaces it.
     */
    private PublishedWorkBean.ListBean mChoiceBean;
    @BindView(R.id.hide_content_ll)
    LinearLayout hideScreenConditionsLl;
    @BindView(R.id.pack_up_iv)
    ImageView packUpIv;
    @BindView(R.id.tv_pack_up)
    TextView packUpTv;
    @BindView(R.id.retract_ll)
    LinearLayout retractLl;
    @BindView(R.id.loading_view)
    LinearLayout loadingView;
    @BindView(R.id.loadingview)
    LoadingView loadingview;
    /**
     * Classes shown in the class tabs, taken either from MyApplication or from the teacher-info
     * response.
     */
    private List<ClassInfoBean> classList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_published_work);
        // Views must be bound before initView touches the list and refresh layout.
        ButterKnife.bind(this);
        schoolId = SharePreferenceUtil.getSchoolId(this);
        teacherId = SharePreferenceUtil.getUid();
        // This dialog is dismissed by goneLoading, either after the first list load or when
        // parsing the class list fails.
        showLoadingDialog(true);
        initView();
        getClassList();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        mPublishedList = new ArrayList<>();
        mPublishedWorkAdapter = new PublishedWorkAdapter(this,mPublishedList);
        mPublishedWorkLv.setAdapter(mPublishedWorkAdapter);
        mPublishedWorkAdapter.setOnRetransmissionClickListener(this);
        // Load-more runs only on an explicit pull-up, not automatically at the bottom of the list.
        refreshLayout.setEnableAutoLoadmore(false);

        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);//禁止再数据没有充满的时候上拉加载


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh goes back to page 1. The overlay is not shown because the
                // refresh header already animates.
                curPage = 1;
                initData(true,false);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request; initData's failure handlers lower it
                // again, so a failed load-more can be retried for the same page.
                curPage++;
                initData(false,false);
            }
        });
    }

    /**
     * 显示loading
     */
    private void showLoading(){
        if (mLoadingView!=null){
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏loading
     */
    private void goneLoading(){
        // Besides hiding the overlay, this always cancels the dialog opened in onCreate, so one
        // call clears both kinds of loading UI.
        if (mLoadingView!=null && mLoadingView.getVisibility()==View.VISIBLE){
            mLoadingView.setVisibility(View.GONE);
        }
        cancelLoadingDialog();
    }

    @OnClick({R.id.back_tv,R.id.txt_check_detail, R.id.txt_del, R.id.txt_resend,R.id. txt_submit_answer,
    R.id.retract_ll})
    public void onViewClicked(View view) {
        // Captured once so that every branch acts on the same selected item.
        final PublishedWorkBean.ListBean itemData = mChoiceBean;
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.retract_ll:
                // Toggles the filter area between collapsed and expanded and swaps the label and
                // arrow to match.
                if (hideScreenConditionsLl.getVisibility()==View.VISIBLE){
                    packUpTv.setText(UiUtil.getString(R.string.txt_an));
                    packUpIv.setImageResource(R.drawable.take_down);
                    hideScreenConditionsLl.setVisibility(View.GONE);
                }else {
                    packUpTv.setText(UiUtil.getString(R.string.txt_pack_up));
                    packUpIv.setImageResource(R.drawable.take_up);
                    hideScreenConditionsLl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.txt_check_detail:
                    Intent intent = new Intent(this, EditWorkActivity.class);
                    intent.putExtra("homework_type", itemData.getHomeworkType());
                    intent.putExtra("work_title",itemData.getHomeworkTitle());
                    intent.putExtra("homework_id",itemData.getId());
                    intent.putExtra("end_time",itemData.getEndTime());
                    // commitNum arrives as a string and is passed on as an Integer.
                    intent.putExtra("commit_number",Integer.valueOf(itemData.getCommitNum()));
                    intent.putExtra("is_change_answer_publish_state",itemData.getChangeAnswerPublishStateFlag());
                    intent.putExtra("answer_publish_state",itemData.getAnswerPublishState());
                    // If the edit screen finishes with the delete-success result, onActivityResult
                    // reloads page 1.
                    startActivityForResult(intent, Constants.PUBLISHED_DELETE_REQUEST_CODE);
                break;
            case R.id.txt_resend:
                Intent resendIntent = new Intent(this,SendModeActivity.class);
                resendIntent.putExtra("retransmission",true);
                resendIntent.putExtra("homework_id",itemData.getId());
                resendIntent.putExtra("homeworkTitle",itemData.getHomeworkTitle());
                resendIntent.putExtra("homeworkType",itemData.getHomeworkType());
                resendIntent.putExtra("scoreSettingFlag",itemData.getScoreSettingFlag());
                // A resend that finishes with the retransmission result makes onActivityResult
                // reload page 1.
                startActivityForResult(resendIntent, Constants.WORK_RETRANSMISSION_REQUEST_CODE);
                break;
            case R.id.txt_del:
                    deleteWorkOperation(itemData);
                break;
            case R.id.txt_submit_answer:
                publishedAnswer(itemData);

                break;
            default:
                break;
        }
    }

    /**
     * 发布答案、点击按钮
     * @param itemData
     */
    private void publishedAnswer(final PublishedWorkBean.ListBean itemData) {
        // Nothing happens unless isFastClick returns true.
        if (isFastClick()){
            boolean hasUnsubmitted = false;
            // Counts are compared as strings. With commit "18" and total "20" the flag is set and
            // the prompt reports 20 - 18 = 2 students who have not submitted.
            if (!itemData.getCommitNum().equals(itemData.getTotalNum())){
                //未提交作业的学生
                hasUnsubmitted = true;
            }
            String tipsContent = UiUtil.getString(R.string.txt_confirm_publish_answer);
            if (hasUnsubmitted){
                tipsContent = String.format(UiUtil.getString(R.string.have_not_submit_publish_answer), Integer.valueOf(itemData.getTotalNum()) - Integer.valueOf(itemData.getCommitNum()));
            }
            // The confirm callback publishes the answers, and the center "see list" callback opens
            // the submission-state screen for the same homework.
            showPopCleanCacheWindow = new ShowPopCleanCacheWindow(PublishedWorkActivity.this, UiUtil.getString(R.string.tips), tipsContent,
                    UiUtil.getString(R.string.see_list), 8,
                    hasUnsubmitted,new ShowPopCleanCacheWindow.ConfirmInterface(){
                @Override
                public void confirm() {
                    showPopCleanCacheWindow.canclePopUpWindow();
                    showLoadingDialog(true);
                    // Server call that publishes the answers for this homework id; any failure
                    // path ends in publishedAnswerFail.
                    new HttpImpl().updPublishedAnswer(itemData.getId(), new HttpInterface() {
                        @Override
                        public void success(String response) {
                            SupplementWorkBean bean = new Gson().fromJson(response,SupplementWorkBean.class);
                            // Success needs the whole chain: a parsed bean, meta present, meta
                            // success and a true data flag; anything else counts as failure.
                            if (bean!=null && bean.getMeta()!=null && bean.getMeta().isSuccess() && bean.isData()){
                                // If the activity is already finishing, the dialog and toast are
                                // skipped.
                                if (!PublishedWorkActivity.this.isFinishing()){
                                    cancelLoadingDialog();
                                    ToastUtil.showText(UiUtil.getString(R.string.published_answer_success));
                                }
                            }else{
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
                    //查看列表  点击事件
                    showPopCleanCacheWindow.canclePopUpWindow();
                    Intent intent = new Intent(PublishedWorkActivity.this,HomeworkSubmitStateActivity.class);
                    String useDis = itemData.getUseDis();
                    intent.putExtra("homeworkId",itemData.getId());
                    // An empty useDis is sent as "0", so the next screen always gets a value.
                    if (TextUtils.isEmpty(useDis)){
                        useDis="0";
                    }
                    intent.putExtra("useDis",useDis);
                    intent.putExtra("homeworkName",itemData.getHomeworkTitle());
                    startActivity(intent);
                }
            });
            showPopCleanCacheWindow.showAtLocationPopupWindow();
        }

    }

    /**
     * 发布答案失败
     */
    private void publishedAnswerFail() {
        // Shared failure path for all three outcomes of publishing answers; it closes the dialog
        // and shows the failure toast unless the activity is finishing.
        if (!PublishedWorkActivity.this.isFinishing()){
            cancelLoadingDialog();
            ToastUtil.showText(UiUtil.getString(R.string.published_answer_fail));
        }
    }




    /**
     * 页面返回回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code decides whether to reload. Each reload starts again at page 1 and
        // shows the overlay.
        super.onActivityResult(requestCode, resultCode, data);
        // The reload depends on resultCode, not on requestCode: 207 from the edit screen and 209 from
        // a republish in the send screen reload page 1 with the overlay shown.
        switch (resultCode) {
            case Constants.EDIT_DELETE_SUCCESS_RESULT_CODE:
            case Constants.WORK_RETRANSMISSION_RESULT_CODE:
                curPage = 1;
                initData(true, true);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the class tabs from MyApplication's cache when it has them, otherwise from the
     * teacher-info service. Either way, the tabs are set up before the first initData call.
     */
    private void getClassList() {
        classList = MyApplication.getInstance().getClassList();
        if (classList!=null){
            mTabEntitiesClass = new String[classList.size()];
            for (int i=0; i<classList.size();i++){
                mTabEntitiesClass[i] = classList.get(i).getClassName();
            }
            initTabAdapter();
            initData(true,false);
        }else{
            // Builds classList and the tab names in one loop over the "classList" array, so index
            // i means the same class in both.
            SubjectDetailsService.getInfoByTeacher(PublishedWorkActivity.this, schoolId,  Integer.parseInt("62"), SharePreferenceUtil.getStudentTeacherId(), new RequestCallback() {
                @Override
                public void doCallback(ResultModel model) {
                    JSONObject data = (JSONObject) model.getData();
                    try {
                        JSONArray classJsonList = data.getJSONArray("classList");
                        classList = new ArrayList<>();
                        mTabEntitiesClass = new String[classJsonList.length()];
                        for (int i=0; i<classJsonList.length(); i++) {
                            JSONObject classInfo = classJsonList.getJSONObject(i);
                            String id = classInfo.getString("id");
                            String className = classInfo.getString("className");
                            ClassInfoBean unitermingBean = new ClassInfoBean(id, className);
                            classList.add(unitermingBean);
                            mTabEntitiesClass[i] = className;
                        }
                        // Picks the first class as the current filter; initTabAdapter does the
                        // same again.
                        if (classList.size()>0) {
                            ClassInfoBean unitermingBean = classList.get(0);
                            mClassId = unitermingBean.getClassId();
                        }
                        initTabAdapter();
                        initData(true,false);
                    } catch (JSONException e) {
                        goneLoading();
                    }
                }
            });
        }
    }

    /**
     * Sets up the tabs for class, type and time; every selection resets to page 1 and reloads with
     * the overlay shown.
     */
    private void initTabAdapter() {
        if (classList.size()>0){
            ClassInfoBean unitermingBean = classList.get(0);
            mClassId = unitermingBean.getClassId();
        }
        // With no classes, the class tabs are left unset, but the type and time tabs are still
        // configured.
        if (mTabEntitiesClass.length>0){
            commonTabLayoutClass.setTabData(mTabEntitiesClass);
            commonTabLayoutClass.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    curPage=1;
                    // Works as a lookup because the tab names were built in classList order.
                    mClassId = classList.get(position).getClassId();
                    initData(true,true);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        }
        //布置类型
        mTabEntitiesTaskType = new String[]{"全部", "作业", "测验"};
        commonTabLayoutType.setTabData(mTabEntitiesTaskType);
        commonTabLayoutType.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 ("all") maps to -1, which drops the useDis filter; tab 1 ("homework") maps
                // to 0 and tab 2 ("test") to 1.
                switch (position){
                    case 0:
                        typeId=-1;
                        break;
                    case 1:
                        typeId=0;
                        break;
                    case 2:
                        typeId=1;
                        break;
                    default:break;
                }
                curPage=1;
                initData(true,true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //布置时间
        mTimeId=1;
        commonTabLayoutTime.setTabData(mTabEntitiesTime);
        commonTabLayoutTime.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                curPage=1;
                mTimeId = mTimeIdList[position];
                initData(true,true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    /**
     * 初始化数据
     * @param isRefresh true 是否是刷新加载
     * @param isLoading true-加载
     */
    private void initData(final boolean isRefresh, boolean isLoading) {
        // Tab changes and reloads after returning from another screen pass true; pull gestures
        // pass false because the refresh layout shows its own animation.
        if (isLoading){
            showLoading();
        }

        PublishedWorkBeanParam param = new PublishedWorkBeanParam();
        param.setCreateUser(teacherId);
        param.setClassId(mClassId);
        param.setPeriod(""+mTimeId);
        param.setSendFlag("1");
        // Left unset when the type filter is "all" (-1).
        if (typeId>=0){
            param.setUseDis(""+typeId);
        }
        param.setSubjectId(SharePreferenceUtil.getValue(this,"subjectId"));

        // Asks for page curPage with ten items per page.
        ClassTestService.PageQuery pageQuery = new ClassTestService.PageQuery(curPage,10);
        param.setPageQuery(pageQuery);
        //这句话的意思是 让之前的点击事件为空,然后新的列表加载出来之后再设置点击事件,避免惊喜的列表还未加载 就点击旧的item
        mPublishedWorkAdapter.setOnClickListener(null);
        new HttpImpl().getPublishWorkList(param, new HttpInterface() {
            @Override
            public void success(final String response) {
                // The response is applied 300 ms later, and the finishing check runs at that later
                // moment rather than on arrival.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!PublishedWorkActivity.this.isFinishing()){
                            PublishedWorkBean bean = new Gson().fromJson(response,PublishedWorkBean.class);
                            // On a refresh, the list and the adapter's chosen row are cleared
                            // before new items are added, so an invalid response leaves an empty
                            // list.
                            if (isRefresh){
                                if (mPublishedList==null) {
                                    mPublishedList = new ArrayList<>();
                                }
                                mPublishedList.clear();
                                mPublishedWorkAdapter.resetChoosePosition();
                            }
                            // A failed or empty response adds nothing. A load-more then keeps the
                            // pages already shown.
                            if (bean!=null && bean.getMeta()!=null
                                    && bean.getMeta().isSuccess() &&
                                    bean.getData()!=null &&
                                    bean.getData().getList()!=null){
                                mPublishedList.addAll(
                                        bean.getData().getList());

                                // Selects the first row only on a refresh, so load-more keeps the
                                // current selection.
                                if (isRefresh && mPublishedList.size()>0){
                                    //如果是刷新加载,默认第一个为选中状态
                                    mChoiceBean = mPublishedList.get(0);
                                }
                            }
                            // Both animations are ended because this path serves both refresh and
                            // load-more.
                            if (refreshLayout!=null) {
                                refreshLayout.finishLoadmore();
                                refreshLayout.finishRefresh();
                            }
                            // With no items, the empty view is shown and the action bar is hidden,
                            // so the buttons cannot act on stale data.
                            if (mPublishedList!=null && mPublishedList.size() == 0) {
                                noDataView.setVisibility(View.VISIBLE);
                                editHomeworkLl.setVisibility(View.GONE);
                            } else {
                                noDataView.setVisibility(View.GONE);
                                editHomeworkLl.setVisibility(View.VISIBLE);
                            }

                            mPublishedWorkAdapter.setList(mPublishedList);

                            goneLoading();

                            // Re-installed only after the new list is in the adapter, which pairs
                            // with the null set before the request.
                            mPublishedWorkAdapter.setOnClickListener(new PublishedWorkAdapter.OnClickListener() {
                                @Override
                                public boolean onClick(PublishedWorkBean.ListBean bean, int oldPosition, int newPosition, View newView) {
                                    //点击事件
                                    mChoiceBean = bean;
                                    // Clears the old row's highlight only if that row is on
                                    // screen. The child index is counted from the first visible
                                    // row: old position 12 with first visible 10 gives child 2.
                                    if (newPosition != oldPosition){
                                        int firstPos = mPublishedWorkLv.getFirstVisiblePosition();
                                        int lastPos = mPublishedWorkLv.getLastVisiblePosition();
                                        if (oldPosition>=firstPos && oldPosition<=lastPos){
                                            View lastSelectedView = mPublishedWorkLv.getChildAt(oldPosition-firstPos);
                                            PublishedWorkAdapter.ViewHolder
                                                    lastVh = (PublishedWorkAdapter.ViewHolder)lastSelectedView.getTag();
                                            lastVh.issuequestionLayout.setBackgroundColor(UiUtil.getColor(R.color.white));
                                        }
                                    }
                                    // Returns true every time and leaves the adapter's return
                                    // value as is.
                                    return true;


                                }
                            });

                        }
                    }
                }, 300);
            }

            @Override
            public void fail(String message) {
                // Rolls back the increment made by onLoadmore; a refresh already used page 1, so
                // it is left alone.
                if (!isRefresh) {
                    curPage--;
                }
                cancelRefresh();
            }

            @Override
            public void netError() {
                if (!isRefresh) {
                    curPage--;
                }
                cancelRefresh();
            }
        });
    }

    /**
     * 判断是否可否上拉加载
     */
    private void isEnableLoadMore() {
        // Load-more is allowed only while the list has at least one item.
        boolean hasItems = (mPublishedList != null && mPublishedList.size() > 0);
        if (refreshLayout!=null) {
            refreshLayout.setEnableLoadmore(hasItems);
        }
    }

    /**
     * 网络请求失败,结束刷新加载的动画,隐藏loading
     */
    private void cancelRefresh() {
        // Passing false ends both animations as failed.
        if (refreshLayout!=null) {
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
        // The list is not cleared on failure, so whatever was shown before stays, and load-more
        // follows it.
        isEnableLoadMore();
        goneLoading();
        //提示暂无数据
        if (mPublishedList!=null && mPublishedList.size() == 0) {
            noDataView.setVisibility(View.VISIBLE);
            editHomeworkLl.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            editHomeworkLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 再次发送，点击事件
     * @param homeworkId 作业id
     * @param homeworkType 作业类型
     * @param homeworkTitle 作业标题
     */
    @Override
    public void OnRetransmissionClickListener(String homeworkId, String  homeworkType, String homeworkTitle) {
        // Resend started from an adapter row. Unlike the bottom resend button, it does not pass
        // scoreSettingFlag.
        if (isFastClick()){
            Intent intent = new Intent(this,SendModeActivity.class);
            intent.putExtra("retransmission",true);
            intent.putExtra("homework_id",homeworkId);
            intent.putExtra("homeworkTitle",homeworkTitle);
            intent.putExtra("homeworkType",homeworkType);
            startActivityForResult(intent, Constants.WORK_RETRANSMISSION_REQUEST_CODE);
        }

    }


    /**
     * 删除作业操作
     */
    private void deleteWorkOperation(final PublishedWorkBean.ListBean itemData) {
        String tipsContent = UiUtil.getString(R.string.delete_homework);
        // When commitNum is neither empty nor "0", the prompt uses the submitted count; for
        // example "3" is formatted into the warning as 3.
        if (!"".equals(itemData.getCommitNum()) && !itemData.getCommitNum().equals("0")) {
            tipsContent = String.format(UiUtil.getString(R.string.have_not_submit_delete_work), Integer.valueOf(itemData.getCommitNum()));
        }
        // The confirm callback closes the popup and then sends the delete request.
        deleteWindow = new ShowPopCleanCacheWindow(PublishedWorkActivity.this, UiUtil.getString(R.string.tips), tipsContent,
                8, new ShowPopCleanCacheWindow.ConfirmInterface(){
            @Override
            public void confirm() {
                deleteWindow.canclePopUpWindow();
                deleteHomework(itemData.getId());
            }
        });
        deleteWindow.showAtLocationPopupWindow();
    }

    /**
     * 删除作业
     *
     * @param id 作业id
     */
    private void deleteHomework(String id) {
        // Shown here and closed by either the success branch or deleteWorkFail.
        dialog.showDialog();
        // The service takes a list of ids, so the single id is wrapped in a one-element list.
        List<String> homeworkIdList = new ArrayList<>();
        homeworkIdList.add(id);
        new HttpImpl().deleteHomework(homeworkIdList, new HttpInterface() {
            @Override
            public void success(String response) {
                SupplementWorkBean bean = new Gson().fromJson(response, SupplementWorkBean.class);
                // Success follows the same chain of checks as publishing answers: bean, meta, meta
                // success and a true data flag.
                if (bean != null && bean.getMeta() != null && bean.getMeta().isSuccess() && bean.isData()) {
                    if (!PublishedWorkActivity.this.isFinishing()) {
                        ToastUtil.showText(UiUtil.getString(R.string.delete_work_success));
                        dialog.cancelDialog();
                        // Records the deletion as this activity's result, then reloads page 1 with
                        // the overlay.
                        setResult(Constants.EDIT_DELETE_SUCCESS_RESULT_CODE);
                        curPage = 1;
                        initData(true, true);

                    }
                } else {
                    deleteWorkFail();
                }
            }

            @Override
            public void fail(String message) {
                deleteWorkFail();
            }

            @Override
            public void netError() {
                deleteWorkFail();
            }
        });
    }

    /**
     * 删除作业失败
     */
    private void deleteWorkFail() {
        // Shared by the failed-response, fail and netError branches; it does nothing if the
        // activity is finishing.
        if (!PublishedWorkActivity.this.isFinishing()) {
            ToastUtil.showText(UiUtil.getString(R.string.delete_work_fail));
            dialog.cancelDialog();
        }
    }
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }
    };
}
