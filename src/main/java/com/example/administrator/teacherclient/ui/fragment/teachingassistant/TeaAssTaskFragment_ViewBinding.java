// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.fragment.teachingassistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.example.tablayout.lib.SegmentTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds four views of TeaAssTaskFragment and sends the clicks of four buttons to its single
 * onClick. That method receives the clicked View, which is its only way to tell the buttons apart.
 */
public class TeaAssTaskFragment_ViewBinding implements Unbinder {
  private TeaAssTaskFragment target;

  /**
   * Each button is held here so unbind can remove its listener.
   */
  private View view2131428469;

  private View view2131428472;

  private View view2131428470;

  private View view2131428471;

  @UiThread
  public TeaAssTaskFragment_ViewBinding(final TeaAssTaskFragment target, View source) {
    this.target = target;

    // One local variable is reused for each button in turn, before the view is stored in its own
    // field.
    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAllClass = Utils.findRequiredViewAsType(source, R.id.tv_all_class, "field 'mTvAllClass'", TextView.class);
    target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_subject, "field 'mSegmentTabLayout'", SegmentTabLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_evaluation, "method 'onClick'");
    view2131428469 = view;
    // The debouncing listener ignores further clicks, on this or any other bound view, until a
    // posted reset runs. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_task_center, "method 'onClick'");
    view2131428472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_homework_center, "method 'onClick'");
    view2131428470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_resource, "method 'onClick'");
    view2131428471 = view;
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
    TeaAssTaskFragment target = this.target;
    // Guards against a second unbind, since the target reference has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mTvName = null;
    target.mTvAllClass = null;
    target.mSegmentTabLayout = null;

    // Removing the listeners stops the buttons from keeping the fragment reachable after unbind.
    view2131428469.setOnClickListener(null);
    view2131428469 = null;
    view2131428472.setOnClickListener(null);
    view2131428472 = null;
    view2131428470.setOnClickListener(null);
    view2131428470 = null;
    view2131428471.setOnClickListener(null);
    view2131428471 = null;
  }
}
