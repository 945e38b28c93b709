// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Gives a student cell's holder its checkbox, and nulls it on unbind. ButterKnife.bind in the
 * holder constructor finds this class through the holder's class name.
 */
public class ExpandableListWithGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpandableListWithGridViewAdapter.ViewHolder target;

  @UiThread
  public ExpandableListWithGridViewAdapter$ViewHolder_ViewBinding(ExpandableListWithGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming 'cbStudent', if the cell has no cb_student view or that view is not a
    // CheckBox.
    target.cbStudent = Utils.findRequiredViewAsType(source, R.id.cb_student, "field 'cbStudent'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandableListWithGridViewAdapter.ViewHolder target = this.target;
    // Calling unbind again throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbStudent = null;
  }
}
