// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.homework.wrongbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds seven views of ClassroomBackTrackingRelationActivity to its fields and attaches
 * onViewClicked to back_tv, btn_editor and btn_finish. unbind releases them.
 */
public class ClassroomBackTrackingRelationActivity_ViewBinding implements Unbinder {
  private ClassroomBackTrackingRelationActivity target;

  /**
   * Keeps back_tv so that unbind can remove its listener. The next two fields keep btn_editor and
   * btn_finish for the same reason.
   */
  private View view2131427550;

  private View view2131427634;

  private View view2131427551;

  @UiThread
  public ClassroomBackTrackingRelationActivity_ViewBinding(ClassroomBackTrackingRelationActivity target) {
    // Lookups run against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassroomBackTrackingRelationActivity_ViewBinding(final ClassroomBackTrackingRelationActivity target,
      View source) {
    this.target = target;

    View view;
    // back_tv is both stored in a field and clicked, so the description names the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    // castView throws IllegalStateException if back_tv is not a TextView.
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131427550 = view;
    // Debounced: clicks are dropped until the re-enable task posted to the view has run. The flag
    // is shared across every debounced listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // btn_editor is cast to TextView, not Button, so any TextView subclass in the layout is
    // accepted.
    view = Utils.findRequiredView(source, R.id.btn_editor, "field 'btnEditor' and method 'onViewClicked'");
    target.btnEditor = Utils.castView(view, R.id.btn_editor, "field 'btnEditor'", TextView.class);
    view2131427634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rv_micro_class must be the support-library RecyclerView.
    target.rvMicroClass = Utils.findRequiredViewAsType(source, R.id.rv_micro_class, "field 'rvMicroClass'", RecyclerView.class);
    // refresh_layout must be a SmartRefreshLayout, or the lookup throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // Unlike btn_editor, btn_finish must be a Button.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    view2131427551 = view;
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
    ClassroomBackTrackingRelationActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard catches any repeat call.
    this.target = null;

    // Nulls all seven fields that the constructor set.
    target.backTv = null;
    target.tvTitle = null;
    target.btnEditor = null;
    target.rvMicroClass = null;
    target.refreshLayout = null;
    target.tvNoData = null;
    target.btnFinish = null;

    // Removes the three listeners, which also drops their references to the activity.
    view2131427550.setOnClickListener(null);
    view2131427550 = null;
    view2131427634.setOnClickListener(null);
    view2131427634 = null;
    view2131427551.setOnClickListener(null);
    view2131427551 = null;
  }
}
