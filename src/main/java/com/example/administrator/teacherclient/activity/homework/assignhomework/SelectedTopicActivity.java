/*
 * Shows the questions picked for a homework or class test, lets the teacher reorder, remove and
 * score them, and then publishes them along one of three paths chosen by the FROM_DATA_STRING
 * extra. onCreate copies DataHolder.chooseList into questionBeans, sorts it by question type and
 * hands it to SelectedTopicAdapter. The adapter's callbacks onRemove, onUp, onDown and onEdit
 * change that same list, push it back to the adapter, and then refresh the count and total where
 * needed. The send button checks scores and asks for a title in a popup. It then either forwards
 * the list to SendModeActivity through DataHolder or uploads it with ClassTestService. The back
 * button and back key return the list to the screen it came from, clear DataHolder and finish, and
 * a static instance field lets other screens reach the live activity.
 */
package com.example.administrator.teacherclient.activity.homework.assignhomework;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.homework.classtest.ClassTestActivity;
import com.example.administrator.teacherclient.activity.homework.classtest.ClassToClass;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.selectedtopic.SelectedTopicAdapter;
import com.example.administrator.teacherclient.bean.common.BusEventBean;
import com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank.QuestionBankBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestMsgBean;
import com.example.administrator.teacherclient.data.model.Homework.ImmediateSendHomeworkInIPad;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.minequestionbank.MineQuestionBankFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.questionbank.QuestionBankHomeWorkFragment;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.ShowPopSetScoresQuestion;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopHomeWorkTitleWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopSoreValueWindow;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.DataHolder;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 已选题目
 */

public class SelectedTopicActivity extends BaseActivity implements SelectedTopicAdapter.OnSelectedTopicListener {
    /**
     * Header label; onCreate sets it to a class-test, confirm or send text depending on which
     * source type the caller passed.
     */
    @BindView(R.id.selected_topic_name_tv)
    TextView selectedTopicNameTv;//头名，已选/已选/保存
    /**
     * Shows the adapter's question count, set in onCreate and refreshed after each removal.
     */
    @BindView(R.id.selected_topic_num_tv)
    TextView selectedTopicNumTv;//题数
    @BindView(R.id.selected_topic_list_lv)
    ListView selectedTopicListLv;//列表
    @BindView(R.id.selected_topic_send_work_btn)
    LinearLayout selectedTopicSendWorkBtn;//底部按钮，发布/发布/确定
    @BindView(R.id.selected_topic_back_tv)
    TextView selectedTopicBackTv;//头部的返回
    /**
     * Holds the total built by setSumScore; the CREATE_TASK upload also reads this text back into
     * the event it posts.
     */
    @BindView(R.id.sum_score)
    TextView sumScore;//总分
    /**
     * Checked means scores are required; its listener keeps scoreSettingFlag and the adapter's
     * score editing in step with it.
     */
    @BindView(R.id.switch_setting_score)
    Switch switch_setting_score;
    /**
     * Opens SetScoresPopup, but only while the scoring switch is checked.
     */
    @BindView(R.id.tv_update_score)
    TextView tv_update_score;
    /**
     * Toggles whether item content is shown; setTakeIcon picks its icon.
     */
    @BindView(R.id.img_item_visible)
    ImageView tv_item_visible;


    /**
     * Working list of the chosen questions and the single source that the adapter, the total, the
     * range popup and the send paths read. Every edit changes it and then resets the adapter with
     * it.
     */
    private List<QuestionBankBean> questionBeans;
    private String title = "";
    /**
     * One of CLASS_TEST_ATY, CREATE_TASK or QUESTION_BANK_FRAG. The send handler and
     * closeSelecteTopicActivity both switch on it, so it must not be null when they run, because a
     * switch on a null String throws NullPointerException.
     */
    private String dataFromType = "";//接收来自问题的种类
    /**
     * Replaced from the bundle only for class tests. Both upload paths build their question list
     * with it, and the class-test upload parses it with Integer.parseInt, so it must hold digits
     * there.
     */
    private String subjectId = "0";//课堂测试由上一个界面传过来
    /**
     * When true, each removal is also reported to MineQuestionBankFragment, and closing from
     * QUESTION_BANK_FRAG hands nothing back to QuestionBankHomeWorkFragment.
     */
    private boolean isMyQuestion;//是从我的题库还是从精品试题库来的数据
    SelectedTopicAdapter selectedTopicAdapter;
    public static final String CLASS_TEST_ATY = "CLASS_TEST";//来自课堂测试
    public static final String CREATE_TASK = "CREATE_TASK";//创建任务
    public static final String QUESTION_BANK_FRAG = "QUESTION_BANK";//来自精品题库
    Unbinder unbinder;

    //0：对题目设置分数  1：不对题目设置分数
    private int scoreSettingFlag = 0;

    /**
     * Bundle key under which the caller passes the source type that is read into dataFromType.
     */
    private String FROM_DATA_STRING = "FROM_DATA_STRING";

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity, so an
     * older screen being torn down does not clear a newer one.
     */
    public static SelectedTopicActivity instance;

    public static SelectedTopicActivity getInstance() {
        if (instance == null) {
            instance = new SelectedTopicActivity();
        }
        return instance;
    }

    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_topic);
        unbinder = ButterKnife.bind(this);
        instance = this;
        questionBeans = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        isMyQuestion = bundle.getBoolean("MY_QUESTION", false);
        assert bundle != null;
        // The list object is new, but the beans are the same objects held by
        // DataHolder.chooseList, so score changes made on them here are seen through DataHolder
        // too.
        questionBeans.addAll(DataHolder.chooseList);
        // Orders questions by ascending question type through compareTo, which groups questions of
        // the same type. This runs once, so later onUp and onDown moves are never re-sorted. A
        // null type on the left side would throw.
        Collections.sort(questionBeans, new Comparator<QuestionBankBean>() {
            @Override
            public int compare(QuestionBankBean questionBankBean, QuestionBankBean t1) {
                return questionBankBean.getQusetionType().compareTo(t1.getQusetionType());
            }
        });
        title = bundle.getString("MINE_QUESTION_title");
        type = bundle.getInt("MINE_QUESTION_TYPE");
        dataFromType = bundle.getString(FROM_DATA_STRING);
        if (CLASS_TEST_ATY.equals(dataFromType)) {//课堂测试部分
            subjectId = bundle.getString("MINE_QUESTION_subjectId");
            selectedTopicNameTv.setText(R.string.save_class_test);
        }
        // The adapter receives the list and title before the listener is set; it calls back into
        // onRemove, onUp, onDown and onEdit with positions in questionBeans.
        selectedTopicAdapter = new SelectedTopicAdapter(this);
        selectedTopicListLv.setAdapter(selectedTopicAdapter);
        selectedTopicAdapter.setSendQuestionBeans(questionBeans, title);
        selectedTopicAdapter.setOnSelectedTopicListener(this);
        tv_item_visible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTakeIcon();
            }
        });
        tv_update_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switch_setting_score.isChecked()) {
                    new SetScoresPopup(SelectedTopicActivity.this).showPopupWindow(tv_update_score);
                }
            }
        });
        // The count and total are computed only after the adapter holds the list, because the
        // count is read from the adapter.
        selectedTopicNumTv.setText(selectedTopicAdapter.getQuestionCount() + "");
        setSumScore();
        // This runs after the class-test label above, so class tests end up with the
        // sure_finish_only text, as do created tasks, while the question bank shows send_homework.
        if (CREATE_TASK.equals(dataFromType) || CLASS_TEST_ATY.equals(dataFromType))
            selectedTopicNameTv.setText(UiUtil.getString(R.string.sure_finish_only));
        else
            selectedTopicNameTv.setText(UiUtil.getString(R.string.send_homework));
        // Flag 0 means every question needs a score before sending, and 1 means it does not. The
        // send check and both uploads read the flag, and the adapter's score editing follows the
        // switch.
        switch_setting_score.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    scoreSettingFlag = 0;
                    tv_update_score.setTextColor(getResources().getColor(R.color.t_gray));
                } else {
                    scoreSettingFlag = 1;
                    tv_update_score.setTextColor(getResources().getColor(R.color.t_text_gray));
                }
                selectedTopicAdapter.setScoreEnable(isChecked);
            }
        });
    }

    /**
     * The icon is picked from isVisibleAll() as it stands before itemContentVisible() is called:
     * take_down02 when that returns true, take_up02 otherwise.
     */
    private void setTakeIcon() {
        if (selectedTopicAdapter.isVisibleAll()) {
            tv_item_visible.setImageResource(R.drawable.take_down02);
        } else {
            tv_item_visible.setImageResource(R.drawable.take_up02);
        }
        selectedTopicAdapter.itemContentVisible();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onRemove(int pos) {
        // The fragment is given the id before the removal, because after remove(pos) the same
        // index points at the next question.
        if (isMyQuestion)
            MineQuestionBankFragment.getInstance().updataAdapaterData(questionBeans.get(pos).getId());
        questionBeans.remove(pos);
        // Each edit resets the adapter with the whole list rather than updating one row.
        selectedTopicAdapter.setSendQuestionBeans(questionBeans, title);
        selectedTopicNumTv.setText(selectedTopicAdapter.getQuestionCount() + "");
        setSumScore();
    }

    @Override
    public void onUp(int pos) {
        // The first row cannot move up. For pos 2 the bean is taken out and reinserted at index 1,
        // which swaps it with its upper neighbour.
        if (pos > 0) {
            QuestionBankBean questionBankBean = questionBeans.get(pos);
            questionBeans.remove(pos);
            questionBeans.add(pos - 1, questionBankBean);
            selectedTopicAdapter.setSendQuestionBeans(questionBeans, title);
        }
    }

    @Override
    public void onDown(int pos) {
        // The last row cannot move down. Moves leave the total unchanged, so neither move method
        // calls setSumScore.
        if (pos < questionBeans.size() - 1) {
            QuestionBankBean questionBankBean = questionBeans.get(pos);
            questionBeans.remove(pos);
            questionBeans.add(pos + 1, questionBankBean);
            selectedTopicAdapter.setSendQuestionBeans(questionBeans, title);
        }

    }

    @Override
    public void onEdit(final int pos, TextView showTv, View clickTv) {
        final QuestionBankBean questionBankBean = questionBeans.get(pos);
        // The row's current score text, with the 分 suffix stripped, seeds the popup.
        ShowPopSetScoresQuestion showPopSetScoresQuestion = new ShowPopSetScoresQuestion(this, questionBankBean,
                showTv.getText().toString().replace("分", ""), new ShowPopSoreValueWindow.SetScoreValueInterface() {
            @Override
            public void setValue(String score) {
                // An empty entry becomes 0, which isAllQuestionsHasScore treats as unset; for
                // example "2.5分" becomes 2.5. Text that is not a number makes parseDouble throw.
                if (!score.equals(""))
                    questionBankBean.setScore(Double.parseDouble(score.replace("分", "")));
                else
                    questionBankBean.setScore(0d);
                questionBeans.set(pos, questionBankBean);
                selectedTopicAdapter.setSendQuestionBeans(questionBeans, title);
                setSumScore();
            }
        }, new ShowPopSoreValueWindow.CancelScoreValueInterface() {
            @Override
            public void cancelIntput(String tips) {
                // Cancel only redraws the list, so the row shows the bean's unchanged score again.
                selectedTopicAdapter.setSendQuestionBeans(questionBeans, title);
            }
        });
        showPopSetScoresQuestion.showPopupWindow(clickTv);
    }

    @OnClick({R.id.selected_topic_send_work_btn, R.id.selected_topic_back_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.selected_topic_send_work_btn://发布作业
                // Sending needs at least one question. With scoring on (flag 0), every question
                // also needs a score above 0.
                if (questionBeans.size() <= 0) {
                    ToastUtil.showText(getString(R.string.please_go_back_and_add_question));
                    return;
                }
                else if (scoreSettingFlag == 0 && !isAllQuestionsHasScore(questionBeans) && questionBeans.size() > 0) {
                    ToastUtil.showText(getString(R.string.topic_score_is_not_set));
                    return;
                }
                else if (questionBeans.size() <= 0 || scoreSettingFlag == 1 || (scoreSettingFlag == 0 && isAllQuestionsHasScore(questionBeans))) {
                    // bankType tells the title popup the source: 0 for the question bank, 1 for a
                    // class test and 2 for a created task.
                    int bankType = 0;
                    if (CLASS_TEST_ATY.equals(dataFromType))
                        bankType = 1;
                    else if (CREATE_TASK.equals(dataFromType))
                        bankType = 2;
                    ShowPopHomeWorkTitleWindow showPopHomeWorkTitleWindow = new ShowPopHomeWorkTitleWindow(this, bankType, new EventHandlingInterface() {
                        @Override
                        public void onHandle(Object o, boolean isCheckTips) {
                            final String name = o.toString();
                            // A title that StringUtil.isNotEmpty rejects only produces a toast,
                            // and nothing is sent.
                            if (!StringUtil.isNotEmpty(name, true)) {
                                ToastUtil.showText(getString(R.string.please_input_homework_title));
                            } else {
                                final String createUser = SharePreferenceUtil.getUid(getApplicationContext());
                                // Converted once here for both upload paths. It uses subjectId,
                                // which keeps its default "0" unless the class-test extra replaced
                                // it.
                                final List<ImmediateSendHomeworkInIPad.ExerciseLibraryHomeworkQuestionVoBean> exerciseLibraryHomeworkQuestionVoBeans = ClassToClass.getSendQuestionList(questionBeans, subjectId);
                                switch (dataFromType) {
                                    case QUESTION_BANK_FRAG://题库
                                        Intent intents = new Intent(SelectedTopicActivity.this, SendModeActivity.class);
                                        intents.putExtra("useDis", "0");
                                        intents.putExtra("homeworkType", "2");
                                        intents.putExtra("homeworkTitle", name);
                                        intents.putExtra("scoreSettingFlag", scoreSettingFlag);
                                        // The shared selection is replaced with this screen's
                                        // order and contents, so SendModeActivity receives the
                                        // edited list; the scores travel on the beans themselves.
                                        DataHolder.chooseList.clear();
                                        DataHolder.chooseList.addAll(questionBeans);
                                        ActivityUtil.toActivity(SelectedTopicActivity.this, intents);
                                        break;
                                    case CLASS_TEST_ATY://课堂测试
                                        final LoadingDialog dialog = new LoadingDialog(SelectedTopicActivity.this, getString(R.string.uploading), true);
                                        dialog.showDialog();
                                        // Uploads with the class-test subject id and homework type
                                        // 2. On success it refreshes ClassTestActivity through its
                                        // static accessor and closes this screen. A null result,
                                        // or a meta without success, shows a failure toast.
                                        ClassTestService.immediateSendHomeworkInIPad_classtest(SharePreferenceUtil.getChapterTid(), SharePreferenceUtil.getSchoolId(getApplicationContext()),
                                                name, Integer.parseInt(subjectId), 2, createUser, exerciseLibraryHomeworkQuestionVoBeans, 0, scoreSettingFlag,
                                                new ClassTestService.ClassTestCallBack<ClassTestMsgBean>() {
                                                    @Override
                                                    public void onSuccess(ClassTestMsgBean result) {
                                                        // cancel is called from every callback, so the
                                                        // dialog closes whichever of the callbacks arrives.
                                                        dialog.cancel();
                                                        if (result != null && result.getMeta().isSuccess()) {
                                                            ToastUtil.showText(getString(R.string.save_sucess));
                                                            ClassTestActivity.getInstance().refreshActivity();
                                                            finish();
                                                        } else {
                                                            ToastUtil.showText(getString(R.string.upload_fail));
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(String ex) {
                                                        dialog.cancel();
                                                        ToastUtil.showText(getString(R.string.upload_fail));
                                                    }

                                                    @Override
                                                    public void onCancelled(String cex) {
                                                        dialog.cancel();
                                                    }

                                                    @Override
                                                    public void onFinished() {
                                                        dialog.cancel();
                                                    }
                                                });
                                        break;
                                    case CREATE_TASK://创建任务
                                        // The student list is sent empty.
                                        List<ImmediateSendHomeworkInIPad.Students> students = new ArrayList<>();
                                        final LoadingDialog loadingDialog = new LoadingDialog(SelectedTopicActivity.this, getString(R.string.uploading), true);
                                        loadingDialog.showDialog();
                                        // The subject id comes from SharePreferenceUtil here, not
                                        // from subjectId. The empty strings, "0" and 0 are passed
                                        // as fixed values.
                                        ClassTestService.immediateSendHomeworkInIPad_questionbank(SharePreferenceUtil.getChapterTid(), SharePreferenceUtil.getSchoolId(getApplicationContext()),
                                                name, Integer.parseInt(SharePreferenceUtil.getSubjectId()), Integer.valueOf("2"), "",
                                                "", "", createUser, "0", 0, exerciseLibraryHomeworkQuestionVoBeans, students, scoreSettingFlag, new ClassTestService.ClassTestCallBack<ClassTestMsgBean>() {
                                                    @Override
                                                    public void onSuccess(ClassTestMsgBean result) {
                                                        if (result != null && result.getMeta().isSuccess()) {
                                                            BusEventBean eventBean = new BusEventBean();
                                                            // Listeners pick this event out by type 158. It
                                                            // carries the new homework's id, the title plus a text built from the
                                                            // question count and the total shown on this screen.
                                                            eventBean.setType(158);
                                                            eventBean.setGroupId(String.valueOf(result.getData()));
                                                            eventBean.setEditName(name);
                                                            eventBean.setWifiName(getResources().getString(R.string.question_score_count, String.valueOf(exerciseLibraryHomeworkQuestionVoBeans.size()), sumScore.getText().toString()));
                                                            EventBus.getDefault().post(eventBean);
                                                            // The assigning activity is finished if it still
                                                            // exists, then this one, so neither screen stays
                                                            // open after a successful create.
                                                            if (null != AssignHomeworkActivity.instance) {
                                                                AssignHomeworkActivity.instance.finish();
                                                            }
                                                            finish();
                                                        } else {
                                                            ToastUtil.showText(getString(R.string.upload_fail));
                                                        }
                                                        // The dialog is closed here on both success and
                                                        // failure, and onFinished closes it again.
                                                        loadingDialog.cancelDialog();
                                                    }

                                                    @Override
                                                    public void onError(String ex) {
                                                        ToastUtil.showText(getString(R.string.upload_fail));
                                                        loadingDialog.cancelDialog();
                                                    }

                                                    @Override
                                                    public void onCancelled(String cex) {
                                                        ToastUtil.showText(getString(R.string.upload_fail));
                                                        loadingDialog.cancelDialog();
                                                    }

                                                    @Override
                                                    public void onFinished() {
                                                        loadingDialog.cancelDialog();
                                                    }
                                                });
                                        break;
                                }
                            }
                        }
                    });
                    // The popup is anchored to the clicked button; nothing is sent until its title
                    // callback runs.
                    showPopHomeWorkTitleWindow.showAtLocationPopupWindow(view);
                }
                break;
            case R.id.selected_topic_back_tv:
                selectedTopicAdapter.itemContentVisible(true);
                closeSelecteTopicActivity();
                break;
        }
    }

    /**
     * 关闭该界面
     */
    private void closeSelecteTopicActivity() {
        // Hands the possibly edited list back to its source. Class tests go to ClassTestActivity,
        // and created tasks go to QuestionBankHomeWorkFragment. The question bank also goes to
        // QuestionBankHomeWorkFragment unless the data came from the mine bank. The casts hold
        // because questionBeans is always created as an ArrayList.
        switch (dataFromType) {
            case CLASS_TEST_ATY:
                ClassTestActivity.getInstance().selectedTopicBackList((ArrayList<QuestionBankBean>) questionBeans);
                break;
            case QUESTION_BANK_FRAG:
                if (!isMyQuestion)
                    QuestionBankHomeWorkFragment.getInstance().selectedTopicBackList((ArrayList<QuestionBankBean>) questionBeans);
                break;
            case CREATE_TASK:
                QuestionBankHomeWorkFragment.getInstance().selectedTopicBackList((ArrayList<QuestionBankBean>) questionBeans);
                break;
        }
        // The field is replaced and DataHolder.recycle runs only after the receivers have been
        // given the list.
        questionBeans = new ArrayList<>();
        DataHolder.recycle();
        finish();
    }

    /**
     * A score of 0 or less counts as unset. An empty list returns true, though the send handler
     * rejects empty lists before calling this.
     */
    private boolean isAllQuestionsHasScore(List<QuestionBankBean> questionBeans) {
        for (int i = 0; i < questionBeans.size(); i++) {
            if (questionBeans.get(i).getScore() <= 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same hand-back as the header button; the method returns
        // false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            closeSelecteTopicActivity();
        }
        return false;
    }

    /**
     * Questions with more than one option count once per option: a question with 3 options and
     * score 2 adds 6. A question with a single option, no options, or question code "53" adds its
     * score once. The total is shown as a float, so 6 appears as "6.0".
     */
    public void setSumScore() {
        double sum_score = 0.0;
        for (QuestionBankBean question : questionBeans) {
            if (question.getOptionList() != null && question.getOptionList().size() > 1 && !"53".equals(question.getQuestionCode())) {
                sum_score += question.getScore() * question.getOptionList().size();
            } else {
                sum_score += question.getScore();
            }
        }
        sumScore.setText(getResources().getString(R.string.sum_score, (float) sum_score + ""));
    }

    /**
     * Popup that gives one score to a 1-based inclusive range of questions, from etFrom to etTo.
     * It writes into the outer questionBeans and then refreshes the adapter and the total.
     */
    class SetScoresPopup extends ShowPopUpWindow {
        private Activity context;
        @BindView(R.id.pop_layout)
        LinearLayout popLayout;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_ok)
        TextView tvOk;
        @BindView(R.id.et_from)
        EditText etFrom;
        @BindView(R.id.et_to)
        EditText etTo;
        @BindView(R.id.et_score)
        EditText etScore;

        public SetScoresPopup(Activity context) {
            this.context = context;
            // The context is set before initBasePopWindow builds the window, and views are bound
            // only after that, from getView().
            super.setContext(context);
            initBasePopWindow(R.layout.set_scores, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 3);
            setPopViewBg(new ColorDrawable(0xb0d7d7d7));
            ButterKnife.bind(SetScoresPopup.this, getView());
            // The upper bound starts at the question count, so for a range that ends at the last
            // question only from and score need typing.
            if (questionBeans != null)
                etTo.setText(questionBeans.size() + "");
        }

        @OnClick({R.id.tv_cancel, R.id.tv_ok, R.id.pop_layout})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_cancel:
                    canclePopUpWindow();
                    break;
                case R.id.tv_ok:
                    String from = etFrom.getText().toString().trim();
                    String to = etTo.getText().toString().trim();
                    String score = etScore.getText().toString().trim();
                    int intFrom;
                    int intTo;
                    double doubleScore;
                    try {
                        // Empty or non-numeric fields throw here and land in the catch below,
                        // which shows the same toast.
                        intFrom = Integer.valueOf(from);
                        intTo = Integer.valueOf(to);
                        doubleScore = Double.valueOf(score);
                        // A from of 0 is read as 1. Example: from 0, to 3 and score 5 become 1..3,
                        // and the loop below sets indices 0, 1 and 2 to 5.
                        intFrom = intFrom == 0 ? 1 : intFrom;
                        if (intFrom < 1 || intFrom > intTo) {
                            ToastUtil.showText("输入有误，请重新输入");
                            return;
                        }
                        // The upper bound may not go past the current question count. The lower
                        // bound is checked against 1 and the upper bound.
                        if (questionBeans != null && intTo > questionBeans.size()) {
                            ToastUtil.showText("当前共有" + questionBeans.size() + "道题目,无法找到第" + intTo + "题");
                            return;
                        }
                        // Scores above 100 are refused; 100 itself is accepted.
                        if (doubleScore > 100) {
                            ToastUtil.showText("输入有误，请重新输入");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showText("输入有误，请重新输入");
                        return;
                    }
                    // Converts the 1-based inclusive range to 0-based indices; the checks above
                    // keep it inside the list.
                    for (int i = intFrom - 1; i <= intTo - 1; i++) {
                        questionBeans.get(i).setScore(doubleScore);
                    }
                    selectedTopicAdapter.setSendQuestionBeans(questionBeans, title);
                    setSumScore();
                    canclePopUpWindow();
                    break;
                case R.id.pop_layout:
                    break;
            }
        }
    }
}
