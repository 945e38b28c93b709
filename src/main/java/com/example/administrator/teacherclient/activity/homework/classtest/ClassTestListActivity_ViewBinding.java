/*
 * ButterKnife binder for ClassTestListActivity. It looks up the back text, the list view and the
 * no-data text, and sends back-text clicks to onViewClicked through a debouncing listener. unbind
 * nulls the three fields, detaches that listener, and may succeed only once.
 */
package com.example.administrator.teacherclient.activity.homework.classtest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class ClassTestListActivity_ViewBinding<T extends ClassTestListActivity> implements Unbinder {
  protected T target;

  /**
   * The back view is kept so that unbind can remove its listener.
   */
  private View backTvView;

  @UiThread
  public ClassTestListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing back_tv id throws while binding, with this message naming the field and the
    // handler.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.classTestListLv = Utils.findRequiredViewAsType(source, R.id.class_test_list_lv, "field 'classTestListLv'", ListView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after it has completed throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.classTestListLv = null;
    target.noDataTv = null;

    backTvView.setOnClickListener(null);
    backTvView = null;

    this.target = null;
  }
}
