/*
 * Binds PracticeCommentActivity's annotated view fields to views found in a source view, wires the
 * back view's click to onViewClicked, and undoes all of this in unbind. The constructor needs the
 * layout already set, since each lookup is required. unbind works once, and a second call throws.
 */
package com.example.administrator.teacherclient.activity.practicecomment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.widget.CustomViewPager;

public class PracticeCommentActivity_ViewBinding<T extends PracticeCommentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View view2131232718;

  @UiThread
  public PracticeCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_feedback_title_back, "field 'tvFeedbackTitleBack' and method 'onViewClicked'");
    target.tvFeedbackTitleBack = Utils.castView(view, R.id.tv_feedback_title_back, "field 'tvFeedbackTitleBack'", TextView.class);
    view2131232718 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.segmentTablayout = Utils.findRequiredViewAsType(source, R.id.segment_tablayout, "field 'segmentTablayout'", SegmentTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvFeedbackTitleBack = null;
    target.segmentTablayout = null;
    target.viewpager = null;

    // The listener is cleared before the view reference is dropped; the reverse order would leave
    // no handle to clear it.
    view2131232718.setOnClickListener(null);
    view2131232718 = null;

    this.target = null;
  }
}
