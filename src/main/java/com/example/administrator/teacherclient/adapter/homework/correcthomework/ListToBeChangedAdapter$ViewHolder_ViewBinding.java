// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.adapter.homework.correcthomework;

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
 * Gives a question row's holder its number and state labels, and nulls them on unbind.
 * ButterKnife.bind in the holder constructor finds this class through the holder's class name.
 */
public class ListToBeChangedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListToBeChangedAdapter.ViewHolder target;

  @UiThread
  public ListToBeChangedAdapter$ViewHolder_ViewBinding(ListToBeChangedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if the row has no view with that id or the view is not
    // a TextView.
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    target.tvCorrectState = Utils.findRequiredViewAsType(source, R.id.tv_correct_state, "field 'tvCorrectState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListToBeChangedAdapter.ViewHolder target = this.target;
    // A second unbind throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionNum = null;
    target.tvCorrectState = null;
  }
}
