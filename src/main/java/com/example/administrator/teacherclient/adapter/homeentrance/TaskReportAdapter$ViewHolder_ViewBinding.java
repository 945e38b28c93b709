// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.adapter.homeentrance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the six row views of a TaskReportAdapter holder from the item view, and nulls them all on
 * unbind.
 */
public class TaskReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskReportAdapter.ViewHolder target;

  @UiThread
  public TaskReportAdapter$ViewHolder_ViewBinding(TaskReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or the view's class differs;
    // both buttons are bound as TextViews, and click handling is set up by the adapter, not here.
    target.imgTypeIcon = Utils.findRequiredViewAsType(source, R.id.img_type_icon, "field 'imgTypeIcon'", ImageView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvTaskCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_task_create_time, "field 'tvTaskCreateTime'", TextView.class);
    target.btnTaskReport = Utils.findRequiredViewAsType(source, R.id.btn_task_report, "field 'btnTaskReport'", TextView.class);
    target.btnTaskFeedback = Utils.findRequiredViewAsType(source, R.id.btn_task_feedback, "field 'btnTaskFeedback'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskReportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Unbinding a second time throws, because target was nulled by the first call.
    this.target = null;

    target.imgTypeIcon = null;
    target.tvTaskTitle = null;
    target.tvClassName = null;
    target.tvTaskCreateTime = null;
    target.btnTaskReport = null;
    target.btnTaskFeedback = null;
  }
}
