/*
 * Connects QusetionAnswerFragment's title TextView and its two RecyclerViews to views in the
 * inflated layout by id. unbind nulls these fields again and works only once; a second call throws
 * IllegalStateException.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.correcthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class QusetionAnswerFragment_ViewBinding<T extends QusetionAnswerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QusetionAnswerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error.
    target.questionNameTv = Utils.findRequiredViewAsType(source, R.id.question_name_tv, "field 'questionNameTv'", TextView.class);
    target.homeworkContentRecyclerview = Utils.findRequiredViewAsType(source, R.id.homework_content_recyclerview, "field 'homeworkContentRecyclerview'", RecyclerView.class);
    target.homeworkQuestionAnswerRecyclerview = Utils.findRequiredViewAsType(source, R.id.homework_question_answer_recyclerview, "field 'homeworkQuestionAnswerRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.questionNameTv = null;
    target.homeworkContentRecyclerview = null;
    target.homeworkQuestionAnswerRecyclerview = null;

    // A null target marks the bindings as cleared for the guard above.
    this.target = null;
  }
}
