/*
 * Connects a ShowSelectorTimePopupWindow's fields to views found under a source view: six
 * WheelViews for the start and end year, month and day, and four clickable TextViews. Clicks on
 * back, cancel, ok and restart all go to the target's single onViewClicked. Lookups go through
 * ButterKnife's Utils helpers, which throw if an id is missing or the view's type doesn't match.
 * The four clickable views are also kept here so unbind can detach their listeners. unbind clears
 * every target field and listener, then drops the target, so a second call fails.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.widget.WheelView;

public class ShowSelectorTimePopupWindow_ViewBinding<T extends ShowSelectorTimePopupWindow> implements Unbinder {
  protected T target;

  /**
   * These four fields are held only so unbind can reach the views after the target's fields are
   * cleared.
   */
  private View selectTimeBackView;

  private View selectorTimeCancelView;

  private View selectorTimeOkView;

  private View restartTimeView;

  @UiThread
  public ShowSelectorTimePopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.select_time_back, "field 'selectTimeBack' and method 'onViewClicked'");
    target.selectTimeBack = Utils.castView(view, R.id.select_time_back, "field 'selectTimeBack'", TextView.class);
    selectTimeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six date wheels get no click listener here; only their references are bound to the
    // target.
    target.startDateYear = Utils.findRequiredViewAsType(source, R.id.start_date_year, "field 'startDateYear'", WheelView.class);
    target.startDateMonth = Utils.findRequiredViewAsType(source, R.id.start_date_month, "field 'startDateMonth'", WheelView.class);
    target.startDateDay = Utils.findRequiredViewAsType(source, R.id.start_date_day, "field 'startDateDay'", WheelView.class);
    target.endDateYear = Utils.findRequiredViewAsType(source, R.id.end_date_year, "field 'endDateYear'", WheelView.class);
    target.endDateMonth = Utils.findRequiredViewAsType(source, R.id.end_date_month, "field 'endDateMonth'", WheelView.class);
    target.endDateDay = Utils.findRequiredViewAsType(source, R.id.end_date_day, "field 'endDateDay'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.selector_time_cancel, "field 'selectorTimeCancel' and method 'onViewClicked'");
    target.selectorTimeCancel = Utils.castView(view, R.id.selector_time_cancel, "field 'selectorTimeCancel'", TextView.class);
    selectorTimeCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selector_time_ok, "field 'selectorTimeOk' and method 'onViewClicked'");
    target.selectorTimeOk = Utils.castView(view, R.id.selector_time_ok, "field 'selectorTimeOk'", TextView.class);
    selectorTimeOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The target field keeps its underscore name, restart_time_tv, while the view held here is
    // restartTimeView.
    view = Utils.findRequiredView(source, R.id.restart_time_tv, "field 'restart_time_tv' and method 'onViewClicked'");
    target.restart_time_tv = Utils.castView(view, R.id.restart_time_tv, "field 'restart_time_tv'", TextView.class);
    restartTimeView = view;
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
    // A null target means unbind already ran, so a repeated call throws instead of passing
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectTimeBack = null;
    target.startDateYear = null;
    target.startDateMonth = null;
    target.startDateDay = null;
    target.endDateYear = null;
    target.endDateMonth = null;
    target.endDateDay = null;
    target.selectorTimeCancel = null;
    target.selectorTimeOk = null;
    target.restart_time_tv = null;

    // Listeners are removed through the views held here, because the target's fields were already
    // set to null above.
    selectTimeBackView.setOnClickListener(null);
    selectTimeBackView = null;
    selectorTimeCancelView.setOnClickListener(null);
    selectorTimeCancelView = null;
    selectorTimeOkView.setOnClickListener(null);
    selectorTimeOkView = null;
    restartTimeView.setOnClickListener(null);
    restartTimeView = null;

    // Clearing the target last is what makes a later unbind call hit the check above.
    this.target = null;
  }
}
