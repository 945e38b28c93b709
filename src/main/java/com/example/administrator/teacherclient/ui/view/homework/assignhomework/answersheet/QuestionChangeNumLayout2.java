/*
 * Simpler version of the question-count row, with a type label, a count label and add and subtract
 * buttons, but no score and no listener. Callers get the views through the getters and attach
 * their own behaviour. init inflates the layout and looks up the four views. The two-argument
 * constructor also turns the labels grey and fills them from XML attributes; the other
 * constructors keep the layout's own colours and text.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.utils.UiUtil;

/**
 * 改变答题卡上的题数（加，减）
 */

public class QuestionChangeNumLayout2 extends LinearLayout {

    private TextView questionTypeTv;
    private TextView questionNumTv;
    private ImageButton addQuestionBtn;
    private ImageButton subQuestionBtn;

    public QuestionChangeNumLayout2(Context context) {
        super(context);
        init(context);
    }

    public QuestionChangeNumLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Uses the same styleable as QuestionChangeNumLayout: index 1 is the type and index 0 the
        // count.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.question_change_num_layout);
        String questionType = typedArray.getString(1);
        String number = typedArray.getString(0);
        // The grey colour is applied only on this XML path.
        questionNumTv.setTextColor(UiUtil.getColor(R.color.t_gray));
        questionTypeTv.setTextColor(UiUtil.getColor(R.color.t_gray));
        questionTypeTv.setText(questionType);
        questionNumTv.setText(number);
        typedArray.recycle();
    }

    public QuestionChangeNumLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.question_change_num_layout2,this,true);
        questionTypeTv = (TextView)findViewById(R.id.question_type_tv);
        questionNumTv = (TextView)findViewById(R.id.question_num_tv);
        addQuestionBtn = (ImageButton)findViewById(R.id.add_btn);
        subQuestionBtn = (ImageButton)findViewById(R.id.sub_btn);
    }

    public TextView getQuestionNumTv() {
        return questionNumTv;
    }

    /**
     * Only replaces the field; the given view is not added to this layout, and the inflated count
     * view stays in place.
     */
    public void setQuestionNumTv(TextView questionNumTv) {
        this.questionNumTv = questionNumTv;
    }

    public ImageButton getAddQuestionBtn() {
        return addQuestionBtn;
    }

    /**
     * Same as the count setter: the field changes but the layout does not.
     */
    public void setAddQuestionBtn(ImageButton addQuestionBtn) {
        this.addQuestionBtn = addQuestionBtn;
    }

    public ImageButton getSubQuestionBtn() {
        return subQuestionBtn;
    }

    /**
     * Same field-only replacement for the subtract button.
     */
    public void setSubQuestionBtn(ImageButton subQuestionBtn) {
        this.subQuestionBtn = subQuestionBtn;
    }
}
