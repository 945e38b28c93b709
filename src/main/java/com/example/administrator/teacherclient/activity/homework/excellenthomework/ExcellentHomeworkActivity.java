/*
 * Shows a teacher's excellent homeworks as a paged list and, for the chosen homework, the students
 * whose work is marked excellent. It also lets the teacher publish answers and remove students
 * from the excellent set. initData fetches a page of homeworks through ExcellenceService and
 * flattens each group's excellenceEntityLst into ExcellentJobBean items; on page 1 it selects the
 * first homework and calls getData to fill studentList. The fields homeworkId, homeworkType and
 * useDis hold the current selection, and the student-tap intent, the student adapter and the
 * student request all read them. A homework tap, pull-to-refresh, load-more, a successful publish
 * and a removal each re-run initData or getData.
 */
package com.example.administrator.teacherclient.activity.homework.excellenthomework;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.homework.correcthomework.HomeworkSubmitStateActivity;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet.StudentAdapter;
import com.example.administrator.teacherclient.adapter.homework.excellenthomework.ExcellentHomeworkLvAdapter;
import com.example.administrator.teacherclient.bean.common.SupplementWorkBean;
import com.example.administrator.teacherclient.bean.homework.excellenhomework.ExcellentJobBean;
import com.example.administrator.teacherclient.bean.resource.founction.StudentBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestMsgBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.data.service.Homework.ExcellenceService;
import com.example.administrator.teacherclient.data.service.RequestCallbackXx;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.IsRemoveExcellentHomeworkWindow;
import com.example.administrator.teacherclient.ui.view.personal.ShowPopCleanCacheWindow;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the student adapter's cancel callback so one student's excellent mark can be removed
 * straight from its row.
 */
public class ExcellentHomeworkActivity extends BaseActivity implements StudentAdapter.CancelExcellentHomeworkListener {

    @BindView(R.id.layout_loading)
    View mLoadingView;
    @BindView(R.id.tv_selected_num)
    TextView mTvSelectedNum;
    @BindView(R.id.ly_btn_done_excellent)
    LinearLayout mLyBtnDoneExcellent;

    /**
     * Count shown in the selected-number label; it is read only in initView, where it is still 0,
     * so the label starts at zero.
     */
    private int mCheckNum;

    private StudentAdapter studentAdapter;
    private ExcellentHomeworkLvAdapter homeworkRvAdapter;
    @BindView(R.id.back_tv_excellent)
    TextView backTvExcellent;
    @BindView(R.id.job_list_lv)
    ListView jobListRv;
    @BindView(R.id.stu_list_lv)
    ListView stuListLv;
    @BindView(R.id.edit_excellent_student_tv)
    TextView editExcellentStudentTv;
    @BindView(R.id.noData_TextView)
    TextView noDataTextView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.student_no_data_tv)
    TextView studentNoDataTv;
    @BindView(R.id.edit_student_ll)
    LinearLayout editStudentLl;
    @BindView(R.id.stu_list_remove_btn)
    Button  stuListRemoveBtn;
    @BindView(R.id.stu_list_remove_btn_ll)
    LinearLayout  stuListRemoveLl;
    private ShowPopCleanCacheWindow showPopCleanCacheWindow;

    /**
     * Students of the current homework. The same list instance is cleared and refilled and then
     * handed to studentAdapter, so the student click listener can index it by row position.
     */
    private List<StudentBean> studentList = new ArrayList<>();

    /**
     * Homework items accumulated across loaded pages: recreated on page 1 and appended to on later
     * pages, so adapter positions map straight into it.
     */
    List<ExcellentJobBean> jobBeans;
    /**
     * The current selection: set from jobBeans on page 1 or on a homework tap, and passed to the
     * student adapter and the student detail screen.
     */
    private String useDis;
    private String homeworkId;
    private int homeworkType;
    /**
     * Page sent with the list request: reset to 1 on refresh, after a successful publish and after
     * a full removal, and incremented by load-more.
     */
    private int pageNum = 1;//默认第一页
    /**
     * Kept in a field so the confirm callback can close the same popup it belongs to.
     */
    private IsRemoveExcellentHomeworkWindow isRemoveExcellentHomeworkWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excellent_homework);
        ButterKnife.bind(this);
        // The blocking dialog stays up until goneLoading dismisses it through cancelLoadingDialog
        // after the list or the students have loaded.
        showLoadingDialog(true);
        initView();
        // Set again so the first initData asks for page 1 and recreates jobBeans.
        pageNum = 1;//默认第一页
        initData();

    }

    private void initView() {
        // The homework adapter gets the application context; the student adapter gets the activity
        // itself.
        homeworkRvAdapter = new ExcellentHomeworkLvAdapter(getApplicationContext());
        jobListRv.setAdapter(homeworkRvAdapter);
        studentAdapter = new StudentAdapter(this);
        stuListLv.setAdapter(studentAdapter);
        studentAdapter.setCancelExcellentHomeworkListener(this);
        // Tapping a student opens the detail screen with the current homework selection plus that
        // student's class, number and student-homework id. The position indexes studentList, the
        // list last handed to the adapter.
        stuListLv.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, ExcellentHomeworkChildActivity.class);
            intent.putExtra("homeworkType", homeworkType);
            intent.putExtra("homeworkId", homeworkId);
            intent.putExtra("useDis", useDis);
            intent.putExtra("classId", studentList.get(position).getClassId());
            intent.putExtra("studentNo", studentList.get(position).getStudentNo());
            intent.putExtra("studentHomeworkId", studentList.get(position).getStudentHomeworkId());
            ActivityUtil.toActivity(ExcellentHomeworkActivity.this, intent);

        });
        // The done bar for homework removal starts hidden.
        mLyBtnDoneExcellent.setVisibility(View.GONE);
        mTvSelectedNum.setText("已选 ( " + mCheckNum + " )");

        initSmartRefreshLayout();
    }

    /**
     * Stops both the refresh and the load-more animation after a list reply; the null check covers
     * a callback that finds no bound layout.
     */
    private void smartRefreshLayoutSetting() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadmore(true);
            mRefreshLayout.finishRefresh();
        }
    }

    private void initSmartRefreshLayout() {

        mRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setEnableAutoLoadmore(false); //在Rv向上滑动到最底部的瞬间就会自动
        // Load-more needs a user pull and stays off while the content does not fill the screen, so
        // a short first page does not trigger page 2 by itself.
        mRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1, which makes initData rebuild jobBeans and reselect
                // the first homework.
                pageNum = 1;
                initData();
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page; initData appends its items and keeps the
                // current homework selection, because the selection block runs only on page 1.
                pageNum++;
                initData();
            }
        });


    }

    /**
     * 弹出Loading
     */
    private void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏loading
     */
    private void goneLoading() {
        // Hides the inline loading view and also dismisses the dialog opened by showLoadingDialog,
        // so each path that ends a load calls only this method.
        if (mLoadingView != null && mLoadingView.getVisibility() == View.VISIBLE) {
            mLoadingView.setVisibility(View.GONE);
        }
        cancelLoadingDialog();

    }


    /**
     * Fetches page pageNum of the teacher's excellent homeworks. The teacher id is read from
     * preferences on each call and kept in teacherId for the homework-removal request.
     */
    public void initData() {
        teacherId = SharePreferenceUtil.getUid(this);
        //获取 精彩作业列表
        ExcellenceService.getExcellenceList(this, teacherId, pageNum, model -> {
            // The reply is a JSON array of groups, and each group's excellenceEntityLst holds
            // homework objects, so two groups of two homeworks give four items. A missing key
            // throws into the catch, which only hides the loading UI; items parsed before the
            // throw stay in jobBeans.
            JSONArray list = (JSONArray) model.getData();
            try {
                // Only page 1 starts a fresh list; later pages add to the existing one.
                if(pageNum == 1){
                    jobBeans = new ArrayList<>();
                }
                for(int i = 0;i < list.length();i++){
                    JSONObject datainfo = list.getJSONObject(i);
                    JSONArray excellenceEntityLst = datainfo.getJSONArray("excellenceEntityLst");
                    for(int w = 0;w < excellenceEntityLst.length();w++){
                        JSONObject excellenceEntity = excellenceEntityLst.getJSONObject(w);
                        int homeworkType = excellenceEntity.getInt("homeworkType");
                        String homeworkTitle = excellenceEntity.getString("homeworkTitle");
                        String homeworkId = excellenceEntity.getString("homeworkId");
                        String useDis = excellenceEntity.getString("useDis");
                        String subjectId = excellenceEntity.getString("subjectId");
                        String subjectName = excellenceEntity.getString("subjectName");
                        String endTime = excellenceEntity.getString("endTime");
                        String sendTime = excellenceEntity.getString("sendTime");
                        String publicTime = excellenceEntity.getString("publicTime");
                        String answerPublicState = excellenceEntity.getString("answerPublishState");
                        String totalNum = excellenceEntity.getString("totalNum");
                        String commitNum = excellenceEntity.getString("commitNum");
                        jobBeans.add(new ExcellentJobBean(false, homeworkId, homeworkTitle, sendTime, homeworkType, useDis, subjectId, subjectName, endTime, publicTime, answerPublicState, totalNum, commitNum));
                    }
                }
                // The whole accumulated list is handed to the adapter after every page.
                homeworkRvAdapter.setJobBeans(jobBeans);
                // On page 1 the old students are dropped before the first homework is selected, so
                // stale rows do not show while the new student request runs.
                if(pageNum == 1){
                    clearStudentList();
                }
                // Page 1 selects item 0, turning an empty or null useDis into "0" before it
                // reaches the adapter. For example, a first item with useDis "" makes useDis "0",
                // highlights row 0 and starts the student load.
                if (jobBeans != null && jobBeans.size() > 0 && pageNum == 1) {
                    String tempUseDis = jobBeans.get(0).getUseDis();
                    useDis = TextUtils.isEmpty(tempUseDis) ? "0" : tempUseDis;
                    homeworkType = jobBeans.get(0).getHomeworkType();
                    homeworkId = jobBeans.get(0).getId();
                    studentAdapter.setHomeworkInfo(homeworkId, homeworkType, useDis);
                    homeworkRvAdapter.setSelectedPosition(0);
                    getData();
                }

                // The listener is set again after every page. It reads jobBeans by position at tap
                // time, so it also sees items appended by later pages.
                homeworkRvAdapter.setOnExcellentHomeworkRvListener(new ExcellentHomeworkLvAdapter.OnExcellentHomeworkRvListener() {
                    @Override
                    public void OnItemClick(int pos) {
                        // A homework tap leaves edit mode and clears the old students. It then
                        // records the new selection before getData, so the request and its
                        // stale-reply check both use the new id.
                        showLoading();
                        clearStudentList();
                        studentAdapter.setSelectVisibility(false);
                        stuListRemoveBtn.setVisibility(View.GONE);
                        stuListRemoveLl.setVisibility(View.GONE);
                        editExcellentStudentTv.setTextColor(getResources().getColor(R.color.t_blue));
                        String tempUseDis = jobBeans.get(pos).getUseDis();
                        useDis = TextUtils.isEmpty(tempUseDis) ? "0" : tempUseDis;
                        homeworkType = jobBeans.get(pos).getHomeworkType();
                        homeworkId = jobBeans.get(pos).getId();
                        studentAdapter.setHomeworkInfo(homeworkId, homeworkType, useDis);
                        homeworkRvAdapter.setSelectedPosition(pos);
                        getData();
                    }

                    @Override
                    public void OnPublishAnswerClick(ExcellentJobBean jobBean) {
                        publishedAnswer(jobBean);
                    }
                });
            } catch (Exception e) {
                goneLoading();
            }

            // Empty result hides the homework list and shows both empty labels. On a later page
            // this check sees the accumulated list, so the screen empties only when nothing has
            // been loaded at all.
            if (jobBeans.size() > 0) {
                jobListRv.setVisibility(View.VISIBLE);
                noDataTextView.setVisibility(View.GONE);
            }else{
                goneLoading();
                editStudentLl.setVisibility(View.GONE);
                studentNoDataTv.setVisibility(View.VISIBLE);
                jobListRv.setVisibility(View.GONE);
                noDataTextView.setVisibility(View.VISIBLE);
            }
            // Runs for every list reply, empty or not, so the header and footer stop after each
            // request.
            smartRefreshLayoutSetting();
        });
    }

    /**
     * 加载精彩作业学生列表
     */
    private void getData() {
        // A reply for a homework that is no longer chosen (tapped away before it came) adds none of its students.
        final String chosen = homeworkId;
        ExcellenceService.getExcellenceStudentList(this, homeworkId, model -> {
            if (!chosen.equals(homeworkId)) {
                return;
            }
            // Students are appended to studentList rather than replacing it. That is why the tap
            // handler, page 1 of initData and a partial removal all call clearStudentList before
            // getData.
            JSONArray list = (JSONArray) model.getData();
            try {
                for(int i = 0;i<list.length();i++){
                    JSONObject dataInfo = list.getJSONObject(i);
                    String studentNo = dataInfo.getString("studentNo");
                    String studentName = dataInfo.getString("studentName");
                    String headImageUrl = dataInfo.getString("headImageUrl");
                    String studentHomeworkId = dataInfo.getString("studentHomeworkId");
                    String classId = dataInfo.getString("classId");
                    studentList.add(new StudentBean(studentNo, classId, studentName, headImageUrl, studentHomeworkId));
                }
                studentAdapter.setStudentList(studentList);

                // With students present, the edit control appears in its blue, not-editing colour;
                // with none, only the no-student label shows.
                if (studentList.size() > 0) {
                    editStudentLl.setVisibility(View.VISIBLE);
                    studentNoDataTv.setVisibility(View.GONE);
                    editExcellentStudentTv.setTextColor(getResources().getColor(R.color.t_blue));
                }else{
                    editStudentLl.setVisibility(View.GONE);
                    studentNoDataTv.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }
            // Loading is hidden even when parsing fails; a stale reply returns early and leaves
            // this to the newer reply.
            goneLoading();

        });
    }

    /**
     * Empties the shared list in place and pushes it to the adapter so the rows disappear at once;
     * a new list is created only when the field is null.
     */
    private void clearStudentList() {
        if (studentList == null) {
            studentList = new ArrayList<>();
        } else {
            studentList.clear();
        }
        studentAdapter.setStudentList(studentList);
    }

    /**
     * 手动发布 答案
     */
    private void publishedAnswer(ExcellentJobBean jobBean) {
        // isFastClick comes from BaseActivity; the prompt opens only when it returns true.
        if (isFastClick()) {
            // The two counts are compared as strings; when they differ, the prompt shows how many
            // students are missing. For example, total "40" and commit "37" gives 3.
            // Integer.valueOf throws on a count that is not a number.
            boolean hasNotSubmitted = jobBean.getCommitNum().equals(jobBean.getTotalNum()) ? false : true;
            String tipsContent = UiUtil.getString(R.string.txt_confirm_publish_answer);
            if (hasNotSubmitted) {
                tipsContent = String.format(UiUtil.getString(R.string.have_not_submit_publish_answer),
                        Integer.valueOf(jobBean.getTotalNum()) - Integer.valueOf(jobBean.getCommitNum()));
            }
            // hasNotSubmitted goes to the popup together with the see-list text, whose button
            // opens the submission-state screen in onCenterBtnClick.
            showPopCleanCacheWindow = new ShowPopCleanCacheWindow(this, UiUtil.getString(R.string.tips),
                    tipsContent, UiUtil.getString(R.string.see_list), View.GONE, hasNotSubmitted,
                    new ShowPopCleanCacheWindow.ConfirmInterface() {
                        @Override
                        public void confirm() {

                            // Closes the prompt and shows the loading dialog before sending the
                            // publish request for this homework's id.
                            showPopCleanCacheWindow.canclePopUpWindow();
                            showLoadingDialog(true);
                            HttpImpl httpImpl = new HttpImpl();
                            httpImpl.updPublishedAnswer(jobBean.getId(), new HttpInterface() {
                                @Override
                                public void success(String response) {
                                    // Success needs a parsed body, a meta whose success flag is
                                    // true and a true data flag; any other body takes the failure
                                    // path.
                                    SupplementWorkBean bean = new Gson().fromJson(response,SupplementWorkBean.class);
                                    if(bean != null && bean.getMeta() != null&&bean.getMeta().isSuccess() && bean.isData()){
                                        // Skipped once the activity is finishing, so no toast or
                                        // reload runs on a closing screen. On success the list
                                        // reloads from page 1 to show the homework's new answer
                                        // state.
                                        if (!isFinishing()) {
                                            cancelLoadingDialog();
                                            ToastUtil.showText(UiUtil.getString(R.string.published_answer_success));
                                            pageNum = 1;
                                            initData();
                                        }
                                    }else{
                                        publishedAnswerFail();
                                    }
                                }

                                @Override
                                public void fail(String response) {
                                    publishedAnswerFail();
                                }

                                @Override
                                public void netError() {
                                    publishedAnswerFail();
                                }
                            });
                        }
                    }, new ShowPopCleanCacheWindow.CenterBtnInterface() {
                @Override
                public void onCenterBtnClick() {
                    showPopCleanCacheWindow.canclePopUpWindow();
                    //进入作业提交状态列表
                    Intent intent = new Intent(ExcellentHomeworkActivity.this, HomeworkSubmitStateActivity.class);
                    // The submission-state screen gets the same "0" default for an empty useDis as
                    // the student screen.
                    String useDis = jobBean.getUseDis();
                    intent.putExtra("homeworkId", jobBean.getId());
                    intent.putExtra("useDis", TextUtils.isEmpty(useDis) ? "0" : useDis);
                    intent.putExtra("homeworkName", jobBean.getHomeworkName());
                    startActivity(intent);
                }
            });
            showPopCleanCacheWindow.showAtLocationPopupWindow();
        }
    }
    /**
     * Shared by the three failure paths of the publish request; it also does nothing once the
     * activity is finishing.
     */
    private void publishedAnswerFail(){
        if (!isFinishing()) {
            cancelLoadingDialog();
            ToastUtil.showText(UiUtil.getString(R.string.published_answer_fail));
        }
    }

    @OnClick({R.id.back_tv_excellent,R.id.edit_excellent_student_tv,R.id.stu_list_remove_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back_tv_excellent:
                finish();
                break;
            case R.id.edit_excellent_student_tv:
                // Toggles checkboxes on the student list.
                setEditState();
                break;
            case R.id.stu_list_remove_btn:
                // Removal needs at least one checked student; otherwise a toast asks for a choice
                // and no popup opens.
                if(studentAdapter.getSelectStudents().size()>0){
                    isRemoveExcellentHomeworkWindow = new IsRemoveExcellentHomeworkWindow(this, new IsRemoveExcellentHomeworkWindow.OnPopClickListener() {

                        @Override
                        public void onConfirm() {
                            // On confirm, edit mode is closed and the adapter's selected
                            // student-homework ids are sent for removal.
                            isRemoveExcellentHomeworkWindow.canclePopUpWindow();
                            studentAdapter.setSelectVisibility(false);
                            stuListRemoveBtn.setVisibility(View.GONE);
                            stuListRemoveLl.setVisibility(View.GONE);
                            editExcellentStudentTv.setTextColor(getResources().getColor(R.color.t_blue));
                            removeExcellent(studentAdapter.getSelectStudents());
                        }
                    });
                    isRemoveExcellentHomeworkWindow.showPopupWindow(view);
                }else{
                    ToastUtil.showText(UiUtil.getString(R.string.please_choose_excellent_work));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Toggles edit mode only while students are loaded. The remove button, its bar and the edit
     * text colour follow the adapter's visibility flag: light while editing, blue otherwise.
     */
    private void setEditState(){
        if(studentList.size()>0){
            if(studentAdapter.isVisibility()){
                studentAdapter.setSelectVisibility(false);
                stuListRemoveBtn.setVisibility(View.GONE);
                stuListRemoveLl.setVisibility(View.GONE);
                editExcellentStudentTv.setTextColor(getResources().getColor(R.color.t_blue));
            }else{
                studentAdapter.setSelectVisibility(true);
                stuListRemoveBtn.setVisibility(View.VISIBLE);
                stuListRemoveLl.setVisibility(View.VISIBLE);
                editExcellentStudentTv.setTextColor(getResources().getColor(R.color.t_light_white));
            }
        }
    }
    /**
     * Set at the start of each initData and sent with the checked homework ids when homeworks are
     * removed.
     */
    String teacherId;

    /**
     * Reports whether the homework-removal request succeeded.
     */
    private interface OkCallBack {
        void onCallBack(boolean isOk);
    }

    /**
     * Works only while the homework adapter is in check mode; otherwise nothing is sent and the
     * callback is not called. The checked ids go to the service, and on success those items leave
     * jobBeans, the adapter is reattached, check mode ends and the done bar hides.
     */
    private void removeExcellent(OkCallBack okCallBack) {
        if (homeworkRvAdapter.isVisibility()) {
            List<ExcellentJobBean> isCheckExList = homeworkRvAdapter.getIsCheckExcellentList();
            String[] ex = new String[isCheckExList.size()];
            for (int i = 0; i < isCheckExList.size(); i++) {
                ex[i] = isCheckExList.get(i).getId();
            }
            ExcellenceService.updateExcellenceHomeWork(this, teacherId, ex, new RequestCallbackXx() {
                @Override
                public void doCallback(ResultModel model) {
                    jobBeans.removeAll(homeworkRvAdapter.getIsCheckExcellentList());
                    homeworkRvAdapter.setJobBeans(jobBeans);
                    jobListRv.setAdapter(homeworkRvAdapter);
                    homeworkRvAdapter.setCheckBoxVisibility(false);
                    mLyBtnDoneExcellent.setVisibility(View.GONE);
                    okCallBack.onCallBack(true);
                }

                @Override
                public void onErorr(String erorr) {
                    okCallBack.onCallBack(false);
                }
            });
        }
    }

    /**
     * Takes student-homework ids, either from the checkbox selection or from a single row's cancel
     * action.
     */
    private void removeExcellent(List<String> selectStudents) {
        ClassTestService.updateExcellenceStdHomeWork(this, selectStudents, new ClassTestService.ClassTestCallBack<ClassTestMsgBean>() {
            @Override
            public void onSuccess(ClassTestMsgBean result) {
                if(result.getMeta().isSuccess()){
                    //全部删除则 原界面刷新
                    if(selectStudents.size()==studentList.size()){
                        pageNum = 1;
                        initData();
                    }else{//部分删除则 刷新学生列表
                        clearStudentList();
                        getData();
                    }
                }else{
                    ToastUtil.showText(UiUtil.getString(R.string.cancel_excellent_work_fail));
                }

            }

            @Override
            public void onError(String error) {
                ToastUtil.showText(UiUtil.getString(R.string.cancel_excellent_work_fail));
            }

            @Override
            public void onCancelled(String cancell) {
                ToastUtil.showText(UiUtil.getString(R.string.cancel_excellent_work_fail));
            }

            @Override
            public void onFinished() {
                ToastUtil.showText(UiUtil.getString(R.string.cancel_excellent_work_fail));
            }
        });
    }

    @Override
    public void CancelExcellentHomeworkClickListener(String studentHomeworkId) {
        isRemoveExcellentHomeworkWindow = new IsRemoveExcellentHomeworkWindow(this, new IsRemoveExcellentHomeworkWindow.OnPopClickListener() {

            @Override
            public void onConfirm() {
                isRemoveExcellentHomeworkWindow.canclePopUpWindow();
                List<String> selectStudents = new ArrayList<>();
                selectStudents.add(studentHomeworkId);
                removeExcellent(selectStudents);
            }
        });
        isRemoveExcellentHomeworkWindow.showAtLocationPopupWindow();

    }
}
