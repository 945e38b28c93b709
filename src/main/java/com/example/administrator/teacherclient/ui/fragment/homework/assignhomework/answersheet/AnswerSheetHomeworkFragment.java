/*
 * Builds an answer-sheet homework, or a class task when AssignHomeworkActivity.type is 1, from
 * question images, document files and a list of typed, scored questions, then hands it on for
 * sending. Questions live in allAnswerSheetQuestionBeanList, which the drag list adapter displays;
 * five count layouts add, remove or re-score questions of type ids 121 to 125. mDataBeanListMap
 * and mListKey hold one micro-course slot per question, kept in the same order. Images in
 * homeworkContentList feed both a paged viewer and a thumbnail strip, and curImgPosition keeps
 * them on the same index. On send, the form is checked and then either uploaded directly through
 * HomeworkIService (type 1) or passed to SendModeActivity.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.answersheet;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.assignhomework.AssignHomeworkActivity;
import com.example.administrator.teacherclient.activity.homework.assignhomework.QuestionTempalteListActivity;
import com.example.administrator.teacherclient.activity.homework.assignhomework.SelectedTopicActivity;
import com.example.administrator.teacherclient.activity.homework.assignhomework.SendModeActivity;
import com.example.administrator.teacherclient.activity.homework.assignhomework.WatchFileActivity;
import com.example.administrator.teacherclient.activity.homework.classtest.ClassTestActivity;
import com.example.administrator.teacherclient.activity.homework.classtest.ClassTestListActivity;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet.AnswerSheetQuestionAdapter;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet.AnswerSheetShowImgRvAdapter;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet.ImagePagerAdapter;
import com.example.administrator.teacherclient.bean.common.BusEventBean;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.AnswerSheetHomeworkBean;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.AnswerSheetQuestionBean;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.FileBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.AnswerCardService;
import com.example.administrator.teacherclient.data.service.Homework.HomeworkIService;
import com.example.administrator.teacherclient.data.service.RequestCallbackXx;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.interfaces.homework.OnShowMircoWindowToData;
import com.example.administrator.teacherclient.interfaces.homework.QuestionToAnswerSheetHomework;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.DragListView;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.HackyViewPager;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.QuestionChangeNumLayout;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopSaveTemplateWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopUndoQuestionListWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopUploadAnswerWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopUploadMircoClassWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopUploadNewQuestionWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopUploadQuestionWindow;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.CamerUtil;
import com.example.administrator.teacherclient.utils.DateUtil;
import com.example.administrator.teacherclient.utils.NoDoubleClickUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.SoftInputUtil;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.utils.ViewUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMovementListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Beyond its own clicks, the class receives camera permission callbacks, thumbnail click and
 * remove events from the strip adapter, and micro-course window data through
 * OnShowMircoWindowToData. Its refreshData and onUploadMircoClass bodies are empty. Other screens
 * reach it through the static instance and the public refresh and clear methods.
 */
@SuppressLint("ValidFragment")
public class AnswerSheetHomeworkFragment extends BaseFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks, AnswerSheetShowImgRvAdapter.OnAnswerSheetShowImgRvListener, OnShowMircoWindowToData {
    /**
     * Shared single instance: getInstance creates it on first use, setInstance replaces it, and
     * recycle drops it after a successful direct upload so the next getInstance builds a fresh
     * fragment.
     */
    private static AnswerSheetHomeworkFragment instance;
    private View rootView;
    private Unbinder unbinder;
    /**
     * Index into homeworkContentList of the image shown in the pager and highlighted in the strip;
     * every navigation path writes this field together with the pager and the strip adapter.
     */
    private int curImgPosition = 0;
    @BindView(R.id.vp_click_view)
    View vpClickView;
    @BindView(R.id.img_hacky_pager)
    HackyViewPager imgHackyPager;
    //题目列表
    @BindView(R.id.question_list)
    DragListView questionListView;
    //上一张
    @BindView(R.id.previous_img_btn)
    ImageView previousImgBtn;
    //下一张
    @BindView(R.id.next_img_btn)
    ImageView nextImgBtn;
    //选择题数量调整布局
    @BindView(R.id.choice_question_layout)
    QuestionChangeNumLayout choiceQuestionLayout;
    //判断题数量调整布局
    @BindView(R.id.judge_question_layout)
    QuestionChangeNumLayout judgeQuestionLayout;
    //填空题数量调整布局
    @BindView(R.id.fill_question_layout)
    QuestionChangeNumLayout fillQuestionLayout;
    //简答题数量调整布局
    @BindView(R.id.short_answer_question_layout)
    QuestionChangeNumLayout shortAnswerQuestionLayout;
    //带批改填空题数量调整布局
    @BindView(R.id.fill_question_auto_check_layout)
    QuestionChangeNumLayout fillQuestionAutoCheckLayout;
    //试卷标题输入框
    @BindView(R.id.question_name_et)
    EditText questionNameEt;
    @BindView(R.id.question_layout)
    LinearLayout questionLayout;
    //章节名称
    @BindView(R.id.tv_question_remark_tv)
    TextView questionRemarkTv;
    //添加题目布局
    @BindView(R.id.layout_question_pre)
    TextView layout_question_pre;
    //总分
    @BindView(R.id.sum_score)
    TextView sum_score;
    //发布作业
    @BindView(R.id.send_homework_tv)
    TextView sendHomeworkTv;
    //显示图片横向RecyclerView
    @BindView(R.id.show_img_rv)
    SwipeMenuRecyclerView showImgRv;
    //是否设置分数开关
    @BindView(R.id.switch_setting_score)
    Switch mSwitchSettingScore;
    //查看题目文件
    @BindView(R.id.watch_file_btn)
    Button watchFileBtn;
    private ShowPopUploadMircoClassWindow showPopUploadMircoClassWindow;
    private ShowPopUploadQuestionWindow showPopUploadQuestionWindow;
    private ShowPopUploadNewQuestionWindow showPopUploadNewQuestionWindow;
    private AnswerSheetShowImgRvAdapter showImgRvAdapter;
    private AnswerSheetQuestionAdapter answerSheetQuestionAdapter;
    /**
     * Question images in display order. AssignHomeworkActivity's select list is swapped and
     * removed at the same indices, so the two lists must stay the same length and order.
     */
    private ArrayList<File> homeworkContentList = new ArrayList<>();
    /**
     * Document files attached to the question; the watch button label shows their count over 3.
     */
    private ArrayList<File> wordFileList = new ArrayList<>();
    /**
     * The question list the adapter shows. Add and remove paths change it in place and then notify
     * the adapter; the template load assigns a new list and hands it to the adapter explicitly.
     */
    private ArrayList<AnswerSheetQuestionBean> allAnswerSheetQuestionBeanList = new ArrayList<>();
    /**
     * Collects what is sent: the answer window and the text watcher write into it at any time, and
     * the send click fills in the title, questions, files and micro-course lists just before use.
     */
    private AnswerSheetHomeworkBean answerSheetHomeworkBean = new AnswerSheetHomeworkBean();
    /**
     * Rebuilt over homeworkContentList after each change to the image list, then set on the pager
     * again.
     */
    private ImagePagerAdapter imagePagerAdapter;
    private TextWatcher passwordTextWatcher;
    //题目微课录制，列表的Key
    private ArrayList<HashMap<Object, ArrayList<File>>> mDataBeanListMap = new ArrayList<>();
    /**
     * Together with mDataBeanListMap, one entry per question at the same index: each map holds a
     * single current-time key mapped to an empty file list, and mListKey holds that same key.
     * Every add appends a slot and every remove drops the slot at the removed question's index.
     */
    private ArrayList<Long> mListKey = new ArrayList<>();
    /**
     * Static, so these lists are shared by every instance of this fragment; the send click copies
     * their references into the homework bean, and clearData replaces only mircoClassList.
     */
    public static ArrayList<File> mircoClassList = new ArrayList<>();
    //记录已选文件的位置
    public static ArrayList<Integer> mircoFileChooseIndexList = new ArrayList<>();
    /**
     * 0 while the score switch is on, 1 when it is off; it starts at 0. The send checks on scores
     * apply only at 0, and the value is passed on to both send paths.
     */
    private int scoreSettingFlag = 0;
    /**
     * Registered in onResume and unregistered in onPause, so it listens only while the fragment is
     * resumed.
     */
    private MyBroadCastReceiver myBroadCastReceiver;
    private boolean isEdit = false;

    private ShowPopUploadAnswerWindow showPopUploadAnswerWindow;

    /**
     * Lazily creates the shared instance; later calls return the same object until recycle or
     * setInstance changes it.
     */
    public static AnswerSheetHomeworkFragment getInstance() {
        if (instance == null) {
            instance = new AnswerSheetHomeworkFragment();
        }
        return instance;
    }

    public static void recycle() {
        if (instance != null) {
            instance = null;
        }
    }

    public ArrayList<File> getWordFileList() {
        return wordFileList;
    }

    public static void setInstance(AnswerSheetHomeworkFragment instance) {
        AnswerSheetHomeworkFragment.instance = instance;
    }

    /**
     * Inflates without a parent, binds the views, and builds the receiver that onResume registers.
     * The watch button starts at 0 of 3 files, and initView then wires every control.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.answer_sheet_homework_fragment, null);
        unbinder = ButterKnife.bind(this, rootView);
        myBroadCastReceiver = new MyBroadCastReceiver();
        isActiviy = true;
        watchFileBtn.setText(getString(R.string.watch_question_file) + "(" + 0 + "/" + 3 + ")");
        initView();
        return rootView;
    }

    /**
     * The placeholder that invites adding questions shows only while there are no images. The
     * receiver is registered on each resume to pair with the unregister in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (homeworkContentList.size() > 0) {
            layout_question_pre.setVisibility(View.GONE);
        } else {
            layout_question_pre.setVisibility(View.VISIBLE);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        getActivity().registerReceiver(myBroadCastReceiver, intentFilter);
    }

    /**
     * Refreshes the chapter label from shared preferences, for callers outside the fragment after
     * the chapter changes.
     */
    public void updataChapterName() {
        questionRemarkTv.setText(SharePreferenceUtil.getChapterName());
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(myBroadCastReceiver);
    }

    //初始化模板
    public void initTempleteQuestion() {
        // The cast requires the host to be AssignHomeworkActivity. A template is loaded only when
        // it supplies a non-empty id; otherwise the current questions stay as they are.
        String answersheetTemplateID = ((AssignHomeworkActivity) getActivity()).getAnswersheetTemplateID();
        Log.e("AnswerSheetHomeworkFrag", answersheetTemplateID);
        if (StringUtil.isNotEmpty(answersheetTemplateID, false)) {
            // A new list, so the template's questions replace any questions already on the sheet
            // rather than being appended to them.
            allAnswerSheetQuestionBeanList = new ArrayList<>();
            AnswerCardService.getAnswerCardTemplateInfo(getActivity(), answersheetTemplateID, new RequestCallback() {
                @Override
                public void doCallback(ResultModel model) {

                    try {
                        JSONArray data = (JSONArray) model.getData();
                        // The micro-course slots are cleared with the questions, and the loop adds
                        // one slot per template row, so the two stay index-aligned.
                        mListKey.clear();
                        mDataBeanListMap.clear();
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject dataInfo = data.getJSONObject(i);

                            int secre = dataInfo.getInt("secre");//分值
                            String exerciseTypeName = dataInfo.getString("exerciseTypeName");//题类型

                            // The template row's type name is turned into the id used by the count
                            // layouts; any name not matched by the first four tests becomes 125.
                            String exerciseTypeId;
                            if ("选择题".equals(exerciseTypeName)) {
                                exerciseTypeId = "121";
                            } else if ("判断题".equals(exerciseTypeName)) {
                                exerciseTypeId = "122";
                            } else if ("填空题".equals(exerciseTypeName)) {
                                exerciseTypeId = "123";
                            } else if ("简答题".equals(exerciseTypeName)) {
                                exerciseTypeId = "124";
                            } else {
                                exerciseTypeId = "125";
                            }

                            String options = dataInfo.getString("options");//答案
                            int optionNum = dataInfo.getInt("questionNum");

                            // The bean takes the type id, the stored options as its answer, the
                            // score as a string, false, and the row's questionNum value.
                            allAnswerSheetQuestionBeanList.add(new AnswerSheetQuestionBean(exerciseTypeId, options, secre + "", false,optionNum));
                            updataAllGenerateQuestionVideo();
                        }


                        // Since the field was replaced, the adapter must be given the new list
                        // before it is notified; the five counts and the total are then
                        // recomputed.
                        answerSheetQuestionAdapter.setAnswerSheetQuestionBeen(allAnswerSheetQuestionBeanList);
                        answerSheetQuestionAdapter.setBrowseMode(false);
                        answerSheetQuestionAdapter.notifyDataSetChanged();
                        choiceQuestionLayout.getQuestionNumTv().setText(countQuestionNumByType("121") + "");//single_choice
                        judgeQuestionLayout.getQuestionNumTv().setText(countQuestionNumByType("122") + "");//judge
                        fillQuestionLayout.getQuestionNumTv().setText(countQuestionNumByType("123") + "");//fill
                        shortAnswerQuestionLayout.getQuestionNumTv().setText(countQuestionNumByType("124") + "");//short
                        fillQuestionAutoCheckLayout.getQuestionNumTv().setText(countQuestionNumByType("125") + "");//auto
                        answerSheetQuestionAdapter.setScoreSum();
                    } catch (Exception e) {
                        Log.e("======", "doCallback-getAnswerCardTemplateInfo-e",e);
                        answerSheetQuestionAdapter.setAnswerSheetQuestionBeen(allAnswerSheetQuestionBeanList);
                        answerSheetQuestionAdapter.notifyDataSetChanged();
                        choiceQuestionLayout.getQuestionNumTv().setText(countQuestionNumByType("121") + "");
                        judgeQuestionLayout.getQuestionNumTv().setText(countQuestionNumByType("122") + "");
                        fillQuestionLayout.getQuestionNumTv().setText(countQuestionNumByType("123") + "");
                        shortAnswerQuestionLayout.getQuestionNumTv().setText(countQuestionNumByType("124") + "");
                        fillQuestionAutoCheckLayout.getQuestionNumTv().setText(countQuestionNumByType("125") + "");
                        answerSheetQuestionAdapter.setScoreSum();
                        ToastUtil.showText("模板加载失败");
                    }
                }
            });

        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // A checked switch means scoring is on (flag 0). The same state enables or disables score
        // entry on all five count layouts and in the question adapter.
        mSwitchSettingScore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    scoreSettingFlag = 0;
                } else {
                    scoreSettingFlag = 1;

                }
                choiceQuestionLayout.setEnabledScore(isChecked);
                judgeQuestionLayout.setEnabledScore(isChecked);
                fillQuestionLayout.setEnabledScore(isChecked);
                shortAnswerQuestionLayout.setEnabledScore(isChecked);
                fillQuestionAutoCheckLayout.setEnabledScore(isChecked);
                answerSheetQuestionAdapter.setScoreEnable(isChecked);
            }
        });

        // Type 1 gets the finish-only button text, any other value gets the send text. The default
        // title is the subject name, a task or homework label, and the current time as a 12-digit
        // yyyyMMddHHmm stamp.
        if (AssignHomeworkActivity.type == 1) {
            sendHomeworkTv.setText(UiUtil.getString(R.string.sure_finish_only));
        } else {
            sendHomeworkTv.setText(UiUtil.getString(R.string.send_homework));
        }
        if (AssignHomeworkActivity.type == 1) {
            questionNameEt.setText(SharePreferenceUtil.getValue("subjectName") + "答题卡任务" + new SimpleDateFormat("yyyyMMddHHmm").format(new Date()));

        } else {
            questionNameEt.setText(SharePreferenceUtil.getValue("subjectName") + "答题卡作业" + new SimpleDateFormat("yyyyMMddHHmm").format(new Date()));

        }
        questionNameEt.requestFocus();
        questionRemarkTv.setText(SharePreferenceUtil.getChapterName());
        // The five counters start from whatever the question list holds, which is nothing on a
        // fresh fragment, so all five show 0.
        choiceQuestionLayout.getQuestionNumTv().setText(countQuestionNumByType("121") + "");
        judgeQuestionLayout.getQuestionNumTv().setText(countQuestionNumByType("122") + "");
        fillQuestionLayout.getQuestionNumTv().setText(countQuestionNumByType("123") + "");
        shortAnswerQuestionLayout.getQuestionNumTv().setText(countQuestionNumByType("124") + "");
        fillQuestionAutoCheckLayout.getQuestionNumTv().setText(countQuestionNumByType("125") + "");
        sum_score.setText(getResources().getString(R.string.sum_score, "0.0"));
        SoftInputUtil.hideSoftInputInFragment(getActivity());
        // All five layouts are wired the same way with their own type id: onAdd adds one question
        // at the given score, onScore sets that score on every question of the type, onChange
        // moves the count to a typed number, and the minus button removes the last question of the
        // type.
        choiceQuestionLayout.setAddQuestionBtnClick(new QuestionChangeNumLayout.OnAddClick() {
            @Override
            public void onAdd(String score) {
                generateQuestion("121", choiceQuestionLayout.getQuestionNumTv(), score);
            }

            @Override
            public void onScore(String score) {
                answerSheetQuestionAdapter.setAllScore(score, "121");
            }

            @Override
            public void onChange(String score, int num) {
                changeQuestionNum("121", choiceQuestionLayout.getQuestionNumTv(), score, num);
            }
        });
        choiceQuestionLayout.getSubQuestionBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeQuestion("121", choiceQuestionLayout.getQuestionNumTv());
            }
        });
        judgeQuestionLayout.setAddQuestionBtnClick(new QuestionChangeNumLayout.OnAddClick() {
            @Override
            public void onAdd(String score) {
                generateQuestion("122", judgeQuestionLayout.getQuestionNumTv(), score);
            }

            @Override
            public void onScore(String score) {
                answerSheetQuestionAdapter.setAllScore(score, "122");
            }

            @Override
            public void onChange(String score, int num) {
                changeQuestionNum("122", judgeQuestionLayout.getQuestionNumTv(), score, num);
            }
        });
        judgeQuestionLayout.getSubQuestionBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeQuestion("122", judgeQuestionLayout.getQuestionNumTv());
            }
        });
        fillQuestionLayout.setAddQuestionBtnClick(new QuestionChangeNumLayout.OnAddClick() {
            @Override
            public void onAdd(String score) {
                generateQuestion("123", fillQuestionLayout.getQuestionNumTv(), score);
            }

            @Override
            public void onScore(String score) {
                answerSheetQuestionAdapter.setAllScore(score, "123");
            }

            @Override
            public void onChange(String score, int num) {
                changeQuestionNum("123", fillQuestionLayout.getQuestionNumTv(), score, num);
            }
        });
        fillQuestionLayout.getSubQuestionBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeQuestion("123", fillQuestionLayout.getQuestionNumTv());
            }
        });
        shortAnswerQuestionLayout.setAddQuestionBtnClick(new QuestionChangeNumLayout.OnAddClick() {
            @Override
            public void onAdd(String score) {
                generateQuestion("124", shortAnswerQuestionLayout.getQuestionNumTv(), score);
            }

            @Override
            public void onScore(String score) {
                answerSheetQuestionAdapter.setAllScore(score, "124");
            }

            @Override
            public void onChange(String score, int num) {
                changeQuestionNum("124", shortAnswerQuestionLayout.getQuestionNumTv(), score, num);
            }
        });
        shortAnswerQuestionLayout.getSubQuestionBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeQuestion("124", shortAnswerQuestionLayout.getQuestionNumTv());
            }
        });
        fillQuestionAutoCheckLayout.setAddQuestionBtnClick(new QuestionChangeNumLayout.OnAddClick() {
            @Override
            public void onAdd(String score) {
                generateQuestion("125", fillQuestionAutoCheckLayout.getQuestionNumTv(), score);
            }

            @Override
            public void onScore(String score) {
                answerSheetQuestionAdapter.setAllScore(score, "125");
            }

            @Override
            public void onChange(String score, int num) {
                changeQuestionNum("125", fillQuestionAutoCheckLayout.getQuestionNumTv(), score, num);
            }
        });
        fillQuestionAutoCheckLayout.getSubQuestionBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeQuestion("125", fillQuestionAutoCheckLayout.getQuestionNumTv());
            }
        });
        //初始化Adapter和列表
        answerSheetQuestionAdapter = new AnswerSheetQuestionAdapter(getActivity(), allAnswerSheetQuestionBeanList, false,questionListView,sum_score);


        // The adapter shares allAnswerSheetQuestionBeanList and the total-score TextView, which
        // setScoreSum updates.
        questionListView.setAdapter(answerSheetQuestionAdapter);

        // The drag listener defined at the end of the class limits drags to each row's handle and
        // asks the adapter to perform each exchange.
        questionListView.setDragItemListener(simpleAnimationDragItemListener);
        // The pager and the strip show the same list object. setNoScroll(true) is passed to the
        // pager, which changes page here only through the arrow buttons, thumbnail clicks and the
        // index resets.
        imagePagerAdapter = new ImagePagerAdapter(getChildFragmentManager(), getActivity(), homeworkContentList);
        imgHackyPager.setNoScroll(true);
        imgHackyPager.setAdapter(imagePagerAdapter);
        imgHackyPager.setCurrentItem(curImgPosition);
        watchFileBtn.setOnClickListener(this);
        initHorRv();
        initPopWindow();
    }

    /**
     * Sets up the thumbnail strip under the pager: clicks select an image, long presses drag it to
     * reorder, and the adapter listener handles item clicks and removals.
     */
    private void initHorRv() {
        // HORIZONTAL makes the thumbnails run in one row.
        LinearLayoutManager horizontalManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        showImgRvAdapter = new AnswerSheetShowImgRvAdapter(getContext());
        showImgRv.setLayoutManager(horizontalManager);
        showImgRv.setItemViewSwipeEnabled(true);
        showImgRv.setOnItemMovementListener(new OnItemMovementListener() {
            @Override
            public int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return 0;
            }

            @Override
            public int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return 0;
            }
        });

        // A thumbnail click moves the pager and the highlight to that index and records it as the
        // current image.
        showImgRv.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                curImgPosition = position;
                imgHackyPager.setCurrentItem(position);
                showImgRvAdapter.setCurrentPosition(position);
            }
        });
        showImgRv.setAdapter(showImgRvAdapter);
        showImgRv.setLongPressDragEnabled(true);
        // The change animation lasts 350 ms, the same delay used below before the pager is rebuilt
        // after a drag ends.
        showImgRv.getItemAnimator().setRemoveDuration(250);
        showImgRv.getItemAnimator().setAddDuration(250);
        showImgRv.getItemAnimator().setChangeDuration(350);
        // Each move step swaps the image list and the activity's select list at the same indices.
        showImgRv.setOnItemMoveListener(getItemMoveListener());
        showImgRvAdapter.setUrl(homeworkContentList);
        showImgRvAdapter.setOnAnswerSheetShowImgRvListener(this);
        // While a thumbnail is dragged, the adapter is disabled and the item is scaled to 110%
        // with a 50 ms vibration. When the drag ends, the item returns to normal size and every
        // thumbnail is rebound.
        showImgRv.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    showImgRvAdapter.setEnable(false);
                    viewHolder.itemView.setScaleX(1.1f);
                    viewHolder.itemView.setScaleY(1.1f);
                    Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    assert vibrator != null;
                    vibrator.vibrate(50);
                } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setScaleX(1);
                    viewHolder.itemView.setScaleY(1);
                    showImgRvAdapter.notifyItemRangeChanged(0, homeworkContentList.size());

                    // After the delay, clicks are allowed again and the pager is rebuilt, because
                    // its images were swapped in homeworkContentList during the moves. The pager
                    // and the highlight then return to the image that was dragged.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showImgRvAdapter.setEnable(true);
                            imagePagerAdapter = new ImagePagerAdapter(getChildFragmentManager(), getActivity(), homeworkContentList);
                            imgHackyPager.setAdapter(imagePagerAdapter);
                            imgHackyPager.setCurrentItem(curImgPosition);
                            showImgRvAdapter.setCurrentPosition(curImgPosition);
                        }
                    }, 350);
                }
            }
        });
    }

    /**
     * Called for each step of a long-press drag, not once per drop. Moving the first image two
     * places gives swap(0,1) and then swap(1,2), so curImgPosition ends at 2 and follows the
     * dragged image. AssignHomeworkActivity.instance must be set, since its select list is swapped
     * too.
     */
    public OnItemMoveListener getItemMoveListener() {
        return new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                Collections.swap(homeworkContentList, fromPosition, toPosition);
                Collections.swap(AssignHomeworkActivity.instance.getSelectList(), fromPosition, toPosition);
                showImgRvAdapter.notifyItemMoved(fromPosition, toPosition);
                curImgPosition = toPosition;
                return true;// 返回true表示处理了并可以换位置，返回false表示你没有处理并不能换位置。
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

            }
        };
    }

    /**
     * 初始化弹窗
     */
    private void initPopWindow() {
        // The one question-image window, reused by the add-image button and by cameraTask, which
        // closes it.
        showPopUploadQuestionWindow = new ShowPopUploadQuestionWindow(getActivity(), 2, 0, "AnswerSheetHomeworkFragment");
    }

    /**
     * 改变题目数量
     *
     * @param type 题目类型
     * @param tv   题目数量TextView
     * @param num  题目数量
     */
    private void changeQuestionNum(String type, TextView tv, String score, int num) {
        // Moves the count toward num. With 3 questions of the type, num 5 adds 2 and num 1 removes
        // 2; num 3 changes nothing.
        int count = countQuestionNumByType(type);
        if (num > count) {
            generateQuestion(type, tv, score, num - count);
        } else if (num < count) {
            removeQuestion(type, tv, count - num);
        }
    }

    /**
     * 根据题目类型生成对应题目
     *
     * @param type 题目类型
     * @param tv   题目数量TextView
     */
    private void generateQuestion(String type, TextView tv, String score) {
        // Caps the sheet at 99 questions in all types, counted through the adapter. At the cap
        // only a toast appears; otherwise one question at the given score is appended with its
        // micro-course slot, and the counter and total are updated.
        if (answerSheetQuestionAdapter.getCount() >= 99) {
            ToastUtil.showText("题目不可超过99条");
        } else {
            AnswerSheetQuestionBean bean = new AnswerSheetQuestionBean(type);
            bean.setQuestionScore(score);
            allAnswerSheetQuestionBeanList.add(bean);
            answerSheetQuestionAdapter.notifyDataSetChanged();
            tv.setText(countQuestionNumByType(type) + "");
            answerSheetQuestionAdapter.setScoreSum();
            addGenerateQuestionVideo();
        }
    }

    /**
     * 根据题目类型生成对应题目
     *
     * @param type 题目类型
     * @param tv   题目数量TextView
     * @param num  要生成的题目数量
     */
    private void generateQuestion(String type, TextView tv, String score, int num) {
        // The adapter count is checked once on entry, and the loop also stops when the list
        // reaches 99. With 97 questions and a request for 5, two are added and the loop stops
        // without a toast. The total and the list are refreshed once after the loop.
        if (answerSheetQuestionAdapter.getCount() >= 99) {
            ToastUtil.showText("题目不可超过99条");
        } else {
            int count = 0;
            while (count < num && allAnswerSheetQuestionBeanList.size() < 99) {
                AnswerSheetQuestionBean bean = new AnswerSheetQuestionBean(type);
                bean.setQuestionScore(score);
                allAnswerSheetQuestionBeanList.add(bean);
                tv.setText(countQuestionNumByType(type) + "");
                addGenerateQuestionVideo();
                count++;
            }

            answerSheetQuestionAdapter.setScoreSum();
            answerSheetQuestionAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Appends a slot with a fresh time key, matching the question just appended at the end of the
     * list.
     */
    private void addGenerateQuestionVideo() {
        long key = System.currentTimeMillis();
        HashMap<Object, ArrayList<File>> map = new HashMap<>();
        map.put(key, new ArrayList<File>());
        mDataBeanListMap.add(map);
        mListKey.add(key);

    }

    /**
     * Same slot creation as addGenerateQuestionVideo, used while template rows are loaded.
     */
    private void updataAllGenerateQuestionVideo() {
        long key = System.currentTimeMillis();
        HashMap<Object, ArrayList<File>> map = new HashMap<>();
        map.put(key, new ArrayList<File>());
        mDataBeanListMap.add(map);
        mListKey.add(key);

    }

    /**
     * Removes the question of this type with the highest index, together with the micro-course
     * slot at that index. On an empty sheet nothing is removed and no toast is shown; with
     * questions but none of this type, a toast appears. Either way the list, the counter and the
     * total are refreshed.
     */
    private void removeQuestion(String type, TextView tv) {
        List<Integer> postionList = new ArrayList<>();

        if (allAnswerSheetQuestionBeanList.size() != 0) {
            for (int i = 0; i < allAnswerSheetQuestionBeanList.size(); i++) {
                if (type.equals(allAnswerSheetQuestionBeanList.get(i).getQuestionType())) {
                    postionList.add(i);
                }
            }
            if (postionList.size() > 0) {
                int index = postionList.get(postionList.size() - 1);
                allAnswerSheetQuestionBeanList.remove(index);
                removeGenerateQuestionVideo(index);
            } else {
                ToastUtil.showText(UiUtil.getString(R.string.none_question));
            }
        }

        answerSheetQuestionAdapter.notifyDataSetChanged();
        tv.setText(countQuestionNumByType(type) + "");
        answerSheetQuestionAdapter.setScoreSum();
    }

    /**
     * Repeats the single removal num times and rescans on each pass, because removing a question
     * shifts the indices of those after it. If the type runs out early, each remaining pass shows
     * the toast again.
     */
    private void removeQuestion(String type, TextView tv, int num) {
        for (int i = 0; i < num; i++) {
            List<Integer> postionList = new ArrayList<>();
            if (allAnswerSheetQuestionBeanList.size() != 0) {
                for (int j = 0; j < allAnswerSheetQuestionBeanList.size(); j++) {
                    if (type.equals(allAnswerSheetQuestionBeanList.get(j).getQuestionType())) {
                        postionList.add(j);
                    }
                }
                if (postionList.size() > 0) {
                    int index = postionList.get(postionList.size() - 1);
                    allAnswerSheetQuestionBeanList.remove(index);
                    removeGenerateQuestionVideo(index);
                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.none_question));
                }
            }
        }
        answerSheetQuestionAdapter.notifyDataSetChanged();
        tv.setText(countQuestionNumByType(type) + "");
        answerSheetQuestionAdapter.setScoreSum();
    }

    /**
     * Drops a slot only when both slot lists have that index, so a question without a matching
     * slot is removed alone.
     */
    private void removeGenerateQuestionVideo(int pos) {
        if (mDataBeanListMap.size() > pos && mListKey.size() > pos) {
            mDataBeanListMap.remove(pos);
            mListKey.remove(pos);
        }
    }

    /**
     * 根据题目类型统计题目数量
     *
     * @param type 题目类型
     */
    private int countQuestionNumByType(String type) {
        // A linear count over the whole list each time it is called; an empty list gives 0.
        int count = 0;
        if (allAnswerSheetQuestionBeanList.size() != 0) {
            for (int i = 0; i < allAnswerSheetQuestionBeanList.size(); i++) {
                if (type.equals(allAnswerSheetQuestionBeanList.get(i).getQuestionType())) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Only records that the first load happened; no data is fetched here.
     */
    @Override
    protected void lazyLoad() {
        if (!isFirstLoad) {
            isFirstLoad = true;
        }
    }

    /**
     * Clicks are bound by resource ids. A case below only runs for views listed here, or for
     * views given this listener directly, as watch_file_btn is in initView.
     */
    @Override
    @OnClick({R.id.upload_micro_course_tv, R.id.upload_answer_tv, R.id.send_homework_view, R.id.ly_upload_question, R.id.previous_img_btn, R.id.next_img_btn, R.id.undo_tv, R.id.vp_click_view,
            R.id.btn_img_add})
    public void onClick(final View view) {
        // Each case handles one bound view; several open a new popup window on every click rather
        // than reusing one.
        switch (view.getId()) {
            // The window is seeded with the current document files. Its callback replaces their
            // contents in place, so other holders of wordFileList keep seeing the same list
            // object.
            case R.id.ly_upload_question:
                showPopUploadNewQuestionWindow = new ShowPopUploadNewQuestionWindow(getActivity());
                showPopUploadNewQuestionWindow.setSelectFiles(wordFileList);

                showPopUploadNewQuestionWindow.setQuestionToAnswerSheetHomework(new QuestionToAnswerSheetHomework() {
                    @Override
                    public void OnSetAnswerData(ArrayList<File> questionList) {
                        wordFileList.clear();
                        wordFileList.addAll(questionList);
                    }
                });
                showPopUploadNewQuestionWindow.showPopWindow(view);
                break;

            // At most 9 question images: with 6 already present, 3 more may be picked, and at 9 a
            // toast appears instead. The activity's existing selection is passed in only when it
            // is non-empty.
            case R.id.btn_img_add:
                if (showPopUploadQuestionWindow != null) {
                    int questionPicSize = showPopUploadQuestionWindow.getQuestionPicSize();
                    if (questionPicSize >= 9) {
                        ToastUtil.showText("最多上传9张图片");
                        return;
                    }
                    int selectNum = 9 - questionPicSize;

                    if (null != AssignHomeworkActivity.instance
                            && AssignHomeworkActivity.instance.getSelectList() != null
                            && AssignHomeworkActivity.instance.getSelectList().size() != 0) {
                        showPopUploadQuestionWindow.setSelectList(AssignHomeworkActivity.instance.getSelectList());
                    }
                    showPopUploadQuestionWindow.createPictureSelectorWithCamera(selectNum);
                }
                break;
            case R.id.previous_img_btn:
                //向前查看图片
                previousImg();
                break;
            // Runs only when the click is not a rapid repeat. The checks run in this order: a
            // non-empty title, at least one image or document, at least one question, each
            // question's score and answer, and then a non-zero total. The first failure shows its
            // toast and stops the send.
            case R.id.send_homework_view:
                if (NoDoubleClickUtil.isNotFastClick()) {
                    if (StringUtil.isNotEmpty(questionNameEt.getText().toString(), false)) {

                        if (homeworkContentList.size() == 0 && wordFileList.size() == 0) {
                            ToastUtil.showText(getString(R.string.please_upload_the_test_pictures));
                            return;
                        }
                        if (allAnswerSheetQuestionBeanList.size() == 0) {
                            ToastUtil.showText(getString(R.string.please_add_question));
                            return;
                        }
                        for (int i = 0; i < allAnswerSheetQuestionBeanList.size(); i++) {
                            AnswerSheetQuestionBean answerSheetQuestionBean = allAnswerSheetQuestionBeanList.get(i);
                            // The emptiness check runs first, so the "0", "" and parseDouble
                            // checks below never see a missing score. All score checks apply only
                            // while scoreSettingFlag is 0; with scoring off none of them runs.
                            if (!StringUtil.isNotEmpty(answerSheetQuestionBean.getQuestionScore(), true) && scoreSettingFlag == 0) {
                                ToastUtil.showText(getString(R.string.exercise_must_have_a_score));
                                return;
                            }
                            if (answerSheetQuestionBean.getQuestionScore().equals("0") && scoreSettingFlag == 0) {
                                ToastUtil.showText(getString(R.string.exerclse_points_must_be_greater_than_0));
                                return;
                            }

                            if (answerSheetQuestionBean.getQuestionScore().equals("") && scoreSettingFlag == 0) {
                                ToastUtil.showText(getString(R.string.exerclse_points_must_be_greater_than_0));
                                return;
                            }

                            if (scoreSettingFlag == 0 && Double.parseDouble(answerSheetQuestionBean.getQuestionScore()) <= 0) {
                                ToastUtil.showText(getString(R.string.exerclse_points_must_be_greater_than_0));
                                return;
                            }
                            // Choice (121) and judge (122) questions must have an answer. Extra
                            // commas are cleaned only when the answer ends with one: "A,,B,"
                            // splits into A, empty, B and is rebuilt as "A,B". An answer without a
                            // trailing comma is left as it is.
                            if ("121".equals(answerSheetQuestionBean.getQuestionType()) || "122".equals(answerSheetQuestionBean.getQuestionType())) {
                                if (!StringUtil.isNotEmpty(answerSheetQuestionBean.getQuestionAnswer(), true)) {
                                    ToastUtil.showText(getString(R.string.choie_or_judgment_questions_must_have_the_answer));
                                    return;
                                } else {
                                    // 去掉答案末尾及中间多余的逗号
                                    StringBuilder answer = new StringBuilder(allAnswerSheetQuestionBeanList.get(i).getQuestionAnswer());
                                    if (answer.lastIndexOf(",") >= (answer.length() - 1)) {
                                        String[] answers = answer.toString().split(",");
                                        for (int i1 = 0; i1 < answers.length; i1++) {
                                            if (i1 == 0) {
                                                answer = new StringBuilder(answers[0]);
                                            } else {
                                                if (answers[i1] != null && !answers[i1].equals("")) {
                                                    answer.append(",").append(answers[i1]);
                                                }
                                            }
                                        }
                                        allAnswerSheetQuestionBeanList.get(i).setQuestionAnswer(answer.toString());
                                    }

                                }
                            }

                            // Auto-checked fill questions (125) must also carry an answer; plain
                            // fill (123) and short answer (124) need none.
                            if ("125".equals(answerSheetQuestionBean.getQuestionType())) {
                                if (!StringUtil.isNotEmpty(answerSheetQuestionBean.getQuestionAnswer(), true)) {
                                    ToastUtil.showText(getString(R.string.fill_in_the_blank_automatically_modify_the_title_must_have_the_answer));
                                    return;
                                }

                            }


                        }
                        // With scoring on, a total of zero stops the send even when every question
                        // passed its own checks.
                        if (answerSheetQuestionAdapter.getScoreSum() == 0 && scoreSettingFlag == 0) {
                            ToastUtil.showText(getString(R.string.txt_please_add_question));
                            return;
                        }
                        //判断类型满足后发送
                        answerSheetHomeworkBean.setHomeworkTitle(questionNameEt.getText().toString());
                        answerSheetHomeworkBean.setAnswerSheetQuestionBeanList(allAnswerSheetQuestionBeanList);
                        // Images come first, then document files; the bean holds this combined
                        // list, not the two source lists.
                        ArrayList<File> sendHomeworkList = new ArrayList<>();
                        sendHomeworkList.addAll(homeworkContentList);
                        sendHomeworkList.addAll(wordFileList);
                        watchFileBtn.setText(getString(R.string.watch_question_file) + "(" + wordFileList.size() + "/" + 3 + ")");
                        answerSheetHomeworkBean.setHomeworkContentList(sendHomeworkList);
                        answerSheetHomeworkBean.setHomeworkMicroCourseList(mircoClassList);
                        answerSheetHomeworkBean.setHomeworkMicroCourseListIndex(mircoFileChooseIndexList);
                        // Type 1 uploads at once and closes the flow. Any other type opens
                        // SendModeActivity with requestCode 1, whose result is handled in
                        // onActivityResult.
                        if (AssignHomeworkActivity.type == 1) {
                            final LoadingDialog loadingDialog = new LoadingDialog(getActivity(), getString(R.string.uploading), true);
                            String subjectId = SharePreferenceUtil.getSubjectId();//subjectId
                            String schoolId = SharePreferenceUtil.getSchoolId(getActivity());
                            String teacherId = SharePreferenceUtil.getUid(getActivity());
                            // The request body carries school, title, subject and creator, with
                            // sendType "2" and homeworkType "0". The comment is the remark the
                            // text watcher stored; a JSON error is only printed, and the upload
                            // goes ahead.
                            JSONObject homework = new JSONObject();
                            try {
                                homework.put("schoolId", schoolId);
                                homework.put("homeworkTitle", answerSheetHomeworkBean.getHomeworkTitle());
                                homework.put("subjectId", subjectId);
                                homework.put("sendType", "2");
                                homework.put("comment", answerSheetHomeworkBean.getHomeworkRemark());
                                homework.put("homeworkType", "0");
                                homework.put("createUser", teacherId);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                            loadingDialog.showDialog();
                            // On success an event of type 158 is posted with the new homework's id, the title and a
                            // summary of question count and total score. The shared instance is
                            // then cleared and every open step of the assign flow is closed.
                            HomeworkIService.setHomework(getActivity(), homework, answerSheetHomeworkBean, new ArrayList<>(), scoreSettingFlag, new RequestCallbackXx() {
                                @Override
                                public void doCallback(ResultModel model) {
                                    BusEventBean eventBean = new BusEventBean();
                                    eventBean.setType(158);
                                    eventBean.setGroupId(String.valueOf(model.getData()));
                                    eventBean.setEditName(answerSheetHomeworkBean.getHomeworkTitle());
                                    // The event reuses bean fields: the group id carries the
                                    // returned data, the edit name the title, and the wifi name
                                    // the formatted question count and total score.
                                    eventBean.setWifiName(getResources().getString(R.string.question_score_count, String.valueOf(allAnswerSheetQuestionBeanList.size()), sum_score.getText().toString()));
                                    EventBus.getDefault().post(eventBean);
                                    loadingDialog.cancelDialog();
                                    recycle();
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
                                }

                                // On error only the dialog is dismissed; the form keeps all its
                                // data so the send can be tried again.
                                @Override
                                public void onErorr(String erorr) {
                                    loadingDialog.cancelDialog();
                                }
                            });
                        } else {
                            // The bean travels as an extra together with the score flag. A result
                            // code of 1 from this screen makes onActivityResult finish the host
                            // activity.
                            Intent intent = new Intent(getActivity(), SendModeActivity.class);
                            intent.putExtra("homeworkType", "0");
                            intent.putExtra("useDis", "0");
                            intent.putExtra("scoreSettingFlag", scoreSettingFlag);
                            intent.putExtra("content", answerSheetHomeworkBean);
                            startActivityForResult(intent, 1);
                        }
                    } else {
                        ToastUtil.showText(UiUtil.getString(R.string.please_input_homework_title));
                    }
                }
                break;
            case R.id.next_img_btn:
                nextImg();
                break;
            case R.id.undo_tv:
                //显示未完成的题目
                if (allAnswerSheetQuestionBeanList.size() > 0) {
                    // The window lists the questions and may change their scores, so confirming
                    // recomputes the total.
                    final ShowPopUndoQuestionListWindow undoQuestionListWindow = new ShowPopUndoQuestionListWindow(getActivity(), allAnswerSheetQuestionBeanList);
                    undoQuestionListWindow.setOnClickConfirm(new ShowPopUndoQuestionListWindow.OnClickConfirm() {
                        @Override
                        public void confirm() {
                            answerSheetQuestionAdapter.setScoreSum();
                        }
                    });
                    undoQuestionListWindow.showAtLocationPopupWindow(view);

                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.please_add_question));

                }
                break;
            // A new answer window on each click; the files it returns become the bean's answer
            // list directly, without touching the question files.
            case R.id.upload_answer_tv:
                showPopUploadAnswerWindow = new ShowPopUploadAnswerWindow(getActivity());
                showPopUploadAnswerWindow.setQuestionToAnswerSheetHomework(new QuestionToAnswerSheetHomework() {
                    @Override
                    public void OnSetAnswerData(ArrayList<File> questionList) {
                        answerSheetHomeworkBean.setHomeworkAnswerList(questionList);
                    }
                });
                showPopUploadAnswerWindow.showPopWindow(view);
                break;
            // Opens a full-screen preview of every image, starting at the current one, through
            // PictureSelector with request code 808; with no images the click does nothing.
            case R.id.vp_click_view:
                if (homeworkContentList.size() > 0) {
                    String[] imgs = new String[homeworkContentList.size()];
                    for (int i = 0; i < homeworkContentList.size(); i++) {
                        imgs[i] = homeworkContentList.get(i).getAbsolutePath();
                    }
                    onHomeworkDetailImgClick(curImgPosition, imgs);
                }
                break;
            // Micro-course upload needs at least one question. The window receives the slot lists,
            // which stay aligned with the questions.
            case R.id.upload_micro_course_tv:
                if (allAnswerSheetQuestionBeanList.size() == 0) {
                    ToastUtil.showText("请添加题");
                } else {
                    showPopUploadMircoClassWindow = new ShowPopUploadMircoClassWindow(getActivity(), this);
                    showPopUploadMircoClassWindow.initAdapter(mDataBeanListMap, mListKey);
                    showPopUploadMircoClassWindow.showPopWindow(view);
                }
                break;
            // Passes the image and document paths as FileBean lists to WatchFileActivity; edits
            // made there come back through watchFileCallBack.
            case R.id.watch_file_btn:
                ArrayList<FileBean> files = new ArrayList<>();
                for (int i = 0; i < homeworkContentList.size(); i++) {
                    files.add(new FileBean(homeworkContentList.get(i).getAbsolutePath()));
                }
                ArrayList<FileBean> wordFiles = new ArrayList<>();
                for (int i = 0; i < wordFileList.size(); i++) {
                    wordFiles.add(new FileBean(wordFileList.get(i).getAbsolutePath()));
                }
                watchFileBtn.setText(getString(R.string.watch_question_file) + "(" + wordFileList.size() + "/" + 3 + ")");
                Intent intentToWatchFile = new Intent(getActivity(), WatchFileActivity.class);
                intentToWatchFile.putExtra("WatchFile_questionList", files);
                intentToWatchFile.putExtra("WatchFile_questionWORDList", wordFiles);
                startActivity(intentToWatchFile);
                break;
            // With no questions a toast appears; otherwise the save-template window asks for a
            // name.
            case R.id.btn_save_pattern:
                if (allAnswerSheetQuestionBeanList != null && allAnswerSheetQuestionBeanList.size() == 0) {
                    ToastUtil.showText(getString(R.string.please_add_problem_sets));
                } else {
                    showSaveModeWindow();
                }

                break;
            default:
                break;
        }
    }

    /**
     * 弹出保存模板窗口
     */
    public void showSaveModeWindow() {
        // The window reports the entered name as an object, and its toString becomes the template
        // name passed to addAnswerSheetQuestion.
        ShowPopSaveTemplateWindow showPopSaveTemplateWindow = new ShowPopSaveTemplateWindow(getActivity(), new EventHandlingInterface() {
            @Override
            public void onHandle(Object object, boolean isComplete) {
                addAnswerSheetQuestion(object.toString());
            }
        });
        showPopSaveTemplateWindow.showAtLocationPopupWindow(questionNameEt);
    }

    /**
     * 跳转到模板列表界面
     */
    public void openMineTemple() {
        // Opens the saved template list; a template picked there is loaded through
        // initTempleteQuestion.
        ActivityUtil.toActivity(getActivity(), new Intent(getActivity(), QuestionTempalteListActivity.class));

    }

    /**
     * 新增答题卡模板
     */
    private void addAnswerSheetQuestion(final String sheetName) {

        // The template name joins a fixed prefix, the current time formatted by DateUtil, and the
        // entered name with underscores. The full current question list is saved under this
        // teacher and school.
        long id = System.currentTimeMillis();
        String uid = SharePreferenceUtil.getUid();

        String s1 = "答题卡_" + DateUtil.longToYyMMddHHmmStr(id) + "_" + sheetName;
        AnswerCardService.saveAnswerCardTemplate(getActivity(), s1, uid, getSchoolId(getActivity()), allAnswerSheetQuestionBeanList, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                ToastUtil.showText(getString(R.string.template_saved_successfully));
            }
        });
    }

    /**
     * 向后查看图片
     */
    private void nextImg() {
        // With an empty list, size minus 1 is -1, so 0 >= -1 holds and the last-image toast
        // appears rather than a page change.
        if (curImgPosition >= homeworkContentList.size() - 1) {
            ToastUtil.showText(UiUtil.getString(R.string.last_img));
        } else {
            curImgPosition++;
            imgHackyPager.setCurrentItem(curImgPosition);
            showImgRvAdapter.setCurrentPosition(curImgPosition);
        }
    }

    /**
     * 向前查看图片
     */
    private void previousImg() {
        // Stops at index 0 with a first-image toast; otherwise steps back one, keeping the pager
        // and the highlight in step.
        if (curImgPosition <= 0) {
            ToastUtil.showText(UiUtil.getString(R.string.first_img));
        } else {
            curImgPosition--;
            imgHackyPager.setCurrentItem(curImgPosition);
            showImgRvAdapter.setCurrentPosition(curImgPosition);
        }
    }

    /**
     * 刷新查看图片视图
     */
    public void refreshImageView(File file) {
        // Appends the new image and rebuilds the pager. The strip scrolls to the newest thumbnail
        // while the pager and the highlight reset to the first image, and the placeholder is
        // hidden.
        homeworkContentList.add(file);
        imagePagerAdapter = new ImagePagerAdapter(getChildFragmentManager(), getActivity(), homeworkContentList);
        imgHackyPager.setAdapter(imagePagerAdapter);
        showImgRvAdapter.setUrl(homeworkContentList);
        curImgPosition = 0;
        showImgRv.scrollToPosition(homeworkContentList.size() - 1);
        if (curImgPosition == 0) {
            imgHackyPager.setCurrentItem(curImgPosition);
            showImgRvAdapter.setCurrentPosition(curImgPosition);
        }
        if (homeworkContentList.size() > 0) {
            layout_question_pre.setVisibility(View.GONE);
        } else {
            layout_question_pre.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 替换整张图片视图
     *
     * @param position
     * @param file
     */
    public void replaceImageView(int position, File file) {
        // Positions outside the list are ignored. Otherwise the image at that index is swapped for
        // the new file, and the pager, the strip and the selection all move to it.
        if (position < homeworkContentList.size()) {
            homeworkContentList.remove(position);
            homeworkContentList.add(position, file);
            curImgPosition = homeworkContentList.size() - 1;
            imagePagerAdapter = new ImagePagerAdapter(getChildFragmentManager(), getActivity(), homeworkContentList);
            imgHackyPager.setAdapter(imagePagerAdapter);
            showImgRvAdapter.setUrl(homeworkContentList);
            curImgPosition = position;
            showImgRv.scrollToPosition(curImgPosition);
            imgHackyPager.setCurrentItem(curImgPosition);
            showImgRvAdapter.setCurrentPosition(curImgPosition);
            if (homeworkContentList.size() > 0) {
                layout_question_pre.setVisibility(View.GONE);
            } else {
                layout_question_pre.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Image count for other screens, 0 if the list is null.
     */
    public int getQuestionPicListSize() {
        int size = 0;
        if (homeworkContentList != null) {
            size = homeworkContentList.size();
        }
        return size;
    }

    /**
     * 清除图片
     */
    public void clearHomeworkContentList() {
        // Empties the existing list in place, so every holder of this list object sees it empty.
        // clearImageView instead assigns a new list.
        homeworkContentList.clear();
    }

    /**
     * Document file count for other screens, 0 if the list is null.
     */
    public int getQuestionFileListSize() {
        int size = 0;
        if (wordFileList != null) {
            size = wordFileList.size();
        }
        return size;
    }

    /**
     * The EasyPermissions annotation reruns this method once the camera permission is granted.
     * Either branch closes the question window, before the camera opens or before the permission
     * prompt.
     */
    @AfterPermissionGranted(Constants.RC_CAMERA_PERM)
    public void cameraTask() {
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
            CamerUtil.openCamera(getActivity());
            showPopUploadQuestionWindow.canclePopUpWindow();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.camera_request), Constants.RC_CAMERA_PERM, Manifest.permission.CAMERA);
            showPopUploadQuestionWindow.canclePopUpWindow();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * When the camera permission was denied with never-ask-again, EasyPermissions offers the
     * settings screen using the given rationale and button labels.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.rationale_ask_again), R.string.setting, R.string.cancel, null, perms);

    }

    /**
     * Forwarding the result lets EasyPermissions call the granted or denied callbacks and rerun
     * the annotated cameraTask.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void refreshData(Object... s) {

    }

    /**
     * The answer window's static chosen-file list is reset before the views are unbound, so a
     * later answer window starts without the earlier picks.
     */
    @Override
    public void onDestroyView() {
        ShowPopUploadAnswerWindow.choseFile = new ArrayList<>();
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Builds a watcher that allows only Chinese characters, letters and digits. Valid text is
     * stored as the title (type 0) or the remark (type 1), and any other type stores nothing.
     */
    public TextWatcher getPasswordTextWatcher(final EditText editText, final int type) {
        TextWatcher searcTextWactcher = new TextWatcher() {
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                editStart = editText.getSelectionStart();
                editEnd = editText.getSelectionEnd();
                if (StringUtil.isNotEmpty(s.toString(), false) && !StringUtil.isChineseOrLetterOrDigit(s.toString())) {
                    ToastUtil.showText(getString(R.string.can_only_enter_chinese_numbers_or_letters));
                    // Deletes from the character before the cursor to the end of the selection,
                    // removing the character just typed.
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    // setText fires this watcher again; the cleaned text then takes the valid
                    // branch and is stored in the bean.
                    editText.setText(s);
                    editText.setSelection(tempSelection);
                } else {
                    switch (type) {
                        case 0:
                            answerSheetHomeworkBean.setHomeworkTitle(s.toString());
                            break;
                        case 1:
                            answerSheetHomeworkBean.setHomeworkRemark(s.toString());
                            break;
                    }
                }
            }
        };
        return searcTextWactcher;
    }

    /**
     * Thumbnail click from the strip adapter: moves the pager and the highlight to that index.
     */
    @Override
    public void onShowImgRvItemClick(int pos, File file) {
        curImgPosition = pos;
        imgHackyPager.setCurrentItem(pos);
        showImgRvAdapter.setCurrentPosition(pos);
    }

    @Override
    public void removeShowImgRvItem(int pos) {
        // The removal runs only when isFastClick() returns true; otherwise the event is ignored.
        if (isFastClick()) {
            int cur;
            // Keeps the same image selected when one before it is removed. With image 3 selected
            // and image 1 removed, cur becomes 2; with image 1 selected and removed, cur stays 1,
            // which is now the next image.
            if (showImgRvAdapter.getCurrentPosition() > pos) {
                cur = showImgRvAdapter.getCurrentPosition() - 1;
            } else {
                cur = showImgRvAdapter.getCurrentPosition();
            }
            homeworkContentList.remove(pos);
            // The activity's select list is cut at the same index to stay aligned, and it is
            // emptied completely once no images remain.
            AssignHomeworkActivity.instance.getSelectList().remove(pos);
            if (homeworkContentList.size() == 0) {
                AssignHomeworkActivity.instance.getSelectList().clear();
            }

            showImgRvAdapter.setUrl(homeworkContentList);
            imagePagerAdapter = new ImagePagerAdapter(getChildFragmentManager(), getActivity(), homeworkContentList);
            imgHackyPager.setAdapter(imagePagerAdapter);
            // The pager is first pointed at the removed index, or at the new last index when the
            // removed image was last; when images remain, the cur index chosen above then replaces
            // it.
            if (pos >= homeworkContentList.size()) {
                imgHackyPager.setCurrentItem(homeworkContentList.size() - 1);
                showImgRvAdapter.setCurrentPosition(homeworkContentList.size() - 1);
            } else {
                imgHackyPager.setCurrentItem(pos);
                showImgRvAdapter.setCurrentPosition(pos);
            }
            if (homeworkContentList.size() > 0) {
                imgHackyPager.setCurrentItem(cur);
                showImgRvAdapter.setCurrentPosition(imgHackyPager.getCurrentItem());
            }
            // Reading the pager back makes curImgPosition match the page the pager actually shows.
            curImgPosition = imgHackyPager.getCurrentItem();
            if (homeworkContentList.size() > 0) {
                layout_question_pre.setVisibility(View.GONE);
            } else {
                layout_question_pre.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces the answer window's static file list with the given files, refreshes its view, and
     * shows the window again over the fragment's root view.
     */
    public void uploadAnswerToPopWindow(List<File> files) {
        if (showPopUploadAnswerWindow != null) {
            ShowPopUploadAnswerWindow.fileList.clear();
            for (int i = 0; i < files.size(); i++) {
                ShowPopUploadAnswerWindow.refreshFileView(files.get(i));
            }
            ShowPopUploadAnswerWindow.refreshList();
        }
        showPopUploadAnswerWindow.showPopWindow(getView());
    }

    /**
     * Hands the files to the question window's static refresh and shows that window again over the
     * fragment's root view.
     */
    public void uploadQuestionToPopWindow(List<File> files) {
        if (showPopUploadNewQuestionWindow != null) {
            ShowPopUploadNewQuestionWindow.refreshImageView(files);
        }
        showPopUploadNewQuestionWindow.showPopWindow(getView());
    }

    /**
     * Returned from file viewing: both lists become new lists built from the returned paths, the
     * pager and the strip are rebuilt, the selection returns to the first image, and the button
     * count is updated.
     */
    public void watchFileCallBack(ArrayList<FileBean> fileBeans, ArrayList<FileBean> wordFiles) {
        homeworkContentList = new ArrayList<>();
        wordFileList = new ArrayList<>();
        for (int i = 0; i < fileBeans.size(); i++) {
            homeworkContentList.add(new File(fileBeans.get(i).getFileUrl()));
        }
        imagePagerAdapter = new ImagePagerAdapter(getChildFragmentManager(), getActivity(), homeworkContentList);
        imgHackyPager.setAdapter(imagePagerAdapter);
        showImgRvAdapter.setUrl(homeworkContentList);
        curImgPosition = 0;
        showImgRvAdapter.setCurrentPosition(curImgPosition);
        for (int i = 0; i < wordFiles.size(); i++) {
            wordFileList.add(new File(wordFiles.get(i).getFileUrl()));
        }
        watchFileBtn.setText(getString(R.string.watch_question_file) + "(" + wordFileList.size() + "/" + 3 + ")");
    }

    /**
     * requestCode 1 is the SendModeActivity launch; result code 1 closes the host activity, and
     * other results leave the form open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == 1) {
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * Gives the lists and the bean fresh instances instead of clearing them, so objects that kept
     * the old references keep the old contents. The button count goes back to 0 of 3.
     */
    public void clearData() {
        homeworkContentList = new ArrayList<>();
        wordFileList = new ArrayList<>();
        allAnswerSheetQuestionBeanList = new ArrayList<>();
        answerSheetHomeworkBean = new AnswerSheetHomeworkBean();
        mircoClassList = new ArrayList<>();
        watchFileBtn.setText(getString(R.string.watch_question_file) + "(" + 0 + "/" + 3 + ")");
    }

    /**
     * Returns the live list, so changes made by a caller change this sheet.
     */
    public ArrayList<AnswerSheetQuestionBean> getAllAnswerSheetQuestionBeanList() {
        return allAnswerSheetQuestionBeanList;
    }

    /**
     * Replaces only the field; the adapter is not given the new list here.
     */
    public void setAllAnswerSheetQuestionBeanList(ArrayList<AnswerSheetQuestionBean> allAnswerSheetQuestionBeanList) {
        this.allAnswerSheetQuestionBeanList = allAnswerSheetQuestionBeanList;
    }

    /**
     * Appends the files with no check against the 3 shown on the label, then updates the count.
     */
    public void addWordFileList(ArrayList<File> files) {
        wordFileList.addAll(files);
        watchFileBtn.setText(getString(R.string.watch_question_file) + "(" + wordFileList.size() + "/" + 3 + ")");
    }

    @Override
    public void onUploadMircoClass(ArrayList<File> files) {

    }

    /**
     * 图片详情点击事件  预览式
     *
     * @param pos
     * @param urls
     */
    public void onHomeworkDetailImgClick(int pos, String[] urls) {
        // Each image gets a LocalMedia with its path and list index; preview opens at pos and
        // reports back with request code 808. An empty array opens nothing.
        if (urls.length > 0) {
            List<LocalMedia> localMediaList = new ArrayList<>();
            for (int i = 0; i < urls.length; i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(urls[i]);
                localMedia.setPosition(i);
                localMediaList.add(localMedia);
            }
            PictureSelector.create(getActivity()).externalPicturePreviewForEdit(pos, localMediaList, 808);
        }
    }

    /**
     * Assigns a new empty list without rebuilding the pager or the strip.
     */
    public void clearImageView() {
        homeworkContentList = new ArrayList<>();
    }

    /**
     * Listens for close-system-dialogs broadcasts while resumed. When the reason is
     * "globalactions", it sends its own ordered copy marked with myReason and closes the adapter's
     * popup. When that marked copy arrives, the broadcast is aborted.
     */
    private class MyBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason");
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                if (intent.getExtras() != null && intent.getExtras().getBoolean("myReason")) {//判断此广播是否由自己发出，是则终止广播
                    myBroadCastReceiver.abortBroadcast();
                } else if (reason != null && reason.equalsIgnoreCase("globalactions")) {
                    final Intent i = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                    i.putExtra("myReason", true);
                    context.sendOrderedBroadcast(i, null);
                    answerSheetQuestionAdapter.cancelPopWindow();
                }

            }

        }
    }

    /**
     * Lets a question row be dragged only from its change_position_btn handle, shows the row as
     * selected in the drag image, and asks the adapter to do each exchange.
     */
    DragListView.SimpleAnimationDragItemListener simpleAnimationDragItemListener = new DragListView.SimpleAnimationDragItemListener() {

        private Rect mFrame = new Rect();
        private boolean mIsSelected;

        // Converts the touch point to the row's own coordinates and tests it against the handle's
        // hit rectangle. A missing or hidden handle means the row cannot be dragged.
        @Override
        public boolean canDrag(View itemView, int x, int y) {
            View dragger = itemView.findViewById(R.id.change_position_btn);
            if (dragger != null && dragger.getVisibility() == View.VISIBLE) {
                float tx = x - ViewUtil.getX(itemView);
                float ty = y - ViewUtil.getY(itemView);
                dragger.getHitRect(mFrame);
                return mFrame.contains((int) tx, (int) ty);
            }
            return false;
        }

        // Records the row's selected state, then marks the row and its handle selected so the drag
        // image is drawn in that state.
        @Override
        public void beforeDrawingCache(View itemView) {
            mIsSelected = itemView.isSelected();
            View dragger = itemView.findViewById(R.id.change_position_btn);

            itemView.setSelected(true);
            if (dragger != null)
                dragger.setSelected(true);
        }

        // Restores the row's earlier selected state and clears the handle's; the bitmap is
        // returned unchanged.
        @Override
        public Bitmap afterDrawingCache(View itemView, Bitmap bitmap) {
            itemView.setSelected(mIsSelected);
            View dragger = itemView.findViewById(R.id.change_position_btn);
            if (dragger != null)
                dragger.setSelected(false);

            return bitmap;
        }

        // The adapter performs the exchange, and its result decides whether DragListView accepts
        // the move.
        @Override
        public boolean canExchange(int positionFrom, int positionTo) {
            return answerSheetQuestionAdapter.exchange(positionFrom, positionTo);
        }
    };
}
