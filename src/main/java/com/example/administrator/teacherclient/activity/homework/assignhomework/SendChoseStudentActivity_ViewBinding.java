// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.homework.assignhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.example.tablayout.lib.SegmentTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SendChoseStudentActivity_ViewBinding implements Unbinder {
  private SendChoseStudentActivity target;

  /**
   * The three clickable views, held so unbind can detach their listeners after the activity fields
   * are cleared.
   */
  private View view2131428142;

  private View view2131427550;

  private View view2131428143;

  @UiThread
  public SendChoseStudentActivity_ViewBinding(SendChoseStudentActivity target) {
    // Binds under the decor view, so the layout must be set first. If any of the six ids is
    // missing, IllegalStateException is thrown.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendChoseStudentActivity_ViewBinding(final SendChoseStudentActivity target, View source) {
    this.target = target;

    View view;
    // chose_all_tv, back_tv and student_confirm_ll all call onViewClicked(View). The activity must
    // distinguish them by the passed view.
    view = Utils.findRequiredView(source, R.id.chose_all_tv, "field 'choseAllTv' and method 'onViewClicked'");
    target.choseAllTv = Utils.castView(view, R.id.chose_all_tv, "field 'choseAllTv'", TextView.class);
    view2131428142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tabLayout, studentElv and tvNoData get no listener, so unbind only nulls them.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SegmentTabLayout.class);
    target.studentElv = Utils.findRequiredViewAsType(source, R.id.student_elv, "field 'studentElv'", ExpandableListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // Lookups run in order, so a missing back_tv stops binding after the first four fields are
    // already set.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131427550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // student_confirm_ll is cast to LinearLayout. A view of another class under that id throws
    // instead of binding.
    view = Utils.findRequiredView(source, R.id.student_confirm_ll, "field 'studentConfirmLl' and method 'onViewClicked'");
    target.studentConfirmLl = Utils.castView(view, R.id.student_confirm_ll, "field 'studentConfirmLl'", LinearLayout.class);
    view2131428143 = view;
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
    SendChoseStudentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind throw.
    this.target = null;

    target.choseAllTv = null;
    target.tabLayout = null;
    target.studentElv = null;
    target.tvNoData = null;
    target.backTv = null;
    target.studentConfirmLl = null;

    // Detaching the listeners releases the anonymous classes that captured the activity.
    view2131428142.setOnClickListener(null);
    view2131428142 = null;
    view2131427550.setOnClickListener(null);
    view2131427550 = null;
    view2131428143.setOnClickListener(null);
    view2131428143 = null;
  }
}
