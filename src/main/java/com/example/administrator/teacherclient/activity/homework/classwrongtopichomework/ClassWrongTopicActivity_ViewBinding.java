/*
 * Connects the screen's fields to its layout views and sends taps on the back, class-picker and
 * time views to onViewClicked. The constructor looks up each required view and stores it in the
 * target's field. unbind undoes this by nulling those fields and removing the three click
 * listeners, and it may run only once.
 */
package com.example.administrator.teacherclient.activity.homework.classwrongtopichomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.NoScrollViewPager;
import com.example.tablayout.lib.SegmentTabLayout;

public class ClassWrongTopicActivity_ViewBinding<T extends ClassWrongTopicActivity> implements Unbinder {
  protected T target;

  /**
   * These hold the three tappable views so unbind can remove their listeners later.
   */
  private View view2131230827;

  private View view2131232329;

  private View view2131233027;

  @UiThread
  public ClassWrongTopicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails when the layout has no view with this id. The description names the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131230827 = view;
    // Rapid repeated taps are ignored before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no click handling, so only their fields are set.
    target.segmentTablayout = Utils.findRequiredViewAsType(source, R.id.segment_tablayout, "field 'segmentTablayout'", SegmentTabLayout.class);
    target.screeningConditionErrorRateSpinner = Utils.findRequiredViewAsType(source, R.id.screening_condition_error_rate_spinner, "field 'screeningConditionErrorRateSpinner'", Spinner.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.screening_condition_class_type_tv, "field 'screeningConditionClassTypeTv' and method 'onViewClicked'");
    target.screeningConditionClassTypeTv = Utils.castView(view, R.id.screening_condition_class_type_tv, "field 'screeningConditionClassTypeTv'", TextView.class);
    view2131232329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wrong_topic_time_search, "field 'wrongTopicTimeSearch' and method 'onViewClicked'");
    target.wrongTopicTimeSearch = Utils.castView(view, R.id.wrong_topic_time_search, "field 'wrongTopicTimeSearch'", TextView.class);
    view2131233027 = view;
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
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.segmentTablayout = null;
    target.screeningConditionErrorRateSpinner = null;
    target.viewpager = null;
    target.screeningConditionClassTypeTv = null;
    target.wrongTopicTimeSearch = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the screen.
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131232329.setOnClickListener(null);
    view2131232329 = null;
    view2131233027.setOnClickListener(null);
    view2131233027 = null;

    this.target = null;
  }
}
