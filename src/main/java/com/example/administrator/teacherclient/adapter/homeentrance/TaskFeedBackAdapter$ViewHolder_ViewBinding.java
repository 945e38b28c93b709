/*
 * Binds the eight child views of a TaskFeedBackAdapter row to the view holder's fields, and later
 * clears them. The constructor finds each view by id inside the source view, casts it to the
 * field's declared type and keeps the holder in target. unbind sets each of those fields to null
 * and then sets target to null. The two calls must run in that order, and unbind only once.
 */
package com.example.administrator.teacherclient.adapter.homeentrance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class TaskFeedBackAdapter$ViewHolder_ViewBinding<T extends TaskFeedBackAdapter.ViewHolder> implements Unbinder {

  protected T target;

  @UiThread
  public TaskFeedBackAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source, naming the quoted field in the
    // message.
    target.viewAll = Utils.findRequiredViewAsType(source, R.id.view_all, "field 'viewAll'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDataRate = Utils.findRequiredViewAsType(source, R.id.tv_data_rate, "field 'tvDataRate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDataType = Utils.findRequiredViewAsType(source, R.id.tv_data_type, "field 'tvDataType'", TextView.class);
    target.tvLookMore = Utils.findRequiredViewAsType(source, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
    target.btnMoreStudent = Utils.findRequiredViewAsType(source, R.id.btn_more_student, "field 'btnMoreStudent'", LinearLayout.class);
    target.tvFileType = Utils.findRequiredViewAsType(source, R.id.tv_file_type, "field 'tvFileType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind sees target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewAll = null;
    target.tvTitle = null;
    target.tvDataRate = null;
    target.tvContent = null;
    target.tvDataType = null;
    target.tvLookMore = null;
    target.btnMoreStudent = null;
    target.tvFileType = null;

    this.target = null;
  }
}
