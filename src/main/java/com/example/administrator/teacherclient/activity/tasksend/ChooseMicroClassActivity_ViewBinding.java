// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.tasksend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the micro-class chooser: title, spinner, recycler list, empty-state text and refresh
 * layout as fields. The back, reset and finish views are also fields and send their clicks to
 * onViewClicked.
 */
public class ChooseMicroClassActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Each click listener also captures it.
   */
  private ChooseMicroClassActivity target;

  /**
   * Holds the back view for unbind. The two fields after it hold the reset and finish views.
   */
  private View view2131427550;

  private View view2131427607;

  private View view2131427551;

  /**
   * The usual entry point for an activity. The lookup is rooted at the window decor view.
   */
  @UiThread
  public ChooseMicroClassActivity_ViewBinding(ChooseMicroClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseMicroClassActivity_ViewBinding(final ChooseMicroClassActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, so one instance serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131427550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.spTitle = Utils.findRequiredViewAsType(source, R.id.sp_title, "field 'spTitle'", Spinner.class);
    // The cast is checked against the support-library RecyclerView named in the imports.
    target.rvMicroClass = Utils.findRequiredViewAsType(source, R.id.rv_micro_class, "field 'rvMicroClass'", RecyclerView.class);
    // btnReset is bound from the id btn_sure_reset as a TextView. The cast succeeds only if the
    // layout holds a TextView or a subclass of it there.
    view = Utils.findRequiredView(source, R.id.btn_sure_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btn_sure_reset, "field 'btnReset'", TextView.class);
    view2131427607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    // Unlike btnReset, btnFinish must be a Button.
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    view2131427551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The refresh layout comes from the SmartRefreshLayout library and gets no listener here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMicroClassActivity target = this.target;
    // The first call cleared target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are nulled, including the three that also have listeners.
    target.backTv = null;
    target.tvTitle = null;
    target.spTitle = null;
    target.rvMicroClass = null;
    target.btnReset = null;
    target.btnFinish = null;
    target.tvNoData = null;
    target.refreshLayout = null;

    // Three detaches, matching the three listeners set in the constructor.
    view2131427550.setOnClickListener(null);
    view2131427550 = null;
    view2131427607.setOnClickListener(null);
    view2131427607 = null;
    view2131427551.setOnClickListener(null);
    view2131427551 = null;
  }
}
