/*
 * Connects the six view fields of a QuestionBankAnswerAdapter.ViewHolder to one inflated answer
 * row, and releases them again. The constructor finds each view by id in source, including one
 * WebView alongside the text views, and writes it onto the holder. unbind nulls the same six
 * fields and drops the target, after which a second call throws.
 */
package com.example.administrator.teacherclient.adapter.homework.correcthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class QuestionBankAnswerAdapter$ViewHolder_ViewBinding<T extends QuestionBankAnswerAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public QuestionBankAnswerAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup needs its id present in source with the stated type, either TextView or
        // WebView. Otherwise construction fails and the error names the field.
        target.mQuestionBankAnswerItemContext = Utils.findRequiredViewAsType(source,
                R.id.question_bank_answer_item_context,
                "field 'mQuestionBankAnswerItemContext'", TextView.class);
        target.mQuestionBankAnswerItemContextWeb = Utils.findRequiredViewAsType(source,
                R.id.question_bank_answer_item_context_Web,
                "field 'mQuestionBankAnswerItemContextWeb'", WebView.class);
        target.mQuestionBankAnswerItemAnswer = Utils.findRequiredViewAsType(source,
                R.id.question_bank_answer_item_answer,
                "field 'mQuestionBankAnswerItemAnswer'", TextView.class);
        target.mQuestionBankRightAnswer = Utils.findRequiredViewAsType(source,
                R.id.question_bank_right_answer,
                "field 'mQuestionBankRightAnswer'", TextView.class);
        target.mQuestionBankAnswerItemOutward = Utils.findRequiredViewAsType(source,
                R.id.question_bank_answer_item_outward,
                "field 'mQuestionBankAnswerItemOutward'", TextView.class);
        target.mIndex = Utils.findRequiredViewAsType(source,
                R.id.txt_index,
                "field 'mIndex'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, so a repeat unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mQuestionBankAnswerItemContext = null;
        target.mQuestionBankAnswerItemContextWeb = null;
        target.mQuestionBankAnswerItemAnswer = null;
        target.mQuestionBankRightAnswer = null;
        target.mQuestionBankAnswerItemOutward = null;
        target.mIndex = null;


        this.target = null;
    }
}
