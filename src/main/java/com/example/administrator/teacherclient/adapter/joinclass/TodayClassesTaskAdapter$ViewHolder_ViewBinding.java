// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.adapter.joinclass;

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
 * Attaches the title and count TextViews of one TodayClassesTaskAdapter row to its holder and can
 * detach them.
 */
public class TodayClassesTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TodayClassesTaskAdapter.ViewHolder target;

  /**
   * Reached from ButterKnife.bind in the holder's constructor. Both lookups throw at once, naming
   * the field, if the row layout lacks the id or holds another view type.
   */
  @UiThread
  public TodayClassesTaskAdapter$ViewHolder_ViewBinding(TodayClassesTaskAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskCount = Utils.findRequiredViewAsType(source, R.id.tv_task_count, "field 'tvTaskCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayClassesTaskAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind: the first call nulls target, so the next one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskTitle = null;
    target.tvTaskCount = null;
  }
}
