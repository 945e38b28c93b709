/*
 * Connects SubjectListviewAdapter.ViewHolder's three fields to views found by id in a row, and
 * clears them again on unbind. The constructor fails if any id is missing or its view is not the
 * expected type. unbind may run only once per binding, because the second call finds target null
 * and throws.
 */
package com.example.administrator.teacherclient.adapter.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class SubjectListviewAdapter$ViewHolder_ViewBinding<T extends SubjectListviewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SubjectListviewAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
    target.select_checkbox = Utils.findRequiredViewAsType(source, R.id.select_checkbox, "field 'select_checkbox'", CheckBox.class);
    target.llSubjectName = Utils.findRequiredViewAsType(source, R.id.ll_subject_name, "field 'llSubjectName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSubjectName = null;
    target.select_checkbox = null;
    target.llSubjectName = null;

    // Dropping the target reference marks the binding as cleared for the check above.
    this.target = null;
  }
}
