/*
 * Shows wrong-question lists in three pager pages, which the user switches with a radio group
 * after the teacher's grade, subject and class lists load from the server. onCreate fills in the
 * teacher name and avatar and wires the radio group and pager in initView. It then shows a loading
 * dialog and calls getGradeClassSubject. A successful response is kept in bean, and setTextView
 * takes the first grade, subject and class from it and checks the starting radio button. A change
 * of checked button moves the pager and calls refreshFragment, which hands those values to that
 * page's fragment. The archive button opens PlaceOnFileActivity for the current page, and the
 * result refreshes that page.
 */
package com.example.administrator.teacherclient.activity.homework.wrongbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.bean.homework.wrongbook.GradeSubjectClassBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.wrongbook.WrongbookExamFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.wrongbook.WrongbookHwTestFragment;
import com.example.administrator.teacherclient.ui.view.common.MyCircleImageView;
import com.example.administrator.teacherclient.ui.view.common.NoScrollViewPager;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题本界面
 */
public class WrongBookActivityNew extends BaseActivity {

    @BindView(R.id.rg_exam_wrong_question_type)
    RadioGroup mWrongQuestionTypeRg;

    @BindView(R.id.rb_wrong_exam)
    RadioButton mRbWrongExam;
    @BindView(R.id.rb_wrong_homework)
    RadioButton mRbWrongHomework;
    @BindView(R.id.rb_wrong_test)
    RadioButton mRbWrongTest;
    @BindView(R.id.tv_grade_name)
    TextView mTvGradeName;
    @BindView(R.id.tv_subject_name)
    TextView mTvSubjecyName;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.iv_round_tea)
    MyCircleImageView mIvTeacher;
    @BindView(R.id.viewpage)
    NoScrollViewPager mWrongViewpage;

    /**
     * Title resource ids by pager index: 0 homework, 1 exam, 2 test, in the same order the
     * fragments are added in initView.
     */
    private int[] tabs = {R.string.homerwork_wrong_topic, R.string.exam_wrong_topic, R.string.exam_wrong_test};
    /**
     * Pager pages in index order. The three typed fields below point at these same instances.
     */
    private ArrayList<BaseFragment> mListFragment = new ArrayList<>();
    private WrongbookHwTestFragment mFragmentHomework;
    private WrongbookExamFragment mFragmentExam;
    /**
     * Same fragment class as page 0. refreshFragment tells the two apart by passing 1 here and 0
     * there as the second argument.
     */
    private WrongbookHwTestFragment mFragmentClassTest;
    private List<GradeSubjectClassBean.DataBeanGradeClassSubject> mListDataGrade;
    private List<GradeSubjectClassBean.DataBeanGradeClassSubject> mListDataSubject;
    private List<GradeSubjectClassBean.DataBeanGradeClassSubject> mListDataClass;
    /**
     * Set by setTextView from the first entries of the server lists. Until a successful response,
     * mGradeId stays null and the two ints stay 0.
     */
    private String mGradeId;
    private int mSubjectId;
    private int mSubjectCategory;
    private int tab = 0;
    /**
     * Parsed server response. refreshFragment does nothing while it is null, so radio changes
     * before loading finishes leave the fragments unfilled.
     */
    private GradeSubjectClassBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_book_new);
        ButterKnife.bind(this);
        mTvTeacherName.setText(SharePreferenceUtil.getName(this));
        initView();
        // Shown before the request starts; each of the request's three callbacks cancels it.
        showLoadingDialog(true);
        getGradeClassSubject();
    }

    private void initView() {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_avator)
                .error(R.drawable.icon_avator)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Loads the avatar URL from preferences, showing a 0.1 thumbnail first and the default
        // avatar while loading or on error.
        Glide.with(this)
                .load(SharePreferenceUtil.getHeadUrl())
                .thumbnail(0.1f)//缩略图
                .apply(options)
                .into(mIvTeacher);

        mWrongQuestionTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Radio ids map to pager indexes: homework 0, exam 1, test 2. The index is read
                // back afterwards, so an id outside the three refreshes whatever page is current.
                switch (checkedId) {
                    case R.id.rb_wrong_exam:
                        mWrongViewpage.setCurrentItem(1);
                        break;
                    case R.id.rb_wrong_homework:
                        mWrongViewpage.setCurrentItem(0);
                        break;
                    case R.id.rb_wrong_test:
                        mWrongViewpage.setCurrentItem(2);
                        break;
                }
                int cur = mWrongViewpage.getCurrentItem();
                refreshFragment(cur);
            }
        });
        // Replaces the list built at field init. The order of the adds fixes the index each page
        // has everywhere else in this class.
        mListFragment = new ArrayList<>();
        mFragmentHomework = new WrongbookHwTestFragment();
        mListFragment.add(mFragmentHomework);
        mFragmentExam = new WrongbookExamFragment();
        mListFragment.add(mFragmentExam);
        mFragmentClassTest = new WrongbookHwTestFragment();
        mListFragment.add(mFragmentClassTest);

        mWrongViewpage.setNoScroll(true);//不能左右滑动
        // The limit equals the page count (3), so no page is destroyed while switching.
        mWrongViewpage.setOffscreenPageLimit(mListFragment.size());
        mWrongViewpage.setAdapter(new MyAdapter(getSupportFragmentManager()));
        mWrongViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mWrongViewpage.setPageTransformer(false, new MyPagerTransition());
    }

    /**
     * 刷新fragment数据
     *
     * @param cur
     */
    private void refreshFragment(int cur) {
        // Does nothing until bean has both meta and data, and cur must be a valid index. For
        // example, cur 2 passes the subject id, type 1 and the class list to the class-test
        // fragment, while cur 0 passes type 0 to the homework fragment.
        if (bean != null && bean.getMeta() != null && bean.getData() != null && mListFragment != null && cur < mListFragment.size()) {
            if (cur == 0) {
                if (mFragmentHomework != null) {
                    mFragmentHomework.refreshDataParam(mSubjectId, 0, bean.getData().getClassList());
                }
            } else if (cur == 1) {
                if (mFragmentExam != null) {
                    // The exam page also needs the grade id and the class type code taken from the
                    // first class.
                    mFragmentExam.refreshDataParam(mGradeId, mSubjectId, mSubjectCategory, bean.getData().getClassList());
                }
            } else if (cur == 2) {
                if (mFragmentClassTest != null) {
                    mFragmentClassTest.refreshDataParam(mSubjectId, 1, bean.getData().getClassList());
                }
            }
        }
    }


    @OnClick({R.id.back_TextView, R.id.btn_place_on_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_TextView:
                finish();
                break;
            case R.id.btn_place_on_file:
                // Nothing happens unless isFastClick() returns true.
                if (isFastClick()) {
                    // These defaults are sent when no radio button is checked: an empty class id
                    // and category 0.
                    String classId = "";
                    int subjectCategory = 0;
                    switch (mWrongQuestionTypeRg.getCheckedRadioButtonId()) {
                        case R.id.rb_wrong_exam:
                            // Reads the class and category that the page's fragment currently
                            // holds. The casts rely on the index order set in initView.
                            classId = ((WrongbookExamFragment) mListFragment.get(1)).getClassId();
                            subjectCategory = ((WrongbookExamFragment) mListFragment.get(1)).getSubjectCategory();
                            break;
                        case R.id.rb_wrong_homework:
                            classId = ((WrongbookHwTestFragment) mListFragment.get(0)).getClassId();
                            subjectCategory = ((WrongbookHwTestFragment) mListFragment.get(0)).getSubjectCategory();
                            break;
                        case R.id.rb_wrong_test:
                            classId = ((WrongbookHwTestFragment) mListFragment.get(2)).getClassId();
                            subjectCategory = ((WrongbookHwTestFragment) mListFragment.get(2)).getSubjectCategory();
                            break;
                    }
                    Intent intent = new Intent(this, PlaceOnFileActivity.class);
                    intent.putExtra("grade_id", mGradeId);
                    intent.putExtra("class_id", classId);
                    // The category is sent as a String (3 becomes "3") while subjectId is sent as
                    // an int, so the receiver must read each with the matching getter.
                    intent.putExtra("subject_category", "" + subjectCategory);
                    intent.putExtra("subjectId", mSubjectId);
                    startActivityForResult(intent, Constants.START_ARCHIVE_REQUEST_CODE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. The page shown now is the one reloaded; for example,
        // page 1 calls refreshData on the exam fragment.
        if (resultCode == Constants.START_ARCHIVE_RESULT_CODE && mWrongViewpage!=null) {
            //作业整题错题的传递回来
            if(mWrongViewpage.getCurrentItem() == 0){
                if(mFragmentHomework!=null){
                    mFragmentHomework.refreshData();
                }
            //考试整题错题的传递回来
            }else if(mWrongViewpage.getCurrentItem() == 1){
                if(mFragmentExam != null){
                    mFragmentExam.refreshData();
                }
            //课堂测验的传递回来
            }else if(mWrongViewpage.getCurrentItem() == 2){
                if(mFragmentClassTest != null){
                    mFragmentClassTest.refreshData();
                }
            }
        }
    }

    class MyAdapter extends FragmentStatePagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the instances built in initView instead of new ones.
            return mListFragment.get(position);
        }

        @Override
        public int getCount() {
            // The count is 0 when the list is null.
            return mListFragment == null ? 0 : mListFragment.size();
        }

        /**
         * Every page reports itself as changed, so a notifyDataSetChanged call removes and re-adds
         * all pages.
         */
        @Override
        public int getItemPosition(Object object) {
            //让FragmentStatePagerAdapter每次都刷新
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position indexes tabs, which has three entries like mListFragment.
            return UiUtil.getString(tabs[position]);
        }
    }

    //设置左侧年级，科目和默认选中值
    private void setTextView() {
        // Names stay empty, and the ids keep their earlier values, when a list is null or empty.
        String gradeName = "";
        String subjectName = "";
        //年纪
        mListDataGrade = bean.getData().getGradeList();
        if (mListDataGrade != null && mListDataGrade.size() > 0) {
            gradeName = mListDataGrade.get(0).getGradeName();
            mGradeId = mListDataGrade.get(0).getId();
        }
        //科目
        mListDataSubject = bean.getData().getSubjectList();
        if (mListDataSubject != null && mListDataSubject.size() > 0) {
            subjectName = mListDataSubject.get(0).getSubjectName();
            mSubjectId = mListDataSubject.get(0).getSubjectId();
        }
        //班级,需将某科班级类型赋值给考试传递参数
        mListDataClass = bean.getData().getClassList();
        if (mListDataClass != null && mListDataClass.size() > 0) {
            // Only the first class's type code is kept, and refreshFragment hands it to the exam
            // page.
            mSubjectCategory = mListDataClass.get(0).getClassTypeCode();
        }

        if (mTvGradeName != null) {
            mTvGradeName.setText(gradeName);
        }
        if (mTvSubjecyName != null) {
            mTvSubjecyName.setText(subjectName);
        }

        // A missing extra means 0, which is homework. A value outside 0..2 checks no button, so
        // this code triggers no listener call and no refreshFragment.
        tab = getIntent().getIntExtra("tab", 0);//默认选中哪个tab
        if (tab == 0) {
            mRbWrongHomework.setChecked(true);
        } else if (tab == 1) {
            mRbWrongExam.setChecked(true);
        } else if (tab == 2) {
            mRbWrongTest.setChecked(true);
        }
        // The pager is set directly as well, because setChecked on a button that is already
        // checked does not reach the group's listener.
        mWrongViewpage.setCurrentItem(tab);
    }

    /**
     * 获取年级， 班级， 科目
     */
    private void getGradeClassSubject() {
        HttpImpl http = new HttpImpl();
        http.getInfoByTeacher(new HttpInterface() {
            @Override
            public void success(String response) {
                // The page that setTextView opens shows the dialog again while its list loads.
                cancelLoadingDialog();
                // An empty body or the literal text "null" is skipped, which leaves the screen
                // with its defaults.
                if(!TextUtils.isEmpty(response) && !"null".equals(response)){
                    bean = new Gson().fromJson(response, GradeSubjectClassBean.class);
                    // setTextView runs only for a successful meta that has data. Otherwise the
                    // names stay blank and no tab is checked from here.
                    if (bean.getMeta() != null && bean.getMeta().isSuccess() && bean.getData() != null) {
                        setTextView();
                    }
                }
            }

            @Override
            public void fail(String message) {
                cancelLoadingDialog();
            }

            @Override
            public void netError() {
                cancelLoadingDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * viewpager切换缩放渐变效果
     */
    class MyPagerTransition implements ViewPager.PageTransformer {

        @Override
        public void transformPage(@NonNull View page, float position) {
            // For example, position 0.5 gives a scale of 0.05 + 0.95 * 0.5 = 0.525 and an alpha of
            // 0.5. Position 0 gives full size and full opacity.
            float MIN_SCALE = 0.05f;
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));

            // Pages more than one width from the center are hidden. Between -1 and 1, alpha falls
            // off linearly with distance from the center on both sides, and scale shrinks toward
            // 0.05.
            if (position > 1 || position < -1) {
                page.setAlpha(0);
            } else if (position <= 0) {
                page.setAlpha(1 + position);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
            } else if (position <= 1) {
                page.setAlpha(1 - position);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
            }
        }
    }
}
