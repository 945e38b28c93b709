/*
 * Binds views from the activity's layout to fields on a HomeworkSubmitStateActivity and sends
 * clicks on six views to its single onViewClicked method. The constructor looks up each view by id
 * in source and assigns it to a target field. For each clickable view it also keeps a private
 * reference and installs a debouncing listener. unbind reverses all of this and clears target, so
 * each binding can be released only once.
 */
package com.example.administrator.teacherclient.activity.homework.correcthomework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.homework.excellenthomework.FullGridView;

public class HomeworkSubmitStateActivity_ViewBinding<T extends HomeworkSubmitStateActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value is how unbind tells that
   * the bindings are already gone.
   */
  protected T target;

  /**
   * Each of these six views is kept only so unbind can remove the click listener it was given;
   * none of them is stored on the target except the reminder layout.
   */
  private View remindHomeworkView;

  private View statisticsBackView;

  private View selectClassIdView;

  private View retractView;

  private View lateSubmitRetractView;

  private View submitOnTimeRetractView;

  @UiThread
  public HomeworkSubmitStateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class; the quoted text names the field in that error, so a layout change breaks binding at
    // once rather than leaving a null field.
    target.selectClassIdTv = Utils.findRequiredViewAsType(source, R.id.select_class_id_tv, "field 'selectClassIdTv'", TextView.class);
    target.submitOnTimeTv = Utils.findRequiredViewAsType(source, R.id.submit_on_time_tv, "field 'submitOnTimeTv'", TextView.class);
    target.submitOnTimeGv = Utils.findRequiredViewAsType(source, R.id.submit_on_time_gv, "field 'submitOnTimeGv'", FullGridView.class);
    target.submitOnTimeNoDataLl = Utils.findRequiredViewAsType(source, R.id.submit_on_time_no_data_ll, "field 'submitOnTimeNoDataLl'", LinearLayout.class);
    target.lateSubmitTv = Utils.findRequiredViewAsType(source, R.id.late_submit_tv, "field 'lateSubmitTv'", TextView.class);
    target.lateSubmitGv = Utils.findRequiredViewAsType(source, R.id.late_submit_gv, "field 'lateSubmitGv'", FullGridView.class);
    target.lateSubmitNoDataLl = Utils.findRequiredViewAsType(source, R.id.late_submit_no_data_ll, "field 'lateSubmitNoDataLl'", LinearLayout.class);
    target.notSubmitTv = Utils.findRequiredViewAsType(source, R.id.not_submit_tv, "field 'notSubmitTv'", TextView.class);
    target.notSubmitGv = Utils.findRequiredViewAsType(source, R.id.not_submit_gv, "field 'notSubmitGv'", FullGridView.class);
    target.notSubmitNoDataLl = Utils.findRequiredViewAsType(source, R.id.not_submit_no_data_ll, "field 'notSubmitNoDataLl'", LinearLayout.class);
    // The reminder layout is both a field and a click target, so it is fetched once as a plain
    // View, then cast for the field, and the same object is stored and given the listener.
    View view = Utils.findRequiredView(source, R.id.ly_remind_homewrok, "field 'homeWorkReminderLl' and method 'onViewClicked'");
    target.homeWorkReminderLl = Utils.castView(view, R.id.ly_remind_homewrok, "field 'homeWorkReminderLl'", LinearLayout.class);
    remindHomeworkView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // dispatched, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same handler with the clicked view, so onViewClicked must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.notSubmitRl = Utils.findRequiredViewAsType(source, R.id.not_submit_rl, "field 'notSubmitRl'", RelativeLayout.class);
    target.packUpTv = Utils.findRequiredViewAsType(source, R.id.tv_pack_up, "field 'packUpTv'", TextView.class);
    target.packUpIv = Utils.findRequiredViewAsType(source, R.id.pack_up_iv, "field 'packUpIv'", ImageView.class);
    target.lateSubmitRl = Utils.findRequiredViewAsType(source, R.id.late_submit_rl, "field 'lateSubmitRl'", RelativeLayout.class);
    target.lateSubmitPackUpTv = Utils.findRequiredViewAsType(source, R.id.late_submit_tv_pack_up, "field 'lateSubmitPackUpTv'", TextView.class);
    target.lateSubmitPackUpIv = Utils.findRequiredViewAsType(source, R.id.late_submit_pack_up_iv, "field 'lateSubmitPackUpIv'", ImageView.class);
    target.submitOnTimeRl = Utils.findRequiredViewAsType(source, R.id.submit_on_time_rl, "field 'submitOnTimeRl'", RelativeLayout.class);
    target.submitOnTimePackUpTv = Utils.findRequiredViewAsType(source, R.id.submit_on_time_tv_pack_up, "field 'submitOnTimePackUpTv'", TextView.class);
    target.submitOnTimePackUpIv = Utils.findRequiredViewAsType(source, R.id.submit_on_time_pack_up_iv, "field 'submitOnTimePackUpIv'", ImageView.class);
    // The back view, and the four after it, are bound only for clicks; the activity has no field
    // for them.
    view = Utils.findRequiredView(source, R.id.statistics_homerwork_back, "method 'onViewClicked'");
    statisticsBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_class_id_ll, "method 'onViewClicked'");
    selectClassIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retract_ll, "method 'onViewClicked'");
    retractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.late_submit_retract_ll, "method 'onViewClicked'");
    lateSubmitRetractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_on_time_retract_ll, "method 'onViewClicked'");
    submitOnTimeRetractView = view;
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
    // Reads target into a local before the check so the rest of the method works on one value.
    T target = this.target;
    // A second call to unbind reaches here with target already null and throws instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectClassIdTv = null;
    target.submitOnTimeTv = null;
    target.submitOnTimeGv = null;
    target.submitOnTimeNoDataLl = null;
    target.lateSubmitTv = null;
    target.lateSubmitGv = null;
    target.lateSubmitNoDataLl = null;
    target.notSubmitTv = null;
    target.notSubmitGv = null;
    target.notSubmitNoDataLl = null;
    target.homeWorkReminderLl = null;
    target.notSubmitRl = null;
    target.packUpTv = null;
    target.packUpIv = null;
    target.lateSubmitRl = null;
    target.lateSubmitPackUpTv = null;
    target.lateSubmitPackUpIv = null;
    target.submitOnTimeRl = null;
    target.submitOnTimePackUpTv = null;
    target.submitOnTimePackUpIv = null;

    // Removing each listener drops the reference from the view back to the activity held by the
    // anonymous listener; the view reference is then cleared as well.
    remindHomeworkView.setOnClickListener(null);
    remindHomeworkView = null;
    statisticsBackView.setOnClickListener(null);
    statisticsBackView = null;
    selectClassIdView.setOnClickListener(null);
    selectClassIdView = null;
    retractView.setOnClickListener(null);
    retractView = null;
    lateSubmitRetractView.setOnClickListener(null);
    lateSubmitRetractView = null;
    submitOnTimeRetractView.setOnClickListener(null);
    submitOnTimeRetractView = null;

    // Cleared last so that any later unbind call fails the null check above.
    this.target = null;
  }
}
