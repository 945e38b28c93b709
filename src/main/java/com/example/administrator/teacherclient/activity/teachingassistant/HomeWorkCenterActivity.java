/*
 * Runs the teacher's homework center screen, which has two independent halves: a paged,
 * pull-to-refresh list of homework for one selected class, and a chapter tree for the selected
 * textbook. onCreate starts the textbook request, builds the tree adapter, sets up the homework
 * list, then reads the class list from the application, picks its first class and loads page 1.
 * The field pageNum is shared by refresh, load-more, resume, class switching and answer
 * publishing; each path resets it, advances it, or rolls it back in the request callback. Row taps
 * and row buttons open the correction or submission statistics screens, and returning re-queries
 * the list in onResume.
 */
package com.example.administrator.teacherclient.activity.teachingassistant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.homework.assignhomework.AssignHomeworkActivity;
import com.example.administrator.teacherclient.activity.homework.classtest.ClassTestActivity;
import com.example.administrator.teacherclient.activity.homework.correcthomework.CorrectHomeworkActivity;
import com.example.administrator.teacherclient.activity.homework.correcthomework.HomeworkCorrectActivity;
import com.example.administrator.teacherclient.activity.homework.correcthomework.HomeworkSubmitStateActivity;
import com.example.administrator.teacherclient.activity.homework.correcthomework.PublishedWorkActivity;
import com.example.administrator.teacherclient.activity.homework.excellenthomework.ExcellentHomeworkActivity;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.HomeCorrectHomeworkAdapter;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.SelectClassPopupWindowAdapter;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.common.SupplementWorkBean;
import com.example.administrator.teacherclient.bean.homework.correcthomework.ClassInfoBean;
import com.example.administrator.teacherclient.bean.homework.correcthomework.CorrectHomeworkBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetTextBookInfoBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestSelectTextBookNodeBean;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.data.service.Homework.CorrectService;
import com.example.administrator.teacherclient.data.service.RequestCallbackXx;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.PopBottomView;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.Element;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.TreeBlueAdapter;
import com.example.administrator.teacherclient.ui.view.homework.classtest.ShowBookLocalDataPopWindow;
import com.example.administrator.teacherclient.ui.view.homework.classtest.TeacherPopBean;
import com.example.administrator.teacherclient.ui.view.personal.ShowPopCleanCacheWindow;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.ScreenUtil;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeWorkCenterActivity extends BaseActivity {
    //home work info
    @BindView(R.id.view_all)
    View view_all;
    @BindView(R.id.btn_title_back)
    TextView btn_title_back;
    @BindView(R.id.tv_center_title)
    TextView tv_center_title;
    @BindView(R.id.ly_no_data)
    View ly_no_data;
    @BindView(R.id.tv_btn_class)
    TextView mTvBtnClass;
    @BindView(R.id.person_center_view)
    View person_center_view;
    @BindView(R.id.lv_homework)
    ListView mLvHomework;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list handed to HomeCorrectHomeworkAdapter; getHomeworkList appends to it and clears
     * it, then passes the same instance back to the adapter.
     */
    private List<CorrectHomeworkBean> mCorrectHomework;
    private HomeCorrectHomeworkAdapter mHomeCorrectHomeworkAdapter;
    private ShowPopCleanCacheWindow showPopCleanCacheWindow;
    /**
     * 1-based page index sent with every list request; each request asks for 10 rows.
     */
    private int pageNum = 1;
    /**
     * Id of the class whose homework is shown; it stays null until updataClasslistAdapter finds at
     * least one class, and onResume skips reloading while it is empty.
     */
    private String mClassId;
    /**
     * Selected textbook id, restored from or saved to preferences under "material";
     * showTextBookPop does nothing while it is empty.
     */
    private String mMaterialId;
    /**
     * Replaced in updataClasslistAdapter by the list held in MyApplication; the class popup
     * adapter and item clicks index into this same list.
     */
    private List<ClassInfoBean> mClassList = new ArrayList<>();
    private PopBottomView mSelectClassPopupWindow;
    private SelectClassPopupWindowAdapter mAdapterClass;
    private ListView mClassLv;

    //chapter
    @BindView(R.id.lv_knowledge)
    ListView mLvKnowledge;
    @BindView(R.id.tv_bookeid)
    TextView mTvTeachingMaterial;
    @BindView(R.id.ly_no_data_chapter)
    View ly_no_data_chapter;
    private TreeBlueAdapter treeBlueAdapterTextBook;
    private ArrayList<Element> allElementsTextBook;
    private ArrayList<Element> firstTitleBeansTextBook;
    /**
     * Full textbook response kept so the textbook popup can list every textbook without a new
     * request.
     */
    private ClassTestGetTextBookInfoBean result;
    /**
     * Id of the last chapter tapped in the tree; updataChapterAdapter compares it with the chapter
     * id stored in preferences.
     */
    private String mChaperId;
    private String mChaperName;
    /**
     * Index from element id to tree element; it is filled together with the two lists above and
     * passed with them to the tree adapter.
     */
    private Map<String, Element> elementMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView so every @BindView field can be found in
        // the inflated layout.
        setContentView(R.layout.acticity_homework_center);
        ButterKnife.bind(this);
        view_all.setVisibility(View.GONE);
        person_center_view.setVisibility(View.VISIBLE);
        btn_title_back.setVisibility(View.VISIBLE);
        tv_center_title.setText(R.string.home_work_page);
        //get chapter data
        getTextBookInfo();
        initTreeAdapter();
        //get homework data
        initHomeworkAdapter();
        // Runs after initHomeworkAdapter because it calls getHomeworkList, which uses
        // mCorrectHomework and its adapter.
        updataClasslistAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first start mClassId has already been set in onCreate when classes exist, so page
        // 1 is requested both there and here; on returning from the correction or statistics
        // screens this is what refreshes the counts.
        if (!TextUtils.isEmpty(mClassId)){
            pageNum = 1;
            getHomeworkList(true);
            updataChapterAdapter();
        }
    }

    /**
     * 初始化作业适配器
     */
    private void initHomeworkAdapter() {
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // With both load-more options off, the next page is only requested when the user pulls up
        // and the list is tall enough to scroll.
        refreshLayout.setEnableAutoLoadmore(false);//禁止底部自动上拉加载
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down always restarts at page 1 and asks the callback to replace the rows
                // instead of appending them.
                pageNum = 1;
                getHomeworkList(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; the error callback moves it back one,
                // so a failed load of page 3 leaves pageNum at 2 and the next pull asks for page 3
                // again.
                pageNum += 1;
                getHomeworkList(false);
            }
        });
        mCorrectHomework = new ArrayList<>();
        mHomeCorrectHomeworkAdapter = new HomeCorrectHomeworkAdapter(this, mCorrectHomework);
        mLvHomework.setAdapter(mHomeCorrectHomeworkAdapter);
        mLvHomework.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Nothing happens unless isFastClick returns true; the same check wraps the
                // publish button below.
                if (isFastClick()) {
                    CorrectHomeworkBean dataBean = mCorrectHomework.get(position);
                    // The objective-question check comes first, so such homework shows this
                    // message even when students have submitted.
                    if ("1".equals(dataBean.getIsChoose())) { // 客观题不需要批改作业
                        ToastUtil.showText(R.string.txt_not_correct_objective);
                    } else if ("0".equals(dataBean.getSubmitCount().trim())){ // 尚无学生提交
                        ToastUtil.showText(R.string.txt_work_not_student_commit);
                    } else {
                        // The correction screen receives the homework id, type, title and score
                        // setting flag from the row plus the current class id; it is started for a
                        // result with request code 1.
                        Intent intent = new Intent(HomeWorkCenterActivity.this, HomeworkCorrectActivity.class);
                        intent.putExtra("homeworkId", dataBean.getHomewordId());
                        intent.putExtra("classId", mClassId);
                        intent.putExtra("homeworkType",dataBean.getHomeworkType());
                        intent.putExtra("homeworkName",dataBean.getPracticeTitle());
                        intent.putExtra("scoreSettingFlag",dataBean.getScoreSettingFlag());
                        startActivityForResult(intent, 1);
                    }
                }
            }
        });

        //item按钮的点击事件回调
        mHomeCorrectHomeworkAdapter.setOnSeeSubmitStateListener(new HomeCorrectHomeworkAdapter.OnSeeSubmitStateListener() {
            @Override
            public void onSeeSubmitStateListener(CorrectHomeworkBean correctHomeworkBean) {
                //作业汇总统计界面
                startStatisticsHomeworkActivity(correctHomeworkBean);
            }

            @Override
            public void onPublishedAnswerListener(final CorrectHomeworkBean correctHomeworkBean) {
                //一键发布按钮点击事件响应
                if (isFastClick()){
                    // Counts are compared as strings: submitCount "28" and totalCount "30" differ,
                    // so the tip becomes the not-submitted message formatted with 30 - 28 = 2.
                    boolean hasNotSubmitStudents = !correctHomeworkBean.getSubmitCount().equals(correctHomeworkBean.getTotalCount());
                    String tipsContent = UiUtil.getString(R.string.txt_confirm_publish_answer);
                    // When every student has submitted, the plain confirmation text from the
                    // previous line is kept, and the popup gets false for the same flag.
                    if (hasNotSubmitStudents){
                        tipsContent = String.format(UiUtil.getString(R.string.have_not_submit_publish_answer),Integer.valueOf(correctHomeworkBean.getTotalCount())-Integer.valueOf(correctHomeworkBean.getSubmitCount()));
                    }
                    //弹出确定发布对话框
                    showPopCleanCacheWindow = new ShowPopCleanCacheWindow(HomeWorkCenterActivity.this, UiUtil.getString(R.string.tips), tipsContent, UiUtil.getString(R.string.see_list), 8, hasNotSubmitStudents, new ShowPopCleanCacheWindow.ConfirmInterface() {
                        @Override
                        public void confirm() {
                            // The popup is dismissed before the request is sent.
                            showPopCleanCacheWindow.canclePopUpWindow();
                            HttpImpl httpImpl = new HttpImpl();
                            httpImpl.updPublishedAnswer(correctHomeworkBean.getHomewordId(), new HttpInterface() {
                                @Override
                                public void success(String response) {
                                    // Success needs a parsed body, a meta object reporting success
                                    // and a data flag of true; anything else goes to
                                    // publishedAnswerFail.
                                    SupplementWorkBean bean = new Gson().fromJson(response, SupplementWorkBean.class);
                                    if (bean != null && bean.getMeta() != null && bean.getMeta().isSuccess() && bean.isData()) {
                                        ToastUtil.showText(UiUtil.getString(R.string.published_answer_success));
                                        // The reply can arrive after the activity has started
                                        // finishing, so the list is only reset and reloaded while
                                        // it is still active.
                                        if (!isFinishing()){
                                            pageNum = 1;
                                            // Rows are cleared and the adapter updated right away,
                                            // so the old rows disappear before the reload returns.
                                            mCorrectHomework.clear();
                                            mHomeCorrectHomeworkAdapter.updataList(mCorrectHomework);
                                            getHomeworkList(true);
                                        }
                                    } else {
                                        publishedAnswerFail();
                                    }
                                }

                                @Override
                                public void fail(String str) {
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
                            //查看列表按钮的点击事件回调
                            showPopCleanCacheWindow.canclePopUpWindow();
                            //作业汇总统计界面
                            startStatisticsHomeworkActivity(correctHomeworkBean);
                        }
                    });
                    showPopCleanCacheWindow.showAtLocationPopupWindow();
                }
            }
        });

    }

    /**
     * Shared by the three failure paths of the publish request; the toast is skipped once the
     * activity is finishing.
     */
    private void publishedAnswerFail() {
        if (!isFinishing()){
            ToastUtil.showText(UiUtil.getString(R.string.published_answer_fail));
        }
    }

    /**
     * Builds the statistics screen intent from the row bean and the current class id; it is
     * started for a result with request code 1, which is the same code the correction screen uses.
     */
    private void startStatisticsHomeworkActivity(CorrectHomeworkBean correctHomeworkBean) {
        Intent intent = new Intent(HomeWorkCenterActivity.this, HomeworkSubmitStateActivity.class);
        String useDis = correctHomeworkBean.getUseDis();
        intent.putExtra("homeworkId", correctHomeworkBean.getHomewordId());
        // A missing or empty useDis is sent as "0", matching the default getHomeworkList uses when
        // the field is absent from the response.
        if (TextUtils.isEmpty(useDis)) {
            useDis = "0";
        }
        intent.putExtra("useDis", useDis);
        intent.putExtra("classId", mClassId);
        intent.putExtra("answerPublicTime", correctHomeworkBean.getAnswerPublicTime());
        // The counts go out as the strings stored in the bean, without parsing.
        intent.putExtra("totalNum", correctHomeworkBean.getTotalCount());
        intent.putExtra("commitStateNum", correctHomeworkBean.getSubmitCount());
        intent.putExtra("lateCommitStateNum", correctHomeworkBean.getLateCommitStateNum());
        intent.putExtra("notCorrectNum", correctHomeworkBean.getCorrectCount());
        intent.putExtra("homeworkName", correctHomeworkBean.getPracticeTitle());
        startActivityForResult(intent, 1);
    }

    /**
     * 获取当前班级的作业列表
     */
    public void getHomeworkList(final boolean isClearList) {
        // The teacher id is read from preferences on every call, and the class filter is whatever
        // mClassId holds at the moment of the call.
        String teacherId = SharePreferenceUtil.getUid(HomeWorkCenterActivity.this);
        // Requests page pageNum with 10 rows per page; isClearList decides in the callback whether
        // the reply replaces or extends the current rows.
        CorrectService.getHomeworkList(HomeWorkCenterActivity.this, pageNum, 10, teacherId, "1", -1,"2", mClassId,false, new RequestCallbackXx() {
            @Override
            public void doCallback(ResultModel model) {
                try {
                    JSONArray dataList = (JSONArray) model.getData();
                    // Old rows are removed only once a reply arrives, so the list keeps showing
                    // them while a refresh is in flight.
                    if (isClearList) {
                        pageNum = 1;
                        mCorrectHomework.clear();
                        mHomeCorrectHomeworkAdapter.notifyDataSetChanged();
                    }
                    // getString and getInt throw JSONException when a key is missing, which stops
                    // the loop; the rows added before the failing item stay in the list.
                    for (int i = 0; i < dataList.length(); i++) {
                        JSONObject dataInfo = dataList.getJSONObject(i);
                        String assistantName = dataInfo.getString("assistantName");
                        String homeworkId = dataInfo.getString("homeworkId");
                        String homeworkTitle = dataInfo.getString("homeworkTitle");
                        String className = dataInfo.getString("className");
                        String sendTime = dataInfo.getString("sendTime");
                        String endTime = dataInfo.getString("endTime");
                        String answerPublicTime = dataInfo.getString("answerPublicTime");
                        String commitStateNum = dataInfo.getString("commitStateNum");
                        String totalNum = dataInfo.getString("totalNum");
                        String lateCommitStateNum = dataInfo.getString("lateCommitStateNum");
                        String notCorrectNum = dataInfo.getString("notCorrectNum");
                        String correctNum = dataInfo.getString("correctNum");
                        String subjectName = dataInfo.getString("subjectName");
                        String answerPublishState = dataInfo.getString("answerPublishState");
                        int homeworkType = dataInfo.getInt("homeworkType");
                        String isChoose = dataInfo.getString("isChoose");
                        int scoreSettingFlag = dataInfo.getInt("scoreSettingFlag");
                        String useDis = "0";
                        // useDis is the only field treated as optional; every other key must be
                        // present in each item.
                        if (dataInfo.has("useDis")) {
                            useDis = dataInfo.getString("useDis");
                        }
                        CorrectHomeworkBean dataBean = new CorrectHomeworkBean(homeworkId, "", homeworkTitle, className, endTime, commitStateNum, lateCommitStateNum, notCorrectNum, correctNum, totalNum, answerPublicTime, sendTime, useDis,answerPublishState, scoreSettingFlag);
                        dataBean.setSubjectName(subjectName);
                        dataBean.setHomeworkType(homeworkType);
                        dataBean.setIsChoose(isChoose);
                        dataBean.setAssistantName(assistantName);
                        mCorrectHomework.add(dataBean);
                    }
                    // The adapter is given the same list instance after each batch, whether it was
                    // appended to or replaced.
                    mHomeCorrectHomeworkAdapter.updataList(mCorrectHomework);
                    // The empty view depends on the total row count, so a load-more that returns
                    // no items leaves it hidden when earlier pages had rows.
                    if (mCorrectHomework.size() == 0) {
                        ly_no_data.setVisibility(View.VISIBLE);
                    } else {
                        ly_no_data.setVisibility(View.GONE);
                    }
                    // Both the refresh header and the load-more footer are stopped whichever
                    // gesture started the request.
                    stopRefreshLayout();
                } catch (JSONException e) {
                    e.printStackTrace();
                    mHomeCorrectHomeworkAdapter.updataList(mCorrectHomework);
                    stopRefreshLayout();
                }
            }

            @Override
            public void onErorr(String erorr) {
                // Only a load-more rolls the page back; a refresh already uses page 1 and keeps
                // it.
                if (!isClearList) {
                    pageNum -= 1;
                }
                stopRefreshLayout();
            }
        });
    }

    /**
     * Called on success, on a parse error and on request failure; finishLoadmore and finishRefresh
     * are both called each time, and the layout reference is checked for null first.
     */
    private void stopRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * 展示班级弹出窗口
     */
    private void showClassPop() {
        // The popup exists only when updataClasslistAdapter found classes, so with no classes the
        // button does nothing.
        if (mSelectClassPopupWindow != null) {
            // An open popup is dismissed before it is shown again from the center.
            if (mSelectClassPopupWindow.isShowing()) {
                mSelectClassPopupWindow.dismiss();
            }
            if (mClassList != null && mClassList.size() > 0) {
                mSelectClassPopupWindow.showFromCenter();
            }
        }
    }

    /**
     * 读取班级列表并初始化班级弹窗
     */
    public void updataClasslistAdapter() {
        // The first class in the application's list becomes the default selection and its name is
        // shown on the class button.
        mClassList = MyApplication.getInstance().getClassList();
        if (mClassList != null && mClassList.size() > 0){
            mClassId = mClassList.get(0).getClassId();
            mTvBtnClass.setText(mClassList.get(0).getClassName());
            // The popup view is inflated with a null parent because it is placed in a
            // PopBottomView rather than attached to the activity layout.
            View popView = getLayoutInflater().inflate(R.layout.pop_list_to_be_changed, null);
            initPopClass(popView);
            // This is the first homework request of the screen.
            getHomeworkList(true);
        }

    }


    private void initPopClass(View popView) {
        // The class popup is one third of the screen width and as tall as its content.
        mSelectClassPopupWindow = new PopBottomView(popView, ScreenUtil.getWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSelectClassPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mSelectClassPopupWindow.setTouchable(true);
        mSelectClassPopupWindow.setFocusable(true);
        TextView tvJian = (TextView) popView.findViewById(R.id.list_to_be_changed_cancel);
        mClassLv = (ListView) popView.findViewById(R.id.lv_list_to_be_changed);
        tvJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectClassPopupWindow.dismiss();
            }
        });
        mAdapterClass = new SelectClassPopupWindowAdapter(mClassList, this);
        mClassLv.setAdapter(mAdapterClass);
        mClassLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the class that is already selected only closes the popup; a different
                // class updates the button, restarts at page 1 and replaces the rows.
                if (!mClassId.equals(mClassList.get(position).getClassId())) {
                    mClassId = mClassList.get(position).getClassId();
                    mTvBtnClass.setText(mClassList.get(position).getClassName());
                    pageNum = 1;
                    getHomeworkList(true);
                }
                mSelectClassPopupWindow.dismiss();
            }
        });

    }

    /**
     * A single handler serves all nine bound buttons, told apart by view id.
     */
    @OnClick({R.id.btn_title_back, R.id.tv_btn_class,R.id.ly_bookeid,
            R.id.btn_homework_answer_card, R.id.btn_homework_question,
            R.id.btn_more_test,R.id.published_work_btn,
            R.id.btn_all_homework,R.id.btn_examples})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_title_back:
                finish();
                break;
            case R.id.tv_btn_class:
                showClassPop();
                break;
            case R.id.btn_homework_answer_card:
                //答题卡
                startAssignHomeworkActivity(0);
                break;
            case R.id.btn_homework_question:
                //题目练习
                startAssignHomeworkActivity(1);
                break;
            case R.id.btn_more_test:
                //班级终测
                Intent examIntent = new Intent(HomeWorkCenterActivity.this,ClassTestActivity.class);
                // These screens are opened through ActivityUtil.toActivity, while the assign,
                // correction and statistics screens use startActivity or startActivityForResult
                // directly.
                ActivityUtil.toActivity(HomeWorkCenterActivity.this,examIntent);
                break;
            case R.id.published_work_btn:
                //已布置作业
                Intent publishedIntent = new Intent(HomeWorkCenterActivity.this,PublishedWorkActivity.class);
                ActivityUtil.toActivity(HomeWorkCenterActivity.this,publishedIntent);
                break;
            case R.id.btn_all_homework:
                //所有作业
                Intent correctHomeworkIntent = new Intent(HomeWorkCenterActivity.this, CorrectHomeworkActivity.class);
                ActivityUtil.toActivity(HomeWorkCenterActivity.this,correctHomeworkIntent);
                break;
            case R.id.btn_examples:
                //优秀作业
                Intent excellentHomeworkIntent = new Intent(HomeWorkCenterActivity.this, ExcellentHomeworkActivity.class);
                ActivityUtil.toActivity(HomeWorkCenterActivity.this,excellentHomeworkIntent);
                break;
            case R.id.ly_bookeid:
                //选择教材
                showTextBookPop();
                break;
        }
    }



    /**
     * The showpage extra carries the value chosen by the button that was tapped.
     */
    private void startAssignHomeworkActivity(int showpage) {
        Intent intentHomework = new Intent();
        intentHomework.setClass(this, AssignHomeworkActivity.class);
        intentHomework.putExtra("showpage", showpage);
        startActivity(intentHomework);
    }


    private void showTextBookPop() {
        // Returns until getTextBookInfo has set a textbook, so the popup never opens before the
        // textbook list is loaded.
        if (TextUtils.isEmpty(mMaterialId)) {
            return;
        }
        // The popup is built from the cached result and the current textbook id each time it
        // opens.
        ShowBookLocalDataPopWindow showBookLocalDataPopWindow = new ShowBookLocalDataPopWindow(this, result, mMaterialId, new ShowBookLocalDataPopWindow.SelectTextBookCallBack() {
            @Override
            public void selectTextBook(TeacherPopBean textBook) {
                if (textBook != null) {
                    // Picking the textbook already in use does nothing; a different one clears the
                    // saved chapter id, updates the label and reloads the chapter tree.
                    if (!mMaterialId.equals(textBook.getId())) {
                        mMaterialId = textBook.getId();
                        SharePreferenceUtil.clearMaterialChapterId();
                        mTvTeachingMaterial.setText(textBook.getName());
                        getTextBookTreeData(mMaterialId);
                    }
                }
            }
        });
        showBookLocalDataPopWindow.showPopWindow();
    }

    //chapter
    private void getTextBookInfo() {
        // The role, school id and subject id sent with the request are all read from preferences.
        ClassTestService.getTextBookInfo(SharePreferenceUtil.getRole(), SharePreferenceUtil.getSchoolId(), "", SharePreferenceUtil.getSubjectId(), new ClassTestService.ClassTestCallBack<ClassTestGetTextBookInfoBean>() {
            @Override
            public void onSuccess(ClassTestGetTextBookInfoBean data) {
                if (data != null) {
                    if (data.getData() != null) {
                        result = data;
                        String name = "";
                        // The saved textbook id is kept only if it appears in the new list;
                        // otherwise the first textbook is chosen.
                        mMaterialId = SharePreferenceUtil.getMaterialId();
                        // With a saved id, the loop stops on a match; if the last index is reached
                        // without one, it falls back to the first textbook, clears the saved
                        // chapter id and saves the new id. Example: saved "B" and ids [A, C] go
                        // through i = 0 with no match, then i = 1, which is last, so A is chosen
                        // and saved.
                        if (!TextUtils.isEmpty(mMaterialId)) {
                            for (int i = 0; i < data.getData().size(); i++) {
                                if (mMaterialId != null && mMaterialId.equals(data.getData().get(i).getId())) {
                                    mMaterialId = data.getData().get(i).getId();
                                    name = data.getData().get(i).getTextbookName();
                                    break;
                                }
                                if (i == data.getData().size() - 1) {
                                    mMaterialId = data.getData().get(0).getId();
                                    SharePreferenceUtil.clearMaterialChapterId();
                                    SharePreferenceUtil.setValue("material", mMaterialId);
                                    name = data.getData().get(0).getTextbookName();
                                }
                            }
                        } else {
                            // Without a saved id, the first textbook is chosen and saved; an empty
                            // list leaves the id empty and the label blank.
                            if (data.getData().size() > 0) {
                                mMaterialId = data.getData().get(0).getId();
                                SharePreferenceUtil.setValue("material", mMaterialId);
                                name = data.getData().get(0).getTextbookName();
                            }
                        }
                        mTvTeachingMaterial.setText(name);
                        // The tree is requested even when no textbook name was found, using
                        // whatever mMaterialId holds.
                        getTextBookTreeData(mMaterialId);
                    }
                }
            }


            // The error, cancel and finish callbacks are empty, so a failed request leaves the
            // label blank and mMaterialId unset, and the textbook popup stays disabled.
            @Override
            public void onError(String error) {
            }

            @Override
            public void onCancelled(String cancell) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * Creates the three collections that getTextBookTreeData fills and sets up the tree adapter on
     * the chapter list view.
     */
    private void initTreeAdapter() {
        firstTitleBeansTextBook = new ArrayList<>();
        allElementsTextBook = new ArrayList<>();
        elementMap = new HashMap<>();
        treeBlueAdapterTextBook = new TreeBlueAdapter(this, LayoutInflater.from(this));
        mLvKnowledge.setAdapter(treeBlueAdapterTextBook);
        treeBlueAdapterTextBook.setOnTreeViewListener(new TreeBlueAdapter.OnTreeViewListener() {
            @Override
            public void onTreeContentClick(Element element, int type) {
                // A content tap only records the chapter id and name in these fields; it does not
                // save them or start a request.
                mChaperId = element.getId();
                mChaperName = element.getContentText();
            }

            @Override
            public void onTreeItemClick(int itemPosition) {

            }
        });
    }

    private void updataChapterAdapter() {
        // mChaperId stays null until a chapter is tapped, so before that nothing is refreshed;
        // after that the adapter is refreshed only when the tapped chapter differs from the one
        // stored in preferences.
        if (mChaperId != null && !mChaperId.equals(SharePreferenceUtil.getChapterId())) {
            if (treeBlueAdapterTextBook != null) {
                treeBlueAdapterTextBook.setNotifyDataData();
            }
        }
    }

    /**
     * Rebuilds the chapter tree for one textbook; each node becomes an Element tagged with the
     * textbook id.
     */
    private void getTextBookTreeData(String textBookId) {
        ClassTestService.selectTextBookNode(textBookId, new ClassTestService.ClassTestCallBack<ClassTestSelectTextBookNodeBean>() {
            @Override
            public void onSuccess(ClassTestSelectTextBookNodeBean result) {
                if (result.getMeta().isSuccess()) {
                    // The collections are cleared only after the server reports success, so a
                    // failed reply leaves the previous tree data in them.
                    firstTitleBeansTextBook.clear();
                    allElementsTextBook.clear();
                    elementMap.clear();
                    if (result.getData() != null && result.getData().size() > 0) {
                        ly_no_data_chapter.setVisibility(View.GONE);
                        for (int i = 0; i < result.getData().size(); i++) {
                            ClassTestSelectTextBookNodeBean.DataBean data = result.getData().get(i);
                            Element element = new Element(data.getName(), data.getLevel(), data.getId(), data.getPId(),
                                    data.isHasChildren(), false, data.getRecordId());
                            element.settId(data.gettId());
                            element.setBookId(textBookId);
                            // Level 0 nodes become the top-level entries; every node, root or not,
                            // goes into the full list and the id map.
                            if (data.getLevel() == 0) {
                                firstTitleBeansTextBook.add(element);
                            }
                            allElementsTextBook.add(element);
                            elementMap.put(element.getId(), element);
                            element.gettId();
                        }
                        // The adapter gets the roots, the id map and the full node list together,
                        // so all three must describe the same set of nodes.
                        treeBlueAdapterTextBook.setData(firstTitleBeansTextBook, elementMap, allElementsTextBook, 1);
                    } else {
                        // An empty node list shows the no-chapter view and a toast.
                        if (ly_no_data_chapter != null) {
                            ly_no_data_chapter.setVisibility(View.VISIBLE);
                        }
                        ToastUtil.showText("未检索到教材");
                    }
                } else {
                    // A reply whose meta reports failure only shows a toast; the empty view is
                    // left as it was.
                    ToastUtil.showText("系统异常");
                }
            }

            // As in getTextBookInfo, the error, cancel and finish callbacks are empty, so a failed
            // tree request shows no message.
            @Override
            public void onError(String error) {
            }

            @Override
            public void onCancelled(String cancell) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

}
