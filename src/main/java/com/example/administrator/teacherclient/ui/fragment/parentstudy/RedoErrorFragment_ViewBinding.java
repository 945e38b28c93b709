/*
 * Connects RedoErrorFragment to its layout. The constructor looks up the list, the refresh view
 * and the two filter labels by id, stores them in the fragment's fields, and routes clicks on both
 * labels to onViewClicked through a debouncing listener. unbind reverses this by nulling the
 * fields and detaching the listeners, and it may run only once.
 */
package com.example.administrator.teacherclient.ui.fragment.parentstudy;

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

public class RedoErrorFragment_ViewBinding<T extends RedoErrorFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the subject label; the next field does the
   * same for the time label.
   */
  private View view2131232500;

  private View view2131232595;

  @UiThread
  public RedoErrorFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong view type, naming the field in the
    // message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'listView'", ListView.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshView'", SwipeRefreshView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.subject, "field 'subjectTv' and method 'onViewClicked'");
    target.subjectTv = Utils.castView(view, R.id.subject, "field 'subjectTv'", TextView.class);
    view2131232500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time, "field 'time_tv' and method 'onViewClicked'");
    target.time_tv = Utils.castView(view, R.id.time, "field 'time_tv'", TextView.class);
    view2131232595 = view;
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
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.swipeRefreshView = null;
    target.subjectTv = null;
    target.time_tv = null;

    view2131232500.setOnClickListener(null);
    view2131232500 = null;
    view2131232595.setOnClickListener(null);
    view2131232595 = null;

    this.target = null;
  }
}
