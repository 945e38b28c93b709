/*
 * Connects the activity's annotated fields and its back-button handler to views found in a source
 * view, and undoes this in unbind. The constructor looks up three text views and the back view,
 * failing if any is missing, and routes back taps through a debouncing listener to onViewClicked.
 * unbind may run only once: it nulls the fields, detaches the listener and throws if called again.
 */
package com.example.administrator.teacherclient.activity.homework.correcthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class CorrectHomeworkFromQuestionActivity_ViewBinding<T extends CorrectHomeworkFromQuestionActivity> implements Unbinder {
  protected T target;

  private View backTvDailyHomework;

  @UiThread
  public CorrectHomeworkFromQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.homeworkTitle = Utils.findRequiredViewAsType(source, R.id.homeworkTitle, "field 'homeworkTitle'", TextView.class);
    target.commitContent = Utils.findRequiredViewAsType(source, R.id.commitContent, "field 'commitContent'", TextView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_tv_daily_homework, "method 'onViewClicked'");
    backTvDailyHomework = view;
    // The debouncing listener lets a quick double tap reach onViewClicked just once.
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

    // Nulling these is why the activity's count callback checks commitContent for null.
    target.homeworkTitle = null;
    target.commitContent = null;
    target.noDataTv = null;

    backTvDailyHomework.setOnClickListener(null);
    backTvDailyHomework = null;

    this.target = null;
  }
}
