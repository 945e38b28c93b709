// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.homework.assignhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.widget.CustomViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;

public class AssignHomeworkActivity_ViewBinding implements Unbinder {
  private AssignHomeworkActivity target;

  /**
   * These four fields keep the clickable views. unbind can then detach their listeners after the
   * activity's own fields are nulled.
   */
  private View view2131427550;

  private View view2131427579;

  private View view2131427581;

  private View view2131427580;

  @UiThread
  public AssignHomeworkActivity_ViewBinding(AssignHomeworkActivity target) {
    // Uses the decor view as the search root, so the layout has to be set first. If any of the six
    // ids is missing, an IllegalStateException naming the field is thrown.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignHomeworkActivity_ViewBinding(final AssignHomeworkActivity target, View source) {
    this.target = target;

    View view;
    // back_tv, create_sheet_tv, save_pattern_tv and mine_pattern_tv each get a field and a
    // listener. All four listeners go to the same onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131427550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity must branch on the passed view's id to tell the four buttons apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_sheet_tv, "field 'createSheetTv' and method 'onViewClicked'");
    target.createSheetTv = Utils.castView(view, R.id.create_sheet_tv, "field 'createSheetTv'", TextView.class);
    view2131427579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_pattern_tv, "field 'savePatternTv' and method 'onViewClicked'");
    target.savePatternTv = Utils.castView(view, R.id.save_pattern_tv, "field 'savePatternTv'", TextView.class);
    view2131427581 = view;
    // A click that lands before an earlier debounced click's re-enable has run on the main thread
    // is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_pattern_tv, "field 'minePatternTv' and method 'onViewClicked'");
    target.minePatternTv = Utils.castView(view, R.id.mine_pattern_tv, "field 'minePatternTv'", TextView.class);
    view2131427580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab layout and pager are lookups only, cast to SegmentTabLayout and CustomViewPager. A
    // view of any other class under those ids throws.
    target.segmentTablayout = Utils.findRequiredViewAsType(source, R.id.segment_tablayout, "field 'segmentTablayout'", SegmentTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignHomeworkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.backTv = null;
    target.createSheetTv = null;
    target.savePatternTv = null;
    target.minePatternTv = null;
    target.segmentTablayout = null;
    target.viewpager = null;

    // Each listener is removed so the anonymous class holding target no longer keeps the activity
    // reachable from the views.
    view2131427550.setOnClickListener(null);
    view2131427550 = null;
    view2131427579.setOnClickListener(null);
    view2131427579 = null;
    view2131427581.setOnClickListener(null);
    view2131427581 = null;
    view2131427580.setOnClickListener(null);
    view2131427580 = null;
  }
}
