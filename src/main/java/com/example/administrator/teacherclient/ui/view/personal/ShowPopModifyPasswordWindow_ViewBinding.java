/*
 * Binds ShowPopModifyPasswordWindow's fields to the views of its inflated layout and wires the
 * back and confirm buttons to onViewClicked. Every lookup is required and typed, so a missing id
 * or a view of the wrong class fails in the constructor. The two clickable views are kept so that
 * unbind can detach their listeners. unbind also nulls every bound field and may be called only
 * once.
 */
package com.example.administrator.teacherclient.ui.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class ShowPopModifyPasswordWindow_ViewBinding<T extends ShowPopModifyPasswordWindow> implements Unbinder {
  protected T target;

  /**
   * Holds the back button, and the next field holds the confirm button, so unbind can remove their
   * click listeners.
   */
  private View view2131230827;

  private View view2131231179;

  @UiThread
  public ShowPopModifyPasswordWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131230827 = view;
    // A debounced listener, so a burst of quick taps reaches onViewClicked as a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are looked up and cast in one step, and nothing is kept for
    // unbind.
    target.oldPasswordEt = Utils.findRequiredViewAsType(source, R.id.old_password_et, "field 'oldPasswordEt'", EditText.class);
    target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.new_password_et, "field 'newPasswordEt'", EditText.class);
    target.realPasswordEt = Utils.findRequiredViewAsType(source, R.id.real_password_et, "field 'realPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.modifyPasswordHint = Utils.findRequiredViewAsType(source, R.id.modify_password_hint, "field 'modifyPasswordHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.oldPasswordEt = null;
    target.newPasswordEt = null;
    target.realPasswordEt = null;
    target.confirmTv = null;
    target.modifyPasswordHint = null;

    // Removing the listeners drops the references they hold to target.
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131231179.setOnClickListener(null);
    view2131231179 = null;

    this.target = null;
  }
}
