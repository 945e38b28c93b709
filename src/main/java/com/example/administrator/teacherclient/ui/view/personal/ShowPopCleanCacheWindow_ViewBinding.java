/*
 * Binds ShowPopCleanCacheWindow's annotated fields to the views in its inflated popup and wires
 * the three buttons to onViewClicked. The constructor looks up every required view by id, failing
 * at once if one is missing or has the wrong type. It keeps the clickable views so that unbind can
 * detach their listeners later. unbind clears the target's fields and listeners and may run only
 * once.
 */
package com.example.administrator.teacherclient.ui.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class ShowPopCleanCacheWindow_ViewBinding<T extends ShowPopCleanCacheWindow> implements Unbinder {
  protected T target;

  /**
   * Holds the confirm button so unbind can remove its click listener; the two fields below do the
   * same for cancel and the center button.
   */
  private View view2131231179;

  private View view2131231028;

  private View view2131231032;

  @UiThread
  public ShowPopCleanCacheWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cacheSizeTv = Utils.findRequiredViewAsType(source, R.id.cache_size_tv, "field 'cacheSizeTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.pop_title_tv, "field 'titleTv'", TextView.class);
    // The view is looked up once, then cast for the field and kept for unbind, so the field and
    // the listener share the same view.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    view2131231179 = view;
    // A debounced listener, so a burst of quick taps reaches onViewClicked as a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_btn_tv, "field 'centerBtnTv' and method 'onViewClicked'");
    target.centerBtnTv = Utils.castView(view, R.id.center_btn_tv, "field 'centerBtnTv'", TextView.class);
    view2131231032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider is bound as a plain View, with no type cast.
    target.verticalLineV = Utils.findRequiredView(source, R.id.vertical_line_v, "field 'verticalLineV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cacheSizeTv = null;
    target.titleTv = null;
    target.confirmTv = null;
    target.cancelTv = null;
    target.centerBtnTv = null;
    target.verticalLineV = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which keep a
    // reference to target.
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;

    this.target = null;
  }
}
