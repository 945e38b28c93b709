/*
 * Binds the four views of GenerationReportAdapter.ViewHolder by resource id and clears them again
 * on unbind. The constructor finds each view in the row and casts it to the field's type. The
 * quoted field name is used in the error raised when a required view is missing. unbind nulls the
 * fields and then the target, so a second call throws IllegalStateException.
 */
package com.example.administrator.teacherclient.adapter.homework.correcthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class GenerationReportAdapter$ViewHolder_ViewBinding<T extends GenerationReportAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GenerationReportAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.workTitleTv = Utils.findRequiredViewAsType(source, R.id.work_title_tv, "field 'workTitleTv'", TextView.class);
    target.workDeadlineTv = Utils.findRequiredViewAsType(source, R.id.work_deadline_tv, "field 'workDeadlineTv'", TextView.class);
    target.workSendTimeTv = Utils.findRequiredViewAsType(source, R.id.work_send_time_tv, "field 'workSendTimeTv'", TextView.class);
    target.choseRb = Utils.findRequiredViewAsType(source, R.id.chose_rb, "field 'choseRb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.workTitleTv = null;
    target.workDeadlineTv = null;
    target.workSendTimeTv = null;
    target.choseRb = null;

    this.target = null;
  }
}
