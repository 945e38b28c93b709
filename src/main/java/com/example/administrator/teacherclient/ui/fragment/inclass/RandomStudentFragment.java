/*
 * Lets the teacher draw students at random from the class list supplied by StudentMemberFragment,
 * optionally only boys or only girls. The radio group sets randType through onViewClicked.
 * startRandom filters the list by that type, draws up to fifteen distinct students, and hands
 * their names and student numbers to NumAnim as two index-aligned lists to show in answerTv and
 * answerNum. One shared instance comes from getInstance, so its fields outlive view re-creation,
 * while onCreateView resets the type to all students and hides the result views until a draw.
 */
package com.example.administrator.teacherclient.ui.fragment.inclass;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.joinclass.GetStudentListByCidBean;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.utils.NumAnim;
import com.example.administrator.teacherclient.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RandomStudentFragment extends BaseFragment {


    /**
     * Lazily created shared instance; getInstance has no synchronization, so it assumes calls from
     * a single thread.
     */
    private static RandomStudentFragment instance;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_allstudents)
    RadioButton tvAllstudents;
    @BindView(R.id.tv_male)
    RadioButton tvMale;
    @BindView(R.id.tv_female)
    RadioButton tvFemale;
    @BindView(R.id.answer_tv)
    TextView answerTv;
    @BindView(R.id.answer_num)
    TextView answerNum;

    private int randType = -1;  // 随机类型   0是全部 1是男生  2是女生

    /**
     * Names and student numbers of the current draw, kept at the same indices; both lists are
     * cleared at the start of each draw.
     */
    private List<String> randomArray = new ArrayList<>();
    private List<String> randomNoArray = new ArrayList<>();

    private Unbinder unbinder;

    public static RandomStudentFragment getInstance() {
        if (instance == null) {
            instance = new RandomStudentFragment();
        }
        return instance;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_random_student, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The result views stay hidden until startRandom has something to show.
        answerTv.setVisibility(View.INVISIBLE);
        answerNum.setVisibility(View.INVISIBLE);

        // Checking the all-students button and setting randType to 0 here keeps the UI and the
        // field in step, because check does not go through onViewClicked.
        rg.check(R.id.tv_allstudents);
        randType = 0;

        return view;
    }



    /**
     * Maps the clicked radio button to randType; any other id leaves the type unchanged.
     */
    @OnClick({R.id.tv_allstudents, R.id.tv_female, R.id.tv_male})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_allstudents:
                randType = 0;
                break;
            case R.id.tv_male:
                randType = 1;
                break;
            case R.id.tv_female:
                randType = 2;
                break;
        }
    }

    /**
     * 获取一个SpanableString对象，并设置其前景色
     */
    private void addForeColorSpan() {
        SpannableString spanString = new SpannableString("颜色1");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.BLUE);
        spanString.setSpan(span, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 获取一个SpanableString对象，并设置其字体大小
     */
    private void addFontSpan() {
        SpannableString spanString = new SpannableString("36号字体");
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(36);
        spanString.setSpan(span, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 开始随机
     *
     * @return 没有学生数据时返回false
     */
    public boolean startRandom() {

        List<GetStudentListByCidBean.DataBean> allData = StudentMemberFragment.getInstance().getAllStudentsData();
        // Male (1) or female (2) keeps only the students of that sex (the list is a new one).
        for (int i = allData.size() - 1; randType > 0 && i >= 0; i--) {
            // Sex is compared as text, so only students whose getSex() is exactly "1" or "2"
            // match. Walking backwards lets remove(i) run without skipping the element after it.
            if (!String.valueOf(randType).equals(allData.get(i).getSex())) {
                allData.remove(i);
            }
        }
        // A null or empty list means there are no students (of the chosen sex), and the caller gets false.
        if (null == allData || allData.size() == 0) {
            return false;
        }

        // Only reached with a non-empty list. It returns true so the caller does not report
        // missing students when just the toast is shown.
        if (randType == -1) {
            ToastUtil.showText("请选择随机类型");
            return true;
        }

        // 确定总共随机多少个人
        int max = 15;
        // Caps the draw at the class size: 40 students give 15 draws, 8 students give 8.
        if (allData.size() < max) {
            max = allData.size();
        }

        randomArray.clear();
        randomNoArray.clear();

        // 真正开始随机：选中的学生移到列表末尾，不再参与后续抽取
        Random r = new Random();
        // Partial shuffle: on each pass i is the number of students not yet drawn, and they sit at
        // indices 0..i-1. The pick is appended to the end and then removed at num, so the size
        // never changes and the drawn student leaves the candidate range. Adding before removing
        // works because num < i <= size, so remove(num) hits the original and not the copy. With 5
        // students and max 3, i runs 5, 4, 3 and draws three different students.
        for(int i = allData.size(); i > allData.size() - max; i--){
            int num = r.nextInt(i);
            randomArray.add(allData.get(num).getStudentName());
            randomNoArray.add(allData.get(num).getStudentNo());
            allData.add(allData.get(num));
            allData.remove(num);
        }
        // Shown only after a successful draw; an empty list returns before reaching this, leaving
        // them as they were.
        answerTv.setVisibility(View.VISIBLE);
        answerNum.setVisibility(View.VISIBLE);
        NumAnim.startAnim(answerTv, randomArray, 1000);
        NumAnim.startAnim(answerTv, answerNum, randomArray, randomNoArray,1000);
        return true;
    }

    @Override
    public void refreshData(final Object... args) {
    }

    /**
     * Releases the bindings made in onCreateView; because the instance is reused, each new view
     * gets a fresh unbinder there.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
