// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.withsidebar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects PrepareQuestionSavedActivity's annotated views to its fields and wires the back button
 * to onViewClicked; unbind undoes both, and may run only once.
 */
public class PrepareQuestionSavedActivity_ViewBinding implements Unbinder {
  private PrepareQuestionSavedActivity target;

  private View view2131427550;

  @UiThread
  public PrepareQuestionSavedActivity_ViewBinding(PrepareQuestionSavedActivity target) {
    // Looks views up under the activity window's decor view, so the activity's layout must already
    // be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrepareQuestionSavedActivity_ViewBinding(final PrepareQuestionSavedActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the backTv field and the click handler; the view is also kept in
    // view2131427550 so unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131427550 = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap produces one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // stated class.
    target.listLv = Utils.findRequiredViewAsType(source, R.id.list_lv, "field 'listLv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepareQuestionSavedActivity target = this.target;
    // Clearing this.target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.listLv = null;
    target.smartRefreshLayout = null;
    target.tvTitle = null;

    // The anonymous listener holds the activity, so removing it stops the still-living view from
    // keeping the activity reachable.
    view2131427550.setOnClickListener(null);
    view2131427550 = null;
  }
}
