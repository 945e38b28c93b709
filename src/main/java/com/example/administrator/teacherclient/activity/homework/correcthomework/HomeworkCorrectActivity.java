/*
 * Runs a teacher's grading screen for one homework: a student list, a list of the selected
 * student's questions, and a non-swipeable pager holding the annotated answer image, the comment
 * page and the reference answer. onCreate loads the students; that callback loads the current
 * student's questions, and that callback points HomeWorkImageFragment at the current question's
 * submission. Every move to another class, student or question goes through commitData, which
 * saves the current drawing, submits the grading when needed and then reloads according to a
 * change type. The adapters' current positions, both data lists, stuHomeworkId and mClassId are
 * the state these steps share.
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.SelectClassPopupWindowAdapter;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.studentorquestion.QuestionListByPersonAdapter;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.studentorquestion.StudentByQuestionAdapter;
import com.example.administrator.teacherclient.bean.homework.correcthomework.ClassInfoBean;
import com.example.administrator.teacherclient.bean.homework.correcthomework.CommitQuestion;
import com.example.administrator.teacherclient.bean.homework.correcthomework.studentorquestion.QuestionListByPersonBean;
import com.example.administrator.teacherclient.bean.homework.correcthomework.studentorquestion.QuestionListByPersonBeanParam;
import com.example.administrator.teacherclient.bean.homework.correcthomework.studentorquestion.StudentOrQuestionBean;
import com.example.administrator.teacherclient.bean.homework.correcthomework.studentorquestion.StudentOrQuestionBeanParam;
import com.example.administrator.teacherclient.bean.homework.task.DataStringBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.CorrectService;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.fragment.homework.correcthomework.CommentHomeWorkFragmentByPerson;
import com.example.administrator.teacherclient.ui.fragment.homework.correcthomework.HomeWorkImageFragment;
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
 * 作业批改
 */
public class HomeworkCorrectActivity extends BaseActivity {

    /**
     * Views are injected by ButterKnife.bind in onCreate and are null before that, which is why
     * the public setters further down check them for null.
     */
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.correct_done_tv)
    TextView correctDoneTv;
    @BindView(R.id.homework_correct_postil)
    LinearLayout homeworkCorrectPostil;
    @BindView(R.id.homework_correct_eraser)
    LinearLayout homeworkCorrectEraser;
    @BindView(R.id.homework_correct_excellent)
    LinearLayout homeworkCorrectExcellent;
    @BindView(R.id.homework_correct_answer)
    LinearLayout homeworkCorrectAnswer;
    @BindView(R.id.homework_correct_comment)
    LinearLayout homeworkCorrectComment;
    @BindView(R.id.homework_correct_rating)
    LinearLayout homeworkCorrectRating;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.this_score_TextView)
    TextView thisScoreTextView;
    @BindView(R.id.this_score_TextView_icon)
    TextView thisScoreTextViewIcon;
    @BindView(R.id.all_score_TextView)
    TextView allScoreTextView;
    @BindView(R.id.questionNumber_TextView)
    TextView questionNumberTextView;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.left_LinearLayout)
    LinearLayout leftLinearLayout;
    @BindView(R.id.title_show)
    TextView titleShow;
    @BindView(R.id.nextQuestion)
    TextView mTvNext;
    @BindView(R.id.prevQuestion)
    TextView mTvPrev;

    @BindView(R.id.listview_one)
    ListView mListViewStudent;
    @BindView(R.id.listview_two)
    ListView mListViewQuestion;
    @BindView(R.id.select_class_id)
    TextView selectClassId;
    @BindView(R.id.homework_correct_excellent_tv)
    TextView homeworkCorrectExcellentTv;

    @BindView(R.id.no_score_rg)
    RadioGroup noScoreRg;
    @BindView(R.id.no_score_correct_ll)
    LinearLayout noScoreCorrectLl;
    @BindView(R.id.have_score_correct_ll)
    LinearLayout haveScoreCorrectLl;

    /**
     * Both tool popups are rebuilt on every pen or eraser click, so these fields hold only the
     * latest instance; each tool closes the other tool's popup before showing its own.
     */
    private ShowPopPaintbrushSettingWindow showPopPaintbrushSettingWindow;
    private ShowPopEraserSettingWindow showPopEraserSettingWindow;

    /**
     * Serves mFragments to the NoScrollViewPager; see the inner class at the end of the activity.
     */
    private PagerAdapter pagerAdapter;

    /**
     * Order is fixed by initView as 0 image, 1 comment, 2 answer; the setCurrentItem(0/1/2) calls
     * and the mFragments.get(0) casts depend on that order.
     */
    private List<Fragment> mFragments = new ArrayList<>();


    /**
     * Static reference to the live activity, set in onCreate and cleared in onDestroy only while
     * it still points at this instance.
     */
    public static HomeworkCorrectActivity instance = null;
    private Activity context;
    /**
     * Written by PagerAdapter.getItem with the position of the fragment it is creating;
     * correctEraser and correctPostil read it before switching to page 0.
     */
    private int curFragmentPostion = 0;
    /**
     * Eraser label ("1X", "2X", "3X" or empty) handed to the eraser popup when it is rebuilt;
     * choosing the pen resets it to empty.
     */
    private String eraserType = "";
    /**
     * Pen setting handed to the brush popup when it is rebuilt; choosing the eraser resets it to
     * empty.
     */
    private String penType = "";
    private String getIntExtra = "";


    /**
     * Set through setTotalScore; the full-score and half-score buttons derive the values they send
     * from it.
     */
    private float mTotalScore; // 总分数
    /**
     * Changed only in the setExcellentHomework callbacks or by setIsGood, so until a response
     * arrives the toggle keeps sending the same opposite value.
     */
    int isGood; //是否优作： 1:是，0否
    private StudentByQuestionAdapter mAdapterStudent; // 学生页面的适配器
    private QuestionListByPersonAdapter mAdapterQuestion;// 题目页面的适配器
    /**
     * The list object is replaced on every successful load in getStudentOrQuestionList and handed
     * to the adapter again, so read it through this field rather than keeping a reference.
     */
    private List<StudentOrQuestionBean.DataBean> mListDataStudent = new ArrayList<>();
    /**
     * Questions of the student at mAdapterStudent's current position; replaced on each successful
     * getQuestionListByPerson load.
     */
    private List<QuestionListByPersonBean.DataBean> mListDataQuestion = new ArrayList<>();
    private PopBottomView mSelectClassPopupWindow; // 选择班级的popupWindow
    /**
     * Filled by getClassDate; class clicks index into it by the clicked row position.
     */
    private List<ClassInfoBean> classInfoBeanList;
    /**
     * Class whose students are listed. A class switch passes the new id to the loaders, and this
     * field changes only once that class returns at least one student.
     */
    private String mClassId;
    /**
     * Set when a class row is clicked, before the reload, so the load callback can show it in the
     * selector.
     */
    private String mClassName;
    private ListView mClassList;
    /**
     * Name of the student being left during navigation, shown in the failure toast of
     * commitTeacherCorrect.
     */
    private String mStudentName;
    /**
     * Five toolbar layouts whose background LayoutColorUtil highlights as a group; the rating
     * layout is not part of it.
     */
    List<LinearLayout> mlistLayout;


    /**
     * Both drawables get explicit bounds in onCreate because setCompoundDrawables draws a drawable
     * only within bounds already set on it.
     */
    private Drawable noExcellentDrawable;
    private Drawable excellentDrawable;
    /**
     * Student-homework id of the selected student, used by submissions and by the excellent
     * toggle. It moves to a newly selected student only in refreshData or after a student list
     * load, so a submission made while leaving a student still targets that student.
     */
    private String stuHomeworkId;
    private String homeworkId;
    private String homeworkName;
    /**
     * Last student-homework id handed to the comment page; the comment fragment is refreshed only
     * when the selected id differs from it.
     */
    private String homeworkStudentRealtionId;
    /**
     * From the intent: 0 shows the numeric score panel, any other value shows the full/zero radio
     * group, and setGetScore follows the same split.
     */
    private int scoreSettingFlag;
    private int correctDis;
    /**
     * From the intent: 1 selects QusetionBankAnswerFragment for the answer page, any other value
     * selects QusetionAnswerFragment.
     */
    private int homeworkType;




    /**
     * 班级
     */
    private void initPop(View popView) {

        // Popup is one third of the screen wide and wraps its content in height.
        mSelectClassPopupWindow = new PopBottomView(popView,
                ScreenUtil.getWidth(this) / 3,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mSelectClassPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mSelectClassPopupWindow.setTouchable(true);
        mSelectClassPopupWindow.setFocusable(true);
    }

    /**
     * Must run before getClassDate's callback, which sets the adapter on mClassList. The back
     * label has an empty handler; the other label only dismisses the popup.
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
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectClassPopupWindow.dismiss();
            }
        });
    }

    /**
     * Loads the homework's classes into the selector popup. The callback casts the response data
     * to a JSONArray, and any cast or JSON failure is caught and logged, leaving the list filled
     * only up to the failing entry.
     */
    private void getClassDate() {
        classInfoBeanList = new ArrayList<>();
        CorrectService.getHomeworkClassList(this, homeworkId + "", new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                try {
                    JSONArray data = (JSONArray) model.getData();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject dataInfo = data.getJSONObject(i);

                        String className = dataInfo.getString("className");
                        String classIdCurrent = dataInfo.getString("classId");

                        // Shows the name of the class passed in the intent once that class appears
                        // in the server list.
                        if (mClassId!=null && mClassId.equals(classIdCurrent)) {
                            selectClassId.setText(className);
                        }
                        classInfoBeanList.add(new ClassInfoBean(classIdCurrent, className));
                    }
                    mClassList.setAdapter(new SelectClassPopupWindowAdapter(classInfoBeanList, HomeworkCorrectActivity.this));

                    mClassList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // 切换班级
                            if(!TextUtils.equals(mClassId, classInfoBeanList.get(position).getClassId()) ){
                                String classId = classInfoBeanList.get(position).getClassId();
                                mClassName = classInfoBeanList.get(position).getClassName();
                                // The current positions go to commitData as the positions being
                                // left, so it can decide whether the open question needs
                                // submitting before the class changes.
                                int posQues = mAdapterQuestion.getCurrentPosition();
                                int posStu = mAdapterStudent.getCurrentPosition();
                                // Change type 0 makes refreshData reload students for the new
                                // class id.
                                commitData(false, classId, posQues, posStu, 0);
                            }
                            // Also reached when the already selected class is clicked, which then
                            // only closes the popup.
                            mSelectClassPopupWindow.dismiss();
                        }
                    });
                } catch (Exception e) {
                    Log.e("======doCallback", "getHomeworkClassList-e", e);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homerwork_correct);
        ButterKnife.bind(this);

        instance = this;
        context = this;
        // homeworkId and homeworkName are sent with every list, submission and redo request made
        // from this screen.
        homeworkName = getIntent().getStringExtra("homeworkName");
        homeworkId = getIntent().getStringExtra("homeworkId");
        scoreSettingFlag = getIntent().getIntExtra("scoreSettingFlag", 0); //打分设置 0：0-满分|0-0.5-满分 1：1-0
        homeworkType = getIntent().getIntExtra("homeworkType",0);
        mClassId = getIntent().getStringExtra("classId");
        // The class id is also stored in preferences, and stored again whenever a class switch
        // succeeds.
        SharePreferenceUtil.setAssClassId(mClassId);
        noExcellentDrawable = getResources().getDrawable(R.drawable.icon_excellent_selected);
        noExcellentDrawable.setBounds(0, 0, noExcellentDrawable.getMinimumWidth(), noExcellentDrawable.getMinimumHeight());
        excellentDrawable = getResources().getDrawable(R.drawable.icon_excellent);
        excellentDrawable.setBounds(0, 0, excellentDrawable.getMinimumWidth(), excellentDrawable.getMinimumHeight());
        // Adapters are created before the first load because its callbacks update them, and
        // initView builds the pages before any callback refreshes HomeWorkImageFragment.
        initViewAdapter();
        initView();
        // First load: isRefreshAnswerStudent true so the current student's questions and image
        // follow, isClickRedo false so an empty class does not close the screen.
        getStudentOrQuestionList(true, mClassId, false);
        //获取班级列表
        View popView = getLayoutInflater().inflate(R.layout.pop_list_to_be_changed, null);
        // The popup must exist before getClassDate, since its callback fills the popup's list.
        initPop(popView);
        bindPopChildView(popView);
        getClassDate();
    }

    private void initViewAdapter() {
        mAdapterStudent = new StudentByQuestionAdapter(this, mListDataStudent, 1);
        mAdapterQuestion = new QuestionListByPersonAdapter(this, mListDataQuestion);
        mListViewStudent.setAdapter(mAdapterStudent);
        mListViewQuestion.setAdapter(mAdapterQuestion);
        mListViewStudent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row click passes only when isFastClick allows it, and clicking the already
                // selected row does nothing.
                if (isFastClick()) {
                    if (position != mAdapterStudent.getCurrentPosition()) {
                        currentStudent(position);
                    }
                }
            }
        });
        mListViewQuestion.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isFastClick()) {
                    if (position != mAdapterQuestion.getCurrentPosition()) {
                        currentQuestion(position);
                    }
                }
            }
        });
    }

    /**
     * 批改题目
     */
    public void setCurrentPositionQuestion(int position) {
        // Null-guarded so a call made before initViewAdapter is ignored.
        if (mAdapterQuestion != null) {
            mAdapterQuestion.setCurrentPosition(position);
        }
    }

    /**
     * 学生
     */
    public void setCurrentPositionStudent(int position) {
        // Null-guarded like the question setter; it only moves the adapter's selection and loads
        // nothing.
        if (mAdapterStudent != null) {
            mAdapterStudent.setCurrentPosition(position);
        }
    }

    private void initView() {
        // Score mode 0 shows the numeric panel (this score, total, full, half, zero); other modes
        // show only the full/zero radio buttons.
        if (scoreSettingFlag==0) {
            haveScoreCorrectLl.setVisibility(View.VISIBLE);
            noScoreCorrectLl.setVisibility(View.GONE);
        }else {
            haveScoreCorrectLl.setVisibility(View.GONE);
            noScoreCorrectLl.setVisibility(View.VISIBLE);
        }
        mlistLayout = new ArrayList<>();
        mlistLayout.add(homeworkCorrectPostil);
        mlistLayout.add(homeworkCorrectEraser);
        mlistLayout.add(homeworkCorrectExcellent);
        mlistLayout.add(homeworkCorrectAnswer);
        mlistLayout.add(homeworkCorrectComment);

        // Adding pages in this order gives the indexes used by correctComment (1), correctAnswer
        // (2) and the casts in the tool popups (0).
        mFragments.add(HomeWorkImageFragment.getInstance()); //批改
        mFragments.add(CommentHomeWorkFragmentByPerson.getInstance()); // 评语
        if (homeworkType==1){
            mFragments.add(QusetionBankAnswerFragment.getInstance()); // 参考答案
        }else {
            mFragments.add(QusetionAnswerFragment.getInstance()); // 参考答案

        }

        pagerAdapter = new PagerAdapter(getSupportFragmentManager());

        viewPager.setNoScroll(true);
        // A limit equal to the page count keeps all three pages alive once created, so moving
        // between them does not destroy any fragment.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(curFragmentPostion);
        LayoutColorUtil.changeCorrectLayoutBgColor(mlistLayout, homeworkCorrectPostil);
    }

    /**
     * Acts only when the image fragment reports isHave(true); confirming calls setAgainCorrect and
     * then returns to the highlighted annotation page.
     */
    private void showIsAgainCorrect() {
        if (HomeWorkImageFragment.getInstance().isHave(true)) {
            ShowPopDeleteTemplateConfirmWindow showPopDeleteTemplateConfirmWindow =
                    new ShowPopDeleteTemplateConfirmWindow(HomeworkCorrectActivity.this,
                            new EventHandlingInterface() {
                                @Override
                                public void onHandle(Object object, boolean flag) {
                                    HomeWorkImageFragment.getInstance().setAgainCorrect();
                                    reCorrectPostil();

                                }
                            }, getString(R.string.ok), getString(R.string.txt_is_again_correct));
            showPopDeleteTemplateConfirmWindow.showAtLocationPopupWindow(allScoreTextView);
        }

    }

    /**
     * @param isBack true，左上角退出，出现“...还是没批完，现在要退出吗？”，false请点击“提交”，出现“...还是没批完，点击提交将退出批改。”
     */
    private void backExit(boolean isBack) {
        String content = "";
        int notCorrectNum = 0;
        // A positive count from either adapter means unfinished grading. Questions are checked
        // first, so the student wording appears only when the current student has no uncorrected
        // question.
        int upgQuestionNum = mAdapterQuestion.getCorrectedCount(); //获取还未批改的题目数量
        int upgStudentNum = mAdapterStudent.getCorrectedCount(); //获取还未批改的学生数量
        // isBack only chooses the wording; both branches set the same pair of content and count.
        if (isBack) {
            if (upgQuestionNum > 0) {
                //您有请点击\“...还是没批完，现在要退出吗？\
                content = getString(R.string.also) + getString(R.string.question_was_not_corrected_and_the_correction_was_interrupted);
                notCorrectNum = upgQuestionNum;
            } else if (upgStudentNum > 0) {
                //您有请点击\“...还是没批完，现在要退出吗？\”
                content = getString(R.string.also) + getString(R.string.student_was_not_corrected_and_the_correction_was_interrupted);
                notCorrectNum = upgStudentNum;
            }
        } else {
            if (upgQuestionNum > 0) {
                //您有请点击\“...还是没批完，点击提交将退出批改。\"
                content = getString(R.string.also) + getString(R.string.question_was_not_corrected_and_the_correction_was_interrupted_commit);
                notCorrectNum = upgQuestionNum;
            } else if (upgStudentNum > 0) {
                //您有请点击\“...还是没批完，点击提交将退出批改。\"
                content = getString(R.string.also) + getString(R.string.student_was_not_corrected_and_the_correction_was_interrupted_commit);
                notCorrectNum = upgStudentNum;
            }
        }
        // Example: two questions left shows the leave prompt; none left but an unsubmitted drawing
        // shows txt_correct_not_commit; none left and nothing pending exits at once.
        if (notCorrectNum > 0) {
            showPopPrompt(content);
        } else {
            //如果都批改过了
            if (HomeWorkImageFragment.getInstance().isHasCorrect()) { //当前批改但未提交
                content = getString(R.string.txt_correct_not_commit);
                showPopPrompt(content);
            } else {
                exit();
            }
        }
    }

    /**
     * Confirming any prompt built here exits, so every message passed in acts as a leave
     * confirmation.
     */
    private void showPopPrompt(String content) {
        ShowPopDeleteTemplateConfirmWindow showPopDeleteTemplateConfirmWindow =
                new ShowPopDeleteTemplateConfirmWindow(HomeworkCorrectActivity.this,
                        new EventHandlingInterface() {
                            @Override
                            public void onHandle(Object object, boolean flag) {
                                exit();
                            }
                        }, "提示", content);
        showPopDeleteTemplateConfirmWindow.showAtLocationPopupWindow();
    }

    private void showPopRedo() {
        // Guards the get calls below when no student has been loaded.
        if (mListDataStudent.size() == 0) {
            return;
        }
        // Name and id are read when the dialog opens, so the request targets the student selected
        // at that moment even if the selection changes later.
        String name = mListDataStudent.get(mAdapterStudent.getCurrentPosition()).getName();
        String stuId = mListDataStudent.get(mAdapterStudent.getCurrentPosition()).getStudentHomeworkId();
        ShowPopDeleteTemplateConfirmWindow showPopDeleteTemplateConfirmWindow =
                new ShowPopDeleteTemplateConfirmWindow(HomeworkCorrectActivity.this,
                        new EventHandlingInterface() {
                            @Override
                            public void onHandle(Object object, boolean flag) {
                                HomeWorkImageFragment.getInstance().showLoading();
                                HttpImpl httpImpl = new HttpImpl();
                                httpImpl.reassignHomework(homeworkId, null, homeworkName, stuId, new HttpInterface() {
                                    @Override
                                    public void success(String response) {
                                        DataStringBean bean = new Gson().fromJson(response, DataStringBean.class);
                                        // The redo counts as done only when meta reports success
                                        // and data is exactly "1"; anything else toasts failure
                                        // and stops the loading view.
                                        if (bean == null || bean.getMeta() == null || !bean.getMeta().isSuccess() || !"1".equals(bean.getData())) {
                                            ToastUtil.showText(R.string.txt_fail);
                                            HomeWorkImageFragment.getInstance().hideLoading();
                                            return;
                                        }
                                        ToastUtil.showText(R.string.txt_redo_succes);
                                        // Reloads with isClickRedo true, so if no student remains
                                        // in the class the activity finishes.
                                        getStudentOrQuestionList(true, mClassId, true);
                                    }

                                    @Override
                                    public void fail(String message) {
                                        HomeWorkImageFragment.getInstance().hideLoading();
                                    }

                                    @Override
                                    public void netError() {
                                        HomeWorkImageFragment.getInstance().hideLoading();
                                    }
                                });
                            }
                        }, "提示", "是否确定将" + name + "的作业打回重做？");
        showPopDeleteTemplateConfirmWindow.showAtLocationPopupWindow();
    }

    private void exit() {
        // Result code 1 is returned to the caller whenever this screen is left through exit.
        setResult(1);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // The back key goes to backExit instead of the default handling, since super.onKeyDown is
        // skipped for it; other keys keep the default behaviour.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                backExit(true); //批改退出
                result = false;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    @OnClick({R.id.back_tv, R.id.homework_correct_postil, R.id.homework_correct_eraser,
            R.id.homework_correct_excellent, R.id.homework_correct_answer, R.id.homework_correct_comment,
            R.id.homework_correct_rating, R.id.this_score_btn, R.id.tv_full_score, R.id.tv_full_score_half,
            R.id.tv_zero_score, R.id.select_class_id_layout, R.id.prevQuestion, R.id.nextQuestion,
            R.id.tv_again_correct, R.id.no_score_full_score_rb, R.id.no_score_zero_score_rb, R.id.btn_redo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv://左上角退出
                backExit(true); //批改退出
                break;
            case R.id.btn_redo:
                showPopRedo();
                break;
            case R.id.homework_correct_postil://批注
                // Drawing is re-enabled before either tool popup opens.
                setStopDraw(false);
                correctPostil();
                break;
            case R.id.homework_correct_eraser://橡皮擦
                setStopDraw(false);
                correctEraser();
                break;
            case R.id.homework_correct_excellent://添加优作
                // The request carries the opposite of isGood. The toolbar highlight changes at
                // once, while the text color, the icon and isGood change only in the callback.
                if (isGood == 0) {
                    String teacherId = SharePreferenceUtil.getUid(this);
                    LayoutColorUtil.changeCorrectLayoutBgColor(mlistLayout, homeworkCorrectExcellent);
                    CorrectService.setExcellentHomework(this, stuHomeworkId + "", 1, teacherId, new RequestCallback() {
                        @Override
                        public void doCallback(ResultModel model) {
                            try {
                                ToastUtil.showText(getString(R.string.excellent_job_setting_is_successful));
                                homeworkCorrectExcellentTv.setTextColor(getResources().getColor(R.color.home_grade_score_rate));
                                homeworkCorrectExcellentTv.setCompoundDrawables(excellentDrawable, null, null, null);
                                isGood = 1;
                            } catch (Exception e) {
                                Log.e("=====", "doCallback: ", e);
                            }
                        }
                    });
                } else {
                    String teacherId = SharePreferenceUtil.getUid(this);
                    LayoutColorUtil.changeCorrectLayoutBgColor(mlistLayout, homeworkCorrectExcellent);
                    CorrectService.setExcellentHomework(this, stuHomeworkId + "", 0, teacherId, new RequestCallback() {
                        @Override
                        public void doCallback(ResultModel model) {
                            try {
                                ToastUtil.showText(getString(R.string.excellent_work_cancelled));
                                homeworkCorrectExcellentTv.setTextColor(getResources().getColor(R.color.black));
                                homeworkCorrectExcellentTv.setCompoundDrawables(noExcellentDrawable, null, null, null);
                                isGood = 0;
                            } catch (Exception e) {
                                Log.e("=====", "doCallback: ", e);
                            }

                        }
                    });
                }
                break;
            case R.id.homework_correct_answer://参考答案
                correctAnswer();
                break;
            case R.id.homework_correct_comment:// 评语
                correctComment();
                break;
            case R.id.this_score_btn: ///批改设置分数
                showScoreWindow();
                break;
            case R.id.tv_full_score: // 满分
                // Sends the total as text, for example 10.0 becomes "10.0".
                HomeWorkImageFragment.getInstance().setScore(mTotalScore + "", true);
                break;
            case R.id.tv_full_score_half:
                // Math.round returns an int before the division by 2f: total 9.6 gives 10 and then
                // 5.0, total 7.0 gives 3.5, total 2.4 gives 2 and then 1.0.
                float score = Math.round(mTotalScore) / 2f;
                HomeWorkImageFragment.getInstance().setScore(score + "", true);
                break;
            case R.id.tv_zero_score: // 归零
                HomeWorkImageFragment.getInstance().setScore("0.0", true);
                break;
            case R.id.select_class_id_layout: // 点击切换班级
                // Null until onCreate builds it; if already showing it is dismissed and shown
                // again centred.
                if (mSelectClassPopupWindow != null) {
                    if (mSelectClassPopupWindow.isShowing()) {
                        mSelectClassPopupWindow.dismiss();
                    }
                    mSelectClassPopupWindow.showFromCenter();
                }
                break;
            case R.id.prevQuestion: // 上一题
                // Prev and next are throttled by isFastClick like the list clicks.
                if (isFastClick()) {
                    prev();
                }
                break;
            case R.id.nextQuestion://下一题
                if (isFastClick()) {
                    next();
                }
                break;
            case R.id.tv_again_correct://重新批改
                if (isFastClick()) {
                    showIsAgainCorrect();
                }
                break;
            case R.id.no_score_full_score_rb:
                // Binary mode sends "1.0" or "0.0"; setGetScore checks the radio buttons back from
                // exactly these two values.
                HomeWorkImageFragment.getInstance().setScore("1.0", true);
                break;
            case R.id.no_score_zero_score_rb:
                HomeWorkImageFragment.getInstance().setScore("0.0", true);
                break;
            default:
                break;
        }
    }

    public void setTvPrevTxt(String txt) {
        // Null-guarded because setPrevAndNextTextView can run from load callbacks.
        if (mTvPrev != null) {
            mTvPrev.setText(txt);
        }
    }

    public void setTvNextTxt(String txt) {
        if (mTvNext != null) {
            mTvNext.setText(txt);
        }
    }

    public void setTvPrevTxtColor(int color){
        if (mTvPrev != null){
            // Takes a color resource id and resolves it through UiUtil.getColor.
            mTvPrev.setTextColor(UiUtil.getColor(color));
        }
    }

    public void setTvNextTxtColor(int color){
        if (mTvNext != null){
            mTvNext.setTextColor(UiUtil.getColor(color));
        }
    }
    /**
     * Null-safe visibility change for any view.
     */
    public void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * The labels set here also decide what prev and next do, because both compare the label text
     * with string resources. Call it after every change of question or student position.
     */
    public void setPrevAndNextTextView() { //每次进入批改页面和上一题，下一题显示
        if (mListDataQuestion == null || mListDataQuestion.size() <= 0) {
            return;
        }
        // With a single question, both buttons move between students. Example: four students at
        // index 0 gives prev t_text_gray and next t_light_gray; at index 3 it is the other way
        // round.
        if (mListDataQuestion.size() == 1) {
            setTvPrevTxt(UiUtil.getString(R.string.txt_prev_person));
            setTvNextTxt(UiUtil.getString(R.string.txt_next_person));
            if (mListDataStudent.size() == 1){
                setTvPrevTxtColor(R.color.t_text_gray);
                setTvNextTxtColor(R.color.t_text_gray);
            }else {
                setTvPrevTxtColor(R.color.t_light_gray);
                setTvNextTxtColor(R.color.t_light_gray);
                if (mAdapterStudent.getCurrentPosition() == 0){
                    setTvPrevTxtColor(R.color.t_text_gray);
                }else if (mAdapterStudent.getCurrentPosition() == mListDataStudent.size() - 1){
                    setTvNextTxtColor(R.color.t_text_gray);
                }
            }
            // 只有一题的时候置灰
        } else  {
            // With several questions, three at index 2 gives next "next person" and prev "previous
            // question"; index 0 gives next question and previous person; index 1 moves between
            // questions both ways.
            setTvPrevTxtColor(R.color.t_light_gray);
            setTvNextTxtColor(R.color.t_light_gray);
            if (mAdapterQuestion.getCurrentPosition() == mListDataQuestion.size() - 1) {
                setTvNextTxt(UiUtil.getString(R.string.txt_next_person)); // 如果是最后一个问题
                setTvPrevTxt(UiUtil.getString(R.string.txt_prev_question));
                // On the last question of the last student, next also turns t_text_gray.
                if (mAdapterStudent.getCurrentPosition() == mListDataStudent.size() - 1){
                    setTvNextTxtColor(R.color.t_text_gray);
                }
            } else if (mAdapterQuestion.getCurrentPosition() == 0) { //第一个数据
                setTvNextTxt(UiUtil.getString(R.string.txt_next_question));
                setTvPrevTxt(UiUtil.getString(R.string.txt_prev_person));
                // Likewise, on the first question of the first student, prev turns t_text_gray.
                if (mAdapterStudent.getCurrentPosition() == 0){
                    setTvPrevTxtColor(R.color.t_text_gray);
                }
            } else {
                setTvNextTxt(UiUtil.getString(R.string.txt_next_question));
                setTvPrevTxt(UiUtil.getString(R.string.txt_prev_question));
            }
        }
    }

    public void prev() {
        // Nothing to move between until both lists have loaded.
        if (mListDataQuestion.size() == 0 || mListDataStudent.size() == 0) {
            return;
        }
        //第一道题，第一个学生
        if (mAdapterQuestion.getCurrentPosition() == 0 && mAdapterStudent.getCurrentPosition() == 0) {
            ToastUtil.showText(R.string.txt_first_student);
        } else {
            // The action follows the label: "previous question" at question 2 opens question 1.
            // "Previous person" opens the previous student's first question, since currentStudent
            // resets the question position to 0.
            if (mTvPrev.getText().toString().equals(UiUtil.getString(R.string.txt_prev_question))) {
                int prev = mAdapterQuestion.getCurrentPosition() - 1;
                currentQuestion(prev);

            } else if (mTvPrev.getText().toString().equals(UiUtil.getString(R.string.txt_prev_person))) {
                int prev = mAdapterStudent.getCurrentPosition() - 1;
                currentStudent(prev);
            }
        }
    }

    public void next() {
        if (mListDataQuestion.size() == 0 || mListDataStudent.size() == 0) {
            return;
        }

        // Only the last question of the last student stops forward movement; otherwise the label
        // decides between the next question and the next student.
        if (mAdapterQuestion.getCurrentPosition() == mListDataQuestion.size() - 1 &&
                mAdapterStudent.getCurrentPosition() == mListDataStudent.size() - 1) {
            ToastUtil.showText(R.string.txt_last_student);
        } else {
            // "Next question" at question 1 opens question 2; "next person" opens the following
            // student, starting again at question 0.
            if (mTvNext.getText().toString().equals(UiUtil.getString(R.string.txt_next_question))) {
                int next = mAdapterQuestion.getCurrentPosition() + 1;
                currentQuestion(next);

            } else if (mTvNext.getText().toString().equals(UiUtil.getString(R.string.txt_next_person))) {
                int next = mAdapterStudent.getCurrentPosition() + 1;
                currentStudent(next);
            }
        }
    }

    /**
     * 点击某一题目更新数据
     *
     * @param position
     */
    private void currentQuestion(int position) {
        // Ignores out-of-range positions, such as prev from question 0 when the label still says
        // question.
        if (mListDataQuestion.size() <= position || position < 0) {
            return;
        }
        // Old positions are captured before the new one is set, so commitData checks and submits
        // the question being left, then change type 2 shows the new one.
        int posQues = mAdapterQuestion.getCurrentPosition();
        int posStu = mAdapterStudent.getCurrentPosition();
        mStudentName = mListDataStudent.get(posStu).getName();
        setCurrentPositionQuestion(position);
        commitData(false, mClassId, posQues, posStu, 2);
    }

    /**
     * 点击某一学生更新题目
     */
    private void currentStudent(int position) {
        // Ignores positions outside the student list.
        if (mListDataStudent.size() <= position || position < 0) {
            return;
        }
        int posQues = mAdapterQuestion.getCurrentPosition();
        int posStu = mAdapterStudent.getCurrentPosition();
        mStudentName = mListDataStudent.get(posStu).getName();
        setCurrentPositionStudent(position); //点击某一学生更新题目
        // The question selection restarts at 0 for the new student; commitData still receives the
        // old positions, and change type 1 loads the new student's questions.
        setCurrentPositionQuestion(0); //重置题目 是否选中题的第一个题目
        commitData(false, mClassId, posQues, posStu, 1);
    }

    private void setStopDraw(boolean isStopDrawFlag) {
        // The flag passed here is false before opening the pen or eraser popup.
        HomeWorkImageFragment.getInstance().setStopDraw(isStopDrawFlag);
    }

    private void initEraserPop() {
        // Each popup click works on the image view of page 0, mFragments.get(0).
        showPopEraserSettingWindow = new ShowPopEraserSettingWindow(context, 2, eraserType,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomeWorkImageFragment homeWorkImageFragment = (HomeWorkImageFragment) mFragments.get(0);
                        switch (v.getId()) {
                            // Clearing everything also clears the eraser label, so the rebuilt
                            // popup shows no size selected.
                            case R.id.clear_all_tv:
                                homeWorkImageFragment.getQuestionImgIv().clear();
                                eraserType = "";
                                break;
                            // The three eraser buttons set sizes 5, 10 and 30 with labels "1X",
                            // "2X" and "3X".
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
                            // Any other view id in the popup runs redo.
                            default:

                                homeWorkImageFragment.getQuestionImgIv().redo();
                                break;
                        }

                        // The popup closes after every action.
                        if (showPopEraserSettingWindow != null) {
                            showPopEraserSettingWindow.canclePopUpWindow();
                        }
                    }
                }, 0);
    }

    private void initPenPop() {
        showPopPaintbrushSettingWindow = new ShowPopPaintbrushSettingWindow(context, penType, 2,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomeWorkImageFragment homeWorkImageFragment = (HomeWorkImageFragment) mFragments.get(0);
                        // The view tag must hold an integer string; Integer.parseInt throws on
                        // anything else.
                        int size = Integer.parseInt(v.getTag().toString());
                        homeWorkImageFragment.getQuestionImgIv().setPaintType(0);
                        homeWorkImageFragment.getQuestionImgIv().setPaintSize(size);
                        if (showPopPaintbrushSettingWindow != null) {
                            showPopPaintbrushSettingWindow.canclePopUpWindow();
                        }
                    }
                },
                new CustomNestRadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CustomNestRadioGroup group, int checkedId) {
                        group.check(checkedId);
                        HomeWorkImageFragment homeWorkImageFragment = (HomeWorkImageFragment) mFragments.get(0);
                        // The checked button's tag is passed unchanged as the paint color string.
                        String color = (String) group.findViewById(checkedId).getTag();
                        homeWorkImageFragment.getQuestionImgIv().setPaintType(0);
                        homeWorkImageFragment.getQuestionImgIv().setPaintColor(color);
                        if (showPopPaintbrushSettingWindow != null) {
                            showPopPaintbrushSettingWindow.canclePopUpWindow();
                        }
                    }
                }, 0);
    }

    private void correctComment() {
        LayoutColorUtil.changeCorrectLayoutBgColor(mlistLayout, homeworkCorrectComment);
        // Switches to the comment page only from another page, and refreshes it only when the
        // selected student's homework id differs from the cached one.
        if (viewPager.getCurrentItem() != 1) {
            viewPager.setCurrentItem(1);

            // Guards the lookup when the student list is empty or shorter than the current
            // position.
            if (mListDataStudent.size() > mAdapterStudent.getCurrentPosition()) {

                String str = mListDataStudent.get(mAdapterStudent.getCurrentPosition()).getStudentHomeworkId();
                if (!str.equals(homeworkStudentRealtionId)) {
                    homeworkStudentRealtionId = str;
                    ((CommentHomeWorkFragmentByPerson) mFragments.get(1)).refreshData(homeworkId,
                            homeworkStudentRealtionId, stuHomeworkId);
                }
            }
        }
    }

    private void correctAnswer() {
        LayoutColorUtil.changeCorrectLayoutBgColor(mlistLayout, homeworkCorrectAnswer);
        // Unlike the comment page, the answer page reloads every time it is entered from another
        // page; homeworkType picks the fragment that handles it.
        if (viewPager.getCurrentItem() != 2) {
            viewPager.setCurrentItem(2);
            if (homeworkType==1){
                QusetionBankAnswerFragment.getInstance().
                        refreshData(homeworkId,homeworkType);
            }else {
                QusetionAnswerFragment.getInstance().
                        refreshData(homeworkId,homeworkType);

            }

        }
    }

    /**
     * 橡皮擦
     */
    private void correctEraser() {
        penType = "";
        // A fresh popup is built on each click so it starts from the current eraserType.
        initEraserPop();
        LayoutColorUtil.changeCorrectLayoutBgColor(mlistLayout, homeworkCorrectEraser);
        // Returns to the image page when curFragmentPostion is not 0.
        if (curFragmentPostion != 0) {
            viewPager.setCurrentItem(0);
        }

        if (showPopPaintbrushSettingWindow != null) {
            showPopPaintbrushSettingWindow.canclePopUpWindow();
        }
        // Shown below the eraser button, positioned together with topLayout.
        showPopEraserSettingWindow.showAsBottom(homeworkCorrectEraser, topLayout);
    }

    /**
     * 批改
     */
    private void reCorrectPostil() {
        // Highlights the annotation tool and shows the image page without opening the pen popup;
        // commitData calls it before saving the drawing.
        LayoutColorUtil.changeCorrectLayoutBgColor(mlistLayout, homeworkCorrectPostil);
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        }
    }

    private void correctPostil() {
        eraserType = "";
        initPenPop();
        LayoutColorUtil.changeCorrectLayoutBgColor(mlistLayout, homeworkCorrectPostil);
        if (curFragmentPostion != 0) {
            viewPager.setCurrentItem(0);
        }
        if (showPopEraserSettingWindow != null) {
            showPopEraserSettingWindow.canclePopUpWindow();
        }
        showPopPaintbrushSettingWindow.showAsBottom(homeworkCorrectPostil, topLayout);
    }

    /**
     * 弹出评分框
     */
    private void showScoreWindow() {
        // Opens only when the image fragment reports isHave(true). It gets the total text and the
        // current score; confirming stores the entered value, cancelling restores the previous
        // one, both with the flag false, while the toolbar score buttons pass true.
        if (HomeWorkImageFragment.getInstance().isHave(true)) {
            ShowPopSoreValueWindowCorrect showPopSoreValueWindow = new ShowPopSoreValueWindowCorrect(context,
                    thisScoreTextView, leftLinearLayout,
                    allScoreTextView.getText().toString().trim(), HomeWorkImageFragment.getInstance().getScore(),
                    new ShowPopSoreValueWindowCorrect.SetScoreValueInterface() {
                        @Override
                        public void setValue(String value) {
                            HomeWorkImageFragment.getInstance().setScore(value, false);

                        }
                    }, new ShowPopSoreValueWindowCorrect.CancelScoreValueInterface() {
                @Override
                public void cancelIntput(String oldScore) {
                    HomeWorkImageFragment.getInstance().setScore(oldScore, false);
                }
            });

            if (showPopSoreValueWindow.popupWindow != null && showPopSoreValueWindow.popupWindow.isShowing()) {
                showPopSoreValueWindow.cancelPopWindow();
            }
            showPopSoreValueWindow.showPopWindow(thisScoreTextView);
        }
    }

    /**
     * Updates isGood and the button look together, and only after the views are bound.
     */
    public void setIsGood(int isGood) {
        if (homeworkCorrectExcellentTv != null) {
            this.isGood = isGood;
            if (isGood == 1) {  //是优作
                homeworkCorrectExcellentTv.setTextColor(getResources().getColor(R.color.home_grade_score_rate));
                homeworkCorrectExcellentTv.setCompoundDrawables(excellentDrawable, null, null, null);
            } else {
                homeworkCorrectExcellentTv.setTextColor(getResources().getColor(R.color.black));
                homeworkCorrectExcellentTv.setCompoundDrawables(noExcellentDrawable, null, null, null);
            }
        }
    }

    /**
     * mTotalScore is stored only once the total view is bound, so the full and half buttons use 0
     * until then.
     */
    public void setTotalScore(float totalScore) {
        if (allScoreTextView != null) {
            mTotalScore = totalScore;
            allScoreTextView.setText(totalScore + "");
        }


    }

    /**
     * Binary mode checks the full radio for "1" and the zero radio for "0" and leaves both clear
     * for other values such as "0.5"; Float.valueOf throws on non-numeric text. Numeric mode shows
     * the text and hides the icon only for an empty score.
     */
    public void setGetScore(String getScore) {
        noScoreRg.clearCheck();
        if (1 == scoreSettingFlag) {
            if (!TextUtils.isEmpty(getScore) && noScoreRg != null) {
                if (1f == Float.valueOf(getScore)) {
                    noScoreRg.check(R.id.no_score_full_score_rb);
                } else if (0f == Float.valueOf(getScore)) {
                    noScoreRg.check(R.id.no_score_zero_score_rb);
                }
            }

        } else {
            if (thisScoreTextView != null) {
                thisScoreTextView.setText(getScore + "");
                if (getScore != null && getScore.length() == 0) {
                    thisScoreTextViewIcon.setVisibility(View.INVISIBLE);
                } else {
                    thisScoreTextViewIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setQuestionNum(int questionNum, int totalQuestionNum, int upPgNum) {
    }

    private boolean isComment() {
        String remarkText = CommentHomeWorkFragmentByPerson.getInstance().getRemarkText();
        String criticisms = CommentHomeWorkFragmentByPerson.getInstance().getCriticisms().toString();
        if ((remarkText != null && !remarkText.isEmpty()) || (criticisms != null && !criticisms.isEmpty())) {
            return true;
        }
        return false;
    }

    @OnClick(R.id.correct_done_tv)
    public void onViewClicked() {
        if (isFastClick()) {
            // A submit without a score shows a prompt, and confirming that prompt leaves the
            // screen.
            String score = HomeWorkImageFragment.getInstance().getScore();
            if (TextUtils.isEmpty(score)) {
                showPopPrompt(getString(R.string.txt_not_score_edit));
                return;
            }

            // 当前未写批注，判断其余题目是否批注
            if (HomeWorkImageFragment.getInstance().isHave(false)) {
                if (HomeWorkImageFragment.getInstance().isHasCorrect()) {
                    commitCurrentHomeWork(false);
                } else {
                    backExit(false);
                }
            } else {
                int pos = mAdapterQuestion.getCurrentPosition();
                // Otherwise the screen submits only while the current question has no corrected
                // mark, so an already marked question without new work goes straight to the leave
                // check.
                if (mListDataQuestion.size() > pos && TextUtils.isEmpty(mListDataQuestion.get(pos).getCorrected())) {
                    commitCurrentHomeWork(false);
                } else {
                    backExit(false);
                }
            }
        }
    }

    private void resetStatus() {
        // Run after a successful submission; the score passed to setNotCorrectedScore is read
        // after the drawing data has been cleared.
        HomeWorkImageFragment.getInstance().setPaintNotesStatus(false); // 清除批注状态
        HomeWorkImageFragment.getInstance().clearDrawPaintData(); // 清除批注图片
        HomeWorkImageFragment.getInstance().resetImgListPicId(); // 清除准备提交图片id数据
        HomeWorkImageFragment.getInstance().setNotCorrectedScore(HomeWorkImageFragment.getInstance().getScore()); // 正在批改中的分数

    }

    /**
     * 批改提交草稿
     */
    private void commitCurrentHomeWork(final boolean isShowDialog) {
        HomeWorkImageFragment.getInstance().showLoading();
        // The current drawing is saved first; the submission is built only in the save callback,
        // and a cancelled save does nothing.
        HomeWorkImageFragment.getInstance().saveNowImgFile(new CompressTask.CompressCallBack() {
            @Override
            public void success(File tmpFile) {
                List<CommitQuestion> commitQuestions = HomeWorkImageFragment.getInstance().getCommitQuestions();
                List<File> pzImgFileList = HomeWorkImageFragment.getInstance().getImgFiles();
                CorrectService.commitTeacherCorrect(isShowDialog, HomeworkCorrectActivity.this, stuHomeworkId + "", SharePreferenceUtil.getUid(), pzImgFileList,
                        commitQuestions, new RequestCallback() {
                            @Override
                            public void doCallback(ResultModel model) {
                                DataStringBean bean = (DataStringBean) model.getData();
                                // Here an empty data string also counts as failure, while
                                // commitTeacherCorrect fails only on "0".
                                if (bean == null || bean.getMeta() == null || !bean.getMeta().isSuccess() || TextUtils.isEmpty(bean.getData())) {
                                    mStudentName = mListDataStudent.get(mAdapterStudent.getCurrentPosition()).getName();
                                    ToastUtil.showText(mStudentName + getString(R.string.txt_commit_homework_fail));
                                    HomeWorkImageFragment.getInstance().hideLoading();
                                    return;
                                }
                                resetStatus(); // 数据清除
                                int pos = mAdapterQuestion.getCurrentPosition();
                                // Marks the question "批" locally, so the adapter counts that
                                // backExit reads change without waiting for the reload.
                                if (TextUtils.isEmpty(mListDataQuestion.get(pos).getCorrected())) { //如果提交成功，界面展示已批改
                                    mListDataQuestion.get(pos).setCorrected("批");
                                    // When no question of this student is left uncorrected, the
                                    // student is marked "0" and the question selection resets to
                                    // 0.
                                    if (mAdapterQuestion.getCorrectedCount() == 0) { //更新学生的批改状态
                                        mListDataStudent.get(mAdapterStudent.getCurrentPosition()).setCorrected("0");
                                        setCurrentPositionQuestion(0);
                                    }
                                    getStudentOrQuestionList(true, mClassId, false);
                                } else {
                                    HomeWorkImageFragment.getInstance().hideLoading();
                                }
                                // Runs immediately with the local marks just set, either prompting
                                // about remaining work or exiting.
                                backExit(false);
                            }
                        });
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * @param isShowDialog
     * @param classId
     * @param posQuestion
     * @param posStu
     * @param isChangeType 如果是班级改变，则刷新学生和题目列表，如果切换学生则刷新题目列表
     */
    private void commitData(final boolean isShowDialog, final String classId, final int posQuestion,
                            final int posStu, final int isChangeType) {
        // Loading is shown and the image page brought back before the drawing is saved.
        HomeWorkImageFragment.getInstance().showLoading(); //提交处理
        reCorrectPostil(); //批改界面
        HomeWorkImageFragment.getInstance().saveNowImgFile(new CompressTask.CompressCallBack() {
            @Override
            public void success(File tmpFile) {
                // Example: leaving question 2 with no corrected mark submits even when
                // isHave(false) is false; an already marked question is submitted only with
                // isHasCorrect and a non-empty score, otherwise the screen just reloads.
                if (HomeWorkImageFragment.getInstance().isHave(false)) {
                    //若是已经打分（考虑到重做作业但未批注的情况,因此非空校验）
                    if (HomeWorkImageFragment.getInstance().isHasCorrect()
                            && !TextUtils.isEmpty(HomeWorkImageFragment.getInstance().getScore())) {
                        commitTeacherCorrect(isShowDialog, classId, posStu);
                    } else {
                        refreshData(isChangeType, classId);
                    }
                } else {
                    //该题目未批改
                    if (mListDataQuestion.size() > posQuestion && TextUtils.isEmpty(mListDataQuestion.get(posQuestion).getCorrected())) {
                        commitTeacherCorrect(isShowDialog, classId, posStu);
                    } else {
                        refreshData(isChangeType, classId);
                    }
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void refreshData(int isChangeType, String classId) {
        // Change type 0 reloads students for the new class, 1 loads the newly selected student's
        // questions, 2 only shows the newly selected question.
        if (isChangeType == 0) { //切换班级
            getStudentOrQuestionList(true, classId, false);
        } else if (isChangeType == 1) { //切换学生
            // The selected student's homework id is taken only here, after any submission for the
            // previous student has been made with the old id.
            stuHomeworkId = mListDataStudent.get(mAdapterStudent.getCurrentPosition()).getStudentHomeworkId();
            getQuestionListByPerson(true);
        } else if (isChangeType == 2) { //切换问题
            setPrevAndNextTextView();
            // The question list is already current, so only the labels and the image page need
            // updating.
            HomeWorkImageFragment.getInstance().refreshData(homeworkId, mListDataQuestion.get(mAdapterQuestion.getCurrentPosition()).getStudentCommitId());
        }
    }

    private void commitTeacherCorrect(final boolean isShowDialog, final String classId, final int pos) {
        List<CommitQuestion> commitQuestions = HomeWorkImageFragment.getInstance().getCommitQuestions();
        List<File> pzImgFileList = HomeWorkImageFragment.getInstance().getImgFiles();
        CorrectService.commitTeacherCorrect(isShowDialog, this, stuHomeworkId + "", SharePreferenceUtil.getUid(), pzImgFileList,
                commitQuestions, new RequestCallback() {
                    @Override
                    public void doCallback(ResultModel model) {
                        DataStringBean bean = (DataStringBean) model.getData();
                        // Failure is reported only when meta is missing or unsuccessful or data is
                        // "0"; drawing data is cleared only on success.
                        if (bean == null || bean.getMeta() == null || !bean.getMeta().isSuccess()
                                || "0".equals(bean.getData())) {
                            ToastUtil.showText(mStudentName + getString(R.string.txt_commit_homework_fail));
                        } else {
                            resetStatus(); // 数据清除
                        }
                        // The reload runs on success and on failure, and it is what completes a
                        // class, student or question switch after a submission.
                        getStudentOrQuestionList(true, classId, false);
                    }
                });
    }

    /**
     * 设置viewpage显示item
     *
     * @param item
     */
    public final void setViewPagerCurrentItem(int item) {
        // Always highlights the annotation tool, whichever page is shown.
        viewPager.setCurrentItem(item);
        LayoutColorUtil.changeCorrectLayoutBgColor(mlistLayout, homeworkCorrectPostil);
    }

    private void getStudentOrQuestionList(final boolean isRefreshAnswerStudent, final String classId, final boolean isClickRedo) {
        StudentOrQuestionBeanParam paramBean = new StudentOrQuestionBeanParam();
        paramBean.setClassId(classId);
        paramBean.setHomeworkId(homeworkId);
        // The loader always sends 0 for correctDis.
        paramBean.setCorrectDis(0);
        HttpImpl httpImpl = new HttpImpl();
        httpImpl.getStudentOrQuestionList(paramBean, new HttpInterface() {
            @Override
            public void success(String response) {
                // An empty or "null" body, or an unsuccessful result, returns without changing the
                // lists.
                if (TextUtils.isEmpty(response) || "null".equals(response)) {
                    return;
                }
                StudentOrQuestionBean bean = new Gson().fromJson(response, StudentOrQuestionBean.class);
                if (bean == null || bean.getMeta() == null || !bean.getMeta().isSuccess() || bean.getData() == null) {
                    return;
                }
                if (bean.getData().size() > 0) {
                    mListDataStudent = bean.getData();
                    mAdapterStudent.updataList(mListDataStudent);
                    // 切换班级后要把学生筛选清空，题目筛选也清空
                    if (!TextUtils.equals(mClassId, classId)) {
                        selectClassId.setText(mClassName);
                        mClassId = classId;
                        SharePreferenceUtil.setAssClassId(mClassId);
                        setCurrentPositionQuestion(0);
                        setCurrentPositionStudent(0);
                    }
                    if (isRefreshAnswerStudent) {
                        // Clamps a position past the end of the new list, for example after a redo
                        // removed the last student, back to the first student and question.
                        if (mListDataStudent.size() <= mAdapterStudent.getCurrentPosition()) {
                            setCurrentPositionQuestion(0);
                            setCurrentPositionStudent(0);
                        }
                        // The student-homework id is taken from the possibly reset position before
                        // the question list is requested.
                        stuHomeworkId = mListDataStudent.get(mAdapterStudent.getCurrentPosition()).getStudentHomeworkId();
                        getQuestionListByPerson(isRefreshAnswerStudent);
                    }
                } else {
                    HomeWorkImageFragment.getInstance().hideLoading();
                    ToastUtil.showText(R.string.txt_work_not_class_student_commit);
                    // An empty class after a redo closes the screen; other callers only see the
                    // toast.
                    if (isClickRedo) {
                        finish();
                    }
                }
            }

            @Override
            public void fail(String message) {
                HomeWorkImageFragment.getInstance().hideLoading();
                ToastUtil.showText(R.string.txt_fail);
            }

            @Override
            public void netError() {
                HomeWorkImageFragment.getInstance().hideLoading();
                ToastUtil.showText(R.string.txt_fail);
            }
        });
    }

    private void getQuestionListByPerson(final boolean isRefreshAnswerStudent) {
        QuestionListByPersonBeanParam paramBean = new QuestionListByPersonBeanParam();
        paramBean.setStudentHomeworkId(stuHomeworkId);
        paramBean.setHomeworkId(homeworkId);
        HttpImpl httpImpl = new HttpImpl();
        httpImpl.getQuestionListByPerson(paramBean, new HttpInterface() {
            @Override
            public void success(String response) {
                if (TextUtils.isEmpty(response) || "null".equals(response)) {
                    return;
                }
                QuestionListByPersonBean bean = new Gson().fromJson(response, QuestionListByPersonBean.class);
                // A missing or empty question list keeps the previous list and selection.
                if (bean == null || bean.getMeta() == null || !bean.getMeta().isSuccess() || bean.getData() == null || bean.getData().size() <= 0) {
                    return;
                }
                mListDataQuestion = bean.getData();
                mAdapterQuestion.updataList(mListDataQuestion);
                if (isRefreshAnswerStudent) { //手动改变选择，默认第一题展示
                    // Clamps the question position when the new student has fewer questions than
                    // the previous index.
                    if (mAdapterQuestion.getCurrentPosition() >= mListDataQuestion.size()) {
                        setCurrentPositionQuestion(0);
                    }
                    // Points the image page at the selected question's submission and then updates
                    // the prev and next labels.
                    HomeWorkImageFragment.getInstance().refreshData(homeworkId, mListDataQuestion.get(mAdapterQuestion.getCurrentPosition()).getStudentCommitId());
                    setPrevAndNextTextView();
                }
            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        });
    }

    /**
     * Serves the fixed fragments from mFragments instead of creating new ones, and gives every
     * page an empty title.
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
            // FragmentPagerAdapter calls getItem when it creates the fragment for a position, and
            // that position is recorded here.
            curFragmentPostion = position;
            return mFragments.get(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The image fragment's static setInstance is called while the activity is being destroyed.
        HomeWorkImageFragment.setInstance();
        // A newer instance of this activity that is already registered is not cleared.
        if (instance == this) {
            instance = null;
        }
    }

}
