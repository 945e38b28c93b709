/*
 * Wires the popup's views: the constructor finds each required view in the inflated source,
 * failing if one is missing or of the wrong type, and routes tv_sure clicks to onViewClicked;
 * unbind reverses this once.
 */
package com.example.administrator.teacherclient.activity.homework.interacrionhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class RepeatParentsPopUpWindows_ViewBinding<T extends RepeatParentsPopUpWindows> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can still remove the click listener after target.tvSure has been
   * cleared.
   */
  private View tvSureView;

  @UiThread
  public RepeatParentsPopUpWindows_ViewBinding(final T target, View source) {
    this.target = target;

    target.alertTv = Utils.findRequiredViewAsType(source, R.id.alert_tv, "field 'alertTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // The debouncing listener drops a second click arriving before its re-enable, posted to the
    // main thread, has run, so a quick double tap dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.alertIv = Utils.findRequiredViewAsType(source, R.id.alert_iv, "field 'alertIv'", ImageView.class);
    target.repeat1Tv = Utils.findRequiredViewAsType(source, R.id.repeat1_tv, "field 'repeat1Tv'", TextView.class);
    target.repeat2Tv = Utils.findRequiredViewAsType(source, R.id.repeat2_tv, "field 'repeat2Tv'", TextView.class);
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.alertTv = null;
    target.tvSure = null;
    target.alertIv = null;
    target.repeat1Tv = null;
    target.repeat2Tv = null;
    target.popLayout = null;

    // Removing the listener drops its reference to target, so the popup is not held by the view
    // after unbinding.
    tvSureView.setOnClickListener(null);
    tvSureView = null;

    this.target = null;
  }
}
