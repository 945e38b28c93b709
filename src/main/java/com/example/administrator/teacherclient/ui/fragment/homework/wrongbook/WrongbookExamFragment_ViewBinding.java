/*
 * Binds WrongbookExamFragment's tab bar, time button, two list and refresh-layout pairs, two
 * empty-state views and a loading view, and sends taps on the time button to the fragment's
 * onViewClicked(View). The constructor finds each view under source by id and throws if one is
 * missing or has the wrong type. unbind reverses this once: it nulls the fields, detaches the one
 * listener and clears target, so a repeated call throws.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.wrongbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.tablayout.lib.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WrongbookExamFragment_ViewBinding<T extends WrongbookExamFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the time button's listener after the fragment's field has been
   * nulled.
   */
  private View mTvTimeClick;

  @UiThread
  public WrongbookExamFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab_class, "field 'mSegmentTabLayout'", SegmentTabLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_tv_time, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = Utils.castView(view, R.id.btn_tv_time, "field 'mTvTime'", TextView.class);
    mTvTimeClick = view;
    // The debouncing base class drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are bound as plain View with no cast, so any view type at these ids is accepted.
    target.ly_no_data = Utils.findRequiredView(source, R.id.ly_no_data, "field 'ly_no_data'");
    target.ly_no_data_question = Utils.findRequiredView(source, R.id.ly_no_data_question, "field 'ly_no_data_question'");
    target.mLvList = Utils.findRequiredViewAsType(source, R.id.listview_wrong_list, "field 'mLvList'", ListView.class);
    target.mLvListQuestion = Utils.findRequiredViewAsType(source, R.id.listview_wrong_list_question, "field 'mLvListQuestion'", ListView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mSmartRefreshLayoutQuestion = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_question, "field 'mSmartRefreshLayoutQuestion'", SmartRefreshLayout.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'mLoadingView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Thrown on a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSegmentTabLayout = null;
    target.mTvTime = null;
    target.ly_no_data = null;
    target.ly_no_data_question = null;
    target.mLvList = null;
    target.mLvListQuestion = null;
    target.mSmartRefreshLayout = null;
    target.mSmartRefreshLayoutQuestion = null;
    target.mLoadingView = null;

    // The listener captured target; clearing it stops the button from keeping the fragment
    // reachable.
    mTvTimeClick.setOnClickListener(null);
    mTvTimeClick = null;

    this.target = null;
  }
}
