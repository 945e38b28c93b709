/*
 * Connects the views of a NoSaveCommentWindow layout to the window's fields and sends clicks on
 * the back, confirm and cancel views to its onViewClicked. The constructor looks up each id in the
 * source view, and the lookup fails with an exception if a view is missing or has the wrong type.
 * It keeps the three clickable views so that unbind can detach their listeners later. unbind
 * clears every bound field and listener and may run only once; a second call throws
 * IllegalStateException.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.resource.evaluationresource.LimitedEditText;

public class NoSaveCommentWindow_ViewBinding<T extends NoSaveCommentWindow> implements Unbinder {
  protected T target;

  /**
   * Back view, kept only so unbind can remove its click listener.
   */
  private View view2131230827;

  /**
   * Confirm view, kept for the same reason.
   */
  private View view2131231179;

  /**
   * Cancel view, kept for the same reason.
   */
  private View view2131231028;

  @UiThread
  public NoSaveCommentWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source; the description string names
    // the field and method so that the error points at the right binding.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131230827 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are looked up and cast in one step, because no listener reference needs
    // to be kept for them.
    target.saveTemplateTv = Utils.findRequiredViewAsType(source, R.id.save_template_tv, "field 'saveTemplateTv'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.templateNameEt = Utils.findRequiredViewAsType(source, R.id.template_name_et, "field 'templateNameEt'", LimitedEditText.class);
    target.inputLl = Utils.findRequiredViewAsType(source, R.id.input_ll, "field 'inputLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    view2131231028 = view;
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
    // A null target means unbind already ran, so repeating it fails loudly instead of
    // dereferencing the cleared listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.saveTemplateTv = null;
    target.titleLayout = null;
    target.templateNameEt = null;
    target.inputLl = null;
    target.confirmTv = null;
    target.popLayout = null;
    target.cancelTv = null;

    // Removing the listeners drops the anonymous classes that capture the target, so the views no
    // longer keep the window alive.
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
    view2131231028.setOnClickListener(null);
    view2131231028 = null;

    this.target = null;
  }
}
