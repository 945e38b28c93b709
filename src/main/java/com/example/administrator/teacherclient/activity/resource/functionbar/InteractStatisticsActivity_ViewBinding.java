/*
 * Connects the views of an InteractStatisticsActivity layout to the activity's fields and sends
 * clicks on seven of them to the activity's onViewClicked. The constructor finds each id in
 * source, checks its type, and writes it into target. That covers the two bar charts, the pie
 * chart, the grid of items and the two lists. The clickable views are also kept in private fields
 * so their listeners can be detached. unbind nulls every bound field and removes those listeners.
 * It then drops the target, so a second call throws IllegalStateException. The constructor is
 * marked for the UI thread.
 */
package com.example.administrator.teacherclient.activity.resource.functionbar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.HackyViewPager;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public class InteractStatisticsActivity_ViewBinding<T extends InteractStatisticsActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind checks it to refuse a repeated clear.
   */
  protected T target;

  /**
   * This field and the six below each hold one clicked view, kept only so unbind can detach its
   * listener.
   */
  private View view2131232361;

  private View view2131231602;

  private View view2131231607;

  private View view2131231394;

  private View view2131231191;

  private View view2131231192;

  private View view2131231486;

  @UiThread
  public InteractStatisticsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // backTv is only looked up and type-checked here. It gets no click handler from this class, so
    // unbind only nulls it.
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // TextView. The description string is used in those error messages.
    view = Utils.findRequiredView(source, R.id.select_calss_tv, "field 'selectCalssTv' and method 'onViewClicked'");
    target.selectCalssTv = Utils.castView(view, R.id.select_calss_tv, "field 'selectCalssTv'", TextView.class);
    view2131232361 = view;
    // Every handler here calls the same onViewClicked, so the activity tells the seven views apart
    // by id. The debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131231602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.picNumTv = Utils.findRequiredViewAsType(source, R.id.pic_num_tv, "field 'picNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131231607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The FrameLayout is stored as a field and also acts as a click target, so the whole frame
    // area reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.frameLayout, "field 'frameLayout' and method 'onViewClicked'");
    target.frameLayout = Utils.castView(view, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    view2131231394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHackyPager = Utils.findRequiredViewAsType(source, R.id.img_hacky_pager, "field 'imgHackyPager'", HackyViewPager.class);
    // questionLayout and personLayout must be RecyclerViews in the layout, or the type check
    // throws during construction.
    target.questionLayout = Utils.findRequiredViewAsType(source, R.id.question_layout, "field 'questionLayout'", RecyclerView.class);
    // dividerLine is kept as a plain View with no cast, so any view type with this id is accepted.
    target.dividerLine = Utils.findRequiredView(source, R.id.divider_line, "field 'dividerLine'");
    target.personLayout = Utils.findRequiredViewAsType(source, R.id.person_layout, "field 'personLayout'", RecyclerView.class);
    // The chart fields need these chart classes in the layout; a view of another type with the
    // same id fails the check.
    target.optionBarChart = Utils.findRequiredViewAsType(source, R.id.option_bar_chart, "field 'optionBarChart'", BarChart.class);
    target.judgeBarChart = Utils.findRequiredViewAsType(source, R.id.judge_bar_chart, "field 'judgeBarChart'", BarChart.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    // contentIvLeft and contentIvRight, on either side of contentNumTv, are both clickable. The
    // activity receives them through the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.content_iv_left, "field 'contentIvLeft' and method 'onViewClicked'");
    target.contentIvLeft = Utils.castView(view, R.id.content_iv_left, "field 'contentIvLeft'", ImageView.class);
    view2131231191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentNumTv = Utils.findRequiredViewAsType(source, R.id.content_num_tv, "field 'contentNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content_iv_right, "field 'contentIvRight' and method 'onViewClicked'");
    target.contentIvRight = Utils.castView(view, R.id.content_iv_right, "field 'contentIvRight'", ImageView.class);
    view2131231192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchContentLl = Utils.findRequiredViewAsType(source, R.id.switch_content_ll, "field 'switchContentLl'", LinearLayout.class);
    // imageIv is the seventh and last clickable view bound.
    view = Utils.findRequiredView(source, R.id.image_iv, "field 'imageIv' and method 'onViewClicked'");
    target.imageIv = Utils.castView(view, R.id.image_iv, "field 'imageIv'", ImageView.class);
    view2131231486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.functionLayout1 = Utils.findRequiredViewAsType(source, R.id.function_layout1, "field 'functionLayout1'", LinearLayout.class);
    // unSubmitGv is bound last and has no click handler here.
    target.unSubmitGv = Utils.findRequiredViewAsType(source, R.id.un_submit_gv, "field 'unSubmitGv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The check turns a second unbind into an exception instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields lets the views go with the layout; activity code must not use them
    // after unbind.
    target.backTv = null;
    target.selectCalssTv = null;
    target.ivLeft = null;
    target.picNumTv = null;
    target.ivRight = null;
    target.frameLayout = null;
    target.imgHackyPager = null;
    target.questionLayout = null;
    target.dividerLine = null;
    target.personLayout = null;
    target.optionBarChart = null;
    target.judgeBarChart = null;
    target.pieChart = null;
    target.contentIvLeft = null;
    target.contentNumTv = null;
    target.contentIvRight = null;
    target.switchContentLl = null;
    target.imageIv = null;
    target.functionLayout1 = null;
    target.unSubmitGv = null;

    // Each listener is removed before the reference is dropped, so the views no longer hold
    // handlers that reach back to the activity.
    view2131232361.setOnClickListener(null);
    view2131232361 = null;
    view2131231602.setOnClickListener(null);
    view2131231602 = null;
    view2131231607.setOnClickListener(null);
    view2131231607 = null;
    view2131231394.setOnClickListener(null);
    view2131231394 = null;
    view2131231191.setOnClickListener(null);
    view2131231191 = null;
    view2131231192.setOnClickListener(null);
    view2131231192 = null;
    view2131231486.setOnClickListener(null);
    view2131231486 = null;

    // A null target marks the bindings as cleared for the guard above.
    this.target = null;
  }
}
