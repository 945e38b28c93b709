// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the popup's subRv field to the sub_rv list in the given layout and nulls it again on
 * unbind.
 */
public class ShowPopStudentWindow_ViewBinding implements Unbinder {
  private ShowPopStudentWindow target;

  @UiThread
  public ShowPopStudentWindow_ViewBinding(ShowPopStudentWindow target, View source) {
    this.target = target;

    // Fails at bind time if sub_rv is absent or is not a RecyclerView, rather than later with a
    // null field.
    target.subRv = Utils.findRequiredViewAsType(source, R.id.sub_rv, "field 'subRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPopStudentWindow target = this.target;
    // Each binder unbinds once; clearing target first sends any repeat call to this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subRv = null;
  }
}
