// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.homework.interacrionhomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.flyco.tablayout.SlidingTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds InteractActivity's views to its fields and routes the back, send-notice, create-group-chat
 * and mes_img clicks to onViewClicked(View). The bindings stay active until the first unbind.
 */
public class InteractActivity_ViewBinding implements Unbinder {
  private InteractActivity target;

  /**
   * One stored view for each listener installed below, kept so unbind can detach it.
   */
  private View view2131427550;

  private View view2131427945;

  private View view2131427942;

  private View view2131427943;

  /**
   * Uses the window decor view as the search root, so the activity's content must be set before
   * this runs.
   */
  @UiThread
  public InteractActivity_ViewBinding(InteractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view under source in order and fails on the first missing or mistyped one with
   * an IllegalStateException. Fields already assigned stay set.
   */
  @UiThread
  public InteractActivity_ViewBinding(final InteractActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is looked up once and shared by the field, the cast and the listener, so
    // they all refer to one instance.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131427550 = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself. The
    // clicked view is forwarded so the single onViewClicked(View) receives which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fields title_tv and right_image are bound for display only, with no listener.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_notice, "field 'sendNotice' and method 'onViewClicked'");
    target.sendNotice = Utils.castView(view, R.id.send_notice, "field 'sendNotice'", TextView.class);
    view2131427945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.right_image = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'right_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.create_group_chat, "field 'createGroupChat' and method 'onViewClicked'");
    target.createGroupChat = Utils.castView(view, R.id.create_group_chat, "field 'createGroupChat'", TextView.class);
    view2131427942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mes_img, "field 'mesImg' and method 'onViewClicked'");
    target.mesImg = Utils.castView(view, R.id.mes_img, "field 'mesImg'", ImageView.class);
    view2131427943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // slidingLayout must be the library's SlidingTabLayout type, or the type check throws.
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means the bindings were already cleared. The target is cleared first, so any
    // later call fails here.
    InteractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.title_tv = null;
    target.sendNotice = null;
    target.right_image = null;
    target.createGroupChat = null;
    target.mesImg = null;
    target.slidingLayout = null;
    target.viewpager = null;
    target.container = null;

    // Each listener captures the activity, so removing it from its view keeps the views from
    // holding the activity. The stored references are then dropped.
    view2131427550.setOnClickListener(null);
    view2131427550 = null;
    view2131427945.setOnClickListener(null);
    view2131427945 = null;
    view2131427942.setOnClickListener(null);
    view2131427942 = null;
    view2131427943.setOnClickListener(null);
    view2131427943 = null;
  }
}
