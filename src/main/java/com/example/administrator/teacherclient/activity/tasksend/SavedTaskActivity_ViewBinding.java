// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.tasksend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the saved-task list screen. Back, type, time and create-task controls are clickable
 * fields. A refresh layout, empty-state text, recycler list and search box are plain fields.
 * Search and reset views carry only listeners.
 */
public class SavedTaskActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. All six listeners also capture it.
   */
  private SavedTaskActivity target;

  /**
   * Six View fields follow, one per listener, so unbind can detach every listener, even on views
   * that have no activity field.
   */
  private View view2131427550;

  private View view2131428099;

  private View view2131428098;

  private View view2131428100;

  private View view2131428103;

  private View view2131428102;

  /**
   * Roots every lookup at the activity window's decor view.
   */
  @UiThread
  public SavedTaskActivity_ViewBinding(SavedTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order. If an id is missing, the constructor throws partway through, and the
   * listeners attached so far stay in place with no binding object returned to unbind them.
   */
  @UiThread
  public SavedTaskActivity_ViewBinding(final SavedTaskActivity target, View source) {
    this.target = target;

    View view;
    // Found once as a View, so the cast field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131427550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The type and time selectors are TextViews that also fire onViewClicked. The handler receives
    // the clicked View.
    view = Utils.findRequiredView(source, R.id.btn_choose_type, "field 'btnChooseType' and method 'onViewClicked'");
    target.btnChooseType = Utils.castView(view, R.id.btn_choose_type, "field 'btnChooseType'", TextView.class);
    view2131428099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the type selector: one lookup, a TextView cast, then the shared listener.
    view = Utils.findRequiredView(source, R.id.btn_choose_time, "field 'btnChooseTime' and method 'onViewClicked'");
    target.btnChooseTime = Utils.castView(view, R.id.btn_choose_time, "field 'btnChooseTime'", TextView.class);
    view2131428098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_task, "field 'btnCreateTask' and method 'onViewClicked'");
    target.btnCreateTask = Utils.castView(view, R.id.btn_create_task, "field 'btnCreateTask'", TextView.class);
    view2131428100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Four plain fields sit between the clickable groups, and none of them gets a listener.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rvSavedTask = Utils.findRequiredViewAsType(source, R.id.rv_saved_task, "field 'rvSavedTask'", RecyclerView.class);
    // The text box is only a field. The search and reset views below only have listeners.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_task_search, "method 'onViewClicked'");
    view2131428103 = view;
    // Search and reset are the last two listeners. They have no activity field and are kept only
    // through the View fields for unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_task_reset, "method 'onViewClicked'");
    view2131428102 = view;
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
    SavedTaskActivity target = this.target;
    // The first call cleared target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Eight fields are cleared. Four of them also have listeners, which are detached below through
    // their own View references.
    target.backTv = null;
    target.btnChooseType = null;
    target.btnChooseTime = null;
    target.btnCreateTask = null;
    target.mRefresh = null;
    target.tvNoData = null;
    target.rvSavedTask = null;
    target.etSearch = null;

    // Six detach pairs, in the same order the constructor set them.
    view2131427550.setOnClickListener(null);
    view2131427550 = null;
    view2131428099.setOnClickListener(null);
    view2131428099 = null;
    view2131428098.setOnClickListener(null);
    view2131428098 = null;
    view2131428100.setOnClickListener(null);
    view2131428100 = null;
    view2131428103.setOnClickListener(null);
    view2131428103 = null;
    view2131428102.setOnClickListener(null);
    view2131428102 = null;
  }
}
