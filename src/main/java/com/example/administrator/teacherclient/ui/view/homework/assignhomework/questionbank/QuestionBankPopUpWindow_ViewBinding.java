/*
 * Connects the annotated fields of QuestionBankPopUpWindow to views under a source view and routes
 * taps on back_tv to onViewClicked. The constructor looks up each view and fails when one is
 * missing or has the wrong type. unbind clears the fields and the click listener so the popup no
 * longer holds them.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.questionbank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class QuestionBankPopUpWindow_ViewBinding<T extends QuestionBankPopUpWindow> implements Unbinder {
  protected T target;

  private View backTvView;

  @UiThread
  public QuestionBankPopUpWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    // The debouncing listener drops a tap that comes right after another, so one quick double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.questionDetailTv = Utils.findRequiredViewAsType(source, R.id.question_detail_tv, "field 'questionDetailTv'", TextView.class);
    target.analysisDetailTv = Utils.findRequiredViewAsType(source, R.id.analysis_detail_tv, "field 'analysisDetailTv'", TextView.class);
    target.answerDetailTv = Utils.findRequiredViewAsType(source, R.id.answer_detail_tv, "field 'answerDetailTv'", TextView.class);
    target.questionDetailWeb = Utils.findRequiredViewAsType(source, R.id.question_detail_web, "field 'questionDetailWeb'", WebView.class);
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.questionDetailTv = null;
    target.analysisDetailTv = null;
    target.answerDetailTv = null;
    target.questionDetailWeb = null;
    target.popLayout = null;

    // Removes the listener through the stored back view, because target.backTv is already null at
    // this point.
    backTvView.setOnClickListener(null);
    backTvView = null;

    this.target = null;
  }
}
