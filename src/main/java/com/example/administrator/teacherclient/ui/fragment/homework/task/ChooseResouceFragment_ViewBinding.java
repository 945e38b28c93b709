/*
 * Connects the fragment's annotated fields and its search click to views found by id in the
 * inflated layout, and undoes that on unbind. The constructor looks up each required view, failing
 * if an id is absent or has the wrong type. It wires the search view to the fragment's onClick
 * through a debouncing listener. unbind nulls every field and detaches that listener, so the
 * fragment keeps no views once its view is gone.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.view.loadingview.LoadingView;
import com.example.tablayout.lib.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseResouceFragment_ViewBinding<T extends ChooseResouceFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View searchView;

  @UiThread
  public ChooseResouceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'commonTabLayout'", SegmentTabLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noData_TextView = Utils.findRequiredViewAsType(source, R.id.noData_TextView, "field 'noData_TextView'", TextView.class);
    target.rvMicroClass = Utils.findRequiredViewAsType(source, R.id.rv_micro_class, "field 'rvMicroClass'", RecyclerView.class);
    target.loadingview = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingview'", LoadingView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'edSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    searchView = view;
    // The debouncing listener ignores a second click that arrives before the first one is handled,
    // so a quick double tap starts one search.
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
    T target = this.target;
    // A second unbind throws, since the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTabLayout = null;
    target.refreshLayout = null;
    target.noData_TextView = null;
    target.rvMicroClass = null;
    target.loadingview = null;
    target.edSearch = null;

    searchView.setOnClickListener(null);
    searchView = null;

    this.target = null;
  }
}
