// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.parentstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.flyco.tablayout.SegmentTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires PushWrongListActivity's tab strip and pager fields to their views and routes taps on the
 * back view to its onViewClicked; unbind reverses both.
 */
public class PushWrongListActivity_ViewBinding implements Unbinder {
  private PushWrongListActivity target;

  /**
   * Holds the back view so unbind can detach its click listener, since the activity keeps no field
   * for that view.
   */
  private View view2131427697;

  @UiThread
  public PushWrongListActivity_ViewBinding(PushWrongListActivity target) {
    // Searches the whole window's decor view, so each id below must be found somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushWrongListActivity_ViewBinding(final PushWrongListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, naming the quoted
    // field in the message.
    target.segmentTablayout = Utils.findRequiredViewAsType(source, R.id.segment_tablayout, "field 'segmentTablayout'", SegmentTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131427697 = view;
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
    PushWrongListActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentTablayout = null;
    target.viewPager = null;

    view2131427697.setOnClickListener(null);
    view2131427697 = null;
  }
}
