/*
 * Binds the micro-class list and its empty-state text to the activity's fields, and sends clicks
 * on the back text to onViewClicked(), which finishes the activity. The back view is held only
 * here, so unbind() can detach its listener. Calling unbind() a second time throws.
 */
package com.example.administrator.teacherclient.activity.homework.excellenthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

public class MicroClassListActivity_ViewBinding<T extends MicroClassListActivity> implements Unbinder {
  protected T target;

  private View view2131231868;

  @UiThread
  public MicroClassListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.microClassListLv = Utils.findRequiredViewAsType(source, R.id.micro_class_list_lv, "field 'microClassListLv'", ListView.class);
    target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.noData_TextView, "field 'noDataTextView'", TextView.class);
    // The description names only the method, because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.micro_class_list_tv_back, "method 'onViewClicked'");
    view2131231868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed, since the handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are nulled before the listener is removed; the listener holds the
    // target, so it must go too.
    target.microClassListLv = null;
    target.noDataTextView = null;

    view2131231868.setOnClickListener(null);
    view2131231868 = null;

    this.target = null;
  }
}
