// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.adapter.interact;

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
 * Butter Knife binding for the conversation row: the constructor stores the name, last-message and
 * time views on the holder, and unbind sets them to null.
 */
public class InteractMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InteractMsgAdapter.ViewHolder target;

  @UiThread
  public InteractMsgAdapter$ViewHolder_ViewBinding(InteractMsgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw, naming the quoted field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLastMsg = Utils.findRequiredViewAsType(source, R.id.tv_last_msg, "field 'tvLastMsg'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractMsgAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvLastMsg = null;
    target.tvTime = null;
  }
}
