// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.fragment.inclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Links the fragment's grid field to the inflated layout and clears it on unbind. The fragment
 * keeps the Unbinder returned by ButterKnife.bind and calls unbind in onDestroyView.
 */
public class StudentMemberFragment_ViewBinding implements Unbinder {
  private StudentMemberFragment target;

  @UiThread
  public StudentMemberFragment_ViewBinding(StudentMemberFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or the view is not a GridView, instead of
    // failing later on use.
    target.gvStudentMember = Utils.findRequiredViewAsType(source, R.id.gv_student_member, "field 'gvStudentMember'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentMemberFragment target = this.target;
    // A second unbind throws, because the target was already released by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvStudentMember = null;
  }
}
