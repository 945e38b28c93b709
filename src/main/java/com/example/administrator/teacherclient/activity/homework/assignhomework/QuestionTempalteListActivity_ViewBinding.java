/*
 * Wires QuestionTempalteListActivity's view fields to views found under the source view, and
 * routes clicks on the back, remove and edit views to target.onViewClicked. The constructor looks
 * up each required view, casts it and stores it in target. It also keeps the three clickable views
 * in its own fields, so unbind can detach their listeners. unbind clears those fields and
 * listeners and then drops target, so a second call throws IllegalStateException.
 */
package com.example.administrator.teacherclient.activity.homework.assignhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

/**
 * 答题卡的模板列表
 */
public class QuestionTempalteListActivity_ViewBinding<T extends QuestionTempalteListActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View view2131230827;

  private View view2131232195;

  private View view2131231282;

  @UiThread
  public QuestionTempalteListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this view; the message names the field and the
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131230827 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one tap
    // leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.questionTemplateLv = Utils.findRequiredViewAsType(source, R.id.question_template_lv, "field 'questionTemplateLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.remove_tv, "field 'removeTv' and method 'onViewClicked'");
    target.removeTv = Utils.castView(view, R.id.remove_tv, "field 'removeTv'", TextView.class);
    view2131232195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_tv, "field 'editTv' and method 'onViewClicked'");
    target.editTv = Utils.castView(view, R.id.edit_tv, "field 'editTv'", TextView.class);
    view2131231282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.noData_TextView, "field 'noDataTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.backTv = null;
    target.questionTemplateLv = null;
    target.removeTv = null;
    target.editTv = null;
    target.noDataTextView = null;

    // Each listener captures target, so it is removed before the view reference is dropped;
    // otherwise the view would keep the activity reachable.
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131232195.setOnClickListener(null);
    view2131232195 = null;
    view2131231282.setOnClickListener(null);
    view2131231282 = null;

    this.target = null;
  }
}
