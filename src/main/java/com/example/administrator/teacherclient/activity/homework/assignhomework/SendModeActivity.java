/*
 * Lets a teacher set how a prepared homework is delivered (sent at once, sent at a set time, or
 * saved without sending), choose the target classes and students, set a deadline and an
 * answer-publishing rule, and then submit it. onCreate reads intent extras that pick one of three
 * homework paths by homeworkType ("0", "1", or any other value) or the re-publish path. It then
 * loads the teacher's classes and, from those, their students, with every class checked at first.
 * The send mode lives as an integer tag (0, 1 or 2) on sendModeTv, which the radio group or the
 * popup sets and each submit path reads back as a string. On a send tap, filterStudent narrows the
 * students to the checked classes, conditionCheck validates the times and fills the shared time
 * fields, and the chosen path posts to its service, sends a push notice, closes the related
 * assignment screens and finishes.
 */
package com.example.administrator.teacherclient.activity.homework.assignhomework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.homework.classtest.ClassTestActivity;
import com.example.administrator.teacherclient.activity.homework.classtest.ClassTestListActivity;
import com.example.administrator.teacherclient.activity.homework.classtest.ClassToClass;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet.ClassAdapter;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.AnswerSheetHomeworkBean;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.ClassBean;
import com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank.IssueQuestionBankBean;
import com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank.QuestionBankBean;
import com.example.administrator.teacherclient.bean.homework.task.DataStringBean;
import com.example.administrator.teacherclient.bean.resource.founction.StudentBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.dao.QuestionBankDaoUtil;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestMsgBean;
import com.example.administrator.teacherclient.data.model.Homework.ImmediateSendHomeworkInIPad;
import com.example.administrator.teacherclient.data.model.Homework.RequestCreateTaskModel;
import com.example.administrator.teacherclient.data.model.Homework.UploadFileBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.data.service.Homework.HomeworkIService;
import com.example.administrator.teacherclient.data.service.Homework.MyHomeworkBankService;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCommonService;
import com.example.administrator.teacherclient.data.service.RequestCallbackXx;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.answersheet.AnswerSheetHomeworkFragment;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopChoseSendTimeWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopSendModeWindow;
import com.example.administrator.teacherclient.utils.DataHolder;
import com.example.administrator.teacherclient.utils.DateUtil;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送方式  页面
 */
public class SendModeActivity extends BaseActivity {

    @BindView(R.id.back_tv)
    TextView backTv;
    private Context context;
    @BindView(R.id.send_mode_layout)
    LinearLayout sendModeLayout;
    @BindView(R.id.send_mode_tv)
    TextView sendModeTv;
    @BindView(R.id.send_timing_layout)
    LinearLayout sendTimingLayout;
    @BindView(R.id.send_timing_tv)
    TextView sendTimingTv;
    @BindView(R.id.deadline_layout)
    LinearLayout deadlineLayout;
    @BindView(R.id.deadline_tv)
    TextView deadlineTv;
    @BindView(R.id.imageView)
    ImageView imageView;
    /**
     * Popup offering the three send modes; it is built once in initPopWindow, before any radio
     * listener that dismisses it can run.
     */
    private ShowPopSendModeWindow showPopSendModeWindow;
    private ShowPopChoseSendTimeWindow showPopChoseSendTimeWindow;
    /**
     * Created in initCheckLisner only after the class list has loaded, so it stays null until the
     * class request succeeds.
     */
    private ClassAdapter classAdapter;
    /**
     * One entry per class returned by the server; its indexes match the list view rows and the
     * "position" extra passed to and returned from SendChoseStudentActivity.
     */
    private List<ClassBean> classList = new ArrayList<>();
    @BindView(R.id.class_lv)
    ListView classLv;
    @BindView(R.id.all_check_cb)
    CheckBox allCheckCb;
    @BindView(R.id.send_to_layout)
    LinearLayout sendToLayout;
    /**
     * Every loaded student of every class, whether or not that class is checked;
     * getStudentListByCid fills it and onActivityResult replaces one class's entries at a time.
     */
    private List<StudentBean> homeworkStudentRelLst = new ArrayList<>();
    /**
     * Rebuilt by filterStudent on each send tap from homeworkStudentRelLst, holding only students
     * of checked classes; every submit path sends this list.
     */
    private List<StudentBean> homeworkStudentRelLstFilter = new ArrayList<>();
    @BindView(R.id.send_tv)
    TextView sendTv;

    /**
     * Replaced in onCreate by the "homeworkType" extra; if that extra is missing the value is
     * null, which matches neither "0" nor "1" and so takes the DataHolder path.
     */
    private String homeworkType = "0"; //0 智能批阅   1  题海选题
    String homeworkName = "";
    /**
     * sendTimeString first holds a "yyyy-MM-dd HH:mm:ss" text set by conditionCheck; the type "0"
     * and re-publish paths later overwrite it with an epoch-millisecond string before pushing the
     * notice.
     */
    private String sendModeString, sendTimeString, deadlineTimeString;
    @BindView(R.id.radiobutton_send_timing)
    RadioButton mRbSendTiming;
    @BindView(R.id.radiobutton_save_no_send)
    RadioButton mRbSendSaveNoSend;
    @BindView(R.id.radiobutton_send_immediately)
    RadioButton mRbSendImmediately;
    @BindView(R.id.ed_question_name)
    EditText mTvQuestionName;
    /**
     * deadline and sendTime are epoch milliseconds that conditionCheck parses from the text views;
     * publishAnswer is sent as the answer publication time by the non-"0" paths.
     */
    private long deadline = 0;//添加得截止时间
    private long publishAnswer = 0;//公布答案时间
    private long sendTime = 0;//发送时间
    /**
     * isFromTask hides the answer-publishing section in onCreate; isRetransmission makes the send
     * button call retransmission() instead of send().
     */
    private boolean isFromTask = false;
    private boolean isRetransmission = false;
    AnswerSheetHomeworkBean answerSheetHomeworkBean;
    /**
     * Only read on the type "1" path: when the intent carried it, send() hands off to sendTask
     * instead of the immediate-send request.
     */
    private RequestCreateTaskModel taskModel;
    /**
     * Passed unchanged to each create/send service call.
     */
    private int scoreSettingFlag = 0;
    @BindView(R.id.radiogroup_send_mode)
    RadioGroup mRadioGroupSendMode;
    @BindView(R.id.rg_answer_publishing_time)
    RadioGroup mRadioGroupAnswerPublish;
    private LoadingDialog loadingDialog;
    /**
     * Epoch-millisecond send time used by the type "1" and question-bank paths and by sendTask.
     */
    private String sendTimes;
    private String useDis;
    /**
     * Only set on the re-publish path, where it names the existing homework to send again.
     */
    private String homeworkId;
    @BindView(R.id.publish_answer_time_layout)
    LinearLayout publishAnswerTimeLayout;
    /**
     * Comma-joined ids of all loaded classes, for example "3,7,9", sent in a single request by
     * getStudentListByCid.
     */
    private String mClassIdAll;

    /**
     * Shows the dialog field from the base class while the class and student lists load;
     * getStudentListByCid closes it through cancelDialog once students are parsed.
     */
    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * The isFinishing check avoids dismissing the dialog after the activity has started to finish.
     */
    public void cancelDialog() {
        if (!this.isFinishing() && dialog != null && dialog.isShowing()) {
            dialog.cancelDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_mode);
        ButterKnife.bind(this);
        // Stays up until the student-list callback calls cancelDialog.
        showDialog();
        homeworkType = getIntent().getStringExtra("homeworkType");
        useDis = getIntent().getStringExtra("useDis");
        scoreSettingFlag = getIntent().getIntExtra("scoreSettingFlag", 0);
        isFromTask = getIntent().getBooleanExtra("isFromTask", false);
        // Separate from the load dialog: this one covers submission, is shown by conditionCheck or
        // sendTask and closed by stopDialog.
        loadingDialog = new LoadingDialog(this, getString(R.string.uploading), false);
        if (isFromTask) {
            mLyAnswerPublishingTime.setVisibility(View.GONE);
        }

        // Must run before initRadioGroupListener, whose listeners call showPopSendModeWindow; it
        // also sets tag 0 so a send with no mode picked is treated as immediate.
        initPopWindow();
        // Asynchronous: the adapter, select-all listener and student load are set up only inside
        // its callback.
        initClassList();
        isRetransmission = getIntent().getBooleanExtra("retransmission", false);
        // Re-publishing reuses an existing homework by id, so only its title and id come from the
        // intent and the save-without-sending option is hidden here.
        if (isRetransmission) {
            mRbSendSaveNoSend.setVisibility(View.GONE);
            homeworkName = getIntent().getStringExtra("homeworkTitle");
            homeworkId = getIntent().getStringExtra("homework_id");
        } else {
            if ("0".equals(homeworkType)) { //智能批阅
                // On this path the caller must supply a parcelable "content"; its title becomes
                // the editable homework name.
                answerSheetHomeworkBean = getIntent().getParcelableExtra("content");
                homeworkName = answerSheetHomeworkBean.getHomeworkTitle();
            } else if ("1".equals(homeworkType)) {
                // On this path send() takes the id of the first element, so the caller must pass
                // at least one item under "contents".
                questionBeans = getIntent().getParcelableArrayListExtra("contents");
                homeworkName = getIntent().getStringExtra("homeworkTitle");
                if (getIntent().getSerializableExtra("taskModel") != null) {
                    taskModel = (RequestCreateTaskModel) getIntent().getSerializableExtra("taskModel");
                }
            } else {   //题海选题
                // The chosen questions are copied into a new list before DataHolder.recycle() is
                // called, so this screen keeps its own list.
                questionBankBeanList = new ArrayList<>();
                questionBankBeanList.addAll(DataHolder.chooseList);
                DataHolder.recycle();
                homeworkName = getIntent().getStringExtra("homeworkTitle");
            }
        }
        mTvQuestionName.setText(homeworkName);

        // The default deadline is tomorrow at 08:00:00: on the 10th of a month the field shows the
        // 11th's date followed by " 08:00:00"; conditionCheck parses this text with "yyyy-MM-dd
        // HH:mm:ss", so the date part must follow that pattern.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        deadlineTv.setText(DateUtil.dateToStr(calendar.getTime().getTime()) + " 08:00:00");

        calendar.add(Calendar.DATE, 1);
        initRadioGroupListener();


        // Keeps homeworkName in step with the edit box; send() checks homeworkName, while
        // retransmission() reads the edit box directly.
        mTvQuestionName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                homeworkName = String.valueOf(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Parses classId, className and classNum from each entry, marks each class checked and adds it
     * to classList while extending mClassIdAll; only after the loop are the students fetched and
     * the adapter attached. A JSONException on any entry ends the loop and skips both of those
     * later steps.
     */
    private void initClassList() {
        HomeworkIService.getClassesListByTid(this, SharePreferenceUtil.getValue(this, "studentTeacherId"), new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                try {

                    JSONArray data = (JSONArray) model.getData();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject dataInfo = data.getJSONObject(i);
                        String classId = dataInfo.getString("classId");
                        String className = dataInfo.getString("className");
                        int classStudentCount = dataInfo.getInt("classNum");
                        // The count label is the number followed by the suffix, so a classNum of
                        // 42 shows as "42人".
                        ClassBean bean = new ClassBean(className, "", classId + "", classStudentCount + "人");
                        bean.setCheck(true);
                        bean.setStudentCount(classStudentCount);
                        classList.add(bean);
                        // The first id is taken alone and later ones are appended with commas:
                        // "3", then "3,7".
                        mClassIdAll = TextUtils.isEmpty(mClassIdAll) ? classId : mClassIdAll + "," + classId;
                    }
                    getStudentListByCid();
                    initCheckLisner();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * classId is always added from SharePreferenceUtil.getAssClassId(); filterStudent writes the
     * checked class ids through setAssClassId just before each send. The teacher, assistant, work
     * type and operation type fields are added only when the assistant flag is set.
     */
    private void setParamAssistant(JSONObject homework) throws JSONException {
        homework.put("classId", SharePreferenceUtil.getAssClassId());
        if (SharePreferenceUtil.isAssistantFlag()) {
            homework.put("teacherId", SharePreferenceUtil.getUid());
            homework.put("assistantId", SharePreferenceUtil.getAssistantId());
            homework.put("workType", Constants.WORKTYPE_HOMEWORK);
            homework.put("operationType", Constants.OPERATIONTYPE_HOMEWORK_SEND);
        }
    }

    /**
     * Wires three inputs that all act on classList: the select-all box, a row tap that opens the
     * per-class student chooser with request code 1, and the row checkbox callback from
     * ClassAdapter.
     */
    private void initCheckLisner() {
        allCheckCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // By the time onClick runs, the checkbox has already toggled, so isChecked() is
                // the new state: unchecked clears every class, checked sets every class.
                if (!allCheckCb.isChecked()) {
                    for (int i = 0; i < classList.size(); i++) {
                        classList.get(i).setCheck(false);
                    }
                    classAdapter.setClassBeanList(classList);
                } else {
                    for (int i = 0; i < classList.size(); i++) {
                        classList.get(i).setCheck(true);
                    }
                    classAdapter.setClassBeanList(classList);
                }
            }
        });
        classAdapter = new ClassAdapter(this, classList);
        classLv.setAdapter(classAdapter);
        classLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SendModeActivity.this, SendChoseStudentActivity.class);
                intent.putExtra("classId", classList.get(position).getClassID());
                intent.putExtra("position", position);
                // The cast holds because homeworkStudentRelLst is created as an ArrayList; the
                // chooser receives every loaded student, not only this class's.
                intent.putParcelableArrayListExtra("selectList", (ArrayList<? extends Parcelable>) homeworkStudentRelLst);
                intent.putExtra("className", classList.get(position).getClassName());
                startActivityForResult(intent, 1);
            }
        });
        classAdapter.setOnClassClickListner(new ClassAdapter.onClassClickListner() {
            @Override
            public void currentClass(int position, boolean check) {
                // After a single row changes, checkAllStudent brings the select-all box into line,
                // so unchecking one class clears it and checking the last unchecked one sets it.
                classList.get(position).setCheck(check);
                classAdapter.setClassBeanList(classList);
                checkAllStudent();
            }
        });
    }


    @BindView(R.id.ly_answer_publishing_time)
    LinearLayout mLyAnswerPublishingTime;

    /**
     * Save-without-sending is hidden for type "1" and shown for every other type. The send-mode
     * group then sets the same tag and layout visibility as the popup does, and the answer group
     * maps its three buttons to publish states 0, 2 and 3.
     */
    private void initRadioGroupListener() {
        if ("1".equals(homeworkType)) {
            mRbSendSaveNoSend.setVisibility(View.GONE);
        } else {
            mRbSendSaveNoSend.setVisibility(View.VISIBLE);
        }
        mRadioGroupSendMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Tags 0, 1 and 2 are later read with getTag().toString() as "0", "1" and "2"; the
                // timed-send layout is shown only for tag 1, which is what conditionCheck tests to
                // pick its time comparison.
                switch (checkedId) {
                    case R.id.radiobutton_send_immediately:
                        sendModeTv.setText(UiUtil.getString(R.string.send_immediately));
                        sendModeTv.setTag(0);
                        sendTimingLayout.setVisibility(View.GONE);
                        deadlineLayout.setVisibility(View.VISIBLE);
                        publishAnswerTimeLayout.setVisibility(View.VISIBLE);
                        sendToLayout.setVisibility(View.VISIBLE);
                        classLv.setVisibility(View.VISIBLE);
                        mLyAnswerPublishingTime.setVisibility(View.VISIBLE);
                        showPopSendModeWindow.canclePopUpWindow();
                        break;
                    case R.id.radiobutton_send_timing:
                        sendModeTv.setText(UiUtil.getString(R.string.send_timing));
                        sendModeTv.setTag(1);
                        sendTimingLayout.setVisibility(View.VISIBLE);
                        deadlineLayout.setVisibility(View.VISIBLE);
                        publishAnswerTimeLayout.setVisibility(View.VISIBLE);
                        sendToLayout.setVisibility(View.VISIBLE);
                        classLv.setVisibility(View.VISIBLE);
                        mLyAnswerPublishingTime.setVisibility(View.VISIBLE);
                        showPopSendModeWindow.canclePopUpWindow();
                        break;
                    // Saving without sending hides the deadline, answer timing and class sections,
                    // and conditionCheck skips all time and student checks for tag 2.
                    case R.id.radiobutton_save_no_send:
                        sendModeTv.setText(UiUtil.getString(R.string.save_not_send));
                        sendModeTv.setTag(2);
                        sendTimingLayout.setVisibility(View.GONE);
                        deadlineLayout.setVisibility(View.GONE);
                        publishAnswerTimeLayout.setVisibility(View.GONE);
                        sendToLayout.setVisibility(View.GONE);
                        classLv.setVisibility(View.GONE);
                        mLyAnswerPublishingTime.setVisibility(View.GONE);
                        showPopSendModeWindow.canclePopUpWindow();
                        break;
                }
            }
        });
        mRadioGroupAnswerPublish.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // These values go to the services as answerPublishState; if the user picks
                // nothing, the field keeps its default of 3.
                switch (checkedId) {

                    case R.id.rb_homework_end:
                        mAnswerPublishState = 0;
                        break;
                    case R.id.rb_homework_teacher_publish:
                        mAnswerPublishState = 2;
                        break;
                    case R.id.rb_homework_commit:
                        mAnswerPublishState = 3;
                        break;
                }
            }
        });

    }

    /**
     * Registers two click handlers through the constructor and then sets listeners on the popup's
     * three text views directly. Each handler sets the same 0/1/2 tag as the radio group. The
     * popup's send-now and timed handlers hide mLyAnswerPublishingTime, whereas the radio group
     * shows it for those modes.
     */
    private void initPopWindow() {
        sendModeTv.setTag(0);
        showPopSendModeWindow = new ShowPopSendModeWindow(this, homeworkType, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendModeTv.setText(UiUtil.getString(R.string.send_timing));
                sendModeTv.setTag(1);
                sendTimingLayout.setVisibility(View.VISIBLE);
                showPopSendModeWindow.canclePopUpWindow();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendModeTv.setText(UiUtil.getString(R.string.send_immediately));
                sendModeTv.setTag(0);
                sendTimingLayout.setVisibility(View.GONE);
                showPopSendModeWindow.canclePopUpWindow();
            }
        });
        showPopSendModeWindow.getSendImmediatelyTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendModeTv.setText(UiUtil.getString(R.string.send_immediately));
                sendModeTv.setTag(0);
                sendTimingLayout.setVisibility(View.GONE);
                publishAnswerTimeLayout.setVisibility(View.VISIBLE);
                sendToLayout.setVisibility(View.VISIBLE);
                classLv.setVisibility(View.VISIBLE);
                mLyAnswerPublishingTime.setVisibility(View.GONE);
                showPopSendModeWindow.canclePopUpWindow();
            }
        });
        showPopSendModeWindow.getSendTimingTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendModeTv.setText(UiUtil.getString(R.string.send_timing));
                sendModeTv.setTag(1);
                sendTimingLayout.setVisibility(View.VISIBLE);
                publishAnswerTimeLayout.setVisibility(View.VISIBLE);
                sendToLayout.setVisibility(View.VISIBLE);
                classLv.setVisibility(View.VISIBLE);
                mLyAnswerPublishingTime.setVisibility(View.GONE);
                showPopSendModeWindow.canclePopUpWindow();
            }
        });
        showPopSendModeWindow.getSaveNotSendTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendModeTv.setText(UiUtil.getString(R.string.save_not_send));
                sendModeTv.setTag(2);
                sendTimingLayout.setVisibility(View.GONE);
                publishAnswerTimeLayout.setVisibility(View.GONE);
                sendToLayout.setVisibility(View.GONE);
                classLv.setVisibility(View.GONE);
                mLyAnswerPublishingTime.setVisibility(View.GONE);
                showPopSendModeWindow.canclePopUpWindow();
            }
        });
    }

    /**
     * Routes the bound views; the send case is the only one that starts a submission.
     */
    @OnClick({R.id.back_tv, R.id.deadline_layout, R.id.send_mode_layout, R.id.send_timing_layout, R.id.send_tv, R.id.ed_question_name, R.id.publish_answer_time_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.send_mode_layout:
                showPopSendModeWindow.showAtLocationPopupWindow(view);
                break;
            case R.id.send_timing_layout:
                showChoseTimeDialog(view, sendTimingTv);
                break;
            case R.id.deadline_layout:
                showChoseTimeDialog(view, deadlineTv);
                break;

            case R.id.send_tv:
                // Runs before the flag check so the filtered list and the stored class ids reflect
                // the checkboxes at the moment of the tap.
                filterStudent();
                // sendingFlag is true from conditionCheck until stopDialog, so taps while a
                // request is in flight do nothing.
                if (!sendingFlag) {
                    if (isRetransmission) {
                        retransmission();
                    } else {
                        send();
                    }
                }
                break;
        }
    }

    /**
     * Sends an existing homework again by id. After title and condition checks, a timed send turns
     * the "yyyy-MM-dd HH:mm:ss" text into epoch milliseconds, and other modes use the current
     * time. On success it shows a toast, awards points and clears stored type-1 questions on the
     * non-"0" path, pushes a notice, returns WORK_RETRANSMISSION_RESULT_CODE and finishes.
     */
    private void retransmission() {//重新发布
        final String homeworkTitle = mTvQuestionName.getText().toString();
        // Returns before conditionCheck, so no loading dialog is shown and sendingFlag stays false
        // for an empty title.
        if (TextUtils.isEmpty(homeworkTitle)) {
            ToastUtil.showText(R.string.homework_title_not_empty);
            return;
        }
        if (!conditionCheck()) {
            return;
        }
        final String sendType = sendModeTv.getTag().toString();
        if (sendType.equals("1")) {
            try {
                // stringToLong yields 0 for text that does not match the pattern, so an unparsable
                // time becomes "0" here.
                sendTimeString = String.valueOf(stringToLong(sendTimeString, "yyyy-MM-dd HH:mm:ss"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            sendTimeString = String.valueOf(System.currentTimeMillis());
        }
        new HttpImpl().rePublishHomework(sendTimeString, homeworkType, homeworkId, sendType, deadline, mAnswerPublishState, homeworkStudentRelLstFilter, homeworkTitle, new HttpInterface() {
            @Override
            public void success(String response) {
                // For modes other than timed, the push carries the time at which the server
                // answered rather than the time computed before the request.
                if (!sendType.equals("1")) {
                    sendTimeString = String.valueOf(System.currentTimeMillis());
                }
                if ("0".equals(homeworkType)) {//智能批阅
                    if (sendType.equals("2")) {
                        ToastUtil.showText("作业保存成功");
                    } else {
                        ToastUtil.showText(getString(R.string.successful_assignment));
                    }

                } else {//题海选题
                    if (sendType.equals("2")) {
                        ToastUtil.showText("作业保存成功");
                    } else {
                        ToastUtil.showText(getString(R.string.successful_assignment));
                        PersonalCommonService.addIntergral(MyApplication.getContext(), Constants.ADD_INTEGRAL_SEND_HOMEWORK);
                    }
                    // Removes locally stored questions of type 1 once the homework is
                    // re-published.
                    QuestionBankDaoUtil.deleteByQuestionType(SendModeActivity.this, 1);
                }
                // Sent after the server confirmed the homework; the callbacks are empty, so the
                // result of the push does not change what happens next.
                ClassTestService.miPushSendInfo(homeworkTitle, homeworkStudentRelLstFilter, null, sendTimeString,
                        sendType, useDis, null, null, null, new ClassTestService.ClassTestCallBack<UploadFileBean>() {
                            @Override
                            public void onSuccess(UploadFileBean result) {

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
                stopDialog();
                // The result code tells the calling screen that a re-publish went through.
                setResult(Constants.WORK_RETRANSMISSION_RESULT_CODE);
                finish();
            }

            @Override
            public void fail(String message) {
                // On failure the screen stays open with its inputs, and stopDialog re-enables the
                // send button.
                stopDialog();
                ToastUtil.showText(R.string.homework_published_fail);
            }

            @Override
            public void netError() {
                stopDialog();
                ToastUtil.showText(R.string.homework_published_fail);
            }
        });
    }

    /**
     * Guards against double submission; only conditionCheck sets it and only stopDialog clears it.
     */
    boolean sendingFlag = false;

    /**
     * Shows the loading dialog and sets sendingFlag first, then runs each check and calls
     * stopDialog on every failure. The checks do not return early, so several toasts can appear at
     * once. For mode "2" nothing is checked and the result is true. Example: a timed send at 09:00
     * with a deadline of 08:00 the same day passes the send-time check but fails deadline <=
     * sendTime.
     */
    private boolean conditionCheck() {
        boolean isContinue = true;
        loadingDialog.show();
        sendingFlag = true;
        sendModeString = sendModeTv.getTag().toString();
        if (!"2".equals(sendModeString)) {    //不是保存不发送
            // A non-saving send needs at least one student from the checked classes, as built by
            // filterStudent.
            if (homeworkStudentRelLstFilter == null || homeworkStudentRelLstFilter.size() == 0) {
                ToastUtil.showText(R.string.chose_student);
                stopDialog();
                isContinue = false;
            }
            if ("1".equals(sendModeString)) {   //定时
                sendTimeString = sendTimingTv.getText().toString();
                // If the field still shows the exact text compared here, no send time was picked
                // and the check fails.
                if ("设置时间".equals(sendTimeString)) {
                    ToastUtil.showText(getString(R.string.please_choose_timed_delivery_time));
                    stopDialog();
                    isContinue = false;
                }
            } else {  //立即
                // Formatted as text so it parses with the same pattern as a picked time just
                // below.
                sendTimeString = DateUtil.longToStr(System.currentTimeMillis());
            }
            deadlineTimeString = deadlineTv.getText().toString();
            if ("设置时间".equals(deadlineTimeString)) {
                ToastUtil.showText(getString(R.string.please_select_deadline));
                stopDialog();
                isContinue = false;
            }
            long currentTime = System.currentTimeMillis();
            try {
                // Both texts are turned into epoch milliseconds; stringToLong returns 0 for text
                // that does not parse, and 0 then fails every comparison below.
                deadline = stringToLong(deadlineTimeString, "yyyy-MM-dd HH:mm:ss");
                sendTime = stringToLong(sendTimeString, "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The visibility of the timed-send layout, which only the timed mode shows, decides
            // whether the deadline is measured against the chosen send time or against now.
            if (sendTimingLayout.getVisibility() == View.VISIBLE) {  //如果有发送时间选择
                if (sendTime <= currentTime) {
                    ToastUtil.showText(getString(R.string.timing_should_be_more_than_the_current_time));
                    stopDialog();
                    isContinue = false;

                }
                if (deadline <= sendTime) {
                    ToastUtil.showText(getString(R.string.deadline_cannot_be_earlier_than_the_sending_time));
                    stopDialog();
                    isContinue = false;

                }
            } else {
                if (deadline <= currentTime) {
                    ToastUtil.showText(getString(R.string.deadline_cannot_be_earlier_than_the_current_time));
                    stopDialog();
                    isContinue = false;

                }
                if (deadline <= currentTime) {
                    ToastUtil.showText(getString(R.string.deadline_cannot_be_earlier_than_the_sending_time));
                    stopDialog();
                    isContinue = false;

                }
            }
        }
        return isContinue;
    }


    /**
     * Creates and sends the homework along one of three paths chosen by homeworkType, after a
     * title check and conditionCheck. Each path pushes a notice on a real send, shows a toast,
     * finishes the static instances of the other assignment screens and then itself; a save ("2")
     * only shows the saved toast.
     */
    private void send() {
        if (TextUtils.isEmpty(homeworkName)) {
            ToastUtil.showText(R.string.please_input_homework_title);
            return;
        }
        if(!conditionCheck()){
            return;
        }

        String subjectId = SharePreferenceUtil.getValue(this, "subjectId");
        String schoolId = SharePreferenceUtil.getSchoolId(this);
        String teacherId = SharePreferenceUtil.getUid(this);
        //建立作业
        if ("0".equals(homeworkType)) {  //智能批阅
            String comment = answerSheetHomeworkBean.getHomeworkRemark();
            final String homeworkTitle = homeworkName;
            final String sendType = sendModeTv.getTag().toString();
            JSONObject homework = new JSONObject();
            try {
                homework.put("schoolId", schoolId);
                homework.put("homeworkTitle", homeworkTitle);
                homework.put("subjectId", subjectId);
                homework.put("sendType", sendType);
                homework.put("sendTime", sendTimeString);
                homework.put("endTime", deadlineTimeString);
                homework.put("comment", comment);
                homework.put("homeworkType", homeworkType);
                homework.put("createUser", teacherId);
                homework.put("answerPublishState", mAnswerPublishState);
                homework.put("textbookNodeId", SharePreferenceUtil.getChapterTid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The service receives the answer-sheet bean and the filtered students along with the
            // JSON header built above.
            HomeworkIService.setHomework(this, homework, answerSheetHomeworkBean, homeworkStudentRelLstFilter, scoreSettingFlag, new RequestCallbackXx() {
                @Override
                public void doCallback(ResultModel model) {
                    // Converts the send time to epoch milliseconds for the push only after the
                    // server has accepted the homework.
                    if (sendType.equals("1")) {
                        try {
                            sendTimeString = String.valueOf(stringToLong(sendTimeString, "yyyy-MM-dd HH:mm:ss"));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else{
                        sendTimeString = String.valueOf(System.currentTimeMillis());
                    }
                    ClassTestService.miPushSendInfo(homeworkTitle, homeworkStudentRelLstFilter, null, sendTimeString,
                            sendType, useDis, null, null,
                            null, new ClassTestService.ClassTestCallBack<UploadFileBean>() {
                                @Override
                                public void onSuccess(UploadFileBean result) {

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
                    if (sendType.equals("2")) {
                        ToastUtil.showText("作业保存成功");
                    } else {
                        ToastUtil.showText(getString(R.string.successful_assignment));
                    }
                    // Result 1 marks an answer-sheet send; the static instances finished below
                    // close the earlier screens of the assignment flow so the user returns past
                    // them.
                    setResult(1);
                    AnswerSheetHomeworkFragment.recycle();
                    if (AssignHomeworkActivity.instance != null) {
                        AssignHomeworkActivity.instance.finish();
                    }
                    if (ClassTestActivity.getInstance() != null) {
                        ClassTestActivity.getInstance().finish();
                    }
                    if (ClassTestListActivity.instance != null) {
                        ClassTestListActivity.instance.finish();
                    }
                    if (SelectedTopicActivity.instance != null) {
                        SelectedTopicActivity.instance.finish();
                    }
                    stopDialog();
                    finish();
                }

                @Override
                public void onErorr(String erorr) {
                    stopDialog();
                }
            });
        } else if ("1".equals(homeworkType)){
            //题海选题
            final String sendType = sendModeTv.getTag().toString();
            // sendTimes is epoch milliseconds: the parsed picked time for a timed send, otherwise
            // the current time.
            if (sendType.equals("1")) {
                try {
                    sendTimes =String.valueOf( stringToLong(sendTimeString, "yyyy-MM-dd HH:mm:ss"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                sendTimes = String.valueOf(System.currentTimeMillis());
            }
            // When a task model came with the intent, the homework is created as a task through
            // sendTask and the JSON below is not built.
            if (taskModel != null) {
                sendTask(taskModel);
            } else {
                JSONObject homework = new JSONObject();
                try {
                    // The homework is identified by the first question's id, so questionBeans must
                    // hold at least one item here.
                    homework.put("id", questionBeans.get(0).getId());
                    homework.put("sendType", sendType);
                    homework.put("sendTime", sendTimes);
                    // Here endTime is the numeric deadline in milliseconds computed by
                    // conditionCheck.
                    homework.put("endTime", deadline);
                    homework.put("answerPublicTime", publishAnswer);
                    homework.put("createUser", teacherId);
                    homework.put("schoolId", schoolId);
                    homework.put("homeworkTitle", homeworkName);
                    homework.put("subjectId", subjectId);
                    homework.put("homeworkType", homeworkType);
                    homework.put("useDis", useDis);
                    // Adds classId and, for an assistant account, the assistant fields; a
                    // JSONException from any put skips the remaining puts but the request is still
                    // sent.
                    setParamAssistant(homework);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MyHomeworkBankService.immediateSendHomeworkInIPad(this, homework, scoreSettingFlag, homeworkStudentRelLstFilter, mAnswerPublishState, new RequestCallbackXx() {
                    @Override
                    public void doCallback(ResultModel model) {
                        // Saving only shows a toast; the push and the points award happen only
                        // when the homework is actually sent.
                        if (sendType.equals("2")) {
                            ToastUtil.showText("作业保存成功");
                        } else {
                            ClassTestService.miPushSendInfo(homeworkName, homeworkStudentRelLstFilter, null, sendTimes,
                                    sendType, useDis, null, null,
                                    null, new ClassTestService.ClassTestCallBack<UploadFileBean>() {
                                        @Override
                                        public void onSuccess(UploadFileBean result) {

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
                            ToastUtil.showText(getString(R.string.successful_assignment));
                            PersonalCommonService.addIntergral(MyApplication.getContext(), Constants.ADD_INTEGRAL_SEND_HOMEWORK);
                        }
                        // Clears locally stored questions of type 1 for both saving and sending,
                        // and returns result 2 to the caller.
                        QuestionBankDaoUtil.deleteByQuestionType(SendModeActivity.this, 1);
                        setResult(2);
                        if (AssignHomeworkActivity.instance != null) {
                            AssignHomeworkActivity.instance.finish();
                        }
                        if (ClassTestActivity.instance != null) {
                            ClassTestActivity.instance.finish();
                        }
                        if (ClassTestListActivity.instance != null) {
                            ClassTestListActivity.instance.finish();
                        }
                        if (SelectedTopicActivity.instance != null) {
                            SelectedTopicActivity.instance.finish();
                        }
                        stopDialog();
                        finish();
                    }

                    @Override
                    public void onErorr(String erorr) {
                        stopDialog();
                    }
                });
            }
        }else {
            //新增题海选题
            String sendType = sendModeTv.getTag().toString();
            if (sendType.equals("1")) {
                try {
                    sendTimes = String.valueOf(stringToLong(sendTimeString, "yyyy-MM-dd HH:mm:ss"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                sendTimes = String.valueOf(System.currentTimeMillis());
            }
            String createUser = SharePreferenceUtil.getUid(getApplicationContext());
            // Converts the chosen bank questions into the request's question entries, using the
            // subject id.
            List<ImmediateSendHomeworkInIPad.ExerciseLibraryHomeworkQuestionVoBean> exerciseLibraryHomeworkQuestionVoBeans = ClassToClass.getSendQuestionList(questionBankBeanList, subjectId);
            // The request needs only each student's number and class id, taken from the filtered
            // list.
            List<ImmediateSendHomeworkInIPad.Students> students = new ArrayList<>();
            for (int i = 0; i < homeworkStudentRelLstFilter.size(); i++) {
                students.add(new ImmediateSendHomeworkInIPad.Students(homeworkStudentRelLstFilter.get(i).getStudentNo(), homeworkStudentRelLstFilter.get(i).getClassId()));
            }
            // subjectId goes through Integer.parseInt, so the stored subject id must be numeric
            // text; the send mode tag is likewise parsed as an Integer.
            ClassTestService.immediateSendHomeworkInIPad_questionbank(SharePreferenceUtil.getChapterTid(),
                    SharePreferenceUtil.getSchoolId(getApplicationContext()),
                    homeworkName, Integer.parseInt(subjectId), Integer.valueOf(sendType), sendTimes,
                    String.valueOf(deadline), String.valueOf(publishAnswer), createUser,
                    useDis, mAnswerPublishState, exerciseLibraryHomeworkQuestionVoBeans, students, scoreSettingFlag, new ClassTestService.ClassTestCallBack<ClassTestMsgBean>() {
                        @Override
                        public void onSuccess(ClassTestMsgBean result) {
                            // Success needs both a non-null result and a meta flag reporting
                            // success; otherwise a failure toast is shown and the screen stays
                            // open.
                            if (result != null && result.getMeta().isSuccess()) {
                                if (sendType.equals("2")) {
                                    ToastUtil.showText("作业保存成功");
                                } else {
                                    ClassTestService.miPushSendInfo(homeworkName, homeworkStudentRelLstFilter, null, sendTimes,
                                            sendType, useDis, null, null,
                                            null, new ClassTestService.ClassTestCallBack<UploadFileBean>() {
                                                @Override
                                                public void onSuccess(UploadFileBean result) {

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
                                    PersonalCommonService.addIntergral(MyApplication.getContext(), Constants.ADD_INTEGRAL_SEND_HOMEWORK);
                                    ToastUtil.showText(getString(R.string.successful_assignment));
                                }
                                if (SelectedTopicActivity.instance != null) {
                                    SelectedTopicActivity.instance.finish();
                                }

                                if (ClassTestActivity.getInstance() != null) {
                                    ClassTestActivity.getInstance().finish();
                                }

                                if (ClassTestListActivity.instance != null) {
                                    ClassTestListActivity.instance.finish();
                                }
                                if (AssignHomeworkActivity.instance != null) {
                                    AssignHomeworkActivity.instance.finish();
                                }
                                SendModeActivity.this.finish();
                            } else {
                                ToastUtil.showText(getString(R.string.upload_fail));
                            }
                            stopDialog();
                        }

                        @Override
                        public void onError(String error) {
                            ToastUtil.showText(getString(R.string.upload_fail));
                            stopDialog();

                        }

                        @Override
                        public void onCancelled(String cancell) {
                            ToastUtil.showText(getString(R.string.upload_fail));
                            stopDialog();

                        }

                        @Override
                        public void onFinished() {
                            // Every outcome reaches stopDialog, so the send button is usable again
                            // afterwards.
                            stopDialog();

                        }
                    });
        }
    }

    /**
     * Builds a fresh time-picker popup on each tap and writes the chosen text into the given view;
     * conditionCheck later parses that text with "yyyy-MM-dd HH:mm:ss", so the picker's output
     * must use that pattern.
     */
    private void showChoseTimeDialog(View view, final TextView tv) {
        showPopChoseSendTimeWindow = new ShowPopChoseSendTimeWindow(this, new ShowPopChoseSendTimeWindow.DateChooseInterface() {
            @Override
            public void getDateTime(String time) {
                showPopChoseSendTimeWindow.canclePopUpWindow();
                tv.setText(time);
            }
        }, 0);
        showPopChoseSendTimeWindow.showDateChooseDialog(view);
    }

    /**
     * Parses with SimpleDateFormat in the default locale and time zone; a ParseException is logged
     * and null is returned instead of being thrown.
     */
    private Date stringToDate(String strTime, String formatType)
            throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        try {
            date = formatter.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("SendModeActivity", e.toString());
        }
        return date;
    }

    private long dateToLong(Date date) {
        return date.getTime();
    }

    /**
     * Maps a null Date from stringToDate to 0, so text that does not match the pattern yields 0
     * rather than an exception.
     */
    private long stringToLong(String strTime, String formatType)
            throws ParseException {
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            return dateToLong(date); // date类型转成long类型
        }
    }
    /**
     * Ends a submission: clears sendingFlag so the send button works again and closes the upload
     * dialog.
     */
    private void stopDialog() {
        sendingFlag = false;
        loadingDialog.cancelDialog();
    }

    /**
     * Handles the student chooser (request code 1). All entries with the returned classId are
     * removed from the full student list and, if any students came back, replaced by them. The
     * class row's count, student count and check state are then updated. Example: a class with 40
     * loaded students and 12 returned ends with those 12 entries, the label "12人" and a checked
     * row; 0 returned removes all of them and unchecks the row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                if (data != null) {
                    ArrayList<StudentBean> list = data.getParcelableArrayListExtra("contents");
                    int position = data.getIntExtra("position", 0);
                    String classId = data.getStringExtra("classId");

                    if (list.size() > 0) {
                        for (Iterator<StudentBean> i = homeworkStudentRelLst.iterator(); i.hasNext(); ) {
                            StudentBean temp = i.next();
                            if (classId.equals(temp.getClassId())) {
                                i.remove();
                            }
                        }

                        homeworkStudentRelLst.addAll(list);
                    } else {

                        for (Iterator<StudentBean> i = homeworkStudentRelLst.iterator(); i.hasNext(); ) {
                            StudentBean temp = i.next();
                            if (classId.equals(temp.getClassId())) {
                                i.remove();
                            }
                        }
                    }
                    classList.get(position).setClassStudentCount(list.size() + "人");
                    classList.get(position).setStudentCount(list.size());
                    // A class with no chosen students is unchecked, so filterStudent drops it at
                    // the next send.
                    classList.get(position).setCheck(list.size() == 0 ? false : true);
                    classAdapter.setClassBeanList(classList);
                    checkAllStudent();
                }
                break;
        }
    }

    /**
     * Two chained requests: createTask returns an id in its data, and sendTask delivers that task
     * to the filtered students with the current time as send time for every mode. Once the second
     * call gets a response, the screen returns result 200 and finishes whether or not meta reports
     * success; fail and netError keep it open.
     */
    private void sendTask(RequestCreateTaskModel model) {
        loadingDialog.showDialog();
        new HttpImpl().createTask(model, new HttpInterface() {
            @Override
            public void success(String response) {
                DataStringBean bean = new Gson().fromJson(response, DataStringBean.class);
                // The task id is the response's data string; an empty one is treated as failure
                // and the send step is not attempted.
                if (bean.getMeta().isSuccess() && !TextUtils.isEmpty(bean.getData())) {
                    final String sendType = sendModeTv.getTag().toString();
                    sendTimes = String.valueOf(System.currentTimeMillis());
                    new HttpImpl().sendTask(bean.getData(), sendTimes, String.valueOf(deadline), String.valueOf(publishAnswer),
                            sendType, homeworkStudentRelLstFilter, new HttpInterface() {
                                @Override
                                public void success(String response) {
                                    DataStringBean bean = new Gson().fromJson(response, DataStringBean.class);
                                    if (bean.getMeta().isSuccess() && !TextUtils.isEmpty(bean.getData())) {
                                        ToastUtil.showText(UiUtil.getString(R.string.upload_success));
                                        stopDialog();
                                    } else {
                                        ToastUtil.showText(UiUtil.getString(R.string.upload_fail));
                                        stopDialog();
                                    }
                                    setResult(200, getIntent());
                                    finish();

                                }

                                @Override
                                public void fail(String message) {
                                    ToastUtil.showText(UiUtil.getString(R.string.upload_fail));
                                    stopDialog();
                                }

                                @Override
                                public void netError() {
                                    ToastUtil.showText(UiUtil.getString(R.string.upload_fail));
                                    stopDialog();
                                }
                            });
                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.upload_fail));
                    stopDialog();
                }
            }

            @Override
            public void fail(String message) {
                ToastUtil.showText(UiUtil.getString(R.string.upload_fail));
                stopDialog();
            }

            @Override
            public void netError() {
                ToastUtil.showText(UiUtil.getString(R.string.upload_fail));
                stopDialog();
            }
        });
    }

    //默认为公布答案时间为提交作业后
    private int mAnswerPublishState = 3;

    /**
     * Used only by the question-bank path; filled from DataHolder in onCreate.
     */
    List<QuestionBankBean> questionBankBeanList;
    /**
     * Used only by the type "1" path; filled from the "contents" intent extra.
     */
    List<IssueQuestionBankBean> questionBeans;

    /**
     * Fetches the students of all loaded classes in one request using mClassIdAll and records each
     * one's class id, number and name. Any exception while parsing is swallowed, keeping the
     * students read so far, and the load dialog is closed in every case.
     */
    private void getStudentListByCid() {
        HomeworkIService.getStudentListByCid(this, mClassIdAll, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                try {
                    JSONArray data = (JSONArray) model.getData();
                    if (data != null) {
                        for (int j = 0; j < data.length(); j++) {
                            StudentBean bean = new StudentBean();
                            JSONObject jsonObject = data.getJSONObject(j);
                            String studentNo = jsonObject.getString("studentNo");
                            String studentName = jsonObject.getString("studentName");
                            String classId = jsonObject.getString("classId");
                            bean.setClassId(classId);
                            bean.setStudentNo(studentNo);
                            bean.setStuName(studentName);
                            homeworkStudentRelLst.add(bean);
                        }
                    }
                } catch (Exception e) {
                }
                cancelDialog();
            }
        });
    }

    /**
     * Builds the send list from the current checkboxes: it collects the checked class ids, then
     * copies each loaded student whose classId is among them, keeping only studentNo and classId.
     * Students with a null classId are skipped. It also stores the checked ids as a
     * comma-terminated string, so checking classes 3 and 7 stores "3,7,".
     */
    private void filterStudent() {
        homeworkStudentRelLstFilter.clear();
        List<String> classIdSelect = new ArrayList<>();
        for (int i = 0; i < classList.size(); i++) {
            if (classList.get(i).isCheck() == true) {
                classIdSelect.add(classList.get(i).getClassID());
            }
        }
        for (int i = 0; i < homeworkStudentRelLst.size(); i++) {
            StudentBean beanAll = homeworkStudentRelLst.get(i);
            if (beanAll.getClassId() != null) {
                if (classIdSelect.contains(beanAll.getClassId())) {
                    StudentBean bean = new StudentBean();
                    bean.setStudentNo(beanAll.getStudentNo());
                    bean.setClassId(beanAll.getClassId());
                    homeworkStudentRelLstFilter.add(bean);

                }
            }
        }
        int filterSize = homeworkStudentRelLstFilter.size();

        String classId = "";
        for (ClassBean bean : classList) {
            if (bean.isCheck()) {
                classId = classId + bean.getClassID() + ",";
            }
        }
        SharePreferenceUtil.setAssClassId(classId);

    }

    /**
     * Checks the select-all box only when every class is checked; an empty class list leaves it
     * checked.
     */
    private void checkAllStudent() {
        boolean check = true;
        for (ClassBean bean : classList) {
            if (!bean.isCheck()) {
                check = false;
                break;
            }
        }
        allCheckCb.setChecked(check);
    }
}
