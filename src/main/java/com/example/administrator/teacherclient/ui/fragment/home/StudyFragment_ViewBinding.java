// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.github.mikephil.charting.charts.LineChart;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects StudyFragment to its layout: ten views become fields on the fragment, nine views get
 * click listeners, and unbind reverses all of it.
 */
public class StudyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and a later unbind then throws.
   */
  private StudyFragment target;

  /**
   * These nine fields hold the clicked views solely so that unbind can remove their listeners.
   */
  private View view2131428535;

  private View view2131427532;

  private View view2131428529;

  private View view2131428526;

  private View view2131428528;

  private View view2131428525;

  private View view2131428534;

  private View view2131428527;

  private View view2131428524;

  /**
   * Runs on the main thread; source is the fragment's layout root. Each lookup is required, so a
   * missing id or a wrong class throws IllegalStateException with the quoted field or method
   * named. Plain fields are bound first, then the two views that are both field and click target,
   * then the click-only views.
   */
  @UiThread
  public StudyFragment_ViewBinding(final StudyFragment target, View source) {
    this.target = target;

    View view;
    // Typed lookups check the class as well as presence: this one must be a LineChart, and the two
    // layouts below must be LinearLayouts.
    target.mTrendOfAchievementLc = Utils.findRequiredViewAsType(source, R.id.linechartview, "field 'mTrendOfAchievementLc'", LineChart.class);
    target.mTvStandardScore = Utils.findRequiredViewAsType(source, R.id.tv_standard_score, "field 'mTvStandardScore'", TextView.class);
    target.mTvAvgClassScore = Utils.findRequiredViewAsType(source, R.id.tv_avg_class_score, "field 'mTvAvgClassScore'", TextView.class);
    target.mTvGradeScoreRate = Utils.findRequiredViewAsType(source, R.id.tv_grade_score_rate, "field 'mTvGradeScoreRate'", TextView.class);
    target.mTvClassScoreRate = Utils.findRequiredViewAsType(source, R.id.tv_class_score_rate, "field 'mTvClassScoreRate'", TextView.class);
    target.mTvExamTitleName = Utils.findRequiredViewAsType(source, R.id.tv_exam_title_name, "field 'mTvExamTitleName'", TextView.class);
    target.ll_study_info_has_data = Utils.findRequiredViewAsType(source, R.id.ll_study_info_has_data, "field 'll_study_info_has_data'", LinearLayout.class);
    target.ll_study_info_no_data = Utils.findRequiredViewAsType(source, R.id.ll_study_info_no_data, "field 'll_study_info_no_data'", LinearLayout.class);
    // Used both as a field and as a click target, so it is looked up once untyped, cast, and
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tv_btn_time, "field 'mBtnTextTime' and method 'onClick'");
    target.mBtnTextTime = Utils.castView(view, R.id.tv_btn_time, "field 'mBtnTextTime'", TextView.class);
    view2131428535 = view;
    // Debounced listener: a click that comes before the re-enable posted after the previous click
    // has run is ignored, so a double tap gives one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine click targets call the same target.onClick, which must branch on the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_class, "field 'mBtnTextClass' and method 'onClick'");
    target.mBtnTextClass = Utils.castView(view, R.id.tv_btn_class, "field 'mBtnTextClass'", TextView.class);
    view2131427532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only views: the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.btn_standard, "method 'onClick'");
    view2131428529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_day_work, "method 'onClick'");
    view2131428526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_parent, "method 'onClick'");
    view2131428528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_classroom_test, "method 'onClick'");
    view2131428525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_more, "method 'onClick'");
    view2131428534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_knowledge_report, "method 'onClick'");
    view2131428527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_btn_class_self_study, "method 'onClick'");
    view2131428524 = view;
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
    StudyFragment target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so it keeps no views after its hierarchy is destroyed;
    // reads after this see null.
    target.mTrendOfAchievementLc = null;
    target.mTvStandardScore = null;
    target.mTvAvgClassScore = null;
    target.mTvGradeScoreRate = null;
    target.mTvClassScoreRate = null;
    target.mTvExamTitleName = null;
    target.ll_study_info_has_data = null;
    target.ll_study_info_no_data = null;
    target.mBtnTextTime = null;
    target.mBtnTextClass = null;

    // Listeners are detached before each view is dropped, because every anonymous listener holds
    // the fragment.
    view2131428535.setOnClickListener(null);
    view2131428535 = null;
    view2131427532.setOnClickListener(null);
    view2131427532 = null;
    view2131428529.setOnClickListener(null);
    view2131428529 = null;
    view2131428526.setOnClickListener(null);
    view2131428526 = null;
    view2131428528.setOnClickListener(null);
    view2131428528 = null;
    view2131428525.setOnClickListener(null);
    view2131428525 = null;
    view2131428534.setOnClickListener(null);
    view2131428534 = null;
    view2131428527.setOnClickListener(null);
    view2131428527 = null;
    view2131428524.setOnClickListener(null);
    view2131428524 = null;
  }
}
