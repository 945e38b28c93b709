// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.KeyboardLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a SelectTimeWindow to the views of its layout: the constructor looks up each view by
 * id, stores it in the window's fields and routes the six clickable ones to onViewClicked, and
 * unbind undoes both steps.
 */
public class SelectTimeWindow_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SelectTimeWindow target;

  /**
   * Clickable views are also kept here, apart from the window's own fields, so unbind can still
   * remove their listeners after those fields are cleared.
   */
  private View view2131428935;

  private View view2131428930;

  private View view2131428933;

  private View view2131428931;

  private View view2131428934;

  private View view2131427550;

  /**
   * Must run on the main thread. A missing id, or a view that is not the expected type, throws
   * IllegalStateException at once; the fields assigned before that point stay set.
   */
  @UiThread
  public SelectTimeWindow_ViewBinding(final SelectTimeWindow target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the handler, so a failed lookup points straight at the
    // binding that could not be filled.
    view = Utils.findRequiredView(source, R.id.year, "field 'year' and method 'onViewClicked'");
    target.year = Utils.castView(view, R.id.year, "field 'year'", TextView.class);
    view2131428935 = view;
    // A click is ignored if another debounced click, from any view, was handled before the main
    // thread returned to its queue, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six buttons call this same handler with the clicked view, so the window has to
        // branch on that view to know which one was pressed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.half_year, "field 'halfYear' and method 'onViewClicked'");
    target.halfYear = Utils.castView(view, R.id.half_year, "field 'halfYear'", TextView.class);
    view2131428930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_month, "field 'threeMonth' and method 'onViewClicked'");
    target.threeMonth = Utils.castView(view, R.id.three_month, "field 'threeMonth'", TextView.class);
    view2131428933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'onViewClicked'");
    target.month = Utils.castView(view, R.id.month, "field 'month'", TextView.class);
    view2131428931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.week, "field 'week' and method 'onViewClicked'");
    target.week = Utils.castView(view, R.id.week, "field 'week'", TextView.class);
    view2131428934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back control is bound exactly like the period choices above and reaches the same
    // handler.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131427550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are found and cast in one step and get no listener, so unbind only has to clear
    // their fields.
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", KeyboardLayout.class);
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTimeWindow target = this.target;
    // A second unbind fails here instead of reaching the already cleared views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the window drop its view references once its layout is no longer
    // used.
    target.year = null;
    target.halfYear = null;
    target.threeMonth = null;
    target.month = null;
    target.week = null;
    target.backTv = null;
    target.root_layout = null;
    target.popLayout = null;

    // Removing each listener breaks the link from the view back to the window, which every
    // anonymous listener holds through target.
    view2131428935.setOnClickListener(null);
    view2131428935 = null;
    view2131428930.setOnClickListener(null);
    view2131428930 = null;
    view2131428933.setOnClickListener(null);
    view2131428933 = null;
    view2131428931.setOnClickListener(null);
    view2131428931 = null;
    view2131428934.setOnClickListener(null);
    view2131428934 = null;
    view2131427550.setOnClickListener(null);
    view2131427550 = null;
  }
}
