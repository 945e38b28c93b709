/*
 * Builds a preview or review task from a title, a chapter, a knowledge point, an optional question
 * set and four resource lists, then either saves it through HttpImpl.createTask or passes it on to
 * SendModeActivity. Picker screens return their choices through onActivityResult, and the question
 * set arrives as an EventBus event. Each handler updates the shared state and calls refreshData,
 * which redraws only the affected area. The four ArrayLists are shared by reference with their
 * SelectAdapter instances, so they are always changed in place. getTaskParam reads all of this
 * state into one RequestCreateTaskModel. onCreate must bind views and build the adapters before
 * initData, and onDestroy undoes the EventBus registration made in onCreate.
 */
package com.example.administrator.teacherclient.activity.tasksend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.filedownloaderfinal.FileDownloaderCallback;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.teacherclient.activity.homework.assignhomework.AssignHomeworkActivity;
import com.example.administrator.teacherclient.activity.homework.assignhomework.SendModeActivity;
import com.example.administrator.teacherclient.activity.homework.wrongbook.GetChapterActivity;
import com.example.administrator.teacherclient.activity.homework.wrongbook.GetKnowledgeActivity;
import com.example.administrator.teacherclient.activity.resource.ImageDisplayActivity;
import com.example.administrator.teacherclient.bean.common.BusEventBean;
import com.example.administrator.teacherclient.bean.homework.task.ChooseMicroClassBean;
import com.example.administrator.teacherclient.bean.homework.task.DataStringBean;
import com.example.administrator.teacherclient.bean.homework.task.TaskDetailBean;
import com.example.administrator.teacherclient.dao.Courseware;
import com.example.administrator.teacherclient.dao.CoursewareDaoUtil;
import com.example.administrator.teacherclient.data.model.Homework.RequestCreateTaskModel;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCoursesService;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopEditNameWindow;
import com.example.administrator.teacherclient.utils.DateUtil;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wps.util.WpsOpenFileUtil;
import wps.util.WpsOperateUtil;

public class CreateNewPreviewTaskActivity extends BaseActivity {


    /**
     * Each picker gets its own request code so onActivityResult can route its result. Chapter and
     * knowledge pickers both return their id under the key "tId", so only the code tells them
     * apart.
     */
    private final int REQUEST_CODE_CHAPTER = 201;  //选择章节
    private final int REQUEST_CODE_KNOWLEDGE = 202; //选择知识点
    private final int REQUEST_CODE_MICRO = 203; //选择微课
    private final int REQUEST_CODE_COURSE_WARE = 204; //选择课件/学案/教案
    private final int REQUEST_CODE_LEARN_CASE = 205; //选择学案
    private final int REQUEST_CODE_LESSON_PLAN = 206; //选择教案
    private final int REQUEST_COMMIT = 207; //立即提交
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.gv_micro_class)
    RecyclerView gvMicroClass;
    @BindView(R.id.gv_course_ware)
    RecyclerView gvCourseWare;
    @BindView(R.id.gv_learn_case)
    RecyclerView gvLearnCase;
    @BindView(R.id.gv_lesson_plan)
    RecyclerView gvLessonPlan;
    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R.id.tv_question_count)
    TextView tvQuestionCount;
    @BindView(R.id.btn_question_cancel)
    ImageView btnQuestionCancel;
    @BindView(R.id.question_view)
    LinearLayout questionView;
    @BindView(R.id.tv_question_no_data)
    TextView tvQuestionNoData;
    @BindView(R.id.btn_choose_chapter)
    TextView btnChooseChapter;
    @BindView(R.id.btn_choose_knowledge)
    TextView btnChooseKnowledge;
    @BindView(R.id.tv_create_title)
    TextView tvCreateTitle;
    @BindView(R.id.btn_commit_save)
    TextView btnCommitSave;
    @BindView(R.id.btn_edit_title)
    TextView btnEditTitle;
    @BindView(R.id.btn_choose_question)
    TextView btnChooseQuestion;
    @BindView(R.id.btn_commit_immediately)
    TextView btnCommitImmediately;

    /**
     * These lists are handed to the adapters in initView. onActivityResult and getTaskDetail clear
     * and refill the same objects rather than replacing them, which keeps each adapter showing the
     * current selection.
     */
    ArrayList<ChooseMicroClassBean.DataBean.ListBean> chooseMicroBeans;  //选择的微课
    ArrayList<ChooseMicroClassBean.DataBean.ListBean> chooseCourseBeans;  //选择的课件
    ArrayList<ChooseMicroClassBean.DataBean.ListBean> chooseLearnCaseBeans;  //选择的学案
    ArrayList<ChooseMicroClassBean.DataBean.ListBean> chooseLessonPlanBeans;  //选择的教案

    private SelectAdapter chooseMicroAdapter;
    private SelectAdapter chooseCourseAdapter;
    private SelectAdapter chooseLearnCaseAdapter;
    private SelectAdapter chooseLessonPlanAdapter;

    /**
     * Values 2 to 5 are given to the adapters and come back through refreshData and addImage to
     * pick one list. TYPE_QUESTION redraws only the question area, and TYPE_ALL falls through to
     * the default branch of refreshData, which redraws everything.
     */
    private final int TYPE_ALL = 0;
    private final int TYPE_QUESTION = 1;
    private final int TYPE_MICRO = 2;
    private final int TYPE_COURSE_WARE = 3;
    private final int TYPE_LEARN_CASE = 4;
    private final int TYPE_LESSON_PLAN = 5;
    /**
     * Empty or null means no question set is chosen. questionsListener sets it, the cancel button
     * clears it to "", and getTaskParam sends it only when non-empty.
     */
    private String questionId;
    private String chapterId;
    private String knowledgeId;
    private String taskType; //任务类型 "2"为预习任务
    /**
     * Empty means a new task is being created. When non-empty, the task details are loaded on
     * start and the id travels in the request model.
     */
    private String taskId;  //任务ID 编辑任务时使用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_preview_task);

        // Binding has to come before initView, which calls setLayoutManager on the bound
        // RecyclerViews.
        ButterKnife.bind(this);

        //注册事件
        EventBus.getDefault().register(this);
        // initView must run first, because initData calls refreshData(TYPE_ALL), which notifies
        // all four adapters created there.
        initView();
        initData();
    }

    /**
     * Sets up four identical horizontal lists, each backed by one selection ArrayList and an
     * adapter tagged with the matching TYPE_ value.
     */
    private void initView() {
        //选择的微课列表
        chooseMicroBeans = new ArrayList<>();
        chooseMicroAdapter = new SelectAdapter(chooseMicroBeans, TYPE_MICRO);
        LinearLayoutManager microManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        gvMicroClass.setLayoutManager(microManager);
        gvMicroClass.setAdapter(chooseMicroAdapter);

        //选择的课件列表
        chooseCourseBeans = new ArrayList<>();
        chooseCourseAdapter = new SelectAdapter(chooseCourseBeans, TYPE_COURSE_WARE);
        LinearLayoutManager courseManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        gvCourseWare.setLayoutManager(courseManager);
        gvCourseWare.setAdapter(chooseCourseAdapter);

        //选择的学案列表
        chooseLearnCaseBeans = new ArrayList<>();
        chooseLearnCaseAdapter = new SelectAdapter(chooseLearnCaseBeans, TYPE_LEARN_CASE);
        LinearLayoutManager learnManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        gvLearnCase.setLayoutManager(learnManager);
        gvLearnCase.setAdapter(chooseLearnCaseAdapter);

        //选择的教案列表
        chooseLessonPlanBeans = new ArrayList<>();
        chooseLessonPlanAdapter = new SelectAdapter(chooseLessonPlanBeans, TYPE_LESSON_PLAN);
        LinearLayoutManager lessonManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        gvLessonPlan.setLayoutManager(lessonManager);
        gvLessonPlan.setAdapter(chooseLessonPlanAdapter);
    }

    private void initData() {
        // The extra may be missing. The null-tolerant "2".equals check below then treats the task
        // as a review task.
        taskType = getIntent().getStringExtra("task_type");
        refreshData(TYPE_ALL);

        // The default title is the task-kind string followed by the current time formatted by
        // DateUtil. For example, a preview task started now gets the preview string plus a
        // year-to-minute timestamp.
        if ("2".equals(taskType)) {
            //课前任务(预习任务)
            btnEditTitle.setText(UiUtil.getString(R.string.preview_task) + DateUtil.longToYyyyMMddHHmmStr(System.currentTimeMillis()));
            tvCreateTitle.setText(UiUtil.getString(R.string.create_preview_task));
        } else {
            //课后任务(复习任务)
            btnEditTitle.setText(UiUtil.getString(R.string.review_task) + DateUtil.longToYyyyMMddHHmmStr(System.currentTimeMillis()));
            tvCreateTitle.setText(UiUtil.getString(R.string.create_review_task));
        }

        //如果是编辑修改任务
        taskId = getIntent().getStringExtra("taskId");
        // Loading the details is asynchronous. The title is replaced at once with the passed
        // taskName, while chapter, knowledge point and resources fill in when the response
        // arrives.
        if (!TextUtils.isEmpty(taskId)) {
            //获取任务详情
            getTaskDetail();
            btnEditTitle.setText(getIntent().getStringExtra("taskName"));
        }
    }


    /**
     * One handler serves all eight clickable ids and builds a fresh Intent per click. Most
     * branches act only when isFastClick() returns true. Save and cancel skip that check.
     */
    @OnClick({R.id.btn_question_cancel, R.id.btn_choose_knowledge, R.id.btn_choose_chapter, R.id.back_tv, R.id.btn_commit_immediately,R.id.btn_choose_question, R.id.btn_edit_title, R.id.btn_commit_save})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.btn_choose_chapter: //选择章节
                if (isFastClick()) {
                    intent.setClass(CreateNewPreviewTaskActivity.this, GetChapterActivity.class);
                    // The subject id is stored as a string and parsed here. A stored value that is
                    // not a decimal integer makes parseInt throw NumberFormatException.
                    intent.putExtra("subjectId", Integer.parseInt(SharePreferenceUtil.getSubjectId()));
                    startActivityForResult(intent, REQUEST_CODE_CHAPTER);
                }
                break;
            case R.id.btn_choose_knowledge: //选择知识点
                if (isFastClick()) {
                    intent.setClass(CreateNewPreviewTaskActivity.this, GetKnowledgeActivity.class);
                    intent.putExtra("subjectId", Integer.parseInt(SharePreferenceUtil.getSubjectId()));
                    startActivityForResult(intent, REQUEST_CODE_KNOWLEDGE);
                }
                break;
            case R.id.btn_edit_title: //编辑任务名称
                if (isFastClick()) {
                    // The popup opens prefilled with the current trimmed title. Its callback
                    // writes the entered text back onto btnEditTitle, which is the only title
                    // source read by checkResource and getTaskParam.
                    ShowPopEditNameWindow showPopSaveTemplateWindow = new ShowPopEditNameWindow(
                            CreateNewPreviewTaskActivity.this,
                            UiUtil.getString(R.string.edit_task_name),
                            UiUtil.getString(R.string.preview_task_name),
                            btnEditTitle.getText().toString().trim(),
                            new EventHandlingInterface() {
                                @Override
                                public void onHandle(Object object, boolean bool) {
                                    btnEditTitle.setText(object.toString());
                                }
                            });
                    showPopSaveTemplateWindow.showAtLocationPopupWindow();
                }
                break;
            case R.id.btn_choose_question: //选择试题或者试卷
                if (isFastClick()) {
                    // This picker is started without a result code. Its choice comes back as a
                    // BusEventBean of type 158, handled in questionsListener.
                    intent.setClass(CreateNewPreviewTaskActivity.this, AssignHomeworkActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                break;
            case R.id.btn_commit_immediately: //立即提交
                // isFastClick is evaluated first, and checkResource then shows its own toast on
                // failure. On success the model from getTaskParam is forwarded, and REQUEST_COMMIT
                // makes onActivityResult close this screen when SendModeActivity returns data.
                if (isFastClick() && checkResource()) {
                    intent.setClass(CreateNewPreviewTaskActivity.this, SendModeActivity.class);
                    intent.putExtra("homeworkType", "1");
                    intent.putExtra("useDis", "0");
                    intent.putExtra("taskModel", getTaskParam());
                    intent.putExtra("isFromTask", true);
                    intent.putExtra("homeworkTitle", btnEditTitle.getText().toString().trim());
                    startActivityForResult(intent,REQUEST_COMMIT);
                }
                break;
            case R.id.btn_commit_save: //保存任务
                // Saving stays on this screen until the server confirms. createTask then finishes
                // with result code 200.
                if (checkResource()) {
                    createTask();
                }
                break;
            case R.id.btn_question_cancel: //删除试题/试卷
                // Resetting to "" instead of null is enough, because refreshData and getTaskParam
                // both test with TextUtils.isEmpty.
                questionId = "";
                refreshData(TYPE_QUESTION);
                break;
            default:
                break;
        }
    }

    /**
     * 资源检查
     */
    private boolean checkResource() {
        // Passes only with a non-blank title and at least one of: a question set, or an entry in
        // any of the four lists. For example, title "Unit 1" with no question set and one
        // micro-class returns true; a blank title returns false whatever is selected.
        boolean result = false;
        if (TextUtils.isEmpty(btnEditTitle.getText().toString().trim())) {
            ToastUtil.showText(UiUtil.getString(R.string.please_input_task_name));
        } else if (TextUtils.isEmpty(questionId) && chooseCourseBeans.size() == 0 && chooseMicroBeans.size() == 0
                && chooseLessonPlanBeans.size() == 0 && chooseLearnCaseBeans.size() == 0) {
            ToastUtil.showText(UiUtil.getString(R.string.please_choose_question_or_resource));
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 创建任务
     */
    private void createTask() {
        // The dialog is closed on every outcome. Success needs both meta success and a non-empty
        // data string; anything else shows the save-failed toast.
        dialog.showDialog();
        new HttpImpl().createTask(getTaskParam(), new HttpInterface() {
            @Override
            public void success(String response) {
                DataStringBean bean = new Gson().fromJson(response, DataStringBean.class);
                if (bean.getMeta().isSuccess() && !TextUtils.isEmpty(bean.getData())) {
                    ToastUtil.showText(UiUtil.getString(R.string.save_sucess));
                    // Result code 200 is returned with the original launch intent, so the caller
                    // receives back the extras it sent.
                    setResult(200, getIntent());
                    finish();
                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.save_failed));
                }
                dialog.cancelDialog();
            }

            @Override
            public void fail(String message) {
                ToastUtil.showText(UiUtil.getString(R.string.save_failed));
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                ToastUtil.showText(UiUtil.getString(R.string.save_failed));
                dialog.cancelDialog();
            }
        });
    }

    /**
     * 获取任务详情数据
     */
    private void getTaskDetail() {
        // Fetches one task and restores its chapter, knowledge point and resources into the screen
        // state. fail and netError only close the dialog, leaving the form as initData set it.
        dialog.showDialog();
        new HttpImpl().getTaskDetail(taskId, new HttpInterface() {
            @Override
            public void success(String response) {
                TaskDetailBean bean = new Gson().fromJson(response, TaskDetailBean.class);
                if (bean.getMeta().isSuccess() && bean.getData() != null) {
                    knowledgeId = bean.getData().getKnowledgeCode();
                    btnChooseKnowledge.setText(bean.getData().getKnowledgeName());
                    chapterId = bean.getData().getTextBookNodeCode();
                    btnChooseChapter.setText(bean.getData().getTextBookNodeName());

                    // Resource types 168, 169 and 198 all go into the courseware list and 171 into
                    // the micro-class list. Any other type is dropped. The learn-case and
                    // lesson-plan lists are never filled from saved tasks.
                    if (bean.getData().getData() != null && bean.getData().getData().size() > 0) {
                        //列表
                        for (TaskDetailBean.DataBeanX.DataBean dataBean : bean.getData().getData()) {
                            // The numeric type is stored as a String because the adapter and
                            // getTaskParam compare resource types as strings such as "171".
                            ChooseMicroClassBean.DataBean.ListBean chooseBean = new ChooseMicroClassBean.DataBean.ListBean(
                                    dataBean.getResourceId(),
                                    dataBean.getResourceName(),
                                    dataBean.getResourceUrl(),
                                    String.valueOf(dataBean.getResourceType()),
                                    dataBean.getResourceFileType(),
                                    dataBean.getResourceUrl(),
                                    dataBean.getDeleteFlag());

                            // Example: a saved resource of type 169 lands in chooseCourseBeans.
                            // getTaskParam later sends its id in the teaching-plan list.
                            switch (dataBean.getResourceType()) {
                                case 168:
                                case 169:
                                case 198:
                                    // Items are appended, not replaced. This restores the task
                                    // correctly because initData calls this method once, while the
                                    // lists are still empty.
                                    chooseCourseBeans.add(chooseBean);
                                    break;
                                case 171:
                                    chooseMicroBeans.add(chooseBean);
                                    break;
                            }
                        }
                    }
                    refreshData(TYPE_ALL);
                }
                dialog.cancelDialog();
            }

            @Override
            public void fail(String message) {
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                dialog.cancelDialog();
            }
        });
    }

    /**
     * 获取参数
     */
    private RequestCreateTaskModel getTaskParam() {
        // A new model is built on every call, so save and commit both send the current state.
        // Chapter and knowledge ids stay null until chosen or loaded.
        RequestCreateTaskModel model = new RequestCreateTaskModel();
        model.setKnowledgeCode(knowledgeId);
        model.setTextBookNodeCode(chapterId);
        model.setTaskPaperName(btnEditTitle.getText().toString().trim());
        model.setTaskType(taskType);
        model.setTaskId(taskId);
        if (!TextUtils.isEmpty(questionId)) {
            model.setTestPaperId(questionId);
        }

        if (chooseMicroBeans.size() > 0) {
            //微课资源
            List<String> microIds = new ArrayList<>();
            for (ChooseMicroClassBean.DataBean.ListBean bean : chooseMicroBeans) {
                microIds.add(bean.getResourceId());
            }
            model.setMicroCourseIdList(microIds);
        }

        // The courseware list holds three kinds at once and is split by type string: "169" to
        // teaching plans, "168" to courseware, "198" to guidance cases. Other strings are dropped.
        // All three lists are set, possibly empty, whenever the courseware list has any entry.
        if (chooseCourseBeans.size() > 0) {
            //课件/学案/教案  分三中不同类型
            List<String> courseWareIds = new ArrayList<>();
            List<String> teachingPlanIds = new ArrayList<>();
            List<String> guidanceCaseIds = new ArrayList<>();
            for (ChooseMicroClassBean.DataBean.ListBean bean : chooseCourseBeans) {
                switch (bean.getResourceType()) {
                    case "169":
                        teachingPlanIds.add(bean.getResourceId());
                        break;
                    case "168":
                        courseWareIds.add(bean.getResourceId());
                        break;
                    case "198":
                        guidanceCaseIds.add(bean.getResourceId());
                        break;
                }
            }
            model.setCourseWareIdList(courseWareIds);
            model.setTeachingPlanIdList(teachingPlanIds);
            model.setGuidanceCaseIdList(guidanceCaseIds);
        }

        if (chooseLessonPlanBeans.size() > 0) {
            //教案
            List<String> lessonPlanIds = model.getTeachingPlanIdList() == null ? new ArrayList<String>() : model.getTeachingPlanIdList();
            for (ChooseMicroClassBean.DataBean.ListBean bean : chooseLessonPlanBeans) {
                lessonPlanIds.add(bean.getResourceId());
            }
            model.setTeachingPlanIdList(lessonPlanIds);
        }

        if (chooseLearnCaseBeans.size() > 0) {
            //学案
            List<String> learnCaseIds = model.getGuidanceCaseIdList() == null ? new ArrayList<String>() : model.getGuidanceCaseIdList();
            for (ChooseMicroClassBean.DataBean.ListBean bean : chooseLearnCaseBeans) {
                learnCaseIds.add(bean.getResourceId());
            }
            model.setGuidanceCaseIdList(learnCaseIds);
        }
        return model;
    }

    /**
     * 选题组件   试题或试卷
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void questionsListener(BusEventBean bean) {
        // Only events of type 158 are handled; all others are ignored. ThreadMode.MAIN delivers on
        // the UI thread, which the TextView updates here need.
        if (158 == bean.getType()) {
            questionId = bean.getGroupId();
            tvQuestionTitle.setText(bean.getEditName());
            tvQuestionCount.setText(bean.getWifiName());
            refreshData(TYPE_QUESTION);
        }
    }

    /**
     * 添加资源
     */
    private void addImage(int type) {
        // Every picker gets the current chapter and knowledge ids, which may be null, plus the
        // current list under "chooseArray". It must return its result under that same key, because
        // onActivityResult replaces the list with it. The "type" extra is a comma-separated filter
        // of resource type codes.
        Intent intent = new Intent();
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("knowledgeId", knowledgeId);
        switch (type) {
            case TYPE_MICRO: //微课
                intent.setClass(this, ChooseMicroClassActivity.class);
                intent.putExtra("title", "选择视频");
                intent.putExtra("type", "171");
                intent.putExtra("chooseArray", chooseMicroBeans);
                startActivityForResult(intent, REQUEST_CODE_MICRO);
                break;
            case TYPE_COURSE_WARE: //课件/学案/教案
                intent.setClass(this, ChooseMicroClassActivity.class);
                intent.putExtra("title", "选择课件,选择学案,选择教案");
                intent.putExtra("type", "168,198,169");
                intent.putExtra("chooseArray", chooseCourseBeans);
                startActivityForResult(intent, REQUEST_CODE_COURSE_WARE);
                break;
            case TYPE_LEARN_CASE: //学案
                intent.setClass(this, ChooseMicroClassActivity.class);
                intent.putExtra("title", "选择学案");
                intent.putExtra("type", "198");
                intent.putExtra("chooseArray", chooseLearnCaseBeans);
                startActivityForResult(intent, REQUEST_CODE_LEARN_CASE);
                break;
            case TYPE_LESSON_PLAN: //教案
                intent.setClass(this, ChooseMicroClassActivity.class);
                intent.putExtra("title", "选择教案");
                intent.putExtra("type", "169");
                intent.putExtra("chooseArray", chooseLessonPlanBeans);
                startActivityForResult(intent, REQUEST_CODE_LESSON_PLAN);
                break;
            default:
                break;
        }
    }

    /**
     * TYPE_QUESTION toggles between the placeholder text and the question row. Types 2 to 5 notify
     * one adapter. Any other value, including TYPE_ALL, does both. Adapters pass their own type,
     * so deleting a tile redraws only that list.
     */
    private void refreshData(int type) {
        switch (type) {
            case TYPE_QUESTION: //只刷选择试题区域
                if (!TextUtils.isEmpty(questionId)) {
                    tvQuestionNoData.setVisibility(View.GONE);
                    questionView.setVisibility(View.VISIBLE);
                } else {
                    tvQuestionNoData.setVisibility(View.VISIBLE);
                    questionView.setVisibility(View.GONE);
                }
                break;
            case TYPE_MICRO: //只刷微课列表
                chooseMicroAdapter.notifyDataSetChanged();
                break;
            case TYPE_COURSE_WARE: //只刷选择课件列表
                chooseCourseAdapter.notifyDataSetChanged();
                break;
            case TYPE_LEARN_CASE: //只刷选择学案列表
                chooseLearnCaseAdapter.notifyDataSetChanged();
                break;
            case TYPE_LESSON_PLAN: //只刷选择教案列表
                chooseLessonPlanAdapter.notifyDataSetChanged();
                break;
            default: //刷新全部
                //题目列表
                if (!TextUtils.isEmpty(questionId)) {
                    tvQuestionNoData.setVisibility(View.GONE);
                    questionView.setVisibility(View.VISIBLE);
                } else {
                    tvQuestionNoData.setVisibility(View.VISIBLE);
                    questionView.setVisibility(View.GONE);
                }
                //刷新列表
                chooseMicroAdapter.notifyDataSetChanged();
                chooseCourseAdapter.notifyDataSetChanged();
                chooseLearnCaseAdapter.notifyDataSetChanged();
                chooseLessonPlanAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, such as when a picker closes without setting a result, leaves
        // everything unchanged, even for REQUEST_COMMIT. resultCode is not checked.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_CODE_CHAPTER: //选择章节
                    String chapterName = data.getStringExtra("chapterName");
                    chapterId = data.getStringExtra("tId");
                    btnChooseChapter.setText(chapterName);
                    break;
                case REQUEST_CODE_KNOWLEDGE: //选择知识点
                    String knowledgeName = data.getStringExtra("knowledgeName");
                    knowledgeId = data.getStringExtra("tId");
                    btnChooseKnowledge.setText(knowledgeName);
                    break;
                case REQUEST_CODE_COURSE_WARE: //选择课件
                    // The local variable shadows the field, so this. is needed to address the
                    // shared list. Clearing and then adding keeps the same list object that the
                    // adapter holds.
                    chooseCourseBeans.clear();
                    List<ChooseMicroClassBean.DataBean.ListBean> chooseCourseBeans = (List<ChooseMicroClassBean.DataBean.ListBean>) data.getSerializableExtra("chooseArray");
                    this.chooseCourseBeans.addAll(chooseCourseBeans);
                    refreshData(TYPE_COURSE_WARE);
                    break;
                case REQUEST_CODE_LEARN_CASE://选择学案
                    chooseLearnCaseBeans.clear();
                    List<ChooseMicroClassBean.DataBean.ListBean> chooseLearnCaseBeans = (List<ChooseMicroClassBean.DataBean.ListBean>) data.getSerializableExtra("chooseArray");
                    this.chooseLearnCaseBeans.addAll(chooseLearnCaseBeans);
                    refreshData(TYPE_LEARN_CASE);
                    break;
                case REQUEST_CODE_LESSON_PLAN: //选择教案
                    chooseLessonPlanBeans.clear();
                    List<ChooseMicroClassBean.DataBean.ListBean> chooseLessonPlanBeans = (List<ChooseMicroClassBean.DataBean.ListBean>) data.getSerializableExtra("chooseArray");
                    this.chooseLessonPlanBeans.addAll(chooseLessonPlanBeans);
                    refreshData(TYPE_LESSON_PLAN);
                    break;
                case REQUEST_CODE_MICRO://选择微课
                    chooseMicroBeans.clear();
                    List<ChooseMicroClassBean.DataBean.ListBean> chooseMicroBeans = (List<ChooseMicroClassBean.DataBean.ListBean>) data.getSerializableExtra("chooseArray");
                    this.chooseMicroBeans.addAll(chooseMicroBeans);
                    refreshData(TYPE_MICRO);
                    break;
                // Reached only when SendModeActivity returned a data intent. The task was handed
                // off there, so this screen closes too.
                case REQUEST_COMMIT:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register in onCreate, so events stop reaching this activity
        // after it is destroyed.
        super.onDestroy();
        //取消注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * 选择的资源列表适配器
     */
    class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ViewHolder> {

        /**
         * mData is the same list object as one of the activity's selection fields, so removals
         * here change what getTaskParam sends.
         */
        private List<ChooseMicroClassBean.DataBean.ListBean> mData;
        private int type;

        SelectAdapter(List<ChooseMicroClassBean.DataBean.ListBean> data, int type) {
            mData = data;
            this.type = type;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            View view = LayoutInflater.from(CreateNewPreviewTaskActivity.this).inflate(R.layout.item_select_resource, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // Shows up to eight resources plus a trailing add tile, capped at nine tiles.
            // Examples: 3 items give 4 tiles, 8 give 9 with the add tile last, 9 give 9 with no
            // add tile, and 12 give 9, leaving three unseen. A null list shows only the add tile.
            return mData == null ? 1 : mData.size() < 9 ? mData.size() + 1 : 9;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Positions below the list size are resource tiles and the rest is the add tile. Both
            // branches set the visibility of imgAdd and mainView because holders are recycled.
            if (mData != null && position < mData.size()) {
                holder.imgAdd.setVisibility(View.GONE);
                holder.mainView.setVisibility(View.VISIBLE);
                final ChooseMicroClassBean.DataBean.ListBean bean = mData.get(position);

                // The listener captures the position at bind time. refreshData calls
                // notifyDataSetChanged, which rebinds every tile, so the captured positions are
                // renewed after each removal.
                holder.resVideoGvCheckbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mData.remove(position);
                        refreshData(type);
                    }
                });

                // With a null name or type, only the play icon is hidden. Title, label and image
                // keep whatever this recycled holder showed before.
                if (bean.getResourceName() != null && bean.getResourceType() != null) {
                    //有播放标志的文件
                    if ("171".equals(bean.getResourceType())) {
                        holder.playImageView.setVisibility(View.VISIBLE);
                    } else {
                        holder.playImageView.setVisibility(View.GONE);
                    }
                    //资源类型
                     {
                        //有类型
                        holder.resVideoTypeName.setVisibility(View.VISIBLE);
                        // Type strings other than these four leave the label visible with its
                        // earlier text and color.
                        switch (bean.getResourceType()) {
                            case "171":
                                holder.resVideoTypeName.setText("视频");
                                holder.resVideoTypeName.setBackgroundColor(UiUtil.getColor(R.color.course_fbfbfb));
                                break;
                            case "168":
                                holder.resVideoTypeName.setText("课件");
                                holder.resVideoTypeName.setBackgroundColor(UiUtil.getColor(R.color.course_ffa852));
                                break;
                            case "198":
                                holder.resVideoTypeName.setText("学案");
                                holder.resVideoTypeName.setBackgroundColor(UiUtil.getColor(R.color.course_41c2fc));
                                break;
                            case "169":
                                holder.resVideoTypeName.setText("教案");
                                holder.resVideoTypeName.setBackgroundColor(UiUtil.getColor(R.color.course_47dd86));
                                break;
                        }
                    }
                    //资源名称
                    holder.resVideoGvTitleTv.setText(bean.getResourceName());
                    holder.resVideoGvSubjectName.setVisibility(View.GONE);
                    //根据文件类型显示对应的图片
                    int typeInt = -1;
                    switch (bean.getResourceFileType()) {
                        case "xls":
                            typeInt = 0;
                            break;
                        case "xlsx":
                            typeInt = 1;
                            break;
                        case "doc":
                            typeInt = 2;
                            break;
                        case "docx":
                            typeInt = 3;
                            break;
                        case "ppt":
                            typeInt = 4;
                            break;
                        case "pptx":
                            typeInt = 5;
                            break;
                        case "pdf":
                            typeInt = 6;
                            break;
                        case "png":
                            typeInt = 7;
                            break;
                        case "jpg":
                            typeInt = 8;
                            break;
                        case "gif":
                            typeInt = 9;
                            break;
                        case "jpeg":
                            typeInt = 10;
                            break;
                        case "bmp":
                            typeInt = 11;
                            break;
                        case "avi":
                            typeInt = 12;
                            break;
                        case "mpg":
                            typeInt = 13;
                            break;
                        case "wmv":
                            typeInt = 14;
                            break;
                        case "3gp":
                            typeInt = 15;
                            break;
                        case "mov":
                            typeInt = 16;
                            break;
                        case "mp4":
                            typeInt = 17;
                            break;
                        case "asf":
                            typeInt = 18;
                            break;
                        case "mkv":
                            typeInt = 19;
                            break;
                        case "flv":
                            typeInt = 20;
                            break;
                        case "rm":
                            typeInt = 21;
                            break;
                        case "rmvb":
                            typeInt = 22;
                            break;
                        case "mp3":
                            typeInt = 23;
                            break;
                        case "zip":
                            typeInt = 24;
                            break;
                        case "rar":
                            typeInt = 25;
                            break;
                    }

                    switch (typeInt) {
                        case 0:
                        case 1:
                            holder.resVideoGvImg.setImageResource(R.mipmap.icon_filetype_excel);
                            break;
                        case 2:
                        case 3:
                            holder.resVideoGvImg.setImageResource(R.mipmap.icon_filetype_word);
                            break;
                        case 4:
                        case 5:
                            holder.resVideoGvImg.setImageResource(R.mipmap.icon_filetype_ppt);
                            break;
                        case 6:
                            holder.resVideoGvImg.setImageResource(R.mipmap.icon_filetype_pdf);
                            break;
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                            holder.resVideoGvImg.setImageResource(R.mipmap.icon_filetype_pic);
                            break;
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                            // Video files show the subject name saved in preferences instead of a
                            // file-type icon.
                            holder.resVideoGvSubjectName.setVisibility(View.VISIBLE);
                            holder.resVideoGvSubjectName.setText(SharePreferenceUtil.getSubjectName());
                            //视频
                            holder.resVideoGvImg.setImageResource(R.mipmap.icon_subject_bg);
                            break;
                        case 23:
                            holder.resVideoGvImg.setImageResource(R.mipmap.icon_filetype_audio);
                            break;
                        case 24:
                        case 25:
                            holder.resVideoGvImg.setImageResource(R.mipmap.icon_filetype_zip);
                            break;
                        default:
                            holder.resVideoGvImg.setImageDrawable(null);
                            break;
                    }

                    // Opens the resource according to its extension. A deleteFlag of "1" stops
                    // with a toast. Documents open in WPS from a recorded local copy or are
                    // downloaded first. Images and videos open their own viewers by URL. zip and
                    // rar show a toast, and any other extension, mp3 included, does nothing.
                    holder.resVideoGvImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //点击列表打开资源详情
                            if ("1".equals(bean.getDeleteFlag())) {
                                ToastUtil.showText(UiUtil.getString(R.string.resource_already_delete));
                                return;
                            }
                            //点击打开
                            switch (bean.getResourceFileType()) {
                                case "doc":
                                case "docx":
                                case "ppt":
                                case "pptx":
                                case "pdf":
                                case "xls":
                                case "xlsx":
                                    //文档资源
                                    if (CoursewareDaoUtil.hasCourseware(CreateNewPreviewTaskActivity.this, String.valueOf(bean.getResourceId()))) {
                                        //观察者置空
                                        WpsOperateUtil.setWpsOperateUtil(null);
                                        //已下载直接打开
                                        WpsOpenFileUtil.getInstance(CreateNewPreviewTaskActivity.this).openWPSFile(CoursewareDaoUtil.getCourseware(CreateNewPreviewTaskActivity.this, String.valueOf(bean.getResourceId())), 0);
                                    } else {
                                        //未下载时下载文件
                                        downloadFile(
                                                bean.getResourceUrl(),
                                                bean.getResourceName(),
                                                bean.getResourceId());
                                    }
                                    break;
                                case "png":
                                case "jpg":
                                case "gif":
                                case "jpeg":
                                case "bmp":
                                    //图片
                                    Intent intent = new Intent(CreateNewPreviewTaskActivity.this, ImageDisplayActivity.class);
                                    intent.putExtra("urlPath", bean.getResourceUrl());
                                    startActivity(intent);
                                    break;
                                case "avi":
                                case "mpg":
                                case "wmv":
                                case "3gp":
                                case "mov":
                                case "mp4":
                                case "asf":
                                case "mkv":
                                case "flv":
                                case "rm":
                                case "rmvb":
                                    //视频
                                    Intent intentV = new Intent(CreateNewPreviewTaskActivity.this, JZVideoPlayerActivity.class);
                                    intentV.putExtra(getString(R.string.media_type), getString(R.string.video_on_demand));
                                    intentV.putExtra(getString(R.string.decode_type), getString(R.string.software));
                                    intentV.putExtra(getString(R.string.video_path), bean.getResourceUrl());
                                    intentV.putExtra("subjectName", "微课");
                                    startActivity(intentV);
                                    break;
                                case "zip":
                                case "rar":
                                    //压缩文件
                                    ToastUtil.showText("暂不支持预览");
                                    break;
                                default:
                                    break;

                            }
                        }
                    });

                } else {
                    //其他有问题的文件不设置播放标志
                    holder.playImageView.setVisibility(View.GONE);
                }
            } else {
                holder.imgAdd.setVisibility(View.VISIBLE);
                holder.mainView.setVisibility(View.GONE);
                holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addImage(type);
                    }
                });
            }
        }

        /**
         * 下载文件
         */
        private void downloadFile(final String filePath, final String fileName, final String fileId) {
            //不存在在下载文件
            final String downloadPath = FileUtil.getRootPath(CreateNewPreviewTaskActivity.this)
                    + "/" + FileUtil.getFileFolder(FileUtil.getFileType(filePath))
                    + System.currentTimeMillis() + "_"
                    + FileUtil.getFileName(fileName);
            // The target is the root path plus "/", then a folder chosen from the URL's file type,
            // then the current millis, "_" and the file name. Because of the timestamp, each call
            // builds a new path, so the existence check below nearly always passes and starts a
            // fresh download.
            Log.e("ResourcezingFrag路径", "fileIsExists():" + FileUtil.fileIsExists(downloadPath));
            if (!FileUtil.fileIsExists(downloadPath)) {
                PersonalCoursesService.downloadCoursesByPath(filePath, downloadPath, new FileDownloaderCallback() {
                    @Override
                    public void onStart(int downloadId, long soFarBytes, long totalBytes, int progress) {

                    }

                    // The saved record ties fileId to downloadPath, ignoring the path argument.
                    // Later clicks then find it through hasCourseware and open the local copy
                    // without downloading again.
                    @Override
                    public void onFinish(int downloadId, String path) {
                        //保存下载记录
                        CoursewareDaoUtil.insert(
                                CreateNewPreviewTaskActivity.this,
                                new Courseware(
                                        System.currentTimeMillis(),
                                        String.valueOf(fileId),
                                        fileName,
                                        downloadPath
                                )
                        );
                        //下载完成后打开
                        WpsOperateUtil.setWpsOperateUtil(null);
                        // The file is reopened through the record just inserted, looked up by
                        // fileId, so it follows the same path as an already-downloaded file.
                        WpsOpenFileUtil.getInstance(CreateNewPreviewTaskActivity.this).openWPSFile(CoursewareDaoUtil.getCourseware(CreateNewPreviewTaskActivity.this, fileId), 0);

                    }

                    @Override
                    public void onProgress(int downloadId, long soFarBytes, long totalBytes, long speed, int progress) {
                        // Progress is only passed to the superclass; no progress is shown on
                        // screen.
                        super.onProgress(downloadId, soFarBytes, totalBytes, speed, progress);

                    }
                });
            }
        }

        /**
         * Returns the text after the last dot. Example: "a.b.pdf" gives "pdf". With no dot,
         * lastIndexOf gives -1, so the whole string comes back.
         */
        private String getType(String title) {
            return title.substring(title.lastIndexOf(".") + 1);
        }

        /**
         * Fields stay package-visible so the binding class can assign and clear them.
         * ButterKnife.bind fills them in the constructor, before onBindViewHolder uses them.
         */
        class ViewHolder extends RecyclerView.ViewHolder {


            @BindView(R.id.res_video_gv_img)
            ImageView resVideoGvImg;
            @BindView(R.id.res_video_gv_subject_name)
            TextView resVideoGvSubjectName;
            @BindView(R.id.play_ImageView)
            ImageView playImageView;
            @BindView(R.id.res_video_gv_checkbox)
            ImageView resVideoGvCheckbox;
            @BindView(R.id.res_video_gv_title_tv)
            TextView resVideoGvTitleTv;
            @BindView(R.id.main_view)
            LinearLayout mainView;
            @BindView(R.id.img_add)
            ImageView imgAdd;
            @BindView(R.id.res_video_type_name)
            TextView resVideoTypeName;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Same extension extraction as the adapter's copy: the substring after the last dot, or the
     * whole title when there is no dot.
     */
    private String getType(String title) {
        return title.substring(title.lastIndexOf(".") + 1);
    }


}
