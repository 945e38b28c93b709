/*
 * Summary row for one question type, showing its order, type name, question count and total score,
 * plus a function button. The constructors inflate the row through init, and the XML path fills in
 * only the type name. The order, count and total score are left for callers to set through the
 * getters, which return the live views. The button gets no handler here.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;

/**
 * 题型统计分数
 * 01
 * 选择题
 * √8   30分
 */

public class QuestionTypeCountScoreLayout extends RelativeLayout {

    private TextView orderTv;
    private TextView questionTypeTv;
    private TextView questionCountTv;
    private TextView questionTotalScoreTv;
    private Button functionBtn;

    public QuestionTypeCountScoreLayout(Context context) {
        super(context);
        init(context);
    }

    /**
     * This constructor delegates to the three-argument constructor, which sets the
     * question type from XML.
     */
    public QuestionTypeCountScoreLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * defStyleAttr reaches the RelativeLayout superclass only; the attribute lookup below uses the
     * two-argument overload, so it does not affect the type text.
     */
    public QuestionTypeCountScoreLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        // Only index 1, the type, is read from this styleable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.question_type_count_score_layout);
        String questionType = typedArray.getString(1);
        questionTypeTv.setText(questionType);
        typedArray.recycle();
    }

    public void init(Context context) {
        // The layout is attached to this view, which the findViewById lookups below depend on.
        LayoutInflater.from(context).inflate(R.layout.question_type_count_score_layout, this, true);
        orderTv = (TextView) findViewById(R.id.order_tv);
        questionTypeTv = (TextView) findViewById(R.id.question_type_tv);
        questionCountTv = (TextView) findViewById(R.id.question_count_tv);
        questionTotalScoreTv = (TextView) findViewById(R.id.question_total_score_tv);
        functionBtn = (Button) findViewById(R.id.function_btn);
    }

    public TextView getOrderTv() {
        return orderTv;
    }

    /**
     * Setters replace only the field, not the view inside the layout; this holds for every setter
     * in this class.
     */
    public void setOrderTv(TextView orderTv) {
        this.orderTv = orderTv;
    }

    public TextView getQuestionTypeTv() {
        return questionTypeTv;
    }

    public void setQuestionTypeTv(TextView questionTypeTv) {
        this.questionTypeTv = questionTypeTv;
    }

    public TextView getQuestionCountTv() {
        return questionCountTv;
    }

    public void setQuestionCountTv(TextView questionCountTv) {
        this.questionCountTv = questionCountTv;
    }

    public TextView getQuestionTotalScoreTv() {
        return questionTotalScoreTv;
    }

    public void setQuestionTotalScoreTv(TextView questionTotalScoreTv) {
        this.questionTotalScoreTv = questionTotalScoreTv;
    }

    /**
     * No click handler is set on this button here, so callers must add one.
     */
    public Button getFunctionBtn() {
        return functionBtn;
    }

    public void setFunctionBtn(Button functionBtn) {
        this.functionBtn = functionBtn;
    }
}
