/*
 * Connects the praise screen's annotated fields to views in its layout and routes clicks on four
 * of them to onViewClicked. The constructor looks each view up by id, casts it to the field's
 * type, and keeps the clickable ones so unbind can detach their listeners later. unbind nulls
 * every field on the target, clears the listeners and drops the target, so a second call throws.
 */
package com.example.administrator.teacherclient.activity.resource.screenresource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;

/**
 * The type parameter lets the same binder serve any subclass of the activity.
 */
public class InteractivePraiseActivity_ViewBinding<T extends InteractivePraiseActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields keeps one clickable view so unbind can remove the listener attached
   * in the constructor.
   */
  private View view2131231531;

  private View view2131231536;

  private View view2131231429;

  private View view2131231980;

  @UiThread
  public InteractivePraiseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookup fails if the id is absent from the layout; the description string names
    // the field and method for the resulting error message.
    view = Utils.findRequiredView(source, R.id.interactive_praise_back, "field 'interactivePraiseBack' and method 'onViewClicked'");
    target.interactivePraiseBack = Utils.castView(view, R.id.interactive_praise_back, "field 'interactivePraiseBack'", TextView.class);
    view2131231531 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step and keep no stored reference
    // here.
    target.interactivePraiseSelectCalssTv = Utils.findRequiredViewAsType(source, R.id.interactive_praise_select_calss_tv, "field 'interactivePraiseSelectCalssTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.interactive_praise_tv, "field 'interactive_praise_tv' and method 'onViewClicked'");
    target.interactive_praise_tv = Utils.castView(view, R.id.interactive_praise_tv, "field 'interactive_praise_tv'", TextView.class);
    view2131231536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.interactivePraiseNotSelect = Utils.findRequiredViewAsType(source, R.id.interactive_praise_not_select, "field 'interactivePraiseNotSelect'", LinearLayout.class);
    target.interactivePraiseSelectStuRv = Utils.findRequiredViewAsType(source, R.id.interactive_praise_select_stu_rv, "field 'interactivePraiseSelectStuRv'", RecyclerView.class);
    target.interactivePraiseSelectClassRv = Utils.findRequiredViewAsType(source, R.id.interactive_praise_select_class_rv, "field 'interactivePraiseSelectClassRv'", RecyclerView.class);
    target.screenResourceImmediatelyPraise = Utils.findRequiredViewAsType(source, R.id.screen_resource_immediately_praise, "field 'screenResourceImmediatelyPraise'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", RelativeLayout.class);
    view2131231429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parent_rl, "field 'parentRl' and method 'onViewClicked'");
    target.parentRl = Utils.castView(view, R.id.parent_rl, "field 'parentRl'", RelativeLayout.class);
    view2131231980 = view;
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
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.interactivePraiseBack = null;
    target.interactivePraiseSelectCalssTv = null;
    target.interactive_praise_tv = null;
    target.interactivePraiseNotSelect = null;
    target.interactivePraiseSelectStuRv = null;
    target.interactivePraiseSelectClassRv = null;
    target.screenResourceImmediatelyPraise = null;
    target.head = null;
    target.parentRl = null;

    // Listeners are detached because each anonymous listener holds the target activity.
    view2131231531.setOnClickListener(null);
    view2131231531 = null;
    view2131231536.setOnClickListener(null);
    view2131231536 = null;
    view2131231429.setOnClickListener(null);
    view2131231429 = null;
    view2131231980.setOnClickListener(null);
    view2131231980 = null;

    // Dropping the target marks the bindings as cleared for the null check above.
    this.target = null;
  }
}
