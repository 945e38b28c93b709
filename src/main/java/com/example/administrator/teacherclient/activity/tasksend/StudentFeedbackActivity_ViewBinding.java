// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.tasksend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the student-feedback screen: task title, title, image list, feedback list and two state
 * containers as fields. Only the back view is wired to onViewClicked.
 */
public class StudentFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. The back listener also captures it.
   */
  private StudentFeedbackActivity target;

  /**
   * The single listener view, kept for unbind.
   */
  private View view2131427550;

  /**
   * Roots the lookups at the activity window's decor view.
   */
  @UiThread
  public StudentFeedbackActivity_ViewBinding(StudentFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentFeedbackActivity_ViewBinding(final StudentFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both a field and the only click target on this screen.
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rvImg is a RecyclerView and lvFeedback is a ListView. Neither gets an adapter or a listener
    // here.
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.lvFeedback = Utils.findRequiredViewAsType(source, R.id.lv_feedback, "field 'lvFeedback'", ListView.class);
    // tvNoData is cast to RelativeLayout and tvHaveData to LinearLayout, so the layout must use
    // those types, or subclasses of them, at these ids.
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", RelativeLayout.class);
    target.tvHaveData = Utils.findRequiredViewAsType(source, R.id.tv_have_data, "field 'tvHaveData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentFeedbackActivity target = this.target;
    // The first call cleared target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.tvTaskTitle = null;
    target.tvTitle = null;
    target.rvImg = null;
    target.lvFeedback = null;
    target.tvNoData = null;
    target.tvHaveData = null;

    // One listener was set, and one is removed.
    view2131427550.setOnClickListener(null);
    view2131427550 = null;
  }
}
