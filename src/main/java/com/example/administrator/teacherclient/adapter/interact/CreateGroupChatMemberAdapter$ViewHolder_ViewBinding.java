/*
 * Attaches the member-row views of the group-chat creation list to the holder passed in, and
 * detaches them again. The constructor looks up each of the five views by resource id in the row
 * and casts it to the widget type of its field. unbind sets every field to null and drops the
 * target, so the holder no longer refers to the row's views.
 */
package com.example.administrator.teacherclient.adapter.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class CreateGroupChatMemberAdapter$ViewHolder_ViewBinding<T extends CreateGroupChatMemberAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CreateGroupChatMemberAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing or the view has
    // another type, so the row layout must contain all five views.
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.classAll = Utils.findRequiredViewAsType(source, R.id.class_all, "field 'classAll'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cbChild = Utils.findRequiredViewAsType(source, R.id.cb_child, "field 'cbChild'", CheckBox.class);
    target.memberAll = Utils.findRequiredViewAsType(source, R.id.member_all, "field 'memberAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and fails here, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClassName = null;
    target.classAll = null;
    target.tvName = null;
    target.cbChild = null;
    target.memberAll = null;

    // Clearing the target last is what makes any later unbind call hit the check above.
    this.target = null;
  }
}
