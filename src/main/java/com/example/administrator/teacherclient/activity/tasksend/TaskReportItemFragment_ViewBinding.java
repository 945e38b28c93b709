// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.tasksend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds four fields of TaskReportItemFragment and attaches no listeners, so unbind only has fields
 * to clear. There is no single-argument constructor: the caller passes the fragment's own view
 * tree as source.
 */
public class TaskReportItemFragment_ViewBinding implements Unbinder {
  private TaskReportItemFragment target;

  @UiThread
  public TaskReportItemFragment_ViewBinding(TaskReportItemFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not the
    // expected type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskReportItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws.
    this.target = null;

    target.refreshLayout = null;
    target.rvTask = null;
    target.tvNoData = null;
    target.rvTime = null;
  }
}
