/*
 * Keeps an answer-sheet question's option checkboxes and its stored answer string in step.
 * changeOptionCount reveals the next hidden checkbox or hides the last visible one in the option
 * row, then records the new count on the bean; hiding a checked option also removes it from the
 * answer through setAnswer. refreshOptionCount rebuilds the row's visibility from the count saved
 * on the bean. setAnswer keeps the answer as comma-separated option texts and returns it.
 */
package com.example.administrator.teacherclient.utils;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.AnswerSheetQuestionBean;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.FlowLayout;

//答题卡设置类
public class AnswerSheetQuestionSettingUtil {

    //增加或减少选项数，更新选项数
    public static void changeOptionCount(View v, AnswerSheetQuestionBean answerSheetQuestionBean) {
        // The clicked button must carry the option container under the tag key R.id.layout, and
        // that container's first child must be the row of option checkboxes, in order.
        LinearLayout layout = (LinearLayout) v.getTag(R.id.layout);
        //增加或减少选项的layout
        FlowLayout changeOptionLayout = (FlowLayout) layout.getChildAt(0);
        //点击“增加”按钮时，选项的layout
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dip2px(MyApplication.getContext(), 40), LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(3, 0, 0, 0);
        //点击“减少”按钮时，选项的layout
        LinearLayout.LayoutParams paramsOther = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Counts visible options and assumes they form a leading run, so the count is also the
        // index of the first hidden one. With 4 of 6 visible, adding shows child 4 and removing
        // hides child 3.
        int visibleCount = 0;//可视选项个数
        for (int i = 0; i < changeOptionLayout.getChildCount(); i++) {
            if (changeOptionLayout.getChildAt(i).getVisibility() == View.VISIBLE) {
                visibleCount++;
            }
        }

        //点击“增加”按钮
        if (v.getId() == R.id.add_option_btn) {
            // Once every option is visible, nothing changes and only a log line is written.
            if (visibleCount != changeOptionLayout.getChildCount()) {
                changeOptionLayout.getChildAt(visibleCount).setVisibility(View.VISIBLE);
                changeOptionLayout.getChildAt(visibleCount).setLayoutParams(params);
                answerSheetQuestionBean.setOptionCount(visibleCount + 1);
            } else {
                Log.i("====", "changeOptionCount: " + UiUtil.getString(R.string.add_question_alert1) + changeOptionLayout.getChildCount() + UiUtil.getString(R.string.add_question_alert2));
            }
            //点击减少按钮
        } else {
            // At least two options always stay visible; at two, a toast is shown instead.
            if (visibleCount > 2) {
                changeOptionLayout.getChildAt(visibleCount - 1).setVisibility(View.GONE);
                // A hidden option gets zero width here, while a shown one gets the fixed 40dp
                // width with a small left margin.
                changeOptionLayout.getChildAt(visibleCount - 1).setLayoutParams(paramsOther);
                // Assumes every child of the row is a CheckBox.
                CheckBox checkBox = (CheckBox) changeOptionLayout.getChildAt(visibleCount - 1);
                // A checked option that is being hidden is taken out of the answer first, so the
                // answer never names a hidden option.
                if (checkBox.isChecked()) {
                    setAnswer(answerSheetQuestionBean, false, checkBox.getText().toString());
                }
                checkBox.setChecked(false);

                answerSheetQuestionBean.setOptionCount(visibleCount - 1);
            } else {
                ToastUtil.showText("只有两个选项了，不能再减少了哦");
            }
        }
    }

    /**
     * Shows the first getOptionCount() children at the fixed width and hides the rest. Hidden
     * children keep whatever layout params they already had. A count larger than the child count
     * simply shows them all.
     */
    public static void refreshOptionCount(FlowLayout flowLayout, AnswerSheetQuestionBean answerSheetQuestionBean) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dip2px(MyApplication.getContext(), 40), LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(3, 0, 0, 0);
        //点击“减少”按钮时，选项的layout
        LinearLayout.LayoutParams paramsOther = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);

        int visibleCount = answerSheetQuestionBean.getOptionCount();

        for (int i = 0; i < flowLayout.getChildCount(); i++) {

            if (i < visibleCount) {
                flowLayout.getChildAt(i).setVisibility(View.VISIBLE);
                flowLayout.getChildAt(i).setLayoutParams(params);
            } else {
                flowLayout.getChildAt(i).setVisibility(View.GONE);
            }
        }

    }


    /**
     * On check, appends the option text after a comma unless the answer already contains it. On
     * uncheck, removes it together with its comma. For example, unchecking C in "A,B,C" gives
     * "A,B", and unchecking A gives "B,C". Returns the answer as read back from the bean.
     */
    public static String setAnswer(AnswerSheetQuestionBean answerSheetQuestionBean, boolean isChecked, String tvOption) {
        String str = answerSheetQuestionBean.getQuestionAnswer();
        Log.i("====", "setAnswer: str=" + str);
        if (isChecked) {
            //已选中
            if (str.equals("")) {
                //之前未被赋值
                answerSheetQuestionBean.setQuestionAnswer(tvOption);
            } else {
                //之前已被赋值
                //str值不包含该字母
                if (!str.contains(tvOption)) {
                    Log.i("====", "setAnswer: str=" + str);
                    answerSheetQuestionBean.setQuestionAnswer(str + "," + tvOption);
                }
            }
        } else {
            //未选中
            Log.i("====", "not isChecked: content=" + tvOption);
            // If the answer is empty (as StringUtil.isNotEmpty decides), unchecking changes
            // nothing.
            if (StringUtil.isNotEmpty(str, false)) {
                if (str.contains(tvOption)) {
                    // Compares only the last character, which again assumes one-character option
                    // texts.
                    if (str.substring(str.length() - 1, str.length()).equals(tvOption)) {
                        //该字母位于答案末尾
                        if (str.contains("," + tvOption)) {
                            str = str.replace("," + tvOption, "");
                        } else {
                            //该字母是唯一的答案
                            str = str.replace(tvOption, "");
                        }
                    } else {
                        //该字母不在答案末尾
                        str = str.replace(tvOption + ",", "");
                        Log.i("====", "not isChecked: str=" + str);
                    }
                    answerSheetQuestionBean.setQuestionAnswer(str);

                }
            }
        }
        String str1 = answerSheetQuestionBean.getQuestionAnswer();
        Log.i("====", "setAnswer: str=" + str1);
        return str1;
    }


}
