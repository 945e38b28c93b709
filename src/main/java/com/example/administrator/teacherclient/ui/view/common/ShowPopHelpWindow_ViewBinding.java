// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.view.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ShowPopHelpWindow's sure and cancel texts. Both send their clicks to the one
 * onViewClicked, which gets the clicked View to tell them apart.
 */
public class ShowPopHelpWindow_ViewBinding implements Unbinder {
  private ShowPopHelpWindow target;

  /**
   * Held so unbind can remove the listener from each text.
   */
  private View view2131428097;

  private View view2131428096;

  @UiThread
  public ShowPopHelpWindow_ViewBinding(final ShowPopHelpWindow target, View source) {
    this.target = target;

    View view;
    // One lookup provides both the field and the listener target. castView throws if the view is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131428097 = view;
    // The debouncing listener drops clicks until its posted reset runs, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131428096 = view;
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
    ShowPopHelpWindow target = this.target;
    // Throws if unbind runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSure = null;
    target.tvCancel = null;

    // Listeners are removed before the references are dropped, so the texts stop pointing at the
    // window.
    view2131428097.setOnClickListener(null);
    view2131428097 = null;
    view2131428096.setOnClickListener(null);
    view2131428096 = null;
  }
}
