/*
 * Shows a numeric keypad popup for entering a score of at most two integer digits with an optional
 * half point, and writes the value into a TextView and a SetScoreValueInterface callback. Key
 * presses go through ScoreValuePopListener, which changes currentScore through setValue or the
 * half-point, backspace, cancel and OK branches. valueList keeps each intermediate value so that
 * backspace can step back. popType and maxScore together decide whether a value above the maximum
 * is shown or refused with a toast. The dismiss listener makes the final decision: a non-empty
 * value within the limit is applied, and anything else calls cancelIntput with oldScore, except
 * when cancelPopWindow closes the popup.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.utils.ScreenUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowPopSoreValueWindowCorrect {

    View v;
    View popView;

    TextView scoreValueShow;
    Context context;

    public PopupWindow popupWindow;

    /**
     * An empty string means nothing has been entered. The first constructor leaves it empty, and
     * the second starts it at oldScore, so pressing OK without typing applies the old score.
     */
    String currentScore = "";//默认输入分数
    /**
     * Read from scoreValueShow in initView, so it holds the text shown when the popup was built;
     * btn_cancle copies it back into currentScore.
     */
    String oldValue = null;//旧分数 ，作用是取消时作为回数值
    /**
     * Passed back unchanged to cancelIntput whenever the dismiss listener refuses the value or
     * cancelPopWindow runs.
     */
    String oldScore;
    /**
     * Stack of values after each key. Index 0 holds the "" placeholder added in initView, and
     * backspace never removes it, so the last entry is the current value. For example, keys 3 then
     * 7 give ["", "3", "37"].
     */
    List<String> valueList = null;

    /**
     * Only the second constructor sets this; in the first it stays null, so the limit never
     * applies there.
     */
    String maxScore = null;
    ListView listView;
    CancelScoreValueInterface cancelScoreValueInterface;
    /**
     * 分数是否已被接受，true 表示已设置，false 表示已取消
     */
    private boolean isOK;

    /**
     * 调用方取消期间为 true，此时关闭监听不再赋值
     */
    private boolean cancelledByCaller;

    /**
     * 弹出框类型 0 表示不校验最大分数，1 表示需校验不超过最大分数
     */
    int popType = 0;

    public interface SetScoreValueInterface {
        void setValue(String value);
    }

    public interface CancelScoreValueInterface {
        void cancelIntput(String oldScore);
    }

    private SetScoreValueInterface setScoreValue;

    /**
     * Keypad anchored to the first row of listView. Its width and drop-down position come from
     * that row, so listView must already have at least one child when this runs.
     */
    public ShowPopSoreValueWindowCorrect(Context context, ListView listView, TextView scoreValueShow, View v, String oldScore
            , SetScoreValueInterface setScoreValue, CancelScoreValueInterface cancelScoreValueInterface) {
        this.context = context;
        this.listView = listView;
        this.scoreValueShow = scoreValueShow;
        this.setScoreValue = setScoreValue;
        this.v = v;
        this.oldScore = oldScore;
        this.cancelScoreValueInterface = cancelScoreValueInterface;
        popType = 0;

        initView();
    }

    /**
     * With popType 1, setValue, OK and the post-key refresh refuse values above maxScore until a
     * value within it is accepted, which resets popType to 0.
     */
    public ShowPopSoreValueWindowCorrect(Context context, TextView scoreValueShow, View v, String maxScore,String oldScore, SetScoreValueInterface setScoreValue, CancelScoreValueInterface cancelScoreValueInterface) {
        this.context = context;
        this.scoreValueShow = scoreValueShow;
        this.v = v;
        this.maxScore = maxScore;
        this.setScoreValue = setScoreValue;
        this.cancelScoreValueInterface = cancelScoreValueInterface;
        this.oldScore=oldScore;
        this.currentScore =oldScore;
        popType = 1;

        initView();

    }

    private void initView() {
        valueList = new ArrayList<>();
        popView = LayoutInflater.from(context).inflate(R.layout.question_scorevalue_pop_correct, null);
        // A single listener instance serves every key and dispatches on the clicked view's id.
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
        TextView btn_zero_point_five = (TextView) popView.findViewById(R.id.btn_zero_point_five);
        btn_zero_point_five.setOnClickListener(listener);
        ImageView btn_cancle = (ImageView) popView.findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(listener);
        ImageView btn_ok = (ImageView) popView.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(listener);

        /**
         * 弹出框宽度：tag 为 none 时固定 200dp，否则与输入框一致；有 ListView 时按其首项宽度计算
         */
        if (listView == null) {
            // String.valueOf turns a null tag into "null", so only an explicit "none" tag picks
            // the fixed 200dp width.
            if ("none".equals(String.valueOf(v.getTag()))) {
                int width = ScreenUtil.dip2px(MyApplication.getContext(), 200);
                this.popupWindow = new PopupWindow(this.popView, width, WindowManager.LayoutParams.WRAP_CONTENT);
            } else {
                this.popupWindow = new PopupWindow(this.popView, v.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
            }
        } else {
            // Integer division happens before the multiply: a 900px row gives 900/9*4 = 400px, and
            // a 905px row also gives 400px.
            this.popupWindow = new PopupWindow(this.popView, listView.getChildAt(0).getWidth() / 9 * 4,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }

        this.popupWindow.setFocusable(true);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setOutsideTouchable(true);
        oldValue = scoreValueShow.getText().toString();
        valueList.add("");//初始化数据 ，防止每次都要判断valueList数组是不是有空值

        // This runs on every dismiss, including cancel, OK and touches outside the popup, but
        // does nothing during cancelPopWindow. Only maxScore decides here, not popType. When
        // maxScore is null or empty, a non-empty score is applied.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (cancelledByCaller) {
                    return;
                }
                //分数不为空且不大于最大分数时赋值，否则恢复原来分数
                if (!"".equals(currentScore)) {
                    // Both strings are parsed with Float.valueOf. For example, maxScore "10" with
                    // currentScore "10.5" fails the test, so a toast appears and cancelIntput
                    // receives oldScore; the display is not reset here.
                    if (maxScore == null || "".equals(maxScore) || Float.valueOf(currentScore) <= Float.valueOf(maxScore)) {
                        isOK = true;
                        popType = 0;

                        setScoreText();
                    } else {
                        ToastUtil.showText(R.string.set_score_more_than_maxscore);
                        if (cancelScoreValueInterface!=null){
                            cancelScoreValueInterface.cancelIntput(oldScore);
                            //当分数大于最大值时返回原来值
                        }
                    }


                } else {
                    ToastUtil.showText("设置的分数不能为空");

                    if (cancelScoreValueInterface!=null){
                        cancelScoreValueInterface.cancelIntput(oldScore);
                    }
                }
            }
        });
    }

    public void showPopWindow() {
        // Without listView this overload shows nothing; the other show methods take an anchor view
        // instead.
        if (listView != null) {
            // Shifts the popup right by two fifths of the first row's width, again dividing first:
            // a 900px row gives 900/5*2 = 360px.
            this.popupWindow.showAsDropDown(listView.getChildAt(0), listView.getChildAt(0).getWidth() / 5 * 2, 0);
        }
    }

    public void showPopWindow(View v) {
        this.popupWindow.showAsDropDown(v);
    }

    public void showPopWindowRight(View v) {
        // The x offset equals the anchor's measured width, so the popup's left edge meets the
        // anchor's right edge.
        this.popupWindow.showAsDropDown(v, v.getMeasuredWidth(), 0);
    }

    public void showPopWindowRightLocation(View v) {
        int[] location = calculatePopWindowPos(v, popView);
        // Adds 20px to the x from calculatePopWindowPos. Gravity.TOP | Gravity.START makes both
        // coordinates count from the screen's top-left corner.
        int fineTune = 20;
        location[0] = location[0] + fineTune;
        popupWindow.showAtLocation(v, Gravity.TOP | Gravity.START, location[0], location[1]);
    }

    /**
     * Popupwindow显示在中间
     *
     * @param v
     */
    public void showPopWindowAtCenter(View v) {
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * 计算弹出的PopWindow的位置
     *
     * @param anchorView  呼出window的view
     * @param contentView 　弹出窗口的内容view
     */
    private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        // Returns screen coordinates {x, y}. x is the anchor's right edge in both branches. y is
        // just below the anchor, or, when the popup does not fit below it, the point that puts the
        // popup's bottom on the screen's bottom.
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        final int anchorWeight = anchorView.getWidth();
        // 获取屏幕的高宽
        final int screenHeight = ScreenUtils.getScreenHeightForContext(anchorView.getContext());
        final int screenWeight = ScreenUtils.getScreenWidthForContext(anchorView.getContext());

        //计算contentView的高宽
        contentView.measure(0, 0);
        int contentViewHeight = contentView.getMeasuredHeight();
        int contentViewWeight = contentView.getMeasuredWidth();

        //锚点下方空间不足时贴屏幕底部显示
        boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < contentViewHeight);

        if (isNeedShowUp) {
            windowPos[0] = anchorLoc[0] + anchorWeight;
            windowPos[1] = screenHeight - contentViewHeight;
        } else {
            windowPos[0] = anchorLoc[0] + anchorWeight;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }


    /**
     * 比较输入分数与最大分数大小，不超过则关闭弹出框，超过则提示
     */
    private void compareScore() {
        // Uses the same acceptance rule as the btn_ok branch. It returns at once when the popup is
        // not showing, and it only dismisses when the value is non-empty and either within
        // maxScore or popType is 0; the dismiss listener then applies the value.
        if (popupWindow == null || !popupWindow.isShowing()) {
            return;
        }
        if (!"".equals(currentScore)) {
            if (maxScore != null && !"".equals(maxScore) && Float.valueOf(currentScore) <= Float.valueOf(maxScore)) {
                isOK = true;
                popType = 0;

                popupWindow.dismiss();
            } else {
                if (popType == 0) {
                    isOK = true;
                    popType = 0;

                    popupWindow.dismiss();
                } else {
                    ToastUtil.showText(R.string.set_score_more_than_maxscore);
                }
            }


        } else {
            ToastUtil.showText("设置的分数不能为空");
        }
    }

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
                    // With only the placeholder in valueList this key starts at "0.5"; otherwise
                    // it pushes the last value plus 0.5 as a new entry.
                    if (valueList.size() > 1) {
                        // Values above 99 are refused, so the result is at most 99.5.
                        if (Double.parseDouble(valueList.get(valueList.size() - 1)) > 99) {
                            Toast.makeText(context.getApplicationContext(), "超出范围", Toast.LENGTH_SHORT).show();
                        } else {
                            currentScore = "" + (Double.parseDouble(valueList.get(valueList.size() - 1)) + 0.5);
                            // Strips the trailing ".0" left by Double's string form: "7.5" plus
                            // 0.5 gives "8.0", which is stored as "8".
                            if (currentScore.contains(".0")) {
                                currentScore = currentScore.substring(0, currentScore.length() - 2);
                            }
                            valueList.add(currentScore);
                        }
                    } else {
                        currentScore = "0.5";
                        valueList.add(currentScore);
                    }
                    break;
                case R.id.back_value:
                    // Both branches pop the last entry and make the entry before it current;
                    // popping back to the placeholder leaves currentScore as "". For example, ["",
                    // "3", "3.5"] becomes ["", "3"] with currentScore "3".
                    if (valueList.size() > 1) {
                        if (!valueList.get(valueList.size() - 1).contains(".5")) {
                            valueList.remove(valueList.size() - 1);
                            currentScore = valueList.get(valueList.size() - 1);
                        } else {
                            valueList.remove(valueList.size() - 1);
                            currentScore = valueList.get(valueList.size() - 1);
                        }
                    }
                    break;
                case R.id.btn_cancle:
                    // Restores the text shown when the popup was built. The dismiss listener then
                    // handles it like any other value, and if it is empty it shows a toast and
                    // calls cancelIntput. isOK is cleared only after dismiss returns.
                    currentScore = oldValue;
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        isOK = false;

                    }

                    break;
                case R.id.btn_ok:
                    //分数不为空且不大于最大分数时关闭弹出框
                    if (popupWindow != null && popupWindow.isShowing()) {
                        if (!"".equals(currentScore)) {
                            if (maxScore != null && !"".equals(maxScore) && Float.valueOf(currentScore) <= Float.valueOf(maxScore)) {
                                isOK = true;
                                popType = 0;

                                popupWindow.dismiss();
                            } else {
                                if (popType == 0) {
                                    isOK = true;
                                    popType = 0;

                                    popupWindow.dismiss();
                                } else {
                                    ToastUtil.showText(R.string.set_score_more_than_maxscore);
                                }
                            }

                        } else {
                            ToastUtil.showText("设置的分数不能为空");

                        }

                    }
                    break;
            }
            // This runs after every key. The display and setScoreValue mirror currentScore,
            // except a value above maxScore while the limit still applies.
            if (popType == 0 || maxScore == null || "".equals(maxScore) || "".equals(currentScore)
                    || Float.valueOf(currentScore) <= Float.valueOf(maxScore)) {
                setScoreText();
            }

        }

    }


    /**
     * cancelIntput is called here, and the dismiss listener then leaves the score as it is.
     */
    public void cancelPopWindow() {
        if (cancelScoreValueInterface!=null){
            cancelScoreValueInterface.cancelIntput(oldScore);
        }
        cancelledByCaller = true;
        popupWindow.dismiss();
        cancelledByCaller = false;
    }

    /**
     * Sends currentScore to both the TextView and the callback; the callback receives "" when the
     * post-key refresh runs with nothing entered.
     */
    private void setScoreText() {
        scoreValueShow.setText(currentScore);
        if (setScoreValue != null) {
            setScoreValue.setValue("" + currentScore);
        }
    }

    /**
     * Adds a digit to the last value in valueList, and the integer part (the text before ".")
     * decides the case. Two digits shows a toast and changes nothing. One digit is appended, so
     * "3" and 7 give "37" as a new entry. With no digits, which is the placeholder, a new value
     * such as "7" starts.
     */
    public void setValue(int value) {
        String newValue;
        if (valueList.get(valueList.size() - 1).contains(".")) {
            newValue = valueList.get(valueList.size() - 1).substring(0, valueList.get(valueList.size() - 1).indexOf("."));
        } else {
            newValue = valueList.get(valueList.size() - 1);
        }
        if (newValue.length() >= 2) {
            Toast.makeText(context.getApplicationContext(), "超出范围", Toast.LENGTH_SHORT).show();
        } else if (newValue.length() == 1) {
            if (valueList.get(valueList.size() - 1).contains(".5")) {
                //已有.5时，在整数部分后追加数字并保留.5
                currentScore = "" + ((Double.parseDouble(newValue)) * 10 + 0.5 + value);
                valueList.set(valueList.size() - 1, currentScore);
            } else {
                currentScore = valueList.get(valueList.size() - 1) + value;
                valueList.add(currentScore);
            }
        } else {
            currentScore = "" + value;
            valueList.add(currentScore);
        }

        // Checks the limit after each digit. If the value is within maxScore, or popType is
        // already 0, it is shown and sent to the callback. Otherwise a toast appears, and only
        // currentScore and valueList hold the new value.
        if (maxScore != null && !"".equals(maxScore) && Float.valueOf(currentScore) <= Float.valueOf(maxScore)) {
            isOK = true;
            popType = 0;

            scoreValueShow.setText(currentScore);

            if (setScoreValue != null) {
                setScoreValue.setValue("" + currentScore);
            }
        } else {
            if (popType == 0) {
                isOK = true;
                popType = 0;

                scoreValueShow.setText(currentScore);

                if (setScoreValue != null) {
                    setScoreValue.setValue("" + currentScore);
                }
            } else {
                ToastUtil.showText(R.string.set_score_more_than_maxscore);
            }
        }

    }

}
