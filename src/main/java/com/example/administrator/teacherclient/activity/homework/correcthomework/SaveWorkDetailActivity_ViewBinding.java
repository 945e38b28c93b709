/*
 * Connects SaveWorkDetailActivity to its title text, question list and answer grid, and sends
 * back_tv taps to onViewClicked through a debouncing listener. unbind clears these fields and the
 * listener, then drops the target, so a second call throws.
 */
package com.example.administrator.teacherclient.activity.homework.correcthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class SaveWorkDetailActivity_ViewBinding<T extends SaveWorkDetailActivity> implements Unbinder {
  protected T target;

  private View backTvView;

  @UiThread
  public SaveWorkDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.workTitleTv = Utils.findRequiredViewAsType(source, R.id.work_title_tv, "field 'workTitleTv'", TextView.class);
    target.sendQuestionBankSubjectLv = Utils.findRequiredViewAsType(source, R.id.send_subject_lv, "field 'sendQuestionBankSubjectLv'", ListView.class);
    target.mAnswerCardAdapterGv = Utils.findRequiredViewAsType(source, R.id.questions_gv, "field 'mAnswerCardAdapterGv'", GridView.class);
    // back_tv has no activity field; it is saved only here so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.workTitleTv = null;
    target.sendQuestionBankSubjectLv = null;
    target.mAnswerCardAdapterGv = null;

    backTvView.setOnClickListener(null);
    backTvView = null;

    // Cleared last so the guard in unbind rejects a repeat call.
    this.target = null;
  }
}
