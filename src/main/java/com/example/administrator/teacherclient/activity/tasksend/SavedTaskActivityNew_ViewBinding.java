/*
 * Connects SavedTaskActivityNew's filter panel, tab layouts, list, refresh layout, empty view and
 * loading view to its fields. Clicks on back_tv and retract_ll are sent to its onViewClicked.
 * unbind nulls the fields, detaches both click listeners and drops target, so a second call
 * throws.
 */
package com.example.administrator.teacherclient.activity.tasksend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.tablayout.lib.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SavedTaskActivityNew_ViewBinding<T extends SavedTaskActivityNew> implements Unbinder {
  protected T target;

  /**
   * Keeps the back_tv view only so unbind can remove the click listener set on it.
   */
  private View view2131230827;

  /**
   * Keeps the retract_ll view for the same reason; retract_ll has a click handler but no field.
   */
  private View view2131232246;

  @UiThread
  public SavedTaskActivityNew_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.hideScreenConditionsLl = Utils.findRequiredViewAsType(source, R.id.hide_content_ll, "field 'hideScreenConditionsLl'", LinearLayout.class);
    target.packUpTv = Utils.findRequiredViewAsType(source, R.id.tv_pack_up, "field 'packUpTv'", TextView.class);
    target.packUpIv = Utils.findRequiredViewAsType(source, R.id.pack_up_iv, "field 'packUpIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    // back_tv is found once as a plain View and then cast to TextView, because the same view also
    // receives the click listener.
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131230827 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLvSavedTask = Utils.findRequiredViewAsType(source, R.id.lv_saved_task, "field 'mLvSavedTask'", ListView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The loading layout is kept as a plain View, with no type cast.
    target.mLoadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'mLoadingView'");
    target.commonTabLayoutClass = Utils.findRequiredViewAsType(source, R.id.common_tab_layout_class, "field 'commonTabLayoutClass'", SegmentTabLayout.class);
    target.commonTabLayoutSaveType = Utils.findRequiredViewAsType(source, R.id.common_tab_layout_save_type, "field 'commonTabLayoutSaveType'", SegmentTabLayout.class);
    target.commonTabLayoutTime = Utils.findRequiredViewAsType(source, R.id.common_tab_layout_time, "field 'commonTabLayoutTime'", SegmentTabLayout.class);
    target.commonTabLayoutSubject = Utils.findRequiredViewAsType(source, R.id.common_tab_layout_subject, "field 'commonTabLayoutSubject'", SegmentTabLayout.class);
    view = Utils.findRequiredView(source, R.id.retract_ll, "method 'onViewClicked'");
    view2131232246 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hideScreenConditionsLl = null;
    target.packUpTv = null;
    target.packUpIv = null;
    target.backTv = null;
    target.mLvSavedTask = null;
    target.mRefresh = null;
    target.tvNoData = null;
    target.mLoadingView = null;
    target.commonTabLayoutClass = null;
    target.commonTabLayoutSaveType = null;
    target.commonTabLayoutTime = null;
    target.commonTabLayoutSubject = null;

    // Removing the listeners drops the anonymous objects that hold target, so the activity can no
    // longer be reached through these views after unbind.
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131232246.setOnClickListener(null);
    view2131232246 = null;

    this.target = null;
  }
}
