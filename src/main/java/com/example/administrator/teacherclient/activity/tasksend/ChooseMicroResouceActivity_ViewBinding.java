// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.tasksend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.NoScrollViewPager;
import com.example.tablayout.lib.SegmentTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the micro-resource chooser: a back view, segment tabs, a selection-count label, a bottom
 * bar and a non-scrolling pager as fields. Four clickable views all call the activity's onClick.
 */
public class ChooseMicroResouceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Each of the four listeners also captures it.
   */
  private ChooseMicroResouceActivity target;

  /**
   * Only back_tv is both a field and a click target. The other three listener views are stored
   * only for unbind.
   */
  private View view2131427550;

  private View view2131427599;

  private View view2131427600;

  private View view2131232787;

  /**
   * Roots the lookups at the activity window's decor view.
   */
  @UiThread
  public ChooseMicroResouceActivity_ViewBinding(ChooseMicroResouceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Clicks here go to onClick rather than onViewClicked, so the activity must declare onClick
   * taking a View.
   */
  @UiThread
  public ChooseMicroResouceActivity_ViewBinding(final ChooseMicroResouceActivity target,
      View source) {
    this.target = target;

    View view;
    // The error text names both the field and onClick, so a missing id points to both bindings.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onClick'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131427550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.segmentTablayout = Utils.findRequiredViewAsType(source, R.id.segment_tablayout, "field 'segmentTablayout'", SegmentTabLayout.class);
    target.tvChooseSize = Utils.findRequiredViewAsType(source, R.id.tv_choose_size, "field 'tvChooseSize'", TextView.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    // viewpager is cast to the project's NoScrollViewPager, so the layout must put that class, or
    // a subclass of it, at this id.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_choose, "method 'onClick'");
    view2131427599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131427600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id is given as a literal int rather than an R.id constant. The lookup still throws if no
    // view carries it.
    view = Utils.findRequiredView(source, 2131232787, "method 'onClick'");
    view2131232787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMicroResouceActivity target = this.target;
    // The first call cleared target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Five fields cleared. Only backTv among them also has a listener.
    target.backTv = null;
    target.segmentTablayout = null;
    target.tvChooseSize = null;
    target.layout_bottom = null;
    target.viewpager = null;

    // Four detaches mirror the four listeners. backTv was nulled above, but its View is still held
    // here, so its listener can still be removed.
    view2131427550.setOnClickListener(null);
    view2131427550 = null;
    view2131427599.setOnClickListener(null);
    view2131427599 = null;
    view2131427600.setOnClickListener(null);
    view2131427600 = null;
    view2131232787.setOnClickListener(null);
    view2131232787 = null;
  }
}
