/*
 * Shows a teacher's homework for one class, narrowed by a type toggle, lets the teacher tick
 * items, and asks the server to build a report from the ticked homework ids. Creation loads the
 * teacher's classes, selects the first, then requests page one of homework. Refresh, class taps
 * and type changes reset curPage to 1 and replace the list, while load-more bumps curPage and
 * appends. Tick state lives on each CorrectHomeworkBean in mGenerationReportList, which the
 * adapter is given. statisticsCheckedWork rebuilds the id list from those flags before a report
 * request or an exit.
 */
package com.example.administrator.teacherclient.activity.homework.correcthomework;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.homework.classwrongtopichomework.UnitermingGvAdapter;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.GenerationReportAdapter;
import com.example.administrator.teacherclient.bean.common.SupplementWorkBean;
import com.example.administrator.teacherclient.bean.homework.classwrongtopichomework.UnitermingBean;
import com.example.administrator.teacherclient.bean.homework.correcthomework.CorrectHomeworkBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.CorrectService;
import com.example.administrator.teacherclient.data.service.Homework.SubjectDetailsService;
import com.example.administrator.teacherclient.data.service.RequestCallbackXx;
import com.example.administrator.teacherclient.ui.view.homework.correcthomework.NoSrollGridView;
import com.example.administrator.teacherclient.ui.view.personal.ShowPopCleanCacheWindow;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;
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
 *
 * 描述:  生成报告页面
 */
public class GenerationReportActivity extends BaseActivity implements GenerationReportAdapter.OnItemCheckedChangeListener {

    //顶部班级筛选
    @BindView(R.id.no_scrollgridview_class)
    NoSrollGridView mClassGv;
    //类型筛选框
    @BindView(R.id.type_screen_rg)
    RadioGroup mTypeScreenRg;
    //全选勾选按钮
    @BindView(R.id.chose_all_cb)
    CheckBox choseAllCb;
    //生成报告的作业列表
    @BindView(R.id.generation_report_lv)
    ListView mGenerationReportLv;
    //刷新布局
    @BindView(R.id.refresh_work_srl)
    SmartRefreshLayout refreshLayout;
    //暂无数据
    @BindView(R.id.no_data_tv)
    TextView noDataTv;

    //加载框
    private LoadingDialog dialog;
    //加载页数
    private int curPage = 1;
    //Adapter
    private GenerationReportAdapter reportAdapter;
    //所有生成报告的作业信息集合
    private List<CorrectHomeworkBean> mGenerationReportList;
    //生成报告的作业Id集合
    private List<String> mGenerationReportHomeworkIdList;
    //弹出框
    private ShowPopCleanCacheWindow leaveWindow;
    //使用类型 选中作业报告时为 0，否则为 1
    private int useDis;
    //班级列表
    private List<UnitermingBean> classList;
    //网络参数
    private String teacherId, mClassId, schoolId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generation_report);
        ButterKnife.bind(this);

        // Created before getClassList, which shows this dialog straight away; every request path
        // below also cancels it.
        dialog = new LoadingDialog(GenerationReportActivity.this, getString(R.string.loading_now), true);

        // Both lists must exist before any click, because statisticsCheckedWork iterates
        // mGenerationReportList, and before the first load appends to it.
        mGenerationReportList = new ArrayList<>();
        mGenerationReportHomeworkIdList = new ArrayList<>();

        // Read before getClassList, which sends both values.
        schoolId = SharePreferenceUtil.getSchoolId(getActivity());
        teacherId = SharePreferenceUtil.getStudentTeacherId();

        mTypeScreenRg.setOnCheckedChangeListener(onCheckedChangeListener);

        // initView must run before getClassList, since its callback calls initData, which uses
        // reportAdapter and refreshLayout.
        initView();
        getClassList();
    }

    private void initView() {
        //滚动到底部时是否自动加载更多
        refreshLayout.setEnableAutoLoadmore(false);
        //当内容不能充满Content时,是否允许加载更多
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);

        // Pull-to-refresh restarts at page 1; initData(true) then clears the list before adding
        // the new rows.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                curPage = 1;
                initData(true);
            }
        });
        // curPage is raised before the request; on a parse or server error initData's callbacks
        // lower it again, so 2 becomes 3 and then returns to 2, and the next load-more asks for
        // page 3 once more.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                curPage++;

                initData(false);
            }
        });

        // The activity listens to item ticks so it can keep the select-all box in step.
        reportAdapter = new GenerationReportAdapter(this);
        reportAdapter.setOnItemCheckedChangeListener(this);

        mGenerationReportLv.setAdapter(reportAdapter);
    }

    /**
     * work_report_rb sets useDis 0 and any other button sets 1; the list then reloads from page 1
     * with that filter.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.work_report_rb) {
                useDis = 0;
            } else {
                useDis = 1;
            }
            curPage = 1;
            initData(true);
        }
    };

    /**
     * These ids are wired by the generated view binding, each through a debounced click listener.
     */
    @OnClick({R.id.back_tv, R.id.chose_all_ll, R.id.generation_report_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                backOperation();
                break;
            case R.id.chose_all_ll:
                // The box is flipped first, and its new state is then pushed to every adapter
                // item.
                choseAllCb.setChecked(!choseAllCb.isChecked());
                reportAdapter.setAllCheckedState(choseAllCb.isChecked());
                break;
            case R.id.generation_report_tv:
                // The report request goes ahead only when isFastClick() returns true.
                if (isFastClick()) {
                    // The id list is rebuilt from the current tick flags, so it matches what is on
                    // screen at the moment of the click.
                    statisticsCheckedWork();
                    if (mGenerationReportHomeworkIdList.size() <= 0){
                        ToastUtil.showText(UiUtil.getString(R.string.please_choose_generation_report_homework));
                    } else {
                        createHomeworkReport();
                    }
                }
                break;
        }
    }

    /**
     * With nothing ticked the page closes at once; otherwise a popup asks first, and only its
     * confirm callback closes the popup and finishes.
     */
    private void backOperation() {
        statisticsCheckedWork();
        if (mGenerationReportHomeworkIdList.size() <= 0) {
            finish();
        } else {
            leaveWindow = new ShowPopCleanCacheWindow(GenerationReportActivity.this,
                    UiUtil.getString(R.string.tips), UiUtil.getString(R.string.give_up_generation_report),
                    8, new ShowPopCleanCacheWindow.ConfirmInterface() {

                @Override
                public void confirm() {
                    leaveWindow.canclePopUpWindow();
                    finish();
                }
            });
            leaveWindow.showAtLocationPopupWindow();
        }
    }

    /**
     * The list is cleared and refilled, so repeated calls never pile up ids; the order follows
     * mGenerationReportList.
     */
    private void statisticsCheckedWork() {
        if (mGenerationReportHomeworkIdList == null) {
            mGenerationReportHomeworkIdList = new ArrayList<>();
        }
        mGenerationReportHomeworkIdList.clear();
        for (CorrectHomeworkBean generationReportInfo : mGenerationReportList) {
            if (generationReportInfo.isChecked()) {
                mGenerationReportHomeworkIdList.add(generationReportInfo.getHomewordId());
            }
        }
    }

    /**
     * The dialog stays up until one of the three outcomes below cancels it.
     */
    private void createHomeworkReport() {
        dialog.showDialog();
        new HttpImpl().createHomeworkReport(mGenerationReportHomeworkIdList, new HttpInterface() {

            @Override
            public void success(String result) {

                SupplementWorkBean supplementWorkBean = new Gson()
                        .fromJson(result, SupplementWorkBean.class);

                // Success needs a parsed bean, a meta that reports success, and a true data flag;
                // any other combination takes the failure path.
                if (supplementWorkBean != null &&
                        supplementWorkBean.getMeta() != null
                        && supplementWorkBean.getMeta().isSuccess()
                        && supplementWorkBean.isData()) {

                    dialog.cancelDialog();

                    ToastUtil.showText(UiUtil.getString(R.string.report_generation_success));
                    // After success, if the page is still open, the ids and every tick are
                    // cleared, but the loaded homework rows stay in place.
                    if (!isFinishing()) {
                        if (mGenerationReportHomeworkIdList != null) mGenerationReportHomeworkIdList.clear();
                        choseAllCb.setChecked(false);
                        reportAdapter.setAllCheckedState(false);
                    }
                } else {
                    // 创建报告失败
                    createHomeworkReportFail();
                }
            }

            @Override
            public void fail(String result) {
                // An HTTP failure and a network error give the same toast as a rejected response.
                createHomeworkReportFail();
            }

            @Override
            public void netError() {
                createHomeworkReportFail();
            }
        });
    }

    /**
     * 描述： 创建报告网络请求失败后提示
     */
    private void createHomeworkReportFail() {
        dialog.cancelDialog();
        ToastUtil.showText(UiUtil.getString(R.string.report_generation_fail));
    }

    /**
     * 描述： 获取班级列表
     */
    private void getClassList() {
        dialog.showDialog();
        // schoolId, the value parsed from "62" and teacherId are passed through as request
        // arguments.
        SubjectDetailsService.getInfoByTeacher(getActivity(), schoolId, Integer.parseInt("62"), teacherId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel data) {
                // The callback expects a JSONObject whose "classList" array holds objects with
                // "id" and "className".
                JSONObject object = (JSONObject) data
                        .getData();
                try {

                    JSONArray classListArray = object
                            .getJSONArray("classList");
                    classList = new ArrayList<UnitermingBean>();

                    for (int i = 0; i < classListArray.length(); i++) {

                        JSONObject classTemp = classListArray
                                .getJSONObject(i);
                        String id = classTemp.getString("id");
                        String className = classTemp
                                .getString("className");

                        UnitermingBean uniterming = new UnitermingBean(
                                id, className);
                        classList.add(uniterming);
                    }

                    // The first class becomes the active filter; with an empty array mClassId
                    // keeps its previous value, and initData still runs.
                    if (classList.size() > 0) {
                        UnitermingBean classInfo = classList.get(0);
                        mClassId = classInfo.getId();
                    }

                    // The grid adapter is built before the first homework load, which uses
                    // mClassId.
                    initClassListAdapter();
                    initData(true);

                } catch (JSONException e) {
                    // On malformed JSON only the dialog is closed, and no homework request
                    // follows.
                    dialog.cancelDialog();
                }
            }
        });
    }

    /**
     * 描述： 初始化班级列表的Adapter
     */
    private void initClassListAdapter() {

        // The adapter receives the class list, the selection callback, 0 and the grid itself.
        UnitermingGvAdapter classListAdapter = new UnitermingGvAdapter(GenerationReportActivity.this,
                classList, new UnitermingGvAdapter.OnUnitermingGvCallback() {

            @Override
            public void onSelect(int pos, UnitermingBean itemInfo) {
                // Picking a class restarts paging and replaces the list with that class's
                // homework.
                curPage = 1;
                mClassId = itemInfo.getId();
                initData(true);
            }
        }, 0, mClassGv);
        mClassGv.setAdapter(classListAdapter);
    }

    /**
     * 描述： 访问作业列表请求
     * @param isRefresh 是否刷新数据
     */
    public void initData(final boolean isRefresh) {

        // This check avoids showing the dialog twice, since getClassList has already shown it when
        // it calls this method.
        if (dialog != null && !dialog.isShowing()) {
            dialog.showDialog();
        }

        String uid = SharePreferenceUtil.getUid(getActivity());
        // Pages hold 10 rows; "0", "", and false are fixed arguments sent with every request.
        CorrectService.getHomeworkList(getActivity(), curPage,
                10, uid, "0", useDis, "", mClassId, false, new RequestCallbackXx() {
                    @Override
                    public void doCallback(ResultModel data) {
                        try {
                            // The dialog is closed before parsing, and the catch block closes it
                            // again if parsing throws.
                            dialog.cancelDialog();

                            JSONArray correctHomeworkArray = (JSONArray) data
                                    .getData();

                            // On refresh the shared list is emptied and handed to the adapter
                            // before parsing, so a refresh that fails later leaves an empty list.
                            if (isRefresh){
                                if (mGenerationReportList == null) mGenerationReportList = new ArrayList<>();
                                mGenerationReportList.clear();
                                reportAdapter.setGenerationReportList(mGenerationReportList);
                            }

                            List<CorrectHomeworkBean> generationReportTempList = new ArrayList<CorrectHomeworkBean>();

                            // Each field is read with getString, so one missing key throws
                            // JSONException and drops the whole page from the list.
                            for (int i = 0; i < correctHomeworkArray.length(); i++) {
                                JSONObject hw = correctHomeworkArray
                                        .getJSONObject(i);
                                String homeworkId = hw.getString("homeworkId");
                                String homeworkTitle = hw
                                        .getString("homeworkTitle");
                                String className = hw.getString("className");
                                String endTime = hw.getString("endTime");
                                String sendTime = hw.getString("sendTime");
                                String answerPublicTime = hw
                                        .getString("answerPublicTime");
                                String commitStateNum = hw
                                        .getString("commitStateNum");
                                String totalNum = hw.getString("totalNum");
                                String lateCommitStateNum = hw
                                        .getString("lateCommitStateNum");
                                String notCorrectNum = hw.getString("notCorrectNum");
                                String correctNum = hw.getString("correctNum");
                                String subjectName = hw
                                        .getString("subjectName");

                                // useDis is optional per row and defaults to "0".
                                String useDisType = "0";
                                if (hw.has("useDis")) {
                                    useDisType = hw
                                            .getString("useDis");
                                }
                                CorrectHomeworkBean work = new CorrectHomeworkBean(
                                        homeworkId, "", homeworkTitle, className,
                                        endTime, commitStateNum, lateCommitStateNum,
                                        notCorrectNum, correctNum, totalNum,
                                        answerPublicTime, sendTime, useDisType, false);
                                work.setSubjectName(subjectName);
                                generationReportTempList.add(work);
                            }

                            mGenerationReportList.addAll(generationReportTempList);

                            // A page that brings rows unticks select-all. For example, if 10 rows
                            // are all ticked and load-more adds 10 more, the box no longer claims
                            // everything is selected.
                            if (generationReportTempList.size() > 0){
                                if (choseAllCb.isChecked()){
                                    choseAllCb.setChecked(false);
                                }
                            }

                            reportAdapter.setGenerationReportList(mGenerationReportList);

                            // The no-data label depends on the whole list, so an empty later page
                            // does not show it.
                            if (mGenerationReportList.size() <= 0){
                                noDataTv.setVisibility(View.VISIBLE);
                            }else{
                                noDataTv.setVisibility(View.GONE);
                            }

                            // Load-more is enabled only while the list has rows, and stays enabled
                            // after a later page that returns none.
                            isEnableLoadMore();

                            // Both indicators are finished whichever one started the request, and
                            // finishing an idle one is harmless.
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadmore();
                                refreshLayout.finishRefresh();
                            }

                        } catch (JSONException e) {
                            dialog.cancelDialog();
                            // Only a load-more rolls curPage back; a refresh is already at 1.
                            if (!isRefresh) curPage--;
                            smartRefreshLayoutSetting();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErorr(String message) {
                        dialog.cancelDialog();
                        // Server errors are handled like parse errors: the dialog closes, the page
                        // is rolled back, and the indicators end as failed.
                        if (!isRefresh) curPage--;
                        smartRefreshLayoutSetting();
                    }
                });
    }

    /**
     * Enabled exactly when mGenerationReportList is non-null and non-empty.
     */
    private void isEnableLoadMore() {
        boolean flag;
        if (mGenerationReportList != null && mGenerationReportList.size() > 0){
            flag = true;
        } else {
            flag = false;
        }
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadmore(flag);
        }
    }

    /**
     * finishLoadmore(false) and finishRefresh(false) end both indicators as failed.
     */
    private void smartRefreshLayoutSetting(){
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }
    /**
     * 描述： 获取子条目的checked状态的回调接口
     */
    @Override
    public void onItemCheckedChangeListener(boolean isChecked) {
        // Ticking an item sets select-all only if every row is now ticked; unticking any item
        // always clears it.
        if (isChecked){
            choseAllCb.setChecked(checkAllDataCheckedState());
        } else {
            choseAllCb.setChecked(false);
        }
    }

    /**
     * 描述： 判断所有子条目的checked状态，从而设置全选按钮的checked状态
     */
    private boolean checkAllDataCheckedState(){
        // Returns true for an empty list. With 3 rows of which 2 are ticked, the loop breaks at
        // the unticked row and returns false.
        boolean flag = true;
        for (CorrectHomeworkBean itemBean : mGenerationReportList){
            if (!itemBean.isChecked()){
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * 描述： 手机物理返回键或者屏幕下方虚拟返回键的监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the same confirmation as the back button, and every key returns false
        // without calling the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backOperation();
        }
        return false;
    }
}
