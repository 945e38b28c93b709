/*
 * Compound row that shows a question type, a question count and a score, with a button to add
 * questions and popups to change the score or pick a count. Each constructor inflates the row
 * through init; the two-argument constructor then fills the type and count text from XML
 * attributes. User actions go to the OnAddClick listener set by setAddQuestionBtnClick: add
 * reports the current score, the score popup reports the new score when confirmed, and the count
 * popup reports the score together with the chosen number. oldScore keeps the last confirmed
 * score.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;

/**
 * 改变答题卡上的题数（加，减）
 */

public class QuestionChangeNumLayout extends LinearLayout {

    private TextView questionTypeTv;
    private TextView questionNumTv;
    private ImageButton addQuestionBtn;
    private ImageButton subQuestionBtn;
    private LinearLayout scoreValueBtn;
    private TextView scoreValueShow;
    private ShowPopSoreValueWindow showPopSoreValueWindow;
    /**
     * Starts empty, changes only when the score popup confirms, and is handed to each new score
     * popup.
     */
    private String oldScore = "";
    private TextView tvLeft;
    private TextView tvRight;

    public QuestionChangeNumLayout(Context context) {
        super(context);
        init(context);
    }

    public QuestionChangeNumLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Index 1 is read as the question type and index 0 as the count, following the styleable's
        // attribute order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.question_change_num_layout);
        String questionType = typedArray.getString(1);
        String number = typedArray.getString(0);
        questionTypeTv.setText(questionType);
        questionNumTv.setText(number);
        typedArray.recycle();
    }

    /**
     * This constructor reads no attributes, so the type and count keep the inflated layout's
     * defaults.
     */
    public QuestionChangeNumLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(final Context context) {
        // attachToRoot is true, so the children are added to this LinearLayout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.question_change_num_layout, this, true);
        questionTypeTv = (TextView) findViewById(R.id.question_type_tv);
        questionNumTv = (TextView) findViewById(R.id.question_num_tv);
        addQuestionBtn = (ImageButton) findViewById(R.id.add_btn);
        subQuestionBtn = (ImageButton) findViewById(R.id.sub_btn);
        scoreValueBtn = (LinearLayout) findViewById(R.id.score_value_btn);
        scoreValueShow = (TextView) findViewById(R.id.score_value_show);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvRight = (TextView) findViewById(R.id.tv_right);

        scoreValueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scoreValueBtn.setTag("none");
                // A new popup is built on every tap and is given scoreValueShow and the last
                // confirmed score, along with callbacks for confirm and cancel.
                showPopSoreValueWindow = new ShowPopSoreValueWindow(context, null, scoreValueShow, scoreValueBtn, oldScore, new ShowPopSoreValueWindow.SetScoreValueInterface() {
                    @Override
                    public void setValue(String value) {
                        // Ignores the value argument and reads the trimmed text of scoreValueShow,
                        // which becomes both the stored score and the value reported to the
                        // listener.
                        oldScore = scoreValueShow.getText().toString().trim();
                        if (onAddClick != null) {
                            onAddClick.onScore(oldScore);
                        }
                    }
                }, new ShowPopSoreValueWindow.CancelScoreValueInterface() {
                    @Override
                    public void cancelIntput(String oldScore) {
                        // On cancel, the text is reset to the string the popup passes back.
                        scoreValueShow.setText(oldScore);
                    }
                });
                if (showPopSoreValueWindow.popupWindow != null && showPopSoreValueWindow.popupWindow.isShowing()) {
                    showPopSoreValueWindow.cancelPopWindow();
                }
                showPopSoreValueWindow.showPopWindow(scoreValueBtn);
            }
        });

        addQuestionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While no listener is registered, taps on add do nothing.
                if (onAddClick != null) {
                    onAddClick.onAdd(scoreValueShow.getText().toString().trim());
                }
            }
        });
        questionNumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current count text is parsed with Integer.valueOf, so "5" becomes 5; text
                // that is empty or not an integer throws NumberFormatException. The context must
                // be an Activity for the cast.
                ShowPopChoseNumQuestionWindow window = new ShowPopChoseNumQuestionWindow((Activity) context,
                        Integer.valueOf(getQuestionNumTv().getText().toString()),
                        new ShowPopChoseNumQuestionWindow.ChooseInterface() {
                            @Override
                            public void choose(String num) {
                                if (onAddClick != null) {
                                    // The chosen number arrives as a string and is parsed before
                                    // the listener gets it along with the current score.
                                    onAddClick.onChange(scoreValueShow.getText().toString().trim(), Integer.valueOf(num));
                                }
                            }
                        });
                window.showAtLocationPopupWindow(questionNumTv);
            }
        });
    }

    /**
     * true shows blue text with a bordered background and makes the score clickable; false shows
     * grey text on white, and clicks no longer open the score popup.
     */
    public void setEnabledScore(boolean isScoreSet) {
        int color;
        if (isScoreSet) {
            color = R.color.t_blue;
            scoreValueShow.setBackgroundResource(R.drawable.white_bg_blue_line);
        } else {
            color = R.color.t_text_gray;
            scoreValueShow.setBackgroundColor(Color.WHITE);
        }
        tvLeft.setTextColor(getResources().getColor(color));
        tvRight.setTextColor(getResources().getColor(color));
        scoreValueShow.setTextColor(getResources().getColor(color));
        scoreValueBtn.setClickable(isScoreSet);
    }

    public TextView getQuestionNumTv() {
        return questionNumTv;
    }

    /**
     * Despite the name, this registers the single listener that receives all three callbacks: add,
     * score and count change.
     */
    public void setAddQuestionBtnClick(OnAddClick onAddClick) {
        this.onAddClick = onAddClick;
    }

    private OnAddClick onAddClick;

    public ImageButton getSubQuestionBtn() {
        return subQuestionBtn;
    }

    /**
     * onAdd and onChange receive the score as it is shown at the moment of the tap; onScore
     * receives the newly confirmed score.
     */
    public interface OnAddClick {
        void onAdd(String score);

        void onScore(String score);

        void onChange(String score, int num);
    }
}
