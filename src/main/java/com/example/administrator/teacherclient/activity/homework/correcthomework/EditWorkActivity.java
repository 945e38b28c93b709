/*
 * Screen for editing an already published homework, where a teacher can change its deadline and
 * answer-publish mode, add supplementary questions or answers, or delete it. The intent extras
 * fill the current deadline and publish mode, and a copy of each is kept as the original. The
 * click handler compares current values with the originals to decide whether to submit an edit or
 * to confirm leaving. On a successful edit the originals are reset to the new values. Both a
 * successful edit and a successful delete report EDIT_DELETE_SUCCESS_RESULT_CODE to the caller. A
 * homework type of "1" or "0" selects which content list is loaded and shown, and that load also
 * sets the flags that decide whether a supplement asks for confirmation first.
 */
package com.example.administrator.teacherclient.activity.homework.correcthomework;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.homework.analysehomework.PublishedQuestionBankAdapter;
import com.example.administrator.teacherclient.adapter.homework.analysehomework.PublishedSheetPictureAdapter;
import com.example.administrator.teacherclient.bean.common.SupplementWorkBean;
import com.example.administrator.teacherclient.bean.homework.analysehomework.GetHomeworkQuestionInfoNewBean;
import com.example.administrator.teacherclient.bean.homework.analysehomework.GetItemAnswerDetailBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopChoseSendTimeWindow;
import com.example.administrator.teacherclient.ui.view.personal.ShowPopCleanCacheWindow;
import com.example.administrator.teacherclient.utils.DateUtil;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 *  编辑作业
 */
public class EditWorkActivity extends BaseActivity {

    @BindView(R.id.ed_btn_time)
    TextView timeEditTv;
    @BindView(R.id.work_title_tv)
    TextView workTitleTv;

    /**
     * Deadline as a numeric string, parsed with Long.valueOf when it comes from the intent. It is
     * compared as a string against originalDeadline to detect an unsaved change.
     */
    private String deadline;
    /**
     * Publish mode from 0 to 3, matching the four radio buttons in initAnswerPublishedType and
     * onCheckedChangeListener.
     */
    private int answerPublishState;
    @BindView(R.id.answer_published_type_rg)
    RadioGroup answerPublishedTypeRg;
    @BindView(R.id.question_tv)
    TextView questionTv;

    private ShowPopChoseSendTimeWindow showPopChoseSendTimeWindow;
    private String homeworkId;
    /**
     * Deadline as display text. This form, not deadline, is checked against the current time and
     * sent to the server.
     */
    private String endTime;
    private String homeworkType;
    /**
     * True once a supplement exists, either reported by the content load or returned by
     * SupplementWorkActivity. Either flag makes the next supplement of that kind ask for
     * confirmation first.
     */
    private boolean isSupplementQuestionSuccess;
    private boolean isSupplementAnswerSuccess;
    private LoadingDialog dialog;
    @BindView(R.id.send_subject_lv)
    ListView sendQuestionBankSubjectLv;
    @BindView(R.id.questions_gv)
    GridView mAnswerCardAdapterGv;
    /**
     * Count read from the "commit_number" extra, defaulting to 0. When positive it is inserted
     * into the delete confirmation text.
     */
    private int commitNumber;
    private ShowPopCleanCacheWindow deleteWindow;
    /**
     * Snapshot of deadline and of the publish mode taken when the screen opens and refreshed after
     * each successful edit. Any difference means there are unsaved edits.
     */
    private String originalDeadline;
    private int originalAnswerPublishState;
    /**
     * Set only after a server-confirmed edit, so that leaving the screen still reports success to
     * the caller even after the originals were reset.
     */
    private boolean isEditWorkSuccess;
    private ShowPopCleanCacheWindow leaveWindow;
    @BindView(R.id.edit_submit_ll)
    LinearLayout editSubmitLl;
    @BindView(R.id.delete_work_ll)
    LinearLayout deleteWorkLl;
    @BindView(R.id.edit_submit_tv)
    TextView editCommitTv;
    @BindView(R.id.answer_publish_state_tv)
    TextView answerPublishStateTv;

    @BindView(R.id.answer_published_tv)
    TextView answerPublishedTv;
    /**
     * When this is "0", setAnswerPublishState shows fixed text instead of the radio group. The
     * value is also passed unchanged to the edit request.
     */
    private String isChangeAnswerPublishState;
    private ShowPopCleanCacheWindow againSupplement;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_work);
        ButterKnife.bind(this);
        // Both extras are read before initView and initList, because setAnswerPublishState reads
        // the publish flag and initList reads the homework type.
        homeworkType = getIntent().getStringExtra("homework_type");
        isChangeAnswerPublishState = getIntent().getStringExtra("is_change_answer_publish_state");
        initView();
        initList();
    }

    /**
     * 初始化View
     */
    private void initView() {
        dialog = new LoadingDialog(this, getString(R.string.loading_now), true);
        // Sets the visibility of the publish-mode views before any values are loaded.
        setAnswerPublishState();
        workTitleTv.setText(getIntent().getStringExtra("work_title"));
        homeworkId = getIntent().getStringExtra("homework_id");
        deadline = getIntent().getStringExtra("end_time");
        // originalDeadline copies the raw extra here and is overwritten below if a default
        // deadline is generated.
        originalDeadline = deadline;
        answerPublishState = getIntent().getIntExtra("answer_publish_state", 0);
        originalAnswerPublishState = answerPublishState;
        commitNumber = getIntent().getIntExtra("commit_number", 0);

        // The radio button is checked before the listener is attached at the end of this method,
        // so this programmatic check does not go through onCheckedChangeListener. An out-of-range
        // state shows the deadline button but keeps its own value.
        initAnswerPublishedType();

        // With no deadline in the intent, the deadline defaults to 08:00:00 on the next calendar
        // day. endTime, deadline and originalDeadline are all derived from that text, so the
        // default does not count as an edit.
        if (TextUtils.isEmpty(deadline)) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            timeEditTv.setText(DateUtil.dateToStr(calendar.getTime().getTime()) + " 08:00:00");
            endTime = timeEditTv.getText().toString().trim();
            deadline = String.valueOf(DateUtil.strToDateHHMMSS(timeEditTv.getText().toString().trim()));
            originalDeadline = deadline;
        } else {
            // An existing deadline must be a numeric string, or Long.valueOf throws.
            endTime = DateUtil.longToYYMMDDHHMMSS(Long.valueOf(deadline));
            timeEditTv.setText(endTime);
        }
        // Attached last so that only user choices update answerPublishState.
        answerPublishedTypeRg.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * 初始化List
     */
    private void initList() {
        // Type "1" shows the question-bank list and type "0" shows the answer-card grid with its
        // label. Any other value loads nothing and leaves the layout's own visibility.
        if ("1".equals(homeworkType)) {
            sendQuestionBankSubjectLv.setVisibility(View.VISIBLE);
            questionTv.setVisibility(View.GONE);
            mAnswerCardAdapterGv.setVisibility(View.GONE);
            getQuestionBankData();
        } else if ("0".equals(homeworkType)) {
            sendQuestionBankSubjectLv.setVisibility(View.GONE);
            questionTv.setVisibility(View.VISIBLE);
            mAnswerCardAdapterGv.setVisibility(View.VISIBLE);
            getAnswerCardData();
        }
    }

    /**
     * 初始化作业公布方式
     */
    private void initAnswerPublishedType() {
        // Mapping from state to button: 0 is deadline, 1 is all committed, 2 is teacher manual, 3
        // is submitted. Any other value falls back to the deadline button.
        switch (answerPublishState) {
            case 0:
                answerPublishedTypeRg.check(R.id.deadline_published_rb);
                break;
            case 1:
                answerPublishedTypeRg.check(R.id.all_commit_published_rb);
                break;
            case 2:
                answerPublishedTypeRg.check(R.id.teacher_manual_published_rb);
                break;
            case 3:
                answerPublishedTypeRg.check(R.id.submitted_published_rb);
                break;
            default:
                answerPublishedTypeRg.check(R.id.deadline_published_rb);
                break;
        }
    }

    /**
     * 按钮点击事件
     *
     * @param view 点击的按钮
     */
    @OnClick({R.id.ed_btn_time, R.id.back_tv,
            R.id.subject_supplement_ll, R.id.answer_supplement_ll,
            R.id.delete_work_ll, R.id.edit_submit_ll})
    public void onViewClicked(View view) {
        // Supplement and delete actions run only when isFastClick() returns true. Picking a time
        // and going back are not guarded.
        switch (view.getId()) {
            case R.id.ed_btn_time:
                showChoseTimeDialog(view);
                break;
            case R.id.answer_supplement_ll:
                if (isFastClick()) {
                    // Target 1 supplements answers and target 0 supplements questions. The
                    // matching flag decides whether a confirmation comes first.
                    supplementQuestionOperation(isSupplementAnswerSuccess, 1);
                }
                break;
            case R.id.subject_supplement_ll:
                if (isFastClick()) {
                    supplementQuestionOperation(isSupplementQuestionSuccess, 0);
                }
                break;
            case R.id.back_tv:
                backOperation();
                break;
            case R.id.delete_work_ll:
                if (isFastClick()) {
                    deleteWorkOperation();
                }
                break;
            case R.id.edit_submit_ll:
                // Unchanged values only show a toast. Changed values are submitted only if endTime
                // is still later than now, and the submit button stays disabled until
                // recoveryOperation runs.
                if (originalDeadline.equals(deadline) && originalAnswerPublishState == answerPublishState) {
                    ToastUtil.showText(R.string.please_edit_homework);
                } else {
                    boolean isGreaterThanCurrentTime = DateUtil.isGreaterThanCurrentTime(endTime);
                    if (isGreaterThanCurrentTime) {
                        dialog.showDialog();
                        editSubmitLl.setEnabled(false);
                        editHomeworkPublish();
                    } else {
                        ToastUtil.showText(R.string.greater_than_current_time);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only the result code is checked, not the request code. A result from
        // SupplementWorkActivity sets the flag for what was supplemented.
        if (resultCode == Constants.SUPPLEMENT_QUESTION_RESULT_CODE) {
            isSupplementQuestionSuccess = true;
        } else if (resultCode == Constants.SUPPLEMENT_ANSWER_RESULT_CODE) {
            isSupplementAnswerSuccess = true;
        }
    }

    private void backOperation() {
        // With no unsaved change the screen closes at once and reports success if an edit
        // succeeded earlier. Otherwise the user must confirm giving up the edit.
        if (originalDeadline.equals(deadline) && originalAnswerPublishState == answerPublishState) {
            if (isEditWorkSuccess) {
                setResult(Constants.EDIT_DELETE_SUCCESS_RESULT_CODE);
            }
            finish();
        } else {
            leaveWindow = new ShowPopCleanCacheWindow(this,
                    UiUtil.getString(R.string.tips),
                    UiUtil.getString(R.string.give_up_edit), View.GONE,
                    new ShowPopCleanCacheWindow.ConfirmInterface() {
                        @Override
                        public void confirm() {
                            leaveWindow.canclePopUpWindow();
                            if (isEditWorkSuccess) {
                                setResult(Constants.EDIT_DELETE_SUCCESS_RESULT_CODE);
                            }
                            finish();
                        }
                    });
            leaveWindow.showAtLocationPopupWindow();
        }
    }

    /**
     * Both branches start SupplementWorkActivity with the same extras. The only difference is that
     * an existing supplement requires confirming the "again supplement" prompt first.
     */
    private void supplementQuestionOperation(boolean isSupplementSuccess, final int supplementTarget) {
        if (isSupplementSuccess) {
            againSupplement = new ShowPopCleanCacheWindow(this,
                    UiUtil.getString(R.string.tips),
                    UiUtil.getString(R.string.again_supplement), View.GONE,
                    new ShowPopCleanCacheWindow.ConfirmInterface() {
                        @Override
                        public void confirm() {
                            againSupplement.canclePopUpWindow();
                            Intent subjectIntent = new Intent(EditWorkActivity.this, SupplementWorkActivity.class);
                            subjectIntent.putExtra("supplement_target", supplementTarget);
                            subjectIntent.putExtra("homework_id", homeworkId);
                            startActivityForResult(subjectIntent, Constants.SUPPLEMENT_WORK_REQUEST_CODE);
                        }
                    });
            againSupplement.showAtLocationPopupWindow();
        } else {
            Intent subjectIntent = new Intent(this, SupplementWorkActivity.class);
            subjectIntent.putExtra("supplement_target", supplementTarget);
            subjectIntent.putExtra("homework_id", homeworkId);
            startActivityForResult(subjectIntent, Constants.SUPPLEMENT_WORK_REQUEST_CODE);
        }
    }

    private void deleteWorkOperation() {
        String tipsContent = UiUtil.getString(R.string.delete_homework);
        // When commitNumber is positive, it replaces the plain delete prompt through
        // String.format. For example, 5 fills the placeholder in have_not_submit_delete_work with
        // 5.
        if (commitNumber > 0) {
            tipsContent = String.format(UiUtil.getString(R.string.have_not_submit_delete_work), commitNumber);
        }
        deleteWindow = new ShowPopCleanCacheWindow(this,
                UiUtil.getString(R.string.tips),
                tipsContent, View.GONE,
                new ShowPopCleanCacheWindow.ConfirmInterface() {
                    @Override
                    public void confirm() {
                        deleteWindow.canclePopUpWindow();
                        // The delete button stays disabled until the request succeeds or
                        // deleteWorkFail re-enables it.
                        deleteWorkLl.setEnabled(false);
                        deleteHomework();
                    }
                });
        deleteWindow.showAtLocationPopupWindow();
    }

    /**
     * 作业公布事件
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            // Only updates the field. The change is detected later by comparing with
            // originalAnswerPublishState and is sent only when the edit is submitted.
            switch (checkedId) {
                case R.id.deadline_published_rb:
                    answerPublishState = 0;
                    break;
                case R.id.all_commit_published_rb:
                    answerPublishState = 1;
                    break;
                case R.id.teacher_manual_published_rb:
                    answerPublishState = 2;
                    break;
                case R.id.submitted_published_rb:
                    answerPublishState = 3;
                    break;

            }
        }
    };

    /**
     * 题库式作业Adapter
     */
    private void getQuestionBankData() {
        // The result is a list of lists. Each inner list is appended in order to one flat list for
        // the adapter, so two groups of 3 and 2 questions give 5 rows. If the load fails or
        // returns nothing, no adapter is set and the flags keep their values.
        ClassTestService.getHomeworkQuestionInfoNew(this, homeworkId, new ClassTestService.ClassTestCallBack<GetHomeworkQuestionInfoNewBean>() {

            @Override
            public void onSuccess(GetHomeworkQuestionInfoNewBean result) {
                List<GetHomeworkQuestionInfoNewBean.DataBean.ResultBean> dataBeans = new ArrayList<>();
                if (result != null && result.getMeta() != null && result.getMeta().isSuccess() &&
                        result.getData() != null && result.getData().getResult() != null && result.getData().getResult().size() > 0) {
                    // The supplement-exists fields use "1" as true. Any other value leaves the
                    // flag as it was, so a flag already set by onActivityResult is never cleared
                    // here.
                    if ("1".equals(result.getData().getIsExistSupplement())) {
                        isSupplementQuestionSuccess = true;
                    }
                    if ("1".equals(result.getData().getIsExistSupplementAnswer())) {
                        isSupplementAnswerSuccess = true;
                    }
                    for (int i = 0; i < result.getData().getResult().size(); i++) {
                        dataBeans.addAll(result.getData().getResult().get(i));
                    }
                    PublishedQuestionBankAdapter questionBankAdapter = new PublishedQuestionBankAdapter(EditWorkActivity.this);
                    questionBankAdapter.setDatas(dataBeans);
                    sendQuestionBankSubjectLv.setAdapter(questionBankAdapter);
                }
            }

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
     * 答题卡式作业Adapter
     */
    private void getAnswerCardData() {
        // The adapter is created before the request so that the click listener below can be
        // attached right away, before the asynchronous result arrives.
        final PublishedSheetPictureAdapter answerCardAdapter = new PublishedSheetPictureAdapter(this);
        ClassTestService.getItemAnswerDetail(this, homeworkId, homeworkType,
                new ClassTestService.ClassTestCallBack<GetItemAnswerDetailBean>() {
                    @Override
                    public void onSuccess(GetItemAnswerDetailBean result) {
                        if (result != null && result.getData() != null && result.getData().getQuestions() != null && !result.getData().getQuestions().isEmpty()) {
                            if ("1".equals(result.getData().getIsExistSupplement())) {
                                isSupplementQuestionSuccess = true;
                            }
                            if ("1".equals(result.getData().getIsExistSupplementAnswer())) {
                                isSupplementAnswerSuccess = true;
                            }
                            // The questions field is a comma-separated list of image URLs, so
                            // "a,b,c" gives three images.
                            String[] questionUrls = result.getData().getQuestions().substring(0, result.getData().getQuestions().length()).split(",");
                            answerCardAdapter.setDatas(questionUrls);
                            mAnswerCardAdapterGv.setAdapter(answerCardAdapter);
                        }
                    }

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
        answerCardAdapter.setOnPublishedSheetPictureAdapterListener(new PublishedSheetPictureAdapter.OnPublishedSheetPictureAdapterListener() {
            @Override
            public void onItemClick(int pos, String[] urls) {
                onHomeworkDetailImgClick(pos, urls);
            }
        });
    }

    /**
     * 图片一览
     *
     * @param pos  点击图片下标
     * @param urls 图片路径数组
     */
    public void onHomeworkDetailImgClick(int pos, String[] urls) {
        // Each URL becomes a LocalMedia with its index as its position, and the preview opens at
        // the tapped index. An empty array does nothing.
        if (urls.length > 0) {
            List<LocalMedia> localMediaList = new ArrayList<>();
            for (int i = 0; i < urls.length; i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(urls[i]);
                localMedia.setPosition(i);
                localMediaList.add(localMedia);
            }
            PictureSelector.create(this).externalPicturePreview(pos, localMediaList);
        }
    }

    private void editHomeworkPublish() {
        // The request sends endTime, the text form, together with the current publish mode and the
        // change-permission flag.
        new HttpImpl().editHomeworkPublish(new HttpInterface() {
            @Override
            public void success(String response) {
                // Called first so that the loading dialog closes and the submit button is
                // re-enabled whatever the response holds.
                recoveryOperation();
                Gson gson = new Gson();
                SupplementWorkBean bean = gson.fromJson(response, SupplementWorkBean.class);
                // Success requires both a successful meta and a true data value. Only then are the
                // originals moved to the new values, so going back no longer prompts and repeating
                // the same edit shows "please edit".
                if (bean != null && bean.getMeta() != null && bean.getMeta().isSuccess() && bean.isData()) {
                    // The toast and state update are skipped if the activity is already finishing.
                    if (!EditWorkActivity.this.isFinishing()) {
                        ToastUtil.showText(R.string.work_edit_success);
                        isEditWorkSuccess = true;
                        originalDeadline = deadline;
                        originalAnswerPublishState = answerPublishState;
                    }
                } else {
                    ToastUtil.showText(R.string.work_edit_fail);
                }
            }

            @Override
            public void fail(String message) {
                ToastUtil.showText(R.string.work_edit_fail);
                recoveryOperation();
            }

            @Override
            public void netError() {
                ToastUtil.showText(R.string.work_edit_fail);
                recoveryOperation();
            }
        }, homeworkId, endTime, answerPublishState, isChangeAnswerPublishState);
    }

    /**
     * Shared by every edit outcome so that the dialog and the submit button never stay locked.
     */
    private void recoveryOperation() {
        dialog.cancelDialog();
        editSubmitLl.setEnabled(true);
    }

    private void deleteHomework() {
        dialog.showDialog();
        // The delete call takes a list, and here it holds only this homework's id.
        List<String> homeworkIdList = new ArrayList<>();
        homeworkIdList.add(homeworkId);
        new HttpImpl().deleteHomework(homeworkIdList, new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                SupplementWorkBean bean = gson.fromJson(response, SupplementWorkBean.class);
                // On a confirmed delete the screen closes with the success result code, so the
                // caller can refresh. Any other response goes to deleteWorkFail.
                if (bean != null && bean.getMeta() != null && bean.getMeta().isSuccess() && bean.isData()) {
                    if (!EditWorkActivity.this.isFinishing()) {
                        ToastUtil.showText(UiUtil.getString(R.string.delete_work_success));
                        deleteWorkLl.setEnabled(true);
                        dialog.cancelDialog();
                        setResult(Constants.EDIT_DELETE_SUCCESS_RESULT_CODE);
                        finish();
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
     * Does nothing once the activity is finishing. Otherwise it shows a failure toast, re-enables
     * delete and closes the dialog.
     */
    private void deleteWorkFail() {
        if (!EditWorkActivity.this.isFinishing()) {
            ToastUtil.showText(UiUtil.getString(R.string.delete_work_fail));
            deleteWorkLl.setEnabled(true);
            dialog.cancelDialog();
        }
    }

    /**
     * 作业截止日期选择
     *
     * @param view 选择按钮
     */
    private void showChoseTimeDialog(View view) {
        // The picker opens at the current deadline. A chosen time that is not later than now shows
        // a toast and leaves the picker open. A valid time updates deadline, endTime and the shown
        // text together.
        showPopChoseSendTimeWindow = new ShowPopChoseSendTimeWindow(this, new ShowPopChoseSendTimeWindow.DateChooseInterface() {
            @Override
            public void getDateTime(String time) {
                boolean isGreaterThanCurrentTime = DateUtil.isGreaterThanCurrentTime(time);
                if (isGreaterThanCurrentTime) {
                    showPopChoseSendTimeWindow.canclePopUpWindow();
                    deadline = String.valueOf(DateUtil.strToDateHHMMSS(time));
                    endTime = time;
                    timeEditTv.setText(time);
                } else {
                    ToastUtil.showText(R.string.greater_than_current_time);
                }
            }
        }, 0, deadline);
        showPopChoseSendTimeWindow.showDateChooseDialog(view);
    }

    private void setAnswerPublishState() {
        // With "0", the publish mode is shown as fixed text and the radio group is hidden. Any
        // other value, including null, shows the radio group for editing.
        if ("0".equals(isChangeAnswerPublishState)) {
            answerPublishStateTv.setText(UiUtil.getString(R.string.answer_publish_state));
            answerPublishedTypeRg.setVisibility(View.GONE);
            answerPublishedTv.setVisibility(View.VISIBLE);
        } else {
            answerPublishStateTv.setText(UiUtil.getString(R.string.answer_published_type));
            answerPublishedTypeRg.setVisibility(View.VISIBLE);
            answerPublishedTv.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through backOperation, so unsaved edits prompt first. Every key
        // returns false without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backOperation();
        }
        return false;
    }

}
