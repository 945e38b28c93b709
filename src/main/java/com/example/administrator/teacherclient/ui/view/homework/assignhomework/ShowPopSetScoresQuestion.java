/*
 * Shows a full-screen pop-up that lets the teacher set the score for one question and hands the
 * result back through SetScoreValueInterface. The constructor inflates and binds the layout and
 * stores the question, the previous score and the callbacks. initView then picks one of two modes:
 * a single score for the whole question, or one score per small question when the option list has
 * more than one entry. On OK, onViewClicked reads the field for the chosen mode, checks it,
 * reports it and closes the window; cancel only calls canclePopUpWindow.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank.QuestionBankBean;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopSoreValueWindow;
import com.example.administrator.teacherclient.utils.ToastUtil;

public class ShowPopSetScoresQuestion extends ShowPopUpWindow {


    @BindView(R.id.checkbox_small_qus_have)
    CheckBox checkbox_small_qus_have;
    @BindView(R.id.checkbox_small_qus_no)
    CheckBox checkbox_small_qus_no;
    @BindView(R.id.tv_set_score_qus)
    EditText tv_set_score_qus;
    @BindView(R.id.tv_set_score_small_qus_count)
    TextView tv_set_score_small_qus_count;
    @BindView(R.id.tv_set_score_small_qus)
    EditText tv_set_score_small_qus;
    @BindView(R.id.layout_have)
    View layout_have;
    @BindView(R.id.layout_no)
    View layout_no;

    /**
     * Receives the confirmed score as a string, or an empty string when the typed text cannot be
     * parsed.
     */
    private ShowPopSoreValueWindow.SetScoreValueInterface setScoreValue;
    private Activity context;
    /**
     * Number of small questions, taken from the option list size. It is set only in small-question
     * mode and is used to split oldScore.
     */
    private int smallQusCount;
    private String oldScore;
    /**
     * Set by initView; it tells onViewClicked which of the two score fields to read on OK. It
     * stays false when questionBankBean is null.
     */
    private boolean haveSmallQus;
    private QuestionBankBean questionBankBean;
    private ShowPopSoreValueWindow.CancelScoreValueInterface cancelScoreValueInterface;


    public ShowPopSetScoresQuestion(Activity context, QuestionBankBean questionBankBean,
                                    String oldScore, ShowPopSoreValueWindow.SetScoreValueInterface setScoreValue,
                                    ShowPopSoreValueWindow.CancelScoreValueInterface cancelScoreValueInterface) {
        // Order matters: ButterKnife.bind must come after initBasePopWindow, whose layout supplies
        // the views, and initView must come after bind because it touches the bound fields.
        super.setContext(context);
        this.context = context;
        this.initBasePopWindow(R.layout.pop_set_score_question, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 3);
        this.setPopViewBg(new ColorDrawable(0xb0D7D7D7));
        ButterKnife.bind(this, this.getView());
        this.questionBankBean = questionBankBean;
        this.setScoreValue = setScoreValue;
        this.oldScore = oldScore;
        this.cancelScoreValueInterface = cancelScoreValueInterface;
        initView();
    }

    private void initView() {
        if (questionBankBean != null) {
            // Single-score mode applies when there is no option list, at most one option, or the
            // question code is "53". In that case the small-question checkbox is disabled and only
            // layout_no is shown.
            if (questionBankBean.getOptionList() == null || questionBankBean.getOptionList().size() <= 1 || "53".equals(questionBankBean.getQuestionCode())) {
                checkbox_small_qus_no.setChecked(true);
                checkbox_small_qus_no.setTextColor(context.getResources().getColor(R.color.t_blue));
                checkbox_small_qus_have.setChecked(false);
                checkbox_small_qus_have.setEnabled(false);
                layout_have.setVisibility(View.GONE);
                layout_no.setVisibility(View.VISIBLE);
                haveSmallQus = false;
                // An empty or null old score shows as "0.0".
                if (TextUtils.isEmpty(oldScore)) {
                    oldScore = "0.0";
                }

                //可输入分值是最多100分
                if (Float.valueOf(oldScore) >= 100) {
                    oldScore = "100";
                }

                tv_set_score_qus.setText(oldScore);


                //光标位置设置
                tv_set_score_qus.setSelection(oldScore.length());

            } else {
                checkbox_small_qus_have.setChecked(true);
                checkbox_small_qus_have.setTextColor(context.getResources().getColor(R.color.t_blue));
                checkbox_small_qus_no.setChecked(false);
                checkbox_small_qus_no.setEnabled(false);
                // In per-question mode, the count of small questions is the option list size.
                smallQusCount = questionBankBean.getOptionList().size();


                if (!TextUtils.isEmpty(oldScore)) {
                    // The stored total is split evenly, so an old score of "10" over 4 small
                    // questions becomes "2.5" in the per-question field.
                    oldScore = "" + Float.valueOf(oldScore) / smallQusCount;
                } else {
                    oldScore = "0.0";
                }
                tv_set_score_small_qus_count.setText("" + smallQusCount);
                layout_have.setVisibility(View.VISIBLE);

                layout_no.setVisibility(View.GONE);
                haveSmallQus = true;

                // The same 100 cap is applied after the split, so it limits the per-question
                // value.
                if (Float.valueOf(oldScore) >= 100) {
                    oldScore = "100";
                }

                tv_set_score_small_qus.setText(oldScore);
                tv_set_score_small_qus.setSelection(oldScore.length());

            }

        }
        // Both checkboxes only display the mode; making them unclickable stops the user from
        // switching it.
        checkbox_small_qus_have.setClickable(false);
        checkbox_small_qus_no.setClickable(false);
    }


    /**
     * Handles clicks on cancel, OK and the pop-up's root layout. A click on pop_layout falls to
     * default and does nothing.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_ok,R.id.pop_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel: {
                this.canclePopUpWindow();
            }
            break;
            case R.id.tv_ok: {
                String score = "";
                float scoreFloat = 0;
                //分开2种情况来判断
                if (haveSmallQus) {
                    score = tv_set_score_small_qus.getText().toString();
                } else {
                    score = tv_set_score_qus.getText().toString();
                }

                // Empty input skips parsing and leaves scoreFloat at 0, so "0.0" is reported. A
                // value above 100, such as "120", shows a toast and breaks out of the switch, so
                // nothing is reported and the window stays open.
                if (!TextUtils.isEmpty(score)) {
                    try {
                        scoreFloat = Float.valueOf(score);
                        if (scoreFloat > 100) {
                            ToastUtil.showText("超出最大分数值!");
                            break;
                        }
                    } catch (Exception e) {
                        // Unparseable text such as "1.2.3" reports an empty string, but the window
                        // stays open.
                        e.printStackTrace();
                        ToastUtil.showText("输入有误，请重新输入!");
                        setScoreValue.setValue("");
                        break;
                    }
                }
                // In small-question mode, the reported value is the per-question score as typed,
                // not multiplied back by smallQusCount; "2.5" is reported as "2.5".
                setScoreValue.setValue("" + scoreFloat);
                this.canclePopUpWindow();
            }
            break;
            default:
                break;
        }
    }


}
