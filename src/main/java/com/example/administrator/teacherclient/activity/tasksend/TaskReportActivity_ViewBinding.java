// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.tasksend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.example.tablayout.lib.SegmentTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binder for TaskReportActivity. The constructor looks up each view in the source
 * tree, stores it in the activity's fields and wires click forwarding, and unbind undoes both.
 * Every required lookup throws IllegalStateException if the id is absent or the view has the wrong
 * type, so a layout missing any of these ids fails during binding rather than later.
 */
public class TaskReportActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value means the bindings were already cleared.
   */
  private TaskReportActivity target;

  /**
   * Each viewNNN field keeps one clicked view so that unbind can detach its listener after the
   * activity's own fields have been nulled.
   */
  private View view2131427520;

  private View view2131428209;

  private View view2131428098;

  private View view2131428208;

  private View view2131428210;

  private View view2131428211;

  private View view2131428212;

  private View view2131428100;

  @UiThread
  public TaskReportActivity_ViewBinding(TaskReportActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set; otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskReportActivity_ViewBinding(final TaskReportActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler and is used only in the
    // exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_title_back, "field 'btnTitleBack' and method 'onViewClicked'");
    target.btnTitleBack = Utils.castView(view, R.id.btn_title_back, "field 'btnTitleBack'", TextView.class);
    view2131427520 = view;
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself on the
    // main thread, so a quick repeat tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button here forwards to the same target.onViewClicked with the tapped view, so
        // that one method receives all of this screen's button clicks.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_group, "field 'btnChooseGroup' and method 'onViewClicked'");
    target.btnChooseGroup = Utils.castView(view, R.id.btn_choose_group, "field 'btnChooseGroup'", TextView.class);
    view2131428209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_time, "field 'btnChooseTime' and method 'onViewClicked'");
    target.btnChooseTime = Utils.castView(view, R.id.btn_choose_time, "field 'btnChooseTime'", TextView.class);
    view2131428098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_classes, "field 'btnChooseClasses' and method 'onViewClicked'");
    target.btnChooseClasses = Utils.castView(view, R.id.btn_choose_classes, "field 'btnChooseClasses'", TextView.class);
    view2131428208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_on_save_task, "field 'btnOnSaveTask' and method 'onViewClicked'");
    target.btnOnSaveTask = Utils.castView(view, R.id.btn_on_save_task, "field 'btnOnSaveTask'", TextView.class);
    view2131428210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etSearch is bound as a field only; it gets no listener, so unbind keeps no viewNNN reference
    // for it.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", TextView.class);
    view2131428211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    view2131428212 = view;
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
    // The last two lookups are field-only; the type check inside findRequiredViewAsType throws if
    // the view at the id is not a SegmentTabLayout or ViewPager.
    target.evaluationTablayout = Utils.findRequiredViewAsType(source, R.id.evaluation_tablayout, "field 'evaluationTablayout'", SegmentTabLayout.class);
    target.taskVp = Utils.findRequiredViewAsType(source, R.id.task_vp, "field 'taskVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskReportActivity target = this.target;
    // target is cleared first, so a second call to unbind throws here instead of touching fields
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they are not used after unbinding.
    target.btnTitleBack = null;
    target.btnChooseGroup = null;
    target.btnChooseTime = null;
    target.btnChooseClasses = null;
    target.btnOnSaveTask = null;
    target.etSearch = null;
    target.btnReset = null;
    target.btnSearch = null;
    target.btnCreateTask = null;
    target.evaluationTablayout = null;
    target.taskVp = null;

    // Each listener is an anonymous class that captures the final target, so removing it breaks
    // the reference from the view back to the activity.
    view2131427520.setOnClickListener(null);
    view2131427520 = null;
    view2131428209.setOnClickListener(null);
    view2131428209 = null;
    view2131428098.setOnClickListener(null);
    view2131428098 = null;
    view2131428208.setOnClickListener(null);
    view2131428208 = null;
    view2131428210.setOnClickListener(null);
    view2131428210 = null;
    view2131428211.setOnClickListener(null);
    view2131428211 = null;
    view2131428212.setOnClickListener(null);
    view2131428212 = null;
    view2131428100.setOnClickListener(null);
    view2131428100 = null;
  }
}
