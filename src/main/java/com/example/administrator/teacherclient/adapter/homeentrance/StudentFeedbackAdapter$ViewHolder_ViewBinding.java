// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.adapter.homeentrance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the name field of a StudentFeedbackAdapter row holder from its row view and clears it on
 * unbind.
 */
public class StudentFeedbackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentFeedbackAdapter.ViewHolder target;

  @UiThread
  public StudentFeedbackAdapter$ViewHolder_ViewBinding(StudentFeedbackAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no tv_student_name view or it is not a TextView.
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentFeedbackAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStudentName = null;
  }
}
