/*
 * Shows a popup keypad for typing a score and pushes each change straight back to a TextView and a
 * callback. A constructor stores the target views and callbacks, then initView inflates the
 * keypad, routes every key to one ScoreValuePopListener and sizes the PopupWindow; a show method
 * must then be called to display it. Each key press edits valueList, a stack of successive
 * entries, through setValue or the half-point branch. The listener then writes scoreText to the
 * TextView and to SetScoreValueInterface. OK closes the window only for an accepted score, while
 * cancel restores the text captured when the window was built.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * 输入分数的弹框
 */

public class ShowPopSoreValueWindow {

    Context context;
    ListView listView;
    public PopupWindow popupWindow;
    TextView scoreValueShow;
    View popView;
    View anchor;
    /**
     * Text the listener writes to scoreValueShow after every key press; initView replaces this "0"
     * default with the text already shown.
     */
    String scoreText = "0";
    /**
     * Value handed to CancelScoreValueInterface by cancelPopWindow; the keypad's own cancel key
     * restores oldValue instead.
     */
    String oldScore;
    private boolean isOK;
    /**
     * Text of scoreValueShow when initView ran, put back by the cancel key.
     */
    String oldValue = null;
    /**
     * Stack of entries typed so far; initView seeds it with "" so index 0 is a base that back
     * never removes, and the top is the current entry.
     */
    List<String> valueList = null;
    String maxScore = null;
    /**
     * 0 for the ListView constructor, 1 for the maxScore one; on OK, type 0 accepts any non-empty
     * score while type 1 needs the score to be at most maxScore.
     */
    int popType = 0;// 判断是哪个类型

    private SetScoreValueInterface setScoreValue;
    CancelScoreValueInterface cancelScoreValueInterface;

    /**
     * With a non-null listView, its first child sets the popup's width and drop-down position;
     * maxScore stays null, so OK checks no bound.
     */
    public ShowPopSoreValueWindow(Context context, ListView listView, TextView scoreValueShow, View anchor, String oldScore, SetScoreValueInterface setScoreValue, CancelScoreValueInterface cancelScoreValueInterface) {

        this.context = context;
        this.listView = listView;
        this.scoreValueShow = scoreValueShow;
        this.setScoreValue = setScoreValue;
        this.anchor = anchor;
        this.oldScore = oldScore;
        this.cancelScoreValueInterface = cancelScoreValueInterface;
        this.popType = 0;
        initView();
    }

    /**
     * listView stays null here, so initView sizes the popup from anchor, which must therefore be
     * non-null.
     */
    public ShowPopSoreValueWindow(Context context, TextView scoreValueShow, View anchor, String maxScore, String oldScore, SetScoreValueInterface setScoreValue, CancelScoreValueInterface cancelScoreValueInterface) {

        this.context = context;
        this.scoreValueShow = scoreValueShow;
        this.anchor = anchor;
        this.maxScore = maxScore;
        this.setScoreValue = setScoreValue;
        this.cancelScoreValueInterface = cancelScoreValueInterface;
        this.oldScore = oldScore;
        this.popType = 1;
        initView();
    }

    private void initView() {
        valueList = new ArrayList<>();
        //弹出选分数的弹框
        popView = LayoutInflater.from(context).inflate(R.layout.question_scorevalue_pop_correct, null);
        ScoreValuePopListener listener = new ScoreValuePopListener(anchor, scoreValueShow);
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
        // Width is 200dp when the anchor's tag reads "none", else the anchor's width; with a
        // ListView it is 4/9 of the first child's width in integer steps, e.g. 905 / 9 * 4 = 100 *
        // 4 = 400 px.
        if (listView == null) {
            if ("none".equals(String.valueOf(anchor.getTag()))) {
                popupWindow = new PopupWindow(popView, ScreenUtil.dip2px(MyApplication.getContext(), 200.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                popupWindow = new PopupWindow(popView, anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            }

        } else {
            popupWindow = new PopupWindow(popView, listView.getChildAt(0).getWidth() / 9 * 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Captured once the views exist, so cancel can restore what was shown before any typing.
        oldValue = scoreValueShow.getText().toString();
        scoreText = oldValue;
        // Base entry; setValue and the half-point key read the top, so the list must never be
        // empty.
        valueList.add("");
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    public void showPopWindow() {
        // Does nothing without a ListView; otherwise drops below the first row, shifted right by
        // 2/5 of its width, e.g. 900 / 5 * 2 = 360 px.
        if(listView != null) {
            popupWindow.showAsDropDown(listView.getChildAt(0), listView.getChildAt(0).getWidth() / 5 * 2, 0);
        }
    }
    
    public void showPopWindow(View v) {
        popupWindow.showAsDropDown(v);
    }

    /**
     * 在锚点控件的右方显示PopWindow
     * @param v 锚点控件
     */
    public void showPopWindowRight(View v) {
        // An x offset equal to the anchor's measured width puts the popup's left edge at the
        // anchor's right edge, just below it.
        popupWindow.showAsDropDown(v, v.getMeasuredWidth(), 0);
    }
    
    public void showPopWindowRightLocation(View v) {
        // Screen coordinates from calculatePopWindowPos plus a further 20 px gap to the right;
        // START|TOP makes them the popup's top-left corner.
        int[] size = calculatePopWindowPos(v, popView);
        int xOff = 20;
        size[0] += xOff;
        popupWindow.showAtLocation(v, Gravity.START | Gravity.TOP, size[0], size[1]);
    }

    public void showPopWindowAtCenter(View v) {
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * 计算popWindow坐标
     * @param anchorView      锚点控件
     * @param contentView     弹框内容
     * @return popWindow的左上角的坐标值
     */
    private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        // The left edge is always the anchor's right edge. The content is measured unconstrained
        // first so its height is known before it is shown. If the room below the anchor is
        // smaller, the popup is pinned to the screen bottom: screen 1920, anchor top 1700 and
        // height 100 leave 120, so content 400 gives y = 1520. With anchor top 500 there is room
        // and y = 600, the anchor's bottom.
        final int[] windowPos = new int[2];
        final int[] anchorLoc = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        final int anchorWeight = anchorView.getWidth();
        // 获取屏幕的高宽
        final int screenHeight = ScreenUtils.getScreenHeightForContext(anchorView.getContext());
        final int screenWidth = ScreenUtils.getScreenWidthForContext(anchorView.getContext());
        // 测量contentView
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int contentHeight = contentView.getMeasuredHeight();
        final int contentWidth = contentView.getMeasuredWidth();
        /**
         * 计算出锚点空间的下边距 将锚点的下边距与PopWindow的高进行比较 下边距 < 自身的高
         */
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < contentHeight);

        if(isNeedShowUp){
            windowPos[0] = (anchorLoc[0] + anchorWeight);
            windowPos[1] = screenHeight - contentHeight;
        } else {
            windowPos[0] = (anchorLoc[0] + anchorWeight);
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

    public void cancelPopWindow() {
        // Reports oldScore, not oldValue, to the caller before closing.
        if(cancelScoreValueInterface != null) {
            cancelScoreValueInterface.cancelIntput(oldScore);
        }
        popupWindow.dismiss();
    }

    /**
     * This class calls it from cancelPopWindow with the oldScore given to the constructor.
     */
    public interface CancelScoreValueInterface {
        void cancelIntput(String value);
    }

    /**
     * One handler for every keypad view; each branch edits valueList and scoreText, and after the
     * switch the result is always written out, even when a key was refused or closed the window.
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
                case R.id.back_value:
                    // Pops the latest entry and shows the one below it; popping down to the base
                    // gives "", and at the base nothing changes.
                    if (valueList.size() > 1) {
                        if (valueList.get(valueList.size() - 1).contains(".5")) {
                            valueList.remove(valueList.size() - 1);
                            scoreText = valueList.get(valueList.size() - 1);
                        } else {
                            valueList.remove(valueList.size() - 1);
                            scoreText = valueList.get(valueList.size() - 1);
                        }
                    }
                    break;
                case R.id.btn_one:
                    setValue(1);
                    break;
                case R.id.btn_cancle:
                    // Restores the text from initView; after the switch that text is also shown
                    // and sent to SetScoreValueInterface.
                    scoreText = oldValue;
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        isOK = false;
                    }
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
                    // Adds 0.5 to the top entry and pushes the result: "12" gives "12.5", and
                    // "12.5" gives 13.0, whose ".0" is cut to "13". Tops above 99 are refused, so
                    // this key stops at 99.5. On the base entry it pushes "0.5".
                    if (valueList.size() > 1) {
                        if (Double.parseDouble(valueList.get(valueList.size() - 1)) > 99) {
                            Toast.makeText(context.getApplicationContext(), "超出范围", Toast.LENGTH_SHORT).show();
                        } else {
                            scoreText = "" + (Double.parseDouble(valueList.get(valueList.size() - 1)) + 0.5);
                            if (scoreText.contains(".0")) {
                                scoreText = scoreText.substring(0, scoreText.length() - 2);
                            }
                            valueList.add(scoreText);
                            break;
                        }
                    } else {
                        scoreText = "0.5";
                        valueList.add(scoreText);
                        break;
                    }
                    break;
                case R.id.btn_ok:
                    // Does nothing unless the window is showing. A score within a set maxScore is
                    // accepted; otherwise only type 0 accepts, and type 1 shows the over-max
                    // message and stays open. Acceptance resets popType to 0.
                    if (popupWindow != null && popupWindow.isShowing()) {
                        if (!"".equals(scoreText)) {
                            // 有最大分数时，不超过最大分数即可确认
                            if (maxScore != null && !"".equals(maxScore)
                                    && Float.valueOf(scoreText) <= Float.valueOf(maxScore)) {
                                isOK = true;
                                popType = 0;
                                popupWindow.dismiss();
                                break;
                            }
                            if (popType == 0) {
                                isOK = true;
                                popType = 0;
                                popupWindow.dismiss();
                                break;
                            }
                            ToastUtil.showText(R.string.set_score_more_than_maxscore);
                            break;
                        } else {
                            // Reached when scoreText is "", for example after back has emptied the
                            // stack to its base.
                            ToastUtil.showText("设置的分数不能为空");
                            break;
                        }
                    }
                    break;
            }
            // Runs for every key, so the target view and callback follow each edit as it is typed.
            scoreValueShow.setText(scoreText);
            if (setScoreValue != null) {
                setScoreValue.setValue(scoreText + "");
            }
        }
    }

    /**
     * Appends a digit to the top entry, allowing at most two digits before the decimal point. An
     * integer part of two digits is refused with a toast. A one-digit entry with ".5" is rebuilt:
     * "3.5" then 4 gives 3*10+0.5+4 = 34.5, and "0.5" then 3 gives 3.5. A plain one-digit entry
     * gets the digit appended and pushed, so "3" then 7 gives "37". On the base "" the digit alone
     * is pushed.
     */
    public void setValue(int value) {
        String scoreValue;
        // 判断分数是小数还是整数
        if(valueList.get(valueList.size() - 1).contains(".")){
            // Keeps only the integer part, so "34.5" is checked as "34" and refused.
            scoreValue = valueList.get(valueList.size() - 1).substring(0, valueList.get(valueList.size() - 1).indexOf("."));
        } else {
            scoreValue = valueList.get(valueList.size() - 1);
        }
        if (scoreValue.length() >= 2) {
            Toast.makeText(context.getApplicationContext(), "超出范围", Toast.LENGTH_SHORT).show();
        } else {
            if (scoreValue.length() == 1) {
                if (valueList.get(valueList.size() - 1).contains(".5")) {
                    scoreText = "" + (Double.parseDouble(scoreValue) * 10 + 0.5 + value);
                    // Replaces rather than pushes, so back then returns to the entry before the
                    // half point: "", "3", "3.5" becomes "", "3", "34.5".
                    valueList.set(valueList.size() - 1, scoreText);
                } else {
                    scoreText = valueList.get(valueList.size() - 1) + value;
                    valueList.add(scoreText);
                }
            } else {
                scoreText = "" + value;
                valueList.add(scoreText);
            }
        }
    }

    /**
     * Receives scoreText after every key press, not only when OK is pressed.
     */
    public interface SetScoreValueInterface {
        void setValue(String value);
    }
}
