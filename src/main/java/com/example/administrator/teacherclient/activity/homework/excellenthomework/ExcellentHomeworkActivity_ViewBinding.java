/*
 * Binds an ExcellentHomeworkActivity to its inflated layout. The constructor finds each required
 * view under source, casts it to the declared widget type and stores it in the target's fields.
 * Three of those views also get debounced click listeners that all call target.onViewClicked. The
 * clickable views are kept in their own fields so unbind can detach their listeners. unbind may
 * run once after the constructor: it nulls every field it set on the target, then drops target,
 * and a second call throws.
 */
package com.example.administrator.teacherclient.activity.homework.excellenthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExcellentHomeworkActivity_ViewBinding<T extends ExcellentHomeworkActivity> implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null afterwards is what marks the bindings
   * as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove this view's click listener after the activity's own field has
   * already been nulled.
   */
  private View view2131230830;

  private View view2131231277;

  private View view2131232486;

  @UiThread
  public ExcellentHomeworkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the description string if the id is
    // absent under source, so a layout missing any of these ids fails at bind time instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.back_tv_excellent, "field 'backTvExcellent' and method 'onViewClicked'");
    target.backTvExcellent = Utils.castView(view, R.id.back_tv_excellent, "field 'backTvExcellent'", TextView.class);
    view2131230830 = view;
    // The debouncing listener ignores further clicks on any bound view until the main thread has
    // run again, so a double tap reaches onViewClicked once; the three listeners share that
    // method, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType both looks up and type-checks, throwing if job_list_lv is not a
    // ListView.
    target.jobListRv = Utils.findRequiredViewAsType(source, R.id.job_list_lv, "field 'jobListRv'", ListView.class);
    target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.noData_TextView, "field 'noDataTextView'", TextView.class);
    // The description names 'refreshLayout' while the field is mRefreshLayout, so a lookup failure
    // message shows refreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTvSelectedNum = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'mTvSelectedNum'", TextView.class);
    target.mLyBtnDoneExcellent = Utils.findRequiredViewAsType(source, R.id.ly_btn_done_excellent, "field 'mLyBtnDoneExcellent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_excellent_student_tv, "field 'editExcellentStudentTv' and method 'onViewClicked'");
    target.editExcellentStudentTv = Utils.castView(view, R.id.edit_excellent_student_tv, "field 'editExcellentStudentTv'", TextView.class);
    view2131231277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stuListLv = Utils.findRequiredViewAsType(source, R.id.stu_list_lv, "field 'stuListLv'", ListView.class);
    target.studentNoDataTv = Utils.findRequiredViewAsType(source, R.id.student_no_data_tv, "field 'studentNoDataTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stu_list_remove_btn, "field 'stuListRemoveBtn' and method 'onViewClicked'");
    target.stuListRemoveBtn = Utils.castView(view, R.id.stu_list_remove_btn, "field 'stuListRemoveBtn'", Button.class);
    view2131232486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stuListRemoveLl = Utils.findRequiredViewAsType(source, R.id.stu_list_remove_btn_ll, "field 'stuListRemoveLl'", LinearLayout.class);
    target.editStudentLl = Utils.findRequiredViewAsType(source, R.id.edit_student_ll, "field 'editStudentLl'", LinearLayout.class);
    // Bound as a plain View with no cast, so any widget type under layout_loading is accepted.
    target.mLoadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'mLoadingView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise hit null listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTvExcellent = null;
    target.jobListRv = null;
    target.noDataTextView = null;
    target.mRefreshLayout = null;
    target.mTvSelectedNum = null;
    target.mLyBtnDoneExcellent = null;
    target.editExcellentStudentTv = null;
    target.stuListLv = null;
    target.studentNoDataTv = null;
    target.stuListRemoveBtn = null;
    target.stuListRemoveLl = null;
    target.editStudentLl = null;
    target.mLoadingView = null;

    // Clearing the listeners removes the views' last link to target through the anonymous
    // listeners, which capture it.
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131231277.setOnClickListener(null);
    view2131231277 = null;
    view2131232486.setOnClickListener(null);
    view2131232486 = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
