/*
 * Binds the ShowPopEditNameWindow fields to views found in a source view and sends clicks on the
 * back, cancel and confirm views to its onViewClicked. The constructor looks up each required view
 * by id and casts it to the field's type. It keeps the three clickable views so that unbind can
 * detach their listeners. unbind clears every bound field, the listeners and the target, which
 * makes a second unbind fail.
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

public class ShowPopEditNameWindow_ViewBinding<T extends ShowPopEditNameWindow> implements Unbinder {
  protected T target;

  private View backTvView;

  private View cancelTvView;

  private View confirmTvView;

  @UiThread
  public ShowPopEditNameWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils puts this description string in the exception it raises when the id is missing from
    // the source layout, so a layout without back_tv fails at binding time rather than later.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    // The debouncing listener forwards the click to doClick, which passes the clicked view on so
    // onViewClicked can switch on its id.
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
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmTvView = view;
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
    // A second call finds target null and throws instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.saveTemplateTv = null;
    target.templateNameTv = null;
    target.templateNameEt = null;
    target.cancelTv = null;
    target.confirmTv = null;
    target.keyboard_view = null;
    target.scroll_view = null;

    // Removing the listeners drops the anonymous listeners' references to the target, so these
    // views no longer keep the window reachable.
    backTvView.setOnClickListener(null);
    backTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;

    this.target = null;
  }
}
