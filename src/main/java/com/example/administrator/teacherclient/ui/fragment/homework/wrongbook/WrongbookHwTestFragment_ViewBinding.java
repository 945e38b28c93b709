/*
 * Binds WrongbookHwTestFragment to the same layout ids as the exam wrong-book binder: a tab bar, a
 * time button, two list and refresh-layout pairs, two empty-state views and a loading view. Only
 * the time button gets a listener, and it forwards to the fragment's onViewClicked(View). Any id
 * missing from source, or holding the wrong view type, makes the constructor throw. unbind may run
 * only once; it nulls every bound field and removes the listener.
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

public class WrongbookHwTestFragment_ViewBinding<T extends WrongbookHwTestFragment> implements Unbinder {
  protected T target;

  /**
   * This binder's own reference to the time button, used by unbind after the fragment's field is
   * cleared.
   */
  private View mTvTimeClick;

  @UiThread
  public WrongbookHwTestFragment_ViewBinding(final T target, View source) {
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

    // The listener holds target; removing it cuts the reference from the button back to the
    // fragment.
    mTvTimeClick.setOnClickListener(null);
    mTvTimeClick = null;

    this.target = null;
  }
}
