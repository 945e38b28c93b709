// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.adapter.resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the checkbox and name TextView of one SchoolAdapter row to its holder and can release
 * them.
 */
public class SchoolAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SchoolAdapter.ViewHolder target;

  /**
   * Each lookup throws with the quoted field name when the row lacks the id or holds another view
   * type. The ids match ClassAdapter's because both inflate item_class.
   */
  @UiThread
  public SchoolAdapter$ViewHolder_ViewBinding(SchoolAdapter.ViewHolder target, View source) {
    this.target = target;

    target.childCb = Utils.findRequiredViewAsType(source, R.id.child_cb, "field 'childCb'", CheckBox.class);
    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'classNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so any repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childCb = null;
    target.classNameTv = null;
  }
}
