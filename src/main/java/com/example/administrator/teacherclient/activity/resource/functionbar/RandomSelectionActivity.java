/*
 * Draws up to 15 random students from StudentMemberFragment's student list and shows their names
 * and numbers through NumAnim. The radio buttons choose the pool: all students, only male, or only
 * female, stored as randType. onCreate hides both result views, checks the all-students button and
 * sets randType to 0 to match it. The draw button calls startRandom, which filters the list and
 * picks students without repeats. It then fills two parallel lists, reveals the result views and
 * starts the animations. The ButterKnife binding made in onCreate is released in onDestroy.
 */
package com.example.administrator.teacherclient.activity.resource.functionbar;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.bean.joinclass.GetStudentListByCidBean;
import com.example.administrator.teacherclient.ui.fragment.inclass.StudentMemberFragment;
import com.example.administrator.teacherclient.utils.NumAnim;
import com.example.administrator.teacherclient.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RandomSelectionActivity extends BaseActivity {
    @BindView(R.id.tv_allstudents)
    RadioButton tvAllstudents;
    @BindView(R.id.tv_female)
    RadioButton tvFemale;
    @BindView(R.id.tv_male)
    RadioButton tvMale;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.answer_tv)
    TextView answerTv;
    @BindView(R.id.answer_num)
    TextView answerNum;
    Unbinder unbinder;
    // 0: all students, 1: male, 2: female, -1: none selected
    private int randType = -1;
    /**
     * randomArray and randomNoArray line up by index: entry k of each belongs to the k-th student
     * drawn.
     */
    private List<String> randomArray = new ArrayList<>();
    private List<String> randomNoArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_randomselection);
        unbinder = ButterKnife.bind(this);
        //开始战复位
        answerTv.setVisibility(View.INVISIBLE);
        answerNum.setVisibility(View.INVISIBLE);
        
        // Checking the button in code does not call onViewClicked, so randType is set by hand to
        // stay in step with it.
        rg.check(R.id.tv_allstudents);
        randType = 0;

    }


    /**
     * The radio buttons only set randType here, and RadioGroup keeps their checked state. The next
     * draw uses whichever type was clicked last.
     */
    @OnClick({R.id.btn_random_name, R.id.iv_exit, R.id.tv_allstudents, R.id.tv_female, R.id.tv_male})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_exit:
                finish();
                break;
            case R.id.btn_random_name:
                // startRandom returns false only when there are no students (of the chosen sex), so
                // this toast covers just that case.
                if (!startRandom()) {
                    ToastUtil.showText(R.string.student_no_online);
                }
                break;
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

    private void addForeColorSpan() {
        SpannableString spanString = new SpannableString("颜色1");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.BLUE);
        spanString.setSpan(span, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void addFontSpan() {
        SpannableString spanString = new SpannableString("36号字体");
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(36);
        spanString.setSpan(span, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy so the bound view fields are cleared once the activity is
        // finished.
        unbinder.unbind();
    }


    /**
     * 随机生成学生姓名
     */
    public boolean startRandom() {

        // This is the cap on students drawn per run. With fewer than 15 students, every one is
        // drawn, e.g. 4 students gives 4 picks.
        int randomCount = 15;

        //获取在线学生
        List<GetStudentListByCidBean.DataBean> stuents = StudentMemberFragment.getInstance().getAllStudentsData();
        // Male (1) or female (2) keeps only the students of that sex (the list is a new one).
        for (int i = stuents.size() - 1; randType > 0 && i >= 0; i--) {
            // getSex is compared as text with randType, so only "1" or "2" can match. A student
            // with a null or other value is removed under either filter.
            if (!String.valueOf(randType).equals(stuents.get(i).getSex())) {
                stuents.remove(i);
            }
        }
        // A null or empty list (no students of the chosen sex) returns false. All other paths
        // return true, including the prompt below.
        if (stuents == null || stuents.size() == 0) {
            return false;
        }

        // This prompt returns true, so the caller shows no toast for it.
        if (randType == -1) {
            ToastUtil.showText("请选择随机类型");
            return true;
        }
        if (stuents.size() < 15) {
            randomCount = stuents.size();
        }
        // Both lists are cleared so each draw shows only this run's picks.
        randomArray.clear();
        randomNoArray.clear();
        Random random = new Random();
        // Each step picks an index below i, appends that student and removes the original, so the
        // list size never changes. Each pick moves past index i-1 and cannot be drawn again. With
        // [A,B,C] and index 1, B is drawn and the list becomes [A,C,B]. The next pick then comes
        // from A or C.
        for (int i = stuents.size(); i > stuents.size() - randomCount; i--) {
            int index = random.nextInt(i);
            randomArray.add(stuents.get(index).getStudentName());
            randomNoArray.add(stuents.get(index).getStudentNo());
            //随机到的添加到数组的末尾
            stuents.add(stuents.get(index));
            //移除原位置的元素
            stuents.remove(index);
        }
        // The result views are shown only once both lists are filled.
        answerTv.setVisibility(View.VISIBLE);
        answerNum.setVisibility(View.VISIBLE);

        // Both calls run for 1000 ms on answerTv. The second also gets answerNum and the number
        // list, lined up with the names.
        NumAnim.startAnim(answerTv, randomArray, 1000L);
        NumAnim.startAnim(answerTv, answerNum, randomArray, randomNoArray, 1000L);
        return true;
    }


}
