/*
 * Fills the view fields of a saved-task list row holder from an inflated row, and empties them
 * again on unbind. The constructor looks up each widget by id in the row view and stores it on the
 * holder. unbind nulls the same fields, drops the holder reference and may run only once.
 */
package com.example.administrator.teacherclient.activity.tasksend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class SavedTaskActivityNew$SaveTaskAdapter$ViewHolder_ViewBinding<T extends SavedTaskActivityNew.SaveTaskAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Runs when ButterKnife.bind is called from the holder's constructor with the freshly inflated
   * row.
   */
  @UiThread
  public SavedTaskActivityNew$SaveTaskAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails if the id is absent from the row layout. The quoted text names
    // the field in that error, and the class argument casts the found view.
    target.tv_task_type = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tv_task_type'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_commit_state = Utils.findRequiredViewAsType(source, R.id.tv_commit_state, "field 'tv_commit_state'", TextView.class);
    target.btn_check_task = Utils.findRequiredViewAsType(source, R.id.btn_check_task, "field 'btn_check_task'", TextView.class);
    target.btn_task_feedback = Utils.findRequiredViewAsType(source, R.id.btn_task_feedback, "field 'btn_task_feedback'", TextView.class);
    target.btn_delete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btn_delete'", TextView.class);
    // Looked up without a cast, matching the holder's View-typed field, which the adapter only
    // shows or hides.
    target.ly_commit_status = Utils.findRequiredView(source, R.id.ly_commit_status, "field 'ly_commit_status'");
    target.tv_assistant_teacher = Utils.findRequiredViewAsType(source, R.id.tv_assistant_teacher, "field 'tv_assistant_teacher'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_task_type = null;
    target.tv_name = null;
    target.tv_create_time = null;
    target.tv_end_time = null;
    target.tv_commit_state = null;
    target.btn_check_task = null;
    target.btn_task_feedback = null;
    target.btn_delete = null;
    target.ly_commit_status = null;
    target.tv_assistant_teacher = null;

    this.target = null;
  }
}
