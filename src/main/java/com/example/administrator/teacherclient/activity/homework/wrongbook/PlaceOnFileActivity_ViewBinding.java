/*
 * Binds PlaceOnFileActivity's list, refresh layout and no-data view to its fields, and sends
 * back_TextView clicks through a DebouncingOnClickListener to onViewClicked. unbind clears those
 * fields and the click listener.
 */
package com.example.administrator.teacherclient.activity.homework.wrongbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlaceOnFileActivity_ViewBinding<T extends PlaceOnFileActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view2131230822;

  @UiThread
  public PlaceOnFileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if a view with that id is missing from source, naming the field in the
    // message.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
    target.ly_no_data = Utils.findRequiredView(source, R.id.ly_no_data, "field 'ly_no_data'");
    view = Utils.findRequiredView(source, R.id.back_TextView, "method 'onViewClicked'");
    view2131230822 = view;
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
    // target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSmartRefreshLayout = null;
    target.mListview = null;
    target.ly_no_data = null;

    view2131230822.setOnClickListener(null);
    view2131230822 = null;

    this.target = null;
  }
}
