/*
 * Attaches the five views of one saved-task list row to the matching ViewHolder fields when the
 * holder binds to its item view. unbind nulls those fields again, so the row no longer refers to
 * the views.
 */
package com.example.administrator.teacherclient.activity.tasksend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class SavedTaskActivity$SaveTaskAdapter$ViewHolder_ViewBinding<T extends SavedTaskActivity.SaveTaskAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SavedTaskActivity$SaveTaskAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row layout or
    // the view has another type.
    target.imgTypeIcon = Utils.findRequiredViewAsType(source, R.id.img_type_icon, "field 'imgTypeIcon'", ImageView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_task_create_time, "field 'tvTaskCreateTime'", TextView.class);
    target.tvDeleteTask = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'tvDeleteTask'", TextView.class);
    target.viewAll = Utils.findRequiredViewAsType(source, R.id.view_all, "field 'viewAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgTypeIcon = null;
    target.tvTaskTitle = null;
    target.tvTaskCreateTime = null;
    target.tvDeleteTask = null;
    target.viewAll = null;

    this.target = null;
  }
}
