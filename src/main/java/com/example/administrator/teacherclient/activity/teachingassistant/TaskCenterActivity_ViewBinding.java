/*
 * Binds the task-center activity's views by id and routes five buttons to its onClick. The
 * constructor fills each annotated field from the source view. For each click target it keeps the
 * view in a private field and attaches a DebouncingOnClickListener that calls target.onClick.
 * unbind nulls the fields and detaches those listeners, and may run only once.
 */
package com.example.administrator.teacherclient.activity.teachingassistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskCenterActivity_ViewBinding<T extends TaskCenterActivity> implements Unbinder {
  protected T target;

  /**
   * These five view fields exist so unbind can remove the click listeners set in the constructor.
   */
  private View view2131232656;

  private View view2131231001;

  private View view2131230916;

  private View view2131230998;

  private View view2131230941;

  @UiThread
  public TaskCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mListViewTask = Utils.findRequiredViewAsType(source, R.id.listview_task_list, "field 'mListViewTask'", ListView.class);
    target.no_data = Utils.findRequiredView(source, R.id.layout_no_data_task, "field 'no_data'");
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a TextView before storing it.
    view = Utils.findRequiredView(source, R.id.tv_btn_class, "field 'mTvBtnClass' and method 'onClick'");
    target.mTvBtnClass = Utils.castView(view, R.id.tv_btn_class, "field 'mTvBtnClass'", TextView.class);
    view2131232656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.view_all = Utils.findRequiredView(source, R.id.view_all, "field 'view_all'");
    view = Utils.findRequiredView(source, R.id.btn_title_back, "field 'btn_title_back' and method 'onClick'");
    target.btn_title_back = Utils.castView(view, R.id.btn_title_back, "field 'btn_title_back'", TextView.class);
    view2131231001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_center_title = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tv_center_title'", TextView.class);
    target.person_center_view = Utils.findRequiredView(source, R.id.person_center_view, "field 'person_center_view'");
    // btn_has_sended, btn_test_list_more and btn_new_create_task have no field in the activity, so
    // they are looked up only to attach a listener.
    view = Utils.findRequiredView(source, R.id.btn_has_sended, "method 'onClick'");
    view2131230916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_list_more, "method 'onClick'");
    view2131230998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new_create_task, "method 'onClick'");
    view2131230941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListViewTask = null;
    target.no_data = null;
    target.mTvMonth = null;
    target.mTvBtnClass = null;
    target.refreshLayout = null;
    target.view_all = null;
    target.btn_title_back = null;
    target.tv_center_title = null;
    target.person_center_view = null;

    // Listeners are removed before the references are dropped, so a click after unbind no longer
    // reaches the activity.
    view2131232656.setOnClickListener(null);
    view2131232656 = null;
    view2131231001.setOnClickListener(null);
    view2131231001 = null;
    view2131230916.setOnClickListener(null);
    view2131230916 = null;
    view2131230998.setOnClickListener(null);
    view2131230998 = null;
    view2131230941.setOnClickListener(null);
    view2131230941 = null;

    this.target = null;
  }
}
