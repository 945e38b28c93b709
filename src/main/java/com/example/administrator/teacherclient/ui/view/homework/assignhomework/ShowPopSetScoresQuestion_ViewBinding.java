/*
 * Connects a ShowPopSetScoresQuestion to its inflated layout. The constructor looks up each
 * annotated view by id inside source and stores it in the target's fields, then attaches click
 * listeners on tv_cancel, tv_ok and pop_layout that forward to onViewClicked. unbind reverses both
 * steps and can run only once.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class ShowPopSetScoresQuestion_ViewBinding<T extends ShowPopSetScoresQuestion> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners:
   * view2131232669 is tv_cancel, view2131232771 is tv_ok and view2131232021 is pop_layout.
   */
  private View view2131232669;

  private View view2131232771;

  private View view2131232021;

  @UiThread
  public ShowPopSetScoresQuestion_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing from source or the view is not of the given
    // class, so a layout that drops one of these ids breaks construction.
    target.checkbox_small_qus_have = Utils.findRequiredViewAsType(source, R.id.checkbox_small_qus_have, "field 'checkbox_small_qus_have'", CheckBox.class);
    target.checkbox_small_qus_no = Utils.findRequiredViewAsType(source, R.id.checkbox_small_qus_no, "field 'checkbox_small_qus_no'", CheckBox.class);
    target.tv_set_score_qus = Utils.findRequiredViewAsType(source, R.id.tv_set_score_qus, "field 'tv_set_score_qus'", EditText.class);
    target.tv_set_score_small_qus_count = Utils.findRequiredViewAsType(source, R.id.tv_set_score_small_qus_count, "field 'tv_set_score_small_qus_count'", TextView.class);
    target.tv_set_score_small_qus = Utils.findRequiredViewAsType(source, R.id.tv_set_score_small_qus, "field 'tv_set_score_small_qus'", EditText.class);
    target.layout_have = Utils.findRequiredView(source, R.id.layout_have, "field 'layout_have'");
    target.layout_no = Utils.findRequiredView(source, R.id.layout_no, "field 'layout_no'");
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131232669 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    view2131232771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_layout, "method 'onViewClicked'");
    view2131232021 = view;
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
    // A second unbind call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkbox_small_qus_have = null;
    target.checkbox_small_qus_no = null;
    target.tv_set_score_qus = null;
    target.tv_set_score_small_qus_count = null;
    target.tv_set_score_small_qus = null;
    target.layout_have = null;
    target.layout_no = null;

    // Removing the listeners means these views no longer hold the pop-up through the anonymous
    // listeners, which captured target.
    view2131232669.setOnClickListener(null);
    view2131232669 = null;
    view2131232771.setOnClickListener(null);
    view2131232771 = null;
    view2131232021.setOnClickListener(null);
    view2131232021 = null;

    this.target = null;
  }
}
