/*
 * Links TeaAssPublishedFragment's view fields to the views with matching ids in an inflated
 * layout, and clears them again. The constructor looks up each id in source and fails if a
 * required view is missing or of the wrong type. unbind sets every field and the target to null,
 * so a second unbind throws.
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

public class TeaAssPublishedFragment_ViewBinding<T extends TeaAssPublishedFragment> implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public TeaAssPublishedFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // names the quoted field in the error message.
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null lets the fragment's null checks treat its views as gone.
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
