/*
 * Connects a ShowPopSaveTemplateWindow to its layout: each annotated field is looked up by id and
 * cast to its type. The back, cancel and confirm views get click listeners that call the window's
 * onViewClicked. unbind later clears those fields and listeners so the views stop referring to the
 * window, and it may be called only once.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class ShowPopSaveTemplateWindow_ViewBinding<T extends ShowPopSaveTemplateWindow> implements Unbinder {
  protected T target;

  private View view2131230827;

  private View view2131231028;

  private View view2131231179;

  /**
   * target is final because the anonymous listeners capture it. Every lookup throws if its id is
   * missing or the view has the wrong type, and the quoted description goes into that error.
   */
  @UiThread
  public ShowPopSaveTemplateWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    // The clickable views are kept in these fields only so unbind can detach their listeners.
    view2131230827 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so rapid repeat taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.saveTemplateTv = Utils.findRequiredViewAsType(source, R.id.save_template_tv, "field 'saveTemplateTv'", TextView.class);
    target.templateNameTv = Utils.findRequiredViewAsType(source, R.id.template_name_tv, "field 'templateNameTv'", TextView.class);
    target.templateNameEt = Utils.findRequiredViewAsType(source, R.id.template_name_et, "field 'templateNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.keyboard_view = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboard_view'", KeyboardLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.saveTemplateTv = null;
    target.templateNameTv = null;
    target.templateNameEt = null;
    target.cancelTv = null;
    target.confirmTv = null;
    target.keyboard_view = null;
    target.scroll_view = null;

    // Removing the listeners drops their hold on target, which the captured final reference would
    // otherwise keep alive.
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131231179.setOnClickListener(null);
    view2131231179 = null;

    this.target = null;
  }
}
