// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.homework.correcthomework;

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
import java.lang.IllegalStateException;
import java.lang.Override;

public class CorrectHomeworkActivity_ViewBinding implements Unbinder {
  private CorrectHomeworkActivity target;

  /**
   * Both clickable views are stored so unbind can remove their listeners after the activity fields
   * are nulled.
   */
  private View view2131427648;

  private View view2131427550;

  @UiThread
  public CorrectHomeworkActivity_ViewBinding(CorrectHomeworkActivity target) {
    // Uses the decor view as search root, so the layout must already be set. A missing id among
    // the four throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorrectHomeworkActivity_ViewBinding(final CorrectHomeworkActivity target, View source) {
    this.target = target;

    View view;
    // This binding routes clicks to onClick(View), not onViewClicked, and both correcting_mode_tv
    // and back_tv share it.
    view = Utils.findRequiredView(source, R.id.correcting_mode_tv, "field 'correctingModeTv' and method 'onClick'");
    target.correctingModeTv = Utils.castView(view, R.id.correcting_mode_tv, "field 'correctingModeTv'", TextView.class);
    view2131427648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity tells the two sources apart by the view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onClick'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131427550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewpager is cast to NoScrollViewPager. A view of another class under that id throws.
    target.segmentTablayout = Utils.findRequiredViewAsType(source, R.id.segment_tablayout, "field 'segmentTablayout'", SegmentTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorrectHomeworkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a later unbind fail at the check above.
    this.target = null;

    target.correctingModeTv = null;
    target.backTv = null;
    target.segmentTablayout = null;
    target.viewpager = null;

    // Detaching each listener drops the anonymous class that captured target.
    view2131427648.setOnClickListener(null);
    view2131427648 = null;
    view2131427550.setOnClickListener(null);
    view2131427550 = null;
  }
}
