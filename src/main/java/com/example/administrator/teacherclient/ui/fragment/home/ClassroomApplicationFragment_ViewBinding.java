// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.NoScrollViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires a ClassroomApplicationFragment to its layout: seven views go into the fragment's fields,
 * six buttons send their clicks to onViewClicked, and unbind clears both the fields and the
 * listeners.
 */
public class ClassroomApplicationFragment_ViewBinding implements Unbinder {
  private ClassroomApplicationFragment target;

  private View view2131428381;

  private View view2131427519;

  private View view2131428379;

  private View view2131428377;

  private View view2131428378;

  private View view2131428380;

  /**
   * Must run on the main thread; a missing id or a view of the wrong type throws
   * IllegalStateException naming the field, leaving the fields assigned so far set.
   */
  @UiThread
  public ClassroomApplicationFragment_ViewBinding(final ClassroomApplicationFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvUnlineNum = Utils.findRequiredViewAsType(source, R.id.tv_unline_num, "field 'tvUnlineNum'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
    // btnSelectNote is bound as a field only and gets no listener here, unlike btnRefresh below.
    target.btnSelectNote = Utils.findRequiredViewAsType(source, R.id.btn_select_note, "field 'btnSelectNote'", TextView.class);
    // btnRefresh is the only view that is both stored in the fragment and given a click listener.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
    view2131428381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvClassTask = Utils.findRequiredViewAsType(source, R.id.lv_class_task, "field 'lvClassTask'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The remaining five buttons are looked up only to attach listeners; the fragment has no field
    // for them, so this binding keeps them itself for unbind.
    view = Utils.findRequiredView(source, R.id.btn_more_test, "method 'onViewClicked'");
    view2131427519 = view;
    // Debouncing drops a second click that lands before the main thread has returned to its queue,
    // even when it comes from a different button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button, btnRefresh included, lands in this one handler with the clicked view as
        // its argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_preparing_center, "method 'onViewClicked'");
    view2131428379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo_interpretation, "method 'onViewClicked'");
    view2131428377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo_question, "method 'onViewClicked'");
    view2131428378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qr_login, "method 'onViewClicked'");
    view2131428380 = view;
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
    ClassroomApplicationFragment target = this.target;
    // Guards against unbinding twice, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven stored fields are cleared; the five listener-only buttons were never assigned
    // to the fragment.
    target.tvUnlineNum = null;
    target.tabLayout = null;
    target.vp = null;
    target.btnSelectNote = null;
    target.btnRefresh = null;
    target.lvClassTask = null;
    target.refreshLayout = null;

    // Each listener captures the fragment through target, so removing it lets the fragment be
    // collected even if a view outlives it.
    view2131428381.setOnClickListener(null);
    view2131428381 = null;
    view2131427519.setOnClickListener(null);
    view2131427519 = null;
    view2131428379.setOnClickListener(null);
    view2131428379 = null;
    view2131428377.setOnClickListener(null);
    view2131428377 = null;
    view2131428378.setOnClickListener(null);
    view2131428378 = null;
    view2131428380.setOnClickListener(null);
    view2131428380 = null;
  }
}
