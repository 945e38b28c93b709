// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.homework.interacrionhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.flyco.tablayout.CommonTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds five views of a NoticeIsReadActivity to its fields and sends clicks on select_class and
 * back_tv to its onViewClicked. Both the fields and the click listeners are cleared again in
 * unbind.
 */
public class NoticeIsReadActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which marks the binding as cleared.
   */
  private NoticeIsReadActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the select_class view.
   */
  private View view2131428023;

  /**
   * Kept only so that unbind can remove the click listener from the back_tv view.
   */
  private View view2131427550;

  @UiThread
  public NoticeIsReadActivity_ViewBinding(NoticeIsReadActivity target) {
    // Lookups start at the window's decor view. The activity's layout must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeIsReadActivity_ViewBinding(final NoticeIsReadActivity target, View source) {
    this.target = target;

    View view;
    // If common_tab_layout is missing or is not a CommonTabLayout, this throws
    // IllegalStateException, and the message names the field.
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
    // A single lookup serves both the selectClass field and its click handler. castView then
    // checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.select_class, "field 'selectClass' and method 'onViewClicked'");
    target.selectClass = Utils.castView(view, R.id.select_class, "field 'selectClass'", LinearLayout.class);
    view2131428023 = view;
    // All debounced listeners share one enabled flag, which is reset by a task posted to the view.
    // A second click that arrives before that task runs is dropped, even on another view. The
    // listener keeps a reference to target, which is why that parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both bound views call the same method with the clicked view, so onViewClicked has to
        // tell them apart by p0.
        target.onViewClicked(p0);
      }
    });
    target.studentGv = Utils.findRequiredViewAsType(source, R.id.student_gv, "field 'studentGv'", GridView.class);
    // back_tv is looked up only for its click, so no activity field holds it.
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
    NoticeIsReadActivity target = this.target;
    // If unbind is called a second time, target is already null and this throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so that any later call is stopped by the guard
    // above.
    this.target = null;

    target.commonTabLayout = null;
    target.classTv = null;
    target.selectClass = null;
    target.studentGv = null;

    // Removing the listeners drops the references they hold to the activity.
    view2131428023.setOnClickListener(null);
    view2131428023 = null;
    view2131427550.setOnClickListener(null);
    view2131427550 = null;
  }
}
