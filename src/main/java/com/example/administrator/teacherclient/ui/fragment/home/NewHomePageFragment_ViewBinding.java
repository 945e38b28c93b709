/*
 * Binds the home page fragment's views to its fields and click handler. The constructor looks up
 * each required view in the source layout and stores it, cast to its type, in a field of the
 * target. The four clickable views get debouncing listeners that forward to the target's
 * onViewClicked. unbind undoes this: it clears every field, removes the listeners and drops the
 * target, so a second unbind call throws.
 */
package com.example.administrator.teacherclient.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public class NewHomePageFragment_ViewBinding<T extends NewHomePageFragment> implements Unbinder {
  /**
   * The fragment whose fields get filled. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Holds the class selector view so unbind can remove its click listener. The next three view
   * fields do the same for the time, sort and watch-all views.
   */
  private View view2131231267;

  private View view2131231268;

  private View view2131232662;

  private View view2131232845;

  @UiThread
  public NewHomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ed_btn_class, "field 'mTvBtnClass' and method 'onViewClicked'");
    target.mTvBtnClass = Utils.castView(view, R.id.ed_btn_class, "field 'mTvBtnClass'", TextView.class);
    view2131231267 = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after one it has just handled,
    // then passes the clicked view to onViewClicked. The target uses the view id to tell the
    // buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_btn_time, "field 'mTvBtnTime' and method 'onViewClicked'");
    target.mTvBtnTime = Utils.castView(view, R.id.ed_btn_time, "field 'mTvBtnTime'", TextView.class);
    view2131231268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only need fields, so lookup and cast happen in one call and no listener is
    // attached.
    target.resourceBarChart = Utils.findRequiredViewAsType(source, R.id.resource_bar_chart, "field 'resourceBarChart'", BarChart.class);
    target.dailyBarChart = Utils.findRequiredViewAsType(source, R.id.daily_bar_chart, "field 'dailyBarChart'", BarChart.class);
    target.wrongBarChart = Utils.findRequiredViewAsType(source, R.id.wrong_bar_chart, "field 'wrongBarChart'", BarChart.class);
    target.reviewPieChart = Utils.findRequiredViewAsType(source, R.id.review_pie_chart, "field 'reviewPieChart'", PieChart.class);
    target.mListViewKnowReport = Utils.findRequiredViewAsType(source, R.id.listview_Know_report, "field 'mListViewKnowReport'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_sort, "field 'mTvBtnSort' and method 'onViewClicked'");
    target.mTvBtnSort = Utils.castView(view, R.id.tv_btn_sort, "field 'mTvBtnSort'", TextView.class);
    view2131232662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvWeakKnow = Utils.findRequiredViewAsType(source, R.id.tv_weak_know, "field 'mTvWeakKnow'", TextView.class);
    target.mLayoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'mLayoutNoData'", LinearLayout.class);
    // include_knowledge is stored as a plain View with no cast.
    target.include_knowledge = Utils.findRequiredView(source, R.id.include_knowledge, "field 'include_knowledge'");
    // This view only gets a click handler; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_watch_all, "method 'onViewClicked'");
    view2131232845 = view;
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
    // Checking a local copy for null makes a second unbind fail at once instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBtnClass = null;
    target.mTvBtnTime = null;
    target.resourceBarChart = null;
    target.dailyBarChart = null;
    target.wrongBarChart = null;
    target.reviewPieChart = null;
    target.mListViewKnowReport = null;
    target.mTvBtnSort = null;
    target.mTvWeakKnow = null;
    target.mLayoutNoData = null;
    target.include_knowledge = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that refer to the target.
    view2131231267.setOnClickListener(null);
    view2131231267 = null;
    view2131231268.setOnClickListener(null);
    view2131231268 = null;
    view2131232662.setOnClickListener(null);
    view2131232662 = null;
    view2131232845.setOnClickListener(null);
    view2131232845 = null;

    this.target = null;
  }
}
