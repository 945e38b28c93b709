// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.parentstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.homework.classtest.SwipeRefreshView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SelfTestListActivity's list, refresh view and three tappable text views, and sends all
 * three taps to one onViewClicked, which tells them apart by the view passed in.
 */
public class SelfTestListActivity_ViewBinding implements Unbinder {
  private SelfTestListActivity target;

  private View view2131427728;

  private View view2131427730;

  private View view2131427697;

  @UiThread
  public SelfTestListActivity_ViewBinding(SelfTestListActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfTestListActivity_ViewBinding(final SelfTestListActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'listView'", ListView.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshView'", SwipeRefreshView.class);
    // The same found view is both cast into the field and given the listener, so the field and the
    // click source are one object.
    view = Utils.findRequiredView(source, R.id.subject, "field 'subjectTv' and method 'onViewClicked'");
    target.subjectTv = Utils.castView(view, R.id.subject, "field 'subjectTv'", TextView.class);
    view2131427728 = view;
    // The debouncing listener drops a click that comes before clicks are re-enabled on the next
    // main-thread pass, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time, "field 'time_tv' and method 'onViewClicked'");
    target.time_tv = Utils.castView(view, R.id.time, "field 'time_tv'", TextView.class);
    view2131427730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131427697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfTestListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above rather than
    // on the already-nulled view fields.
    this.target = null;

    target.listView = null;
    target.swipeRefreshView = null;
    target.subjectTv = null;
    target.time_tv = null;
    target.tvBack = null;

    // Listeners are removed through the kept view fields, which still point at the views after the
    // activity's own fields are nulled.
    view2131427728.setOnClickListener(null);
    view2131427728 = null;
    view2131427730.setOnClickListener(null);
    view2131427730 = null;
    view2131427697.setOnClickListener(null);
    view2131427697 = null;
  }
}
