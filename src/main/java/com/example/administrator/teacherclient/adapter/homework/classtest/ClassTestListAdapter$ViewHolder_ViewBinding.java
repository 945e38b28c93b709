// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.adapter.homework.classtest;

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
 * Gives a class-test row's holder its title, time and send labels, and nulls them on unbind.
 * ButterKnife.bind in the holder constructor finds this class through the holder's class name.
 */
public class ClassTestListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassTestListAdapter.ViewHolder target;

  @UiThread
  public ClassTestListAdapter$ViewHolder_ViewBinding(ClassTestListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming its field when the row lacks the id or the view is
    // not a TextView. A layout edit therefore fails on the first row drawn.
    target.tvTestTitle = Utils.findRequiredViewAsType(source, R.id.tv_test_title, "field 'tvTestTitle'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassTestListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTestTitle = null;
    target.tvCreateTime = null;
    target.tvSend = null;
  }
}
