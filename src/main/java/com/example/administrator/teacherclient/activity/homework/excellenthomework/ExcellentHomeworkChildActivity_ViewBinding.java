/*
 * Binds an ExcellentHomeworkChildActivity to its inflated layout. The constructor looks up every
 * required view under source, type-checks it and writes it into the matching target field. Two
 * views, the back text and the list text near the end, also get debounced click listeners that
 * both call target.onViewClicked. Those two views are held in their own fields so unbind can
 * detach the listeners after nulling the target's fields. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.example.administrator.teacherclient.activity.homework.excellenthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.homework.excellenthomework.FullGridView;
import com.example.administrator.teacherclient.ui.view.homework.excellenthomework.FullListView;
import com.github.mikephil.charting.charts.LineChart;

public class ExcellentHomeworkChildActivity_ViewBinding<T extends ExcellentHomeworkChildActivity> implements Unbinder {
  /**
   * Set by the constructor and read by unbind; null once bindings are cleared.
   */
  protected T target;

  /**
   * Kept for unbind so the back view's listener can be removed after target.backTvExcellent is
   * nulled.
   */
  private View view2131230830;

  /**
   * Kept for unbind so the second clickable view's listener can be removed independently of the
   * target's field.
   */
  private View view2131231333;

  @UiThread
  public ExcellentHomeworkChildActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the description if back_tv_excellent
    // is absent under source; castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.back_tv_excellent, "field 'backTvExcellent' and method 'onViewClicked'");
    target.backTvExcellent = Utils.castView(view, R.id.back_tv_excellent, "field 'backTvExcellent'", TextView.class);
    view2131230830 = view;
    // The debouncing listener ignores another click on any bound view until the main thread has
    // run again, so rapid taps reach onViewClicked once; both listeners share that method, which
    // tells them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each AsType lookup fails fast on a missing id or a wrong type, so the target's fields are
    // never left null or mistyped after construction.
    target.excellentHomeworkLv = Utils.findRequiredViewAsType(source, R.id.excellent_homework_lv, "field 'excellentHomeworkLv'", FullListView.class);
    // Ids and field names differ here: excellent_homework_teacher_mark_gv fills markGv and
    // excellent_homework_teacher_mark_tv fills markTv.
    target.markGv = Utils.findRequiredViewAsType(source, R.id.excellent_homework_teacher_mark_gv, "field 'markGv'", FullGridView.class);
    target.markTv = Utils.findRequiredViewAsType(source, R.id.excellent_homework_teacher_mark_tv, "field 'markTv'", TextView.class);
    target.mExcellentHomeworkLc = Utils.findRequiredViewAsType(source, R.id.excellent_homework_lc, "field 'mExcellentHomeworkLc'", LineChart.class);
    target.excellentHomeworkRankGraphLayout = Utils.findRequiredViewAsType(source, R.id.excellent_homework_rank_graph_layout, "field 'excellentHomeworkRankGraphLayout'", LinearLayout.class);
    // excellent_homework_no_data_rl goes to lineChartNoDataRl and must be a RelativeLayout.
    target.lineChartNoDataRl = Utils.findRequiredViewAsType(source, R.id.excellent_homework_no_data_rl, "field 'lineChartNoDataRl'", RelativeLayout.class);
    target.lineChartDescribeLl = Utils.findRequiredViewAsType(source, R.id.line_chart_describe_ll, "field 'lineChartDescribeLl'", LinearLayout.class);
    target.excellentHomeworkBeatTheNumTv = Utils.findRequiredViewAsType(source, R.id.excellent_homework_beat_the_num_tv, "field 'excellentHomeworkBeatTheNumTv'", TextView.class);
    target.excellentHomeworkBeatTheNumLayout = Utils.findRequiredViewAsType(source, R.id.excellent_homework_beat_the_num_layout, "field 'excellentHomeworkBeatTheNumLayout'", LinearLayout.class);
    // Bound as a plain View with no type check, so any widget under this id is accepted.
    target.excellentHomeworkHeadCenterLine = Utils.findRequiredView(source, R.id.excellent_homework_head_center_line, "field 'excellentHomeworkHeadCenterLine'");
    target.objectiveQuestionsTv = Utils.findRequiredViewAsType(source, R.id.objective_questions_tv, "field 'objectiveQuestionsTv'", TextView.class);
    // The id is subjective_questions_tv while the field is subjectiveQuestionTv; the description
    // string follows the field name, so an error names the field.
    target.subjectiveQuestionTv = Utils.findRequiredViewAsType(source, R.id.subjective_questions_tv, "field 'subjectiveQuestionTv'", TextView.class);
    target.totalPointsAndFullMarkTv = Utils.findRequiredViewAsType(source, R.id.total_points_and_full_mark_tv, "field 'totalPointsAndFullMarkTv'", TextView.class);
    target.classTopScoreTv = Utils.findRequiredViewAsType(source, R.id.class_top_score_tv, "field 'classTopScoreTv'", TextView.class);
    target.classAverageScoreTv = Utils.findRequiredViewAsType(source, R.id.class_average_score_tv, "field 'classAverageScoreTv'", TextView.class);
    target.mineTimeTv = Utils.findRequiredViewAsType(source, R.id.mine_time_tv, "field 'mineTimeTv'", TextView.class);
    target.classAverageTimeTv = Utils.findRequiredViewAsType(source, R.id.class_average_time_tv, "field 'classAverageTimeTv'", TextView.class);
    target.qusetionGv = Utils.findRequiredViewAsType(source, R.id.qusetion_gv, "field 'qusetionGv'", FullGridView.class);
    target.excellentHomeworkChildImgLayout = Utils.findRequiredViewAsType(source, R.id.excellent_homework_child_img_layout, "field 'excellentHomeworkChildImgLayout'", LinearLayout.class);
    target.solutionGv = Utils.findRequiredViewAsType(source, R.id.solution_gv, "field 'solutionGv'", FullGridView.class);
    // Must be a ScrollView; the cast throws otherwise.
    target.excellentHomeworkChildScrollview = Utils.findRequiredViewAsType(source, R.id.excellent_homework_child_scrollview, "field 'excellentHomeworkChildScrollview'", ScrollView.class);
    target.excellentHomeworkChildTitleTv = Utils.findRequiredViewAsType(source, R.id.excellent_homework_child_title_tv, "field 'excellentHomeworkChildTitleTv'", TextView.class);
    target.qusetionBankLv = Utils.findRequiredViewAsType(source, R.id.qusetion_bank_lv, "field 'qusetionBankLv'", ListView.class);
    target.answerSheetLayout = Utils.findRequiredViewAsType(source, R.id.answer_sheet_layout, "field 'answerSheetLayout'", LinearLayout.class);
    // Bound as a FrameLayout, so this id must resolve to a FrameLayout under source.
    target.photoListFragment = Utils.findRequiredViewAsType(source, R.id.photo_list_fragment, "field 'photoListFragment'", FrameLayout.class);
    // This view is both a field and a click source, so it is found once, cast, then stored in
    // view2131231333 for unbind.
    view = Utils.findRequiredView(source, R.id.excellent_homework_child_mirco_list_tv, "field 'excellentHomeworkChildMircoListTv' and method 'onViewClicked'");
    target.excellentHomeworkChildMircoListTv = Utils.castView(view, R.id.excellent_homework_child_mirco_list_tv, "field 'excellentHomeworkChildMircoListTv'", TextView.class);
    view2131231333 = view;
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
    // Guard runs before any clearing, so a repeated call changes nothing before it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor set is nulled so the activity holds no views after unbind.
    target.backTvExcellent = null;
    target.excellentHomeworkLv = null;
    target.markGv = null;
    target.markTv = null;
    target.mExcellentHomeworkLc = null;
    target.excellentHomeworkRankGraphLayout = null;
    target.lineChartNoDataRl = null;
    target.lineChartDescribeLl = null;
    target.excellentHomeworkBeatTheNumTv = null;
    target.excellentHomeworkBeatTheNumLayout = null;
    target.excellentHomeworkHeadCenterLine = null;
    target.objectiveQuestionsTv = null;
    target.subjectiveQuestionTv = null;
    target.totalPointsAndFullMarkTv = null;
    target.classTopScoreTv = null;
    target.classAverageScoreTv = null;
    target.mineTimeTv = null;
    target.classAverageTimeTv = null;
    target.qusetionGv = null;
    target.excellentHomeworkChildImgLayout = null;
    target.solutionGv = null;
    target.excellentHomeworkChildScrollview = null;
    target.excellentHomeworkChildTitleTv = null;
    target.qusetionBankLv = null;
    target.answerSheetLayout = null;
    target.photoListFragment = null;
    target.excellentHomeworkChildMircoListTv = null;

    // Removing the listeners breaks the link from these views back to target through the anonymous
    // listeners that capture it.
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131231333.setOnClickListener(null);
    view2131231333 = null;

    // Cleared last so the guard fails on a later call.
    this.target = null;
  }
}
