/*
 * Runs a teacher's question-by-question correction screen: a list of questions, a list of the
 * students who answered the selected question, and a three-page pager for image annotation,
 * comments and the answer. Lists load over HTTP in two stages: questions first, then the students
 * for the current question. The selected positions live in the two list adapters. Moving to
 * another question, student or class goes through commitData, which saves the annotated image,
 * submits the current student's correction when needed, and then reloads lists or the image page.
 * Nearly every action reads or writes the shared HomeWorkImageByQuestionFragment singleton, which
 * holds the current submission, its score and the drawing.
 */
package com.example.administrator.teacherclient.activity.homework.correcthomework;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.SelectClassPopupWindowAdapter;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.studentorquestion.StudentByQuestionAdapter;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.studentorquestion.StudentListByQuestionAdapter;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.homework.correcthomework.ClassInfoBean;
import com.example.administrator.teacherclient.bean.homework.correcthomework.StuCommitQuestion;
import com.example.administrator.teacherclient.bean.homework.correcthomework.studentorquestion.StudentListByQuestionBean;
import com.example.administrator.teacherclient.bean.homework.correcthomework.studentorquestion.StudentListByQuestionBeanParam;
import com.example.administrator.teacherclient.bean.homework.correcthomework.studentorquestion.StudentOrQuestionBean;
import com.example.administrator.teacherclient.bean.homework.correcthomework.studentorquestion.StudentOrQuestionBeanParam;
import com.example.administrator.teacherclient.bean.homework.task.DataStringBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.CorrectService;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCommonService;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.fragment.homework.correcthomework.CommentHomeWorkFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.correcthomework.HomeWorkImageByQuestionFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.correcthomework.QusetionAnswerFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.correcthomework.QusetionBankAnswerFragment;
import com.example.administrator.teacherclient.ui.view.common.NoScrollViewPager;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.PopBottomView;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopDeleteTemplateConfirmWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopSoreValueWindowCorrect;
import com.example.administrator.teacherclient.ui.view.homework.correcthomework.CustomNestRadioGroup;
import com.example.administrator.teacherclient.ui.view.homework.correcthomework.ShowPopEraserSettingWindow;
import com.example.administrator.teacherclient.ui.view.homework.correcthomework.ShowPopPaintbrushSettingWindow;
import com.example.administrator.teacherclient.utils.CompressTask;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.LayoutColorUtil;
import com.example.administrator.teacherclient.utils.ScreenUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity for correcting one homework by question. The static instance field exposes the live
 * screen to other code, and navigation state is kept in the adapter positions together with
 * homeworkIdQuesionId and questionNum.
 */
public class HomeworkCorrectByQuesionActivity extends BaseActivity {


    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.all_score_TextView)
    TextView allScoreTextView;
    @BindView(R.id.this_score_TextView)
    TextView thisScoreTextView;
    @BindView(R.id.this_score_TextView_icon)
    TextView thisScoreTextViewIcon;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;

    /**
     * Full marks for the current question, set by setStuCommitQuestion and read by the zero, half
     * and full quick-score buttons.
     */
    private float mTotalScore;
    @BindView(R.id.left_LinearLayout)
    LinearLayout leftLinearLayout;
    /**
     * Set in onCreate to the latest created activity; cleared in onDestroy if it still points here.
     */
    public static HomeworkCorrectByQuesionActivity instance;

    /**
     * 题目列表
     */
    @BindView(R.id.listview_one)
    ListView mListViewQuestion;

    /**
     * 答题的学生
     */
    @BindView(R.id.listview_two)
    ListView mListViewStudent;


    @BindView(R.id.nextQuestion)
    TextView mTvNext;

    @BindView(R.id.prevQuestion)
    TextView mTvPrev;

    @BindView(R.id.questionNumber_TextView)
    TextView questionNumberTextView;

    @BindView(R.id.select_class_id)
    TextView selectClassId;

    private ListView mClassList;
    private String mClassName;
    private List<ClassInfoBean> classInfoBeanList;
    private Drawable noExcellentDrawable;
    private Drawable excellentDrawable;

    @BindView(R.id.title_show)
    TextView titleShow;

    /**
     * Single ButterKnife dispatcher for the toolbar, score shortcuts and navigation buttons; prev,
     * next and re-correct only act when BaseActivity's isFastClick lets the tap through, so rapid
     * repeated taps are dropped.
     */
    @OnClick({R.id.back_tv, R.id.tv_zero_score, R.id.tv_full_score_half, R.id.tv_full_score, R.id.this_score_btn,
            R.id.prevQuestion, R.id.nextQuestion, R.id.select_class_id_layout, R.id.homework_correct_postil, R.id.homework_correct_eraser,
            R.id.homework_correct_excellent, R.id.homework_correct_rating, R.id.homework_correct_answer,
            R.id.homework_correct_comment, R.id.tv_again_correct, R.id.btn_redo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                backExit(true);
                break;
            case R.id.tv_zero_score:
                HomeWorkImageByQuestionFragment.getInstance().setScore("0", true);
                break;
            case R.id.tv_full_score_half:
                //获取总分 取整
                float totalScore = Math.round(mTotalScore);
                //获取一半的分数
                float score = totalScore / 2;
                // The float is concatenated into a string, so the fragment receives text such as
                // 3.0 rather than 3; the true flag is passed for every quick-score button.
                HomeWorkImageByQuestionFragment.getInstance().setScore(score + "", true);
                break;
            case R.id.tv_full_score:
                // Full marks go to the fragment as the float's string form, for example 10.0 for a
                // ten-point question.
                HomeWorkImageByQuestionFragment.getInstance().setScore(mTotalScore + "", true);
                break;
            case R.id.this_score_btn:
                showScoreWindow();
                break;
            case R.id.prevQuestion:
                if (isFastClick()) {
                    prev();
                }
                break;
            case R.id.nextQuestion:
                if (isFastClick()) {
                    next();
                }
                break;
            case R.id.select_class_id_layout:
                // Any open class picker is dismissed first, then the picker is shown again from
                // the centre of the screen.
                if (mSelectClassPopupWindow != null && mSelectClassPopupWindow.isShowing()) {
                    mSelectClassPopupWindow.dismiss();
                }
                mSelectClassPopupWindow.showFromCenter();
                break;
            case R.id.homework_correct_postil:
                // Drawing is switched back on before the pen or eraser popup opens, so the chosen
                // tool can mark the image straight away.
                setStopDraw(false);
                correctPostil();
                break;
            case R.id.homework_correct_eraser:
                setStopDraw(false);
                correctEraser();
                break;
            case R.id.homework_correct_excellent:
                // Toggles the excellent flag of the submission currently held by the image
                // fragment: a stored value of 0 sends 1 to the server, and any other value sends
                // 0.
                String uid = SharePreferenceUtil.getUid(HomeworkCorrectByQuesionActivity.this);
                stuCommitQuestion = HomeWorkImageByQuestionFragment.getInstance().getCurCommitQuestion();
                stuCommitQuestion.getStudentName();
                if (stuCommitQuestion.getIsGood() == 0) {
                    LayoutColorUtil.changeCorrectLayoutBgColor(mlistLayout, homeworkCorrectExcellent);
                    // The fragment's flag, the toolbar icon and the local isGood field are only
                    // changed inside the request callback; any exception there is logged rather
                    // than thrown.
                    CorrectService.setExcellentHomework(this, stuCommitQuestion.getHomeworkStudentRelationId() + "", 1, uid, new RequestCallback() {
                        @Override
                        public void doCallback(ResultModel o) {
                            try {
                                HomeWorkImageByQuestionFragment.getInstance().setIsGood(1);
                                ToastUtil.showText("优秀作业设置成功！");
                                homeworkCorrectExcellentTv.setCompoundDrawables(excellentDrawable, null, null, null);
                                isGood = 1;
                            } catch (Exception e) {
                                Log.e("=====", "doCallback: ", e);
                            }
                        }
                    });
                } else {
                    LayoutColorUtil.changeCorrectLayoutBgColor(mlistLayout, homeworkCorrectExcellent);
                    CorrectService.setExcellentHomework(this, stuCommitQuestion.getHomeworkStudentRelationId() + "", 0, uid, new RequestCallback() {
                        @Override
                        public void doCallback(ResultModel o) {
                            try {
                                HomeWorkImageByQuestionFragment.getInstance().setIsGood(0);
                                ToastUtil.showText("取消优秀作业成功！");
                                homeworkCorrectExcellentTv.setCompoundDrawables(noExcellentDrawable, null, null, null);
                                isGood = 0;
                            } catch (Exception e) {
                                Log.e("=====", "doCallback: ", e);
                            }
                        }
                    });
                }
                break;
            case R.id.homework_correct_answer:
                correctAnswer();
                break;
            case R.id.homework_correct_comment:
                correctComment();
                break;
            case R.id.tv_again_correct:
                if (isFastClick())
                    showIsAgainCorrect();
                break;
            case R.id.btn_redo:
                showPopRedo();
                break;
            default:
                break;

        }
    }


    @BindView(R.id.homework_correct_excellent_tv)
    TextView homeworkCorrectExcellentTv;

    /**
     * Keeps the excellent icon in step with a submission chosen elsewhere; both the stored flag
     * and the icon are updated only once the TextView is bound, and any value other than 1 shows
     * the not-excellent icon.
     */
    public void setIsGood(int isGood) {
        if (homeworkCorrectExcellentTv != null) {
            this.isGood = isGood;
            if (isGood == 1) {
                homeworkCorrectExcellentTv.setCompoundDrawables(excellentDrawable, null, null, null);

            } else {
                homeworkCorrectExcellentTv.setCompoundDrawables(noExcellentDrawable, null, null, null);
            }
        }

    }

    /**
     * Opens the comment page (pager index 1) and reloads the comment fragment only when the
     * current student number differs from the one last loaded, so returning to the same student
     * keeps its comments; when page 1 is already shown nothing is reloaded.
     */
    private void correctComment() {
        stuCommitQuestion = HomeWorkImageByQuestionFragment.getInstance().getCurCommitQuestion();
        LayoutColorUtil.changeCorrectLayoutBgColor(mlistLayout, homeworkCorrectComment);
        if (viewPager.getCurrentItem() != 1) {
            viewPager.setCurrentItem(1);
            String newHomeworkStudentRealtionId = stuCommitQuestion.getStudntNo();
            if (!newHomeworkStudentRealtionId.equals(homeworkStudentRealtionId)) {
                homeworkStudentRealtionId = newHomeworkStudentRealtionId;
                ((CommentHomeWorkFragment) mFragments.get(1)).refreshData(homeworkId, homeworkStudentRealtionId, stuCommitQuestion.getHomeworkStudentRelationId());
            }
        }
    }

    /**
     * Asks for confirmation only when the image fragment reports an existing correction;
     * confirming clears it through setAgainCorrect and returns the pager to the annotation page
     * without opening the pen popup.
     */
    private void showIsAgainCorrect() {
        boolean isHave = HomeWorkImageByQuestionFragment.getInstance().isHave(true);
        if (isHave) {
            ShowPopDeleteTemplateConfirmWindow showPopDeleteTemplateConfirmWindow = new ShowPopDeleteTemplateConfirmWindow(this, new EventHandlingInterface() {
                @Override
                public void onHandle(Object object, boolean isLogin) {
                    HomeWorkImageByQuestionFragment.getInstance().setAgainCorrect();
                    reCorrectPostil();
                }
            }, getString(R.string.ok), getString(R.string.txt_is_again_correct));
            showPopDeleteTemplateConfirmWindow.showAtLocationPopupWindow(allScoreTextView);
        }
    }

    /**
     * mSelectClassPopupWindow：选择班级的popup
     */
    private PopBottomView mSelectClassPopupWindow;
    /**
     * Local copy of the current submission's excellent flag: 1 for excellent and 0 otherwise.
     */
    private int isGood;

    @BindView(R.id.correct_done_tv)
    TextView correctDoneTv;
    private Activity context;

    private String homeworkName;
    private String homeworkId;
    /**
     * Homework type from the intent; 1 selects the question-bank answer fragment and any other
     * value, including the default 0, selects the plain answer fragment.
     */
    private int homeworkType;
    private int scoreSettingFlag;
    /**
     * Student number last loaded into the comment fragment; it stays null until the comment page
     * is first opened.
     */
    private String homeworkStudentRealtionId;

    @BindView(R.id.homework_correct_rating)
    LinearLayout homeworkCorrectRating;

    /**
     * The order of steps matters: views are bound before any setter touches them, adapters exist
     * before the first list request returns, and the class popup's list view is created before
     * getClassDate's callback fills it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homerwork_correct_question);
        ButterKnife.bind(this);
        // Publishes this screen through the static field; onDestroy clears it only if it still
        // points at this activity.
        instance = this;
        context = this;
        homeworkName = getIntent().getStringExtra("homeworkName");
        homeworkId = getIntent().getStringExtra("homeworkId");
        homeworkType = getIntent().getIntExtra("homeworkType", 0);
        scoreSettingFlag = getIntent().getIntExtra("scoreSettingFlag", 0);
        mClassId = getIntent().getStringExtra("classId");
        // The launch class id is saved through SharePreferenceUtil, and it is saved again whenever
        // getStudentOrQuestionList adopts a different class.
        SharePreferenceUtil.setAssClassId(mClassId);
        //实例化图片资源
        noExcellentDrawable = getResources().getDrawable(R.drawable.icon_excellent_selected);
        // Bounds are set here because setCompoundDrawables draws a drawable at its bounds, and a
        // drawable without bounds would not appear.
        noExcellentDrawable.setBounds(0, 0, noExcellentDrawable.getMinimumWidth(), noExcellentDrawable.getMinimumHeight());

        excellentDrawable = getResources().getDrawable(R.drawable.icon_excellent);
        excellentDrawable.setBounds(0, 0, excellentDrawable.getMinimumWidth(), excellentDrawable.getMinimumHeight());


        // The title and the initial excellent flag are seeded from whatever submission the
        // fragment singleton holds when the screen opens.
        stuCommitQuestion = HomeWorkImageByQuestionFragment.getInstance().getCurCommitQuestion();
        titleShow.setText(stuCommitQuestion.getStudentName());
        // The buttons start as previous question and next person, which is the labelling
        // setPrevAndNextTextView gives the first of several students.
        setTvPrevTxt(UiUtil.getString(R.string.txt_prev_question));
        setTvNextTxt(UiUtil.getString(R.string.txt_next_person));


        isGood = stuCommitQuestion.getIsGood();
        initViewAdapter();
        initView();
        //获取题列表
        getStudentOrQuestionList(true, mClassId, false);
        // The class picker layout is inflated once; initPop wraps it in the popup and
        // bindPopChildView looks up its list view for getClassDate to fill.
        View popView = getLayoutInflater().inflate(R.layout.pop_list_to_be_changed, null);
        initPop(popView);
        bindPopChildView(popView);
        getClassDate();

    }

    /**
     * The null checks make these label and colour setters do nothing while the TextViews are
     * unbound.
     */
    public void setTvPrevTxt(String txt) {
        if (null != mTvPrev) {
            mTvPrev.setText(txt);
        }
    }

    public void setTvNextTxt(String txt) {
        if (null != mTvNext) {
            mTvNext.setText(txt);
        }
    }

    public void setTvPrevTxtColor(int color) {
        if (null != mTvPrev) {
            mTvPrev.setTextColor(UiUtil.getColor(color));
        }
    }

    public void setTvNextTxtColor(int color) {
        if (null != mTvNext) {
            mTvNext.setTextColor(UiUtil.getColor(color));
        }
    }


    public void setViewVisibility(View view, int visibility) {
        if (null != view) {
            view.setVisibility(visibility);
        }
    }

    public void setPrevAndNextTextView2() {
    }

    /**
     * Decides what the previous and next buttons mean and which one is greyed. With a single
     * student both buttons move by question. With several students the first one offers previous
     * question and next person, the last one offers previous person and next question, and a
     * middle one moves by person. t_text_gray marks the end where prev() or next() only shows a
     * toast. Example: 3 questions and 4 students, at question 0 and student 0, give previous
     * question in dark grey and next person in light grey.
     */
    public void setPrevAndNextTextView() {

        // While the student list is empty nothing changes, so the labels keep whatever they showed
        // before.
        if (mListDataStudent != null && mListDataStudent.size() > 0) {
            //如果答题的学生只有1个，就应该去批下一个问题
            if (mListDataStudent.size() == 1) {
                setTvPrevTxt(UiUtil.getString(R.string.txt_prev_question));
                setTvNextTxt(UiUtil.getString(R.string.txt_next_question));
                //只有1道题，既是第一题也是最后一题
                if (mListDataQuestion.size() == 1) {
                    setTvPrevTxtColor(R.color.t_text_gray);
                    setTvNextTxtColor(R.color.t_text_gray);
                } else {
                    setTvPrevTxtColor(R.color.t_light_gray);
                    setTvNextTxtColor(R.color.t_light_gray);
                    //第一题
                    if (mAdapterQuestion.getCurrentPosition() == 0) {
                        setTvPrevTxtColor(R.color.t_text_gray);
                        //最后一题
                    } else if (mAdapterQuestion.getCurrentPosition() == mListDataQuestion.size() - 1) {
                        setTvNextTxtColor(R.color.t_text_gray);
                    }
                }

                //批改的学生是多个
            } else {
                // Both buttons are reset to light grey first, so only the end checked below ends
                // up dark grey.
                setTvPrevTxtColor(R.color.t_light_gray);
                setTvNextTxtColor(R.color.t_light_gray);
                //最后一个学生
                if (mAdapterStudent.getCurrentPosition() == mListDataStudent.size() - 1) {
                    setTvNextTxt(UiUtil.getString(R.string.txt_next_question));
                    setTvPrevTxt(UiUtil.getString(R.string.txt_prev_person));
                    if (mAdapterQuestion.getCurrentPosition() == mListDataQuestion.size() - 1) {
                        setTvNextTxtColor(R.color.t_text_gray);
                    }
                } else if (mAdapterStudent.getCurrentPosition() == 0) {
                    setTvNextTxt(UiUtil.getString(R.string.txt_next_person));
                    setTvPrevTxt(UiUtil.getString(R.string.txt_prev_question));
                    if (mAdapterQuestion.getCurrentPosition() == 0) {
                        setTvPrevTxtColor(R.color.t_text_gray);
                    }
                } else {
                    setTvNextTxt(UiUtil.getString(R.string.txt_next_person));
                    setTvPrevTxt(UiUtil.getString(R.string.txt_prev_person));
                }

            }
        }
    }

    /**
     * The six toolbar layouts that LayoutColorUtil receives together with the one to show as
     * selected.
     */
    List<LinearLayout> mlistLayout;

    /**
     * viewpager ，此处有三个fragment
     */
    private List<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.homework_correct_comment)
    LinearLayout homeworkCorrectComment;
    @BindView(R.id.homework_correct_answer)
    LinearLayout homeworkCorrectAnswer;

    @BindView(R.id.homework_correct_excellent)
    LinearLayout homeworkCorrectExcellent;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.homework_correct_eraser)
    LinearLayout homeworkCorrectEraser;
    @BindView(R.id.homework_correct_postil)
    LinearLayout homeworkCorrectPostil;
    private PagerAdapter pagerAdapter;

    /**
     * The order in which fragments are added fixes the pager indices used throughout the class: 0
     * is image annotation, 1 is comments and 2 is the answer page.
     */
    private void initView() {
        mlistLayout = new ArrayList<>();
        mlistLayout.add(homeworkCorrectPostil);
        mlistLayout.add(homeworkCorrectEraser);
        mlistLayout.add(homeworkCorrectExcellent);
        mlistLayout.add(homeworkCorrectRating);
        mlistLayout.add(homeworkCorrectAnswer);
        mlistLayout.add(homeworkCorrectComment);

        mFragments.add(HomeWorkImageByQuestionFragment.getInstance());
        mFragments.add(CommentHomeWorkFragment.getInstance());
        // 需要判断一下是什么类型的作业，如果是题库必须要加载不同的fragment
        if (homeworkType == 1)
            mFragments.add(QusetionBankAnswerFragment.getInstance());
        else
            mFragments.add(QusetionAnswerFragment.getInstance());

        pagerAdapter = new PagerAdapter(getSupportFragmentManager());

        viewPager.setNoScroll(true);
        // The offscreen limit equals the page count, so all three fragments stay attached while
        // the teacher switches between them.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setAdapter(pagerAdapter);
        // curFragmentPostion is still 0 here, so the pager opens on the annotation page, and the
        // postil button is highlighted to match.
        viewPager.setCurrentItem(curFragmentPostion);

        //设置初始选中的批改按钮样式
        LayoutColorUtil.changeCorrectLayoutBgColor(mlistLayout, homeworkCorrectPostil);
    }

    /**
     * @param popView 初始化popwindow
     */
    private void initPop(View popView) {

        // The class picker is a third of the screen width wide and as tall as its content; it is
        // focusable so it can take touches and dismiss properly.
        mSelectClassPopupWindow = new PopBottomView(popView, ScreenUtil.getWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);

        mSelectClassPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mSelectClassPopupWindow.setTouchable(true);
        // 设置Popuwindow焦点获取
        mSelectClassPopupWindow.setFocusable(true);

    }

    /**
     * mClassList must be assigned here, before getClassDate's callback runs, because that callback
     * sets its adapter and click listener.
     */
    private void bindPopChildView(View popView) {
        TextView back = (TextView) popView.findViewById(R.id.list_to_be_changed_back);
        TextView sure = (TextView) popView.findViewById(R.id.list_to_be_changed_cancel);
        mClassList = (ListView) popView.findViewById(R.id.lv_list_to_be_changed);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The cancel control only closes the picker; the class selection is unchanged.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectClassPopupWindow.dismiss();

            }
        });
    }


    /**
     * 班级id
     */
    private String mClassId;

    /**
     * Loads the classes that received this homework, fills the picker and sets the header to the
     * name of the launch class. Any exception while reading the JSON is caught, so the picker
     * keeps whatever entries were added before the failure.
     */
    private void getClassDate() {
        classInfoBeanList = new ArrayList<>();

        CorrectService.getHomeworkClassList(this, homeworkId + "", new RequestCallback() {

            @Override
            public void doCallback(ResultModel o) {
                try {
                    JSONArray jsonArray = (JSONArray) o.getData();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject classInfoBean = jsonArray.getJSONObject(i);
                        String className = classInfoBean.getString("className");
                        String classIdCurrent = classInfoBean.getString("classId");
                        // Only the entry whose id equals the current class id sets the header
                        // text; if none matches, the header keeps its layout text.
                        if (mClassId != null && mClassId.equals(classIdCurrent)) {
                            selectClassId.setText(className);
                        }

                        classInfoBeanList.add(new ClassInfoBean(classIdCurrent, className));
                    }
                    mClassList.setAdapter(new SelectClassPopupWindowAdapter(classInfoBeanList, HomeworkCorrectByQuesionActivity.this));
                    /**
                     * 选择班级的点击事件
                     */
                    mClassList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                          @Override
                                                          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                              //选择了不同的班级才切换
                                                              if (!mClassId.equals(classInfoBeanList.get(position).getClassId())) {
                                                                  int posQues = mAdapterQuestion.getCurrentPosition();
                                                                  int posStu = mAdapterStudent.getCurrentPosition();
                                                                  String classId = classInfoBeanList.get(position).getClassId();
                                                                  mClassName = classInfoBeanList.get(position).getClassName();
                                                                  commitData(false, classId, posQues, posStu, 0);
                                                              }
                                                              mSelectClassPopupWindow.dismiss();
                                                          }
                                                      }
                    );
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Builds an exit warning from the two adapters' getCorrectedCount values, and a positive
     * student count wins over the question count. back true selects the interrupted-by-back
     * wording and false the after-submit wording. Example: counts of 2 students and 5 questions
     * give the student message. When both counts are 0, a correction still held in the image
     * fragment triggers the unsubmitted prompt; otherwise the screen exits at once.
     */
    private void backExit(boolean back) {
        String str = "";
        int isBack = 0;

        int allPeopleNum = mAdapterStudent.getCorrectedCount();

        int allQuestionCount = mAdapterQuestion.getCorrectedCount();
        //返回键退出
        if (back) {
            if (allPeopleNum > 0) {
                str = getString(R.string.also) + getString(R.string.student_was_not_corrected_and_the_correction_was_interrupted);
                isBack = allPeopleNum;
            } else if (allQuestionCount > 0) {
                str = getString(R.string.also) + getString(R.string.question_was_not_corrected_and_the_correction_was_interrupted);
                isBack = allQuestionCount;
            }

            //提交后退出
        } else {
            if (allPeopleNum > 0) {
                str = getString(R.string.also) + getString(R.string.student_was_not_corrected_and_the_correction_was_interrupted_commit);
                isBack = allPeopleNum;
            } else if (allQuestionCount > 0) {
                str = getString(R.string.also) + getString(R.string.question_was_not_corrected_and_the_correction_was_interrupted_commit);
                isBack = allQuestionCount;
            }

        }


        if (isBack > 0) {
            showPopPrompt(str);

        } else {

            //画了东西，但是没提交
            if (HomeWorkImageByQuestionFragment.getInstance().isHasCorrect()) {
                str = getString(R.string.txt_correct_not_commit);
                showPopPrompt(str);

                //没画东西，正常退出

            } else {
                exit();
            }
        }
    }

    /**
     * 弹窗，确认后退出
     *
     * @param str
     */
    private void showPopPrompt(String str) {
        // Shows a confirmation popup whose confirm action calls exit(), so every warning path can
        // still leave the screen once the teacher confirms.
        ShowPopDeleteTemplateConfirmWindow showPopDeleteTemplateConfirmWindow = new ShowPopDeleteTemplateConfirmWindow(this, new EventHandlingInterface() {
            @Override
            public void onHandle(Object object, boolean isLogin) {
                exit();
            }
        }, "提示", str);
        showPopDeleteTemplateConfirmWindow.showAtLocationPopupWindow();
    }

    /**
     * 弹窗，确认后将当前学生的作业打回重做
     */
    private void showPopRedo() {
        // Returns early when there are no students or the fragment holds no current submission, so
        // the name lookup below always has a row to read.
        if (mListDataStudent.size() == 0) {
            return;
        }
        final StuCommitQuestion stuCommitQuestion = HomeWorkImageByQuestionFragment.getInstance().getCurCommitQuestion();

        if (null == stuCommitQuestion) {
            return;
        }

        // The name shown in the question comes from the student row at the adapter's current
        // position, while the request uses the student number from the fragment's submission.
        String studentName = mListDataStudent.get(mAdapterStudent.getCurrentPosition()).getName();
        ShowPopDeleteTemplateConfirmWindow showPopDeleteTemplateConfirmWindow = new ShowPopDeleteTemplateConfirmWindow(this, new EventHandlingInterface() {
            @Override
            public void onHandle(Object object, boolean isLogin) {
                HomeWorkImageByQuestionFragment.getInstance().showLoading();

                // Reassigns the homework for this student; success needs a successful meta and
                // data equal to 1, and any other response only shows the failure toast and hides
                // the loading indicator.
                new HttpImpl().reassignHomework(homeworkId, stuCommitQuestion.getStudntNo(), homeworkName, null, new HttpInterface() {
                    @Override
                    public void success(String response) {
                        DataStringBean bean = new Gson().fromJson(response, DataStringBean.class);
                        if (null != bean && null != bean.getMeta() && bean.getMeta().isSuccess() && "1".equals(bean.getData())) {
                            ToastUtil.showText(R.string.txt_redo_succes);
                            // Reloads both lists with isClickRedo true, so if no submitted
                            // questions remain for the class the activity finishes itself.
                            getStudentOrQuestionList(true, mClassId, true);
                        } else {
                            ToastUtil.showText(R.string.txt_fail);
                            HomeWorkImageByQuestionFragment.getInstance().hideLoading();
                        }
                    }

                    @Override
                    public void fail(String str) {
                        HomeWorkImageByQuestionFragment.getInstance().hideLoading();
                    }

                    @Override
                    public void netError() {
                        HomeWorkImageByQuestionFragment.getInstance().hideLoading();
                    }
                });
            }
        }, "提示", "是否确定将" + studentName + "的作业打回重做？");
        showPopDeleteTemplateConfirmWindow.showAtLocationPopupWindow();
    }

    /**
     * 正常退出
     */
    private void exit() {
        // Result code 1 is returned to the launching screen on every path through this method,
        // including the confirmed warnings.
        setResult(1);
        finish();
    }

    /**
     * 点击系统返回键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to backExit so the unsubmitted-work warnings apply; every other
        // key goes to the default handling.
        boolean is = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backExit(true);
            is = false;
        } else {
            is = super.onKeyDown(keyCode, event);
        }

        return is;

    }


    /**
     * An empty string hides the score icon; null or any non-empty text leaves it visible next to
     * the score.
     */
    public void setGetScore(String getScore) {
        if (null != thisScoreTextView) {
            thisScoreTextView.setText("" + getScore);
            if (getScore != null && getScore.length() == 0) {
                thisScoreTextViewIcon.setVisibility(View.INVISIBLE);
            } else {
                thisScoreTextViewIcon.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Written only by PagerAdapter.getItem when the pager asks for a page, and read by
     * correctPostil and correctEraser to decide whether to switch back to page 0.
     */
    private int curFragmentPostion = 0;

    /**
     * Public entry point for switching pages; whatever the position, it highlights the annotation
     * button.
     */
    public final void setViewPagerCurrentItem(int position) {
        viewPager.setCurrentItem(position);
        LayoutColorUtil.changeCorrectLayoutBgColor(mlistLayout, homeworkCorrectPostil);
    }

    /**
     * Opens the answer page (index 2) and refreshes it only when switching to it, using whichever
     * answer fragment initView added for this homework type.
     */
    private void correctAnswer() {
        LayoutColorUtil.changeCorrectLayoutBgColor(mlistLayout, homeworkCorrectAnswer);
        if (viewPager.getCurrentItem() != 2) {
            viewPager.setCurrentItem(2);
            if (homeworkType == 1)
                QusetionBankAnswerFragment.getInstance().refreshData(homeworkId, homeworkType);
            else
                QusetionAnswerFragment.getInstance().refreshData(homeworkId, homeworkType);
        }
    }

    //重新批改
    private void reCorrectPostil() {
        // Highlights the annotation button and returns to page 0 without opening the pen popup,
        // unlike correctPostil.
        LayoutColorUtil.changeCorrectLayoutBgColor(mlistLayout, homeworkCorrectPostil);
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Label of the last eraser size chosen (1X, 2X or 3X), passed to each new eraser popup; it is
     * cleared when the pen is chosen or the canvas is cleared.
     */
    private String eraserType = "";

    /**
     * Choosing the pen clears the eraser label, returns to the image page if needed, closes any
     * eraser popup, and builds a new pen popup each time before showing it under the button.
     */
    private void correctPostil() {
        eraserType = "";
        LayoutColorUtil.changeCorrectLayoutBgColor(mlistLayout, homeworkCorrectPostil);
        if (curFragmentPostion != 0) {
            viewPager.setCurrentItem(0);
            HomeWorkImageByQuestionFragment.getInstance().showImg();
        }
        if (null != showPopEraserSettingWindow) {
            showPopEraserSettingWindow.canclePopUpWindow();
        }
        initPenPop();
        showPopPaintbrushSettingWindow.showAsBottom(homeworkCorrectPostil, topLayout);
    }

    private ShowPopEraserSettingWindow showPopEraserSettingWindow;
    /**
     * Pen label passed to each new pen popup; choosing the eraser resets it to an empty string.
     */
    private String penType = "";

    private ShowPopPaintbrushSettingWindow showPopPaintbrushSettingWindow;

    /**
     * Mirror of correctPostil for the eraser: it clears the pen label, closes any pen popup, and
     * builds and shows a new eraser popup.
     */
    private void correctEraser() {
        penType = "";
        LayoutColorUtil.changeCorrectLayoutBgColor(mlistLayout, homeworkCorrectEraser);
        if (curFragmentPostion != 0) {
            viewPager.setCurrentItem(0);
            HomeWorkImageByQuestionFragment.getInstance().showImg();
        }
        if (null != showPopPaintbrushSettingWindow) {
            showPopPaintbrushSettingWindow.canclePopUpWindow();
        }
        initEraserPop();
        showPopEraserSettingWindow.showAsBottom(homeworkCorrectEraser, topLayout);
    }

    /**
     * 橡皮擦设置弹窗：1X/2X/3X 大小、上一步、下一步、清除
     */
    private void initEraserPop() {
        // Each eraser option sets paint type 1 with a size of 5, 10 or 30 for 1X, 2X and 3X; clear
        // wipes the canvas; up-step runs undo; and any other control, including the next-step one,
        // runs redo. The popup closes after every click.
        showPopEraserSettingWindow = new ShowPopEraserSettingWindow(context, 2, eraserType, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeWorkImageByQuestionFragment homeWorkImageFragment = (HomeWorkImageByQuestionFragment) mFragments.get(0);
                switch (v.getId()) {
                    case R.id.clear_all_tv:
                        homeWorkImageFragment.getQuestionImgIv().clear();
                        eraserType = "";
                        break;
                    case R.id.erasure_1_iv:
                        homeWorkImageFragment.getQuestionImgIv().setPaintType(1);
                        homeWorkImageFragment.getQuestionImgIv().setEraserPaintSize(5);
                        eraserType = "1X";
                        break;
                    case R.id.erasure_2_iv:
                        homeWorkImageFragment.getQuestionImgIv().setPaintType(1);
                        homeWorkImageFragment.getQuestionImgIv().setEraserPaintSize(10);
                        eraserType = "2X";
                        break;
                    case R.id.erasure_3_iv:
                        homeWorkImageFragment.getQuestionImgIv().setPaintType(1);
                        homeWorkImageFragment.getQuestionImgIv().setEraserPaintSize(30);
                        eraserType = "3X";
                        break;
                    case R.id.up_step_tv:
                        homeWorkImageFragment.getQuestionImgIv().undo();
                        break;
                    default:
                        homeWorkImageFragment.getQuestionImgIv().redo();
                        break;
                }
                if (null != showPopEraserSettingWindow) {
                    showPopEraserSettingWindow.canclePopUpWindow();
                }
            }
        }, 0);
    }

    /**
     * 画笔设置弹窗：笔的粗细（tag 为大小）和颜色（tag 为颜色值）
     */
    private void initPenPop() {
        // A pen size comes from the clicked view's tag, which must hold an integer string or
        // parseInt throws; a colour comes from the checked radio's tag string. Both switch the
        // canvas to paint type 0 and close the popup.
        showPopPaintbrushSettingWindow = new ShowPopPaintbrushSettingWindow(context, penType, 2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeWorkImageByQuestionFragment homeWorkImageFragment = (HomeWorkImageByQuestionFragment) mFragments.get(0);
                int size = Integer.parseInt(v.getTag().toString());
                homeWorkImageFragment.getQuestionImgIv().setPaintType(0);
                homeWorkImageFragment.getQuestionImgIv().setPaintSize(size);
                if (null != showPopPaintbrushSettingWindow) {
                    showPopPaintbrushSettingWindow.canclePopUpWindow();
                }
            }
        }, new CustomNestRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CustomNestRadioGroup group, int checkedId) {
                group.check(checkedId);
                HomeWorkImageByQuestionFragment homeWorkImageFragment = (HomeWorkImageByQuestionFragment) mFragments.get(0);
                String color = (String) group.findViewById(checkedId).getTag();
                homeWorkImageFragment.getQuestionImgIv().setPaintType(0);
                homeWorkImageFragment.getQuestionImgIv().setPaintColor(color);
                if (null != showPopPaintbrushSettingWindow) {
                    showPopPaintbrushSettingWindow.canclePopUpWindow();
                }
            }
        }, 0);
    }

    /**
     * Opens the score keypad only when the fragment has a correction. The full marks come from the
     * header text and the starting value from the fragment's score. Confirming writes the new
     * value, and cancelling writes the previous score back, both with the false flag.
     */
    private void showScoreWindow() {
        if (HomeWorkImageByQuestionFragment.getInstance().isHave(true)) {
            ShowPopSoreValueWindowCorrect showPopSoreValueWindow = new ShowPopSoreValueWindowCorrect(context, thisScoreTextView, leftLinearLayout,
                    allScoreTextView.getText().toString().trim(), HomeWorkImageByQuestionFragment.getInstance().getScore(),
                    new ShowPopSoreValueWindowCorrect.SetScoreValueInterface() {
                        @Override
                        public void setValue(String value) {
                            HomeWorkImageByQuestionFragment.getInstance().setScore(value, false);
                        }
                    }, new ShowPopSoreValueWindowCorrect.CancelScoreValueInterface() {
                        @Override
                        public void cancelIntput(String oldScore) {
                            HomeWorkImageByQuestionFragment.getInstance().setScore(oldScore, false);
                        }
                    });
            // The window was created just above, so this closes any popup it already shows before
            // it is anchored on the score text.
            if (showPopSoreValueWindow.popupWindow != null && showPopSoreValueWindow.popupWindow.isShowing()) {
                showPopSoreValueWindow.cancelPopWindow();
            }
            showPopSoreValueWindow.showPopWindow(thisScoreTextView);
        }
    }


    /**
     * Replaces the current submission and refreshes the full-marks header; the quick-score buttons
     * depend on the mTotalScore set here.
     */
    public void setStuCommitQuestion(StuCommitQuestion stuCommitQuestion) {
        this.stuCommitQuestion = stuCommitQuestion;
        mTotalScore = stuCommitQuestion.getQuestionScore();
        allScoreTextView.setText("" + mTotalScore);
    }

    public void setQuestionNum(int peopleNum, int totalPeopleNum, int upPgNum) {
    }

    /**
     * Passes the drawing on/off state straight to the image fragment; false lets the teacher draw.
     */
    private void setStopDraw(boolean is) {
        HomeWorkImageByQuestionFragment.getInstance().setStopDraw(is);
    }

    /**
     * 批改学生的情况
     */

    StuCommitQuestion stuCommitQuestion;

    /**
     * Runs after a successful submission: it turns off note painting, clears the stroke data and
     * picture ids, and records the submitted score through setNotCorrectedScore so it is not
     * submitted again as new work.
     */
    private void resetStatus() {
        //清除对应涂的点值
        HomeWorkImageByQuestionFragment.getInstance().setPaintNotesStatus(false);
        HomeWorkImageByQuestionFragment.getInstance().clearDrawPaintData();
        HomeWorkImageByQuestionFragment.getInstance().resetImgListPicId();
        //保存本次成绩
        HomeWorkImageByQuestionFragment.getInstance().setNotCorrectedScore(HomeWorkImageByQuestionFragment.getInstance().getScore());
    }

    /**
     * 保存当前批注图片后提交当前学生的批改
     */
    private void commitCurrentHomeWork(final boolean isShowDialog) {
        HomeWorkImageByQuestionFragment.getInstance().showLoading();
        HomeWorkImageByQuestionFragment.getInstance().saveNowImgFile(new CompressTask.CompressCallBack() {
            @Override
            public void success(File tmpFile) {
                stuCommitQuestion = HomeWorkImageByQuestionFragment.getInstance().getCurCommitQuestion();
                final List<File> pzImgFileList = HomeWorkImageByQuestionFragment.getInstance().getImgFiles();
                String userUid = SharePreferenceUtil.getValue(HomeworkCorrectByQuesionActivity.this, "uid");
                CorrectService.commitTeacherCorrectByQuestion(isShowDialog, HomeworkCorrectByQuesionActivity.this, stuCommitQuestion.getHomeworkStudentRelationId() + "", userUid, pzImgFileList, stuCommitQuestion, new RequestCallback() {
                    @Override
                    public void doCallback(ResultModel o) {
                        DataStringBean dataStringBean = (DataStringBean) o.getData();
                        // Failure here covers a missing bean, a missing or unsuccessful meta, or
                        // empty data; the toast names the student at the current list position.
                        if (null == dataStringBean || null == dataStringBean.getMeta() || !dataStringBean.getMeta().isSuccess() || TextUtils.isEmpty(dataStringBean.getData())) {
                            HomeWorkImageByQuestionFragment.getInstance().hideLoading();
                            mStudentName = mListDataStudent.get(mAdapterStudent.getCurrentPosition()).getName();
                            ToastUtil.showText(mStudentName + getString(R.string.txt_commit_homework_fail));
                        } else {
                            //提交作业奖励积分
                            PersonalCommonService.addIntergral(MyApplication.getContext(), Constants.ADD_INTEGRAL_CORRECTING_IN_CLASS_TEST);
                            resetStatus();
                            // 如果还没标记为已批改，修改这个的状态
                            if (TextUtils.isEmpty(mListDataStudent.get(mAdapterStudent.getCurrentPosition()).getCorrected())) {
                                mListDataStudent.get(mAdapterStudent.getCurrentPosition()).setCorrected("批");
                                // When the student adapter's getCorrectedCount reaches 0 after
                                // this marking, the current question's corrected field is set to 0
                                // as well.
                                if (mAdapterStudent.getCorrectedCount() == 0) {
                                    mListDataQuestion.get(mAdapterQuestion.getCurrentPosition()).setCorrected("0");
                                }
                                getStudentOrQuestionList(true, mClassId, false);
                            } else {
                                HomeWorkImageByQuestionFragment.getInstance().hideLoading();
                            }
                            backExit(false);
                        }
                    }
                });
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 提交当前学生的批改，然后刷新列表
     */
    private void commitTeacherCorrectByQuestion(final boolean isShowDialog, final String classId, final int pos) {
        stuCommitQuestion = HomeWorkImageByQuestionFragment.getInstance().getCurCommitQuestion();
        List<File> pzImgFileList = HomeWorkImageByQuestionFragment.getInstance().getImgFiles();
        String userUid = SharePreferenceUtil.getValue(this, "uid");
        CorrectService.commitTeacherCorrectByQuestion(isShowDialog, this, stuCommitQuestion.getHomeworkStudentRelationId() + "", userUid, pzImgFileList, stuCommitQuestion, new RequestCallback() {
            @Override
            public void doCallback(ResultModel o) {
                DataStringBean dataStringBean = (DataStringBean) o.getData();
                if (null == dataStringBean || null == dataStringBean.getMeta() || !dataStringBean.getMeta().isSuccess() || "0".equals(dataStringBean.getData())) {
                    // mStudentName names the student being left; currentQuestion and
                    // currentStudent set it before they call commitData.
                    ToastUtil.showText(mStudentName + getString(R.string.txt_commit_homework_fail));
                } else {
                    //提交作业奖励积分
                    PersonalCommonService.addIntergral(MyApplication.getContext(), Constants.ADD_INTEGRAL_CORRECTING_IN_CLASS_TEST);
                    resetStatus();
                }
                getStudentOrQuestionList(true, classId, false);
            }
        });
    }

    /**
     * 当前
     *
     * @param isChangeType （0 班级改变 1切换学生，2切换题目）
     * @param classId
     */
    private void refreshData(int isChangeType, String classId) {
        if (isChangeType == 0) {
            getStudentOrQuestionList(true, classId, false);
        } else if (isChangeType == 1) {
            setPrevAndNextTextView();
            HomeWorkImageByQuestionFragment.getInstance().refreshData(homeworkId, mListDataStudent.get(mAdapterStudent.getCurrentPosition()).getStudentCommitId(), questionNum);
        } else if (isChangeType == 2) {
            homeworkIdQuesionId = mListDataQuestion.get(mAdapterQuestion.getCurrentPosition()).getHomeworkQuestionId();
            questionNum = mListDataQuestion.get(mAdapterQuestion.getCurrentPosition()).getQuestionNum();
            getStudentListByQuestion(true);
        }
    }

    /**
     * position：切换前题目的位置
     * pos：切换前学生的位置
     * isChangeType切换到下一页的类型
     */
    private void commitData(final boolean isSave, final String classId, final int position, final int pos, int isChangeType) {
        HomeWorkImageByQuestionFragment.getInstance().showLoading();
        //修改批改按钮样式
        reCorrectPostil();
        HomeWorkImageByQuestionFragment.getInstance().saveNowImgFile(new CompressTask.CompressCallBack() {
            @Override
            public void success(File tmpFile) {
                // 本地有批改且已打分才进行提交
                if (HomeWorkImageByQuestionFragment.getInstance().isHave(false)) {
                    if (HomeWorkImageByQuestionFragment.getInstance().isHasCorrect() && !TextUtils.isEmpty(HomeWorkImageByQuestionFragment.getInstance().getScore())) {
                        commitTeacherCorrectByQuestion(isSave, classId, pos);
                    } else {
                        refreshData(isChangeType, classId);
                    }
                    // 学生尚未标记为已批改，则调用提交批改
                } else if (mListDataStudent.size() > pos && TextUtils.isEmpty(mListDataStudent.get(pos).getCorrected())) {
                    commitTeacherCorrectByQuestion(isSave, classId, pos);
                } else {
                    refreshData(isChangeType, classId);
                }

            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * The done button requires a score before anything else. With local work it submits only if
     * something was drawn, otherwise it goes to the exit warnings. Without local work it submits
     * only when the current student is still unmarked.
     */
    @OnClick(R.id.correct_done_tv)
    public void onViewClicked() {
        if (isFastClick()) {
            if (TextUtils.isEmpty(HomeWorkImageByQuestionFragment.getInstance().getScore())) {
                showPopPrompt(getString(R.string.txt_not_score_edit));
            } else {
                boolean on = HomeWorkImageByQuestionFragment.getInstance().isHave(false);
                if (on) {
                    if (HomeWorkImageByQuestionFragment.getInstance().isHasCorrect()) {
                        commitCurrentHomeWork(false);
                    } else {
                        backExit(false);
                    }
                } else {
                    int pos = mAdapterStudent.getCurrentPosition();
                    if (mListDataStudent.size() > pos && TextUtils.isEmpty(mListDataStudent.get(mAdapterStudent.getCurrentPosition()).getCorrected())) {
                        commitCurrentHomeWork(false);
                    } else {
                        backExit(false);
                    }
                }
            }


        }
    }

    /**
     * 上一题或上一个
     */
    public void prev() {
        // With either list empty there is nothing to navigate; the same guard lets the adapter
        // positions below be read as valid indices.
        if (mListDataQuestion.size() == 0 || mListDataStudent.size() == 0) {
            return;
        }
        //如果当前位置为第一题的第一个
        if (mAdapterQuestion.getCurrentPosition() == 0 && mAdapterStudent.getCurrentPosition() == 0) {
            ToastUtil.showText(R.string.txt_first_question);
        } else {
            // The direction is chosen by comparing the button label with the localized strings, so
            // setPrevAndNextTextView must have run for the current position; an unrecognised label
            // does nothing.
            if (mTvPrev.getText().toString().equals(UiUtil.getString(R.string.txt_prev_question))) {
                // Example: at question 2 and student 0 the label reads previous question, so
                // question 1 is selected and the student position resets to 0 in currentQuestion.
                int currentQuestion = mAdapterQuestion.getCurrentPosition() - 1;
                currentQuestion(currentQuestion);
            } else if (mTvPrev.getText().toString().equals(UiUtil.getString(R.string.txt_prev_person))) {
                int currentStudent = mAdapterStudent.getCurrentPosition() - 1;
                currentStudent(currentStudent);
            }
        }
    }

    /**
     * 下一题或下一个
     */
    public void next() {
        if (mListDataQuestion.size() == 0 || mListDataStudent.size() == 0) {
            return;
        }
        //如果当前位置为最后一题的最后一个
        if (mAdapterQuestion.getCurrentPosition() == mListDataQuestion.size() - 1 && mAdapterStudent.getCurrentPosition() == mListDataStudent.size() - 1) {
            ToastUtil.showText(R.string.txt_last_question);
        } else {
            if (mTvNext.getText().toString().equals(UiUtil.getString(R.string.txt_next_question))) {
                int currentQuestion = mAdapterQuestion.getCurrentPosition() + 1;
                currentQuestion(currentQuestion);
            } else if (mTvNext.getText().toString().equals(UiUtil.getString(R.string.txt_next_person))) {
                int currentStudent = mAdapterStudent.getCurrentPosition() + 1;
                currentStudent(currentStudent);
            }
        }

    }


    /**
     * @param position
     */
    private void currentQuestion(int position) {
        // Out-of-range positions are ignored. The outgoing student's name is recorded, the
        // question moves and the student resets to 0 before commitData, so the submit-or-reload
        // step sees the new selection while receiving the old indices.
        if (mListDataQuestion.size() > position && position >= 0) {
            int posQues = mAdapterQuestion.getCurrentPosition();
            int posStu = mAdapterStudent.getCurrentPosition();
            mStudentName = mListDataStudent.get(posStu).getName();
            setCurrentPositionQuestion(position);
            setCurrentPositionStudent(0);
            commitData(false, mClassId, posQues, posStu, 2);
        }
    }

    private void currentStudent(int position) {
        // Same as currentQuestion, but only the student position moves, and commitData gets change
        // type 1 so an unchanged item simply loads the new student's submission.
        if (mListDataStudent.size() > position && position >= 0) {
            int posQues = mAdapterQuestion.getCurrentPosition();
            int posStu = mAdapterStudent.getCurrentPosition();
            mStudentName = mListDataStudent.get(posStu).getName();
            setCurrentPositionStudent(position);
            commitData(false, mClassId, posQues, posStu, 1);
        }
    }


    /**
     * 题目列表
     */

    private List<StudentOrQuestionBean.DataBean> mListDataQuestion = new ArrayList<>();
    /**
     * 学生列表
     */

    private List<StudentListByQuestionBean.DataBean> mListDataStudent = new ArrayList<>();
    /**
     * Name of the student being left; it is used in the failure toast when a submission is
     * rejected.
     */
    private String mStudentName;

    /**
     * Both position setters do nothing before initViewAdapter has created the adapters.
     */
    public void setCurrentPositionStudent(int cuurentPosition) {
        if (null != mAdapterStudent) {
            mAdapterStudent.setCurrentPosition(cuurentPosition);
        }
    }

    public void setCurrentPositionQuestion(int cuurentPosition) {
        if (null != mAdapterQuestion) {
            mAdapterQuestion.setCurrentPosition(cuurentPosition);
        }
    }

    /**
     * The adapters are handed the initial empty lists and replaced through updataList as responses
     * arrive; a tap on the already-selected row, or one rejected by isFastClick, is ignored.
     */
    private void initViewAdapter() {
        mAdapterQuestion = new StudentByQuestionAdapter(this, mListDataQuestion, 0);
        mAdapterStudent = new StudentListByQuestionAdapter(this, mListDataStudent);
        mListViewQuestion.setAdapter(mAdapterQuestion);
        mListViewStudent.setAdapter(mAdapterStudent);

        mListViewQuestion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (HomeworkCorrectByQuesionActivity.this.isFastClick() && (position != mAdapterQuestion.getCurrentPosition())) {
                    currentQuestion(position);
                }
            }
        });

        mListViewStudent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (HomeworkCorrectByQuesionActivity.this.isFastClick() && (position != mAdapterStudent.getCurrentPosition())) {
                    currentStudent(position);
                }
            }
        });

    }


    private StudentByQuestionAdapter mAdapterQuestion;
    private StudentListByQuestionAdapter mAdapterStudent;

    public String stuHomeworkId = "";

    public void setStuHomeworkId(String stuHomeworkId) {
        this.stuHomeworkId = stuHomeworkId;
    }

    /**
     * Id of the selected question, sent as the question filter in getStudentListByQuestion; set by
     * getStudentOrQuestionList and by refreshData type 2.
     */
    public String homeworkIdQuesionId = "";

    /**
     * Number of the selected question, passed with the student's commit id when the image fragment
     * loads a submission.
     */
    public String questionNum = "";

    /**
     * 获取题的列表
     *
     * @param isRefreshAnswerStudent
     */
    private void getStudentOrQuestionList(final boolean isRefreshAnswerStudent, final String classId, final boolean isClickRedo) {
        StudentOrQuestionBeanParam parma = new StudentOrQuestionBeanParam();
        parma.setClassId(classId);
        parma.setHomeworkId(homeworkId);
        parma.setCorrectDis(1);

        new HttpImpl().getStudentOrQuestionList(parma, new HttpInterface() {
            @Override
            public void success(String response) {
                if (TextUtils.isEmpty(response) || "null".equals(response)) {
                    return;
                }
                StudentOrQuestionBean bean = new Gson().fromJson(response, StudentOrQuestionBean.class);
                if (null != bean && null != bean.getMeta() && bean.getMeta().isSuccess() && null != bean.getData()) {
                    if (bean.getData().size() > 0) {
                        mListDataQuestion = bean.getData();
                        mAdapterQuestion.updataList(mListDataQuestion);
                        // A class switch happens only when the current id is non-null and differs;
                        // the header text comes from mClassName, which the class picker sets
                        // before calling commitData.
                        if (null != mClassId && !mClassId.equals(classId)) {
                            mClassId = classId;
                            SharePreferenceUtil.setAssClassId(mClassId);
                            selectClassId.setText(mClassName);
                            setCurrentPositionQuestion(0);
                            setCurrentPositionStudent(0);
                        }
                        if (isRefreshAnswerStudent) {
                            // Clamps a stale selection: if the list shrank from 5 to 3 questions
                            // while position 4 was selected, both question and student go back to
                            // 0.
                            if (mListDataQuestion.size() <= mAdapterQuestion.getCurrentPosition()) {
                                setCurrentPositionQuestion(0);
                                setCurrentPositionStudent(0);
                            }
                            homeworkIdQuesionId = mListDataQuestion.get(mAdapterQuestion.getCurrentPosition()).getHomeworkQuestionId();
                            questionNum = mListDataQuestion.get(mAdapterQuestion.getCurrentPosition()).getQuestionNum();
                            getStudentListByQuestion(isRefreshAnswerStudent);
                        }
                    } else {
                        HomeWorkImageByQuestionFragment.getInstance().hideLoading();
                        ToastUtil.showText(R.string.txt_work_not_class_student_commit);
                        if (isClickRedo) {
                            finish();
                        }
                    }

                }
            }

            @Override
            public void fail(String str) {
                HomeWorkImageByQuestionFragment.getInstance().hideLoading();
            }

            @Override
            public void netError() {
                HomeWorkImageByQuestionFragment.getInstance().hideLoading();
            }
        });
    }


    /**
     * 获取某一个题的学生提交列表
     *
     * @param isRefreshAnswerStudent
     */
    private void getStudentListByQuestion(final boolean isRefreshAnswerStudent) {
        StudentListByQuestionBeanParam parma = new StudentListByQuestionBeanParam();
        parma.setClassId(mClassId);
        parma.setHomeworkId(homeworkId);
        parma.setHomeworkQuestionId(homeworkIdQuesionId);

        new HttpImpl().getStudentListByQuestion(parma, new HttpInterface() {
            @Override
            public void success(String response) {
                if (TextUtils.isEmpty(response) || "null".equals(response)) {
                    return;
                }
                StudentListByQuestionBean bean = new Gson().fromJson(response, StudentListByQuestionBean.class);
                if (null != bean && null != bean.getMeta() && bean.getMeta().isSuccess() && null != bean.getData()) {
                    if (bean.getData().size() > 0) {
                        mListDataStudent = bean.getData();

                        mAdapterStudent.updataList(mListDataStudent);

                        if (isRefreshAnswerStudent) {
                            // Example: with 5 students and position 4, a reload returning 3
                            // students resets the selection to 0 before the row is read.
                            if (mAdapterStudent.getCurrentPosition() >= mListDataStudent.size()) {
                                setCurrentPositionStudent(0);
                            }
                            HomeWorkImageByQuestionFragment.getInstance().refreshData(homeworkId, mListDataStudent.get(mAdapterStudent.getCurrentPosition()).getStudentCommitId(), questionNum);
                            setPrevAndNextTextView();
                        }
                    }


                }
            }

            @Override
            public void fail(String str) {

            }

            @Override
            public void netError() {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        HomeWorkImageByQuestionFragment.getInstance();
        // Calls the fragment class's setInstance during teardown, so the next screen does not
        // start from this screen's fragment state through the same static call.
        HomeWorkImageByQuestionFragment.setInstance();
        // The static reference is cleared only if no newer instance of this screen has replaced it
        // in onCreate.
        if (instance == this) {
            instance = null;
        }

    }

    /**
     * Serves the prebuilt fragments from mFragments instead of creating new ones; page titles are
     * empty strings.
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            // Each requested position is recorded in curFragmentPostion; the pager calls getItem
            // only when it creates a page, not on every page change.
            curFragmentPostion = position;
            return mFragments.get(position);
        }

    }
}
