// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.fragment.home;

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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects ResourceCourseFragment to the views of its layout: the constructor looks up every view
 * once and wires the clicks, and unbind undoes both when the fragment's view is torn down. Each
 * view field below keeps one clicked view only so that unbind can take its listener off again.
 */
public class ResourceCourseFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is caught.
   */
  private ResourceCourseFragment target;

  /**
   * Each of these fields holds one view that got a click listener in the constructor; none is read
   * anywhere except in unbind.
   */
  private View view2131427532;

  private View view2131428516;

  private View view2131428508;

  private View view2131428518;

  private View view2131428512;

  private View view2131428182;

  private View view2131428517;

  private View view2131428511;

  private View view2131428510;

  private View view2131428509;

  private View view2131428515;

  private View view2131428514;

  private View view2131428513;

  private View view2131428181;

  private View view2131428184;

  /**
   * Runs on the main thread, with source being the root of the fragment's layout. Every lookup is
   * required, so a missing id or a view of the wrong class throws IllegalStateException here, and
   * the quoted text names the field or method in that message. All fifteen clickable views are
   * sent to the same target.onClick, which has to tell them apart by the clicked view's id.
   */
  @UiThread
  public ResourceCourseFragment_ViewBinding(final ResourceCourseFragment target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is fetched once untyped, then cast to
    // TextView, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_btn_class, "field 'mTvBtnClass' and method 'onClick'");
    target.mTvBtnClass = Utils.castView(view, R.id.tv_btn_class, "field 'mTvBtnClass'", TextView.class);
    view2131427532 = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the re-enable posted
    // after the previous click has run, so a quick double tap reaches onClick once. target is
    // final because this anonymous class captures it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mListViewTask = Utils.findRequiredViewAsType(source, R.id.listview_task_list, "field 'mListViewTask'", ListView.class);
    // Bound as a plain View with no type check, so any widget class at that id fits.
    target.no_data = Utils.findRequiredView(source, R.id.layout_no_data_task, "field 'no_data'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // From here on the views are only click targets: the fragment gets no field for them, so the
    // local field is the sole reference used later to detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_personal_space, "method 'onClick'");
    view2131428516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_class_space, "method 'onClick'");
    view2131428508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_school_space, "method 'onClick'");
    view2131428518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fine_quality_resource, "method 'onClick'");
    view2131428512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new_create_task, "method 'onClick'");
    view2131428182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_task, "method 'onClick'");
    view2131428517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_error_work, "method 'onClick'");
    view2131428511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_error_test, "method 'onClick'");
    view2131428510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_error_exam, "method 'onClick'");
    view2131428509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_item_white, "method 'onClick'");
    view2131428515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_item_material, "method 'onClick'");
    view2131428514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_item_camera, "method 'onClick'");
    view2131428513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_has_sended, "method 'onClick'");
    view2131428181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_list_more, "method 'onClick'");
    view2131428184 = view;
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
    ResourceCourseFragment target = this.target;
    // Calling unbind twice throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view fields keeps the fragment from holding views after its hierarchy is gone;
    // code that reads them after unbind sees null.
    target.mTvBtnClass = null;
    target.mTvMonth = null;
    target.mListViewTask = null;
    target.no_data = null;
    target.refreshLayout = null;

    // Each listener captures the fragment, so it is removed before the view reference is dropped;
    // otherwise a view still alive elsewhere would keep the fragment reachable.
    view2131427532.setOnClickListener(null);
    view2131427532 = null;
    view2131428516.setOnClickListener(null);
    view2131428516 = null;
    view2131428508.setOnClickListener(null);
    view2131428508 = null;
    view2131428518.setOnClickListener(null);
    view2131428518 = null;
    view2131428512.setOnClickListener(null);
    view2131428512 = null;
    view2131428182.setOnClickListener(null);
    view2131428182 = null;
    view2131428517.setOnClickListener(null);
    view2131428517 = null;
    view2131428511.setOnClickListener(null);
    view2131428511 = null;
    view2131428510.setOnClickListener(null);
    view2131428510 = null;
    view2131428509.setOnClickListener(null);
    view2131428509 = null;
    view2131428515.setOnClickListener(null);
    view2131428515 = null;
    view2131428514.setOnClickListener(null);
    view2131428514 = null;
    view2131428513.setOnClickListener(null);
    view2131428513 = null;
    view2131428181.setOnClickListener(null);
    view2131428181 = null;
    view2131428184.setOnClickListener(null);
    view2131428184 = null;
  }
}
