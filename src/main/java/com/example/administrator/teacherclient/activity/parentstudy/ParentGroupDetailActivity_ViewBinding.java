/*
 * Connects ParentGroupDetailActivity's annotated fields to the views in a given root by id, and
 * wires the back and expand views to its onClick through debounced listeners. unbind clears every
 * field and both listeners, and a second unbind throws.
 */
package com.example.administrator.teacherclient.activity.parentstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

/**
 * T lets the same binding serve subclasses of the activity.
 */
public class ParentGroupDetailActivity_ViewBinding<T extends ParentGroupDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  private View view2131232652;

  /**
   * Holds the expand view for the same reason.
   */
  private View view2131230937;

  @UiThread
  public ParentGroupDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listQuestion = Utils.findRequiredViewAsType(source, R.id.list_question_no, "field 'listQuestion'", RecyclerView.class);
    target.gridQuestion = Utils.findRequiredViewAsType(source, R.id.grid_question_no, "field 'gridQuestion'", RecyclerView.class);
    target.myAnswerImg = Utils.findRequiredViewAsType(source, R.id.my_answer_img, "field 'myAnswerImg'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Back view lookup: it is both stored in a field and given a click handler.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131232652 = view;
    // The debouncing listener drops a click that comes right after another, then forwards to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Expand view, bound the same way as the back view.
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", ImageView.class);
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pushTime = Utils.findRequiredViewAsType(source, R.id.push_time, "field 'pushTime'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.userTime = Utils.findRequiredViewAsType(source, R.id.user_time, "field 'userTime'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.subjectContent = Utils.findRequiredViewAsType(source, R.id.subject_content, "field 'subjectContent'", WebView.class);
    target.myAnswer = Utils.findRequiredViewAsType(source, R.id.my_answer, "field 'myAnswer'", TextView.class);
    target.rightAnswers = Utils.findRequiredViewAsType(source, R.id.right_answers, "field 'rightAnswers'", TextView.class);
    target.questionAnalysis = Utils.findRequiredViewAsType(source, R.id.question_analysis, "field 'questionAnalysis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Refuses a second unbind, since the fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listQuestion = null;
    target.gridQuestion = null;
    target.myAnswerImg = null;
    target.title = null;
    target.tvBack = null;
    target.btnMore = null;
    target.pushTime = null;
    target.startTime = null;
    target.endTime = null;
    target.userTime = null;
    target.score = null;
    target.subjectContent = null;
    target.myAnswer = null;
    target.rightAnswers = null;
    target.questionAnalysis = null;

    // Listeners are removed so the views no longer call into the activity.
    view2131232652.setOnClickListener(null);
    view2131232652 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;

    // Clearing target marks this binding as used up.
    this.target = null;
  }
}
