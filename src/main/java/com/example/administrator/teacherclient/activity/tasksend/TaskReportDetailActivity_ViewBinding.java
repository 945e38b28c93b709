// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.tasksend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.homework.excellenthomework.FullListView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds six fields of TaskReportDetailActivity; two of them, backTv and btnStudentFeedback, also
 * forward clicks to onViewClicked. A missing id or wrong view type throws IllegalStateException
 * while the constructor runs.
 */
public class TaskReportDetailActivity_ViewBinding implements Unbinder {
  private TaskReportDetailActivity target;

  /**
   * Kept so that unbind can remove backTv's listener; view2131428214 does the same for
   * btnStudentFeedback.
   */
  private View view2131427550;

  private View view2131428214;

  @UiThread
  public TaskReportDetailActivity_ViewBinding(TaskReportDetailActivity target) {
    // The decor view is the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskReportDetailActivity_ViewBinding(final TaskReportDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131427550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.txt_class_name, "field 'classNameTv'", TextView.class);
    // FullListView is the app's own list class, and the lookup checks that the view at lv_resource
    // has that type.
    target.lvResource = Utils.findRequiredViewAsType(source, R.id.lv_resource, "field 'lvResource'", FullListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_student_feedback, "field 'btnStudentFeedback' and method 'onViewClicked'");
    target.btnStudentFeedback = Utils.castView(view, R.id.btn_student_feedback, "field 'btnStudentFeedback'", TextView.class);
    view2131428214 = view;
    // Debounced like the back button, so a rapid repeat tap is dropped before it reaches
    // onViewClicked.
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
    TaskReportDetailActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.tvTaskTitle = null;
    target.classNameTv = null;
    target.lvResource = null;
    target.tvNoData = null;
    target.btnStudentFeedback = null;

    // Removing the listeners drops the anonymous classes that capture target.
    view2131427550.setOnClickListener(null);
    view2131427550 = null;
    view2131428214.setOnClickListener(null);
    view2131428214 = null;
  }
}
