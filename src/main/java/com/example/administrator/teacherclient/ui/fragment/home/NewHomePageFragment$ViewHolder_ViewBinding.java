/*
 * Binds the five views of one knowledge-report row to a NewHomePageFragment.ViewHolder, and later
 * clears them. The constructor finds each view by resource id and stores it on the target. unbind
 * then sets each of those fields to null and drops the target, so a second call to unbind throws.
 */
package com.example.administrator.teacherclient.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class NewHomePageFragment$ViewHolder_ViewBinding<T extends NewHomePageFragment.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewHomePageFragment$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: the quoted field name is used in the error raised when the id is
    // not found or the view is not the requested type.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_know_name = Utils.findRequiredViewAsType(source, R.id.tv_know_name, "field 'tv_know_name'", TextView.class);
    target.tv_class_score = Utils.findRequiredViewAsType(source, R.id.tv_class_score, "field 'tv_class_score'", TextView.class);
    target.tv_grade_score = Utils.findRequiredViewAsType(source, R.id.tv_grade_score, "field 'tv_grade_score'", TextView.class);
    target.layout_know_report = Utils.findRequiredViewAsType(source, R.id.layout_know_report, "field 'layout_know_report'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and a repeated call is treated as an error rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_num = null;
    target.tv_know_name = null;
    target.tv_class_score = null;
    target.tv_grade_score = null;
    target.layout_know_report = null;

    this.target = null;
  }
}
