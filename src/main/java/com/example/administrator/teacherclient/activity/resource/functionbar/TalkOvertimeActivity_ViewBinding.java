/*
 * Connects TalkOvertimeActivity to its inflated layout. The constructor looks up each required
 * view in source by id, stores it in the activity's fields and wires the exit icon to
 * onViewClicked through a debounced listener. unbind reverses all of it.
 */
package com.example.administrator.teacherclient.activity.resource.functionbar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class TalkOvertimeActivity_ViewBinding<T extends TalkOvertimeActivity> implements Unbinder {
  protected T target;

  private View ivExitView;

  @UiThread
  public TalkOvertimeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised if the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.iv_exit, "field 'ivExit' and method 'onViewClicked'");
    target.ivExit = Utils.castView(view, R.id.iv_exit, "field 'ivExit'", ImageView.class);
    // Kept so unbind can still reach the view and detach its click listener after the activity's
    // field is cleared.
    ivExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTimer1 = Utils.findRequiredViewAsType(source, R.id.tv_timer1, "field 'tvTimer1'", TextView.class);
    target.tvTimer2 = Utils.findRequiredViewAsType(source, R.id.tv_timer2, "field 'tvTimer2'", TextView.class);
    target.tvTimer3 = Utils.findRequiredViewAsType(source, R.id.tv_timer3, "field 'tvTimer3'", TextView.class);
    target.tvTimer4 = Utils.findRequiredViewAsType(source, R.id.tv_timer4, "field 'tvTimer4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivExit = null;
    target.tvTimer1 = null;
    target.tvTimer2 = null;
    target.tvTimer3 = null;
    target.tvTimer4 = null;

    // Removing the listener stops clicks from reaching an activity whose bindings have been
    // cleared.
    ivExitView.setOnClickListener(null);
    ivExitView = null;

    this.target = null;
  }
}
