// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.homeentrance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SystemNotifyActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets this to null, and that null is what marks the bindings as
   * already cleared.
   */
  private SystemNotifyActivity target;

  /**
   * Holds the view that got a click listener. unbind needs it because the activity's backTv field
   * is already nulled by the time the listener is removed.
   */
  private View view2131427550;

  @UiThread
  public SystemNotifyActivity_ViewBinding(SystemNotifyActivity target) {
    // Searches under the window's decor view, so the activity's layout must already be set. If any
    // of the four ids is absent, findRequiredView throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNotifyActivity_ViewBinding(final SystemNotifyActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is only used to build the exception message when back_tv is missing
    // or is not a TextView.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131427550 = view;
    // The handler takes no view argument, so back_tv is the only view routed to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", ListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNotifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call fails at the check above.
    this.target = null;

    target.backTv = null;
    target.titleTv = null;
    target.dataList = null;
    target.tvNoData = null;

    // Removing the listener drops the anonymous class that captured target, so the view no longer
    // keeps the activity reachable.
    view2131427550.setOnClickListener(null);
    view2131427550 = null;
  }
}
