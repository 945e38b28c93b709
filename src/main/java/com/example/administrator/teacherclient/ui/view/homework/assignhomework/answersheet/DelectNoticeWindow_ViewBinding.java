// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds five fields of a DelectNoticeWindow from its content view and wires the back, cancel and
 * confirm buttons to its onViewClicked.
 */
public class DelectNoticeWindow_ViewBinding implements Unbinder {
  private DelectNoticeWindow target;

  /**
   * Each clickable view is kept so that unbind can detach its listener.
   */
  private View view2131427550;

  private View view2131428289;

  private View view2131428290;

  @UiThread
  public DelectNoticeWindow_ViewBinding(final DelectNoticeWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131427550 = view;
    // All three buttons call the same onViewClicked with the clicked view, so the window branches
    // on that view; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field named saveTemplateTv is filled from template_name_tv, not from save_template_tv.
    target.saveTemplateTv = Utils.findRequiredViewAsType(source, R.id.template_name_tv, "field 'saveTemplateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    view2131428289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    view2131428290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // popLayout must be a LinearLayout here; any other class at pop_layout throws.
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelectNoticeWindow target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.saveTemplateTv = null;
    target.cancelTv = null;
    target.confirmTv = null;
    target.popLayout = null;

    // Detaching the listeners stops the buttons from calling back into the window after unbind.
    view2131427550.setOnClickListener(null);
    view2131427550 = null;
    view2131428289.setOnClickListener(null);
    view2131428289 = null;
    view2131428290.setOnClickListener(null);
    view2131428290 = null;
  }
}
