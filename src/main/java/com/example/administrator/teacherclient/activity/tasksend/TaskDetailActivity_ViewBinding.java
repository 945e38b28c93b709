// Generated code from Butter Knife. Do not modify!
package com.example.administrator.teacherclient.activity.tasksend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.widget.JZAudioPlayer;
import com.example.administrator.teacherclient.ui.view.homework.correcthomework.NoSrollGridView;
import com.example.administrator.teacherclient.ui.view.homework.correcthomework.ScrollListView;
import com.example.administrator.teacherclient.view.dockingexpandablelistview.view.DockingExpandableListView;
import com.willy.ratingbar.ScaleRatingBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the task-detail screen into its activity: text, list, grid, rating, container and
 * audio-player views as fields, plus six clickable views. All six clickable views call
 * onViewClicked.
 */
public class TaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. All six listeners also capture it.
   */
  private TaskDetailActivity target;

  /**
   * Six listener views are kept. Two of them, backRedoTaskTv and mBtnCommitEvaluation, are also
   * fields. The other four are referenced only here.
   */
  private View view2131428194;

  private View view2131428195;

  private View view2131428196;

  private View view2131427550;

  private View view2131428197;

  private View view2131428198;

  /**
   * Roots every lookup at the activity window's decor view.
   */
  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Thirteen fields and six listeners are bound strictly in order, so a missing id throws before
   * any later view is bound.
   */
  @UiThread
  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mGridViewImg = Utils.findRequiredViewAsType(source, R.id.gridview_img, "field 'mGridViewImg'", NoSrollGridView.class);
    target.mListViewAudio = Utils.findRequiredViewAsType(source, R.id.listview_audio, "field 'mListViewAudio'", ScrollListView.class);
    // The field mLvCommitState is bound from the listview_docking id. The type check uses the
    // project's DockingExpandableListView.
    target.mLvCommitState = Utils.findRequiredViewAsType(source, R.id.listview_docking, "field 'mLvCommitState'", DockingExpandableListView.class);
    target.mTvStudentCommitContent = Utils.findRequiredViewAsType(source, R.id.tv_student_commit_content, "field 'mTvStudentCommitContent'", TextView.class);
    // Found once as a View, so the cast field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.back_redo_task_tv, "field 'backRedoTaskTv' and method 'onViewClicked'");
    target.backRedoTaskTv = Utils.castView(view, R.id.back_redo_task_tv, "field 'backRedoTaskTv'", TextView.class);
    view2131428194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ly_evaluation is looked up without a type, so any View works. The rating bar on the next
    // line is checked against ScaleRatingBar from the ratingbar library.
    target.mLyEvaluation = Utils.findRequiredView(source, R.id.ly_evaluation, "field 'mLyEvaluation'");
    target.mScaleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleratingbar, "field 'mScaleRatingBar'", ScaleRatingBar.class);
    // This is the second and last view that is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.btn_commit_evaluation, "field 'mBtnCommitEvaluation' and method 'onViewClicked'");
    target.mBtnCommitEvaluation = Utils.castView(view, R.id.btn_commit_evaluation, "field 'mBtnCommitEvaluation'", TextView.class);
    view2131428195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ly_no_data = Utils.findRequiredView(source, R.id.ly_no_data, "field 'ly_no_data'");
    target.ly_audio = Utils.findRequiredView(source, R.id.ly_audio, "field 'ly_audio'");
    // view_all only needs to be some ViewGroup, a looser check than the concrete types used
    // elsewhere.
    target.view_all = Utils.findRequiredViewAsType(source, R.id.view_all, "field 'view_all'", ViewGroup.class);
    // jzAudioPlayer is found by the id jz_videoplayer_mp3 and cast to the project's JZAudioPlayer.
    target.jzAudioPlayer = Utils.findRequiredViewAsType(source, R.id.jz_videoplayer_mp3, "field 'jzAudioPlayer'", JZAudioPlayer.class);
    // The remind, back, right and task-content views get listeners without fields, so the activity
    // holds no reference to them. onViewClicked receives the clicked View.
    view = Utils.findRequiredView(source, R.id.btn_remind_task, "method 'onViewClicked'");
    view2131428196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    view2131427550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onViewClicked'");
    view2131428197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_task_content, "method 'onViewClicked'");
    view2131428198 = view;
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
    TaskDetailActivity target = this.target;
    // The first call cleared target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields are nulled, including the two that also have listeners.
    target.mTvName = null;
    target.mGridViewImg = null;
    target.mListViewAudio = null;
    target.mLvCommitState = null;
    target.mTvStudentCommitContent = null;
    target.backRedoTaskTv = null;
    target.mLyEvaluation = null;
    target.mScaleRatingBar = null;
    target.mBtnCommitEvaluation = null;
    target.ly_no_data = null;
    target.ly_audio = null;
    target.view_all = null;
    target.jzAudioPlayer = null;

    // Six detaches mirror the six listeners. Each stored View is used once and then dropped.
    view2131428194.setOnClickListener(null);
    view2131428194 = null;
    view2131428195.setOnClickListener(null);
    view2131428195 = null;
    view2131428196.setOnClickListener(null);
    view2131428196 = null;
    view2131427550.setOnClickListener(null);
    view2131427550 = null;
    view2131428197.setOnClickListener(null);
    view2131428197 = null;
    view2131428198.setOnClickListener(null);
    view2131428198 = null;
  }
}
