/*
 * Wires a StatisticsFragment to the views of its inflated layout, such as the bar and pie charts,
 * the lists and the image pager, and later clears that wiring again. The constructor stores
 * thirteen required views in target's fields. It gives seven clickable views a debouncing listener
 * that forwards to target.onViewClicked, which must tell them apart by id. Two of those seven, the
 * class selector and the image view, are also fields, and the other five are click targets only.
 * The private view fields exist so that unbind can detach those listeners, and unbind may run only
 * once.
 */
package com.example.administrator.teacherclient.ui.fragment.inclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class StatisticsFragment_ViewBinding<T extends StatisticsFragment> implements Unbinder {
  /**
   * Bound fragment; non-null from construction until unbind, and null afterwards marks the binding
   * as released.
   */
  protected T target;

  /**
   * Keeps the class selector view for unbind; the six fields below do the same for the other
   * clickable views.
   */
  private View view2131232361;

  private View view2131231486;

  private View view2131231602;

  private View view2131231607;

  private View view2131231191;

  private View view2131231192;

  private View view2131231394;

  /**
   * Must run on the main thread. Each lookup throws with the quoted field or method name in its
   * message when the id is missing from source or the view has another type, so the layout must
   * contain every id used here.
   */
  @UiThread
  public StatisticsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fetched untyped once because the same view serves both as selectCalssTv and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.select_calss_tv, "field 'selectCalssTv' and method 'onViewClicked'");
    target.selectCalssTv = Utils.castView(view, R.id.select_calss_tv, "field 'selectCalssTv'", TextView.class);
    view2131232361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHackyPager = Utils.findRequiredViewAsType(source, R.id.img_hacky_pager, "field 'imgHackyPager'", HackyViewPager.class);
    target.picNumTv = Utils.findRequiredViewAsType(source, R.id.pic_num_tv, "field 'picNumTv'", TextView.class);
    target.questionLayout = Utils.findRequiredViewAsType(source, R.id.question_layout, "field 'questionLayout'", RecyclerView.class);
    target.personLayout = Utils.findRequiredViewAsType(source, R.id.person_layout, "field 'personLayout'", RecyclerView.class);
    target.optionBarChart = Utils.findRequiredViewAsType(source, R.id.option_bar_chart, "field 'optionBarChart'", BarChart.class);
    target.judgeBarChart = Utils.findRequiredViewAsType(source, R.id.judge_bar_chart, "field 'judgeBarChart'", BarChart.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.unSubmitGv = Utils.findRequiredViewAsType(source, R.id.un_submit_gv, "field 'unSubmitGv'", GridView.class);
    view = Utils.findRequiredView(source, R.id.image_iv, "field 'imageIv' and method 'onViewClicked'");
    target.imageIv = Utils.castView(view, R.id.image_iv, "field 'imageIv'", ImageView.class);
    view2131231486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentNumTv = Utils.findRequiredViewAsType(source, R.id.content_num_tv, "field 'contentNumTv'", TextView.class);
    // btnRefresh is bound only as a field; no listener is set on it here, so this class does not
    // route its clicks to onViewClicked.
    target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
    target.switchContentLl = Utils.findRequiredViewAsType(source, R.id.switch_content_ll, "field 'switchContentLl'", LinearLayout.class);
    // These five views have no field in the fragment; the only reference left to each is the
    // private field set next, which unbind uses.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view2131231602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    view2131231607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_iv_left, "method 'onViewClicked'");
    view2131231191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_iv_right, "method 'onViewClicked'");
    view2131231192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frameLayout, "method 'onViewClicked'");
    view2131231394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws when run a second time, because the first run nulls target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment's view and chart fields are null, so any fragment code still running
    // must not use them.
    target.selectCalssTv = null;
    target.imgHackyPager = null;
    target.picNumTv = null;
    target.questionLayout = null;
    target.personLayout = null;
    target.optionBarChart = null;
    target.judgeBarChart = null;
    target.pieChart = null;
    target.unSubmitGv = null;
    target.imageIv = null;
    target.contentNumTv = null;
    target.btnRefresh = null;
    target.switchContentLl = null;

    // Detaching each listener before dropping its reference matters because every listener
    // captures target, which would otherwise stay reachable through the views.
    view2131232361.setOnClickListener(null);
    view2131232361 = null;
    view2131231486.setOnClickListener(null);
    view2131231486 = null;
    view2131231602.setOnClickListener(null);
    view2131231602 = null;
    view2131231607.setOnClickListener(null);
    view2131231607 = null;
    view2131231191.setOnClickListener(null);
    view2131231191 = null;
    view2131231192.setOnClickListener(null);
    view2131231192 = null;
    view2131231394.setOnClickListener(null);
    view2131231394 = null;

    // Cleared last; this is the value that the check at the start of this method tests.
    this.target = null;
  }
}
