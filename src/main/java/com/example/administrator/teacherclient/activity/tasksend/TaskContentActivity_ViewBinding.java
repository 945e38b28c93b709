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
import com.example.administrator.teacherclient.ui.view.homework.correcthomework.NoSrollGridView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the task-content screen: a no-data container, a non-scrolling image grid and a content
 * text view as fields, plus the back view wired to onViewClicked.
 */
public class TaskContentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. The back listener also captures it.
   */
  private TaskContentActivity target;

  private View view2131427550;

  /**
   * Roots the lookups at the activity window's decor view.
   */
  @UiThread
  public TaskContentActivity_ViewBinding(TaskContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskContentActivity_ViewBinding(final TaskContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView does no type check, so ly_no_data receives whatever View sits at that id.
    target.ly_no_data = Utils.findRequiredView(source, R.id.ly_no_data, "field 'ly_no_data'");
    // The view at gridview_img must be a NoSrollGridView, or the cast throws.
    target.mNoSrollGridView = Utils.findRequiredViewAsType(source, R.id.gridview_img, "field 'mNoSrollGridView'", NoSrollGridView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // Back is a listener-only view and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    view2131427550 = view;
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
    TaskContentActivity target = this.target;
    // The first call cleared target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_no_data = null;
    target.mNoSrollGridView = null;
    target.mTvContent = null;

    // Removes the only listener so the back view no longer refers to the activity.
    view2131427550.setOnClickListener(null);
    view2131427550 = null;
  }
}
