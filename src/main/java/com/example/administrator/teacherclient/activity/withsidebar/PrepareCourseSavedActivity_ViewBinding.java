/*
 * Looks up the back view, top tab layout and view pager in the given source view and stores them
 * in the target activity's fields. Clicks on the back view go to target.onViewClicked through a
 * debouncing listener. unbind reverses all of this and can succeed only once.
 */
package com.example.administrator.teacherclient.activity.withsidebar;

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

public class PrepareCourseSavedActivity_ViewBinding<T extends PrepareCourseSavedActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener, which holds a reference to the target.
   */
  private View view2131230827;

  @UiThread
  public PrepareCourseSavedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a missing view fails at bind time
    // rather than later.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'topTab'", SegmentTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.backTv = null;
    target.topTab = null;
    target.viewPager = null;

    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
