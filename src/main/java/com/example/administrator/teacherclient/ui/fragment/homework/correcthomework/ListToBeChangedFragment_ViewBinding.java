// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.fragment.homework.correcthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the Button with id correct_from_question_title into ListToBeChangedFragment.mItemTitle and
 * clears it again on unbind; no listeners are attached, so unbind only nulls fields.
 */
public class ListToBeChangedFragment_ViewBinding implements Unbinder {
  private ListToBeChangedFragment target;

  @UiThread
  public ListToBeChangedFragment_ViewBinding(ListToBeChangedFragment target, View source) {
    // Keeping target lets unbind reach the fragment later; unbind sets it to null, which is how a
    // second unbind call is detected.
    this.target = target;

    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.correct_from_question_title, "field 'mItemTitle'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListToBeChangedFragment target = this.target;
    // Calling unbind twice throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemTitle = null;
  }
}
