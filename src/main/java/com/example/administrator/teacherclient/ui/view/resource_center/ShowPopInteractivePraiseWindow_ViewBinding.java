/*
 * Binds the views of a praise popup layout to fields of the target and sends clicks on four of
 * them to the target's single onViewClicked handler. The constructor finds each view by id under
 * the source view and casts it to the field's type. For each of the four clickable views it also
 * keeps the view in a private field and attaches a debouncing click listener. unbind reverses
 * this: it nulls the target's view fields, detaches the four listeners and drops the target, so it
 * may run only once.
 */
package com.example.administrator.teacherclient.ui.view.resource_center;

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

public class ShowPopInteractivePraiseWindow_ViewBinding<T extends ShowPopInteractivePraiseWindow> implements Unbinder {
  /**
   * Held from construction until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * This and the next three fields keep the clickable views (back, praise text, head, parent
   * layout) only so unbind can remove their listeners.
   */
  private View view2131231531;

  private View view2131231536;

  private View view2131231429;

  private View view2131231980;

  @UiThread
  public ShowPopInteractivePraiseWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the handler, so a layout without this id fails
    // with a message pointing at the right binding.
    view = Utils.findRequiredView(source, R.id.interactive_praise_back, "field 'interactivePraiseBack' and method 'onViewClicked'");
    target.interactivePraiseBack = Utils.castView(view, R.id.interactive_praise_back, "field 'interactivePraiseBack'", TextView.class);
    view2131231531 = view;
    // All four listeners call the same onViewClicked, so the handler has to tell the sources apart
    // by the id of the view it is given; debouncing keeps a rapid double tap from running it
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not stored here, because
    // unbind only needs to null the target's field.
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
    // The header and the parent layout are clickable too, so taps on the popup's background also
    // reach onViewClicked.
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
    // Reading into a local and checking it makes a second unbind fail with an
    // IllegalStateException instead of a NullPointerException further down.
    T target = this.target;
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

    // The listeners capture target, so they are removed to stop the views from holding the target
    // after unbind.
    view2131231531.setOnClickListener(null);
    view2131231531 = null;
    view2131231536.setOnClickListener(null);
    view2131231536 = null;
    view2131231429.setOnClickListener(null);
    view2131231429 = null;
    view2131231980.setOnClickListener(null);
    view2131231980 = null;

    // Cleared last; this is the state the null check above relies on.
    this.target = null;
  }
}
