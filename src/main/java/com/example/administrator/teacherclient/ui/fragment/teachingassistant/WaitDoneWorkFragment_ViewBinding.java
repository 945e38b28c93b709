/*
 * Connects WaitDoneWorkFragment's annotated fields to its views. The constructor looks up each id
 * in the source view and assigns the result to the matching field. unbind clears those fields and
 * the target, and may run only once.
 */
package com.example.administrator.teacherclient.ui.fragment.teachingassistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaitDoneWorkFragment_ViewBinding<T extends WaitDoneWorkFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WaitDoneWorkFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequired lookups throw when the id is absent or has the wrong view type; the quoted
    // field name appears in that error.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
    target.view_layout_loading = Utils.findRequiredView(source, R.id.view_layout_loading, "field 'view_layout_loading'");
    target.mSpinnerTime = Utils.findRequiredViewAsType(source, R.id.spinner_time, "field 'mSpinnerTime'", Spinner.class);
    target.mSpinnerTaskType = Utils.findRequiredViewAsType(source, R.id.spinner_task_type, "field 'mSpinnerTaskType'", Spinner.class);
    target.mSpinnerSubject = Utils.findRequiredViewAsType(source, R.id.spinner_subject, "field 'mSpinnerSubject'", Spinner.class);
    target.mSpinnerClass = Utils.findRequiredViewAsType(source, R.id.spinner_class, "field 'mSpinnerClass'", Spinner.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once cleared, the fragment's null checks in finishRefresh, showNoData and showLayoutLoading
    // keep late callbacks from touching views.
    target.mListView = null;
    target.view_no_data = null;
    target.view_layout_loading = null;
    target.mSpinnerTime = null;
    target.mSpinnerTaskType = null;
    target.mSpinnerSubject = null;
    target.mSpinnerClass = null;
    target.mSmartRefreshLayout = null;

    this.target = null;
  }
}
