// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.adapter.teachingassistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills a work-task row holder's checkbox and three labels from a row view and clears them again.
 */
public class AssistanWorkTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AssistanWorkTaskAdapter.ViewHolder target;

  @UiThread
  public AssistanWorkTaskAdapter$ViewHolder_ViewBinding(AssistanWorkTaskAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if cb_check is missing from the row or is not a CheckBox. The same check applies to
    // each label that follows.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistanWorkTaskAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to all four views.
    target.cbCheck = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvTime = null;
  }
}
