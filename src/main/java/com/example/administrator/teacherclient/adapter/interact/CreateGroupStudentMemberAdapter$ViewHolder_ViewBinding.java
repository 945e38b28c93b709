// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for the member-picker holder: the constructor looks up the five views of
 * the shared row layout and stores them on the holder, and unbind nulls them again.
 */
public class CreateGroupStudentMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreateGroupStudentMemberAdapter.ViewHolder target;

  @UiThread
  public CreateGroupStudentMemberAdapter$ViewHolder_ViewBinding(CreateGroupStudentMemberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so the layout must
    // hold both the class header views and the member row views.
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.classAll = Utils.findRequiredViewAsType(source, R.id.class_all, "field 'classAll'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cbChild = Utils.findRequiredViewAsType(source, R.id.cb_child, "field 'cbChild'", CheckBox.class);
    target.memberAll = Utils.findRequiredViewAsType(source, R.id.member_all, "field 'memberAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupStudentMemberAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder let go of its views after unbinding.
    target.tvClassName = null;
    target.classAll = null;
    target.tvName = null;
    target.cbChild = null;
    target.memberAll = null;
  }
}
