/*
 * Shows a numeric keypad popup for entering one question's score, with digits, a half-point key,
 * backspace, cancel and OK. Each key press goes through ScoreValuePopListener, which updates
 * `score` and a history list `valueList` and echoes `score` into the given TextView. `valueList`
 * starts with one empty entry so backspace can return to "nothing typed". When the popup closes,
 * the dismiss listener writes the score to the TextView and the CommitQuestion only if OK set
 * `isOK`. Any other close restores the text captured when the popup was built.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.correcthomework.CommitQuestion;
import com.example.administrator.teacherclient.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:(输入分数的弹窗)
 */

public class ShowPopQuestionScoreValueWindow {
    TextView scoreValueShow;
    public PopupWindow popupWindow;
    ListView listView;
    View v;
    Activity context;
    /**
     * The value currently shown; key handlers rewrite it and the dismiss listener commits it.
     */
    String score = "0";
    String oldValue = null;
    /**
     * History of entered values; backspace pops the last entry and shows the one before it.
     */
    List<String> valueList = null;
    private boolean isOK;
    String maxScore = null;
    /**
     * Set to 1 by the constructor, and reset to 0 each time OK accepts a score.
     */
    int popType = 0;
    CommitQuestion commitQuestion;

    public ShowPopQuestionScoreValueWindow(Activity context, TextView scoreValueShow, View view, String maxScore, CommitQuestion getCommitQuestion) {
        this.context = context;
        this.scoreValueShow = scoreValueShow;
        this.v = view;
        this.maxScore = maxScore;
        this.popType = 1;
        commitQuestion = getCommitQuestion;
        initView();
    }

    private void initView() {
        valueList = new ArrayList<>();
        // 一个自定义的布局，作为显示的内容
        View popView = context.getLayoutInflater().inflate(R.layout.question_scorevalue_pop, null);
        ScoreValuePopListener listener = new ScoreValuePopListener(v, scoreValueShow);
        LinearLayout back_value = (LinearLayout) popView.findViewById(R.id.back_value);
        back_value.setOnClickListener(listener);
        TextView btn_one = (TextView) popView.findViewById(R.id.btn_one);
        btn_one.setOnClickListener(listener);
        TextView btn_two = (TextView) popView.findViewById(R.id.btn_two);
        btn_two.setOnClickListener(listener);
        TextView btn_three = (TextView) popView.findViewById(R.id.btn_three);
        btn_three.setOnClickListener(listener);
        TextView btn_four = (TextView) popView.findViewById(R.id.btn_four);
        btn_four.setOnClickListener(listener);
        TextView btn_five = (TextView) popView.findViewById(R.id.btn_five);
        btn_five.setOnClickListener(listener);
        TextView btn_six = (TextView) popView.findViewById(R.id.btn_six);
        btn_six.setOnClickListener(listener);
        TextView btn_seven = (TextView) popView.findViewById(R.id.btn_seven);
        btn_seven.setOnClickListener(listener);
        TextView btn_eight = (TextView) popView.findViewById(R.id.btn_eight);
        btn_eight.setOnClickListener(listener);
        TextView btn_nine = (TextView) popView.findViewById(R.id.btn_nine);
        btn_nine.setOnClickListener(listener);
        TextView btn_zero = (TextView) popView.findViewById(R.id.btn_zero);
        btn_zero.setOnClickListener(listener);
        TextView btnZeroPointFive = (TextView) popView.findViewById(R.id.btn_zero_point_five);
        btnZeroPointFive.setOnClickListener(listener);
        ImageView btn_cancle = (ImageView) popView.findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(listener);
        ImageView btn_ok = (ImageView) popView.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(listener);


        // 创建一个PopuWidow对象
        if (listView == null){
            popupWindow = new PopupWindow(popView, v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }else {
            popupWindow = new PopupWindow(popView, listView.getChildAt(0).getWidth() / 9 * 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // 使其聚集
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Captured once, when the view is built, and restored on every close not accepted through
        // OK.
        oldValue = scoreValueShow.getText().toString();
        // Seed entry: the keypad code always reads the last list item, and backspace never removes
        // this one.
        valueList.add("");
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // isOK is cleared after use so the next close, for example a tap outside, falls
                // back to restoring oldValue.
                if (isOK) {
                    scoreValueShow.setText(score);
                    commitQuestion.setScore(score);
                    isOK = false;
                } else {
                    scoreValueShow.setText(oldValue);
                }
            }
        });
    }

    public void showPopWindow() {
        // Anchors under the first list row, shifted right by 2/5 of its width (360px for a 900px
        // row).
        popupWindow.showAsDropDown(listView.getChildAt(0), listView.getChildAt(0).getWidth() / 5 * 2, 0);
    }

    public void showPopWindow(View view) {
        popupWindow.showAsDropDown(view);
    }

    public void showPopWindowAtCenter(View view) {
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * 取消弹出窗
     */
    public void cancelPopWindow() {
        popupWindow.dismiss();
    }

    public String getStr() {
        return score;
    }

    public void setStr(String str) {
        this.score = str;
    }

    /**
     * 在已输入的分数后追加一位数字
     *
     * @param scoreValue
     */
    public void setValue(int scoreValue) {
        String score_ForInt;
        if (valueList.get(valueList.size() - 1).contains(".")) {
            score_ForInt = valueList.get(valueList.size() - 1).substring(0, valueList.get(valueList.size() - 1).indexOf("."));
        } else {
            score_ForInt = valueList.get(valueList.size() - 1);
        }
        if (score_ForInt.length() >= 2) {
            Toast.makeText(context.getApplicationContext(), "超出范围", Toast.LENGTH_SHORT).show();
        } else {
            // After a half point, e.g. "3.5" then 7: (3 * 10 + 0.5) + 7 = 37.5, which replaces the
            // last history entry instead of adding a new one.
            if (score_ForInt.length() == 1) {
                if (valueList.get(valueList.size() - 1).contains(".5")) {
                    score = "" + ((Double.parseDouble(score_ForInt) * 10 + 0.5) + scoreValue);
                    valueList.set(valueList.size() - 1, score);
                } else {
                    score = valueList.get(valueList.size() - 1) + scoreValue;
                    valueList.add(score);
                }
            } else {
                score = "" + scoreValue;
                valueList.add(score);
            }
        }
    }


    /**
     * One listener serves every key; after each press the switch's resulting `score` is written to
     * the TextView.
     */
    class ScoreValuePopListener implements View.OnClickListener {
        View view;
        TextView scoreValueShow;

        ScoreValuePopListener(View view, TextView scoreValueShow) {
            this.view = view;
            this.scoreValueShow = scoreValueShow;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_one:
                    setValue(1);
                    break;
                case R.id.btn_two:
                    setValue(2);
                    break;
                case R.id.btn_three:
                    setValue(3);
                    break;
                case R.id.btn_four:
                    setValue(4);
                    break;
                case R.id.btn_five:
                    setValue(5);
                    break;
                case R.id.btn_six:
                    setValue(6);
                    break;
                case R.id.btn_seven:
                    setValue(7);
                    break;
                case R.id.btn_eight:
                    setValue(8);
                    break;
                case R.id.btn_nine:
                    setValue(9);
                    break;
                case R.id.btn_zero:
                    setValue(0);
                    break;
                case R.id.btn_zero_point_five:
                    // With only the seed entry, the half key starts the value at "0.5".
                    if (valueList.size() > 1) {
                        // Values above 99 are refused, so adding 0.5 can never pass 99.5.
                        if (Double.parseDouble(valueList.get(valueList.size() - 1)) > 99) {
                            Toast.makeText(context.getApplicationContext(), "超出范围", Toast.LENGTH_SHORT).show();
                        } else {

                            // Adding 0.5 to a value that already ends in .5 gives a whole number,
                            // e.g. "3.5" gives "4.0", and the trailing ".0" is cut to "4".
                            score = "" + (Double.parseDouble(valueList.get(valueList.size() - 1)) + 0.5);
                            if (score.contains(".0")) {
                                score = score.substring(0, score.length() - 2);
                            }
                            valueList.add(score);
                        }
                    } else {
                        score = "0.5";
                        valueList.add(score);
                    }
                    break;
                case R.id.btn_ok:
                    if (popupWindow != null && popupWindow.isShowing()) {

                        // An empty score comes from backspacing down to the seed entry, and OK
                        // then does nothing.
                        if (score.isEmpty()) {
                            break;
                        }
                        // A missing maxScore or a score above it is accepted only when popType is
                        // 0; with popType 1 (the value the constructor sets) it shows a warning
                        // and the popup stays open. A score at or below maxScore is always
                        // accepted.
                        if (maxScore == null || !(Float.valueOf(score) <= Float.valueOf(maxScore))) {
                            if (popType == 0) {
                                isOK = true;
                                popType = 0;
                                popupWindow.dismiss();
                            } else {
                                ToastUtil.showText(R.string.set_score_more_than_maxscore);
                            }
                        } else {
                            isOK = true;
                            popType = 0;
                            popupWindow.dismiss();
                        }

                    }
                    break;

                case R.id.btn_cancle:
                    //点击取消按钮
                    score = oldValue;
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        isOK = false;
                    }
                    break;
                case R.id.back_value:
                    // Backspace shows the entry before the last one, so typing "3", "35", "35.5"
                    // and then backing up once shows "35".
                    if (valueList.size() > 1) {
                        if (valueList.get(valueList.size() - 1).contains(".5")) {
                            valueList.remove(valueList.size() - 1);
                            score = valueList.get(valueList.size() - 1);
                        } else {
                            valueList.remove(valueList.size() - 1);
                            score = valueList.get(valueList.size() - 1);
                        }
                    }
                    break;
            }
            // Runs after every key, so partial input shows on the question while the popup is
            // still open.
            scoreValueShow.setText(score);
        }
    }
}
