/*
 * Binds the back view, segment tab bar and pager fields of WrongBookActivity from a layout and
 * sends back-view clicks, through a debouncing listener, to onViewClicked. unbind clears all of it
 * and may run only once.
 */
package com.example.administrator.teacherclient.activity.homework.wrongbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.NoScrollViewPager;
import com.example.tablayout.lib.SegmentTabLayout;

public class WrongBookActivity_ViewBinding<T extends WrongBookActivity> implements Unbinder {
  protected T target;

  private View backTextView;

  @UiThread
  public WrongBookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.back_TextView, "field 'backTextView' and method 'onViewClicked'");
    target.backTextView = Utils.castView(view, R.id.back_TextView, "field 'backTextView'", TextView.class);
    backTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segmentTabLayout, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'customViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTextView = null;
    target.segmentTabLayout = null;
    target.customViewPager = null;

    // Detaching the listener releases its reference to target.
    backTextView.setOnClickListener(null);
    backTextView = null;

    this.target = null;
  }
}
