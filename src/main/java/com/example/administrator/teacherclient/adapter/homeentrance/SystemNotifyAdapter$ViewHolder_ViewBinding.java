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
 * Fills the title and read-state fields of a SystemNotifyAdapter row holder and clears them on
 * unbind.
 */
public class SystemNotifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SystemNotifyAdapter.ViewHolder target;

  @UiThread
  public SystemNotifyAdapter$ViewHolder_ViewBinding(SystemNotifyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or the view is not a TextView.
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.viewIsFinish = Utils.findRequiredViewAsType(source, R.id.view_is_finish, "field 'viewIsFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNotifyAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoticeTitle = null;
    target.viewIsFinish = null;
  }
}
